/*
 * Fills GioiThieu2Fragment's fields. txt3 and card_content are found in the inflated view, then
 * four backgrounds are loaded from the view's context: a light and a night one for the card, and a
 * light and a night one for the label.
 */
package com.belmevex.mytest.fragment.beginner.introduce;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class GioiThieu2Fragment_ViewBinding implements Unbinder {
	@Keep2
	public GioiThieu2Fragment_ViewBinding(GioiThieu2Fragment gioiThieu2Fragment, View view) {
		// Both views are required: if either id is absent, ButterKnife throws instead of leaving
		// the field null.
		gioiThieu2Fragment.txt3 = Utils.findRequiredViewAsType(view, R.id.txt3, "field 'txt3'", TextView.class);
		// This find-then-cast reaches the same result as findRequiredViewAsType above; the id and
		// description are repeated so that a wrong type is reported against card_content.
		gioiThieu2Fragment.card_content = Utils.castView(Utils.findRequiredView(view, R.id.card_content, "field 'card_content'"), R.id.card_content, "field 'card_content'", CardView.class);
		Context context = view.getContext();
		// Drawables are loaded from the view's context, so they follow that context's resources
		// and configuration.
		gioiThieu2Fragment.bg_button_white_17_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_light_2);
		gioiThieu2Fragment.bg_button_white_17_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_night_2);
		gioiThieu2Fragment.custom_txt_bangchucai3_light = ContextCompat.getDrawable(context, R.drawable.custom_txt_bangchucai3_light);
		gioiThieu2Fragment.custom_txt_bangchucai3_night =  ContextCompat.getDrawable(context, R.drawable.custom_txt_bangchucai3_night);
	}

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
