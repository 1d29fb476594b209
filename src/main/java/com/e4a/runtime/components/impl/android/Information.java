package com.e4a.runtime.components.impl.android;

/**
 * One item of a chart: its name, its value as text, the value's unit and its colour.
 */
public class Information {

    public final String name;
    /**
     * The value is held as text; parsing it is left to the reader.
     */
    public final String data;
    public final String unit;
    public final int color;

    public Information(String name, String data, String unit, int color) {
        this.name = name;
        this.data = data;
        this.unit = unit;
        this.color = color;
    }
}
