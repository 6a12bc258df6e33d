package com.applovin.impl;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.review.WordReviewFragment;

/**
 * Hands a word looked up off the main thread to the screen that asked for it, one case per
 * screen (the build put this class in this package; it is app code, not part of AppLovin).
 */
public final class J_2 implements Runnable {
    public final Object owner;
    public final int position;
    public final String word;
    public final WordJSONObject wordObject;
    public final int caseId;

    public J_2(Object owner, int position, String word, WordJSONObject wordObject, int caseId) {
        this.owner = owner;
        this.position = position;
        this.word = word;
        this.wordObject = wordObject;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 3: {
                // Practice: the question page at this position gets the answer word's entry.
                PracticeUpgradeActivity activity = (PracticeUpgradeActivity) owner;
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.setWordData(position, word, wordObject);
                }
                return;
            }
            case 5: {
                // Word review: the card at this position shows the entry.
                ((WordReviewFragment) owner).bindWordObject(position, word, wordObject);
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
