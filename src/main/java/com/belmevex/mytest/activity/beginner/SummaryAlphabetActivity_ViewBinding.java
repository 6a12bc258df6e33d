/*
 * Butter Knife-style binding for SummaryAlphabetActivity. The constructor looks up views in the
 * source view and assigns them to the activity's fields. It connects the back image's click to
 * SummaryAlphabetActivity.action through a debouncing BackClickListener, and it loads the un-voice
 * title string from resources.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import annotations.UiThreadOnly;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

public class SummaryAlphabetActivity_ViewBinding implements Unbinder {
    public final View imgBackView;

    @UiThreadOnly
    public SummaryAlphabetActivity_ViewBinding(SummaryAlphabetActivity target, View source) {
        // The ad container is optional and may be left null; the other views are required, and
        // binding throws if any of them is missing.
        target.containerAdView = Utils.findOptionalViewAsType(source, R.id.container_ad_view, "field 'containerAdView'", LinearLayout.class);
        target.tab_layout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_page = Utils.castView(Utils.findRequiredView(source, R.id.view_page, "field 'view_page'"), R.id.view_page, "field 'view_page'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'action'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new BackClickListener(target));
        target.line_content = Utils.castView(Utils.findRequiredView(source, R.id.line_content, "field 'line_content'"), R.id.line_content, "field 'line_content'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.title_un_voice = res.getString(R.string.title_un_voice);
    }

    @Override
    public void unbind() {}
}
