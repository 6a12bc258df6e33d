package listener;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;

/**
 * The flashcard vocab list's save callback: toggles the word in the saved list and updates the
 * card's save icons through the holder (as GrammarFavoriteCallback does for grammar).
 */
public interface VocabFavoriteCallback {
    void onFavorite(String word, TheoryFlashcardVocabAdapter.ViewHolder holder);
}
