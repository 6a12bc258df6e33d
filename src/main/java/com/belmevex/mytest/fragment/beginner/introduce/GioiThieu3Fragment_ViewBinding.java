/*
 * Fills GioiThieu3Fragment's fields: card_content and txt1 are looked up in the inflated view, and
 * the light and night card backgrounds are loaded from the view's context.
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

public class GioiThieu3Fragment_ViewBinding implements Unbinder {
	@Keep2
	public GioiThieu3Fragment_ViewBinding(GioiThieu3Fragment gioiThieu3Fragment, View view) {
		Context context;
		gioiThieu3Fragment.card_content = Utils.findRequiredViewAsType(view, R.id.card_content, "field 'card_content'", CardView.class);
		// txt1 is found and cast in two steps; this throws, just as findRequiredViewAsType would,
		// if the id is missing or is not a TextView.
		gioiThieu3Fragment.txt1 = Utils.castView(Utils.findRequiredView(view, R.id.txt1, "field 'txt1'"),
                R.id.txt1, "field 'txt1'",TextView.class);
		// The context is taken only after both views are bound; the drawables need it, but the
		// view lookups do not.
		context = view.getContext();
		gioiThieu3Fragment.bg_button_white_17_light = ContextCompat.getDrawable(context,
                R.drawable.bg_button_white_17_light_2);
		gioiThieu3Fragment.bg_button_white_17_night = ContextCompat.getDrawable(context,
                R.drawable.bg_button_white_17_night_2
        );
	}

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
