/*
 * Shows a list of FilterDocument entries with an icon, a title, a premium badge and a checkmark.
 * Row taps go to a DotClickListener built with the adapter and the position. Premium state is read
 * from premiumChecker on each bind, so rebinding after the premium state changes updates the
 * badges and checkmarks. selectedPosition decides the checkmark only for premium users; without
 * premium, the checkmark stays on the first row.
 */
package com.belmevex.mytest.adapter.document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dots.DotClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.FilterDocument;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import java.util.ArrayList;

import app.callback2.IndexChangeListener;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public interface FilterAdapterCallback {
    }

    public final ArrayList items;
    /**
     * Index of the row that shows the checkmark for premium users; it is not final, so it can
     * change after construction.
     */
    public int selectedPosition;
    public IndexChangeListener filterListener;
    public final PreferenceHelper premiumChecker;

    public FilterAdapter(ArrayList items, int selectedPosition, PreferenceHelper premiumChecker) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.premiumChecker = premiumChecker;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterViewHolder viewHolder = holder;
        ArrayList items = this.items;
        FilterDocument document = (FilterDocument) items.get(position);
        // getImg is used as a drawable resource id.
        viewHolder.icon.setImageDrawable(viewHolder.itemView.getResources().getDrawable(document.getImg()));
        viewHolder.title.setText(document.getTitle());
        PreferenceHelper premiumChecker = this.premiumChecker;
        boolean hasPremium = premiumChecker.hasPremium();
        ImageView badge = viewHolder.badge;
        ImageView checkmark = viewHolder.checkmark;
        // With premium, no row shows the badge, and only selectedPosition shows the checkmark.
        if (hasPremium) {
            badge.setVisibility(8);
            if (position == selectedPosition) {
                checkmark.setVisibility(0);
            } else {
                checkmark.setVisibility(8);
            }
        } else {
            // without premium only the first filter is usable
            if (premiumChecker.hasPremium() || position != 0) {
                badge.setVisibility(0);
                checkmark.setVisibility(8);
            } else {
                badge.setVisibility(8);
                checkmark.setVisibility(0);
            }
        }
        int lastIndex = items.size() - 1;
        View divider = viewHolder.divider;
        // The last row drops its divider; in a one-item list, that row is also row 0.
        if (position == lastIndex) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new DotClickListener(this, position, 6));
    }

    @Override
    public final FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_filter, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(view);
        // Views are found with findViewById and not checked for null, so item_filter must contain
        // all five ids for binding to work.
        viewHolder.title = view.findViewById(R.id.titleTextView);
        viewHolder.icon = view.findViewById(R.id.itemImageView);
        viewHolder.checkmark = view.findViewById(R.id.checkSelectedImageView);
        viewHolder.badge = view.findViewById(R.id.premiumImageView);
        viewHolder.divider = view.findViewById(R.id.divider);
        return viewHolder;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public ImageView checkmark;
        public ImageView badge;
        public View divider;

        public FilterViewHolder(View view) {
            super(view);
        }
    }
}
