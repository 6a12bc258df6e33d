/*
 * Reacts to page selection in JLPTTutorialActivity's ViewPager. Each selected page sets the
 * progress bar to the share of pages reached. Reaching the last page shrinks the app bar and fades
 * out the cancel button, and leaving it restores both. The activity's loaded flag records whether
 * the last-page state is applied, so each transition animates only once in each direction.
 */
package com.belmevex.mytest.activity.user;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.utils.helper.DialogHelper;

class TutorialPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Total number of pages. It divides the progress value, so it must be positive.
     */
    public final int finalPageCount;

    public final JLPTTutorialActivity target;

    public TutorialPageListener(JLPTTutorialActivity deep, int pageCount) {
        this.target = deep;
        this.finalPageCount = pageCount;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Integer percent of pages reached, counting the current page. With 4 pages, position
            // 0 gives 25 and position 3 gives 100; with 3 pages, position 0 gives 33. Below API
            // level N the bar is set without animation.
            ViewUtils.setProgressAnimated(this.target.pb_progress, (position + 1) * 100 / this.finalPageCount);
        } else {
            this.target.pb_progress.setProgress((position + 1) * 100 / this.finalPageCount);
        }
        // On the last page, DialogHelper.animateIntValue runs app_bar from adHeight down to 0.
        // HideButtonAnimationListener receives the cancel button's fade-out events.
        if (position == this.finalPageCount - 1) {
            if (!this.target.loaded) {
                this.target.loaded = true;
                DialogHelper.animateIntValue(this.target.adHeight, 0, 300, this.target.app_bar);
                Animation animation = AnimationUtils.loadAnimation(this.target.getApplicationContext(), R.anim.anim_alpha_out_left);
                animation.setAnimationListener(new HideButtonAnimationListener(this));
                this.target.btn_cancel.startAnimation(animation);
            }
        } else if (this.target.loaded) {
            this.target.loaded = false;
            DialogHelper.animateIntValue(0, this.target.adHeight, 400, this.target.app_bar);
            this.target.btn_cancel.setVisibility(View.VISIBLE);
            this.target.btn_cancel.startAnimation(AnimationUtils.loadAnimation(this.target.getApplicationContext(), R.anim.anim_alpha_in));
        }
    }
}
