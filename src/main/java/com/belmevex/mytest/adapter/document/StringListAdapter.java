/*
 * Displays a list of strings as centred single-line rows, and highlights the row at
 * selectedPosition with a bold font and a tint colour. Taps go to a DotClickListener built with
 * the adapter and the row position.
 */
package com.belmevex.mytest.adapter.document;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dots.DotClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.ArrayList;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {
    public final ArrayList items;
    public int selectedPosition;

    /**
     * The argument order is the selected index first, then the list.
     */
    public StringListAdapter(int selectedPosition, ArrayList items) {
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(StringViewHolder holder, final int position) {
        StringViewHolder viewHolder = holder;
        ArrayList items = this.items;

        String item = (String) items.get(position);
        // Only the first character is upper-cased, so "reading" becomes "Reading". An empty string
        // makes substring(0, 1) throw.
        String capitalized = item.substring(0,1).toUpperCase() + item.substring(1);
        viewHolder.label.setText(capitalized);
        Typeface typeface;
        // The selected row uses color_detailed_results_tint and the avo_bold font; all other rows
        // use avo and color_default_color. Colour and font are set for both states on every bind,
        // so a recycled row never keeps the other state.
        if (position == this.selectedPosition) {
            viewHolder.label.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_detailed_results_tint));
            typeface = ResourcesCompat.getFont(viewHolder.itemView.getContext(), R.font.avo_bold);
            viewHolder.label.setTypeface(typeface);
        } else {
            typeface = ResourcesCompat.getFont(viewHolder.itemView.getContext(), R.font.avo);
            viewHolder.label.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_default_color));
        }
        viewHolder.label.setTypeface(typeface);
        viewHolder.itemView.setOnClickListener(new DotClickListener(this, position, 7));
    }

    @Override
    public final StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's single-line list item, styled here with 16sp text, centred, and
        // 20px padding on each side.
        View view = ResultUtils.inflateView(parent, android.R.layout.simple_list_item_1, parent, false);
        StringViewHolder viewHolder = new StringViewHolder(view);
        // text1 is the TextView id inside the platform's simple_list_item_1 layout.
        viewHolder.label = view.findViewById(android.R.id.text1);
        viewHolder.label.setTextSize(16.0f);
        viewHolder.label.setGravity(Gravity.CENTER);
        viewHolder.label.setPadding(20, 20, 20, 20);
        return viewHolder;
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StringViewHolder(View view) {
            super(view);
        }
    }
}
