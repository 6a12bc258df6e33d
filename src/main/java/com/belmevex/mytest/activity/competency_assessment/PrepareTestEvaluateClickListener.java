/*
 * Click handler for the preparation screen, where kind picks the action: kind 0 closes the screen,
 * and any other kind starts TestEvaluateActivity with the activity's eventId and level.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Intent;
import android.view.View;

public final class PrepareTestEvaluateClickListener implements View.OnClickListener {
    public final int kind;

    public final PrepareTestEvaluateActivity activity;

    public PrepareTestEvaluateClickListener(PrepareTestEvaluateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PrepareTestEvaluateActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            default:
                activity.getClass();
                Intent intent = new Intent(activity, TestEvaluateActivity.class);
                // TestEvaluateActivity reads these two keys in onCreate and falls back to 0 when
                // they are absent.
                intent.putExtra("ID_EVENT", activity.eventId);
                intent.putExtra("LEVEL", activity.level);
                activity.startActivity(intent);
                // Finishing after the start keeps the preparation screen off the back stack, so
                // going back from the test does not return here.
                activity.finish();
                return;
        }
    }
}
