/*
 * Applies the voucher typed in the field when the keyboard's Done action fires, hiding the
 * keyboard first.
 */
package com.belmevex.mytest.activity.user;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final InvoicesSkuActivity activity;

    public SearchEditorActionListener(InvoicesSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
        boolean consumed = false;

        // keyCode carries the editor action ID, not a key code. Any other action returns false, so
        // the system's default handling continues.
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            DialogHelper.hideKeyboard(activity);
            // The text is trimmed, so an entry of only spaces arrives as an empty string.
            activity.applyVoucher(view.getText().toString().trim());
            consumed = true;
        }

        return consumed;
    }
}
