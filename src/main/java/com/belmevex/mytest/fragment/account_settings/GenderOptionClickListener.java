/*
 * Writes the label for the gender picked in the dialog into the profile's gender text and closes
 * the dialog.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class GenderOptionClickListener implements View.OnClickListener {
    /**
     * Option 0 shows genderLabel(1), option 1 shows genderLabel(0), and any other option shows
     * genderLabel(-1). These match the sex codes used to pre-check the buttons.
     */
    public final int option;
    public final EditUserProfileFragment fragment;
    public final AlertDialog dialog;

    public GenderOptionClickListener(EditUserProfileFragment fragment, AlertDialog dialog, int option) {
        this.option = option;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                fragment.tv_edit_gender.setText(fragment.genderLabel(1));
                dialog.dismiss();
                break;
            case 1:
                fragment.tv_edit_gender.setText(fragment.genderLabel(0));
                dialog.dismiss();
                break;
            default:
                fragment.tv_edit_gender.setText(fragment.genderLabel(-1));
                dialog.dismiss();
                break;
        }
    }
}
