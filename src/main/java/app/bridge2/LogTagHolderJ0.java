/*
 * Keeps the simple name of Config as a constant log tag.
 */
package app.bridge2;

public abstract class LogTagHolderJ0 {
    public static final String TAG = Config.class.getSimpleName();
}
