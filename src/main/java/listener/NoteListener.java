package listener;

/**
 * Told that the user wrote a note for the item at index.
 */
public interface NoteListener {
    void onNote(int index, String message);
}
