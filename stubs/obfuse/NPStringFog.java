// Small working replacement for the string-hiding helper the code calls: the hidden
// literals were removed from the sources, so decode hands its argument back unchanged.
package obfuse;

public final class NPStringFog {

    private NPStringFog() {
    }

    public static String decode(String str) {
        return str;
    }
}
