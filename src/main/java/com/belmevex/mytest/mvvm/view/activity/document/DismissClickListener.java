package com.belmevex.mytest.mvvm.view.activity.document;

import android.view.View;

import android.app.Dialog;

/**
 * Closes the given dialog on click, as the sort sheet's cancel button and the audio list's close
 * button.
 */
class DismissClickListener implements View.OnClickListener {
    public final Dialog bottomSheet;

    public DismissClickListener(Dialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        bottomSheet.dismiss();
    }
}
