/*
 * Builds the calendar data for a learning-progress screen and asks the repository for check-in and
 * progress records. The constructor reads preferences and calls init. init picks Vietnamese or
 * English Monday-first day labels, builds the seven-day strip and the month grid, and posts the
 * month title. Both builders read days, so it must be set first. The check-in range depends on the
 * premium flag, while loadProgressForType stores a date range that loadProgressByDate later
 * reuses. Each request hands its response to a callback object built with this view model and a
 * kind number, or with fresh maps.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckIn;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.dispatch3.MultiCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * ViewModel quản lý toàn bộ dữ liệu cho LearningProgressViewModel
 * Chứa logic API calls, format dates và quản lý state
 */
@HiltViewModel
public class LearningProgressViewModel extends ViewModel {

    // LiveData cho UI rebind
    public final MutableLiveData checkInsLiveData             = new MutableLiveData<>();
    /**
     * Receives 49 CheckIn cells from buildMonthDays: seven day-label headers followed by 42 dated
     * cells.
     */
    public final MutableLiveData monthDaysLiveData           = new MutableLiveData<>();
    /**
     * Month and year of calendar, formatted as "MMMM yyyy" in the languageCode locale by init and
     * reloadMonth.
     */
    public final MutableLiveData monthTitleLiveData          = new MutableLiveData<>();
    /**
     * Starts false; loadCheckIns reads it to request the whole month when true and only the
     * current week otherwise.
     */
    public final MutableLiveData isPremiumLiveData           = new MutableLiveData<>(false);
    /**
     * Dates as "yyyy-MM-dd" strings; the week and month builders mark a cell checked when its key
     * is in this list, and an empty or null list marks none.
     */
    public final MutableLiveData checkedDatesLiveData        = new MutableLiveData<>(new ArrayList<String>());

    // LiveData cho progress data
    public final MutableLiveData selectedCountLiveData       = new MutableLiveData<>(0);
    public final MutableLiveData totalCountLiveData          = new MutableLiveData<>(0);
    public final MutableLiveData      progressLiveData       = new MutableLiveData<>();

    public final MutableLiveData                           dailyProgressLiveData  = new MutableLiveData<>();

    // Type filter LiveData
    public final MutableLiveData selectedTypeLiveData        = new MutableLiveData<>();

    public final MutableLiveData progressMapLiveData      = new MutableLiveData<>(new HashMap<>());

    /**
     * The plan popup's choice: true shows the completed view, false the empty one. The screen
     * observes it for its empty state.
     */
    public final MutableLiveData showCompleted = new MutableLiveData<>(false);

    /**
     * Any day of the month the grid shows; buildMonthDays and the month title read it, and
     * loadProgressByDate can replace it with this week's Monday.
     */
    public Calendar calendar;
    /**
     * SimpleDateFormat is not thread-safe, so these shared instances must stay on one thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

    public final PreferenceHelper preferences;
    /**
     * Seven Monday-first labels; buildWeekDays reads days[0] to days[6] and buildMonthDays turns
     * every entry into a header, so it must be set before either runs.
     */
    public String[] days;
    /**
     * Device language from preferences; it becomes the Locale of the month title, so month names
     * follow it even though the other date formats use the default locale.
     */
    public String languageCode;

    // Additional fields for progress data
    public String startDate;
    /**
     * Both are set together by loadProgressForType; loadProgressByDate reuses them and falls back
     * to the current week when either is still null.
     */
    public String endDate;

    public LearningProgressViewModel(
            Application application,
            SwaggerRepository repository) {
        preferences = AppSession.getInstance(application.getApplicationContext()).preferences;
        this.repository = repository;
        calendar = Calendar.getInstance();
        // init reads preferences and calendar, so it has to run after both assignments above.
        init();
    }

    public SwaggerRepository repository;

    // Load CheckIn dates: the whole month for premium, otherwise the current week
    public final void loadCheckIns(PreferenceHelper pref) {

        // Builds an inclusive "yyyy-MM-dd" range: premium users get day one through the month's
        // last day (30 for a 30-day month), others the current Monday through Sunday.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar now = Calendar.getInstance();

        String from, to;

        if (Boolean.TRUE.equals(isPremiumLiveData.getValue())) {
            now.set(Calendar.DAY_OF_MONTH, 1);
            from = sdf.format(now.getTime());
            now.set(
                    Calendar.DAY_OF_MONTH,
                    now.getActualMaximum(Calendar.DAY_OF_MONTH)
            );
            to = sdf.format(now.getTime());
        } else {
            // Steps back a day at a time until Monday, so a Sunday moves back six days and a
            // Monday not at all; adding six then lands on Sunday.
            while (now.get(Calendar.DAY_OF_WEEK) !=
                    Calendar.MONDAY) {
                now.add(Calendar.DAY_OF_MONTH, -1);
            }

            from = sdf.format(now.getTime());

            now.add(Calendar.DAY_OF_MONTH, 6);
            to = sdf.format(now.getTime());
        }

        // User field 0 serves as the user id; the callback is built with kind 0, whereas
        // loadProgress builds it with kind 1.
        repository.getTrackingCheckIn(
                pref.getUserField(0),
                from,
                to,
                null,
                new LearningProgressCallback(this, 0)
        );
    }

