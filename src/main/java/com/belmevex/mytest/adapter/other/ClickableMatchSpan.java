/*
 * Makes a stretch of text clickable so that tapping it passes the stored word to the owning
 * adapter's speaker callback. A tap does nothing when that callback or the word is null.
 */
package com.belmevex.mytest.adapter.other;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

// Custom ClickableSpan class for each match
class ClickableMatchSpan extends ClickableSpan {
    public final String word;
    public final WordSearchAdapter.MatchesViewHolder holder;

    public ClickableMatchSpan(WordSearchAdapter.MatchesViewHolder holder, String word) {
        this.holder = holder;
        this.word = word;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (holder.adapter.speakerCallback != null && word != null)
            holder.adapter.speakerCallback.onSelect(word);
    }
}
