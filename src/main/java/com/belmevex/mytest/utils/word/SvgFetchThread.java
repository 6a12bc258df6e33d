/*
 * Fetches kanji SVG files on its own looper: the handler made in onLooperPrepared runs
 * WordMessageCallback type 0, which handles message 444, looks up the character's id in pending
 * and posts the extracted SVG to mainHandler.
 */
package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

public class SvgFetchThread extends HandlerThread {

    public interface SvgCallback {
        void onResult(String kanji, String svg);
    }

    public static final int TYPE_DEFAULT = 0;
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public CallbackHandler looperHandler;
    public SvgCallback callback;
    public final Handler mainHandler;

    public SvgFetchThread(Handler mainHandler) {
        super("HandlerThreadSVG");
        this.mainHandler = mainHandler;
    }

    @Override
    public final void onLooperPrepared() {
        WordMessageCallback messageCb = new WordMessageCallback(this, TYPE_DEFAULT);
        looperHandler = new CallbackHandler(messageCb);
    }
}
