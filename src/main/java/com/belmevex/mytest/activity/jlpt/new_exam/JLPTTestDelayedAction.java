/*
 * Command that waits 200 ms on the main thread, then runs a JLPTTestSettingRefresher carrying
 * display settings captured earlier. Type 0 treats the activity as a JLPTTestActivity and any
 * other type as a JLPTOnlineExamActivity, so the type must match the activity passed in or the
 * cast throws.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Handler;
import android.os.Looper;

import app.callback2.Command;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;

public final class JLPTTestDelayedAction implements Command {

    public final int actionType;

    public final BaseActivity activity;

    /**
     * These three values are read before the settings sheet opens, as ExamNavigator action 7 does;
     * the refresher compares them with the current ones.
     */
    public final boolean highLightChecked;

    public final int fontCurrentScreen;

    public final int fontSize;

    public JLPTTestDelayedAction(BaseActivity activity, boolean highLightChecked, int fontCurrentScreen, int fontSize, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.highLightChecked = highLightChecked;
        this.fontCurrentScreen = fontCurrentScreen;
        this.fontSize = fontSize;
    }

    @Override
    public final void execute() {
        int actionType = this.actionType;
        BaseActivity baseActivity = this.activity;
        switch (actionType) {
            case 0:
                JLPTTestActivity testActivity = (JLPTTestActivity) baseActivity;
                new Handler(Looper.getMainLooper()).postDelayed(new JLPTTestSettingRefresher(testActivity, this.highLightChecked, this.fontCurrentScreen, this.fontSize, 0), 200L);
                break;
            default:
                JLPTOnlineExamActivity onlineExamActivity = (JLPTOnlineExamActivity) baseActivity;
                new Handler(Looper.getMainLooper()).postDelayed(new JLPTTestSettingRefresher(onlineExamActivity, this.highLightChecked, this.fontCurrentScreen, this.fontSize, 1), 200L);
                break;
        }
    }
}
