/*
 * Handles a click for one of three activities, picked by actionType: closing the delete-data
 * screen, leaving the tutorial, or confirming the chosen language and moving on to onboarding.
 * Each case casts the stored activity to its concrete type, so actionType and activity must match.
 */
package com.belmevex.mytest.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;
import com.belmevex.mytest.utils.AppHelpers;

public final class ClickHandler implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity activity;

    public ClickHandler(BaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((DeleteDataActivity) this.activity).finish();
                return;
            // In tutorial mode the onboarding flag is cleared and MainActivity opens; otherwise
            // the screen only closes.
            case 1:
                JLPTTutorialActivity activity = (JLPTTutorialActivity) this.activity;
                if (activity.isTutorial) {
                    SharedPreferences onboardPreferences = activity.appHelper.sharedPreferences;
                    // Without preferences the flag write is skipped, but navigation still happens.
                    if (onboardPreferences != null) {
                        AppHelpers.putBoolean(onboardPreferences, "show_onboard", false);
                    }
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else if (!activity.isTutorial) {
                    activity.finish();
                }
                return;
            default:
                LanguageVersionActivity activity1 = (LanguageVersionActivity) this.activity;
                // The language is stored only when it differs from the current device language.
                if (!activity1.appHelper.getLanguageDevice().equals(activity1.languageCode)) {
                    SharedPreferences languagePreferences = activity1.appHelper.sharedPreferences;
                    if (languagePreferences != null)
                        AppHelpers.putString("language_device", languagePreferences, activity1.languageCode);
                }

                Bundle bundle = new Bundle();
                bundle.putString("language", activity1.languageCode);
                activity1.logFirebaseEvent(bundle, "lfo_continue_click");
                String countryCode = activity1.appHelper.getCountryCode();
                // True for country tw, or for jp with zh-CN or zh-TW, ignoring country case; JP
                // with zh-TW gives true, while JP with en gives false.
                boolean free_exam = countryCode.equalsIgnoreCase("tw")
                    || (countryCode.equalsIgnoreCase("jp") && activity1.languageCode.equals("zh-CN"))
                    || (countryCode.equalsIgnoreCase("jp") && activity1.languageCode.equals("zh-TW"));
                // The result is written on every click, overwriting any earlier value, whenever
                // preferences exist.
                SharedPreferences examPreferences = activity1.appHelper.sharedPreferences;
                if (examPreferences != null)
                    AppHelpers.putBoolean(examPreferences, "free_5_Exam", free_exam);

                activity1.startActivity(new Intent(activity1, OnboardingActivity.class));
                activity1.finish();
                break;
        }
    }
}
