/*
 * Click listener for the confirm dialog's two buttons; each passes AnimationHelper.animateClick a
 * 0.96 scale and a RouteResetCallback. Mode 0 hands over the dismiss mode. Any other mode first
 * makes the dialog non-cancellable and then hands over the mode that sends the reset request.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RouteDialogClickListener implements View.OnClickListener {
    
    public final int kind;
    
    public final RouteConfirmDialogFragment dialog;
    
    public RouteDialogClickListener(RouteConfirmDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                RouteConfirmDialogFragment dialog = this.dialog;
                AnimationHelper.animateClick(view, new RouteResetCallback(dialog, 2), 0.96f);
                break;
            default:
                dialog = this.dialog;
                dialog.setCancelable(false);
                AnimationHelper.animateClick(view, new RouteResetCallback(dialog, 0), 0.96f);
                break;
        }
    }
}
