/*
 * On a click, runs the MainActivityCallback2 action and then dismisses the dialog, with no
 * animation.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.belmevex.mytest.activity.MainActivityCallback2;

class ExecuteAndDismissClickListener implements View.OnClickListener {
    public final MainActivityCallback2 action;
    public final AlertDialog dialog;

    public ExecuteAndDismissClickListener(MainActivityCallback2 mainActivityCallback2, AlertDialog dialog) {
        this.action = mainActivityCallback2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The action runs while the dialog is still showing; if execute throws, dismiss is never
        // reached.
        this.action.execute();
        this.dialog.dismiss();
    }
}
