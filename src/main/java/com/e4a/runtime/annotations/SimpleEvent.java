package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an event a component raises at the app's handler.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleEvent {
}
