/*
 * Lists the units of an alphabet course as cards and marks each one done, current or locked
 * against currentIndex. onBindViewHolder styles the card for themeMode, numbers it from 1, sizes
 * and picks the status icon, and gives item_content a UnitClickListener holding the row's position
 * and unit; that listener reaches the owning activity through listener. currentIndex is the one
 * mutable field, so rows reflect a change to it only once they are bound again.
 */
package com.belmevex.mytest.adapter.beginner.alphabet;

import app.click.ConstantReadClickListener;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.beginner.DownloadProgressListener;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.lesson_heyj.UnitObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {

    /**
     * 28 scaled by DialogHelper.scaleDimension for the activity and truncated to int; it is
     * applied to iv_current's width and height on every bind.
     */
    public final int iconSize;
    public int currentIndex;
    public final int themeMode;
    public final ArrayList<UnitObject> items;
    public final DownloadProgressListener listener;
    public final AlphabetUnitActivity activity;

    public UnitAdapter(AlphabetUnitActivity activity, ArrayList<UnitObject> items,
                       DownloadProgressListener listener, int currentIndex, int themeMode) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.currentIndex = currentIndex;
        this.themeMode = themeMode;
        this.iconSize = (int) DialogHelper.scaleDimension(28, activity);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        if (pos < items.size()) {
            UnitObject unit = items.get(pos);

            holder.item_view.setBackground(themeMode == 0 ?
                    holder.bg_button_white_28_light : holder.bg_button_white_28_night);
            // unit_number is a format string; pos + 1 makes the label 1-based.
            holder.tv_unit.setText(String.format(holder.unit_number, pos + 1));
            holder.tv_title.setText(unit.getTitle());
            holder.tv_title.setTypeface(ResourcesCompat.getFont(activity, R.font.avo));

            // The cast requires iv_current's parent in item_unit to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iv_current.getLayoutParams();
            // A row is locked when currentIndex < pos and currentIndex is inside the list. Example
            // with 5 units and currentIndex 2: rows 0 and 1 show the pass icon, row 2 shows
            // ic_next, and rows 3 and 4 show both lock images and hide iv_current. With
            // currentIndex 5 no row is locked and all rows show the pass icon.
            holder.iv_lock.setVisibility(currentIndex < pos && currentIndex < items.size() ? View.VISIBLE : View.GONE);
            holder.iv_background_lock.setVisibility(currentIndex < pos && currentIndex < items.size() ? View.VISIBLE : View.GONE);
            holder.iv_current.setVisibility(!(currentIndex < pos && currentIndex < items.size()) ? View.VISIBLE : View.GONE);
            holder.iv_current.setImageDrawable(
                    currentIndex <= pos ? holder.ic_next : (themeMode == 0 ? holder.ic_pass : holder.ic_pass_2));
            params.height = iconSize;
            params.width = iconSize;
            holder.iv_current.setLayoutParams(params);

            // A new listener is made on each bind because it captures the pos and unit of the row
            // this holder now shows.
            holder.item_content.setOnClickListener(new UnitClickListener(this, pos, unit, holder));
        }
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ResultUtils.inflateView(parent, R.layout.item_unit, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        // Set once per holder here, unlike item_content's listener, because it takes no row data.
        holder.iv_background_lock.setOnClickListener(new ConstantReadClickListener(0));
        return holder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE;

        @BindDrawable(R.drawable.bg_button_white_28_light)
        Drawable bg_button_white_28_light;
        @BindDrawable(R.drawable.bg_button_white_28_night)
        Drawable bg_button_white_28_night;

        @BindDrawable(R.drawable.ic_next_2)
        Drawable ic_next;
        @BindDrawable(R.drawable.ic_pass)
        Drawable ic_pass;
        @BindDrawable(R.drawable.ic_pass_2)
        Drawable ic_pass_2;

        @BindString(R.string.unit_number_2)
        String unit_number;

        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;
        @BindView(R.id.iv_current)
        ImageView iv_current;
        @BindView(R.id.iv_background_lock)
        ImageView iv_background_lock;
        @BindView(R.id.item_content)
        RelativeLayout item_content;

        static {
            DEFAULT_VALUE = 0;
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
