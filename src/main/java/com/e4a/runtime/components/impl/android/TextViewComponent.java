package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.TextComponent;

/**
 * Base of the visible components that show text.
 */
public abstract class TextViewComponent extends ViewComponent implements TextComponent {

    /**
     * ViewComponent's constructor builds the view and puts it on the container.
     */
    protected TextViewComponent(ComponentContainer container) {
        super(container);
    }
}
