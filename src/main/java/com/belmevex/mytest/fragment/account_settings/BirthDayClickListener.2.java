package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles both buttons of DatePickerDialogFragment. Kind 0 is confirm. Any other kind is cancel.
 */
public final class BirthDayClickListener implements View.OnClickListener {
    public final int kind;
    public final DatePickerDialogFragment dialog;

    public BirthDayClickListener(DatePickerDialogFragment datePickerDialogFragment, int i) {
        kind = i;
        dialog = datePickerDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (dialog.listener != null) {
                    int day = dialog.day;
                    int month = dialog.month;
                    int year = dialog.year;
                    EditUserProfileFragment profile = (EditUserProfileFragment) dialog.listener.fragment;
                    profile.dayOfBirth = day;
                    profile.monthOfBirth = month;
                    profile.yearOfBirth = year;
                    // The fields are joined as month/day/year, e.g. 3/7/1990. This is reparsed so
                    // the label shows zero-padded 07/03/1990.
                    String date = profile.monthOfBirth + "/" + profile.dayOfBirth + "/" + profile.yearOfBirth;
                    DateFormat formatFrom = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                    DateFormat formatTo = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                    // If parsing throws, this fallback is kept, so the label then shows today's
                    // date.
                    Date _date = new Date();
                    try {
                        _date = formatFrom.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (null != _date) {
                        String dateString = formatTo.format(_date);
                        profile.tv_edit_birth_day.setText(dateString);
                    }
                }
                // The dialog is dismissed even when no listener is set.
                dialog.dismiss();
                break;
            default:
                // Cancel plays the press animation first. ProfileCallback kind 5 falls to its
                // default branch, which dismisses this dialog.
                AnimationHelper.playPressAnimation(view, new ProfileCallback(dialog, 5), 0.96f);
                break;
        }
    }
}
