package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a constant an app can read.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleDataElement {
}
