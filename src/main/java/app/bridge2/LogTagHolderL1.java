/*
 * Holds LoggedComponent's simple class name as a constant log tag.
 */
package app.bridge2;

public abstract class LogTagHolderL1 {
    public static final String TAG = LoggedComponent.class.getSimpleName();
}
