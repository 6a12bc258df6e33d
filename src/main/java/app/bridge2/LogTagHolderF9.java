/*
 * Supplies a constant log tag taken from TrackedComponent's simple name.
 */
package app.bridge2;

public abstract class LogTagHolderF9 {
    public static final String TAG = TrackedComponent.class.getSimpleName();
}
