/*
 * Loads the card data for WordCardActivity in two stages. Mode 0 runs on a background thread: for
 * each saved word in order, it takes cached JSON from WordJsonDao. When that yields nothing and
 * downloaded data exists, it searches TheoryDatabase instead, then appends the result to
 * reviewObjects and cardItems. Mode 0 then posts a mode-1 loader to the main looper. That loader
 * copies reviewObjects into allCards, records cardTotal and calls setupCards.
 */
package com.belmevex.mytest.activity.theory;

import android.os.Handler;
import android.os.Looper;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.HeaderWordReview;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WordCardLoader implements Runnable {
    public final int mode;
    public final WordCardActivity activity;

    public WordCardLoader(WordCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Loads the word data of every saved word, then continues on the main thread
                HeaderWordReview headerWordReview;
                // pos follows myVocab order. reviewCallback and onWordObjectLoaded use the same
                // number to find a card.
                int pos = 0;
                for (String w : activity.myVocab) {
                    headerWordReview = new HeaderWordReview(pos, w);
                    String data = null;
                    if (WordJsonDao.hasWord(w, activity.appHelper.getLocaleCode())) {
                        data = WordJsonDao.loadDataJson(w, activity.appHelper.getLocaleCode());
                    }
                    WordJSONObject wordJSONObject = null;
                    try {
                        // Gson returns null for null data, so a word with no cached entry reaches
                        // the database fallback just like one whose JSON fails to parse.
                        wordJSONObject = new Gson().fromJson(data, WordJSONObject.class);
                    } catch (JsonSyntaxException j) {
                        wordJSONObject = null;
                    }

                    if (wordJSONObject == null && DialogHelper.hasDownloadedData(activity.hostActivity)) {
                        // The database is created on first need and kept on the activity for the
                        // remaining words.
                        if (activity.wordDatabase == null) {
                            activity.wordDatabase = new TheoryDatabase(activity.hostActivity, DialogHelper.getDataZipUrl(activity));
                        }
                        wordJSONObject = activity.wordDatabase.searchWordObject(w);
                    }

                    // Two separate objects with the same content are created, one per list, which
                    // is why onWordObjectLoaded updates both lists.
                    activity.reviewObjects.add(new WordReviewObject(pos, w, wordJSONObject));
                    headerWordReview.addSubItem(new WordReviewObject(pos, w, wordJSONObject));
                    activity.cardItems.add(headerWordReview);
                    pos++;
                }
                // setupCards touches views, so it must run on the main thread. The handler on the
                // main looper moves it there.
                new Handler(Looper.getMainLooper()).post(new WordCardLoader(activity, 1));
                break;
            }
            // Any mode other than 0 takes this path.
            default: {
                activity.allCards.addAll(activity.reviewObjects);
                activity.cardTotal = activity.allCards.size();
                activity.setupCards();
            }
        }
    }
}
