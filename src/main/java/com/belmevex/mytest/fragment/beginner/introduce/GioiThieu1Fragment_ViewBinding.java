/*
 * Fills GioiThieu1Fragment's bound fields: the content card is looked up in the inflated view, and
 * both card backgrounds are loaded as drawables from that view's context.
 */
package com.belmevex.mytest.fragment.beginner.introduce;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class GioiThieu1Fragment_ViewBinding implements Unbinder {
	@Keep2
	public GioiThieu1Fragment_ViewBinding(GioiThieu1Fragment gioiThieu1Fragment, View view) {
		// If card_content is missing or has another type, ButterKnife throws, with the quoted
		// field description in the message.
		gioiThieu1Fragment.card_content = Utils.findRequiredViewAsType(view, R.id.card_content, "field 'card_content'", CardView.class);
		Context context = view.getContext();
		// The drawables come from the view's context, so they follow that context's resources and
		// configuration.
		gioiThieu1Fragment.bg_button_white_17_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_light_2);
		gioiThieu1Fragment.bg_button_white_17_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_17_night_2);
	}

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
