/*
 * Opens the practice-type tutorial step once layout_practice_type has been laid out. On its first
 * call it unregisters itself, so the tutorial opens once. It then scrolls the content so the
 * target sits three spacings below the top, and sets syncing. Finally it shows a TutorialView
 * whose position listener (HomeHighlightListener type 1) draws the callout and whose dismiss
 * listener carries the sequence on.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;

class PracticeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final PracticeFragment fragment;

	public PracticeLayoutListener(PracticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onGlobalLayout() {
		PracticeFragment fragment = this.fragment;
		// Removing the listener first keeps later layout passes from opening the tutorial again.
		fragment.layout_practice_type.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		int targetY = (int) fragment.layout_practice_type.getY();
		// A y of 0 or less skips the scroll, but the tutorial still shows. For example, y 500 with
		// spacing 10 scrolls to 470.
		if (targetY > 0) {
			fragment.layout_content.scrollTo(0, targetY - (fragment.spacing * 3));
		}
		// Stays true until PracticeTutorialCallback clears it on close or on dismiss.
		fragment.syncing = true;
		MainActivity activity = fragment.activity;
		TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(activity);
		builder.targetView = fragment.layout_practice_type;
		builder.shape = TutorialShape.ROUNDED_RECTANGLE;
		builder.cancelable = true;
		HomeHighlightListener positionListener = new HomeHighlightListener(this, 1);
		builder.layoutId = R.layout.item_tutorial_text_vocab_default;
		builder.positionListener = positionListener;
		String title = activity.getString(R.string.tut_title_vocab);
		TutorialArrowPosition arrowPosition = TutorialArrowPosition.LEFT;
		builder.title = title;
		builder.arrowPosition = arrowPosition;
		builder.dismissListener = new PracticeTutorialCallback(this);
		builder.build().show();
	}
}
