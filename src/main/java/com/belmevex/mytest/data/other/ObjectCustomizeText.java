/*
 * Bundles a Drawable, a TextStyle and a checked flag for one selectable text option. The drawable
 * and style have no setters, so only the checked state changes through this class's methods.
 */
package com.belmevex.mytest.data.other;

import editor.TextStyle;

import android.graphics.drawable.Drawable;

public class ObjectCustomizeText{
    private Drawable drawable;
    protected TextStyle noteClick;
    private boolean isChecked;

    public ObjectCustomizeText(Drawable drawable, TextStyle noteClick, boolean isChecked) {
        this.drawable = drawable;
        this.noteClick = noteClick;
        this.isChecked = isChecked;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public TextStyle getNoteClick() {
        return noteClick;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
