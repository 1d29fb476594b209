package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the getter or setter of a property an app can read or set.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleProperty {

    /**
     * The property's type, such as "simple.integer" (on the setter).
     */
    String type() default "";

    /**
     * The property's start value as text (on the setter).
     */
    String initializer() default "";
}
