/*
 * Click listener that plays a press animation at scale 0.96 on the tapped view and then hands a
 * KindSelectCallback to run. It converts its own action code into that callback's kind code.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import java.util.ArrayList;

public final class KindPickClickListener implements View.OnClickListener {
    public final TheoryVocabActivity activity;
    public final ArrayList words;
    public final int action;

    public KindPickClickListener(final TheoryVocabActivity activity, final ArrayList words, final int n) {
        this.action = n;
        this.activity = activity;
        this.words = words;
    }

        @Override
        public final void onClick(final View view) {
            final TheoryVocabActivity activity = this.activity;
            final ArrayList words = this.words;
            // The action-to-kind mapping is not the identity: 0 stays 0, 1 becomes 2, 2 becomes 3,
            // and any other value becomes 1. So action 1 ends in game type 2, and an unknown
            // action ends in the test (game type 4).
            switch (this.action) {
                default: {
                    AnimationHelper.animateClick(view, new KindSelectCallback(activity, words, 1), 0.96f);
                    return;
                }
                case 2: {
                    AnimationHelper.animateClick(view, new KindSelectCallback(activity, words, 3), 0.96f);
                    return;
                }
                case 1: {
                    AnimationHelper.animateClick(view, new KindSelectCallback(activity, words, 2), 0.96f);
                    return;
                }
                case 0: {
                    AnimationHelper.animateClick(view, new KindSelectCallback(activity, words, 0), 0.96f);
                    return;
                }
            }
        }
}
