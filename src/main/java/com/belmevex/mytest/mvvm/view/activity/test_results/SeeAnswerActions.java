/*
 * Handles two callbacks from the see-answer screen: onResult opens JLPTTestActivity in history
 * mode at a position parsed from a dotted "first.second" string, and onIndex slides the answer
 * panel out with an animation whose listener receives the chosen index.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;

import app.callback2.IndexListener;
import app.callback2.ResultListener;

public final class SeeAnswerActions implements IndexListener, ResultListener {
    public final SeeAnswerActivity activity;

    public SeeAnswerActions(SeeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int tabSelect, String value) {
        SeeAnswerActivity host = activity;
        int posTabChoose = 0, posFragmentInit = 0;

        // Both numbers are one-based in value and made zero-based: "2.3" gives fragment 1 and tab
        // 2. A value that does not split into exactly two parts, or fails to parse, falls back to
        // 0 and 0.
        String[] part = value.split("\\.");
        if (part.length == 2) {
            try {
                posFragmentInit = Integer.parseInt(part[0]) - 1;
                posTabChoose = Integer.parseInt(part[1]) - 1;
            } catch (NumberFormatException ignored) {
                posTabChoose = 0;
                posFragmentInit = 0;
            }
        }

        Intent i = new Intent(host, JLPTTestActivity.class);
        i.putExtra("IS_HISTORY", true);
        i.putExtra("NAME_FILE_HISTORY", host.fileName);
        i.putExtra("TAB_SELECT", tabSelect);
        // Math.max keeps both positions non-negative, so "0.0" or "-4.1" still opens at position
        // 0.
        i.putExtra("POS_FRAGMENT_INIT", Math.max(0, posFragmentInit));
        i.putExtra("POS_TAB_CHOOSE_INIT", Math.max(0, posTabChoose));
        host.startActivity(i);
    }

    @Override
    public void onIndex(int index) {
        SeeAnswerActivity host = activity;

        Animation slideRight = AnimationUtils.loadAnimation(host, R.anim.slide_right);
        slideRight.setAnimationListener(new SeeAnswerAnimationListener(host, index));

        host.binding.answerPanel.startAnimation(slideRight);
    }
}
