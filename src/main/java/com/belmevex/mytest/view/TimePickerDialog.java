/*
 * A title-less alert dialog holding a 24-hour time picker set to the given start time, with cancel
 * and confirm buttons. Both buttons use DialogButtonClickListener, which reads timePicker and
 * callback from this dialog, so the constructor sets those fields before it attaches the
 * listeners. The picker's hour, minute and 24-hour flag are written to the saved-state bundle and
 * read back on restore.
 */
package com.belmevex.mytest.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.ColorPickHandler;

public class TimePickerDialog extends AlertDialog {
    public static final int BUTTON_CANCEL = 0;
    public final ColorPickHandler callback;
    public final TimePicker timePicker;

    public TimePickerDialog(Context context, ColorPickHandler callBack, int startHour, int startMinute) {
        super(context, 0);
        // requestWindowFeature has to run before the dialog's content is installed, which the
        // later setView leads to.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(getWindow(), 0);
        }

        this.callback = callBack;

        int layoutRes = R.layout.dialog_time_picker;
        // Inflated with no parent; setView makes it the dialog's content.
        final View rootView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(layoutRes, null);
        setView(rootView);

        TimePicker picker = (TimePicker) rootView.findViewById(R.id.picker);
        timePicker = picker;
        picker.setCurrentHour(Integer.valueOf(startHour));
        picker.setCurrentMinute(Integer.valueOf(startMinute));
        picker.setIs24HourView(Boolean.TRUE);
        ((TextView) rootView.findViewById(R.id.btn_cancel)).setOnClickListener(new DialogButtonClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.btn_first)).setOnClickListener(new DialogButtonClickListener(this, 1));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys match those written in onSaveInstanceState; a missing key yields 0 or false.
        int hour = savedInstanceState.getInt("hour");
        int minute = savedInstanceState.getInt("minute");
        TimePicker picker = this.timePicker;
        picker.setCurrentHour(Integer.valueOf(hour));
        picker.setCurrentMinute(minute);
        picker.setIs24HourView(savedInstanceState.getBoolean("is24hour"));
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle savedInstanceState = super.onSaveInstanceState();
        TimePicker picker = this.timePicker;
        savedInstanceState.putInt("hour", picker.getCurrentHour());
        savedInstanceState.putInt("minute", picker.getCurrentMinute());
        // Saves the picker's own 24-hour flag instead of assuming the true set in the constructor.
        savedInstanceState.putBoolean("is24hour", picker.is24Hour);
        return savedInstanceState;
    }

    public interface OnTimeSetCallback {

    }
}
