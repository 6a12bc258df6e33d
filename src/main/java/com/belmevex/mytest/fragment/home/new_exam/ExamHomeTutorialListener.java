/*
 * Schedules text layout for one tutorial step: when asked to lay out a text view, it finds that
 * view's horizontal container and posts a LayoutTask for the stored fragment and position, to run
 * 300 ms later.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.tasks.LayoutTask;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

// Lớp hỗ trợ callback cho layoutText
public final class ExamHomeTutorialListener implements TutorialPositionListener {
    public final ExamHomeFragment fragment;
    public final int position;

    public ExamHomeTutorialListener(ExamHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void layoutText(View textLayout, int start, int count, int overlap, int overlap1) {
        // findViewById searches only inside textLayout, so parent is null when that view holds no
        // container with this id.
        RelativeLayout parent = textLayout.findViewById(R.id.container_horizontal);
        // new Handler() uses the looper of the calling thread, so the task runs on that thread;
        // start, count and overlap1 are passed through unchanged.
        new Handler().postDelayed(new LayoutTask(fragment, position, start, count, overlap1, parent, 2), 300);
    }
}
