package com.e4a.runtime.variants;

/**
 * A value of any of the app's types; the numeric members read it as a number.
 */
public abstract class Variant {

    public abstract String getString();

    /**
     * The value as a number; a text that is no number throws NumberFormatException.
     */
    public double getDouble() {
        return Double.parseDouble(getString());
    }

    public long getLong() {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2; NaN gives 0.
        return (long) getDouble();
    }

    /**
     * Compares the two values as numbers: below zero, zero or above zero.
     */
    public int cmp(Variant other) {
        // Double.compare ranks NaN above every number and -0.0 below 0.0.
        return Double.compare(getDouble(), other.getDouble());
    }

    /**
     * The product of the two values as numbers.
     */
    public Variant mul(Variant other) {
        // The result is a text: 2 times 3 gives "6.0".
        return StringVariant.getStringVariant(String.valueOf(getDouble() * other.getDouble()));
    }
}
