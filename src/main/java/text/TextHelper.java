package text;

/**
 * String joining helper (an outlined StringBuilder concatenation).
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
