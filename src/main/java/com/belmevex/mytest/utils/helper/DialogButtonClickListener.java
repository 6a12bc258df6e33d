/*
 * Closes an AlertDialog when a button is clicked, with the way of closing chosen by an int type
 * fixed at construction. Animated types pass a new DialogDismissAction to
 * AnimationHelper.animateClick instead of dismissing here, so closing is left to that action. The
 * remaining types call dismiss directly.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * There is no range check: any int is accepted, and values outside 0 to 27, including
     * negatives, fall to the default branch.
     */
    public final int type;
    public final AlertDialog dialog;

    /**
     * The direct-dismiss branches call dismiss on this dialog, so a null dialog makes those clicks
     * throw NullPointerException.
     */
    public DialogButtonClickListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Most types play the click animation at 0.96 and then run DialogDismissAction with 1, while
        // type 4 passes 0. Types 1, 8, 9, 12, 14, 16, 17, 18, 21 and 24 dismiss at once without
        // animation.
        switch (this.type) {
            // Type 0 shows the pattern for the animated types: each click builds a fresh
            // DialogDismissAction and passes it to AnimationHelper with the animation value 0.96,
            // so no action object is shared between clicks.
            case 0:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            // Direct-dismiss branch: the dialog closes within this click, and nothing is handed to
            // AnimationHelper.
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 3:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            // This is the only branch that builds DialogDismissAction with 0; apart from that
            // argument it matches type 3.
            case 4:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 0), 0.96f);
                return;
            case 5:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 6:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 7:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 11:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17:
                this.dialog.dismiss();
                return;
            case 18:
                this.dialog.dismiss();
                return;
            case 19:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 20:
                // Type 20 closes the dialog like type 19, with an animation value of 0.98.
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.98f);
                return;
            case 21:
                this.dialog.dismiss();
                return;
            case 22:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 23:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 24:
                this.dialog.dismiss();
                return;
            case 25:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 26:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            case 27:
                AnimationHelper.animateClick(view, new DialogDismissAction(this.dialog, 1), 0.96f);
                return;
            // The default behaves like the listed direct-dismiss types, so an unknown type still
            // closes the dialog instead of ignoring the click.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
