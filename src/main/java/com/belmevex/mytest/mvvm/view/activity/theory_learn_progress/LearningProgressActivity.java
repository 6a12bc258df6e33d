/*
 * Shows a learning-progress screen. onCreate inflates the layout, checks each required child view
 * and builds the binding. It then sets up three grid or list adapters, starts view-model loads and
 * repository requests for the current and previous week, and registers one observer per LiveData.
 * Each LearningProgressObserver writes its value into the binding, the adapters or the
 * learnedCount, totalCount and resultCount fields, and count changes rerun updateProgressSummary.
 * The activity's fields are the state those observers share, so binding, adapters and database are
 * assigned before any observer is registered. updateProgressSummary also leaves the view model's
 * shared calendar one week back.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import ad.impl.MultiCallback;

import databinding.LearningProgressBinding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import com.belmevex.mytest.utils.TextHelpers;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.mvvm.viewmodel.LearningProgressCallback;
import com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.chartsview.util.CustomBarChartV2;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

import dagger.hilt.android.AndroidEntryPoint;

import progress.CalendarAdapter;
import progress.DayCellAdapter;
import progress.ProcessCorrectAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import views.ViewFinder;

@AndroidEntryPoint
public class LearningProgressActivity extends BaseLearningProgressActivity {
    /**
     * Fields are public because LearningProgressObserver reads and writes them directly; binding
     * stays null until onCreate has found every required view.
     */
    public LearningProgressBinding binding;
    public LearningProgressViewModel viewModel;
    /**
     * learnedCount and totalCount start at 0 and are set by the observers of kinds 1 and 2;
     * updateProgressSummary divides the first by the second.
     */
    public int learnedCount;
    public int totalCount;
    public CalendarAdapter lessonAdapter;
    public DayCellAdapter courseAdapter;
    /**
     * Level passed to loadProgressForType. When the word-count observer gets a null map, it counts
     * words plus kanji for 6, unleveled words for 0, and words of that level otherwise.
     */
    public Integer selectedLevel = 6;
    public TheoryDatabase database;
    /**
     * Key that the word-count observer treats as meaning unleveled words.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Denominator of the last word-count text, recomputed from the database on every kind-8
     * update.
     */
    public int resultCount;
    public ProcessCorrectAdapter dayAdapter;

    /**
     * Formats the Monday and Sunday sent to loadProgressForType as yyyy-MM-dd.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Clears the injection flag and registers a listener that calls injectIfNeeded once the
     * activity reports its context as available, so injection happens before the activity's code
     * uses injected members.
     */
    public LearningProgressActivity() {
        injected67 = false;
        addOnContextAvailableListener(new LearningProgressContextListener(this));
    }

    /**
     * Shows exactly one of the plan layout and the empty-plan layout and sets the button text to
     * match. The observer of showCompleted calls it with that value.
     */
    public final void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            binding.tvLearningPlan.setText(getString(R.string.txt_create_learning_plan));
            binding.layoutPlan.setVisibility(View.GONE);
            binding.layoutEmptyPlan.setVisibility(View.VISIBLE);
        } else {
            binding.tvLearningPlan.setText(getString(R.string.txt_create_new_learning_plan));
            binding.layoutPlan.setVisibility(View.VISIBLE);
            binding.layoutEmptyPlan.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the progress label and both week-range texts. It runs after each learned or total
     * count update, so it can run before the other count arrives, while totalCount is still 0.
     */
    public final void updateProgressSummary() {
        // The integer counts are cast to float before dividing so the ratio keeps its fraction.
        // Learned 30 of total 40 gives 0.75 * 100 = 75.0, which lands in the 50–80 band.
        float progressPercentage = (float) learnedCount / totalCount * 100;
        double percentage = progressPercentage;
        // Label chosen by how much of the total has been learned
        String levelLearn;
        // Bands are tested top-down, so order matters. Values above 80 and below 120 share one
        // label. NaN fails every test and reaches the final else, while
        // Infinity takes the over-200 branch.
        if (percentage == 0.0) {
            levelLearn = getString(R.string.level_learn);
        } else if (percentage > 200.0) {
            levelLearn = getString(R.string.level_learn_2);
        } else if (percentage >= 150.0) {
            levelLearn = getString(R.string.level_learn_3);
        } else if (percentage >= 120.0) {
            levelLearn = getString(R.string.level_learn_4);
        } else if (percentage > 80.0) {
            levelLearn = getString(R.string.level_learn_5);
        } else if (percentage >= 50.0 && percentage <= 80.0) {
            levelLearn = getString(R.string.level_learn_6);
        } else if (percentage <= 50.0) {
            levelLearn = getString(R.string.level_learn_7);
        } else {
            levelLearn = getString(R.string.level_learn);
        }
        binding.tvLevelLearn.setText(levelLearn);

        TextView seeProcessDate = binding.tvCurrentWeek;
        TextView seeProcessOldDate = binding.tvPreviousWeek;

        // Current week starts on Monday; the previous one starts seven days earlier
        viewModel.calendar = Calendar.getInstance();
        // Steps back one day at a time until Monday. On a Monday no step runs; on a Thursday three
        // do.
        while (viewModel.calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            viewModel.calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Start and end dates use the view model's dayFormat and dateFormat respectively, so the
        // two ends of a range may be formatted differently.
        DateFormat startFormat = viewModel.dayFormat;
        String currentStart = startFormat.format(viewModel.calendar.getTime());
        Calendar currentEnd = (Calendar) viewModel.calendar.clone();
        // Adding six days to Monday gives that week's Sunday; working on a clone keeps the shared
        // calendar on Monday.
        currentEnd.add(Calendar.DAY_OF_MONTH, 6);
        DateFormat endFormat = viewModel.dateFormat;
        String currentRange = TextHelpers.join(currentStart, endFormat.format(currentEnd.getTime()), " - ");
        // This changes the shared calendar, so after the method returns viewModel.calendar
        // holds the previous week's Monday, not the current one.
        viewModel.calendar.add(Calendar.DAY_OF_MONTH, -7);
        // Same Monday-plus-six arithmetic for the previous week, joined by plain concatenation
        // with the same separator.
        String previousStart = startFormat.format(viewModel.calendar.getTime());
        Calendar previousEnd = (Calendar) viewModel.calendar.clone();
        previousEnd.add(Calendar.DAY_OF_MONTH, 6);
        String previousRange = previousStart + " - " + endFormat.format(previousEnd.getTime());

        seeProcessDate.setText(currentRange);
        seeProcessOldDate.setText(previousRange);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the returned view is the layout's own
        // root. That root is later cast to RelativeLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_learning_progress, null, false);
        LearningProgressBinding inflated = null;
        RelativeLayout rootLayout = null;
        // missingId is set to each ID before it is looked up, so after a break it names the view
        // that was not found.
        int missingId;
        // Every required child view must be present; stop at the first missing one
        lookup:
        {
            missingId = R.id.learning_progress_view;
            CustomBarChartV2 chartProgress = (CustomBarChartV2) ViewFinder.find(missingId, view);
            // Breaking out of the labelled block skips the binding constructor, leaving inflated
            // null and reaching the exception below.
            if (chartProgress == null) break lookup;
            missingId = R.id.button_sort;
            TextView tvLearningPlan = (TextView) ViewFinder.find(missingId, view);
            if (tvLearningPlan == null) break lookup;
            missingId = R.id.btn_next_month;
            ImageView imgButtonStart = (ImageView) ViewFinder.find(missingId, view);
            if (imgButtonStart == null) break lookup;
            missingId = R.id.btn_previous_month;
            ImageView imgButtonEnd = (ImageView) ViewFinder.find(missingId, view);
            if (imgButtonEnd == null) break lookup;
            missingId = R.id.learning_progress_view_2;
            // These views are only checked for presence and are not passed to the binding, yet a
            // missing one still aborts creation.
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_3;
            if ((LinearLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_4;
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_5;
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_6;
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_7;
            RelativeLayout layoutEmptyPlan = (RelativeLayout) ViewFinder.find(missingId, view);
            if (layoutEmptyPlan == null) break lookup;
            missingId = R.id.learning_progress_view_8;
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_9;
            LinearLayout layoutPlan = (LinearLayout) ViewFinder.find(missingId, view);
            if (layoutPlan == null) break lookup;
            // The root is cast only after the plan layout is found, and a root of any other type
            // throws ClassCastException. A non-null rootLayout alone does not mean the binding was
            // built.
            rootLayout = (RelativeLayout) view;
            missingId = R.id.learning_progress_view_10;
            AppCompatTextView tvTabFirst = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvTabFirst == null) break lookup;
            missingId = R.id.learning_progress_view_11;
            AppCompatTextView tvTabSecond = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvTabSecond == null) break lookup;
            missingId = R.id.learning_progress_view_12;
            RecyclerView rvCalendar = (RecyclerView) ViewFinder.find(missingId, view);
            if (rvCalendar == null) break lookup;
            missingId = R.id.learning_progress_view_13;
            RecyclerView rvProcessCorrect = (RecyclerView) ViewFinder.find(missingId, view);
            if (rvProcessCorrect == null) break lookup;
            missingId = R.id.learning_progress_view_14;
            RecyclerView rvDayCells = (RecyclerView) ViewFinder.find(missingId, view);
            if (rvDayCells == null) break lookup;
            missingId = R.id.toolbar;
            ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder.find(missingId, view);
            if (toolbar == null) break lookup;
            missingId = R.id.learning_progress_view_15;
            AppCompatTextView tvWordCount = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvWordCount == null) break lookup;
            missingId = R.id.learning_progress_view_16;
            AppCompatTextView tvLevelLearn = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvLevelLearn == null) break lookup;
            missingId = R.id.learning_progress_view_17;
            AppCompatTextView tvPreviousWeek = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvPreviousWeek == null) break lookup;
            missingId = R.id.tv_month;
            TextView tvLevelTitle = (TextView) ViewFinder.find(missingId, view);
            if (tvLevelTitle == null) break lookup;
            missingId = R.id.tv_not_data;
            AppCompatTextView tvNoChartData = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvNoChartData == null) break lookup;
            missingId = R.id.learning_progress_view_18;
            AppCompatTextView tvCurrentWeek = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvCurrentWeek == null) break lookup;
            missingId = R.id.learning_progress_view_19;
            if ((AppCompatTextView) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_20;
            if ((AppCompatTextView) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_21;
            if ((AppCompatTextView) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.learning_progress_view_22;
            AppCompatTextView tvTotalCount = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvTotalCount == null) break lookup;
            missingId = R.id.learning_progress_view_23;
            AppCompatTextView tvLearnedCount = (AppCompatTextView) ViewFinder.find(missingId, view);
            if (tvLearnedCount == null) break lookup;
            missingId = R.id.divider_view;
            View viewDividerStart = ViewFinder.find(missingId, view);
            if (viewDividerStart == null) break lookup;
            missingId = R.id.learning_progress_view_24;
            View viewDividerEnd = ViewFinder.find(missingId, view);
            if (viewDividerEnd == null) break lookup;
            // Arguments are positional, so their order must match the binding constructor's
            // parameters; nothing checks the names.
            inflated = new LearningProgressBinding(rootLayout, chartProgress, tvLearningPlan, imgButtonStart,
                    imgButtonEnd, layoutEmptyPlan, layoutPlan, tvTabFirst, tvTabSecond, rvCalendar,
                    rvProcessCorrect, rvDayCells, toolbar, tvWordCount, tvLevelLearn,
                    tvPreviousWeek, tvLevelTitle, tvNoChartData, tvCurrentWeek, tvTotalCount,
                    tvLearnedCount, viewDividerStart, viewDividerEnd);
        }
        // Fails at once, naming the first missing view by its resource name, rather than letting a
        // later access through a null binding fail.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        // The content view is the inflated root itself, so binding fields refer to the views
        // actually on screen.
        setContentView(rootLayout);

        // The view model is scoped to this activity and survives configuration changes, while
        // onCreate runs again and registers every observer below anew.
        viewModel = new ViewModelProvider(LearningProgressActivity.this).get(LearningProgressViewModel.class);
        // The database must exist before the kind-8 observer is registered, since that observer
        // queries it for word counts.
        database = new TheoryDatabase(this, DialogHelper.getDataZipUrl(this));

        binding.toolbar.setBackgroundToolbar(getResources().getColor(R.color.blue_main));
        binding.toolbar.setTitleToolbar(getString(R.string.txt_your_learning_progress));
        binding.toolbar.setColorIconBack(getResources().getColor(R.color.white));
        binding.toolbar.setColorIconInfo(getResources().getColor(R.color.white));
        binding.toolbar.setColorTitle(getResources().getColor(R.color.white));
        binding.toolbar.hideIconInfo();

        courseAdapter = new DayCellAdapter();
        // A seven-column grid, so the day cells wrap into rows of seven.
        binding.rvDayCells.setLayoutManager(new GridLayoutManager(this, 7));
        binding.rvDayCells.setAdapter(courseAdapter);

        lessonAdapter = new CalendarAdapter();
        // The calendar adapter starts with an empty list until the kind-4 observer replaces it.
        // courseAdapter.days is not assigned here; kind 3 sets it.
        lessonAdapter.days = new ArrayList<>();
        binding.rvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        binding.rvCalendar.setAdapter(lessonAdapter);

        dayAdapter = new ProcessCorrectAdapter(this);
        AppHelpers.setLinearLayoutManager(1, binding.rvProcessCorrect);
        binding.rvProcessCorrect.setAdapter(dayAdapter);

        // A second Monday lookup, independent of the view model's calendar. Adding to DAY_OF_WEEK
        // moves the date by whole days, as DAY_OF_MONTH does.
        Calendar calendar = Calendar.getInstance();
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_WEEK, -1);
        }

        // startDate is this week's Monday and endDate, six days later, its Sunday.
        String startDate = dateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String endDate = dateFormat.format(calendar.getTime());

        // Requests progress for selectedLevel over that Monday-to-Sunday range.
        viewModel.loadProgressForType(selectedLevel, startDate, endDate);

        // Kinds 1 and 2 store the learned and total counts, show them and rerun
        // updateProgressSummary.
        viewModel.selectedCountLiveData.observe(this, new LearningProgressObserver(this, 1));
        viewModel.totalCountLiveData.observe(this, new LearningProgressObserver(this, 2));

        // Daily tracking from the previous week's Monday up to the end of the current week
        String dailyToken = appHelper.getUserField(0);
        // A separate local formatter with the same pattern builds a fourteen-day window, from the
        // previous Monday through the current Sunday.
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar weekStart = Calendar.getInstance();
        while (weekStart.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            weekStart.add(Calendar.DAY_OF_MONTH, -1);
        }
        String currentWeekStart = dayFormat.format(weekStart.getTime());
        Calendar weekEnd = (Calendar) weekStart.clone();
        weekEnd.add(Calendar.DAY_OF_MONTH, 6);
        String currentWeekEnd = dayFormat.format(weekEnd.getTime());
        // The end date was cloned first, so moving back seven days leaves weekStart on the
        // previous Monday while currentWeekStart still holds this week's Monday.
        weekStart.add(Calendar.DAY_OF_MONTH, -7);
        String previousWeekStart = dayFormat.format(weekStart.getTime());
        // The list starts empty and goes to the callback together with the view model and this
        // week's Monday, which lies inside the requested window.
        ArrayList dailyItems = new ArrayList<>();
        viewModel.repository.getTrackingProcessDaily(dailyToken, null, null,
                previousWeekStart, currentWeekEnd, null,
                new MultiCallback(viewModel, dailyItems, currentWeekStart, 18));

        viewModel.bindWeekRange(binding.tvTabFirst, null, null);
        // Kind 0 puts the delivered list into dayAdapter and refreshes it.
        viewModel.progressLiveData.observe(this, new LearningProgressObserver(this, 0));

        String levelToken = appHelper.getUserField(0);
        // When sharedPreferences is null, the level type falls back to 0, the same value used when
        // TYPE_THEORY is absent.
        SharedPreferences preferences = appHelper.sharedPreferences;
        viewModel.repository.getProcessCorrectByLevel(levelToken,
                preferences != null ? preferences.getInt("TYPE_THEORY", 0) : 0, null,
                new LearningProgressCallback(viewModel, 1));

        // Kinds 3 to 6 fill the day cells, the calendar days, the tvLevel text and the empty-plan
        // switch.
        viewModel.loadCheckIns(appHelper);
        viewModel.checkInsLiveData.observe(this, new LearningProgressObserver(this, 3));
        viewModel.monthDaysLiveData.observe(this, new LearningProgressObserver(this, 4));
        viewModel.monthTitleLiveData.observe(this, new LearningProgressObserver(this, 5));
        viewModel.showCompleted.observe(this, new LearningProgressObserver(this, 6));

        // Kind 7 shows or hides the chart; kind 8 writes the word-count text from the progress
        // map.
        viewModel.dailyProgressLiveData.observe(this, new LearningProgressObserver(this, 7));
        viewModel.progressMapLiveData.observe(this, new LearningProgressObserver(this, 8));

        // ProgressMenuClickListener handles click kinds 0 to 4. The field imgButtonEnd holds the
        // btn_previous_month view, and imgButtonStart holds btn_next_month.
        binding.tvLearningPlan.setOnClickListener(new ProgressMenuClickListener(this, 2));
        binding.imgButtonEnd.setOnClickListener(new ProgressMenuClickListener(this, 3));
        binding.imgButtonStart.setOnClickListener(new ProgressMenuClickListener(this, 4));
        binding.tvTabFirst.setOnClickListener(new ProgressMenuClickListener(this, 0));
        binding.tvTabSecond.setOnClickListener(new ProgressMenuClickListener(this, 1));

    }

}
