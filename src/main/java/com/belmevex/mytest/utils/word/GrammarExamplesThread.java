/*
 * Background looper thread for grammar examples. It keeps a thread-safe map of pending strings by
 * integer key. Once its looper is ready, it creates handler bound to a WordMessageCallback built
 * with this thread and 3.
 */
package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.fragment.review.ReviewFragmentCallback;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class GrammarExamplesThread extends HandlerThread {
    public static final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler;
    public CallbackHandler handler;
    public ReviewFragmentCallback reviewListener;
    public final ConcurrentHashMap<Integer, String> pending = new ConcurrentHashMap<>();

    public GrammarExamplesThread(Handler handler) {
        super("HandlerThreadGrammarExamples");
        mainHandler = handler;
    }

    @Override
    public final void onLooperPrepared() {
        // handler stays null until this runs on the new thread after start().
        handler = new CallbackHandler(new WordMessageCallback(this, 3));
    }

    public interface ExamplesListener {
        void updateGrammarExamples(int index, String json, String tmp);
    }
}
