/*
 * Defines a log tag taken from TextUtils2's simple class name.
 */
package app.bridge2;

public abstract class LogTagHolderK7 {
    public static final String TAG = TextUtils2.class.getSimpleName();
}
