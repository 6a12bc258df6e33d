package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The readings of one kanji in the kanji detail: one row per reading kind, "Kunyomi" showing the
 * kun readings and "Onyomi" the on readings. textSizeOffset is added to every text size, as the
 * reader's font setting asks.
 */
public class KunOnAdapter extends RecyclerView.Adapter<KunOnAdapter.ViewHolder> {
    public final List<String> typeNames;
    public final Context context;
    public final String kanji;
    public final String kun;
    public final String on;
    public final int textSizeOffset;

    public KunOnAdapter(List<String> typeNames, Context context, String kanji, String kun, String on, int textSizeOffset) {
        this.typeNames = typeNames;
        this.context = context;
        this.kanji = kanji;
        this.kun = kun;
        this.on = on;
        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public int getItemCount() {
        return typeNames == null ? 0 : typeNames.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f,
                ctx.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(ctx);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#212121"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15 + textSizeOffset);
        TextView readings = new TextView(ctx);
        readings.setTextColor(Color.parseColor("#585858"));
        readings.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + textSizeOffset);
        row.addView(title);
        row.addView(readings);
        return new ViewHolder(row, title, readings);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String type = typeNames.get(position);
        holder.title.setText(type);
        // Only the two kinds the kanji detail lists are known; any other name shows no readings.
        String value = "Kunyomi".equals(type) ? kun : "Onyomi".equals(type) ? on : null;
        holder.readings.setText(value == null ? "" : value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView readings;

        public ViewHolder(LinearLayout itemView, TextView title, TextView readings) {
            super(itemView);
            this.title = title;
            this.readings = readings;
        }
    }
}
