/*
 * Places the tutorial text: finds tutorial_content_text in the given root and, 300 ms later, runs
 * a PracticeLineAnimator. The animator gets the reported left, top and bottom edges together with
 * the highlight and hint ids fixed at construction.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;

public final class TutorialPositionListener implements com.belmevex.mytest.view.tutorial_view.TutorialPositionListener {
    public final PracticeUpgradeActivity activity;
    public final int highlightId;
    public final int hintId;
    public TutorialPositionListener(PracticeUpgradeActivity activity, int highlightId, int hintId) {
        this.activity = activity;
        this.highlightId = highlightId;
        this.hintId = hintId;
    }
    @Override
    public final void layoutText(View root, int left, int top, int right, int bottom) {
        RelativeLayout layout = root.findViewById(R.id.tutorial_content_text);
        // The no-argument Handler uses the caller's looper, so the callback must come on a looper
        // thread, such as the main thread.
        new Handler().postDelayed(new PracticeLineAnimator(activity, left, top, bottom, highlightId, layout, hintId), 300);
    }
}
