/*
 * Runs a route evaluation test. It reads the saved question set from a JSON file and builds one
 * pager page per question, and the shared questions list receives each chosen answer. In review
 * mode it opens at the question named in the number sentence and offers explanation and history
 * controls. Otherwise it shows a timer that reschedules itself every second, plus a submit button.
 * Finishing writes the updated questions back to the same file and fades the screen before the
 * finish callback runs. Listeners handed to every page route word lookups, speech, keyboard
 * changes and answer events back into this fragment, and a background queue looks up words that
 * are missing locally.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.fragment.BaseFragment;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import androidx.core.content.ContextCompat;

import strings.IndexedTextBuilder;

import navigation.BackAction;

import com.applovin.impl.fz;
import com.applovin.impl.iw_2;
import com.applovin.impl.sdk.ad.k_2;
import com.applovin.impl.sdk.nativeAd.c_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionSplitFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import answer.DelayedAnswer;

import click.ClickAnimator;

import format.PadUtils;

import download.AudioDownloader;
import download.AudioRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.DimenUtils;

import listeners.NegativeAction;
import listeners.SpinnerListener;

import progress.ProgressUtils;

import evaluate.DownloadCallback;
import evaluate.LayoutListener;
import evaluate.PageListener;
import evaluate.UiUpdate;

import worker.DownloadQueue;

import handlers.ExamHandler;
import handlers.SettingsListener;
import handlers.SubmitCallback;

import adapter.QuestionAdapter;

import action.AnimateEndAction;
import action.PositiveAction;
import action.SettingAction;

import callback.AnswerModel;
import callback.ExamCallback;
import callback.PracticeCallback;
import callback.PracticeHandler;
import callback.SwipeListener;
import callback.VocabStore;

import timer.TimerTick;

import kanji.KanjiCallback;

import cache.AudioCache;
import com.belmevex.mytest.database.WordJSONDB;

/**
 * Suppresses the lint warning raised by switching on resource ids in action.
 */
@SuppressLint("NonConstantResourceId")
public class RouteMainEvaluateFragment extends BaseFragment {
    /**
     * Label used as the first entry of the font spinner, ahead of the fixed second font name.
     */
    @BindString
    public String default_text;
    @BindView
    public FrameLayout layout_evaluate;
    @BindView
    public Toolbar tool_bar;
    @BindView
    public AppBarLayout app_bar;
    @BindView
    public TextView tv_question, tv_time, tv_history;
    @BindView
    public ProgressBar pb_progress;
    @BindView
    public CustomSpinner sp_size, sp_font;
    @BindView
    public Custom2ViewPager view_pager;
    @BindView
    public TextView btn_explain, btn_submit;
    @BindView
    public CardView layout_setting;
    @BindView
    public View bg_setting;
    /**
     * Callbacks are stored as fields, not as arguments, so only the two flags in the bundle come
     * back if the fragment is recreated from its arguments.
     */
    public AnswerModel onFinishCallback, onSubmitCallback;
    public ExamCallback onHistoryCallback;
    /**
     * Set in onAttach only when the host is the evaluate activity; several methods return early
     * while it is null.
     */
    public RouteEvaluateActivity evaluateActivity;
    /**
     * The list the pages edit through answerChangeListener, which finishEvaluation writes back to
     * the file.
     */
    public List<PracticeJSONObject.Question> questions;
    public TextSpeaker textSpeaker;
    public AudioCache audioPlayer;
    /**
     * Review mode flag: true shows stored answers with explanation and history; false runs a timed
     * test with a submit button.
     */
    public boolean isShowAnswer;
    /**
     * action treats 1 as the panel being open; closing it sets 2 when the tap was the settings
     * icon and 0 for any other view. The margin is the expanded panel height.
     */
    public int settingState = 0, settingMarginTop;
    public boolean isKeyboardOpen = false;
    /**
     * Stays 0 until measured, and every keyboard-driven app bar animation is skipped while it is
     * 0.
     */
    public int keyboardHeight = 0;
    /**
     * -1 means no page has been shown yet, so there is no previous page to pause or deselect.
     */
    public int currentIndex = -1, currentQuestionId;
    public static final int START_INDEX = 0;

