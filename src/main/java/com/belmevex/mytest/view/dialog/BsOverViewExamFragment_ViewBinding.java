/*
 * Binds the views of a BsOverViewExamFragment layout into the fragment's fields, given the
 * fragment and its inflated root view. The card container is looked up as optional. The app bar,
 * progress bar, pager, tab layout and close button are required, so ButterKnife throws if any of
 * those ids is missing from the layout. unbind leaves every field as it was set here.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class BsOverViewExamFragment_ViewBinding implements Unbinder {

    @UiThread
    public BsOverViewExamFragment_ViewBinding(BsOverViewExamFragment bsOverViewExamFragment, View view) {
        // This is an optional lookup: a layout without view_container leaves this field null
        // instead of failing, so any code using it must handle null.
        bsOverViewExamFragment.view_container = Utils.findOptionalViewAsType(view, R.id.view_container,
                "field 'view_container'", CardView.class);
        bsOverViewExamFragment.app_bar = Utils.castView(Utils.findRequiredView(view, R.id.app_bar,
                "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        bsOverViewExamFragment.pb_loading_view_3 = Utils.castView(Utils.findRequiredView(view, R.id
                .pb_loading_view_3, "field 'pb_loading_view_3'"), R.id.pb_loading_view_3, "field 'pb_loading_view_3'",
                ProgressBar.class);
        bsOverViewExamFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager,
                "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        bsOverViewExamFragment.tab_layout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout,
                "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        bsOverViewExamFragment.btn_close = Utils.castView(Utils.findRequiredView(view, R.id.btn_close,
                "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
