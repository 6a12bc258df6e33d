/*
 * Fills the five view fields of a RecommendAdapter.ViewHolder_2 from its inflated row.
 * ButterKnife.bind in RecommendAdapter reaches this class by the holder's class name plus
 * _ViewBinding and calls this (holder, View) constructor. Each lookup must find a view of the
 * stated type, or binding fails with an exception that names the field.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class RecommendAdapter$ViewHolder_2_ViewBinding implements Unbinder {
    @Keep2
    public RecommendAdapter$ViewHolder_2_ViewBinding(RecommendAdapter.ViewHolder_2 target, View source) {
        super();
        target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field \'card_icon\'", CardView.class);
        target.card_recommend = Utils.castView(Utils.findRequiredView(source, R.id.card_recommend, "field \'card_recommend\'"), R.id.card_recommend, "field \'card_recommend\'", CardView.class);
        target.iv_recommend = Utils.castView(Utils.findRequiredView(source, R.id.iv_recommend, "field \'iv_recommend\'"), R.id.iv_recommend, "field \'iv_recommend\'", ImageView.class);
        target.tv_recommend = Utils.castView(Utils.findRequiredView(source, R.id.tv_recommend, "field \'tv_recommend\'"), R.id.tv_recommend, "field \'tv_recommend\'", TextView.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field \'iv_lock\'"), R.id.iv_lock, "field \'iv_lock\'", ImageView.class);
    }

    /**
     * Does nothing, so every bound field stays set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
