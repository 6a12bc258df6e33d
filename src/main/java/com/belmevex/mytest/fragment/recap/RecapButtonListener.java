/*
 * Click handler for RecapFragment's views, chosen by type: 0 and 1 play a 0.98 click animation and
 * then run a RecapActionTask, and other types only hide the keyboard.
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapButtonListener implements View.OnClickListener {
    public final RecapFragment fragment;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0 maps to the answer-sending task (RecapActionTask type 1), and type 1
                // below maps to the finishing task (type 0).
                AnimationHelper.animateClick(view, new RecapActionTask(this.fragment, 1), 0.98f);
                return;
            case 1:
                AnimationHelper.animateClick(view, new RecapActionTask(this.fragment, 0), 0.98f);
                return;
            default:
                if (this.fragment.getActivity() != null) {
                    DialogHelper.hideKeyboard(this.fragment.getActivity());
                }
                return;
        }
    }

    public RecapButtonListener(RecapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
