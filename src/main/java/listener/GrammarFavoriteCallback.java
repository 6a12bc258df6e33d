package listener;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;

/**
 * Asked to add a grammar point to, or remove it from, the user's favourites; the holder shows the
 * new state.
 */
public interface GrammarFavoriteCallback {
    void toggleGrammarFavorite(TheoryGrammarObject grammar, TheoryFlashcardGrammarAdapter.ViewHolder holder);
}
