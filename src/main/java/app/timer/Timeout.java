package app.timer;

import android.os.Handler;
import android.os.Looper;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A load timeout: armed by posting its runnable with delayMs on handler. Whoever finishes first
 * wins: the load clears callback under lock, the timeout sets finished under lock.
 */
public final class Timeout {

    public final Object lock = new Object();
    public final TimeProvider store;
    public final long delayMs;
    public final Handler handler;
    public Object callback;
    public boolean finished;

    public Timeout(TimeProvider store, long delayMs, Object callback) {
        this.store = store;
        this.delayMs = delayMs;
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** The timeout fired: it is finished unless the load already took its callback. */
    public static void expire(Timeout timeout) {
        synchronized (timeout.lock) {
            if (timeout.callback == null) {
                return;
            }
            timeout.finished = true;
            timeout.callback = null;
        }
    }
}
