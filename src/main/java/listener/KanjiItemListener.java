package listener;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;

/**
 * Told which kanji the user picked.
 */
public interface KanjiItemListener {
    void onKanjiSelected(TheoryKanjiObject data);
}
