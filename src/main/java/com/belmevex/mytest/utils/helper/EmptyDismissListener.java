package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

/**
 * Dismissal through this listener has no side effects at all.
 */
public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    // Empty listener to handle dismiss events without any action
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
