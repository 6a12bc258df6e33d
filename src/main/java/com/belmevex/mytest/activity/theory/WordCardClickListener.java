/*
 * Click handler for the word-card screen, where kind picks the action and target is cast to
 * WordCardActivity, or to WordCardStackListener in the default branch. Kind 1 closes the screen,
 * kind 2 opens the dictionary for the top card, kind 0 toggles shuffling, and other kinds, such as
 * the 3 set on the refresh button, rebuild the cards.
 */
package com.belmevex.mytest.activity.theory;

import android.content.Intent;
import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.other.WordsCardAdapter;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.Collections;
import java.util.List;

public final class WordCardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public WordCardClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 1 -> {
                ((WordCardActivity) target).finish();
            }
            case 2 -> {
                final WordCardActivity activity = (WordCardActivity) target;
                // learnedCount is the top card's index; once it has run past the list nothing
                // opens. The word is written to word_search_dict_activity.json before DictActivity
                // starts with TAB_SELECTED 0 and IS_SHOW_HEAD false.
                WordReviewObject wordReview = (activity.learnedCount < activity.adapter.items.size())
                        ? (WordReviewObject) activity.adapter.items.get(activity.learnedCount) : null;
                if (wordReview != null) {
                    Intent intent = new Intent(activity.hostActivity, DictActivity.class);
                    DialogHelper.saveFile(activity, wordReview.getWord(), "word_search_dict_activity.json");
                    intent.putExtra("TAB_SELECTED", 0);
                    intent.putExtra("IS_SHOW_HEAD", false);
                    activity.startActivity(intent);
                }
            }
            default -> {
                WordCardActivity activity = ((WordCardStackListener) target).activity;
                activity.setupCards();
            }
            case 0 -> {
                final WordCardActivity activity = (WordCardActivity) target;
                // The button alternates: when isRefreshing is false the remaining cards are
                // shuffled and the icon changes, when true only the order icon is restored, and
                // the flag flips either way.
                if (!activity.isRefreshing) {
                    activity.btnShuffleExchange.setImageResource(R.drawable.btn_shuffle_exchange);
                    WordsCardAdapter adapter = activity.adapter;
                    int start = activity.learnedCount;
                    // shuffle the cards from the current one on and drop those already passed
                    if (start >= 0) {
                        List items = adapter.items;
                        // With 10 cards and learnedCount 4, indices 4 to 9 are shuffled in place,
                        // then the adapter keeps only that six-card view of the list and the top
                        // card becomes index 0.
                        Collections.shuffle(items.subList(start, items.size()));
                        adapter.items = adapter.items.subList(start, adapter.items.size());
                        activity.learnedCount = 0;
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.btnShuffleExchange.setImageResource(R.drawable.btn_order);
                }
                activity.isRefreshing = !activity.isRefreshing;
            }
        }
    }
}
