/*
 * Applies a text value to the note creation screen. In mode 0 it becomes the tag value on
 * explainView; in any other mode it is inserted into the editor as an image reference.
 */
package com.belmevex.mytest.activity.take_note;

public final class SetNoteContentRunnable implements Runnable {
    public final int mode;
    public final CreateTakeNoteActivity activity;

    public final String text;

    public SetNoteContentRunnable(CreateTakeNoteActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CreateTakeNoteActivity createTakeNoteActivity = activity;
                // Every double quote is removed, not only the outer ones, so "a"b" becomes ab.
                createTakeNoteActivity.explainView.setValueTag(text.replaceAll("\"", ""));
                return;
            default:
                CreateTakeNoteActivity createTakeNoteActivity2 = activity;
                createTakeNoteActivity2.binding.editor.insertImageServeFromJava(text, null);
                return;
        }
    }
}
