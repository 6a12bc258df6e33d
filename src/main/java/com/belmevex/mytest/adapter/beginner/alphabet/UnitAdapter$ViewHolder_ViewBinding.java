/*
 * Fills a unit row holder in three steps. Seven required views are found by id in source and cast
 * to their field types, five drawables come from the view's context, and the unit_number format
 * string comes from its resources. UnitAdapter reads every one of these fields at bind time, so a
 * missing id in the item layout fails here rather than later.
 */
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
import com.belmevex.mytest.R;

public class UnitAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public UnitAdapter$ViewHolder_ViewBinding(UnitAdapter.ViewHolder target, View source) {
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_unit = Utils.castView(Utils.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView.class);
        target.iv_current = Utils.castView(Utils.findRequiredView(source, R.id.iv_current, "field 'iv_current'"), R.id.iv_current, "field 'iv_current'", ImageView.class);
        target.item_content = Utils.castView(Utils.findRequiredView(source, R.id.item_content, "field 'item_content'"), R.id.item_content, "field 'item_content'", RelativeLayout.class);
        target.iv_background_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_background_lock, "field 'iv_background_lock'"), R.id.iv_background_lock, "field 'iv_background_lock'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The ic_next field receives the ic_next_2 resource; UnitAdapter shows it only on the row
        // at currentIndex.
        target.ic_next = ContextCompat.getDrawable(context, R.drawable.ic_next_2);
        target.ic_pass = ContextCompat.getDrawable(context, R.drawable.ic_pass);
        target.ic_pass_2 = ContextCompat.getDrawable(context, R.drawable.ic_pass_2);
        target.bg_button_white_28_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_28_light);
        // The night background is used for any themeMode other than 0.
        target.bg_button_white_28_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_28_night);
        // A format string that UnitAdapter fills with the 1-based position, so row 0 gets 1.
        target.unit_number = res.getString(R.string.unit_number_2);
    }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
