/*
 * Click handler for NewTheoryFragment whose kind picks the action: 0 resets the search box, and
 * any other value hides the search layout.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.view.View;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final NewTheoryFragment owner;

    public FragmentClickListener(NewTheoryFragment newTheoryFragment, int kind) {
        this.kind = kind;
        this.owner = newTheoryFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0 ->{
                NewTheoryFragment newTheoryFragment = owner;
                if (newTheoryFragment.getActivity() != null) {
                    // The activity is null once the fragment is detached, so the keyboard is
                    // hidden only while it is attached.
                    DialogHelper.hideKeyboard(newTheoryFragment.getActivity());
                }
                newTheoryFragment.binding.clearButton.setVisibility(View.GONE);
                // The text is emptied before the caret moves to 0, so the selection stays within
                // bounds; focus is then dropped.
                newTheoryFragment.binding.searchEdit.setText("");
                newTheoryFragment.binding.searchEdit.setSelection(0);
                newTheoryFragment.binding.searchEdit.clearFocus();
            }
            default ->{
                NewTheoryFragment newTheoryFragment = owner;
                newTheoryFragment.binding.searchLayout.setVisibility(View.GONE);
            }
        }
    }
}
