/*
 * Click listener shared by the kanji and vocabulary theory screens: it scales the tapped view and
 * gives AnimationHelper a callback built for the item at position. Types 0 and 1 need a
 * TheoryKanjiActivity and build a KanjiPracticeAction with mode 1 at scale 0.98 or mode 0 at scale
 * 0.96. Any other type needs a TheoryVocabActivity and builds a TabSelectCallback with mode 0.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class FlashcardClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final int position;

    /**
     * The constructor takes position before type, unlike the field order. The activity's concrete
     * class must match type, or onClick throws ClassCastException.
     */
    public FlashcardClickListener(BaseActivity activity, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int defaultTab;
        switch (this.type) {
            case 0:
                defaultTab = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(
                        view, new KanjiPracticeAction( (TheoryKanjiActivity) this.activity, this.position, 1 ),
                        0.98f );
                break;
            case 1:
                defaultTab = TheoryKanjiActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(
                        view, new KanjiPracticeAction( (TheoryKanjiActivity) this.activity, this.position, 0 ),
                        0.96f );
                break;
            default:
                defaultTab = TheoryVocabActivity.DEFAULT_LEVEL;
                AnimationHelper.animateScale(
                        view,
                        new TabSelectCallback( (TheoryVocabActivity) this.activity, this.position, 0 ),
                        0.96f );
                break;
        }
    }
}
