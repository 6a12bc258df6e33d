/*
 * Runs one practice session: it loads a set of multi-part questions, shows each question as a
 * fragment in a ViewPager, records the answers the fragments report, and on finishing scores them,
 * updates stored progress and opens PracticeResultActivity. Questions come from one of four
 * places: a cached "practice" entry in QuestionDB, a saved history file, a network fetch through
 * GetDataHelper, or a downloaded exam file. Every source ends in getQuestions, which fills
 * listQuestions and calls setDataPager; page changes then go through pagerSelected. Fragments call
 * back through the listener fields for answers, word lookups, grammar analysis, downloads and
 * audio, which use two handler threads, AsyncTasks, PRDownloader and TextToSpeech. onDestroy stops
 * all of these. getDataFromIntent must run before initUI, because initUI reads isHistory,
 * isShowAnswer and tabPos to choose the source.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.adapter.PagerPracticeAdapter;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.fragment.SavedInstanceFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PhoneticCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.data.theory.Theory;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.belmevex.mytest.new_jlpt.model.General;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.GetPhoneticHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.word.HandlerThreadAnalystGrammar;
import com.belmevex.mytest.utils.word.HandlerThreadSearchHelper;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BannerEvent so the ad banner can push the content body up by the banner's height, or
 * back to zero when ads are removed.
 */
