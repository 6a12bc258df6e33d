/*
 * Turns an item into the SpannableString that SpinnerBaseAdapter.getView puts in a row's label.
 */
package com.belmevex.mytest.view.spinner;

import android.text.SpannableString;

public interface SpanFormatter<T> {
   SpannableString format(Object item);
}
