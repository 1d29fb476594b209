/*
 * Wraps one LuaState held in a field, so every method works on the same Lua stack. 初始化 must run
 * first because it creates that state, and 销毁 closes it. A call pushes the named global with
 * 置当前函数, then one value per argument, then runs 调用当前函数. Each read method pushes a global, converts
 * it and pops it, which leaves the stack as it was.
 */
package com.e4a.runtime.components.impl.android.lua;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class luau811au672cImpl extends ComponentImpl implements luau811au672c {

    private LuaState mLuaState;
    
    public luau811au672cImpl(ComponentContainer container) {
        super(container);
    }

    public void 初始化() {
        mLuaState = LuaStateFactory.newLuaState();
        // Loads the standard Lua libraries into the new state.
        mLuaState.openLibs();
    }

    public boolean 加载代码(String code) {
        // A zero status means the chunk compiled and ran. Any load or runtime error gives a
        // non-zero status, which is returned as false.
        return (mLuaState.LdoString(code) == 0);
    }

    public void 置当前函数(String functionName) {
        mLuaState.getField(LuaState.LUA_GLOBALSINDEX, functionName);
    }

    public void 压入文本参数(String text) {
        mLuaState.pushString(text);
    }

    public void 压入整数参数(int value) {
        // The int is widened to a double, because Lua numbers here are doubles.
        mLuaState.pushNumber(value);
    }

    public void 压入小数参数(double value) {
        mLuaState.pushNumber(value);
    }

    public void 压入逻辑参数(boolean value) {
        mLuaState.pushBoolean(value);
    }

    public void 压入字节参数(byte[] bytes) {
        // Lua strings can hold any bytes, so the array is pushed as a string.
        mLuaState.pushString(bytes);
    }

    public void 压入对象参数(Object object) {
        mLuaState.pushJavaObject(object);
    }

    public void 调用当前函数(int argCount, int resultCount) {
        mLuaState.call(argCount, resultCount);
    }

    // Stores the value on top of the stack as a global variable with the given name
    public void 保存返回值(String name) {
        mLuaState.setField(LuaState.LUA_GLOBALSINDEX, name);
    }

    public double 读小数变量(String name) {
        mLuaState.getGlobal(name);
        // Reads the value the getGlobal just pushed at index -1, then pops it.
        double value = mLuaState.toNumber(-1);
        mLuaState.pop(1);
        return value;
    }

    public int 读整数变量(String name) {
        mLuaState.getGlobal(name);
        int value = mLuaState.toInteger(-1);
        mLuaState.pop(1);
        return value;
    }

    public String 读文本变量(String name) {
        mLuaState.getGlobal(name);
        String value = mLuaState.toString(-1);
        mLuaState.pop(1);
        return value;
    }

    public boolean 读逻辑变量(String name) {
        mLuaState.getGlobal(name);
        // Only nil and false read as false. Any other value, including 0, reads as true.
        boolean value = mLuaState.toBoolean(-1);
        mLuaState.pop(1);
        return value;
    }

    public void 销毁() {
        mLuaState.close();
    }

}
