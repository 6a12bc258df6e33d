/*
 * Runs the screen shown before a practice session. onCreate binds the views, styles them and calls
 * loadPracticeFromIntent, which reads the intent extras and asks either the wrong-question API or
 * the exam API for questions through callback objects. applyPracticeData and parsePracticeJson
 * take a loaded question set, fill the question-count spinner, save the set to DataStore under
 * "practice" and start the first-run guide. practiceCount is the shared state that tells a first
 * load (0) from a later reload, and it changes how setLayoutVisibility and showLoadingError react.
 * binding must be assigned before loadPracticeFromIntent runs, because every loading path writes
 * to it.
 */
package com.belmevex.mytest.activity.practice.prepare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.model.tip.TipsKindObject;
import com.belmevex.mytest.utils.rest_api.migii.WrongQuestionApi;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import jc.DimenUtils;

import com.belmevex.mytest.activity.BaseActivity;

import p9.ReloadClickListener;
import p9.WrongNumberSelectedListener;

import s2.NumberSelectedListener;
import s2.WordListener;

import u.LimitLoadedCallback;
import u.PracticeLoadedCallback;

import x2.KanjiCallback;

import x9.AutoNextChangeListener;
import x9.BackClickListener;
import x9.CacheHolder;
import x9.CountTimeChangeListener;
import x9.NestedGuideListener;
import x9.SettingClickListener;
import x9.StartClickListener;
import x9.StartGuideListener;
import x9.UpgradeClickListener;

import za.SearchCallback;
import za.SearchQuery;

import av.DrawableUtils;
import androidx.core.content.ContextCompat;
import c3.LoadingCallback;
import androidx.viewbinding.ViewBindings;
import ic.SigninEvent;
import j9.WrongQuestionCallback;
import m9.TipClickListener;
import md.GuideCallback;
import md.GuideView;
import sb.AdsmobEvent;
import sb.BannerListener;
import sb.BannerLoader;
import ya.DataStore;

@SuppressLint("NonConstantResourceId")
public class PrepareActivity extends BaseActivity implements BannerListener {
    public static final int START_STEP = 0;
    public SearchCallback binding;
    public boolean isPendingResume = false;
    public DataJSONObject.Item item;
    public int practiceType;
    /**
     * Size of the question set now on show. The spinner selects index questionCount - 1, which is
     * the option whose value equals this count.
     */
    public int questionCount = 0;
    /**
     * When nonzero, parsePracticeJson uses this value instead of the item's own question number as
     * the trim limit and the time-scaling factor. A loaded set smaller than it counts as a
     * shortage.
     */
    public int requestLimit = 0;
    public boolean isPracticeFromRoute;
    /**
     * Number of options in the count spinner, from 1 to this value. 0 means no question set has
     * been displayed yet, so loading errors and visibility changes affect the whole layout and not
     * just the start button.
     */
    public int practiceCount = 0;
    /**
     * Set when the server returned fewer questions than requestLimit. parsePracticeJson uses it to
     * rebuild the spinner and then clears it in the same call.
     */
    public boolean isQuestionShortage = false;
    /**
     * Key for the stored per-item practice limit. It is -1 when the item has no id.
     */
    public int itemId = -1;
    public boolean isFromTest;
    /**
     * Loading callback that the shown code passes to each question request.
     */
    public final LoadingCallback loadCallback = new LoadingCallback(this, 6);
    public final KanjiCallback successCallback = new KanjiCallback(this, 8);
    /**
     * When true, parsePracticeJson does not issue another request to match the stored limit. This
     * stops a reload from triggering a further reload.
     */
    public boolean isLimitRequested = false;
    /**
     * Last margin applied by setBottomMargin.
     */
    public int bottomMargin = 0;

