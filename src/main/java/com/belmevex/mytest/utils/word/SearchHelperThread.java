/*
 * Runs word searches on its own looper. enqueueSearch stores "text()lang" in pending under an
 * Integer id and sends message 54 carrying that id. The handler made in onLooperPrepared passes
 * the message to WordMessageCallback type 4, which runs the search and posts the result through
 * mainHandler. A search enqueued before the looper is ready is not sent, but its pending entry
 * stays.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class SearchHelperThread extends HandlerThread {

    public interface SearchCallback {
        void onSearchResult(int id, String json, String title);
    }

    public static final OkHttpClient httpClient = new OkHttpClient();
    public final Handler mainHandler;
    public final Context context;
    /**
     * Maps each Integer id to its latest "text()lang" query, which the worker reads only when it
     * handles the message.
     */
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    public CallbackHandler looperHandler;
    public SearchCallback callback;

    public SearchHelperThread(Handler mainHandler, Context context) {
        super("HandlerThreadSearchHelper");
        this.mainHandler = mainHandler;
        this.context = context;
    }

    /**
     * Before the looper is prepared looperHandler is still null and nothing is queued, so nothing
     * is removed. Only queued messages are removed; pending entries stay.
     */
    public final void cancelSearch() {
        Handler localLooperHandler = looperHandler;
        if (localLooperHandler != null) {
            localLooperHandler.removeMessages(54);
        }
    }

    @Override
    public final void onLooperPrepared() {
        WordMessageCallback messageCb = new WordMessageCallback(this, 4);
        looperHandler = new CallbackHandler(messageCb);
    }

    public final void enqueueSearch(Integer inputId, String s, String lang) {
        // A null query clears the entry, so a message already queued for this id finds nothing and
        // ends without a result.
        if (s == null) {
            pending.remove(inputId);
            return;
        }
        pending.put(inputId, s + "()" + lang);
        Handler localLooperHandler = looperHandler;
        if (localLooperHandler != null) {
            localLooperHandler.obtainMessage(54, inputId).sendToTarget();
        }
    }
}
