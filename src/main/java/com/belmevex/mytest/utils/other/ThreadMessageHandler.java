/*
 * A Handler that BaseHandlerThread creates from onLooperPrepared; the no-argument Handler
 * constructor binds it to the current thread's looper, so it must be built on a thread that has
 * one.
 */
package com.belmevex.mytest.utils.other;

import android.os.Handler;
import android.os.Message;

class ThreadMessageHandler extends Handler {
    public final BaseHandlerThread thread;

    public ThreadMessageHandler(final BaseHandlerThread thread) {
        this.thread = thread;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 1) {
            final Object obj = message.obj;
            if (obj != null) {
                throw null;
            }
        }
        super.handleMessage(message);
    }
}
