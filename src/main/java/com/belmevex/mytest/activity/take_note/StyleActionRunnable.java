/*
 * Applies one text-style action from the formatting panel to the note editor. DONE calls
 * toggleFormatPanel with false and an ActivityTextCallback. Each other listed style runs its
 * editor command, then posts a TagLoadRunnable with an index from 1 to 9 for that style to the
 * main thread 200 ms later. Any action not listed does nothing.
 */
package com.belmevex.mytest.activity.take_note;

import android.os.Handler;
import android.os.Looper;

import editor.TextStyle;

class StyleActionRunnable implements Runnable {
    public final CreateTakeNoteActivity activity;
    public final TextStyle action;

    public StyleActionRunnable(CreateTakeNoteActivity activity, TextStyle action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        // Actions are compared by identity, one at a time, so the first match is the only branch
        // that runs.
        if (this.action == TextStyle.DONE) {
            ActivityTextCallback callback = new ActivityTextCallback(StyleActionRunnable.this, 0);
            activity.toggleFormatPanel(false, callback);
        } else if (this.action == TextStyle.BOLD) {
            activity.binding.editor.setBold(null);
            // The follow-up runs on the main looper 200 ms after the style command has been issued
            // to the editor.
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 1), 200);
        } else if (this.action == TextStyle.ITALIC) {
            activity.binding.editor.setItalic(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 2), 200);
        } else if (this.action == TextStyle.UNDER_LINE) {
            activity.binding.editor.setUnderline(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 3), 200);
        } else if (this.action == TextStyle.BULLETS) {
            activity.binding.editor.setBullets(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 4), 200);
        } else if (this.action == TextStyle.H1) {
            activity.binding.editor.setHeading1(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 5), 200);
        } else if (this.action == TextStyle.H2) {
            activity.binding.editor.setHeading2(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 6), 200);
        } else if (this.action == TextStyle.LEFT) {
            activity.binding.editor.setAlignLeft(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 7), 200);
        } else if (this.action == TextStyle.RIGHT) {
            activity.binding.editor.setAlignRight(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 8), 200);
        } else if (this.action == TextStyle.CENTER) {
            activity.binding.editor.setAlignCenter(null);
            new Handler(Looper.getMainLooper()).postDelayed(new TagLoadRunnable(this, 9), 200);
        }
    }
}
