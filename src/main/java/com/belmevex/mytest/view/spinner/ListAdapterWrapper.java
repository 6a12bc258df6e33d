/*
 * Wraps an existing ListAdapter so it shows one hidden entry, as ItemListAdapter does for a List.
 * getCount reports one fewer item and getItem skips hiddenIndex, while getRawItem reads the
 * wrapped adapter unshifted.
 */
package com.belmevex.mytest.view.spinner;

import android.widget.ListAdapter;

public class ListAdapterWrapper extends SpinnerBaseAdapter {
   public final ListAdapter adapter;

   public ListAdapterWrapper(ListAdapter adapter, int textColor, int backgroundRes, SpanFormatter formatter, Alignment alignment) {
      super(textColor, backgroundRes, formatter, alignment);
      this.adapter = adapter;
   }

   @Override
   public final Object getRawItem(int position) {
      return this.adapter.getItem(position);
   }

   @Override
   public final int getCount() {
      return this.adapter.getCount() - 1;
   }

   @Override
   public final Object getItem(int position) {
      // Skips the entry at the hidden index
      if (position >= this.hiddenIndex) {
         // With hiddenIndex 2, visible position 2 reads wrapped entry 3, and positions 0 and 1 are
         // unchanged.
         ++position;
      }

      return this.adapter.getItem(position);
   }
}
