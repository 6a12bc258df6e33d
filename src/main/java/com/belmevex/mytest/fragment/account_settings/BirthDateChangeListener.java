/*
 * Copies each DatePicker change into a DatePickerDialogFragment's day, month and year fields,
 * which the dialog's confirm button later reads.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.widget.DatePicker;

public final class BirthDateChangeListener implements DatePicker.OnDateChangedListener {
    public final DatePickerDialogFragment dialog;

    public BirthDateChangeListener(DatePickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        this.dialog.day = dayOfMonth;
        // DatePicker months are zero-based
        this.dialog.month = monthOfYear == 12 ? 1 : monthOfYear + 1;
        this.dialog.year = year;
    }
}
