package listeners;

/**
 * Asked to look up or translate a word the user tapped; the time stamp tells requests apart.
 */
public interface VocabStore {
    void onWordSearch(int timestamp, String text, boolean isTranslate);
}
