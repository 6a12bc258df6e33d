package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.l_2;

/**
 * Closes the dialog immediately on click, with no click animation and no callback.
 */
class DismissDialogClickListener implements View.OnClickListener {
    public final l_2 dialog;

    public DismissDialogClickListener(l_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
