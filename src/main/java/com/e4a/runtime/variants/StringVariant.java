/*
 * Text Variant; its numeric reads and comparisons parse the text through Variant's defaults, so a
 * text that is not a number throws.
 */
package com.e4a.runtime.variants;

public final class StringVariant extends Variant {

    private final String value;

    private StringVariant(String value) {
        this.value = value;
    }

    public static StringVariant getStringVariant(String value) {
        return new StringVariant(value);
    }

    @Override
    public String getString() {
        return value;
    }
}
