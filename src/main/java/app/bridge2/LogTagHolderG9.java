/*
 * Defines a log tag set to MonitoredComponent's simple class name.
 */
package app.bridge2;

public abstract class LogTagHolderG9 {
    public static final String TAG = MonitoredComponent.class.getSimpleName();
}
