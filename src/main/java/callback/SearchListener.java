package callback;

/**
 * Asked to open the detail dialog of a saved word, with the note the user wrote for it (empty
 * when there is none).
 */
public interface SearchListener {
    void showWordDialog(String word, String note);
}