    /**
     * Fills the screen from a wrong-question result. Unlike parsePracticeJson, it keeps every
     * received question unchanged and in order, and it saves the whole response.
     */
    public static void applyPracticeData(PrepareActivity activity, PracticeJSONObject runJSONObject) {
        if (runJSONObject == null || runJSONObject.getQuestions() == null ||
                runJSONObject.getQuestions().getQuestions() == null ||
                runJSONObject.getQuestions().getQuestions().isEmpty()) {
            // With practiceCount still 0 this shows the full error panel with the reload button.
            activity.showLoadingError();
            return;
        }

        activity.setLayoutVisibility(true, false, false);
        activity.binding.tvContentTrans.setText(activity.getString(R.string.practice_wrong_sentence_des));
        activity.questionCount = runJSONObject.getQuestions().getQuestions().size();
        // Key that makes the stored count setting separate for each practice type.
        String type = DimenUtils.getWrongTypeKey(activity.practiceType);
        SharedPreferences preferences = activity.appHelper.sharedPreferences;
        // The option count is the stored wrong-question setting capped at three times the
        // questions received, e.g. stored 50 with 12 questions gives 36. It is never below the
        // number of questions received.
        activity.practiceCount = Math.max(activity.questionCount, Math.min(preferences == null ? 0 : preferences.getInt("numberQuesPracticeWrong" + type, 0),
                activity.questionCount * 3));

        ArrayList<String> results = new ArrayList<>();

        // Options run from 1 to practiceCount, so with 12 questions and a cap of 36 the list is
        // "1" through "36".
        for (int i = 1; i <= activity.practiceCount; i++) {
            results.add(String.valueOf(i));
        }

        activity.binding.spNumber.setItems(results);
        // Index questionCount - 1 is the option equal to the number received, so the full set is
        // selected by default.
        activity.binding.spNumber.setSelectedIndex(activity.questionCount - 1);

        activity.binding.spNumber.setOnSpinnerItemSelectedListener(new WrongNumberSelectedListener(1, activity, results));

        // The saved JSON is what the session reads later, so this must happen before the guide or
        // the start button can be used.
        DataStore.save(new QuestionItem("practice", new Gson().toJson(runJSONObject)));

        // The guide is marked as shown before it is displayed, so it runs only once, even if the
        // user leaves the screen during the guide.
        if (!activity.appHelper.isGuideShown("prepare")) {
            activity.appHelper.setGuideShown(true, "prepare");
            activity.showGuide(0);
        }
    }

    public final void loadPracticeFromIntent() {
        Intent intent = getIntent();

        // A null intent leaves the layout unchanged and sends no request.
        if (intent != null) {
            isFromTest = intent.getBooleanExtra("IS_FROM_TEST", false);
            isPracticeFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
            practiceType = intent.getIntExtra("TYPE", 0);
            String data = intent.getStringExtra("DATA");

            try {
                // A malformed DATA extra is treated like a missing one and leads to the error
                // panel.
                item = (DataJSONObject.Item) new Gson().fromJson(data, DataJSONObject.Item.class);
            } catch (JsonSyntaxException e) {
                item = null;
            }

            if (item != null) {
                itemId = item.getId() != null ? item.getId() : -1;
                // A typeItem of 1 loads wrong questions and a typeItem of 0 loads a practice set.
                // Any other value sends no request and shows no error.
                if (item.getTypeItem() == 1) {
                    binding.tvTopic.setText(getString(R.string.practice_wrong));
                    final String type = DimenUtils.getWrongTypeKey(practiceType);
                    final String code = appHelper.getAccessToken(0);
                    WrongQuestionApi wrongQuestionApi = new WrongQuestionApi();

                    wrongQuestionApi.getWrongQuestions(appHelper.getLevel(), 10,
                            new WrongQuestionCallback(1, this, wrongQuestionApi), loadCallback, type, code);
                } else if (item.getTypeItem() == 0) {
                    binding.tvTopic.setText(item.getName());
                    HashMap<String, Object> request = new HashMap<>();
                    request.put("device_id", appHelper.getDeviceId());
                    request.put("platforms", "android");
                    request.put("kind", item.getKey() != null ? item.getKey() : "");
                    request.put("lang", appHelper.getLanguage());
                    request.put("level", appHelper.getLevel());
                    // Asks for the stored per-item limit if one is set, and otherwise for 10
                    // questions.
                    request.put("limit", appHelper.getPracticeLimit(itemId) > 0 ? appHelper.getPracticeLimit(itemId) : 10);

                    // The first argument is false here, while loadPracticeWithLimit passes the
                    // state of the timer switch.
                    new ExamApiClient().getPracticeQuestions(false, request, appHelper.getAccessToken(0), loadCallback,
                            new PracticeLoadedCallback(this, 9));
                }
            } else {
                showLoadingError();
            }
        }
    }


