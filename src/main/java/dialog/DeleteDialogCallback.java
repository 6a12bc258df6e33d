package dialog;

/**
 * Asks the user to confirm deleting the chosen kinds of data; title names the dialog.
 */
public interface DeleteDialogCallback {
    void showDeleteDialog(boolean deleteLesson, boolean deleteHistory, boolean deleteDownload, boolean isClearProgress, String title);
}
