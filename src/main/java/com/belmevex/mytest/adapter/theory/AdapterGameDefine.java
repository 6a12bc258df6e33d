package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.content.Context;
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
public class AdapterGameDefine extends GameDefineAdapter<AnswerSelectListener, AdapterGameDefine.ViewHolder> {

    public boolean clickable = true;

    public AdapterGameDefine(Activity activity, List<ObjectGameDefine> items, AnswerSelectListener listener, int fontSizeOffset) {
        super(activity, items, listener, fontSizeOffset);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, "item_game_define"));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= items.size()) return;
        ObjectGameDefine item = items.get(position);
        setText(holder.tv_item, item.getFlag() == 0 ? item.getTextShowLeft() : item.getTextShowRight(), 16);
        holder.card_item.setSelected(item.isClicked());
        holder.card_item.setOnClickListener(new ItemClickListener(this, item, position, 7));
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
