package app.theory;

import android.view.View;

import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Buttons of a vocabulary row. Type 0 (star) hands the word to the navigator, type 1 (row) hands
 * it to the listener as a word action (type 1, the word id, the word), and any other type (report)
 * opens the report dialog for the word.
 */
public final class VocabClickListener implements View.OnClickListener {
    public final NewTheoryVocabAdapter adapter;
    public final TheoryVocabObject item;
    public final int type;

    public VocabClickListener(NewTheoryVocabAdapter adapter, TheoryVocabObject item, int type) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AnimationHelper.animate(v, () -> {
                    if (adapter.navigator != null) adapter.navigator.onSelect(item.getWord());
                }, 0.96f);
                return;
            case 1:
                AnimationHelper.animate(v, () -> {
                    if (adapter.listener != null) adapter.listener.onFlashcard(1, item.getId(), item.getWord());
                }, 0.96f);
                return;
            default:
                // Report kind 1 is vocabulary (0 kanji, 2 grammar, 3 example).
                AnimationHelper.animate(v, () -> DialogHelper.showSendDialog(adapter.activity, 1, item.getId(), item.getWord() != null ? item.getWord() : "", null), 0.96f);
        }
    }
}
