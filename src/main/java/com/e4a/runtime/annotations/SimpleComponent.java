package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the interface of a component an app can put on its form.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleComponent {
}
