package com.belmevex.mytest.utils;

import java.util.List;
import java.util.Map;

/**
 * Small static text, list and map helpers shared by the app's screens.
 */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** Puts the first count under the second key and the second count under the first key. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putInts(int secondValue, int firstValue, String firstKey, String secondKey, Map map) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /** Puts value under key and number under numberKey. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putInts(int value, Map map, String key, int number, String numberKey) {
        map.put(key, Integer.valueOf(value));
        map.put(numberKey, Integer.valueOf(number));
    }

    /** The item at index. */
    public static Object itemAt(int index, List<?> list) {
        return list.get(index);
    }

    /** "first + separator + second", e.g. "3.1". */
    public static String join(Object first, Object second, String separator) {
        return first + separator + second;
    }

    /** The value followed by suffix. */
    public static String withSuffix(Object value, String suffix) {
        return value + suffix;
    }

    /** "prefix + separator + number", e.g. "User 2". */
    public static String withNumber(int number, String prefix, String separator) {
        return prefix + separator + number;
    }

    /** "first + separator + second + suffix", e.g. "12/12.json". */
    public static String joinWithSuffix(Object first, String separator, Object second, String suffix) {
        return first + separator + second + suffix;
    }

    /** Appends the three parts and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with "value + separator". */
    public static StringBuilder builderOf(Object value, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
