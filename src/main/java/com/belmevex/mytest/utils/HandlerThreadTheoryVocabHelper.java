/*
 * Fetches vocabulary details for a word from TheoryDB on its own looper thread and passes the
 * first data entry to a listener on the response handler's thread. Callers queue a position with a
 * word. The map keeps the latest word per position, and the message carries only the position. On
 * the response side, results are discarded if the position was re-queued with another word. The
 * constructor opens the database helper, and clearQueue closes it.
 */
package com.belmevex.mytest.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.word.CallbackHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadTheoryVocabHelper extends HandlerThread {

    private static final String TAG = "HandlerThreadTheoryVocab";

    private static final int MESSAGE_THEORY_VOCAB = 110;

    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private Handler mRequestHandler;
    private final Handler mResponseHandler;
    private final TheoryDB theoryDB;

    private HandlerTheoryVocabListener mHanderListener;

    public interface HandlerTheoryVocabListener {
        void onSuccess(String wordDetail, WordJSONObject.Datum datum);
    }

    public void setHandlerCheckSeenListener(HandlerTheoryVocabListener listener) {
        this.mHanderListener = listener;
    }

    public HandlerThreadTheoryVocabHelper(Activity activity, Handler mResponseHandler) {
        super(TAG);
        this.mResponseHandler = mResponseHandler;
        this.theoryDB = new TheoryDB(activity);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onLooperPrepared() {
        // Bound to this thread's looper, so database lookups run serially on the worker.
        mRequestHandler = new CallbackHandler((Message msg) -> {
            if (msg.what == MESSAGE_THEORY_VOCAB) {
                @SuppressWarnings("unchecked") Integer requestData = (Integer) msg.obj;
                handleRequest(requestData);
            }
        });
    }

    public void queueTheoryVocab(int position, String text) {
        // Null or empty text cancels any pending lookup for the position rather than queuing one.
        if (text == null || text.isEmpty()) {
            mRequestMap.remove(position);
        } else {
            mRequestMap.put(position, text);
            if (mRequestHandler != null) {
                mRequestHandler.obtainMessage(MESSAGE_THEORY_VOCAB, position).sendToTarget();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void handleRequest(final Integer position) {
        if (position == null) return;

        final String wordDetail = mRequestMap.get(position);
        if (wordDetail == null || wordDetail.isEmpty()) return;

        WordJSONObject wordJSONDetailObject = theoryDB.getVocabDetail(wordDetail);
        // With no result or empty data, nothing is posted and the map entry is left in place.
        if (wordJSONDetailObject == null || wordJSONDetailObject.getData() == null || wordJSONDetailObject.getData().isEmpty())
            return;
        // Only the first datum is reported, even when the lookup returns several.
        final WordJSONObject.Datum wordObject = (WordJSONObject.Datum) wordJSONDetailObject.getData().get(0);
        mResponseHandler.post(() -> {
            // Stale results are dropped only when the position now maps to a different word.
            if (mRequestMap.get(position) != null && !mRequestMap.get(position).equals(wordDetail))
                return;
            mRequestMap.remove(position);
            mHanderListener.onSuccess(wordDetail, wordObject);
        });
    }

    public void clearQueue() {
        // Closes the database before removing pending messages.
        if (this.theoryDB != null) this.theoryDB.closeDatabase();
        mRequestHandler.removeMessages(MESSAGE_THEORY_VOCAB);
    }
}
