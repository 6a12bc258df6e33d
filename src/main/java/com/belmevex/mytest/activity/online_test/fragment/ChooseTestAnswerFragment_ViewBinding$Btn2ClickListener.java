/*
 * Click listener for the second answer button. It hands the view to the fragment's action method,
 * which identifies the button by its id, and relies on the base class's debouncing.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChooseTestAnswerFragment_ViewBinding$Btn2ClickListener extends DebouncingOnClickListener {
    public final ChooseTestAnswerFragment fragment;

    public ChooseTestAnswerFragment_ViewBinding$Btn2ClickListener(ChooseTestAnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
