package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a function an app can call.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleFunction {
}
