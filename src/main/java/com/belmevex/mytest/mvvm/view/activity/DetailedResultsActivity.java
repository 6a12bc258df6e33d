/*
 * Shows the detailed result screen for a finished exam, with per-skill scores, a level
 * description, pass or fail styling, a radar chart, a bar chart of recent results and a banner ad.
 * onCreate reads the exam data from the launching Intent and totals the scores itself. It then
 * starts repository calls whose callbacks feed LiveData in DetailResultsViewModel, and numbered
 * observer and click-listener objects react to those values. scoreDetails, examId, totalScore and
 * levelExam are stored in fields because later callbacks and the dialog path need them.
 * setupRadarChart needs radarChart, which is assigned in onCreate, so it can only run after
 * onCreate.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.impl.q0_2;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextHelpers;
import androidx.lifecycle.ViewModelProvider;


import com.belmevex.mytest.activity.route.RouteResultCallback;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.other.ScoreDetails;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.view.fragment.ExplainSkillsFragment;
import com.belmevex.mytest.mvvm.viewmodel.DetailResultsCallback;
import com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.chartsview.util.CustomBarChart;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityDetailedResultsBinding;
import app.binding2.AdContainerBinding;
import app.binding2.RelativeTripleTextBinding;

import formatter.AxisLabelFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import renderer.CustomRadarChartRenderer;

import util.StringHelper;

import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Result activity that also receives banner height updates so the scroll content can make room for
 * the ad below it.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class DetailedResultsActivity extends ResultsActivityBase implements BannerHeightListener {
    /**
     * Four fixed strings; onCreate picks one at random for the comment text, so any change in
     * length must also change the multiplier used to pick the index.
     */
    public static final String[] sampleNames = new String[]{
            "Kenta Mori - N1",
            "Lan Pham - N1",
            "Quoc Bao Tran - N1",
            "Emily Clark - N1"
    };
    /**
     * JLPT level number from the LEVEL_EXAM extra; it picks the level band table and goes into
     * scoreDetails and the history request.
     */
    public int levelExam;
    /**
     * Exam id from ID_EXAM, sent in the exam request and passed to RouteResultCallback; it is 0
     * when the extra is absent.
     */
    public int examId;
    /**
     * Test type from TYPE_EXAM; only history entries whose result has this type are averaged and
     * charted.
     */
    public int typeExam;
    public boolean isPassExam;
    public String testDate;
    /**
     * Built in onCreate from the totals, then passed to getResultAnalyzer.
     */
    public ScoreDetails scoreDetails;
    public String nameFileJlpt;
    public ActivityDetailedResultsBinding binding;
    public DetailResultsViewModel viewModel;
    public RadarChart radarChart;
    /**
     * Per-lesson results decoded from the analysisResultList JSON extra; onCreate iterates over
     * it, so it must be non-null by then.
     */
    public List<AnalysisResultObject> analysisResultList;
    public boolean isHistory;
    /**
     * Sum of getScore over all results, including lessons that match none of the four skill types.
     */
    public int totalScore;

    /**
     * isHistory and totalScore start at false and 0; onCreate adds into totalScore, so it must
     * start at zero for the sum to be correct.
     */
    public DetailedResultsActivity() {
        injected = false;
        // Registers a listener that the activity runs once a context is available, before
        // onCreate.
        addOnContextAvailableListener(new ResultsBackCallback(this));
        isHistory = false;
        new HashMap<>();
        totalScore = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and every required child is checked below before
        // the binding is built, so a missing id fails right away with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_detailed_results, null, false);
        CustomBarChart barChart = (CustomBarChart) requireChildView(view, R.id.bar_chart);
        LinearLayout levelLayout = (LinearLayout) requireChildView(view, R.id.level_layout);
        TextView courseButton = (TextView) requireChildView(view, R.id.course_button);
        LinearLayout rateLayout = (LinearLayout) requireChildView(view, R.id.rate_layout);
        TextView examTypeButton = (TextView) requireChildView(view, R.id.exam_type_button);
        // Several ids are looked up only to check that they exist; their views are not kept.
        requireChildView(view, R.id.content_layout_3);
        requireChildView(view, R.id.create_take_note_view_11);
        requireChildView(view, R.id.create_take_note_view_12);
        requireChildView(view, R.id.create_take_note_view_13);
        requireChildView(view, R.id.create_take_note_view_14);
        requireChildView(view, R.id.create_take_note_view_15);
        requireChildView(view, R.id.detailed_results_view);
        requireChildView(view, R.id.iv_avatar);
        View adView = requireChildView(view, R.id.main_screen_binding_view);
        AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
        requireChildView(view, R.id.layout_chart);
        requireChildView(view, R.id.detailed_results_view_2);
        requireChildView(view, R.id.detailed_results_view_3);
        requireChildView(view, R.id.tip_solving_problem_view_3);
        FrameLayout frameLayout1 = (FrameLayout) requireChildView(view, R.id.detailed_results_frame_layout);
        FrameLayout frameLayout2 = (FrameLayout) requireChildView(view, R.id.detailed_results_frame_layout_2);
        RelativeLayout passBackground = (RelativeLayout) requireChildView(view, R.id.pass_background);
        requireChildView(view, R.id.footer_view);
        requireChildView(view, R.id.detailed_results_view_4);
        requireChildView(view, R.id.detailed_results_view_5);
        // The inflated root itself is the RelativeLayout that becomes the content view and the
        // binding root.
        RelativeLayout rootLayout = (RelativeLayout) view;
        NestedScrollView scrollView = (NestedScrollView) requireChildView(view, R.id.nested_scrollView);
        ProgressBar progressBar1 = (ProgressBar) requireChildView(view, R.id.progress_bar1);
        ProgressBar progressBar2 = (ProgressBar) requireChildView(view, R.id.progress_bar2);
        RadarChart radarChartView = (RadarChart) requireChildView(view, R.id.radar_chart_view);
        RelativeTripleTextBinding grammarItem = RelativeTripleTextBinding.bind(requireChildView(view, R.id.grammar_item));
        RelativeTripleTextBinding readingItem = RelativeTripleTextBinding.bind(requireChildView(view, R.id.reading_item));
        RelativeTripleTextBinding listeningItem = RelativeTripleTextBinding.bind(requireChildView(view, R.id.listening_item));
        RelativeTripleTextBinding vocabItem = RelativeTripleTextBinding.bind(requireChildView(view, R.id.vocab_item));
        TabLayout tabLayout = (TabLayout) requireChildView(view, R.id.tab_layout_2);
        ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) requireChildView(view, R.id.toolbar);
        TextView levelDescriptionText = (TextView) requireChildView(view, R.id.level_description_text);
        TextView percentText = (TextView) requireChildView(view, R.id.percent_text_2);
        requireChildView(view, R.id.detailed_results_view_6);
        TextView textView1 = (TextView) requireChildView(view, R.id.detailed_results_text_view);
        AppCompatTextView appCompatTextView = (AppCompatTextView) requireChildView(view, R.id.tv_not_data);
        TextView passStatusText = (TextView) requireChildView(view, R.id.pass_status_text);
        TextView scoreText = (TextView) requireChildView(view, R.id.tv_score);
        TextView commentText = (TextView) requireChildView(view, R.id.comment_text);
        TextView textView2 = (TextView) requireChildView(view, R.id.detailed_results_text_view_2);
        TextView textView3 = (TextView) requireChildView(view, R.id.tv_time);
        TextView textView4 = (TextView) requireChildView(view, R.id.detailed_results_text_view_3);
        requireChildView(view, R.id.detailed_results_view_7);
        requireChildView(view, R.id.detailed_results_view_8);
        requireChildView(view, R.id.detailed_results_view_9);
        requireChildView(view, R.id.detailed_results_view_10);
        requireChildView(view, R.id.detailed_results_view_11);
        requireChildView(view, R.id.detailed_results_view_12);
        requireChildView(view, R.id.detailed_results_view_13);
        requireChildView(view, R.id.detailed_results_view_14);
        requireChildView(view, R.id.detailed_results_view_15);
        requireChildView(view, R.id.detailed_results_view_16);
        requireChildView(view, R.id.detailed_results_view_17);
        TextView textView5 = (TextView) requireChildView(view, R.id.detailed_results_text_view_4);
        TextView textView6 = (TextView) requireChildView(view, R.id.detailed_results_text_view_5);
        View divider1 = requireChildView(view, R.id.divider_view);
        View divider2 = requireChildView(view, R.id.divider2);
        View divider3 = requireChildView(view, R.id.divider3);
        binding = new ActivityDetailedResultsBinding(rootLayout, barChart, levelLayout, courseButton,
                rateLayout, examTypeButton, adContainer, frameLayout1, frameLayout2,
                passBackground, scrollView, progressBar1, progressBar2, radarChartView, grammarItem,
                readingItem, listeningItem, vocabItem, tabLayout, toolbar,
                levelDescriptionText, percentText, textView1, appCompatTextView, passStatusText,
                scoreText, commentText, textView2, textView3, textView4,
                textView5, textView6, divider1, divider2, divider3);
        setContentView(rootLayout);
        Window window = getWindow();
        // Clearing the translucent flag and asking to draw system bar backgrounds are both needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_window));

        viewModel = new ViewModelProvider(this).get(DetailResultsViewModel.class);

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The ad container is drawn with a software layer before the banner is loaded into it.
        binding.adContainer.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.rootView);

        Intent intent = getIntent();
        if (intent != null) {
            // Gson uses the TypeToken to decode the extra into a List of AnalysisResultObject
            // rather than generic maps; a missing extra gives a null list.
            analysisResultList = new Gson().fromJson(getIntent().getStringExtra("analysisResultList"), new TypeToken<List<AnalysisResultObject>>() {
            }.getType());
            levelExam = getIntent().getIntExtra("LEVEL_EXAM", 0);
            isPassExam = getIntent().getBooleanExtra("IS_PASS_EXAM", false);
            testDate = getIntent().getStringExtra("TEST_DATE");
            typeExam = getIntent().getIntExtra("TYPE_EXAM", 0);
            examId = intent.getIntExtra("ID_EXAM", 0);
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            nameFileJlpt = intent.getStringExtra("NAME_FILE_JLPT");
        }

        radarChart = binding.radarChart;

        // Math.random is in [0, 1), so the index is 0 to 3. For example, 0.99 * 4 = 3.96 becomes
        // 3.
        int index = (int) (Math.random() * 4);
        String comment = sampleNames[index];
        binding.commentText.setText(comment);

        binding.toolbar.setupToolbar();
        binding.toolbar.setTitleToolbar(getString(R.string.toolbar));

        // Lesson types are matched against these localized strings, so the data and the app must
        // use the same resource text.
        String type_vocab = getString(R.string.type_vocab);
        String type_grammar = getString(R.string.type_grammar);
        String type_listen = getString(R.string.type_listen);
        String type_reading = getString(R.string.type_reading);

        int score_vocab = 0, score_vocab_total = 0;
        int score_grammar = 0, score_grammar_total = 0;
        int score_listen = 0, score_listen_total = 0;
        int score_reading = 0, score_reading_total = 0;

        int total_score_total = 0;

        // Adds each result into the bucket whose type string matches; unmatched types still count
        // toward the totals. For example, vocab 20/30 plus an unmatched 5/10 gives vocab 20/30 and
        // a total of 25/40.
        for (AnalysisResultObject r : analysisResultList) {
            String life_skill = r.getTypeLesson();
            if (life_skill.equals(type_vocab)) {
                score_vocab += r.getScore();
                score_vocab_total += r.getScoreTotal();
            } else if (life_skill.equals(type_grammar)) {
                score_grammar += r.getScore();
                score_grammar_total += r.getScoreTotal();
            } else if (life_skill.equals(type_listen)) {
                score_listen += r.getScore();
                score_listen_total += r.getScoreTotal();
            } else if (life_skill.equals(type_reading)) {
                score_reading += r.getScore();
                score_reading_total += r.getScoreTotal();
            }
            totalScore += r.getScore();
            total_score_total += r.getScoreTotal();
        }

        Locale locale = Locale.ENGLISH;
        AppHelpers.setJoinedText(score_vocab, "/", score_vocab_total, binding.vocabItem.scoreText);
        AppHelpers.setJoinedText(score_grammar, "/", score_grammar_total, binding.grammarItem.scoreText);
        AppHelpers.setJoinedText(score_listen, "/", score_listen_total, binding.listeningItem.scoreText);
        AppHelpers.setJoinedText(score_reading, "/", score_reading_total, binding.readingItem.scoreText);

        binding.vocabItem.descriptionText.setText(getString(R.string.description_text));
        binding.readingItem.descriptionText.setText(getString(R.string.description_text_2));
        binding.grammarItem.descriptionText.setText(getString(R.string.description_text_3));
        binding.listeningItem.descriptionText.setText(getString(R.string.description_text_4));

        AppHelpers.setJoinedText(totalScore, "/", total_score_total, binding.scoreText);
        // Float division keeps the fraction before rounding. For example, 120 of 180 gives 66.67,
        // shown as "67 %".
        binding.percentText.setText(String.format(locale, "%.0f %s", (float) totalScore / total_score_total * 100.0F, "%"));

        String level_index_exam_str = StringHelper.withPrefix(levelExam, "N");
        String result_level = "";

        // Each level has its own upper bounds, tested in order, with the last branch catching
        // higher scores. For example, N1 with 118 fails the 70, 100 and 115 checks and gets
        // result_level_4. A string outside N1 to N5 leaves the description empty.
        switch (level_index_exam_str) {
            case "N1":
                if (totalScore <= 70) {
                    result_level = getString(R.string.result_level);
                } else if (totalScore > 70 && totalScore <= 100) {
                    result_level = getString(R.string.result_level_2);
                } else if (totalScore > 100 && totalScore <= 115) {
                    result_level = getString(R.string.result_level_3);
                } else if (totalScore > 115 && totalScore <= 130) {
                    result_level = getString(R.string.result_level_4);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(R.string.result_level_5);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(R.string.result_level_6);
                } else {
                    result_level = getString(R.string.result_level_7);
                }
                break;
            case "N2":
                if (totalScore <= 60) {
                    result_level = getString(R.string.result_level_8);
                } else if (totalScore > 60 && totalScore <= 90) {
                    result_level = getString(R.string.result_level_9);
                } else if (totalScore > 90 && totalScore <= 110) {
                    result_level = getString(R.string.result_level_10);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(R.string.result_level_11);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(R.string.result_level_12);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(R.string.result_level_13);
                } else {
                    result_level = getString(R.string.result_level_14);
                }
                break;
            case "N3":
                if (totalScore <= 60) {
                    result_level = getString(R.string.result_level_15);
                } else if (totalScore > 60 && totalScore <= 95) {
                    result_level = getString(R.string.result_level_16);
                } else if (totalScore > 95 && totalScore <= 110) {
                    result_level = getString(R.string.result_level_17);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(R.string.result_level_18);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(R.string.result_level_19);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(R.string.result_level_20);
                } else {
                    result_level = getString(R.string.result_level_21);
                }
                break;
            case "N4":
                if (totalScore <= 60) {
                    result_level = getString(R.string.result_level_22);
                } else if (totalScore > 60 && totalScore <= 90) {
                    result_level = getString(R.string.result_level_23);
                } else if (totalScore > 90 && totalScore <= 110) {
                    result_level = getString(R.string.result_level_24);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(R.string.result_level_25);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(R.string.result_level_26);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(R.string.result_level_27);
                } else {
                    result_level = getString(R.string.result_level_28);
                }
                break;
            case "N5":
                if (totalScore <= 50) {
                    result_level = getString(R.string.result_level_29);
                } else if (totalScore > 50 && totalScore <= 80) {
                    result_level = getString(R.string.result_level_30);
                } else if (totalScore > 80 && totalScore <= 100) {
                    result_level = getString(R.string.result_level_31);
                } else if (totalScore > 100 && totalScore <= 120) {
                    result_level = getString(R.string.result_level_32);
                } else if (totalScore > 120 && totalScore <= 145) {
                    result_level = getString(R.string.result_level_33);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(R.string.result_level_34);
                } else {
                    result_level = getString(R.string.result_level_35);
                }
                break;
        }

        binding.levelDescriptionText.setText(result_level);

        // Pass and fail use matching sets of tint, text backgrounds and header background, so any
        // change must be made to both branches.
        if (isPassExam) { //pass
            binding.passStatusText.setText(getString(R.string.pass_status_text));
            binding.passStatusText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint));
            binding.passStatusText.setBackgroundResource(R.drawable.subtitle_text);
            binding.scoreText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint));
            binding.percentText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint));
            binding.percentText.setBackgroundResource(R.drawable.subtitle_text);
            binding.passBackground.setBackgroundResource(R.drawable.pass_background);
        } else {
            binding.passStatusText.setText(getString(R.string.pass_status_text_2));
            binding.passStatusText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint_2));
            binding.passStatusText.setBackgroundResource(R.drawable.pass_status_text);
            binding.scoreText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint_2));
            binding.percentText.setTextColor(getResources().getColor(R.color.color_detailed_results_tint_2));
            binding.percentText.setBackgroundResource(R.drawable.pass_status_text);
            binding.passBackground.setBackgroundResource(R.drawable.pass_background_2);
        }

        int total = totalScore;
        scoreDetails = new ScoreDetails();
        scoreDetails.setLevel(levelExam);
        scoreDetails.setExamId(examId);
        scoreDetails.setTotalScore(total);
        // Skills takes its scores in the order listen, vocab, reading, grammar, which differs from
        // the order in which they are shown.
        scoreDetails.setSkills(new ScoreDetails.Skills(score_listen, score_vocab, score_reading, score_grammar));

        // Observers are told apart by their integer code, and each code needs its own branch in
        // DetailedResultsObserver.
        viewModel.durationsLiveData.observe(this, new DetailedResultsObserver(this, 1));
        viewModel.repository.getResultAnalyzer(scoreDetails, null, new DetailResultsCallback(viewModel, 0));
        // The four tab titles come from this array; the loop below adds exactly four tabs, so the
        // bound and the array length must match.
        String[] types = {getString(R.string.types), getString(R.string.types_2), getString(R.string.type_reading), getString(R.string.types_3)};

        for (int i = 0; i < 4; i++) {
            String type = types[i];
            TabLayout tabs = binding.tabLayout;
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(type);
            tabs.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(new ResultsTabListener(this));

        // Average of the week ranking for this exam type and the last seven results for the bar chart
        int rankingTypeExam = typeExam;
        // History is looked up under a user field when the user id number is positive, and under
        // the Android id otherwise.
        ArrayList<JsonResultPostSyncTest.User> users = appHelper.getHistoryExamV2(
                appHelper.getUserIdNumber() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId(),
                String.valueOf(appHelper.getLevel()));
        Collections.sort(users, new q0_2(8));
        ArrayList<JsonResultPostSyncTest.User> recentUsers = new ArrayList<>();
        int count = 0;
        float sumCorrect = 0.0F;
        // The first pass averages correct answers over every entry of this exam type. The second
        // pass keeps only the first seven in sorted order. For example, matches with 20, 30 and 40
        // correct give an average of 30.
        for (JsonResultPostSyncTest.User user : users) {
            if (user != null && user.getResult() != null && user.getResult().getTypeTest() == rankingTypeExam) {
                sumCorrect += (float) user.getResult().getCorrect();
                count++;
            }
        }
        for (JsonResultPostSyncTest.User user : users) {
            if (user == null || user.getResult() == null || user.getResult().getTypeTest() != rankingTypeExam) {
                continue;
            }
            recentUsers.add(user);
            if (recentUsers.size() >= 7) {
                break;
            }
        }
        // When there are no matches, count is zero and the guard posts 0 instead of dividing. The
        // cast drops the fraction, so 30.6 becomes 30.
        float average = count > 0 ? sumCorrect / count : 0.0F;
        // postValue is delivered later on the main thread. The observer added further down still
        // receives it, because LiveData hands the latest value to an observer when it becomes
        // active.
        viewModel.averageScoreLiveData.postValue((int) average);
        // Reversing puts the seven kept entries in the opposite of sorted order, so the bars run
        // from the last kept entry to the first.
        Collections.reverse(recentUsers);
        ArrayList<CustomBarChart.Bar> barItems = new ArrayList<>();
        int position = 0;
        while (position < recentUsers.size()) {
            JsonResultPostSyncTest.User user = recentUsers.get(position);
            String labelPrefix = getString(R.string.label_prefix);
            // position is increased before the label is built, so labels are numbered from 1. For
            // example, the first bar gets the prefix followed by " 1".
            position++;
            String label = TextHelpers.withNumber(position, labelPrefix, " ");
            float correct = user.getResult().getCorrect();
            CustomBarChart.Bar item = new CustomBarChart.Bar();
            item.label = label;
            item.value = correct;
            item.selected = false;
            barItems.add(item);
        }
        binding.barChart.setData(barItems);
        viewModel.errorLiveData.observe(this, new DetailedResultsObserver(this, 0));

        String language = appHelper.getLocaleCode();
        // Request parameters for the exam object: device id, platform, exam id and locale code,
        // sent with user field 0 as the token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", appHelper.getAndroidId());
        params.put("platforms", "android");
        params.put("id", examId);
        params.put("lang", language);
        String examToken = appHelper.getUserField(0);
        viewModel.repository.getObjectExam(params, examToken, null, new DetailResultsCallback(viewModel, 1));
        viewModel.mapLiveData.observe(this, new DetailedResultsObserver(this, 2));

        viewModel.resultLiveData.observe(this, new DetailedResultsObserver(this, 3));
        String historyToken = appHelper.getUserField(0);
        // The history callback receives examId and totalScore so it can relate the fetched history
        // to this exam. The request asks for up to 50 "test" entries starting at offset 0.
        RouteResultCallback routeResultCallback = new RouteResultCallback(viewModel, examId, totalScore, this);
        viewModel.repository.getHistoryTestListV2(levelExam, "test", 50, 0, historyToken, null, routeResultCallback);
        viewModel.averageScoreLiveData.observe(this, new DetailedResultsObserver(this, 4));
        // Click listeners are also told apart by integer code: 2 and 3 are the two buttons, 4 to 7
        // are the skill rows, and 0 and 1 are the rate and level layouts.
        binding.examTypeButton.setOnClickListener(new ResultsClickListener(this, 2));
        binding.courseButton.setOnClickListener(new ResultsClickListener(this, 3));
        binding.vocabItem.rootView.setOnClickListener(new ResultsClickListener(this, 4));
        binding.grammarItem.rootView.setOnClickListener(new ResultsClickListener(this, 5));
        binding.listeningItem.rootView.setOnClickListener(new ResultsClickListener(this, 6));
        binding.readingItem.rootView.setOnClickListener(new ResultsClickListener(this, 7));
        binding.rateLayout.setOnClickListener(new ResultsClickListener(this, 0));
        binding.levelLayout.setOnClickListener(new ResultsClickListener(this, 1));
    }

    // Finds a view of the layout or fails with the resource name of the missing one
    private static View requireChildView(View root, int id) {
        // Throws NullPointerException with the id's resource name, so a layout mismatch names the
        // view that is missing.
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return found;
    }

    /**
     * Draws the user values against the average values as two radar datasets, then animates both
     * chart phases. It must run after onCreate, which assigns radarChart.
     */
    public final void setupRadarChart(ArrayList user, ArrayList average) {
        radarChart.setWebLineWidth(10.0F);
        radarChart.setRotationEnabled(false);
        // A custom renderer replaces the default one and is given this activity before the chart
        // draws.
        CustomRadarChartRenderer renderer = new CustomRadarChartRenderer(radarChart, radarChart.getAnimator(), radarChart.getViewPortHandler());
        renderer.activity = this;
        radarChart.setRenderer(renderer);
        RadarDataSet user1_set = createDataSet("#FF9900", user);
        RadarDataSet user2_set = createDataSet("#167EDF", average);

        // Four empty labels, one for each radar axis, so the axes show no label text.
        String[] mParties = new String[]{"", "", "", ""};

        XAxis xAxis = radarChart.getXAxis();
        xAxis.g = new AxisLabelFormatter(mParties);
        xAxis.setTextSize(12.0F);
        xAxis.b = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);
        xAxis.c = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);

        YAxis yAxis = radarChart.getYAxis();
        // These assignments set single-letter axis fields directly, in this order; B is computed
        // twice, and the second value uses the A set just before it.
        yAxis.o = 4;
        yAxis.p = false;
        yAxis.setTextSize(9.0F);
        yAxis.x = true;
        yAxis.A = 0.0F;
        yAxis.B = Math.abs(yAxis.z - 0.0F);
        yAxis.y = true;
        yAxis.z = 100.0F;
        yAxis.B = Math.abs(100.0F - yAxis.A);
        yAxis.s = false;

        radarChart.setBackgroundColor(getResources().getColor(R.color.color_practice_exam_split_component_tint));
        radarChart.getDescription().a = false;
        radarChart.getLegend().a = false;
        radarChart.setDrawMarkers(true);
        radarChart.setWebColor(getResources().getColor(R.color.color_detailed_results_tint_3));
        // The web line width set to 10 at the start is replaced here by 1, and the web color set
        // here is replaced by green after setData.
        radarChart.setWebLineWidth(1.0F);

        ChartData data = new RadarData();
        // The data object's fields are seeded with the most negative and most positive float
        // values before the sets are added.
        data.a = -3.4028235E38F;
        data.b = Float.MAX_VALUE;
        data.c = -3.4028235E38F;
        data.d = Float.MAX_VALUE;
        data.e = -3.4028235E38F;
        data.f = Float.MAX_VALUE;
        data.g = -3.4028235E38F;
        data.h = Float.MAX_VALUE;
        data.i = new ArrayList<>();
        // Each set goes through calcMinMax before it joins the list, and then every set runs
        // computeMinMax and then computeAxisRange.
        data.calcMinMax(user1_set);
        data.i.add(user1_set);
        data.calcMinMax(user2_set);
        data.i.add(user2_set);

        for (RadarDataSet set : (ArrayList<RadarDataSet>) data.i) {
            set.computeMinMax();
        }
        for (RadarDataSet set : (ArrayList<RadarDataSet>) data.i) {
            set.computeAxisRange();
        }

        radarChart.setData(data);
        radarChart.setWebColor(Color.GREEN);
        radarChart.invalidate();

        com.github.mikephil.charting.animation.ChartAnimator chartAnimator = radarChart.u;
        com.github.mikephil.charting.animation.Easing.EasingFunction easing = com.github.mikephil.charting.animation.Easing.Linear;
        // ObjectAnimator drives the animator's phaseX and phaseY properties from 0 to 1 over 1400
        // ms with linear easing. Only the Y animator has the update listener taken from the chart
        // animator.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0F, 1.0F});
        animatorX.setInterpolator(easing);
        long duration = 1400;
        animatorX.setDuration(duration);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animatorY.setInterpolator(easing);
        animatorY.setDuration(duration);
        animatorY.addUpdateListener(chartAnimator.a);
        animatorX.start();
        animatorY.start();
    }

    // Rounds half up by the fractional part of the value
    public static int roundToInt(float x_) {
        return (int) (x_ - (int) x_ >= 0.5F ? Math.ceil(x_) : Math.floor(x_));
    }

    /**
     * Builds a dataset that uses the hex color string for several color fields. Color.parseColor
     * throws IllegalArgumentException on a malformed string.
     */
    public static RadarDataSet createDataSet(String color, ArrayList data) {
        RadarDataSet set = new RadarDataSet(data);
        set.C = true;
        set.u = false;
        set.v = false;
        int col = Color.parseColor(color);
        // The list in field a is created if absent and emptied, so it holds only the parsed color.
        if (set.a == null) {
            set.a = new ArrayList<>();
        }
        set.a.clear();
        set.a.add(col);

        set.x = Color.parseColor(color);
        set.y = null;
        set.B = true;
        set.z = 100;
        set.A = com.github.mikephil.charting.utils.Utils.convertDpToPixel(2.0f);
        set.j = false;

        set.C = true;
        set.I = 4.0f;
        set.E = Color.parseColor(color);
        set.D = Color.parseColor(color);

        return set;
    }

    @Override
    public final void setBannerHeight(int height) {
        // The bottom padding is the banner height plus 100 px. For example, 150 gives 250.
        binding.scrollView.setPadding(0, 0, 0, height + 100);
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // When ads are removed the container is hidden, and the padding drops to the fixed 100 px.
        binding.adContainer.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Opens the skill detail dialog with the incorrect-answer counts for the chosen skill and that
     * skill's duration from the view model. skillLevel 1 to 4 selects vocab, grammar, listening or
     * reading.
     */
    public final void showDetailDialog(int skillLevel, String progressScore) {
        int examType = levelExam;

        // The map comes from the view model's LiveData; if it holds no value yet, skillCounts is
        // null.
        HashMap<String, Integer> skillCounts = setupSkillCounts((HashMap<String, Integer>) viewModel.incorrectAnswersLiveData.getValue(), skillLevel);

        long durations = viewModel.getMapValueForType(skillLevel, this);

        ExplainSkillsFragment detailsDialog = new ExplainSkillsFragment();
        detailsDialog.skillLevel = skillLevel;
        detailsDialog.examType = examType;
        detailsDialog.skillCounts = skillCounts;
        detailsDialog.progressScore = progressScore;
        detailsDialog.durationMillis = durations;

        // The fragment was just created, so it is not yet added and show runs.
        if (!detailsDialog.isAdded()) {
            detailsDialog.show(getSupportFragmentManager(), detailsDialog.getTag());
        }
    }

    /**
     * Keeps only the entries whose key maps to the skill chosen by the index. The original keys
     * and counts are kept, and an index outside 1 to 4 gives an empty map.
     */
    private HashMap<String, Integer> setupSkillCounts(HashMap<String, Integer> incorrectAnswers, int skillLevelIndex) {
        if (incorrectAnswers == null) return null;
        HashMap<String, Integer> skillCounts = new HashMap<>();

        for (Map.Entry<String, Integer> entry : incorrectAnswers.entrySet()) {
            String skill = entry.getKey();
            // Each key is turned into a lesson type string, then compared with the localized type
            // for the chosen skill.
            String skillKey = DialogHelper.getLessonType(this, skill);
            switch (skillLevelIndex) {
                case 1:
                    if (skillKey.equals(getString(R.string.type_vocab))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 2:
                    if (skillKey.equals(getString(R.string.type_grammar))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 3:
                    if (skillKey.equals(getString(R.string.type_listen))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 4:
                    if (skillKey.equals(getString(R.string.type_reading))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
            }
        }

        return skillCounts;
    }
}
