/*
 * Debounced click handler that forwards each accepted click, with its view, to the fragment's
 * onClick; the view binding attaches it to the view_left view.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThirdClickListener extends DebouncingOnClickListener {
    public final ListenReadTranscribleChooseAlphabetFragment fragment;

    public ThirdClickListener(ListenReadTranscribleChooseAlphabetFragment listenReadTranscribleChooseAlphabetFragment) {
        this.fragment = listenReadTranscribleChooseAlphabetFragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
