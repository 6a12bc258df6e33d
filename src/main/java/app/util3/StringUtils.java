/*
 * Returns true only for a non-null string of length one or more.
 */
package app.util3;

public class StringUtils {
    public static boolean isNotEmpty(String value) {
        return value != null && !value.equals("") && value.length() > 0;
    }
}
