/*
 * Shows one exam question page and lets the user answer it, play its audio and, in history mode,
 * open an explanation panel. The question JSON is read from DataStore and parsed into `question`.
 * `loadContent` then turns it into HTML for one or two WebViews, and `setupTabs` adds one tab and
 * one ChoiceFragment per correct answer. Remote images and audio are handed to `explainSaver` for
 * download; `pendingLoads` counts them, and `onAudioReady` loads the pages once the count returns
 * to zero. Content is built only once per view: `onViewCreated` builds it for pages near the
 * starting page, and `loadIfVisible` builds it for the others. The explanation panel is built
 * lazily on first toggle and then slid between closed, half and expanded heights.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.ExplainPagerAdapter;
import analytics.Analytics;
import com.belmevex.mytest.fragment.BaseFragment;
import cache.CacheStore;
import data.DataStore;
import data.WordCache;
import com.belmevex.mytest.utils.other.AnimationHelper;
import helper.HtmlTemplate;
import helper.TextLoadTask;
import items.ExplainItem;
import listener.AnswerListener;
import meta.ExplainMeta;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import androidx.core.content.ContextCompat;
import utils.DimenUtils;

import callback.AnswerModel;
import callback.AudioCallback;
import callback.ChoiceListener;
import callback.ExamCallback;
import callback.ExplainSaver;
import callback.PracticeHandler;
import callback.VocabStore;

/**
 * Create instances through newInstance. The callbacks are plain fields, not arguments, so a
 * fragment recreated from saved state comes back without them. The uses of explainCallback,
 * answerListener, explainSaver and onLoadComplete here check for null.
 */
@SuppressLint("NonConstantResourceId")
public class QuestionTestFragment extends BaseFragment {
    /**
     * Passed as the last argument of htmlTemplate.build for the first web view; the second web
     * view passes 120 instead.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null when the stored JSON does not parse, and then no content or tabs are built.
     * Everything from loadContent on assumes it is set.
     */
    public Question question;
    /**
     * Copied from the IS_FROM_AUDIO_QR_EXAM argument and forwarded unchanged to every
     * ChoiceFragment.
     */
    public boolean isFromAudioExam;

    // ── Listeners ─────────────────────────────────────────────────────────────
    public AudioCallback explainCallback;
    /**
     * Told of every choice with the page position, sub-question index, chosen answer and whether
     * all sub-questions are now answered.
     */
    public AnswerListener answerListener;
    public PracticeHandler vocabCallback;
    /**
     * This and the two ExamCallback fields below are only passed through to VocabQuestionFragment
     * when the vocabulary tab is built.
     */
    public VocabStore vocabListener;
    public ExamCallback vocabAddListener;
    public ExamCallback vocabRemoveListener;
    /**
     * Asked to download each remote image or audio file; each finished item is expected to come
     * back through onAudioReady.
     */
    public ExplainSaver explainSaver;
    /**
     * Notified from pageClient each time a web view finishes loading; the progress bar is hidden
     * only when this is set.
     */
    public AnswerModel onLoadComplete;
    public AnswerModel explainLoader;

    // ── Bindings ──────────────────────────────────────────────────────────────
    @BindView
    public WebView web_view_question_1, web_view_question_2;
    @BindView
    public TabLayout tab_layout;
    @BindView
    public LinearLayout line_choice;
    /**
     * layout_content_question's height becomes explainMaxHeight, and layout_explain's height is
     * what slideExplain animates.
     */
    @BindView
    public RelativeLayout layout_content_question, layout_explain, audioLayout;
    @BindView
    public CardView card_update_explain;
    @BindView
    public ProgressBar pb_loading;
    @BindView
    public ImageView btnPlayPause, btn_expand_explain;
    @BindView
    public TextView mMediaTime, mTotalTime;
    @BindView
    public SeekBar mSeekBarPlayer;
    /**
     * Visible only while the explanation panel is open; in history mode it also gets the
     * ExplainTouchListener.
     */
    @BindView
    public FrameLayout view_touch_explain;
    /**
     * Shown only when sub-questions go into the second web view, to separate the two views.
     */
    @BindView
    public View view_space_web_view;

    /**
     * Background of the explanation ViewPager.
     */
    @BindColor(R.color.colorBackground)
    public int colorBackground;
    /**
     * Format string for tab and explanation titles, filled with the one-based index, so index 0
     * gives number 1.
     */
    @BindString(R.string.question_number)
    public String question_number;
    @BindString(R.string.explain) public String explain;
    @BindString(R.string.paragraph) public String paragraph;
    @BindString(R.string.translation) public String translation;
    @BindString(R.string.subtitle) public String subtitle;
    /**
     * Language key given to getTextByLanguage to pick which explanation text each sub-question
     * shows.
     */
    @BindString(R.string.language) public String language;

    // ── Content ───────────────────────────────────────────────────────────────
    public int titlePos;
    public boolean isNewTitle;
    /**
     * Page index of this question; part of the DataStore key and sent with every callback.
     */
    public int fragmentPos;
    public int tabPos;
    /**
     * Page the user started on. onViewCreated builds content only for pages from fragmentStart - 2
     * to fragmentStart + 1.
     */
    public int fragmentStart;
    /**
     * In history mode, the tab at this index is selected after a page finishes loading, if such a
     * tab exists.
     */
    public int correctCount;
    public boolean isHistory;
    public int questionId;
    /**
     * Number of requested downloads not yet reported back; both web views are loaded only when
     * this is zero.
     */
    public int pendingLoads = 0;
    /**
     * HTML for the first web view: the title and passage, plus the sub-questions when there is
     * only one.
     */
    public String contentHtml = "";
    /**
     * HTML for the second web view when there is more than one sub-question; otherwise stays
     * empty.
     */
    public String contentHtml2 = "";
    /**
     * One entry per tab; showChoice reads the entry at the tab index, so tab indexes must stay
     * within its size.
     */
    public ArrayList<Integer> correctAnswers;
    public HtmlTemplate htmlTemplate;

    // ── Audio ─────────────────────────────────────────────────────────────────
    public MediaPlayer mediaPlayer;
    /**
     * Set by prepareAudio and cleared by releasePlayer; it keeps setPlayback and loadIfVisible
     * from preparing the same audio twice.
     */
    public boolean audioPrepared = false;
    /**
     * State the play button asks for; setPlayback compares it with the player's real state.
     */
    public boolean isPlaying = false;
    /**
     * Either the local path or value taken directly from the question, or the downloaded file path
     * set in onAudioReady.
     */
    public String audioUrl;

    // ── Choice ────────────────────────────────────────────────────────────────
    public ChoiceFragment choiceFragment;

