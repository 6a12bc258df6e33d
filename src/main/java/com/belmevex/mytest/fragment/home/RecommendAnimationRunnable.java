package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

/**
 * Recommend-section counterpart of PracticeAnimationRunnable. Kind 0 adds the horizontal line and
 * schedules kind 1, which adds the text.
 */
public final class RecommendAnimationRunnable implements Command {
	public final int kind;
	public final RecommendLayoutListener owner;
	public final View view;
	public final RelativeLayout container;

	public RecommendAnimationRunnable(
			RecommendLayoutListener owner,
			View view,
			RelativeLayout container,
			int kind
	) {
		this.kind = kind;
		this.owner = owner;
		this.view = view;
		this.container = container;
	}

	@Override
	public final void execute() {
		switch (kind) {
			case 0:
				RecommendLayoutListener store = this.owner;
				PracticeFragment fragment = store.fragment;
				View view2 = new View(fragment.getContext());
				view2.setId(R.id.temp_horizontal_view);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, fragment.spacing / 2);
				AppHelpers.addRules(this.view, params, 1, 8);
				view2.setLayoutParams(params);
				view2.setBackgroundColor(fragment.colorGreen);
				this.container.addView(view2);
				// view2 becomes the anchor that kind 1 positions its text against.
				DialogHelper.animateSlowReveal(view2, (fragment.preferences.getWidthScreen() / 2), new RecommendAnimationRunnable(store, view2, this.container, 1));
				return;
			default:
				PracticeFragment fragment2 = this.owner.fragment;
				// The text stage is skipped if the fragment was detached during the animation.
				if (fragment2.isAdded()) {
					TextView textView = new TextView(fragment2.getContext());
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					AppHelpers.addRules(this.view, params2, 5, 7, 2);
					// Title margins are four spacings on the left and two at the bottom, e.g. 40
					// and 20 with spacing 10.
					params2.setMargins(fragment2.spacing * 4, 0, 0, fragment2.spacing * 2);
					textView.setLayoutParams(params2);
					textView.setText(fragment2.activity.getString(R.string.tut_listen_desc));
					textView.setTextColor(fragment2.colorGreen);
					textView.setTextSize(DialogHelper.scaleByDensity(17.0f, fragment2.activity));
					textView.setGravity(Gravity.END);
					if (fragment2.getContext() != null) {
						Context context = fragment2.getContext();
						int i = R.font.comfortaa_bold;
						textView.setTypeface(ResourcesCompat.getFont(context, i));
					}
					this.container.addView(textView);
					Animation animation = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
					textView.startAnimation(animation);
					TextView textView2 = new TextView(fragment2.getContext());
					// The description's placement comes from layoutParamsWithMargin, relative to
					// the horizontal line.
					textView2.setLayoutParams(PracticeFragment.layoutParamsWithMargin(fragment2, this.view));
					textView2.setText(fragment2.activity.getString(R.string.tut_desc_listen));
					textView2.setTextColor(fragment2.colorWhite);
					textView2.setTextSize(DialogHelper.scaleByDensity(14.0f, fragment2.activity));
					textView2.setGravity(Gravity.END);
					if (fragment2.getContext() != null) {
						textView2.setTypeface(ResourcesCompat.getFont(fragment2.getContext(), R.font.comfortaa_regular));
					}
					this.container.addView(textView2);
					Animation animation2 = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
					textView2.startAnimation(animation2);
					return;
				}
				return;
		}
	}
}
