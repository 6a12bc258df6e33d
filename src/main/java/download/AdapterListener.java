package download;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the numbers of a Content-Range header for the range downloads: "bytes 500-599/1000" for a
 * 206 answer, "bytes * /1000" (no spaces) for a 416 answer.
 */
public final class AdapterListener {
    /** Groups 1 and 2: the first and last byte of the part sent. */
    public static final Pattern RANGE_PATTERN = Pattern.compile("bytes\\s+(\\d+)-(\\d+)/");
    /** Group 1: the whole length of the resource. */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("/(\\d+)\\s*$");

    private AdapterListener() {
    }

    /**
     * Returns the group as an int, or -1 when the header is missing, does not match, or the number
     * does not fit an int.
     */
    public static int parseGroup(String header, Pattern pattern, int group) {
        if (header == null) {
            return -1;
        }
        Matcher matcher = pattern.matcher(header);
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Integer.parseInt(matcher.group(group));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