    // ── Explain tabs ──────────────────────────────────────────────────────────
    public ArrayList<ExplainItem> explainItems;
    /**
     * Null until setupExplainPanel runs. showGrammar adds a grammar page directly only when the
     * adapter already exists.
     */
    public ExplainPagerAdapter pagerAdapter;
    /**
     * Indexed like explainItems.
     */
    public ExpainQuestionFragment[] explainFragments;
    /**
     * One entry per sub-question. The literal string "null" marks a missing explanation, so
     * indexes still line up with the sub-questions.
     */
    public ArrayList<String> explainTexts;

    // ── Grammar ───────────────────────────────────────────────────────────────
    public String grammarJson;
    public GrammarQuestionFragment grammarFragment;
    public ArrayList<ExplainItem> mediaItems; // remote images and audio to download

    // ── Vocab ─────────────────────────────────────────────────────────────────
    public ArrayList vocabWords;
    public VocabQuestionFragment vocabFragment;

    // ── Factory ───────────────────────────────────────────────────────────────
    public static QuestionTestFragment newInstance(
            boolean isFromQr, int numberQuestion, boolean isHistory, int pos, int countCorrect,
            boolean isNewTitle, int titlePos, int fragmentPos, int tabPos,
            AnswerModel onLoadComplete, ExplainSaver listener, AnswerListener answer,
            VocabStore vocabListener, ExamCallback vocabAdd, ExamCallback vocabRemove,
            AudioCallback exListener, PracticeHandler exCallback, AnswerModel exLoader) {

        // Scalars go into the argument bundle so they survive recreation. The listeners are
        // assigned directly to fields.
        QuestionTestFragment fragment = new QuestionTestFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_NEW_TITLE", isNewTitle);
        args.putInt("TOTAL_QUES", numberQuestion);
        args.putInt("POS_TAB", tabPos);
        args.putInt("POS_TITLE", titlePos);
        args.putInt("POS_FRAGMENT", fragmentPos);
        args.putBoolean("IS_HISTORY", isHistory);
        args.putInt("CORRECT_ANSWER_NUMBER", countCorrect);
        // The pos parameter is the starting page, stored as POS_FRAGMENT_START and used for the
        // nearby-page check in onViewCreated.
        args.putInt("POS_FRAGMENT_START", pos);
        args.putBoolean("IS_FROM_AUDIO_QR_EXAM", isFromQr);
        fragment.setArguments(args);
        fragment.onLoadComplete = onLoadComplete;
        fragment.explainSaver = listener;
        fragment.answerListener = answer;
        fragment.vocabListener = vocabListener;
        fragment.vocabAddListener = vocabAdd;
        fragment.vocabRemoveListener = vocabRemove;
        fragment.explainCallback = exListener;
        fragment.vocabCallback = exCallback;
        fragment.explainLoader = exLoader;
        return fragment;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_test, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because everything below reads the bound views.
        ButterKnife.bind(this, view);
        // Reset on every new view, so a recreated view builds its content again.
        contentLoaded = false;

        Bundle args = getArguments();
        if (args != null) {
            isNewTitle = args.getBoolean("IS_NEW_TITLE", false);
            fragmentPos = args.getInt("POS_FRAGMENT", 0);
            tabPos = args.getInt("POS_TAB", 0);
            titlePos = args.getInt("POS_TITLE", 0);
            correctCount = args.getInt("CORRECT_ANSWER_NUMBER", 0);
            fragmentStart = args.getInt("POS_FRAGMENT_START", 0);
            isHistory = args.getBoolean("IS_HISTORY", false);
            isFromAudioExam = args.getBoolean("IS_FROM_AUDIO_QR_EXAM", false);
            // Key is "data_question_" plus page and tab, so page 3 tab 1 reads
            // "data_question_3_1". The JSON is also kept in questionJson for loadIfVisible to
            // parse again.
            questionJson = DataStore.get(
                    "data_question_" + fragmentPos + "_" + tabPos);
        }
        try {
            // A question already set is kept. Malformed JSON leaves it null, and then nothing
            // below is built.
            if (question == null) question = new Gson().fromJson(questionJson, Question.class);
        } catch (com.google.gson.JsonSyntaxException e) {
            question = null;
        }

        if (question != null) {
            // After a successful parse, a QuestionItem with an empty value is stored under the
            // same key; questionJson still holds the parsed text.
            DataStore.put(
                    new QuestionItem("data_question_" + fragmentPos + "_" + tabPos, ""));
            appSettings.isNightMode();
            // Only build content for pages close to the starting page
            if (!contentLoaded) {
                int cur = fragmentPos;
                int start = fragmentStart;
                // With fragmentStart 5, pages 3, 4, 5 and 6 build now. Any other page waits for
                // loadIfVisible.
                if (cur == start || cur - 1 == start || cur + 1 == start || cur + 2 == start) {
                    contentLoaded = true;
                    loadContent();
                    setupTabs();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops before releasing, and nulls the field so later audio calls see no player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ── Click handler ─────────────────────────────────────────────────────────
    @OnClick
    public void action(View view) {
        switch (view.getId()) {
            case R.id.btnPlay:
                // Toggles playback against the last requested state.
                setPlayback(!isPlaying);
                break;
            case R.id.btnBackForward:
                if (mediaPlayer == null) break;
                AnimationHelper.animateBounce(view, () -> {
                    if (mediaPlayer != null) {
                        // Seeks back 10 s, clamped at the start, so a position of 4000 ms goes to
                        // 0. The player is checked again inside the callback because it may run
                        // after the click.
                        mediaPlayer.seekTo(Math.max(mediaPlayer.getCurrentPosition() - 10000, 0));
                    }
                }, 0.94f);
                break;
            case R.id.btnFastForward:
                if (mediaPlayer == null) break;
                AnimationHelper.animateBounce(view, () -> {
                    if (mediaPlayer != null) {
                        // Seeks forward 10 s, clamped at the track duration.
                        mediaPlayer.seekTo(Math.min(mediaPlayer.getCurrentPosition() + 10000, mediaPlayer.getDuration()));
                    }
                }, 0.94f);
                break;
            case R.id.btn_expand_explain:
                // State 2 is the expanded height in slideExplain.
                AnimationHelper.animateBounce(view, () -> slideExplain(2), 0.96f);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(view, () -> collapseExplainIfOpen(), 0.96f);
                break;
            case R.id.card_update_explain:
            case R.id.card_arrow_ex:
                AnimationHelper.animateBounce(view, () -> toggleExplain(), 0.96f);
                break;
        }
    }

    // ── Load content ──────────────────────────────────────────────────────────
    @SuppressLint("SetJavaScriptEnabled")
    public final void loadContent() {
        // Without a context neither the template nor the dimensions can be built, so nothing is
        // loaded.
        if (getContext() == null) return;
        // The update card is shown only in history mode for users who are not premium.
        card_update_explain.setVisibility(isHistory && !appSettings.isPremium() ? View.VISIBLE : View.GONE);

        htmlTemplate = new HtmlTemplate(getContext(), "sentence.html");

        web_view_question_1.setBackgroundColor(0);
        web_view_question_1.getSettings().setJavaScriptEnabled(true);
        web_view_question_1.getSettings().setAllowFileAccess(true);
        web_view_question_1.getSettings().setDomStorageEnabled(true);
        web_view_question_1.setVerticalScrollBarEnabled(false);
        web_view_question_1.setWebViewClient(pageClient);
        web_view_question_2.setBackgroundColor(0);
        web_view_question_2.getSettings().setJavaScriptEnabled(true);
        web_view_question_2.getSettings().setAllowFileAccess(true);
        web_view_question_2.getSettings().setDomStorageEnabled(true);
        web_view_question_2.setVerticalScrollBarEnabled(false);
        web_view_question_2.setWebViewClient(pageClient);

        line_choice.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.colorBackground_5),
                new float[]{60, 60, 60, 60, 0, 0, 0, 0}));

        // Pixel height of a 46 dp button; slideExplain uses it for the expanded-height gap when no
        // base Y was captured.
        buttonHeightPx = (int) DimenUtils.dpToPx(getContext(), 46);
        Question q = question;
        questionId = q.getID();
        // text collects HTML for the first web view. textJp collects plain passage and question
        // text, each followed by "。", for explainCallback.
        StringBuilder text = new StringBuilder();
        StringBuilder textJp = new StringBuilder();
        mediaItems = new ArrayList<>();
        // Reset here because each media item queued below adds one.
        pendingLoads = 0;

        // ── Passage ──────────────────────────────────────────────────────────
        if (isNewTitle) {
            // Prepends the numbered title only for the first question under a new title.
            text.append("<div class=\"passages\">")
                    .append(DimenUtils.formatTitleNumber(titlePos + 1))
                    .append(q.getTitle())
                    .append("</div>");
        }
        if (q.getGeneral() != null) {
            String passage = q.getGeneral().getTxtRead();
            // Counts the passage as present when visible text remains after stripping tags, or
            // when it holds an image. So "<p> </p>" is skipped and "<img src=x>" is kept.
            boolean hasPassage = passage != null && (!passage.replaceAll("<.*?>", "").trim().isEmpty()
                    || passage.contains("<img"));
            if (hasPassage) {
                String processed = passage.trim();
                // Every image in the passage gets the click handler.
                if (processed.contains("<img"))
                    processed = processed.replace("<img", "<img onclick=\"image(this)\" ");
                text.append("<div class=\"passages\">").append(processed).append("</div>");
                // The unprocessed passage goes to textJp; tags are stripped later, before the text
                // is sent.
                textJp.append(q.getGeneral().getTxtRead()).append("。");
            }
            if (q.getGeneral().getImage() != null && !q.getGeneral().getImage().isEmpty()) {
                String img = q.getGeneral().getImage().trim();
                // An http URL is turned into a local file path under images_mytest, named
                // "<questionId>_" plus the name from DimenUtils.getFileName, and the URL is queued
                // for download. Any other value is used as the src directly at 90% width.
                if (getActivity() != null && img.indexOf("http") == 0) {
                    text.append("<img style='width: 100%' src=" + "\"file://")
                            .append(getActivity().getFilesDir()).append("/images_mytest/")
                            .append(questionId).append("_")
                            .append(DimenUtils.getFileName(img)).append("\" onclick=\"image(this)\"/>");
                    pendingLoads++;
                    mediaItems.add(new ExplainItem("images_mytest", img));
                } else {
                    text.append("<img style='width: 90%' src=").append(img).append("/>");
                }
            }
            if (q.getGeneral().getAudio() != null && !q.getGeneral().getAudio().isEmpty()) {
                String audio = q.getGeneral().getAudio();
                // Remote audio is only queued; audioUrl is set from the downloaded file in
                // onAudioReady. Other values are prepared at once.
                if (getActivity() != null && audio.indexOf("http") == 0) {
                    pendingLoads++;
                    mediaItems.add(new ExplainItem("audio_mytest", audio));
                } else {
                    audioUrl = audio;
                    prepareAudio(audioUrl);
                }
            }
        }

        // ── Content questions ─────────────────────────────────────────────────
        if (q.getContent() != null && !q.getContent().isEmpty()) {
            java.util.List<QuestionContent> content = q.getContent();
            int quesSize = content.size();
            StringBuilder text2 = new StringBuilder();
            int i = 0;
            for (QuestionContent ques : content) {
                text2.append("<div class='main_question'>");
                String qText = ques.getQuestion();
                boolean hasQText = false;
                // Uses the same visible-text-or-image test as the passage.
                if (qText != null && !qText.replaceAll("<.*?>", "").trim().isEmpty()
                        || qText != null && qText.contains("<img")) {
                    hasQText = true;
                    text2.append("<div class='title_question'>");
                    // Only sub-questions with text are numbered, and the number div is shown only
                    // when there are two or more sub-questions.
                    ++i;
                    String numDiv = "<div class='number-question'>" + i + "</div>";
                    if (quesSize == 1) text2.append(qText);
                    else text2.append(numDiv).append(qText);
                    text2.append("</div>");
                    textJp.append(qText).append("。");
                }
                if (ques.getImage() != null && !ques.getImage().isEmpty()) {
                    String img = ques.getImage();
                    if (getActivity() != null && img.indexOf("http") == 0) {
                        text2.append("<img style='width: 100%' src=" + "\"file://")
                                .append(getActivity().getFilesDir()).append("/images_mytest/")
                                .append(questionId).append("_")
                                .append(DimenUtils.getFileName(img)).append("\" onclick=\"image(this)\"/>");
                        pendingLoads++;
                        mediaItems.add(new ExplainItem("images_mytest", img));
                    } else {
                        text2.append("<img style='width: 90%' src=").append(img).append("/>");
                    }
                }
                if (ques.getAnswers() != null && !ques.getAnswers().isEmpty()) {
                    List<String> answers = ques.getAnswers();
                    int no = 0;
                    if (!hasQText) text2.append("<img />");
                    for (String answer : answers) {
                        // Answers are numbered from 1, giving "1. A", "2. B" and so on.
                        text2.append("<p class='questionMulti'>")
                                .append(++no).append(". ").append(answer).append("</p>");
                    }
                }
                text2.append("</div>");
            }
            // With two or more sub-questions, the first view keeps the passage at weight 3 and the
            // second view shows the questions. With one sub-question, the first view gets weight 5
            // and holds both.
            if (quesSize > 1 && web_view_question_1.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) web_view_question_1.getLayoutParams()).weight = 3.0f;
                view_space_web_view.setVisibility(View.VISIBLE);
                web_view_question_2.setVisibility(View.VISIBLE);
                contentHtml2 = text2.toString();
            } else {
                ((LinearLayout.LayoutParams) web_view_question_1.getLayoutParams()).weight = 5.0f;
                view_space_web_view.setVisibility(View.GONE);
                web_view_question_2.setVisibility(View.GONE);
                text.append(text2);
            }
        }

