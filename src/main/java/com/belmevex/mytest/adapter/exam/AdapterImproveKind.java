/*
 * Shows one row per analysed skill result on the test result screen, with a score percentage, a
 * skill label and icon, and an arrow that reports taps. onCreateViewHolder inflates the row and
 * binds its views and drawables. onBindViewHolder then turns the entry's correct and total counts
 * into a percentage, and that percentage picks the icon background. The activity supplies labels
 * and icons through DialogHelper, and the items list is kept by reference, so the adapter shows
 * whatever the list holds when rows are bound.
 */
package com.belmevex.mytest.adapter.exam;

import app.dots.DotClickListener;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.jlpt.new_exam.TestResultCallback;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.List;

public class AdapterImproveKind extends RecyclerView.Adapter<AdapterImproveKind.MyViewHolder> {
    public final List items;
    public final TestResultCallback listener;
    public final ResultTestActivity activity;

    public AdapterImproveKind(ResultTestActivity activity, List items, TestResultCallback listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_layout_improve_major_1, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position < items.size()) {
            AnalysisResultObject.ResultObject item = (AnalysisResultObject.ResultObject) items.get(position);
            // Integer division truncates: 7 correct of 9 gives 700 / 9 = 77, and a total of zero
            // gives 0 instead of dividing by zero.
            int perCent = item.getTotal() != 0 ? (item.getCorrect() * 100) / item.getTotal() : 0;
            // A score of 80 or above gets green, 50 to 79 gets yellow and anything below 50 gets
            // red, so 77 gets the yellow background.
            Drawable bg = (perCent > 79) ? holder.bg_button_green_6 : (perCent > 49 ? holder.bg_button_yellow_4 : holder.bg_button_red_6);
            AppHelpers.setTextWithSuffix(perCent, "%", holder.tv_percent);
            // A null type is passed as an empty string to both the label lookup and the type id
            // lookup.
            holder.tv_practice.setText(DialogHelper.getSkillLabel(activity, item.getType() != null ? item.getType() : ""));
            int levelId = DialogHelper.labelToTypeId(item.getType() != null ? item.getType() : "");
            holder.iv_practice.setImageDrawable(DialogHelper.getTypeIcon(levelId, activity));
            holder.iv_practice.setBackground(bg);
            // The listener holds this adapter, the position at bind time and the code 8.
            holder.card_arrow.setOnClickListener(new DotClickListener(this, position, 8));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_practice)
        @SuppressLint("NonConstantResourceId")
        TextView tv_practice;

        @BindView(R.id.iv_practice)
        @SuppressLint("NonConstantResourceId")
        ImageView iv_practice;

        @BindView(R.id.tv_percent)
        @SuppressLint("NonConstantResourceId")
        TextView tv_percent;

        @BindView(R.id.card_arrow)
        @SuppressLint("NonConstantResourceId")
        CardView card_arrow;

        @BindDrawable(R.drawable.bg_button_red_6)
        @SuppressLint("NonConstantResourceId")
        Drawable bg_button_red_6;

        @BindDrawable(R.drawable.bg_button_green_6)
        @SuppressLint("NonConstantResourceId")
        Drawable bg_button_green_6;

        @BindDrawable(R.drawable.bg_button_yellow_4)
        @SuppressLint("NonConstantResourceId")
        Drawable bg_button_yellow_4;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
