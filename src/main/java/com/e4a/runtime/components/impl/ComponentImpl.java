package com.e4a.runtime.components.impl;

import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.ComponentContainer;

/**
 * Base of the components: each is created on the form that holds it.
 */
public abstract class ComponentImpl implements Component {

    /**
     * The container is not kept here; a subclass that needs it stores it itself.
     */
    protected ComponentImpl(ComponentContainer container) {
    }
}
