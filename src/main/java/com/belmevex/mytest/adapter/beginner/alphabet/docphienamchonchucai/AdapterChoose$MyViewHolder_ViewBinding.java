/*
 * Copies a choice row's text view, card view and light and night card backgrounds into an
 * AdapterChoose.MyViewHolder, in the shape of a ButterKnife binding class. All the work happens in
 * the constructor, and unbind is empty, so the holder's fields stay set after it.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class AdapterChoose$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AdapterChoose$MyViewHolder_ViewBinding(AdapterChoose.MyViewHolder myViewHolder, View view) {
        // These lookups fail through ButterKnife's Utils when the id is missing from the inflated
        // layout or the view has another type.
        myViewHolder.txt_item_read_trans_choice_alpha = Utils.findRequiredViewAsType(view, R.id.txt_item_read_trans_choice_alpha, "field 'txt_item_read_trans_choice_alpha'", TextView.class);
        myViewHolder.car_item_read_trans_choice_alpha = Utils.castView(Utils.findRequiredView(view, R.id.car_item_read_trans_choice_alpha, "field 'car_item_read_trans_choice_alpha'"), R.id.car_item_read_trans_choice_alpha, "field 'car_item_read_trans_choice_alpha'", CardView.class);
        Context context = view.getContext();
        myViewHolder.bg_button_white_22_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_22_light);
        myViewHolder.bg_button_white_22_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_22_night);
    }

    public void unbind() {
    }
}
