/*
 * Background looper thread that holds pending grammar results per key, using a grammar table
 * chosen by language. cacheResult records a value in pending and, once handler exists, posts
 * message 123 carrying the key. GrammarResultRunnable later delivers a result to listener only if
 * pending still holds the value it expects, so newer values win.
 */
package com.belmevex.mytest.utils.word;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class GrammarAnalystThread extends HandlerThread {
    public static final OkHttpClient client = new OkHttpClient();
    public final Handler mainHandler;
    public final String tableName;
    public CallbackHandler handler;
    public GrammarResultListener listener;
    /**
     * Values are stored as grammarType + "()" + value; for example, type 2 and "abc" give
     * "2()abc".
     */
    public final ConcurrentHashMap<Integer, String> pending = new ConcurrentHashMap<>();

    public GrammarAnalystThread(Handler handler, String language) {
        super("HandlerThreadAnalystGrammar");
        mainHandler = handler;
        // Any code not listed falls back to grammar_en, and "in" maps to grammar_id.
        switch (language) {
            case "vi": tableName = "grammar_vi"; break;
            case "my": tableName = "grammar_my"; break;
            case "zh-CN": tableName = "grammar_zh_cn"; break;
            case "ko": tableName = "grammar_ko"; break;
            case "es": tableName = "grammar_es"; break;
            case "de": tableName = "grammar_de"; break;
            case "ru": tableName = "grammar_ru"; break;
            case "pt": tableName = "grammar_pt"; break;
            case "fr": tableName = "grammar_fr"; break;
            case "in": tableName = "grammar_id"; break;
            case "zh-TW": tableName = "grammar_zh_tw"; break;
            default: tableName = "grammar_en"; break;
        }
    }

    public final void cacheResult(String value, int key, Integer grammarType) {
        if (value == null || value.isEmpty()) {
            pending.remove(Integer.valueOf(key));
            return;
        }
        pending.put(key, grammarType + "()" + value);
        // handler is null until onLooperPrepared runs, so a value cached before then is stored but
        // no message is posted.
        if (handler != null) {
            handler.obtainMessage(123, Integer.valueOf(key)).sendToTarget();
        }
    }

    @Override
    public final void onLooperPrepared() {
        handler = new CallbackHandler(new WordMessageCallback(this, 1));
    }

    public interface GrammarResultListener {
        void onResult(int id, int grammarType, String gson);
    }
}
