/*
 * Closes the given ListPopupWindow on any item tap without looking at which item was picked;
 * CreateExamClickListener installs it on the JLPT level list.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final ListPopupWindow popup;

    public PopupItemClickListener(ListPopupWindow list) {
        popup = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.dismiss();
    }
}
