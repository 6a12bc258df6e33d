package com.belmevex.mytest.utils;

/**
 * Small static text and number helpers shared by the app's classes.
 */
public final class TextNumberHelpers {

    private TextNumberHelpers() {
    }

    /** Appends "open + first + separator + second" to builder, e.g. "(3-1". */
    public static void appendPair(Object first, Object second, String open, String separator, StringBuilder builder) {
        builder.append(open);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /** "prefix + value", e.g. "Can not create dir /data/x". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends "open + text + close" to builder. */
    public static void appendWrapped(StringBuilder builder, String open, String text, String close) {
        builder.append(open);
        builder.append(text);
        builder.append(close);
    }

    /** first * factor + second + third. */
    public static int scaledSum(int first, int factor, int second, int third) {
        return first * factor + second + third;
    }

    /** (count - less) cells of the given size plus extra, cut to an int. */
    public static int cellsSize(int count, int less, float cell, float extra) {
        return (int) ((count - less) * cell + extra);
    }

    /** Starts a hash: (factor + hash of value) * multiplier; 0 stands for null. */
    public static int hashStart(int factor, int multiplier, Object value) {
        return (factor + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** "prefix + first + separator + second", e.g. "error: 1 extra: 2". */
    public static String prefixedJoin(Object first, Object second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** The two texts joined. */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** The three parts joined, e.g. "(" + name + ")". */
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    /** Appends value and end to builder and returns the whole text. */
    public static String appendAndGet(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
