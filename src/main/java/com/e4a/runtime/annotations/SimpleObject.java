package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or interface whose members an app can call.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleObject {
}
