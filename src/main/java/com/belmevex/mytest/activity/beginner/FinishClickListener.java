/*
 * One click listener class shared by three screens; the action code decides which activity type
 * the held activity is cast to before it is finished.
 */
package com.belmevex.mytest.activity.beginner;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public FinishClickListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        // 0 means GioiThieuBangCCActivity, 1 means IntroduceBeginnerActivity and any other value
        // means QuestionsAlphabetActivity; an activity that does not match its code throws
        // ClassCastException.
        switch (action) {
            case 0:
                ((GioiThieuBangCCActivity) activity).finish();
                break;
            case 1:
                ((IntroduceBeginnerActivity) activity).finish();
                break;
            default:
                ((QuestionsAlphabetActivity) activity).finish();
                break;
        }
    }
}
