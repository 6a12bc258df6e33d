/*
 * Starts a search when the keyboard's done action fires on the search field: the trimmed text goes
 * to activity.vocabularyAction and the keyboard is hidden.
 */
package com.belmevex.mytest.activity.dict;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class DictSearchEditorListener
        implements TextView.OnEditorActionListener {

    public final DictActivity activity;

    public DictSearchEditorListener(DictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the done action is consumed; returning false for any other action leaves it to
        // default handling, and empty text is still forwarded.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String query = view.getText().toString().trim();
            if (activity.vocabularyAction != null) {
                activity.vocabularyAction.onSelect(query);
            }
            DialogHelper.hideKeyboard(activity);
            handled = true;
        }
        return handled;
    }
}
