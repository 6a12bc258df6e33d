/*
 * Handles clicks on both close views of the image dialog, choosing the action by the index given
 * at construction. Index 0 dismisses the dialog at once. Any other value runs
 * AnimationHelper.animateClick on the clicked view and hands it a FragmentActionListener with code
 * 6 for the same fragment.
 */
package com.belmevex.mytest.fragment;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int questions;
    public final ImageQuestionDialogFragment download;

    public DialogClickListener(ImageQuestionDialogFragment imageQuestionDialogFragment, int index) {
        this.questions = index;
        this.download = imageQuestionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.questions) {
            case 0:
                this.download.dismiss();
                return;
            default:
                ImageQuestionDialogFragment imageQuestionDialogFragment = this.download;
                AnimationHelper.animateClick(view, new FragmentActionListener(imageQuestionDialogFragment, 6), 0.96f);
                return;
        }
    }
}
