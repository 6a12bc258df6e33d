/*
 * Carries one grammar result and, when run, hands it to the owning GrammarAnalystThread's
 * listener. The grammar is serialized with Gson only when includeJson is set; otherwise an empty
 * string is passed.
 */
package com.belmevex.mytest.utils.word;

import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

public final class GrammarResultRunnable implements Runnable {
    public final GrammarAnalystThread thread;
    public final Integer key;
    public final String expectedValue;
    public final int grammarType;
    public final boolean includeJson;
    public final GrammarJSONObject grammar;

    public GrammarResultRunnable(
            GrammarAnalystThread thread,
            Integer key,
            String expectedValue,
            int grammarType,
            boolean includeJson,
            GrammarJSONObject grammar
    ) {
        this.thread = thread;
        this.key = key;
        this.expectedValue = expectedValue;
        this.grammarType = grammarType;
        this.includeJson = includeJson;
        this.grammar = grammar;
    }

    @Override
    public final void run() {
        ConcurrentHashMap<Integer, String> pending = thread.pending;
        // Only deliver when no newer value replaced the one this result belongs to
        if (pending.get(key) == null || pending.get(key).equals(expectedValue)) {
            pending.remove(key);
            thread.listener.onResult(
                    key, grammarType,
                    includeJson ? new Gson().toJson(grammar) : ""
            );
        }
    }
}
