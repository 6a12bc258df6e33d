package androidx.compose.runtime;

/**
 * Text and number helpers shared by the app's classes (the build put them in this package; they
 * are app code, not part of Compose).
 */
public final class y_2 {

    private y_2() {
    }

    /** "prefix + value", e.g. "Can not create dir /data/x". */
    public static String B(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends "open + text + close" to builder. */
    public static void N(StringBuilder builder, String open, String text, String close) {
        builder.append(open);
        builder.append(text);
        builder.append(close);
    }

    /** first * factor + second + third. */
    public static int x(int first, int factor, int second, int third) {
        return first * factor + second + third;
    }
}
