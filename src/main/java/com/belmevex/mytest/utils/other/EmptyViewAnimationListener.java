/*
 * Implements the property-animator listener with cancel, end and start handlers that all do
 * nothing.
 */
package com.belmevex.mytest.utils.other;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

class EmptyViewAnimationListener implements ViewPropertyAnimatorListener {
    @Override
    public final void onAnimationCancel(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
    }

    @Override
    public final void onAnimationStart(View view) {
    }
}
