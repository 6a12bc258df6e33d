/*
 * Runs one step of an animation chain on the upgrade screen. When a fade-in starts, it shows the
 * upgrade label with a user's name highlighted; when the fade-in ends, it schedules the next step.
 * That step is an UpgradeRunnable built from this listener, the stored index and 1, posted 1.5
 * seconds later.
 */
package com.belmevex.mytest.fragment.home;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.UserUpdateJSONObject;

class UpgradeFadeInListener implements Animation.AnimationListener {
    public final UpgradeFragment fragment;
    public final UserUpdateJSONObject.UserList user;
    /**
     * Passed unchanged to the UpgradeRunnable scheduled when the animation ends.
     */
    public final int index;

    public UpgradeFadeInListener(UpgradeFragment fragment, UserUpdateJSONObject.UserList user, int index) {
        this.fragment = fragment;
        this.user = user;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The two layouts use different label views and highlight colours. The label's own context
        // gives the text: the chain may still run after the fragment has left its activity.
        if (fragment.isAltUpdateLayout) {
            fragment.tv_update_account_2.setVisibility(View.VISIBLE);
            fragment.tv_update_account_2.setText(Html.fromHtml(String.format(fragment.tv_update_account_2.getContext().getString(R.string.updated_your_account_2), "<font color='#FF8000'>" + this.user.getName() + "</font>")));
        } else {
            fragment.tv_update_account.setVisibility(View.VISIBLE);
            fragment.tv_update_account.setText(Html.fromHtml(String.format(fragment.tv_update_account.getContext().getString(R.string.updated_your_account), "<font color='#32BEA6'>" + this.user.getName() + "</font>")));
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // new Handler() binds to the calling thread's Looper; animation callbacks run on the main
        // thread, so the runnable runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new UpgradeRunnable(this, this.index, 1), 1500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
