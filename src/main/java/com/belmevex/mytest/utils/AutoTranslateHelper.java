/*
 * Translates one query from English into a target language on a background thread, caches
 * successful translations and passes the result to a callback. Each constructor stores the
 * language, query, one of four callback types with its matching adapter view holder, a cache
 * database and the network state. doInBackground translates only when a network was available at
 * construction. onPostExecute then hands the result to every callback that is set.
 */
package com.belmevex.mytest.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.belmevex.mytest.adapter.MeanAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.adapter.theory.TheoryGrammarAdapter;
import com.belmevex.mytest.database.CacheTheoryDB;
import com.belmevex.mytest.listener.AutoTranslateCallback;
import com.belmevex.mytest.listener.AutoTranslateCallback2;
import com.belmevex.mytest.listener.AutoTranslateCallback3;
import com.belmevex.mytest.listener.AutoTranslateCallback4;
import com.belmevex.mytest.utils.word.GetGoogleTranslateHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

public class AutoTranslateHelper extends AsyncTask<String, Void, String> {

    private final String language;
    private final String query;
    private CacheTheoryDB cacheTheoryDB;

    /**
     * Each constructor sets exactly one callback and its paired holder; the other three stay null.
     */
    private AutoTranslateCallback autoTranslateCallback;
    private AutoTranslateCallback2 autoTranslateCallback2;
    private AutoTranslateCallback3 autoTranslateCallback3;
    private AutoTranslateCallback4 autoTranslateCallback4;

    private final boolean isInternet;

    private TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder viewHolder;
    private TheoryFlashcardGrammarAdapter.ViewHolder viewHolder2;
    private MeanAdapter.ViewHolder viewHolder3;
    private TheoryFlashcardKanjiAdapter.ViewHolder viewHolder4;

    public AutoTranslateHelper(String language, String query, AutoTranslateCallback autoTranslateCallback, Context context, TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder holder) {

        this.language = language;
        this.query = query;
        this.autoTranslateCallback = autoTranslateCallback;

        // On a fresh instance this field is always null here, so every helper opens its own
        // CacheTheoryDB.
        if (cacheTheoryDB == null)
            cacheTheoryDB = new CacheTheoryDB(context);

        // Connectivity is sampled when the task is built, not when it runs, so a network lost in
        // between still triggers the translate call.
        isInternet = NetworkUtils.isNetworkAvailable(context);
        this.viewHolder = holder;
    }

    public AutoTranslateHelper(String language, String query, AutoTranslateCallback2 autoTranslateCallback2, Context context, TheoryFlashcardGrammarAdapter.ViewHolder holder) {

        this.language = language;
        this.query = query;
        this.autoTranslateCallback2 = autoTranslateCallback2;

        if (cacheTheoryDB == null)
            cacheTheoryDB = new CacheTheoryDB(context);

        isInternet = NetworkUtils.isNetworkAvailable(context);
        this.viewHolder2 = holder;
    }

    public AutoTranslateHelper(String language, String query, AutoTranslateCallback3 autoTranslateCallback3, Context context, MeanAdapter.ViewHolder holder) {

        this.language = language;
        this.query = query;
        this.autoTranslateCallback3 = autoTranslateCallback3;

        if (cacheTheoryDB == null)
            cacheTheoryDB = new CacheTheoryDB(context);

        isInternet = NetworkUtils.isNetworkAvailable(context);
        this.viewHolder3 = holder;
    }

    public AutoTranslateHelper(String language, String query, AutoTranslateCallback4 autoTranslateCallback4, Context context, TheoryFlashcardKanjiAdapter.ViewHolder holder) {

        this.language = language;
        this.query = query;
        this.autoTranslateCallback4 = autoTranslateCallback4;

        if (cacheTheoryDB == null)
            cacheTheoryDB = new CacheTheoryDB(context);

        isInternet = NetworkUtils.isNetworkAvailable(context);
        this.viewHolder4 = holder;
    }

    @Override
    protected String doInBackground(String... getText) {
        // The string "null" is the failure sentinel, distinct from Java null; offline runs return
        // it unchanged and it still reaches the callbacks.
        String result = "null";
        if (isInternet) {

            result = GetGoogleTranslateHelper.getTranslateWord("en", language, query);
            // Only real translations are cached; double quotes are stripped from the cache key but
            // not from the query sent for translation.
            if (!result.equals("null"))
                cacheTheoryDB.insertIntoTheDatabase(language, query.replaceAll("\"", ""), result);

        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // This guard stops only a Java null; the "null" sentinel string passes through, so
        // callbacks must check for it themselves.
        if (result == null)
            return;
        if (autoTranslateCallback != null) {
            autoTranslateCallback.execute(result, viewHolder);
        }

        if (autoTranslateCallback2 != null) {
            autoTranslateCallback2.execute(result, viewHolder2);
        }

        if (autoTranslateCallback3 != null) {
            autoTranslateCallback3.execute(result, viewHolder3);
        }

        if (autoTranslateCallback4 != null) {
            autoTranslateCallback4.execute(result, viewHolder4);
        }

    }

}
