/*
 * Runs a multiple-choice question session. Question JSON comes from a saved history entry, a
 * cached database entry, a network download or a downloaded exam file. Gson parses it into
 * listQuestions, and each question is shown in a WebView above a tabbed ViewPager that holds one
 * answer fragment per sub-question. Moving between questions goes through fade-out animations:
 * their end listeners step currentQues and rebuild the page through setupQuestion, and
 * listChooseAnswer and listResultAnswer stay parallel to listQuestions. Timed tabs run a Handler
 * countdown per question, and audio questions share one MediaPlayer tied to a seek bar. Every way
 * of finishing (next, submit, timer expiry or auto-next) scores the answers in getResultNumber,
 * stores a review string through getResultList, opens a result screen and then closes this one.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.ViewPagerAdapter;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.ChooseAnswerFragment;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.JavaScriptInterface;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.TextSelectCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.ResultJSONObject;
import com.belmevex.mytest.data.TestJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.new_jlpt.model.General;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.HtmlHelper;
import com.belmevex.mytest.utils.LoadQuestionHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.FocusShape;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the MediaPlayer callbacks so that audio preparation and completion update the play
 * button and seek bar, and the banner callback so the content body can keep a bottom margin for
 * the ad container.
 */
public class PracticeActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        BannerEvent {
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.btn_report)
    ImageView btn_report;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.tab_answer)
    TabLayout tab_answer;
    @BindView(R.id.webview_question)
    WebView webview_question;
    @BindView(R.id.webview_explain)
    WebView webview_explain;
    @BindView(R.id.layout_explain)
    CardView layout_explain;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;
    @BindView(R.id.layout_audio)
    RelativeLayout layout_audio;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_content_body)
    RelativeLayout layout_content_body;
    @BindView(R.id.btn_expand_explain)
    ImageView btn_expand_explain;
    @BindView(R.id.btn_play_audio)
    ImageView btn_play_audio;
    /**
     * Swapped onto btn_play_audio by playPauseAudio, onPrepared and onCompletion so the icon shows
     * what a tap will do: ic_pause while playing, ic_play otherwise.
     */
    @BindDrawable(R.drawable.ic_play) Drawable ic_play;
    @BindDrawable(R.drawable.ic_pause) Drawable ic_pause;
    @BindView(R.id.seek_audio)
    SeekBar seek_audio;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btn_pause)
    FrameLayout btn_pause;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_explain)
    TextView btn_explain;
    @BindView(R.id.btn_previous)
    TextView btn_previous;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.view_size)
    View view_size;
    @BindView(R.id.view_dialog)
    View view_dialog;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.sc_highlight)
    SwitchCompat sc_highlight;
    @BindView(R.id.sc_auto_next)
    SwitchCompat sc_auto_next;
    @BindView(R.id.sp_size)
    CustomSpinner sp_size;
    @BindView(R.id.bg_setting)
    View bg_setting;
    @BindView(R.id.layout_setting)
    CardView layout_setting;
    @BindView(R.id.card_next)
    CardView card_next;
    @BindView(R.id.card_previous)
    CardView card_previous;
    /**
     * card_previous and card_next always get the white rounded background. layout_explain starts
     * with the green one; showExplain replaces it with flat colorGreen_5 at full height and puts
     * it back at half height.
     */
    @BindDrawable(R.drawable.bg_button_white_10) Drawable bg_button_white_10;
    @BindDrawable(R.drawable.bg_button_green_10) Drawable bg_button_green_10;
    @BindColor(R.color.colorPrimary) int colorGreen;
    @BindColor(R.color.colorGreen_5) int colorGreen_5;
    @BindColor(R.color.colorGray_2) int colorGray;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    /**
     * correct_answer, explainText and questionText are labels written into the review string built
     * by getResultContentList and getResultExplainList.
     */
    @BindString(R.string.correct_answer)
    String correct_answer;
    /**
     * Used as a format pattern with one integer argument: for the 1-based counter under the
     * progress bar, for the tab labels, and for the prefix of each explanation when a question has
     * several sub-questions.
     */
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.submit)
    String submit;
    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.send)
    String send;
    @BindString(R.string.next)
    String next;
    @BindString(R.string.complete)
    String complete;
    /**
     * Read as a language code by getExplain, which switches on it to choose which translation of
     * an explanation to show; any value it does not match falls back to English.
     */
    @BindString(R.string.language)
    String language;
    /**
     * loadingError and no_connect are the two texts tv_error can show, chosen by
     * showErrorPlaceholder and showNoConnectPlaceholder.
     */
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;
    /**
     * Kept so onDestroy can cancel a download still in progress; it stays null when questions come
     * from history or from the cached database entry.
     */
    private GetDataHelper getDataHelper;
    /**
     * tabPos picks the mode: 0 turns on the settings switches and the explanation button; 1 and 10
     * run a per-question countdown in a live session; 10 also reads the sectioned test format and
     * reports per kind. currentQues indexes listQuestions, and time_current holds the seconds left
     * on the current timer. numberComplete counts correct-answer slots still unanswered, and
     * numberCompleteOff is its value right after loading. id_ques_count is the id of the question
     * whose timer may keep ticking, and isSetting is 0 with the settings panel closed and 1 while
     * it is open.
     */
    private int type, level, correct, total, number_ques, tabPos, idPos, idHistoryNumber, currentTab, currentTabExplain, currentQues = 0,
            time_current = -1, numberComplete = 0, numberCompleteOff = 0, heightWebview = 0, id_ques_count, isSetting = 0;
    /**
     * titleQues and titleColor keep the last question HTML sent to the WebView, so a font size
     * change can render it again through loadTitle. json_answer and number_sentence are read only
     * when the screen opens to show answers.
     */
    private String title, titleColor, titleQues, name, key, result, json_answer, number_sentence, accessToken;
    /**
     * explainList has one entry per sub-question of the current question: the explanation HTML, or
     * the literal string "null" when there is none. dataSet holds the font sizes "10" to "30", so
     * a stored index of 4 maps to "14". listProcess collects "id":"score" pairs that are joined
     * into the PROCESS extra.
     */
    private List<String> explainList, dataSet, listProcess;
    /**
     * The questions in play, replaced in getQuestions and indexed by currentQues. It stays null
     * until a load succeeds, which the next button and the placeholder methods check.
     */
    private List<PracticeJSONObject.Question> listQuestions;
    /**
     * Per-kind correct and total counts, filled by getResultNumber only when tabPos is 10 and sent
     * to the test result screen as JSON.
     */
    private List<ResultJSONObject> resultList;
    /**
     * Answer fragments reused across questions by index. setupQuestion creates one only when a
     * question has more sub-questions than the list already holds, and otherwise gives the
     * existing fragment new data.
     */
    private List<ChooseAnswerFragment> fragmentList;
    /**
     * isChoosing blocks every click in action while an answer fragment reports that a choice is
     * under way. isPause stops the countdown, and isOnPause remembers that onPause stopped it so
     * onResume can restart it. isShowDialogPause keeps the lifecycle methods away from the timer
     * while the pause dialog is up. isStartActivity stops a second result screen from being
     * launched until onResume clears it. isExpand is true while the explanation card is at full
     * height.
     */
    private boolean isShowExplain = false, isChoosing = false, isPause = false, isOnPause = false, isShowDialogPause = false,
            isHistory, isPlayAudio = false, reloadGeneralTest = false, isShowAnswer, isStartActivity = false, isTestMode, isExpand = false;
    /**
     * Created in getDataFromIntent only when tabPos is 1 or 10 and answers are not being shown.
     * countTime returns at once when it is null, so untimed sessions never tick.
     */
    private Handler handler;
    /**
     * One player serves every audio question: playMp3 resets it for each new source, and onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * anim_in_left and anim_in_right slide the new question in. fade_out_left and fade_out_right
     * fade the old one out, and their end listeners move currentQues forward or back.
     */
    private Animation anim_in_left, anim_in_right, fade_out_left, fade_out_right;
    /**
     * One list per question with one slot per sub-question. Each slot holds the 1-based chosen
     * answer, or 50 when nothing has been chosen; the animation listeners skip the 50 slots when
     * restoring choices into the fragments.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer = new ArrayList<>();
    private AlertDialog dialogPause;
    /**
     * Parallel to listChooseAnswer, holding each sub-question's correct answer converted to
     * 1-based.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer = new ArrayList<>();
    /**
     * Joined explanation HTML for the current question. It is rebuilt on the next explanation tap
     * after setupQuestion sets checkChangeExplain, and rendered again by the font size listener.
     */
    private StringBuilder titleExplain = new StringBuilder();
    /**
     * Passed as the colour argument whenever explanation HTML is rendered through htmlHelper.
     */
    private final String explainColor = "rgba(255,255,255)";
    private boolean checkChangeExplain = false;
    private HtmlHelper htmlHelper;
    /**
     * True while the tutorial overlay chain runs, so onPrepared does not start audio behind it.
     */
    boolean isDoingTutorial;
    /**
     * Kept as fields so setupQuestion can remove the previous pair from view_pager before adding
     * new ones. Without that, each question shown would stack another pair of listeners on the
     * same pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener, tabPageChangeListener;

    private final TextSelectCallback onHighlightClicked = (arg1, arg2, arg3, arg4, arg5) -> {

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        // Views must be bound before getDataFromIntent and initUI touch them.
        ButterKnife.bind(this);
        // Runs before initUI because initUI may call setupData, whose tabPos 10 URL uses
        // accessToken when it is set.
        checkSigInAndGetAccessToken();//Check sign in
        getDataFromIntent();//Get data from intent
        initUI();//Init UI

        //Load ADS
        AdsmodBanner banner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        banner.createBanner(containerAdView, false);

        //Recommend
        if (isTestMode && !appHelper.isDoPractice(appHelper.getLevel())) {
            // The recommendation event is posted once per level in test mode: the flag is stored
            // before posting, so later openings at the same level skip this block.
            appHelper.setDoPractice(true, appHelper.getLevel());// Check recommend
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND, 0, false));
        }
    }

    /**
     * Sets accessToken only when the user is signed in and the stored profile JSON parses with a
     * non-null token. Malformed JSON is logged and leaves it null. setupData and the report dialog
     * read it.
     */
    private void checkSigInAndGetAccessToken() {
        if (appHelper.getSignin() != 0) {
            try {
                Gson gson = new Gson();
                UserProfile profile = gson.fromJson(appHelper.getProfile(), UserProfile.class);
                if (profile != null && profile.getUser() != null && profile.getUser().getAccessToken() != null) {
                    accessToken = profile.getUser().getAccessToken();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the launch extras into fields and sets view visibility from them. With a null intent
     * the fields keep their defaults: tabPos 0, not history and no handler.
     */
    private void getDataFromIntent() {
        String PREFIX = "MiniTest";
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
            isTestMode = intent.getBooleanExtra("TEST_MODE", false);
            // The answer JSON and the starting "question.sub" number are read only in
            // answer-review mode; getQuestions uses both.
            if (isShowAnswer) {
                json_answer = intent.getStringExtra("JSON_ANSWER");
                number_sentence = intent.getStringExtra("NUMBER_SENTENCE");
            }
            tv_history.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
            // The pause button, timer and submit link appear only for non-zero tabs outside
            // review. In that same case the previous button and the bottom bar are hidden.
            btn_pause.setVisibility(tabPos != 0 && !isShowAnswer ? View.VISIBLE : View.GONE);
            tv_time.setVisibility(tabPos != 0 && !isShowAnswer ? View.VISIBLE : View.GONE);
            btn_submit.setVisibility(tabPos != 0 && !isShowAnswer ? View.VISIBLE : View.GONE);
            btn_submit.setText(Html.fromHtml("<u>" + submit + "</u>"));
            btn_previous.setVisibility(tabPos != 0 && !isShowAnswer ? View.GONE : View.VISIBLE);
            layout_bottom.setVisibility(tabPos != 0 && !isShowAnswer ? View.GONE : View.VISIBLE);
            if ((tabPos == 1 || tabPos == 10) && !isShowAnswer) {
                handler = new Handler();
            }
        }
        if (isTestMode) {
            PREFIX = "TestMode";
        }
        // The tracked screen name is "TestMode Screen" in test mode and "MiniTest Screen"
        // otherwise.
        trackerScreen(PREFIX + " Screen");
    }

    /**
     * Styles the controls, sets up the font size picker and the settings switches, prepares both
     * WebViews and the animations, then picks where the questions come from.
     */
    private void initUI() {
        //Button
        card_previous.setBackground(bg_button_white_10);
        card_next.setBackground(bg_button_white_10);
        layout_explain.setBackground(bg_button_green_10);
        btn_explain.setText(Html.fromHtml("<u>" + explainText + "</u>"));
        layout_setting.setBackgroundColor(colorGreen_5);

        //Font size
        dataSet = new ArrayList<>();
        // Builds the picker entries "10" to "30". The stored font size is an index into this list,
        // so index 0 means "10".
        for (int i = 10; i <= 30; i++) {
            dataSet.add(String.valueOf(i));
        }

        sp_size.attachDataSource(dataSet);
        sp_size.setSelectedIndex(appHelper.getFontSize());
        // A new size is saved, and both WebViews are rendered again from the cached titleQues and
        // titleExplain without rebuilding the question.
        sp_size.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            appHelper.setFontSize(position);
            loadTitle(titleQues, titleColor, titleExplain.toString(), explainColor, dataSet.get(position));
        });

        //Setting
        if (tabPos == 0) {
            // The switches work only in practice mode. The highlight switch re-renders the current
            // question at once because setTextQuestion picks its path from the stored highlight
            // flag.
            sc_auto_next.setOnCheckedChangeListener((buttonView, isChecked) -> appHelper.setCheckAutoNext(isChecked));
            sc_highlight.setOnCheckedChangeListener((buttonView, isChecked) -> {
                appHelper.setCheckHighLight(isChecked);
                if (title != null) setTextQuestion(title);
            });
        } else {
            sc_auto_next.setVisibility(View.GONE);
            sc_highlight.setVisibility(View.GONE);
            view_dialog.setVisibility(View.GONE);
            view_size.setVisibility(View.GONE);
        }

        //Tabs
        setupRecyclerView();

        //html
        htmlHelper = new HtmlHelper(getApplicationContext(), "sentence.html");

        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        webview_question.setVisibility(View.VISIBLE);
        webview_explain.setBackgroundColor(Color.TRANSPARENT);
        webview_explain.setVerticalScrollBarEnabled(false);
        // JavaScript is turned on only for the question view, where the page can reach the bridge
        // registered as JSInterface. htmlHelper, built above from sentence.html, wraps body HTML
        // for both WebViews with a text colour and font size.
        webview_question.getSettings().setJavaScriptEnabled(true);

        webview_question.addJavascriptInterface(new JavaScriptInterface(onHighlightClicked, (arg1, arg2, arg3, arg4, arg5) -> { }), "JSInterface");

        initAnim();

        fragmentList = new ArrayList<>();

        // Review and history sessions reload saved data. tabPos 10 reads the history_data entry
        // for the level; other tabs read a per-session file, so practice at level 3 with history
        // id 7 reads Mytest_recently_practice_3/data7.json.
        if (isHistory || isShowAnswer) {
            String dataPath = "Mytest_recently" + (tabPos == 0 ? "_practice" : "_test") + "_" + appHelper.getLevel() + "/data" +
                    idHistoryNumber + ".json";
            getQuestions(tabPos == 10 ? TypePracticeDB.loadDataType("history_data", appHelper.getLevel()) :
                    GlobalHelper.readData(this, dataPath), true);
        } else {
            // A non-empty practice entry in QuestionDB is used once and then overwritten with an
            // empty string, so the next opening falls through to setupData and downloads fresh
            // questions.
            if (QuestionDB.checkExistDataType("practice") && !QuestionDB.loadDataType("practice").isEmpty()) {
                getQuestions(QuestionDB.loadDataType("practice"), true);
                QuestionDB.saveDataType(new QuestionItem("practice", ""));
            } else {
                setupData();
            }
        }
    }

    /**
     * Measures the space available for the explanation card, loads the four question transition
     * animations and wires the audio seek bar.
     */
    private void initAnim() {
        //Animation
        layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The content height is zero before the first layout pass, so measuring waits for
                // it; the listener removes itself so it runs once. If the content height minus the
                // action bar is not positive, 700 pixels is used instead.
                layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                heightWebview = layout_content.getHeight() - appHelper.getActionBarHeight();
                if (heightWebview <= 0)
                    heightWebview = 700;
                appHelper.setHeightWebview(heightWebview);
            }
        });

        anim_in_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left_2);
        anim_in_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);

        fade_out_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Ending this fade-out moves to the next question. currentQues advances and the page is
        // rebuilt; the button reads complete when nothing is left unanswered on the last question;
        // earlier choices go back into the fragments before the slide-in.
        fade_out_left.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentQues++;
                setupQuestion(currentQues);
                if (numberComplete == 0 && currentQues == listQuestions.size() - 1) {
                    btn_next.setText(complete);
                    btn_next.setTextColor(colorGreen);
                }
                // Slots still holding 50 were never answered and are left alone. The others
                // restore both the correct answer and the earlier choice into the fragment for
                // that sub-question.
                if (listQuestions.get(currentQues).getContent().size() == 1) {
                    if (listChooseAnswer.get(currentQues).get(0) != 50) {
                        fragmentList.get(0).setNewData(listResultAnswer.get(currentQues).get(0), listChooseAnswer.get(currentQues).get(0));
                    }
                } else {
                    for (int i = 0; i < listQuestions.get(currentQues).getContent().size(); i++) {
                        if (listChooseAnswer.get(currentQues).get(i) != 50) {
                            fragmentList.get(i).setNewData(listResultAnswer.get(currentQues).get(i), listChooseAnswer.get(currentQues).get(i));
                        }
                    }
                }
                layout_content.startAnimation(anim_in_left);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fade_out_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // Ending this fade-out steps back one question and mirrors the forward listener, greying
        // the previous button when the step lands on question 0.
        fade_out_right.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (currentQues == 1)
                    btn_previous.setTextColor(colorGray);
                currentQues--;
                setupQuestion(currentQues);
                // The forward path turns the button into complete only when numberComplete is
                // zero, so stepping back in that state restores the next label.
                if (numberComplete == 0) {
                    btn_next.setText(next);
                    btn_next.setTextColor(colorTextBlack);
                }
                if (listQuestions.get(currentQues).getContent().size() == 1) {
                    if (listChooseAnswer.get(currentQues).get(0) != 50) {
                        fragmentList.get(0).setNewData(listResultAnswer.get(currentQues).get(0), listChooseAnswer.get(currentQues).get(0));
                    }
                } else {
                    for (int i = 0; i < listQuestions.get(currentQues).getContent().size(); i++) {
                        if (listChooseAnswer.get(currentQues).get(i) != 50) {
                            fragmentList.get(i).setNewData(listResultAnswer.get(currentQues).get(i), listChooseAnswer.get(currentQues).get(i));
                        }
                    }
                }
                layout_content.startAnimation(anim_in_right);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The max of 100 holds only until onPrepared sets it to the track duration in
        // milliseconds; after that, progress and seekTo both use milliseconds.
        seek_audio.setMax(100);
        seek_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, because the periodic progress updates also fire
                // this callback.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    updateTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Ties the tab strip to the pager, so each adapter set in setupQuestion produces one tab per
     * sub-question.
     */
    private void setupRecyclerView() {
        tab_answer.setupWithViewPager(view_pager);
    }

    /**
     * Builds the download URL for the current mode and starts GetDataHelper on the thread pool;
     * onPrePractice and onPostPractice receive its start and its result. The reload button also
     * calls this.
     */
    private void setupData() {
        getDataHelper = new GetDataHelper(onPrePractice, onPostPractice);
        String url;
        // For tabs other than 10 the key is URL-encoded. If encoding fails or the key is null, the
        // raw key is formatted in instead.
        if (tabPos != 10) {
            try {
                url = String.format(Locale.getDefault(), tabPos == 0 ? GlobalHelper.URL_GET_PRACTICE_SIGNIN : GlobalHelper.URL_GET_EVALUATE_SIGNIN,
                        URLEncoder.encode(key, "utf-8"), appHelper.getLevel(), appHelper.getIDCheckQuestions());
            } catch (UnsupportedEncodingException | NullPointerException e) {
                url = String.format(Locale.getDefault(), tabPos == 0 ? GlobalHelper.URL_GET_PRACTICE_SIGNIN : GlobalHelper.URL_GET_EVALUATE_SIGNIN,
                        key, appHelper.getLevel(), appHelper.getIDCheckQuestions());
            }
        } else {
            // The tabPos 10 URL carries the access token only when one was found at startup;
            // otherwise the anonymous form is used.
            if (accessToken != null && !accessToken.isEmpty()) {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_TEST_EVALUATE_SIGNIN, key, appHelper.getLevel(), accessToken);
            } else {
                url = String.format(Locale.getDefault(), GlobalHelper.URL_TEST_EVALUATE, key, appHelper.getLevel());
            }
        }
        getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Shows the loading spinner before the download starts.
     */
    private final VoidCallback onPrePractice = this::showLoadingPlaceholder;

    /**
     * An empty result counts as a failed download. Otherwise tabPos 10 sets reloadGeneralTest so
     * getQuestions parses the sectioned test format.
     */
    private final StringCallback onPostPractice = data -> {
        if (!data.isEmpty()) {
            if (tabPos == 10) {
                reloadGeneralTest = true;
            }
            getQuestions(data, true);
        } else {
            // On failure, a premium user who has downloaded this exam gets the local file: level 2
            // with idPos 5 matches the marker "(N2-5)" and reads Mytest_N2_5/Mytest_N2_5.json.
            // Passing false makes getQuestions draw a random subset. Without the file, the
            // placeholder shown depends on whether a network is available.
            if (tabPos != 10 && appHelper.isPremium() && appHelper.getDownloadExam().contains("(N" +
                    appHelper.getLevel() + "-" + idPos + ")")) {
                getQuestions(GlobalHelper.readData(this, "Mytest_N" + appHelper.getLevel() + "_" + idPos + "/Mytest_N" +
                        appHelper.getLevel() + "_" + idPos + ".json"), false);
            } else if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                showErrorPlaceholder();
            } else {
                showNoConnectPlaceholder();
            }
        }
    };

    /**
     * Parses question JSON, builds the per-question answer tables, applies review answers when
     * given and shows the current question. databaseCheck false means the data came from a full
     * local file, so a random subset of number_ques questions is drawn.
     */
    private void getQuestions(String data, boolean databaseCheck) {
        PracticeJSONObject list;
        // The sectioned format holds a list of contents, each with its own questions. They are
        // flattened in order into one list and wrapped in a PracticeJSONObject whose inner
        // Questions object comes from a small JSON template, and the total time is copied across.
        if (tabPos == 10 && reloadGeneralTest) {
            TestJSONObject testModel = null;
            try {
                testModel = new Gson().fromJson(data, TestJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (testModel != null && testModel.getQuestions() != null && testModel.getQuestions().getContent() != null &&
                    !testModel.getQuestions().getContent().isEmpty()) {
                List<TestJSONObject.Content> contentTest = testModel.getQuestions().getContent();

                list = new PracticeJSONObject();
                List<PracticeJSONObject.Question> general = new ArrayList<>();
                for (TestJSONObject.Content item : contentTest) {
                    general.addAll(item.getQuestions());
                }
                PracticeJSONObject.Questions model = new Gson().fromJson("{\"Time\": 0, \"Questions\": []}",
                        PracticeJSONObject.Questions.class);
                model.setTime(testModel.getQuestions().getTime());
                model.setQuestions(general);
                list.setQuestions(model);
            } else {
                list = null;
            }
        } else {
            try {
                list = new Gson().fromJson(data, PracticeJSONObject.class);
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }
        // Data that fails to parse or holds no questions ends at showErrorPlaceholder.
        if (list != null && list.getQuestions() != null && list.getQuestions().getQuestions() != null &&
                !list.getQuestions().getQuestions().isEmpty()) {
            showHidePlaceholder(true, false, false);
            listQuestions = list.getQuestions().getQuestions();
            int id_length = listQuestions.size();
            if (!databaseCheck) {
                List<PracticeJSONObject.Question> listTest = new ArrayList<>();
                StringBuilder tempString = new StringBuilder();
                // Draws distinct random indices until number_ques questions are picked. tempString
                // records picks as "(3)(0)(7)", and the parentheses keep index 1 from matching
                // inside 11. The draw runs only when there are enough questions, so the loop can
                // finish; otherwise the full list is kept and no history is saved.
                if (id_length >= number_ques) {
                    while (listTest.size() < number_ques) {
                        Random rand = new Random();
                        int index = rand.nextInt(id_length);
                        if (!tempString.toString().contains("(" + index + ")")) {
                            listTest.add(listQuestions.get(index));
                            tempString.append("(").append(index).append(")");
                        }
                    }
                    list.getQuestions().setQuestions(listTest);
                    listQuestions = listTest;
                    // The drawn subset is saved as history_data so a later review shows the same
                    // questions.
                    TypePracticeDB.saveDataType(new TypePracticeItem("history_data", new Gson().toJson(list)), appHelper.getLevel());
                }
            } else {
                // Downloaded or cached data is saved unchanged as history_data for the level.
                TypePracticeDB.saveDataType(new TypePracticeItem("history_data", data), appHelper.getLevel());
            }
            // numberComplete becomes the total number of correct-answer entries; three questions
            // with 1, 2 and 1 entries give 4. Each answer choice counts it down, and at zero the
            // next button becomes complete on the last question.
            int max = 0;
            for (PracticeJSONObject.Question item : listQuestions) {
                if (item.getCorrectAnswers().size() > max)
                    max = item.getCorrectAnswers().size();
                numberComplete += item.getCorrectAnswers().size();
            }
            // A snapshot that the placeholder methods restore when a reload fails after questions
            // are already on screen.
            numberCompleteOff = numberComplete;

            // Every slot starts at 50, which the navigation listeners treat as not chosen.
            for (int i = 0; i < listQuestions.size(); i++) {
                ArrayList<Integer> listTemp = new ArrayList<>(0);
                for (int j = 0; j < listQuestions.get(i).getContent().size(); j++) {
                    listTemp.add(50);
                }
                listChooseAnswer.add(listTemp);
            }

            // The data stores correct answers 0-based; they are kept here 1-based, the same base
            // the fragments report choices in, so index 2 is stored as 3.
            for (int j = 0; j < listQuestions.size(); j++) {
                ArrayList<Integer> listTemp = new ArrayList<>();
                for (int i = 0; i < listQuestions.get(j).getContent().size(); i++) {
                    listTemp.add(listQuestions.get(j).getContent().get(i).getCorrectAnswer() + 1);
                }
                listResultAnswer.add(listTemp);
            }
            if (isShowAnswer && json_answer != null && !json_answer.isEmpty()) {
                int total_question = listQuestions.size();
                // number_sentence has the form "question.sub", and "4.2" starts the review on
                // index 3. Values that do not parse, are zero or exceed the question count leave
                // the start at 0.
                if (number_sentence != null && !number_sentence.isEmpty()) {
                    String[] numberSentence = number_sentence.split("\\.");
                    if (numberSentence.length == 2) {
                        int numberQues = 0;
                        try {
                            numberQues = Integer.parseInt(numberSentence[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (numberQues != 0 && numberQues <= total_question) {
                            currentQues = numberQues - 1;
                            if (currentQues > 0) {
                                btn_previous.setTextColor(colorTextBlack);
                            }
                        }
                    }
                }
                // Each review entry names a sub-question as "question.sub" and sets its choice to
                // getCorrect when that is non-zero, otherwise to getAnswer. "2.1" with correct 0
                // and answer 3 marks content 0 of question index 1 as 3. Zero parts and
                // out-of-range positions are ignored.
                List<NumberAnswerObject> answerList = null;
                Type type = new TypeToken<ArrayList<NumberAnswerObject>>() {
                }.getType();
                try {
                    answerList = new Gson().fromJson(json_answer, type);
                } catch (JsonSyntaxException ignored) {
                }
                if (answerList != null) {
                    for (NumberAnswerObject item : answerList) {
                        String[] numberSentence = item.getNumber().split("\\.");
                        int numberQues = 0, numberQuesAnswer = 0;
                        if (numberSentence.length == 2) {
                            try {
                                numberQues = Integer.parseInt(numberSentence[0].trim());
                                numberQuesAnswer = Integer.parseInt(numberSentence[1].trim());
                            } catch (NumberFormatException ignored) {
                            }
                            if (numberQues != 0 && numberQuesAnswer != 0 && numberQues <= total_question)
                                if (numberQuesAnswer <= listQuestions.get(numberQues - 1).getContent().size()) {
                                    listQuestions.get(numberQues - 1).getContent().get(numberQuesAnswer - 1).setChooseAnswer(item.getCorrect() != 0 ?
                                            item.getCorrect() : item.getAnswer());
                                    listChooseAnswer.get(numberQues - 1).set(numberQuesAnswer - 1, item.getCorrect() != 0 ? item.getCorrect() :
                                            item.getAnswer());
                                }
                        }
                    }
                }
            }
            setupQuestion(currentQues);
            // The tutorial runs once and only in a live session; the flag is stored before it
            // starts.
            if (!isHistory && !isShowAnswer && !appHelper.isDidIntroduceScreen("practice")) {
                appHelper.setDidIntroduceScreen(true, "practice");
                startTutorial(0);
            }
        } else {
            showErrorPlaceholder();
        }
    }

    /**
     * Renders the question at position: progress bar, timer, question HTML, counter, explanation
     * list and answer pages. Negative positions are ignored.
     */
    private void setupQuestion(int position) {
        if (position < 0) return;
        PracticeJSONObject.Question question = listQuestions.get(position);
        // Progress is the integer percent of questions reached: position 2 of 8 gives 3*100/8 =
        // 37. The animated overload needs API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pb_progress.setProgress((position + 1) * 100 / listQuestions.size(), true);
        } else {
            pb_progress.setProgress((position + 1) * 100 / listQuestions.size());
        }
        id_ques_count = question.getId();
        // Timed tabs restart the countdown from this question's own time, or from a value derived
        // from the key when it has none. id_ques_count is updated first, so tick chains from
        // earlier questions stop at their next tick.
        if (tabPos == 1 || tabPos == 10) {
            time_current = question.getTime() != null ? question.getTime() : GlobalHelper.getTimeTest(GlobalHelper.getIdFromKey(key));
            countTime(question.getId(), countListener);
        }
        title = getContentQues(question);
        setTextQuestion(title);
        tv_question.setText(String.format(Locale.getDefault(), question_number, position + 1));

        //Get correct answers
        List<Integer> correctAnswers = question.getCorrectAnswers();
        //Initialize the titles for the explanation.
        checkChangeExplain = true;
        // checkChangeExplain, set just above, makes the next explanation tap rebuild titleExplain
        // from this new list.
        explainList = new ArrayList<>();
        int total = 0;
        List<PracticeJSONObject.Content> content = question.getContent();
        total = content.size();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < total; i++) {
            PracticeJSONObject.Content childContent = content.get(i);
            if (childContent.getExplainAll() != null) {
                explainList.add(getExplain(childContent.getExplainAll()));
            } else {
                explainList.add("null");
            }
            //Get number answer
            int numberAnswer;
            // The answer count stops at the first blank after a non-blank answer, and blanks
            // before the first filled answer are counted. ["", "A", "B", "", "C"] gives 3, ["A",
            // "B", "", ""] gives 2, and a missing or empty list assumes 4.
            if (childContent.getAnswers() == null || childContent.getAnswers().isEmpty()) {
                numberAnswer = 4;
            } else {
                numberAnswer = 0;
                boolean isComplete = false;
                for (String item : childContent.getAnswers()) {
                    int textLength = item.trim().length();
                    if (textLength > 0) {
                        isComplete = true;
                    }
                    if (isComplete && textLength == 0) {
                        break;
                    }
                    numberAnswer++;
                }
            }
            //View page adapter
            if (fragmentList.size() <= i) {
                // A fragment is created only when this sub-question index has none yet; it
                // receives the 1-based correct answer, any stored choice, chooseListener and the
                // answer count. Existing fragments are reused with new data and answer count
                // instead.
                fragmentList.add(ChooseAnswerFragment.newInstance(tabPos, correctAnswers.get(i) + 1,
                        childContent.getChooseAnswer(), chooseListener, isShowAnswer, numberAnswer, null));
            } else {
                fragmentList.get(i).setNewData(correctAnswers.get(i) + 1, childContent.getChooseAnswer());
                fragmentList.get(i).setNumberAnswer(numberAnswer);
            }
            // A new adapter is built each time from the first total fragments. Extra fragments
            // left from a longer earlier question stay in fragmentList but are not paged.
            viewPagerAdapter.addPager(fragmentList.get(i));
        }
        // Keeping every sub-question page alive stops the pager from destroying fragments whose
        // choices are still shown.
        view_pager.setOffscreenPageLimit(total);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.removeOnPageChangeListener(pageChangeListener);
        view_pager.removeOnPageChangeListener(tabPageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the visible sub-question so the explanation logic knows which entry of
                // explainList applies.
                currentTabExplain = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        };
        view_pager.addOnPageChangeListener(pageChangeListener);
        tabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tab_answer);
        view_pager.addOnPageChangeListener(tabPageChangeListener);
        // Tabs are labelled with the 1-based sub-question number; a missing tab throws from
        // requireNonNull and is only logged.
        try {
            for (int i = 0; i < total; i++) {
                Objects.requireNonNull(tab_answer.getTabAt(i)).setText(String.format(question_number, i + 1));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The explanation button shows only in practice or review mode, and only when the selected
        // sub-question has an explanation. It is checked against currentTabExplain as it stands
        // when the question is built.
        if (explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && (tabPos == 0 || isShowAnswer)) {
            btn_explain.setVisibility(View.VISIBLE);
        } else {
            btn_explain.setVisibility(View.GONE);
        }
    }

    /**
     * Renders question HTML in the WebView at the stored font size and keeps the rendered text in
     * titleQues for later font changes.
     */
    private void setTextQuestion(String htmlText) {
        // With highlighting on in practice mode, LoadQuestionHelper processes the text on the
        // thread pool and the WebView loads from its callback. The result arrives later, so
        // titleQues holds the old text until then.
        if (appHelper.getCheckHighLight() && tabPos == 0) {
            LoadQuestionHelper loadQuestionHelper = new LoadQuestionHelper(title -> {
                result = title;
                titleQues = result;
                titleColor = "";
                webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, "", dataSet.get(appHelper.getFontSize())), "text/html", "utf-8", null);
            });
            loadQuestionHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, htmlText, "");
        } else {
            // Otherwise the text is tidied directly: spaces after underscores and dashes and
            // before slashes are removed, and newlines become <br/>, so "A _ B\nC" renders as "A
            // _B<br/>C".
            result = htmlText;
            result = result.replaceAll("_ ", "_");
            result = result.replace("\n", "<br/>");
            result = result.replaceAll("- ", "-");
            result = result.replaceAll(" /", "/");
            result = result.replace("\n", "<br/>");

            titleQues = result;
            titleColor = "";
            webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(result, "", dataSet.get(appHelper.getFontSize())), "text/html", "utf-8", null);
        }
    }

    /**
     * Builds the HTML for a question: optional shared reading text and image, then one block per
     * sub-question with its numbered answers. As a side effect it switches the audio bar, loading
     * the shared audio or pausing playback when the question has none.
     */
    private String getContentQues(PracticeJSONObject.Question question) {
        StringBuilder result = new StringBuilder();
        result.append("<p><b>").append("</b></p>");
        if (question.getGeneral() != null) {
            // The reading block is added only when its text is non-blank once tags are stripped,
            // so markup with no text is skipped.
            if (question.getGeneral().getTxtRead() != null && !question.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                result.append("<div class='explain_question'>")
                        .append("<p>").append(question.getGeneral().getTxtRead()).append("</p>")
                        .append("</div>");
            }
            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                result.append("<img style='width: 90%' src='").append(question.getGeneral().getImage()).append("'/>");
            }
            // Audio starts loading here, so every call for a question with audio resets the player
            // to that source.
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                layout_audio.setVisibility(View.VISIBLE);
                playMp3(question.getGeneral().getAudio());
            } else {
                layout_audio.setVisibility(View.GONE);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) playPauseAudio();
            }
        }
        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contentList = question.getContent();
            int total = contentList.size();
            int idCount = 0;
            for (PracticeJSONObject.Content item : contentList) {
                result.append("<div class='main_question'>")
                        .append("<p class='title_question'>");
                // The number badge appears only when a question has more than one sub-question.
                if (total > 1) {
                    result.append("<div class='number-question'>").append(++idCount).append("</div>");
                }
                // Paragraph tags are stripped so the sub-question sits inside the title paragraph,
                // and one text colour is swapped for white.
                String contentQuestionText = item.getQuestion().replace("<p>", "").replace("</p>", "").replace("rgb(115, 135, 156)", "rgb(255, 255, 255)");
                contentQuestionText = contentQuestionText.replace("<p style=\"TEXT-JUSTIFY: inter-ideograph; TEXT-ALIGN: justify; MARGIN: 0cm 0cm 0pt; tab-stops: 144.0pt\" class=\"MsoNormal\">", "");
                if (contentQuestionText.isEmpty()) {
                    contentQuestionText = "";
                }
                result.append(contentQuestionText).append("</p>");
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    result.append("<img style='width: 90%' src='").append(item.getImage()).append("'/>");
                }
                if (item.getAnswers() != null && !item.getAnswers().isEmpty()) {
                    int count = 0;
                    for (String ans : item.getAnswers()) {
                        String text = ans.trim();
                        int lengthText = text.length();
                        // An answer wrapped in <p>...</p> is unwrapped only when longer than 7
                        // characters: "<p>cat</p>" becomes "cat", and the empty "<p></p>" is kept
                        // as is. Answers are then numbered from 1.
                        if (lengthText > 7 && text.startsWith("<p>")) {
                            String endText = text.substring(lengthText - 4);
                            if (endText.equals("</p>"))
                                text = text.substring(3, lengthText - 4);
                        }
                        result.append("<p class='questionMulti'>").append(++count).append(". ").append(text).append("</p>");
                    }
                }
            }
        }
        result.append("</div>");
        return result.toString();
    }

    /**
     * Saves the review text for the whole session under answer_practice: titles, contents and
     * explanations joined by the separator STRING, updating the entry when it exists and inserting
     * it otherwise. All three parts list sub-questions in the same order, so entry n of each
     * belongs together.
     */
    private void getResultList() {
        String result = getResultTitleList() + "STRING" + getResultContentList() + "STRING" + getResultExplainList();
        if (QuestionDB.checkExistDataType("answer_practice"))
            QuestionDB.updateDataType("answer_practice", result);
        else
            QuestionDB.saveDataType(new QuestionItem("answer_practice", result));
    }

    /**
     * Produces one entry per sub-question ending in TITLE: a "question.sub" badge such as "2.1".
     * When an answer was chosen, the badge is followed by the choice number and answer text, green
     * when it matches the 1-based correct answer and red otherwise.
     */
    private String getResultTitleList() {
        StringBuilder result = new StringBuilder();
        int idCount = 0;
        for (PracticeJSONObject.Question question : listQuestions) {
            int idChild = 0;
            for (PracticeJSONObject.Content content : question.getContent()) {
                idChild++;
                String idQues = "<div class='number-question'> " + (idCount + 1) + "." + idChild + " </div>";
                int chooseAnswer = content.getChooseAnswer();
                if (chooseAnswer > 0) {
                    boolean isTrue = (chooseAnswer == content.getCorrectAnswer() + 1);
                    String color = isTrue ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
                    // chooseAnswer is 1-based, so it is shifted down by one to index the answers
                    // list.
                    idQues += "<b " + color + ">" + chooseAnswer + "-" + (content.getAnswers() == null || content.getAnswers().isEmpty() ? "" : content.getAnswers().get(chooseAnswer - 1)) + "</b>";
                }
                result.append(idQues).append("TITLE");
            }
            idCount++;
        }
        return result.toString();
    }

    /**
     * Produces one entry per sub-question ending in CONTENT: the question, the correct answer, the
     * image and the question's shared audio, image and reading text. Each part is wrapped in
     * paired markers such as (/a) and (//a) so the reader of the string can find it. Every entry
     * but the first starts with an extra <br>.
     */
    private String getResultContentList() {
        StringBuilder result = new StringBuilder();
        int idCount = 0;
        for (PracticeJSONObject.Question question : listQuestions) {
            int idChild = 0;
            for (PracticeJSONObject.Content content : question.getContent()) {
                result.append(idCount == 0 && idChild == 0 ? "" : "<br>")
                        .append("<br>")
                        .append(questionText).append(":(/").append(")").append(" ").append(content.getQuestion()).append("(//").append(")")
                        .append("</br>");
                int correctAnswer = content.getCorrectAnswer();
                // The correct answer is shown 1-based but indexes the answers list 0-based.
                result.append(correct_answer).append(":(/a) ").append(correctAnswer + 1).append(" - ").append(content.getAnswers() == null || content.getAnswers().isEmpty() ? "" : content.getAnswers().get(correctAnswer)).append("(//a)");
                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    result.append("</br>image").append(":(/image) ").append(content.getImage().trim()).append("(//image)");
                }
                // The shared material belongs to the whole question, so it is repeated in every
                // sub-question's entry.
                General generalContent = question.getGeneral();
                if (generalContent != null) {
                    String audio = generalContent.getAudio();
                    if (audio != null && !audio.isEmpty()) {
                        result.append("</br>general_audio").append(":(/au_ge) ").append(audio.trim()).append("(//au_ge)");
                    }
                    String image = generalContent.getImage();
                    if (image != null && !image.isEmpty()) {
                        result.append("</br>general_image").append(":(/im_ge) ").append(image.trim()).append("(//im_ge)");
                    }
                    String txtRead = generalContent.getTxtRead();
                    if (txtRead != null && !txtRead.replaceAll("<(.*?)>", "").trim().isEmpty()) {
                        result.append("</br>general_read").append(":(/re_ge) ").append(txtRead.trim()).append("(//re_ge)");
                    }
                }
                result.append("CONTENT");
                idChild++;
            }
            idCount++;
        }
        return result.toString();
    }

    /**
     * Produces one entry per sub-question ending in EXPLAIN: the explanation wrapped in (/e) and
     * (//e), or NULL when getExplain finds none. A closing </br> is added only when the text has
     * no <p> or <br> of its own.
     */
    private String getResultExplainList() {
        StringBuilder result = new StringBuilder();
        for (PracticeJSONObject.Question question : listQuestions) {
            for (PracticeJSONObject.Content content : question.getContent()) {
                String explain = content.getExplainAll() != null ? getExplain(content.getExplainAll()) : "null";
                if (!explain.equals("null")) {
                    boolean isHtml = (explain.contains("<p>") || explain.contains("<br>"));
                    result.append("<br>").append(explainText).append(":(/e) ").append(explain).append("(//e)").append(isHtml ? "" : "</br>");
                } else {
                    result.append(" NULL ");
                }
                result.append(" EXPLAIN ");
            }
        }
        return result.toString();
    }

    /**
     * Stops the countdown at its next tick through isPause and pauses audio if it is playing; the
     * pending tick is not removed here.
     */
    private void pauseTest() {
        isPause = true;
        if (isPlayAudio) {
            playPauseAudio();
        }
    }

    /**
     * true resumes: it clears everything pending on the handler, takes one second off and restarts
     * the tick chain for the current question id. false leaves the screen. With no handler only
     * the decrement happens, because countTime returns at once.
     */
    private void resumeTest(Boolean isNext) {
        if (isNext) {
            isPause = false;
            if (handler != null) handler.removeCallbacksAndMessages(null);
            time_current--;
            countTime(id_ques_count, countListener);
        } else {
            onBackPressed();
        }
    }

    /**
     * Dispatches the bound clicks; most actions run as the callback of a short scale animation on
     * the tapped view.
     */
    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.btn_explain, R.id.btn_expand_explain, R.id.btn_previous, R.id.btn_next, R.id.btn_reload,
            R.id.iv_setting, R.id.btn_pause, R.id.btn_report, R.id.btn_cancel_explain, R.id.btn_play_audio, R.id.btn_ahead, R.id.btn_skip,
            R.id.bg_setting, R.id.layout_explain})
    void action(View view) {
        // Ignores all clicks while an answer choice is in progress.
        if (isChoosing) return;
        // Any click while the settings panel is open closes it, sliding from 180 dp in practice
        // mode or 60 dp otherwise. A click on the settings icon itself sets isSetting to 2, so its
        // handler below resets it to 0 instead of reopening the panel.
        if (isSetting == 1) {
            isSetting = view.getId() == R.id.iv_setting ? 2 : 0;
            GlobalHelper.slideView(layout_setting, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 180 : 60, this), 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_back:
                AnimationHelper.ScaleAnimation(view, this::onBackPressed, 0.96F);
                break;
            case R.id.btn_reload:
                AnimationHelper.ScaleAnimation(view, this::setupData, 0.96F);
                break;
            case R.id.iv_setting:
                AnimationHelper.ScaleAnimation(view, () -> {
                    // Opening the panel syncs the switches with the stored settings before sliding
                    // it in.
                    if (isSetting == 0) {
                        isSetting = 1;
                        bg_setting.setVisibility(View.VISIBLE);
                        sc_auto_next.setChecked(appHelper.getCheckAutoNext());
                        sc_highlight.setChecked(appHelper.getCheckHighLight());
                        GlobalHelper.slideView(layout_setting, 0, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 180 : 60, this), 300);
                    } else {
                        isSetting = 0;
                    }
                }, 0.96F);
                break;
            case R.id.btn_ahead:
                AnimationHelper.ScaleAnimation(view, this::skipBackAudio, 0.96F);
                break;
            case R.id.btn_skip:
                AnimationHelper.ScaleAnimation(view, this::skipNextAudio, 0.96F);
                break;
            case R.id.btn_pause:
                pause();
                break;
            case R.id.btn_play_audio:
                AnimationHelper.ScaleAnimation(view, this::playPauseAudio, 0.96F);
                break;
            case R.id.btn_report:
                // Timed tabs pause both the timer and audio while the report dialog is open; other
                // tabs pause only audio. Closing the dialog calls resumeTest(true).
                if (tabPos == 1 || tabPos == 10) {
                    pauseTest();
                } else {
                    if (isPlayAudio) playPauseAudio();
                }
                AnimationHelper.ScaleAnimation(view, () -> {
                    ReportDialogFragment dialogFragment = ReportDialogFragment.newInstance(id_ques_count, accessToken,
                            appHelper.getSignin() > 0, () -> resumeTest(true));
                    dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                }, 0.96F);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.ScaleAnimation(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96F);
                break;
            case R.id.btn_expand_explain:
                // Toggles the card between full height (2) and half height (1).
                AnimationHelper.ScaleAnimation(view, () -> {
                    showExplain(isExpand ? 1 : 2);
                }, 0.96F);
                break;
            case R.id.btn_explain:
                // The tap is ignored unless the selected sub-question has an explanation. The
                // callback flips isShowExplain; if the card height has not been measured yet, it
                // waits for the next layout pass to measure it before rendering.
                if (explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null")) {
                    VoidCallback voidCallback = new VoidCallback() {
                        @Override
                        public void execute() {
                            isShowExplain = !isShowExplain;
                            if (heightWebview == 0) {
                                layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        heightWebview = layout_content.getHeight() - appHelper.getActionBarHeight();
                                        if (heightWebview <= 0)
                                            heightWebview = 700;
                                        appHelper.setHeightWebview(heightWebview);
                                        // The explanation page is rebuilt once per question. With
                                        // several sub-questions each text gets a numbered prefix
                                        // and a blank line after it; with one, the text is shown
                                        // alone.
                                        if (checkChangeExplain) {
                                            checkChangeExplain = false;
                                            titleExplain = new StringBuilder();
                                            for (int i = 0; i < explainList.size(); i++) {
                                                titleExplain.append(explainList.size() > 1 ? String.format(question_number, (i + 1)) + ": " + explainList.get(i) + "<br><br>" : explainList.get(i));
                                            }
                                            webview_explain.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleExplain.toString(), explainColor, dataSet.get(appHelper.getFontSize())), "text/html", "utf-8", null);

                                        }
                                        showExplain(isShowExplain ? 1 : 0);

                                    }
                                });
                            } else {
                                if (checkChangeExplain) {
                                    checkChangeExplain = false;
                                    titleExplain = new StringBuilder();
                                    for (int i = 0; i < explainList.size(); i++) {
                                        titleExplain.append(explainList.size() > 1 ? String.format(question_number, (i + 1)) + ": " + explainList.get(i) + "<br><br>" : explainList.get(i));
                                    }
                                    webview_explain.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleExplain.toString(), explainColor, dataSet.get(appHelper.getFontSize())), "text/html", "utf-8", null);

                                }
                                showExplain(isShowExplain ? 1 : 0);
                            }
                        }
                    };
                    AnimationHelper.ScaleAnimation(view, voidCallback, 0.96F);

                }
                break;
            case R.id.btn_previous:
                // Going back needs a question before this one. The explanation card is closed
                // first, and the end listener of fade_out_right does the actual step.
                if (currentQues > 0) {
                    if (isShowExplain) {
                        isShowExplain = false;
                        showExplain(0);
                    }
                    layout_content.startAnimation(fade_out_right);
                }
                break;
            case R.id.btn_next:
                // There is nothing to navigate while questions are still loading.
                if (listQuestions == null)
                    break;
                if (isShowExplain) {
                    isShowExplain = false;
                    showExplain(0);
                }
                if (currentQues == 0)
                    btn_previous.setTextColor(colorTextBlack);
                // Before the last question, the fade-out listener advances; on the last one, the
                // session ends.
                if (currentQues < listQuestions.size() - 1) {
                    layout_content.startAnimation(fade_out_left);
                } else {
                    // isStartActivity stops a second finish from launching another result screen,
                    // and review mode simply closes.
                    if (isStartActivity) return;
                    if (!isShowAnswer) {
                        isStartActivity = true;
                        getResultNumber();
                        getResultList();
                        // tabPos 10 sends per-kind results as JSON to the test result screen.
                        // Other tabs join listProcess into an object such as
                        // {"12":"1.00","15":"0.0"} for the practice result screen, with TAB forced
                        // to 0 in test mode.
                        if (tabPos == 10) {
                            Intent intent = new Intent(PracticeActivity.this, TestResultActivity.class);
                            intent.putExtra("CORRECT", correct);
                            intent.putExtra("TOTAL", total);
                            intent.putExtra("TYPE", type);
                            intent.putExtra("DATA_RESULT", new Gson().toJson(resultList));
                            startActivity(intent);
                        } else {
                            StringBuilder process = new StringBuilder();
                            process.append("{");
                            if (listProcess != null && !listProcess.isEmpty()) {
                                int len = listProcess.size();
                                for (int i = 0; i < len; i++) {
                                    process.append(listProcess.get(i));
                                    if (i < len - 1) {
                                        process.append(",");
                                    }
                                }
                            }
                            process.append("}");

                            Intent intent = new Intent(PracticeActivity.this, PracticeResultActivity.class);
                            intent.putExtra("CORRECT", correct);
                            intent.putExtra("TOTAL", total);
                            intent.putExtra("TYPE", type);
                            intent.putExtra("NAME", name);
                            intent.putExtra("KEY", key);
                            intent.putExtra("TAB", isTestMode ? 0 : tabPos);
                            intent.putExtra("POS", idPos);
                            intent.putExtra("LEVEL", level);
                            intent.putExtra("NUMBER_QUES", number_ques);
                            intent.putExtra("PROCESS", process.toString());
                            intent.putExtra("TEST_MODE", isTestMode);
                            startActivity(intent);
                        }
                        // Closes this screen once the result screen has been started.
                        onBackPressed();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.btn_submit:
                // Submit ends the session from any question. The guard is set before the
                // animation, so a second tap during it is ignored.
                if (isStartActivity) return;
                isStartActivity = true;
                AnimationHelper.ScaleAnimation(view, () -> {
                    getResultNumber();
                    getResultList();
                    if (tabPos == 10) {
                        Intent intent = new Intent(PracticeActivity.this, TestResultActivity.class);
                        intent.putExtra("CORRECT", correct);
                        intent.putExtra("TOTAL", total);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("DATA_RESULT", new Gson().toJson(resultList));
                        startActivity(intent);
                    } else {
                        StringBuilder process = new StringBuilder();
                        process.append("{");
                        if (listProcess != null && !listProcess.isEmpty()) {
                            int len = listProcess.size();
                            for (int i = 0; i < len; i++) {
                                process.append(listProcess.get(i));
                                if (i < len - 1) {
                                    process.append(",");
                                }
                            }
                        }
                        process.append("}");

                        Intent intent = new Intent(PracticeActivity.this, PracticeResultActivity.class);
                        intent.putExtra("CORRECT", correct);
                        intent.putExtra("TOTAL", total);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("NAME", name);
                        intent.putExtra("KEY", key);
                        intent.putExtra("TAB", isTestMode ? 0 : tabPos);
                        intent.putExtra("POS", idPos);
                        intent.putExtra("LEVEL", level);
                        intent.putExtra("NUMBER_QUES", number_ques);
                        intent.putExtra("PROCESS", process.toString());
                        intent.putExtra("TEST_MODE", isTestMode);
                        startActivity(intent);
                    }
                    onBackPressed();
                }, 0.96F);
                break;
        }
    }

    /**
     * Pauses the timer and audio, then shows a dialog that cannot be cancelled: continue resumes
     * the countdown and cancel leaves the screen. isShowDialogPause stays true for the dialog's
     * lifetime, so onPause and onResume leave the timer alone.
     */
    private void pause() {
        isShowDialogPause = true;
        pauseTest();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pause_practice, null);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView btn_continue = view.findViewById(R.id.btn_continue);
        builder.setView(view);
        dialogPause = builder.create();
        btn_cancel.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            dialogPause.dismiss();
            resumeTest(false);
        }, 0.96F));
        btn_continue.setOnClickListener(view1 -> AnimationHelper.ScaleAnimation(view1, () -> {
            resumeTest(true);
            dialogPause.dismiss();
        }, 0.96F));
        dialogPause.setCancelable(false);
        dialogPause.setOnDismissListener(dialog -> isShowDialogPause = false);
        dialogPause.show();
    }

    /**
     * Runs when a question's countdown reaches zero. It moves to the next question, or on the last
     * one scores the session and opens the same result screens as the next button.
     */
    private final VoidCallback countListener = () -> {
        if (currentQues < listQuestions.size() - 1) {
            layout_content.startAnimation(fade_out_left);
        } else {
            getResultNumber();
            getResultList();
            if (tabPos == 10) {
                Intent intent = new Intent(PracticeActivity.this, TestResultActivity.class);
                intent.putExtra("CORRECT", correct);
                intent.putExtra("TOTAL", total);
                intent.putExtra("TYPE", type);
                intent.putExtra("DATA_RESULT", new Gson().toJson(resultList));
                startActivity(intent);
            } else {
                StringBuilder process = new StringBuilder();
                process.append("{");
                if (listProcess != null && !listProcess.isEmpty()) {
                    int len = listProcess.size();
                    for (int i = 0; i < len; i++) {
                        process.append(listProcess.get(i));
                        if (i < len - 1) {
                            process.append(",");
                        }
                    }
                }
                process.append("}");

                Intent intent = new Intent(PracticeActivity.this, PracticeResultActivity.class);
                intent.putExtra("CORRECT", correct);
                intent.putExtra("TOTAL", total);
                intent.putExtra("TYPE", type);
                intent.putExtra("NAME", name);
                intent.putExtra("KEY", key);
                intent.putExtra("TAB", isTestMode ? 0 : tabPos);
                intent.putExtra("POS", idPos);
                intent.putExtra("LEVEL", level);
                intent.putExtra("NUMBER_QUES", number_ques);
                intent.putExtra("PROCESS", process.toString());
                intent.putExtra("TEST_MODE", isTestMode);
                startActivity(intent);
            }
            onBackPressed();
        }
    };

    /**
     * Scores the session into correct and total, resetting both first. total is the number of
     * correct-answer entries, and correct counts sub-questions whose 1-based choice matches the
     * correct answer. A null question list leaves both at 0.
     */
    private void getResultNumber() {
        total = correct = 0;
        if (listQuestions == null) return;
        // tabPos 10 also groups results by question kind. The first question of a kind adds a new
        // ResultJSONObject and later ones find it in resultList; each sub-question adds to its
        // total and, when right, to its correct count.
        if (tabPos == 10) {
            resultList = new ArrayList<>();
            ArrayList<String> kindList = new ArrayList<>();
            for (PracticeJSONObject.Question question : listQuestions) {
                total += question.getCorrectAnswers().size();
                ResultJSONObject arrayList = null;
                String kind = question.getKind();
                if (kindList.contains(kind)) {
                    for (ResultJSONObject resultJSONObject : resultList) {
                        if (resultJSONObject.getKind().equals(kind)) {
                            arrayList = resultJSONObject;
                            break;
                        }
                    }
                } else {
                    kindList.add(kind);
                    arrayList = new ResultJSONObject(kind, 0, 0);
                    resultList.add(arrayList);
                }
                List<PracticeJSONObject.Content> content = question.getContent();
                for (PracticeJSONObject.Content item : content) {
                    if (arrayList != null) {
                        arrayList.setTotal(arrayList.getTotal() + 1);
                    }
                    // getChooseAnswer is 1-based, with 0 meaning unanswered, so one is subtracted
                    // before comparing it with the 0-based correct answer.
                    if (item.getChooseAnswer() != 0 && (item.getCorrectAnswer() == item.getChooseAnswer() - 1)) {
                        correct++;
                        if (arrayList != null) {
                            arrayList.setCorrect(arrayList.getCorrect() + 1);
                        }
                    }
                }
            }
        } else {
            // Other tabs build per-question scores; in test mode they also update the route
            // progress and the stored lists of attempted and correct questions.
            PracticeCurrentObject currentObject = null;
            listProcess = new ArrayList<>();
            int start = -1;
            List<PracticeCurrentObject.Question> listIdQues = null;
            // Route data is read only in a live test-mode session once the route has started. It
            // is kept only when its kind is not test and matches the key, ignoring case and
            // surrounding spaces.
            if (isTestMode && !isHistory && appHelper.isStartRouteMap(appHelper.getLevel()) && !appHelper.getDataPracticeRoute(appHelper.getLevel()).isEmpty()) {
                try {
                    currentObject = new Gson().fromJson(appHelper.getDataPracticeRoute(appHelper.getLevel()),
                            PracticeCurrentObject.class);
                } catch (JsonSyntaxException ignored) {

                }
            }
            if (currentObject != null) {
                if (!currentObject.getKind().equals("test") && (currentObject.getKind().trim().toLowerCase().equals(key.trim().toLowerCase()))) {
                    // A route with no question list starts a new one, and start resumes from the
                    // stored count.
                    listIdQues = currentObject.getQuestionList() != null ? currentObject.getQuestionList() : new ArrayList<>();
                    start = currentObject.getDoNumber();
                } else {
                    currentObject = null;
                }
            }
            boolean changeStatus = false;
            for (PracticeJSONObject.Question question : listQuestions) {
                total += question.getCorrectAnswers().size();
                List<PracticeJSONObject.Content> content = question.getContent();
                int contentSize = content.size();

                boolean didQuestion = false;
                // Each sub-question adds 1 to point when right and subtracts 1 when wrong;
                // unanswered ones add nothing. A question attempted at least once advances the
                // route counter start.
                int correctQuestion = 0, errorQuestion = 0, point = 0;
                for (PracticeJSONObject.Content item : content) {
                    if (item.getChooseAnswer() != 0) {
                        if (item.getCorrectAnswer() == item.getChooseAnswer() - 1) {
                            correct++;
                            correctQuestion++;
                            point++;
                        } else if (item.getCorrectAnswer() != item.getChooseAnswer() - 1) {
                            errorQuestion++;
                            point--;
                        }
                        didQuestion = true;
                    }
                }
                if (start != -1 && didQuestion) {
                    start++;
                }
                if (listIdQues != null) {
                    listIdQues.add(new PracticeCurrentObject.Question(question.getId(), correctQuestion, errorQuestion));
                }
                // percent is point over the sub-question count, written with two decimals in
                // English format. 3 sub-questions with 2 right and 1 wrong give 1/3, "0.33"; one
                // wrong out of one gives "-1.00"; a point of 0 is written "0.0".
                float percent = (float) point / contentSize;

                String percentString = point == 0 ? "0.0" : String.format(Locale.ENGLISH, "%.2f", percent);
                listProcess.add("\"" + question.getId() + "\":\"" + percentString + "\"");

                if (isTestMode) {
                    // A question not yet recorded for this lesson, in a lesson not yet complete,
                    // is counted once it is attempted. It is added to the done list and count,
                    // then to the correct list and count if percent is positive, or to the
                    // incorrect list otherwise. Lists are stored as joined "(id)" markers.
                    if (!appHelper.getListQuesDid(idPos, appHelper.getLevel()).contains("(" + question.getId() + ")") && !appHelper.getLessonComplete(appHelper.getLevel()).contains("(" + idPos + ")")) {
                        if (!didQuestion) continue;
                        changeStatus = true;
                        appHelper.setListQuesDid(appHelper.getListQuesDid(idPos, appHelper.getLevel()) + "(" + question.getId() + ")", idPos, appHelper.getLevel());
                        appHelper.setNumberQuesDid(appHelper.getNumberQuesDid(idPos, appHelper.getLevel()) + 1, idPos, appHelper.getLevel());
                        if (percent > 0) {
                            appHelper.setNumberQuesCorrect(appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel()) + 1, idPos, appHelper.getLevel());
                            appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true) + "(" + question.getId() + ")", idPos, appHelper.getLevel(), true);
                        } else {
                            appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false) + "(" + question.getId() + ")", idPos, appHelper.getLevel(), false);
                        }
                    } else {
                        // A question already recorded changes only when its result flips. A
                        // positive score now moves its id from the incorrect list to the correct
                        // list and adds one to the correct count; a score that is not positive
                        // does the reverse.
                        if (!didQuestion) continue;
                        if (percent > 0) {
                            if (appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false).contains("(" + question.getId() + ")")) {
                                changeStatus = true;
                                appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false).replace("(" + question.getId() + ")", ""), idPos, appHelper.getLevel(), false);
                                appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true) + "(" + question.getId() + ")", idPos, appHelper.getLevel(), true);
                                appHelper.setNumberQuesCorrect(appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel()) + 1, idPos, appHelper.getLevel());
                            }
                        } else {
                            if (appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true).contains("(" + question.getId() + ")")) {
                                changeStatus = true;
                                appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), true).replace("(" + question.getId() + ")", ""), idPos, appHelper.getLevel(), true);
                                appHelper.setListQuesDidCorrect(appHelper.getListQuesDidCorrect(idPos, appHelper.getLevel(), false) + "(" + question.getId() + ")", idPos, appHelper.getLevel(), false);
                                appHelper.setNumberQuesCorrect(appHelper.getNumberQuesCorrect(idPos, appHelper.getLevel()) - 1, idPos, appHelper.getLevel());
                            }
                        }
                    }
                }
            }
            // The updated route counter and per-question tallies are written back as JSON.
            if (currentObject != null) {
                currentObject.setDoNumber(start);
                currentObject.setQuestionList(listIdQues);
                appHelper.setDataPracticeRoute(new Gson().toJson(currentObject), appHelper.getLevel());
            }
            // Listeners are told through EventBus only when some stored list changed.
            if (changeStatus) {
                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.ADD_DID, idPos, true));
            }
        }
    }

    private void resetChoose() {
        for (PracticeJSONObject.Question question : listQuestions) {
            for (PracticeJSONObject.Content item : question.getContent()) {
                item.setChooseAnswer(0);
            }
        }
    }

    /**
     * Receives events from the answer fragments: position 0 means a choice has begun, and any
     * other value is the 1-based answer chosen.
     */
    private final PositionClickListener chooseListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (position == 0) {
                isChoosing = true;
                // Clicks are blocked until the choice arrives, and the timer is raised to at least
                // 2 seconds so it cannot run out mid-choice.
                if (time_current < 2) {
                    time_current = 2;
                }
            } else {
                // The choice is stored on the sub-question of the selected tab, and numberComplete
                // drops by one.
                numberComplete--;
                isChoosing = false;
                listQuestions.get(currentQues)
                        .getContent()
                        .get(tab_answer.getSelectedTabPosition())
                        .setChooseAnswer(position);
                currentTab = tab_answer.getSelectedTabPosition();

                // After 100 ms the next tab is selected. From the last tab, with auto-next on, the
                // page scrolls to the top and either moves to the next question or, on the last
                // question, ends the session. tabPos 10 always ends; other tabs end only when
                // numberComplete is 0 or tabPos is 1.
                new Handler().postDelayed(() -> {
                    if (currentTab < listQuestions.get(currentQues).getContent().size() - 1) {
                        Objects.requireNonNull(tab_answer.getTabAt(currentTab + 1)).select();
                        currentTab++;
                    } else {
                        // Both tab trackers reset so the next question starts on its first
                        // sub-question.
                        currentTab = currentTabExplain = 0;
                        if (appHelper.getCheckAutoNext()) {
                            layout_scroll.scrollTo(0, 0);
                            if (currentQues < listQuestions.size() - 1) {
                                if (isShowExplain) {
                                    isShowExplain = false;
                                    showExplain(0);
                                }
                                if (currentQues == 0) {
                                    btn_previous.setTextColor(colorTextBlack);
                                }
                                layout_content.startAnimation(fade_out_left);
                            } else {
                                getResultNumber();
                                getResultList();

                                if (tabPos == 10) {
                                    Intent intent = new Intent(PracticeActivity.this, TestResultActivity.class);
                                    intent.putExtra("CORRECT", correct);
                                    intent.putExtra("TOTAL", total);
                                    intent.putExtra("TYPE", type);
                                    intent.putExtra("DATA_RESULT", new Gson().toJson(resultList));
                                    startActivity(intent);
                                    onBackPressed();
                                } else {
                                    if (numberComplete == 0 || tabPos == 1) {
                                        StringBuilder process = new StringBuilder();
                                        process.append("{");
                                        if (listProcess != null && !listProcess.isEmpty()) {
                                            int len = listProcess.size();
                                            for (int i = 0; i < len; i++) {
                                                process.append(listProcess.get(i));
                                                if (i < len - 1) {
                                                    process.append(",");
                                                }
                                            }
                                        }
                                        process.append("}");

                                        Intent intent = new Intent(PracticeActivity.this, PracticeResultActivity.class);
                                        intent.putExtra("CORRECT", correct);
                                        intent.putExtra("TOTAL", total);
                                        intent.putExtra("TYPE", type);
                                        intent.putExtra("NAME", name);
                                        intent.putExtra("KEY", key);
                                        intent.putExtra("TAB", isTestMode ? 0 : tabPos);
                                        intent.putExtra("POS", idPos);
                                        intent.putExtra("LEVEL", level);
                                        intent.putExtra("NUMBER_QUES", number_ques);
                                        intent.putExtra("PROCESS", process.toString());
                                        intent.putExtra("TEST_MODE", isTestMode);
                                        startActivity(intent);
                                        onBackPressed();
                                    }
                                }
                            }
                        }
                    }
                    // Once every answer slot is filled and this is the last question, the next
                    // button reads complete.
                    if (numberComplete == 0 && currentQues == listQuestions.size() - 1) {
                        btn_next.setText(complete);
                        btn_next.setTextColor(colorGreen);
                    }

                }, 100);

                // Runs before the delayed block above, so listChooseAnswer already holds the
                // choice when navigation restores it.
                listChooseAnswer.get(currentQues).set(tab_answer.getSelectedTabPosition(), position);
            }
        }
    };

    /**
     * Formats seconds as hh:mm:ss: 3725 gives 1 hour, 62 - 60 = 2 minutes and 5 seconds, so
     * "01:02:05".
     */
    private String getTime(int s) {
        int hour = s / 3600;
        int minute = s / 60 - hour * 60;
        int second = s % 60;
        return getStringToInt(hour) + ":" + getStringToInt(minute)
                + ":" + getStringToInt(second);
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", and 12 stays "12".
     */
    private String getStringToInt(int i) {
        if (i > 9) {
            return String.valueOf(i);
        } else {
            return "0" + i;
        }
    }

    /**
     * Drives the countdown one second at a time: it shows time_current, then one second later
     * either runs the callback at zero or decrements and calls itself. Starting from 3 it shows 3,
     * 2, 1, 0 and fires the callback one second after 0. The chain stops when there is no handler,
     * when the question id no longer matches id_ques_count, or while paused.
     */
    private void countTime(int id_ques, VoidCallback voidCallback) {
        if (handler == null) {
            return;
        }
        if (id_ques != id_ques_count) {
            return;
        }
        if (isPause) {
            return;
        }
        tv_time.setText(getTime(time_current));
        handler.postDelayed(() -> {
            if (time_current == 0) {
                voidCallback.execute();
            } else {
                time_current--;
                countTime(id_ques, voidCallback);
            }
        }, 1000);
    }

    /**
     * Picks the explanation text for the app language. zh-CN falls back to getCnAuto and zh-TW to
     * getTwAuto, and every language then falls back to English. It returns the literal string
     * "null" when nothing is found, and callers compare with "null" rather than checking for null.
     */
    private String getExplain(PracticeJSONObject.ExplainAll explainAll) {
        String result = null;
        switch (language) {
            case "vi":
                if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                    result = explainAll.getVn();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        result = explainAll.getEn();
                    } else {
                        result = "null";
                    }
                }
                break;
            case "zh-CN":
                if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                    result = explainAll.getCn();
                } else {
                    if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                        result = explainAll.getCnAuto();
                    } else {
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            result = explainAll.getEn();
                        } else {
                            result = "null";
                        }
                    }
                }
                break;
            case "zh-TW":
                if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                    result = explainAll.getTw();
                } else {
                    if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                        result = explainAll.getTwAuto();
                    } else {
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            result = explainAll.getEn();
                        } else {
                            result = "null";
                        }
                    }
                }
                break;
            case "es":
                if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                    result = explainAll.getEs();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        result = explainAll.getEn();
                    } else {
                        result = "null";
                    }
                }
                break;
            case "ru":
                if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                    result = explainAll.getRu();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        result = explainAll.getEn();
                    } else {
                        result = "null";
                    }
                }
                break;
            case "fr":
                if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                    result = explainAll.getFr();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        result = explainAll.getEn();
                    } else {
                        result = "null";
                    }
                }
                break;
            default:
                if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                    result = explainAll.getEn();
                } else {
                    result = "null";
                }
                break;
        }
        return result;
    }

    /**
     * Jumps 5 seconds ahead, clamped to the duration: at 58000 of 60000 ms it seeks to 60000. The
     * seek bar takes the same millisecond value because onPrepared set its max to the duration.
     */
    private void skipNextAudio() {
        if (mediaPlayer == null) return;
        int future;
        if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration() - 5000) {
            future = mediaPlayer.getCurrentPosition() + 5000;
        } else {
            future = mediaPlayer.getDuration();
        }
        mediaPlayer.seekTo(future);
        seek_audio.setProgress(future);
        updateTime();
    }

    /**
     * Jumps 5 seconds back, clamped at 0: at 3000 ms it seeks to 0.
     */
    private void skipBackAudio() {
        if (mediaPlayer == null) return;
        int future;
        if (mediaPlayer.getCurrentPosition() >= 5000) {
            future = mediaPlayer.getCurrentPosition() - 5000;
        } else {
            future = 0;
        }
        mediaPlayer.seekTo(future);
        seek_audio.setProgress(future);
        updateTime();
    }

    /**
     * Loads a new audio source into the single shared player. reset returns it to idle so
     * setDataSource is allowed, and preparation runs asynchronously until onPrepared. Any failure
     * is logged and leaves the player with no source.
     */
    private void playMp3(String urlBase) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        isPlayAudio = false;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(urlBase);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();  // might take long for buffering.
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles playback. Starting also schedules onEverySecond, which keeps the seek bar moving
     * while audio plays.
     */
    private void playPauseAudio() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageDrawable(ic_pause);
            seek_audio.postDelayed(onEverySecond, 1000);
            isPlayAudio = true;
        } else {
            mediaPlayer.pause();
            btn_play_audio.setImageDrawable(ic_play);
            isPlayAudio = false;
        }
    }

    /**
     * Moves the seek bar to the playback position every second and posts itself again only while
     * playing, so a pause ends the loop until playPauseAudio starts it again.
     */
    private final Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if (seek_audio != null && mediaPlayer != null && !isFinishing()) {
                seek_audio.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.isPlaying()) {
                    seek_audio.postDelayed(onEverySecond, 1000);
                    updateTime();
                }
            }
        }
    };

    /**
     * Shows the playback position in tv_current: mm:ss when day, the whole hours of the duration,
     * is 0, and h:mm:ss otherwise. 125000 ms in a short track gives "02:05". Nothing is shown
     * while the seek bar's progress is outside its range.
     */
    private void updateTime() {
        String hms, Ms;
        if (mediaPlayer == null) return;
        if (seek_audio == null || seek_audio.getProgress() > seek_audio.getMax() || seek_audio.getProgress() < 0)
            return;
        int showTime = mediaPlayer.getCurrentPosition();
        int day = mediaPlayer.getDuration() / 3600000 % 24;
        int second = showTime / 1000 % 60;
        int minute = showTime / 60000 % 60;
        int hour = showTime / 3600000 % 24;

        if (day == 0) {
            Ms = String.format(Locale.getDefault(), "%02d" + ":" + "%02d", minute, second);
            tv_current.setText(Ms);
        } else {
            hms = String.format(Locale.getDefault(), "%d" + ":" + "%02d" + ":" + "%02d", hour, minute, second);
            tv_current.setText(hms);
        }
    }

    /**
     * Sets the question view, the error text with its reload button, and the loading spinner
     * independently from the three flags.
     */
    private void showHidePlaceholder(Boolean isShow, Boolean isError, Boolean isLoading) {
        webview_question.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(isError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(isError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    /**
     * Before any questions load, shows the no-connection text with the reload button. If a reload
     * fails while questions are on screen, it restores numberComplete to its loaded value and
     * redraws the current question.
     */
    private void showNoConnectPlaceholder() {
        if (listQuestions == null) {
            tv_error.setText(no_connect);
            showHidePlaceholder(false, true, false);
        } else {
            numberComplete = numberCompleteOff;
            showHidePlaceholder(true, false, false);
            setupQuestion(currentQues);
        }
    }

    /**
     * Same as the no-connection case, but with the loading error text.
     */
    private void showErrorPlaceholder() {
        if (listQuestions == null) {
            tv_error.setText(loadingError);
            showHidePlaceholder(false, true, false);
        } else {
            numberComplete = numberCompleteOff;
            showHidePlaceholder(true, false, false);
            setupQuestion(currentQues);
        }
    }

    /**
     * When the app goes to the background, timed tabs pause the timer unless the pause dialog
     * already did, and note it in isOnPause; untimed tabs only pause audio.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tabPos == 1 || tabPos == 10) {
            if (!isShowDialogPause) {
                isOnPause = true;
                pauseTest();
            }
        } else {
            if (isPlayAudio) playPauseAudio();
        }
    }

    /**
     * Restarts a timer that onPause stopped, and clears isStartActivity so that after returning
     * from a result screen the session can end again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tabPos != 0 && !isShowDialogPause && isOnPause) {
            isOnPause = false;
            resumeTest(true);
        }
        isStartActivity = false;
    }

    /**
     * Cancels a download in progress, stops and releases the player, and sets it to null so later
     * callbacks bail out. It also stops the seek bar loop and dismisses the pause dialog before
     * the window goes away.
     */
    @Override
    protected void onDestroy() {
        if (getDataHelper != null) {
            getDataHelper.cancel(true);
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null) {
            seek_audio.removeCallbacks(onEverySecond);
        }
        if (dialogPause != null) {
            dialogPause.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the duration as m:ss, so 95000 ms gives "1:35", and sets the seek bar max to the
     * duration so progress is in milliseconds. Timed tabs start playback at once unless the
     * tutorial is running.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!mediaPlayer.isPlaying()) {
            int duration = mediaPlayer.getDuration();
            int second = duration / 1000 % 60;
            int minute = duration / 60000 % 60;
            String time = String.format(Locale.getDefault(), "%d" + ":" + "%02d", minute, second);
            tv_duration.setText(time);
            seek_audio.setMax(duration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageDrawable(ic_play);
            tv_current.setText("00:00");

            if (tabPos == 1 || tabPos == 10) {
                if (!isDoingTutorial)
                    playPauseAudio();
            }
        }
    }

    /**
     * Back always finishes directly; the result paths also call it to close after starting the
     * result screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Rewinds to the start and resets the controls, so the next tap plays from the beginning.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.seekTo(0);
        btn_play_audio.setImageDrawable(ic_play);
        isPlayAudio = false;
    }

    /**
     * Reserves room under the content for the banner as a bottom margin; 0 removes it.
     */
    @Override
    public void updateContentViewWithBanner(int heightAdsBanner) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_content_body.getLayoutParams();
        params.setMargins(0, 0, 0, heightAdsBanner);
    }

    /**
     * When ads are removed, the banner container is hidden and the margin cleared.
     */
    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    /**
     * Slides the explanation card to a state: 0 closed, 1 half of heightWebview, 2 full. Closing
     * starts from full or half height depending on isExpand and takes 400 or 300 ms. The expand
     * icon is animated back whenever the card leaves full height.
     */
    private void showExplain(int height) {
        if (height == 0) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview : heightWebview / 2, 0, !isExpand ? 300 : 400);
            if (isExpand) {
                btn_expand_explain.startAnimation(GlobalHelper.animate(PracticeActivity.this, true));
            }
            isExpand = false;
        } else if (height == 1) {
            // Half height restores the rounded green background, and full height uses the flat
            // colour.
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview : 0, heightWebview / 2, isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if (isExpand) {
                btn_expand_explain.startAnimation(GlobalHelper.animate(PracticeActivity.this, true));
            }
            isExpand = false;
        } else if (height == 2) {
            btn_expand_explain.startAnimation(GlobalHelper.animate(PracticeActivity.this, false));
            GlobalHelper.slideView(layout_explain, heightWebview / 2, heightWebview, 200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    /**
     * Renders both WebViews again at a new font size; the explanation is skipped until it has been
     * built.
     */
    private void loadTitle(String title, String titleColor, String explain, String explainColor, String sizeFont) {
        webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, titleColor, sizeFont), "text/html", "utf-8", null);
        if (explain != null && !explain.isEmpty()) {
            webview_explain.loadDataWithBaseURL(null, htmlHelper.stringToTitle(explain, explainColor, sizeFont), "text/html", "utf-8", null);
        }
    }

    /**
     * Shows tutorial step state and chains to the next step when it is dismissed: 0 report button,
     * 1 settings, 2 pause button, 3 timer, 4 submit, 5 answer area. The timer stays paused
     * throughout. Closing any step, or dismissing the last one, ends the tutorial, resumes the
     * timer and, in timed tabs, toggles audio playback.
     */
    private void startTutorial(int state) {
        isDoingTutorial = true;
        pauseTest();
        // small is 4 dp in pixels and spaces the drawn lines and texts.
        int small = (int) GlobalHelper.convertDpToPixel(4, getApplicationContext());
        switch (state) {
            case 0:
            case 1:
                // Each step draws a pointer 300 ms after the overlay appears. A vertical line
                // grows under the target, then a horizontal line runs from its end, then the title
                // and body fade in above and below it; each stage starts from the end callback of
                // the previous slide.
                new TutorialShowCaseView.Builder(this)
                        .focusOn(state == 0 ? btn_report : iv_setting)
                        .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                            RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                            new Handler().postDelayed(() -> {
                                View vertical = new View(getApplicationContext());
                                vertical.setId(R.id.line_vertical);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                                params.setMargins(x, y + height / 2 + small * 3, 0, 0);
                                vertical.setLayoutParams(params);
                                vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(vertical);
                                GlobalHelper.slideViewVertical(vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                    View horizontal = new View(getApplicationContext());
                                    horizontal.setId(R.id.line_horizontal);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0,
                                            (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                    params2.addRule(RelativeLayout.RIGHT_OF, vertical.getId());
                                    params2.addRule(RelativeLayout.ALIGN_BOTTOM, vertical.getId());
                                    horizontal.setLayoutParams(params2);
                                    horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(horizontal);
                                    GlobalHelper.slideViewHorizontal(horizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {
                                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);

                                        TextView tv_tile = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        paramTitle.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                        paramTitle.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                        paramTitle.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                        paramTitle.setMargins(small * 4, 0, 0, small * 2);
                                        tv_tile.setLayoutParams(paramTitle);
                                        tv_tile.setText(getString(state == 0 ? R.string.introduce_practice_title_7 : R.string.introduce_practice_title_8));
                                        tv_tile.setTextColor(getResources().getColor(R.color.colorGreen));
                                        tv_tile.setTextSize(17);
                                        tv_tile.setGravity(Gravity.END);
                                        tv_tile.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                        layout_empty.addView(tv_tile);
                                        tv_tile.startAnimation(animation);

                                        TextView tv_content = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        paramContent.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                        paramContent.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                        paramContent.addRule(RelativeLayout.BELOW, horizontal.getId());
                                        paramContent.setMargins(small * 4, small * 2, 0, 0);
                                        tv_content.setLayoutParams(paramContent);
                                        tv_content.setText(getString(state == 0 ? R.string.introduce_practice_content_7 : R.string.introduce_practice_content_8));
                                        tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_content.setTextSize(14);
                                        tv_content.setGravity(Gravity.END);
                                        tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                        layout_empty.addView(tv_content);
                                        tv_content.startAnimation(animation);
                                    });
                                });

                            }, 300);
                        })
                        .hasButtonClose(getString(R.string.close_guide), Direction.RIGHT).dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String tag) {
                        // Dismissing a step moves on to the next one, while closing ends the
                        // tutorial.
                        startTutorial(state + 1);
                    }

                    @Override
                    public void onClose() {
                        isDoingTutorial = false;
                        resumeTest(true);
                        if (tabPos==1 || tabPos==10){
                            playPauseAudio();
                        }
                    }
                })
                        .build().show();
                break;
            case 2:
                new TutorialShowCaseView.Builder(this)
                        .focusOn(btn_pause)
                        .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                            // Targets on the right half of the screen get a mirrored pointer:
                            // lines anchored to the right edge and drawn leftward, with the texts
                            // given right-hand margins.
                            boolean isRight = x > appHelper.getWidthScreen() / 2;
                            RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                            new Handler().postDelayed(() -> {
                                View vertical = new View(getApplicationContext());
                                vertical.setId(R.id.line_vertical);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                                if (isRight) {
                                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    params.setMargins(0, y + height / 2 + small * 3, appHelper.getWidthScreen() - x, 0);
                                } else {
                                    params.setMargins(x, y + height / 2 + small * 3, 0, 0);
                                }
                                vertical.setLayoutParams(params);
                                vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(vertical);
                                GlobalHelper.slideViewVertical(vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                    View horizontal = new View(getApplicationContext());
                                    horizontal.setId(R.id.line_horizontal);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0,
                                            (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                    if (isRight) {
                                        params2.addRule(RelativeLayout.LEFT_OF, vertical.getId());
                                    } else {
                                        params2.addRule(RelativeLayout.RIGHT_OF, vertical.getId());
                                    }
                                    params2.addRule(RelativeLayout.ALIGN_BOTTOM, vertical.getId());
                                    horizontal.setLayoutParams(params2);
                                    horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(horizontal);
                                    GlobalHelper.slideViewHorizontal(horizontal, 0, appHelper.getWidthScreen() / 2 - small * 5, 500,
                                            () -> {
                                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                        R.anim.fade_in_2);

                                                TextView tv_tile = new TextView(getApplicationContext());
                                                RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                paramTitle.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                paramTitle.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                paramTitle.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                                if (isRight) {
                                                    paramTitle.setMargins(0, 0, small * 4, small * 2);
                                                } else {
                                                    paramTitle.setMargins(small * 4, 0, 0, small * 2);
                                                }
                                                tv_tile.setLayoutParams(paramTitle);
                                                tv_tile.setText(getString(R.string.introduce_practice_title_9));
                                                tv_tile.setTextColor(getResources().getColor(R.color.colorGreen));
                                                tv_tile.setTextSize(17);
                                                if (!isRight) {
                                                    tv_tile.setGravity(Gravity.END);
                                                }
                                                tv_tile.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                                layout_empty.addView(tv_tile);
                                                tv_tile.startAnimation(animation);

                                                TextView tv_content = new TextView(getApplicationContext());
                                                RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(
                                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                paramContent.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                paramContent.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                paramContent.addRule(RelativeLayout.BELOW, horizontal.getId());
                                                if (isRight) {
                                                    paramContent.setMargins(0, small * 2, small * 4, 0);
                                                } else {
                                                    paramContent.setMargins(small * 4, small * 2, 0, 0);
                                                }
                                                tv_content.setLayoutParams(paramContent);
                                                tv_content.setText(getString(R.string.introduce_practice_content_9));
                                                tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                                tv_content.setTextSize(14);
                                                if (!isRight) {
                                                    tv_content.setGravity(Gravity.END);
                                                }
                                                tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                                layout_empty.addView(tv_content);
                                                tv_content.startAnimation(animation);
                                            });
                                });

                            }, 300);
                        })
                        .hasButtonClose(getString(R.string.close_guide), Direction.BOTTOM_RIGHT).dismissListener(new DismissListener() {
                    @Override
                    public void onDismiss(String tag) {
                        startTutorial(state + 1);
                    }

                    @Override
                    public void onClose() {
                        isDoingTutorial = false;
                        resumeTest(true);
                        if (tabPos==1 || tabPos==10){
                            playPauseAudio();
                        }
                    }
                })
                        .build().show();
                break;
            case 3:
                // Steps 3 and 4 show only when their target is visible, which depends on tabPos;
                // otherwise they go straight to the next step.
                if (tv_time.getVisibility() == View.VISIBLE)
                    new TutorialShowCaseView.Builder(this)
                            .focusOn(tv_time)
                            .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                                RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                                new Handler().postDelayed(() -> {
                                    View vertical = new View(getApplicationContext());
                                    vertical.setId(R.id.line_vertical);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                                    params.setMargins(x, y + width / 2 + small * 3, 0, 0);
                                    vertical.setLayoutParams(params);
                                    vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(vertical);
                                    GlobalHelper.slideViewVertical(vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                        View horizontal = new View(getApplicationContext());
                                        horizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0,
                                                (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                        params2.addRule(RelativeLayout.RIGHT_OF, vertical.getId());
                                        params2.addRule(RelativeLayout.ALIGN_BOTTOM, vertical.getId());
                                        horizontal.setLayoutParams(params2);
                                        horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(horizontal);
                                        GlobalHelper.slideViewHorizontal(horizontal, 0, appHelper.getWidthScreen() / 2 - small * 5, 500,
                                                () -> {
                                                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                            R.anim.fade_in_2);

                                                    TextView tv_tile = new TextView(getApplicationContext());
                                                    RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    paramTitle.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                    paramTitle.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                    paramTitle.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                                    paramTitle.setMargins(small * 4, 0, 0, small * 2);
                                                    tv_tile.setLayoutParams(paramTitle);
                                                    tv_tile.setText(getString(R.string.introduce_practice_title_15));
                                                    tv_tile.setTextColor(getResources().getColor(R.color.colorGreen));
                                                    tv_tile.setTextSize(17);
                                                    tv_tile.setGravity(Gravity.END);
                                                    tv_tile.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                                    layout_empty.addView(tv_tile);
                                                    tv_tile.startAnimation(animation);

                                                    TextView tv_content = new TextView(getApplicationContext());
                                                    RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(
                                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    paramContent.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                    paramContent.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                    paramContent.addRule(RelativeLayout.BELOW, horizontal.getId());
                                                    paramContent.setMargins(small * 4, small * 2, 0, 0);
                                                    tv_content.setLayoutParams(paramContent);
                                                    tv_content.setText(getString(R.string.introduce_practice_content_15));
                                                    tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                                    tv_content.setTextSize(14);
                                                    tv_content.setGravity(Gravity.END);
                                                    tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                                    layout_empty.addView(tv_content);
                                                    tv_content.startAnimation(animation);
                                                });
                                    });

                                }, 300);
                            })
                            .hasButtonClose(getString(R.string.close_guide), Direction.LEFT).dismissListener(new DismissListener() {
                        @Override
                        public void onDismiss(String tag) {
                            startTutorial(state + 1);
                        }

                        @Override
                        public void onClose() {
                            isDoingTutorial = false;
                            resumeTest(true);
                            if (tabPos==1 || tabPos==10){
                                playPauseAudio();
                            }
                        }
                    })
                            .build().show();
                else {
                    startTutorial(state + 1);
                }
                break;
            case 4:
                if (btn_submit.getVisibility() == View.VISIBLE)
                    new TutorialShowCaseView.Builder(this)
                            .focusOn(btn_submit)
                            .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                                RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                                new Handler().postDelayed(() -> {
                                    View vertical = new View(getApplicationContext());
                                    vertical.setId(R.id.line_vertical);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) GlobalHelper.convertDpToPixel(2, getApplicationContext()), 0);
                                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    params.setMargins(0, y + width / 2 + small * 3, appHelper.getWidthScreen() - x, 0);
                                    vertical.setLayoutParams(params);
                                    vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(vertical);
                                    GlobalHelper.slideViewVertical(vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                        View horizontal = new View(getApplicationContext());
                                        horizontal.setId(R.id.line_horizontal);
                                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0,
                                                (int) GlobalHelper.convertDpToPixel(2, getApplicationContext()));
                                        params2.addRule(RelativeLayout.LEFT_OF, vertical.getId());
                                        params2.addRule(RelativeLayout.ALIGN_BOTTOM, vertical.getId());
                                        horizontal.setLayoutParams(params2);
                                        horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                        layout_empty.addView(horizontal);
                                        GlobalHelper.slideViewHorizontal(horizontal, 0, appHelper.getWidthScreen() / 2,
                                                500, () -> {
                                                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                                                            R.anim.fade_in_2);

                                                    TextView tv_tile = new TextView(getApplicationContext());
                                                    RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    paramTitle.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                    paramTitle.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                    paramTitle.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                                    paramTitle.setMargins(0, 0, small * 4, small * 2);
                                                    tv_tile.setLayoutParams(paramTitle);
                                                    tv_tile.setText(getString(R.string.introduce_practice_title_14));
                                                    tv_tile.setTextColor(getResources().getColor(R.color.colorGreen));
                                                    tv_tile.setTextSize(17);
                                                    tv_tile.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                                    layout_empty.addView(tv_tile);
                                                    tv_tile.startAnimation(animation);

                                                    TextView tv_content = new TextView(getApplicationContext());
                                                    RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(
                                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                                    paramContent.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                                    paramContent.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                                    paramContent.addRule(RelativeLayout.BELOW, horizontal.getId());
                                                    paramContent.setMargins(0, small * 2, small * 4, 0);
                                                    tv_content.setLayoutParams(paramContent);
                                                    tv_content.setText(getString(R.string.introduce_practice_content_14));
                                                    tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                                    tv_content.setTextSize(14);
                                                    tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                                    layout_empty.addView(tv_content);
                                                    tv_content.startAnimation(animation);
                                                });
                                    });

                                }, 300);
                            })
                            .hasButtonClose(getString(R.string.close_guide), Direction.LEFT).dismissListener(new DismissListener() {
                        @Override
                        public void onDismiss(String tag) {
                            startTutorial(state + 1);
                        }

                        @Override
                        public void onClose() {
                            isDoingTutorial = false;
                            resumeTest(true);
                            if (tabPos==1 || tabPos==10){
                                playPauseAudio();
                            }
                        }
                    })
                            .build().show();
                else {
                    startTutorial(state + 1);
                }
                break;
            case 5:
                // Step 5 focuses an empty view added to the content body that spans from the top
                // of the tabs to the bottom of the pager, so the overlay highlights both as one
                // rounded rectangle.
                View focus = new View(getApplicationContext());
                RelativeLayout.LayoutParams focusParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                focusParam.addRule(RelativeLayout.ALIGN_TOP, tab_answer.getId());
                focusParam.addRule(RelativeLayout.ALIGN_BOTTOM, view_pager.getId());
                focus.setLayoutParams(focusParam);
                layout_content_body.addView(focus);
                new TutorialShowCaseView.Builder(this)
                        .focusOn(focus).focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .customView(R.layout.layout_empty, (view, x, y, width, height) -> {
                            RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                            new Handler().postDelayed(() -> {
                                View vertical = new View(getApplicationContext());
                                vertical.setId(R.id.line_vertical);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(small / 2, 0);
                                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                // This pointer grows from the bottom, so its bottom margin is
                                // measured from the screen height.
                                params.setMargins(x / 4, 0, 0, appHelper.getHeightScreen() - y + height / 2 + small * 3);
                                vertical.setLayoutParams(params);
                                vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(vertical);
                                GlobalHelper.slideViewVertical(vertical, 0, appHelper.getWidthScreen() / 4, 250, () -> {
                                    View horizontal = new View(getApplicationContext());
                                    horizontal.setId(R.id.line_horizontal);
                                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0, small / 2);
                                    params2.addRule(RelativeLayout.RIGHT_OF, vertical.getId());
                                    params2.addRule(RelativeLayout.ALIGN_TOP, vertical.getId());
                                    horizontal.setLayoutParams(params2);
                                    horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                    layout_empty.addView(horizontal);
                                    GlobalHelper.slideViewHorizontal(horizontal, 0, appHelper.getWidthScreen() / 2, 500, () -> {
                                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);

                                        TextView tv_tile = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        paramTitle.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                        paramTitle.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                        paramTitle.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                        paramTitle.setMargins(small * 4, 0, 0, small * 2);
                                        tv_tile.setLayoutParams(paramTitle);
                                        tv_tile.setText(getString(R.string.introduce_practice_title_11));
                                        tv_tile.setTextColor(getResources().getColor(R.color.colorGreen));
                                        tv_tile.setTextSize(17);
                                        tv_tile.setGravity(Gravity.END);
                                        tv_tile.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                        layout_empty.addView(tv_tile);
                                        tv_tile.startAnimation(animation);

                                        TextView tv_content = new TextView(getApplicationContext());
                                        RelativeLayout.LayoutParams paramContent = new RelativeLayout.LayoutParams(
                                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        paramContent.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                        paramContent.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                        paramContent.addRule(RelativeLayout.BELOW, horizontal.getId());
                                        paramContent.setMargins(small * 4, small * 2, 0, 0);
                                        tv_content.setLayoutParams(paramContent);
                                        tv_content.setText(getString(R.string.introduce_practice_content_11));
                                        tv_content.setTextColor(getResources().getColor(R.color.colorWhite));
                                        tv_content.setTextSize(14);
                                        tv_content.setGravity(Gravity.END);
                                        tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                        layout_empty.addView(tv_content);
                                        tv_content.startAnimation(animation);
                                    });
                                });

                            }, 300);
                        })
                        .hasButtonClose(getString(R.string.close_guide), Direction.LEFT).dismissListener(new DismissListener() {
                    // This is the last step, so dismissing it ends the tutorial the same way
                    // closing does.
                    @Override
                    public void onDismiss(String tag) {
                        isDoingTutorial = false;
                        resumeTest(true);
                        if (tabPos==1 || tabPos==10){
                            playPauseAudio();
                        }
                    }

                    @Override
                    public void onClose() {
                        isDoingTutorial = false;
                        resumeTest(true);
                        if (tabPos==1 || tabPos==10){
                            playPauseAudio();
                        }
                    }
                })
                        .build().show();
                break;
        }
    }
}
