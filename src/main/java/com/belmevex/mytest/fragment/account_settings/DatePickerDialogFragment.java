/*
 * Shows a bottom sheet with a spinner-style DatePicker that starts at the day, month and year
 * passed as arguments. Any of these that is missing or 0 falls back to today. The month is kept
 * 1-based in the fields and converted to the picker's 0-based month. Date changes go to
 * BirthDateChangeListener, and the cancel and confirm buttons go to BirthDayClickListener.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belmevex.mytest.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends BottomSheetDialogFragment {
    /**
     * The month is 1-based here, so 1 means January, and 0 in any field means unset.
     */
    public int day, month, year;
    /**
     * This is not assigned here. A ProfileCallback of kind other than 0 or 3 dismisses this sheet
     * when executed.
     */
    public ProfileCallback listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            day = bundle.getInt("DAY", 0);
            month = bundle.getInt("MONTH", 0);
            year = bundle.getInt("YEAR", 0);
        }

        DatePicker datePicker = view.findViewById(R.id.date_picker);
        ImageView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        if(getActivity()!=null)
            btnConfirm.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_green_3_2));

        Calendar today = Calendar.getInstance();

        // Each part falls back to today independently, so arguments of only YEAR=1990 give today's
        // day and month in 1990.
        if(day == 0) day = today.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so this shifts it to the 1-based form the fields use. For
        // example, March is 2 in Calendar and becomes 3.
        if(month == 0){
            month = today.get(Calendar.MONTH);
            if(month == 12) month = 1;
            else month++;
        }
        if(year == 0) year = today.get(Calendar.YEAR);

        // DatePicker.init takes a 0-based month, so a stored 3 opens on March.
        datePicker.init(year,
                month - 1,
                day,
                new BirthDateChangeListener(this));
        datePicker.setSpinnersShown(true);
        datePicker.setCalendarViewShown(false);

        // Tag 1 is the cancel button and tag 0 is the confirm button.
        btnCancel.setOnClickListener(new BirthDayClickListener(this, 1));
        btnConfirm.setOnClickListener(new BirthDayClickListener(this, 0));
    }
}
