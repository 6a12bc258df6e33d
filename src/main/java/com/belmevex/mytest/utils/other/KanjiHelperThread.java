/*
 * A background HandlerThread for kanji lookups that holds the state a TaggedCallbackHandler with
 * tag 5 works on: pending text by id, the hanViet and meaning strings, counters, and resultHandler
 * for the caller's thread. helper is built on the new thread once its looper is ready.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;
import com.belmevex.mytest.utils.word.CallbackHandler;

import java.util.concurrent.ConcurrentHashMap;

public class KanjiHelperThread extends HandlerThread {
    public final Handler resultHandler;
    public final Context appContext;
    public CallbackHandler helper;

    public static final int DEFAULT_ID = 0;

    public final ConcurrentHashMap<Integer, String> pending = new ConcurrentHashMap<>();
    public KanjiResultListener listener;
    public String hanViet;
    public String meaning;
    public int pendingCount;
    /**
     * Lines counted in the kanji resource by the last lookup.
     */
    public int lineCount;

    public KanjiHelperThread(Handler resultHandler, Context appContext) {
        super("HandlerThreadKanjiHelper");
        this.resultHandler = resultHandler;
        this.appContext = appContext;
    }

    @Override
    public final void onLooperPrepared() {
        // helper stays null until start() has run this on the new thread, so nothing can be sent
        // through it before then.
        helper = new CallbackHandler(new TaggedCallbackHandler(KanjiHelperThread.this, 5));
    }

    public interface KanjiResultListener {
        void onResult(int id, String kanji, String reading);
    }
}
