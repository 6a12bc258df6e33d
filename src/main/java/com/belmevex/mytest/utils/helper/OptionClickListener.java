/*
 * Forwards a click, through AnimationHelper.animateClick, to a new OnceDialogAction built from the
 * shared selection array, the callback and the dialog.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Only the array reference is stored. Writes made to it by other code before the click are
     * seen by the action.
     */
    public final boolean[] selected;
    public final MainActivityCallback activity;
    public final AlertDialog dialog;

    public OptionClickListener(boolean[] selected,
            MainActivityCallback activity,
            AlertDialog dialog,
            int mode) {
        this.mode = mode;
        this.selected = selected;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 passes code 1, and any other mode passes code 0.
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(v, new OnceDialogAction(selected, activity, dialog, 1), 0.96f);
                break;
            default:
                AnimationHelper.animateClick(v, new OnceDialogAction(selected, activity, dialog, 0), 0.96f);
                break;
        }
    }
}
