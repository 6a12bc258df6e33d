/*
 * Shows the answer breakdown of one saved practice attempt, read from a JSON file named after the
 * history id passed in the intent. onCreate checks that every required view exists and throws
 * otherwise, then starts a banner and parses the file with Gson. It groups each question's answers
 * by skill description into DetailResultObject entries and hands them to a tabbed pager. The
 * banner-height callback and the remove-ads event keep the pager's bottom margin in step with the
 * banner. onDestroy passes the same file path to DialogHelper.deleteFolder whenever historyId is
 * nonzero.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding2.AdContainerBinding;
import app.binding2.OverviewResultBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.exam.DetailResultPagerAdapter;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.storage.CommonUtils;
import views.ViewFinder;

public class OverViewResultTestEvaluateActivity extends BaseActivity implements BannerHeightListener {

    /**
     * Zero serves three purposes here: the "no answer chosen" value of chooseAnswer, the
     * status-bar height threshold and the part position given to every answer.
     */
    public static final int DEFAULT_VALUE = 0;

    public OverviewResultBinding binding;
    /**
     * Stays null when there is no intent, the file text is empty or the JSON fails to parse;
     * onCreate then returns before building the pager.
     */
    public List<PracticeJSONObject.Question> questions = null;
    /**
     * Read from the ID_HISTORY extra with a default of 0, and 0 makes onDestroy skip the file
     * deletion.
     */
    public long historyId;

    /**
     * Created together with the activity and handed to the pager adapter in onCreate.
     */
    public final OverViewResultListener adapterListener = new OverViewResultListener(this);

    /**
     * Acts only when the pager has RelativeLayout params; with any other parent type the call does
     * nothing.
     */
    @Override
    public final void setBannerHeight(int height) {
        // Đặt lề dưới bằng chiều cao banner.
        if (binding.viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Hides the banner and resets the margin to 0 so the pager extends over the space the
        // banner used.
        binding.adBinding.bannerContainer.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_over_view_result_test_evaluate, null, false);
        // Tìm các view bắt buộc; missingId giữ id của view đang tìm để báo lỗi
        int missingId = R.id.btn_back;
        // Each lookup is nested in the previous one, and missingId is set before each lookup, so
        // when one fails missingId holds the first id that was not found. The binding is built
        // only if all lookups succeed.
        ImageView backButton = (ImageView) ViewFinder.find(R.id.btn_back, view);
        if (backButton != null) {
            missingId = R.id.main_screen_binding_view;
            View adView = ViewFinder.find(R.id.main_screen_binding_view, view);
            if (adView != null) {
                AdContainerBinding adBinding = new AdContainerBinding((LinearLayout) adView);
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.progress_bar, view);
                if (progressBar != null) {
                    missingId = R.id.over_view_result_test_evaluate_view;
                    // The root layout and the title are checked for presence but are not kept in
                    // the binding.
                    if ((RelativeLayout) ViewFinder.find(R.id.over_view_result_test_evaluate_view, view) != null) {
                        missingId = R.id.tab_layout_2;
                        TabLayout tabLayout = (TabLayout) ViewFinder.find(R.id.tab_layout_2, view);
                        if (tabLayout != null) {
                            missingId = R.id.tv_title;
                            if ((TextView) ViewFinder.find(R.id.tv_title, view) != null) {
                                missingId = R.id.view_pager_2;
                                CustomViewPager viewPager = (CustomViewPager) ViewFinder.find(R.id.view_pager_2, view);
                                if (viewPager != null) {
                                    binding = new OverviewResultBinding((RelativeLayout) view, backButton, adBinding,
                                            progressBar, tabLayout, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null binding means one of the lookups failed. The message carries that view's resource
        // name, so a missing tab layout yields the name of tab_layout_2.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        BannerAdManager adManager = new BannerAdManager(this);
        {
            binding.adBinding.bannerContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adManager.loadBanner(binding.adBinding.bannerContainer);
        }

        // Đẩy nút quay lại xuống dưới status bar
        if (appHelper.getStatusBarHeight() > DEFAULT_VALUE) {
            ((RelativeLayout.LayoutParams) binding.backButton.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        // Without an intent there is no history id, so the screen keeps an empty pager while the
        // banner still loads.
        if (getIntent() == null) return;
        historyId = getIntent().getLongExtra("ID_HISTORY", 0L);
        // Builds the answer directory, then "/", then the id and ".json", so id 42 gives
        // "<dir>/42.json"; onDestroy rebuilds exactly the same path.
        String path = CommonUtils.newBuilderTwo(appHelper.getAnswerPracticeDir(this), "/").append(historyId).append(".json").toString();
        String str = DialogHelper.readFileText(this, path);
        // Malformed JSON is swallowed silently, which leaves questions null and ends onCreate at
        // the next check.
        if (!str.isEmpty()) {
            try {
                PracticeJSONObject practice = new Gson().fromJson(str, PracticeJSONObject.class);
                questions = practice.getQuestions().getQuestions();
            } catch (JsonSyntaxException e) {
            }
        }

        if (questions == null) return;

        // Groups appear in the order their description first occurs, found by a linear search of
        // the list for each question.
        List<DetailResultObject> detailList = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            PracticeJSONObject.Question item = questions.get(i);
            // The grouping key is the description text, not the raw kind, so two kinds with the
            // same description share one tab.
            String kind = DialogHelper.getSkillDescription(this, item.getKind());
            // Check if detail for this kind exists
            boolean detailExists = false;
            DetailResultObject detail = null;
            for (DetailResultObject d : detailList) {
                if (d.getTypeLesson().equals(kind)) {
                    detailExists = true;
                    detail = d;
                    break;
                }
            }
            // If there's no detail for this kind, create a new one
            if (!detailExists) {
                detail = new DetailResultObject();
                detail.setTypeLesson(kind);
                detailList.add(detail);
            }
            // Add the data to the detail object
            int order = 1;
            // Both branches build the same answers. This branch appends to the group's existing
            // list, and the else branch gives the group a new list when it has none or an empty
            // one.
            if (detail.getAnswerList() != null && !detail.getAnswerList().isEmpty()) {
                List<NumberAnswerObject> answerList = detail.getAnswerList();
                for (PracticeJSONObject.Content c : item.getContent()) {
                    // chooseAnswer is compared against zero and against correctAnswer + 1, so a
                    // choice of 2 with a correctAnswer of 1 counts as answered and correct; a
                    // choice of 0 counts as unanswered.
                    NumberAnswerObject answer = new NumberAnswerObject((i + 1) + "." + (order++), c.getChooseAnswer() != DEFAULT_VALUE, c.getChooseAnswer(), c.getChooseAnswer() == c.getCorrectAnswer() + 1, c.getCorrectAnswer() + 1);
                    answer.setPosPart(DEFAULT_VALUE);
                    answer.setKind(item.getKind());
                    answerList.add(answer);
                }
            } else {
                List<NumberAnswerObject> listN = new ArrayList<>();
                for (PracticeJSONObject.Content c : item.getContent()) {
                    NumberAnswerObject answer = new NumberAnswerObject((i + 1) + "." + (order++), c.getChooseAnswer() != DEFAULT_VALUE, c.getChooseAnswer(), c.getChooseAnswer() == c.getCorrectAnswer() + 1, c.getCorrectAnswer() + 1);
                    answer.setPosPart(DEFAULT_VALUE);
                    answer.setKind(item.getKind());
                    listN.add(answer);
                }
                detail.setAnswerList(listN);
            }
        }

        // The spinner stays visible and the pager stays hidden until the delayed post below swaps
        // them.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        // The tab strip appears only when the answers span two or more skill groups.
        binding.tabLayout.setVisibility(detailList.size() > 1 ? View.VISIBLE : View.GONE);

        binding.viewPager.setAdapter(new DetailResultPagerAdapter(this, getSupportFragmentManager(), new ArrayList<>(detailList), adapterListener));
        // Setting the limit to the group count keeps every page alive once it has been created,
        // instead of only the neighbours of the current page.
        binding.viewPager.setOffscreenPageLimit(detailList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This runs after the adapter is set, so the tabs are built from that adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);

        // After 400 ms on the main thread, the spinner is swapped for the filled pager.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
        }, 400L);

        binding.backButton.setOnClickListener(v -> { finish(); });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same path as onCreate, so the loaded result file is handed to deleteFolder when
        // the screen is destroyed.
        if (historyId != 0L) {
            String path = CommonUtils.newBuilderTwo(appHelper.getAnswerPracticeDir(this), "/").append(historyId).append(".json").toString();
            DialogHelper.deleteFolder(this, path);
        }
    }
}
