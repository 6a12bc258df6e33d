package com.belmevex.mytest.activity.take_note;

import app.callback2.Command;
import app.callback2.SelectListener;

/**
 * Every onSelect type forwards the text to updateTextIfVisible the same way, so `type` only
 * records which TagLoadRunnable branch built it.
 */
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
        switch (this.type) {
            case 0:
            case 2:
                int i5 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 1:
                int i6 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 3:
                int i8 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 4:
                int i10 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 5:
                int i11 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 6:
                int i12 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 7:
                int i13 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            case 8:
                int i14 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
            default:
                int i15 = CreateTakeNoteActivity.DEFAULT_FLAG;
                styleActionRunnable.activity.updateTextIfVisible(text);
                return;
        }
    }

    /**
     * Ignores `type` and always posts a TagLoadRunnable of type 0, which hides the keyboard on the
     * UI thread.
     */
    @Override // app.callback2.Command
    public final void execute() {
        StyleActionRunnable styleActionRunnable = this.owner;
        styleActionRunnable.activity.runOnUiThread(new TagLoadRunnable(styleActionRunnable, 0));
    }
}
