/*
 * Callback with one method that receives a selected position as an int.
 */
package com.belmevex.mytest.view.spinner;

public interface SelectionListener {
   void onSelected(int position);
}
