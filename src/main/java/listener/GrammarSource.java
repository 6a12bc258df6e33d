package listener;

import com.belmevex.mytest.data.theory.TheoryGrammarObject;

/**
 * Told when the bookmark of a grammar item is tapped, to add it to or remove it from the user's
 * saved grammar.
 */
public interface GrammarSource {
    void onBookmarkClick(TheoryGrammarObject grammar);
}
