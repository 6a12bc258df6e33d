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

import app.callback2.SelectListener;

/**
 * The define game's list of matched pairs: each row shows the left text and its definition; a tap
 * hands the left text to listener (KanjiBindTask default case).
 */
public class AdapterGameDefine2 extends RecyclerView.Adapter<AdapterGameDefine2.ViewHolder> {

    public final Activity activity;
    public List<ObjectGameDefine> items;
    public final SelectListener listener;
    public final int fontSizeOffset;

    public AdapterGameDefine2(Activity activity, List<ObjectGameDefine> items, SelectListener listener, int fontSizeOffset) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.fontSizeOffset = fontSizeOffset;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(TheoryFlashcardVocabAdapter.id(parent.getContext(), "item_game_define2", "layout"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position >= items.size()) return;
        final ObjectGameDefine item = items.get(position);
        int size = 16 + fontSizeOffset;
        if (holder.tv_item != null) {
            holder.tv_item.setText(item.getTextShowLeft());
            holder.tv_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : 16);
        }
        if (holder.tv_mean != null) {
            holder.tv_mean.setText(item.getTextShowRight());
            holder.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 2 ? size - 2 : 14);
        }
        holder.itemView.setOnClickListener(v -> new KanjiBindTask(1, this, item).execute());
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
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
