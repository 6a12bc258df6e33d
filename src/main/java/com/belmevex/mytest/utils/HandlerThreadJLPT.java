/*
 * Fetches URLs off the main thread, one per integer key, and hands each response body to a
 * listener on the response handler's thread. queueAutoTranslate records the latest URL for a key
 * and posts a message; the thread's own handler, created once the looper is ready, downloads it
 * with OkHttp and posts the result back. The thread must be started before queueing or no message
 * is sent, and the listener must be set before results arrive.
 */
package com.belmevex.mytest.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.belmevex.mytest.utils.word.CallbackHandler;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HandlerThreadJLPT extends HandlerThread {

    private static final String TAG = "HandlerThreadJLPT";
    private static final int MESSAGE_AUTO = 333;
    private static final OkHttpClient client = new OkHttpClient();
    private HandlerJLPTListener mHanderListener;
    private Handler mResponseHandler;
    private Handler mRequestHandler;
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();

    public interface HandlerJLPTListener {
        void onSuccess(int key, String result);
    }

    public HandlerThreadJLPT(Handler responseHandler) {
        super(TAG);
        mResponseHandler = responseHandler;
    }

    @Override
    protected void onLooperPrepared() {
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_AUTO) {
                handleRequest((Integer) msg.obj);
            }
        });
    }

    public void queueAutoTranslate(Integer key, String url) {
        // A null URL cancels the key: a message still pending finds no URL and does nothing.
        if (url == null) {
            mRequestMap.remove(key);
        } else {
            mRequestMap.put(key, url);
            if (mRequestHandler != null)
                mRequestHandler.obtainMessage(MESSAGE_AUTO, key).sendToTarget();
        }
    }

    private void handleRequest(final Integer key) {
        if (key == null) return;
        final String url = mRequestMap.get(key);
        if (url == null) return;
        final String result = getJLPTSelect(url);
        mResponseHandler.post(() -> {
            // If the key was re-queued with another URL meanwhile, this stale result is dropped
            // and the newer request delivers its own.
            if (mRequestMap.get(key) != null && !mRequestMap.get(key).equals(url)) {
                return;
            }
            mRequestMap.remove(key);
            mHanderListener.onSuccess(key, result);
        });
    }

    private String getJLPTSelect(String url) {
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + "YOUR_API_TOKEN")
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Network errors and unsuccessful responses give an empty string, which is still passed to
        // the listener.
        return "";
    }

    public void setHandlerCheckSeenListener(HandlerJLPTListener handlerJLPTListener) {
        mHanderListener = handlerJLPTListener;
    }

    public void clearQueue() {
        // Only pending messages are removed; URLs stay in mRequestMap. mRequestHandler exists only
        // after onLooperPrepared.
        mRequestHandler.removeMessages(MESSAGE_AUTO);
    }
}
