/*
 * Debounced click listener that the binding sets on choice row A; it passes the clicked view to
 * ChoiceFragment.action.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceActionListenerA extends DebouncingOnClickListener {
	public final ChoiceFragment target;

	public ChoiceActionListenerA(ChoiceFragment target) {
		this.target = target;
	}

	@Override
	public final void doClick(View p0) {
		target.action(p0);
	}
}
