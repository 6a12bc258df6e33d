/*
 * On click, sets flags[0] to 1 and then dismisses the dialog. The flag is written first, so
 * anything that reacts to the dismissal already sees 1.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

public final class DismissFlagClickListener implements View.OnClickListener {
    /**
     * Needs at least one slot; both modes write the same value.
     */
    public final int[] flags;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public DismissFlagClickListener(int[] flags, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.flags = flags;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                flags[0] = 1;
                dialog.dismiss();
                return;
            default:
                flags[0] = 1;
                dialog.dismiss();
        }
    }
}