public class PracticeUpgradeActivity extends BaseActivity implements BannerEvent {
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.sc_auto_next)
    SwitchCompat sc_auto_next;
    @BindView(R.id.sc_highlight)
    SwitchCompat sc_highlight;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.sp_size)
    CustomSpinner sp_size;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.layout_setting)
    CardView layout_setting;
    @BindView(R.id.bg_setting)
    View bg_setting;
    @BindView(R.id.layout_content_body)
    RelativeLayout layout_content_body;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.btn_explain)
    TextView btn_explain;
    @BindView(R.id.btn_report)
    ImageView btn_report;

    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;

    @BindDrawable(R.drawable.ic_love)
    Drawable ic_love;
    @BindDrawable(R.drawable.ic_love_border)
    Drawable ic_love_border;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;

    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.correct_answer)
    String correct_answer;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.language)
    String language;

    /**
     * Values copied from the launching intent in getDataFromIntent. key is the practice kind: it
     * goes into the fetch URL and is compared with the route-map kind when scoring. json_answer
     * and number_sentence are read only in answer-review mode. accessToken stays null unless a
     * signed-in profile holds one.
     */
    private String key, name, json_answer, number_sentence, accessToken;
    private TextView tv_error, btn_reload;
    private boolean isHistory, isShowAnswer;
    /**
     * isSetting drives the settings panel: 0 closed, 1 open, 2 closed by a tap on iv_setting
     * itself, so that its delayed handler resets to 0 instead of reopening. posQuestion stays -1
     * until the first page is selected, and several methods test for -1 before touching the
     * adapter. correct is filled by getResultNumber.
     */
    private int type, tabPos, idPos, level, idHistoryNumber, number_ques, isSetting = 0, posQuestion = -1, correct;
    /**
     * isStartActivity stops a second activity launch (result screen or word detail) until onResume
     * clears it. checkFinish marks a drag that began on the last page. isScrollDown mirrors
     * whether the app bar is slid away. addFragment records whether the offscreen page limit has
     * already been raised.
     */
    private boolean isStartActivity = false, checkFinish = false, isScrollDown = false, addFragment = false;

    /**
     * Shared answer model: chooseCallback writes each chosen answer into it and the result
     * builders read it back. It stays null until a load succeeds, and the placeholder methods use
     * that null to decide whether to show an error.
     */
    private List<PracticeJSONObject.Question> listQuestions;
    private PagerPracticeAdapter mPageAdapter;
    /**
     * One fragment per non-null question, built in setDataPager; jsonPhoneticCallback indexes into
     * this list by the position a fragment reports.
     */
    private List<PracticeQuestionFragment> fragments;
    private Custom2ViewPager view_pager;
    private ProgressBar kv_practice;
    private GetDataHelper getDataHelper;
    /**
     * Font-size labels "10" to "30" (21 entries); the stored font size is an index into this list,
     * so index 5 means "15".
     */
    private List<String> dataSet;
    /**
     * Id of the question on the current page, refreshed in pagerSelected and used by save and
     * report.
     */
    private int id_ques_count;
    private TextToSpeech textToSpeech;
    private TheoryDB theoryDB;
    private HandlerThreadSearchHelper handlerThreadSearchHelper;
    private HandlerThreadAnalystGrammar mHandlerAnalystGrammar;
    /**
     * heightAppBar stays 0 until the app bar's first layout, and scrollListener does not slide the
     * bar while it is 0. numberComplete counts completion callbacks for the auto-next logic.
     */
    private int heightAppBar = 0, numberComplete = 0;
    /**
     * Ids and kinds of the user's saved questions for the current level, kept in the same order as
     * the my_question_N<level>.json file.
     */
    private List<QuestionSavedObject> questionSavedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_upgrade);
        ButterKnife.bind(this);
        // The token is read before anything that might open the report dialog, which receives it.
        checkSigInAndGetAccessToken();
        getDataFromIntent();
        // initUI chooses its data source from the intent values read just above.
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(PracticeUpgradeActivity.this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("Practice Screen");

        // On the first practice at the current level, the flag is stored and a RECOMMEND event is
        // posted once; later sessions at that level skip this.
        if(!appHelper.isDoPractice(appHelper.getLevel())){
            appHelper.setDoPractice(true, appHelper.getLevel());
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND, 0, false));
        }
    }

    /**
     * Leaves accessToken null when the user is not signed in, when the stored profile has no user
     * or token, or when the profile JSON fails to parse.
     */
    private void checkSigInAndGetAccessToken() {
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile userProfile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getAccessToken() != null) {
                    accessToken = userProfile.getUser().getAccessToken();
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Missing extras fall back to false or 0, and NAME and KEY to null. The history label shows
     * only in answer-review mode.
     */
    private void getDataFromIntent(){
        Intent intent = getIntent();
        if (intent != null) {
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            idHistoryNumber = intent.getIntExtra("ID_HISTORY", 0);
            type = intent.getIntExtra("TYPE", 0);
            name = intent.getStringExtra("NAME");
            key = intent.getStringExtra("KEY");
            tabPos = intent.getIntExtra("TAB", 0);
            idPos = intent.getIntExtra("POS", 0);
            level = intent.getIntExtra("LEVEL", 0);
            number_ques = intent.getIntExtra("NUMBER_QUES", 0);
            isShowAnswer = intent.getBooleanExtra("IS_SHOW_ANSWER", false);
            if (isShowAnswer){
                json_answer = intent.getStringExtra("JSON_ANSWER");
                number_sentence = intent.getStringExtra("NUMBER_SENTENCE");
            }
            tv_history.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
        }
    }

    private void initUI(){
        // The app bar's height is known only after layout, so it is captured in a one-shot
        // global-layout listener. The listener removes itself on the first call, so the height is
        // read only once.
        app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                app_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                heightAppBar = app_bar.getHeight();
            }
        });

        layout_setting.setBackgroundColor(colorGreen_5);

        dataSet = new ArrayList<>();
        // Builds the labels by counting from 10 to 30 inclusive, so the spinner index equals the
        // size minus 10.
        for (int i = 10; i <= 30; i++) dataSet.add(String.valueOf(i));
        sp_size.attachDataSource(dataSet);
        sp_size.setSelectedIndex(appHelper.getFontSize());
        // The index, not the label, is persisted. Open pages get the label string, e.g. position 8
        // sends "18".
        sp_size.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            appHelper.setFontSize(position);
            if (mPageAdapter != null) mPageAdapter.updateSize(dataSet.get(position));
        });

        sc_auto_next.setOnCheckedChangeListener((buttonView, isChecked) -> appHelper.setCheckAutoNext(isChecked));

        // Highlighting is read by the pages, so they are asked to redraw their question text when
        // the switch changes.
        sc_highlight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appHelper.setCheckHighLight(isChecked);
            if (mPageAdapter != null) mPageAdapter.updateTextQuestion();
        });

        // The downloader is configured before any page can ask startDownload to fetch media.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);

        // Loaded before any page is selected, so pagerSelected can show the correct heart icon on
        // the first page.
        questionSavedIds = getListQuestionSaved();

        // For a new practice, a non-empty cached "practice" entry is used as-is and then
        // overwritten with an empty value, so the next session fetches again. With no cached
        // entry, setupData fetches from the network.
        if (!isHistory && !isShowAnswer) {
            if (QuestionDB.checkExistDataType("practice") && !QuestionDB.loadDataType("practice").isEmpty()) {
                getQuestions(QuestionDB.loadDataType("practice"), true);
                QuestionDB.saveDataType(new QuestionItem("practice", ""));
            } else {
                setupData();
            }
        } else {
            // History and review read the saved session file. For example, tabPos 0, level 3 and
            // idHistoryNumber 7 give "Mytest_recently_practice_3/data7.json"; any other tabPos
            // uses "recently_test".
            String jsonData = GlobalHelper.readData(PracticeUpgradeActivity.this, "Mytest_" + (tabPos == 0 ? "recently_practice" : "recently_test") + "_" + appHelper.getLevel() + "/data" + idHistoryNumber + ".json");
            getQuestions(jsonData, true);
        }

        // Both handler threads start after loading has begun; their result handlers skip delivery
        // while mPageAdapter is still null.
        setupHandlerGetWord();
        setupHandlerAnalystGrammar();
    }

    /**
     * Parses a practice payload and shows the pager, or shows the error placeholder if parsing
     * fails or no questions come back. With byPass true the whole set is kept and stored as
     * "history_data". With byPass false, number_ques questions are drawn at random.
     */
    private void getQuestions(String result, boolean byPass){
        PracticeJSONObject practiceJSONObject = null;
        try {
            practiceJSONObject = new Gson().fromJson(result, PracticeJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (practiceJSONObject != null && practiceJSONObject.getQuestions() != null && practiceJSONObject.getQuestions().getQuestions() != null && !practiceJSONObject.getQuestions().getQuestions().isEmpty()) {
            showHidePlaceholder(true, false, false);
            listQuestions = practiceJSONObject.getQuestions().getQuestions();
            if (!byPass) {
                int number = listQuestions.size();
                List<PracticeJSONObject.Question> questions = new ArrayList<>();
                StringBuilder idChoose = new StringBuilder();
                // Random draw without repeats: picked indices are recorded as "(pos)" markers, and
                // the brackets stop "(1)" from matching inside "(11)". For example, 20 questions
                // with number_ques 10 loop until 10 distinct indices are taken. With fewer
                // questions than number_ques, the full list is used and nothing is saved.
                if (number >= number_ques) {
                    while (questions.size() < number_ques) {
                        int pos = new Random().nextInt(number);
                        if (!idChoose.toString().contains("(" + pos + ")")) {
                            questions.add(listQuestions.get(pos));
                            idChoose.append("(").append(pos).append(")");
                        }
                    }
                    practiceJSONObject.getQuestions().setQuestions(questions);
                    listQuestions = questions;
                    // Only the sampled subset is stored as history, so a replay shows the same
                    // questions.
                    TypePracticeDB.saveDataType(new TypePracticeItem("history_data", new Gson().toJson(practiceJSONObject)), appHelper.getLevel());
                }
            } else {
                TypePracticeDB.saveDataType(new TypePracticeItem("history_data", result), appHelper.getLevel());
            }
            // Answer-review mode restores the previous choices. Each NumberAnswerObject number has
            // the form "question.part", counted from 1.
            if (isShowAnswer) {
                if (json_answer != null && !json_answer.isEmpty()) {
                    int part1 = 0, part2 = 0, totalPart1 = listQuestions.size();
                    int currentQueToGo = 1;
                    // number_sentence picks the opening page. For example, "3.2" with at least
                    // three questions sets currentQues to 2. An unparsable or out-of-range number
                    // leaves the first page.
                    if (number_sentence != null && !number_sentence.isEmpty()) {
                        String[] numberSpt = number_sentence.split("\\.");
                        if (numberSpt.length == 2) {
                            try {
                                currentQueToGo = Integer.parseInt(numberSpt[0].trim());
                            } catch (NumberFormatException ignored) {
                                currentQueToGo = 0;
                            }
                            if (currentQueToGo != 0 && currentQueToGo <= totalPart1) currentQues = currentQueToGo - 1;
                        }
                    }

                    // A malformed answer list leaves answerList null, and the pages then show
                    // without restored choices.
                    Type listType = new TypeToken<ArrayList<NumberAnswerObject>>() {}.getType();
                    List<NumberAnswerObject> answerList = null;
                    try {
                        answerList = new Gson().fromJson(json_answer, listType);
                    }catch (JsonSyntaxException ignored){
                    }

                    if (answerList != null) {
                        for (NumberAnswerObject number : answerList) {
                            String[] spt = number.getNumber().split("\\.");
                            if (spt.length == 2) {
                                try {
                                    part1 = Integer.parseInt(spt[0].trim());
                                    part2 = Integer.parseInt(spt[1].trim());
                                } catch (NumberFormatException ignored) {
                                    part1 = 0;
                                    part2 = 0;
                                }
                                // Entry "2.1" sets part 1 of question 2. The stored value is
                                // getCorrect when it is non-zero, otherwise getAnswer. Entries
                                // with a zero or unparsable index, or a question number beyond the
                                // list, are skipped.
                                if (part1 != 0 && part2 != 0) {
                                    if (part1 <= totalPart1 && part2 <= listQuestions.get(part1 - 1).getContent().size())
                                        listQuestions.get(part1 - 1).getContent().get(part2 - 1).setChooseAnswer(number.getCorrect() != 0 ? number.getCorrect() : number.getAnswer());
                                }
                            }
                        }
                    }
                }
            }
            setDataPager(listQuestions);
        } else {
            showErrorPlaceholder();
        }
    }

    /**
     * Creates the fragments and the pager, then selects the starting page. The fragment index
     * counts only non-null questions. Type 4 pages get the audio-playback listener instead of the
     * phonetic callback.
     */
    private void setDataPager(List<PracticeJSONObject.Question> listQuestions){
        fragments = new ArrayList<>();
        int index = 0;
        for (PracticeJSONObject.Question question: listQuestions) {
            if (question != null) {
                fragments.add(PracticeQuestionFragment.newInstance(index, new Gson().toJson(question),
                        tabPos, isShowAnswer, chooseCallback,  dataSet.get(appHelper.getFontSize()), scrollListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback, downloadFileListener, theoryWordListener, false, speakTextOffline, type == 4 ? null : phoneticCallback, type == 4 ? audioPlaybackListener : null));
                index++;
            }
        }

        mPageAdapter = new PagerPracticeAdapter(getSupportFragmentManager(), fragments);
        // The pager is built in code only once, placed below the app bar, and reused when data is
        // reloaded after an error.
        if (view_pager == null) {
            view_pager = new Custom2ViewPager(getApplicationContext());
            view_pager.setId(R.id.view_pager);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, app_bar.getId());
            view_pager.setLayoutParams(params);
            layout_content_body.addView(view_pager);
        }
        view_pager.setAdapter(mPageAdapter);
        addFragment = false;
        final int sizeFragments = fragments.size();
        // Starts with one offscreen page; pagerSelected raises the limit to every page after the
        // first selection.
        view_pager.setOffscreenPageLimit(1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                pagerSelected(position, sizeFragments);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swiping past the last page ends the session. A drag that starts on the last page
                // sets checkFinish, and a settle into another page clears it. Reaching idle with
                // the flag still set opens the results after 500 ms. This applies only outside
                // review mode and with more than one question.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    checkFinish = false;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE && checkFinish)
                    new Handler().postDelayed(() -> showAnswer(), 500);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if(posQuestion == listQuestions.size()-1 && !isShowAnswer && listQuestions.size()>1) checkFinish = true;
                }
            }
        });
        // ViewPager reports onPageSelected only when the item changes, so the default first page
        // is selected by hand; any other start page goes through setCurrentItem and the listener.
        if (currentQues == 0){
            pagerSelected(0, sizeFragments);
        }else{
            view_pager.setCurrentItem(currentQues, false);
        }

        // The tutorial runs once, only for a new practice, and the flag is stored before it starts
        // so it does not repeat.
        if (!isHistory && !isShowAnswer && !appHelper.isDidIntroduceScreen("practice_upgrade")) {
            appHelper.setDidIntroduceScreen(true, "practice_upgrade");
            startTutorial(0);
        }
    }

    /**
     * currentQues is the start page, set by getQuestions in review mode. checkExplainFirst
     * switches the explain-button logic from scanning the question to asking the adapter.
     */
    private int currentQues = 0;
    private boolean checkExplainFirst = false;
    /**
     * Updates everything tied to the visible page. It hides the explanation and stops the audio of
     * the page being left, plays the new page's audio, and sets the header number and progress.
     * Progress is computed in integer math, so page index 2 of 10 gives 100*3/10 = 30. It also
     * refreshes the heart icon from questionSavedIds.
     */
    private void pagerSelected(int position, int sizeFragments) {
        if (posQuestion != -1) {
            mPageAdapter.hideExplain(posQuestion, false);
            mPageAdapter.clearAudio(posQuestion);
        }
        mPageAdapter.playAudio(position);
        tv_question.setText(String.format(Locale.getDefault(), question_number, (position + 1)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pb_progress.setProgress(100 * (position + 1) / listQuestions.size(), true);
        } else {
            pb_progress.setProgress(100 * (position + 1) / listQuestions.size());
        }
        id_ques_count = listQuestions.get(position).getId();
        posQuestion = position;
        boolean stateLove = false;
        for(QuestionSavedObject i: questionSavedIds) if (i.getId() == id_ques_count) stateLove = true;
        iv_save.setImageDrawable(stateLove ? ic_love : ic_love_border);

        // On the first selection without an adapter explanation, the button appears if any part
        // has an explanation. After that, the adapter's answer alone decides.
        if (mPageAdapter.checkExplain(position)){
            checkExplainFirst = true;
            btn_explain.setVisibility(View.VISIBLE);
        }else {
            if (checkExplainFirst) {
                btn_explain.setVisibility(View.GONE);
            }else{
                PracticeJSONObject.Question question = listQuestions.get(posQuestion);
                boolean showExplain = false;
                for (int i = 0; i < question.getContent().size(); i++){
                    if (question.getContent().get(i).getExplainAll() != null){
                        showExplain = true;
                        break;
                    }
                }
                btn_explain.setVisibility(showExplain ? View.VISIBLE : View.GONE);
                checkExplainFirst = true;
            }
        }

        // After the first selection every page is kept alive, so adapter calls such as
        // setDetailVocabs, setDownloaded and getPosNotComplete reach fragments that are off
        // screen.
        if(!addFragment){
            addFragment = true;
            view_pager.setOffscreenPageLimit(sizeFragments);
        }
    }

    /**
     * Opens the result screen only once, even if auto-next and the swipe-to-finish gesture both
     * fire. It scores first, stores the result summary, then joins the per-question entries into
     * an object literal. For example, entries "12":"1.00" and "15":"-0.50" give
     * {"12":"1.00","15":"-0.50"}. The activity then finishes.
     */
    private void showAnswer() {
        if (!isStartActivity) {
            isStartActivity = true;
            getResultNumber();
            getResultList();
            StringBuilder processString = new StringBuilder("{");
            if (listProcess != null && !listProcess.isEmpty()) {
                int numberList = listProcess.size();
                for (int i = 0; i < numberList; i++) {
                    processString.append(listProcess.get(i));
                    if(i<numberList - 1) processString.append(",");
                }
            }
            processString.append("}");

            Intent intent = new Intent(PracticeUpgradeActivity.this, PracticeResultActivity.class);
            intent.putExtra("CORRECT", correct);
            intent.putExtra("TOTAL", total);
            intent.putExtra("TYPE", type);
            intent.putExtra("NAME", name);
            intent.putExtra("KEY", key);
            intent.putExtra("TAB", tabPos);
            intent.putExtra("POS", idPos);
            intent.putExtra("LEVEL", level);
            intent.putExtra("NUMBER_QUES", number_ques);
            intent.putExtra("PROCESS", processString.toString());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Pages report their scroll direction; the app bar slides by its own height only when the
     * direction changes and the height is known.
     */
    private final BooleanCallback scrollListener = new BooleanCallback() {
        @Override
        public void execute(boolean result) {
            if (isScrollDown != result){
                isScrollDown = result;
                if (heightAppBar > 0) {
                    GlobalHelper.slideView(app_bar, isScrollDown ? heightAppBar : 0, !isScrollDown ? heightAppBar : 0, 200);
                }
            }
        }
    };

    /**
     * Looks up a tapped word in the local word cache for the device language. A parsable entry is
     * saved again and sent to the adapter under position / 1000 (e.g. 2005 gives 2). A missing or
     * unparsable entry goes to setUpDataOffline.
     */
    private final WordReviewListener detailWordListener = new WordReviewListener() {
        @Override
        public void execute(String word, int position, boolean state) {
            if (WordJSONDB.checkExistDataWord(word, appHelper.getLanguageDevice())) {
                String data = WordJSONDB.loadDataWord(word, appHelper.getLanguageDevice());
                WordJSONObject wordObj = null;
                try {
                    wordObj = new Gson().fromJson(data, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (wordObj != null){
                    WordJSONDB.saveDataWord(new WordJSONItem(word, data), appHelper.getLanguageDevice());
                    int part = (position / 1000);
                    if (mPageAdapter != null) mPageAdapter.setDetailVocabs(part, word, wordObj);
                }else {
                    setUpDataOffline(word, position);
                }
            } else {
                setUpDataOffline(word, position);
            }
        }
    };

    /**
     * Stores each choice in listQuestions. When a page reports completion and auto-next is on, the
     * next step depends on the count and the page. If the completion count reaches the question
     * count, the results open. Otherwise the pager moves to the next page, or from the last page
     * to the first unfinished one. If the adapter finds no unfinished page, the results open. For
     * example, with 5 questions, finishing page 4 while 3 are complete asks the adapter for an
     * open page.
     */
    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int position, int id, int choose, boolean isComplete) {
            listQuestions.get(position).getContent().get(id).setChooseAnswer(choose);
            if (isComplete) {
                numberComplete++;
                if (appHelper.getCheckAutoNext()) {
                    int size = listQuestions.size();
                    if (numberComplete == size) {
                        showAnswer();
                    } else if (position < size - 1) {
                        view_pager.setCurrentItem(position + 1, true);
                    } else if (mPageAdapter != null) {
                        int posNotDone = mPageAdapter.getPosNotComplete();
                        if (posNotDone > -1) {
                            view_pager.setCurrentItem(posNotDone, true);
                        } else {
                            showAnswer();
                        }
                    } else {
                        showAnswer();
                    }
                }
            }
        }
    };

    /**
     * With a network, the word is queued on the search thread and the answer arrives through
     * setupHandlerGetWord. Offline, it is built from the bundled theory database, if that file
     * exists. Nothing is delivered when there is no entry or an empty meaning.
     */
    private void setUpDataOffline(String word, int position){
        if (NetworkUtils.isNetworkAvailable(PracticeUpgradeActivity.this)) {
            handlerThreadSearchHelper.queueAutoSearch(position, word, appHelper.getLanguageDevice());
        }else {
            File file = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
            if (file.exists()) {
                if (theoryDB == null) theoryDB = new TheoryDB(PracticeUpgradeActivity.this);
                Theory theory = theoryDB.getTheoryData(word);

                if (theory == null) return;
                String word_org = theory.getWord() == null ? "" : theory.getWord();
                String phonetic = theory.getPhonetic() == null ? "" : theory.getPhonetic();
                String meanStr = theory.getMean() == null ? "" : theory.getMean();

                ArrayList<WordJSONObject.Mean> means = new ArrayList<>();

                if (meanStr.isEmpty())
                    return;

                // The meaning column holds a JSON array of {mean, kind} objects; a null kind
                // becomes "". On a JSON error, the meanings parsed before the failure are still
                // used.
                try {
                    JSONArray jsonArrayByAnt = new JSONArray(meanStr);
                    if (jsonArrayByAnt.length() > 0) {
                        for (int j = 0; j < jsonArrayByAnt.length(); j++) {
                            JSONObject objByAnt = jsonArrayByAnt.getJSONObject(j);
                            String mean_str_ant = objByAnt.getString("mean");
                            String kind_ant = objByAnt.isNull("kind") ? "" :  objByAnt.getString("kind");
                            means.add(new WordJSONObject.Mean(mean_str_ant, kind_ant));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("MeanJSONException", "" + e.getMessage());
                }
                ArrayList<WordJSONObject.Datum> data = new ArrayList<>();
                // Offline results are wrapped as a single entry so the pages can use the same
                // WordJSONObject shape as online results.
                data.add(new WordJSONObject.Datum(true, "", word_org, phonetic, means));
                WordJSONObject wordJSONObject = new WordJSONObject(data, word);

                int part = (position / 1000);
                if (mPageAdapter != null) mPageAdapter.setDetailVocabs(part, word, wordJSONObject);
            }
        }
    }

    /**
     * The Handler is created on the calling main thread, so search results reach the listener on
     * the UI thread. Valid JSON is cached in WordJSONDB and shown. Otherwise the theory database
     * is queried on a new thread, and any result is posted back with runOnUiThread before the
     * adapter is touched.
     */
    private void setupHandlerGetWord() {
        Handler uiHandler = new Handler();
        handlerThreadSearchHelper = new HandlerThreadSearchHelper(uiHandler, getApplicationContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((position, word, data) -> {
            if (data != null && !data.isEmpty()) {
                WordJSONObject wordObj = null;
                try {
                    wordObj = new Gson().fromJson(data, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (wordObj != null){
                    WordJSONDB.saveDataWord(new WordJSONItem(word, data), appHelper.getLanguageDevice());
                    int part = (position / 1000);
                    if (mPageAdapter != null) mPageAdapter.setDetailVocabs(part, word, wordObj);
                }else {
                    File file = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
                    if (file.exists()) {
                        Thread thread = new Thread(() -> {
                            if (theoryDB == null) theoryDB = new TheoryDB(getApplicationContext());
                            WordJSONObject wordJSONObject = theoryDB.getVocabDetail(word);
                            if (wordJSONObject == null) return;
                            runOnUiThread(() -> {
                                int part = (position / 1000);
                                if (mPageAdapter != null) mPageAdapter.setDetailVocabs(part, word, wordJSONObject);
                            });
                        });
                        thread.start();
                    }
                }
            }
        });
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    /**
     * Phonetic lookups run as a GetPhoneticHelper on the shared thread pool, and the result comes
     * back through jsonPhoneticCallback with the same position.
     */
    private final PhoneticCallback phoneticCallback = (word, position) -> {
        getDataFromStringHelper(word, position);
    };

    private void getDataFromStringHelper(String word, int position) {
        GetPhoneticHelper getPhoneticHelper = new GetPhoneticHelper(PracticeUpgradeActivity.this, word, jsonPhoneticCallback, appHelper.getLevel(), position);
        getPhoneticHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private final StringCallback speakerListener = text -> {
        SpeakTextHelper.SpeakText(getApplicationContext(), text);
    };

    /**
     * Plays a downloaded clip at files/ja/<text>.mp3 when it exists and is non-empty. Otherwise it
     * uses TextToSpeech, created on first use and set to Japanese once its init callback reports
     * success; it is shut down in onDestroy.
     */
    private final StringCallback speakTextOffline = new StringCallback() {
        @Override
        public void execute(String data) {
            String filePath = getFilesDir() + "/" + "ja" + "/" + data + ".mp3";
            File f = new File(filePath);
            if (f.exists() && f.length() > 0) {
                SpeakTextHelper.playAudio(filePath);
            } else {
                if(textToSpeech == null) textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = textToSpeech.setLanguage(Locale.JAPAN);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "Language not supported");
                        } else {
                            Log.e("TTS", "Something wrong");
                        }
                    } else {
                        Log.e("TTS", "Initialization failed");
                    }
                });
                GlobalHelper.speakText(textToSpeech, data);
            }
        }
    };

    /**
     * A null value from the phonetic task is dropped; otherwise the value goes to the fragment at
     * the reported index.
     */
    private final PhoneticCallback jsonPhoneticCallback = new PhoneticCallback() {
        @Override
        public void execute(String value, int position) {
            if (value == null) return;
            fragments.get(position).getData(value);
        }
    };

    /**
     * Opens the word detail screen. The isStartActivity flag ignores repeat taps until onResume
     * clears it.
     */
    private final StringCallback clickDetailListener = word -> {
        if(!isStartActivity){
            isStartActivity = true;
            Intent intent = new Intent(PracticeUpgradeActivity.this, DetailWordActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    };

    /**
     * Grammar-analysis results run through the same pattern. Non-blank results are trimmed and
     * cached under "<id>_<language>" (id 42 with "vi" gives "42_vi"), then sent to the adapter.
     */
    private void setupHandlerAnalystGrammar(){
        Handler uiHandler = new Handler();
        mHandlerAnalystGrammar = new HandlerThreadAnalystGrammar(uiHandler, language);
        mHandlerAnalystGrammar.setHandlerCheckSeenListener((position, id, result) -> {
            if (result != null && !result.trim().isEmpty()) {
                GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem(id + "_" + language, result.trim()));
                if (mPageAdapter != null) mPageAdapter.setGrammarAnalyzer(position, result.trim());
            }
        });
        mHandlerAnalystGrammar.start();
        mHandlerAnalystGrammar.getLooper();
    }

    /**
     * A cached, non-empty analysis is shown at once; a missing or empty one is queued for the
     * analysis thread.
     */
    private final GrammarAnalysCallback grammarCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int position, int id, String text) {
            if (GrammarAnalyzerDB.checkExistAnalyzer(id + "_" + language)) {
                String data = GrammarAnalyzerDB.loadAnalyzer(id + "_" + language);
                if (data == null || data.isEmpty()) {
                    if (mHandlerAnalystGrammar != null) mHandlerAnalystGrammar.queueAnalystGrammar(position, id, text);
                } else {
                    if (mPageAdapter != null) mPageAdapter.setGrammarAnalyzer(position, data.trim());
                }
            }else {
                if (mHandlerAnalystGrammar != null) mHandlerAnalystGrammar.queueAnalystGrammar(position, id, text);
            }
        }
    };

    private final DownloadFileListener downloadFileListener = (position, url, folder, id) -> {
        startDownload(position, url, folder, id);
    };

    /**
     * Retry budget shared by every download in this activity. It is decremented on each retry and
     * never reset, so after ten retries in total, any later failure is reported at once.
     */
    private int count_reconnect = 10;
    /**
     * Saves to files/<folder>/<id>_<converted url>. An existing file is reported as downloaded
     * without fetching. A failed download retries after 500 ms while the shared budget lasts, then
     * the page is told it failed.
     */
    private void startDownload(int position, String url, String folder, int id) {
        File downFolder = new File(getFilesDir() , folder);
        if (!downFolder.exists()) {
            downFolder.mkdirs();
        }
        File fileCheck = new File(getFilesDir() + "/" + folder + "/" + id + "_" + GlobalHelper.convertName(url));
        if (fileCheck.exists()) {
            if (mPageAdapter != null) mPageAdapter.setDownloaded(position, url);
            return;
        }
        PRDownloader.download(url, getFilesDir() + "/" + folder, id + "_" + GlobalHelper.convertName(url))
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (mPageAdapter != null) mPageAdapter.setDownloaded(position, url);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        if (count_reconnect > 0) {
                            new Handler().postDelayed(() -> {
                                count_reconnect--;
                                startDownload(position, url, folder, id);
                            }, 500);
                        } else {
                            if (mPageAdapter != null) mPageAdapter.setDownloadedError(position);
                        }
                    }

                });
    }

    /**
     * Loads theory data for a key and passes it to the page, null included. The database is opened
     * on first use, shared with the offline word lookup and closed in onDestroy.
     */
    private final NumberAnswerListener theoryWordListener = new NumberAnswerListener() {
        @Override
        public void execute(String key, int position) {
            if (theoryDB == null) theoryDB = new TheoryDB(PracticeUpgradeActivity.this);
            Theory theory = theoryDB.getTheoryData(key);
            if (mPageAdapter != null) mPageAdapter.setDataTheoryWord(position, theory);
        }
    };

    /**
     * Type 4 pages report audio playback here; any page other than the current one has its
     * explanation hidden. Reports before the first selection are ignored.
     */
    private final PositionClickListener audioPlaybackListener = new PositionClickListener() {
        @Override
        public void execute(int value) {
            if (posQuestion == -1) return;
            if (posQuestion != value){
                if (mPageAdapter != null) mPageAdapter.hideExplain(value, true);
            }
        }
    };

    /**
     * Starts the network fetch; onPrePractice shows the spinner and onPostPractice gets the body.
     * The key is URL-encoded, and the raw key is used if UTF-8 is reported as unsupported. The
     * retry button calls this again.
     */
    private void setupData() {
        getDataHelper = new GetDataHelper(onPrePractice, onPostPractice);
        String url;
        try {
            url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_PRACTICE_LIMIT_SIGNIN, URLEncoder.encode(key, "utf-8"), appHelper.getLevel(), number_ques, appHelper.getIDCheckQuestions());
        } catch (UnsupportedEncodingException e) {
            url = String.format(Locale.getDefault(), GlobalHelper.URL_GET_PRACTICE_LIMIT_SIGNIN, key, appHelper.getLevel(), number_ques, appHelper.getIDCheckQuestions());
        }
        getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Toggles the saved state of the current question. Removing it deletes the "QUESTION<id>"
     * entry (id 57 gives "QUESTION57"). Adding it puts the id and trimmed kind at the front and
     * stores the question JSON under that key. Either way the whole list is rewritten to
     * my_question_N<level>.json, as "" when empty, which getListQuestionSaved reads as no saves.
     */
    private void onSaveQuestion(){
        if(posQuestion == -1) return;

        boolean stateLove = false;
        int pos = -1;
        for (int j = 0; j < questionSavedIds.size(); j++)
            if (questionSavedIds.get(j).getId() == id_ques_count) {
                stateLove = true;
                pos = j;
                break;
            }

        boolean hasData = QuestionDB.checkExistDataType(String.format(Locale.getDefault(), "QUESTION%d", id_ques_count));
        if (stateLove) {
            questionSavedIds.remove(pos);
            if (hasData) QuestionDB.deleteData(String.format(Locale.getDefault(), "QUESTION%d", id_ques_count));
        } else {
            PracticeJSONObject.Question question = listQuestions.get(posQuestion);
            questionSavedIds.add(0, new QuestionSavedObject(id_ques_count, question.getKind() != null ? question.getKind().trim() : ""));
            QuestionDB.saveDataType(new QuestionItem(String.format(Locale.getDefault(), "QUESTION%d", id_ques_count), new Gson().toJson(question)));
        }
        boolean resultWrite = GlobalHelper.writeToData(PracticeUpgradeActivity.this, String.format(Locale.getDefault(), "my_question_N%d.json", appHelper.getLevel()), questionSavedIds.isEmpty() ? "" : new Gson().toJson(questionSavedIds));
        // The in-memory list has already changed; the icon flips and MY_QUESTION is posted only if
        // the file write succeeded.
        if (resultWrite) {
            iv_save.setImageDrawable(stateLove ? ic_love_border : ic_love);
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_QUESTION));
        }
    }

    /**
     * Any listed button first closes an open settings panel. The panel slides from 248 dp when
     * tabPos is 0, or 60 dp otherwise, down to 0. A tap on iv_setting itself leaves isSetting at 2
     * so its animated handler below ends at 0 instead of reopening.
     */
    @OnClick({ R.id.btn_report, R.id.btn_explain, R.id.btn_submit, R.id.btn_user_manual ,R.id.btn_back, R.id.iv_save, R.id.iv_setting})
    void action(View view) {
        if (isSetting == 1) {
            isSetting = view.getId() == R.id.iv_setting ? 2 : 0;
            GlobalHelper.slideView(layout_setting, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 248 : 60, PracticeUpgradeActivity.this), 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_back:
                AnimationHelper.ScaleAnimation(view, PracticeUpgradeActivity.this::onBackPressed, 0.96f);
                break;
            // The guide needs the app bar visible, so a hidden bar snaps back at once before the
            // tutorial starts 200 ms later.
            case R.id.btn_user_manual:
                if (isScrollDown) {
                    isScrollDown = false;
                    if (heightAppBar > 0) {
                        GlobalHelper.slideView(app_bar, 0, heightAppBar, 0);
                    }
                }

                new Handler().postDelayed(() -> startTutorial(0), 200);
                break;
            case R.id.btn_explain:
                AnimationHelper.ScaleAnimation(view, () -> {
                    if (mPageAdapter != null) mPageAdapter.showExplain(posQuestion);
                }, 0.96f);
                break;
            // The current page's explanation is hidden before the report dialog opens over it; the
            // dialog gets the question id, token and sign-in state.
            case R.id.btn_report:
                if (posQuestion != -1) mPageAdapter.hideExplain(posQuestion, true);
                AnimationHelper.ScaleAnimation(view, () -> {
                    ReportDialogFragment reportDialogFragment = ReportDialogFragment.newInstance(id_ques_count, accessToken,appHelper.getSignin() > 0, null);
                    reportDialogFragment.show(getSupportFragmentManager(), reportDialogFragment.getTag());
                }, 0.96f);
                break;
            case R.id.iv_save:
                onSaveQuestion();
                break;
            // Runs after the press animation. From 0 it opens the panel, syncs both switches with
            // stored settings and slides the panel in over 300 ms. From 1 or 2 it only resets to
            // 0, because the block at the top already closed the panel.
            case R.id.iv_setting:
                AnimationHelper.ScaleAnimation(view, () -> {
                    if (isSetting == 0) {
                        isSetting = 1;
                        bg_setting.setVisibility(View.VISIBLE);
                        sc_auto_next.setChecked(appHelper.getCheckAutoNext());
                        sc_highlight.setChecked(appHelper.getCheckHighLight());

                        GlobalHelper.slideView(layout_setting, 0, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 248 : 60, PracticeUpgradeActivity.this), 300);
                    } else if (isSetting == 2 || isSetting == 1) {
                        isSetting = 0;
                    }
                }, 0.96f);
                break;
        }
    }

    private final VoidCallback onPrePractice = () -> {
        showLoadingPlaceholder();
    };

    /**
     * A non-empty body is used in full. An empty body falls back to the downloaded exam when the
     * user is premium, tabPos is not 10 and the download list holds "(N<level>-<idPos>)". For
     * example, level 2 and idPos 5 read Mytest_N2_5/Mytest_N2_5.json and draw number_ques
     * questions at random. Otherwise an error or no-connection message is shown.
     */
    private final StringCallback onPostPractice = result -> {
        if (!result.isEmpty()) {
            getQuestions(result, true);
        }else {
            if(tabPos != 10 && appHelper.isPremium() && appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-" + idPos + ")")){
                getQuestions(GlobalHelper.readData(PracticeUpgradeActivity.this,"Mytest_N" + appHelper.getLevel() + "_" + idPos + "/Mytest_N" + appHelper.getLevel() + "_" + idPos + ".json"), false);
            }else {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    showErrorPlaceholder();
                } else {
                    showNoConnectPlaceholder();
                }
            }
        }
    };

    /**
     * Sets the three states independently: pager shown, error with retry, loading spinner. The
     * error views and spinner are built on demand and nulled when removed, so the next use
     * rebuilds them. Margins use a 4 dp unit, so the error text gets 24, 12, 48 and 12 dp.
     */
    private void showHidePlaceholder(Boolean layoutQuestion, Boolean error, Boolean loading) {
        if (view_pager != null)
            view_pager.setVisibility(layoutQuestion ? View.VISIBLE : View.GONE);
        int padding = (int) GlobalHelper.convertDpToPixel(4, getApplicationContext());

        if (error) {
            if (tv_error == null) {
                tv_error = new TextView(getApplicationContext());
                tv_error.setId(R.id.tvError);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.setMargins(padding * 6, padding * 3, padding * 12, padding * 3);
                tv_error.setLayoutParams(params);
                tv_error.setGravity(Gravity.CENTER_HORIZONTAL);
                tv_error.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                layout_content_body.addView(tv_error);

                btn_reload = new TextView(getApplicationContext());
                btn_reload.setId(R.id.btnReload);
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW, R.id.tvError);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                btn_reload.setLayoutParams(params);
                btn_reload.setBackground(getResources().getDrawable(R.drawable.bg_button_green));
                btn_reload.setText(getString(R.string.retry));
                btn_reload.setTextColor(getResources().getColor(R.color.colorWhite));
                btn_reload.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                btn_reload.setPadding(padding * 6, padding * 3, padding * 6, padding * 5 / 2);
                layout_content_body.addView(btn_reload);

                btn_reload.setOnClickListener(v -> setupData());
            }
        } else {
            if (tv_error != null) {
                layout_content_body.removeView(tv_error);
                tv_error = null;
            }
            if (btn_reload != null) {
                layout_content_body.removeView(btn_reload);
                btn_reload = null;
            }
        }

        // The spinner sits an action-bar height plus 36 dp below the top of the content, centred
        // horizontally.
        if (loading) {
            if (kv_practice == null) {
                kv_practice = new ProgressBar(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, appHelper.getActionBarHeight() + padding * 9, 0, 0);
                kv_practice.setLayoutParams(params);
                Sprite chasingDots = new DoubleBounce();
                chasingDots.setColor(getResources().getColor(R.color.colorAccent));
                kv_practice.setIndeterminateDrawable(chasingDots);
                layout_content_body.addView(kv_practice);
            }
        } else {
            if (kv_practice != null) {
                layout_content_body.removeView(kv_practice);
                kv_practice = null;
            }
        }
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    /**
     * Once questions exist, a failed reload keeps the pager visible instead of replacing it with
     * the message.
     */
    private void showNoConnectPlaceholder() {
        if (listQuestions == null) {
            showHidePlaceholder(false, true, false);
            if (tv_error != null) tv_error.setText(no_connect);
        } else {
            showHidePlaceholder(true, false, false);
        }
    }

    private void showErrorPlaceholder() {
        if (listQuestions == null) {
            showHidePlaceholder(false, true, false);
            if (tv_error != null) tv_error.setText(loadingError);
        } else {
            showHidePlaceholder(true, false, false);
        }
    }

    private List<String> listProcess;
    private int total;
    /**
     * Scores the session and updates stored progress. total adds up the correct-answer count of
     * every question. An answered part counts as correct when its 1-based choice minus one equals
     * the 0-based correct index; a choice of 0 means unanswered. The net per question is correct
     * minus wrong, so 3 right and 1 wrong out of 4 parts gives 2 and a score of 0.50.
     */
    private void getResultNumber(){
        total = 0;
        correct = 0;
        listProcess = new ArrayList<>();
        if (listQuestions == null) return;

        PracticeCurrentObject practiceCurrentObject = null;
        List<PracticeCurrentObject.Question> dataQuestions = null;
        // Route-map progress is updated only for a non-history session when a route is started and
        // stored. It must also have a kind other than "test" that matches key after trimming and
        // lowercasing. Otherwise practiceCurrentObject is nulled and the route is left untouched.
        if(!isHistory && appHelper.isStartRouteMap(appHelper.getLevel()) && !appHelper.getDataPracticeRoute(appHelper.getLevel()).isEmpty()){
            try{
                practiceCurrentObject = new Gson().fromJson(appHelper.getDataPracticeRoute(appHelper.getLevel()), PracticeCurrentObject.class);
            }catch (JsonSyntaxException ignored){

            }
        }
        if(practiceCurrentObject != null){
            if(!practiceCurrentObject.getKind().equals("test") && practiceCurrentObject.getKind().trim().toLowerCase().equals(key.trim().toLowerCase())){
                dataQuestions = practiceCurrentObject.getQuestionList() != null ? practiceCurrentObject.getQuestionList() : new ArrayList<>();
            }else{
                practiceCurrentObject = null;
            }
        }

        int number = -1;
        if(practiceCurrentObject != null){
            number = practiceCurrentObject.getDoNumber();
        }

        boolean addData = false;
        for (PracticeJSONObject.Question question : listQuestions) {
            total += question.getCorrectAnswers().size();
            // score: correct answers minus wrong answers
            int numberChoose = 0;
            int push = 0, correctCurrent = 0, wrongCurrent = 0;
            for (PracticeJSONObject.Content content : question.getContent()) {
                if (content.getChooseAnswer() != 0) {
                    push++;
                    if (content.getCorrectAnswer() == (content.getChooseAnswer() - 1)) {
                        correct++;
                        numberChoose++;
                        correctCurrent++;
                    } else if (content.getCorrectAnswer() != (content.getChooseAnswer() - 1)) {
                        numberChoose--;
                        wrongCurrent++;
                    }
                }
            }

            // The route's done count rises by one for each question with at least one answered
            // part.
            if(number != -1 && push != 0){
                number++;
            }
            if(dataQuestions != null) dataQuestions.add(new PracticeCurrentObject.Question(question.getId(), correctCurrent, wrongCurrent));

            float scorePercent = 1.0f * numberChoose / question.getContent().size();
            // English locale keeps '.' as the decimal separator. For example, 1 net of 3 parts
            // gives "0.33", and a net of zero gives "0.0".
            String valueCorrect = numberChoose == 0 ? "0.0" : String.format(Locale.ENGLISH, "%.2f", scorePercent);
            listProcess.add("\"" + question.getId() + "\":\"" + valueCorrect + "\"");
            // Per-lesson progress is stored as strings of "(id)" markers keyed by idPos and level.
            // A question not yet done, in a lesson not yet complete, is appended to the done list
            // and counted if answered. It then goes to the correct list, and raises the correct
            // count, when the score is above 0; otherwise it goes to the incorrect list.
            boolean history = appHelper.getListQuesDid(idPos, appHelper.getLevel()).contains("(" + question.getId() + ")");
            boolean doComplete = appHelper.getLessonComplete(appHelper.getLevel()).contains("(" + idPos + ")");
            if(!history && !doComplete){
                if (push == 0) continue;
                addData = true;
                String ids = appHelper.getListQuesDid(idPos, appHelper.getLevel()) + "(" + question.getId() + ")";
                appHelper.setListQuesDid(ids, idPos, appHelper.getLevel());
                int number1 = appHelper.getNumberQuesDid(idPos, appHelper.getLevel());
                number1++;
                appHelper.setNumberQuesDid(number1, idPos, appHelper.getLevel());
                if (scorePercent > 0) {
                    number1 = appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel());
                    number1++;
                    appHelper.setNumberQuesCorrect(number1, idPos, appHelper.getLevel());
                    String idsByCorrect = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true) + "(" + question.getId() + ")";
                    appHelper.setListQuesDidCorrect(idsByCorrect, idPos, appHelper.getLevel(), true);
                } else {
                    String idsByCorrect = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false) + "(" + question.getId() + ")";
                    appHelper.setListQuesDidCorrect(idsByCorrect, idPos, appHelper.getLevel(), false);
                }
            }else{
                if (push == 0) continue;
                if(scorePercent > 0){
                    boolean checkByFalse = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false).contains("(" + question.getId() + ")");
                    if(checkByFalse){
                        addData = true;
                        String incorrect = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false).replace("(" + question.getId() + ")", "");
                        appHelper.setListQuesDidCorrect(incorrect, idPos, appHelper.getLevel(), false);
                        String correctStr = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true) + "(" + question.getId() + ")";
                        appHelper.setListQuesDidCorrect(correctStr, idPos, appHelper.getLevel(), true);
                        int numberCorrect = appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel());
                        numberCorrect++;
                        appHelper.setNumberQuesCorrect(numberCorrect, idPos, appHelper.getLevel());
                    }
                }else{
                    boolean checkByTrue = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true).contains("(" + question.getId() + ")");
                    if(checkByTrue){
                        addData = true;
                        String incorrect = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true).replace("(" + question.getId() + ")", "");
                        appHelper.setListQuesDidCorrect(incorrect, idPos, appHelper.getLevel(), true);
                        String correctStr = appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false) + "(" + question.getId() + ")";
                        appHelper.setListQuesDidCorrect(correctStr, idPos, appHelper.getLevel(), false);
                        int numberCorrect = appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel());
                        numberCorrect--;
                        appHelper.setNumberQuesCorrect(numberCorrect, idPos, appHelper.getLevel());
                    }
                }
            }
        }

        if(practiceCurrentObject != null){
            practiceCurrentObject.setDoNumber(number);
            practiceCurrentObject.setQuestionList(dataQuestions);
            appHelper.setDataPracticeRoute(new Gson().toJson(practiceCurrentObject), appHelper.getLevel());
        }

        // ADD_DID is posted only if some stored list or count changed.
        if(addData){
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.ADD_DID, idPos, true));
        }
    }

    /**
     * Stores three sections joined by "STRING" under "answer_practice": titles, contents and
     * explanations. Each has one entry per question part, in the same order, so the entries line
     * up by index. It inserts on the first session and updates afterwards.
     */
    private void getResultList(){
        String strTitle = getResultTitleList();
        String strContent = getResultContentList();
        String strExplain = getResultExplainList();
        String newData = strTitle + "STRING" + strContent + "STRING" + strExplain;
        if(!QuestionDB.checkExistDataType("answer_practice")){
            QuestionDB.saveDataType(new QuestionItem("answer_practice", newData));
        }else{
            QuestionDB.updateDataType("answer_practice", newData);
        }
    }

    /**
     * Each part gets a "question.part" label (third part of the second question gives 2.3). An
     * answered part adds "choice-text" in bold, green when correct and red when wrong. Each entry
     * ends with "TITLE".
     */
    private String getResultTitleList(){
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (PracticeJSONObject.Question question : listQuestions) {
            int idChild = 0;
            for (PracticeJSONObject.Content content : question.getContent()) {
                idChild++;
                String line = "<div class=\'number-question\'> " + (index + 1) + "." + idChild + " </div>";
                int choose = content.getChooseAnswer();
                if (choose > 0) {
                    line += "<b " + (choose == (content.getCorrectAnswer() + 1) ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'") + ">" + choose + "-" + content.getAnswers().get(choose - 1) + "</b>";
                }
                sb.append(line);
                sb.append("TITLE");
            }
            index++;
        }
        return sb.toString();
    }

    /**
     * Each part records its question and the correct answer as "number - text". Each value sits
     * between markers such as ":(/a)" and "(//a)". Optional image, audio and reading text from the
     * question's general block repeat in every part of that question. Entries end with "CONTENT";
     * only the very first one lacks the leading <br>.
     */
    private String getResultContentList(){
        StringBuilder strBuilder = new StringBuilder();
        int indexPracticeNumber = 0;
        for(PracticeJSONObject.Question question: listQuestions){
            int indexQuestionChild = 0;
            for (PracticeJSONObject.Content content : question.getContent()) {
                strBuilder.append((indexPracticeNumber == 0 && indexQuestionChild == 0) ? "" : "<br>")
                        .append("<br>")
                        .append(questionText).append(":(/)").append(" ").append(content.getQuestion()).append("(//)")
                        .append("</br>");
                int correctAns = content.getCorrectAnswer();
                strBuilder
                        .append(correct_answer).append(":(/a)").append(" ").append(correctAns + 1).append(" - ").append(content.getAnswers().get(correctAns)).append("(//a)");
                if(content.getImage() != null && !content.getImage().isEmpty()){
                    strBuilder.append("</br>image").append(":(/image)").append(" ").append(content.getImage().trim()).append("(//image)");
                }
                General general = question.getGeneral();
                if(general != null) {
                    String audio = general.getAudio();
                    if (audio != null && !audio.isEmpty())
                        strBuilder.append("</br>general_audio").append(":(/au_ge)").append(" ").append(audio.trim()).append("(//au_ge)");
                    String image = general.getImage();
                    if (image != null && !image.isEmpty())
                        strBuilder.append("</br>general_image").append(":(/im_ge)").append(" ").append(image.trim()).append("(//im_ge)");
                    String txtRead = general.getTxtRead();
                    if (txtRead != null && !txtRead.replace("<(.*?)>", "").trim().isEmpty())
                        strBuilder.append("</br>general_read").append(":(/re_ge)").append(" ").append(txtRead.trim()).append("(//re_ge)");
                }
                strBuilder.append("CONTENT");
                indexQuestionChild++;
            }
            indexPracticeNumber++;
        }
        return strBuilder.toString();
    }

    /**
     * A part with no usable explanation writes " NULL " in its slot, keeping indexes aligned.
     * Explanations already containing <p> or <br> skip the closing </br>. Every slot ends with "
     * EXPLAIN ".
     */
    private String getResultExplainList(){
        StringBuilder strBuilder = new StringBuilder();
        for(PracticeJSONObject.Question question: listQuestions) {
            for (PracticeJSONObject.Content content : question.getContent()) {
                String str = content.getExplainAll() != null ? getExplain(content.getExplainAll()) : "null";
                if(!str.equals("null")){
                    boolean isHtml = str.contains("<p>") || str.contains("<br>");
                    strBuilder
                            .append("<br>")
                            .append(explainText).append(":(/e)").append(" ").append(str).append("(//e)")
                            .append(isHtml ? "" : "</br>");
                }else{
                    strBuilder.append(" NULL ");
                }
                strBuilder.append(" EXPLAIN ");
            }
        }
        return strBuilder.toString();
    }

    /**
     * Maps the language string resource to one translation column, then falls back through the
     * chain. Vietnamese, Spanish, Russian and French fall back to English. Both Chinese variants
     * try their own text, then the automatic one, then English. For example, "zh-TW" with an empty
     * tw and a filled twAuto returns twAuto. Any other language uses English, and "null" means
     * nothing was found.
     */
    private String getExplain(PracticeJSONObject.ExplainAll explain) {
        int checkLanguage = -1;
        switch (this.language) {
            case "vi":
                checkLanguage = 0;
                break;
            case "zh-CN":
                checkLanguage = 1;
                break;
            case "zh-TW":
                checkLanguage = 2;
                break;
            case "es":
                checkLanguage = 3;
                break;
            case "ru":
                checkLanguage = 4;
                break;
            case "fr":
                checkLanguage = 5;
                break;
        }
        switch (checkLanguage) {
            case 0:
                return explain.getVn() != null && !explain.getVn().isEmpty() ? explain.getVn() : (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null");
            case 1:
                return explain.getCn() != null && !explain.getCn().isEmpty() ? explain.getCn() : (explain.getCnAuto() != null && !explain.getCnAuto().isEmpty() ? explain.getCnAuto() : (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null"));
            case 2:
                return explain.getTw() != null && !explain.getTw().isEmpty() ? explain.getTw() :
                        (explain.getTwAuto() != null && !explain.getTwAuto().isEmpty() ? explain.getTwAuto() :
                                (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null"));
            case 3:
                return explain.getEs() != null && !explain.getEs().isEmpty() ? explain.getEs() :
                        (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null");
            case 4:
                return explain.getRu() != null && !explain.getRu().isEmpty() ? explain.getRu() :
                        (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null");
            case 5:
                return explain.getFr() != null && !explain.getFr().isEmpty() ? explain.getFr() :
                        (explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null");
            default:
                return explain.getEn() != null && !explain.getEn().isEmpty() ? explain.getEn() : "null";
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the fetch and empties and quits both handler threads before super, so no queued
        // lookup calls back into a destroyed activity. It then closes the theory database, cancels
        // every download and shuts down speech.
        if (getDataHelper != null) getDataHelper.cancel(true);
        if (handlerThreadSearchHelper != null) {
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
        if (mHandlerAnalystGrammar != null) {
            mHandlerAnalystGrammar.clearQueue();
            mHandlerAnalystGrammar.quit();
        }

        if (theoryDB != null) {
            theoryDB.closeDatabase();
        }

        PRDownloader.cancelAll();

        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Assumes the content body sits in a FrameLayout; the banner height becomes its bottom margin.
     */
    @Override
    public void updateContentViewWithBanner(int height) {
        ((FrameLayout.LayoutParams) layout_content_body.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        // When ads are removed, the banner container hides and the bottom margin returns to 0.
        if (event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the guard here lets the word detail screen open again after returning to this
        // screen.
        isStartActivity = false;
    }

    @Override
    public void onBackPressed() {
        // Review mode just closes; a live session asks for confirmation first.
        if (isShowAnswer) {
            finish();
        } else {
            GlobalHelper.showDialogConfirmQuit(PracticeUpgradeActivity.this, appHelper);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy of the state goes to SavedInstanceFragment, and the outgoing bundle is emptied,
        // so the system keeps no state from this activity.
        SavedInstanceFragment.getInstance(getFragmentManager()).pushData((Bundle) outState.clone());
        outState.clear();
    }

    /**
     * Runs guide steps 0 to 4. Steps 0, 1 and 2 highlight report, settings and save. Dismissing a
     * step starts the next, and closing stops the chain and tells the adapter. Step 3 highlights
     * the explain button only if it is visible, otherwise it skips to 4. Step 4 and beyond only
     * call the adapter's tutorial.
     */
    private void startTutorial(int position) {
        if (mPageAdapter != null) mPageAdapter.startTutorial(posQuestion, position, false);
        final int padding = (int) GlobalHelper.convertDpToPixel(4, getApplicationContext());
        if(position == 0 || position == 1 || position == 2){
            TutorialShowCaseView showCaseView = new TutorialShowCaseView.Builder(PracticeUpgradeActivity.this)
                    .focusOn(position == 0 ? btn_report : (position == 1 ? iv_setting : iv_save))
                    .customView(R.layout.layout_empty, (target, x, y, targetWidth, targetHeight) -> {
                        // 300 ms after the overlay appears, a connector is drawn below the target.
                        // A vertical line grows to a quarter of the screen width, then a
                        // horizontal line grows to half the width minus 12 dp. Then the title and
                        // text fade in above and below it.
                        RelativeLayout layout_empty = target.findViewById(R.id.layout_empty);
                        new Handler().postDelayed(() -> {
                            View line_vertical = new View(getApplicationContext());
                            line_vertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                            // The vertical line starts at the target's x, 12 dp below its vertical
                            // centre.
                            params.setMargins(x, y + targetHeight / 2 + padding * 3, 0, 0);
                            line_vertical.setLayoutParams(params);
                            line_vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(line_vertical);

                            GlobalHelper.slideViewVertical(line_vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                View line_horizontal = new View(getApplicationContext());
                                line_horizontal.setId(R.id.line_horizontal);
                                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0, (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                params2.addRule(RelativeLayout.RIGHT_OF, line_vertical.getId());
                                params2.addRule(RelativeLayout.ALIGN_BOTTOM, line_vertical.getId());
                                line_horizontal.setLayoutParams(params2);
                                line_horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(line_horizontal);

                                GlobalHelper.slideViewHorizontal(line_horizontal, 0, appHelper.getWidthScreen() / 2 - padding * 3, 500, () -> {
                                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);

                                    TextView tv_title = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                    params3.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    params3.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    params3.addRule(RelativeLayout.ABOVE, line_horizontal.getId());
                                    params3.setMargins(padding * 4, 0, 0, padding * 2);
                                    tv_title.setLayoutParams(params3);
                                    tv_title.setText(getString(position == 0 ? R.string.introduce_practice_title_7 : (position == 1 ? R.string.introduce_practice_title_8 : R.string.introduce_practice_title_16)));
                                    tv_title.setTextColor(getResources().getColor(R.color.colorGreen));
                                    tv_title.setTextSize(17);
                                    tv_title.setGravity(Gravity.END);
                                    tv_title.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                    layout_empty.addView(tv_title);
                                    tv_title.startAnimation(anim);

                                    TextView tv_content = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                    params4.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    params4.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    params4.addRule(RelativeLayout.BELOW, line_horizontal.getId());
                                    params4.setMargins(padding * 4, padding * 2, 0, 0);
                                    tv_content.setLayoutParams(params4);
                                    tv_content.setText(getString(position == 0 ? R.string.introduce_practice_content_7 : (position == 1 ? R.string.introduce_practice_content_8 : R.string.introduce_practice_content_16)));
                                    tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                    tv_content.setTextSize(14);
                                    tv_content.setGravity(Gravity.END);
                                    tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                    layout_empty.addView(tv_content);
                                    tv_content.startAnimation(anim);
                                });
                            });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.RIGHT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onDismiss(String id) {
                            startTutorial(position + 1);
                        }

                        @Override
                        public void onClose() {
                            if (mPageAdapter != null) mPageAdapter.startTutorial(posQuestion, position, true);
                        }
                    })
                    .build();
            showCaseView.show();
        }else if (position == 3){
            if (btn_explain.getVisibility() == View.VISIBLE){
                TutorialShowCaseView showCaseView = new TutorialShowCaseView.Builder(PracticeUpgradeActivity.this)
                        .focusOn(btn_explain)
                        .customView(R.layout.layout_empty, (target, x, y, targetWidth, targetHeight) -> {
                            // Mirror of the earlier connector: the lines are anchored from the
                            // right edge, with the right margin set to the screen width minus x,
                            // and the horizontal line grows leftwards to half the screen width.
                            RelativeLayout layout_empty = target.findViewById(R.id.layout_empty);
                            new Handler().postDelayed(() -> {
                                View line_vertical = new View(getApplicationContext());
                                line_vertical.setId(R.id.line_vertical);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                params.setMargins(0, y + targetWidth / 2 + padding * 3, appHelper.getWidthScreen() - x, 0);
                                line_vertical.setLayoutParams(params);
                                line_vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(line_vertical);

                                GlobalHelper.slideViewVertical(line_vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                    View line_horizontal = new View(getApplicationContext());
                                    line_horizontal.setId(R.id.line_horizontal);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0, (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                    params2.addRule(RelativeLayout.LEFT_OF, line_vertical.getId());
                                    params2.addRule(RelativeLayout.ALIGN_BOTTOM, line_vertical.getId());
                                    line_horizontal.setLayoutParams(params2);
                                    line_horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(line_horizontal);

                                    GlobalHelper.slideViewHorizontal(line_horizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {
                                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);

                                        TextView tv_title = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                        params3.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                        params3.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                        params3.addRule(RelativeLayout.ABOVE, line_horizontal.getId());
                                        params3.setMargins(0, 0, padding * 4, padding * 2);
                                        tv_title.setLayoutParams(params3);
                                        tv_title.setText(getString(R.string.introduce_practice_title_10));
                                        tv_title.setTextColor(getResources().getColor(R.color.colorGreen));
                                        tv_title.setTextSize(17);
                                        tv_title.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                        layout_empty.addView(tv_title);
                                        tv_title.startAnimation(anim);

                                        TextView tv_content = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                        params4.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                        params4.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                        params4.addRule(RelativeLayout.BELOW, line_horizontal.getId());
                                        params4.setMargins(0, padding * 2, padding * 4, 0);
                                        tv_content.setLayoutParams(params4);
                                        tv_content.setText(getString(R.string.introduce_practice_content_10));
                                        tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_content.setTextSize(14);
                                        tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                        layout_empty.addView(tv_content);
                                        tv_content.startAnimation(anim);
                                    });
                                });
                            }, 300);
                        })
                        .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                        .dismissListener(new DismissListener() {
                            @Override
                            public void onDismiss(String id) {
                                startTutorial(4);
                            }

                            @Override
                            public void onClose() {
                                if (mPageAdapter != null) mPageAdapter.startTutorial(posQuestion, position, true);
                            }
                        })
                        .build();
                showCaseView.show();
            }else {
                startTutorial(4);
            }
        }
    }

    /**
     * Reads the saved-question list for the current level. An empty file or malformed JSON gives
     * an empty list.
     */
    private List<QuestionSavedObject> getListQuestionSaved() {
        String data = GlobalHelper.readData(PracticeUpgradeActivity.this, String.format(Locale.getDefault(), "my_question_N%d.json", appHelper.getLevel()));
        if(data.isEmpty()) return new ArrayList<>();

        Type listType = new TypeToken<ArrayList<QuestionSavedObject>>() {}.getType();
        List<QuestionSavedObject> dataQuestion = null;
        try {
            dataQuestion = new Gson().fromJson(data, listType);
        }catch (JsonSyntaxException ignored) {
            dataQuestion = new ArrayList<>();
        }
        return dataQuestion;
    }
}
