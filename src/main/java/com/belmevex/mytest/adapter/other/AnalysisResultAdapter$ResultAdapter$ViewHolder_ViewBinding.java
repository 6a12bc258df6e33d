/*
 * Fills an AnalysisResultAdapter.ResultAdapter.ViewHolder from its row view. Five views are looked
 * up by id through ButterKnife's required-view helpers, which throw when a view is missing or has
 * another type. Six drawables are then loaded from the row's context; they come in background and
 * progress pairs that the adapter chooses between by score band.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AnalysisResultAdapter$ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AnalysisResultAdapter$ResultAdapter$ViewHolder_ViewBinding(AnalysisResultAdapter.ResultAdapter.ViewHolder target, View source) {
        target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.layout_progress = Utils.castView(Utils.findRequiredView(source, R.id.layout_progress, "field 'layout_progress'"), R.id.layout_progress, "field 'layout_progress'", FrameLayout.class);
        target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_result = Utils.castView(Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);

        Context context = source.getContext();
        // Green band pair, used when the row's percentage is above 79.
        target.bg_progress_bar_2 = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_2);
        target.progress_bar_horizontal_green = ContextCompat.getDrawable(context, R.drawable.progress_bar_horizontal_green_2);
        target.bg_progress_bar_4 = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_4);
        // Yellow band pair, used for percentages from 50 through 79.
        target.progress_bar_horizontal_yellow = ContextCompat.getDrawable(context, R.drawable.progress_bar_horizontal_yellow_2);
        target.bg_progress_bar_5 = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_5);
        // Red band pair, used for percentages below 50, including rows whose total is zero and so
        // score 0.
        target.progress_bar_horizontal_red = ContextCompat.getDrawable(context, R.drawable.progress_bar_horizontal_red);
    }

    @Override
    public void unbind() {
    }
}
