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

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class DetailedResultsActivity extends ResultsActivityBase implements BannerHeightListener {
    /**
     * Pick of one entry is by a random index from 0 to 3, so this array must keep at least four
     * entries.
     */
    public static final String[] sampleNames = new String[]{
            "Kenta Mori - N1",
            "Lan Pham - N1",
            "Quoc Bao Tran - N1",
            "Emily Clark - N1"
    };
    public int levelExam;
    public int examId;
    public int typeExam;
    public boolean isPassExam;
    public String testDate;
    public ScoreDetails scoreDetails;
    public String nameFileJlpt;
    public ActivityDetailedResultsBinding binding;
    public DetailResultsViewModel viewModel;
    public RadarChart radarChart;
    public List<AnalysisResultObject> analysisResultList;
    public boolean isHistory;
    public int totalScore;

    /**
     * The context listener is registered in the constructor so it is in place before onCreate
     * runs.
     */
    public DetailedResultsActivity() {
        injected = false;
        addOnContextAvailableListener(new ResultsBackCallback(this));
        isHistory = false;
        new HashMap<>();
        totalScore = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching to a parent; setContentView below is what attaches the root.
        View view = getLayoutInflater().inflate(2131558440, null, false);
        CustomBarChart barChart = (CustomBarChart) requireChildView(view, 2131361970);
        LinearLayout levelLayout = (LinearLayout) requireChildView(view, 2131362093);
        TextView courseButton = (TextView) requireChildView(view, 2131362146);
        LinearLayout rateLayout = (LinearLayout) requireChildView(view, 2131362185);
        TextView examTypeButton = (TextView) requireChildView(view, 2131362195);
        // The result is unused, but the call still throws if the layout lacks this view, so these
        // ids are required.
        requireChildView(view, 2131362292);
        requireChildView(view, 2131362536);
        requireChildView(view, 2131362539);
        requireChildView(view, 2131362540);
        requireChildView(view, 2131362541);
        requireChildView(view, 2131362542);
        requireChildView(view, 2131362555);
        requireChildView(view, 2131362746);
        View adView = requireChildView(view, 2131362937);
        AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
        requireChildView(view, 2131362945);
        requireChildView(view, 2131362949);
        requireChildView(view, 2131362961);
        requireChildView(view, 2131362970);
        FrameLayout frameLayout1 = (FrameLayout) requireChildView(view, 2131362998);
        FrameLayout frameLayout2 = (FrameLayout) requireChildView(view, 2131363000);
        RelativeLayout passBackground = (RelativeLayout) requireChildView(view, 2131363019);
        requireChildView(view, 2131363021);
        requireChildView(view, 2131363033);
        requireChildView(view, 2131363039);
        // The layout root must be a RelativeLayout or this cast fails.
        RelativeLayout rootLayout = (RelativeLayout) view;
        NestedScrollView scrollView = (NestedScrollView) requireChildView(view, 2131363451);
        ProgressBar progressBar1 = (ProgressBar) requireChildView(view, 2131363515);
        ProgressBar progressBar2 = (ProgressBar) requireChildView(view, 2131363527);
        RadarChart radarChartView = (RadarChart) requireChildView(view, 2131363567);
        RelativeTripleTextBinding grammarItem = RelativeTripleTextBinding.bind(requireChildView(view, 2131363822));
        RelativeTripleTextBinding readingItem = RelativeTripleTextBinding.bind(requireChildView(view, 2131363823));
        RelativeTripleTextBinding listeningItem = RelativeTripleTextBinding.bind(requireChildView(view, 2131363824));
        RelativeTripleTextBinding vocabItem = RelativeTripleTextBinding.bind(requireChildView(view, 2131363825));
        TabLayout tabLayout = (TabLayout) requireChildView(view, 2131363885);
        ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) requireChildView(view, 2131363949);
        TextView levelDescriptionText = (TextView) requireChildView(view, 2131364165);
        TextView percentText = (TextView) requireChildView(view, 2131364191);
        requireChildView(view, 2131364300);
        TextView textView1 = (TextView) requireChildView(view, 2131364343);
        AppCompatTextView appCompatTextView = (AppCompatTextView) requireChildView(view, 2131364353);
        TextView passStatusText = (TextView) requireChildView(view, 2131364442);
        TextView scoreText = (TextView) requireChildView(view, 2131364452);
        TextView commentText = (TextView) requireChildView(view, 2131364502);
        TextView textView2 = (TextView) requireChildView(view, 2131364504);
        TextView textView3 = (TextView) requireChildView(view, 2131364510);
        TextView textView4 = (TextView) requireChildView(view, 2131364518);
        requireChildView(view, 2131364525);
        requireChildView(view, 2131364530);
        requireChildView(view, 2131364535);
        requireChildView(view, 2131364538);
        requireChildView(view, 2131364544);
        requireChildView(view, 2131364548);
        requireChildView(view, 2131364549);
        requireChildView(view, 2131364550);
        requireChildView(view, 2131364557);
        requireChildView(view, 2131364558);
        requireChildView(view, 2131364559);
        TextView textView5 = (TextView) requireChildView(view, 2131364595);
        TextView textView6 = (TextView) requireChildView(view, 2131364600);
        View divider1 = requireChildView(view, 2131364704);
        View divider2 = requireChildView(view, 2131364705);
        View divider3 = requireChildView(view, 2131364706);
        binding = new ActivityDetailedResultsBinding(rootLayout, barChart, levelLayout, courseButton,
                rateLayout, examTypeButton, adContainer, frameLayout1, frameLayout2,
                passBackground, scrollView, progressBar1, progressBar2, radarChartView, grammarItem,
                readingItem, listeningItem, vocabItem, tabLayout, toolbar,
                levelDescriptionText, percentText, textView1, appCompatTextView, passStatusText,
                scoreText, commentText, textView2, textView3, textView4,
                textView5, textView6, divider1, divider2, divider3);
        setContentView(rootLayout);
        Window window = getWindow();
        // The status bar colour only takes effect with translucent status cleared and system bar
        // backgrounds drawn by the window, so both flags come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, 2131100642));

        viewModel = new ViewModelProvider(this).get(DetailResultsViewModel.class);

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        binding.adContainer.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.rootView);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must be present and parse to a list: the scoring loop below iterates it
            // with no null check.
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

        // Math.random() is in [0, 1), so the index is 0, 1, 2 or 3; 0.99 * 4 truncates to 3.
        int index = (int) (Math.random() * 4);
        String comment = sampleNames[index];
        binding.commentText.setText(comment);

        binding.toolbar.setupToolbar();
        binding.toolbar.setTitleToolbar(getString(2131952150));

        String type_vocab = getString(2131954102);
        String type_grammar = getString(2131952384);
        String type_listen = getString(2131953417);
        String type_reading = getString(2131952648);

        int score_vocab = 0, score_vocab_total = 0;
        int score_grammar = 0, score_grammar_total = 0;
        int score_listen = 0, score_listen_total = 0;
        int score_reading = 0, score_reading_total = 0;

        int total_score_total = 0;

        // Rows are matched against the four localized lesson names from the lines above, so lesson
        // types must be stored in the same language as the current resources. A row matching none
        // of them still counts toward the overall total.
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

        binding.vocabItem.descriptionText.setText(getString(2131954103));
        binding.readingItem.descriptionText.setText(getString(2131952679));
        binding.grammarItem.descriptionText.setText(getString(2131952385));
        binding.listeningItem.descriptionText.setText(getString(2131953445));

        AppHelpers.setJoinedText(totalScore, "/", total_score_total, binding.scoreText);
        // The English locale keeps the digits ASCII whatever the device locale. %.0f rounds half
        // up: 95 of 180 is 52.78, shown as "53 %".
        binding.percentText.setText(String.format(locale, "%.0f %s", (float) totalScore / total_score_total * 100.0F, "%"));

        String level_index_exam_str = StringHelper.withPrefix(levelExam, "N");
        String result_level = "";

        // A level string matching none of the cases leaves result_level empty, and the description
        // text is then cleared.
        switch (level_index_exam_str) {
            case "N1":
                // Each band includes its upper bound and the bands must stay in ascending order:
                // with N1, 100 falls in the second band and 101 in the third, and anything above
                // 160 takes the last.
                if (totalScore <= 70) {
                    result_level = getString(2131951642);
                } else if (totalScore > 70 && totalScore <= 100) {
                    result_level = getString(2131951643);
                } else if (totalScore > 100 && totalScore <= 115) {
                    result_level = getString(2131951644);
                } else if (totalScore > 115 && totalScore <= 130) {
                    result_level = getString(2131951645);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(2131951646);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(2131951647);
                } else {
                    result_level = getString(2131951648);
                }
                break;
            case "N2":
                if (totalScore <= 60) {
                    result_level = getString(2131951649);
                } else if (totalScore > 60 && totalScore <= 90) {
                    result_level = getString(2131951650);
                } else if (totalScore > 90 && totalScore <= 110) {
                    result_level = getString(2131951651);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(2131951652);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(2131951653);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(2131951654);
                } else {
                    result_level = getString(2131951655);
                }
                break;
            case "N3":
                if (totalScore <= 60) {
                    result_level = getString(2131951656);
                } else if (totalScore > 60 && totalScore <= 95) {
                    result_level = getString(2131951657);
                } else if (totalScore > 95 && totalScore <= 110) {
                    result_level = getString(2131951658);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(2131951659);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(2131951660);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(2131951661);
                } else {
                    result_level = getString(2131951662);
                }
                break;
            case "N4":
                if (totalScore <= 60) {
                    result_level = getString(2131951663);
                } else if (totalScore > 60 && totalScore <= 90) {
                    result_level = getString(2131951664);
                } else if (totalScore > 90 && totalScore <= 110) {
                    result_level = getString(2131951665);
                } else if (totalScore > 110 && totalScore <= 130) {
                    result_level = getString(2131951666);
                } else if (totalScore > 130 && totalScore <= 145) {
                    result_level = getString(2131951667);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(2131951668);
                } else {
                    result_level = getString(2131951669);
                }
                break;
            case "N5":
                if (totalScore <= 50) {
                    result_level = getString(2131951670);
                } else if (totalScore > 50 && totalScore <= 80) {
                    result_level = getString(2131951671);
                } else if (totalScore > 80 && totalScore <= 100) {
                    result_level = getString(2131951672);
                } else if (totalScore > 100 && totalScore <= 120) {
                    result_level = getString(2131951673);
                } else if (totalScore > 120 && totalScore <= 145) {
                    result_level = getString(2131951674);
                } else if (totalScore > 145 && totalScore <= 160) {
                    result_level = getString(2131951675);
                } else {
                    result_level = getString(2131951676);
                }
                break;
        }

        binding.levelDescriptionText.setText(result_level);

        // Pass or fail comes from the intent extra, not from the score computed above.
        if (isPassExam) { //pass
            binding.passStatusText.setText(getString(2131953042));
            binding.passStatusText.setTextColor(getResources().getColor(2131100695));
            binding.passStatusText.setBackgroundResource(2131231429);
            binding.scoreText.setTextColor(getResources().getColor(2131100695));
            binding.percentText.setTextColor(getResources().getColor(2131100695));
            binding.percentText.setBackgroundResource(2131231429);
            binding.passBackground.setBackgroundResource(2131231318);
        } else {
            binding.passStatusText.setText(getString(2131952301));
            binding.passStatusText.setTextColor(getResources().getColor(2131100702));
            binding.passStatusText.setBackgroundResource(2131231430);
            binding.scoreText.setTextColor(getResources().getColor(2131100702));
            binding.percentText.setTextColor(getResources().getColor(2131100702));
            binding.percentText.setBackgroundResource(2131231430);
            binding.passBackground.setBackgroundResource(2131231336);
        }

        int total = totalScore;
        scoreDetails = new ScoreDetails();
        scoreDetails.setLevel(levelExam);
        scoreDetails.setExamId(examId);
        scoreDetails.setTotalScore(total);
        // The Skills constructor takes listening, vocabulary, reading, grammar in that order,
        // which differs from the summing order above; keep each score in its slot.
        scoreDetails.setSkills(new ScoreDetails.Skills(score_listen, score_vocab, score_reading, score_grammar));

        viewModel.durationsLiveData.observe(this, new DetailedResultsObserver(this, 1));
        viewModel.repository.getResultAnalyzer(scoreDetails, null, new DetailResultsCallback(viewModel, 0));
        String[] types = {getString(2131953835), getString(2131953442), getString(2131952648), getString(2131954104)};

        // The bound must match the length of types; one tab is added per label.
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
        // A signed-in user (id above 0) is looked up by token, anyone else by device id.
        ArrayList<JsonResultPostSyncTest.User> users = appHelper.getHistoryExamV2(
                appHelper.getUserIdNumber() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId(),
                String.valueOf(appHelper.getLevel()));
        Collections.sort(users, new q0_2(8));
        ArrayList<JsonResultPostSyncTest.User> recentUsers = new ArrayList<>();
        int count = 0;
        float sumCorrect = 0.0F;
        // The average covers every entry of this exam type, while the bar chart below uses only
        // the first seven of them in sorted order.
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
        // With no matching entries the average is 0, which avoids dividing by zero. Correct counts
        // of 30, 40 and 51 give 40.33.
        float average = count > 0 ? sumCorrect / count : 0.0F;
        // The cast truncates, so 40.33 posts as 40. The observer is attached further down, and the
        // live data keeps this value for it until then.
        viewModel.averageScoreLiveData.postValue((int) average);
        // After reversing, the bars run in the opposite order to the sorted list, and labels are
        // numbered in the new order.
        Collections.reverse(recentUsers);
        ArrayList<CustomBarChart.Bar> barItems = new ArrayList<>();
        int position = 0;
        while (position < recentUsers.size()) {
            JsonResultPostSyncTest.User user = recentUsers.get(position);
            String labelPrefix = getString(2131952468);
            // Incremented before building the label, so bar labels count from 1.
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
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", appHelper.getAndroidId());
        params.put("platforms", "android");
        params.put("id", examId);
        params.put("lang", language);
        // The exam request is keyed by device, platform, exam id and app language; the callback
        // posts into the view model that the map observer below reads.
        String examToken = appHelper.getUserField(0);
        viewModel.repository.getObjectExam(params, examToken, null, new DetailResultsCallback(viewModel, 1));
        viewModel.mapLiveData.observe(this, new DetailedResultsObserver(this, 2));

        viewModel.resultLiveData.observe(this, new DetailedResultsObserver(this, 3));
        String historyToken = appHelper.getUserField(0);
        RouteResultCallback routeResultCallback = new RouteResultCallback(viewModel, examId, totalScore, this);
        // Requests the first 50 history entries, from offset 0; the callback receives this exam's
        // id and total score.
        viewModel.repository.getHistoryTestListV2(levelExam, "test", 50, 0, historyToken, null, routeResultCallback);
        viewModel.averageScoreLiveData.observe(this, new DetailedResultsObserver(this, 4));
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
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return found;
    }

    public final void setupRadarChart(ArrayList user, ArrayList average) {
        // The later call to setWebLineWidth below replaces this width, so 1 is the width drawn.
        radarChart.setWebLineWidth(10.0F);
        radarChart.setRotationEnabled(false);
        CustomRadarChartRenderer renderer = new CustomRadarChartRenderer(radarChart, radarChart.getAnimator(), radarChart.getViewPortHandler());
        renderer.activity = this;
        radarChart.setRenderer(renderer);
        // The first series holds the user's values and the second the average.
        RadarDataSet user1_set = createDataSet("#FF9900", user);
        RadarDataSet user2_set = createDataSet("#167EDF", average);

        // Four blank labels: the radar has four axes with no text, so both lists passed in should
        // hold one entry per axis.
        String[] mParties = new String[]{"", "", "", ""};

        XAxis xAxis = radarChart.getXAxis();
        xAxis.g = new AxisLabelFormatter(mParties);
        xAxis.setTextSize(12.0F);
        xAxis.b = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);
        xAxis.c = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);

        YAxis yAxis = radarChart.getYAxis();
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

        radarChart.setBackgroundColor(getResources().getColor(2131100659));
        radarChart.getDescription().a = false;
        radarChart.getLegend().a = false;
        radarChart.setDrawMarkers(true);
        radarChart.setWebColor(getResources().getColor(2131099737));
        radarChart.setWebLineWidth(1.0F);

        ChartData data = new RadarData();
        data.a = -3.4028235E38F;
        data.b = Float.MAX_VALUE;
        data.c = -3.4028235E38F;
        data.d = Float.MAX_VALUE;
        data.e = -3.4028235E38F;
        data.f = Float.MAX_VALUE;
        data.g = -3.4028235E38F;
        data.h = Float.MAX_VALUE;
        data.i = new ArrayList<>();
        data.calcMinMax(user1_set);
        data.i.add(user1_set);
        data.calcMinMax(user2_set);
        data.i.add(user2_set);

        // Every set's min and max are computed before any set's axis range, in two passes over all
        // sets.
        for (RadarDataSet set : (ArrayList<RadarDataSet>) data.i) {
            set.computeMinMax();
        }
        for (RadarDataSet set : (ArrayList<RadarDataSet>) data.i) {
            set.computeAxisRange();
        }

        radarChart.setData(data);
        // Set after setData, so this colour replaces the web colour set earlier and is the one
        // drawn.
        radarChart.setWebColor(Color.GREEN);
        radarChart.invalidate();

        com.github.mikephil.charting.animation.ChartAnimator chartAnimator = radarChart.u;
        com.github.mikephil.charting.animation.Easing.EasingFunction easing = com.github.mikephil.charting.animation.Easing.Linear;
        // Both phases go from 0 to 1 over the same 1400 ms, so they finish together. Only the Y
        // animator has the update listener, so its ticks drive the redraws.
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
        // The fractional part decides: 2.5 gives 3 and 2.4 gives 2. For a negative value the
        // fraction is negative, so floor is taken: -2.4 gives -3.
        return (int) (x_ - (int) x_ >= 0.5F ? Math.ceil(x_) : Math.floor(x_));
    }

    public static RadarDataSet createDataSet(String color, ArrayList data) {
        RadarDataSet set = new RadarDataSet(data);
        set.C = true;
        set.u = false;
        set.v = false;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // callers pass "#RRGGBB" strings.
        int col = Color.parseColor(color);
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
        // Padding is in pixels and keeps 100 past the banner: a 150 px banner gives 250 px of
        // bottom padding.
        binding.scrollView.setPadding(0, 0, 0, height + 100);
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // With ads removed the container is hidden and the padding drops back to the bare 100 px.
        binding.adContainer.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Skill levels 1 to 4 select vocabulary, grammar, listening and reading, as set up in
     * setupSkillCounts. With no incorrect answers loaded yet, the dialog receives null counts.
     */
    public final void showDetailDialog(int skillLevel, String progressScore) {
        int examType = levelExam;

        HashMap<String, Integer> skillCounts = setupSkillCounts((HashMap<String, Integer>) viewModel.incorrectAnswersLiveData.getValue(), skillLevel);

        long durations = viewModel.getMapValueForType(skillLevel, this);

        ExplainSkillsFragment detailsDialog = new ExplainSkillsFragment();
        detailsDialog.skillLevel = skillLevel;
        detailsDialog.examType = examType;
        detailsDialog.skillCounts = skillCounts;
        detailsDialog.progressScore = progressScore;
        detailsDialog.durationMillis = durations;

        if (!detailsDialog.isAdded()) {
            detailsDialog.show(getSupportFragmentManager(), detailsDialog.getTag());
        }
    }

    /**
     * Keeps only the incorrect answers whose lesson type matches the selected skill. The resource
     * ids compared here are the same four used for the score totals in onCreate. Null input gives
     * null, and an index outside 1 to 4 gives an empty map.
     */
    private HashMap<String, Integer> setupSkillCounts(HashMap<String, Integer> incorrectAnswers, int skillLevelIndex) {
        if (incorrectAnswers == null) return null;
        HashMap<String, Integer> skillCounts = new HashMap<>();

        for (Map.Entry<String, Integer> entry : incorrectAnswers.entrySet()) {
            String skill = entry.getKey();
            // Each key is mapped to its lesson type, but the original key is what is stored.
            String skillKey = DialogHelper.getLessonType(this, skill);
            switch (skillLevelIndex) {
                case 1:
                    if (skillKey.equals(getString(2131954102))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 2:
                    if (skillKey.equals(getString(2131952384))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 3:
                    if (skillKey.equals(getString(2131953417))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
                case 4:
                    if (skillKey.equals(getString(2131952648))) {
                        skillCounts.put(entry.getKey(), entry.getValue());
                    }
                    break;
            }
        }

        return skillCounts;
    }
}
