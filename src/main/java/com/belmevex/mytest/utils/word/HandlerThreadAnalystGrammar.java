/*
 * Runs grammar analysis on its own background looper and sends merged results to a handler the
 * caller supplies. queueAnalystGrammar stores a "level()text" key for a list position in the
 * shared concurrent map and posts a message. On the background thread, handleRequest reads that
 * key, splits long text into chunks, sends each chunk to the grammar service through getAnalyst
 * and merges the grammar lists that come back. The merged JSON is then posted to the response
 * handler. There it is dropped if the position has since been queued again with a different key;
 * otherwise the listener is called.
 */
package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HandlerThreadAnalystGrammar extends HandlerThread {

    private static final String TAG = "HandlerThreadAnalystGrammar";
    private static final String REQUEST_ANALYST_GRAMMAR = "https://dict.example/api/gramanalys";
    /**
     * Dictionary name sent as the "dict" form field. The constructor fixes it for the life of the
     * instance.
     */
    private final String language_grammar;
    private static final int MESSAGE_ANALYST_GRAMMAR = 123;
    private final ConcurrentMap<Integer, String> mRequestMap = new ConcurrentHashMap<>();
    private final Handler mResponseHandler;
    private Handler mRequestHandler;
    private HandlerAnalystGrammarListener mHanderListener;

    public interface HandlerAnalystGrammarListener {
        void onSuccess(int position, int level, String json);
    }

    public HandlerThreadAnalystGrammar(Handler responseHandler, String language) {
        super(TAG);
        mResponseHandler = responseHandler;
        // Unrecognised codes fall back to English: "zh-TW" gives "grammar_zh_tw", while "ja" or
        // "de" give "grammar_en".
        switch (language) {
            case "vi":
                language_grammar = "grammar_vi";
                break;
            case "es":
                language_grammar = "grammar_es";
                break;
            case "zh-TW":
                language_grammar = "grammar_zh_tw";
                break;
            case "zh-CN":
                language_grammar = "grammar_zh_cn";
                break;
            case "fr":
                language_grammar = "grammar_fr";
                break;
            case "ru":
                language_grammar = "grammar_ru";
                break;
            default:
                language_grammar = "grammar_en";
                break;
        }
    }

    @Override
    protected void onLooperPrepared() {
        // Each message carrying this class's what code goes to handleRequest, with the position as
        // its object. Other what codes are ignored.
        mRequestHandler = new CallbackHandler(msg -> {
            if (msg.what == MESSAGE_ANALYST_GRAMMAR) {
                Integer request = (Integer) msg.obj;
                handleRequest(request);
            }
        });
    }

    public void queueAnalystGrammar(int position, Integer level, String word) {
        if (word == null || word.isEmpty()) {
            mRequestMap.remove(position);
        } else {
            // Level and text share one string: level 3 and "私は" give "3()私は". A later call for the
            // same position overwrites it, which is how the response step spots stale results.
            mRequestMap.put(position, level + "()" + word);
            // Until onLooperPrepared has run there is no request handler. The entry is stored, but
            // nothing processes it until the position is queued again.
            if (mRequestHandler != null) {
                Message message = mRequestHandler.obtainMessage(MESSAGE_ANALYST_GRAMMAR, position);
                message.sendToTarget();
            }
        }
    }

    /**
     * One client shared by all instances. Its calls here block the looper thread until the reply
     * arrives.
     */
    private final static OkHttpClient client = new OkHttpClient();

    private void handleRequest(final Integer position) {
        if (position == null) return;
        final String key = mRequestMap.get(position);

        int level = 0;
        String word = "";
        if (key != null && key.contains("()")) {
            // A limit of 2 splits only at the first "()", so any "()" inside the text stays in
            // parts[1].
            String[] parts = key.split("\\(\\)", 2);
            try {
                // An unparsable level leaves 0. The check below then returns without calling the
                // listener and leaves the map entry in place.
                level = Integer.parseInt(parts[0].trim());
            } catch (NumberFormatException e) {}
            word = parts[1].trim();
        } else return;

        if (level == 0 || word.isEmpty()) return;

        final int finalLevel = level;
        List<String> listSentences = new ArrayList<>();
        boolean hasValidGrammars = false;
        int maxSentenceLength = 100;
        int length = word.length();
        int start = 0;
        // split long text into chunks ending at a Japanese full stop
        while (start + maxSentenceLength < length) {
            // The search starts 100 characters past start, so each chunk except the last ends just
            // after a "。". If no "。" follows, the rest becomes one chunk. For 250 characters with
            // "。" at 120 and 230, the chunks are 0–121, 121–231 and 231–250.
            int end = word.indexOf("。", start + maxSentenceLength);
            if (end == -1) {
                break;
            }
            end += 1;
            listSentences.add(word.substring(start, end));
            start = end;
        }
        if (start < length) {
            listSentences.add(word.substring(start));
        }

        List grammarList = new ArrayList<>();
        for (String sentence  : listSentences) {
            String grammar = getAnalyst(sentence, language_grammar);
            // getAnalyst gives null or "" for a missing body, a failed call or a reply without a
            // grammar list, so those chunks add nothing.
            if (grammar == null || grammar.isEmpty()) continue;
            GrammarJSONObject grammarJSONObject = new Gson().fromJson(grammar, GrammarJSONObject.class);
            // Grammars from every chunk are appended in chunk order into one list. The flag
            // records that at least one chunk succeeded.
            grammarList.addAll(grammarJSONObject.getGrammars());
            hasValidGrammars = true;
        }

        GrammarJSONObject grammarJSONObject = new GrammarJSONObject();
        grammarJSONObject.setGrammars(grammarList);

        boolean finalHasValidGrammars = hasValidGrammars;
        // Runs on the response handler's thread. If the position now holds a different key the
        // result is stale and is discarded; a missing entry does not block delivery. The listener
        // must be set before this runs.
        mResponseHandler.post(() -> {
            if(mRequestMap.get(position) != null && !mRequestMap.get(position).equals(key)) {
                return;
            }
            mRequestMap.remove(position);
            // When no chunk produced grammars, the listener receives an empty string instead of
            // JSON.
            mHanderListener.onSuccess(position, finalLevel, finalHasValidGrammars ? new Gson().toJson(grammarJSONObject) : "");
        });
    }

    public void setHandlerCheckSeenListener(HandlerAnalystGrammarListener handlerCheckSeenListener) {
        this.mHanderListener = handlerCheckSeenListener;
    }

    public void clearQueue() {
        mRequestHandler.removeMessages(MESSAGE_ANALYST_GRAMMAR);
    }

    private String getAnalyst(String text, String dict) {

        FormBody formBody = new FormBody.Builder()
                .add("dict", dict)
                .add("text", text)
                .build();

        Request request = new Request.Builder()
                .url(REQUEST_ANALYST_GRAMMAR)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Accept", "application/json")
                .post(formBody)
                .build();
        try {
            // Synchronous call. An IOException ends in the empty string returned below.
            Response response = client.newCall(request).execute();
            if(response.body() == null) return null;
            String json = response.body().string();
            GrammarJSONObject grammarJSON = null;
            try {
                grammarJSON = new Gson().fromJson(json, GrammarJSONObject.class);
            } catch (JsonSyntaxException ignored) {}

            // The reply is returned as-is only when it parses and carries a grammar list.
            // Malformed JSON and a null list both become "".
            if (grammarJSON == null || grammarJSON.getGrammars() == null) return "";
            return json;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
