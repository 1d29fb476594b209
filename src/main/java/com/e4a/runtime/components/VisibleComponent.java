package com.e4a.runtime.components;

import android.view.View;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

/**
 * A component that shows a view on its form.
 */
@SimpleObject
public interface VisibleComponent extends Component {

    /**
     * The view that the form holds; ViewComponent returns the one built at construction.
     */
    View getView();

    /**
     * Registers the component's view for the form's context menu.
     */
    @SimpleFunction
    void 绑定弹出菜单();
}