    public boolean isLoading = false;
    public QuestionAdapter questionAdapter;
    /**
     * Holds the strings "10" through "30". The font size preference is an index into it, so index
     * 4 maps to "14".
     */
    public ArrayList sizeOptions;
    public int defaultCount = 10, startIndex = START_INDEX;
    public String numberSentence;
    /**
     * Set after the first page is handled in review mode; from then on, pages without their own
     * explanation hide the explain button.
     */
    public boolean explainShown = false;
    /**
     * Background queue for word lookups; onViewCreated replaces it and onDestroy stops it.
     */
    public DownloadQueue workerThread;
    public int pendingCount = 0;

    /**
     * Only isShowAnswer and numberSentence go into the arguments bundle; the three callbacks are
     * assigned straight to the new instance.
     */
    public static RouteMainEvaluateFragment newInstance(boolean isShowAnswer, SubmitCallback onSubmitCallback, RouteEvaluateActivity.EvaluateCallback onFinishCallback, String numberSentence, ExamHandler onHistoryCallback) {
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);
        RouteMainEvaluateFragment fragment = new RouteMainEvaluateFragment();
        fragment.setArguments(args);
        fragment.onSubmitCallback = onSubmitCallback;
        fragment.onFinishCallback = onFinishCallback;
        fragment.onHistoryCallback = onHistoryCallback;
        return fragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_main_evaluate, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any of the layout and spinner setup below touches them.
        ButterKnife.bind(this, view);
        textSpeaker = new TextSpeaker();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER");
            numberSentence = bundle.getString("NUMBER_SENTENCE");
        }

        // With a known status bar height, the toolbar moves down by that height, and the settings
        // panel and its backdrop start below the status bar plus action bar.
        if (preferenceHelper.getStatusBarHeight() > 0 && getContext() != null) {
            AppBarLayout.LayoutParams toolbar_params = (AppBarLayout.LayoutParams) tool_bar.getLayoutParams();
            toolbar_params.setMargins(0, preferenceHelper.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams setting_layout = (FrameLayout.LayoutParams) layout_setting.getLayoutParams();
            setting_layout.setMargins(0, preferenceHelper.getActionBarHeight() + preferenceHelper.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams bg_setting_layout = (FrameLayout.LayoutParams) bg_setting.getLayoutParams();
            bg_setting_layout.setMargins(0, preferenceHelper.getActionBarHeight() + preferenceHelper.getStatusBarHeight(), 0, 0);
            bg_setting.setLayoutParams(bg_setting_layout);
        }
        if (getContext() != null) {
            // Full height the settings panel animates between when it opens and closes.
            settingMarginTop = (int) DimenUtils.dpToPx(getContext(), 120);
        }

        app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        layout_setting.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary_2), new float[]{0, 0, 0, 0, 40, 40, 40, 40}));

        // Builds 21 size options, 10 to 30 inclusive, as strings.
        sizeOptions = new ArrayList();
        for (int i = 10; i <= 30; i++) {
            sizeOptions.add(String.valueOf(i));
        }
        sp_size.setItems(sizeOptions);
        sp_size.setSelectedIndex(preferenceHelper.getFontSize());
        sp_size.setOnSpinnerItemSelectedListener(new SpinnerListener(this, 14));

        ArrayList tempFontOptions = new ArrayList();
        tempFontOptions.add(this.default_text);
        tempFontOptions.add("Ms Mincho");
        sp_font.setItems(tempFontOptions);
        // A stored font index beyond the two options falls back to 0, the default label.
        sp_font.setSelectedIndex(preferenceHelper.getFontIndex() < tempFontOptions.size() ? preferenceHelper.getFontIndex() : 0);
        sp_font.setOnSpinnerItemSelectedListener(new fz(this, tempFontOptions));

        // With no activity the data is an empty string, which Gson parses to null, so no pages are
        // built.
        String jsonData = getActivity() == null ? "" : DimenUtils.readFile(getActivity(), preferenceHelper.getFilePrefix() + "_fileQuestionEvaluateRoute.json");

        // Pages are built only while attached to the evaluate activity.
        if (evaluateActivity != null && isAdded()) {
            PracticeJSONObject questionRes = null;
            try {
                questionRes = new Gson().fromJson(jsonData, PracticeJSONObject.class);
            } catch (com.google.gson.JsonSyntaxException ignored) {
            }
            // Every level of the parsed structure must be present and the list non-empty before
            // pages are built.
            if (questionRes != null && questionRes.getQuestions() != null && questionRes.getQuestions().getQuestions() != null && !questionRes.getQuestions().getQuestions().isEmpty()) {
                questions = questionRes.getQuestions().getQuestions();

                // The number sentence is split on a literal dot and needs exactly two parts; for
                // "3.xyz" the number 3 gives startIndex 2. A bad number, 0, or a value above the
                // question count keeps the start at 0.
                if (isShowAnswer && numberSentence != null && !numberSentence.isEmpty()) {
                    int totalQuestions = questions.size();
                    String[] parts = numberSentence.split("\\.");
                    if (parts.length == 2) {
                        int questionNumber = 0;
                        try {
                            questionNumber = Integer.parseInt(parts[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (questionNumber != 0 && questionNumber <= totalQuestions) {
                            startIndex = questionNumber - 1;
                        }
                    }
                }

                ArrayList list = new ArrayList<>();
                // Page index passed to each page fragment; it advances only for non-null
                // questions.
                int idx = 0;
                for (PracticeJSONObject.Question question : questions) {
                    if (question != null) {
                        int type = DimenUtils.getKindType(question.getKind() == null ? "" : question.getKind());
                        // These kinds use the split question layout
                        if (type != 9 && type != 11 && type != 12 && type != 13 && type != 14 && (type != 15 || preferenceHelper.getLevel() == 5)) {
                            // Kinds other than 9 and 11 to 15 get the standard page, and kind 15
                            // also gets it at level 5. For example, kind 10 gets the standard
                            // page, while kind 12, or kind 15 below level 5, gets the split page.
                            // Each question is handed over as JSON together with the current font
                            // size string.
                            list.add(PracticeQuestionFragment.newInstance(true, idx, new Gson().toJson(question),
                                    isShowAnswer, answerChangeListener, (String) sizeOptions.get(preferenceHelper.getFontSize()), sentenceListener,
                                    wordLookupListener, speakListener, null, null,
                                    settingsListener, null, false, false,
                                    null, null, onHistoryCallback, answerCallback));
                        } else {
                            list.add(PracticeQuestionSplitFragment.explainTexts(true, idx, new Gson().toJson(question),
                                    isShowAnswer, answerChangeListener, (String) sizeOptions.get(preferenceHelper.getFontSize()), sentenceListener,
                                    wordLookupListener, speakListener, null, null, settingsListener, null,
                                    false, null, null, onHistoryCallback, answerCallback));
                        }
                        idx++;
                    }
                }

                // Uses the child fragment manager so the page fragments belong to this fragment.
                questionAdapter = new QuestionAdapter(getChildFragmentManager(), list);
                view_pager.setAdapter(questionAdapter);
                view_pager.addOnPageChangeListener(new PageListener(this, questions));

                // Page 0 is already current, so it is set up directly. Any other start is reached
                // by jumping the pager there without animation.
                if (startIndex == START_INDEX) {
                    showQuestion(0);
                } else {
                    view_pager.setCurrentItem(startIndex, false);
                }

                // Review mode swaps the submit button and timer for the history label and explain
                // button.
                if (isShowAnswer) {
                    btn_submit.setVisibility(View.GONE);
                    tv_history.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    btn_explain.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 16));
                } else {
                    tv_history.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    btn_submit.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 16));
                    btn_explain.setVisibility(View.GONE);

                    // The timer only runs in test mode. remainingSeconds starts from the time
                    // stored in the file.
                    timerHandler = new Handler();
                    remainingSeconds = questionRes.getQuestions().getTime();
                    updateTimer();
                }
            }
        }

        // Any earlier queue is cleared and quit first, so recreating the view leaves at most one
        // worker thread running.
        if (workerThread != null) {
            workerThread.clear();
            workerThread.quit();
        }
        Handler uiHandler = new Handler();
        workerThread = new DownloadQueue(uiHandler, getContext());
        workerThread.callback = new k_2(this, 15);
        workerThread.start();
        workerThread.getLooper();
    }

    @OnClick
    public void action(View v) {
        if (settingState == 1) {
            settingState = v.getId() == R.id.iv_setting ? 2 : 0;
            DimenUtils.animateHeight(layout_setting, settingMarginTop, 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.btn_back:
                ClickAnimator.animate(v, new BackAction(this, 14), 0.96f);
                break;
            case R.id.btn_report:
                // Report pauses page audio only once a page has been shown.
                if (currentIndex != -1) {
                    questionAdapter.pauseAudio(currentIndex, true);
                }
                ClickAnimator.animate(v, new KanjiCallback(this, 16), 0.96f);
                break;
            case R.id.btn_submit:
                // Submit pauses the current page audio before the answers are handled.
                questionAdapter.pauseAudio(currentIndex, true);
                submitAnswers();
                break;
            case R.id.btn_explain:
                ClickAnimator.animate(v, new c_2(this, 12), 0.96f);
                break;
            case R.id.iv_setting:
                ClickAnimator.animate(v, new SettingAction(this, 16), 0.96f);
                break;
        }
    }

    /**
     * Reacts only to real keyboard state changes. On open it animates the app bar height from
     * keyboardHeight to 0, and on close back up, but only after a height has been measured.
     */
    public final SwipeListener sentenceListener = new SwipeListener() {
        @Override
        public void onStateChanged(boolean isOpen) {
            if (isKeyboardOpen != isOpen) {
                isKeyboardOpen = isOpen;
                if (keyboardHeight > 0) {
                    DimenUtils.animateHeight(app_bar, isOpen ? keyboardHeight : 0, isOpen ? 0 : keyboardHeight, 200);
                }
            }
        }
    };

    /**
     * Records each answered question/content pair once, in the form "(2-0)(2-1)". The parentheses
     * keep "(1-1)" from matching inside "(11-1)".
     */
    public final StringBuilder answerBuilder = new StringBuilder();
    public final PracticeCallback answerChangeListener = new PracticeCallback() {
        @Override
        public void onAnswerChosen(int questionIndex, int contentIndex, int updatedAnswer, boolean isCorrect) {
            // Stores the choice in the shared questions list, which is what finishEvaluation later
            // saves.
            questions.get(questionIndex).getContent().get(contentIndex).setChooseAnswer(updatedAnswer);

            // True only the first time this pair is answered; repeat changes to the same pair pass
            // false.
            boolean isNewContribution = false;
            if (!answerBuilder.toString().contains(iw_2.c("(", questionIndex, "-", contentIndex, ")"))) {
                answerBuilder.append("(").append(questionIndex).append("-").append(contentIndex).append(")");
                isNewContribution = true;
            }

            if (getActivity() != null) {
                // The UI update gets the correctness, the first-answer flag and the question
                // index, and runs on the UI thread.
                getActivity().runOnUiThread(new UiUpdate(this, isCorrect, isNewContribution, questionIndex));
            }
        }
    };

    public final PracticeHandler answerCallback = new PracticeHandler() {
        @Override
        public void onQuestionDone(int questionId) {
            // Pauses the current page audio, then after one second runs DelayedAnswer with the
            // total question count and the finished question id.
            int index = questions.size();
            questionAdapter.pauseAudio(currentIndex, false);
            new Handler().postDelayed(new DelayedAnswer(index, questionId, 1, this), 1000);
        }
    };

    public int remainingSeconds = -1;
    public Handler timerHandler;

    // Shows the remaining time and schedules the next tick
    public final void updateTimer() {
        // No handler exists in review mode, so the timer neither shows nor ticks there.
        if (timerHandler == null) return;
        // For example, 3725 seconds gives 1 hour, 62 - 60 = 2 minutes and 5 seconds, shown as
        // "01:02:05".
        int hours = remainingSeconds / 3600;
        int minutes = remainingSeconds / 60 - hours * 60;
        int seconds = remainingSeconds % 60;
        String displayTime = formatTimeUnit(hours) + ":" + formatTimeUnit(minutes) + ":" + formatTimeUnit(seconds);
        tv_time.setText(displayTime);
        timerHandler.postDelayed(new TimerTick(this, 2), 1000);
    }

    public final String formatTimeUnit(int number) {
        // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12".
        return number > 9 ? String.valueOf(number) : PadUtils.concat("0", number);
    }

    /**
     * Set when the confirmation dialog opens, so repeated submit taps do not stack dialogs.
     */
    public boolean isSubmitting = false;

    /**
     * Called for each page shown. It returns early when detached from the evaluate activity,
     * because it uses the activity for the title string.
     */
    public final void showQuestion(int position) {
        if (evaluateActivity == null || !isAdded()) {
            return;
        }
        // If the keyboard had collapsed the app bar, it is expanded back before the page changes.
        if (isKeyboardOpen && keyboardHeight > 0) {
            DimenUtils.expandHeight(app_bar, keyboardHeight, new AnimateEndAction(this, 14));
        }
        // The previous page's audio is paused and its page deselected before the new page is
        // selected.
        if (currentIndex != -1) {
            questionAdapter.pauseAudio(currentIndex, false);
            questionAdapter.deselect(currentIndex);
        }
        questionAdapter.select(position);

        tv_question.setText(evaluateActivity.getString(R.string.question_number, position + 1));
        if (Build.VERSION.SDK_INT >= 24) {
            // Progress is an integer percentage, so position 4 of 20 questions gives (5 * 100) /
            // 20 = 25.
            ProgressUtils.setProgressAnimated(pb_progress, ((position + 1) * 100) / questions.size());
        } else {
            pb_progress.setProgress(((position + 1) * 100) / questions.size());
        }

        currentQuestionId = questions.get(position).getId();
        currentIndex = position;

        // In review mode, a page with its own explanation always shows the button. A page without
        // one shows it only on the first such page, and only if some content item has an
        // explain-all text; later pages of that kind hide it.
        if (isShowAnswer) {
            if (!questionAdapter.hasExplanation(position)) {
                if (explainShown) {
                    btn_explain.setVisibility(View.GONE);
                } else {
                    PracticeJSONObject.Question question = questions.get(position);
                    boolean hasExplainAll = false;
                    for (int i = 0, n = question.getContent().size(); i < n; i++) {
                        if (question.getContent().get(i).getExplainAll() != null) {
                            hasExplainAll = true;
                            break;
                        }
                    }
                    btn_explain.setVisibility(hasExplainAll ? View.VISIBLE : View.GONE);
                    explainShown = true;
                }
            } else {
                explainShown = true;
                btn_explain.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Review mode hands submit to the submit callback. Test mode either asks for confirmation,
     * when the preference is set, or finishes at once.
     */
    public final void submitAnswers() {
        if (evaluateActivity == null) {
            return;
        }
        if (isShowAnswer) {
            if (onSubmitCallback != null) onSubmitCallback.execute();
        } else {
            if (preferenceHelper.isConfirmSubmit()) {
                if (!isSubmitting) {
                    isSubmitting = true;
                    DimenUtils.showConfirmDialog(evaluateActivity, new PositiveAction(this, 14), new NegativeAction(this, 16));
                }
            } else {
                finishEvaluation();
            }
        }
    }

    public boolean isExiting = false;

    public final void finishEvaluation() {
        // Re-reads the file so the other saved fields survive, then replaces only the question
        // list with the answered in-memory one. An empty or unparsable file means nothing is
        // saved.
        String jsonData = getActivity() == null ? "" : DimenUtils.readFile(getActivity(), preferenceHelper.getFilePrefix() + "_fileQuestionEvaluateRoute.json");
        PracticeJSONObject questionRes = null;
        try {
            if (!jsonData.isEmpty()) questionRes = new Gson().fromJson(jsonData, PracticeJSONObject.class);
        } catch (com.google.gson.JsonSyntaxException ignored) {
        }
        if (questionRes != null && questionRes.getQuestions() != null && questionRes.getQuestions().getQuestions() != null) {
            questionRes.getQuestions().setQuestions(questions);
            if (getActivity() != null) {
                DimenUtils.writeFile(getActivity(), new Gson().toJson(questionRes), preferenceHelper.getFilePrefix() + "_fileQuestionEvaluateRoute.json");
            }
        }
        // Saving happens on every call, but the exit animation and finish callback run only once.
        if (isExiting) return;
        isExiting = true;
        if (evaluateActivity != null) {
            // The finish callback runs when the fade-out ends. Without the activity, it runs right
            // away with no animation.
            Animation animation = AnimationUtils.loadAnimation(evaluateActivity, R.anim.fade_out_2);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (onFinishCallback != null) onFinishCallback.execute();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layout_evaluate.startAnimation(animation);
        } else {
            if (onFinishCallback != null) onFinishCallback.execute();
        }
    }

    /**
     * Checks the local word store for the current language first. Stored JSON that parses is saved
     * again and shown on the page keyed by questionId / 1000, so 3002 gives key 3. A missing word
     * or unparsable JSON is queued for lookup on the worker thread.
     */
    public final VocabStore wordLookupListener = new VocabStore() {
        @Override
        public void onWordRequested(int questionId, String word, boolean success) {
            if (WordJSONDB.checkExistDataWord(word, preferenceHelper.getLanguage())) {
                String wordJsonStr = WordJSONDB.loadDataWord(word, preferenceHelper.getLanguage());
                WordJSONObject wordJSONObject = null;
                try {
                    wordJSONObject = new Gson().fromJson(wordJsonStr, WordJSONObject.class);
                } catch (com.google.gson.JsonSyntaxException ignored) {
                }
                if (wordJSONObject != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(word, wordJsonStr), preferenceHelper.getLanguage());
                    int key = questionId / 1000;
                    if (questionAdapter != null) questionAdapter.showWord(key, word, wordJSONObject);
                } else {
                    workerThread.lookupWord(word, questionId, preferenceHelper.getLanguage());
                }
            } else {
                workerThread.lookupWord(word, questionId, preferenceHelper.getLanguage());
            }
        }
    };

    /**
     * Sends the given text to the speaker using the current context.
     */
    public final ExamCallback speakListener = new ExamCallback() {
        @Override
        public void onSpeak(String s) {
            if (textSpeaker != null) {
                textSpeaker.speak(getContext(), s);
            }
        }
    };

    /**
     * Releases audio, removes pending timer ticks so the timer stops rescheduling, and stops the
     * download queue.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) audioPlayer.release();
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
        if (workerThread != null) {
            workerThread.clear();
            workerThread.quit();
        }
    }

    @Override
    public final void onResume() {
        // Logs a screen view with the level as a label, so level 3 is sent as "N3".
        super.onResume();
        Bundle pars = new Bundle();
        pars.putString("level", "N" + preferenceHelper.getLevel());
        logEvent(pars, "roadmap_assessment_q_scr_view");
    }

    /**
     * Audio lives under the app files folder in a subfolder named fileName, with files named by
     * index and a name built from the content. A file that already exists is reported to the
     * adapter at once; otherwise it is downloaded, and the callback receives the question id,
     * content, folder and index.
     */
    public final void downloadAudioFile(int questionId, int index, String content, String fileName) {
        if (evaluateActivity == null) return;
        File megFolder = new File(evaluateActivity.getFilesDir(), fileName);
        // Creates the folder first so the download has a place to write.
        if (!megFolder.exists()) {
            megFolder.mkdirs();
        }
        File audioFile = new File(evaluateActivity.getFilesDir() + "/" + fileName + "/" + index + "_" + DimenUtils.toFileName(content));
        if (audioFile.exists()) {
            if (questionAdapter != null) questionAdapter.onAudioDownloaded(questionId, content);
        } else {
            String url = DimenUtils.toAudioUrl(content);
            String dirPath = evaluateActivity.getFilesDir() + "/" + fileName;
            String fName = IndexedTextBuilder.of(index, "_").append(DimenUtils.toFileName(content)).toString();
            AudioRequest request = new AudioRequest(url, dirPath, fName);
            AudioDownloader downloader = new AudioDownloader(request);
            downloader.start(new DownloadCallback(this, questionId, content, fileName, index));
        }
    }

    public final SettingsListener settingsListener = new SettingsListener(this, 16);

    /**
     * Only a RouteEvaluateActivity host is kept; any other host leaves evaluateActivity null.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RouteEvaluateActivity) {
            evaluateActivity = (RouteEvaluateActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        evaluateActivity = null;
    }
}
