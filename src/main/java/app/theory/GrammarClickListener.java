package app.theory;

import android.view.View;

import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Buttons of a grammar row. Type 0 (star) hands the item to the adapter's source; any other type
 * (report) opens the report dialog once at a time, with the adapter's clickHandler clearing its
 * flag when the dialog closes.
 */
public final class GrammarClickListener implements View.OnClickListener {
    public final NewTheoryGrammarAdapter adapter;
    public final TheoryGrammarObject item;
    public final int type;

    public GrammarClickListener(NewTheoryGrammarAdapter adapter, TheoryGrammarObject item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AnimationHelper.animate(v, () -> {
                    if (adapter.source != null) adapter.source.onBookmarkClick(item);
                }, 0.96f);
                return;
            default:
                AnimationHelper.animate(v, () -> {
                    if (!adapter.flag) {
                        adapter.flag = true;
                        // Report kind 2 is grammar (0 kanji, 1 vocabulary, 3 example).
                        DialogHelper.showSendDialog(adapter.activity, 2, item.getId(), item.getKey() != null ? item.getKey() : "", adapter.clickHandler);
                    }
                }, 0.96f);
        }
    }
}
