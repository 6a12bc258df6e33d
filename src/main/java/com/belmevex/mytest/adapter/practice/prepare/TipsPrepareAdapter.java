package com.belmevex.mytest.adapter.practice.prepare;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The cards of the tips deck before a practice: one card per tip text, in list order. The list is
 * kept by reference, so the screen's later additions need a notify call.
 */
public class TipsPrepareAdapter extends RecyclerView.Adapter<TipsPrepareAdapter.ViewHolder> {
    public ArrayList items = new ArrayList();

    public TipsPrepareAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        CardView card = new CardView(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        card.setRadius(16 * density);
        card.setCardElevation(4 * density);
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (24 * density);
        text.setPadding(padding, padding, padding, padding);
        card.addView(text, new CardView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(card, text);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTip.setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTip;

        public ViewHolder(@NonNull CardView itemView, TextView tvTip) {
            super(itemView);
            this.tvTip = tvTip;
        }
    }
}
