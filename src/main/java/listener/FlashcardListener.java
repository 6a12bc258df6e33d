package listener;

/**
 * Asked to put a theory item on the flashcards: the kind (1 vocabulary with the word text,
 * 2 grammar and 0 kanji with the item as Gson JSON), the item's id and that text.
 */
public interface FlashcardListener {
    void onFlashcard(int kind, int id, String data);
}
