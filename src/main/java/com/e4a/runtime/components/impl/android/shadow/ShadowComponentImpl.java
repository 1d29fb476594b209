/*
 * Implements the shadow component: 示例事件 dispatches its int as an event, and 添加组件 builds a shadow
 * property and binds it to the component's underlying view.
 */
package com.e4a.runtime.components.impl.android.shadow;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import obfuse.NPStringFog;

/**
* desc    : 扩展组件实现类
*/

public class ShadowComponentImpl extends ComponentImpl implements ShadowComponent {


    /**
     * 构造函数
     *
     * @param container 组件容器
     */
    public ShadowComponentImpl(ComponentContainer container) {
        super(container);

    }



    @Override
    public void 示例事件(int parameter1) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""), parameter1);
    }

    /**
     * The cast truncates shadowDy, so 2.9 becomes an offset of 2; the color 0x77000000 is black
     * with an alpha of 0x77, which makes it semi-transparent.
     */
    @Override
    public void 添加组件(float shadowDy, int shadowRadius, ViewComponent component) {
        //阴影颜色 #77000000
        ShadowViewHelper.bindShadowHelper(new ShadowProperty().setShadowColor(0x77000000).setShadowDy((int) shadowDy).setShadowRadius(shadowRadius),component.getView());
    }
}
