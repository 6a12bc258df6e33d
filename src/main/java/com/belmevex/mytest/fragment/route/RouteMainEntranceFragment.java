/*
 * Runs a timed route entrance test. It reads the level's question JSON file, builds one question
 * fragment per question inside a ViewPager, and records each chosen answer into the in-memory
 * question models. `newInstance` supplies callbacks and two arguments, and `onAttach` captures the
 * hosting RouteEntranceActivity, which `onViewCreated`, `showQuestion` and `submit` check before
 * acting. In review mode (showAnswer) the submit button and timer are hidden and explanations are
 * offered; otherwise a main-thread handler redraws the countdown each second. `finishRoute` writes
 * the answered questions back to the same file and then calls `onFinishCallback` after a fade-out,
 * while a DownloadQueue worker serves word lookups until `onDestroy` clears and quits it.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.fw_2;
import com.applovin.impl.sdk.ad.f_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionSplitFragment;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.route.RouteEntranceJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import actions.ExplainDelayAction;
import actions.SearchQuery;
import actions.WebCallback;

import adapter.QuestionPagerAdapter;

import com.belmevex.mytest.utils.other.AnimationHelper;

import com.belmevex.mytest.fragment.BaseFragment;

import cache.AudioCache;
import com.belmevex.mytest.database.WordJSONDB;

import compat.ProgressCompat;

import download.AudioDownloader;
import download.AudioRequest;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import androidx.core.content.ContextCompat;

import entrance.AnswerResultAction;
import entrance.AppBarLayoutListener;
import entrance.AudioDownloadListener;
import entrance.CacheHolder;
import entrance.QuestionPageListener;

import handlers.AppBarRestoreAction;
import handlers.BackClickAction;
import handlers.ExplainClickAction;
import handlers.MoreAction;
import handlers.QuestionActionListener;
import handlers.ReportClickAction;
import handlers.SettingClickAction;

import helpers.DimenUtils;

import listeners.AnswerModel;
import listeners.ExamCallback;
import listeners.PracticeCallback;
import listeners.PracticeHandler;
import listeners.SwipeListener;
import listeners.VocabStore;

import lookup.WordResultHandler;

import selection.FontSelectListener;

import timer.TimerTick;

import worker.DownloadQueue;

public class RouteMainEntranceFragment extends BaseFragment {

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.bg_setting)
    public View bg_setting;
    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.sp_size)
    public CustomSpinner sp_size;
    @BindView(R.id.sp_font)
    public CustomSpinner sp_font;
    @BindView(R.id.layout_setting)
    public CardView layout_setting;
    @BindView(R.id.layout_evaluate)
    public FrameLayout layout_evaluate;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_history)
    public TextView tv_history;
    @BindView(R.id.btn_explain)
    public TextView btn_explain;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindView(R.id.view_pager)
    public Custom2ViewPager view_pager;

    @BindString(R.string.default_text)
    public String default_text;

    /**
     * Passed unchanged into every question fragment built in onViewCreated.
     */
    public ExamCallback pageListener;
    /**
     * Called by submit instead of finishing whenever the fragment is in review mode or has no
     * activity.
     */
    public AnswerModel onBackCallback;
    /**
     * Called once by finishRoute, after the fade-out ends or immediately when no activity is
     * attached.
     */
    public AnswerModel onFinishCallback;
    public boolean showAnswer;

    /**
     * Expected in the form "N.x"; in review mode the number before the dot picks the first
     * question to show.
     */
    public String numberSentence;

    public AudioCache worker;
    /**
     * Value 1 means the settings panel is open; action closes it on any click and stores 2 when
     * that click was the settings icon, 0 otherwise.
     */
    public int settingState = 0;
    public boolean appBarHidden = false;
    public ArrayList sizeOptions;
    /**
     * Stays 0 until set elsewhere; appBarListener and showQuestion animate or restore the app bar
     * only when it is above 0.
     */
    public int appBarOffset = 0;

    /**
     * -1 means no question has been shown yet; showQuestion and the report button skip the
     * previous-page update in that case.
     */
    public int currentIndex = -1;
    public int currentQuestionId;
    public boolean isSubmitted = false;
    public RouteEntranceActivity activity;
    /**
     * Zero-based index of the first question; it changes only when a valid number is parsed from
     * numberSentence.
     */
    public int startIndex = 0;
    /**
     * Becomes true once showQuestion has handled the explain button in review mode; after that,
     * unanswered questions hide the button.
     */
    public boolean explainShown = false;
    public int initialPosition = 0;
    public List<RouteEntranceJSONObject.Question> questions;
    /**
     * Seconds left on the exam clock, taken from the route's time; it stays -1 in review mode,
     * where no timer runs.
     */
    public int remainingSeconds = -1;
    public int settingOffset;
    public Handler timerHandler;

    /**
     * Acts only when the requested state differs from the current one, so repeated swipes in one
     * direction start no new animations. Hiding animates the app bar height from appBarOffset to 0
     * over 200 ms, and showing reverses it.
     */
    public final SwipeListener appBarListener = new SwipeListener() {
        @Override
        public final void onSwipe(boolean hide) {
            if (appBarHidden != hide) {
                appBarHidden = hide;
                if (appBarOffset > 0)
                    DimenUtils.animateHeight(app_bar,
                            hide ? appBarOffset : 0,
                            hide ? 0 : appBarOffset, 200);
            }
        }
    };

    /**
     * Resets the current page's state at once, then after a one-second delay on the main looper
     * runs a CacheHolder built with the question count and the target index.
     */
    public final PracticeHandler autoAdvanceListener = new PracticeHandler() {
        @Override
        public final void onMoveTo(int toQuestionIndex) {
            final int responseQuestionIndex = questions.size();
            pagerAdapter.updatePage(currentIndex, false);

            new Handler(Looper.getMainLooper())
                    .postDelayed(new CacheHolder(this, responseQuestionIndex, toQuestionIndex), 1000L);
        }
    };

    /**
     * Holds one "(question-sub)" key per sub-question that has been answered. The parentheses keep
     * keys from matching inside each other: "(1-1)" is not found in "(11-1)".
     */
    public final StringBuilder answeredKeys = new StringBuilder();
    public final PracticeCallback answerListener = new PracticeCallback() {
        @Override
        public final void onAnswerSelected(int questionIndex, int subQuestionIndex, int optionIndex, boolean isCorrect) {
            // Writes the chosen option into the shared question model, which finishRoute later
            // serialises back to the file.
            questions.get(questionIndex)
                    .getContentQuestion()
                    .get(subQuestionIndex)
                    .setChooseAnswer(optionIndex);

            // Answering question 2, sub-question 0 appends "(2-0)" the first time; a later change
            // of that answer finds the key, so isNewAnswer is false.
            String answerKey = "(" + questionIndex + "-" + subQuestionIndex + ")";
            boolean isNewAnswer = !answeredKeys.toString().contains(answerKey);
            if (isNewAnswer)
                answeredKeys.append(answerKey);

            // The result is handled on the UI thread; it is dropped if the fragment is no longer
            // attached to an activity.
            if (getActivity() != null)
                getActivity().runOnUiThread(new AnswerResultAction(this, isCorrect, isNewAnswer, questionIndex));
        }
    };

    public boolean isFinished = false;
    public boolean isAdShown = false;
    public QuestionPagerAdapter pagerAdapter;
    public TextSpeaker textSpeaker;
    /**
     * Looks up a tapped word. A cached dictionary entry for the current language that parses as
     * JSON is saved again and shown at once. A missing or unparseable entry is sent to the worker
     * thread instead. The page index is encoded in thousands of timestamp, so a timestamp of 3042
     * targets page 3.
     */
    public final VocabStore wordLookupListener = new VocabStore() {
        @Override
        public final void onWordSearch(int timestamp, String text, boolean isTranslate) {
            if (WordJSONDB.checkExistDataWord(text, prefs.getLanguageCode())) {
                String wordInfoString = WordJSONDB.loadDataWord(text, prefs.getLanguageCode());
                WordJSONObject wordJSONObject = null;
                try {
                    wordJSONObject = new Gson().fromJson(wordInfoString, WordJSONObject.class);
                } catch (com.google.gson.JsonSyntaxException ignored) {
                }

                if (wordJSONObject != null) {
                    WordJSONItem wordJSONItem = new WordJSONItem(text, wordInfoString);
                    WordJSONDB.saveDataWord(wordJSONItem, prefs.getLanguageCode());

                    int index_word = timestamp / 1000;
                    QuestionPagerAdapter pagerAdapter = RouteMainEntranceFragment.this.pagerAdapter;
                    if (pagerAdapter != null) {
                        pagerAdapter.showWord(index_word, text, wordJSONObject);
                    }
                } else {
                    workerThread.lookupWord(text, timestamp, prefs.getLanguageCode());
                }
            } else {
                workerThread.lookupWord(text, timestamp, prefs.getLanguageCode());
            }
        }
    };
    /**
     * Speaks text through the fragment's TextSpeaker; calls that arrive before onViewCreated
     * creates it are ignored.
     */
    public final ExamCallback speakListener = new ExamCallback() {
        @Override
        public final void onSpeak(String text) {
            if (textSpeaker != null) {
                textSpeaker.speak(getContext(), text);
            }
        }
    };

    public final QuestionActionListener questionListener = new QuestionActionListener(this, 11);
    /**
     * Recreated on each onViewCreated, with any previous instance cleared and quit first, and
     * stopped again in onDestroy.
     */
    public DownloadQueue workerThread;
    public int maxQuestionLimit = 10;

    /**
     * Only the review flag and numberSentence go into the arguments Bundle; the three callbacks
     * are assigned directly to fields of the new instance.
     */
    public static RouteMainEntranceFragment newInstance(boolean isShowAnswer, MoreAction onBackCallback, RouteEntranceActivity.FinishAction onFinishCallback, String numberSentence, WebCallback onPageListener) {

        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);

        RouteMainEntranceFragment fragment = new RouteMainEntranceFragment();
        fragment.setArguments(args);
        fragment.onBackCallback = onBackCallback;
        fragment.onFinishCallback = onFinishCallback;
        fragment.pageListener = onPageListener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity is kept only when the host is a RouteEntranceActivity; otherwise it stays
        // null and most setup and actions are skipped.
        if (context instanceof RouteEntranceActivity) {
            this.activity = ((RouteEntranceActivity) context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_main_evaluate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every view and default_text used below is filled in by
        // it.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            showAnswer = getArguments().getBoolean("IS_SHOW_ANSWER");
            numberSentence = getArguments().getString("NUMBER_SENTENCE");
        }

        textSpeaker = new TextSpeaker();

        if (getContext() != null) {
            // The settings panel's open height, 120 dp in pixels, used by action when it collapses
            // the panel.
            settingOffset = (int) DimenUtils.dpToPx(getContext(), 120f);
        }
        app_bar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new AppBarLayoutListener(this));

        float[] radii = {0f, 0f, 0f, 0f, 40f,
                40f, 40f, 40f};
        layout_setting.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(),
                R.color.colorPrimary_2), radii));

        // Font sizes 10 to 30 give 21 entries, so the stored font-size index must lie in 0..20;
        // index 0 means "10". The same index later picks the size string passed to each question
        // fragment.
        sizeOptions = new ArrayList<>();
        for (int i = 10; i <= 30; i++) {
            sizeOptions.add(String.valueOf(i));
        }
        sp_size.setItems(sizeOptions);
        sp_size.setSelectedIndex(prefs.getFontSizeIndex());
        sp_size.setOnSpinnerItemSelectedListener(new SearchQuery(this, 16));

        ArrayList<String> options = new ArrayList<>();
        options.add(default_text);
        options.add("Ms Mincho");

        sp_font.setItems(options);
        // A stored font index beyond the two options falls back to 0, the default font.
        int selectedIndex = prefs.getFontIndex() < options.size() ? prefs.getFontIndex() : 0;
        sp_font.setSelectedIndex(selectedIndex);
        sp_font.setOnSpinnerItemSelectedListener(new FontSelectListener(3, this, options));

        // The file name is prefixed with the current level; for level 3 it is
        // "3_fileQuestionEntranceRoute.json". It stays empty when there is no activity.
        String readJson = "";
        if (getActivity() != null)
            readJson = DimenUtils.readFile(getActivity(),
                    this.prefs.getLevel() + "_fileQuestionEntranceRoute.json");

        if (activity != null && isAdded()) {
            RouteEntranceJSONObject routeExamJSON = null;
            // Malformed JSON leaves routeExamJSON null, so the pager, buttons and timer are not
            // set up at all.
            try {
                routeExamJSON = new Gson().fromJson(readJson
                , RouteEntranceJSONObject.class);
            } catch (com.google.gson.JsonSyntaxException ignored) {
            }

            if (routeExamJSON != null && routeExamJSON.getRoute() != null
                    && routeExamJSON.getRoute().getQuestions() != null
                    && !routeExamJSON.getRoute().getQuestions().isEmpty()) {
                questions = routeExamJSON.getRoute().getQuestions();
                // Start at the question number written before the dot
                if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
                    // For example, "4.2" with 10 questions gives startIndex 3. "12.1" with 10
                    // questions, a value without exactly one dot, or a non-numeric part before the
                    // dot all leave startIndex at 0.
                    int totalQuestions = questions.size();
                    String[] strings = numberSentence.split("\\.");
                    if (strings.length == 2) {
                        int questionNumber = 0;
                        try {
                            questionNumber = Integer.parseInt(strings[0].trim());
                        } catch (NumberFormatException e) {
                        }
                        if (questionNumber != 0 && questionNumber <= totalQuestions) {
                            startIndex = questionNumber - 1;
                        }
                    }
                }

                List<RouteEntranceJSONObject.Question> entranceQuestions = questions;
                ArrayList fragments = new ArrayList<>();
                int position = 0;
                // Null entries are skipped without advancing position, so a fragment's position
                // can be lower than its question's index in questions when the list contains
                // nulls.
                for (RouteEntranceJSONObject.Question question : entranceQuestions) {
                    if (question != null) {
                        String kindString = question.getKind() == null ? "" : question.getKind();
                        // A null kind is mapped to an empty string before conversion; the numeric
                        // kind alone decides between the split layout and the single layout.
                        int kindInt = DimenUtils.getKindType(kindString);
                        // These kinds use the split layout
                        if (kindInt == 9 || kindInt == 11 || kindInt == 12
                                || kindInt == 13 || kindInt == 14 || (kindInt == 15 && prefs.getLevel() != 5)) {
                            // Each page receives its question serialised to JSON together with the
                            // shared listeners, so answers, swipes, word taps and speech all flow
                            // back into this fragment.
                            fragments.add(PracticeQuestionSplitFragment.explainTexts(
                                    true, position,
                                    new Gson().toJson(question),
                                    showAnswer,
                                    answerListener,
                                    sizeOptions.get(prefs.getFontSizeIndex()).toString(),
                                    appBarListener,
                                    wordLookupListener,
                                    speakListener,
                                    null,
                                    null,
                                    questionListener,
                                    null,
                                    false,
                                    null,
                                    null,
                                    pageListener,
                                    autoAdvanceListener));
                        } else {
                            fragments.add(PracticeQuestionFragment.newInstance(
                                    true, position,
                                    new Gson().toJson(question),
                                    showAnswer,
                                    answerListener,
                                    sizeOptions.get(prefs.getFontSizeIndex()).toString(),
                                    appBarListener,
                                    wordLookupListener,
                                    speakListener,
                                    null,
                                    null,
                                    questionListener,
                                    null,
                                    false,
                                    false,
                                    null,
                                    null,
                                    pageListener,
                                    autoAdvanceListener));
                        }
                        position++;
                    }
                }

                // Pages are kept by the child fragment manager, so they belong to this fragment
                // rather than to the activity.
                pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), fragments);
                view_pager.setAdapter(pagerAdapter);
                view_pager.addOnPageChangeListener(new QuestionPageListener(this, entranceQuestions));

                // A pager already on item 0 fires no page change for setCurrentItem(0), so the
                // first question is shown directly; other start indexes go through the page-change
                // listener registered above.
                if (startIndex == 0) {
                    showQuestion(0);
                } else {
                    view_pager.setCurrentItem(startIndex, false);
                }

                // Review mode hides submit and the timer and shows the history label; exam mode
                // hides the explain button and starts the countdown.
                if (showAnswer) {
                    btn_submit.setVisibility(View.GONE);
                    tv_history.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    btn_explain.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(),
                            "#FFFFFF", 16f));
                } else {
                    tv_history.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    btn_submit.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(),
                            "#FFFFFF", 16f));
                    btn_explain.setVisibility(View.GONE);

                    // The handler is tied to the main thread's looper; its existence is what lets
                    // updateTimer run, so review mode never ticks.
                    timerHandler = new Handler();
                    remainingSeconds = routeExamJSON.getRoute().getTime();
                    updateTimer();
                }
            }
        }

        // Any earlier worker is cleared and quit before a replacement is created, so a recreated
        // view does not leave a second queue running.
        if (workerThread != null) {
            workerThread.clear();
            workerThread.quit();
        }
        final Handler handler = new Handler();
        workerThread = new DownloadQueue(handler, getContext());
        workerThread.callback = new WordResultHandler(this, 15);
        // Lookup results go to a WordResultHandler for this fragment; the worker starts only after
        // its callback is set.
        workerThread.start();
        workerThread.getLooper();
    }

    /**
     * Any click first collapses an open settings panel from settingOffset to 0 over 200 ms. Each
     * handled button then plays a bounce to 0.96 scale before running its action; submit runs at
     * once without a bounce.
     */
    @OnClick
    public void action(View view) {
        if (settingState == 1) {
            settingState = view.getId() == R.id.iv_setting ? 2 : 0;
            DimenUtils.animateHeight(layout_setting, settingOffset, 0, 200);
            bg_setting.setVisibility(View.GONE);
        }

        switch (view.getId()) {
            case R.id.btn_back:
                AnimationHelper.animateBounce(view, new BackClickAction(this, 10), 0.96f);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_explain:
                AnimationHelper.animateBounce(view, new ExplainClickAction(this, 12), 0.96f);
                break;
            case R.id.iv_setting:
                AnimationHelper.animateBounce(view, new SettingClickAction(this, 12), 0.96f);
                break;
            case R.id.btn_report:
                // The current page is reset with true before the report action runs; this is
                // skipped while no question has been shown.
                if (currentIndex != -1)
                    pagerAdapter.updatePage(currentIndex, true);
                AnimationHelper.animateBounce(view, new ReportClickAction(this, 13), 0.96f);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event each time the fragment resumes.
        logEvent(null, "roadmap_doing_scr_view");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (worker != null)
            worker.release();
        // Clearing every pending callback stops the one-second updateTimer loop after the fragment
        // is gone.
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
        if (workerThread != null) {
            this.workerThread.clear();
            this.workerThread.quit();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the activity makes showQuestion, submit and downloadFile return early if they
        // are called after detaching.
        activity = null;
    }

    /**
     * Formats remainingSeconds as hours:minutes:seconds and schedules a TimerTick one second
     * later. For 3725 seconds: hours = 1, minutes = 62 - 60 = 2, seconds = 5, shown as "01:02:05".
     * It returns at once when there is no handler.
     */
    public final void updateTimer() {
        if (timerHandler == null) {
            return;
        }

        int hours = remainingSeconds / 3600;
        int minutes = (remainingSeconds / 60) - (hours * 60);
        int seconds = remainingSeconds % 60;
        String timeText = padTime(hours) + ":" + padTime(minutes) + ":" + padTime(seconds);
        tv_time.setText(timeText);
        timerHandler.postDelayed(new TimerTick(this, 7), 1000);
    }

    /**
     * Values 0 to 9 get a leading "0"; 10 and above are shown unchanged.
     */
    public final String padTime(int value) {
        return value > 9 ? String.valueOf(value) : "0" + value;
    }

    /**
     * Switches the visible question. The fragment must be attached to its activity, or nothing
     * happens. A hidden app bar is restored first, the previous page is reset with false, and the
     * new page is loaded and selected before the label and progress change.
     */
    public final void showQuestion(int index) {
        if (activity == null || !isAdded()) {
            return;
        }

        if (appBarHidden && appBarOffset > 0) {
            DimenUtils.restoreHeight(app_bar, appBarOffset, new AppBarRestoreAction(this, 10));
        }

        int previousIndex = currentIndex;
        if (previousIndex != -1) {
            pagerAdapter.updatePage(previousIndex, false);
        }

        this.pagerAdapter.loadPage(index);
        this.pagerAdapter.selectPage(index);

        this.tv_question.setText(String.format(Locale.ENGLISH,
                activity.getString(R.string.question_number),
                index + 1));

        // Progress uses integer division: index 4 of 20 questions gives (5 * 100) / 20 = 25, and
        // the last question always gives 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ProgressCompat.setProgress(pb_progress, ((index + 1) * 100) / questions.size());
        } else
            pb_progress.setProgress((index + 1) * 100 / questions.size());

        currentQuestionId = questions.get(index).getId();
        currentIndex = index;

        // In review mode an answered question always shows the explain button and runs fw_2 after
        // 800 ms. The first unanswered question shown offers the button only if some sub-question
        // has an explanation. Later unanswered questions hide it, because explainShown is already
        // true.
        if (showAnswer) {
            if (pagerAdapter.isAnswered(index)) {
                this.explainShown = true;
                this.btn_explain.setVisibility(View.VISIBLE);
                Handler handlerExplain = new Handler(Looper.getMainLooper());
                handlerExplain.postDelayed(new fw_2(this, 5), 800);
            } else {
                if (!explainShown) {
                    RouteEntranceJSONObject.Question question = questions.get(index);
                    boolean containExplain = false;
                    for (int i = 0, size = question.getContentQuestion().size(); i < size; i++) {
                        if (question.getContentQuestion()
                                .get(i)
                                .getExplainAll() != null) {
                            containExplain = true;
                            break;
                        }
                    }
                    btn_explain.setVisibility(containExplain ? View.VISIBLE : View.GONE);
                    this.explainShown = true;
                    if (containExplain) {
                        Handler handlerExplain = new Handler(Looper.getMainLooper());
                        handlerExplain.postDelayed(new ExplainDelayAction(this, 3), 800);
                    }
                } else {
                    this.btn_explain.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Review mode, or a missing activity, leaves through onBackCallback instead of finishing. When
     * ads are enabled the ad dialog is opened at most once per fragment, and finishRoute is not
     * called from this method in that branch.
     */
    public final void submit() {
        if (showAnswer || activity == null) {
            if (this.onBackCallback != null) {
                this.onBackCallback.execute_2();
            }
            return;
        }

        if (prefs.isShowAd()) {
            if (!isAdShown) {
                isAdShown = true;
                DimenUtils.showAdDialog(activity,
                        new com.applovin.impl.sdk.ad.e_2(this, 9),
                        new f_2(this, 10));
            }
        } else {
            finishRoute();
        }
    }

    /**
     * Re-reads the level's question file and replaces its question list with the in-memory one,
     * which carries every chosen answer. It then writes the file back. An empty or malformed file,
     * or one without a question list, is left untouched.
     */
    public final void finishRoute() {
        String readJson = "";
        if (getActivity() != null)
            readJson = DimenUtils.readFile(getActivity(),
                    this.prefs.getLevel() + "_fileQuestionEntranceRoute.json");

        RouteEntranceJSONObject routeExamJSON = null;
        if (!readJson.isEmpty()) {
            try {
                routeExamJSON = new Gson().fromJson(readJson, RouteEntranceJSONObject.class);
            } catch (com.google.gson.JsonSyntaxException ignored) {
            }
        }

        if (routeExamJSON != null
                && routeExamJSON.getRoute() != null
                && routeExamJSON.getRoute().getQuestions() != null) {

            routeExamJSON.getRoute().setQuestions(questions);
            if (getActivity() != null)
                DimenUtils.writeFile(getActivity(),
                        new Gson().toJson(routeExamJSON),
                        this.prefs.getLevel() + "_fileQuestionEntranceRoute.json");
        }

        // The file is written on every call, but the finish event and onFinishCallback run only on
        // the first call.
        if (this.isFinished)
            return;
        this.isFinished = true;
        logEvent(null, "roadmap_get_finish_click");

        // With an activity, the callback waits until the fade-out of the test layout ends; without
        // one, it runs immediately.
        if (this.activity != null) {
            Animation fadeOutAnim = AnimationUtils.loadAnimation(this.activity, R.anim.fade_out_2);
            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    AnswerModel answerModel = RouteMainEntranceFragment.this.onFinishCallback;
                    if (answerModel != null) {
                        answerModel.execute_2();
                    }
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }
            });
            layout_evaluate.startAnimation(fadeOutAnim);
        } else {
            AnswerModel answerModel = this.onFinishCallback;
            if (answerModel != null) {
                answerModel.execute_2();
            }
        }
    }

    public final void downloadFile(int index,
                                   int optionIndex,
                                   String audioUrl,
                                   String folder) {
        if (activity == null) {
            return;
        }

        File directory = new File(activity.getFilesDir(), folder);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The option index prefix keeps files apart when several options of a question share the
        // same audio file name.
        File audioFile = new File(activity.getFilesDir()
                + "/" + folder + "/"
                + optionIndex + "_" + DimenUtils.getFileName(audioUrl));
        if (audioFile.exists()) {
            QuestionPagerAdapter pagerAdapter = RouteMainEntranceFragment.this.pagerAdapter;
            if (pagerAdapter != null) {
                pagerAdapter.onAudioDownloaded(index, audioUrl);
            }
            return;
        }

        // Only the download URL goes through getAudioUrl; the stored file name and the adapter
        // notification use the raw audioUrl.
        String url = DimenUtils.getAudioUrl(audioUrl);
        String destinationDirectory = activity.getFilesDir() + "/" + folder;
        String fileName = optionIndex + "_" + DimenUtils.getFileName(audioUrl);

        new AudioDownloader(new AudioRequest(url, destinationDirectory, fileName)).start(new AudioDownloadListener(this, index, audioUrl, folder, optionIndex));
    }

}
