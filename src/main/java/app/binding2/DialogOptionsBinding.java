package app.binding2;

import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The day grid and month label are also read as calendarGrid and tvMonthYear.
 */
public final class DialogOptionsBinding implements z1.b_2 {

    public final LinearLayout rootLayout;

    public final Button btnConfirm;

    public final ImageButton btnNextMonth;

    public final ImageButton btnPreviousMonth;

    public final GridLayout gridDays;

    public final GridLayout calendarGrid;

    public final TextView tvMonth;

    public final TextView tvMonthYear;
    /** Views other code reads under these names. */
    public final GridLayout daysGrid;

    public DialogOptionsBinding(LinearLayout rootLayout,
            Button btnConfirm,
            ImageButton btnNextMonth,
            ImageButton btnPreviousMonth,
            GridLayout gridDays,
            TextView tvMonth) {
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.btnNextMonth = btnNextMonth;
        this.btnPreviousMonth = btnPreviousMonth;
        this.gridDays = gridDays;
        this.calendarGrid = gridDays;
        this.tvMonth = tvMonth;
        this.tvMonthYear = tvMonth;
        this.daysGrid = gridDays;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

}
