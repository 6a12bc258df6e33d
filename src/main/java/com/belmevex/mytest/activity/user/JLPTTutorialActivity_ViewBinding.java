/*
 * Binds the tutorial activity's six view fields from a root view and later clears them. The
 * constructor looks up each required id and casts it to the field's type, so a missing view or a
 * wrong type fails at bind time. unbind nulls every field and may run only once.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

import annotation.Keep2;

public class JLPTTutorialActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private JLPTTutorialActivity boundTarget;


    /**
     * Each lookup passes the field name, which appears in the exception when the view is absent or
     * of another type.
     */
    @Keep2
    public JLPTTutorialActivity_ViewBinding(JLPTTutorialActivity jLPTTutorialActivity, View view) {
        this.boundTarget = jLPTTutorialActivity;
        jLPTTutorialActivity.app_bar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        jLPTTutorialActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        jLPTTutorialActivity.view_pager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", ViewPager.class);
        jLPTTutorialActivity.pb_progress = Utils.castView(Utils.findRequiredView(view, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        jLPTTutorialActivity.btn_cancel = Utils.castView(Utils.findRequiredView(view, R.id.cv_cancel, "field 'btn_cancel'"), R.id.cv_cancel, "field 'btn_cancel'", CardView.class);
        jLPTTutorialActivity.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.container_ad_view, "field 'containerAdView'"), R.id.container_ad_view, "field 'containerAdView'", LinearLayout.class);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        JLPTTutorialActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        target.app_bar = null;
        target.tv_title = null;
        target.view_pager = null;
        target.pb_progress = null;
        target.btn_cancel = null;
        target.containerAdView = null;
    }
}
