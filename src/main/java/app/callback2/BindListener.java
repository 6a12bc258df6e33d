/*
 * Callback receiving a word string with a TheoryFlashcardKanjiAdapter view holder.
 */
package app.callback2;

import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;

public interface BindListener {
    void onBind(String word, TheoryFlashcardKanjiAdapter.ViewHolder holder);
}
