package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Does the same lookups as the ViewHolder_2 binding plus pb_recommend. It then resolves three
 * colors and three drawables.
 */
public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
        super();
        target.card_icon = Utils.findRequiredViewAsType(source, 2131362257, "field \'card_icon\'", CardView.class);
        target.card_recommend = Utils.castView(Utils.findRequiredView(source, 2131362279, "field \'card_recommend\'"), 2131362279, "field \'card_recommend\'", CardView.class);
        target.pb_recommend = Utils.castView(Utils.findRequiredView(source, 2131363522, "field \'pb_recommend\'"), 2131363522, "field \'pb_recommend\'", ProgressBar.class);
        target.iv_recommend = Utils.castView(Utils.findRequiredView(source, 2131362854, "field \'iv_recommend\'"), 2131362854, "field \'iv_recommend\'", ImageView.class);
        target.tv_recommend = Utils.castView(Utils.findRequiredView(source, 2131364431, "field \'tv_recommend\'"), 2131364431, "field \'tv_recommend\'", TextView.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, 2131362819, "field \'iv_lock\'"), 2131362819, "field \'iv_lock\'", ImageView.class);
        // Colors and drawables come from the row's own context, so theme-dependent values follow
        // the activity that hosts the list.
        Context context = source.getContext();
        target.colorRed = ContextCompat.getColor(context, 2131099861);
        target.colorGreen = ContextCompat.getColor(context, 2131099832);
        target.colorYellow = ContextCompat.getColor(context, 2131099890);
        // Each holder gets its own Drawable instances. Instances from one resource share constant
        // state, so call mutate() before changing one that others must not see.
        target.bg_progress_bar_red = ContextCompat.getDrawable(context, 2131231449);
        target.bg_progress_bar_green = ContextCompat.getDrawable(context, 2131231448);
        target.bg_progress_bar_yellow = ContextCompat.getDrawable(context, 2131231453);
    }

    /**
     * Fields are not cleared, so the holder keeps its views and resources.
     */
    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
