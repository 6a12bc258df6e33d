/*
 * Serves two screens. As a command it closes the account-settings screen, and as a delete-dialog
 * callback it builds and shows the confirmation dialog for the data-deletion screen. The dialog
 * text is chosen from the deletion flags and rendered as HTML, so the inserted label appears bold.
 * The yes button is wired to a DeleteDataAction that carries the same flags and title. An instance
 * must be built with the activity type that matches the method called on it, because each method
 * casts the stored activity.
 */
package com.belmevex.mytest.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.DialogClickListener;
import com.belmevex.mytest.utils.helper.EmptyDismissListener;

import app.callback2.Command;
import app.storage.CommonUtils;
import dialog.DeleteDialogCallback;

public final class DeleteDataDialogTask implements Command, DeleteDialogCallback {
    public final int kind;
    public final BaseActivity activity;

    public DeleteDataDialogTask(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void execute() {
        BaseActivity base = this.activity;
        switch (kind) {
            case 0:
                AccountSettingsActivity accountSettingsActivity = (AccountSettingsActivity) base;
                // Kind 0 finishes with result code 114 for the calling screen; any other kind goes
                // through navigateBack instead.
                accountSettingsActivity.setResult(114);
                accountSettingsActivity.finish();
                break;

            default:
                ((AccountSettingsActivity) base).navigateBack();
        }
    }

    @Override
    public void showDeleteDialog(boolean deleteLesson, boolean deleteHistory, boolean deleteDownload, boolean isClearProgress, String title) {
        DeleteDataActivity deleteDataActivity = (DeleteDataActivity) activity;
        String message;

        // When lesson, history and downloads are all true, the combined message is used. Otherwise
        // the first true flag, in the order lesson, history, downloads, progress, supplies the
        // bold label that replaces the [] placeholder. For example, lesson and history true with
        // downloads false gives only the lessons label. isClearProgress does not count toward the
        // combined case.
        if (deleteLesson && deleteHistory && deleteDownload) {
            message = deleteDataActivity.getString(R.string.delete_all_pop_up_2);
        } else if (deleteLesson) {
            message = deleteDataActivity.getString(R.string.delete_data_pop_up).replace("[]", "<b>" + deleteDataActivity.getString(R.string.learned_lessons) + "</b>");
        } else if (deleteHistory) {
            message = deleteDataActivity.getString(R.string.delete_data_pop_up).replace("[]", "<b>" + deleteDataActivity.getString(R.string.delete_history) + "</b>");
        } else if (deleteDownload) {
            message = deleteDataActivity.getString(R.string.delete_data_pop_up).replace("[]", "<b>" + deleteDataActivity.getString(R.string.delete_downloads) + "</b>");
        } else if (isClearProgress) {
            message = deleteDataActivity.getString(R.string.delete_data_pop_up).replace("[]", "<b>" + deleteDataActivity.getString(R.string.delete_progression) + "</b>");
        } else {
            // With no flag set, the placeholder is removed and the template text shows with no
            // label.
            message = deleteDataActivity.getString(R.string.delete_data_pop_up).replace("[]", "");
        }
        DeleteDataAction deleteDataCallback = new DeleteDataAction(deleteDataActivity, deleteLesson, deleteHistory, deleteDownload, isClearProgress, title);
        AlertDialog.Builder builder = new AlertDialog.Builder(deleteDataActivity, R.style.TransparentDialog);
        @SuppressLint("InflateParams") View dialogView = deleteDataActivity.getLayoutInflater()
                .inflate(R.layout.dialog_confirm, null);
        TextView btn_yes = dialogView.findViewById(R.id.btn_yes);
        TextView btn_no = dialogView.findViewById(R.id.btn_no);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        tv_confirm.setText(Html.fromHtml(message));
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // The transparent background is applied only when the dialog has a window.
        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        btn_no.setOnClickListener(new ActionClickListener(dialog, 27));
        btn_yes.setOnClickListener(new DialogClickListener(deleteDataCallback, dialog, 12));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }
}
