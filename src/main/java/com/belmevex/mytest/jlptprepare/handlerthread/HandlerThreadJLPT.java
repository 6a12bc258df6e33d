/*
 * Runs on its own background looper and turns queued test requests into database loads of a
 * JlptDB, delivering each loaded result on the thread of the handler passed to the constructor.
 * The caller thread calls queueDataTest, which records the latest key for each request id in a
 * concurrent map and posts the id as a message. The worker thread reads the key back, loads the
 * data and posts the outcome to the response handler. The response handler removes the entry and
 * notifies the listener.
 */
package com.belmevex.mytest.jlptprepare.handlerthread;

import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.utils.MyHandlerMessage;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadJLPT<T> extends HandlerThread {
    private static final String HandlerThread_TAG = "HandlerThreadJLPT";
    private static final int MESSAGE_JLPT = 5;

    private Handler mRequestHandler;
    /**
     * Request id to latest key, read and written from the caller, worker and response threads,
     * hence the concurrent map.
     */
    private final ConcurrentMap<T, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;

    public HandlerThreadJLPT(Handler responseHandler) {
        super(HandlerThread_TAG);
        mResponseHandler = responseHandler;
    }

    public interface HandlerJLPTListener<T>{
        void onThumbnailDownloaded(T setId, JlptDB dataTest);
    }
    private HandlerJLPTListener<T> mHandlerJLPTListener;

    public void setHandlerJLPTListener(HandlerJLPTListener<T> handlerJLPTListener) {
        mHandlerJLPTListener = handlerJLPTListener;
    }

    @Override
    protected void onLooperPrepared() {
        // Created only once the looper is running, so queueDataTest calls made before this point
        // store the key but send no message.
        mRequestHandler = new MyHandlerMessage(msg -> {
            if (msg.what == MESSAGE_JLPT){
                T target = (T) msg.obj;
                handleRequest(target);
            }
        });
    }


    public void queueDataTest(T setId, String key){
        // A null or empty key cancels the request: with no map entry, any message already queued
        // for this id returns early in handleRequest.
        if (key == null || key.isEmpty()){
            mRequestMap.remove(setId);
            return;
        }
        mRequestMap.put(setId, key);
        Handler requestHandler = mRequestHandler;
        if (requestHandler != null){
            requestHandler.obtainMessage(MESSAGE_JLPT, setId).sendToTarget();
        }
    }

    public void clearQueue(){
        // Drops pending messages only, while map entries stay in place.
        mRequestHandler.removeMessages(MESSAGE_JLPT);
    }

    private void handleRequest(T target){
        final String key = target == null ? null : mRequestMap.get(target);
        if (key == null){
            return;
        }
        final JlptDB dataTest = NewsOfflineDB.getDataTest(key);
        // The entry is removed only on the response thread and only when data was found for the
        // key still in the map. A null result leaves the key in the map.
        mResponseHandler.post(() -> {
            if (dataTest == null) return;
            // Example: if id A is queued with key "k1" and then "k2" before the load for "k1"
            // finishes, remove(A, "k1") fails and that stale result is dropped.
            if (!mRequestMap.remove(target, key)) return;
            mHandlerJLPTListener.onThumbnailDownloaded(target, dataTest);
        });
    }
}
