/*
 * Holds a Random source and a trailing-extension pattern, and extracts the middle field from names
 * shaped like a=b=c.ext.
 */
package file.io;

import java.util.Random;
import java.util.regex.Pattern;

public final class UniqueFileNamer {

    public static final Pattern EXTENSION_PATTERN
            = Pattern.compile("(\\.\\w+)$");

    public final Random random;

    public UniqueFileNamer(Random random) {
        this.random = random;
    }

    public static String extractValue(String fileName) {
        int index = fileName.lastIndexOf(".");

        // remove extension
        String fileName1;
        if (index >= 0) {
            fileName1 = fileName.substring(0, index);
        } else {
            fileName1 = fileName;
        }

        // The part after the last dot is dropped first, so "x=1.5=y.log" gives "1.5"; any other
        // count, as for "a=b.txt" or "a=b=", where split drops the trailing empty part, gives
        // null.
        String[] segments = fileName1.split("=");
        String value;
        if (segments.length == 3) {
            value = segments[1];
        } else {
            value = null;
        }

        return value;
    }
}
