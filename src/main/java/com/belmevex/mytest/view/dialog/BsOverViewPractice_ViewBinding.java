/*
 * Fills BsOverViewPractice's bound fields from its inflated root view, and ButterKnife.bind
 * creates it by the class's naming convention. Each view is looked up by id and cast to the
 * field's type. The error message carries the field name when the id is missing or the type is
 * wrong. The three strings are then read from the resources of the view's context.
 */
package com.belmevex.mytest.view.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class BsOverViewPractice_ViewBinding implements Unbinder {
    public BsOverViewPractice_ViewBinding(BsOverViewPractice target, View view) {
        // Each field needs its id present in the layout, and the view must have the declared
        // class, or binding fails right here.
        target.view_container = Utils.castView(Utils.findRequiredView(view, R.id.view_container, "field 'view_container'"), R.id.view_container, "field 'view_container'", RelativeLayout.class);
        target.relative_top = Utils.castView(Utils.findRequiredView(view, R.id.relative_top, "field 'relative_top'"), R.id.relative_top, "field 'relative_top'", RelativeLayout.class);
        target.ic_cancel = Utils.castView(Utils.findRequiredView(view, R.id.ic_cancel, "field 'ic_cancel'"), R.id.ic_cancel, "field 'ic_cancel'", ImageView.class);
        target.tab_layout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // Strings come from the view's context, so they follow that context's configuration, such
        // as its locale, at the time of binding.
        Resources resources = view.getContext().getResources();
        target.all = resources.getString(R.string.all);
        target.choose_incorrect = resources.getString(R.string.choose_incorrect);
        target.choose_correct = resources.getString(R.string.choose_correct);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
