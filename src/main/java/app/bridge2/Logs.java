package app.bridge2;

import android.util.Log;

/**
 * The ad SDK's logger: each message goes to logcat under its tag, at debug (log), info (i, info)
 * or error (e, error) level.
 */
public final class Logs {
    private Logs() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
