/*
 * Routes clicks from several adapters through one listener class, where mode picks both the action
 * and how owner, first and second are cast. Mode 0 passes a review word to the word-card adapter's
 * secondaryPlayer and refreshes its save icon. Modes 1 and 3 scale the item and then run an
 * AdapterCallbackTask, and mode 2 expands or collapses an FAQ header. Any other mode scales the
 * clicked view before an SvgLoadTask. A listener built with objects that don't match its mode
 * fails with ClassCastException on its first click.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belmevex.mytest.data.HeaderFAQ;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.SelectListener;

public final class AdapterClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final RecyclerView.Adapter owner;
  public final Object first;
  public final Object second;
  
  public AdapterClickListener(RecyclerView.Adapter adapter, Object first, Object second, int mode) {
    this.mode = mode;
    owner = adapter;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void onClick(View v) {
    SelectListener selectListener = null;
    switch(mode) {
    case 0: 
      final WordsCardAdapter adapter = (WordsCardAdapter) owner;
      final WordReviewObject reviewWord = (WordReviewObject) first;
      final WordsCardAdapter.ViewHolder holder = (WordsCardAdapter.ViewHolder) second;
      // secondaryPlayer may be null; the word is then not passed on, but the icon is still
      // refreshed.
      selectListener = adapter.secondaryPlayer;
      if (selectListener != null) {
        selectListener.onSelect(reviewWord.getWord());
      }
      // The icon only reflects savedWords at click time; membership is not changed here.
      holder.btn_save.setImageDrawable(adapter.savedWords.contains(reviewWord.getWord()) ? holder.ic_mark : holder.ic_unmark_2);
      break;
    case 1: 
      final AnswerChooseAdapter answerAdapter = (AnswerChooseAdapter) owner;
      final AnswerChooseAdapter.ViewHolder answerHolder = (AnswerChooseAdapter.ViewHolder) first;
      final NumberAnswerObject numberAnswer = (NumberAnswerObject) second;
      AnimationHelper.animateScale(answerHolder.itemView, new AdapterCallbackTask(answerAdapter, numberAnswer, 3), 0.98f);
      break;
    case 2: 
      FAQAdapter faqAdapter = (FAQAdapter) owner;
      final BaseViewHolder faqHolder = (BaseViewHolder) first;
      // The position is read at click time rather than captured at bind time, so rows inserted or
      // removed since binding are accounted for.
      int addIndex = faqHolder.getAdapterPosition();
      boolean bool = ((HeaderFAQ) second).isExpanded();
      if (bool) {
        faqAdapter.collapseItem(addIndex);
        faqAdapter.lastPosition = -1;
      } else {
        faqAdapter.expandItem(addIndex);
        int lastPosition = faqAdapter.lastPosition;
        bool = lastPosition != -1;
        if (bool) {
          // Expanding a header above the previous one pushes the previous one down a row, so the
          // collapse targets lastPosition + 1. For example, with header 3 expanded, clicking
          // header 1 collapses row 4. The shift matches headers that add one child row.
          if (addIndex < lastPosition) {
            lastPosition += 1;
            faqAdapter.collapseItem(lastPosition);
          } else {
            faqAdapter.collapseItem(lastPosition);
          }
        }
        lastPosition = faqAdapter.lastPosition;
        // When the previous header sat above the clicked one, collapsing it removes a row, so the
        // recorded index drops by one. With header 2 expanded, clicking header 5 expands 5,
        // collapses 2 and records 4.
        if (addIndex > lastPosition && lastPosition != -1) {
          addIndex -= 1;
          faqAdapter.lastPosition = addIndex;
        } else {
          faqAdapter.lastPosition = addIndex;
        }
      }
      break;
    case 3: 
      final GrammarAdapter grammarAdapter = (GrammarAdapter) owner;
      final GrammarAdapter.ViewHolder grammarHolder = (GrammarAdapter.ViewHolder) first;
      final GrammarJSONObject.Grammar grammar = (GrammarJSONObject.Grammar) second;
      AnimationHelper.animateScale(grammarHolder.itemView, new AdapterCallbackTask(grammarAdapter, grammar, 5), 0.98f);
      break;
    default: 
      final KanjiDSAdapter kanjiAdapter = (KanjiDSAdapter) owner;
      final KanjiJSONObject.Result result = (KanjiJSONObject.Result) first;
      final KanjiDSAdapter.ViewHolder kanjiHolder = (KanjiDSAdapter.ViewHolder) second;
      // Unlike modes 1 and 3, this scales the clicked view itself, with the stronger factor 0.94.
      AnimationHelper.animateScale(v, new SvgLoadTask(kanjiAdapter, result, kanjiHolder), 0.94f);
    }
  }
}
