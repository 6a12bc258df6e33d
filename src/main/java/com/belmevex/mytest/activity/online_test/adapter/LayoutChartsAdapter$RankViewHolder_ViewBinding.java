/*
 * Copies the views, drawables and strings of one rank row into a
 * LayoutChartsAdapter.RankViewHolder, which is the work ButterKnife.bind does for that holder. The
 * constructor fills every field at once, so the holder is ready as soon as binding returns and
 * nothing is kept for unbind.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class LayoutChartsAdapter$RankViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public LayoutChartsAdapter$RankViewHolder_ViewBinding(LayoutChartsAdapter.RankViewHolder rankViewHolder, View view) {
        // findRequiredView throws an exception naming the field when the id is absent from the
        // row, so the inflated layout must carry all five ids.
        rankViewHolder.img_you = Utils.findRequiredViewAsType(view, R.id.img_you, "field 'img_you'", ImageView.class);
        rankViewHolder.tv_icon_top = Utils.castView(Utils.findRequiredView(view, R.id.tv_icon_top, "field 'tv_icon_top'"), R.id.tv_icon_top, "field 'tv_icon_top'", TextView.class);
        rankViewHolder.tv_top_name = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_name, "field 'tv_top_name'"), R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
        rankViewHolder.tv_top_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_time, "field 'tv_top_time'"), R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
        rankViewHolder.tv_top_point = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_point, "field 'tv_top_point'"), R.id.tv_top_point, "field 'tv_top_point'", TextView.class);
        Context context = view.getContext();
        Resources resources = context.getResources();
        // Drawables and strings are resolved through the row's own context, so they follow that
        // context's theme and configuration.
        rankViewHolder.ic_top_1 = ContextCompat.getDrawable(context, R.drawable.ic_top_1_2);
        rankViewHolder.ic_top_2 = ContextCompat.getDrawable(context, R.drawable.ic_top_2_2);
        rankViewHolder.ic_top_3 = ContextCompat.getDrawable(context, R.drawable.ic_top_3_2);
        rankViewHolder.score = resources.getString(R.string.score_2);
        rankViewHolder.you = resources.getString(R.string.you_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
