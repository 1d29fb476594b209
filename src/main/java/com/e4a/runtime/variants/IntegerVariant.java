/*
 * Integer Variant whose numeric reads return the int directly instead of parsing its text.
 */
package com.e4a.runtime.variants;

public final class IntegerVariant extends Variant {

    private final int value;

    private IntegerVariant(int value) {
        this.value = value;
    }

    public static IntegerVariant getIntegerVariant(int value) {
        return new IntegerVariant(value);
    }

    @Override
    public String getString() {
        return Integer.toString(value);
    }

    @Override
    public double getDouble() {
        return value;
    }

    @Override
    public long getLong() {
        return value;
    }

    /**
     * Two integers multiply to an integer; any other value as in Variant.
     */
    @Override
    public Variant mul(Variant other) {
        if (other instanceof IntegerVariant) {
            // Java int multiplication wraps on overflow, so 65536 * 65536 gives 0. Any other
            // operand falls through to Variant.mul, which multiplies as doubles and returns a
            // StringVariant.
            return getIntegerVariant(value * ((IntegerVariant) other).value);
        }
        return super.mul(other);
    }
}
