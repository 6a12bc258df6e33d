/*
 * Opens the recommend-section tutorial once layout_recommend has been laid out, or goes straight
 * to the next step. It unregisters itself first. When the section's y is positive and the activity
 * exists, it sets syncing and scrolls the target to three spacings below the top. It then shows a
 * TutorialView with HomeHighlightListener type 2 and RecommendTutorialCallback. Otherwise it calls
 * runLayoutStep(3) directly, the same step that dismissing the tutorial leads to.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;

class RecommendLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final PracticeFragment fragment;

	public RecommendLayoutListener(PracticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onGlobalLayout() {
		PracticeFragment fragment = this.fragment;
		// Removing the listener first stops further layout passes from triggering the tutorial
		// again.
		fragment.layout_recommend.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		int y = (int) fragment.layout_recommend.getY();
		// A y of 0 or less, or a null activity, skips the tutorial entirely. For example, y 600
		// with spacing 10 scrolls to 570.
		if (y > 0 && fragment.activity != null) {
			fragment.syncing = true;
			fragment.layout_content.scrollTo(0, y - (fragment.spacing * 3));
			MainActivity activity = fragment.activity;
			TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(activity);
			builder.targetView = fragment.layout_recommend;
			builder.shape = TutorialShape.ROUNDED_RECTANGLE;
			builder.cancelable = true;
			HomeHighlightListener positionListener = new HomeHighlightListener(this, 2);
			builder.layoutId = R.layout.item_tutorial_text_vocab_default;
			builder.positionListener = positionListener;
			// Uses the same tut_title_vocab title and text layout as the practice step.
			String title = activity.getString(R.string.tut_title_vocab);
			TutorialArrowPosition arrowPosition = TutorialArrowPosition.LEFT;
			builder.title = title;
			builder.arrowPosition = arrowPosition;
			builder.dismissListener = new RecommendTutorialCallback(this);
			builder.build().show();
		} else {
			fragment.runLayoutStep(3);
		}
	}
}
