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

/**
 * One listener class serves several adapters. The mode decides both the adapter type and how first
 * and second are cast, so a mismatched mode throws ClassCastException on click.
 */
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
      final WordReviewObject obj = (WordReviewObject) first;
      final WordsCardAdapter.ViewHolder holder = (WordsCardAdapter.ViewHolder) second;
      // The word is only passed on when secondaryPlayer is set. The save icon is refreshed either
      // way.
      selectListener = adapter.secondaryPlayer;
      if (selectListener != null) {
        selectListener.onSelect(obj.getWord());
      }
      // The icon only reflects savedWords at click time; membership is not changed here.
      holder.btn_save.setImageDrawable(adapter.savedWords.contains(obj.getWord()) ? holder.ic_mark : holder.ic_unmark_2);
      break;
    case 1: 
      final AnswerChooseAdapter adapter0 = (AnswerChooseAdapter) owner;
      final AnswerChooseAdapter.ViewHolder holder0 = (AnswerChooseAdapter.ViewHolder) first;
      final NumberAnswerObject numberAnswer = (NumberAnswerObject) second;
      AnimationHelper.animateScale(holder0.itemView, new AdapterCallbackTask(adapter0, numberAnswer, 3), 0.98f);
      break;
    case 2: 
      FAQAdapter adapter2 = (FAQAdapter) owner;
      final BaseViewHolder holder1 = (BaseViewHolder) first;
      // The position is read at click time, so it accounts for rows shifted by earlier expands and
      // collapses.
      int addIndex = holder1.getAdapterPosition();
      boolean bool = ((HeaderFAQ) second).isExpanded();
      // Accordion behaviour: at most one header is open, and lastPosition tracks it, with -1
      // meaning none is open.
      if (bool) {
        adapter2.collapseItem(addIndex);
        adapter2.lastPosition = -1;
      } else {
        adapter2.expandItem(addIndex);
        int lastPosition = adapter2.lastPosition;
        bool = lastPosition != -1;
        // Expanding a header above the open one inserts a row before it and pushes it down one.
        // Example: open at 4, tap 2, and the old header is now collapsed at 5. This assumes each
        // header has exactly one child row.
        if (bool) {
          if (addIndex < lastPosition) {
            lastPosition += 1;
            adapter2.collapseItem(lastPosition);
          } else {
            adapter2.collapseItem(lastPosition);
          }
        }
        lastPosition = adapter2.lastPosition;
        // If the new header lies below the old one, collapsing the old one removed a row above it.
        // Example: open at 2, tap 5, and the new header now sits at 4.
        if (addIndex > lastPosition && lastPosition != -1) {
          addIndex -= 1;
          adapter2.lastPosition = addIndex;
        } else {
          adapter2.lastPosition = addIndex;
        }
      }
      break;
    case 3: 
      final GrammarAdapter adapter3 = (GrammarAdapter) owner;
      final GrammarAdapter.ViewHolder holder2 = (GrammarAdapter.ViewHolder) first;
      final GrammarJSONObject.Grammar grammar = (GrammarJSONObject.Grammar) second;
      AnimationHelper.animateScale(holder2.itemView, new AdapterCallbackTask(adapter3, grammar, 5), 0.98f);
      break;
    default: 
      final KanjiDSAdapter adapter4 = (KanjiDSAdapter) owner;
      final KanjiJSONObject.Result result = (KanjiJSONObject.Result) first;
      final KanjiDSAdapter.ViewHolder holder3 = (KanjiDSAdapter.ViewHolder) second;
      // Any mode above 3 lands here. The load runs only after the 0.94 scale animation.
      AnimationHelper.animateScale(v, new SvgLoadTask(adapter4, result, holder3), 0.94f);
    }
  }
}
