// Small working replacement for LuaJava's native Lua binding, handing on to the pure-Java Lua
// engine luaj. It keeps a Lua stack as the C API does: indexes count from 1 at the bottom or
// from -1 at the top, and LUA_GLOBALSINDEX names the table of globals. A Lua error in call()
// ends as a LuaError (a RuntimeException) that the caller sees.
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.util.ArrayList;
import java.util.List;

public class LuaState {

    public static final int LUA_GLOBALSINDEX = -10002;
    public static final int LUA_MULTRET = -1;
    /** LdoString's status for a runtime error and for a syntax error, as in Lua 5.1. */
    static final int LUA_ERRRUN = 2, LUA_ERRSYNTAX = 3;

    private final Globals globals = new Globals();
    private final List<LuaValue> stack = new ArrayList<LuaValue>();

    LuaState() {
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /**
     * No debug library is loaded, unlike luaL_openlibs in Lua 5.1, and bit32 is loaded, which Lua
     * 5.1 lacks.
     */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
    }

    /** Loads and runs the code; 0 when it ran, with all its results pushed, else an error status with the message pushed. */
    public int LdoString(String code) {
        LuaValue chunk;
        try {
            chunk = globals.load(code);
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRSYNTAX;
        }
        try {
            Varargs results = chunk.invoke();
            for (int i = 1; i <= results.narg(); i++) {
                push(results.arg(i));
            }
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void getField(int index, String name) {
        push(at(index).get(name));
    }

    /** Pops the value on top and stores it as the named field of the table at index. */
    public void setField(int index, String name) {
        LuaValue table = at(index);
        table.set(name, pop());
    }

    public void pushString(String text) {
        push(LuaValue.valueOf(text));
    }

    public void pushString(byte[] bytes) {
        push(LuaString.valueOf(bytes));
    }

    public void pushNumber(double value) {
        push(LuaValue.valueOf(value));
    }

    public void pushBoolean(boolean value) {
        push(LuaValue.valueOf(value));
    }

    public void pushJavaObject(Object object) {
        push(CoerceJavaToLua.coerce(object));
    }

    /** Calls the function below the nargs arguments on top, leaving nresults results. */
    public void call(int nargs, int nresults) {
        int base = stack.size() - nargs - 1;
        if (base < 0) {
            throw new LuaError("call: not enough values on the stack");
        }
        LuaValue function = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        stack.subList(base, stack.size()).clear();
        Varargs results = function.invoke(LuaValue.varargsOf(args));
        int count = nresults == LUA_MULTRET ? results.narg() : nresults;
        for (int i = 1; i <= count; i++) {
            push(results.arg(i));
        }
    }

    public double toNumber(int index) {
        LuaValue number = at(index).tonumber();
        return number.isnil() ? 0 : number.todouble();
    }

    public int toInteger(int index) {
        return (int) (long) toNumber(index);
    }

    public String toString(int index) {
        LuaValue value = at(index);
        return value.isstring() ? value.tojstring() : null;
    }

    public boolean toBoolean(int index) {
        return at(index).toboolean();
    }

    /** Removes the n values on top. */
    public void pop(int n) {
        stack.subList(stack.size() - n, stack.size()).clear();
    }

    public void close() {
        stack.clear();
    }

    private void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue pop() {
        return stack.remove(stack.size() - 1);
    }

    /** The value at a stack index, or the globals table; none (nil) outside the stack. */
    private LuaValue at(int index) {
        // Only the globals pseudo-index is known: LUA_REGISTRYINDEX (-10000) gives nil here, while
        // Lua 5.1 gives the registry table.
        if (index == LUA_GLOBALSINDEX) {
            return globals;
        }
        int i = index > 0 ? index - 1 : stack.size() + index;
        return i >= 0 && i < stack.size() ? stack.get(i) : LuaValue.NIL;
    }
}
