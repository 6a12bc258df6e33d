/*
 * Turns BsCreateExam's level arrow back to 90 degrees whenever the level popup closes, whether by
 * an item tap or an outside touch.
 */
package com.belmevex.mytest.view.dialog;

import android.widget.PopupWindow;

public final class CreateExamDismissListener implements PopupWindow.OnDismissListener {

    public final BsCreateExam sheet;

    public CreateExamDismissListener(BsCreateExam sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss() {
        this.sheet.iv_level.setRotation(90);
    }
}
