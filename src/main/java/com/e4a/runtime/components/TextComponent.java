/*
 * Adds one float property to the visible components that show text; the setter carries its type
 * and a start value of 9.
 */
package com.e4a.runtime.components;

import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;

/**
 * A visible component that shows text.
 */
@SimpleObject
public interface TextComponent extends VisibleComponent {

    @SimpleProperty
    float 字体大小();

    @SimpleProperty(type = "simple.single", initializer = "9")
    void 字体大小(float 字体大小);
}
