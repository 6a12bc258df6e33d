/*
 * Routes a click on the prepare-test screen through the click animation to one of two tasks,
 * chosen by kind, each built from the same stored data object.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;

import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PrepareTestClickListener implements View.OnClickListener {
    public final int kind;
    public final PrepareTestActivity activity;
    public final Object data;

    public PrepareTestClickListener(PrepareTestActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        PrepareTestActivity activity = this.activity;
        switch (this.kind) {
            // Kind 0 needs data to be a String and runs TestResultCallback with code 3. Any other
            // kind needs a User and runs PrepareTestUserRunnable, so a data object of the wrong
            // type fails with ClassCastException on click.
            case 0: {
                AnimationHelper.animateClick(view, new TestResultCallback(3, activity, (String) data), 0.98f);
                return;
            }
            default: {
                AnimationHelper.animateClick(view, new PrepareTestUserRunnable(activity, (JsonResultPostSyncTest.User) data), 0.98f);
                return;
            }
        }
    }
}
