/*
 * Feeds a RecyclerView with a mixed list of ModelExamJLPT_NAT entries, where a negative type marks
 * a section heading and a type of zero or more marks an exam row. getItemViewType passes the
 * entry's type to onCreateViewHolder, which picks the heading or the exam layout by its sign, and
 * onBindViewHolder then fills the matching holder. The items list is assigned from outside and
 * must be set before the RecyclerView asks for counts or types.
 */
package com.belmevex.mytest.adapter.exam;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DispatchClickListener;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.ModelExamJLPT_NAT;
import com.belmevex.mytest.fragment.home.new_exam.ExamHomeCallbacks;

import java.util.ArrayList;
import java.util.List;

public class AdapterExamJLPT_NAT extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public ExamHomeCallbacks listener;

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report -1, which every method below treats as a heading.
        return position < items.size() ? ((ModelExamJLPT_NAT) items.get(position)).getType() : -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any negative type gets the heading layout, not only -1.
        if (viewType < 0) {
            view = ResultUtils.inflateView(parent, R.layout.layout_title_common, parent, false);
            MyViewTitle viewHolder = new MyViewTitle(view);
            ButterKnife.bind(viewHolder, view);
            return viewHolder;
        } else {
            view = ResultUtils.inflateView(parent, R.layout.item_layout_exam_jlpt_nat, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            ButterKnife.bind(viewHolder, view);
            return viewHolder;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            if (getItemViewType(position) < 0) {
                MyViewTitle viewHolder = (MyViewTitle) holder;
                // A type of -1 is titled JLPT, and every other negative type is titled NAT.
                if (getItemViewType(position) == -1) {
                    viewHolder.tv_title.setText("JLPT");
                } else {
                    viewHolder.tv_title.setText("NAT");
                }
            } else {
                MyViewHolder viewHolder = (MyViewHolder) holder;
                ModelExamJLPT_NAT item = (ModelExamJLPT_NAT) this.items.get(position);
                if (item.getTitle() != null)
                    viewHolder.tv_start.setText(item.getTitle());
                // Rows whose drawable is null skip this block, so a recycled holder keeps the
                // image, count, score and click listener from the row it showed before.
                if (item.getDrawable() != null) {
                    viewHolder.iv_test.setImageDrawable(item.getDrawable());

                    // types from 5 on map back onto levels 1..5
                    int level = (item.getType() >= 5 ? item.getType() - 5 : item.getType()) + 1;
                    boolean type_a = item.getType() >= 5;
                    // The exam count is 15 for type_a levels 2 to 5, 5 for type_a level 1, 25 for
                    // any other level from 1 to 5, and 0 past level 5, so type 10 (level 6) shows
                    // 0.
                    viewHolder.tv_number_test.setText(viewHolder.number_of_exam + ": " + ((level == 5 || level == 4 || level == 3 || level == 2) ? (type_a ? 15 : 25) : (level == 1 ? (type_a ? 5 : 25) : 0)));
                    // Every "%d" in the score_pass text is replaced by the pass mark: 80 for level
                    // 5, 90 for levels 4 and 2, 95 for level 3, 100 for level 1, and 0 otherwise.
                    viewHolder.tv_point_pass.setText(viewHolder.score_pass.replace("%d",
                            String.valueOf(level == 5 ? 80 : (level == 4 ? 90
                                    : (level == 3 ? 95 : (level == 2 ? 90 : (level == 1 ? 100 : 0))))
                            )));

                    // The click hands the code 11, this adapter and the row's entry to
                    // DispatchClickListener.
                    viewHolder.itemView.setOnClickListener(new DispatchClickListener(11, this, item));
                }
            }
        }
    }

    public static class MyViewTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        @SuppressLint("NonConstantResourceId")
        TextView tv_title;

        public MyViewTitle(View view) {
            super(view);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_point_pass)
        TextView tv_point_pass;
        @BindView(R.id.tv_number_test)
        TextView tv_number_test;
        @BindView(R.id.iv_test)
        ImageView iv_test;
        @BindString(R.string.number_of_exam)
        String number_of_exam;
        @BindString(R.string.score_pass)
        String score_pass;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
