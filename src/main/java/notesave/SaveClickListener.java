package notesave;

import android.view.View;

import com.belmevex.mytest.fragment.AddNoteDialogFragment;

/**
 * Save button of AddNoteDialogFragment: hands the word and the typed note (trimmed) to the
 * dialog's listener, then closes the dialog. type tells the caller variant; every type saves.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final AddNoteDialogFragment dialog;
    public final int type;

    public SaveClickListener(AddNoteDialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        String note = dialog.etNote.getText().toString().trim();
        if (dialog.listener != null) {
            dialog.listener.onPair(dialog.word, note);
        }
        dialog.dismiss();
    }
}
