/*
 * Runs a timed practice session: it gets a question set from a saved history file, a cached
 * DataStore entry or a network request, then shows one question at a time. The passage, images and
 * numbered options are rendered as HTML in a WebView, and each sub-item gets a
 * ChooseAnswerFragment in a tabbed ViewPager. A Handler countdown runs per question, and shared
 * pause flags tie it to the lifecycle callbacks, the pause dialog, audio playback and the
 * first-run guide. answerListener writes each choice back into the question objects.
 * finishPractice reads those choices to tally the score, update per-position progress in test
 * mode, store the session and open PracticeResultActivity.
 */
package com.belmevex.mytest.activity.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.dz;
import com.applovin.impl.sdk.ad.k_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.ChooseAnswerFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.utils.rest_api.migii.WrongPracticeApi;
import com.belmevex.mytest.utils.rest_api.migii_v2.ExamApiClient;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.suke.widget.SwitchButton;

import widget.ClickAnimator;
import widget.HtmlTemplate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import helper.DimenUtils;

import base.AheadAction;
import base.ApiResponseHandler;
import com.belmevex.mytest.activity.BaseActivity;
import base.ContinueClickListener;

import compat.ProgressCompat;

import guide.GuideCallback;
import guide.GuidePopup;

import handlers.AutoNextSwitchListener;
import handlers.RetryHandler;

import requests.WrongPracticeCallback;

import actions.BackClickAction;
import actions.FontSizeSelectAction;
import actions.SettingClickAction;
import actions.SkipClickAction;
import actions.SubmitCancelAction;
import actions.SubmitConfirmAction;

import listener.AnswerListener;
import listener.JsBridge;
import listener.VoidCallback;

import practice.AudioSeekBarListener;
import practice.BottomGuideLayout;
import practice.ContentLayoutListener;
import practice.FadeOutAnimationListener;
import practice.PauseDialogDismissListener;
import practice.PauseGuideLayout;
import practice.SecondFadeAnimationListener;
import practice.SubmitGuideLayout;
import practice.TimeGuideLayout;
import practice.TimerTickRunnable;
import practice.ToolbarGuideLayout;

import database.DataStore;
import database.HistoryDatabase;

import adapter.AnswerPagerAdapter;

import ads.AdsmobEvent;
import ads.BannerAds;
import ads.BannerListener;

import drawable.DrawableFactory;

import event.PracticeEvent;

import webview.QuestionJsCallback;

import tasks.AutoNextRunnable;

import dialogs.CancelPauseClickListener;

/**
 * Implements the MediaPlayer prepared and completion listeners so showQuestion can register the
 * activity itself on the shared player. Implements BannerListener so the banner height can shift
 * the content body.
 */
@SuppressLint("NonConstantResourceId")
public class PracticeActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, BannerListener {

    public static final int NO_ACTION = 0;

