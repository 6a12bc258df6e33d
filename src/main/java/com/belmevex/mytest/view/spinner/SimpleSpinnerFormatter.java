/*
 * Formats any item as an unstyled SpannableString of its toString(); a null item throws
 * NullPointerException.
 */
package com.belmevex.mytest.view.spinner;

import android.text.SpannableString;

public class SimpleSpinnerFormatter implements SpanFormatter {
   @Override
   public final SpannableString format(Object item) {
      return new SpannableString(item.toString());
   }
}
