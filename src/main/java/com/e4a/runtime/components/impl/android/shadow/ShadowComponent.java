/*
 * Declares a component with one event that carries an int, and one function that adds a shadow to
 * a given view component, using a vertical offset and a radius.
 */
package com.e4a.runtime.components.impl.android.shadow;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.ViewComponent;

/**
* desc   : 扩展组件接口
*/

@SimpleObject
@SimpleComponent
@UsesPermissions(
        /**
         * 网络权限
         */
        permissionNames = "android.permission.INTERNET"
)
public interface ShadowComponent extends Component {

    @SimpleEvent
    void 示例事件(
            int parameter1
    );

    /**
     * shadowDy is declared as a float, but the implementation truncates it to an int before use.
     */
    @SimpleFunction
    void 添加组件(
            /**
             * 阴影的垂直偏移
             */
            float shadowDy,
            /**
             * 阴影半径
             */
            int shadowRadius,
            /**
             *组件
             */
            ViewComponent component

    );


}
