/*
 * Saves a set of display settings when its view is clicked. The values are fixed at construction
 * in final fields and written through PreferenceHelper setters or straight into its
 * SharedPreferences. BsDisplayFragment.onSettingsSaved is called once the writes are done.
 */
package com.belmevex.mytest.view.dialog;

import android.content.SharedPreferences;
import android.view.View;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

public final class SettingsSaveClickListener implements View.OnClickListener {
    public final BsDisplayFragment dialog;
    public final PreferenceHelper helper;
    public final boolean checked;
    public final boolean highlightChecked;
    public final boolean fontEnabled;
    public final int fontIndex;
    public final int sizeOption;
    public final boolean takeNoteChecked;

    public SettingsSaveClickListener(BsDisplayFragment dialog, PreferenceHelper helper, boolean checked, boolean highlightChecked, boolean fontEnabled, int fontIndex, int sizeOption, boolean takeNoteChecked) {
        this.dialog = dialog;
        this.helper = helper;
        this.checked = checked;
        this.highlightChecked = highlightChecked;
        this.fontEnabled = fontEnabled;
        this.fontIndex = fontIndex;
        this.sizeOption = sizeOption;
        this.takeNoteChecked = takeNoteChecked;
    }

    @Override
    public final void onClick(View v) {
        helper.setAutoNextChecked(checked);
        // Each direct write reads helper.sharedPreferences again and is skipped when it is null,
        // while the setter calls always run. The keys highLight_checked and isShowTakeNote are the
        // same ones SettingsSwitchListener writes, so both classes must change together.
        SharedPreferences highlightPrefs = helper.sharedPreferences;
        if (highlightPrefs != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads see the value straight away.
            highlightPrefs.edit().putBoolean("highLight_checked", highlightChecked).apply();
        }
        helper.setShowLandscapePractice(fontEnabled);
        SharedPreferences fontPrefs = helper.sharedPreferences;
        if (fontPrefs != null) {
            fontPrefs.edit().putInt("fontCurrentScreenQuestion", fontIndex).apply();
        }
        helper.setFontSize(sizeOption);
        SharedPreferences takeNotePrefs = helper.sharedPreferences;
        if (takeNotePrefs != null) {
            takeNotePrefs.edit().putBoolean("isShowTakeNote", takeNoteChecked).apply();
        }

        dialog.onSettingsSaved(helper);
    }
}
