/*
 * Fills in and flips the back face of a vocabulary flashcard. On a click, it takes the dictionary
 * entry for the card's position in the adapter's list and writes the word, a bracketed phonetic
 * line and HTML-formatted meanings into the back views. Each text size is derived from the user's
 * text size preference. It then flips the holder's ViewFlipper. It shares the holder's bound flag
 * with CardFrontClickListener, so whichever listener runs first changes what the other does.
 */
package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.belmevex.mytest.utils.TextNumberHelpers;

import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.animation.FlipAnimationUtils;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.word.HanVietConverter;

public final class CardFlipBackListener implements View.OnClickListener {
    public final TheoryFlashcardVocabAdapter adapter;
    public final TheoryFlashcardVocabAdapter.ViewHolder holder;
    public final TheoryVocabObject vocab;
    public final int position;
    /**
     * Belongs to this listener instance only, so a fresh listener for the same holder starts over
     * at false.
     */
    private boolean backBound;

    public CardFlipBackListener(int position, TheoryFlashcardVocabAdapter.ViewHolder holder, TheoryFlashcardVocabAdapter adapter, TheoryVocabObject vocab) {
        this.adapter = adapter;
        this.holder = holder;
        this.vocab = vocab;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TheoryFlashcardVocabAdapter adapter = this.adapter;
        TheoryFlashcardVocabAdapter.ViewHolder holder = this.holder;
        // The back side is filled in only once per listener
        if (!backBound) {
            TheoryVocabObject vocab = this.vocab;
            // Without dictionary data, backBound stays false, so a later click tries again to fill the
            // back. The card still flips.
            if (vocab.getDataWord() != null) {
                backBound = true;
                // Setting the shared flag here also makes the type-0 branch of
                // CardFrontClickListener skip its front wiring on any later click.
                holder.bound = true;
                // The texts below come from the list entry at the stored position, not from the
                // vocab field tested above.
                TheoryVocabObject item = (TheoryVocabObject) adapter.items.get(position);
                WordJSONObject.Datum dataWord = item.getDataWord();

                String word = dataWord.getWord();
                Context context = adapter.context;
                PreferenceHelper preferenceHelper = adapter.preferenceHelper;
                if (word == null) {
                    holder.back_tv_word.setText("");
                    // A hidden view also has its text cleared.
                    holder.back_tv_word.setVisibility(View.GONE);
                } else {
                    holder.back_tv_word.setText(dataWord.getWord());
                    holder.back_tv_word.setVisibility(View.VISIBLE);
                    // Sizes are in sp. The word is base + 7, the phonetic is base and the
                    // means are base − 2, so a base of 16 gives 23, 16 and 14 before density
                    // scaling.
                    holder.back_tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(preferenceHelper.getTextSize() + 7.0F, context));
                }

                if (dataWord.getPhonetic() != null && !dataWord.getPhonetic().isEmpty()) {
                    // Each space in the phonetic becomes "; " before formatting, so "a b" is
                    // passed on as "a; b". The result is then wrapped in corner brackets.
                    String format = TheoryFlashcardVocabAdapter.ViewHolder.formatPhonetic(holder, dataWord.getPhonetic().replaceAll(" ", "; "), dataWord.getWord());

                    String phonetic = '「' + format + '」';
                    String vietnamese = HanVietConverter.convertToVietnamese(dataWord.getWord());

                    // The Han-Viet reading is added only when it is non-empty and the adapter's
                    // language is exactly "javi". For any other language the line stays the
                    // bracketed phonetic alone.
                    if (!vietnamese.equals("") && adapter.language.equals("javi")) {
                        phonetic = TextNumberHelpers.concat(phonetic, vietnamese);
                    }

                    holder.back_tv_phonetic.setText(phonetic);
                    holder.back_tv_phonetic.setVisibility(View.VISIBLE);
                    holder.back_tv_phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(preferenceHelper.getTextSize(), context));
                } else {
                    holder.back_tv_phonetic.setText("");
                    holder.back_tv_phonetic.setVisibility(View.GONE);
                }

                if (dataWord.getMeans() != null && !dataWord.getMeans().isEmpty()) {
                    String formattedMeans = adapter.formatMeans(dataWord.getMeans());

                    // The means are parsed as HTML, and the buffer type is SPANNABLE so the
                    // resulting spans stay editable on the view.
                    holder.back_tv_type.setText(Html.fromHtml(formattedMeans), TextView.BufferType.SPANNABLE);
                    holder.back_tv_type.setVisibility(View.VISIBLE);
                    holder.back_tv_type.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogHelper.scaleByDensity(preferenceHelper.getTextSize() - 2.0F, context));
                } else {
                    holder.back_tv_type.setText("");
                    holder.back_tv_type.setVisibility(View.GONE);
                }

                // showMeans receives the raw means even when the branch above found them null or
                // empty.
                TheoryFlashcardVocabAdapter.ViewHolder.showMeans(holder, dataWord.getMeans());
            }
        }
        // The flip runs on every click, whether or not the back was filled on this one.
        FlipAnimationUtils.flip(holder.view_flipper);
    }
}
