/*
 * Creates question rows from item_layout_ques. Each row holds a position label and five WebViews,
 * for the question and four answers, and the generated binding class fills those fields.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {

    /**
     * Inner (non-static) holder. The generated binding class assigns each WebView field separately
     * by its own id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pos)
        TextView tv_pos;
        @BindView(R.id.tv_ans_4)
        WebView tv_ques, tv_ans_1, tv_ans_2, tv_ans_3, tv_ans_4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        // Always fails with a NullPointerException
        throw null;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Binding right after inflation fills every field before the holder is returned.
        View v = ResultUtils.inflateView(parent, R.layout.item_layout_ques, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        ButterKnife.bind(viewHolder, v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Always fails with a NullPointerException
        throw null;
    }
}
