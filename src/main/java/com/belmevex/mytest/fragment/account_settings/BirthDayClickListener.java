/*
 * Handles debounced clicks on the profile's birthday view and on a date dialog's buttons. The
 * constructor used decides which path runs. The confirm path copies the dialog's date into the
 * profile fragment and shows it again as day/month/year.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the birthday view. It forwards to actionEdit, so taps need canEdit.
 * Built with a DatePickerDialogFragment and a kind, it handles both buttons of that dialog:
 * kind 0 is confirm, any other kind is cancel.
 */
class BirthDayClickListener extends DebouncingOnClickListener {
    public final EditUserProfileFragment target;
    public final int kind;
    public final DatePickerDialogFragment dialog;

    /**
     * Profile-view form: dialog stays null, so doClick always forwards to actionEdit.
     */
    public BirthDayClickListener(EditUserProfileFragment editUserProfileFragment) {
        this.target = editUserProfileFragment;
        this.kind = -1;
        this.dialog = null;
    }

    /**
     * Dialog-button form: target stays null, so doClick always takes the dialog path.
     */
    public BirthDayClickListener(DatePickerDialogFragment datePickerDialogFragment, int i) {
        this.target = null;
        kind = i;
        dialog = datePickerDialogFragment;
    }

    @Override
    public final void doClick(View view) {
        if (this.dialog != null) {
            onDialogClick(view);
            return;
        }
        this.target.actionEdit(view);
    }

    private void onDialogClick(View view) {
        switch (this.kind) {
            case 0:
                if (dialog.listener != null) {
                    int day = dialog.day;
                    int month = dialog.month;
                    int year = dialog.year;
                    // The listener comes from buildDatePickerDialog, which builds it from the
                    // EditUserProfileFragment, and the cast expects that fragment back.
                    EditUserProfileFragment profile = (EditUserProfileFragment) dialog.listener.fragment;
                    profile.dayOfBirth = day;
                    profile.monthOfBirth = month;
                    profile.yearOfBirth = year;
                    // Example: month 3, day 7, year 1995 gives "3/7/1995", which is parsed as
                    // MM/dd/yyyy and displayed as "07/03/1995".
                    String date = profile.monthOfBirth + "/" + profile.dayOfBirth + "/" + profile.yearOfBirth;
                    DateFormat formatFrom = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                    DateFormat formatTo = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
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
                // Runs whether or not a listener is set, so confirm always closes the dialog.
                dialog.dismiss();
                break;
            default:
                // Cancel path: passes the dialog to a ProfileCallback of kind 5 through the press
                // animation, with 0.96, instead of dismissing it here.
                AnimationHelper.playPressAnimation(view, new ProfileCallback(dialog, 5), 0.96f);
                break;
        }
    }
}
