/*
 * Declares a scripting component that the implementation below runs on a single Lua state. A
 * caller sets up the state, runs source text, selects a global function, pushes its arguments one
 * at a time, calls it, and then stores or reads globals by name before closing the state. The
 * annotations expose each method as a component function.
 */
package com.e4a.runtime.components.impl.android.lua;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleObject
@SimpleComponent
public interface luau811au672c extends Component {

    @SimpleFunction
    public void 初始化();

    @SimpleFunction
    public boolean 加载代码(String code);

    @SimpleFunction
    public void 置当前函数(String functionName);

    @SimpleFunction
    public void 压入文本参数(String text);

    @SimpleFunction
    public void 压入整数参数(int value);

    @SimpleFunction
    public void 压入小数参数(double value);

    @SimpleFunction
    public void 压入逻辑参数(boolean value);

    @SimpleFunction
    public void 压入字节参数(byte[] bytes);

    @SimpleFunction
    public void 压入对象参数(Object object);

    /**
     * argCount must match the number of values pushed since the function was selected, and
     * resultCount results are left on the stack.
     */
    @SimpleFunction
    public void 调用当前函数(int argCount, int resultCount);

    /**
     * Names and removes the top stack value, so it follows a call that left at least one result.
     */
    @SimpleFunction
    public void 保存返回值(String name);

    @SimpleFunction
    public double 读小数变量(String name);

    @SimpleFunction
    public int 读整数变量(String name);

    @SimpleFunction
    public String 读文本变量(String name);

    @SimpleFunction
    public boolean 读逻辑变量(String name);

    @SimpleFunction
    public void 销毁();
}
