/*
 * RecyclerView adapter whose rows use the item_result layout. onCreateViewHolder inflates a row
 * through ResultUtils.inflateView. It then hands the new holder to ButterKnife.bind, which fills
 * the holder's view fields and its percent_correct string through
 * TopicMiniAdapter$ViewHolder_ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class TopicMiniAdapter extends RecyclerView.Adapter<TopicMiniAdapter.ViewHolder> {

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ResultUtils.inflateView(parent, R.layout.item_result, parent, false));
        // Binding has to happen before the holder is returned, since its view fields stay null
        // until then.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * ViewHolder is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_complete)
        ProgressBar pb_complete;
        @BindView(R.id.tv_correct)
        TextView tv_topic, tv_correct;

        @BindString(R.string.percent_correct)
        String percent_correct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
