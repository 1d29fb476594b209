/*
 * Declares the advanced dialog component for the E4A runtime: a content object and size are set up
 * once through 初始化, the dialog is then shown or closed, and 对话框被关闭 is the event reported when it
 * goes away.
 */
package com.e4a.runtime.components.impl.android.高级对话框类库;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface 高级对话框 extends Component {

    /**
     * - 对话框被关闭 ()
     */
    @SimpleEvent
    public void 对话框被关闭();

    /**
     * - 弹出对话框 ()
     */
    @SimpleFunction
    public void 弹出对话框();

    /**
     * - 初始化 (内容 As Object, 宽度 As Integer, 高度 As Integer)
     */
    @SimpleFunction
    public boolean 初始化(Object 内容, int 宽度, int 高度);

    /**
     * - 关闭对话框 ()
     */
    @SimpleFunction
    public void 关闭对话框();
}
