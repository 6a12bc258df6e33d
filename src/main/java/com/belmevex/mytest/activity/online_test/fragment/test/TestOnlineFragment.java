/*
 * Runs one online test session: loads the test JSON for idTest, builds a pager with one
 * TestQuestionFragment per question, and tracks the chosen answers, the countdown display and
 * audio until the result screen opens. onViewCreated reads the arguments, parses the JSON with
 * Gson, seeds questionChoices and creates child fragments. Every child shares the same listeners
 * and choices map. showQuestion then updates the header, progress bar, explain button and per-page
 * audio for each shown page. answerListener changes the question models and answer counters and
 * may move the pager or call finishTest. In review mode (showAnswer) the submit button and timer
 * stay hidden.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import adapter.QuestionPagerAdapter;

import com.belmevex.mytest.utils.other.AnimationHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.ResultOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.TestOnlineExamActivity;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.android.material.appbar.AppBarLayout;

import data.AudioCache;
import data.JsonDataStore;
import data.WordCache;

import download.AudioDownloader;
import download.AudioRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import listener.PlayerCallback;
import listener.PracticeCallback;
import listener.SwipeListener;
import listener.TestExamCallback;
import listener.VocabStore;

import n9.f_2;
import n9.h_2;

import org.json.JSONException;
import org.json.JSONObject;

import s2.g0_2;
import s2.m0_2;

import u.a3_2;
import u.c3_2;
import u.n2_2;
import u.t1_2;
import u.v1;

import u9.c_2;
import u9.d_2;

import util.DimenUtils;

import worker.DownloadQueue;

import y.n_2;

public class TestOnlineFragment extends BaseFragment {
    /**
     * Serves both as the start index meaning "no start given" and as the first page index.
     */
    public static final int DEFAULT_ZERO = 0b0;

    public TextSpeaker textSpeaker;
    public DownloadQueue speechWorker;
    public PlayerCallback player;
    public TestExamCallback audioCallback;
    public QuestionPagerAdapter pagerAdapter;
    /**
     * Seconds left, as updateTimer reads it; stays -1 until the route time is loaded, which
     * happens only outside review mode.
     */
    public int remainingTime = -1;
    public boolean showAnswer;
    public String numberSentence;
    public int questionId;
    public TestOnlineExamActivity hostActivity;
    /**
     * 1 means the settings panel is open; action closes it and stores 2 if the tap came from the
     * settings icon itself, otherwise 0.
     */
    public int settingState = 0;
    public AlertDialog pauseDialog;
    public boolean appBarShown = false;
    /**
     * settingOffset is 60dp in pixels, set in onViewCreated; app bar animations run only while
     * appBarHeight is positive.
     */
    public int settingOffset, appBarHeight = 0;
    public Long startTime;
    public ArrayList sizeOptions;
    /**
     * -1 means no page has been shown yet, which skips the report-state updates.
     */
    public int currentPosition = -1;
    public boolean loaded = false;
    /**
     * Set by the first showQuestion call in review mode; after that, pages whose fragment has no
     * explanation hide the explain button instead of rescanning.
     */
    public boolean explainShown = false;
    public List<TestOnlineJSONObject.Question> questions;
    public int startIndex = 0;
    /**
     * Pauses the user may still take, 2 with the extra-pause preference and 1 otherwise.
     */
    public int pauseCount;
    /**
     * updateTimer reposts itself only while this is true; the pause dialog clears it when pauses
     * remain.
     */
    public boolean timerRunning = true;
    public Handler timerHandler;
    public AudioCache timer;
    /**
     * Review-mode answers as a JSON object keyed by question id, one string value per question.
     */
    public String answerJson = "";
    public int idTest, level, idEvent;
    public String kind;
    /**
     * Maps each question id to a list seeded with -1; this same map instance is handed to every
     * child fragment, so their changes are shared.
     */
    public final HashMap questionChoices = new HashMap<>();
    /**
     * Accumulates one "(idx-i)" key per answered sub-question so repeat answers can be detected.
     */
    public final StringBuilder answerBuilder = new StringBuilder();
    public int defaultCount = 10;
    /**
     * Number of distinct keys added to answerBuilder from answer taps; answerListener compares it
     * with questions.size().
     */
    public int answeredCount;

    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.bg_setting)
    public View bg_setting;
    @BindView(R.id.btn_explain)
    public TextView btn_explain;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindString(R.string.submit)
    public String submit;
    @BindView(R.id.iv_pause)
    public ImageView iv_pause;
    @BindView(R.id.layout_evaluate)
    public FrameLayout layout_evaluate;
    @BindView(R.id.layout_setting)
    public CardView layout_setting;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.sp_size)
    public CustomSpinner sp_size;
    @BindView(R.id.tv_history)
    public TextView tv_history;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.view_pager)
    public Custom2ViewPager view_pager;
    @BindString(R.string.end_of_pause)
    public String end_of_pause;
    @BindString(R.string.resume)
    public String resume;
    @BindString(R.string.question_number)
    public String question_number;
    @BindString(R.string.want_continue)
    public String want_continue;

    /**
     * Plain values go into the arguments bundle and are read back in onViewCreated; the player and
     * audio callbacks are assigned straight to fields. isShowHistory hides the pause icon, and
     * answer supplies answerJson.
     */
    public static TestOnlineFragment newInstance(boolean showAnswer, m0_2 player,
                                         String numberSentence, a3_2 audioCallback,
                                         int idTest, int idEvent, String kind, boolean isShowHistory, String answer) {

        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);
        args.putInt("id_test", idTest);
        args.putInt("id_event", idEvent);
        args.putString("kind", kind);
        args.putString("ANSWER", answer);
        args.putBoolean("isHistory", isShowHistory);

        TestOnlineFragment fragment = new TestOnlineFragment();
        fragment.setArguments(args);
        fragment.player = player;
        fragment.audioCallback = audioCallback;
        return fragment;
    }

    @OnClick({R.id.btn_back, R.id.btn_explain, R.id.btn_report, R.id.btn_submit, R.id.iv_pause, R.id.iv_setting})
    public void action(View view) {
        // Any of these clicks first collapses an open settings panel over 200 ms, from
        // settingOffset to zero height, and hides its backdrop.
        if (settingState == 1) {
            settingState = view.getId() == R.id.iv_setting ? 2 : 0;
            DimenUtils.animateHeight(layout_setting, settingOffset, 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_back:
                AnimationHelper.animateBounce(view, new t1_2(this, 5), 0.96f);
                break;

            case R.id.iv_pause:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(hostActivity);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_pause_practice, null);
                TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                TextView btnContinue = dialogView.findViewById(R.id.btn_continue);
                TextView tvAlert = dialogView.findViewById(R.id.tv_content);
                // With pauses left, the timer stops reposting while the dialog asks to continue;
                // with none left, the end-of-pause text is shown instead.
                if (pauseCount > 0) {
                    tvAlert.setText(want_continue);
                    timerRunning = false;
                } else tvAlert.setText(end_of_pause);
                // The continue label shows the remaining pauses, for example resume followed by "
                // (2)" when pauseCount is 2.
                btnContinue.setText(String.format(Locale.ENGLISH, resume + " (%s)", pauseCount));

                alertDialog.setView(dialogView);
                pauseDialog = alertDialog.create();
                btnCancel.setOnClickListener(new n9.e_2(this, 2));
                btnContinue.setOnClickListener(new f_2(this, 2));
                // Not cancelable, so only its two buttons close it; the dismiss listener is
                // registered separately.
                pauseDialog.setCancelable(false);
                pauseDialog.setOnDismissListener(new u9.a_2(this));
                pauseDialog.show();

                break;

            case R.id.iv_setting:
                AnimationHelper.animateBounce(view, new v1(this, 9), 0.96f);
                break;

            case R.id.btn_explain:
                AnimationHelper.animateBounce(view, new n_2(this, 8), 0.96f);
                break;

            case R.id.btn_report:
                // Flags the shown page for reporting before the bounce animation runs;
                // showQuestion clears the flag when the page changes.
                if (currentPosition != -1) this.pagerAdapter.setReportState(currentPosition, true);
                AnimationHelper.animateBounce(view, new com.applovin.impl.sdk.ad.l_2(this, 7), 0.96f);
                break;

            case R.id.btn_submit:
                DimenUtils.runWithActivity(hostActivity, new com.applovin.impl.sdk.ad.m_2(this, 5));
                break;
        }
    }

    /**
     * Runs at most once: the finished flag blocks repeats, and nothing happens while no exam
     * activity is attached. workTime is the elapsed time since onViewCreated in seconds. The
     * extras carry the answer text set through answerTextListener, not answerJson. The host
     * activity is then finished.
     */
    public final void finishTest() {
        if (this.finished) return;

        if (hostActivity == null) return;
        this.finished = true;

        float workTime = (System.currentTimeMillis() - startTime) / 1000;
        Intent intent = new Intent(hostActivity, ResultOnlineTestActivity.class);
        intent.putExtra("work_time", workTime);
        intent.putExtra("id_jlpt", idTest + "");
        intent.putExtra("id_event", idEvent);
        intent.putExtra("answer", answer);
        intent.putExtra("kind", kind);
        intent.putExtra("LEVEL", level);
        startActivity(intent);
        hostActivity.finish();
    }

    /**
     * Updates the UI for a newly shown page. It collapses an expanded app bar, clears the report
     * flag of the previous page and frees media players two pages away. It starts or prepares
     * audio on the current page, sets the header and progress bar, and decides whether the explain
     * button shows in review mode.
     */
    public final void showQuestion(int position) {
        if (appBarShown && appBarHeight > 0) {
            DimenUtils.animateCollapse(app_bar, this.appBarHeight, new h_2(this, 4));
        }

        if (currentPosition != -1) {
            this.pagerAdapter.setReportState(currentPosition, false);
        }

        // Release the audio of the pages two positions away from the new one
        QuestionPagerAdapter pagerAdapter = this.pagerAdapter;
        // Only pages exactly two steps away are freed, so the current page and its direct
        // neighbours keep their players; moving to position 3 frees pages 1 and 5 if they hold
        // one.
        if (pagerAdapter.fragments != null) {
            int totalItems = pagerAdapter.getCount();
            if (position < totalItems) {
                if (position > 1) {
                    TestQuestionFragment fragPrev = this.pagerAdapter.fragments.get(position - 2);
                    if (fragPrev.mediaPlayer != null) {
                        fragPrev.resetAudio();
                        fragPrev.mediaPlayer.release();
                        fragPrev.mediaPlayer = null;
                    }
                }

                if (position + 2 < totalItems) {
                    TestQuestionFragment fragNext = this.pagerAdapter.fragments.get(position + 2);
                    if (fragNext.mediaPlayer != null) {
                        fragNext.resetAudio();
                        fragNext.mediaPlayer.release();
                        fragNext.mediaPlayer = null;
                    }
                }
            }
        }

        QuestionPagerAdapter pagerAdapterCurrent = this.pagerAdapter;
        if (pagerAdapterCurrent.fragments != null && pagerAdapterCurrent.fragments.size() > position) {
            TestQuestionFragment fragCurrent = pagerAdapterCurrent.fragments.get(position);
            // If the page is not playing: a prepared page with no player but a non-empty URL is
            // prepared with autoplay, a prepared page with a player toggles play/pause, and an
            // unprepared page only gets autoPlayAudio set.
            if (!fragCurrent.isPlayingAudio) {
                if (fragCurrent.isPrepared) {
                    if (fragCurrent.mediaPlayer == null) {
                        String audioUrl = fragCurrent.audioUrl;
                        if (audioUrl != null && !audioUrl.isEmpty()) {
                            fragCurrent.autoPlayAudio = true;
                            fragCurrent.prepareAudio(fragCurrent.audioUrl);
                        }
                    } else {
                        fragCurrent.togglePlayPause();
                    }
                } else {
                    fragCurrent.autoPlayAudio = true;
                }
            }
        }

        tv_question.setText(String.format(Locale.ENGLISH, this.question_number, position + 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Percentage of the way through the test, for example position 4 of 10 questions gives
            // (5*100)/10 = 50; on API 24 and above the change is animated.
            this.pb_progress.setProgress(((position + 1) * 100) / this.questions.size(), true);
        } else {
            this.pb_progress.setProgress(((position + 1) * 100) / this.questions.size());
        }

        questionId = questions.get(position).getId();
        currentPosition = position;
        // A page whose fragment reports hasExplain always shows the button. Otherwise only the
        // first check scans the sub-questions for any non-null getExplainAll; later pages without
        // hasExplain hide it.
        if (showAnswer) {
            if (pagerAdapter.fragments != null &&
                    pagerAdapter.fragments.size() > position &&
                    pagerAdapter.fragments.get(position).hasExplain) {
                explainShown = true;
                btn_explain.setVisibility(View.VISIBLE);
            } else {
                if (!explainShown) {
                    TestOnlineJSONObject.Question question = questions.get(position);
                    int count = question.getContentQuestion().size();
                    boolean check = false;
                    for (int i = 0; i < count; i++) {
                        if (((TestOnlineJSONObject.ContentQuestion) question.getContentQuestion().get(i))
                                .getExplainAll() != null) {
                            check = true;
                            break;
                        }
                    }
                    btn_explain.setVisibility(check ? View.VISIBLE : View.GONE);
                    explainShown = true;
                } else {
                    btn_explain.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Arguments come from newInstance; a missing bundle leaves the defaults, including idTest
        // 0.
        Bundle args = getArguments();

        textSpeaker = new TextSpeaker();
        if (args != null) {
            this.showAnswer = args.getBoolean("IS_SHOW_ANSWER");
            this.numberSentence = args.getString("NUMBER_SENTENCE");
            this.answerJson = args.getString("ANSWER");
            this.idTest = args.getInt("id_test", -1);
            this.idEvent = args.getInt("id_event", -1);
            this.kind = args.getString("kind");
            if (args.getBoolean("isHistory"))
                iv_pause.setVisibility(View.GONE);
        }

        this.startTime = System.currentTimeMillis();
        if (getContext() != null)
            this.settingOffset = (int) DimenUtils.dpToPx(getContext(), 60.0f);

        // preferenceHelper is inherited from BaseFragment.
        this.pauseCount = preferenceHelper.hasExtraPause() ? 2 : 1;

        this.app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new c_2(this));

        //init settings sizeOptions
        sizeOptions = new ArrayList<>();
        // Font sizes 10 to 30, 21 entries; the saved preference index selects from this list both
        // in the spinner and in each child's SIZE argument.
        for (int i = 10; i <= 30; i++) sizeOptions.add(String.valueOf(i));
        sp_size.setItems(sizeOptions);
        sp_size.setSelectedIndex(preferenceHelper.getTextSizeIndex());
        sp_size.setOnSpinnerItemSelectedListener(new com.applovin.impl.sdk.ad.k_2(this, 5));

        //init adapter
        String jsonData = JsonDataStore.load(idTest, "online_test");

        TestOnlineJSONObject dataRes = null;
        // A syntax error leaves dataRes null, and the whole pager, timer and answer setup below is
        // skipped.
        try {
            dataRes = (TestOnlineJSONObject) new Gson().fromJson(jsonData, TestOnlineJSONObject.class);
        } catch (JsonSyntaxException e) {
        }

        if (dataRes != null && dataRes.getRoute() != null && dataRes.getRoute().getQuestions() != null && !dataRes.getRoute().getQuestions().isEmpty()) {
            // Level falls back to -1 when the route has none; it is passed on as the LEVEL extra.
            level = dataRes.getRoute().getLevel() != null ? dataRes.getRoute().getLevel() : -1;
            this.questions = dataRes.getRoute().getQuestions();
            // Every question starts with a choice list of [-1] before any child fragment reads the
            // map.
            for (TestOnlineJSONObject.Question question : this.questions) {
                ArrayList defaults = new ArrayList<>();
                defaults.add(-1);
                questionChoices.put(question.getId(), defaults);
            }
            // numberSentence is read as "question.part", for example "3.2" gives startIndex 2.
            // Inputs without exactly two dot-separated parts, an unparsable first part, 0, or a
            // number above the question count all keep startIndex at 0.
            if (showAnswer && this.numberSentence != null && !this.numberSentence.isEmpty()) {
                int total = this.questions.size();
                String[] parts = this.numberSentence.split("\\.");
                if (parts.length == 2) {
                    int index = 0;
                    try {
                        index = Integer.parseInt(parts[0].trim());
                    } catch (NumberFormatException ignored) {
                    }

                    if (index != DEFAULT_ZERO && index <= total) this.startIndex = index - 1;
                }
            }
            List<TestQuestionFragment> fragments = new ArrayList<>();
            List<TestOnlineJSONObject.Question> localQuestions = this.questions;
            int position = 0;

            for (TestOnlineJSONObject.Question question : localQuestions) {
                // Null questions are skipped and do not advance position, so CURRENT_QUES counts
                // only the fragments actually added.
                if (question == null) continue;
                String answerLog = "";
                // The stored answer for a question is the string under its id in answerJson; a
                // missing key or bad JSON leaves it empty.
                if (showAnswer && !answerJson.isEmpty()) {
                    try {
                        answerLog = new JSONObject(answerJson).getString("" + question.getId());
                    } catch (JSONException e) {
                    }
                }

                String jsonQuestion = new Gson().toJson(question);
                Bundle questionArgs = new Bundle();
                questionArgs.putString("JSON_DATA", jsonQuestion);
                questionArgs.putString("SIZE", (String) sizeOptions.get(preferenceHelper.getTextSizeIndex()));
                questionArgs.putInt("CURRENT_QUES", position);
                questionArgs.putString("LIST_YOUR_CHOOSE", answerLog);
                questionArgs.putBoolean("IS_SHOW_ANSWER", showAnswer);
                TestQuestionFragment fragment = new TestQuestionFragment();
                fragment.setArguments(questionArgs);
                fragment.answerListener = answerListener;
                fragment.swipeListener = appBarListener;
                fragment.wordListener = wordListener;
                fragment.speakListener = speakListener;
                fragment.audioListener = audioCallback;
                fragment.extraListener = null;
                fragment.actionListener = actionListener;
                fragment.questionChoices = questionChoices;
                fragment.answerTextListener = answerTextListener;
                fragments.add(fragment);
                position++;
            }

            this.pagerAdapter = new QuestionPagerAdapter(this.getChildFragmentManager(), fragments);
            view_pager.setAdapter(this.pagerAdapter);
            view_pager.addOnPageChangeListener(new d_2(this, localQuestions));

            // Page 0 is shown by calling showQuestion directly; any other start page is reached
            // through the pager without animation.
            if (this.startIndex == DEFAULT_ZERO) {
                this.showQuestion(DEFAULT_ZERO);
            } else {
                view_pager.setCurrentItem(this.startIndex, false);
            }

            if (this.showAnswer) {
                this.btn_submit.setVisibility(View.GONE);
                this.tv_history.setVisibility(View.VISIBLE);
                this.tv_time.setVisibility(View.GONE);
            } else {
                this.tv_history.setVisibility(View.GONE);
                this.tv_time.setVisibility(View.VISIBLE);
                this.btn_submit.setVisibility(View.VISIBLE);

                // The submit label is underlined through HTML markup.
                this.btn_submit.setText(Html.fromHtml("<u>" + this.submit + "</u>"));

                this.btn_explain.setVisibility(View.GONE);

                // The timer handler exists only outside review mode, and updateTimer returns early
                // without it.
                this.timerHandler = new Handler();
                remainingTime = dataRes.getRoute().getTime();
                updateTimer();
            }
        }

        // Any earlier worker is emptied and quit before a new one is created, so a recreated view
        // never leaves two running.
        if (speechWorker != null) {
            speechWorker.clearQueue();
            speechWorker.quit();
        }
        Handler speechHandler = new Handler();
        speechWorker = new DownloadQueue(speechHandler, this.getContext());
        speechWorker.callback = new g0_2(this, 6);
        speechWorker.start();
        speechWorker.getLooper();
    }

    public final void updateTimer() {
        if (this.timerHandler == null) return;
        // Splits the seconds into h:m:s, for example 3725 gives 1, 2 and 5, shown as "01:02:05".
        int hours = remainingTime / 3600;
        int minutes = remainingTime / 60 - hours * 60;
        int seconds = remainingTime % 60;
        this.tv_time.setText(formatTime(hours) + ":" + formatTime(minutes) + ":" + formatTime(seconds));

        // The display is always refreshed, but the next tick is scheduled one second later only
        // while timerRunning is true.
        if (!timerRunning) return;
        this.timerHandler.postDelayed(new n2_2(this, 6), 1000L);
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    public final String formatTime(int value) {
        if (value > 9) {
            return String.valueOf(value);
        } else {
            return "0" + value;
        }
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_online, container, false);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only this activity type is kept; any other host leaves hostActivity null, and finishTest
        // and downloadMedia then do nothing.
        if (context instanceof TestOnlineExamActivity) {
            this.hostActivity = (TestOnlineExamActivity) context;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the AudioCache if one was assigned, drops every pending timer tick so updateTimer
        // stops, and empties and quits the speech worker.
        AudioCache timer = this.timer;
        if (timer != null) {
            timer.release();
        }
        if (this.timerHandler != null) {
            this.timerHandler.removeCallbacksAndMessages(null);
        }
        DownloadQueue speechWorker = this.speechWorker;
        if (speechWorker != null) {
            speechWorker.clearQueue();
            this.speechWorker.quit();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared here so later callbacks see null and return early instead of using a detached
        // activity.
        this.hostActivity = null;
    }

    public final k9.a_2 actionListener = new k9.a_2(this, 4);

    public final SwipeListener appBarListener = new SwipeListener() {
        @Override
        public final void onToggle(boolean isShowBottomSheet) {
            // Acts only when the requested state differs from the current one. Showing the bottom
            // sheet animates the app bar from full height to zero over 200 ms, and hiding it
            // reverses the animation.
            if (appBarShown != isShowBottomSheet) {
                appBarShown = isShowBottomSheet;
                if (appBarHeight > 0) {
                    DimenUtils.animateHeight(app_bar,
                            isShowBottomSheet ? appBarHeight : 0,
                            isShowBottomSheet ? 0 : appBarHeight, 200);
                }
            }
        }
    };

    public final void downloadMedia(int position, int questionId, String originalUrl, String type) {
        if (hostActivity == null) return;
        File targetDir = new File(hostActivity.getFilesDir(), type);
        // The type folder is created first so the download has a target directory.
        if (!targetDir.exists()) targetDir.mkdirs();

        File file = new File(hostActivity.getFilesDir() + "/" + type + "/" + questionId + "_" +
                DimenUtils.getFileName(originalUrl));
        if (file.exists()) {
            if (this.pagerAdapter != null)
                this.pagerAdapter.onMediaReady(position, originalUrl);
            return;
        }
        AudioRequest request = new AudioRequest(
                DimenUtils.getDownloadUrl(originalUrl),
                hostActivity.getFilesDir() + "/" + type,
                questionId + "_" +
                        DimenUtils.getFileName(originalUrl));
        new AudioDownloader(request).download(new u9.f_2(this, position, originalUrl, type, questionId));
    }

    public final PracticeCallback answerListener = new PracticeCallback() {
        @Override
        public final void onAnswer(int idx, int i, int idCheck, boolean isClickAnswer) {
            ((TestOnlineJSONObject.ContentQuestion) questions.get(idx).getContentQuestion().get(i))
                    .setChooseAnswer(idCheck);
            // Keys look like "(3-0)" for question 3, sub-question 0; the parentheses stop "(1-1)"
            // from matching inside "(11-1)".
            final String key = "(" + idx + "-" + i + ")";
            boolean build = answerBuilder.toString().contains(key);
            if (!build) {
                answerBuilder.append(key);
            }

            // Only a newly answered question counts and may move the test on
            if (!isClickAnswer || build) return;
            // Only taps that add a new key are counted, so changing an existing answer neither
            // counts nor auto-advances.
            answeredCount++;

            if (!preferenceHelper.isAutoNext()) return;

            final int total = questions.size();
            // Once the count reaches the number of questions, the action handed to runWithActivity
            // runs; otherwise, before the last page, the pager moves one page forward.
            if (answeredCount == total) {
                DimenUtils.runWithActivity(hostActivity, new c3_2(this, 4));
                return;
            }

            if (idx < total - 1) {
                view_pager.setCurrentItem(idx + 1, true);
                return;
            }

            // Jump back to the first question that is not answered yet
            int nextUnit = -1;
            if (pagerAdapter != null) {
                for (int k = 0; pagerAdapter.fragments != null && k < pagerAdapter.fragments.size(); k++) {
                    if (!pagerAdapter.fragments.get(k).isReady) {
                        nextUnit = k;
                        break;
                    }
                }
            }
            if (nextUnit > -1) {
                view_pager.setCurrentItem(nextUnit, true);
            } else {
                finishTest();
            }
        }
    };

    public final TestExamCallback answerTextListener = new TestExamCallback() {
        @Override
        public final void onText(String answer) {
            // Stores the answer text that finishTest later sends as the answer extra.
            TestOnlineFragment.this.answer = answer;
        }
    };

    /**
     * Guards finishTest so it runs at most once.
     */
    public boolean finished = false;
    public String answer;

    public final VocabStore wordListener = new VocabStore() {
        @Override
        public final void onWordLookup(int downloadType, String text, boolean isVocab) {
            // A word found in the cache for the current language and parsed by Gson is saved back
            // and shown on the page. A missing word or bad cached JSON is enqueued on speechWorker
            // with its type and language.
            boolean isHave = WordCache.contains(text, preferenceHelper.getLanguage());
            String strData = isHave ?
                    WordCache.get(text, preferenceHelper.getLanguage()) : null;
            WordJSONObject dataVocab = null;

            if (isHave) {
                try {
                    dataVocab = (WordJSONObject) new Gson().fromJson(strData, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
            }

            if (dataVocab != null) {
                WordCache.save(new WordJSONItem(text, strData), preferenceHelper.getLanguage());
                // The thousands part of downloadType picks the adapter state, for example 2005
                // gives 2.
                int state = downloadType / 1000;
                if (TestOnlineFragment.this.pagerAdapter != null) {
                    TestOnlineFragment.this.pagerAdapter.showWord(state, text, dataVocab);
                }
            } else {
                speechWorker.enqueue(text, downloadType, preferenceHelper.getLanguage());
            }
        }
    };

    public final TestExamCallback speakListener = new TestExamCallback() {
        @Override
        public final void onText(String text) {
            // Speaks the text with the current context; does nothing if no TextSpeaker was
            // created.
            if (textSpeaker != null) {
                textSpeaker.speak(getContext(), text);
            }
        }
    };
}
