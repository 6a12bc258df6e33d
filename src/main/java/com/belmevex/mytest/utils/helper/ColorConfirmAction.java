/*
 * Reports the color picked in a dialog and closes it: when run, it passes the owner's
 * colorHolder[0] to the host's onSelect, and only then dismisses the owner's dialog.
 */
package com.belmevex.mytest.utils.helper;

import app.callback2.Command;

class ColorConfirmAction implements Command {
    public final ColorPickClickListener owner;

    public ColorConfirmAction(ColorPickClickListener colorPickClickListener) {
        this.owner = colorPickClickListener;
    }

    @Override // app.callback2.Command
    public final void execute() {
        ColorPickClickListener colorPickClickListener = this.owner;
        colorPickClickListener.host.onSelect(colorPickClickListener.colorHolder[0]);
        colorPickClickListener.dialog.dismiss();
    }
}
