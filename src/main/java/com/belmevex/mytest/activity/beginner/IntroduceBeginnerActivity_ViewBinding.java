/*
 * Binds the activity's annotated fields. The constructor looks up each id in the given root view,
 * checks its type and assigns the view to the matching field. It then loads the back icon through
 * the root view's context.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class IntroduceBeginnerActivity_ViewBinding implements Unbinder {
    @Keep2
    public IntroduceBeginnerActivity_ViewBinding(IntroduceBeginnerActivity target, View source) {
        // If an id is missing or has the wrong type, these lookups throw, and the quoted field
        // name appears in the error message.
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.container_ad_view, "field 'containerAdView'", LinearLayout.class);
        target.toolBar = Utils.castView(Utils.findRequiredView(source, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_pager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);

        Context context = source.getContext();
        // ContextCompat picks the drawable call that suits the device's API level.
        target.ic_back = ContextCompat.getDrawable(context, R.drawable.ic_back);
    }

    @Override
    public void unbind() {
    }
}
