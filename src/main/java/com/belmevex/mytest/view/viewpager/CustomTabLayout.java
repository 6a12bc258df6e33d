/*
 * Wraps a material TabLayout so that binding to a ViewPager waits until after a global layout
 * pass. setupWithViewPager only stores the pager. adjustTabWidths then gives each tab of a
 * JLPTOnlineFragment.PartPagerAdapter an equal share of the measured width through reflection. It
 * then performs the real binding and unregisters the layout listener.
 */
package com.belmevex.mytest.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.activity.online_test.fragment.jlpt.JLPTOnlineFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import tabs.DelayedSelectRunnable;

public class CustomTabLayout extends TabLayout {
	public ViewPager viewPager;
	
	public final DelayedSelectRunnable layoutListener = new DelayedSelectRunnable(this);
	
	public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Registered at construction so the deferred work can run once the view has a measured
		// width.
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}
	
	@Override
	public void setupWithViewPager(@Nullable ViewPager viewPager) {
		// Only remembered here; the real setup happens after layout
		this.viewPager = viewPager;
	}
	
	public static void adjustTabWidths(CustomTabLayout customTabLayout) {
		ViewPager pager = customTabLayout.viewPager;
		if (pager != null) {
			PagerAdapter adapter = pager.getAdapter();
			if (adapter instanceof JLPTOnlineFragment.PartPagerAdapter) {
				int tabCount = adapter.getCount();
				// Integer division, so 1080 px over 4 tabs gives 270 px per tab.
				int tabWidth = customTabLayout.getMeasuredWidth() / tabCount;
				try {
					// Private min/max tab width fields of TabLayout
					Field tabMinWidthField = TabLayout.class.getDeclaredField("u");
					Field tabMaxWidthField = TabLayout.class.getDeclaredField("v");
					
					tabMinWidthField.setAccessible(true);
					tabMaxWidthField.setAccessible(true);
					
					tabMinWidthField.set(customTabLayout, tabWidth);
					tabMaxWidthField.set(customTabLayout, tabWidth);
				} catch (NoSuchFieldException | IllegalAccessException e) {
					// If the fields are missing or inaccessible, the tabs keep their default
					// widths and binding still goes ahead.
					e.printStackTrace();
				}
			}
			customTabLayout.setupWithViewPagerInternal(customTabLayout.viewPager);
		}
		// The listener is removed even when no pager was stored, so this work is not repeated on
		// later layouts.
		customTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(customTabLayout.layoutListener);
	}
	
	private void setupWithViewPagerInternal(ViewPager pager) {
		super.setupWithViewPager(pager);
	}
}
