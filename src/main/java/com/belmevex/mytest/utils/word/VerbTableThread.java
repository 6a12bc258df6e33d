/*
 * Builds verb conjugation tables on its own looper: the handler made in onLooperPrepared runs
 * WordMessageCallback type 5 for message 115, whose object is a key into pending.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VerbTableThread<T> extends HandlerThread {

    public interface VerbCallback<T> {
        void onVerbsLoaded(Object id, List<T> verbs);
    }

    public static final int DEFAULT_TYPE = 0;
    /**
     * Keyed by the message object; a value may be a Datum, a TheoryVocabObject or a WordDataMazii,
     * and any other value ends the job without posting anything.
     */
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public final Handler mainHandler;
    public final Context context;
    public CallbackHandler looperHandler;
    public VerbCallback<T> callback;

    public VerbTableThread(Handler mainHandler, Context context) {
        super("HandlerThreadVerbTable");
        this.mainHandler = mainHandler;
        this.context = context;
    }

    @Override
    public final void onLooperPrepared() {
        WordMessageCallback messageCb = new WordMessageCallback(this, 5);
        looperHandler = new CallbackHandler(messageCb);
    }
}
