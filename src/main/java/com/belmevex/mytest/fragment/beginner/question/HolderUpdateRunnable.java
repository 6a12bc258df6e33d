/*
 * Delayed reset of one answer row after feedback: action 0 returns a concatenate-fragment row to
 * its default light or night background and makes it clickable again, while any other action
 * leaves a ReadTranscribeAndChooseAlphabet choice unclickable with a neutral background and gray
 * text.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai.AdapterChoose;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionAdapter;

public final class HolderUpdateRunnable implements Runnable {
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final Object target;


    public HolderUpdateRunnable(Object target, RecyclerView.ViewHolder holder, int action) {
        this.action = action;

        this.target = target;
        this.holder = holder;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ReadTranscicbleConcatenateTranscicbleFragment fragment = (ReadTranscicbleConcatenateTranscicbleFragment) target;
                QuestionAdapter.MyViewlHolder holder1 = (QuestionAdapter.MyViewlHolder) holder;
                // A null holder is skipped here; the branch below has no such check, so it needs a
                // non-null holder.
                if (holder1 != null) {
                    holder1.card_item_nghe_noi_phien_am.setBackground(fragment.styleIndex == 0 ? fragment.bg_button_white_17_light : fragment.bg_button_white_17_night);
                    holder1.itemView.setClickable(true);
                }
                break;
            }
            default: {
                ReadTranscribeAndChooseAlphabet alphabet = (ReadTranscribeAndChooseAlphabet) target;
                AdapterChoose.MyViewHolder holder2 = (AdapterChoose.MyViewHolder) holder;
                // Runs 500 ms after a wrong pick in ReadTranscribeAndChooseAlphabet: the choice
                // stays unclickable and grayed, with bg_button_white_22_light when themeMode is 0
                // and bg_button_black otherwise.
                holder2.car_item_read_trans_choice_alpha.setClickable(false);
                holder2.car_item_read_trans_choice_alpha.setBackground(alphabet.themeMode == 0 ? alphabet.bg_button_white_22_light : alphabet.bg_button_black);
                holder2.txt_item_read_trans_choice_alpha.setTextColor(Color.GRAY);
                break;
            }
        }
    }


}
