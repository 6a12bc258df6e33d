/*
 * Fills GioiThieuBangCCActivity's back button, dots indicator and scale pager from a root view
 * through ButterKnife's Utils helpers. A missing id or a wrong widget type throws
 * IllegalStateException that names the field. unbind leaves every field set.
 */
package com.belmevex.mytest.activity.beginner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import annotation.Keep2;

public class GioiThieuBangCCActivity_ViewBinding implements Unbinder {
    @Keep2
    public GioiThieuBangCCActivity_ViewBinding(GioiThieuBangCCActivity gioiThieuBangCCActivity, View view) {
        // The back button takes the single-call form, which does the lookup and the cast together;
        // the other two views use the separate find and cast steps.
        gioiThieuBangCCActivity.btn_back = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
        View dotsIndicatorView = Utils.findRequiredView(view, R.id.dots_indicator, "field 'dots_indicator'");
        gioiThieuBangCCActivity.dots_indicator = Utils.castView(dotsIndicatorView, R.id.dots_indicator, "field 'dots_indicator'", DotsIndicator.class);
        View scaleViewPagerView = Utils.findRequiredView(view, R.id.scaleViewPager, "field 'scaleViewPager'");
        gioiThieuBangCCActivity.scaleViewPager = Utils.castView(scaleViewPagerView, R.id.scaleViewPager, "field 'scaleViewPager'", ScaleViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
