/*
 * Fills a ranking-row holder from its inflated view: the marker image, the rank icon text, the
 * name, time and score texts, then the three top-rank drawables and the score and you strings from
 * the view's context. Each view lookup is required and throws when its id is absent from the
 * layout.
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

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class ChartsIntopAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ChartsIntopAdapter$ViewHolder_ViewBinding(ChartsIntopAdapter.ViewHolder viewHolder, View view) {
        viewHolder.img_you = Utils.findRequiredViewAsType(view, R.id.img_you, "field 'img_you'", ImageView.class);
        viewHolder.tv_icon_top = Utils.castView(Utils.findRequiredView(view, R.id.tv_icon_top, "field 'tv_icon_top'"), R.id.tv_icon_top, "field 'tv_icon_top'", TextView.class);
        viewHolder.tv_top_name = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_name, "field 'tv_top_name'"), R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
        viewHolder.tv_top_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_time, "field 'tv_top_time'"), R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
        viewHolder.tv_top_point = Utils.castView(Utils.findRequiredView(view, R.id.tv_top_point, "field 'tv_top_point'"), R.id.tv_top_point, "field 'tv_top_point'", TextView.class);
        // Drawables and strings are resolved once here, so every bind of the row reuses the same
        // instances.
        Context context = view.getContext();
        Resources res = context.getResources();
        viewHolder.ic_top_1 = ContextCompat.getDrawable(context, R.drawable.ic_top_1);
        viewHolder.ic_top_2 = ContextCompat.getDrawable(context, R.drawable.ic_top_2);
        viewHolder.ic_top_3 = ContextCompat.getDrawable(context, R.drawable.ic_top_3);
        viewHolder.score = res.getString(R.string.score);
        viewHolder.you = res.getString(R.string.you);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
