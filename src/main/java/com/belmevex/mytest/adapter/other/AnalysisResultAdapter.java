/*
 * Shows exam analysis results as cards, each summarising one AnalysisResultObject and nesting a
 * list of its sub-results. The outer adapter inflates a card, binds its views with ButterKnife,
 * and sets up the circular bar and inner list once. On each bind it colours the header by
 * position, sums the sub-results into one percentage, and hands them to a fresh ResultAdapter. The
 * inner adapter turns each sub-result into a count, a percentage and a bar tinted by score band.
 * Both adapters keep their lists by reference.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActions;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.CircularProgressBar;

import app.dots.DotClickListener;

import java.util.List;
import java.util.Locale;
import com.belmevex.mytest.utils.AppHelpers;

public class AnalysisResultAdapter extends RecyclerView.Adapter<AnalysisResultAdapter.ViewHolder> {

    /**
     * Header corner radius, computed once by passing 16 and the activity to
     * DialogHelper.scaleDimension, then reused for every card.
     */
    public final int cornerRadius;
    public final SeeAnswerActivity activity;
    /**
     * Raw list whose elements are read as AnalysisResultObject on bind.
     */
    public final List results;
    public final SeeAnswerActions listener;

    public AnalysisResultAdapter(SeeAnswerActivity activity, List results, SeeAnswerActions listener) {
        this.activity = activity;
        this.results = results;
        this.listener = listener;
        cornerRadius = (int) DialogHelper.scaleDimension(16.0F, activity);
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_result)
        CircularProgressBar pb_result;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.btn_detail)
        TextView btn_detail;
        @BindView(R.id.tv_kind)
        TextView tv_kind;
        @BindView(R.id.tv_correct)
        TextView tv_correct;
        @BindView(R.id.relative_top)
        RelativeLayout relative_top;
        @BindView(R.id.rv_detail)
        RecyclerView rv_detail;
        @BindColor(R.color.color_red_2)
        int colorRed;
        @BindColor(R.color.color_yellow)
        int colorYellow;
        @BindColor(R.color.color_green_2)
        int colorGreen;
        @BindString(R.string.correct)
        String correct;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so it can use the outer adapter's activity to look up skill labels.
     */
    public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

        public final List items;

        public ResultAdapter(List items) {
            this.items = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_kind)
            TextView tv_kind;
            @BindView(R.id.tv_result)
            TextView tv_result;
            @BindView(R.id.tv_percent)
            TextView tv_percent;
            @BindView(R.id.pb_progress)
            ProgressBar pb_progress;
            @BindView(R.id.layout_progress)
            FrameLayout layout_progress;
            @BindDrawable(R.drawable.bg_progress_bar_2)
            Drawable bg_progress_bar_2;
            @BindDrawable(R.drawable.progress_bar_horizontal_green_2)
            Drawable progress_bar_horizontal_green;
            @BindDrawable(R.drawable.bg_progress_bar_4)
            Drawable bg_progress_bar_4;
            @BindDrawable(R.drawable.progress_bar_horizontal_yellow_2)
            Drawable progress_bar_horizontal_yellow;
            @BindDrawable(R.drawable.bg_progress_bar_5)
            Drawable bg_progress_bar_5;
            @BindDrawable(R.drawable.progress_bar_horizontal_red)
            Drawable progress_bar_horizontal_red;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull final ViewHolder hd, int position) {
            if (position < items.size()) {
                AnalysisResultObject.ResultObject result = (AnalysisResultObject.ResultObject) items.get(position);

                hd.tv_kind.setText(DialogHelper.getSkillLabel(activity, result.getType()));
                hd.tv_result.setText(String.format(Locale.ENGLISH, "%d/%d", result.getCorrect(), result.getTotal()));

                // Integer percentage, truncated: 7 correct of 9 gives 700 / 9 = 77. A zero total
                // gives 0 instead of dividing by zero.
                int percent = result.getTotal() == 0 ? 0 : result.getCorrect() * 100 / result.getTotal();
                // Above 79 is green, 50 through 79 is yellow and anything lower is red, so the 77
                // above lands in yellow. Every branch sets both the background and the progress
                // drawable, so a recycled row never keeps the previous band's look.
                if (percent > 79) {
                    hd.layout_progress.setBackground(hd.bg_progress_bar_2);
                    hd.pb_progress.setProgressDrawable(hd.progress_bar_horizontal_green);
                } else if (percent > 49) {
                    hd.layout_progress.setBackground(hd.bg_progress_bar_4);
                    hd.pb_progress.setProgressDrawable(hd.progress_bar_horizontal_yellow);
                } else {
                    hd.layout_progress.setBackground(hd.bg_progress_bar_5);
                    hd.pb_progress.setProgressDrawable(hd.progress_bar_horizontal_red);
                }
                hd.pb_progress.setProgress(percent);
                AppHelpers.setTextWithSuffix(percent, "%", hd.tv_percent);
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ResultUtils.inflateView(parent, R.layout.item_analysis_result, parent, false);
            ViewHolder holder = new ViewHolder(v);
            ButterKnife.bind(holder, v);
            return holder;
        }
    }

    /**
     * Binds one card: the header and bar colours depend only on the position, while the numbers
     * come from summing the card's sub-results.
     */
    @Override
    public final void onBindViewHolder(@NonNull final ViewHolder hd, int position) {
        if (position < results.size()) {
            AnalysisResultObject result = (AnalysisResultObject) results.get(position);

            hd.tv_kind.setText(result.getTypeLesson());

            // Positions 0 and 2 each get their own header colour and a yellow bar; every other
            // position shares a third header colour with a green bar. Each header drawable is
            // given cornerRadius as its first four values and 0 as its last four.
            if (position == 0) {
                hd.relative_top.setBackground(GradientDrawableUtils.createCornerColorDrawable("#46BDAA", (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f));
                int colorYellow = Color.parseColor("#FFD150");
                // Passing one colour three times replaces the three colours set in
                // onCreateViewHolder with a single colour.
                hd.pb_result.setProgressColor(colorYellow, colorYellow, colorYellow);
            } else if (position == 2) {
                hd.relative_top.setBackground(GradientDrawableUtils.createCornerColorDrawable("#3DD0FF", (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f));
                int colorYellow = Color.parseColor("#FFD150");
                hd.pb_result.setProgressColor(colorYellow, colorYellow, colorYellow);
            } else {
                hd.relative_top.setBackground(GradientDrawableUtils.createCornerColorDrawable("#FE9A05", (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f));
                int colorGreen = Color.parseColor("#46BDAA");
                hd.pb_result.setProgressColor(colorGreen, colorGreen, colorGreen);
            }

            // Sums every sub-result so the card shows one overall score: sub-results of 3/5 and
            // 4/5 give 7/10, so the bar and text show 70. A card with no sub-results has a total
            // of 0 and shows 0.
            int correct = 0, total = 0;
            List<AnalysisResultObject.ResultObject> results = result.getResultList();
            for (AnalysisResultObject.ResultObject subResult : results) {
                correct += subResult.getCorrect();
                total += subResult.getTotal();
            }

            int progress = (total == 0) ? 0 : (correct * 100) / total;
            hd.pb_result.setStartAngle(-90.0F);
            hd.pb_result.setProgress(progress);
            AppHelpers.setTextWithSuffix(progress, "%", hd.tv_result);

            hd.tv_correct.setText(hd.correct + ": " + correct + "/" + total);

            // A new ResultAdapter is created on every bind, so the nested list always shows this
            // card's sub-results and not those of a recycled card.
            hd.rv_detail.setAdapter(new ResultAdapter(result.getResultList()));
            // The click listener is given this adapter, the bound position and the constant 11.
            hd.btn_detail.setOnClickListener(new DotClickListener(this, position, 11));
        }
    }

    @Override
    public final int getItemCount() {
        return results.size();
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_analysis_result_2, parent, false);
        ViewHolder holder = new ViewHolder(v);
        ButterKnife.bind(holder, v);

        // One-time setup per holder: a light track colour, a width of 12, and a red, yellow and
        // green progress set, which onBindViewHolder then replaces with a single colour.
        holder.pb_result.setProgressBackgroundColor(Color.parseColor("#edf1f2"));
        holder.pb_result.setProgressWidth(12);
        holder.pb_result.setProgressColor(holder.colorRed, holder.colorYellow, holder.colorGreen);
        // The nested list gets its linear layout manager here, once per holder, so rebinding only
        // swaps its adapter.
        AppHelpers.setLinearLayoutManager(1, holder.rv_detail);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the nested list's
        // own size, so it can skip re-measuring it.
        holder.rv_detail.setHasFixedSize(true);

        return holder;
    }
}
