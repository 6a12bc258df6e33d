package listener;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;

/**
 * Asked to load and play the audio of a kanji flashcard row.
 */
public interface AudioLoadCallback {
    void loadAudio(String text, String kanji, TheoryFlashcardKanjiAdapter.ViewHolder holder);
}
