/*
 * Handles both buttons of TimePickerDialog: action 0 only dismisses, and any other action writes
 * the picked time through the dialog's callback and then dismisses.
 */
package com.belmevex.mytest.view;

import android.view.View;
import android.widget.TextView;

import com.belmevex.mytest.utils.helper.ColorPickHandler;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int action;
    public final TimePickerDialog dialog;

    public DialogButtonClickListener(TimePickerDialog timePickerDialog, int action) {
        this.action = action;
        dialog = timePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                ColorPickHandler callback = this.dialog.callback;
                if (callback != null) {
                    TimePicker timePicker = this.dialog.timePicker;
                    timePicker.clearFocus();
                    int currentHour = timePicker.getCurrentHour();
                    int currentMinute = timePicker.getCurrentMinute();
                    // callback.first must be an int array with at least two slots; the hour goes
                    // to index 0 and the minute to index 1.
                    int[] first = (int[]) callback.first;
                    first[0] = currentHour;
                    first[1] = currentMinute;

                    // Format as HH:mm with zero padding
                    int hour = first[0];
                    // Pads single digits, so 7 and 5 become "07:05" while 13 and 45 stay "13:45".
                    String value = (hour < 10 ? "0" + first[0] : String.valueOf(hour)) + ":";
                    int minute = first[1];
                    value = value + (minute < 10 ? "0" + first[1] : String.valueOf(minute));

                    ((TextView) callback.second).setText(value);
                    ((String[]) callback.third)[0] = value;
                }
                // Dismissal happens even when there is no callback.
                this.dialog.dismiss();
        }
    }
}
