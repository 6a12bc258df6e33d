package com.belmevex.mytest.adapter.beginner.alphabet;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * All seven views are required. Any missing id throws when the holder is created, naming the
 * field.
 */
public class UnitAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public UnitAdapter$ViewHolder_ViewBinding(UnitAdapter.ViewHolder target, View source) {
        target.item_view = Utils.findRequiredViewAsType(source, 2131362723, "field 'item_view'", CardView.class);
        target.tv_unit = Utils.castView(Utils.findRequiredView(source, 2131364580, "field 'tv_unit'"), 2131364580, "field 'tv_unit'", TextView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, 2131364519, "field 'tv_title'"), 2131364519, "field 'tv_title'", TextView.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, 2131362819, "field 'iv_lock'"), 2131362819, "field 'iv_lock'", ImageView.class);
        target.iv_current = Utils.castView(Utils.findRequiredView(source, 2131362785, "field 'iv_current'"), 2131362785, "field 'iv_current'", ImageView.class);
        target.item_content = Utils.castView(Utils.findRequiredView(source, 2131362701, "field 'item_content'"), 2131362701, "field 'item_content'", RelativeLayout.class);
        target.iv_background_lock = Utils.castView(Utils.findRequiredView(source, 2131362749, "field 'iv_background_lock'"), 2131362749, "field 'iv_background_lock'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Icons and backgrounds are resolved once per holder. The adapter chooses among them on
        // each bind by themeMode and progress.
        target.ic_next = ContextCompat.getDrawable(context, 2131231887);
        target.ic_pass = ContextCompat.getDrawable(context, 2131231899);
        target.ic_pass_2 = ContextCompat.getDrawable(context, 2131231900);
        target.bg_button_white_28_light = ContextCompat.getDrawable(context, 2131231354);
        target.bg_button_white_28_night = ContextCompat.getDrawable(context, 2131231355);
        // Used as a String.format pattern with one int argument, the 1-based unit number, so its
        // first placeholder must accept an integer.
        target.unit_number = res.getString(2131954019);
    }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
