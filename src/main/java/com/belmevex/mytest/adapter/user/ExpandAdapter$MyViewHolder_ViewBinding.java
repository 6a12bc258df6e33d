/*
 * Fills the fields of an ExpandAdapter row holder from its inflated view, for ButterKnife.bind.
 * Each field is looked up by id and cast to the expected widget type. The quoted field name
 * appears in the exception ButterKnife throws when a view is missing or has another type.
 */
package com.belmevex.mytest.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ExpandAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public ExpandAdapter$MyViewHolder_ViewBinding(ExpandAdapter.MyViewHolder myViewHolder, View view) {
        // Looks up and casts in one step, while the lines below do the lookup and the cast
        // separately. The result is the same.
        myViewHolder.card_head = Utils.findRequiredViewAsType(view, R.id.card_head, "field 'card_head'", CardView.class);
        myViewHolder.iv_arrow = Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        myViewHolder.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        myViewHolder.linear_more = Utils.castView(Utils.findRequiredView(view, R.id.linear_more, "field 'linear_more'"), R.id.linear_more, "field 'linear_more'", LinearLayout.class);
        myViewHolder.tv_content = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
        myViewHolder.layout_transfer = Utils.castView(Utils.findRequiredView(view, R.id.layout_transfer, "field 'layout_transfer'"), R.id.layout_transfer, "field 'layout_transfer'", LinearLayout.class);
        myViewHolder.btn_email = Utils.castView(Utils.findRequiredView(view, R.id.btn_email, "field 'btn_email'"), R.id.btn_email, "field 'btn_email'", CardView.class);
        myViewHolder.btn_call = Utils.castView(Utils.findRequiredView(view, R.id.btn_call, "field 'btn_call'"), R.id.btn_call, "field 'btn_call'", CardView.class);
        myViewHolder.btn_messenger = Utils.castView(Utils.findRequiredView(view, R.id.btn_messenger, "field 'btn_messenger'"), R.id.btn_messenger, "field 'btn_messenger'", CardView.class);
    }

    /**
     * Does nothing, so the holder fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
