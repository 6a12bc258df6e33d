/*
 * Writes one preference as soon as a switch or spinner changes, while SettingsSaveClickListener
 * stores its values only on click. The switch key is picked by actionId, and a spinner selection
 * always sets the landscape-practice flag.
 */
package com.belmevex.mytest.view.dialog;

import android.content.SharedPreferences;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.spinner.SelectionListener;
import com.suke.widget.SwitchButton;

public final class SettingsSwitchListener implements SwitchButton.OnCheckedChangeListener, SelectionListener {
    public final int actionId;
    public final PreferenceHelper helper;

    public SettingsSwitchListener(PreferenceHelper helper, int actionId) {
        this.actionId = actionId;
        this.helper = helper;
    }

    /**
     * Index 1 shows the practice in landscape; any other index turns it off.
     */
    @Override
    public void onSelected(int index) {
        helper.setShowLandscapePractice(index == 1);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean checked) {
        // Id 0 writes auto-next and id 1 writes highlight; every other id writes the take-note
        // flag.
        switch (actionId) {
            case 0: {
                helper.setAutoNextChecked(checked);
                break;
            }

            case 1: {
                SharedPreferences prefs = helper.sharedPreferences;
                // The write is skipped when the helper has no SharedPreferences, and the toggle is
                // then not saved.
                if(prefs != null) AppHelpers.putBoolean(prefs, "highLight_checked", checked);
                break;
            }
            default: {
                SharedPreferences prefs = helper.sharedPreferences;
                if(prefs != null) AppHelpers.putBoolean(prefs, "isShowTakeNote", checked);
                break;
            }
        }
    }
}
