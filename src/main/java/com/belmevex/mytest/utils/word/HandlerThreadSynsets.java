/*
 * Keeps a concurrent map from a generic id to a synset URL, and sends a message carrying the id to
 * a handler on this thread's looper; start() must run so onLooperPrepared creates that handler.
 */
package com.belmevex.mytest.utils.word;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadSynsets<T> extends HandlerThread {
    private static final String TAG = HandlerThreadSynsets.class.getSimpleName();
    private static final int MESSAGE_SYNSET = 3;
    private  final ConcurrentMap<T, String> mRequestMap =new ConcurrentHashMap<>();
    private Handler mRequestHandler;

    public HandlerThreadSynsets(Context context){
        super(TAG);
    }

    @Override
    protected void onLooperPrepared() {

        mRequestHandler = new CallbackHandler(msg -> {});
    }

    /**
     * A null url drops the id's entry and sends nothing. A non-null url replaces any earlier one
     * for that id, and a message is sent only once the handler exists.
     */
    public void queueDownloadSynsets(T id, String url){
        if (url == null){
            mRequestMap.remove(id);
        }else {
            mRequestMap.put(id,url);

            if (mRequestHandler!=null)
                mRequestHandler.obtainMessage(MESSAGE_SYNSET,id).sendToTarget();
        }
    }

    public void clearQueue(){
        mRequestHandler.removeMessages(MESSAGE_SYNSET);
    }
}
