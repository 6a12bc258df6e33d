/*
 * A background HandlerThread for saving review questions; once its looper is ready it builds
 * helper around a TaggedCallbackHandler with tag 6. pending maps a key to the newest requested
 * value, and QuestionSaveRunnable reads it and calls listener.updateQuestion, so listener must be
 * set before such runnables run.
 */
package com.belmevex.mytest.utils.other;

import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.fragment.review.ReviewFragmentCallback;
import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;
import com.belmevex.mytest.utils.word.CallbackHandler;

import java.util.concurrent.ConcurrentHashMap;

public class QuestionSavedThread extends HandlerThread {
    public final Handler resultHandler;
    public CallbackHandler helper;
    public static final int DEFAULT_ID = 0;

    public final ConcurrentHashMap<Integer, Integer> pending = new ConcurrentHashMap<>();
    public ReviewFragmentCallback listener;

    public QuestionSavedThread(Handler resultHandler) {
        super("HandlerThreadQuestionSaved");
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onLooperPrepared() {
        // helper is null until start() has prepared the looper and run this on the new thread.
        helper = new CallbackHandler(new TaggedCallbackHandler(QuestionSavedThread.this, 6));
    }

    public interface QuestionSavedListener{
        void updateQuestion(int id, PracticeJSONObject.Question question);
    }
}
