package com.belmevex.mytest.utils.other;

import android.os.Handler;
import android.os.Message;

/**
 * Posting any message to this handler throws on its looper thread.
 */
public class MessageHandler extends Handler {

    @Override
    public final void handleMessage(Message msg) {
        // Any message ends in a NullPointerException.
        throw null;
    }

}
