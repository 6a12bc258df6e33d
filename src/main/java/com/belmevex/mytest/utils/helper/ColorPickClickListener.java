/*
 * Confirms a color-pick dialog on click. It keeps the host callback, a one-slot color array and
 * the dialog, then hands itself to ColorConfirmAction, which reads all three when it runs.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

class ColorPickClickListener implements View.OnClickListener {
    public final CreateTakeNoteCallback host;
    public final String[] colorHolder;
    public final AlertDialog dialog;

    public ColorPickClickListener(CreateTakeNoteCallback createTakeNoteCallback, String[] colorHolder, AlertDialog dialog) {
        this.host = createTakeNoteCallback;
        this.colorHolder = colorHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // colorHolder[0] is read only when ColorConfirmAction executes, not here, so the reported
        // color is whatever the shared array holds at that moment.
        AnimationHelper.animateClick(view, new ColorConfirmAction(this), 0.98f);
    }
}
