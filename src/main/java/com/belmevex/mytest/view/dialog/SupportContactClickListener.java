/*
 * Each tap plays the click animation and then runs a newly built SupportContactAction. The
 * listener's own mode serves only as a key into the table below and is not passed on.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

// Maps each contact button of the support sheet to its SupportContactAction mode.
public final class SupportContactClickListener implements View.OnClickListener {
    public final int mode;
    public final BsSupportCountryCode sheet0;

    public SupportContactClickListener(BsSupportCountryCode sheet, int mode) {
        this.mode = mode; this.sheet0 = sheet;
    }
    @Override
    public final void onClick(View v) {
        // Listener modes and action modes differ. For example, a listener built with mode 3
        // creates SupportContactAction mode 0, which shows the qr_snap_chat image, and mode 0
        // creates action 3, the feedback email.
        switch (mode) {
            case 0:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 3), 0.98F);
                return;
            case 1:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 1), 0.98F);
                return;
            case 2:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 2), 0.98F);
                return;
            case 3:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 0), 0.98F);
                return;
            case 4:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 5), 0.98F);
                return;
            // Mode 5 and any other value fall through to action mode 4, which closes the sheet, so
            // a wrong mode closes the sheet instead of failing.
            default:
                AnimationHelper.animateClick(v, new SupportContactAction(sheet0, 4), 0.98F);
        }
    }
}
