/*
 * Lets BsHistoryDictFragment use one object as both a SelectListener and a Command. Both paths
 * dismiss the fragment. A selection also forwards a non-null, non-empty keyword to the fragment's
 * selectCallback.
 */
package com.belmevex.mytest.view.dialog;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class HistoryDictCallback implements SelectListener, Command {
    public final BsHistoryDictFragment historyFragment;

    public HistoryDictCallback(BsHistoryDictFragment bsHistoryDictFragment) {
        this.historyFragment = bsHistoryDictFragment;
    }

    @Override
    public void onSelect(String keyword) {
        BsHistoryDictFragment bsHistoryDictFragment = this.historyFragment;
        // The dismiss happens before the check, so a null or empty keyword still closes the sheet.
        bsHistoryDictFragment.dismiss();
        if (bsHistoryDictFragment.selectCallback != null && keyword != null && !keyword.isEmpty()) {
            bsHistoryDictFragment.selectCallback.onSelect(keyword);
        }
    }

    @Override
    public void execute() {
        this.historyFragment.dismiss();
    }
}
