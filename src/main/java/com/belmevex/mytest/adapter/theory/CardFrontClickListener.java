/*
 * Handles clicks on a vocabulary flashcard and on its buttons, with the type code choosing the
 * behaviour. Type 0 wires both faces on the first click and flips the card; later clicks only
 * flip. Every other type runs a press animation with a WordClickTask. Types 1 to 3 keep their
 * number, and any other type, such as the 4 given to the front save button, becomes task type 0.
 */
package com.belmevex.mytest.adapter.theory;

import android.util.TypedValue;
import android.view.View;

import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.animation.FlipAnimationUtils;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class CardFrontClickListener implements View.OnClickListener {
    /**
     * 0 means a card-face click. 1, 2 and 3 pass through to WordClickTask unchanged, and any other
     * value maps to task type 0.
     */
    public final int type;
    public final TheoryFlashcardVocabAdapter adapter;
    public final TheoryVocabObject vocab;
    public final TheoryFlashcardVocabAdapter.ViewHolder holder;

    public CardFrontClickListener(int type, TheoryFlashcardVocabAdapter.ViewHolder holder, TheoryFlashcardVocabAdapter adapter, TheoryVocabObject vocab) {
        this.type = type;
        this.adapter = adapter;
        this.vocab = vocab;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                TheoryFlashcardVocabAdapter adapter = this.adapter;
                TheoryFlashcardVocabAdapter.ViewHolder holder = this.holder;
                TheoryVocabObject vocab = this.vocab;
                // The first click wires both faces: word text, speaker buttons and save buttons.
                // Later clicks only flip. CardFlipBackListener keeps its own flag for the back, so
                // it still fills the back after this has set holder.bound.
                if (!holder.bound) {
                    holder.bound = true;
                    holder.front_tv_word.setText(vocab.getWord());
                    // The front word is the base size + 9 sp, so a base of 16 gives 25 before
                    // density scaling.
                    holder.front_tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(adapter.preferenceHelper.getTextSize() + 9.0F, adapter.context));
                    // The speaker buttons get WordSpeakClickListener types 3 and 1, and that class
                    // acts the same for every type.
                    holder.front_btn_speaker.setOnClickListener(new WordSpeakClickListener(adapter, vocab, 3));
                    // The star or unstar icon reflects whether savedWords holds the word at the
                    // moment of this first click.
                    holder.front_btn_save.setImageDrawable(adapter.savedWords.contains(vocab.getWord()) ? holder.ic_star : holder.ic_unstar);
                    // The front save button uses type 4, which reaches the default branch. The
                    // back save button uses type 1.
                    holder.front_btn_save.setOnClickListener(new CardFrontClickListener(4, holder, adapter, vocab));
                    holder.back_btn_speaker.setOnClickListener(new WordSpeakClickListener(adapter, vocab, 1));
                    holder.back_btn_save.setImageDrawable(adapter.savedWords.contains(vocab.getWord()) ? holder.ic_star : holder.ic_unstar);
                    holder.back_btn_save.setOnClickListener(new CardFrontClickListener(1, holder, adapter, vocab));
                }
                FlipAnimationUtils.flip(holder.view_flipper);
                return;
            case 1:
                TheoryFlashcardVocabAdapter adapter_1 = this.adapter;
                TheoryVocabObject vocab_1 = this.vocab;
                TheoryFlashcardVocabAdapter.ViewHolder holder_1 = this.holder;
                // Press branches hand AnimationHelper.animatePress the view, a WordClickTask and a
                // scale factor of 0.96.
                AnimationHelper.animatePress(v, new WordClickTask(1, holder_1, adapter_1, vocab_1), 0.96f);
                return;
            case 2:
                TheoryFlashcardVocabAdapter adapter_2 = this.adapter;
                TheoryVocabObject vocab_2 = this.vocab;
                TheoryFlashcardVocabAdapter.ViewHolder holder_2 = this.holder;
                AnimationHelper.animatePress(v, new WordClickTask(2, holder_2, adapter_2, vocab_2), 0.96f);
                return;
            case 3:
                TheoryFlashcardVocabAdapter adapter_3 = this.adapter;
                TheoryVocabObject vocab_3 = this.vocab;
                TheoryFlashcardVocabAdapter.ViewHolder holder_3 = this.holder;
                AnimationHelper.animatePress(v, new WordClickTask(3, holder_3, adapter_3, vocab_3), 0.96f);
                return;
            // Covers type 4 and every other value outside 0 to 3.
            default:
                TheoryFlashcardVocabAdapter adapter_4 = this.adapter;
                TheoryVocabObject vocab_4 = this.vocab;
                TheoryFlashcardVocabAdapter.ViewHolder holder_4 = this.holder;
                AnimationHelper.animatePress(v, new WordClickTask(0, holder_4, adapter_4, vocab_4), 0.96f);
                return;
        }
    }

    /**
     * A shorter constructor that fixes the type at 0, for the card-face click.
     */
    public CardFrontClickListener(TheoryFlashcardVocabAdapter adapter, TheoryFlashcardVocabAdapter.ViewHolder holder, TheoryVocabObject vocab) {
        this.type = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.vocab = vocab;
    }
}
