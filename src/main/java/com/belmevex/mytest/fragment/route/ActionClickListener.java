/*
 * Passes a click on to the dialog fragment's action() with the clicked view, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
        public final RouteCompleteDayDialogFragment fragment;
        public ActionClickListener(RouteCompleteDayDialogFragment fragment) { this.fragment = fragment; }

        @Override
        public final void doClick(View p_from) { fragment.action(p_from); }
    }
