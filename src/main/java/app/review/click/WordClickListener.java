/*
 * Click handler for a word row's note text and speaker button. Either kind plays AnimationHelper's
 * click animation and supplies a WordAction for the same adapter and word. Kind 0 builds
 * WordAction kind 0 (the note dialog), and any other kind builds kind 1, which WordAction handles
 * in its default branch.
 */
package app.review.click;

import android.view.View;

import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class WordClickListener implements View.OnClickListener {
    public final int kind;
    public final WordReviewAdapter adapter;
    public final WordReviewObject word;

    public WordClickListener(WordReviewAdapter adapter, WordReviewObject word, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WordReviewAdapter adapterCopy = this.adapter;
                WordReviewObject wordCopy = this.word;
                AnimationHelper.animateClick(view, new WordAction(adapterCopy, wordCopy, 0), 0.96f);
                return;
            default:
                WordReviewAdapter adapterCopy2 = this.adapter;
                WordReviewObject wordCopy2 = this.word;
                AnimationHelper.animateClick(view, new WordAction(adapterCopy2, wordCopy2, 1), 0.96f);
                return;
        }
    }
}
