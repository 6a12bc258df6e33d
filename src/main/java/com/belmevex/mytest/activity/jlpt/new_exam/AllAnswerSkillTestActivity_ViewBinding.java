/*
 * Binds the five views of AllAnswerSkillTestActivity from a root view into the activity's fields,
 * using the same ids as its @BindView annotations. Each lookup uses ButterKnife's required-view
 * helpers, which throw when the id is absent or the view is of another type, and the quoted field
 * name appears in that error message.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import annotation.Keep;

public class AllAnswerSkillTestActivity_ViewBinding implements Unbinder {
	/**
	 * Kept through shrinking so that ButterKnife.bind can find this constructor by reflection at
	 * runtime.
	 */
	@Keep
	public AllAnswerSkillTestActivity_ViewBinding(AllAnswerSkillTestActivity target, View source) {
		target.btn_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
		target.viewPager = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
		target.pb_loading_view_3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_loading_view_3, "field 'pb_loading_view_3'"), R.id.pb_loading_view_3, "field 'pb_loading_view_3'", ProgressBar.class);
		target.tab_layout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
		target.containerAdView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.container_ad_view, "field 'containerAdView'"), R.id.container_ad_view, "field 'containerAdView'", LinearLayout.class);
	}

	/**
	 * Leaves every bound field as it is; nothing is cleared on unbind.
	 */
	@Override
	public void unbind() {
	}
}
