/*
 * Sends clicks on the next button to the dialog fragment's action() once they are debounced,
 * passing the clicked view along unchanged.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
        public final RouteCompleteDayDialogFragment fragment;
        public NextClickListener(RouteCompleteDayDialogFragment fragment) { this.fragment = fragment; }

        @Override
        public final void doClick(View p_from) { fragment.action(p_from); }
    }
