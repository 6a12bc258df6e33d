package listener;

/**
 * Asked to look up or save a word the user tapped in a JLPT question: the question (index times
 * 100 plus the tab), the word, and whether it is a new word.
 */
public interface VocabStore {
    void onVocabClick(int position, String word, boolean isNew);
}
