/*
 * One class does two unrelated jobs, and its three Object fields mean different things in each. As
 * a scroll listener, host is the UpgradeFragment and anchor and container are one-element boolean
 * arrays: it slides the purchase card in or out around a stored scroll threshold, logs direction
 * changes and notifies the header listener. As a Command, host is a PremiumPackageLayoutListener,
 * anchor a View and container a RelativeLayout: execute adds two animated plan-title TextViews
 * next to the anchor. Building it with arguments meant for the other use makes the casts throw
 * ClassCastException.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.AppHelpers;

public final class UpgradeScrollListener implements NestedScrollView.OnScrollChangeListener, Command {
    public final Object host, anchor, container;

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        UpgradeFragment upgradeFragment = ((UpgradeFragment) host);
        // A missing preferences store and an unset key both give 0, which turns the threshold off
        // so the card counts as not reached.
        int limitScroll = upgradeFragment.preferences.sharedPreferences == null ? 0 : upgradeFragment.preferences.sharedPreferences.getInt("upgrade_view", 0);
        // The purchase button slides in past the stored scroll limit and slides out everywhere else
        boolean reachedLimit = false;
        if (limitScroll != 0) {
            int pref = upgradeFragment.preferences.sharedPreferences == null ? 0 : upgradeFragment.preferences.sharedPreferences.getInt("upgrade_view", 0);
            // Example: with a threshold of 1200, scrollY 1250 shows the card and scrolling back to
            // 1100 hides it.
            reachedLimit = scrollY >= pref;
        }
        if (reachedLimit) {
            // isAltUpdateLayout records that the card is shown, so the animation runs only when
            // the threshold is crossed, not on every scroll event; a premium user past the
            // threshold keeps the card hidden.
            if (!upgradeFragment.isAltUpdateLayout && !upgradeFragment.preferences.hasPremium()) {
                upgradeFragment.isAltUpdateLayout = true;
                DialogHelper.animateIntValue(0, upgradeFragment.buttonHeightPx, 200, upgradeFragment.layout_purchase_now);
            }
        } else if (upgradeFragment.isAltUpdateLayout) {
            upgradeFragment.isAltUpdateLayout = false;
            DialogHelper.animateIntValue(upgradeFragment.buttonHeightPx, 0, 200, upgradeFragment.layout_purchase_now);
        }

        boolean scrollDown = scrollY > oldScrollY;
        boolean[] _isScrollDown = (boolean[]) anchor;
        // Both arrays are cells the caller keeps, so state written here carries over to the next
        // callback.
        boolean[] _isIgnoreScroll = (boolean[]) container;
        // The ignore flag suppresses exactly one callback and the stored direction is not updated
        // then: stored up, ignore set, scroll down logs nothing, and the next downward scroll logs
        // once.
        if (_isScrollDown[0] != scrollDown && !_isIgnoreScroll[0]) {
            _isScrollDown[0] = scrollDown;
            upgradeFragment.logEvent(null, "premium_scr_scroll");
        }
        if (_isIgnoreScroll[0]) {
            _isIgnoreScroll[0] = false;
        }

        // The second argument is true only when moving down from a position below the top, so the
        // first scroll away from the top reports false.
        if (upgradeFragment.headerListener != null)
            upgradeFragment.headerListener.onToggle(3, scrollDown && oldScrollY > 0);
    }

    @Override
    public final void execute() {
        UpgradeFragment fragment = ((PremiumPackageLayoutListener) host).fragment;

        // A detached fragment has no context, so nothing is added; otherwise both views get
        // margins in multiples of step, e.g. step 10 gives the title right 40 and bottom 20, and
        // the detail top 20 and right 40.
        if (fragment.getContext() != null) {
            TextView tv_plan_title = new TextView(fragment.getContext());
            RelativeLayout.LayoutParams param_plan_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            AppHelpers.addRules((View) anchor, param_plan_title, 5, 7, 2);
            param_plan_title.setMargins(0, 0, ((PremiumPackageLayoutListener) host).step * 4, ((PremiumPackageLayoutListener) host).step * 2);
            tv_plan_title.setLayoutParams(param_plan_title);
            tv_plan_title.setText(fragment.getString(R.string.tv_plan_title));
            tv_plan_title.setTextColor(fragment.getResources().getColor(R.color.color_green_2));
            tv_plan_title.setTextSize(DialogHelper.scaleByDensity(17.0f, fragment.mainActivity));
            if (fragment.getContext() != null) {
                tv_plan_title.setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.avo_bold));
            }
            ((RelativeLayout) container).addView(tv_plan_title);
            Animation animationSlideLeft = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.anim_animation);
            tv_plan_title.startAnimation(animationSlideLeft);

            TextView tv_plan_title_detail = new TextView(fragment.getContext());
            RelativeLayout.LayoutParams tv_plan_title_detail_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            AppHelpers.addRules((View) anchor, tv_plan_title_detail_param, 5, 7, 3);
            tv_plan_title_detail_param.setMargins(0, ((PremiumPackageLayoutListener) host).step * 2, ((PremiumPackageLayoutListener) host).step * 4, 0);
            tv_plan_title_detail.setLayoutParams(tv_plan_title_detail_param);
            tv_plan_title_detail.setText(fragment.getString(R.string.tv_plan_title_detail));
            tv_plan_title_detail.setTextColor(fragment.getResources().getColor(R.color.color_white_2));
            tv_plan_title_detail.setTextSize(DialogHelper.scaleByDensity(14.0f, fragment.mainActivity));
            if (fragment.getContext() != null) {
                tv_plan_title_detail.setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.avo));
            }
            ((RelativeLayout) container).addView(tv_plan_title_detail);
            Animation animationSlideLeftDetail = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.anim_animation);
            tv_plan_title_detail.startAnimation(animationSlideLeftDetail);
        }
    }

    public UpgradeScrollListener(Object data, Object data1, Object data2) {
        host = data;
        anchor = data1;
        container = data2;
    }
}