    @BindView(R.id.btn_report)
    public ImageView btn_report;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;
    @BindView(R.id.btn_pause)
    public FrameLayout btn_pause;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.view_pager)
    public CustomViewPager view_pager;
    @BindView(R.id.btn_reload)
    public TextView btn_reload;
    @BindView(R.id.tab_answer)
    public TabLayout tab_answer;
    @BindView(R.id.webview_question)
    public WebView webview_question;
    @BindView(R.id.tv_error)
    public TextView tv_error;
    @BindView(R.id.layout_scroll)
    public NestedScrollView layout_scroll;
    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;
    @BindView(R.id.layout_content_body)
    public RelativeLayout layout_content_body;
    @BindView(R.id.kv_practice)
    public SpinKitView kv_practice;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.layout_audio)
    public RelativeLayout layout_audio;
    @BindView(R.id.seek_audio)
    public SeekBar seek_audio;
    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    @BindView(R.id.btn_play_audio)
    public ImageView btn_play_audio;
    @BindDrawable(R.drawable.ic_play_2_white)
    public Drawable ic_play;
    @BindDrawable(R.drawable.ic_pause)
    public Drawable ic_pause;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindView(R.id.container_adview)
    public LinearLayout containerAdView;
    @BindView(R.id.layout_setting)
    public CardView layout_setting;
    @BindView(R.id.bg_setting)
    public View bg_setting;
    @BindView(R.id.sc_auto_next)
    public SwitchButton sc_auto_next;
    @BindView(R.id.sp_size)
    public CustomSpinner sp_size;
    @BindView(R.id.sp_font)
    public CustomSpinner sp_font;
    @BindView(R.id.linear_bottom)
    public LinearLayout linear_bottom;
    @BindString(R.string.no_connect)
    public String no_connect;
    @BindString(R.string.loading_error)
    public String loadingError;
    @BindString(R.string.question_number)
    public String question_number;
    @BindString(R.string.default_text)
    public String default_text;

    public boolean isHistory, isFromRoute;
    public long idHistory;
    public List<PracticeJSONObject.Question> questions;
    /**
     * type picks the analytics event names (1 to 4) in onResume and finishPractice. position keys
     * the appHelper progress records in test mode. questionLimit is both the request limit and the
     * number of questions drawn at random.
     */
    public int type, position, questionLimit;
    public String kind, name;
    /**
     * currentIndex indexes questions for the question on screen. correctCount and totalCount are
     * reset and recomputed in finishPractice just before they go into the result intent.
     */
    public int currentIndex = 0, correctCount, totalCount;
    /**
     * Set to true when answerListener receives 0 and back to false on a nonzero answer. While it
     * is true, action() drops every toolbar click.
     */
    public boolean isAnswering = false;
    /**
     * remainingAnswers starts as the sum of every question's correct-answer list size and drops by
     * one per nonzero answer. showLoadError and showNoConnection restore it from totalAnswers.
     */
    public int remainingAnswers = 0, totalAnswers = 0;
    public ArrayList<Fragment> answerFragments;
    /**
     * remainingTime is the seconds left for the current question and stays -1 until the first
     * showQuestion. questionId is the id whose countdown is live, and updateTimer ignores calls
     * carrying any other id.
     */
    public int elapsedTime = 0, remainingTime = -1, questionId;
    public Handler handler;
    /**
     * isPaused stops the countdown at the next updateTimer call. resumeNeeded is set by onPause so
     * onResume restarts the timer. The isFinishing field guards finishPractice;
     * audioProgressUpdater calls the Activity method isFinishing(), not this field.
     */
    public boolean isPaused = false, resumeNeeded = false, isAudioPlaying = false, isFinishing = false;
    public String htmlContent, userName, userId;
    public HtmlTemplate htmlBuilder;
    public MediaPlayer mediaPlayer;
    /**
     * Both lists are indexed by question and then by sub-item. answerStates starts every entry at
     * 50 and overwrites it with the chosen answer number. correctIndexes holds each correct answer
     * shifted to 1-based.
     */
    public final ArrayList<ArrayList<Integer>> answerStates = new ArrayList<>(), correctIndexes = new ArrayList<>();
    /**
     * While the pause dialog is showing, onPause and onResume leave the pause state alone, so the
     * dialog's own buttons decide when the timer resumes.
     */
    public boolean isPauseDialogOpen = false;
    public AlertDialog pauseDialog;
    /**
     * A value of 1 means the settings panel is open. action() collapses it on any click and stores
     * 2 when the click was the settings icon, otherwise 0.
     */
    public int settingState = 0;
    public Animation slideInLeftAnim, slideInRightAnim, fadeOutAnim;
    /**
     * Holds the strings "10" to "30", 21 entries. The stored font-size index selects both the
     * spinner item and the size passed to renderHtml.
     */
    public ArrayList<String> fontSizes;
    public long startTime;
    public boolean isTestMode = false;
    /**
     * Set before the submit confirmation dialog opens, so repeated taps on submit do not stack
     * dialogs.
     */
    public boolean isSubmitting = false;
    /**
     * Kept so showQuestion can remove the previous question's tab-sync listener before it adds a
     * new one.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    /**
     * Passed as the response handler to both API clients in loadPracticeData.
     */
    public final ApiResponseHandler responseListener = new ApiResponseHandler(this, 3);
    public final RetryHandler retryCallback = new RetryHandler(this, 5);
    /**
     * Given to updateTimer for every question. Before the last question it starts fadeOutAnim on
     * the content, whose listener is attached in onCreate. On the last question it ends the
     * session.
     */
    public final VoidCallback timeUpCallback = new VoidCallback() {
        @Override
        public void execute() {
            if (currentIndex < questions.size() - 1) {
                layout_content.startAnimation(fadeOutAnim);
            } else {
                finishPractice();
            }
        }
    };

    /**
     * Single dispatcher for the toolbar, reload, audio and submit buttons. Most branches wrap
     * their action object in ClickAnimator.animate with a factor of 0.96.
     */
    @OnClick({R.id.btn_back, R.id.btn_reload, R.id.btn_report, R.id.btn_skip, R.id.btn_ahead, R.id.btn_pause,
            R.id.btn_submit, R.id.btn_play_audio, R.id.iv_setting})
    public void action(View v) {
        if (isAnswering) {
            return;
        }

        // Any click first collapses an open settings panel, animating its height from 180 dp down
        // to 0 and hiding the dimmed background.
        if (settingState == 1) {
            settingState = v.getId() == R.id.iv_setting ? 2 : 0;
            DimenUtils.animateHeight(layout_setting, (int) DimenUtils.dpToPx(this, 180), 0, 200);
            bg_setting.setVisibility(View.GONE);
        }

        switch (v.getId()) {
            case R.id.btn_back:
                ClickAnimator.animate(v, new BackClickAction(this, 7), 0.96f);
                break;
            case R.id.btn_reload:
                ClickAnimator.animate(v, new com.applovin.impl.sdk.nativeAd.c_2(this, 3), 0.96f);
                break;
            case R.id.btn_report:
                // Reporting pauses the countdown and any playing audio before the report action
                // runs.
                isPaused = true;
                if (isAudioPlaying) {
                    toggleAudio();
                }
                ClickAnimator.animate(v, new com.applovin.impl.sdk.ad.l_2(this, 8), 0.96f);
                break;
            case R.id.btn_skip:
                ClickAnimator.animate(v, new SkipClickAction(this, 6), 0.96f);
                break;
            case R.id.btn_ahead:
                ClickAnimator.animate(v, new AheadAction(this, 5), 0.96f);
                break;
            case R.id.btn_pause:
                // The dialog flag is raised before pausing, so a lifecycle pause while the dialog
                // is up does not set resumeNeeded and restart the timer on return.
                isPauseDialogOpen = true;
                isPaused = true;
                if (isAudioPlaying) {
                    toggleAudio();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.dialog_pause_practice, null);
                TextView btn_cancel = view.findViewById(R.id.btn_cancel);
                TextView btn_continue = view.findViewById(R.id.btn_continue);

                builder.setView(view);
                pauseDialog = builder.create();

                btn_cancel.setOnClickListener(new CancelPauseClickListener(this, 1));
                btn_continue.setOnClickListener(new ContinueClickListener(this, 2));

                // Not cancelable, so the dialog closes only through its cancel and continue
                // buttons. The dismiss listener runs once it is gone.
                pauseDialog.setCancelable(false);
                pauseDialog.setOnDismissListener(new PauseDialogDismissListener(this));
                pauseDialog.show();
                break;
            case R.id.btn_submit:
                // When submit confirmation is enabled, isSubmitting lets only one confirm dialog
                // open. Otherwise the session ends at once.
                if (appHelper.isConfirmSubmit()) {
                    if (!isSubmitting) {
                        isSubmitting = true;
                        DimenUtils.showSubmitDialog(this, new SubmitConfirmAction(this, 7), new SubmitCancelAction(this, 6));
                    }
                } else {
                    finishPractice();
                }
                break;
            case R.id.btn_play_audio:
                ClickAnimator.animate(v, new k_2(this, 6), 0.96f);
                break;
            case R.id.iv_setting:
                ClickAnimator.animate(v, new SettingClickAction(this, 10), 0.96f);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after prepareAsync in showQuestion. The duration is shown as m:ss, so 125000 ms gives
     * 2:05. The seek bar's max becomes the duration in milliseconds so that getCurrentPosition can
     * feed setProgress directly.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Reads the activity's player field, not the parameter, and does nothing if it is already
        // playing.
        if (!this.mediaPlayer.isPlaying()) {
            int totalDuration = mediaPlayer.getDuration();
            int seconds = (totalDuration / 1000) % 60;
            int minutes = (totalDuration / (1000 * 60)) % 60;
            tv_duration.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
            seek_audio.setMax(totalDuration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageDrawable(ic_play);
            tv_current.setText("00:00");

            // Audio starts on its own unless a guide popup is open; the guide's close or dismiss
            // callbacks toggle it later.
            if (!guideShowing) {
                toggleAudio();
            }
        }
    }

    /**
     * Rewinds the player and resets the seek bar and clock, so the next toggleAudio plays from the
     * start.
     */
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.seekTo(0);
        btn_play_audio.setImageDrawable(ic_play);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Returning from the background restarts the countdown through handleContinue, which also
        // takes one second off remainingTime. This is skipped while the pause dialog is open.
        if (!isPauseDialogOpen && resumeNeeded) {
            resumeNeeded = false;
            handleContinue(true);
        }

        // Cleared so finishPractice can run again after the activity comes back to the foreground.
        isFinishing = false;

        // Screen-view analytics run only for live sessions. Route sessions log one event;
        // otherwise type 1 to 4 picks the event, and any other type logs nothing.
        if (!isHistory) {
            String __kind = DimenUtils.normalizeKind((kind != null) ? kind.trim() : "");
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + appHelper.getLevel());
            bundle.putString("kind", DimenUtils.getEventKind(__kind));

            if (isFromRoute) {
                logFirebaseEvent(bundle, "roadmap_practice_q_scr_view");
            } else {
                switch (type) {
                    case 1:
                        logFirebaseEvent(bundle, "vocab_kind_doing_scr_view");
                        break;
                    case 2:
                        logFirebaseEvent(bundle, "grammar_kind_doing_scr_view");
                        break;
                    case 3:
                        logFirebaseEvent(bundle, "read_kind_doing_scr_view");
                        break;
                    case 4:
                        logFirebaseEvent(bundle, "listen_kind_doing_scr_view");
                        break;
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaving the screen pauses the countdown (updateTimer returns on isPaused) and the audio,
        // and flags onResume to restart. A pause dialog already open takes over this job.
        if (!isPauseDialogOpen) {
            resumeNeeded = true;
            isPaused = true;
            if (isAudioPlaying) {
                toggleAudio();
            }
        }
    }

    /**
     * Views must be bound before any setup touches them. The intent extras must be read before
     * loading starts, because loadPracticeData uses kind, type and questionLimit.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

        ButterKnife.bind(this);
        setupWindow();

        // User id and name are read only when signed in; otherwise userId stays null when it is
        // passed to the wrong-practice request.
        if (appHelper.getSignInType() != 0) {
            userId = appHelper.getUserInfo(0);
            userName = appHelper.getUserInfo(3);
        }

        Intent intent = getIntent();
        if (intent != null) {
            isFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            idHistory = intent.getLongExtra("ID_HISTORY", 0);
            type = intent.getIntExtra("TYPE", 0);
            name = intent.getStringExtra("NAME");
            kind = intent.getStringExtra("KEY");
            position = intent.getIntExtra("POS", 0);
            questionLimit = intent.getIntExtra("NUMBER_QUES", 0);
            isTestMode = intent.getBooleanExtra("TEST_MODE", false);
            // The handler is created only when an intent is present; without it, updateTimer
            // returns at once and no countdown runs.
            handler = new Handler();
        }

        layout_audio.setBackground(DrawableFactory.createRoundedColor("#208175", new float[]{0, 0, 0, 0, 60, 60, 60, 60}));
        btn_submit.setBackground(DrawableFactory.createRounded(this, "#FFFFFF", 16));
        linear_bottom.setBackground(DrawableFactory.createRoundedRes(this, R.color.colorBackground_5, new float[]{60, 60, 60, 60, 0, 0, 0, 0}));
        startTime = System.currentTimeMillis();

        layout_setting.setBackground(DrawableFactory.createRoundedRes(this, R.color.colorPrimary_2, new float[]{0, 0, 0, 0, 40, 40, 40, 40}));

        fontSizes = new ArrayList<>();
        // Builds 21 size strings, 10 through 30, whose indexes match the stored font-size index.
        for (int i = 10; i <= 30; i++) {
            fontSizes.add(String.valueOf(i));
        }
        sp_size.setItems(fontSizes);
        sp_size.setSelectedIndex(appHelper.getFontSizeIndex());
        sp_size.setOnSpinnerItemSelectedListener(new FontSizeSelectAction(this, 5));

        ArrayList<String> fontTypes = new ArrayList<>();
        fontTypes.add(default_text);
        fontTypes.add("Ms Mincho");
        sp_font.setItems(fontTypes);
        // A stored font index beyond the two listed fonts falls back to 0.
        sp_font.setSelectedIndex(appHelper.getFontIndex() < fontTypes.size() ? appHelper.getFontIndex() : 0);
        sp_font.setOnSpinnerItemSelectedListener(new dz(this, fontTypes));

        sc_auto_next.setOnCheckedChangeListener(new AutoNextSwitchListener(this, 5));

        tab_answer.setupWithViewPager(view_pager);
        htmlBuilder = new HtmlTemplate(getApplicationContext(), "sentence.html");
        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        webview_question.setVisibility(View.VISIBLE);
        WebSettings webSettings = webview_question.getSettings();
        // JavaScript is enabled for the HTML template and for the onclick="image(this)" handlers
        // added to images. JsBridge is exposed as JSInterface and the cache is bypassed.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview_question.addJavascriptInterface(new JsBridge(null, null, this.jsCallback, null), "JSInterface");
        layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));

        slideInLeftAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left_2);
        slideInRightAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        // This is the animation timeUpCallback starts when a question's time runs out.
        fadeOutAnim.setAnimationListener(new FadeOutAnimationListener(this));

        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out).setAnimationListener(new SecondFadeAnimationListener(this));

        // A placeholder max of 100 until onPrepared replaces it with the audio duration.
        seek_audio.setMax(100);
        seek_audio.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
        answerFragments = new ArrayList<>();

        // Source order: a history file named by idHistory, then a non-empty cached "practice"
        // entry, then the network. The cached entry is overwritten with an empty string after use,
        // so it is loaded once.
        if (isHistory) {
            loadQuestions(DimenUtils.readFile(this, appHelper.getHistoryDir(this) + "/" + idHistory + ".json"), true);
        } else {
            if (DataStore.exists("practice") && !DataStore.get("practice").isEmpty()) {
                loadQuestions(DataStore.get("practice"), true);
                DataStore.insert(new QuestionItem("practice", ""));
            } else {
                loadPracticeData();
            }
        }

        BannerAds adsmob = new BannerAds(this);
        // The ad container uses a software layer before the banner is loaded into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmob.loadBanner(containerAdView, false, "banner_all");

        // The first test-mode start per level is recorded and announced with a PracticeEvent.
        if (isTestMode && !appHelper.isTestStarted(appHelper.getLevel())) {
            appHelper.setTestStarted(appHelper.getLevel());
            org.greenrobot.eventbus.EventBus.getDefault().post(new PracticeEvent(1, 0, false));
        }
    }

    /**
     * Stops and releases the player and drops the pending progress updater from the seek bar's
     * queue. It also dismisses the pause dialog so no window outlives the activity.
     */
    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (seek_audio != null) {
            seek_audio.removeCallbacks(audioProgressUpdater);
        }

        if (pauseDialog != null) {
            pauseDialog.dismiss();
        }

        super.onDestroy();
    }


    /**
     * The content body's bottom margin is set to the banner height so the banner does not cover
     * the questions.
     */
    @Override
    public final void onBannerHeightChanged(int mTotalHeight) {
        FrameLayout.LayoutParams cp = (FrameLayout.LayoutParams) layout_content_body.getLayoutParams();
        cp.setMargins(0, 0, 0, mTotalHeight);
    }

    /**
     * When the ad event arrives, the banner container is hidden and the content margin goes back
     * to zero.
     */
    @Override
    public final void onAdsmobEvent(AdsmobEvent event) {
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        onBannerHeightChanged(0);
    }

    /**
     * Back closes the screen without confirmation. finishPractice and handleContinue(false) also
     * leave through here.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The wrong-answer kind goes to WrongPracticeApi with a key derived from type. Every other
     * kind sends device, platform, kind, language, level and limit to ExamApiClient.
     */
    public final void loadPracticeData() {
        if (kind.equals("luyện tập câu sai")) {
            String key = DimenUtils.getWrongPracticeKey(type);
            WrongPracticeApi client = new WrongPracticeApi();
            client.getWrongPractice(appHelper.getLevel(), questionLimit, new WrongPracticeCallback(1, this, client), responseListener, key, userId);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("device_id", appHelper.getDeviceId());
            params.put("platforms", "android");
            params.put("kind", kind == null ? "" : kind);
            params.put("lang", appHelper.getLanguage());
            params.put("level", appHelper.getLevel());
            params.put("limit", questionLimit);
            new ExamApiClient().getPractice(true, params, appHelper.getUserInfo(0), responseListener, new com.applovin.impl.sdk.ad.m_2(this, 6));
        }
    }

    /**
     * The parameter isHistory shadows the field: it controls random selection and the history save
     * below, while the guide check further down reads the field. Malformed JSON leaves json null
     * and ends in showLoadError.
     */
    public final void loadQuestions(String content, boolean isHistory) {
        PracticeJSONObject json = null;

        try {
            json = (PracticeJSONObject) new Gson().fromJson(content, PracticeJSONObject.class);
        } catch (JsonSyntaxException e) {
            // invalid data is handled below as a load error
        }

        // Loading goes on only when the nested question list exists and is non-empty.
        // setLoadingState(true, false, false) then shows the WebView and hides the error and
        // spinner.
        if (json != null && json.getQuestions() != null && json.getQuestions().getQuestions() != null && !json.getQuestions().getQuestions().isEmpty()) {
            setLoadingState(true, false, false);
            questions = json.getQuestions().getQuestions();
            int size = questions.size();

            if (!isHistory) {
                // pick questionLimit random questions from the fetched set
                ArrayList<PracticeJSONObject.Question> _questions = new ArrayList<>();
                // Draws random indexes and skips ones already picked until questionLimit distinct
                // questions are held; for example, 20 fetched and a limit of 10 keeps 10. When
                // fewer than questionLimit were fetched, the full set is kept and this branch
                // saves nothing to history.
                if (size >= questionLimit) {
                    while (_questions.size() < questionLimit) {
                        int index = new Random().nextInt(size);
                        if (!_questions.contains(questions.get(index))) {
                            _questions.add(questions.get(index));
                        }
                    }

                    json.getQuestions().setQuestions(_questions);
                    questions = _questions;
                    HistoryDatabase.save(new TypePracticeItem("history_data", new Gson().toJson(json)), appHelper.getLevel());
                }
            } else {
                HistoryDatabase.save(new TypePracticeItem("history_data", content), appHelper.getLevel());
            }

            // remainingAnswers adds up correct-answer list sizes, so questions with 1, 2 and 1
            // entries give 4. The value is added to, not reset.
            int maxChoice = 0;
            for (PracticeJSONObject.Question q : questions) {
                if (q.getCorrectAnswers().size() > maxChoice) {
                    maxChoice = q.getCorrectAnswers().size();
                }
                remainingAnswers += q.getCorrectAnswers().size();
            }
            totalAnswers = remainingAnswers;

            // One answer-state list per question, with one starting value of 50 per sub-item.
            for (int i = 0; i < questions.size(); i++) {
                ArrayList<Integer> r = new ArrayList<>(0);
                for (int j = 0; j < questions.get(i).getContent().size(); j++) {
                    r.add(50);
                }
                answerStates.add(r);
            }

            // Correct answers are stored 1-based, so index 0 becomes 1. This matches choice
            // numbering, where 0 means nothing chosen.
            for (int i = 0; i < questions.size(); i++) {
                ArrayList<Integer> r = new ArrayList<>();
                for (int j = 0; j < questions.get(i).getContent().size(); j++) {
                    r.add(questions.get(i).getContent().get(j).getCorrectAnswer() + 1);
                }
                correctIndexes.add(r);
            }

            showQuestion(currentIndex);

            // The guide opens once, on the first live session, and is marked shown before it
            // opens.
            if (!this.isHistory && !appHelper.isGuideShown("practice")) {
                appHelper.setGuideShown(true, "practice");
                showGuide(0);
            }
        } else {
            showLoadError();
        }
    }

    /**
     * Before any question has loaded, it shows the error text with the reload button. Once
     * questions exist it keeps the session, restores remainingAnswers and redraws the current
     * question.
     */
    public final void showLoadError() {
        if (questions == null) {
            tv_error.setText(loadingError);
            setLoadingState(false, true, false);
        } else {
            remainingAnswers = totalAnswers;
            setLoadingState(true, false, false);
            showQuestion(currentIndex);
        }
    }

    /**
     * Same recovery as showLoadError but with the no-connection message.
     */
    public final void showNoConnection() {
        if (questions == null) {
            tv_error.setText(no_connect);
            setLoadingState(false, true, false);
        } else {
            remainingAnswers = totalAnswers;
            setLoadingState(true, false, false);
            showQuestion(currentIndex);
        }
    }

    /**
     * Negative indexes are ignored. Progress is an integer percent, so the 3rd of 8 questions
     * gives 300 / 8 = 37.
     */
    public final void showQuestion(int index) {
        if (index < 0) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 24) {
            ProgressCompat.setProgressAnimated(pb_progress, (index + 1) * 100 / questions.size());
        } else {
            pb_progress.setProgress((index + 1) * 100 / questions.size());
        }
        PracticeJSONObject.Question question = questions.get(index);

        this.questionId = question.getId();
        // A per-question time from the data wins. Otherwise the kind index picks seconds per
        // sub-item from the table, and an unlisted index gives 0.
        if (question.getTime() != null) {
            remainingTime = question.getTime();
        } else {
            int qTime;
            switch (DimenUtils.getKindIndex(kind)) {
                case 1:
                case 5:
                    qTime = 30;
                    break;
                case 2:
                case 4:
                case 21:
                    qTime = 60;
                    break;
                case 3:
                    qTime = 50;
                    break;
                case 6:
                    qTime = 36;
                    break;
                case 7:
                    qTime = 32;
                    break;
                case 8:
                    qTime = 84;
                    break;
                case 9:
                case 11:
                    qTime = 480;
                    break;
                case 10:
                case 17:
                    qTime = 150;
                    break;
                case 12:
                case 13:
                case 14:
                case 15:
                    qTime = 600;
                    break;
                case 16:
                case 18:
                    qTime = 110;
                    break;
                case 19:
                    qTime = 70;
                    break;
                case 20:
                    qTime = 170;
                    break;
                default:
                    qTime = 0;
            }
            remainingTime = qTime;
        }

        // questionId was set just above, so ticks still queued for an earlier question fail
        // updateTimer's id check and stop.
        updateTimer(question.getId(), timeUpCallback);

        StringBuilder builder = new StringBuilder();
        builder.append("<p><b>")
                .append("</b></p>");

        if (question.getGeneral() != null) {
            String txtRead = question.getGeneral().getTxtRead();
            // The passage is kept if it has visible text once tags are stripped or if it contains
            // an image. Its images get an onclick handler for the page script.
            if (txtRead != null && (!txtRead.replaceAll("<.*?>", "").trim().isEmpty() || txtRead.contains("<img"))) {
                String t = txtRead.trim();
                if (t.contains("<img")) {
                    t = t.replace("<img", "<img onclick=\"image(this)\" ");
                }
                builder.append("<div class=\"passages\">")
                        .append(t)
                        .append("</div>");
            }

            String qImage = question.getGeneral().getImage();
            if (qImage != null && !qImage.isEmpty()) {
                builder.append("<img style='width: 100%' src=")
                        .append(qImage)
                        .append(" onclick=\"image(this)\"/>");
            }

            // One MediaPlayer is reused and reset before each new source. prepareAsync leads to
            // onPrepared, and setup errors are only printed. Without audio the player bar is
            // hidden.
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                layout_audio.setVisibility(View.VISIBLE);
                String quesAudio = question.getGeneral().getAudio();
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mediaPlayer.setDataSource(quesAudio);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.prepareAsync();
                } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
            } else {
                layout_audio.setVisibility(View.GONE);
            }
        }

        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> items = question.getContent();
            int count = 0;
            for (PracticeJSONObject.Content item : items) {
                boolean check = false;
                builder.append("<div class='main_question'>");
                String ques = item.getQuestion();
                // Sub-items are numbered only when the question has more than one. The count rises
                // only for items with visible question text, so items with text, no text, text are
                // numbered 1 and 2.
                if (ques != null && (!ques.replaceAll("<.*?>", "").trim().isEmpty() || ques.contains("<img"))) {
                    builder.append("<div class='title_question'>");
                    count += 1;
                    String number = "<div class='number-question'>" + count + "</div>";
                    String title = ques;
                    if (items.size() != 1) {
                        title = number + title;
                    }
                    builder.append(title)
                            .append("</div>");
                    check = true;
                }

                String quesImage = item.getImage();
                if (quesImage != null && !quesImage.isEmpty()) {
                    builder.append("<img style='width: 100%' src=")
                            .append(quesImage)
                            .append(" onclick=\"image(this)\"/>");
                    check = true;
                }

                List<String> _options = item.getAnswers();
                if (_options != null && !_options.isEmpty()) {
                    int sub = 0;
                    // With no title and no image, an empty img tag goes before the options.
                    // Options are numbered from 1 as "1. text".
                    if (!check) {
                        builder.append("<img />");
                    }
                    for (String opt : _options) {
                        builder.append("<p class='questionMulti'>");
                        sub += 1;
                        builder.append(sub).append(". ").append(opt)
                                .append("</p>");
                    }
                }
                builder.append("</div>");
            }
        }

        // Removes the space after "_" and "-" and before "/", and turns newlines into <br/> tags.
        this.htmlContent = builder.toString()
                .replaceAll("_ ", "_")
                .replace("\n", "<br/>")
                .replaceAll("- ", "-")
                .replaceAll(" /", "/")
                .replace("\n", "<br/>");
        // pendingText is cleared for each new question before the page is rendered at the stored
        // font size.
        pendingText = "";
        renderHtml(htmlContent, "", fontSizes.get(appHelper.getFontSizeIndex()));

        tv_question.setText(String.format(Locale.ENGLISH, question_number, index + 1));
        List<Integer> correctAnswers = question.getCorrectAnswers();
        List<PracticeJSONObject.Content> items = question.getContent();
        int size = items.size();
        // A new adapter is built per question, but fragments are reused. The list grows only when
        // a question has more sub-items than any before; existing fragments are refreshed with the
        // 1-based correct answer, the saved choice and the option count.
        AnswerPagerAdapter adapter = new AnswerPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content item = items.get(i);
            // Defaults to 4 options when the item has no answer list. For example, ["A","B","",""]
            // gives 2 and ["","A","B"] gives 3.
            int option = 4;
            if (item.getAnswers() != null && !item.getAnswers().isEmpty()) {
                boolean isShow = false;
                option = 0;
                // count options up to the first blank one after a non-blank one
                for (String s : item.getAnswers()) {
                    String untrimString = s.trim();
                    int length = untrimString.length();
                    if (length > 0) {
                        isShow = true;
                    }
                    if (isShow && length == 0) {
                        break;
                    }

                    option += 1;
                }
            }

            if (answerFragments.size() <= i) {
                answerFragments.add(ChooseAnswerFragment.newInstance(correctAnswers.get(i) + 1, item.getChooseAnswer(), answerListener, option));
            } else {
                ((ChooseAnswerFragment) answerFragments.get(i)).markAnswered(correctAnswers.get(i) + 1, item.getChooseAnswer());
                ((ChooseAnswerFragment) answerFragments.get(i)).updateButtons(option);
            }
            adapter.addFragment(answerFragments.get(i));
        }

        if (answerFragments.size() > 0) {
            int time = remainingTime;
            // The per-item time is multiplied by the number of sub-questions. For example, 3
            // sub-questions at 60 s give 180 s. The timer display set before this point showed the
            // unmultiplied value.
            remainingTime = size * time;
        }

        // Tabs appear only when the question has more than one sub-item.
        tab_answer.setVisibility(size > 1 ? View.VISIBLE : View.GONE);

        view_pager.setAdapter(adapter);
        // Swapping the listener keeps a single tab-sync listener on the pager instead of one per
        // question shown.
        if (pageChangeListener != null) {
            view_pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tab_answer);
        view_pager.addOnPageChangeListener(pageChangeListener);

        // Labels each tab with its 1-based number and stops at the first missing tab.
        for (int i = 0; i < size; i++) {
            try {
                TabLayout.Tab tab = tab_answer.getTabAt(i);
                Objects.requireNonNull(tab).setText(String.format(question_number, (i + 1)));
            } catch (NullPointerException e) {
                break;
            }
        }
    }

    /**
     * Redraws the clock and posts one TimerTickRunnable after 1000 ms for this question id. Each
     * call adds one pending tick, which is why handleContinue clears the handler before calling
     * again.
     */
    public final void updateTimer(int qId, VoidCallback onTimeUp) {
        if (handler == null) {
            return;
        }

        if (qId != questionId) {
            return;
        }

        if (isPaused) {
            return;
        }

        // Splits seconds into fields, so 3725 gives 1 hour, 62 - 60 = 2 minutes and 5 seconds,
        // displayed as 01:02:05.
        int hours = remainingTime / 3600;
        int minutes = (remainingTime / 60) - (hours * 60);
        int seconds = remainingTime % 60;
        tv_time.setText(twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds));

        handler.postDelayed(new TimerTickRunnable(this, onTimeUp, qId), 1000);
    }

    /**
     * Does nothing without a player. Starting schedules the progress updater one second later.
     * Pausing posts nothing, and the updater stops reposting once the player is no longer playing.
     */
    public final void toggleAudio() {
        if (mediaPlayer == null) return;

        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageDrawable(ic_pause);
            seek_audio.postDelayed(audioProgressUpdater, 1000);
            isAudioPlaying = true;
        } else {
            mediaPlayer.pause();
            btn_play_audio.setImageDrawable(ic_play);
            isAudioPlaying = false;
        }
    }

    /**
     * Every second, moves the seek bar to the playback position in milliseconds and refreshes the
     * clock text, reposting only while the player is playing.
     */
    public final Runnable audioProgressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seek_audio != null && mediaPlayer != null && !isFinishing()) {
                seek_audio.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.isPlaying()) {
                    seek_audio.postDelayed(audioProgressUpdater, 1000);
                    updateAudioTime();
                }
            }
        }
    };

    /**
     * Resuming clears the pause flag and takes one second off remainingTime. It also removes every
     * pending message on the handler so only one tick chain runs, then restarts the countdown.
     * false leaves through onBackPressed.
     */
    public final void handleContinue(Boolean isContinue) {
        if (isContinue) {
            isPaused = false;
            remainingTime--;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            updateTimer(questionId, timeUpCallback);
        } else {
            onBackPressed();
        }
    }

    public final AnswerListener answerListener = new AnswerListener() {
        @Override
        public void onAnswer(int selectedAnswer) {
            // A value of 0 sets isAnswering, which blocks toolbar clicks, and raises remainingTime
            // to at least 2 seconds.
            if (selectedAnswer == 0) {
                isAnswering = true;
                if (remainingTime < 2) {
                    remainingTime = 2;
                }
            } else {
                // A nonzero answer is stored on the sub-item matching the selected tab, so the tab
                // position must match the fragment that reported. It also updates answerStates and
                // may schedule AutoNextRunnable after 100 ms.
                remainingAnswers--;
                isAnswering = false;
                questions.get(currentIndex).getContent().get(tab_answer.getSelectedTabPosition()).setChooseAnswer(selectedAnswer);
                if (appHelper.isAutoNext()) {
                    new Handler().postDelayed(new AutoNextRunnable(this, 4), 100);
                }
                answerStates.get(currentIndex).set(tab_answer.getSelectedTabPosition(), selectedAnswer);
            }
        }
    };

    public final void finishPractice() {
        // The isFinishing guard keeps finishPractice from running twice; onResume clears it.
        if (isFinishing) {
            return;
        }

        isFinishing = true;

        if (questions != null) {
            boolean isNoChoose = false;
            for (PracticeJSONObject.Question __q : questions) {
                for (PracticeJSONObject.Content __c : __q.getContent()) {
                    if (__c.getChooseAnswer() == 0) {
                        isNoChoose = true;
                        break;
                    }
                }

                if (isNoChoose) {
                    break;
                }
            }

            // The submit analytics event is logged only when every sub-item of every question has
            // a choice and the session did not come from the route.
            if (!isNoChoose && !isFromRoute) {
                Bundle bundle = new Bundle();
                int level = appHelper.getLevel();
                String k = DimenUtils.normalizeKind((kind != null) ? kind.trim() : "");
                bundle.putString("level", "N" + level);
                bundle.putString("kind", DimenUtils.getEventKind(k));
                switch (type) {
                    case 1:
                        logFirebaseEvent(bundle, "vocab_kind_click_submit");
                        break;
                    case 2:
                        logFirebaseEvent(bundle, "grammar_kind_click_submit");
                        break;
                    case 3:
                        logFirebaseEvent(bundle, "read_kind_submit_click");
                        break;
                    case 4:
                        logFirebaseEvent(bundle, "listen_kind_submit_click");
                        break;
                    default:
                        break;
                }
            }
        }

        // Totals are reset so a repeated run does not add to earlier counts.
        totalCount = 0;
        correctCount = 0;

        if (questions != null) {
            boolean isUpdatePractice = false;
            PracticeCurrentObject _practiceCurrentObject = null;

            // The saved route progress object is read only in test mode, for live sessions with an
            // active route and a non-empty saved value. Bad JSON leaves it null.
            if (isTestMode && !isHistory && appHelper.isPracticeRouteActive()) {
                if (!appHelper.getPracticeCurrent().isEmpty()) {
                    try {
                        _practiceCurrentObject = (PracticeCurrentObject) new Gson().fromJson(appHelper.getPracticeCurrent(), PracticeCurrentObject.class);
                    } catch (JsonSyntaxException e) {
                        // invalid saved state is ignored
                    }
                }
            }

            ArrayList<PracticeCurrentObject.Question> _questionList = new ArrayList<>();
            for (PracticeJSONObject.Question question : questions) {
                // totalCount adds each question's correct-answer list size, while correctCount
                // counts sub-items whose choice minus one equals the correct index.
                totalCount += question.getCorrectAnswers().size();

                ArrayList<Integer> _answers = new ArrayList<>();

                // _percent gains 1 per correct sub-item and loses 1 per wrong one, with unanswered
                // ones ignored, and p divides it by the sub-item count. Two correct and one wrong
                // of 3 gives 1/3, which counts as correct; one correct, one wrong and one blank
                // gives 0, which counts as wrong.
                int _correctCount = 0, _wrongCount = 0, _percent = 0, _size = question.getContent().size(), _sumChoose = 0;
                for (PracticeJSONObject.Content content : question.getContent()) {
                    if (content.getChooseAnswer() != 0) {
                        if (content.getCorrectAnswer() == (content.getChooseAnswer() - 1)) {
                            _percent++;
                            correctCount++;
                            _correctCount += 1;
                        } else if (content.getCorrectAnswer() != (content.getChooseAnswer() - 1)) {
                            _percent--;
                            _wrongCount += 1;
                        }
                        _answers.add(content.getChooseAnswer() - 1);
                        _sumChoose += 1;
                    }
                }

                // A summary is recorded for each question whatever the mode; it is saved only when
                // a route progress object was loaded.
                _questionList.add(new PracticeCurrentObject.Question(question.getId(), _correctCount, _wrongCount, _answers));

                float p = (float) _percent / _size;
                if (!isTestMode) {
                    continue;
                }

                int level = appHelper.getLevel();
                if (!appHelper.getDoneQuestions(position, level).contains("(" + question.getId() + ")") && !appHelper.getDonePractices(level).contains("(" + position + ")")) {
                    // first answer for this question: record it as done and as correct or wrong
                    if (_sumChoose == 0) {
                        continue;
                    }

                    // Progress lists are strings of "(id)" tokens, so "(12)(40)" with id 7 becomes
                    // "(12)(40)(7)". The parentheses keep "(7)" from matching inside "(17)".
                    appHelper.setDoneQuestions(position, appHelper.getLevel(), appHelper.getDoneQuestions(position, appHelper.getLevel()) + "(" + question.getId() + ")");
                    appHelper.setDoneCount(appHelper.getDoneCount(position, appHelper.getLevel()) + 1, position, appHelper.getLevel());

                    // A positive p adds one to the correct count and appends the id to the correct
                    // list; otherwise the id goes to the wrong list.
                    if (p > 0) {
                        appHelper.setCorrectCount(appHelper.getCorrectCount(position, appHelper.getLevel()) + 1, position, appHelper.getLevel());
                        appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), true) + "(" + question.getId() + ")", true);
                    } else {
                        appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), false) + "(" + question.getId() + ")", false);
                    }
                } else {
                    // answered before: move the question between the correct and wrong lists if the result changed
                    if (_sumChoose == 0) {
                        continue;
                    }

                    // A question moves between lists only when its stored result flips, with the
                    // correct count raised or lowered by one. An unchanged result skips the update
                    // flag.
                    if (p > 0) {
                        if (appHelper.getResultQuestions(position, appHelper.getLevel(), false).contains("(" + question.getId() + ")")) {
                            appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), false).replace("(" + question.getId() + ")", ""), false);
                            appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), true) + "(" + question.getId() + ")", true);
                            appHelper.setCorrectCount(appHelper.getCorrectCount(position, appHelper.getLevel()) + 1, position, appHelper.getLevel());
                        } else {
                            continue;
                        }
                    } else {
                        if (appHelper.getResultQuestions(position, appHelper.getLevel(), true).contains("(" + question.getId() + ")")) {
                            appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), true).replace("(" + question.getId() + ")", ""), true);
                            appHelper.setResultQuestions(position, appHelper.getLevel(), appHelper.getResultQuestions(position, appHelper.getLevel(), false) + "(" + question.getId() + ")", false);
                            appHelper.setCorrectCount(appHelper.getCorrectCount(position, appHelper.getLevel()) - 1, position, appHelper.getLevel());
                        } else {
                            continue;
                        }
                    }
                }

                // Reached only when a question's stored progress was added or changed in this run.
                isUpdatePractice = true;

            }

            if (_practiceCurrentObject != null) {
                _practiceCurrentObject.setQuestionList(_questionList);
                appHelper.setPracticeCurrent(new Gson().toJson(_practiceCurrentObject));
            }

            if (isUpdatePractice) {
                // One event is posted after the loop, however many questions changed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PracticeEvent(6, position, true));
            }
        }

        // Live sessions store every question with its choices under "PRACTICE_RESTULT", updating
        // the entry if present and inserting it otherwise.
        if (!isHistory) {
            if (questions != null) {
                PracticeJSONObject.Questions qs = new PracticeJSONObject.Questions(0, questions);
                PracticeJSONObject data = new PracticeJSONObject(qs);
                String json = new Gson().toJson(data);

                if (DataStore.exists("PRACTICE_RESTULT")) {
                    DataStore.update("PRACTICE_RESTULT", json);
                } else {
                    DataStore.insert(new QuestionItem("PRACTICE_RESTULT", json));
                }
            }
        }

        appHelper.setPracticeChanged(true);

        // Opens the result screen with the score, the session setup and the start and end times,
        // then closes this activity.
        Intent resultIntent = new Intent(PracticeActivity.this, PracticeResultActivity.class);
        resultIntent.putExtra("IS_PRACTICE_FROM_ROUTE", isFromRoute);
        resultIntent.putExtra("CORRECT", correctCount);
        resultIntent.putExtra("TOTAL", totalCount);
        resultIntent.putExtra("TYPE", type);
        resultIntent.putExtra("NAME", name);
        resultIntent.putExtra("KEY", kind);
        resultIntent.putExtra("POS", position);
        resultIntent.putExtra("NUMBER_QUES", questionLimit);
        resultIntent.putExtra("TEST_MODE", isTestMode);
        resultIntent.putExtra("TIME_END_PRACTICE", System.currentTimeMillis());
        resultIntent.putExtra("TIME_START_PRACTICE", startTime);
        startActivity(resultIntent);
        onBackPressed();
    }

    /**
     * The reload button follows the error flag, so it appears only together with the error text.
     */
    public final void setLoadingState(Boolean loading, Boolean error, Boolean kvLoading) {
        webview_question.setVisibility(loading ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(error ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(error ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(kvLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Walks steps 0 to 5. Each onDismiss opens the next step, and onClose at any step ends the
     * guide, resumes the timer and toggles audio. Opening any step pauses the countdown and audio
     * first.
     */
    public final void showGuide(int step) {
        guideShowing = true;
        isPaused = true;
        if (isAudioPlaying) {
            toggleAudio();
        }
        int radius = (int) DimenUtils.dpToPx(getApplicationContext(), 4);
        // Steps 0 and 1 share one layout, pointing at the report button and then the settings
        // icon.
        if (step == 0 || step == 1) {
            View target = step == 0 ? btn_report : iv_setting;
            new GuidePopup(this, target, R.layout.layout_empty, new ToolbarGuideLayout(this, radius, step), false, 1, new GuideCallback() {
                @Override
                public void onClose() {
                    guideShowing = false;
                    handleContinue(true);
                    toggleAudio();
                }

                @Override
                public void onDismiss() {
                    showGuide(step + 1);
                }
            }, getString(R.string.close_guide), 2).show();
        } else if (step == 2) {
            new GuidePopup(this, btn_pause, R.layout.layout_empty, new PauseGuideLayout(this, radius, 0), false, 1, new GuideCallback() {
                @Override
                public void onClose() {
                    guideShowing = false;
                    handleContinue(true);
                    toggleAudio();
                }

                @Override
                public void onDismiss() {
                    showGuide(3);
                }
            }, getString(R.string.close_guide), 3).show();
        } else if (step == 3) {
            // The timer and submit steps are skipped when their target view is hidden.
            if (tv_time.getVisibility() == View.VISIBLE) {
                new GuidePopup(this, tv_time, R.layout.layout_empty, new TimeGuideLayout(this, radius, 0), false, 1, new GuideCallback() {
                    @Override
                    public void onClose() {
                        guideShowing = false;
                        handleContinue(true);
                        toggleAudio();
                    }

                    @Override
                    public void onDismiss() {
                        showGuide(4);
                    }
                }, getString(R.string.close_guide), 1).show();
            } else {
                showGuide(4);
            }
        } else if (step == 4) {
            if (btn_submit.getVisibility() == View.VISIBLE) {
                new GuidePopup(this, btn_submit, R.layout.layout_empty, new SubmitGuideLayout(this, radius, 0), false, 1, new GuideCallback() {
                    @Override
                    public void onClose() {
                        guideShowing = false;
                        handleContinue(true);
                        toggleAudio();
                    }

                    @Override
                    public void onDismiss() {
                        showGuide(5);
                    }
                }, getString(R.string.close_guide), 1).show();
            } else {
                showGuide(5);
            }
        } else if (step == 5) {
            // Last step: closing and dismissing both end the guide the same way.
            new GuidePopup(this, linear_bottom, R.layout.layout_empty, new BottomGuideLayout(this, radius), false, 2, new GuideCallback() {
                @Override
                public void onClose() {
                    guideShowing = false;
                    handleContinue(true);
                    toggleAudio();
                }

                @Override
                public void onDismiss() {
                    guideShowing = false;
                    handleContinue(true);
                    toggleAudio();
                }
            }, getString(R.string.close_guide), 1).show();
        }
    }

    /**
     * Builds the page from the sentence template with the chosen font size, the font family and
     * night mode, and loads it with no base URL.
     */
    public final void renderHtml(String text, String vocab, String fontSize) {
        boolean isDark = appHelper.isNightMode();
        this.webview_question.loadDataWithBaseURL(null, htmlBuilder.build(text, vocab, fontSize, appHelper.getFontFamily(false), isDark, 0), "text/html", "utf-8", null);
    }

    public String pendingText;

    /**
     * Created at construction, so it exists when onCreate builds the JsBridge.
     */
    public final QuestionJsCallback jsCallback = new QuestionJsCallback(this, 4);

    /**
     * Pads single digits with a leading zero, so 5 gives "05" and 12 gives "12".
     */
    public final String twoDigits(int num) {
        if (num > 9) {
            return String.valueOf(num);
        }
        return "0" + num;
    }

    public final void updateAudioTime() {
        if (mediaPlayer != null && seek_audio != null) {
            // Skips the update when the seek bar's progress lies outside its own range.
            if (seek_audio.getProgress() > seek_audio.getMax() || seek_audio.getProgress() < 0)
                return;
            int currentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();

            int durationHours = (duration / (1000 * 60 * 60)) % 24;
            int currentSeconds = (currentPosition / 1000) % 60;
            int currentMinutes = (currentPosition / (1000 * 60)) % 60;
            int currentHours = (currentPosition / (1000 * 60 * 60)) % 24;

            // Audio under an hour is shown as mm:ss, so 754000 ms gives 12:34; longer audio adds
            // an hours field.
            if (durationHours == 0) {
                tv_current.setText(String.format(Locale.ENGLISH, "%02d:%02d", currentMinutes, currentSeconds));
            } else {
                tv_current.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", currentHours, currentMinutes, currentSeconds));
            }
        }
    }

    /**
     * guideShowing is true while a guide popup is open, and it stops onPrepared from starting
     * audio on its own.
     */
    public boolean guideShowing = false, pendingResume = false;
}
