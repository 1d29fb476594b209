/*
 * Carries seven values, each final and set once by the constructor; being Serializable, it can be
 * put in an Intent as an extra.
 */
package com.e4a.runtime;

import java.io.Serializable;

// 启动服务2 handed to the service in its Intent

public class SerializableInfo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable after compatible recompiles.
     */
    private static final long serialVersionUID = 1L;

    public final int 键;
    public final String 值;
    public final String 值2;
    public final String 值3;
    public final int 值4;
    public final boolean 值5;
    public final boolean 值6;

    public SerializableInfo(int 键, String 值, String 值2, String 值3, int 值4, boolean 值5, boolean 值6) {
        this.键 = 键;
        this.值 = 值;
        this.值2 = 值2;
        this.值3 = 值3;
        this.值4 = 值4;
        this.值5 = 值5;
        this.值6 = 值6;
    }
}
