package dialogs;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's small centred dialogs (AddNoteDialogFragment): a plain AppCompat dialog
 * fragment; the subclass inflates its own layout in onCreateView.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
}
