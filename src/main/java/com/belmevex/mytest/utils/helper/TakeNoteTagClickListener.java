/*
 * Handles plain taps on tags in a TagContainerLayout: a tap animates that tag and hands the host,
 * the index and the dialog to MultiCallback. Long clicks, drags and cross clicks are accepted but
 * do nothing.
 */
package com.belmevex.mytest.utils.helper;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import androidx.appcompat.app.AlertDialog;
import app.click.MultiCallback;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

class TakeNoteTagClickListener implements TagView.OnTagClickListener {
    /**
     * Positions from the tag callbacks are looked up in this layout, so it must be the container
     * this listener is attached to.
     */
    public final TagContainerLayout tagLayout;
    public final CreateTakeNoteCallback host;
    public final AlertDialog dialog;

    public TakeNoteTagClickListener(TagContainerLayout tagContainerLayout, CreateTakeNoteCallback createTakeNoteCallback, AlertDialog dialog) {
        this.tagLayout = tagContainerLayout;
        this.host = createTakeNoteCallback;
        this.dialog = dialog;
    }

    @Override // co.lujun.androidtagview.TagView.OnTagClickListener
    public final void onTagClick(int position, String text) {
        // Animates the tag view at position, then hands the host, the index, the dialog and the
        // constant 10 to MultiCallback. TakeNoteTagSelectListener differs only in passing 11.
        AnimationHelper.animateClick(this.tagLayout.getTagView(position), new MultiCallback(this.host, position, this.dialog, 10), 0.98f);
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
