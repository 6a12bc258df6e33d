package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.theory.game.ObjectGameDefine;

import java.util.List;

import app.ui.listeners.ItemClickListener;
import listener.AnswerSelectListener;

/**
 * Cards of the define game: flag 0 cards show the left text, flag 1 cards the definition. A tap
 * reports (flag, position, id) to listener while clickable (see ItemClickListener kind 7); a card
 * marked clicked shows as selected.
 */
public class AdapterGameDefine extends RecyclerView.Adapter<AdapterGameDefine.ViewHolder> {

    public final Activity activity;
    public List<ObjectGameDefine> items;
    public final AnswerSelectListener listener;
    public final int fontSizeOffset;
    public boolean clickable = true;

    public AdapterGameDefine(Activity activity, List<ObjectGameDefine> items, AnswerSelectListener listener, int fontSizeOffset) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.fontSizeOffset = fontSizeOffset;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(TheoryFlashcardVocabAdapter.id(parent.getContext(), "item_game_define", "layout"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= items.size()) return;
        ObjectGameDefine item = items.get(position);
        holder.tv_item.setText(item.getFlag() == 0 ? item.getTextShowLeft() : item.getTextShowRight());
        // The offset is added to the 16sp base unless the result is not positive.
        int size = 16 + fontSizeOffset;
        holder.tv_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : 16);
        holder.card_item.setSelected(item.isClicked());
        holder.card_item.setOnClickListener(new ItemClickListener(this, item, position, 7));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View card_item;
        public TextView tv_item;

        public ViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();
            card_item = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "card_item", "id"));
            if (card_item == null) card_item = itemView;
            tv_item = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "tv_item", "id"));
        }
    }
}
