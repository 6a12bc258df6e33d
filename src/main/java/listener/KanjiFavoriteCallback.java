package listener;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;

/**
 * Asked to add a kanji to, or remove it from, the user's favourites; the holder shows the new
 * state.
 */
public interface KanjiFavoriteCallback {
    void toggleKanjiFavorite(TheoryKanjiObject kanji, TheoryFlashcardKanjiAdapter.ViewHolder holder);
}
