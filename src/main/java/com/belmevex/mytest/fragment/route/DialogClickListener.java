/*
 * Click handler for the route options dialog: the kind given at construction picks which
 * RoadDeleteAction runs after AnimationHelper plays the click animation.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RouteOptionsDialogFragment dialog;

    public DialogClickListener(RouteOptionsDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AnimationHelper.animateClick(v, new RoadDeleteAction(this.dialog, 1), 0.96f);
                return;
            default:
                // Every non-zero kind makes the dialog non-cancelable before starting action 0, so
                // back or outside taps cannot dismiss it. Kind 0 leaves cancelability as it was.
                this.dialog.setCancelable(false);
                AnimationHelper.animateClick(v, new RoadDeleteAction(this.dialog, 0), 0.96f);
                return;
        }
    }
}
