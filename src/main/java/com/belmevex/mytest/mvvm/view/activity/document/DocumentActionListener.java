/*
 * Handles taps from the document list, choosing its behaviour by the actionType fixed at
 * construction: 0 saves or unsaves a document, 1 starts a download for premium users, and any
 * other value opens the reader. DocumentActivity creates one instance for each adapter callback.
 * The download branch creates a second instance with actionType 3 and passes it to the premium
 * dialog. Its execute method ignores actionType and reopens the activity's premium dialog.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.DocumentAdapter;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class DocumentActionListener implements DocumentAdapter.DocumentAdapterCallback, DocumentListener, Command {
    public final DocumentActivity activity;
    /**
     * Fixed for the lifetime of the listener; onDocumentAction switches on it for every call.
     */
    public final int actionType;

    public DocumentActionListener(DocumentActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void onDocumentAction(Document document) {
        DocumentActivity activity = this.activity;
        switch (this.actionType) {
            case 0: {
                // The document's own save flag picks the call: true saves it through the view
                // model, false removes it from the saved documents.
                if (document.getIsSave()) {
                    activity.viewModel.saveDocument(document);
                    break;
                } else {
                    activity.viewModel.removeSavedDocument(document);
                    break;
                }
            }
            case 1: {
                int i2 = DocumentActivity.DEFAULT_REQUEST;
                activity.logFirebaseEvent(null, "document_download_click");
                // Non-premium users get the premium dialog instead of the download dialog. The
                // extra listener with actionType 3 is passed along so the dialog can trigger its
                // execute.
                if (!activity.appHelper.hasPremium()) {
                    DialogHelper.showPremiumDialog(activity, "download_document_click",
                            activity.appHelper.getLevel(), new DocumentActionListener(activity, 3), null,
                            null, EnumDialogPremium.OTHER);
                    break;
                } else {
                    Dialog dialog = new Dialog(activity);
                    // The layout below is MATCH_PARENT wide and WRAP_CONTENT tall, over a
                    // transparent background.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_download_document);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    RadioGroup radioGroup = dialog.findViewById(R.id.rg_qty);
                    Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                    Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
                    // Cancel only closes the dialog. Confirm hands the radio group's choice, the
                    // document and the dialog to DocumentDialogClickListener.
                    btnCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                    btnConfirm.setOnClickListener(new DocumentDialogClickListener(activity, radioGroup, document, dialog, 0));
                    dialog.show();
                    break;
                }
            }
            // Reached for actionType 2 and for any unknown value. The extra keys must match the
            // ones DocumentContentActivity reads in onCreate.
            default: {
                Intent intent = new Intent(activity, DocumentContentActivity.class);
                intent.putExtra("ID_DOCUMENT", document.getId());
                intent.putExtra("NAME_DOCUMENT", document.getNameTranslate());
                intent.putExtra("LOCAL_PATH_DOCUMENT", document.getLocalPath());
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Runs the same premium dialog for the download event no matter which actionType this instance
     * holds.
     */
    @Override
    public void execute() {
        int i = DocumentActivity.DEFAULT_REQUEST;
        this.activity.showPremiumDialog("download_document_click", null);
    }
}
