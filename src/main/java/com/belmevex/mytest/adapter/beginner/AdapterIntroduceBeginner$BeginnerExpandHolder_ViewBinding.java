/*
 * ButterKnife binder for the expandable row holder. It fills the holder's seven view fields by
 * looking up each id inside the row's root view. ButterKnife.bind in the adapter's
 * onCreateViewHolder reaches this constructor, so every field is set before the first
 * onBindViewHolder call. A missing id, or a view of another type, throws during row creation.
 */
package com.belmevex.mytest.adapter.beginner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class AdapterIntroduceBeginner$BeginnerExpandHolder_ViewBinding
        implements Unbinder {
    @Keep2
    public AdapterIntroduceBeginner$BeginnerExpandHolder_ViewBinding(AdapterIntroduceBeginner.BeginnerExpandHolder holder, View view) {
        // findRequiredViewAsType is the one-call form of the findRequiredView plus castView pair
        // used below. Both throw IllegalStateException naming the quoted field when the id is
        // absent or the view has the wrong type.
        holder.card_head = Utils.findRequiredViewAsType(view, R.id.card_head, "field 'card_head'", CardView.class);
        holder.iv_arrow = Utils.castView(Utils.findRequiredView(view, R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        holder.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.linear_more = Utils.castView(Utils.findRequiredView(view, R.id.linear_more, "field 'linear_more'"), R.id.linear_more, "field 'linear_more'", LinearLayout.class);
        holder.tv_content = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
        holder.iv_content = Utils.castView(Utils.findRequiredView(view, R.id.iv_content, "field 'iv_content'"), R.id.iv_content, "field 'iv_content'", ImageView.class);
        holder.pb_loading = Utils.castView(Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    /**
     * Leaves every field pointing at its view; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
