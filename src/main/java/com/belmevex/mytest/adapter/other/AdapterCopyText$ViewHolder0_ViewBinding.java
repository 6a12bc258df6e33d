/*
 * Binds an AdapterCopyText.ViewHolder0 to one inflated group row. The constructor looks up the
 * header card, arrow, title, nested list, contact bar and its three contact buttons by id and
 * casts each to its widget type. The row layout must contain all eight ids with these types, or
 * creating the holder fails. unbind is empty, so the references stay on the holder.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class AdapterCopyText$ViewHolder0_ViewBinding implements Unbinder {
    @Keep2
    public AdapterCopyText$ViewHolder0_ViewBinding(AdapterCopyText.ViewHolder0 holder, View source) {
        holder.card_head = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'card_head'", CardView.class);
        holder.iv_arrow = Utils.castView(Utils.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        holder.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        // rv_more is the nested list that AdapterCopyText fills with an AdapterCopyText2 when the
        // group is expanded.
        holder.rv_more = Utils.castView(Utils.findRequiredView(source, R.id.rv_more, "field 'rv_more'"), R.id.rv_more, "field 'rv_more'", RecyclerView.class);
        holder.layout_transfer = Utils.castView(Utils.findRequiredView(source, R.id.layout_transfer, "field 'layout_transfer'"), R.id.layout_transfer, "field 'layout_transfer'", LinearLayout.class);
        holder.btn_email = Utils.castView(Utils.findRequiredView(source, R.id.btn_email, "field 'btn_email'"), R.id.btn_email, "field 'btn_email'", CardView.class);
        holder.btn_call = Utils.castView(Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call'"), R.id.btn_call, "field 'btn_call'", CardView.class);
        holder.btn_messenger = Utils.castView(Utils.findRequiredView(source, R.id.btn_messenger, "field 'btn_messenger'"), R.id.btn_messenger, "field 'btn_messenger'", CardView.class);
    }

    @Override @CallSuper
    public void unbind() {}
}
