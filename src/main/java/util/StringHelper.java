package util;

/**
 * String building shared by the result screens.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * The prefix followed by the number: level 3 with prefix "N" gives "N3".
     */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
