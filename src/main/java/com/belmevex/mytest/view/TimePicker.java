package com.belmevex.mytest.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework time picker that the reminder dialog's layout names; it keeps the 24-hour flag in
 * is24Hour so the dialog can save it with its state.
 */
public class TimePicker extends android.widget.TimePicker {
    public boolean is24Hour;

    /**
     * Told when the user has picked a time.
     */
    public interface TimeSelectListener {
        void onTimeSelected();
    }

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIs24HourView(Boolean is24HourView) {
        super.setIs24HourView(is24HourView);
        is24Hour = is24HourView != null && is24HourView;
    }
}
