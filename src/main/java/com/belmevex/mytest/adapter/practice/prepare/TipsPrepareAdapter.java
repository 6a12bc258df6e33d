package com.belmevex.mytest.adapter.practice.prepare;

import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Cards of the tips deck shown before a practice (TipsPrepareActivity): one tip text per card.
 * The activity swipes through them; a tip swiped away to review again is appended to items.
 */
public class TipsPrepareAdapter extends RecyclerView.Adapter<TipsPrepareAdapter.ViewHolder> {
    public ArrayList items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        CardView card = new CardView(parent.getContext());
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        card.setRadius(16 * density);
        card.setCardElevation(4 * density);
        TextView text = new TextView(parent.getContext());
        int padding = (int) (24 * density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        card.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(card, text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object tip = items.get(position);
        holder.text.setText(Html.fromHtml(tip != null ? tip.toString() : ""));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(CardView card, TextView text) {
            super(card);
            this.text = text;
        }
    }
}
