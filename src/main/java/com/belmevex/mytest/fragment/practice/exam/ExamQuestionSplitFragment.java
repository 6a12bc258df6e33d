/*
 * Shows one exam question as a split screen: a question WebView and an answer WebView, stacked or
 * side by side, with a card pager of explanation, vocabulary and grammar tabs that slides over
 * them, plus an audio player. The question arrives as JSON in a cache file named by the arguments.
 * onCreate parses it and deletes the entry, and onSaveInstanceState writes it back so a recreated
 * instance can parse it again. setupContent styles the views, asks downloadRequester for each
 * image and audio item, and gathers the explanation texts; onItemLoaded counts the downloads down
 * and, at zero, refreshes explanations and prepares audio through playAudio. togglePanel builds
 * the tabs lazily with buildExplainTabs and slides the card with animatePanel.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.core.c1_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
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
import com.belmevex.mytest.fragment.home.new_exam.ExamHomeCallbacks;
import com.belmevex.mytest.fragment.practice.MediaPreparedListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding2.ExamBinding3;

import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.QuintListener;
import app.callback2.SelectListener;
import app.callback2.WebViewJsBridge;

import dispatch.TaskRunner;

import event.HomeSection;

import listener.AnswerListener;

import answer.AnswerStyle;
import com.belmevex.mytest.utils.TextNumberHelpers;

/**
 * Hilt entry point; preferences and logEvent are used throughout but are inherited, not declared
 * in this class.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ExamQuestionSplitFragment extends HiltExamFragmentB {
    /**
     * Text size label from the "SIZE" argument, passed to the HTML builder when each explanation
     * page is rendered.
     */
    public String sizeLabel;

    /**
     * Set in onAttach and cleared in onDetach. setupContent, showLoadError, buildExplainTabs and
     * myVocabToggle return early while it is null, so callbacks that arrive after detach do
     * nothing there.
     */
    public Activity activity;
    public TheoryDatabase database;
    public ExamNavigator navigator;

    public ExamBinding3 binding;
    /**
     * Created on the first playAudio call and reused after reset() for later files; onDestroy
     * stops, releases and nulls it.
     */
    public MediaPlayer mediaPlayer;

    public QuestionHtmlBuilder htmlBuilder;
    /**
     * Parsed from the cache file in onCreate; stays null when the file is empty or the JSON is
     * malformed, and then onViewCreated skips setupContent.
     */
    public PracticeJSONObject.Question question;
    /**
     * Local path of the downloaded audio, built in onItemLoaded; a non-null value makes the audio
     * bar visible and starts playAudio once every download has finished.
     */
    public String audioPath;
    /**
     * One entry per content item, in content order: the chosen explanation text, the literal
     * marker "null" when the item has no explainAll, or "" when the fragment was detached.
     * hasExplain, buildExplainTabs and togglePanel all rely on the "null" marker to skip items.
     */
    public ArrayList<String> answerTexts;
    public ArrayList<TitleExplain> explains;

    /**
     * Indexed like explains; a slot stays null when that entry's content is the "null" marker.
     */
    public ExplainFragment[] explainFragments;
    public GrammarPagerAdapter pagerAdapter;

    /**
     * Copied from the arguments in onCreate; newInstance always writes false for padding top and
     * auto scoring, so those two are true only if something else sets them.
     */
    public boolean showAnswer, autoScoring, paddingTop, fromAudioQr;
    public boolean portrait = true;
    public boolean active = true;

    /**
     * Compared with the request index in onItemLoaded so audio autoplays only for the question it
     * was requested for.
     */
    public int questionIndex = 0;
    public int tabPosition = 0;
    /**
     * Downloads still outstanding; setupContent sets it to the number of requested items and
     * onItemLoaded decrements it, running the final setup when it reaches zero.
     */
    public int pendingItemCount = 0;
    /**
     * 4 dp converted to pixels in setupContent; the audio bar's top margin uses fifteen times this
     * value, i.e. 60 dp.
     */
    public int dpPadding = 0;

    /**
     * Guards buildExplainTabs so it builds the tabs once per view.
     */
    public boolean needsRender = true;
    /**
     * Flipped by togglePanel; true means the card is slid down to half the panel height.
     */
    public boolean panelOpen = false;
    /**
     * Overwritten in setupContent, either with 90% of the screen width or with a stored value.
     * Halves of it size the stacked panes and the card slide distance, e.g. a 1080 px width gives
     * 972, so each pane and the slide are 486 px.
     */
    public int panelHeight = 700;
    /**
     * Target offset of the last card animation, either 0 or panelHeight / 2; it is the start value
     * of the next animation.
     */
    public int panelTranslationY;

    /**
     * When non-null at the moment the tabs are built, its text is cached to a file and shown in a
     * grammar tab.
     */
    public String grammarText;
    public QuintListener downloadRequester;
    public SelectListener vocabCallback, vocabSaveListener;
    public FlagSelectListener vocabSource;
    public IndexChangeListener reviewListener;
    public ExamHomeCallbacks searchListener, grammarListener;
    /**
     * Kept so myVocabToggle can push the updated saved-word list into the visible vocabulary tab.
     */
    public VocabQuestionFragment vocabFragment;
    /**
     * Built in setupContent for kind 4 questions; a non-empty list adds a vocabulary tab in
     * buildExplainTabs.
     */
    public ArrayList<WordReviewObject> wordReviews;

    /**
     * Allocated only for questions whose kind equals the literal checked in setupContent; holds
     * pairs of underlined word and correct answer text.
     */
    public ArrayList<VerbObj> verbObjects;
    public AnswerListener examType;

    /**
     * Only plain values go into the Bundle; the listener objects are assigned straight to fields
     * and are not restored from the arguments.
     */
    public static ExamQuestionSplitFragment newInstance(int pos, int question, String nameFile, boolean showAnswer, boolean fromAudioQr,
                                                        AnswerListener examType, String size,
                                                        FlagSelectListener source, SelectListener callback,
                                                        SelectListener saveListener,
                                                        ExamHomeCallbacks searchListener,
                                                        QuintListener downloadRequester,
                                                        ExamHomeCallbacks grammarListener,
                                                        IndexChangeListener reviewListener,
                                                        ExamNavigator navigator) {
        Bundle args = AppHelpers.bundleOf("NAME_FILE_QUESTION", nameFile, "SIZE", size);
        args.putInt("POS_TAB", pos);
        args.putInt("CURRENT_QUES", question);
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);
        args.putBoolean("IS_PADDING_TOP", false);
        args.putBoolean("IS_AUTO_SCORING", false);
        args.putBoolean("IS_PORTRAIT", true);
        args.putBoolean("IS_FROM_AUDIO_QR_EXAM", fromAudioQr);

        // Logs the argument Bundle size as a Crashlytics breadcrumb, e.g.
        // "exam_question_split_fragment_512_bytes" for a 512 byte Bundle.
        String key = "exam_question_split_fragment_" + DialogHelper.bundleSize(args) + "_bytes";
        FirebaseCrashlytics.getInstance().log(key);

        ExamQuestionSplitFragment fragment = new ExamQuestionSplitFragment();
        fragment.setArguments(args);
        fragment.examType = examType;
        fragment.vocabSource = source;
        fragment.vocabCallback = callback;
        fragment.vocabSaveListener = saveListener;
        fragment.searchListener = searchListener;
        fragment.downloadRequester = downloadRequester;
        fragment.grammarListener = grammarListener;
        fragment.reviewListener = reviewListener;
        fragment.navigator = navigator;
        return fragment;
    }

    /**
     * True when at least one content item has explanation text. "null" markers are ignored, but ""
     * entries count, and a null or empty list gives false.
     */
    public final boolean hasExplain() {
        if (answerTexts == null || answerTexts.isEmpty()) return false;
        for (String s : answerTexts) {
            if (!s.equals("null")) return true;
        }
        return false;
    }

    /**
     * Converts the stored zero-based correct answer to a 1-based number, e.g. a stored 2 returns
     * 3. It returns 0 when there is no question, no answer list, or the index is past the list's
     * end.
     */
    public final int getCorrectAnswer(int index) {
        return question == null || question.getCorrectAnswers() == null || index >= question.getCorrectAnswers().size() ? 0 : question.getCorrectAnswers().get(index) + 1;
    }

    /**
     * Collects one review entry per distinct word linked by an anchor element in the HTML, in
     * order of first appearance, tagged with questionIndex. The word is the anchor's text with all
     * tags removed.
     */
    public final ArrayList<WordReviewObject> buildWordReviews(String s) {
        ArrayList<WordReviewObject> reviews = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        Matcher matcher = Pattern.compile("<a.*?</a>").matcher(s);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            // The builder records each seen word wrapped in parentheses, so "(ab)" and "(b)" stay
            // distinct. Two anchors for the same word yield only one review.
            if (!builder.toString().contains("(" + word + ")")) {
                TextNumberHelpers.appendWrapped(builder, "(", word, ")");

                WordJSONObject vocab = null;
                // The word is looked up for the current locale code; the vocab entry stays null
                // when the word is missing or its stored JSON fails to parse.
                if (WordJsonDao.hasWord(word, preferences.getLocaleCode())) {
                    try {
                        vocab = new Gson().fromJson(WordJsonDao.loadDataJson(word, preferences.getLocaleCode()), WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {

                    }
                }

                reviews.add(new WordReviewObject(questionIndex, word, vocab));
            }
        }
        return reviews;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; other context types leave activity null.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is created only when still null.
        if (database == null)
            database = new TheoryDatabase(getContext(), DialogHelper.getDataZipUrl(getContext()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            sizeLabel = bundle.getString("SIZE");
            questionIndex = bundle.getInt("CURRENT_QUES");
            tabPosition = bundle.getInt("POS_TAB", 0);
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
            paddingTop = bundle.getBoolean("IS_PADDING_TOP", false);
            autoScoring = bundle.getBoolean("IS_AUTO_SCORING", false);
            portrait = bundle.getBoolean("IS_PORTRAIT", true);
            fromAudioQr = bundle.getBoolean("IS_FROM_AUDIO_QR_EXAM", false);

            String nameFile = bundle.getString("NAME_FILE_QUESTION", "");
            String content = DialogHelper.readCacheFileText(getContext(), nameFile);

            // The isEmpty check relies on readCacheFileText returning a non-null string. An
            // already held question is not replaced.
            if (!content.isEmpty() && question == null) {
                try {
                    question =
                            new Gson().fromJson(content, PracticeJSONObject.Question.class);
                    // The cache entry is deleted right after a successful parse, so the file is
                    // single-use until onSaveInstanceState rewrites it.
                    if (getContext() != null) DialogHelper.clearJsonCacheEntry(getContext(), nameFile);
                } catch (JsonSyntaxException e) {
                    question = null;
                }
            }
            // A fresh instance must build its tabs again.
            needsRender = true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The parsed question is written back to its cache entry so a recreated instance can read it.
        if (question != null && getActivity() != null && getArguments() != null)
            DialogHelper.saveCacheFile(getActivity(), getArguments().getString("NAME_FILE_QUESTION", ""), new Gson().toJson(question));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // A new view has no pager yet, so the tab build guard is reset here as well as in
        // onCreate.
        needsRender = true;
        binding = ExamBinding3.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event name carries question index and tab position, e.g. "exam_question_split_3_1".
        logEvent(null, "exam_question_split_" + questionIndex + "_" + tabPosition);

        // setupContent dereferences question without checks, so it runs only when parsing
        // succeeded.
        if (question != null) setupContent();

        binding.playerBinding.btnPlay.setOnClickListener(new ExamClickDispatcher(this, 3));
        binding.playerBinding.btnFirst
            .setOnClickListener(new ExamClickDispatcher(this, 0));
        binding.playerBinding.btnLast
            .setOnClickListener(new ExamClickDispatcher(this, 1));
        binding.cardPager.imageView
            .setOnClickListener(new ExamClickDispatcher(this, 2));
    }

    /**
     * Runs in this order: styling, panel height, both WebViews with their JavaScript bridges,
     * download requests, explanation texts, word reviews, then touch listeners. It returns at once
     * while detached. It can run again from playAudio, which rebuilds answerTexts and sends the
     * download requests again.
     */
    public final void setupContent() {
        if (activity == null || !isAdded()) return;
        dpPadding = (int) DialogHelper.scaleDimension(4.0F, activity);

        binding.playerBinding.audioBar.setBackground(
                GradientDrawableUtils.createDefaultRectDrawable(activity, 2.0F));
        binding.playerBinding.btnPlay.setBackground(GradientDrawableUtils.createOvalColorDrawable(activity, preferences.isDarkMode() ? R.color.colorPrimary_bg_dark : R.color.colorPrimary_bg));
        binding.playerBinding.seekBg.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.colorPrimary_bg_dark), null, null, DialogHelper.scaleDimension(10.0F, activity)));
        binding.playerBinding.timeText.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.colorPrimary_bg_dark), null, null, DialogHelper.scaleDimension(10.0F, activity)));
        binding.playerBinding.seekBar.setProgressDrawable(
                ContextCompat.getDrawable(activity, R.drawable.seekbar_outline));
        binding.playerBinding.seekBar.setThumbTintList(
                ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.white)));

        binding.cardPager.cardView.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.background), new float[]{80, 80, 80, 80, 0, 0, 0, 0}));
        binding.leftPanel.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.background), new float[]{60, 60, 60, 60, 0, 0, 0, 0}));

        String nameKey = getClass().getSimpleName();

        // A stored value of 0 means no saved height for this class name and answer mode. In that
        // case the panel starts at 90% of the screen width, e.g. 1080 px gives 972, and
        // ExamSheetSizeListener is registered for the next layout pass.
        if (preferences.getWebviewPracticeValue(nameKey, showAnswer) == 0) {
            panelHeight = (int) (preferences.getWidthScreen() * 0.9);
            binding.contentLayout
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ExamSheetSizeListener(this, nameKey));
        } else {
            panelHeight = preferences.getWebviewPracticeValue(nameKey, showAnswer);
        }

        htmlBuilder = new QuestionHtmlBuilder(activity, "html/css_practice_question.html");

        binding.questionWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.questionWebView.setVerticalScrollBarEnabled(false);
        WebSettings questionSettings = binding.questionWebView.getSettings();
        questionSettings.setJavaScriptEnabled(true);
        questionSettings.setAllowFileAccess(true);
        questionSettings.setDomStorageEnabled(true);

        // Page scripts reach the app through the name "JSInterface". The question page gets
        // dispatchers 9 and 10 plus jsHandlerC and jsHandlerD.
        binding.questionWebView.addJavascriptInterface(
                new WebViewJsBridge(
                        new ExamActionDispatcher(this, 9),
                        new ExamActionDispatcher(this, 10),
                        jsHandlerC,
                        jsHandlerD), "JSInterface");

        binding.answerWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.answerWebView.setVerticalScrollBarEnabled(false);
        WebSettings answerSettings = binding.answerWebView.getSettings();
        answerSettings.setJavaScriptEnabled(true);
        answerSettings.setAllowFileAccess(true);
        answerSettings.setDomStorageEnabled(true);
        // The answer page gets dispatchers 3 and 4, no third handler, and jsHandlerB as its answer
        // listener. These handler fields are initialised when the instance is constructed, so they
        // exist before this method runs.
        WebViewJsBridge answerBridge = new WebViewJsBridge(
                new ExamActionDispatcher(this, 3),
                new ExamActionDispatcher(this, 4),
                null, jsHandlerD);
        answerBridge.answerListener = jsHandlerB;
        binding.answerWebView.addJavascriptInterface(answerBridge, "JSInterface");

        ArrayList<ItemDownloadObject> toDownload = new ArrayList<>();

        if (question.getGeneral() != null) {
            String image = question.getGeneral().getImage();
            if (image != null && !image.isEmpty()) {
                // Only the general image is trimmed; the audio path and the per-item images are
                // passed as stored.
                String trimmed = image.trim();
                toDownload.add(new ItemDownloadObject("images_mytest", trimmed));
            }
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String audio = question.getGeneral().getAudio();
                toDownload.add(new ItemDownloadObject("audio_mytest", audio));
            }
        }

        if (question.getContent() != null && !question.getContent().isEmpty()) {
            for (PracticeJSONObject.Content item :
                    question.getContent()) {
                String itemImage = item.getImage();
                if (itemImage != null && !itemImage.isEmpty()) {
                    toDownload.add(new ItemDownloadObject("images_mytest", itemImage));
                }
            }
        }

        // The count is set before any request is sent, so onItemLoaded's countdown starts from the
        // full number of items.
        pendingItemCount = toDownload.size();

        // With nothing to download, the layout is applied and the loading view hidden at once.
        // With a requester, the loading view stays until the last item reports back. Without a
        // requester, nothing is fetched and the layout is shown as in the empty case.
        if (pendingItemCount == 0) {
            applyLayout(portrait);
            binding.loadingView.setVisibility(View.GONE);
        } else if (downloadRequester != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.contentGroup.setVisibility(View.VISIBLE);
            binding.loadErrorText.setVisibility(View.GONE);
            binding.retryButton.setVisibility(View.GONE);
            for (ItemDownloadObject item :
                    toDownload) {
                // Each request carries questionIndex and tabPosition so the response can be routed
                // back to this page.
                downloadRequester.onQuint(questionIndex, tabPosition, question.getId(), item.getUrl(), item.getType());
            }
        } else {
            applyLayout(portrait);
            binding.loadingView.setVisibility(View.GONE);
        }

        // Rebuilt on every call so a repeated setupContent does not append duplicates.
        answerTexts = new ArrayList<>();
        List<PracticeJSONObject.Content> contents = question.getContent();
        int contentCount = contents == null ? 0 : contents.size();

        if ("cách đọc kanji".equalsIgnoreCase(question.getKind())) verbObjects = new ArrayList<>();

        for (int i = 0; i < contentCount; i++) {
            PracticeJSONObject.Content item = contents.get(i);

            // Items without explainAll get the "null" marker below, which keeps answerTexts
            // aligned with the content indexes.
            if (item.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = item.getExplainAll();
                String text = "null";
                if (activity != null && isAdded()) {
                    // Explanation in the app language, falling back to English
                    switch (activity.getString(R.string.language_code)) {
                        case "de":
                            if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                                text = explainAll.getDe_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "es":
                            if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                                text = explainAll.getEs();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "fr":
                            if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                                text = explainAll.getFr();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "in":
                            if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                                text = explainAll.getId();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "ko":
                            if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                                text = explainAll.getKo();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "my":
                            if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                                text = explainAll.getMy();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "pt":
                            if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                                text = explainAll.getPt_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "ru":
                            if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                                text = explainAll.getRu();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "vi":
                            if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                                text = explainAll.getVn();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        // Both Chinese variants try a second field before falling back to English.
                        case "zh-CN":
                            if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                                text = explainAll.getCn();
                            } else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                                text = explainAll.getCnAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        case "zh-TW":
                            if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                                text = explainAll.getTw();
                            } else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                                text = explainAll.getTwAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                        default:
                            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                text = explainAll.getEn();
                            }
                            break;
                    }
                } else {
                    // When detached, the entry is "" rather than the "null" marker, so hasExplain
                    // still counts it.
                    text = "";
                }
                answerTexts.add(text);
            } else {
                answerTexts.add("null");
            }

            if (item.getAnswers() != null && !item.getAnswers().isEmpty()) {
                List<String> answerList = item.getAnswers();

                // For this kind of question, the first <u>…</u> span of the item's question is
                // paired with the text of the correct option. For example, a question
                // "彼は<u>歩</u>く" with answers ["ある", "あゆ"] and correct answer 0 adds VerbObj("歩",
                // "ある").
                if ("cách đọc kanji".equalsIgnoreCase(question.getKind())) {
                    String q = item.getQuestion();
                    if (q != null && q.contains("<u>") && q.contains("</u>")) {
                        Matcher matcher = Pattern.compile("<u>.*?</u>").matcher(q);
                        if (matcher.find()) {
                            String verb = matcher.group();
                            if (!verb.isEmpty()) {
                                String answer = item.getCorrectAnswer() < answerList.size()
                                        ? answerList.get(item.getCorrectAnswer()) : "";
                                if (answer != null && !answer.isEmpty()) {
                                    verbObjects.add(new VerbObj(verb.replaceAll("<.*?>", ""), answer));
                                }
                            }
                        }
                    }
                }
            }
        }

        // For kind 4 questions, all real explanation texts are joined. The links in that text feed
        // the word reviews, and a plain search string is sent to searchListener.
        if (ResultUtils.isKindMatch(4, question) && !answerTexts.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String text :
                    answerTexts) {
                if (!text.equals("null")) {
                    builder.append(text);
                }
            }
            wordReviews = buildWordReviews(PhoneticFormatter.linkAndCleanHtml(
                    builder.toString(), "", preferences.isDarkMode()));

            if (searchListener != null) {
                // Ruby readings are dropped before the other tags, so only base text remains.
                // Everything from the first "----" on is cut, e.g. "<ruby>猫<rt>ねこ</rt></ruby>:
                // cat----notes" becomes "猫: cat".
                String raw = builder.toString().replaceAll("<rt>.*?</rt>", "");
                raw = raw.replaceAll("<.*?>", "");
                String searchStr = raw.contains("----") ? raw.substring(0, raw.indexOf("----")) : raw;
                searchListener.onTriple(questionIndex, question.getId(), searchStr);
            }
        }

        // Flings are detected on the question WebView; the answer WebView gets a gesture listener
        // with no overrides.
        GestureDetector questionGesture = new GestureDetector(activity, new ExamFlingListener(this));
        binding.questionWebView.setOnTouchListener(new GestureTouchListener(questionGesture, 1));

        GestureDetector answerGesture = new GestureDetector(activity, new ExamEmptyGestureListener());
        binding.answerWebView.setOnTouchListener(new GestureTouchListener(answerGesture, 2));

        // Dragging the card header or the divider resizes the panes through these listeners.
        binding.cardPager.linearLayout.setOnTouchListener(new ExamRelativeResizeTouchListener(this));

        binding.dividerView.setOnTouchListener(new ExamLinearResizeTouchListener(this));
    }

    /**
     * Created when the instance is constructed, so setupContent and buildExplainTabs can hand them
     * out before any view exists.
     */
    public final ExamActionDispatcher jsHandlerB = new ExamActionDispatcher(this, 2);

    public final ExamActionDispatcher explainListener = new ExamActionDispatcher(this, 0);
    public final ExamActionDispatcher jsHandlerC = new ExamActionDispatcher(this, 7);
    public final ExamActionDispatcher jsHandlerD = new ExamActionDispatcher(this, 8);

    /**
     * Plays the file only when it belongs to the current question. If the question's audio URL
     * starts with "http", the file path must contain the URL's last segment, e.g. a URL ending
     * "/b.mp3" accepts ".../12_b.mp3". Any other audio value is accepted. On a mismatch or a
     * missing question, setupContent runs again instead.
     */
    public final void playAudio(String file, boolean canPlay) {
        boolean ok = true;
        if (question == null) ok = false;
        else {
            String audioUrl = question.getGeneral().getAudio();
            if (audioUrl.indexOf("http") == 0) ok = file.contains(DialogHelper.lastPathSegment(audioUrl));
        }

        if (!ok) {
            setupContent();
        } else {
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            // The player is reset first so it accepts a new data source whatever state the
            // previous file left it in.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(file);
                // Preparation is asynchronous; the prepared listener receives canPlay to decide
                // whether playback starts. Any exception from these calls is swallowed, and the
                // player stays reset with nothing playing.
                mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, canPlay, 3));
                mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
                mediaPlayer.prepareAsync();
            } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {

            }
        }
    }

    /**
     * Toggles a word in the saved list in my_vocab.json: a word already present is removed,
     * otherwise it is inserted at the front. An empty list is written as "". Only after a
     * successful write does it update the vocabulary tab and post a MY_VOCABULARY event. For
     * example, toggling "b" in ["a","b"] leaves ["a"].
     */
    public final SelectListener myVocabToggle = new SelectListener() {
        @Override
        public void onSelect(String value) {
            if (activity == null) return;
            String fileName = "my_vocab.json";
            String content = DialogHelper.readFileText(activity, fileName);
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> words;
            if (content.isEmpty()) {
                words = new ArrayList<>();
            } else {
                try {
                    words = new Gson().fromJson(content, listType);
                } catch (JsonSyntaxException e) {
                    words = new ArrayList<>();
                }
            }

            boolean contains = false;
            // Counts positions up to the first match; it is used for removal only when a match was
            // found.
            int index = 0;
            for (String w :
                    words) {
                if (value.equals(w)) {
                    contains = true;
                    break;
                }
                index++;
            }

            if (contains) words.remove(index);
            else words.add(0, value);

            if (DialogHelper.writeTextFile(activity, fileName, words.isEmpty() ? "" : AppHelpers.toJson(words))) {
                if (vocabFragment != null) vocabFragment.updateVocabList(value, words);
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }

            // my_vocab_remove.json mirrors the toggle. A removed word is appended to it, and an
            // added word has its first occurrence taken out. This file is written whether or not
            // the first write succeeded.
            String removeFileName = "my_vocab_remove.json";
            content = DialogHelper.readFileText(activity, removeFileName);
            Type removeListType = new TypeToken<List<String>>() {
            }.getType();
            List<String> removedWords;
            if (content.isEmpty()) {
                removedWords = new ArrayList<>();
            } else {
                try {
                    removedWords = new Gson().fromJson(content, removeListType);
                } catch (JsonSyntaxException e) {
                    removedWords = new ArrayList<>();
                }
            }

            if (!contains) {
                index = 0;
                for (String w :
                        removedWords) {
                    if (w.equals(value)) {
                        removedWords.remove(index);
                        break;
                    }
                    index++;
                }
            } else {
                removedWords.add(value);
            }

            DialogHelper.
                    writeTextFile(activity, removeFileName, removedWords.isEmpty() ? "" : AppHelpers.toJson(removedWords));
        }
    };

    /**
     * The argument is stored in portrait before the attachment check, so later calls keep it. True
     * stacks the two panes vertically at panelHeight / 2 each and shows the divider. False puts
     * them side by side at half the screen width each and hides the divider.
     */
    public final void applyLayout(boolean horizontal) {
        portrait = horizontal;
        if (!isAdded() || getContext() == null) return;
        // INVISIBLE keeps the container in layout while the new sizes take effect; ExamUiTask is
        // posted to run 300 ms later.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        if (horizontal) {
            binding.contentLayout.setOrientation(LinearLayout.VERTICAL);
            binding.leftPanel.getLayoutParams().height = panelHeight / 2;
            binding.leftPanel.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.questionWebView.getLayoutParams().height = panelHeight / 2;
            binding.questionWebView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.dividerView.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            binding.leftPanel.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.leftPanel.getLayoutParams().width = preferences.getWidthScreen() / 2;
            binding.questionWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.questionWebView.getLayoutParams().width = preferences.getWidthScreen() / 2;
            binding.dividerView.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new ExamUiTask(this, 1), 300);
    }

    /**
     * Does nothing unless answers are shown or auto scoring is on. Direction 0 slides the card
     * back to 0; any other value slides it to half the panel height, e.g. 486 for a height of 972,
     * over 200 ms. The target is recorded at once as the start of the next animation.
     */
    public final void animatePanel(int direction) {
        if (!autoScoring && !showAnswer) return;
        if (direction == 0) {
            DialogHelper.animateIntValue(panelTranslationY, 0, 200, binding.cardPager.cardView);
            panelTranslationY = 0;
        } else {
            DialogHelper.animateIntValue(panelTranslationY, panelHeight / 2, 200, binding.cardPager.cardView);
            panelTranslationY = panelHeight / 2;
        }
    }

    /**
     * When true, every onResume reruns refreshExplains.
     */
    public boolean resumeRefresh = false;

    @Override
    public final void onResume() {
        super.onResume();
        if (resumeRefresh && preferences != null) refreshExplains();
    }

    /**
     * Copies the player position to the seek bar and reposts itself every second while audio is
     * playing. It stops once playback pauses or ends, or when the activity is finishing;
     * togglePlayback restarts it.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (binding == null || mediaPlayer == null) return;
            if (activity != null && !activity.isFinishing()) {
                binding.playerBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.isPlaying()) {
                    binding.playerBinding.seekBar.postDelayed(progressUpdater, 1000);
                    updateProgressText();
                }
            }
        }
    };

    /**
     * Skips the update when the seek bar progress is outside 0..max. The duration alone picks the
     * format. For example, at 83,000 ms the text is "01:23" when the duration is under an hour,
     * and "0:01:23" when it is an hour or more.
     */
    public final void updateProgressText() {
        if (mediaPlayer == null || binding == null || binding.playerBinding.seekBar.getProgress() > binding.playerBinding.seekBar.getMax() || binding.playerBinding.seekBar.getProgress() < 0)
            return;
        int currentPosition = mediaPlayer.getCurrentPosition(),
                duration = mediaPlayer.getDuration(),
                durationInHours = duration / (1000 * 60 * 60) % 24,
                seconds = (currentPosition / 1000) % 60,
                minutes = (currentPosition / (1000 * 60)) % 60,
                hours = (currentPosition / (1000 * 60 * 60)) % 24;
        if (durationInHours == 0) {
            binding.playerBinding.timeText.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        } else {
            binding.playerBinding.timeText.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds));
        }
    }

    /**
     * Starting playback also posts progressUpdater. Pausing just lets it stop on its next run,
     * because it reposts only while playing.
     */
    public final void togglePlayback() {
        if (mediaPlayer == null) return;
        boolean isPlaying = mediaPlayer.isPlaying();
        if (!isPlaying) {
            mediaPlayer.start();
            binding.playerBinding.btnPlay.setImageResource(R.drawable.ic_pause);
            binding.playerBinding.seekBar.postDelayed(progressUpdater, 1000);
        } else {
            mediaPlayer.pause();
            binding.playerBinding.btnPlay.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Requires mediaPlayer to be non-null; this method does not check it.
     */
    public final void resetAudio() {
        binding.playerBinding.seekBar.setProgress(0);
        binding.playerBinding.timeText.setText("00:00");
        mediaPlayer.reset();
        binding.playerBinding.btnPlay.setImageResource(R.drawable.ic_play);
    }

    /**
     * Hides the content and shows the error text and the retry button. The message depends on
     * whether a network is available.
     */
    public final void showLoadError() {
        if (activity == null || !isAdded()) return;
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentGroup.setVisibility(View.GONE);
        binding.loadErrorText.setVisibility(View.VISIBLE);
        binding.loadErrorText.setText(NetworkUtils.isNetworkAvailable(activity) ? activity.getString(R.string.label_text_error_load_vocab) : activity.getString(R.string.label_text_no_connect));
        binding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per finished download. An item counts as audio when its path contains "mp3",
     * "wav" or "m4a" anywhere. Its local path becomes filesDir/audio_mytest/<questionId>_<last
     * segment>.
     */
    public final void onItemLoaded(int requestIndex, String localPath, boolean canPlay) {
        pendingItemCount--;
        if ((localPath.contains("mp3") || localPath.contains("wav") || localPath.contains("m4a")) && activity != null) {
            audioPath = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + DialogHelper.lastPathSegment(localPath);
            binding.playerBinding.seekBar.setMax(100);
            binding.playerBinding.seekBar.setOnSeekBarChangeListener(new ExamProgressSeekListener(this));
        }

        // Only the last download finishes the setup. Audio autoplays only when the request was for
        // this question and canPlay is true, e.g. request 3 on question 3 with canPlay true.
        if (pendingItemCount == 0) {
            refreshExplains();
            binding.loadingView.setVisibility(View.GONE);

            if (audioPath != null) {
                binding.playerBinding.audioBar.setVisibility(View.VISIBLE);
                if (paddingTop) {
                    // The cast requires the audio bar's parent to be a RelativeLayout.
                    ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) binding.playerBinding.audioBar.getLayoutParams();
                    params.setMargins(0, dpPadding * 15, 0, 0);
                    binding.playerBinding.audioBar.setLayoutParams(params);
                }
                playAudio(audioPath, requestIndex == questionIndex && canPlay);
            }
        }
    }

    /**
     * Maps the answer style to a pair of CSS class names. Any style other than the four listed is
     * ignored. The update is posted to the answer WebView, so it runs on the UI thread after work
     * already queued there.
     */
    public final void postQuestionStyle(String content, AnswerStyle style) {
        String questionClass, contentClass;
        if (style == AnswerStyle.CHOOSING) {
            contentClass = "questionMulti-choosing";
            questionClass = "question-answer-choosing";
        } else if (style == AnswerStyle.DEFAULT) {
            contentClass = "questionMulti";
            questionClass = "question-answer";
        } else if (style == AnswerStyle.FALSE) {
            contentClass = "questionMulti-false";
            questionClass = "question-answer-false";
        } else if (style == AnswerStyle.TRUE) {
            contentClass = "questionMulti-true";
            questionClass = "question-answer-true";
        } else {
            return;
        }

        binding.answerWebView.post(new TaskRunner(this, content, questionClass, style, contentClass, 10));
    }

    /**
     * Reads the dark mode flag on the calling thread, then runs c1_2 on a new single-thread
     * executor. Each call creates its own executor; shutdown lets the queued task finish and then
     * ends the thread.
     */
    public final void refreshExplains() {
        if (!isAdded() || getContext() == null) return;

        boolean isDark = preferences.isDarkMode();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new c1_2(this, isDark, 10));
        executor.shutdown();
    }

    /**
     * First gathers titled explanations, then the general reading text for the app language, then
     * creates one tab fragment per entry. With several items, titles carry the original 1-based
     * index, so ["A","null","C"] yields gap titles 1 and 3. A single item is titled meaning for
     * kind 4, explanation otherwise.
     */
    public final void buildExplainTabs() {
        if (activity == null || !isAdded()) return;

        // The tabs are built only once per view. needsRender is reset to true in onCreate and
        // onCreateView, so later
        // panel toggles reuse the existing pager.
        if (!needsRender) return;
        needsRender = false;

        explains = new ArrayList<>();
        for (int i = 0; i < answerTexts.size(); i++) {
            if (!answerTexts.get(i).equals("null")) {
                boolean isVocab = ResultUtils.isKindMatch(4, question);

                String title = answerTexts.size() > 1
                        ? activity.getString(R.string.gap_title_2, i + 1)
                        : activity.getString(isVocab ? R.string.title_meaning : R.string.title_explain);
                String content = answerTexts.get(i);
                TitleExplain explain = new TitleExplain(title, content);
                explains.add(explain);
            }
        }

        // The reading text is added only when it still has content after tags are removed and it
        // is trimmed.
        if (question.getGeneral() != null) {
            switch (activity.getString(R.string.language_code)) {
                case "vi":
                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadVn()));
                    break;
                case "ko":
                    if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadKo()));
                    break;
                case "fr":
                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadFr()));
                    break;
                case "zh-TW":
                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadTw()));
                    break;
                case "zh-CN":
                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadCn()));
                    break;
                case "ru":
                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadRu()));
                    break;
                case "pt":
                    if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getText_read_pt()));
                    break;
                case "es":
                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadEs()));
                    break;
                case "de":
                    if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getText_read_de()));
                    break;
                default:
                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.title_vietnamese_label) : activity.getString(R.string.title_description), question.getGeneral().getTextReadEn()));
            }
        }
        // Attachment is checked again before fragments are created, because the string work above
        // can run while the fragment is being detached.
        if (activity == null || !isAdded()) return;
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        explainFragments = new ExplainFragment[explains.size()];
        for (int i = 0; i < explains.size(); i++) {
            String html = explains.get(i).getContent();
            if (!html.equals("null")) {
                // Each explanation is rendered to full HTML and saved as
                // "<questionId>_<index>.json", or "-1_<index>.json" without an id; ExplainFragment
                // receives only the file name.
                String cacheFileName = (question.getId() != null ? question.getId() : -1) + "_" + i + ".json";
                if (getActivity() != null) {
                    String textColor = preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
                    String fullHtml = htmlBuilder.buildQuestionHtmlCompact(
                            html, textColor, sizeLabel,
                            preferences.getFontPath(getString(R.string.language_code).equals("vi")),
                            preferences.isDarkMode());
                    DialogHelper.saveCacheFile(getActivity(), cacheFileName, fullHtml);
                }
                // Tab data is serialized to JSON only when the entry counts more than zero
                // answers; otherwise an empty string is passed.
                ObjectDataTabExplain tabData = explains.get(i).getNumberAnswerOfContent() > 0
                        ? new ObjectDataTabExplain(
                        question != null && question.getKind() != null ? question.getKind() : "",
                        explains.get(i).getNumberAnswerOfContent())
                        : null;
                Fragment frag = ExplainFragment.newInstance(cacheFileName,
                        tabData != null ? new Gson().toJson(tabData) : "",
                        explainListener, navigator);
                explainFragments[i] = (ExplainFragment) frag;
                fragments.add(frag);
                titles.add(explains.get(i).getTitle());
            }
        }

        if (wordReviews != null && !wordReviews.isEmpty()) {
            // The timestamp prefix gives each build its own cache file name for the vocabulary and
            // grammar tabs.
            String cacheFileName = System.currentTimeMillis() + "_vocabulary_" + question.getId() + ".json";
            DialogHelper.saveCacheFile(activity, cacheFileName, new Gson().toJson(wordReviews));
            Fragment frag = VocabQuestionFragment.newInstance(cacheFileName, vocabSource, vocabCallback, vocabSaveListener, myVocabToggle);
            vocabFragment = (VocabQuestionFragment) frag;
            fragments.add(frag);
            titles.add(activity.getString(R.string.title_vocabulary));
        }
        if (grammarText != null) {
            String cacheFileName = System.currentTimeMillis() + "_grammar_" + question.getId() + ".json";
            DialogHelper.saveCacheFile(activity, cacheFileName, grammarText);
            fragments.add(GrammarQuestionFragment.newInstance(cacheFileName));
            titles.add(activity.getString(R.string.label_grammar));
        }
        // The adapter uses the child fragment manager, so the tab fragments are owned by this
        // fragment. The page listener and setupWithViewPager keep the tabs and the pager in step.
        pagerAdapter = new GrammarPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.cardPager.viewPager.setAdapter(pagerAdapter);
        binding.cardPager.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.cardPager.tabLayout));
        binding.cardPager.tabLayout.setupWithViewPager(binding.cardPager.viewPager);
    }

    /**
     * Does nothing when there are no explanation texts. panelOpen flips before the height check.
     * With a zero height, building waits for the next global layout through
     * ExamLayoutReadyListener; otherwise the tabs are built if needed and the card slides open on
     * 1 or closed on 0.
     */
    public final void togglePanel() {
        if (answerTexts == null || answerTexts.isEmpty()) return;
        panelOpen = !panelOpen;
        if (panelHeight == 0) {
            binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ExamLayoutReadyListener(this));
        } else {
            buildExplainTabs();
            animatePanel(panelOpen ? 1 : 0);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing activity makes the guarded methods return early after detach.
        activity = null;
    }

    @Override
    public final void onDestroy() {
        // The player is stopped only while it is playing, then released and nulled so no later
        // call reuses it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Removes any progressUpdater run still queued on the seek bar.
        if (binding != null) binding.playerBinding.seekBar.removeCallbacks(progressUpdater);
        super.onDestroy();
    }
}
