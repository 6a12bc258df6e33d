package listener;

/**
 * Theory screens: a word, kanji or grammar item asks for an action. type says which (for example
 * 0 kanji, 1 word, 2 grammar in the flashcard and lesson lists), id is the item id or -1, and
 * value the word, key or item JSON the action needs.
 */
public interface FlashcardListener {
    void onFlashcard(int type, int id, String value);
}
