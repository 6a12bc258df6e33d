/*
 * Binds JLPTDetailAnswer's tab layout and view pager by id from the inflated view and fills its
 * drawable and three tab-label strings from resources; unbind releases the two views again.
 */
package com.belmevex.mytest.new_jlpt.fragment.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class JLPTDetailAnswer_ViewBinding implements Unbinder {

    private JLPTDetailAnswer target;

    @UiThread
    public JLPTDetailAnswer_ViewBinding(JLPTDetailAnswer target, View source) {
        // Kept so unbind can reach the fragment; while it is non-null the bindings count as live.
        this.target = target;
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Resources are resolved once here, so a configuration change only shows up after a new
        // bind.
        target.bg_button_white_11 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_11);
        target.all = res.getString(R.string.all);
        target.ticked = res.getString(R.string.ticked);
        target.not_tick = res.getString(R.string.not_tick);
    }

    @Override
    public void unbind() {
        JLPTDetailAnswer target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are released; the drawable and strings keep their values after unbind.
        target.tab_layout = null;
        target.view_pager = null;
    }
}
