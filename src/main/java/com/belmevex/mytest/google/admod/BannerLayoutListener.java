/*
 * Reports a banner container's height once, on the first global layout after the listener is
 * registered, then unregisters itself. Measured heights under 450 px are passed on and, if
 * positive, saved. Larger heights are replaced by the saved value.
 */
package com.belmevex.mytest.google.admod;

import android.content.SharedPreferences;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import com.belmevex.mytest.utils.AppHelpers;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout container;
    public final BannerAdManager manager;

    public BannerLayoutListener(BannerAdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        container.requestLayout();
        int height = container.getHeight();
        // Heights from 1 to 449 px go to AppHelpers.putInt under height_banner. A height of 0 is still
        // reported but not passed on.
        if (height < 450) {
            if (height > 0) {
                SharedPreferences sharedPreferences = manager.settings.sharedPreferences;
                if (sharedPreferences != null) {
                    AppHelpers.putInt(sharedPreferences, "height_banner", height);
                }
            }
        } else {
            // Use the last stored height instead of the measured one
            SharedPreferences sharedPreferences = manager.settings.sharedPreferences;
            // With no preferences or no saved value, the height falls back to 150. A measured 1200
            // with 140 saved reports 140.
            if (sharedPreferences == null) {
                height = 150;
            } else {
                height = sharedPreferences.getInt("height_banner", 150);
            }
        }

        // The height goes to manager.heightListener only when the activity implements
        // BannerHeightListener.
        if (manager.activity != null && manager.activity instanceof BannerHeightListener) {
            manager.heightListener.setBannerHeight(height);
        }

        // Removing itself stops later layout passes from reporting again.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
