/*
 * Lists NamedIndex answers using QuestionAdapter's item_question row and its self-binding holder.
 * Binding mirrors QuestionAdapter, but clicks go to an ItemClickListener built from this adapter,
 * the position, the holder and 1. There is no constructor, so the caller sets all fields, and
 * clickEnabled starts false.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.ArrayList;

import app.ui.listeners.ItemClickListener;
import app.util.NamedIndex;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewlHolder> {
    public boolean clickEnabled;
    public QuestionClickListener listener;
    public int nightMode;
    /**
     * Must be assigned before the RecyclerView asks for the count; entries are cast to NamedIndex.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final QuestionAdapter.MyViewlHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuestionAdapter.MyViewlHolder(ResultUtils.inflateView(viewGroup, R.layout.item_question, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(QuestionAdapter.MyViewlHolder myViewlHolder, int position) {
        // Positions past the list's current size leave the holder untouched, including its click
        // listener.
        if (position < this.items.size()) {
            NamedIndex namedIndex = (NamedIndex) this.items.get(position);
            if (namedIndex.name != null && !namedIndex.name.isEmpty()) {
                myViewlHolder.txt_item_nghe_noi_phien_am.setText(namedIndex.name);
            } else {
                myViewlHolder.txt_item_nghe_noi_phien_am.setText("");
            }
            if (namedIndex.index < 0) {
                myViewlHolder.card_item_nghe_noi_phien_am.setBackground(this.nightMode == 0 ? myViewlHolder.bg_button_white_17_light : myViewlHolder.bg_button_white_17_night);
                myViewlHolder.itemView.setClickable(true);
            }
            myViewlHolder.itemView.setOnClickListener(new ItemClickListener(this, position, myViewlHolder, 1));
        }
    }
}
