/*
 * Command run after a word row's click animation, with its action chosen by kind. Kind 0 opens the
 * note dialog through the adapter's noteListener. Any other kind passes the word to
 * actionListener. The note text is read from adapter.noteView at the moment execute runs, so it is
 * whatever the adapter's latest detail bind stored there.
 */
package app.review.click;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.fragment.review.WordReviewListener;

import app.callback2.Command;

public final class WordAction implements Command {
    public final int kind;
    public final WordReviewAdapter adapter;
    public final WordReviewObject word;

    public WordAction(WordReviewAdapter adapter, WordReviewObject word, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                WordReviewListener listener = this.adapter.noteListener;
                if (listener != null) {
                    // When a word has no note, the adapter writes the_word_have_not_any_notes into
                    // noteView. A match sends an empty string, so the dialog opens blank rather
                    // than showing that placeholder.
                    boolean isDefaultText = this.adapter.noteView.getText().toString().equals(this.adapter.context.getString(R.string.the_word_have_not_any_notes));
                    WordReviewObject wordObj = this.word;
                    if (isDefaultText) {
                        listener.showWordDialog(wordObj.getWord(), "");
                        return;
                    } else {
                        listener.showWordDialog(wordObj.getWord(), this.adapter.noteView.getText().toString());
                        return;
                    }
                }
                return;
            default:
                WordReviewListener listener2 = this.adapter.actionListener;
                if (listener2 != null) {
                    listener2.onSelect(this.word.getWord());
                    return;
                }
                return;
        }
    }
}
