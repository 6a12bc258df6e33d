/*
 * Turns a checked language option into a language code. It stores the code in
 * LanguageVersionActivity.languageCode and passes the same code to setLanguageTexts so the
 * activity relabels its texts. Each option gets its own listener with a fixed index, so the index
 * decides the code and the button passed in is never read. Only a check changes anything; an
 * uncheck event leaves languageCode as it was.
 */
package com.belmevex.mytest.activity.user;

import android.widget.CompoundButton;

public final class LanguageCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Position of the watched option. Indexes 0 to 10 each select a fixed code, and any other
     * value, negatives included, selects "fr".
     */
    public final int index;
    public final LanguageVersionActivity activity;

    public LanguageCheckedListener(LanguageVersionActivity deep, int index) {
        this.index = index;
        this.activity = deep;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Example: a check on the listener with index 7 sets languageCode to "zh-TW" and then
        // calls setLanguageTexts("zh-TW"). The field is written first, so it already holds the new
        // code during that call.
        switch (this.index){
            case 0:
                if (isChecked) {
                    this.activity.languageCode = "en";
                    this.activity.setLanguageTexts("en");
                }
                return;
            case 1:
                if (isChecked) {
                    this.activity.languageCode = "ko";
                    this.activity.setLanguageTexts("ko");
                }
                return;
            case 2:
                if (isChecked) {
                    this.activity.languageCode = "my";
                    this.activity.setLanguageTexts("my");
                }
                return;
            case 3:
                if (isChecked) {
                    this.activity.languageCode = "in";
                    this.activity.setLanguageTexts("in");
                }
                return;
            case 4:
                if (isChecked) {
                    this.activity.languageCode = "de";
                    this.activity.setLanguageTexts("de");
                }
                return;
            case 5:
                if (isChecked) {
                    this.activity.languageCode = "pt";
                    this.activity.setLanguageTexts("pt");
                }
                return;
            case 6:
                if (isChecked) {
                    this.activity.languageCode = "vi";
                    this.activity.setLanguageTexts("vi");
                }
                return;
            case 7:
                if (isChecked) {
                    this.activity.languageCode = "zh-TW";
                    this.activity.setLanguageTexts("zh-TW");
                }
                return;
            case 8:
                if (isChecked) {
                    this.activity.languageCode = "zh-CN";
                    this.activity.setLanguageTexts("zh-CN");
                }
                return;
            case 9:
                if (isChecked) {
                    this.activity.languageCode = "es";
                    this.activity.setLanguageTexts("es");
                }
                return;
            case 10:
                if (isChecked) {
                    this.activity.languageCode = "ru";
                    this.activity.setLanguageTexts("ru");
                }
                return;
            // Covers index 11 and every out-of-range index, so an unexpected index still selects
            // French instead of doing nothing.
            default:
                if (isChecked) {
                    this.activity.languageCode = "fr";
                    this.activity.setLanguageTexts("fr");
                }
                return;
        }
    }
}
