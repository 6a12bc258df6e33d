/*
 * Named looper thread that, once its looper is ready, creates a CallbackHandler around a
 * WordMessageCallback built with this thread and 2.
 */
package com.belmevex.mytest.utils.word;

import android.os.HandlerThread;

public class GrammarWorkerThread extends HandlerThread {
    public static final int DEFAULT_TYPE = 0;

    protected GrammarWorkerThread() {
        super("GrammarWorkerThread");
    }

    @Override
    public final void onLooperPrepared() {
        new CallbackHandler(new WordMessageCallback(this, 2));
    }

    public interface GrammarWorkerListener {
    }
}
