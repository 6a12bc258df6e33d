/*
 * Action run on a RecapTaskFragment after a click animation from RecapScratchClickListener: type 0
 * finishes the host activity, and any other type opens a dialog built from the dialog_scratch
 * layout, with a rounded card background drawn by GradientDrawableUtils.
 */
package com.belmevex.mytest.fragment.recap;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.callback2.Command;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

public final class RecapDialogTask implements Command {
    public final RecapTaskFragment fragment;
    public final int type;

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                if (RecapDialogTask.this.fragment.getActivity() != null) {
                    RecapDialogTask.this.fragment.getActivity().finish();
                    return;
                }
                return;
            default:
                // The isAdded check keeps getActivity non-null for the builder and the inflater
                // below; a detached fragment shows nothing.
                if (RecapDialogTask.this.fragment.isAdded()) {
                    Activity activity = RecapDialogTask.this.fragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogCustomTheme);
                    // A null parent is accepted here because AlertDialog.Builder.setView attaches
                    // the inflated view itself.
                    View background = activity.getLayoutInflater().inflate(R.layout.dialog_scratch, null);
                    ((CardView) background.findViewById(R.id.cv_container)).setBackground(GradientDrawableUtils.createRectDrawable(activity, (Integer) R.color.answer_background, (Integer) R.color.round_edit_text_background, Float.valueOf(10.0f), Float.valueOf(10.0f)));
                    builder.setView(background);
                    Dialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        // A color of 0 is fully transparent, so only the rounded CardView shows
                        // and not the window's own background.
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                    }
                    dialog.show();
                    return;
                }
                return;
        }
    }

    public RecapDialogTask(RecapTaskFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
