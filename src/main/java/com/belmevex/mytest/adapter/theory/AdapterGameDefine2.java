package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.theory.game.ObjectGameDefine;

import java.util.List;

import app.callback2.SelectListener;

/**
 * The define game's list of matched pairs: each row shows the left text and its definition; a tap
 * hands the left text to listener (KanjiBindTask default case).
 */
public class AdapterGameDefine2 extends GameDefineAdapter<SelectListener, AdapterGameDefine2.ViewHolder> {

    public AdapterGameDefine2(Activity activity, List<ObjectGameDefine> items, SelectListener listener, int fontSizeOffset) {
        super(activity, items, listener, fontSizeOffset);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, "item_game_define2"));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= items.size()) return;
        final ObjectGameDefine item = items.get(position);
        if (holder.tv_item != null) setText(holder.tv_item, item.getTextShowLeft(), 16);
        if (holder.tv_mean != null) setText(holder.tv_mean, item.getTextShowRight(), 14);
        holder.itemView.setOnClickListener(v -> new KanjiBindTask(1, this, item).execute());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_item;
        public TextView tv_mean;

        public ViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();
            tv_item = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "tv_item", "id"));
            tv_mean = itemView.findViewById(TheoryFlashcardVocabAdapter.id(c, "tv_mean", "id"));
        }
    }
}
