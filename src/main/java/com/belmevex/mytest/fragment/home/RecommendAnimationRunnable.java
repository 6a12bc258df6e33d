/*
 * Second and third stages of the recommend-section callout, with the same shape as the practice
 * version but different text. Kind 0 adds a horizontal green line tied to the vertical line and
 * schedules kind 1 through animateSlowReveal. Kind 1 adds a bold green title and a white
 * description beside that line and fades both in. Here the isAdded check guards only the text
 * stage, while in PracticeAnimationRunnable it guards the line stage.
 */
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

public final class RecommendAnimationRunnable implements Command {
	/**
	 * 0 draws the horizontal line; every other value draws the texts.
	 */
	public final int kind;
	public final RecommendLayoutListener owner;
	/**
	 * The vertical line for kind 0, then the horizontal line for kind 1.
	 */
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
				View line = new View(fragment.getContext());
				line.setId(R.id.temp_horizontal_view);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, fragment.spacing / 2);
				// Codes 1 and 8 attach the line to the vertical line, as in
				// PracticeAnimationRunnable.
				AppHelpers.addRules(this.view, params, 1, 8);
				line.setLayoutParams(params);
				line.setBackgroundColor(fragment.colorGreen);
				this.container.addView(line);
				// The line becomes the anchor that kind 1 positions its text against.
				DialogHelper.animateSlowReveal(line, (fragment.preferences.getWidthScreen() / 2), new RecommendAnimationRunnable(store, line, this.container, 1));
				return;
			default:
				PracticeFragment fragment2 = this.owner.fragment;
				// A detached fragment ends the chain with no text added.
				if (fragment2.isAdded()) {
					TextView title = new TextView(fragment2.getContext());
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					// Codes 5, 7 and 2 put the title against the horizontal line. The margins are
					// four spacings left and two at the bottom, for example 40 and 20 at a spacing
					// of 10.
					AppHelpers.addRules(this.view, params2, 5, 7, 2);
					params2.setMargins(fragment2.spacing * 4, 0, 0, fragment2.spacing * 2);
					title.setLayoutParams(params2);
					// The tut_listen_desc and tut_desc_listen strings are what set this callout
					// apart from the practice one.
					title.setText(fragment2.activity.getString(R.string.tut_listen_desc));
					title.setTextColor(fragment2.colorGreen);
					title.setTextSize(DialogHelper.scaleByDensity(17.0f, fragment2.activity));
					title.setGravity(Gravity.END);
					// The font is applied only when a context exists; otherwise the default
					// typeface stays.
					if (fragment2.getContext() != null) {
						Context context = fragment2.getContext();
						int i = R.font.comfortaa_bold;
						title.setTypeface(ResourcesCompat.getFont(context, i));
					}
					this.container.addView(title);
					Animation animation = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
					title.startAnimation(animation);
					TextView description = new TextView(fragment2.getContext());
					// The description's placement comes from
					// PracticeFragment.layoutParamsWithMargin against the same anchor line.
					description.setLayoutParams(PracticeFragment.layoutParamsWithMargin(fragment2, this.view));
					description.setText(fragment2.activity.getString(R.string.tut_desc_listen));
					description.setTextColor(fragment2.colorWhite);
					description.setTextSize(DialogHelper.scaleByDensity(14.0f, fragment2.activity));
					description.setGravity(Gravity.END);
					if (fragment2.getContext() != null) {
						description.setTypeface(ResourcesCompat.getFont(fragment2.getContext(), R.font.comfortaa_regular));
					}
					this.container.addView(description);
					Animation animation2 = AnimationUtils.loadAnimation(fragment2.activity, R.anim.animation_alpha_visibility);
					description.startAnimation(animation2);
					return;
				}
				return;
		}
	}
}
