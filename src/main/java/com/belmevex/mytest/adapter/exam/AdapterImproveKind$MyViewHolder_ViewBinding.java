/*
 * Attaches an AdapterImproveKind row holder to its four views and loads the three background
 * drawables that color its icon by score. Each required view lookup throws if the id is missing
 * from the layout or the view has the wrong type.
 */
package com.belmevex.mytest.adapter.exam;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AdapterImproveKind$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AdapterImproveKind$MyViewHolder_ViewBinding(AdapterImproveKind.MyViewHolder holder, View view) {
        holder.tv_practice = Utils.findRequiredViewAsType(view, R.id.tv_practice, "field 'tv_practice'", TextView.class);
        holder.iv_practice = Utils.castView(Utils.findRequiredView(view, R.id.iv_practice, "field 'iv_practice'"), R.id.iv_practice, "field 'iv_practice'", ImageView.class);
        holder.tv_percent = Utils.castView(Utils.findRequiredView(view, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
        holder.card_arrow = Utils.castView(Utils.findRequiredView(view, R.id.card_arrow, "field 'card_arrow'"), R.id.card_arrow, "field 'card_arrow'", CardView.class);
        Context context = view.getContext();
        // The drawables come from the row view's context and must be set before onBindViewHolder
        // picks one of them as the icon background.
        holder.bg_button_red_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_red_6);
        holder.bg_button_green_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_6);
        holder.bg_button_yellow_4 = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow_4);
    }

    /**
     * unbind clears nothing, so the fields keep their views and drawables.
     */
    @Override
    public void unbind() {}
}
