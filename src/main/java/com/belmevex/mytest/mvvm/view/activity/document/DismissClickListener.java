package com.belmevex.mytest.mvvm.view.activity.document;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given bottom sheet on click, as the sort sheet's cancel button.
 */
class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;

    public DismissClickListener(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        bottomSheet.dismiss();
    }
}
