/*
 * Hides the activity's dimView whenever the popup this listener is attached to is dismissed, so
 * the overlay does not stay on screen after the popup closes.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CreateTakeNoteActivity activity;

    public PopupDismissListener(CreateTakeNoteActivity createTakeNoteActivity) {
        this.activity = createTakeNoteActivity;
    }

    @Override
    public final void onDismiss() {
        activity.binding.dimView.setVisibility(View.GONE);
    }
}
