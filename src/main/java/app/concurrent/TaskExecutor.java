/*
 * Static main-thread handler plus a small shared background pool.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor executor;

    static {
        // One core thread, a five-slot queue, then a second thread. With two tasks running and
        // five waiting, the eighth is dropped by DiscardHandler.
        executor = new ThreadPoolExecutor(1, 2,
                30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(5),
                new ThreadNamer(),
                new DiscardHandler());

        // Lets even the core thread exit after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
    }


}
