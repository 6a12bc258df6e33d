/*
 * Shows a non-cancelable, fully expanded bottom sheet explaining a skill result: elapsed minutes,
 * an exercise count chosen by exam type and skill level, a level image and description, a
 * correct/total score bar, a radar chart of per-skill counts and a list of exam tips. The public
 * fields durationMillis, skillLevel, examType, skillCounts and progressScore are read in
 * onViewCreated, so they must be set before the view is created. onCreateView builds the binding
 * and obtains the activity-scoped ExplainSkillsViewModel. onViewCreated fills the views, observes
 * examLiveData through FragmentLiveDataObserver and asks the view model's repository for tips in
 * the stored language.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ExplainSkillsBinding;
import ad.impl.CallbackAdapter;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamFragmentAdapter;
import com.belmevex.mytest.data.other.TipSolveExamRequest;
import com.belmevex.mytest.mvvm.viewmodel.ExplainSkillsViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.chartsview.util.RadarChartView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class ExplainSkillsFragment extends BaseHiltBottomSheetFragment {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the host activity and with
     * other fragments of that activity.
     */
    public ExplainSkillsViewModel viewModel;

    public TipSolveExamFragmentAdapter tipsAdapter;

    public ExplainSkillsBinding binding;

    /**
     * Elapsed time in milliseconds; only the minutes within the current hour are displayed.
     */
    public long durationMillis;

    public int skillLevel, examType;

    public final ArrayList<String> skillNames = new ArrayList<>();

    /**
     * Raw map of skill name to count; entries are read as String keys and Integer values, and null
     * leaves the radar chart with empty arrays.
     */
    public HashMap skillCounts;

    /**
     * Expected as two integers joined by a slash, such as 7/10; null skips both the score bar and
     * the radar chart.
     */
    public String progressScore;

    public PreferenceHelper languageStore;

    public TipSolveExamRequest tipsRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.DialogFragmentTheme;
        setStyle(STYLE_NORMAL, style);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied when the dialog is shown: back presses and outside taps no longer dismiss it,
        // and the sheet opens fully expanded instead of peeking.
        dialog.setOnShowListener(d -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
            bottomSheetDialog.setCancelable(false);
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater, which onGetLayoutInflater wrapped in the Hilt context,
        // and inflates without a parent.
        View view = getLayoutInflater().inflate(R.layout.dialog_explain_skills, null, false);
        RadarChartView radarChart = (RadarChartView) requireChild(view, R.id.radar_chart);
        // Views looked up without keeping the result are only checked for presence; a missing one
        // throws like the others.
        requireChild(view, R.id.playing_icon);
        AppCompatImageView levelImage = (AppCompatImageView) requireChild(view, R.id.level_image);
        FrameLayout frameLayout = (FrameLayout) requireChild(view, R.id.detailed_results_frame_layout_2);
        LinearLayout extraLayout = (LinearLayout) requireChild(view, R.id.extra_layout);
        View divider = requireChild(view, R.id.divider_3);
        ProgressBar scoreProgress = (ProgressBar) requireChild(view, R.id.progress_bar2);
        RecyclerView tipsList = (RecyclerView) requireChild(view, R.id.tips_list);
        AppCompatTextView scoreText = (AppCompatTextView) requireChild(view, R.id.score_text);
        AppCompatTextView levelDescription = (AppCompatTextView) requireChild(view, R.id.third_text_view);
        TextView extraText = (TextView) requireChild(view, R.id.extra_text_2);
        AppCompatTextView exerciseText = (AppCompatTextView) requireChild(view, R.id.exercise_text);
        requireChild(view, R.id.tip_solving_problem_view_2);
        AppCompatTextView timeText = (AppCompatTextView) requireChild(view, R.id.time_text_2);
        // The root is cast to NestedScrollView, so the layout's root element must be one.
        binding = new ExplainSkillsBinding((NestedScrollView) view, radarChart, levelImage, frameLayout,
                extraLayout, divider, scoreProgress, tipsList, scoreText, levelDescription, extraText,
                exerciseText, timeText);
        viewModel = new ViewModelProvider(requireActivity())
                .get(ExplainSkillsViewModel.class);
        languageStore = AppSession.getInstance(ClientProperties.getApplicationContext()).preferences;
        return binding.root;
    }

    // Looks up a required child view and fails with its resource name when it is missing.
    private static View requireChild(View root, int id) {
        View child = ViewFinder.findChildById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The extra text and layout start hidden, and nothing in this method shows them again.
        binding.extraText.setVisibility(View.GONE);
        binding.extraLayout.setVisibility(View.GONE);

        // Hours are dropped and the rest is converted to fractional minutes, then rounded half up:
        // 4,530,000 ms leaves 930,000 after the hour, which is 15.5 minutes and shows 16.
        float duration = (durationMillis % (1000 * 60 * 60)) / ((float) (1000 * 60));
        binding.timeText.setText(String.format(getString(R.string.time_number_2_2), (int) (duration - (int) duration >= 0.5f ? Math.ceil(duration) : Math.floor(duration))));

        // Exercise count by exam type (rows 1-5) and skill level (columns 1-4); 0 otherwise
        int[][] exerciseCounts = {
                {17, 16, 72, 55},
                {17, 18, 65, 50},
                {26, 22, 44, 40},
                {23, 23, 28, 35},
                {17, 23, 14, 30}
        };
        // An out-of-range type or level yields 0 instead of an index error; examType 2 with
        // skillLevel 3 reads row 1, column 2, giving 65.
        int exerciseCount = examType >= 1 && examType <= 5 && skillLevel >= 1 && skillLevel <= 4
                ? exerciseCounts[examType - 1][skillLevel - 1] : 0;
        binding.exerciseText.setText(String.format(getString(R.string.explain_skills_text), exerciseCount));

        // Levels outside 1 to 4 leave the description and image as the layout defines them.
        switch (skillLevel) {
            case 1:
                binding.levelDescription.setText(getString(R.string.description_text));
                binding.levelImage.setImageResource(R.drawable.level_image);
                break;

            case 2:
                binding.levelDescription.setText(getString(R.string.description_text_3));
                binding.levelImage.setImageResource(R.drawable.level_image_2);
                break;

            case 3:
                binding.levelDescription.setText(getString(R.string.description_text_4));
                binding.levelImage.setImageResource(R.drawable.level_image_3);
                break;

            case 4:
                binding.levelDescription.setText(getString(R.string.description_text_2));
                binding.levelImage.setImageResource(R.drawable.level_image_4);
                break;
        }

        binding.scoreText.setText(progressScore);

        binding.tipsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.tipsList.setHasFixedSize(true);
        tipsAdapter = new TipSolveExamFragmentAdapter();
        tipsAdapter.exams = new ArrayList<>();
        tipsAdapter.mode = skillLevel;

        if (progressScore != null) {
            // For 7/10 the bar gets max 10 and progress 7; text without a slash, or with
            // non-numeric parts, throws while parsing.
            String[] parts = progressScore.split("/");

            int correctAnswers = Integer.parseInt(parts[0]);
            int totalQuestions = Integer.parseInt(parts[1]);

            binding.scoreProgress.setMax(totalQuestions);
            binding.scoreProgress.setProgress(correctAnswers);

            ArrayList<Float> values = new ArrayList<>();

            // Names and values are appended in the same pass, so each label lines up with its
            // value even though HashMap order is unspecified.
            if (skillCounts != null) {
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) skillCounts).entrySet()) {
                    skillNames.add(entry.getKey());
                    values.add((float) entry.getValue());
                }
            }

            // The counts were stored as Float, so each is rounded back to int for the chart.
            int[] arr = new int[values.size()];
            for (int i = 0; i < values.size(); i++) {
                arr[i] = Math.round(values.get(i));
            }

            String[] labelsCounts = skillNames.toArray(new String[0]);

            binding.radarChart.setValues(arr);
            binding.radarChart.setLabels(labelsCounts);
        }

        tipsRequest = new TipSolveExamRequest();
        // The request carries the skill key derived from skillLevel and the locale code stored in
        // preferences.
        tipsRequest.setSkill(DialogHelper.getSkillKey(skillLevel));
        String language = languageStore.getLocaleCode();
        tipsRequest.setLanguage(language);

        // Kind 2 falls to the observer's tips branch, which replaces the adapter's list;
        // observation ends with the view's lifecycle.
        viewModel.examLiveData.observe(getViewLifecycleOwner(), new FragmentLiveDataObserver(this, 2));
        binding.tipsList.setAdapter(tipsAdapter);

        tipsAdapter.saveListener = new ExamSelectHandler(this, 0);

        viewModel.repository.getTipSolveExams(tipsRequest, null, new CallbackAdapter(viewModel, 25));
        tipsAdapter.listener = new ExamSelectHandler(this, 1);
    }

}
