package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The pronunciations of one word, one row each, shown in the phonetic popup. A tap hands the row's
 * position to the listener, which plays that entry.
 */
public class PhoneticAdapter extends RecyclerView.Adapter<PhoneticAdapter.ViewHolder> {
    public final Context context;
    public final List<String> items;
    public final AudioListener listener;

    public PhoneticAdapter(Context context, List<String> items, AudioListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#212121"));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so a recycled row reports its current place.
            int current = holder.getAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onAudioClick(current);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(TextView itemView) {
            super(itemView);
            this.text = itemView;
        }
    }

    public interface AudioListener {
        void onAudioClick(int position);
    }
}
