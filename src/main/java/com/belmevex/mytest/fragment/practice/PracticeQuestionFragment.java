/*
 * Shows one practice question page. The arguments hold the question JSON and display flags, and
 * onCreate parses them into a Question. Once the view exists, bindQuestionContent styles the audio
 * controls and web view, asks quadListener to fetch each image and audio file, and builds one
 * explanation string per content item in the configured language. onDownloadFinished counts
 * pendingDownloads down, and at zero it refreshes the web layout and prepares the MediaPlayer,
 * which the play, progress and pager hooks share. setupExplainTabs turns the explanation strings,
 * the reading translation, linked vocabulary and grammar JSON into cached files and pager tabs
 * inside the expandable card.
 */
package com.belmevex.mytest.fragment.practice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.c1_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.tasks.CompletionListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.practice.PracticeActionHandler;
import com.belmevex.mytest.adapter.other.GrammarPagerAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.my_model.model.TitleExplain;
import com.belmevex.mytest.data.practice.ObjectDataTabExplain;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.explain.ExplainFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding2.ExamBinding2;

import app.callback2.EnabledListener;
import app.callback2.FlagListener;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.QuadListener;
import app.callback2.RecordListener;
import app.callback2.SelectListener;
import app.callback2.TripleListener;
import app.callback2.WebViewJsBridge;

