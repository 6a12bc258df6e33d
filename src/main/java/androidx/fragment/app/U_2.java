package androidx.fragment.app;

import java.util.List;
import java.util.Map;

/**
 * Small static helpers shared by the app's screens (the build put them in this package; they are
 * app code, not part of the fragment library).
 */
public final class U_2 {

    private U_2() {
    }

    /** Puts the first count under the second key and the second count under the first key. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void A(int secondValue, int firstValue, String firstKey, String secondKey, Map map) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    /** Puts value under key and number under numberKey. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void C(int value, Map map, String key, int number, String numberKey) {
        map.put(key, Integer.valueOf(value));
        map.put(numberKey, Integer.valueOf(number));
    }

    /** The item at index. */
    public static Object i(int index, List<?> list) {
        return list.get(index);
    }

    /** "first + separator + second", e.g. "3.1". */
    public static String j(Object first, Object second, String separator) {
        return first + separator + second;
    }

    /** The value followed by suffix. */
    public static String k(Object value, String suffix) {
        return value + suffix;
    }

    /** "prefix + separator + number", e.g. "User 2". */
    public static String l(int number, String prefix, String separator) {
        return prefix + separator + number;
    }

    /** "first + separator + second + suffix", e.g. "12/12.json". */
    public static String q(Object first, String separator, Object second, String suffix) {
        return first + separator + second + suffix;
    }

    /** Appends the three parts and returns the whole text. */
    public static String r(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** A builder that starts with "value + separator". */
    public static StringBuilder t(Object value, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(separator);
        return builder;
    }
}
