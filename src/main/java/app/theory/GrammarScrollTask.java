package app.theory;

import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;

/**
 * Posted to a grammar row after its choose overlay was shown or hidden: it flips the item's
 * isChoosing flag to match, so the next bind and getVisibleItems see the new state. Mode 0 comes
 * from a long press, mode 1 from a tap in choosing mode; both do the same.
 */
public final class GrammarScrollTask implements Runnable {
    public final NewTheoryGrammarAdapter adapter;
    public final int position;
    public final TheoryGrammarObject item;
    public final int mode;

    public GrammarScrollTask(NewTheoryGrammarAdapter adapter, int position, TheoryGrammarObject item, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void run() {
        item.setChoosing(!item.isChoosing());
    }
}
