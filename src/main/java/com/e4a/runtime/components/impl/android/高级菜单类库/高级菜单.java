package com.e4a.runtime.components.impl.android.高级菜单类库;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;
import com.e4a.runtime.components.impl.android.ViewComponent;

@SimpleComponent
@SimpleObject
public interface 高级菜单 extends Component {

    /**
     * - 菜单被选择 (被选择项目 As Integer, 标题 As String, 图标 As String)
     */
    @SimpleEvent
    public void 菜单被选择(int 被选择项目, String 标题, String 图标);

    /**
     * - 初始化 (列表项背景资源ID As Integer, 标题颜色 As Integer, 是否显示图标 As Boolean)
     */
    @SimpleFunction
    public void 初始化(int 列表项背景资源ID, int 标题颜色, boolean 是否显示图标);

    /**
     * - 添加菜单项 (标题 As String, 图标 As String)
     */
    @SimpleFunction
    public void 添加菜单项(String 标题, String 图标);

    /**
     * - 删除菜单项 (项目索引 As Integer)
     */
    @SimpleFunction
    public void 删除菜单项(int 项目索引);

    /**
     * - 弹出菜单1 ()
     */
    @SimpleFunction
    public void 弹出菜单1();

    /**
     * - 修改菜单项 (项目索引 As Integer, 标题 As String, 图标 As String)
     */
    @SimpleFunction
    public void 修改菜单项(int 项目索引, String 标题, String 图标);

    /**
     * - 置图标尺寸 (图标宽 As Integer, 图标高 As Integer)
     */
    @SimpleFunction
    public void 置图标尺寸(int 图标宽, int 图标高);

    /**
     * - 弹出菜单2 (目标 As 控件, 宽度 As Integer)
     */
    @SimpleFunction
    public void 弹出菜单2(ViewComponent 目标, int 宽度);
}
