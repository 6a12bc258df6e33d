package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotations.Keep2;

/**
 * The view lookups are required, so a missing id throws while the holder is built instead of
 * leaving a null field.
 */
public class MainOverViewOnlineTestAdapter$ViewHolder_2_ViewBinding implements Unbinder {
    @Keep2
    public MainOverViewOnlineTestAdapter$ViewHolder_2_ViewBinding(MainOverViewOnlineTestAdapter.ViewHolder_2 target, View source) {
        target.card_charts = Utils.findRequiredViewAsType(source, 2131362237, "field 'card_charts'", CardView.class);
        target.rv_charts = Utils.castView(Utils.findRequiredView(source, 2131363719, "field 'rv_charts'"), 2131363719, "field 'rv_charts'", RecyclerView.class);
        target.btn_show_answer = Utils.castView(Utils.findRequiredView(source, 2131362157, "field 'btn_show_answer'"), 2131362157, "field 'btn_show_answer'", CardView.class);
        target.tv_see_more = Utils.castView(Utils.findRequiredView(source, 2131364461, "field 'tv_see_more'"), 2131364461, "field 'tv_see_more'", TextView.class);
        target.btn_share_charts = Utils.castView(Utils.findRequiredView(source, 2131362153, "field 'btn_share_charts'"), 2131362153, "field 'btn_share_charts'", CardView.class);
        // see_more is read once per holder from the row's own resources, so it follows that
        // context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.see_more = res.getString(2131953621);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
