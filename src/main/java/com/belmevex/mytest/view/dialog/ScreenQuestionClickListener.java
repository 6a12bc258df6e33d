/*
 * Lets the user pick one of the two screen question font options of BsDisplayFragment. Option 0
 * stores 0 under fontCurrentScreenQuestion and any other option stores 1; the fragment then
 * restyles both option views from the stored value.
 */
package com.belmevex.mytest.view.dialog;

import android.content.SharedPreferences;
import android.view.View;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

public final class ScreenQuestionClickListener implements View.OnClickListener {
    public final int option;
    public final BsDisplayFragment dialog;
    public final PreferenceHelper settings;

    public ScreenQuestionClickListener(final BsDisplayFragment dialog, final PreferenceHelper settings, final int option) {
        this.option = option;
        this.dialog = dialog;
        this.settings = settings;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.option) {
            case 0:
                // Clicking the option that is already selected writes and restyles nothing.
                if (settings.getFontCurrentScreenQuestion() != 0) {
                    SharedPreferences preferences = settings.sharedPreferences;
                    // With no preferences the value is not stored, but the views are still
                    // restyled from the unchanged value, so the highlight does not move.
                    if (preferences != null) {
                        AppHelpers.putInt(preferences, "fontCurrentScreenQuestion", 0);
                    }
                    this.dialog.bindScreenOptions(settings);
                }
                return;
            default:
                if (settings.getFontCurrentScreenQuestion() != 1) {
                    SharedPreferences preferences = settings.sharedPreferences;
                    if (preferences != null) {
                        AppHelpers.putInt(preferences, "fontCurrentScreenQuestion", 1);
                    }
                    this.dialog.bindScreenOptions(settings);
                }
        }
    }
}
