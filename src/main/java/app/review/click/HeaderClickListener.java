/*
 * Click handler for a review header row, with its behavior chosen by kind. Kind 0, which the
 * adapter uses for the expand icon, runs AnimationHelper's click animation and hands it a
 * TaggedCallback built from tag 27, the adapter and the header. Any other kind, used for the save
 * heart, forwards the header's word to the adapter's pronounceListener when one is set.
 */
package app.review.click;

import android.view.View;

import com.belmevex.mytest.data.word_review.HeaderWordReview;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.SelectListener;

public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final WordReviewAdapter adapter;
    public final HeaderWordReview review;

    public HeaderClickListener(WordReviewAdapter adapter, HeaderWordReview review, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WordReviewAdapter wordReviewAdapter = this.adapter;
                HeaderWordReview review = this.review;
                AnimationHelper.animateClick(view, new TaggedCallback(27, wordReviewAdapter, review), 0.96f);
                return;
            default:
                SelectListener listener = this.adapter.pronounceListener;
                if (listener != null) {
                    listener.onSelect(this.review.getWord());
                    return;
                }
                return;
        }
    }
}
