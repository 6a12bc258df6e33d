/*
 * Fills a RecommendAdapter.ViewHolder, the progress row, with six views from its inflated row,
 * then resolves three colours and three progress bar drawables from the row's context.
 * ButterKnife.bind finds this constructor by the holder's class name plus _ViewBinding. The
 * colours and drawables are read once here, when the holder is created, not each time a row is
 * bound.
 */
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
import com.belmevex.mytest.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target, View source) {
        super();
        // findRequiredViewAsType, and findRequiredView followed by castView, both throw an
        // exception naming the field if the id is absent from the row or the view has another
        // type, so the row layout must contain all six ids.
        target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field \'card_icon\'", CardView.class);
        target.card_recommend = Utils.castView(Utils.findRequiredView(source, R.id.card_recommend, "field \'card_recommend\'"), R.id.card_recommend, "field \'card_recommend\'", CardView.class);
        target.pb_recommend = Utils.castView(Utils.findRequiredView(source, R.id.pb_recommend, "field \'pb_recommend\'"), R.id.pb_recommend, "field \'pb_recommend\'", ProgressBar.class);
        target.iv_recommend = Utils.castView(Utils.findRequiredView(source, R.id.iv_recommend, "field \'iv_recommend\'"), R.id.iv_recommend, "field \'iv_recommend\'", ImageView.class);
        target.tv_recommend = Utils.castView(Utils.findRequiredView(source, R.id.tv_recommend, "field \'tv_recommend\'"), R.id.tv_recommend, "field \'tv_recommend\'", TextView.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field \'iv_lock\'"), R.id.iv_lock, "field \'iv_lock\'", ImageView.class);
        // The context comes from the row view, so the colours and drawables resolve against the
        // theme that inflated it.
        Context context = source.getContext();
        target.colorRed = ContextCompat.getColor(context, R.color.color_red_3);
        target.colorGreen = ContextCompat.getColor(context, R.color.color_green_3);
        target.colorYellow = ContextCompat.getColor(context, R.color.color_yellow);
        target.bg_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_red_2);
        target.bg_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_green_2);
        target.bg_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_yellow_2);
    }

    /**
     * Does nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
