/*
 * Fills view fields of a PracticeAnswerActivity from a view tree and loads its colors, a drawable
 * and strings, then clears the view fields on unbind. The constructor must run before the activity
 * reads those fields, and unbind can succeed only once.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

public class PracticeAnswerActivity_ViewBinding implements Unbinder {
    private PracticeAnswerActivity target;

    public PracticeAnswerActivity_ViewBinding(PracticeAnswerActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content layout
        // has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeAnswerActivity_ViewBinding(PracticeAnswerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different class; the
        // quoted field name goes into that error message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Colors, the drawable and strings come from the source view's context, so they follow its
        // theme and configuration.
        target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        target.colorGreen = ContextCompat.getColor(context, R.color.colorGreen);
        target.colorGray = ContextCompat.getColor(context, R.color.colorGray);
        target.colorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.bg_button_white_11 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_11);
        target.all = res.getString(R.string.all);
        target.ticked = res.getString(R.string.ticked);
        target.not_tick = res.getString(R.string.not_tick);
    }

    @Override
    public void unbind() {
        PracticeAnswerActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five view fields are reset; the colors, drawable and strings stay assigned on
        // the activity.
        target.toolBar = null;
        target.layout_content = null;
        target.tab_layout = null;
        target.view_pager = null;
        target.containerAdView = null;
    }
}
