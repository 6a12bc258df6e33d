/*
 * Runs one editor step for a StyleActionRunnable on whatever thread it is posted to. Type 0 hides
 * the keyboard. Every other type calls the rich editor's getAllTag_v1 with an
 * ActivityTextCallback, whose onSelect passes text to updateTextIfVisible.
 */
package com.belmevex.mytest.activity.take_note;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class TagLoadRunnable implements Runnable {
    public final int type;
    public final StyleActionRunnable owner;

    public TagLoadRunnable(StyleActionRunnable activityTextExecutor, int type) {
        this.type = type;
        this.owner = activityTextExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StyleActionRunnable styleActionRunnable = this.owner;
        // Each case maps to a different callback type: 1 gives 4, 3 gives 1, 8 gives 3, and
        // unlisted values give 2. ActivityTextCallback.onSelect treats all of these types alike.
        switch (this.type) {
            case 0:
                // Type 0 is the runnable that ActivityTextCallback.execute posts to the UI thread.
                DialogHelper.hideKeyboard(styleActionRunnable.activity);
                break;
            case 1:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 4));
                break;
            case 2:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 9));
                break;
            case 3:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 1));
                break;
            case 4:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 5));
                break;
            case 5:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 6));
                break;
            case 6:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 8));
                break;
            case 7:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 7));
                break;
            case 8:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 3));
                break;
            default:
                styleActionRunnable.activity.binding.richEditor.getAllTag_v1(new ActivityTextCallback(styleActionRunnable, 2));
                break;
        }
    }
}
