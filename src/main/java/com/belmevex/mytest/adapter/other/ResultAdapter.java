/*
 * Adapter with a single row kind: onCreateViewHolder inflates item_result through
 * ResultUtils.inflateView, wraps it in a ViewHolder and runs ButterKnife.bind. That way the
 * holder's views and curved progress bar drawables are set before any bind call.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
      throw null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout; the type argument is not read.
        View itemView = ResultUtils.inflateView(parent, R.layout.item_result, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. The three
     * drawables are the red, yellow and green curved progress bar resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindDrawable(R.drawable.curved_progress_bar_red_2)
        Drawable curved_progress_bar_red;
        @BindDrawable(R.drawable.curved_progress_bar_yellow_2)
        Drawable curved_progress_bar_yellow;
        @BindDrawable(R.drawable.curved_progress_bar_green_2)
        Drawable curved_progress_bar_green;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.tx_rate)
        TextView tx_rate;
        @BindView(R.id.pb_result)
        ProgressBar pb_result;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
    }
}
