/*
 * Provides a log tag constant derived from a class's simple name.
 */
package app.bridge2;

public abstract class LogTagHolderJ6 {
    public static final String TAG = com.chartboost.sdk.impl.U_2.class.getSimpleName();
}
