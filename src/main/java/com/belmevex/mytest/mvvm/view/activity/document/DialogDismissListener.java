/*
 * Closes the dialog it was built with when the attached view is clicked.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public final int actionType;

    public DialogDismissListener(Dialog dialog, int actionType) {
        this.actionType = actionType;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        // Both branches do the same thing, so every actionType value ends in the dialog being
        // dismissed.
        switch (this.actionType) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

}
