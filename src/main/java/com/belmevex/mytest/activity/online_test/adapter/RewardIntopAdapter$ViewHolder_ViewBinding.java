/*
 * Fills the reward row holder with three required TextViews (place marker, name and points), found
 * by id and cast. It also loads the three podium drawables through ContextCompat and reads the
 * score and "you" labels from the resources of the row's context. Everything is set in the
 * constructor, so the holder is complete before onBindViewHolder reads any of it.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotations.Keep2;
import com.belmevex.mytest.R;

public class RewardIntopAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public RewardIntopAdapter$ViewHolder_ViewBinding(RewardIntopAdapter.ViewHolder target, View source) {
        target.tv_icon_top = Utils.findRequiredViewAsType(source, R.id.tv_icon_top, "field 'tv_icon_top'", TextView.class);
        target.tv_top_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_name, "field 'tv_top_name'"), R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
        target.tv_top_point = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_point, "field 'tv_top_point'"), R.id.tv_top_point, "field 'tv_top_point'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getDrawable resolves each drawable against the row's context rather than a
        // stored one.
        target.ic_top_1 = ContextCompat.getDrawable(context, R.drawable.ic_top_1_2);
        target.ic_top_2 = ContextCompat.getDrawable(context, R.drawable.ic_top_2_2);
        target.ic_top_3 = ContextCompat.getDrawable(context, R.drawable.ic_top_3_2);
        target.score = res.getString(R.string.score_2);
        target.you = res.getString(R.string.you_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
