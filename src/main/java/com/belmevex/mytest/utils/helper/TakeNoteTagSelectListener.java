/*
 * Handles taps on tags: each tap animates the tapped tag and passes the NoteTagHost, the index and
 * the dialog to MultiCallback. The long-click, drag and cross-click callbacks are empty.
 */
package com.belmevex.mytest.utils.helper;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import androidx.appcompat.app.AlertDialog;
import app.click.MultiCallback;
import com.belmevex.mytest.activity.take_note.NoteTagHost;
import com.belmevex.mytest.utils.other.AnimationHelper;

class TakeNoteTagSelectListener implements TagView.OnTagClickListener {
    /**
     * Positions from the tag callbacks are looked up in this layout, so it must be the one this
     * listener is set on.
     */
    public final TagContainerLayout tagLayout;
    public final NoteTagHost host;
    public final AlertDialog dialog;

    public TakeNoteTagSelectListener(TagContainerLayout tagContainerLayout, NoteTagHost noteTagHost, AlertDialog dialog) {
        this.tagLayout = tagContainerLayout;
        this.host = noteTagHost;
        this.dialog = dialog;
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public final void onTagClick(int position, String text) {
        // Same as TakeNoteTagClickListener, except the host is a NoteTagHost and the constant is
        // 11. The tag text is not used.
        AnimationHelper.animateClick(this.tagLayout.getTagView(position), new MultiCallback(this.host, position, this.dialog, 11), 0.98f);
    }

    @Override
    public final void onTagLongClick(int position, String text) {
    }

    @Override
    public final void onSelectedTagDrag(int position, String text) {
    }

    @Override
    public final void onTagCrossClick(int position) {
    }
}
