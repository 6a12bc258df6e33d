/*
 * Named looper thread that, once its looper is ready, creates a CallbackHandler around a
 * CallbackDispatcher built with this thread and 7. Loading the class also constructs an
 * OkHttpClient.
 */
package com.belmevex.mytest.utils.word;

import android.os.HandlerThread;

import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;

import okhttp3.OkHttpClient;

public class TheoryGameThread extends HandlerThread {
    public static final int defaultValue = 0;

    static {
        new OkHttpClient();
    }

    protected TheoryGameThread() {
        super("TheoryGameThread");
    }

    @Override
    public final void onLooperPrepared() {
        new CallbackHandler(new CallbackDispatcher(this, 7));
    }

    public interface TheoryGameListener {
    }
}
