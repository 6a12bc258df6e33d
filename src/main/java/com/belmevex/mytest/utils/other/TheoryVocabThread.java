/*
 * A background HandlerThread for theory vocabulary flashcards. The constructor opens a
 * TheoryDatabase from the activity and DialogHelper.getDataZipUrl on the calling thread. Once the
 * looper is ready, helper wraps a TaggedCallbackHandler with tag 7. pending holds int arrays by
 * position and resultMap holds word text by position, with resultHandler and listener kept
 * alongside them.
 */
package com.belmevex.mytest.utils.other;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.theory.FlashcardActionHandler;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;
import com.belmevex.mytest.utils.word.CallbackHandler;

import java.util.concurrent.ConcurrentHashMap;

public class TheoryVocabThread extends HandlerThread {
    public final Handler resultHandler;
    public CallbackHandler helper;
    public final TheoryDatabase database;

    public static final int DEFAULT_ID = 0;

    public final ConcurrentHashMap<Integer, int[]> pending = new ConcurrentHashMap<>();
    /**
     * Word text per position, stored by the flashcard fragment and read when message 110 arrives.
     */
    public final ConcurrentHashMap<Integer, String> resultMap = new ConcurrentHashMap<>();
    public FlashcardActionHandler listener;

    public TheoryVocabThread(Activity activity, Handler resultHandler) {
        super("HandlerThreadTheoryVocab");
        this.resultHandler = resultHandler;
        // The database is built here, before start(), so it already exists when the first message
        // is handled.
        this.database = new TheoryDatabase(activity, DialogHelper.getDataZipUrl(activity));
    }

    @Override
    public final void onLooperPrepared() {
        helper = new CallbackHandler(new TaggedCallbackHandler(TheoryVocabThread.this, 7));
    }

    public interface TheoryVocabListener{
        void onWordDataLoaded(String word, com.belmevex.mytest.data.word.WordJSONObject.Datum data);
    }
}
