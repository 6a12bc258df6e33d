/*
 * Looks up translations of words for each list position on a background looper. It checks a local
 * cache before the online translator and posts each result back to the response handler.
 * queueGetWord stores the word in a concurrent map and sends a message. handleRequest reads the
 * word on the background thread, and the response runnable drops the result if the position was
 * queued again with another word.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.database.CacheTheoryDB;
import com.belmevex.mytest.utils.other.NetworkUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadGoogleTranslate extends HandlerThread {

    private static final String HandlerThreadSVG_TAG = "HandlerThreadGoogleTranslate";
    private static final int MESSAGE_GET_TRANSLATE = 555;
    private final String language;
    private final boolean isInternet;
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;
    private Handler mRequestHandler;
    private HandlerTranslateListener mHandlerListener;
    private CacheTheoryDB cacheTheoryDB;

    public interface HandlerTranslateListener {
        void onSuccess(int position, String trans);
    }

    public HandlerThreadGoogleTranslate(Handler responseHandler, String language, Context context) {
        super(HandlerThreadSVG_TAG);
        mResponseHandler = responseHandler;
        this.language = language;
        if (cacheTheoryDB == null) {
            cacheTheoryDB = new CacheTheoryDB(context);
        }
        // Network availability is checked once, here. Requests never check it again, so an
        // instance created offline serves only cached translations.
        isInternet = NetworkUtils.isNetworkAvailable(context);
    }

    @Override
    protected void onLooperPrepared() {
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_GET_TRANSLATE) {
                Integer request = (Integer) msg.obj;
                handleRequest(request);
            }
        });
    }

    public void queueGetWord(Integer request, String word) {
        // Only null cancels a request. An empty string is still queued and looked up.
        if (word == null) {
            mRequestMap.remove(request);
        } else {
            mRequestMap.put(request, word);
            if (mRequestHandler != null) {
                Message message = mRequestHandler.obtainMessage(MESSAGE_GET_TRANSLATE, request);
                message.sendToTarget();
            }
        }
    }

    private void handleRequest(final Integer position) {
        if (position == null) return;
        final String word = mRequestMap.get(position);
        if (word == null) return;

        // The text "null" marks a missing translation. The listener receives it on a cache miss
        // while offline.
        String trans = "null";
        // Cache keys have double quotes stripped and use the target language as a second key. The
        // online lookup still receives the word with its quotes.
        if (cacheTheoryDB.isExistsData(word.replaceAll("\"", ""), language)) {
            trans = cacheTheoryDB.getTranslate(word.replaceAll("\"", ""), language);
        } else {
            if (isInternet) {
                trans = GetGoogleTranslateHelper.getTranslateWord("en", language, word);
                // Only real translations are cached, never the "null" marker, so later requests
                // retry failed words.
                if (!trans.equals("null")) {
                    cacheTheoryDB.insertIntoTheDatabase(language, word.replaceAll("\"", ""), trans);
                }
            }
        }

        final String finalTrans = trans;

        // If another word is now queued for this position, this result is stale and is discarded.
        mResponseHandler.post(() -> {
            if(mRequestMap.get(position) != null && !mRequestMap.get(position).equals(word)) {
                return;
            }
            mRequestMap.remove(position);
            mHandlerListener.onSuccess(position, finalTrans);
        });
    }

    public void setHandlerGetNumTransListener(HandlerTranslateListener handlerGetNumTransListener) {
        this.mHandlerListener = handlerGetNumTransListener;
    }

    public void clearQueue() {
        mRequestHandler.removeMessages(MESSAGE_GET_TRANSLATE);
    }
}
