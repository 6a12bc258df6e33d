/*
 * Connects a JLPTMainNewTestFragment to its inflated layout. The constructor finds the view pager,
 * tab layout and indicator by id in the source view, and copies three colors and a language string
 * from resources into the fragment's fields. unbind then clears the three view references, and it
 * can do so only once.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class JLPTMainNewTestFragment_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; setting it to null is what marks this binding as cleared.
	 */
	private JLPTMainNewTestFragment target;

	public JLPTMainNewTestFragment_ViewBinding(JLPTMainNewTestFragment target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
		target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
		target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
		Context context = source.getContext();
		Resources res = context.getResources();
		// Resolved once through the view's context, so the values follow that context's
		// configuration when binding runs.
		target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
		target.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
		target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
		target.language = res.getString(R.string.language);
	}

	@Override
	public void unbind() {
		JLPTMainNewTestFragment target = this.target;
		// A second unbind finds target already null and throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tab_layout = null;
		target.indicator = null;
	}
}
