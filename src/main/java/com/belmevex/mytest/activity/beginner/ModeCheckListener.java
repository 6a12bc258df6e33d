/*
 * Saves the alphabet choice from a radio group: selecting the Hiragana button stores true under
 * hira_alphabet, and selecting the Katakana button stores false.
 */
package com.belmevex.mytest.activity.beginner;

import android.widget.RadioGroup;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.AppHelpers;

public final class ModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AlphabetUnitActivity activity;

    public ModeCheckListener(AlphabetUnitActivity alphabetUnitActivity) {
        this.activity = alphabetUnitActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AlphabetUnitActivity activity = this.activity;
        if (checkedId == R.id.radio_hiragana) {
            // Writes are skipped while the helper has no SharedPreferences, and any other checked
            // id, including -1 when the group is cleared, changes nothing.
            if (activity.appHelper.sharedPreferences != null) {
                AppHelpers.putBoolean(activity.appHelper.sharedPreferences, "hira_alphabet", true);
            }
        } else if (checkedId == R.id.radio_katakana) {
            if (activity.appHelper.sharedPreferences != null) {
                AppHelpers.putBoolean(activity.appHelper.sharedPreferences, "hira_alphabet", false);
            }
        }
    }
}
