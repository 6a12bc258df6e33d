/*
 * Adapter with one row kind: item_test_preview is inflated through ResultUtils.inflateView,
 * wrapped in a ViewHolder and bound by ButterKnife, so its three text views and the
 * number_question string are ready before any bind call.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class TestPreviewAdapter extends RecyclerView.Adapter<TestPreviewAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every row uses the same layout.
        View itemView = ResultUtils.inflateView(parent, R.layout.item_test_preview, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }

    /**
     * An inner, non-static class, so each holder refers to its adapter. number_question is read
     * from resources once per holder, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.number_question_4)
        String number_question;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_time)
        TextView tv_time;
    }
}
