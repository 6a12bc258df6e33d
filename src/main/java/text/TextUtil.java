package text;

/**
 * Puts a number between a prefix and a suffix: concatIntSandwich(4, "test_", ".json") gives
 * "test_4.json", the file name a downloaded test is saved under.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concatIntSandwich(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
