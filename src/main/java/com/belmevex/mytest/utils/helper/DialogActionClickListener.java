/*
 * Decides how a dialog button click combines an optional Command with closing the AlertDialog,
 * based on an int type fixed at construction. Types 0, 2, 6, 7 and 8 play the click animation and
 * defer to DismissDialogAction with the callback, the dialog and a mode; every other type acts at
 * once. The two constructors differ only in argument order.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.callback2.Command;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;
    public final Command callback;

    public DialogActionClickListener(AlertDialog dialog, Command command, int type) {
        this.type = type;
        this.dialog = dialog;
        this.callback = command;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Each animated type maps to its own mode: 0 to 2, 2 to 0, 6 to 1, 7 to 3 and 8 to 4.
            // Type 6 alone uses 0.98 instead of 0.96.
            case 0:
                AnimationHelper.animateClick(view, new DismissDialogAction(this.callback, this.dialog, 2), 0.96f);
                return;
            // Unlike type 5, the callback, if any, runs before the dialog closes.
            case 1:
                Command command = this.callback;
                if (command != null) {
                    command.execute();
                }
                this.dialog.dismiss();
                return;
            case 2:
                AnimationHelper.animateClick(view, new DismissDialogAction(this.callback, this.dialog, 0), 0.96f);
                return;
            // Dismisses before running the callback, which must be non-null here and in the
            // default branch, or the call throws after the dialog has closed.
            case 3:
                this.dialog.dismiss();
                this.callback.execute();
                return;
            // Without a callback the click does nothing and the dialog stays open.
            case 4:
                Command command2 = this.callback;
                if (command2 != null) {
                    command2.execute();
                    this.dialog.dismiss();
                    return;
                }
                return;
            // Like type 3, but a null callback is skipped.
            case 5:
                this.dialog.dismiss();
                Command command3 = this.callback;
                if (command3 != null) {
                    command3.execute();
                    return;
                }
                return;
            case 6:
                AnimationHelper.animateClick(view, new DismissDialogAction(this.callback, this.dialog, 1), 0.98f);
                return;
            case 7:
                AnimationHelper.animateClick(view, new DismissDialogAction(this.callback, this.dialog, 3), 0.96f);
                return;
            case 8:
                AnimationHelper.animateClick(view, new DismissDialogAction(this.callback, this.dialog, 4), 0.96f);
                return;
            default:
                this.dialog.dismiss();
                this.callback.execute();
                return;
        }
    }

    public DialogActionClickListener(Command command, AlertDialog dialog, int type) {
        this.type = type;
        this.callback = command;
        this.dialog = dialog;
    }
}
