package callback;

/**
 * Given a word the user added to or removed from the vocabulary list.
 */
public interface TtsListener {
    void onVocabToggle(String word);
}
