/*
 * Fetches the path data for a single character for each list position on a background looper. It
 * hands the result to a listener on the response handler's thread. queueGetSVG records the
 * character in a concurrent map and sends a message. handleRequest reads the character, calls
 * GetSVGPathHelper.getSVG and posts the result, which is discarded if the position has since been
 * queued with a different character.
 */
package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HandlerThreadSVG extends HandlerThread {

    private static final String HandlerThreadSVG_TAG = "HandlerThreadSVG";
    private static final int MESSAGE_GET_SVG = 444;
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;
    private Handler mRequestHandler;
    private HandlerSVGListener mHandlerListener;

    public interface HandlerSVGListener {
        void onSuccess(int position, String url);
    }

    public HandlerThreadSVG(Handler responseHandler) {
        super(HandlerThreadSVG_TAG);
        mResponseHandler = responseHandler;
    }

    @Override
    protected void onLooperPrepared() {
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_GET_SVG) {
                Integer request = (Integer) msg.obj;
                handleRequest(request);
            }
        });
    }

    public void queueGetSVG(Integer request, String character) {
        // A null character cancels by removing the entry. Any message already queued for that
        // position then finds no entry and returns.
        if (character == null) {
            mRequestMap.remove(request);
        } else {
            mRequestMap.put(request, character);
            if (mRequestHandler != null) {
                Message message = mRequestHandler.obtainMessage(MESSAGE_GET_SVG, request);
                message.sendToTarget();
            }
        }
    }

    private void handleRequest(final Integer position) {
        if (position == null) return;
        final String word = mRequestMap.get(position);
        if (word == null) return;

        // Blocking call on this background thread. Whatever it returns is passed unchanged to the
        // listener as the url argument.
        String svg = GetSVGPathHelper.getSVG(word);

        mResponseHandler.post(() -> {
            if(mRequestMap.get(position) != null && !mRequestMap.get(position).equals(word)) {
                return;
            }
            mRequestMap.remove(position);
            mHandlerListener.onSuccess(position, svg);
        });
    }

    public void setHandlerGetNumTransListener(HandlerSVGListener handlerGetNumTransListener) {
        this.mHandlerListener = handlerGetNumTransListener;
    }

    public void clearQueue() {
        mRequestHandler.removeMessages(MESSAGE_GET_SVG);
    }
}
