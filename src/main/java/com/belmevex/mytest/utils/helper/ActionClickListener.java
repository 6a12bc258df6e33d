package com.belmevex.mytest.utils.helper;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the app's dialogs: every mode closes the dialog it was made for. The mode only
 * tells the call sites apart (for example 2 and 10 on the premium-trial dialogs, 25 on the login
 * prompt).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public ActionClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) dialog.dismiss();
    }
}
