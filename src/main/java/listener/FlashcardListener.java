package listener;

/**
 * Told when a theory row asks for an action (open flashcards, a game, a grammar item...): the
 * first two numbers pick the action and the item, word names the item or the lesson key.
 */
public interface FlashcardListener {
    void onFlashcard(int action, int id, String word);
}
