/*
 * Binds DictActivity's annotated fields to views under a given root view and to string resources.
 * The constructor fills each view field with a required lookup, cast to the field's declared type,
 * and reads five strings through the root view's context. unbind leaves every reference in place,
 * so the activity's fields stay set for its whole life.
 */
package com.belmevex.mytest.activity.dict;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.UiThread;

public class DictActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: a missing id or a view of the wrong type throws instead of leaving
     * the field null. Binding therefore must happen after the activity's layout is set.
     */
    @UiThread
    public DictActivity_ViewBinding(final DictActivity target, final View view) {
        // This helper finds and casts in one call. The fields below do the same in two explicit
        // steps, find then cast, with the same result.
        target.containerAdView = Utils.findRequiredViewAsType(view, R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.iv_back = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_history = Utils.castView(Utils.findRequiredView(view, R.id.iv_history, "field 'iv_history'"), R.id.iv_history, "field 'iv_history'", ImageView.class);
        target.ic_close_search = Utils.castView(Utils.findRequiredView(view, R.id.ic_close_search, "field 'ic_close_search'"), R.id.ic_close_search, "field 'ic_close_search'", ImageView.class);
        target.iv_handwrite = Utils.castView(Utils.findRequiredView(view, R.id.iv_handwrite, "field 'iv_handwrite'"), R.id.iv_handwrite, "field 'iv_handwrite'", ImageView.class);
        target.iv_micro = Utils.castView(Utils.findRequiredView(view, R.id.iv_micro, "field 'iv_micro'"), R.id.iv_micro, "field 'iv_micro'", ImageView.class);
        target.relative_camera = Utils.castView(Utils.findRequiredView(view, R.id.relative_camera, "field 'relative_camera'"), R.id.relative_camera, "field 'relative_camera'", RelativeLayout.class);
        target.tv_free_camera = Utils.castView(Utils.findRequiredView(view, R.id.tv_free_camera, "field 'tv_free_camera'"), R.id.tv_free_camera, "field 'tv_free_camera'", TextView.class);
        target.relative_search = Utils.castView(Utils.findRequiredView(view, R.id.relative_search, "field 'relative_search'"), R.id.relative_search, "field 'relative_search'", RelativeLayout.class);
        target.linear_option = Utils.castView(Utils.findRequiredView(view, R.id.linear_option, "field 'linear_option'"), R.id.linear_option, "field 'linear_option'", LinearLayout.class);
        target.tab_layout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.edt_search = Utils.castView(Utils.findRequiredView(view, R.id.edt_search, "field 'edt_search'"), R.id.edt_search, "field 'edt_search'", EditText.class);
        // Strings are read through the root view's context, so they follow that context's
        // configuration, such as its locale.
        final Resources resources = view.getContext().getResources();
        target.vocabulary_section = resources.getString(R.string.vocabulary_section);
        target.kanji = resources.getString(R.string.kanji);
        target.sentence = resources.getString(R.string.sentence);
        target.language = resources.getString(R.string.language);
        target.permissin_denied = resources.getString(R.string.permissin_denied);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
