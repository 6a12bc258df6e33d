/*
 * Restores two rows of the concatenate fragment after a delay: each given row that is not null
 * gets its default light or night background, with styleIndex 0 selecting light, and becomes
 * clickable, and then both adapters accept clicks again.
 */
package com.belmevex.mytest.fragment.beginner.question;

import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionAdapter;

public final class ResetHoldersRunnable implements Runnable {
    public final ReadTranscicbleConcatenateTranscicbleFragment fragment;
    public final QuestionAdapter.MyViewlHolder firstHolder;
    public final QuestionAdapter.MyViewlHolder secondHolder;


    public ResetHoldersRunnable(ReadTranscicbleConcatenateTranscicbleFragment fragment, QuestionAdapter.MyViewlHolder firstHolder, QuestionAdapter.MyViewlHolder secondHolder) {
        this.fragment = fragment;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
    }


    @Override
    public final void run() {
        if (firstHolder != null) {
            firstHolder.card_item_nghe_noi_phien_am.setBackground(fragment.styleIndex == 0 ? fragment.bg_button_white_17_light : fragment.bg_button_white_17_night);
            firstHolder.itemView.setClickable(true);
        }
        if (secondHolder != null) {
            secondHolder.card_item_nghe_noi_phien_am.setBackground(fragment.styleIndex == 0 ? fragment.bg_button_white_17_light : fragment.bg_button_white_17_night);
            secondHolder.itemView.setClickable(true);
        }
        // Adapter clicks are turned back on even when both holders are null, so the fragment's
        // input does not stay blocked.
        fragment.textAdapter.clickEnabled = true;
        fragment.romajiAdapter.clickEnabled = true;
    }


}
