package strings;

/**
 * String joins the screens share. concat of strings joins them in order; concat(int, prefix)
 * puts the prefix first (padTwoDigits turns 5 into "05"); builder starts a StringBuilder with two
 * pieces for the caller to go on appending.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