        // Only when the kind matches 2. Ruby readings are removed before tags are stripped, so
        // "<ruby>漢<rt>かん</rt></ruby>字" becomes "漢字", and a doubled "。。" becomes a single "。".
        if (explainCallback != null && DimenUtils.isKind(2, q.getKind().toLowerCase()))
            explainCallback.onTextReady(fragmentPos, questionId,
                    textJp.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "").replace("。。", "。"));

        contentHtml = text.toString();


        // History: measure the content area and process the question text in the background
        if (isHistory) {
            layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
            // The result goes to showGrammar, which ignores anything that does not parse into a
            // non-empty grammar list.
            new TextLoadTask(appSettings.isNightMode(), result -> showGrammar(result))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, contentHtml, "");
        }

        // Without downloads, both pages load now. Otherwise each queued item is passed to
        // explainSaver as the URL followed by the folder name, and the pages load from
        // onAudioReady.
        if (pendingLoads == 0) {
            web_view_question_1.loadDataWithBaseURL(null, htmlTemplate.build(
                    contentHtml, "", String.valueOf(appSettings.getFontSize() + 10),
                    appSettings.getFontFamily(false), appSettings.isNightMode(), DEFAULT_VALUE), "text/html", "utf-8", null);
            web_view_question_2.loadDataWithBaseURL(null, htmlTemplate.build(
                    contentHtml2, "", String.valueOf(appSettings.getFontSize() + 10),
                    appSettings.getFontFamily(false), appSettings.isNightMode(), 120), "text/html", "utf-8", null);
        } else if (mediaItems != null && !mediaItems.isEmpty()) {
            // Remote media is downloaded first; the pages are loaded once every item is ready
            for (ExplainItem item : mediaItems)
                if (explainSaver != null)
                    explainSaver.downloadMedia(fragmentPos, tabPos, questionId, item.content, item.title);
        }

        // ── Explain texts ─────────────────────────────────────────────────────
        explainTexts = new ArrayList<>();
        // One explanation entry is added per sub-question, in the same order as the content list.
        int size = question.getContent() != null ? question.getContent().size() : 0;
        for (int i = 0; i < size; i++) {
            if (question.getContent().get(i).getExplainAll() != null) {
                // Picks the text for the current language out of the explain data.
                String explainText = DimenUtils.getTextByLanguage(question.getContent().get(i).getExplainAll(), language);
                explainTexts.add(explainText);
            } else {
                // Placeholder that keeps later indexes aligned with the sub-questions.
                explainTexts.add("null");
            }
        }

        // In history mode, for kind 4 only, the non-placeholder explanations are joined.
        // Vocabulary words are extracted from them in the background, and their plain text goes to
        // explainCallback.
        if (isHistory && DimenUtils.isKind(4, question.getKind().toLowerCase())
                && !explainTexts.isEmpty()) {
            StringBuilder explainHtml = new StringBuilder();
            for (String s : explainTexts) {
                if (!s.equals("null")) explainHtml.append(s);
            }
            new TextLoadTask(appSettings.isNightMode(), extracted -> {
                // Assigned whenever the task finishes; a panel built before then has no vocabulary
                // tab.
                vocabWords = extractWords(extracted);
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, explainHtml.toString(), "");
            if (explainCallback != null) {
                String cleanAllExplain = explainHtml.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
                // Only the text before the first "----" is sent, so "Hello----notes" sends
                // "Hello".
                if (cleanAllExplain.contains("----"))
                    cleanAllExplain = cleanAllExplain.substring(0, cleanAllExplain.indexOf("----"));
                explainCallback.onTextReady(fragmentPos, questionId, cleanAllExplain);
            }
        }

        // The touch listener on the panel area is installed only in history mode.
        if (isHistory) view_touch_explain.setOnTouchListener(new ExplainTouchListener(this));
    }

    // ── Tabs ──────────────────────────────────────────────────────────────────
    public final void setupTabs() {
        // The number of correct answers decides the number of tabs, and the tab bar is hidden when
        // there is only one.
        correctAnswers = (ArrayList<Integer>) question.getCorrectAnswers();
        int sub = correctAnswers.size();
        tab_layout.setVisibility(sub > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < sub; i++) {
            TabLayout.Tab tabItem = tab_layout.newTab()
                    .setText(String.format(question_number, (i + 1)));
            // Only the first tab is added as selected, because the tab count is 0 at that point.
            tab_layout.addTab(tabItem, tab_layout.getTabCount() == 0);
        }
        // The first choice is shown directly. The listener is attached afterwards, so adding and
        // selecting the tabs does not fire it.
        showChoice(0);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // Guards showChoice from an index with no correct answer.
                if (pos < correctAnswers.size()) showChoice(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Remembers the tab being left; showChoice uses it to pick the slide direction.
                lastTabIndex = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Stores the answer on sub-question pos, where 0 means unanswered. It then selects the first
     * unanswered sub-question that has a tab; isFinish stays true only when none is unanswered.
     * With answers [2,0,0] after choosing on 0, tab 1 is selected and isFinish is false.
     */
    public final ChoiceListener choiceListener = new ChoiceListener() {
        @Override
        public final void onChoose(int pos, int ans) {
            boolean isFinish = true;
            if (question != null && question.getContent() != null) {
                if (pos < question.getContent().size())
                    question.getContent().get(pos).setChooseAnswer(ans);
                for (int i = 0; i < question.getContent().size(); i++) {
                    if (question.getContent().get(i).getChooseAnswer() == 0) {
                        isFinish = false;
                        // Jump to the first unanswered question
                        if (tab_layout.getTabAt(i) != null) {
                            tab_layout.getTabAt(i).select();
                            break;
                        }
                    }
                }
            }
            if (answerListener != null)
                answerListener.onAnswer(fragmentPos, pos, ans, isFinish);
        }
    };

    public boolean isChoiceReset = false;
    /**
     * loadIfVisible reloads the web views on visibility at most this many times.
     */
    public int remainingAutoLoads = 1;
    /**
     * -1 means no tab has been left yet, so the first choice is shown without animation.
     */
    public int lastTabIndex = -1;

    public final void showChoice(int pos) {
        if (getContext() == null || !isAdded()) return;
        // When the reset flag is set, every stored answer is cleared to 0 and the current choice
        // fragment is refreshed before the new one is built.
        if (isChoiceReset) {
            isChoiceReset = true;
            if (question != null && question.getContent() != null) {
                for (int i = 0; i < question.getContent().size(); i++)
                    question.getContent().get(i).setChooseAnswer(0);
                isChoiceReset = false;
            }
            if (choiceFragment != null) {
                choiceFragment.choice = 0;
                choiceFragment.refresh();
            }
        }

        // Both values stay 0 when pos is outside the content list.
        int yourChoice = 0;
        int numberAnswer = 0;
        if (question != null && question.getContent() != null && pos < question.getContent().size()) {
            yourChoice = question.getContent().get(pos).getChooseAnswer();
            if (question.getContent().get(pos).getAnswers() != null)
                numberAnswer = question.getContent().get(pos).getAnswers().size();
        }

        // Moving to a higher tab slides in from the right. From tab 0 to tab 2 uses
        // slide_in_right, and from 2 to 0 uses slide_in_left_2.
        int cAnimLeft = pos > lastTabIndex ? R.anim.slide_in_right : R.anim.slide_in_left_2;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (lastTabIndex >= 0)
            ft.setCustomAnimations(cAnimLeft, R.anim.fade_out_3, cAnimLeft, R.anim.fade_out_3);

        ChoiceFragment fragment = new ChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POS", pos);
        bundle.putInt("NUMBER_ANSWER", numberAnswer);
        bundle.putInt("YOUR_CHOICE", yourChoice);
        // Requires pos to be a valid index of correctAnswers.
        bundle.putInt("CORRECT_ANSWER", correctAnswers.get(pos));
        bundle.putBoolean("IS_HISTORY", isHistory);
        bundle.putBoolean("IS_FROM_AUDIO_QR_EXAM", isFromAudioExam);
        fragment.setArguments(bundle);
        fragment.listener = choiceListener;
        choiceFragment = fragment;
        if (choiceFragment.isAdded()) return;

        ft.replace(R.id.frame_container, choiceFragment);
        // commitAllowingStateLoss does not throw when the state has already been saved; the change
        // can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    // ── Audio ─────────────────────────────────────────────────────────────────
    @SuppressLint("SetTextI18n")
    public final void prepareAudio(String audioPath) {
        if (getActivity() == null || audioPath == null) return;
        // MediaPlayer.create prepares the player synchronously and returns null on failure, so
        // nothing below runs for an unplayable path.
        mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(audioPath));
        if (mediaPlayer == null) return;

        // Duration in ms shown as m:ss, so 125000 gives "2:05".
        int s = mediaPlayer.getDuration();
        String countTime = String.format(Locale.getDefault(), "%d:%02d",
                s / 60000 % 60, s / 1000 % 60);
        mTotalTime.setText(countTime);
        // The seek bar counts in milliseconds, so progress and player position share one scale.
        mSeekBarPlayer.setMax(s);
        btnPlayPause.setImageResource(R.drawable.ic_play_audio_2);
        mMediaTime.setText("0:00");
        audioPrepared = true;
        audioLayout.setVisibility(View.VISIBLE);
        audioLayout.setBackground(GradientDrawableUtils.createCornerColorDrawable("#208175",
                new float[]{0, 0, 0, 0, 60, 60, 60, 60}));

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new CacheHolder(this));
        mediaPlayer.setOnErrorListener(new AudioErrorListener(this, audioPath));

        mSeekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player; progress set by progressUpdater is ignored
                // here, so it does not seek back into itself.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    updateTimeText();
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

    public final void setPlayback(boolean b) {
        isPlaying = b;
        // Prepares audio on first play if it was known but not prepared yet.
        if (mediaPlayer == null && audioUrl != null && !audioUrl.isEmpty() && !audioPrepared)
            prepareAudio(audioUrl);
        if (mediaPlayer != null) {
            // Starts only when not already playing, and schedules the first seek bar update one
            // second later.
            if (!mediaPlayer.isPlaying() && b) {
                mediaPlayer.start();
                btnPlayPause.setImageResource(R.drawable.ic_pause_audio_2);
                mSeekBarPlayer.postDelayed(progressUpdater, 1000);
            } else if (mediaPlayer.isPlaying() && !b) {
                mediaPlayer.pause();
                btnPlayPause.setImageResource(R.drawable.ic_play_audio_2);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void resetPlayer() {
        // MediaPlayer.reset returns the player to its idle state; releasePlayer clears
        // audioPrepared after calling this.
        mSeekBarPlayer.setProgress(0);
        mMediaTime.setText("0:00");
        if (mediaPlayer != null) mediaPlayer.reset();
        btnPlayPause.setImageResource(R.drawable.ic_play_audio_2);
        isPlaying = false;
    }

    public final void updateTimeText() {
        if (mediaPlayer == null || mSeekBarPlayer == null) return;
        // Skips the update when the seek bar progress is outside 0 to max.
        if (mSeekBarPlayer.getProgress() > mSeekBarPlayer.getMax()
                || mSeekBarPlayer.getProgress() < 0) return;
        int p = mediaPlayer.getCurrentPosition();
        int d = mediaPlayer.getDuration();
        // The duration's hour count picks the format: under an hour gives m:ss, otherwise h:mm:ss.
        // For example, 3725000 ms gives "1:02:05".
        int h = d / 3600000 % 24;
        if (h == 0)
            mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d",
                    p / 60000 % 60, p / 1000 % 60));
        else
            mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d:%02d",
                    p / 3600000 % 24, p / 60000 % 60, p / 1000 % 60));
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            // Resets the views and the player before releasing it, then clears the prepared flag
            // so the audio can be prepared again.
            resetPlayer();
            audioPrepared = false;
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // ── Vocab ─────────────────────────────────────────────────────────────────
    // Collects the words marked with <a> tags in the given html
    public final ArrayList<WordReviewObject> extractWords(String html) {
        ArrayList<WordReviewObject> words = new ArrayList<>();
        // The non-greedy pattern takes each <a ...>...</a> element on its own, and stripping tags
        // leaves the word, so "<a href=#>cat</a>" gives "cat".
        Matcher matcher = Pattern.compile("<a.*?</a>").matcher(html);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            if (!"".contains("(" + word + ")")) {
                // Looks the word up in the cached word database chosen in the settings. If the
                // cached JSON does not parse, the word is still added, with a null word object.
                boolean cached = WordCache.contains(word, appSettings.getWordDatabase());
                WordJSONObject wordObject = null;
                if (cached) {
                    try {
                        wordObject = new Gson().fromJson(WordCache.get(word, appSettings.getWordDatabase()), WordJSONObject.class);
                    } catch (com.google.gson.JsonSyntaxException ignored) {
                    }
                }
                words.add(new WordReviewObject(fragmentPos, word, wordObject));
            }
        }
        return words;
    }

    // ── Grammar ───────────────────────────────────────────────────────────────
    public final void showGrammar(String json) {
        // Also runs as the background task's callback, so it returns when the fragment is no
        // longer attached.
        if (getActivity() == null || !isAdded()) return;
        GrammarJSONObject obj = null;
        try {
            obj = new Gson().fromJson(json, GrammarJSONObject.class);
        } catch (com.google.gson.JsonSyntaxException ignored) {
        }
        // Results without a non-empty grammar list are dropped, and grammarJson keeps its old
        // value.
        if (obj == null || obj.getGrammars() == null || obj.getGrammars().isEmpty()) return;

        grammarJson = json;
        // If the panel exists, a grammar page is added now. Otherwise setupExplainPanel adds it
        // later from grammarJson.
        if (pagerAdapter != null) {
            // The cache key is the current time in ms plus "_grammar_" plus the question id, for
            // example "<millis>_grammar_12".
            String gKey = System.currentTimeMillis() + "_grammar_" + question.getID();
            CacheStore.getInstance().data.put(gKey, grammarJson);
            grammarFragment = GrammarQuestionFragment.newInstance(gKey);
            pagerAdapter.addFragment(grammarFragment, getActivity().getString(R.string.grammar_2));
        }
    }

    // ── Explain panel ─────────────────────────────────────────────────────────
    public int explainMaxHeight;
    /**
     * Target height of the last animation; each new animation starts from it.
     */
    public int explainCurrentHeight;
    public boolean explainOpen = false;
    public boolean firstExplainBuild = true;
    public float explainTouchY;
    /**
     * Y of the touch area, captured once; when positive it becomes the expanded height.
     */
    public float explainBaseY = 0;
    public boolean explainExpanded = false;
    /**
     * Set in loadContent from 46 dp.
     */
    public int buttonHeightPx = 0;

    public final void toggleExplain() {
        // With no explanation texts, the panel never opens.
        if (explainTexts == null || explainTexts.isEmpty()) return;
        explainOpen = !explainOpen;
        // The first time, the height is not yet known, so the work waits for a layout pass. The
        // listener removes itself to run once, and a height of 0 or less falls back to 700 px.
        if (explainMaxHeight == 0) {
            layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            layout_content_question.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            explainMaxHeight = layout_content_question.getHeight();
                            if (explainMaxHeight <= 0) explainMaxHeight = 700;
                            setupExplainPanel();
                            slideExplain(explainOpen ? 1 : 0);
                        }
                    });
        } else {
            setupExplainPanel();
            slideExplain(explainOpen ? 1 : 0);
        }
    }

    public final void collapseExplainIfOpen() {
        // Does nothing when the panel is already closed, so the state is not animated twice.
        if (explainOpen) {
            explainOpen = false;
            slideExplain(0);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setupExplainPanel() {
        if (getActivity() == null || !isAdded()) return;
        // Views and pages are built only once; later calls only refresh the grammar page while the
        // panel is open.
        if (!firstExplainBuild) {
            if (explainOpen && grammarFragment != null) grammarFragment.refresh();
            return;
        }
        // Cleared before building, so a repeated call cannot add the views a second time.
        firstExplainBuild = false;

        // ── Build explain items ───────────────────────────────────────────────
        explainItems = new ArrayList<>();
        for (int i = 0; i < explainTexts.size(); i++) {
            // Placeholders are skipped but i is kept, so texts ["null", "x"] give one page
            // numbered 2.
            if (explainTexts.get(i).equals("null")) continue;
            // With a single text, the title is the subtitle string for kind 4 and the explain
            // string otherwise.
            String title = explainTexts.size() > 1
                    ? getActivity().getString(R.string.question_number, i + 1)
                    : DimenUtils.isKind(4, question.getKind().toLowerCase()) ? subtitle : explain;
            ExplainItem item = new ExplainItem(title, explainTexts.get(i));
            // Answer counts are recorded except for a single kind-4 explanation, which keeps the
            // item's default.
            if (explainTexts.size() > 1 || !DimenUtils.isKind(4, question.getKind().toLowerCase()))
                item.answerCount = (question != null && question.getContent() != null && i < question.getContent().size()
                        && question.getContent().get(i).getAnswers() != null)
                        ? question.getContent().get(i).getAnswers().size() : 0;
            explainItems.add(item);
        }

        // The language resource picks the passage translation. The default label catches any
        // unlisted language and uses the English text; its position among the cases does not
        // matter. A translation is added only when visible text remains after stripping tags.
        if (question.getGeneral() != null) {
            switch (getActivity().getString(R.string.language)) {
                case "vi":
                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadVn()));
                    break;
                default:
                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadEn()));
                    break;
                case "es":
                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadEs()));
                    break;
                case "fr":
                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadFr()));
                    break;
                case "zh-TW":
                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadTw()));
                    break;
                case "zh-CN":
                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadCn()));
                    break;
                case "de":
                    if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getText_read_de()));
                    break;
                case "pt":
                    if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getText_read_pt()));
                    break;
                case "in":
                    if (question.getGeneral().getTextReadIn() != null && !question.getGeneral().getTextReadIn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadIn()));
                    break;
                case "ko":
                    if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadKo()));
                    break;
                case "ru":
                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadRu()));
                    break;
                case "my":
                    if (question.getGeneral().getTextReadMy() != null && !question.getGeneral().getTextReadMy().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new ExplainItem(DimenUtils.isKind(4, question.getKind().toLowerCase()) ? translation : paragraph, question.getGeneral().getTextReadMy()));
                    break;
            }
        }
        // ── Build layout ──────────────────────────────────────────────────────
        if (getActivity() == null || !isAdded()) return;
        // Base unit of 4 dp, so the header is 40 dp tall with 12 dp left and 8 dp right margins.
        int dp4 = (int) DimenUtils.dpToPx(getActivity(), 4);

        FragmentActivity ctx = getActivity();
        RelativeLayout rl = new RelativeLayout(ctx);
        rl.setId(R.id.rl_layout);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp4 * 10);
        rlp.setMargins(dp4 * 3, 0, dp4 * 2, 0);
        // The header row sits to the left of the expand button.
        rlp.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        rl.setPadding(0, dp4 * 2, 0, 0);
        rl.setLayoutParams(rlp);
        layout_explain.addView(rl);

        TabLayout tabLayout = new TabLayout(getActivity(), null);
        tabLayout.setId(R.id.tab_layout);
        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabLayout.setLayoutParams(tlp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTabText_2),
                getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);
        tabLayout.setSelectedTabIndicator(0);
        rl.addView(tabLayout);

        FragmentActivity contextPager = this.getActivity();
        ViewPager vp = new ViewPager(contextPager);
        vp.setId(R.id.view_pager);
        RelativeLayout.LayoutParams vpp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pager sits below the header row.
        vpp.addRule(RelativeLayout.BELOW, rl.getId());
        vp.setLayoutParams(vpp);
        vp.setBackgroundColor(colorBackground);
        vpp.setMargins(0, (int) 16, 0, 0);
        layout_explain.addView(vp);

        FragmentActivity fragmentActivity = this.getActivity();
        // A 2 dp line with 16 dp side margins, aligned with the top of the pager.
        View divider = new View(fragmentActivity);

        RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp4 / 2
        );

        dp.setMargins(dp4 * 4, 0, dp4 * 4, 0);
        dp.addRule(RelativeLayout.ALIGN_TOP, vp.getId());

        divider.setLayoutParams(dp);
        divider.setBackgroundColor(Color.parseColor("#D9D9D9"));

        layout_explain.addView(divider);

        // ── Fragments ──────────────────────────────────────────────────────────
        java.util.ArrayList<androidx.fragment.app.Fragment> frags = new java.util.ArrayList<>();
        java.util.ArrayList<String> titles2 = new java.util.ArrayList<>();
        // Sized to explainItems; an entry skipped by the check below stays null.
        explainFragments = new ExpainQuestionFragment[explainItems.size()];
        for (int fi = 0; fi < explainItems.size(); fi++) {
            String rawHtml = explainItems.get(fi).content;
            if (rawHtml.equals("null")) continue;
            // Each explanation page is rendered to HTML and written to
            // "<questionId>_<index>.json". The page fragment receives the file name, not the HTML.
            String fname = question.getID() + "_" + fi + ".json";
            if (getActivity() != null) {
                String html = htmlTemplate.build(
                        rawHtml,
                        "rgba(255,255,255)",
                        "17",
                        appSettings.getFontFamily(true),
                        appSettings.isNightMode(),
                        0
                );
                DimenUtils.writeFile(
                        getActivity(),
                        fname,
                        html
                );
            }

            String kindStr = (question != null && question.getKind() != null) ? question.getKind() : "";
            int exAnswers = explainItems.get(fi).answerCount;
            // Serializes the item's answer count into the key handed to the page fragment.
            String signatureKey = new Gson().toJson(
                    new ExplainMeta(exAnswers)
            );
            explainFragments[fi] = ExpainQuestionFragment.newInstance(fname, signatureKey, key -> {
            });
            frags.add(explainFragments[fi]);
            titles2.add(explainItems.get(fi).title);
        }
        // A vocabulary tab is added only if the background extraction found words before this
        // first build.
        if (vocabWords != null && !vocabWords.isEmpty()) {
            String vocabKey = System.currentTimeMillis() + "_vocabulary_" + question.getID();
            CacheStore.getInstance().data.put(vocabKey, new Gson().toJson(vocabWords));
            vocabFragment = VocabQuestionFragment.newInstance(vocabKey, vocabListener, vocabAddListener, vocabRemoveListener, vocabToggleListener);
            frags.add(vocabFragment);
            titles2.add(getActivity().getString(R.string.vocabulary_2));
        }
        // A grammar tab is added here only if showGrammar already succeeded; a later result is
        // added by showGrammar itself.
        if (grammarJson != null) {
            String gKey = System.currentTimeMillis() + "_grammar_" + question.getID();
            CacheStore.getInstance().data.put(gKey, grammarJson);
            grammarFragment = GrammarQuestionFragment.newInstance(gKey);
            frags.add(grammarFragment);
            titles2.add(getActivity().getString(R.string.grammar_2));
        }

        // Pages use the child fragment manager, and setupWithViewPager keeps the header tabs and
        // pager in step.
        pagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(), frags, titles2);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(vp);
    }

    public final void slideExplain(int state) {
        if (getActivity() == null) return;
        // The touch area is hidden when closing, so it cannot catch touches over closed content.
        view_touch_explain.setVisibility(state == 0 ? View.INVISIBLE : View.VISIBLE);

        // Captured once, the first time the touch area is visible in history mode.
        if (explainBaseY == 0 && isHistory && view_touch_explain.getVisibility() == View.VISIBLE) {
            explainBaseY = view_touch_explain.getY();
        }

        // State 0 closes, 1 opens to half of explainMaxHeight, and 2 expands. Closing takes 400 ms
        // from expanded and 300 ms otherwise.
        switch (state) {
            case 0:
                int dur0 = explainExpanded ? 400 : 300;
                DimenUtils.animateHeight(
                        layout_explain,
                        explainCurrentHeight,
                        0,
                        dur0
                );

                explainCurrentHeight = 0;
                if (explainExpanded)
                    btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
                explainExpanded = false;
                break;
            case 1:
                // Opening to half takes 200 ms when coming down from expanded and 400 ms
                // otherwise.
                int dur1 = explainExpanded ? 200 : 400;
                DimenUtils.animateHeight(
                        layout_explain,
                        explainCurrentHeight,
                        explainMaxHeight / 2,
                        dur1
                );

                explainCurrentHeight = explainMaxHeight / 2;
                if (explainExpanded)
                    btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
                explainExpanded = false;
                break;
            case 2:
                btn_expand_explain.setImageResource(R.drawable.ic_expand_down);
                int newH;
                if (explainBaseY > 0) newH = (int) explainBaseY;
                else {
                    // Integer math, so a button of 138 px gives a gap of 108 and an expanded
                    // height of explainMaxHeight - 108.
                    int standardGap = buttonHeightPx * 18 / 23;
                    newH = explainMaxHeight - standardGap;
                }
                DimenUtils.animateHeight(
                        layout_explain,
                        explainCurrentHeight,
                        newH,
                        200
                );

                explainCurrentHeight = newH;
                explainExpanded = true;
                break;
        }
    }

    public boolean contentLoaded = false;


    /**
     * Builds the content if it is not built yet, then on the first visible call reloads the pages,
     * and prepares known audio.
     */
    public final void loadIfVisible(boolean isVisible) {
        if (!contentLoaded) {
            contentLoaded = true;
            if (question != null) {
                loadContent();
                setupTabs();
            } else {
                // Question not parsed yet, parse the stored JSON again
                try {
                    // Second parse attempt for pages that onViewCreated did not build.
                    question = new Gson().fromJson(questionJson, Question.class);
                } catch (com.google.gson.JsonSyntaxException ignored) {
                    question = null;
                }
                if (question != null) {
                    contentLoaded = true;
                    loadContent();
                    setupTabs();
                } else {
                    // Cleared again so a later call can retry the parse.
                    contentLoaded = false;
                }
            }
        }
        // Reloads the pages only on the first visible call, since remainingAutoLoads goes from 1
        // to 0, and only when no download is pending.
        if (isVisible && contentLoaded && remainingAutoLoads > 0) {
            if (pendingLoads == 0 && htmlTemplate != null && appSettings != null) {
                if (contentHtml != null)
                    web_view_question_1.loadDataWithBaseURL(null, htmlTemplate.build(
                            contentHtml, "", String.valueOf(appSettings.getFontSize() + 10), appSettings.getFontFamily(false), appSettings.isNightMode(), DEFAULT_VALUE),
                            "text/html", "utf-8", null);
                if (contentHtml2 != null)
                    web_view_question_2.loadDataWithBaseURL(null, htmlTemplate.build(
                            contentHtml2, "", String.valueOf(appSettings.getFontSize() + 10), appSettings.getFontFamily(false), appSettings.isNightMode(), 120),
                            "text/html", "utf-8", null);
            }
            remainingAutoLoads--;
        }
        // Prepare the audio if it is known but not prepared yet
        if (audioUrl != null && !audioUrl.isEmpty() && !audioPrepared) {
            prepareAudio(audioUrl);
        }
    }



    /**
     * Raw JSON from DataStore, kept so loadIfVisible can parse it again.
     */
    public String questionJson = "";

    public final void reportQuestion(String message, String content) {
        if (getActivity() == null) return;
        // Passes the question id, the content, whether the account level is above 0, and the
        // message.
        ReportDialogFragment fragmentReport = ReportDialogFragment.newInstance(questionId,
                content, appSettings.getAccountLevel() > 0, null, message);
        fragmentReport.show(getChildFragmentManager(), fragmentReport.getTag());
    }

    public final void onAudioReady(String url) {
        // Called once per finished download, images included. With one image and one audio file
        // the count goes 2, 1, 0, and only the last call loads the pages.
        pendingLoads--;

        // Downloaded audio is stored in the app's files folder
        if (url.contains("mp3") && getActivity() != null) {
            // Only URLs containing "mp3" change audioUrl, which becomes the local file under
            // audio_mytest named "<questionId>_" plus the file name.
            audioUrl = getActivity().getFilesDir() + "/audio_mytest/" + questionId + "_" + DimenUtils.getFileName(url);
        }
        if (pendingLoads == 0) {
            web_view_question_1.loadDataWithBaseURL(null, htmlTemplate.build(
                    contentHtml, "", String.valueOf(appSettings.getFontSize() + 10), appSettings.getFontFamily(false), appSettings.isNightMode(), DEFAULT_VALUE), "text/html", "utf-8", null);
            web_view_question_2.loadDataWithBaseURL(null, htmlTemplate.build(
                    contentHtml2, "", String.valueOf(appSettings.getFontSize() + 10), appSettings.getFontFamily(false), appSettings.isNightMode(), 120), "text/html", "utf-8", null);
            // Audio is prepared only after every download is in, together with the page load.
            if (audioUrl != null) prepareAudio(audioUrl);
        }
    }

    public final WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once for each of the two web views, so onPageLoaded can be called twice per
            // load.
            if (QuestionTestFragment.this.onLoadComplete != null) {
                pb_loading.setVisibility(View.GONE);
                // In history mode, selects the tab at correctCount; with correctCount 1 and 3
                // tabs, the second tab is selected.
                if (isHistory && correctCount < tab_layout.getTabCount()) {
                    tab_layout.getTabAt(correctCount).select();
                }
                QuestionTestFragment.this.onLoadComplete.onPageLoaded();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };


    public final ExamCallback vocabToggleListener = new ExamCallback() {
        @Override
        public void onWordAction(String q) {
            // Toggles word q in the saved list: an existing word is removed, and a new one is
            // inserted at the front. An unreadable or empty file counts as an empty list, and an
            // empty list is written as an empty string.
            if (getActivity() == null) return;
            String vocabPath = "my_vocab.json";
            String json = DimenUtils.readFile(getActivity(), vocabPath);
            ArrayList<String> vocabArr;
            if (json.isEmpty()) {
                vocabArr = new ArrayList<>();
            } else {
                try {
                    vocabArr = new Gson().fromJson(json, new reflect.GenericType<ArrayList<String>>() {
                    }.getType());
                } catch (com.google.gson.JsonSyntaxException e) {
                    vocabArr = new ArrayList<>();
                }
            }
            // foundPlace ends as the index of the first match, or the list size when there is
            // none.
            boolean foundPresent = false;
            int foundPlace = 0;
            for (String s : vocabArr) {
                if (q.equals(s)) {
                    foundPresent = true;
                    break;
                }
                foundPlace++;
            }
            if (foundPresent) vocabArr.remove(foundPlace);
            else vocabArr.add(0, q);
            // The vocabulary page refresh and the analytics event happen only when the write
            // succeeds.
            boolean success = DimenUtils.writeFile(getActivity(), vocabPath,
                    vocabArr.isEmpty() ? "" : AppHelpers.toJson(vocabArr));
            if (success) {
                // Refresh vocab fragment
                if (vocabFragment != null)
                    vocabFragment.updateSavedWords(q, vocabArr);
                Analytics.send(7, event.EventHub.getInstance());
            }
            // The remove list mirrors the toggle. A removed word is added to it, and a newly saved
            // word has its first copy deleted from it. With saved ["b"], toggling "a" gives
            // ["a","b"] and drops "a" from the remove list.
            String removePath = "my_vocab_remove.json";
            String json2 = DimenUtils.readFile(getActivity(), removePath);
            ArrayList<String> removeArr;
            if (json2.isEmpty()) {
                removeArr = new ArrayList<>();
            } else {
                try {
                    removeArr = new Gson().fromJson(json2, new reflect.GenericType<ArrayList<String>>() {
                    }.getType());
                } catch (com.google.gson.JsonSyntaxException e) {
                    removeArr = new ArrayList<>();
                }
            }
            if (!foundPresent) {
                boolean present2 = false;
                foundPlace = 0;
                for (String s : removeArr) {
                    if (s.equals(q)) {
                        present2 = true;
                        break;
                    }
                    foundPlace++;
                }
                if (present2) removeArr.remove(foundPlace);
            } else {
                removeArr.add(q);
            }
            DimenUtils.writeFile(getActivity(), removePath,
                    removeArr.isEmpty() ? "" : AppHelpers.toJson(removeArr));
        }
    };

    /**
     * Every second, copies the player position to the seek bar and the time text. It reschedules
     * itself only while playing, so pausing ends the loop, and setPlayback starts it again.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (mSeekBarPlayer != null && mediaPlayer != null) {
                mSeekBarPlayer.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.isPlaying()) {
                    mSeekBarPlayer.postDelayed(this, 1000);
                    updateTimeText();
                }
            }
        }
    };
}
