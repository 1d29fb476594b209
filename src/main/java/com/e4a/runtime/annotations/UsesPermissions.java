package com.e4a.runtime.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lists the Android permissions a component needs, separated by commas.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UsesPermissions {

    /**
     * Empty by default, meaning the component needs no permission.
     */
    String permissionNames() default "";
}
