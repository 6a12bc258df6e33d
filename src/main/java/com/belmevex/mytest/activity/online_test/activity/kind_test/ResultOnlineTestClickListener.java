/*
 * Handles the result screen's buttons by int mode: modes 0 and 1 close the screen, mode 2 submits
 * the result, and any other mode opens the answer review. The review reuses the cached jlptExam
 * when present. Otherwise it shows the loading section, sets sent and requests the JLPT detail,
 * whose response returns to ResultOnlineTestCallback in mode 4, handled by its default branch.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;

public final class ResultOnlineTestClickListener implements View.OnClickListener {
    public final int mode;
    public final ResultOnlineTestActivity activity;

    public ResultOnlineTestClickListener(ResultOnlineTestActivity resultOnlineTestActivity, int mode) {
        this.mode = mode;
        this.activity = resultOnlineTestActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                String str = ResultOnlineTestActivity.STORAGE_FILE;
                this.activity.finish();
                return;
            }
            case 1: {
                String str = ResultOnlineTestActivity.STORAGE_FILE;
                this.activity.finish();
                return;
            }
            case 2: {
                String str = ResultOnlineTestActivity.STORAGE_FILE;
                this.activity.submitResult();
                return;
            }
            default:
                // sent is true while a detail request is pending, so repeat taps get a message
                // instead of a second request.
                if (this.activity.sent) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.result_online_test_click_msg), Toast.LENGTH_SHORT).show();
                } else if (this.activity.answerMap == null) {
                    Toast.makeText(this.activity, "Error hma", Toast.LENGTH_SHORT).show();
                } else {
                    ObjectJLPT objectJLPT = this.activity.jlptExam;
                    if (objectJLPT != null) {
                        this.activity.openResultScreen(objectJLPT);
                    } else {
                        ResultOnlineTestActivity resultOnlineTestActivity = this.activity;
                        Boolean bool = Boolean.FALSE;
                        resultOnlineTestActivity.setSectionVisibility(bool, bool, true);
                        this.activity.sent = true;
                        this.activity.repository.getJlptOnlineDetail(this.activity.appHelper.getUserField(0), this.activity.testId, null, new ResultOnlineTestCallback(this.activity, 4));
                    }
                }
                return;
        }
    }
}
