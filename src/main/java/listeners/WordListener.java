package listeners;

/**
 * Given a word the user tapped.
 */
public interface WordListener {
    void onWord(String word);
}
