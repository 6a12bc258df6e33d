/*
 * Holds a class's simple name and a lowercase-only hexadecimal character pattern.
 */
package app.bridge2;

public abstract class HexTags {
    public static final String TAG = com.chartboost.sdk.impl.i0_2.class.getSimpleName();
    public static final kotlin.text.Regex HEX_PATTERN = new kotlin.text.Regex("[a-f0-9]+");
}
