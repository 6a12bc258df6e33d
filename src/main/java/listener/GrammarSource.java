package listener;

import com.belmevex.mytest.data.theory.TheoryGrammarObject;

/** Grammar lists: the bookmark (star) of a grammar item was tapped. */
public interface GrammarSource {
    void onBookmarkClick(TheoryGrammarObject item);
}
