/*
 * Handles the dark mode switch. It logs the click and, when preferences exist, stores the new
 * state under dark_mode. It then relaunches through the splash screen and closes the main
 * activity.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;
import android.widget.CompoundButton;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.activity.SplashScreenActivity;

public final class DarkModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    public DarkModeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
        fragment.logEvent(null, "setting_dark_mode_click");
        if (fragment.preferences.sharedPreferences != null) {
            AppHelpers.putBoolean(fragment.preferences.sharedPreferences, "dark_mode", isChecked);
        }
        // The IS_UPDATE_DARK_MODE extra marks this launch for the splash screen, and finishing the
        // current activity keeps it off the back stack.
        final Intent intent = new Intent(fragment.mainActivity, SplashScreenActivity.class);
        intent.putExtra("IS_UPDATE_DARK_MODE", true);
        fragment.mainActivity.startActivity(intent);
        fragment.mainActivity.finish();
    }
}
