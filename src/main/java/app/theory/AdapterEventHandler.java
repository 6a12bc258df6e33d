package app.theory;

import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;

import app.callback2.Command;

/**
 * Runs when the report dialog of a grammar row closes: clears the adapter's flag, so the next
 * report tap can open the dialog again.
 */
public final class AdapterEventHandler implements Command {
    public final NewTheoryGrammarAdapter adapter;

    public AdapterEventHandler(NewTheoryGrammarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void execute() {
        adapter.flag = false;
    }
}