    // Load progress data

    /**
     * Reloads the per-level progress for the theory type kept in preferences; the result lands in
     * progressLiveData through LearningProgressCallback kind 1.
     */
    public final void loadProgress(PreferenceHelper pref) {
        // Theory type falls back to 0 when the preference store is null or holds no TYPE_THEORY
        // value.
        int theoryType = pref.sharedPreferences != null ? pref.sharedPreferences.getInt("TYPE_THEORY", 0) : 0;
        repository.getProcessCorrectByLevel(pref.getUserField(0), theoryType, null, new LearningProgressCallback(this, 1));
    }

    /** Rebuilds the month grid and its title after calendar moved to another month. */
    public final void reloadMonth() {
        buildMonthDays();
        monthTitleLiveData.postValue(new SimpleDateFormat("MMMM yyyy", new Locale(languageCode)).format(calendar.getTime()));
    }
    /**
     * Fresh maps are made for each call and handed to MultiCallback together with the value 7, so
     * nothing from an earlier request is carried over; type may be null and is passed on
     * unchanged.
     */
    public final void loadDailyProgress(PreferenceHelper pref, Integer type, String fromDate, String toDate) {
        HashMap progressMap = new HashMap<>();
        HashMap typeCounts = new HashMap<>();

        String userId = pref.getUserField(0);

        repository.getTrackingProcessDaily(
                userId,
                null,
                type,
                fromDate,
                toDate,
                null,
                new MultiCallback(this, type, typeCounts, progressMap, 7));
    }

    public final void loadProgressForType(int type, String fromDate, String toDate) {
        // Convert type to Integer (null for type 6)
        final Integer kind = (type == 6) ? null : type;

        // Store date range for later use
        this.startDate = fromDate;
        this.endDate = toDate;

        // A type already selected takes precedence
        Integer selectedType = (Integer) selectedTypeLiveData.getValue();
        // A type selected through loadProgressByDate wins over the argument, and endDate here
        // equals toDate, assigned just above. selectedTypeLiveData is written with postValue,
        // which getValue sees only after the main thread runs the post, so a type picked moments
        // earlier may not be seen yet.
        if (selectedType != null) {
            loadDailyProgress(preferences, selectedType, fromDate, endDate);
        } else {
            loadDailyProgress(preferences, kind, fromDate, toDate);
        }
    }

    // Method to load progress for a selected type
    public final void loadProgressByDate(Integer type) {
        // Convert type to Integer (null for type 6)
        final Integer kind = (type == 6) ? null : type;

        // Store selected type
        selectedTypeLiveData.postValue(kind);

        // Use the stored date range
        String fromDate = startDate;
        // The comparison with 6 above unboxes type, so callers must pass a non-null value; 6
        // becomes null before it is stored and sent.
        String toDate = endDate;

        // If dates are null, fall back to the current week
        if (fromDate == null || toDate == null) {
            // Calculate current week (Monday to Sunday)
            calendar = Calendar.getInstance();
            // Without a stored range, the week is Monday to Sunday around today; this also
            // replaces calendar, which the month grid and title read.
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            fromDate = apiFormat.format(calendar.getTime());

            Calendar endCal = (Calendar) calendar.clone();
            endCal.add(Calendar.DAY_OF_MONTH, 6); // Sunday
            toDate = apiFormat.format(endCal.getTime());
        }

        // Load progress data for the week with the specified type
        loadDailyProgress(preferences, kind, fromDate, toDate);
    }

