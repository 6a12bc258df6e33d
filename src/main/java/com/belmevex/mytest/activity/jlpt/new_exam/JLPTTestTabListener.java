/*
 * Guards tab changes in a timed JLPT test. In review mode, or for a typeExam other than 0, any tab
 * is accepted. Otherwise going back is refused, and going forward needs confirmation in a dialog;
 * while the dialog is up the countdown is stopped and its remaining time is saved to
 * pausedRemaining. A refused or pending change is undone by posting a TabSelectRunnable that
 * reselects activity.currentPage, and the dialog's confirm and cancel buttons hand the outcome to
 * ExamNavigator and DeferredAction.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogClickListener;
import com.google.android.material.tabs.TabLayout;

import ui.widget.DeferredAction;

import app.storage.CommonUtils;

class JLPTTestTabListener implements TabLayout.OnTabSelectedListener {
    public final JLPTTestActivity activity;

    public JLPTTestTabListener(JLPTTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        // When the posted reselect of currentPage comes back here, pos equals currentPage, so
        // nothing further happens and the reselect cannot loop.
        if (pos != activity.currentPage) {
            // In review (isHistory) or for exam types other than 0, tabs switch freely and only the
            // index is recorded.
            if (activity.isHistory || activity.typeExam != 0) {
                activity.currentPage = pos;
                return;
            }
            if (pos < activity.currentPage) {
                Toast.makeText(activity, activity.getString(R.string.no_go_back), Toast.LENGTH_SHORT).show();
                new Handler().post(new TabSelectRunnable(this, 0));
                return;
            }
            // The tab snaps back to currentPage at once; currentPage is not changed in this
            // method, so the move can only happen through the dialog's handlers.
            new Handler().post(new TabSelectRunnable(this, 1));
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
                // pausedRemaining receives the last remaining time that onTick reported.
                activity.pausedRemaining = activity.remainingMillis;
            }
            String title = activity.getString(R.string.confirm);
            String description = activity.getString(R.string.go_ahead_tab);
            String yesLabel = activity.getString(R.string.go_ahead);
            String cancelLabel = activity.getString(R.string.not_agree);
            ExamNavigator ExamNavigator = new ExamNavigator(activity, 2);
            DeferredAction deferredAction = new DeferredAction(activity, pos, 1);
            if (activity.isFinishing() || activity.isDestroyed()) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme_Transparent);
            View dialog = activity.getLayoutInflater().inflate(R.layout.dialog_image_desc, null);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvDesc = dialog.findViewById(R.id.tv_desc);
            TextView tvYes = dialog.findViewById(R.id.tv_yes);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            tvTitle.setText(title);
            tvDesc.setText(description);
            tvYes.setText(yesLabel);
            tvCancel.setText(cancelLabel);
            builder.setView(dialog);
            AlertDialog alertDialog = builder.create();
            if (alertDialog.getWindow() != null)
                CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), 0);
            // Codes 9 and 10 choose how DialogClickListener runs its action. Only the cancel path
            // receives pos, through DeferredAction; the confirm path gets just the activity.
            tvYes.setOnClickListener(new DialogClickListener(ExamNavigator, alertDialog, 9));
            tvCancel.setOnClickListener(new DialogClickListener(deferredAction, alertDialog, 10));
            alertDialog.show();
        }
    }
}
