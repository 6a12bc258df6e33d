/*
 * Worker thread named after its class whose looper, once ready, builds a CallbackHandler around
 * WordMessageCallback type 6, a type that goes to that callback's default branch.
 */
package com.belmevex.mytest.utils.word;

import android.os.HandlerThread;

public class EmptyWorkerThread<T> extends HandlerThread {

    public interface EmptyCallback<T> {

    }

    public static final int DEFAULT_TYPE = 0;

    protected EmptyWorkerThread() {
        super(EmptyWorkerThread.class.getSimpleName());
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        WordMessageCallback messageCb = new WordMessageCallback(this, 6);
        new CallbackHandler(messageCb);
    }
}
