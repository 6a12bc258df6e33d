/*
 * Forwards a page event's text to one of two RichInput dispatchers, chosen by index: 0 goes to
 * notifyPointChange, any other value to notifyPostCanvasClick, always for the stored owner editor.
 */
package com.belmevex.mytest.view.rich_text;

import app.callback2.SelectListener;

public final class CallbackRouter implements SelectListener {
    public final int index;
    public final RichInput owner;

    public CallbackRouter(RichInput input, int arg) {
        this.index = arg;
        this.owner = input;
    }

    @Override
    public final void onSelect(String text) {
        switch (this.index) {
            case 0:
                RichInput.notifyPointChange(this.owner, text);
                break;
            default:
                RichInput.notifyPostCanvasClick(this.owner, text);
                break;
        }
    }
}
