/*
 * A month-grid date dialog. The first seven grid children are weekday headings and the rest are
 * day cells. displayedMonth holds the month being shown. selectedDate and the inclusive
 * startDate–endDate range decide how cells are highlighted. updateView sets the title and fills
 * the grid, deferring the fill when the grid has no children yet. populateDays writes day numbers,
 * disables future days and attaches a ClickHandler to each enabled day. CalendarButtonListener
 * changes displayedMonth and calls updateView again. binding is cleared in onStop, so none of
 * these methods may run after that until it is set again.
 */
package com.belmevex.mytest.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import ad.impl.CallbackAdapter;
import app.binding2.DialogOptionsBinding;
import app.ui.view.ClickHandler;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

public class CalendarDialog extends Dialog {
    public Date selectedDate;
    /**
     * Its callback is cast to LearningProgressActivity when the range is confirmed.
     */
    public CallbackAdapter listener;
    public Date startDate;
    public Date endDate;
    public static final int DEFAULT_INDEX = 0;
    public Calendar displayedMonth;
    public String[] weekdayLabels;
    public PreferenceHelper languageHelper;
    public DialogOptionsBinding binding;

    public CalendarDialog(Context context) {
        super(context);
    }

    /**
     * Compares year, month and day of month, fields 1, 2 and 5, in the default calendar, so times
     * of day are ignored.
     */
    public static boolean isSameDay(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.setTime(date);
        calendar2.setTime(date2);
        return calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2) && calendar.get(5) == calendar2.get(5);
    }

    /**
     * Only restyles cells that already have text. Blank padding cells are skipped, and every
     * non-empty cell must hold a plain integer for parseInt.
     */
    public final void highlightSelectedDay() {
        // 7 ô đầu là tiêu đề các thứ trong tuần
        for (int n = 7; n < this.binding.calendarGrid.getChildCount(); n++) {
            View view = this.binding.calendarGrid.getChildAt(n);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                String text = textView.getText().toString();
                if (!text.isEmpty()) {
                    int day = Integer.parseInt(text);
                    Calendar calendar = (Calendar) this.displayedMonth.clone();
                    calendar.set(5, day);
                    if (CalendarDialog.isSameDay(calendar.getTime(), this.selectedDate)) {
                        textView.setBackgroundResource(R.drawable.text_view_day2);
                        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
                    } else {
                        textView.setBackground(null);
                        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
                    }
                }
            }
        }
    }

    /**
     * Builds a square n x n px cell with 10 px margins on each side.
     */
    public final TextView createDayCell(int size, String text) {
        TextView textView = new TextView(this.getContext());
        textView.setText(text);
        textView.setTextSize(18.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        // The 10 px margins add 20 px to each cell's footprint in both directions beyond size.
        params.setMargins(10, 10, 10, 10);
        textView.setLayoutParams(params);
        return textView;
    }

    public final void populateDays() {
        Calendar firstDay = (Calendar) this.displayedMonth.clone();
        firstDay.set(5, 1);
        // Index 7 skips the weekday heading row.
        int cellIndex = 7;
        // Lưới bắt đầu từ thứ Hai, Chủ nhật nằm ở cột cuối
        int firstDayOffset = firstDay.get(7);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month starting on Wednesday (4) gets
        // offset 2, so cells 7 and 8 stay blank and cell 9 shows day 1.
        if (firstDayOffset == 1) {
            firstDayOffset = 6;
        } else {
            firstDayOffset -= 2;
        }
        // Cells firstDayOffset through firstDayOffset + daysInMonth - 1 get days. A month of 31 days with offset 6 fills 37 cells,
        // so six rows are needed.
        int daysInMonth = firstDay.getActualMaximum(5);
        Calendar now = Calendar.getInstance();
        for (; cellIndex < this.binding.calendarGrid.getChildCount(); cellIndex++) {
            TextView cell = (TextView) this.binding.calendarGrid.getChildAt(cellIndex);
            int n = cellIndex - 7;
            if (n >= firstDayOffset && n < firstDayOffset + daysInMonth) {
                int day = n - firstDayOffset + 1;
                cell.setText(String.valueOf(day));
                Calendar dayCalendar = (Calendar) this.displayedMonth.clone();
                dayCalendar.set(5, day);
                // Days after the current moment are disabled and get no click handler.
                cell.setEnabled(!dayCalendar.after(now));
                if (!cell.isEnabled()) {
                    cell.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
                    cell.setBackground(null);
                } else {
                    // The selected day takes priority over range styling. Range membership is
                    // inclusive at both ends.
                    if (CalendarDialog.isSameDay(dayCalendar.getTime(), this.selectedDate)) {
                        cell.setBackgroundResource(R.drawable.text_view_day2);
                    } else if (this.startDate != null && this.endDate != null) {
                        Date time = dayCalendar.getTime();
                        if (!time.before(this.startDate) && !time.after(this.endDate)) {
                            cell.setBackgroundResource(R.drawable.text_view_day);
                            cell.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_res));
                        } else {
                            cell.setBackground(null);
                            cell.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
                        }
                    } else {
                        cell.setBackground(null);
                        cell.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_default_color));
                    }
                    cell.setOnClickListener(new ClickHandler(this, dayCalendar, cell, 4));
                }
            } else {
                // Cells outside the month are blanked and disabled, so highlightSelectedDay skips
                // them.
                cell.setText("");
                cell.setBackground(null);
                cell.setEnabled(false);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this, updateView and populateDays would dereference a null binding.
        this.binding = null;
    }

    public final void updateView() {
        String localeCode = this.languageHelper.getLocaleCode();
        if (Objects.equals(localeCode, "vi")) {
            this.weekdayLabels = new String[]{"T2", "T3", "T4", "T5", "T6", "T7", "CN"};
        } else {
            this.weekdayLabels = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        }
        // A grid with no children yet has not been built, so the work is posted to the grid's
        // message queue to run later on the UI thread; otherwise the days are filled at once.
        if (this.binding.calendarGrid.getChildCount() == 0) {
            this.binding.calendarGrid.post(new DialogRunnable(this, 4));
        } else {
            this.populateDays();
        }
        // The month name in the title follows the same locale code as the weekday labels.
        DateFormat format = new SimpleDateFormat("MMMM yyyy", new Locale(localeCode));
        this.binding.tvMonthYear.setText(format.format(this.displayedMonth.getTime()));
    }

    public interface CalendarListener {
    }
}
