package kotlin.io.path;

import android.util.Log;

/**
 * Logging helper shared by the app's classes (the build put it in this package; it is app code,
 * not part of the Kotlin library).
 */
public final class n_2 {

    private n_2() {
    }

    /** Logs message followed by the error's message as an error under tag. */
    public static void f(String message, String tag, Throwable error) {
        Log.e(tag, message + error.getMessage());
    }
}
