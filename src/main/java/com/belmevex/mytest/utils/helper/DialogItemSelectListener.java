/*
 * Turns a choice made in a dialog into a route callback: on an index change it closes the
 * AlertDialog, then forwards the same index to the RouteCallbackHandler.
 */
package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.fragment.route.RouteCallbackHandler;

import androidx.appcompat.app.AlertDialog;
import app.callback2.IndexChangeListener;

class DialogItemSelectListener implements IndexChangeListener {
    public final AlertDialog dialog;
    public final RouteCallbackHandler listener;

    public DialogItemSelectListener(AlertDialog dialog, RouteCallbackHandler routeCallbackHandler) {
        this.dialog = dialog;
        this.listener = routeCallbackHandler;
    }

    @Override // app.callback2.IndexChangeListener
    public final void onIndexChange(int index) {
        AlertDialog dialog = this.dialog;
        RouteCallbackHandler routeCallbackHandler = this.listener;
        // Because the dialog is dismissed first, the handler runs after it has already been
        // closed.
        dialog.dismiss();
        routeCallbackHandler.onIndexChange(index);
    }
}
