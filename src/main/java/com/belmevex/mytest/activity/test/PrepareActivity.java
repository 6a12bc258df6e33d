/*
 * Shows a preparation screen for one practice topic passed in the launching Intent, loads that
 * topic's question set, lets the user pick a question count and a timed mode, and then opens the
 * question screen. getDataFromIntent parses the topic and starts the first request. onPostPractice
 * receives the resulting text and hands it to setData, or loads a downloaded JSON file when the
 * text is empty. reloadQuestion repeats the request whenever the count spinner or the timer switch
 * changes. numberMaxQuesSet is shared state that stays 0 until a tab-0 load succeeds, and the
 * placeholder methods use it to choose between full-screen loading or error views and an inline
 * progress bar on the start card.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.FocusShape;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The views, drawables and strings below are filled by ButterKnife.bind in onCreate, so none of
 * them may be touched before that call. As a BannerEvent, this screen shifts its content above the
 * banner and hides the banner area once the ad state becomes REMOVE_ADS.
 */
public class PrepareActivity extends BaseActivity implements BannerEvent {

    /**
     * Holds the banner created in onCreate; onAdsmobEvent hides it and clears the content's bottom
     * margin.
     */
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_title)
    CardView layout_title;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_trans)
    TextView tv_content_trans;
    @BindView(R.id.iv_prepare)
    ImageView iv_prepare;
    /**
     * Row holding the question-count spinner. It is shown only after the first successful tab-0
     * load, and it is the target of tutorial step 1.
     */
    @BindView(R.id.layout_number)
    LinearLayout layout_number;
    @BindView(R.id.sp_number)
    CustomSpinner sp_number;
    /**
     * Fixed question-count label, used instead of the spinner row when tab is not 0.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_start)
    TextView btn_start;
    /**
     * Inline progress bar that replaces the start card during reloads, that is, once
     * numberMaxQuesSet is non-zero.
     */
    @BindView(R.id.pb_start)
    ProgressBar pb_start;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.card_start)
    CardView card_start;
    @BindView(R.id.card_reload)
    CardView card_reload;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.layout_count_time)
    LinearLayout layout_count_time;
    /**
     * Timer switch. Toggling it reloads the set through the limit URLs. When it is on, the time
     * limit is shown, and Start opens PracticeActivity with TAB forced to 1.
     */
    @BindView(R.id.sc_count_time)
    SwitchCompat sc_count_time;

    @BindDrawable(R.drawable.img_prepare_2)
    Drawable img_prepare_2;
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;
    @BindDrawable(R.drawable.bg_button_green)
    Drawable bg_button_green;

    @BindString(R.string.vocabulary_2)
    String vocabulary;
    @BindString(R.string.grammar_2)
    String grammar;
    @BindString(R.string.read_2)
    String read;
    @BindString(R.string.listen_2)
    String listen;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.loadingError)
    String loadingError;
    /**
     * Format string that receives the loaded question count when tab is not 0.
     */
    @BindString(R.string.number_question)
    String number_question;
    /**
     * Set by the first Start tap so that further taps are ignored while the 300 ms launch delay
     * runs. onResume clears it again.
     */
    private boolean isStartActivity = false;

    /**
     * Topic type from the "TYPE" extra. Values 1 to 4 map to tag names for analytics in action,
     * and any other value gives an empty tag.
     */
    private int type;
    /**
     * Topic parsed from the "DATA" extra. It is null when the extra is missing or is not valid
     * JSON, and in that case the error placeholder is shown instead of a request.
     */
    private DataJSONObject.Item item;
    /**
     * Tab from the "TAB" extra. 0 selects the practice URLs and the count spinner; any other value
     * selects the evaluate URL and a fixed count label.
     */
    private int tab;
    /**
     * Number of questions in the most recently loaded set. It is sent as NUMBER_QUES and used to
     * restore the spinner after a failed reload.
     */
    private int numberQuesSet = 0;
    /**
     * Count the user last picked in the spinner. It stays 0 until a pick is made, and
     * reloadQuestion puts it into the limit URLs.
     */
    private int numberQuesSetNew = 0;
    /**
     * Size of the spinner range and the mode flag for the placeholder methods. It is 0 until the
     * first tab-0 load succeeds, and is then three times that load's size, or smaller after
     * isChangeMax.
     */
    private int numberMaxQuesSet = 0;
    /**
     * Set when a reload returns fewer questions than were asked for, so setData rebuilds the
     * spinner down to what exists. It is cleared as soon as the spinner has been rebuilt.
     */
    private boolean isChangeMax = false;

    /**
     * The request currently in flight. reloadQuestion and onDestroy cancel it before it is
     * replaced or the screen goes away.
     */
    private GetDataHelper getDataHelper;
    /**
     * Email from the saved profile, read only when signed in. It is null otherwise and is sent as
     * an empty string in the do_practice event.
     */
    private String emailUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
        // Binding must come before initUI, because initUI and everything it calls reads the bound
        // fields.
        ButterKnife.bind(this);

        initUI();

        // The banner is created after initUI, so a banner callback can adjust layout_content only
        // after the content has been set up.
        AdsmodBanner bannerHelper = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerHelper.createBanner(containerAdView, false);

        trackerScreen("Prepare Screen");
    }

    private void initUI() {
        // Both card backgrounds are set from bound drawables, so these calls must stay after
        // ButterKnife.bind.
        card_start.setBackground(bg_button_white_10);
        card_reload.setBackground(bg_button_green);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // emailUser is read only when Start is pressed, so the sign-in lookup does not affect the
        // load that getDataFromIntent starts.
        checkSigIn();
        getDataFromIntent();

        // Any toggle triggers a full reload with the current numberQuesSetNew. Before any spinner
        // pick, that value is 0.
        sc_count_time.setOnCheckedChangeListener((buttonView, isChecked) -> {
            reloadQuestion();
        });
    }

    private void checkSigIn() {
        // A value of 0 counts as signed out. A profile that cannot be parsed, or that has no user
        // or no email, leaves emailUser null.
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile responseUser = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (responseUser != null && responseUser.getUser() != null && responseUser.getUser().getEmail() != null) {
                    emailUser = responseUser.getUser().getEmail();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, so an Intent without "TAB" behaves as tab 0 practice.
            type = intent.getIntExtra("TYPE", 0);
            tab = intent.getIntExtra("TAB", 0);
            String _data = intent.getStringExtra("DATA");

            // Gson returns null for a null string, so a missing "DATA" extra reaches the else
            // branch just as invalid JSON does.
            try {
                item = new Gson().fromJson(_data, DataJSONObject.Item.class);
            } catch (JsonSyntaxException e) {
                item = null;
            }

            if (item != null) {
                tv_topic.setText(item.getName());

                // The helper is given the loading callback and the result callback. The same pair
                // is reused by every reload.
                getDataHelper = new GetDataHelper(onPrePractice, onPostPractice);
                String url = "";
                try {
                    // The format arguments are the URL-encoded topic key, the user's level and
                    // appHelper.getIDCheckQuestions, in that order. tab 0 picks the practice URL,
                    // and any other tab picks the evaluate URL.
                    url = String.format(Locale.getDefault(), tab == 0 ? GlobalHelper.URL_GET_PRACTICE_SIGNIN : GlobalHelper.URL_GET_EVALUATE_SIGNIN, URLEncoder.encode(item.getKey(), "utf-8"), appHelper.getLevel(), appHelper.getIDCheckQuestions());
                } catch (UnsupportedEncodingException e) {
                    url = String.format(Locale.getDefault(), tab == 0 ? GlobalHelper.URL_GET_PRACTICE_SIGNIN : GlobalHelper.URL_GET_EVALUATE_SIGNIN, item.getKey(), appHelper.getLevel(), appHelper.getIDCheckQuestions());

                }
                // Running on the thread pool executor lets this request overlap others instead of
                // queuing behind them on a serial executor.
                getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            } else showErrorPlaceholder();
        }
    }

    /**
     * Routed through showLoadingPlaceholder, so the first load shows the full-screen spinner and
     * later reloads show only pb_start.
     */
    private final VoidCallback onPrePractice = () -> showLoadingPlaceholder();
    private final StringCallback onPostPractice = result -> {
        // showLoadingPlaceholder hides the timer row during a reload, so it is shown again when
        // any result arrives. numberMaxQuesSet is non-zero only after a tab-0 load has succeeded.
        if (numberMaxQuesSet != 0) {
            layout_count_time.setVisibility(View.VISIBLE);
        }

        // An empty result is the only case treated as a failed download. A non-empty result is
        // passed to setData even if it later fails to parse.
        if (!result.isEmpty()) {
            setData(result, true);
        } else {
            // The offline fallback needs premium and a downloaded-exam entry for this level and
            // topic. For level 3 and topic id 5, it looks for "(N3-5)" and reads
            // "Mytest_N3_5/Mytest_N3_5.json".
            if (appHelper.isPremium() && appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-" + item.getId() + ")")) {
                setData(GlobalHelper.readData(this, "Mytest_N" + appHelper.getLevel() + "_" + item.getId() + "/" + "Mytest_N" + appHelper.getLevel() + "_" + item.getId() + ".json"), false);
            } else {
                // The network check only chooses which message to show: a generic loading error
                // when connected, or the no-connection text otherwise.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    showErrorPlaceholder();
                } else {
                    showNoConnectPlaceholder();

                }
            }
        }
    };

    /**
     * Parses the question set and updates the screen. onLine is false for data from the downloaded
     * file, which is then trimmed to the requested count and has its time limit scaled. Parse
     * failures fall through to the error placeholder.
     */
    private void setData(String result, boolean onLine) {
        PracticeJSONObject exercise = null;
        try {
            exercise = new Gson().fromJson(result, PracticeJSONObject.class);
        } catch (JsonSyntaxException e) {

        }
        // Requires a non-empty question list. This also guarantees that mMaxQueOffline is at least
        // 1 for the time scaling below.
        if (exercise != null && exercise.getQuestions() != null && exercise.getQuestions().getQuestions() != null && !exercise.getQuestions().getQuestions().isEmpty()) {
            showHidePlaceholder(true, false, false);
            List<PracticeJSONObject.Question> mList = exercise.getQuestions().getQuestions();
            // The topic description and its translation are set only on the first load, so reloads
            // leave them as they are.
            if (numberMaxQuesSet == 0) {
                tv_content.setText(GlobalHelper.getQuestionTest(getApplicationContext(), item.getId(), ""));
                tv_content_trans.setText(GlobalHelper.getQuestionTest(getApplicationContext(), item.getId(), language));
            }
            // Size of the whole file before trimming. It is the divisor of the offline time
            // scaling.
            int mMaxQueOffline = mList.size();
            // The topic's default question count, used offline until the user picks a count in the
            // spinner.
            int mMaxItem = item.getNumberQues();
            if (!onLine) {
                // A spinner pick takes priority over the topic default. The trimmed list replaces
                // the one inside exercise, so later size reads and the saved JSON see the trimmed
                // set.
                mList = getQuestionOffline(mList, numberQuesSetNew == 0 ? mMaxItem : numberQuesSetNew);
                exercise.getQuestions().setQuestions(mList);
            }
            int time = exercise.getQuestions().getTime();
            // tab 0 shows the limit only with the timer switch on, while other tabs always show
            // it. A time of 0 hides the label in both cases.
            if (time != 0 && (tab != 0 || sc_count_time.isChecked())) {
                int countTime;
                // Offline, the time limit is scaled from the whole file down to the trimmed set's
                // question count. For example, 600 s over 40 questions for a 10-question set
                // gives 600 / 40 * 10 = 150 s, shown as "2m 30s". The division is integer and
                // comes first, so 100 s over 40 questions gives 2 * 10 = 20 s, not 25. The divisor
                // is at least 1 because an empty list never reaches this point.
                if (!onLine) countTime = time / mMaxQueOffline * mList.size();
                else countTime = time;
                tv_time.setText(convertTime(countTime));
                tv_time.setVisibility(View.VISIBLE);
            } else tv_time.setVisibility(View.GONE);

            // On tab 0, numberQuesSet tracks the set just loaded. The spinner is built on the
            // first success and rebuilt only when a reload returns fewer questions than were asked
            // for.
            if (tab == 0) {
                numberQuesSet = exercise.getQuestions().getQuestions().size();
                // For example, asking for 25 when only 18 exist sets isChangeMax, so the range
                // shrinks to 1 to 18.
                if (numberQuesSet < numberQuesSetNew) {
                    isChangeMax = true;
                }
                if (numberMaxQuesSet == 0) {
                    tv_number.setVisibility(View.GONE);
                    layout_number.setVisibility(View.VISIBLE);
                    layout_count_time.setVisibility(View.VISIBLE);
                }
                // On the first load of 10 questions, the range becomes "1" to "30" with index 9
                // ("10") selected. After a shrink to 18, it becomes "1" to "18" with index 17
                // selected.
                if (numberMaxQuesSet == 0 || isChangeMax) {
                    if (isChangeMax) numberMaxQuesSet = numberQuesSet;
                    else numberMaxQuesSet = numberQuesSet * 3;
                    if (isChangeMax) isChangeMax = false;
                    List<String> mData = new ArrayList<>();
                    for (int i = 1; i <= numberMaxQuesSet; i++) {
                        mData.add(String.valueOf(i));
                    }
                    sp_number.attachDataSource(mData);
                    sp_number.setSelectedIndex(numberQuesSet - 1);
                    // Each pick stores the chosen count and reloads at once. The fallback position
                    // + 1 matches the entries, which run from "1" upward.
                    sp_number.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                        try {
                            numberQuesSetNew = Integer.parseInt(mData.get(position));
                        } catch (NumberFormatException e) {
                            numberQuesSetNew = position + 1;
                        }
                        reloadQuestion();
                    });
                }
            } else {
                // Other tabs keep numberMaxQuesSet at 0, so their placeholders always use the
                // full-screen loading and error views.
                layout_number.setVisibility(View.GONE);
                layout_count_time.setVisibility(View.GONE);
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(String.format(number_question, exercise.getQuestions().getQuestions().size()));
            }

            // Online data is stored as received, and offline data is stored after being trimmed
            // and re-serialized, so the stored set matches what the user will answer.
            QuestionItem questionItem = new QuestionItem("practice", onLine ? result : new Gson().toJson(exercise));
            QuestionDB.saveDataType(questionItem);
            // The flag is set before the tutorial starts, so it runs only on the first successful
            // load while that flag is unset.
            if (!appHelper.isDidIntroduceScreen("prepare")) {
                appHelper.setDidIntroduceScreen(true, "prepare");
                startTutorial(0);
            }
        } else {
            showErrorPlaceholder();
        }
    }

    /**
     * Picks maxItem questions from an offline list and returns them shuffled, preferring questions
     * whose ids are not yet in the done list for this topic and level. The input list is not
     * modified.
     */
    private List<PracticeJSONObject.Question> getQuestionOffline(List<PracticeJSONObject.Question> mList, int maxItem) {
        int mMax = mList.size();

        StringBuilder mTemp = new StringBuilder();
        List<PracticeJSONObject.Question> mQuestions = new ArrayList<>();
        // When the file has no more questions than requested, all of them are returned shuffled.
        // For example, 8 available and 10 requested returns 8.
        if (mMax <= maxItem) {
            mQuestions.addAll(mList);
            Collections.shuffle(mQuestions);
            return mQuestions;
        }
        int mCount = 0;
        int posItem = item.getId();
        // Unseen questions are taken in file order until maxItem is reached. With 40 questions, 10
        // requested and only 6 unseen, all 6 are taken here.
        for (PracticeJSONObject.Question question : mList) {
            if (appHelper.getListQuesDid(posItem, appHelper.getLevel()).contains("(" + question.getId() + ")")) {
                continue;
            }
            mQuestions.add(question);
            mTemp.append("(").append(question.getId()).append(")");
            mCount++;
            if (mCount == maxItem) break;
        }

        // Random distinct questions then fill the remaining slots, for example the last 4 of 10.
        // This branch runs only when the file is larger than maxItem.
        while (mQuestions.size() < maxItem) {
            PracticeJSONObject.Question des = mList.get(new Random().nextInt(mMax));
            // Ids are wrapped in parentheses, so "(3)" does not match inside "(13)" when checking
            // which questions are already chosen.
            if (!mTemp.toString().contains("(" + des.getId() + ")")) {
                mQuestions.add(des);
                mTemp.append("(").append(des.getId()).append(")");
            }
        }
        Collections.shuffle(mQuestions);
        return mQuestions;
    }

    /**
     * Starts a new limited request for numberQuesSetNew questions. It cancels the current helper
     * first, because the field only keeps the latest one and onDestroy can cancel only what the
     * field holds.
     */
    private void reloadQuestion() {
        if (getDataHelper != null)
            getDataHelper.cancel(true);
        getDataHelper = new GetDataHelper(onPrePractice, onPostPractice);
        String url = "";
        // With the switch on, the evaluate-limit URL is used even on tab 0. Otherwise the
        // practice-limit URL is used. Both take the key, level, count and check-questions id in
        // the same order.
        if (sc_count_time.isChecked()) {
            try {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_EVALUATE_LIMIT_SIGNIN, URLEncoder.encode(item.getKey(), "utf-8"), appHelper.getLevel(), numberQuesSetNew, appHelper.getIDCheckQuestions());
            } catch (UnsupportedEncodingException e) {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_EVALUATE_LIMIT_SIGNIN, item.getKey(), appHelper.getLevel(), numberQuesSetNew, appHelper.getIDCheckQuestions());
            }
        } else {
            try {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_PRACTICE_LIMIT_SIGNIN, URLEncoder.encode(item.getKey(), "utf-8"), appHelper.getLevel(), numberQuesSetNew, appHelper.getIDCheckQuestions());
            } catch (UnsupportedEncodingException e) {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_PRACTICE_LIMIT_SIGNIN, item.getKey(), appHelper.getLevel(), numberQuesSetNew, appHelper.getIDCheckQuestions());

            }
        }
        getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Splits seconds into whole minutes and the remainder, with no zero padding. For example, 59
     * gives "0m 59s" and 3600 gives "60m 0s".
     */
    private String convertTime(int time) {
        return (time / 60) + "m " + (time % 60) + "s";
    }

    /**
     * Every button runs its action only after the scale animation's callback, so each tap's effect
     * is delayed by that animation.
     */
    @OnClick({R.id.btn_back, R.id.btn_reload, R.id.btn_start})
    void action(View v) {
        AnimationHelper.ScaleAnimation(v, () -> {
            switch (v.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.btn_reload:
                    // Reload is shown only after a first-load failure. It replays
                    // getDataFromIntent, which parses the Intent again and starts a new first-load
                    // request.
                    AnimationHelper.ScaleAnimation(v, () -> {
                        getDataFromIntent();
                    }, 0.96f);
                    break;
                case R.id.btn_start: {
                    // Blocks repeated launches until onResume resets the flag.
                    if (!isStartActivity) {
                        isStartActivity = true;
                        iv_prepare.setImageDrawable(img_prepare_2);
                        String type_name = "";
                        // Types outside 1 to 4 leave the tag empty.
                        switch (type) {
                            case 1:
                                type_name = "Vocabulary";
                                break;
                            case 2:
                                type_name = "Grammar";
                                break;
                            case 3:
                                type_name = "Read";
                                break;
                            case 4:
                                type_name = "Listen";
                                break;
                        }
                        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String dateFormatted = formatter.format(new Date());
                        Map<String, Object> params = new HashMap<>();
                        params.put("practice_tag", type_name);
                        params.put("practice_kind", item != null ? item.getKey() : "");
                        // This event counts a session as "normal" only on tab 0 with the switch
                        // off. The AppsFlyer event below checks only the switch.
                        params.put("practice_mode", tab == 0 && !sc_count_time.isChecked() ? "normal" : "test");
                        params.put("practice_date", dateFormatted);
                        params.put("device_id", appHelper.getAndroidId());
                        String emailUser = this.emailUser != null ? this.emailUser : "";
                        trackerWorkevoEvent("do_practice", emailUser, new Gson().toJson(params), null);

                        //update route practice map
                        if (appHelper.isStartRouteMap(appHelper.getLevel()) && !appHelper.getDataPracticeRoute(appHelper.getLevel()).isEmpty()) {
                            PracticeCurrentObject practiceCurrentObject = null;
                            try {
                                practiceCurrentObject = new Gson().fromJson(appHelper.getDataPracticeRoute(appHelper.getLevel()), PracticeCurrentObject.class);
                            } catch (JsonSyntaxException e) {

                            }
                            // The start time is stamped only when the saved route entry is for
                            // this topic, compared after trimming both sides and lower-casing the
                            // stored kind, and only when its done count is still 0.
                            if (practiceCurrentObject != null && practiceCurrentObject.getKind().trim().toLowerCase().equals(item.getKey().trim()) && practiceCurrentObject.getDoNumber() == 0) {
                                // Date.getTime is in milliseconds, so dividing by 1000 stores
                                // whole seconds since the epoch.
                                practiceCurrentObject.setTimeStartProcess(new Date().getTime() / 1000);
                                appHelper.setDataPracticeRoute(new Gson().toJson(practiceCurrentObject), appHelper.getLevel());
                            }
                        }

                        // The 300 ms delay lets the image swapped in above show before the next
                        // screen opens.
                        new Handler().postDelayed(() -> {
                            // tab 0 with the switch off opens PracticeUpgradeActivity. A timed
                            // session on tab 0, or any other tab, opens PracticeActivity.
                            Intent mIntentTest = new Intent(this, tab == 0 && !sc_count_time.isChecked() ? PracticeUpgradeActivity.class : PracticeActivity.class);
                            if (item != null) {
                                mIntentTest.putExtra("TYPE", type);
                                mIntentTest.putExtra("NAME", item.getName());
                                mIntentTest.putExtra("KEY", item.getKey());
                                // A timed session is sent as TAB 1 whatever the incoming tab was.
                                mIntentTest.putExtra("TAB", sc_count_time.isChecked() ? 1 : tab);
                                mIntentTest.putExtra("POS", item.getId());
                                mIntentTest.putExtra("LEVEL", item.getLevel());
                                // Sends the size of the last loaded set, which may differ from the
                                // spinner pick if the last reload failed or returned fewer
                                // questions.
                                mIntentTest.putExtra("NUMBER_QUES", numberQuesSet);
                                mIntentTest.putExtra("TEST_MODE", sc_count_time.isChecked());

                                // log event to AppsFlyer with params
                                Map<String, Object> eventParam = new HashMap<>();
                                eventParam.put("practice_date", GlobalHelper.getCurrentDay());
                                eventParam.put("practice_tag", item.getKey());
                                eventParam.put("practice_kind", item.getName());
                                eventParam.put("practice_mode", sc_count_time.isChecked() ? "test" : "normal");
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "do_practice", eventParam);
                            }
                            startActivity(mIntentTest);
                            // Closes this screen right after the launch, so returning from the
                            // test skips the preparation screen.
                            onBackPressed();
                        }, 300);
                    }
                }
                break;
            }
        }, 0.96f);
    }

    /**
     * In first-load mode, shows exactly one of the content, error or loading views. Once a tab-0
     * load has succeeded, the content stays on screen and only the start card comes back in place
     * of pb_start.
     */
    private void showHidePlaceholder(Boolean show_content, Boolean show_error, Boolean show_loading) {
        if (numberMaxQuesSet == 0) {
            layout_title.setVisibility(show_content ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the start card's space, so the layout does not jump
            // when it appears.
            card_start.setVisibility(show_content ? View.VISIBLE : View.INVISIBLE);

            tv_error.setVisibility(show_error ? View.VISIBLE : View.GONE);
            card_reload.setVisibility(show_error ? View.VISIBLE : View.GONE);

            kv_practice.setVisibility(show_loading ? View.VISIBLE : View.GONE);
        } else {
            card_start.setVisibility(View.VISIBLE);
            pb_start.setVisibility(View.GONE);
        }
    }

    /**
     * Before any success the whole screen shows a spinner. After a success, only the start button
     * is swapped for pb_start and the timer row is hidden until onPostPractice shows it again.
     */
    private void showLoadingPlaceholder() {
        if (numberMaxQuesSet == 0)
            showHidePlaceholder(false, false, true);
        else {
            card_start.setVisibility(View.INVISIBLE);
            pb_start.setVisibility(View.VISIBLE);
            layout_count_time.setVisibility(View.GONE);
        }
    }

    /**
     * After an earlier success, a failed reload keeps the old content and sets the spinner back to
     * the count actually loaded. For example, 10 loaded questions select index 9.
     */
    private void showNoConnectPlaceholder() {
        if (numberMaxQuesSet == 0) {
            tv_error.setText(no_connect);
            showHidePlaceholder(false, true, false);
        } else {
            card_start.setVisibility(View.VISIBLE);
            pb_start.setVisibility(View.GONE);
            sp_number.setSelectedIndex(numberQuesSet - 1);
        }
    }

    /**
     * Uses the same two modes as showNoConnectPlaceholder, showing the loading-error text instead
     * of the no-connection text in first-load mode.
     */
    private void showErrorPlaceholder() {
        if (numberMaxQuesSet == 0) {
            tv_error.setText(loadingError);
            showHidePlaceholder(false, true, false);
        } else {
            card_start.setVisibility(View.VISIBLE);
            pb_start.setVisibility(View.GONE);
            sp_number.setSelectedIndex(numberQuesSet - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables Start when the user returns to this screen.
        isStartActivity = false;
    }

    @Override
    protected void onDestroy() {
        // Only the most recent request is cancelled. Earlier helpers were cancelled by reloads.
        if (getDataHelper != null)
            getDataHelper.cancel(true);
        super.onDestroy();
    }

    @Override
    public void updateContentViewWithBanner(int px) {
        // Sets a bottom margin of px on the content's CoordinatorLayout params, so the content
        // sits above the banner. A value of 0 removes the margin.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout_content.getLayoutParams();
        params.setMargins(0, 0, 0, px);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper ads) {
        super.onAdsmobEvent(ads);
        // Only the REMOVE_ADS state is handled here. Other states are left to the superclass.
        if (ads.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    /**
     * Shows one of four tutorial steps, each focusing a different view, and each step's onDismiss
     * starts the next one: 0 the title card, 1 the count row, 2 the timer row, 3 the start card.
     * Any other index does nothing.
     */
    private void startTutorial(int index) {
        // Base spacing unit for the callout. Lines are mMargin / 2 thick, and text sits 2 to 4
        // units away from them.
        int mMargin = (int) GlobalHelper.convertDpToPixel(4, getApplicationContext());

        // Steps 0 and 2 anchor their callout to the right edge and draw the horizontal line
        // leftward. Steps 1 and 3 anchor to the left and draw it rightward.
        if (index == 0) {
            new TutorialShowCaseView.Builder(this)
                    .focusOn(layout_title)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        // The 300 ms delay gives the custom view time to be laid out before lines
                        // are added to layout_empty.
                        new Handler().postDelayed(() -> {
                            // Line vertical
                            View lineVertical = new View(getApplicationContext());
                            lineVertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mMargin / 2, 0);
                            // The bottom margin puts the line's base 3 units below the focused
                            // view's vertical centre. For example, screen height 1920, y 400,
                            // height 200 and a unit of 12 give 1920 - 400 + 100 + 36 = 1656.
                            params.setMargins(0, 0, x / 2,
                                    appHelper.getHeightScreen() - y + height / 2 + mMargin * 3);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineVertical.setLayoutParams(params);
                            lineVertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(lineVertical);

                            // The vertical line is given 0 and a quarter of the screen width with
                            // 250, and its completion callback adds the horizontal line. Each line
                            // is added only after the previous animation ends.
                            GlobalHelper.slideViewVertical(lineVertical, 0, appHelper.getWidthScreen() / 4, 250,
                                    () -> {

                                        // Line horizontal
                                        View lineHorizontal = new View(getApplicationContext());
                                        lineHorizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params1 =
                                                new RelativeLayout.LayoutParams(0, mMargin / 2);
                                        // The ids set on both lines are required, because these
                                        // rules and the text rules locate the lines by id.
                                        params1.addRule(RelativeLayout.LEFT_OF, lineVertical.getId());
                                        params1.addRule(RelativeLayout.ALIGN_TOP, lineVertical.getId());
                                        lineHorizontal.setLayoutParams(params1);
                                        lineHorizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(lineHorizontal);

                                        // Once the horizontal line finishes, the title is placed
                                        // above it and the content below it, both spanning its
                                        // width and both fading in.
                                        GlobalHelper.slideViewHorizontal(lineHorizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {

                                            // Title
                                            TextView title_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params2 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params2.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ABOVE,
                                                    lineHorizontal.getId());
                                            params2.setMargins(0, 0,
                                                    mMargin * 4, mMargin * 2);
                                            title_introduce.setLayoutParams(params2);
                                            title_introduce.setText(
                                                    getString(R.string.introduce_practice_title_3));
                                            title_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorGreen));
                                            title_introduce.setTextSize((float) 17);
                                            title_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo_bold));
                                            layout_empty.addView(title_introduce);
                                            title_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));

                                            // Content
                                            TextView content_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params3 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params3.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.BELOW,
                                                    lineHorizontal.getId());
                                            params3.setMargins(0, mMargin * 2,
                                                    mMargin * 4, 0);
                                            content_introduce.setLayoutParams(params3);
                                            content_introduce.setText(
                                                    getString(R.string.introduce_practice_content_3));
                                            content_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorWhite));
                                            content_introduce.setTextSize((float) 14);
                                            content_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo));
                                            layout_empty.addView(content_introduce);
                                            content_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));
                                        });
                                    });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onDismiss(String origin) {
                            // Dismissing step 0 continues to step 1. onClose does nothing here, so
                            // only onDismiss moves the chain forward.
                            startTutorial(1);
                        }
                    }).build().show();
        } else if (index == 1) {
            // Focuses the count row, which setData has just made visible on tab 0.
            new TutorialShowCaseView.Builder(this)
                    .focusOn(layout_number)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        new Handler().postDelayed(() -> {
                            // Line vertical
                            View lineVertical = new View(getApplicationContext());
                            lineVertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mMargin / 2, 0);
                            // The left margin x - width / 3 places the line near the left part of
                            // the focused view, measured from the parent's left edge.
                            params.setMargins(x - width / 3, 0, 0,
                                    appHelper.getHeightScreen() - y + height / 2 + mMargin * 3);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineVertical.setLayoutParams(params);
                            lineVertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(lineVertical);

                            GlobalHelper.slideViewVertical(lineVertical, 0, appHelper.getWidthScreen() / 4, 250,
                                    () -> {
                                        // Line horizontal
                                        View lineHorizontal = new View(getApplicationContext());
                                        lineHorizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params1 =
                                                new RelativeLayout.LayoutParams(0, mMargin / 2);
                                        // RIGHT_OF makes this line extend to the right from the
                                        // vertical line's position.
                                        params1.addRule(RelativeLayout.RIGHT_OF, lineVertical.getId());
                                        params1.addRule(RelativeLayout.ALIGN_TOP, lineVertical.getId());
                                        lineHorizontal.setLayoutParams(params1);
                                        lineHorizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(lineHorizontal);

                                        GlobalHelper.slideViewHorizontal(lineHorizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {
                                            // Title
                                            TextView title_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params2 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params2.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ABOVE,
                                                    lineHorizontal.getId());
                                            params2.setMargins(mMargin * 4, 0,
                                                    0, mMargin * 2);
                                            title_introduce.setLayoutParams(params2);
                                            title_introduce.setText(
                                                    getString(R.string.introduce_practice_title_4));
                                            title_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorGreen));
                                            title_introduce.setTextSize((float) 17);
                                            // END gravity right-aligns the text against the far
                                            // end of a line drawn rightward.
                                            title_introduce.setGravity(Gravity.END);
                                            title_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo_bold));
                                            layout_empty.addView(title_introduce);
                                            title_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));

                                            // Content
                                            TextView content_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params3 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params3.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.BELOW,
                                                    lineHorizontal.getId());
                                            params3.setMargins(mMargin * 4, mMargin * 2,
                                                    0, 0);
                                            content_introduce.setLayoutParams(params3);
                                            content_introduce.setText(
                                                    getString(R.string.introduce_practice_content_4));
                                            content_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorWhite));
                                            content_introduce.setTextSize((float) 14);
                                            content_introduce.setGravity(Gravity.END);
                                            content_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo));
                                            layout_empty.addView(content_introduce);
                                            content_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));
                                        });
                                    });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onDismiss(String origin) {
                            // Dismissing step 1 continues to step 2.
                            startTutorial(2);
                        }
                    }).build().show();
        } else if (index == 2) {
            // Focuses the timer row, with the vertical line anchored to the right edge like step
            // 0.
            new TutorialShowCaseView.Builder(this)
                    .focusOn(layout_count_time)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        new Handler().postDelayed(() -> {
                            // Line vertical
                            View lineVertical = new View(getApplicationContext());
                            lineVertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mMargin / 2, 0);
                            // The right margin x - width / 3 is measured from the parent's right
                            // edge because of ALIGN_PARENT_RIGHT.
                            params.setMargins(0, 0, x - width / 3,
                                    appHelper.getHeightScreen() - y + height / 2 + mMargin * 3);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            lineVertical.setLayoutParams(params);
                            lineVertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(lineVertical);

                            GlobalHelper.slideViewVertical(lineVertical, 0, appHelper.getWidthScreen() / 4, 250,
                                    () -> {
                                        // Line horizontal
                                        View lineHorizontal = new View(getApplicationContext());
                                        lineHorizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params1 =
                                                new RelativeLayout.LayoutParams(0, mMargin / 2);
                                        params1.addRule(RelativeLayout.LEFT_OF, lineVertical.getId());
                                        params1.addRule(RelativeLayout.ALIGN_TOP, lineVertical.getId());
                                        lineHorizontal.setLayoutParams(params1);
                                        lineHorizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(lineHorizontal);

                                        GlobalHelper.slideViewHorizontal(lineHorizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {
                                            // Title
                                            TextView title_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params2 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params2.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ABOVE,
                                                    lineHorizontal.getId());
                                            params2.setMargins(0, 0,
                                                    mMargin * 4, mMargin * 2);
                                            title_introduce.setLayoutParams(params2);
                                            title_introduce.setText(
                                                    getString(R.string.introduce_practice_title_5));
                                            title_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorGreen));
                                            title_introduce.setTextSize((float) 17);
                                            title_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo_bold));
                                            layout_empty.addView(title_introduce);
                                            title_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));

                                            // Content
                                            TextView content_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params3 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params3.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.BELOW,
                                                    lineHorizontal.getId());
                                            params3.setMargins(0, mMargin * 2,
                                                    mMargin * 4, 0);
                                            content_introduce.setLayoutParams(params3);
                                            content_introduce.setText(
                                                    getString(R.string.introduce_practice_content_5));
                                            content_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorWhite));
                                            content_introduce.setTextSize((float) 14);
                                            content_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo));
                                            layout_empty.addView(content_introduce);
                                            content_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));
                                        });
                                    });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onDismiss(String origin) {
                            // Dismissing step 2 continues to step 3, the last step.
                            startTutorial(3);
                        }
                    }).build().show();
        } else if (index == 3) {
            // Focuses the start card, using the same left-anchored layout as step 1.
            new TutorialShowCaseView.Builder(this)
                    .focusOn(card_start)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        new Handler().postDelayed(() -> {
                            // Line vertical
                            View lineVertical = new View(getApplicationContext());
                            lineVertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mMargin / 2, 0);
                            // Uses the same left offset and bottom formula as step 1, applied to
                            // the start card's position.
                            params.setMargins(x - width / 3, 0, 0,
                                    appHelper.getHeightScreen() - y + height / 2 + mMargin * 3);
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineVertical.setLayoutParams(params);
                            lineVertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(lineVertical);

                            GlobalHelper.slideViewVertical(lineVertical, 0, appHelper.getWidthScreen() / 4, 250,
                                    () -> {
                                        // Line horizontal
                                        View lineHorizontal = new View(getApplicationContext());
                                        lineHorizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params1 =
                                                new RelativeLayout.LayoutParams(0, mMargin / 2);
                                        params1.addRule(RelativeLayout.RIGHT_OF, lineVertical.getId());
                                        params1.addRule(RelativeLayout.ALIGN_TOP, lineVertical.getId());
                                        lineHorizontal.setLayoutParams(params1);
                                        lineHorizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(lineHorizontal);

                                        GlobalHelper.slideViewHorizontal(lineHorizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {

                                            // Title
                                            TextView title_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params2 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params2.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params2.addRule(RelativeLayout.ABOVE,
                                                    lineHorizontal.getId());
                                            params2.setMargins(mMargin * 4, 0,
                                                    0, mMargin * 2);
                                            title_introduce.setLayoutParams(params2);
                                            title_introduce.setText(
                                                    getString(R.string.introduce_practice_title_6));
                                            title_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorGreen));
                                            title_introduce.setTextSize((float) 17);
                                            title_introduce.setGravity(Gravity.END);
                                            title_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo_bold));
                                            layout_empty.addView(title_introduce);
                                            title_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));

                                            // Content
                                            TextView content_introduce = new TextView(getApplicationContext());
                                            RelativeLayout.LayoutParams params3 =
                                                    new RelativeLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                            params3.addRule(RelativeLayout.ALIGN_LEFT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.ALIGN_RIGHT,
                                                    lineHorizontal.getId());
                                            params3.addRule(RelativeLayout.BELOW,
                                                    lineHorizontal.getId());
                                            params3.setMargins(mMargin * 4, mMargin * 2,
                                                    0, 0);
                                            content_introduce.setLayoutParams(params3);
                                            content_introduce.setText(
                                                    getString(R.string.introduce_practice_content_6));
                                            content_introduce.setTextColor(
                                                    getResources().getColor(R.color.colorWhite));
                                            content_introduce.setTextSize((float) 14);
                                            content_introduce.setGravity(Gravity.END);
                                            content_introduce.setTypeface(
                                                    ResourcesCompat.getFont(getApplicationContext(),
                                                            R.font.svn_avo));
                                            layout_empty.addView(content_introduce);
                                            content_introduce.startAnimation(
                                                    AnimationUtils.loadAnimation(
                                                            getApplicationContext(),
                                                            R.anim.fade_in_2));
                                        });
                                    });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onClose() {
                        }

                        // Step 3 is the last, so dismissing it ends the chain.
                        @Override
                        public void onDismiss(String origin) {
                        }
                    }).build().show();
        }
    }
}
