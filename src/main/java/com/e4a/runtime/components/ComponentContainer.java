package com.e4a.runtime.components;

/**
 * The form that holds the components created on it.
 */
public interface ComponentContainer {

    /**
     * Puts a visible component's view on this form.
     */
    void addComponent(VisibleComponent component);
}
