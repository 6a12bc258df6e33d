/*
 * Receives a WebView callback value, ignores it, and sets up the draw canvas in the owning
 * activity's editor. The mode decides which activity type the owner is cast to and which flag is
 * passed.
 */
package com.belmevex.mytest.activity.take_note;

import android.webkit.ValueCallback;

import com.belmevex.mytest.activity.BaseActivity;

public final class DrawCanvasInitCallback implements ValueCallback{
    public final int mode;
    public final BaseActivity owner;

    public DrawCanvasInitCallback(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // The cast fails if the owner's class does not match the mode.
        switch (mode) {
            case 0:
                CreateTakeNoteActivity activity = (CreateTakeNoteActivity) owner;
                activity.binding.editor.initDrawCanvas(true, null);
                return;
            default:
                DetailTakeNoteActivity activity2 = (DetailTakeNoteActivity) owner;
                activity2.binding.editorNote.initDrawCanvas(false, null);
                return;
        }
    }
}
