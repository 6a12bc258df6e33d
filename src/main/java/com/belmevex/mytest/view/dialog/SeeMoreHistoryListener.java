/*
 * Relays an index or a data object from BsSeeMoreHistory to that fragment's activityRouter or
 * dataStore, and closes the sheet.
 */
package com.belmevex.mytest.view.dialog;

import app.callback2.DataListener;
import app.callback2.IndexListener;

public final class SeeMoreHistoryListener implements DataListener, IndexListener {
    public final BsSeeMoreHistory dialog;

    public SeeMoreHistoryListener(final BsSeeMoreHistory dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onIndex(final int index) {
        if (this.dialog.activityRouter != null) {
            this.dialog.activityRouter.onIndex(index);
        }

        // The sheet closes even when no activityRouter is set.
        this.dialog.dismiss();
    }

    @Override
    public void onData(final Object data) {
        // Unlike onIndex, this leaves the sheet open when dataStore is null.
        if (this.dialog.dataStore != null) {
            this.dialog.dataStore.onData(data);
            this.dialog.dismiss();
        }
    }
}
