package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;

import java.util.List;

import app.callback2.IndexChangeListener;

/**
 * The strip of kanji of the writing game (GameWriteActivity). The selected kanji is highlighted;
 * tapping another one selects it and tells the listener its position.
 */
public class KanjiAdapter extends RecyclerView.Adapter<KanjiAdapter.ViewHolder> {
    public final Activity activity;
    public List<TheoryKanjiObject> items;
    public final IndexChangeListener listener;
    public int selectedPosition = 0;

    public KanjiAdapter(Activity activity, List<TheoryKanjiObject> items, IndexChangeListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_write_kanji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TheoryKanjiObject kanji = items.get(position);
        holder.tvKanji.setText(kanji.getKanji());
        boolean selected = position == selectedPosition;
        holder.tvKanji.setTextColor(selected
                ? ContextCompat.getColor(activity, R.color.colorGreen_5)
                : ContextCompat.getColor(activity, R.color.blue_300));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos == selectedPosition) return;
            selectedPosition = pos;
            notifyDataSetChanged();
            if (listener != null) listener.onIndexChange(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvKanji;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvKanji = itemView.findViewById(R.id.tv_write_kanji);
        }
    }
}
