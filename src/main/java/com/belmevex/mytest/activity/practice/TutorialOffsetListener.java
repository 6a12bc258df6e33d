/*
 * When the tutorial reports a position, finds tutorial_content_text in the given root and runs a
 * LayoutTask 300 ms later. The task gets the activity, offsetX, offsetY, r, the highlight id fixed
 * at construction and that layout.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

import app.tasks.LayoutTask;

public final class TutorialOffsetListener implements TutorialPositionListener {
    public final PracticeUpgradeActivity activity;
    public final int highlightId;
    public TutorialOffsetListener(PracticeUpgradeActivity activity, int highlightId) {
        this.activity = activity;
        this.highlightId = highlightId;
    }
    @Override
    public final void layoutText(View root, int offsetX, int offsetY, int r, int hintId) {
        RelativeLayout layout = root.findViewById(R.id.tutorial_content_text);
        // Handler() binds to the looper of the calling thread, so this callback must arrive on a
        // thread with a looper, such as the main thread.
        new Handler().postDelayed(new LayoutTask(activity, offsetX, offsetY, r, highlightId, layout, 1), 300);
    }
}
