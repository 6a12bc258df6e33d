package dialogclose;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Close icon of a dialog (AddNoteDialogFragment): closes it without saving. type tells the caller
 * variant; every type closes.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int type;

    public CloseClickListener(DialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
