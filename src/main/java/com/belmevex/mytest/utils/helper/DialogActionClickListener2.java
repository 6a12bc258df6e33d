/*
 * Handles a dialog button in one of two ways, chosen by constructor argument order. Passing the
 * callback before the dialog gives mode 0, which plays the 0.96 press animation and then runs a
 * MultiCallback built from all four fields and the value 11. Passing the dialog first gives mode
 * 1, which logs unlock_upgrade_click when the activity is a BaseActivity, dismisses the dialog,
 * and then runs the callback if there is one.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.callback2.Command;
import app.dispatch3.MultiCallback;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogActionClickListener2 implements View.OnClickListener {

    public final Activity activity;
    public final Bundle args;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Command callback;
    public final int mode;

    public DialogActionClickListener2(Activity activity, Bundle args, Command callback, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.args = args;
        this.callback = callback;
        this.dialog = dialog;
    }

    public DialogActionClickListener2(Activity activity, Bundle args, androidx.appcompat.app.AlertDialog dialog, Command callback) {
        this.mode = 1;
        this.activity = activity;
        this.args = args;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(view, new MultiCallback(activity, args, callback, dialog, 11), 0.96f);
                return;
            default:
                // Activities that are not BaseActivity skip logging but still dismiss and run the
                // callback.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).logFirebaseEvent(args, "unlock_upgrade_click");
                }
                // Dismissal comes before the callback; a null dialog throws here before the
                // callback is reached.
                dialog.dismiss();
                if (callback != null) {
                    callback.execute();
                }
        }
    }
}
