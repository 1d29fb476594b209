// Small working replacement for LuaJava's factory: hands out a LuaState backed by the
// pure-Java Lua engine luaj (see LuaState).
package org.keplerproject.luajava;

public class LuaStateFactory {

    public static LuaState newLuaState() {
        return new LuaState();
    }
}
