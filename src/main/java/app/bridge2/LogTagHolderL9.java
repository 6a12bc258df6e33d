/*
 * Keeps one log tag string equal to a class's simple name.
 */
package app.bridge2;

public abstract class LogTagHolderL9 {
    public static final String TAG = com.chartboost.sdk.impl.x0_2.class.getSimpleName();
}