    /**
     * Expects both dates as "yyyy-MM-dd". The text shows only the start's day and the full end
     * date, so the result has the shape "dd - dd/MM/yyyy". A value without two dashes makes the
     * index lookups throw.
     */
    public final void bindWeekRange(AppCompatTextView tv, String startDate, String endDate) {
        if (startDate != null && endDate != null) {
            // Convert format from "yyyy-MM-dd" to "dd/MM/yyyy"
            String[] startParts = startDate.split("-");
            String[] endParts = endDate.split("-");

            String from = startParts[2]; // day
            String to = endParts[2] + "/" + endParts[1] + "/" + endParts[0]; // day/month/year

            tv.setText(from + " - " + to);

        } else {
            // Calculate current week if dates not provided
            Calendar calendar = Calendar.getInstance();
            while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }

            // Same shape as above, computed for today's Monday-to-Sunday week with the shared
            // dayFormat and dateFormat.
            String from = dayFormat.format(calendar.getTime());

            Calendar endCal = (Calendar) calendar.clone();
            endCal.add(Calendar.DAY_OF_MONTH, 6); // Sunday

            String to = dateFormat.format(endCal.getTime());

            tv.setText(from + " - " + to);
        }
    }

    /**
     * Sets the day labels, builds both grids and posts the month title; calling it again rebuilds
     * everything from the current preferences and calendar.
     */
    public final void init() {
        languageCode = preferences.getLanguageDevice();
        // Only the exact code "vi" selects Vietnamese labels; any other value, null included, gets
        // English.
        if (Objects.equals(languageCode, "vi")) {
            days = new String[]{"T2", "T3", "T4", "T5", "T6", "T7", "CN"};
        } else {
            days = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        }

        buildWeekDays();
        buildMonthDays();

        // Update month title LiveData
        SimpleDateFormat monthTitleFormat = new SimpleDateFormat(
                "MMMM yyyy", new Locale(languageCode));
        String monthTitle = monthTitleFormat.format(calendar.getTime());
        monthTitleLiveData.postValue(monthTitle);
    }

    /**
     * Builds a six-week, Monday-first grid around the month of calendar, working on a clone so the
     * field itself is not moved.
     */
    public final void buildMonthDays() {
        List<CheckIn> monthItems = new ArrayList<>();

        Calendar monthCal = (Calendar) calendar.clone();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault());
        List<String> checkedDates =
                (List<String>) checkedDatesLiveData.getValue();

        // Header thứ
        for (String d : days) {
            monthItems.add(
                    new CheckIn(
                            d,
                            true));
        }

        // Tháng hiện tại
        monthCal.set(Calendar.DAY_OF_MONTH, 1);

        int dowInMonth =
                monthCal.get(Calendar.DAY_OF_WEEK);

        // Offset is how many days the grid starts before the 1st. DAY_OF_WEEK runs from Sunday 1
        // to Saturday 7, so a 1st on Monday gives 0, a 1st on Wednesday gives 4 - 2 = 2, and a 1st
        // on Sunday gives 6.
        int offset =
                (dowInMonth == Calendar.SUNDAY)
                        ? 6
                        : dowInMonth - Calendar.MONDAY;

        monthCal.add(
                Calendar.DAY_OF_MONTH,
                -offset
        );

        // The 42 cells are six rows of seven. A 31-day month starting on Sunday needs 6 + 31 = 37
        // of them, so every month fits, and the remaining cells are days of the next month.
        for (int i = 0; i < 42; i++) {

            int day =
                    monthCal.get(Calendar.DAY_OF_MONTH);

            String dateKey =
                    sdf.format(
                            monthCal.getTime()
                    );

            // Only the MONTH field is compared, which is enough because the grid spans at most the
            // month before and the month after.
            boolean currentMonth =
                    monthCal.get(Calendar.MONTH) ==
                            calendar.get(
                                    Calendar.MONTH
                            );

            boolean isToday =
                    monthCal.get(
                            Calendar.YEAR
                    ) ==
                            today.get(
                                    Calendar.YEAR
                            )
                            &&
                            monthCal.get(
                                    Calendar.MONTH
                            ) ==
                                    today.get(
                                            Calendar.MONTH
                                    )
                            &&
                            day ==
                                    today.get(
                                            Calendar.DAY_OF_MONTH
                                    );

            boolean checked =
                    checkedDates != null &&
                            checkedDates.contains(
                                    dateKey
                            );

            monthItems.add(
                    new CheckIn(
                            String.valueOf(day),
                            day,
                            currentMonth,
                            isToday,
                            checked));

            monthCal.add(
                    Calendar.DAY_OF_MONTH,
                    1
            );
        }

        // update LiveData
        monthDaysLiveData.postValue(monthItems);
    }

    /**
     * Builds the current Monday-to-Sunday strip from today rather than from calendar, so it does
     * not follow month navigation.
     */
    public final void buildWeekDays() {
        List<CheckIn> checkInItems = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat checkFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            cal.add(Calendar.DAY_OF_MONTH, -1);
        Calendar today = Calendar.getInstance();
        List<String> checkedDates =
                (List<String>) checkedDatesLiveData.getValue();

        for (int i = 0; i < 7; i++) {
            String dateKey = checkFormat.format(cal.getTime());
            boolean isToday = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
            boolean isChecked = checkedDates != null && checkedDates.contains(dateKey);
            checkInItems.add(new CheckIn(
                    days[i],
                    cal.get(Calendar.DAY_OF_MONTH),
                    isToday,
                    isChecked));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Update LiveData for UI binding
        checkInsLiveData.postValue(checkInItems);
    }
}
