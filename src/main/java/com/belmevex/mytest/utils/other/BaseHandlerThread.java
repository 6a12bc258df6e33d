/*
 * A HandlerThread named after its class that, once its looper is ready, creates a
 * ThreadMessageHandler on that thread, passing itself.
 */
package com.belmevex.mytest.utils.other;

import android.os.HandlerThread;

public class BaseHandlerThread<T> extends HandlerThread {

    @Override
    public final void onLooperPrepared() {
        new ThreadMessageHandler(this);
    }

    protected BaseHandlerThread() {
        super(BaseHandlerThread.class.getSimpleName());
    }

    public static final int DEFAULT_WHAT = 0;

    public interface ThreadCallback<T> {
    }
}