import answer.AnswerStyle;
import dispatch.TaskRunner;
import event.HomeSection;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * The listeners passed to newInstance live only in fields and are not in the arguments bundle. A
 * fragment rebuilt by the system from its arguments gets them back as null, and quadListener,
 * tripleListener and actionHandler are null-checked before use.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class PracticeQuestionFragment extends PracticeHiltFragmentBase {

    /**
     * Packs the scalar options into the arguments bundle under the keys onCreate reads back, and
     * sets every listener straight on the new instance. jsonData is a serialized
     * PracticeJSONObject.Question. If it is empty or fails with a JSON syntax error, question
     * stays null and onViewCreated binds no content.
     */
    public static PracticeQuestionFragment newInstance(boolean isPortrait, int current, String jsonData, boolean isShowAnswer,
                                                       FlagListener audioListener,
                                                       String sizeText,
                                                       EnabledListener questionListener,
                                                       FlagSelectListener flagSelectListener,
                                                       SelectListener firstSelectListener,
                                                       SelectListener secondSelectListener,
                                                       TripleListener tripleListener,
                                                       QuadListener quadListener,
                                                       boolean isPaddingTop,
                                                       boolean isAutoScoring,
                                                       PracticeActionHandler actionHandlerLocal,
                                                       SelectListener extraSelectListener,
                                                       IndexChangeListener indexChangeListener,
                                                       RecordListener recordListener) {
        Bundle args = AppHelpers.bundleOf("JSON_DATA", jsonData, "SIZE", sizeText);
        args.putInt("CURRENT_QUES", current);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putBoolean("IS_PADDING_TOP", isPaddingTop);
        args.putBoolean("IS_AUTO_SCORING", isAutoScoring);
        args.putBoolean("IS_PORTRAIT", isPortrait);
        PracticeQuestionFragment fragment = new PracticeQuestionFragment();
        fragment.setArguments(args);
        // These assignments happen before any lifecycle callback runs, so quadListener and
        // tripleListener are already in place when bindQuestionContent runs from onViewCreated.
        fragment.audioListener = audioListener;
        fragment.questionListener = questionListener;
        fragment.flagSelectListener = flagSelectListener;
        fragment.firstSelectListener = firstSelectListener;
        fragment.secondSelectListener = secondSelectListener;
        fragment.tripleListener = tripleListener;
        fragment.quadListener = quadListener;
        fragment.actionHandler = actionHandlerLocal;
        fragment.extraSelectListener = extraSelectListener;
        fragment.indexChangeListener = indexChangeListener;
        fragment.recordListener = recordListener;

        return fragment;
    }

    /**
     * Set in onAttach and cleared in onDetach. bindQuestionContent, onWordClicked and the download
     * handling skip their work while it is null.
     */
    public Activity activity;
    public ExamBinding2 binding;

    /**
     * sizeText is passed unchanged into htmlHelper.buildQuestionHtml for every explanation page.
     * When grammarJson is non-null, setupExplainTabs writes it to a cache file and adds a grammar
     * tab.
     */
    public String sizeText, grammarJson;
    /**
     * onCreate parses the arguments only while this is null, so a question already held by this
     * instance is not replaced.
     */
    public PracticeJSONObject.Question question;
    public TextSpeaker textSpeaker;
    /**
     * Pairs of an underlined question word and the text of its correct answer. They are collected
     * only for the "cách đọc kanji" kind, and updateWordData uses them to overwrite a word's
     * phonetic.
     */
    public ArrayList<VerbObj> verbObjects;
    public MediaPlayer mediaPlayer;
    public VocabQuestionFragment vocabFragment;

    /**
     * pendingDownloads counts the files requested and not yet reported back. scrollDelay holds a
     * height value: bindQuestionContent sets it to 90% of the stored screen height or to the
     * stored web view value, and animateCard expands the card by half of it. For example, a screen
     * height of 2000 gives 1800, and the expanded margin is then 900. paddingPx is 4 scaled units,
     * and 15 times it is the audio bar's top margin.
     */
    public int currentQuestion, pendingDownloads, scrollDelay = 1400, paddingPx;
    /**
     * cardExpanded flips on each toggleCardVisibility call and picks the direction for
     * animateCard. needsExplainBuild lets setupExplainTabs build the pager once after each
     * onCreate. needsRefresh makes onResume run refreshWebLayout again.
     */
    public boolean isReady = false, isLayoutReady = true, cardExpanded = false,
            isAutoScoring, isShowAnswer, isPaddingTop, needsExplainBuild = true,
            needsRefresh = false;
    /** Cleared by the first question page shown, which gathers the question's words. */
    public boolean isFirstLoad = true;

    /**
     * Created in bindQuestionContent from the practice CSS template. setupExplainTabs calls it
     * without a null check, so bindQuestionContent must have run first.
     */
    public QuestionHtmlBuilder htmlHelper;
    /**
     * One fragment per explainItems entry. Each one's cache file name ends in the same index.
     */
    public ExplainFragment[] explainFragments;
    public GrammarPagerAdapter tabAdapter;
    /**
     * The answers that are not "null", in content order, optionally followed by one
     * reading-translation item.
     */
    public ArrayList<TitleExplain> explainItems;
    /**
     * Linked words found in the merged explanation when isKindMatch(4, question) holds, with one
     * entry per distinct word. A non-empty list adds the vocabulary tab.
     */
    public ArrayList<WordReviewObject> wordReviewObjects;
    /**
     * One entry per content item, in content order. The literal string "null" marks a missing
     * explanation, so index i always matches content item i.
     */
    public ArrayList<String> answers;

    /**
     * Built in onCreate only when still null, so an instance that passes through onCreate again
     * keeps its database object.
     */
    public TheoryDatabase dbHelper;

    /**
     * Told the current question index on every time-display update while audio plays.
     */
    public PracticeActionHandler actionHandler;

    public FlagListener audioListener;
    public EnabledListener questionListener;
    public FlagSelectListener flagSelectListener;
    public SelectListener firstSelectListener, secondSelectListener, extraSelectListener;
    public TripleListener tripleListener;
    public QuadListener quadListener;
    public IndexChangeListener indexChangeListener;
    public RecordListener recordListener;
    
    /**
     * Local path of the question's own audio. onDownloadFinished or playAudio(index, path) with a
     * negative index sets it, and playAudio() and onPageShown prepare the player from it.
     */
    public String audioPath;
    public boolean isPortrait = true;

    /**
     * A self-rescheduling tick. Each second it moves the seek bar to the player position, and it
     * stops rescheduling once playback is no longer running. togglePlayPause starts it again when
     * playback resumes.
     */
    public final Runnable progressUpdater;
    /**
     * The margin that the last animateCard call animated to. The next animation starts from it.
     */
    public int audioCardMargin;

    /**
     * Each dispatcher wraps this fragment with its own integer code. explainCallback goes to every
     * ExplainFragment. clickTextCallback, textChangeCallback and answerCallback go to the web view
     * bridge.
     */
    public final PracticeCallbackDispatcher explainCallback = new PracticeCallbackDispatcher(this, 0);
    /**
     * Given to VocabQuestionFragment. A word click adds the word to the saved vocabulary file, or
     * removes it, through onWordClicked.
     */
    public final SelectListener vocabListener = this::onWordClicked;
    public final PracticeCallbackDispatcher clickTextCallback = new PracticeCallbackDispatcher(this, 1);
    public final PracticeCallbackDispatcher textChangeCallback = new PracticeCallbackDispatcher(this, 2);
    /**
     * Set as the bridge's audio listener, so text sent from the page is spoken after its tags are
     * stripped.
     */
    public final SelectListener speakListener = this::onSpeakRequested;
    public final PracticeCallbackDispatcher answerCallback = new PracticeCallbackDispatcher(this, 3);


    public PracticeQuestionFragment() {
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // The tick can still arrive after the player or view is gone. releasePlayer and
                // onDestroy set mediaPlayer to null, which ends the loop at the next tick instead
                // of touching a released player.
                if (binding != null && mediaPlayer != null && activity != null && !activity.isFinishing()) {
                    binding.controls.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    if (mediaPlayer.isPlaying()) {
                        // Rescheduling happens only while playing, so a pause or completion ends
                        // the loop without an explicit removeCallbacks.
                        binding.controls.seekBar.postDelayed(PracticeQuestionFragment.this.progressUpdater, 1000);
                        updateTimeDisplay();
                    }
                }
            }
        };

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is kept only when the context is an Activity. Otherwise activity stays null and
        // the view setup is skipped.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Restores the page options from the arguments. When a key is missing, answers are hidden, top
     * padding and auto scoring are off, and portrait is on.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (dbHelper == null) {
            // The database helper is built with the data zip URL that DialogHelper.getDataZipUrl
            // returns for this context.
            dbHelper = new TheoryDatabase(getContext(), DialogHelper.getDataZipUrl(getContext()));
        }

        Bundle arguments = getArguments();

        if (arguments != null) {
            sizeText = arguments.getString("SIZE");
            currentQuestion = arguments.getInt("CURRENT_QUES");
            isShowAnswer = arguments.getBoolean("IS_SHOW_ANSWER", false);
            isPaddingTop = arguments.getBoolean("IS_PADDING_TOP", false);
            isAutoScoring = arguments.getBoolean("IS_AUTO_SCORING", false);
            isPortrait = arguments.getBoolean("IS_PORTRAIT", true);
            String jsonData = arguments.getString("JSON_DATA", "");

            // A JSON syntax error leaves question null. onViewCreated then skips
            // bindQuestionContent, and the page stays empty apart from its buttons.
            if (!jsonData.isEmpty() && question == null) {
                try {
                    question = new Gson().fromJson(jsonData, PracticeJSONObject.Question.class);
                } catch (JsonSyntaxException e) {
                    question = null;
                }
            }

            // Every onCreate with arguments marks the explanation pager for a rebuild, so the next
            // setupExplainTabs builds it for the new view.
            needsExplainBuild = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes only when a refresh was requested and the base class's preferences are
        // available.
        if (needsRefresh && preferences != null) {
            refreshWebLayout();
        }
    }

    @Override
    public final void onDestroy() {
        // Stops and releases the player. Removing the seek bar callbacks then keeps a queued
        // progress tick from running after destruction.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (binding != null) {
            binding.controls.seekBar.removeCallbacks(progressUpdater);
        }
        super.onDestroy();
    }

    // Helper method to get correct answer number
    public final int getCorrectAnswerNumber(int contentIndex) {
        // Turns the stored zero-based index into a one-based option number: a stored 2 returns 3.
        // It returns 0 when there is no question, no list, or contentIndex is past the end.
        // contentIndex must not be negative.
        if (question != null && question.getCorrectAnswers() != null
                && contentIndex < question.getCorrectAnswers().size()) {
            return question.getCorrectAnswers().get(contentIndex) + 1;
        }
        return 0;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field, and every later view update goes through it.
        binding = ExamBinding2.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new TextSpeaker is made on every view creation. onSpeakRequested uses it.
        textSpeaker = new TextSpeaker();

        // Without a parsed question no content is bound, but the control buttons below still get
        // their listeners.
        if (question != null) {
            bindQuestionContent();
        }

        // Set click listeners
        binding.controls.playButton.setOnClickListener(new PracticeClickListener(this, 0));
        binding.controls.prevButton.setOnClickListener(new PracticeClickListener(this, 1));
        binding.controls.nextButton.setOnClickListener(new PracticeClickListener(this, 2));
        binding.cardPager.imageView.setOnClickListener(new PracticeClickListener(this, 3));
        binding.retryButton.setOnClickListener(new PracticeClickListener(this, 4));
    }

    // Starts playback when paused, preparing the player first if it does not exist yet
    public final void playAudio() {
        // Does nothing while audio is already playing. With no player yet it needs a non-empty
        // audioPath, and otherwise the call does nothing.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (mediaPlayer == null) {
                if (audioPath != null && !audioPath.isEmpty()) {
                    // Passing true means the prepared listener is told to start playback once the
                    // asynchronous preparation ends.
                    prepareAudio(audioPath, true);
                }
            } else {
                // An existing player that is not playing is paused or prepared, so the toggle
                // starts it.
                togglePlayPause();
            }
        }
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            // resetAudio reads binding, so this needs a live view. onPageHidden checks binding
            // before calling it. The progress tick is not removed here; it stops by itself because
            // mediaPlayer becomes null.
            resetAudio();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void prepareAudio(String audioPath, boolean autoPlay) {
        // The player is reused across files. reset returns it to the idle state, which MediaPlayer
        // requires before setDataSource can be called again.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, autoPlay, 0));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, 1));
            // prepareAsync returns at once. Starting playback and the completion handling happen
            // in the two listeners set just above.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException ignored) {
        }
    }

    /**
     * Requires binding. Callers check mediaPlayer themselves or rely on the null return here.
     */
    public final void togglePlayPause() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            binding.controls.playButton.setImageResource(R.drawable.ic_pause_forward_24);
            // Only the start branch schedules progressUpdater, one second after playback begins.
            binding.controls.seekBar.postDelayed(progressUpdater, 1000);
        } else {
            mediaPlayer.pause();
            binding.controls.playButton.setImageResource(R.drawable.ic_play_forward_24);
        }
    }


    public final void resetAudio() {
        // Needs both binding and mediaPlayer to be non-null. After reset the player must be given
        // a source and prepared again before it can play.
        binding.controls.seekBar.setProgress(0);
        binding.controls.timeText.setText("00:00");
        mediaPlayer.reset();
        binding.controls.playButton.setImageResource(R.drawable.ic_play_forward_24);
    }


    public final void updateTimeDisplay() {
        // Skips the update when there is no player or view, or when the seek bar progress lies
        // outside 0 to max.
        if (mediaPlayer == null || binding == null || binding.controls.seekBar.getProgress() > binding.controls.seekBar.getMax() || binding.controls.seekBar.getProgress() < 0)
            return;

        int current = mediaPlayer.getCurrentPosition();
        // The format is chosen from the total duration, not the position. For example, 125,000 ms
        // into a 45-minute file shows "02:05", and 3,725,000 ms into a two-hour file shows
        // "1:02:05".
        int durHours = mediaPlayer.getDuration() / (1000 * 60 * 60) % 24;

        int seconds = (current / 1000) % 60;
        int minutes = (current / (1000 * 60)) % 60;
        int hours = (current / (1000 * 60 * 60)) % 24;

        if (durHours == 0) {
            binding.controls.timeText.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        } else {
            binding.controls.timeText.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds));
        }

        // Every tick reports this page's index, so the handler hears about it about once a second
        // during playback.
        if (actionHandler != null) actionHandler.onIndex(currentQuestion);
    }


    public final boolean hasExplainContent() {
        // True as soon as one entry is not the "null" marker. A null or empty list gives false.
        if (answers != null && !answers.isEmpty()) {
            for (String answer : answers) {
                if (!answer.equals("null")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void toggleCardVisibility() {
        // Does nothing before bindQuestionContent has built answers, or when the question has no
        // content items.
        if (answers == null || answers.isEmpty()) return;

        cardExpanded = !cardExpanded;

        // When the height is zero, the work waits for the next layout pass through
        // InitialLayoutListener. Otherwise the tabs are built if needed and the card animates to
        // its new state.
        if (scrollDelay == 0) {
            binding.questionView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new InitialLayoutListener(this));
        } else {
            setupExplainTabs();
            animateCard(cardExpanded ? 1 : 0);
        }
    }

    public final void setPortrait(boolean isPortraitLocal) {
        // The value is always stored, but the layout refresh runs only while attached with a
        // context. A call before attaching only records the orientation.
        this.isPortrait = isPortraitLocal;
        if (isAdded() && getContext() != null) {
            refreshWebLayout();
        }
    }

    /**
     * Requires activity, preferences, and a question whose content list and kind are non-null.
     * contents.size() and getKind() are called without checks.
     */
    public final void bindQuestionContent() {
        // Without an activity nothing is bound and answers stays null, so toggleCardVisibility
        // then does nothing.
        if (activity == null) return;

        // Four scaled units. onDownloadFinished multiplies this by 15 for the audio bar's top
        // margin.
        paddingPx = (int) DialogHelper.scaleDimension(4F, activity);

        // The audio bar stays hidden until onDownloadFinished has an audioPath and every download
        // is done.
        binding.controls.audioContainer.setVisibility(View.GONE);
        binding.controls.audioContainer.setBackground(
                GradientDrawableUtils.createDefaultRectDrawable(activity, 2F));
        binding.controls.playButton.setBackground(
                GradientDrawableUtils.createOvalColorDrawable(activity, preferences.isDarkMode() ?
                        R.color.tertiary : R.color.primary));

        binding.controls.progressTrack.setBackground(
                GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.tertiary),
                        null, null, DialogHelper.scaleDimension(10F, activity)));
        binding.controls.timeText.setBackground(
                GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.tertiary),
                        null, null, DialogHelper.scaleDimension(10F, activity)));

        binding.controls.seekBar.setProgressDrawable(
                ContextCompat.getDrawable(activity,R.drawable.progress_slider));
        binding.controls.seekBar.setThumbTintList(
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary_dark)));

        binding.cardPager.cardView.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.drawable_question_action_bar_background),
                new float[]{80f, 80f, 80f, 80f, 0f, 0f, 0f, 0f}));


        // The key is the class's simple name, so every page of this class shares one stored height
        // for each isShowAnswer value.
        String questionKey = getClass().getSimpleName();
        // A stored 0 means no height has been recorded. Until one is, an estimate of 90% of the
        // screen height is used, and ViewHeightLayoutListener is registered with the same key.
        if (preferences.getWebviewPracticeValue(questionKey, isShowAnswer) == 0) {
            scrollDelay = (int) (preferences.getHeightScreen() * 0.9);
            binding.questionView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new ViewHeightLayoutListener(this, questionKey));
        } else {
            scrollDelay = preferences.getWebviewPracticeValue(questionKey, isShowAnswer);
        }

        // setupExplainTabs uses this builder to render each explanation page.
        htmlHelper = new QuestionHtmlBuilder(activity, "html/css_practice_question.html");


        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setVerticalScrollBarEnabled(false);
        WebSettings ws1 = binding.webView.getSettings();
        // The page talks back through the bridge registered below, which needs JavaScript. File
        // access lets the page load locally stored images.
        ws1.setJavaScriptEnabled(true);
        ws1.setAllowFileAccess(true);
        ws1.setDomStorageEnabled(true);
        // The bridge gets two fresh dispatchers with codes 4 and 5, plus the shared click-text and
        // text-change dispatchers.
        WebViewJsBridge bridge = new WebViewJsBridge(
                new PracticeCallbackDispatcher(this, 4),
                new PracticeCallbackDispatcher(this, 5), clickTextCallback, textChangeCallback);
        bridge.audioListener = speakListener;
        bridge.answerListener = answerCallback;
        // Page scripts reach the bridge under the global name JSInterface.
        binding.webView.addJavascriptInterface(bridge, "JSInterface");


        // Files are collected in this order: the general image (trimmed), the general audio, then
        // each content item's image. Null or empty paths are skipped.
        ArrayList<ItemDownloadObject> downloadList = new ArrayList<>();

        if (question.getGeneral() != null) {
            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                downloadList.add(new ItemDownloadObject("images_mytest",
                        question.getGeneral().getImage().trim()));
            }
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                downloadList.add(new ItemDownloadObject("audio_mytest",
                        question.getGeneral().getAudio()));
            }
        }

        if (question.getContent() != null && !question.getContent().isEmpty()) {
            for (PracticeJSONObject.Content c : question.getContent()) {
                if (c.getImage() != null && !c.getImage().isEmpty()) {
                    downloadList.add(new ItemDownloadObject("images_mytest", c.getImage()));
                }
            }
        }

        // One count per requested file. For example, one image plus one audio file gives 2, and
        // the layout refresh and audio setup happen on the second onDownloadFinished.
        pendingDownloads = downloadList.size();
        // With nothing to fetch, the page is shown right away.
        if (pendingDownloads == 0) {
            setPortrait(isPortrait);
            binding.loadingLayout.setVisibility(View.GONE);
        } else if (quadListener != null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.progressIndicator.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.GONE);
            binding.retryButton.setVisibility(View.GONE);

            for (ItemDownloadObject item : downloadList) {
                quadListener.onQuad(currentQuestion, question.getId(), item.getUrl(), item.getType());
            }
        } else {
            // With no listener nothing can be fetched, so the page is shown without its files and
            // pendingDownloads keeps its count.
            setPortrait(isPortrait);
            binding.loadingLayout.setVisibility(View.GONE);
        }

        // Rebuilt on every bind, so explanations from an earlier bind do not remain.
        answers = new ArrayList<>();
        List<PracticeJSONObject.Content> contents = question.getContent();
        int contentSize = contents.size();

        // verbObjects exists only for this kind. updateWordData checks it for null in other cases.
        if (question.getKind().equalsIgnoreCase("cách đọc kanji")) {
            verbObjects = new ArrayList<>();
        }

        for (int i = 0; i < contentSize; i++) {
            PracticeJSONObject.Content content = contents.get(i);

            if (content.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll items = content.getExplainAll();
                String answerAll = "null";

                // The configured language picks the localized explanation. Each language falls
                // back to English, and then to the literal "null". zh-CN and zh-TW try their
                // automatic variant before English. For example, "fr" with an empty French text
                // and English "X" yields "X".
                switch (getString(R.string.config_language)) {
                    case "es":
                        if (items.getEs() != null && !items.getEs().isEmpty()) {
                            answerAll = items.getEs();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "pt":
                        if (items.getPt_auto() != null && !items.getPt_auto().isEmpty()) {
                            answerAll = items.getPt_auto();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "fr":
                        if (items.getFr() != null && !items.getFr().isEmpty()) {
                            answerAll = items.getFr();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "ko":
                        if (items.getKo() != null && !items.getKo().isEmpty()) {
                            answerAll = items.getKo();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "in":
                        if (items.getId() != null && !items.getId().isEmpty()) {
                            answerAll = items.getId();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "my":
                        if (items.getMy() != null && !items.getMy().isEmpty()) {
                            answerAll = items.getMy();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "de":
                        if (items.getDe_auto() != null && !items.getDe_auto().isEmpty()) {
                            answerAll = items.getDe_auto();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "vi":
                        if (items.getVn() != null && !items.getVn().isEmpty()) {
                            answerAll = items.getVn();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "zh-CN":
                        if (items.getCn() != null && !items.getCn().isEmpty()) {
                            answerAll = items.getCn();
                        } else if (items.getCnAuto() != null && !items.getCnAuto().isEmpty()) {
                            answerAll = items.getCnAuto();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "zh-TW":
                        if (items.getTw() != null && !items.getTw().isEmpty()) {
                            answerAll = items.getTw();
                        } else if (items.getTwAuto() != null && !items.getTwAuto().isEmpty()) {
                            answerAll = items.getTwAuto();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    case "ru":
                        if (items.getRu() != null && !items.getRu().isEmpty()) {
                            answerAll = items.getRu();
                        } else if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                    default:
                        if (items.getEn() != null && !items.getEn().isEmpty()) {
                            answerAll = items.getEn();
                        }
                        break;
                }
                // Exactly one entry is added per content item, in either branch, which keeps
                // answers aligned with the content list.
                answers.add(answerAll);
            } else {
                answers.add("null");
            }

            if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                List<String> answersList = content.getAnswers();

                if (question.getKind().equalsIgnoreCase("cách đọc kanji")) {
                    String asq = content.getQuestion();
                    if (asq != null && asq.contains("<u>") && asq.contains("</u>")) {
                        // The non-greedy pattern takes only the first underlined part. For
                        // example, question "A<u>xy</u>B" with answers ["p","q"] and correct
                        // answer 1 gives VerbObj("xy","q").
                        Matcher m = Pattern.compile("<u>.*?</u>").matcher(asq);
                        if (m.find()) {
                            String word = m.group();
                            if (!word.isEmpty()) {
                                String name = "";
                                // An index at or past the end of the answers leaves name empty, so
                                // no pair is added.
                                if (content.getCorrectAnswer() < answersList.size()) {
                                    name = answersList.get(content.getCorrectAnswer());
                                }
                                if (name != null && !name.isEmpty()) {
                                    // Tags are stripped from the match, so the stored word is the
                                    // bare underlined text.
                                    verbObjects.add(new VerbObj(word.replaceAll("<.*?>", ""), name));
                                }
                            }
                        }
                    }
                }
            }
        }

        if (ResultUtils.isKindMatch(4, question)
                && !answers.isEmpty()) {
            // All non-"null" explanations are joined with no separator. They feed the word
            // extraction and the text sent to tripleListener.
            StringBuilder explainText = new StringBuilder();
            for (String answer : answers) {
                if (!answer.equals("null")) {
                    explainText.append(answer);
                }
            }

            // The linked HTML from PhoneticFormatter is what extractWordReviews scans for link
            // elements.
            String htmlStr = PhoneticFormatter.linkAndCleanHtml(explainText.toString(), "", preferences.isDarkMode());
            wordReviewObjects = extractWordReviews(htmlStr);

            if (tripleListener != null) {
                // Ruby readings are removed before the other tags, and the text is cut at the
                // first "----". For example, "<b>ab<rt>x</rt></b>c----d" becomes "abc".
                String text = explainText.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");
                if (text.contains("----")) {
                    text = text.substring(0, text.indexOf("----"));
                }
                tripleListener.onTriple(currentQuestion, question.getId(), text);
            }
        }

        // Fling gestures on the web view go to PracticeFlingListener. Dragging the card header
        // goes to ResizeDragTouchListener. A double click on the question view goes to
        // DoubleClickListener.
        GestureDetector gestureDetector = new GestureDetector(activity, new PracticeFlingListener(this));
        binding.webView.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));
        binding.cardPager.linearLayout.setOnTouchListener(new ResizeDragTouchListener(this));

        binding.questionView.setOnClickListener(new com.belmevex.mytest.utils.doubleclick.DoubleClickListener(new DoubleClickListener(this)));
    }

    public final void showQuestionState(String translateAnswer, AnswerStyle state) {
        String question = "";
        String answer = "";

        // Each state maps to a pair of CSS class names, one for the question block and one for the
        // answer. Any other state returns without changing the page.
        if(state == AnswerStyle.CHOOSING) {
            question = "questionMulti-choosing";
            answer = "question-answer-choosing";
        } else if(state == AnswerStyle.DEFAULT) {
            question = "questionMulti";
            answer = "question-answer";
        } else if(state == AnswerStyle.FALSE) {
            question = "questionMulti-false";
            answer = "question-answer-false";
        } else if(state == AnswerStyle.TRUE) {
            question = "questionMulti-true";
            answer = "question-answer-true";
        } else {
            return;
        }

        // Posting to the web view's queue runs the page update on the UI thread, after any layout
        // work already queued.
        binding.webView.post(new TaskRunner(this, translateAnswer, answer, state, question, 5));
    }

    public final ArrayList<WordReviewObject> extractWordReviews(String htmlString) {
        ArrayList<WordReviewObject> extracted = new ArrayList<>();
        StringBuilder processed = new StringBuilder();
        String pattern = "<a.*?</a>";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(htmlString);

        // Each link element's text, with tags removed, becomes one word. Words are taken in the
        // order they are first seen.
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            // Words seen so far are kept as "(word)" in one string. For example, links "ab", "cd",
            // "ab" leave "(ab)(cd)" and produce two entries.
            if (!processed.toString().contains("(" + word + ")")) {
                processed.append("(").append(word).append(")");

                WordJSONObject wordJSON = null;
                // Looks up stored word JSON for the current locale. A missing entry or unparseable
                // JSON still adds the word, with null data.
                if (WordJsonDao.hasWord(word, preferences.getLocaleCode())) {
                    try {
                        String listJSON = WordJsonDao.loadDataJson(word, preferences.getLocaleCode());
                        wordJSON = new Gson().fromJson(listJSON, WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
                extracted.add(new WordReviewObject(currentQuestion, word, wordJSON));
            }
        }
        return extracted;
    }

    public final void updateWordData(String word, WordJSONObject data) {
        // Does nothing until the vocabulary tab exists.
        if (vocabFragment != null) {
            // For the "cách đọc kanji" kind, the phonetic of the first matching datum is replaced
            // by the reading taken from the question's correct answer.
            if (question.getKind().equalsIgnoreCase("cách đọc kanji") && verbObjects != null) {
                // 1: phonetic replaced by the answer's reading, 2: nothing to replace
                int status = 0;
                for (VerbObj verb : verbObjects) {
                    if (verb.getWord().equals(word)) {
                        // data and its datum list are read without a null check. Only the first
                        // datum marked as matching is looked at.
                        for (WordJSONObject.Datum datum : data.getData()) {
                            if (datum != null && datum.isMatches()) {
                                if (datum.getPhonetic() != null && verb.getName() != null
                                        && !datum.getPhonetic().equals(verb.getName())) {
                                    datum.setPhonetic(verb.getName());
                                    status = 1;
                                } else {
                                    status = 2;
                                }
                                break;
                            }
                        }
                        // Only a changed phonetic is written back. For example, phonetic "a"
                        // against reading "b" becomes "b" and is saved, while equal values save
                        // nothing. In both cases the search stops at this word.
                        if (status != 0) {
                            if (status == 1) {
                                String value = new Gson().toJson(data);
                                WordJsonDao.updateDataJson(word, value, preferences.getLocaleCode());
                            }
                            break;
                        }
                    }
                }
            }
            // The tab is updated whether or not the phonetic was changed.
            vocabFragment.updateWord(word, data);
        }
    }

    public final void setupExplainTabs() {
        // Needs answers and htmlHelper from bindQuestionContent. It is called from
        // toggleCardVisibility after the bind.
        if (!isAdded()) return;

        if (needsExplainBuild) {
            // The flag is cleared before building, so later calls reuse the pager built here.
            needsExplainBuild = false;

            explainItems = new ArrayList<>();

            for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).equals("null")) {
                    String title;
                    // With several content items the title numbers follow the content index,
                    // skipped ones included. For example, answers ["a","null","c"] give tabs
                    // numbered 1 and 3.
                    if (answers.size() > 1) {
                        title = String.format(getString(R.string.hint_explain_number), i + 1);
                    } else {
                        title = getString(ResultUtils.isKindMatch(4, question) ? R.string.review_vocabulary : R.string.explain);
                    }

                    String content = answers.get(i);
                    TitleExplain explainItem = new TitleExplain(title, content);
                    explainItems.add(explainItem);
                }
            }

            // A translation of the reading text is added as one more tab when it still has text
            // after its tags are stripped. There is no English fallback for the other languages
            // here.
            if (question.getGeneral() != null) {
                switch (getString(R.string.config_language)) {
                    case "es":
                        if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadEs();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "pt":
                        if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getText_read_pt();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "fr":
                        if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadFr();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "ko":
                        if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadKo();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "in":
                        if (question.getGeneral().getTextReadIn() != null && !question.getGeneral().getTextReadIn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadIn();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "my":
                        if (question.getGeneral().getTextReadMy() != null && !question.getGeneral().getTextReadMy().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadMy();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "de":
                        if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getText_read_de();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "vi":
                        if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadVn();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "zh-CN":
                        if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadCn();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "zh-TW":
                        if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadTw();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    case "ru":
                        if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadRu();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                    default:
                        if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = ResultUtils.isKindMatch(4, question) ? getString(R.string.content_package) : getString(R.string.translate);
                            String content = question.getGeneral().getTextReadEn();
                            explainItems.add(new TitleExplain(title, content));
                        }
                        break;
                }
            }

            if (activity != null) {
                ArrayList<Fragment> fragmentList = new ArrayList<>();
                ArrayList<String> tabTitles = new ArrayList<>();

                // Sized from explainItems, so index i here matches explanation item i and its
                // cache file.
                explainFragments = new ExplainFragment[explainItems.size()];
                for (int i = 0; i < explainItems.size(); i++) {
                    String style = "<div class=\"explain\">" + explainItems.get(i).getContent() + "</div>";
                    // The file name is the question id and the index, with -1 for a null id. For
                    // example, id 42 at index 1 gives "42_1.json", so each rebuild overwrites the
                    // same file.
                    String safeFileName = ((question.getId() != null ? question.getId() : -1) + "_" + i) + ".json";
                    if (getActivity() != null) {
                        // Explanation text is white in dark mode and black otherwise.
                        String s = preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
                        String htmlCode = htmlHelper.buildQuestionHtml(style, s, sizeText,
                                preferences.getFontPath(getString(R.string.config_language).equals("vi")), preferences.isDarkMode(), 0);
                        // The ExplainFragment receives only this file name and reads the page from
                        // the cache.
                        DialogHelper.saveCacheFile(getActivity(), safeFileName, htmlCode);
                    }

                    ObjectDataTabExplain tabExplain = null;
                    // The extra tab data is sent only when the item reports more than zero answers
                    // in its content.
                    if (explainItems.get(i).getNumberAnswerOfContent() > 0) {
                        String questionType = question != null && question.getKind() != null ? question.getKind() : "";
                        tabExplain = new ObjectDataTabExplain(questionType, explainItems.get(i).getNumberAnswerOfContent());
                    }

                    explainFragments[i] = ExplainFragment.newInstance(safeFileName, tabExplain != null ? new Gson().toJson(tabExplain) : "",
                            explainCallback, recordListener);
                    fragmentList.add(explainFragments[i]);
                    tabTitles.add(explainItems.get(i).getTitle());
                }

                if (wordReviewObjects != null && !wordReviewObjects.isEmpty()) {
                    // The timestamp makes each build write a new vocabulary file instead of
                    // overwriting the previous one.
                    String fileName = System.currentTimeMillis() + "_vocabulary_" + question.getId() + ".json";
                    DialogHelper.saveCacheFile(activity, fileName, new Gson().toJson(wordReviewObjects));

                    vocabFragment = VocabQuestionFragment.newInstance(fileName,
                            flagSelectListener,
                            firstSelectListener,
                            secondSelectListener, vocabListener);
                    fragmentList.add(vocabFragment);
                    tabTitles.add(getString(R.string.title_grammar));
                }

                if (grammarJson != null) {
                    String grammarKey = System.currentTimeMillis() + "_grammar_" + question.getId() + ".json";
                    DialogHelper.saveCacheFile(activity, grammarKey, grammarJson);

                    fragmentList.add(GrammarQuestionFragment.newInstance(grammarKey));
                    tabTitles.add(getString(R.string.kind_grammar));
                }

                // The child fragment manager ties the tab fragments to this page's lifecycle.
                tabAdapter = new GrammarPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
                binding.cardPager.viewPager.setAdapter(tabAdapter);
                // The page listener and setupWithViewPager keep the tab strip and the pager
                // selection in step both ways.
                binding.cardPager.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.cardPager.tabLayout));
                binding.cardPager.tabLayout.setupWithViewPager(binding.cardPager.viewPager);
            }
        }
    }

    private void onSpeakRequested(String text) {
        // Null text becomes empty, and tags are stripped before speaking. Nothing is spoken when
        // there is no speaker or context.
        if (text == null) {
            text = "";
        }
        String cleaned = text.replaceAll("<.*?>", "");
        if (textSpeaker == null || getContext() == null) return;
        textSpeaker.speak(getContext(), cleaned);
    }

    public final void animateCard(int expand) {
        // The card moves only in auto-scoring or answer-showing mode.
        if (!isAutoScoring && !isShowAnswer) return;
        if (expand == 0) {
            // Collapsing animates from the last margin to 0. Expanding animates to half of
            // scrollDelay, so 1800 gives 900.
            DialogHelper.animateIntValue(audioCardMargin, 0, 200, binding.cardPager.cardView);
            audioCardMargin = 0;
        } else {
            DialogHelper.animateIntValue(audioCardMargin, scrollDelay / 2, 200, binding.cardPager.cardView);
            audioCardMargin = scrollDelay / 2;
        }
    }

    private void onWordClicked(String word) {
        // Adds or removes the word in my_vocab.json: a saved word is removed, and a new word is
        // inserted at the front. The change is then mirrored in my_vocab_remove.json.
        if (activity == null) return;

        String fileName = "my_vocab.json";
        String fileName2 = "my_vocab_remove.json";

        String result = DialogHelper.readFileText(activity, fileName);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> vocabList;
        // An empty file or JSON that fails to parse is treated as an empty list.
        if (result.isEmpty()) {
            vocabList = new ArrayList<>();
        } else {
            try {
                vocabList = new Gson().fromJson(result, type);
            } catch (JsonSyntaxException e) {
                vocabList = new ArrayList<>();
            }
        }

        boolean found = false;
        int index = 0;

        for (String item : vocabList) {
            if (word.equals(item)) {
                found = true;
                break;
            }
            index++;
        }

        // The index found above points at the first match, so only one copy is removed.
        if (found) {
            vocabList.remove(index);
        } else {
            vocabList.add(0, word);
        }

        // An empty list is written as an empty string. Only a successful write updates the
        // vocabulary tab and posts the MY_VOCABULARY home event.
        if (DialogHelper.writeTextFile(activity, fileName, vocabList.isEmpty() ? "" : AppHelpers.toJson(vocabList))) {
            if (vocabFragment != null) vocabFragment.updateVocabList(word, vocabList);
            org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
        }

        // The second file is updated even if the first write failed.
        result = DialogHelper.readFileText(activity, fileName2);
        type = new TypeToken<ArrayList<String>>() {
        }.getType();
        if (result.isEmpty()) {
            vocabList = new ArrayList<>();
        } else {
            try {
                vocabList = new Gson().fromJson(result, type);
            } catch (JsonSyntaxException e) {
                vocabList = new ArrayList<>();
            }
        }

        // The two files mirror each other. For example, adding "ab" to the saved list deletes "ab"
        // from the removal list, and removing "ab" appends it there.
        if (!found) {
            index = 0;
            for (String item : vocabList) {
                if (item.equals(word)) {
                    vocabList.remove(index);
                    break;
                }
                index++;
            }
        } else {
            vocabList.add(word);
        }

        DialogHelper.writeTextFile(activity, fileName2, vocabList.isEmpty() ? "" : AppHelpers.toJson(vocabList));
    }

    public final void refreshWebLayout() {
        // Runs only while attached with a context, since it reads preferences and the task needs
        // this fragment.
        if (!isAdded() || getContext() == null) return;

        boolean isDark = preferences.isDarkMode();
        // The dark mode flag is read on the calling thread and then handed to the task. shutdown
        // lets that single queued task finish before the executor's thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new c1_2(this, isDark, 7));
        executor.shutdown();
    }

    public final void showLoadFailed() {
        if (!isAdded()) return;

        // The loading layout stays visible with the spinner swapped for an error text and a retry
        // button. The text depends on whether the device is online.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressIndicator.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(
                getString(NetworkUtils.isOnline(activity) ?
                        R.string.sync_problem : R.string.title_dialog_no_network));
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    public final void onDownloadFinished(int questionId, String localPath) {
        // Called once per requested file. localPath must not be null.
        pendingDownloads--;

        // A file counts as audio when its path contains "mp3", "wav" or "m4a" anywhere.
        if ((localPath.contains("mp3") || localPath.contains("wav") || localPath.contains("m4a")) && activity != null) {
            // The player path is rebuilt under the app files folder rather than taken from
            // localPath. For example, question id 7 and a last segment "clip.mp3" give
            // ".../audio_mytest/7_clip.mp3".
            audioPath = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + DialogHelper.lastPathSegment(localPath);
            binding.controls.seekBar.setMax(100);
            binding.controls.seekBar.setOnSeekBarChangeListener(new PracticeSeekBarListener(this));
        }

        // Only the last finished file refreshes the layout, hides the spinner and shows the audio
        // bar.
        if (pendingDownloads == 0) {
            refreshWebLayout();
            binding.loadingLayout.setVisibility(View.GONE);

            if (audioPath != null) {
                binding.controls.audioContainer.setVisibility(View.VISIBLE);

                if (isPaddingTop) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                            binding.controls.audioContainer.getLayoutParams();
                    // When isPaddingTop is set, the audio bar's top margin becomes 15 times
                    // paddingPx. If that is 8, the margin is 120.
                    params.setMargins(0, paddingPx * 15, 0, 0);
                    binding.controls.audioContainer.setLayoutParams(params);
                }

                // Playback starts at once only when questionId equals currentQuestion. Otherwise
                // the player is only prepared.
                prepareAudio(audioPath,
                        currentQuestion == questionId);
            }
        }
    }

    /**
     * True when every content item of the question holds a chosen answer (chooseAnswer above 0).
     * A question with no content counts as not checked.
     */
    public final boolean isAnswerChecked() {
        if (question == null || question.getContent() == null || question.getContent().isEmpty()) return false;
        for (Object content : question.getContent()) {
            // A null content item also counts as not answered.
            if (content == null || ((PracticeJSONObject.Content) content).getChooseAnswer() <= 0) return false;
        }
        return true;
    }

    /** The pager moved two pages away: the player is let go so that only nearby pages hold one. */
    public final void onPageHidden() {
        if (binding != null && isAdded()) releasePlayer();
    }

    /** The pager selected this page: the audio is prepared, without playing, if it is not yet. */
    public final void onPageShown() {
        if (mediaPlayer == null && audioPath != null && !audioPath.isEmpty() && binding != null && isAdded()) {
            prepareAudio(audioPath, false);
        }
    }

    /** True while the question still waits for an answer. */
    public final boolean needsAnswer() {
        return !isAnswerChecked();
    }

    /** The question's files could not be fetched: the error text and retry button show. */
    public final void onDownloadFailed() {
        showLoadFailed();
    }

    /**
     * Plays the given file from the start. index names the content item the audio belongs to; -1
     * stands for the question's own audio, which then becomes audioPath.
     */
    public final void playAudio(int index, String path) {
        if (path == null || path.isEmpty() || binding == null || !isAdded()) return;
        if (index < 0) audioPath = path;
        // Unlike playAudio(), this restarts the file even while audio is playing, because
        // prepareAudio resets the player first.
        prepareAudio(path, true);
    }
}
