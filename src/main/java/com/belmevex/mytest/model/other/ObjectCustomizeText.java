/*
 * Pairs a drawable and a NoteClickListener with a checked flag. The drawable is fixed at
 * construction. The checked flag changes through setChecked, and noteClick can be reassigned
 * directly because it is a public field.
 */
package com.belmevex.mytest.model.other;

import android.graphics.drawable.Drawable;

import kc.NoteClickListener;

public class ObjectCustomizeText {
    private Drawable drawable;
    /**
     * Public as well as returned by getNoteClick, so callers can read or replace it without going
     * through the getter.
     */
    public NoteClickListener noteClick;
    private boolean isChecked;

    public ObjectCustomizeText(Drawable drawable, NoteClickListener noteClick, boolean isChecked) {
        this.drawable = drawable;
        this.noteClick = noteClick;
        this.isChecked = isChecked;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public NoteClickListener getNoteClick() {
        return noteClick;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
