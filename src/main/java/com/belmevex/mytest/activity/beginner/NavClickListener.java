/*
 * Click listener for AlphabetUnitActivity whose action code chooses between closing the screen and
 * opening the summary.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.Intent;
import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final AlphabetUnitActivity activity;

    public NavClickListener(AlphabetUnitActivity alphabetUnitActivity, int action) {
        this.action = action;
        this.activity = alphabetUnitActivity;
    }

    @Override
    public final void onClick(View view) {
        AlphabetUnitActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            // Any code other than 0 opens SummaryAlphabetActivity and passes the activity's
            // current lessonId under the ID extra.
            default:
                activity.getClass();
                Intent intent = new Intent(activity, SummaryAlphabetActivity.class);
                intent.putExtra("ID", activity.lessonId);
                activity.startActivity(intent);
                break;
        }
    }
}
