/*
 * Routes clicks on DictActivity's action buttons. The mode chosen at construction picks a
 * DictActionHandler mode, and that handler is passed to AnimationHelper.animateClick together with
 * the clicked view and 0.98f. Modes 0 to 4 map to handler modes 6, 0, 7, 4 and 5. Any other mode,
 * including the 5 used for the back button, maps to 8.
 */
package com.belmevex.mytest.activity.dict;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DictClickListener implements View.OnClickListener {
    public final int mode;
    public final DictActivity activity;

    public DictClickListener(DictActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // history
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 6), 0.98f);
                break;

            case 1:
                // clear search field
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 0), 0.98f);
                break;

            case 2:
                // handwrite
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 7), 0.98f);
                break;

            case 3:
                // microphone
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 4), 0.98f);
                break;

            case 4:
                // camera
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 5), 0.98f);
                break;

            default:
                // back
                AnimationHelper.animateClick(view, new DictActionHandler(activity, 8), 0.98f);
                break;
        }
    }
}
