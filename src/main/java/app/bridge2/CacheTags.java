/*
 * Keeps another class's simple name as a constant string.
 */
package app.bridge2;

public abstract class CacheTags {
    public static final String TAG = com.chartboost.sdk.impl.Y_2.class.getSimpleName();
}
