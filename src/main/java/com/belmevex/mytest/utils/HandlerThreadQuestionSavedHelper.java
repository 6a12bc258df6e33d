/*
 * Loads a saved question on its own looper thread and delivers it to a listener on the response
 * handler's thread. A caller queues a position with a question id. The map keeps the latest id for
 * each position, and the message carries only the position. The worker reads the stored JSON for
 * that id from QuestionDB, parses it with Gson, and posts the result. The response side skips it
 * if the position was re-queued with a different id meanwhile. Requests made before the looper is
 * prepared are stored but not sent.
 */
package com.belmevex.mytest.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.utils.word.CallbackHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadQuestionSavedHelper extends HandlerThread {

    private static final String TAG = "HandlerThreadQuestionSaved";

    private static final int MESSAGE_QUESTION_SAVE = 111;

    private final ConcurrentMap<Integer, Integer> mRequestMap = new ConcurrentHashMap<>();
    private Handler mRequestHandler;
    private final Handler mResponseHandler;

    private HandlerQuestionSaveListener mHanderListener;

    public interface HandlerQuestionSaveListener {
        void onSuccess(int position, PracticeJSONObject.Question question);
    }

    public void setHandlerCheckSeenListener(HandlerQuestionSaveListener listener) {
        this.mHanderListener = listener;
    }

    public HandlerThreadQuestionSavedHelper(Handler mResponseHandler) {
        super(TAG);
        this.mResponseHandler = mResponseHandler;
    }

    @Override
    protected void onLooperPrepared() {
        // Created on this thread's looper, so the database read and parsing run off the caller's
        // thread.
        mRequestHandler = new CallbackHandler((Message msg) -> {
            if (msg.what == MESSAGE_QUESTION_SAVE) {
                @SuppressWarnings("unchecked") Integer requestData = (Integer) msg.obj;
                handleRequest(requestData);
            }
        });
    }

    /**
     * An id of 0 acts as a cancel: it removes the pending entry, and any queued message then
     * returns early.
     */
    public void queueQuestionSaved(int position, int idQuestion) {
        if (idQuestion == 0) {
            mRequestMap.remove(position);
        } else {
            mRequestMap.put(position, idQuestion);
            if (mRequestHandler != null) {
                mRequestHandler.obtainMessage(MESSAGE_QUESTION_SAVE, position).sendToTarget();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handleRequest(final Integer position) {
        if (position == null) {
            return;
        }
        final Integer idQuestion = mRequestMap.get(position);
        if (idQuestion == null) {
            return;
        }

        // The storage key is "QUESTION" followed by the id, e.g. id 42 gives "QUESTION42".
        String data = QuestionDB.loadDataType(String.format(Locale.getDefault(), "QUESTION%d", idQuestion));
        PracticeJSONObject.Question question;
        try {
            question = new Gson().fromJson(data, PracticeJSONObject.Question.class);
        } catch (JsonSyntaxException e) {
            // Invalid JSON leaves question null, and then nothing is posted, so the listener is
            // never called for that request.
            question = null;
        }

        if (question != null) {
            PracticeJSONObject.Question finalQuestion = question;
            mResponseHandler.post(() -> {
                // This check only drops a result whose position now holds a different id. A
                // removed entry still gets delivered.
                if (mRequestMap.get(position) != null && !mRequestMap.get(position).equals(idQuestion)) {
                    return;
                }
                mRequestMap.remove(position);
                mHanderListener.onSuccess(idQuestion, finalQuestion);
            });
        }
    }

    public void clearQueue() {
        mRequestHandler.removeMessages(MESSAGE_QUESTION_SAVE);
    }
}
