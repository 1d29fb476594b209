package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.view.ViewGroup;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

/**
 * Base of the visible components: builds the view with createView() and puts it on the form.
 */
public abstract class ViewComponent extends ComponentImpl implements VisibleComponent {

    private final View view;

    protected ViewComponent(ComponentContainer container) {
        super(container);
        // Runs inside the superclass constructor, before subclass field initializers, so
        // createView must not read subclass fields.
        view = createView();
        // The view must exist first, since addComponent reads it through getView().
        container.addComponent(this);
    }

    /**
     * Builds the component's view; called once, from the constructor.
     */
    protected abstract View createView();

    @Override
    public View getView() {
        return view;
    }

    /**
     * Takes the view off its parent, so that another component can hold it.
     */
    public void 销毁() {
        // The view itself is kept, so it can be added to a parent again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public void 绑定弹出菜单() {
        u5e94u7528u64cdu4f5c.注册弹出菜单(view);
    }
}
