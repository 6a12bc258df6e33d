/*
 * Three text alignments whose value equals their ordinal, the number SpinnerBaseAdapter switches
 * on.
 */
package com.belmevex.mytest.view.spinner;

enum Alignment {
   START(0),
   END(1),
   CENTER(2);

   public final int value;

   private Alignment(int value) {
      this.value = value;
   }
}
