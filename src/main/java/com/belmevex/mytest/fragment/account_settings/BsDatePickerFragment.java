/*
 * Bottom-sheet date picker that starts from a day, a 1-based month and a year passed as arguments,
 * using today's value for any part that is zero. When OK is tapped it reports the chosen date
 * through a DateCallback. The month is kept 1-based in the fields and is shifted to the picker's
 * 0-based month on the way in and back on the way out. Close dismisses after a bounce animation
 * without calling back.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.DateCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

public class BsDatePickerFragment extends BottomSheetDialogFragment {
    private DateCallback dateCallback;

    /**
     * Current selection. month is 1-based, and zero in any field means not set.
     */
    private int day, month, year;

    public static BsDatePickerFragment newInstance(int day, int month, int year, DateCallback dateCallback) {
        Bundle args = new Bundle();
        args.putInt("DAY", day);
        args.putInt("MONTH", month);
        args.putInt("YEAR", year);

        BsDatePickerFragment fragment = new BsDatePickerFragment();
        fragment.setArguments(args);
        fragment.setListener(dateCallback);
        return fragment;
    }

    private void setListener(DateCallback dateCallback) {
        this.dateCallback = dateCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_date_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            day = bundle.getInt("DAY", 0);
            month = bundle.getInt("MONTH", 0);
            year = bundle.getInt("YEAR", 0);
        }

        DatePicker datePicker = view.findViewById(R.id.datePicker);
        ImageView btn_close = view.findViewById(R.id.btn_close);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        if(getActivity() != null){
            btn_ok.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_green_3));
        }

        Calendar now = Calendar.getInstance();

        // Zero means unset, so each missing part takes today's value. For example, if
        // Calendar.MONTH is 4, month becomes 5, and init below gives 4 back to the picker.
        if (day == 0)
            day = now.get(Calendar.DAY_OF_MONTH);
        if (month == 0) {
            month = now.get(Calendar.MONTH);
            if (month == 12) {
                month = 1;
            } else {
                month++;
            }
        }
        if (year == 0)
            year = now.get(Calendar.YEAR);

        // The month in the change listener is 0-based, so it is stored plus one to keep the
        // 1-based form that OK reports.
        datePicker.init(year, month-1, day, (datePicker12, year, month, day) -> {
            this.day = day;
            if(month != 12){
                this.month = month+1;
            }else {
                this.month = 1;
            }
            this.year = year;
        });

        datePicker.setSpinnersShown(true);
        datePicker.setCalendarViewShown(false);

        btn_close.setOnClickListener(view1 -> {
            AnimationHelper.animateBounce(view1, this::dismiss, 0.96f);
        });
        btn_ok.setOnClickListener(view1 -> {
            if(dateCallback != null){
                // Sends the fields as the listener last set them, so the starting values are sent
                // if the spinners were never moved.
                dateCallback.execute(day, month, year);
            }
            dismiss();
        });
    }
}
