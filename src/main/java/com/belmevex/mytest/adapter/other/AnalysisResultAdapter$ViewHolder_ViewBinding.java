/*
 * Fills an AnalysisResultAdapter.ViewHolder from its row view. Seven views, including the
 * CircularProgressBar and the nested detail RecyclerView, are looked up by id through
 * ButterKnife's required-view helpers, which throw when a view is missing or has another type.
 * Three colors and one string are then resolved once per holder from the row's context.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.CircularProgressBar;

import annotation.Keep2;

public class AnalysisResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AnalysisResultAdapter$ViewHolder_ViewBinding(AnalysisResultAdapter.ViewHolder target, View source) {
        target.relative_top = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'relative_top'", RelativeLayout.class);
        target.pb_result = Utils.castView(Utils.findRequiredView(source, R.id.pb_result, "field 'pb_result'"), R.id.pb_result, "field 'pb_result'", CircularProgressBar.class);
        target.tv_result = Utils.castView(Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
        target.btn_detail = Utils.castView(Utils.findRequiredView(source, R.id.btn_detail, "field 'btn_detail'"), R.id.btn_detail, "field 'btn_detail'", TextView.class);
        target.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
        target.tv_correct = Utils.castView(Utils.findRequiredView(source, R.id.tv_correct, "field 'tv_correct'"), R.id.tv_correct, "field 'tv_correct'", TextView.class);
        target.rv_detail = Utils.castView(Utils.findRequiredView(source, R.id.rv_detail, "field 'rv_detail'"), R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors are stored as resolved ARGB ints; onCreateViewHolder passes them to the circular
        // bar as its red, yellow and green progress colors.
        target.colorRed = ContextCompat.getColor(context, R.color.color_red_2);
        target.colorYellow = ContextCompat.getColor(context, R.color.color_yellow);
        target.colorGreen = ContextCompat.getColor(context, R.color.color_green_2);
        // Label placed before the correct/total count in the card's summary text, giving text such
        // as "label: 7/10".
        target.correct = res.getString(R.string.correct);
    }

    @Override
    public void unbind() {
    }
}
