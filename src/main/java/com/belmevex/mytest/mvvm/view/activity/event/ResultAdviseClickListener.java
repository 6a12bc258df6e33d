/*
 * Handles taps on the advice screen's two buttons by logging an analytics event and handing an
 * EventTask to the click animation helper.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ResultAdviseClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultAdviseActivity activity;
    public ResultAdviseClickListener(ResultAdviseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultAdviseActivity resultAdviseActivity = activity;
        switch (kind) {
            // Kind 0 leads to EventTask kind 1, which opens the community page, and any other kind
            // leads to EventTask kind 0, which finishes the screen.
            case 0:
                resultAdviseActivity.trackEvent(null, "Event_Testonline_ClickButtonConsultant");
                AnimationHelper.animateClick(view, new EventTask(resultAdviseActivity, 1), 0.98F);
                break;
            default:
                resultAdviseActivity.trackEvent(null, "Event_Testonline_ClickButtonPractice");
                AnimationHelper.animateClick(view, new EventTask(resultAdviseActivity, 0), 0.98F);
                break;
        }
    }
}
