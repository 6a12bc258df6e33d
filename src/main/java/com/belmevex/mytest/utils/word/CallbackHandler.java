package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.Message;

import app.callback2.MessageListener;

/**
 * Bound to the creating thread's looper; every message goes unchanged to the listener.
 */
public class CallbackHandler extends Handler {
    public final MessageListener listener;

    public CallbackHandler(MessageListener messageListener) {
        this.listener = messageListener;
    }

    @Override
    public final void handleMessage(Message message) {
        this.listener.onMessage(message);
    }
}
