/*
 * Runnable that re-lays out the exam pages after the display settings may have changed. It
 * compares the highlight, screen font and font size captured earlier with the activity's current
 * helper values. Only when one differs does it pass a size code to each JLPTTestOneFragment in the
 * pager. Type 0 serves JLPTTestActivity and other types serve JLPTOnlineExamActivity, both in the
 * same way.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

public final class JLPTTestSettingRefresher implements Runnable {

    /**
     * Chooses which activity class the activity field is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int refreshType;

    public final BaseActivity activity;

    public final boolean highLightChecked;

    public final int fontCurrentScreen;

    public final int fontSize;

    public JLPTTestSettingRefresher(BaseActivity activity, boolean highLightChecked, int fontCurrentScreen, int fontSize, int refreshType) {
        this.refreshType = refreshType;
        this.activity = activity;
        this.highLightChecked = highLightChecked;
        this.fontCurrentScreen = fontCurrentScreen;
        this.fontSize = fontSize;
    }

    @Override
    public final void run() {
        int refreshType = this.refreshType;
        int fontSize = this.fontSize;
        int fontCurrentScreen = this.fontCurrentScreen;
        boolean highLightChecked = this.highLightChecked;
        BaseActivity baseActivity = this.activity;
        switch (refreshType) {
            case 0:
                JLPTTestActivity testActivity = (JLPTTestActivity) baseActivity;
                // Refresh the pages only when one of the display settings was changed
                boolean settingChanged = highLightChecked != testActivity.appHelper.isHighLightChecked()
                        || fontCurrentScreen != testActivity.appHelper.getFontCurrentScreenQuestion()
                        || fontSize != testActivity.appHelper.getFontSize();
                if (settingChanged && testActivity.pagerAdapter != null) {
                    // The code is the current font size plus 10, as text: size 14 gives "24". The
                    // second argument is true only when the font size itself changed, not when
                    // only highlight or screen font did.
                    String code = String.valueOf(testActivity.appHelper.getFontSize() + 10);
                    if (testActivity.pagerAdapter != null) {
                        for (int position = 0; position < testActivity.pagerAdapter.fragments.size(); position++) {
                            Fragment fragment = testActivity.pagerAdapter.getFragment(position);
                            if (fragment instanceof JLPTTestOneFragment) {
                                ((JLPTTestOneFragment) fragment).updateSize(code, fontSize != testActivity.appHelper.getFontSize());
                            }
                        }
                    }
                }
                break;
            default:
                JLPTOnlineExamActivity onlineExamActivity = (JLPTOnlineExamActivity) baseActivity;
                // Same comparison and refresh as type 0, made against the online exam activity.
                boolean onlineSettingChanged = highLightChecked != onlineExamActivity.appHelper.isHighLightChecked()
                        || fontCurrentScreen != onlineExamActivity.appHelper.getFontCurrentScreenQuestion()
                        || fontSize != onlineExamActivity.appHelper.getFontSize();
                if (onlineSettingChanged && onlineExamActivity.pagerAdapter != null) {
                    String code2 = String.valueOf(onlineExamActivity.appHelper.getFontSize() + 10);
                    if (onlineExamActivity.pagerAdapter != null) {
                        for (int position2 = 0; position2 < onlineExamActivity.pagerAdapter.fragments.size(); position2++) {
                            Fragment fragment2 = onlineExamActivity.pagerAdapter.getFragment(position2);
                            if (fragment2 instanceof JLPTTestOneFragment) {
                                ((JLPTTestOneFragment) fragment2).updateSize(code2, fontSize != onlineExamActivity.appHelper.getFontSize());
                            }
                        }
                    }
                }
                break;
        }
    }
}
