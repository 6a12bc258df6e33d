/*
 * Measures, after the first layout pass, where the upgrade card ends and stores that position in
 * preferences under upgrade_view.
 */
package com.belmevex.mytest.fragment.home;

import android.content.SharedPreferences;
import android.view.ViewTreeObserver;
import com.belmevex.mytest.utils.AppHelpers;

class UpgradeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UpgradeFragment fragment;

    public UpgradeLayoutListener(UpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once, since global layout fires on every layout pass; the
        // removal targets btn_restore's observer, so the listener has to be registered there.
        fragment.btn_restore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Bottom edge of the card: for example y 120.5 and height 300 give 420 after the int cast.
        // A value of zero or less means the card is not laid out yet and is not saved.
        int height = (int) (fragment.card_did_upgrade.getY() + fragment.card_did_upgrade.getHeight());
        if (height > 0) {
            SharedPreferences preferences = fragment.preferences.sharedPreferences;
            if (preferences != null)
                AppHelpers.putInt(preferences, "upgrade_view", height);
        }
    }
}
