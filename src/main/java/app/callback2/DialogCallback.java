package app.callback2;

/**
 * Opens the note dialog for one row of a theory list (title and current note of that row).
 */
public interface DialogCallback {
    void showDialog(int position, String title, String note);
}
