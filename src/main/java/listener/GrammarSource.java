package listener;

import com.belmevex.mytest.data.theory.TheoryGrammarObject;

/**
 * Told when the bookmark of a grammar row is tapped, to add it to or remove it from my grammar.
 */
public interface GrammarSource {
    void onBookmarkClick(TheoryGrammarObject grammar);
}