    /**
     * Requests the practice set again with an explicit limit, and its result goes to a
     * LimitLoadedCallback. item must not be null because its key is read here.
     */
    public final void loadPracticeWithLimit(int limit) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("device_id", appHelper.getDeviceId());
        request.put("platforms", "android");
        request.put("kind", item.getKey() != null ? item.getKey() : "");
        request.put("lang", appHelper.getLanguage());
        request.put("level", appHelper.getLevel());
        request.put("limit", limit);

        new ExamApiClient().getPracticeQuestions(binding.scCountTime.isChecked(), request, appHelper.getAccessToken(0),
                loadCallback, new LimitLoadedCallback(this, 13));
    }

    @SuppressLint("SetTextI18n")
    public final void parsePracticeJson(String json, boolean isSaved) {
        PracticeJSONObject runJSONObject = null;
        try {
            runJSONObject = (PracticeJSONObject) new Gson().fromJson(json, PracticeJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        // A parse failure leaves runJSONObject null, so it is handled the same way as an empty
        // question list.
        if (runJSONObject == null || runJSONObject.getQuestions() == null ||
                runJSONObject.getQuestions().getQuestions() == null || runJSONObject.getQuestions().getQuestions().isEmpty()) {
            showLoadingError();
            return;
        }
        setLayoutVisibility(true, false, false);
        List<PracticeJSONObject.Question> allQuestions = runJSONObject.getQuestions().getQuestions();
        // The description is set only on the first load. Later reloads change only the count.
        if (practiceCount == 0) {
            binding.tvContent.setText(DimenUtils.getPracticeDescription(getApplicationContext(), item.getId(), ""));
            binding.tvContentTrans.setText(DimenUtils.getPracticeDescription(getApplicationContext(), item.getId(),
                    getString(R.string.language)));
        }
        int totalQuestions = allQuestions.size();
        int requestedQuestions = item.getNumberQues();
        if (!isSaved) {
            int limit = requestLimit != 0 ? requestLimit : requestedQuestions;
            int originalTotal = allQuestions.size();
            ArrayList<PracticeJSONObject.Question> selectedQuestions = new ArrayList<>();

            if (originalTotal > limit) {
                // Try to collect questions that are not done yet first
                StringBuilder selectedIds = new StringBuilder();
                int count = 0;
                for (PracticeJSONObject.Question q : allQuestions) {
                    // Done ids are stored as one string of "(id)" pieces, so membership is a
                    // substring test on the bracketed id. The brackets stop id 1 from matching
                    // inside (12).
                    String key = appHelper.getDoneQuestionIds(item.getId(), appHelper.getLevel());
                    String questionId = "(" + q.getId() + ")";
                    if (!key.contains(questionId)) {
                        selectedQuestions.add(q);
                        selectedIds.append("(").append(q.getId()).append(")");
                        count++;
                        // Stops as soon as limit new questions are collected. For example, with 20
                        // received, a limit of 10 and 4 not done yet, the loop takes those 4 and
                        // the random fill below adds 6 more.
                        if (count == limit) break;
                    }
                }

                // If still fewer than limit, fill up with random questions not selected yet
                while (selectedQuestions.size() < limit) {
                    // Random picks repeat until an id not yet taken is drawn. Because
                    // originalTotal is greater than limit, enough unpicked questions remain.
                    int rand = new Random().nextInt(originalTotal);
                    PracticeJSONObject.Question q = allQuestions.get(rand);
                    String randomQuestionId = "(" + q.getId() + ")";
                    if (!selectedIds.toString().contains(randomQuestionId)) {
                        selectedQuestions.add(q);
                        selectedIds.append("(").append(q.getId()).append(")");
                    }
                }

                // Shuffle final result
                Collections.shuffle(selectedQuestions);

            } else {
                // No more questions than the limit, use all and shuffle
                selectedQuestions.addAll(allQuestions);
                Collections.shuffle(selectedQuestions);
            }

            // The trimmed list replaces the received one, so the count, the spinner and the saved
            // JSON below all reflect the selection.
            runJSONObject.getQuestions().setQuestions(selectedQuestions);
        }
        int timeToDisplay = runJSONObject.getQuestions().getTime();
        // The time line stays hidden only when the server gave no time and the timer switch is
        // off.
        if (timeToDisplay == 0 && !binding.scCountTime.isChecked()) {
            binding.tvTime.setVisibility(View.GONE);
        } else {

            if (!isSaved) {
                // Scales the server's total time to the selected question count. totalQuestions is
                // the count before trimming and is above zero after the emptiness check. Integer
                // division happens first: 600 s over 20 questions for 10 gives 30 * 10 = 300; 100
                // s over 30 for 10 gives 3 * 10 = 30.
                timeToDisplay = (timeToDisplay / totalQuestions) * (requestLimit != 0 ? requestLimit : requestedQuestions);
            }

            // Shown as minutes and seconds, so 300 becomes "5m 0s" and 95 becomes "1m 35s".
            binding.tvTime.setText(getString(R.string.time_2) + " " + timeToDisplay / 60 + "m " + timeToDisplay % 60 + "s");
            // The text is kept up to date even with the switch off, so turning the switch on later
            // only needs to change visibility.
            binding.tvTime.setVisibility(binding.scCountTime.isChecked() ? View.VISIBLE : View.GONE);
        }


        questionCount = runJSONObject.getQuestions().getQuestions().size();
        // A set smaller than the requested limit stores the real count as this item's limit. For
        // example, asking for 30 and receiving 18 stores 18.
        if (questionCount < requestLimit) {
            isQuestionShortage = true;
            appHelper.setPracticeLimit(questionCount, itemId);
        }

        if (practiceCount == 0) {
            binding.scCountTime.setVisibility(View.VISIBLE);
        }
        // The first load offers three times the received count. A shortage rebuilds the options to
        // exactly the received count. For example, 10 questions on the first load give 30 options,
        // while a shortage of 18 gives 18.
        if (practiceCount == 0 || isQuestionShortage) {
            practiceCount = !isQuestionShortage ? questionCount * 3 : questionCount;
            if (isQuestionShortage) {
                isQuestionShortage = false;
            }

            ArrayList<String> results = new ArrayList<>();
            for (int i = 1; i <= practiceCount; i++) {
                results.add(String.valueOf(i));
            }
            binding.spNumber.setItems(results);

            // Keeps the stored limit within the option range so the index selected below exists.
            if (appHelper.getPracticeLimit(itemId) > practiceCount) {
                appHelper.setPracticeLimit(practiceCount, itemId);
            }

            // The local variable shadows the field. It is the stored limit if there is one, and
            // otherwise the loaded count.
            int questionCount = appHelper.getPracticeLimit(itemId) > 0 ? appHelper.getPracticeLimit(itemId) : this.questionCount;
            binding.spNumber.setSelectedIndex(questionCount - 1);

            if (!isLimitRequested) {
                if (appHelper.getPracticeLimit(itemId) > 0) {
                    // If the user's saved limit differs from what was just loaded, the set is
                    // fetched again at that size. For example, a stored 25 against 10 loaded sends
                    // a request with limit 25.
                    if (appHelper.getPracticeLimit(itemId) != this.questionCount) {
                        loadPracticeWithLimit(appHelper.getPracticeLimit(itemId));
                    }
                }
            }

            binding.spNumber.setOnSpinnerItemSelectedListener(new NumberSelectedListener(2, this, results));
        }
        // A prepared set is saved verbatim. A fresh set is saved after trimming.
        DataStore.save(new QuestionItem("practice", isSaved ? json : new Gson().toJson(runJSONObject)));

        if (!appHelper.isGuideShown("prepare")) {
            appHelper.setGuideShown(true, "prepare");
            showGuide(0);
        }
    }

    /**
     * On the first load this shows the error panel with reload. After that, it only brings back
     * the start button and moves the spinner back to the count now loaded, so a failed reload
     * keeps the previous set selectable.
     */
    public final void showLoadingError() {
        if (practiceCount == 0) {
            binding.tvError.setText(getString(R.string.loadingError));
            setLayoutVisibility(false, true, false);
        } else {
            binding.cardStart.setVisibility(View.VISIBLE);
            binding.pbStart.setVisibility(View.GONE);

            binding.spNumber.setSelectedIndex(questionCount - 1);
        }
    }

    /**
     * The three flags take effect only before the first successful load. After that, every call
     * shows the start button and hides its progress bar, whatever flags are passed.
     */
    public final void setLayoutVisibility(Boolean isShowContent, Boolean isShowLoadFailed, Boolean isShowLoading) {
        if (practiceCount == 0) {
            binding.nestedView.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
            // The upgrade prompt appears only with the content and only for users who are not
            // premium.
            binding.tvUpgradePractice.setVisibility(isShowContent && !appHelper.isPremium() ? View.VISIBLE : View.GONE);
            // INVISIBLE, not GONE, keeps the start button's space in the layout while content is
            // hidden.
            binding.cardStart.setVisibility(isShowContent ? View.VISIBLE : View.INVISIBLE);

            binding.tvError.setVisibility(isShowLoadFailed ? View.VISIBLE : View.GONE);
            binding.cardReload.setVisibility(isShowLoadFailed ? View.VISIBLE : View.GONE);
            binding.kvPractice.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        } else {
            binding.cardStart.setVisibility(View.VISIBLE);
            binding.pbStart.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a four-step guide. Dismissing steps 0, 1 and 2 opens the next step, and step 3 ends the
     * chain. p is 4 dp in pixels and is passed to each step's listener. Values other than 0 to 3
     * do nothing.
     */
    public final void showGuide(int type) {
        int p = (int) DimenUtils.dpToPx(getApplicationContext(), 4f);

        if (type == 0) {
            new GuideView(this, binding.nestedView, R.layout.layout_empty, new NestedGuideListener(this, p), true, 2, new GuideCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    showGuide(1);
                }
            }, getString(R.string.close_guide), 1).show();
        } else if (type == 1) {
            new GuideView(this, binding.cardNumberQues, R.layout.layout_empty, new WordListener(this, p), true, 2, new GuideCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    showGuide(2);
                }
            }, getString(R.string.close_guide), 1).show();
        } else if (type == 2) {
            new GuideView(this, binding.scCountTime, R.layout.layout_empty, new CacheHolder(this, p), true, 2, new GuideCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    showGuide(3);
                }
            }, getString(R.string.close_guide), 1).show();
        } else if (type == 3) {
            new GuideView(this, binding.cardStart, R.layout.layout_empty, new StartGuideListener(this, p), true, 2,
                    new EmptyDismissCallback(), getString(R.string.close_guide), 1).show();
        }
    }

    @Override
    public final void setBottomMargin(int bottomMargin) {

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                binding.layoutContent.getLayoutParams();
        lp.setMargins(0, 0, 0, bottomMargin);

        this.bottomMargin = bottomMargin;
    }


    @Override
    public final void onAdsmobEvent(AdsmobEvent event) {
        super.onAdsmobEvent(event);
        // After an ad event the banner is hidden and the space kept for it is released.
        binding.layoutAdsBanner.root.setVisibility(View.GONE);
        setBottomMargin(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // Clears translucency and makes the status bar transparent, so the layout can draw behind
        // it.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);

        // Inflated without a parent, so the root's own layout params come only from
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_prepare, null, false);
        // Holds the id being looked up, so the exception names the first view that is missing.
        int missingId;
        boolean bound = false;
        // Look up every required child view, stopping at the first one that is missing
        bindViews:
        {
            missingId = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(root, R.id.btn_back);
            if (btnBack == null) break bindViews;
            missingId = R.id.btn_setting;
            ImageView btnSetting = ViewBindings.findChildViewById(root, R.id.btn_setting);
            if (btnSetting == null) break bindViews;
            missingId = R.id.card_number_ques;
            CardView cardNumberQues = ViewBindings.findChildViewById(root, R.id.card_number_ques);
            if (cardNumberQues == null) break bindViews;
            missingId = R.id.card_reload;
            CardView cardReload = ViewBindings.findChildViewById(root, R.id.card_reload);
            if (cardReload == null) break bindViews;
            missingId = R.id.card_start;
            LinearLayout cardStart = ViewBindings.findChildViewById(root, R.id.card_start);
            if (cardStart == null) break bindViews;
            missingId = R.id.iv_idea;
            ImageView ivIdea = ViewBindings.findChildViewById(root, R.id.iv_idea);
            if (ivIdea == null) break bindViews;
            missingId = R.id.kv_practice;
            SpinKitView kvPractice = ViewBindings.findChildViewById(root, R.id.kv_practice);
            if (kvPractice == null) break bindViews;
            missingId = R.id.layout_ads_banner;
            View adsBannerView = ViewBindings.findChildViewById(root, R.id.layout_ads_banner);
            if (adsBannerView == null) break bindViews;
            // Only the banner's root is used later, to hide it and to load the ad into it.
            SearchQuery layoutAdsBanner = new SearchQuery((LinearLayout) adsBannerView);
            missingId = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(root, R.id.layout_content);
            if (layoutContent == null) break bindViews;
            missingId = R.id.line_option;
            LinearLayout lineOption = ViewBindings.findChildViewById(root, R.id.line_option);
            if (lineOption == null) break bindViews;
            missingId = R.id.linear_tip;
            LinearLayout linearTip = ViewBindings.findChildViewById(root, R.id.linear_tip);
            if (linearTip == null) break bindViews;
            missingId = R.id.nested_view;
            NestedScrollView nestedView = ViewBindings.findChildViewById(root, R.id.nested_view);
            if (nestedView == null) break bindViews;
            missingId = R.id.pb_start;
            ProgressBar pbStart = ViewBindings.findChildViewById(root, R.id.pb_start);
            if (pbStart == null) break bindViews;
            missingId = R.id.relative_top;
            // This view is required to exist but is not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.relative_top) == null) break bindViews;
            missingId = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(root, R.id.rl_content);
            if (rlContent == null) break bindViews;
            missingId = R.id.sc_auto_next;
            SwitchCompat scAutoNext = ViewBindings.findChildViewById(root, R.id.sc_auto_next);
            if (scAutoNext == null) break bindViews;
            missingId = R.id.sc_count_time;
            SwitchCompat scCountTime = ViewBindings.findChildViewById(root, R.id.sc_count_time);
            if (scCountTime == null) break bindViews;
            missingId = R.id.sp_number;
            CustomSpinner spNumber = ViewBindings.findChildViewById(root, R.id.sp_number);
            if (spNumber == null) break bindViews;
            missingId = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(root, R.id.tv_content);
            if (tvContent == null) break bindViews;
            missingId = R.id.tv_content_trans;
            TextView tvContentTrans = ViewBindings.findChildViewById(root, R.id.tv_content_trans);
            if (tvContentTrans == null) break bindViews;
            missingId = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(root, R.id.tv_error);
            if (tvError == null) break bindViews;
            missingId = R.id.tv_idea;
            TextView tvIdea = ViewBindings.findChildViewById(root, R.id.tv_idea);
            if (tvIdea == null) break bindViews;
            missingId = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(root, R.id.tv_time);
            if (tvTime == null) break bindViews;
            missingId = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(root, R.id.tv_topic);
            if (tvTopic == null) break bindViews;
            missingId = R.id.tv_upgrade_practice;
            TextView tvUpgradePractice = ViewBindings.findChildViewById(root, R.id.tv_upgrade_practice);
            if (tvUpgradePractice == null) break bindViews;

            binding = new SearchCallback((CoordinatorLayout) root, btnBack, btnSetting, cardNumberQues, cardReload,
                    cardStart, ivIdea, kvPractice, layoutAdsBanner, layoutContent,
                    lineOption, linearTip, nestedView, pbStart, rlContent,
                    scAutoNext, scCountTime, spNumber, tvContent, tvContentTrans,
                    tvError, tvIdea, tvTime, tvTopic, tvUpgradePractice);
            bound = true;
        }
        if (!bound) {
            // A layout without any one of these views stops the screen here, before any loading
            // starts.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);

        // Lets content extend under the status bar. The back button is then pushed down by the
        // status bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        if (appHelper.getStatusBarHeight() > 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.btnBack.getLayoutParams();
            lp.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        int size = (int) DimenUtils.dpToPx(this, 44f);
        binding.rlContent.setBackground(DrawableUtils.createShapeDrawable("RECTANGLE", Color.parseColor("#E5F7F6"),
                Color.parseColor("#82D9D4"), (int) DimenUtils.dpToPx(this, 1f), DimenUtils.dpToPx(this, 16f)));
        // Corner radius is half the 44 dp size, which gives fully rounded ends at that height.
        binding.cardStart.setBackground(DrawableUtils.createRoundedDrawable(this, "#48BCAA", size / 2f));
        binding.lineOption.setBackground(DrawableUtils.createStrokeDrawable(this, "#F2F3F3", 1.5f, 16f));
        binding.cardReload.setBackgroundResource(R.drawable.bg_button_green);

        // setupTransparentStatusBar runs before loading; the margins above assume it.
        // loadPracticeFromIntent must run before the tip lookup because it sets item and
        // practiceType.
        setupTransparentStatusBar();
        loadPracticeFromIntent();

        final String type = DimenUtils.getTypeName(practiceType);

        // A tip already seen for this kind and type is shown in the primary colour. Otherwise it
        // uses the black text colour.
        if (item != null && item.getKey() != null && appHelper.isTipSeen(item.getKey(), type)) {
            binding.ivIdea.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.tvIdea.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            binding.ivIdea.setColorFilter(ContextCompat.getColor(this, R.color.colorTextBlack));
            binding.tvIdea.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        }


        binding.scCountTime.setOnCheckedChangeListener(new CountTimeChangeListener(this));
        // The auto-next switch shows the stored setting before its listener is attached, so
        // setting it here does not trigger the listener.
        binding.scAutoNext.setChecked(appHelper.isAutoNext());
        binding.scAutoNext.setOnCheckedChangeListener(new AutoNextChangeListener(this));


        if (item != null && item.getKey() != null) {
            String tipsFile = DimenUtils.getTipsFile(appHelper.getAppLanguage());
            String jsonTip = "";
            try {
                // A read failure leaves jsonTip empty. The tip row then keeps its layout default
                // visibility.
                jsonTip = DimenUtils.readAsset(this, "tips/" + tipsFile);
            } catch (IOException ignored) {
            }

            if (!jsonTip.isEmpty()) {
                Type type1 = new TypeToken<ArrayList<TipsKindObject>>() {
                }.getType();

                ArrayList<TipsKindObject> tipsKindObjects = null;
                try {
                    tipsKindObjects = new Gson().fromJson(jsonTip, type1);
                } catch (JsonSyntaxException ignored) {
                }

                if (tipsKindObjects != null && !tipsKindObjects.isEmpty()) {
                    ArrayList<String> tips = new ArrayList<>();
                    final String type2 = DimenUtils.getTypeName(practiceType);

                    // Only the first entry whose type matches is used. Its private tips for this
                    // item's key are added first, then its general tips. The list only decides
                    // whether the tip row is shown.
                    for (TipsKindObject tipsKindObject : tipsKindObjects) {
                        if (tipsKindObject == null || tipsKindObject.getType() == null || !tipsKindObject.getType().equalsIgnoreCase(type2))
                            continue;

                        if (tipsKindObject.getPrivate_tips() != null)
                            for (TipsKindObject.PrivateTip privateTip : tipsKindObject.getPrivate_tips())
                                if (privateTip != null && privateTip.getKind() != null && privateTip.getKind().equalsIgnoreCase(item.getKey())) {
                                    if (privateTip.getTips() != null)
                                        tips.addAll(privateTip.getTips());
                                    // Stops after the first private entry whose kind matches, even
                                    // if that entry has no tips.
                                    break;
                                }
                        if (tipsKindObject.getGeneral_tips() != null)
                            tips.addAll(tipsKindObject.getGeneral_tips());

                        break;
                    }

                    binding.linearTip.setVisibility(!tips.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            // Without an item key no tips can match, so the row is hidden.
            binding.linearTip.setVisibility(View.GONE);
        }

        binding.btnBack.setOnClickListener(new BackClickListener(this, 0));
        binding.tvUpgradePractice.setOnClickListener(new UpgradeClickListener(this, 0));
        binding.btnSetting.setOnClickListener(new SettingClickListener(this, 0));
        binding.linearTip.setOnClickListener(new TipClickListener(this, 1));
        binding.cardReload.setOnClickListener(new ReloadClickListener(this, 1));
        binding.cardStart.setOnClickListener(new StartClickListener(this, 0));

        BannerLoader bannerLoader = new BannerLoader(this);
        // The banner container is drawn with a software layer.
        binding.layoutAdsBanner.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerLoader.loadBanner(binding.layoutAdsBanner.root, false, "banner_all");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a screen-view event named by practiceType 1 to 4, with level sent as "N" plus the
        // level number and the formatted kind. Other types log nothing.
        isPendingResume = false;

        Bundle bundle = new Bundle();
        int levelIndex = appHelper.getLevel();
        // An item without a key reports an empty kind before normalising and formatting.
        String kind = item != null && item.getKey() != null ? item.getKey().trim() : "";
        kind = DimenUtils.normalizeKind(kind);

        bundle.putString("level", "N" + levelIndex);
        bundle.putString("kind", DimenUtils.formatKind(kind));

        switch (practiceType) {
            case 1:
                logFirebaseEvent(bundle, "vocab_intro_scr_view");
                break;
            case 2:
                logFirebaseEvent(bundle, "grammar_intro_scr_view");
                break;
            case 3:
                logFirebaseEvent(bundle, "read_intro_scr_view");
                break;
            case 4:
                logFirebaseEvent(bundle, "listen_intro_scr_view");
                break;
        }
    }

    @Override
    public final void onSigninEvent(SigninEvent event) {
        super.onSigninEvent(event);
        // For status 3 the upgrade prompt is re-evaluated only if it is currently shown, so a
        // prompt hidden during loading or on error stays hidden.
        switch (event.status) {
            case 3:
                if (binding.tvUpgradePractice.getVisibility() == View.VISIBLE)
                    binding.tvUpgradePractice.setVisibility(appHelper.isPremium() ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
