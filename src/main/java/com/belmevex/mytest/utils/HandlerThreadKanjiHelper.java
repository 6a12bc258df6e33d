/*
 * Looks up one character in a raw resource of semicolon-separated lines on its own looper thread,
 * then hands the image and content fields to a listener on the response handler's thread. Callers
 * queue a position with its text. The map keeps the latest text for each position, and the message
 * carries only the position, so the worker reads whatever text is current when it runs. Before the
 * listener is called, the response side drops the result if that position was queued again with
 * different text. Start the thread first: until onLooperPrepared runs, queue calls only update the
 * map and send no message.
 */
package com.belmevex.mytest.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.word.CallbackHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HandlerThreadKanjiHelper extends HandlerThread {

    private static final String TAG = "HandlerThreadKanjiHelper";

    private static final int MESSAGE_KANJI = 113;

    /**
     * Written by the caller, the worker and the response thread, which is why it is a concurrent
     * map.
     */
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private Handler mRequestHandler;
    private final Handler mResponseHandler;

    private int intCount;
    private final Context context;

    /**
     * Set by the worker, then copied into final locals before posting, so the posted callback
     * never reads these fields.
     */
    private String image_kanji;

    private String content_kanji;

    private HandlerKanjiListener mHanderListener;

    public interface HandlerKanjiListener {
        void onSuccess(String image_kanji, String contend_kanji, int position);
    }

    public void setHandlerCheckSeenListener(HandlerKanjiListener listener) {
        this.mHanderListener = listener;
    }

    public HandlerThreadKanjiHelper(Handler mResponseHandler, Context context) {
        super(TAG);
        this.mResponseHandler = mResponseHandler;
        this.context = context;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onLooperPrepared() {
        // Built on this thread's looper, so handleRequest runs off the caller's thread, one
        // request at a time.
        mRequestHandler = new CallbackHandler((Message msg) -> {
            if (msg.what == MESSAGE_KANJI) {
                @SuppressWarnings("unchecked") Integer requestData = (Integer) msg.obj;
                handleRequest(requestData);
            }
        });
    }

    /**
     * Null text removes the entry, so a message already queued for that position finds nothing and
     * returns early. Non-null text replaces any earlier text for that position.
     */
    public void queueGetWord(Integer position, String text) {
        if (text == null) {
            mRequestMap.remove(position);
        } else {
            mRequestMap.put(position, text);
            if (mRequestHandler != null) {
                mRequestHandler.obtainMessage(MESSAGE_KANJI, position).sendToTarget();
            }
        }
    }

    private void handleRequest(final Integer position) {
        if (position == null) {
            return;
        }
        final String text = mRequestMap.get(position);
        if (text == null) {
            return;
        }

        // The resource is opened twice: the first reader counts lines to size the array, and the
        // second fills it.
        final InputStream inputRaw = context.getResources().openRawResource(R.raw.ikanji);
        final BufferedReader bufferCount = new BufferedReader(new InputStreamReader(inputRaw));
        final InputStream inputRaw2 = context.getResources().openRawResource(R.raw.ikanji);
        final BufferedReader bufferContent = new BufferedReader(new InputStreamReader(inputRaw2));
        // line counter
        intCount = 0;
        try {
            while ((bufferCount.readLine()) != null) intCount++;
        } catch (Exception e) {
            Log.e("Buffer counter", "" + e.getMessage());
        }

        // read file
        String[] strArrayLoad = new String[intCount];
        try {
            for (int i = 0; i < intCount; i++) strArrayLoad[i] = bufferContent.readLine();
        } catch (Exception e) {
            Log.e("Buffer loader", "" + e.getMessage());
            // A failed read leaves the array null, so matching is skipped and the listener
            // receives nulls.
            strArrayLoad = null;
        }
        try {
            bufferCount.close();
        } catch (Exception e) {
            Log.e("Buffer counter", "" + e.getMessage());
        }
        try {
            bufferContent.close();
        } catch (Exception e) {
            Log.e("Buffer loader", "" + e.getMessage());
        }

        // Cleared so that a request with no match reports nulls rather than the previous request's
        // values.
        this.image_kanji = null;
        this.content_kanji = null;

        if (strArrayLoad != null) {
            // Pattern.quote makes the text literal, so any line containing it matches. Only lines
            // whose first character equals the text are used, so only single-character text yields
            // a result. Later matches overwrite earlier ones.
            Pattern pattenKanji = Pattern.compile(".*" + Pattern.quote(text) + ".*", Pattern.CASE_INSENSITIVE);
            for (String s : strArrayLoad) {
                Matcher match = pattenKanji.matcher(s);
                if (match.matches()) {
                    String kanjiWord = Character.toString(s.charAt(0));
                    // Everything after the last ';'. For "水;Water;x;meaning" with text "水",
                    // content is "meaning" and image is "water".
                    String contend = s.substring(s.lastIndexOf(";") + 1);
                    if (text.equals(kanjiWord)) {
                        // line layout: kanji;image;...;content
                        String temp = s.substring(s.indexOf(";") + 1);
                        this.image_kanji = temp.substring(0, temp.indexOf(";")).toLowerCase();
                        this.content_kanji = contend;
                    }
                }
            }
        }

        final String resultImage = this.image_kanji;
        final String resultContent = this.content_kanji;
        mResponseHandler.post(() -> {
            // If the entry was removed instead of replaced, the result is still delivered.
            if (mRequestMap.get(position) != null && !mRequestMap.get(position).equals(text)) {
                return;
            }
            mRequestMap.remove(position);
            mHanderListener.onSuccess(resultImage, resultContent, position);
        });
    }

    /**
     * Drops messages that have not been handled yet. Map entries stay in place.
     */
    public void clearQueue() {
        mRequestHandler.removeMessages(MESSAGE_KANJI);
    }
}
