package com.e4a.runtime.variants;

import java.util.Arrays;

/**
 * An array value, such as one row of a query's result.
 */
public final class ArrayVariant extends Variant {

    /**
     * The array is kept and handed out without copying, so later changes by the caller show
     * through.
     */
    private final Object[] value;

    private ArrayVariant(Object[] value) {
        this.value = value;
    }

    public static ArrayVariant getArrayVariant(Object[] value) {
        return new ArrayVariant(value);
    }

    public Object[] getArray() {
        return value;
    }

    @Override
    public String getString() {
        // Gives the form "[1, 2]"; a null array gives "null".
        return Arrays.toString(value);
    }
}
