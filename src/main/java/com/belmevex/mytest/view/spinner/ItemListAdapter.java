/*
 * Adapts a plain List for a spinner with one entry hidden. getCount is one less than the list
 * size, and getItem shifts positions at or past hiddenIndex up by one.
 */
package com.belmevex.mytest.view.spinner;

import java.util.List;

public class ItemListAdapter<T> extends SpinnerBaseAdapter<T> {
   public final List items;

   public ItemListAdapter(List items, int textColor, int backgroundRes, SpanFormatter formatter, Alignment alignment) {
      super(textColor, backgroundRes, formatter, alignment);
      this.items = items;
   }

   @Override
   public final Object getRawItem(int position) {
      // Reads the list directly and ignores hiddenIndex, unlike getItem.
      return this.items.get(position);
   }

   @Override
   public final int getCount() {
      return this.items.size() - 1;
   }

   /**
    * Example: items [A, B, C] with hiddenIndex 1 give a count of 2; position 0 returns A and
    * position 1 returns C.
    */
   @Override
   public final Object getItem(int position) {
      // Skips the entry at the hidden index
      return position >= this.hiddenIndex ? this.items.get(position + 1) : this.items.get(position);
   }
}
