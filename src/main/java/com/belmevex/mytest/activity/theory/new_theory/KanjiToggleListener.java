/*
 * Handles a two-option choice in a popup: mode 0 sets canRefresh false and updates the kanji list
 * with false, while any other mode passes true to both. Each branch colours its chosen text view
 * light violet, greys the other and closes the popup.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.belmevex.mytest.R;

public final class KanjiToggleListener implements View.OnClickListener {
    public final int mode;
    public final TheoryKanjiActivity activity;
    public final AppCompatTextView firstView;
    public final AppCompatTextView secondView;
    public final PopupWindow popup;

    public KanjiToggleListener(TheoryKanjiActivity activity, AppCompatTextView firstView, 
                            AppCompatTextView secondView, PopupWindow popup, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // canRefresh is set before updateKanjiList, so the flag already holds the chosen
                // value while the list updates.
                activity.canRefresh = false;
                activity.updateKanjiList(false);
                firstView.setTextColor(activity.getResources().getColor(R.color.light_violet));
                secondView.setTextColor(activity.getResources().getColor(R.color.gray_dark));
                popup.dismiss();
                break;
            
            default:
                activity.canRefresh = true;
                activity.updateKanjiList(true);
                firstView.setTextColor(activity.getResources().getColor(R.color.gray_dark));
                secondView.setTextColor(activity.getResources().getColor(R.color.light_violet));
                popup.dismiss();
                break;
        }
    }
}
