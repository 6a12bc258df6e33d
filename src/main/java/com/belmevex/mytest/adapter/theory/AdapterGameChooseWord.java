package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord;

import java.util.List;

import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.ui.listeners.ItemClickListener;

/**
 * Choices of the choose-word game. A tap hands the choice's main text to callback and, unless
 * sliding is off, its position to mainClickListener (MultiCallback kind 7). Once answered, the
 * answer row and the tapped row show as selected.
 */
public class AdapterGameChooseWord extends RecyclerView.Adapter<AdapterGameChooseWord.ViewHolder> {

    public final Context context;
    public List items;
    public final IndexChangeListener mainClickListener;
    public SelectListener callback;
    public final int answerId;
    public boolean answered = false;
    public boolean isDisableNextSlide = false;

    public AdapterGameChooseWord(Context context, List items, IndexChangeListener mainClickListener, SelectListener callback, int answerId) {
        this.context = context;
        this.items = items;
        this.mainClickListener = mainClickListener;
        this.callback = callback;
        this.answerId = answerId;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(TheoryFlashcardVocabAdapter.id(parent.getContext(), "item_game_choose_word", "layout"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= items.size()) return;
        ObjectGameChooseWord item = (ObjectGameChooseWord) items.get(position);
        if (holder.tv_item != null) holder.tv_item.setText(item.getTextMain());
        holder.itemView.setSelected(answered && (item.getMyID() == answerId || item.isClicked()));
        // After an answer the rows take no more taps.
        if (answered) holder.itemView.setOnClickListener(null);
        else holder.itemView.setOnClickListener(new ItemClickListener(this, item, position, 6));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(TheoryFlashcardVocabAdapter.id(itemView.getContext(), "tv_item", "id"));
        }
    }
}
