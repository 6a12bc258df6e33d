/*
 * Fills the second overview row's holder with the chart card, the chart list, the see-more and
 * share cards and the see-more text, each found by its own id, required to exist and cast. It also
 * reads the see-more label from the resources of the row's context. Because every lookup is
 * required, a layout without one of these ids fails at bind time, not later on a null view.
 */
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
import com.belmevex.mytest.R;

public class MainOverViewOnlineTestAdapter$ViewHolder_2_ViewBinding implements Unbinder {
    @Keep2
    public MainOverViewOnlineTestAdapter$ViewHolder_2_ViewBinding(MainOverViewOnlineTestAdapter.ViewHolder_2 target, View source) {
        target.card_charts = Utils.findRequiredViewAsType(source, R.id.card_charts, "field 'card_charts'", CardView.class);
        target.rv_charts = Utils.castView(Utils.findRequiredView(source, R.id.rv_charts, "field 'rv_charts'"), R.id.rv_charts, "field 'rv_charts'", RecyclerView.class);
        target.btn_show_answer = Utils.castView(Utils.findRequiredView(source, R.id.btn_show_answer, "field 'btn_show_answer'"), R.id.btn_show_answer, "field 'btn_show_answer'", CardView.class);
        target.tv_see_more = Utils.castView(Utils.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more'"), R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
        target.btn_share_charts = Utils.castView(Utils.findRequiredView(source, R.id.btn_share_charts, "field 'btn_share_charts'"), R.id.btn_share_charts, "field 'btn_share_charts'", CardView.class);
        // The label is stored on the holder so onBindViewHolder can append the user count to it
        // without another resource lookup.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.see_more = res.getString(R.string.see_more_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
