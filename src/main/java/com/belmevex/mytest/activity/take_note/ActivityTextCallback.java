/*
 * Relays editor results for a StyleActionRunnable. onSelect hands any received text to the owner
 * activity's updateTextIfVisible. execute posts a type 0 TagLoadRunnable, which hides the
 * keyboard.
 */
package com.belmevex.mytest.activity.take_note;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class ActivityTextCallback implements Command, SelectListener {
    public final int type;
    public final StyleActionRunnable owner;

    public ActivityTextCallback(StyleActionRunnable activityTextExecutor, int type) {
        this.type = type;
        this.owner = activityTextExecutor;
    }

    @Override // app.callback2.SelectListener
    public final void onSelect(String text) {
        StyleActionRunnable styleActionRunnable = this.owner;
        // Every type value, listed or not, ends in the same updateTextIfVisible call, so the type
        // chosen by TagLoadRunnable does not change what happens to the text.
        switch (this.type) {
            case 0:
            case 2:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 1:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 3:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 4:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 5:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 6:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 7:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 8:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            default:
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
        }
    }

    @Override // app.callback2.Command
    public final void execute() {
        StyleActionRunnable styleActionRunnable = this.owner;
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so the keyboard is hidden on the UI thread wherever execute is called from.
        styleActionRunnable.activity.runOnUiThread(new TagLoadRunnable(styleActionRunnable, 0));
    }
}
