/*
 * Shows one test question that may have several sub-questions. It parses the question JSON from
 * the arguments and renders the passage, images and numbered options as HTML in a WebView. It
 * builds one ChooseTestAnswerFragment page per sub-question in a tabbed pager. Picks flow through
 * chooseListener, which writes into the shared mapAnswer, reports it through answerCallback and
 * moves to the next tab until the last sub-question marks the fragment complete. Images and audio
 * whose value starts with "http" are handed to downloadFileListener; the host answers with
 * setDownloaded or setDownloadError, and once countDownload reaches zero the text is reloaded and
 * the audio prepared. Tapped text opens a quick-search popup backed by WordJSONDB, and
 * showExplainQuestion builds an explanation pager with vocabulary and grammar tabs the first time
 * it is opened.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.adapter.ExplainPagerAdapter;
import com.belmevex.mytest.adapter.ViewPagerAdapter;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.IntegerDoubleListener;
import com.belmevex.mytest.listener.JavaScriptInterface;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.TextSelectCallback;
import com.belmevex.mytest.listener.WordCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.online_test.activity.TestOnlineExamActivity;
import com.belmevex.mytest.online_test.fragment.ChooseTestAnswerFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.HtmlHelper;
import com.belmevex.mytest.utils.LoadQuestionHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.StringHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.word.KindMapHelper;
import com.belmevex.mytest.utils.word.MiniKanjiHelper;
import com.belmevex.mytest.utils.word.SearchHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own MediaPlayer prepared and completion listener, so playMp3 registers it on
 * the player. Only the JSON, size, question index and show-answer flag travel in the arguments
 * Bundle; every callback and the answer map are set on the instance by newInstance.
 */
public class TestQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * These views, strings, drawables and the color are bound by ButterKnife.bind in
     * onViewCreated, so none of them may be used before that call.
     */
    @BindView(R.id.webview_question)
    WebView webview_question;
    @BindView(R.id.view_choosing)
    View view_choosing;
    @BindView(R.id.tab_answer)
    TabLayout tab_answer;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.btn_play_audio)
    ImageView btn_play_audio;
    @BindView(R.id.btn_expand_explain)
    ImageView btn_expand_explain;
    @BindView(R.id.quick_search)
    RelativeLayout quick_search;
    @BindView(R.id.tv_word_quick_search)
    TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    TextView tv_mean_quick_search;
    @BindView(R.id.pb_quick_search)
    ProgressBar pb_quick_search;
    @BindView(R.id.btn_save_quick_search)
    ImageView btn_save_quick_search;
    @BindView(R.id.view_search_quick_search)
    View view_search_quick_search;
    @BindView(R.id.btn_search_quick_search)
    AppCompatButton btn_search_quick_search;
    /**
     * The strings paragraph, explain, subtitle and translation are the possible titles of
     * explanation tabs chosen in showExplainQuestion.
     */
    @BindString(R.string.paragraph)
    String paragraph;
    @BindView(R.id.layout_explain)
    CardView layout_explain;
    @BindView(R.id.rl_explain)
    RelativeLayout rl_explain;
    @BindString(R.string.explain)
    String explain;
    @BindString(R.string.subtitle)
    String subtitle;
    @BindString(R.string.translation)
    String translation;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.layout_audio)
    RelativeLayout layout_audio;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindView(R.id.seek_audio)
    SeekBar seek_audio;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;
    @BindDrawable(R.drawable.bg_button_green_10)
    Drawable bg_button_green_10;
    @BindDrawable(R.drawable.ic_mark)
    Drawable ic_mark;
    @BindDrawable(R.drawable.ic_unmark)
    Drawable ic_unmark;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;

    /**
     * Color string passed to HtmlHelper.stringToTitle for every explanation page; the question
     * itself is always rendered with an empty color.
     */
    private final String explainColor = "rgba(255,255,255)";
    /**
     * currentTab counts the advances made by chooseListener, not tabs picked by hand;
     * currentTabExplain is the page last selected in view_pager and decides isExplain.
     */
    private int currentTab = 0, currentTabExplain = 0;

    private AnswerChooseListener chooseCallback;
    private StringCallback answerCallback;
    private BooleanCallback scrollListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener;
    private StringCallback clickDetailListener;
    private GrammarAnalysCallback grammarCallback;
    private DownloadFileListener downloadFileListener;
    /**
     * isExplain is true only when the visible sub-question has a real explanation and answers are
     * shown; checkChangeExplain stays true until the explanation pager has been built once;
     * isShowExplain is flipped by showExplainQuestion; isShowAnswer comes from the arguments.
     */
    private boolean isExplain = false, checkChangeExplain = true, isShowExplain = false, isShowAnswer;
    /**
     * heightWebview is the measured height of layout_content in pixels and sets every slide
     * distance of the explanation panel; 0 means it has not been measured. currentQues is this
     * question's index in the exam and is passed back in the callbacks.
     */
    private int heightWebview = 0, currentQues;
    private SearchHelper<WordJSONObject> searchHelper;
    /**
     * True while the explanation panel is at full height rather than half; showExplain reads it to
     * pick where each slide starts.
     */
    private boolean isExpand = false;
    /**
     * One entry per sub-question, either the explanation for the app language or the literal
     * string "null", so its indexes line up with the answer tabs.
     */
    private List<String> explainList;
    /**
     * title is the raw HTML from getContentQues, titleQues is the HTML last loaded by
     * setTextQuestion, and resultHighLight is the highlighted HTML returned by LoadQuestionHelper.
     */
    private String title, titleQues, size, resultHighLight;
    /**
     * Indexed like titleExplainList; slots whose content is "null" never get a fragment and stay
     * null.
     */
    private ExpainQuestionFragment[] explainQuestionFragment;
    private int id;
    /**
     * textSelection is the word shown in the quick-search popup; it starts empty so the equality
     * checks and the empty guards work. analyzerGrammarJSON is the last grammar analysis that
     * contained at least one non-null grammar.
     */
    private String textSelection = "", analyzerGrammarJSON;
    private GrammarQuestionFragment grammarQuestionFragment;
    private VocabQuestionFragment vocabQuestionFragment;
    private HtmlHelper htmlHelper;
    private ExplainPagerAdapter explainPagerAdapter;
    /**
     * Tab list for the explanation pager, built once in showExplainQuestion: the explanations
     * first, then at most one translated passage.
     */
    private List<TitleExplain> titleExplainList;

    private MediaPlayer mediaPlayer;
    /**
     * isComplete is set when the last sub-question is answered; isPrepareAudio is set after the
     * first onPrepared; isAutoPlayAudio asks onPrepared to start playback and is never cleared
     * once set.
     */
    private boolean isComplete = false, isPlayAudio = false, isPrepareAudio = false, isAutoPlayAudio = false;
    /**
     * Source handed to playMp3: either the audio value from the question or, after a download, a
     * path under the files directory.
     */
    private String urlAudio;
    private List<TitleExplain> downloadList;
    /**
     * countDownload is the number of files still pending, counted by getContentQues and counted
     * down by setDownloaded. dp_46 is 46dp in pixels and is taken off full-height slides while the
     * audio bar is visible.
     */
    private int countDownload = 0, dp_46 = 0;
    /**
     * Filled only for the kind "cách đọc kanji": each pair holds the underlined word of a
     * sub-question and the text of its correct answer, used to overwrite the reading in dictionary
     * results.
     */
    private List<VerbObj> hiraGetList;
    private List<WordReviewObject> vocabAnalysisList;
    /**
     * Shared with the host and keyed by question id; each list is indexed by sub-question tab and
     * holds the chosen option.
     */
    private Map<Integer, List<Integer>> mapAnswer;
    private PracticeJSONObject.Question question;

    public TestQuestionFragment() {// Required empty public constructor
    }

    /**
     * Puts only plain values into the Bundle; the listeners and mapAnswer are assigned straight
     * onto the new object through setListener, so they exist only on this instance.
     */
    public static TestQuestionFragment newInstance(int currentQues, String question, boolean isShowAnswer, AnswerChooseListener chooseListener, String size,
                                                   BooleanCallback scrollListener, WordReviewListener detailWordListener,
                                                   StringCallback speakerListener, StringCallback clickDetailListener,
                                                   GrammarAnalysCallback grammarCallback, DownloadFileListener downloadFileListener,
                                                   Map<Integer, List<Integer>> mapAnswer, StringCallback answerCallback) {
        TestQuestionFragment fragment = new TestQuestionFragment();
        Bundle args = new Bundle();
        args.putString("JSON_DATA", question);
        args.putString("SIZE", size);
        args.putInt("CURRENT_QUES", currentQues);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        fragment.setArguments(args);
        fragment.setListener(chooseListener, scrollListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback, downloadFileListener, mapAnswer, answerCallback);
        return fragment;
    }

    /**
     * Stores the references as given, so mapAnswer is the host's own map and chooseListener writes
     * into it directly.
     */
    private void setListener(AnswerChooseListener chooseListener, BooleanCallback scrollListener, WordReviewListener detailWordListener,
                             StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback, DownloadFileListener downloadFileListener,
                             Map<Integer, List<Integer>> mapAnswer, StringCallback answerCallback) {
        this.chooseCallback = chooseListener;
        this.scrollListener = scrollListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
        this.downloadFileListener = downloadFileListener;
        this.mapAnswer = mapAnswer;
        this.answerCallback = answerCallback;
    }

    /**
     * Set in onAttach only when the host is a TestOnlineExamActivity and cleared in onDetach;
     * showExplain does nothing while it is null.
     */
    private TestOnlineExamActivity activity;

    /**
     * title stays null until initUi has built it, so calls made earlier are ignored.
     */
    public void updateTextQuestion() {
        if (title != null) {
            setTextQuestion();
        }
    }

    /**
     * Stores the new size first, so later renders from setTextQuestion and setupViewPagerExplain
     * also use it, then re-renders the question and each explanation page that has been built.
     */
    public void updateSize(String size) {
        this.size = size;
        loadTitle(titleQues, titleExplainList, explainColor, size);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_question, container, false);
    }

    /**
     * Binds the views and reads the arguments. A JSON parse failure only logs, leaving question
     * null, so initUi is skipped and the layout stays empty. The SuppressLint covers the
     * JavaScript interface and enabled JavaScript that initUi sets up.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "DefaultLocale", "StringFormatMatches"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                size = bundle.getString("SIZE");
                currentQues = bundle.getInt("CURRENT_QUES");
                isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
                question = new Gson().fromJson(bundle.getString("JSON_DATA"), PracticeJSONObject.Question.class);
                // id keys mapAnswer in chooseListener.
                id = question.getId();
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }
        if (question != null) initUi();
    }

    /**
     * Builds everything for the question and runs again when the reload button is pressed after a
     * download error. Order matters: getContentQues fills countDownload and downloadList before
     * the LoadQuestionHelper callback reads them, and explainList is filled before the pager
     * listener and isExplain read it. Returns at once when the fragment has no context.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale", "StringFormatMatches"})
    private void initUi() {
        if (getContext() == null) {
            return;
        }
        dp_46 = (int) GlobalHelper.convertDpToPixel(46, getContext());
        // The content height is cached in preferences, one value per show-answer mode. When none
        // is stored it is measured after the next layout pass and saved; a measurement of 0 or
        // less falls back to 700 px for this session only, and that fallback is not saved.
        if (preferenceHelper.getHeightWebviewPractice(isShowAnswer) == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the measurement runs a single time.
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if (heightWebview <= 0) heightWebview = 700;
                    else
                        preferenceHelper.setHeightWebviewPractice(heightWebview, isShowAnswer);
                }
            });
        } else {
            heightWebview = preferenceHelper.getHeightWebviewPractice(isShowAnswer);
        }
        htmlHelper = new HtmlHelper(getContext(), "sentence.html");
        layout_explain.setBackground(bg_button_green_10);
        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        webview_question.getSettings().setJavaScriptEnabled(true);
        webview_question.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_question.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Selected text in the page reaches showPopupCopy with fromWebview 1, which hides both the
        // search button and the search bar; taps on highlighted words go through
        // onHighlightClicked with 0 instead.
        webview_question.addJavascriptInterface(new JavaScriptInterface(onHighlightClicked, (text, x, eX, y, offset) -> showPopupCopy(1, text.trim(), x, eX, y, offset)), "JSInterface");
        title = getContentQues(question);
        // LoadQuestionHelper runs on the thread pool with two callbacks: one loads the
        // unhighlighted title into the WebView, the other receives the highlighted HTML. Its
        // second argument is "1" when checkTypeExplain accepts the kind with selector 5 and empty
        // otherwise.
        new LoadQuestionHelper(() -> webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, "", this.size), "text/html", "utf-8", null), resultHighLight -> {
            this.resultHighLight = resultHighLight;
            // For kinds that checkTypeExplain accepts with selector 1, the vocabulary tab comes
            // from the links in the highlighted question.
            if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 1)) {
                vocabAnalysisList = getVocabAnalysis(this.resultHighLight);
            }
            // With nothing to download, the highlighted or cleaned text replaces the first render
            // now. Otherwise the spinner shows and each queued file is requested by URL and
            // folder; setDownloaded reloads the text once the last one arrives.
            if (countDownload == 0) {
                setTextQuestion();
            } else {
                pb_loading.setVisibility(View.VISIBLE);
                if (downloadList != null && !downloadList.isEmpty()) {
                    for (TitleExplain title : downloadList) {
                        if (downloadFileListener != null) {
                            downloadFileListener.execute(currentQues, title.getContent(), title.getTitle(), question.getId());
                        }
                    }
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 5) ? "1" : "");
        explainList = new ArrayList<>();
        List<Integer> correctAnswers = question.getCorrectAnswers();
        List<PracticeJSONObject.Content> contentList = question.getContent();
        // This local size shadows the font-size field for the rest of the method and counts the
        // sub-questions.
        int size = contentList.size();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Only the kind "cách đọc kanji" gets a hiraGetList; for every other kind it stays null,
        // which the quick-search code checks before using it.
        if (question.getKind().toLowerCase().equals("cách đọc kanji")) hiraGetList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content content = contentList.get(i);
            // A missing explanation is stored as "null" so that explainList keeps exactly one
            // entry per tab.
            if (content.getExplainAll() != null) {
                explainList.add(getExplain(content.getExplainAll()));
            } else explainList.add("null");
            // The page gets 4 options when the sub-question has no answers. Otherwise options are
            // counted up to the first blank one that follows a non-blank one, so leading blanks
            // count and trailing blanks do not. Example: [" ", "A", "B", "", "C"] gives 3.
            int answerCount = 4;
            if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                answerCount = 0;
                boolean isAlpha = false;
                List<String> answers = content.getAnswers();
                for (String ans : answers) {
                    int withoutSpaces = ans.trim().length();
                    if (withoutSpaces > 0) isAlpha = true;
                    if (isAlpha && withoutSpaces == 0)
                        break;
                    answerCount++;
                }
                // For the kanji-reading kind, the first <u>...</u> span of the question with its
                // tags stripped is paired with the correct answer's text. A correct index past the
                // end gives an empty answer, and then no pair is added.
                if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
                    String questionContent = content.getQuestion();
                    if (questionContent != null && questionContent.contains("<u>")
                            && questionContent.contains("</u>")) {
                        Matcher matcherTag = Pattern.compile("<u>.*?</u>").matcher(questionContent);
                        if (matcherTag.find()) {
                            String tag = matcherTag.group();
                            if (!tag.isEmpty()) {
                                String correctAnswerText;
                                int correctAnswerIndex = content.getCorrectAnswer();
                                if (correctAnswerIndex < answers.size()) {
                                    correctAnswerText = answers.get(correctAnswerIndex);
                                } else correctAnswerText = "";
                                if (correctAnswerText != null && !correctAnswerText.isEmpty()) {
                                    hiraGetList.add(new VerbObj(tag.replaceAll("<.*?>", ""), correctAnswerText));
                                }
                            }
                        }
                    }
                }
            }
            // Each page gets the correct option as a 1-based number and the choice to show. In
            // show-answer mode an unanswered sub-question, whose choice is 0, shows the correct
            // option instead. correctAnswers needs an entry for every content item.
            adapter.addPager(ChooseTestAnswerFragment.newInstance(correctAnswers.get(i) + 1, isShowAnswer && content.getChooseAnswer() == 0 ? correctAnswers.get(i) + 1 : content.getChooseAnswer(), chooseListener, isShowAnswer, null, answerCount, 0));
        }
        // For kinds that checkTypeExplain accepts with selector 4, the real explanations are
        // joined and scanned in the background for vocabulary links. They are also sent to
        // grammarCallback with ruby readings and tags removed and everything from the first "----"
        // on dropped.
        if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) && !explainList.isEmpty()) {
            StringBuilder allExplain = new StringBuilder();
            for (String exp : explainList) {
                if (!exp.equals("null")) {
                    allExplain.append(exp);
                }
            }
            new LoadQuestionHelper(output -> vocabAnalysisList = getVocabAnalysis(output))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allExplain.toString(), "");
            if (grammarCallback != null) {
                // This local String named question shadows the field, hence this.question in the
                // callback call below.
                String question = allExplain.toString().replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");
                if (question.contains("----")) {
                    question = question.substring(0, question.indexOf("----"));
                }
                grammarCallback.execute(currentQues, this.question.getId(), question);
            }
        }
        // Every answer page is kept alive, so its state survives switching tabs.
        view_pager.setOffscreenPageLimit(size);
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentTabExplain = i;
                isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && isShowAnswer;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager);
        // Tabs are labelled with the question_number format and a 1-based index; if a tab is
        // missing, labelling stops there.
        for (int i = 0; i < size; i++) {
            try {
                Objects.requireNonNull(tab_answer.getTabAt(i))
                        .setText(String.format(question_number, i + 1));
            } catch (NullPointerException e) {
                e.printStackTrace();
                break;
            }
        }
        // Starting value for the first tab, before any page change event.
        isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && isShowAnswer;
        // Reports scrolling to the host: true whenever the new vertical offset is larger than the
        // old one, false once the view is back at the top. scrollListener is called without a null
        // check, so it must be set.
        layout_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, i, i1, i2, i3) -> {
            if (i1 > i3) {
                //scroll down
                scrollListener.execute(true);
            }
            if (i1 == 0) {
                scrollListener.execute(false);
            }
        });
    }

    /**
     * Builds the question HTML and, along the way, resets and fills downloadList and
     * countDownload, may start local audio, and sends a plain-text sentence to grammarCallback.
     * allQF collects the same passage, question and option texts, each followed by "。", to form
     * that sentence.
     */
    private String getContentQues(PracticeJSONObject.Question question) {
        StringBuilder title = new StringBuilder();
        StringBuilder allQF = new StringBuilder();
        downloadList = new ArrayList<>();
        countDownload = 0;
        if (question.getGeneral() != null) {
            // The passage is used only when it has visible text once tags are stripped. Two fixed
            // inline border styles are removed, and a passage that is exactly "<br>" becomes
            // empty.
            if (question.getGeneral().getTxtRead() != null && !question.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                String txtRead = question.getGeneral().getTxtRead()
                        .replace("style=\"border-collapse: collapse; border: none;\"", "")
                        .replace("border: solid windowtext 1.0pt; padding: 0cm 5.4pt 0cm 5.4pt;", "");
                if (txtRead.equals("<br>"))
                    txtRead = txtRead.replace("<br>", "");
                title.append("<div class=\"passages\">")
                        .append(txtRead)
                        .append("</div>");
                allQF.append(txtRead).append("。");
            }
            // An image starting with "http" points at a local file under files/images_mytest,
            // named with the question id, an underscore and GlobalHelper.convertName(url), and is
            // queued for download. Any other value is used as the src directly.
            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                String img = question.getGeneral().getImage().trim();
                if (getLifecycleActivity() != null && img.indexOf("http") == 0) {
                    title.append("<img style='width: 100%' src=").append("\"file://")
                            .append(getLifecycleActivity().getFilesDir()).append("/images_mytest/").append(question.getId()).append("_")
                            .append(GlobalHelper.convertName(img)).append("\"/>");
                    countDownload++;
                    downloadList.add(new TitleExplain("images_mytest", img));
                } else title.append("<img style='width: 100%' src=").append(img).append("/>");
            }
            // Remote audio is only queued, and setDownloaded later builds its local path and plays
            // it. Any other audio value shows the bar and is prepared at once. A question without
            // audio hides the bar; when general is null the bar keeps its layout state.
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String audio = question.getGeneral().getAudio();
                if (getLifecycleActivity() != null && audio.indexOf("http") == 0) {
                    countDownload++;
                    downloadList.add(new TitleExplain("audio_mytest", audio));
                } else {
                    layout_audio.setVisibility(View.VISIBLE);
                    urlAudio = audio;
                    playMp3(audio);
                }
            } else {
                layout_audio.setVisibility(View.GONE);
            }
        }
        // Numbers are printed only when there is more than one sub-question.
        int questionNum = 0;
        // Ends up as the correct answer of the last sub-question that has answers; the "lựa chọn
        // ngữ pháp" replacement below uses it.
        String correctAnswer = "";
        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contentList = question.getContent();
            int size = contentList.size();
            for (PracticeJSONObject.Content content : contentList) {
                title.append("<div class=\"main_question\">")
                        .append("<p class=\"title_question\">");
                if (size > 1) title.append("<div class='number-question'>")
                        .append(++questionNum)
                        .append("</div>");
                title.append(content.getQuestion() != null && !content.getQuestion().isEmpty() ? content.getQuestion() : "")
                        .append("</p>");
                if (content.getQuestion() != null && !content.getQuestion().isEmpty())
                    allQF.append(content.getQuestion()).append("。");
                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    String img = content.getImage();
                    if (getLifecycleActivity() != null && img.indexOf("http") == 0) {
                        title.append("<img style='width: 100%' src=").append("\"file://")
                                .append(getLifecycleActivity().getFilesDir()).append("/images_mytest/").append(question.getId()).append("_")
                                .append(GlobalHelper.convertName(img)).append("\"/>");
                        countDownload++;
                        downloadList.add(new TitleExplain("images_mytest", img));
                    } else title.append("<img style='width: 100%' src=").append(img).append("/>");
                }
                if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                    List<String> answers = content.getAnswers();
                    int correctAnswerIndex = content.getCorrectAnswer();
                    if (correctAnswerIndex < answers.size()) {
                        correctAnswer = answers.get(correctAnswerIndex);
                    } else correctAnswer = "";
                    boolean isAlpha = false;
                    int answerCount = 0;
                    // Same counting rule as initUi. An option wrapped whole in <p>...</p> (longer
                    // than 7) or <div>...</div> (longer than 11) is unwrapped, strike tags are
                    // removed, and it is printed as "n. option". Example: "<p>abc</p>" has length
                    // 10 and becomes "abc".
                    for (String answer : answers) {
                        String str = answer.trim();
                        int withoutSpaces = str.length();
                        if (withoutSpaces > 0) isAlpha = true;
                        if (isAlpha && withoutSpaces == 0) break;
                        if (str.length() > 7 && str.startsWith("<p>") && str.substring(str.length() - 4).equals("</p>"))
                            str = str.substring(3, str.length() - 4);
                        else if (str.length() > 11 && str.startsWith("<div>") && str.substring(str.length() - 6).equals("</div>"))
                            str = str.substring(5, str.length() - 6);
                        title.append("<p class='questionMulti'>").append(++answerCount).append(". ")
                                .append(str.replaceAll("<.?strike>", "")).append("</p>");
                        allQF.append(str).append("。");
                    }
                    title.append("</div>");
                }
            }
        }
        String kind = question.getKind().toLowerCase();
        // For selector 2 the collected text loses ruby readings, tags and &nbsp;, and each pair of
        // "。" becomes one, so "。。。" turns into "。。". For "lựa chọn ngữ pháp", the first run of
        // four or more underscores is filled with the correct answer.
        if (grammarCallback != null && GlobalHelper.checkTypeExplain(kind, 2)) {
            String sentence = allQF.toString().replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "")
                    .replaceAll("&nbsp;", "")
                    .replace("。。", "。");
            if (kind.equals("lựa chọn ngữ pháp") && correctAnswer != null && !correctAnswer.isEmpty()) {
                sentence = sentence.replaceFirst("__+__", correctAnswer);
            }
            grammarCallback.execute(currentQues, question.getId(), sentence);
        }
        return title.toString();
    }

    /**
     * Picks the explanation for the app language, taken from the language string resource. It
     * tries the language's own text first, then for the Chinese variants the auto-translated text,
     * and finally English. When none of them is non-empty it returns "null", the same marker
     * explainList uses.
     */
    private String getExplain(PracticeJSONObject.ExplainAll explainAll) {
        switch (language) {
            case "zh-CN":
                if (explainAll.getCn() != null && !explainAll.getCn().isEmpty())
                    return explainAll.getCn();
                else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty())
                    return explainAll.getCnAuto();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            case "zh-TW":
                if (explainAll.getTw() != null && !explainAll.getTw().isEmpty())
                    return explainAll.getTw();
                else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty())
                    return explainAll.getTwAuto();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            case "es":
                if (explainAll.getEs() != null && !explainAll.getEs().isEmpty())
                    return explainAll.getEs();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            case "ru":
                if (explainAll.getRu() != null && !explainAll.getRu().isEmpty())
                    return explainAll.getRu();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            case "fr":
                if (explainAll.getFr() != null && !explainAll.getFr().isEmpty())
                    return explainAll.getFr();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            case "vi":
                if (explainAll.getVn() != null && !explainAll.getVn().isEmpty())
                    return explainAll.getVn();
                else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
            default:
                if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                    return explainAll.getEn();
                return "null";
        }
    }

    /**
     * Each <a>…</a> in the HTML yields one entry per distinct link text, in order of first
     * appearance. wordHasAnd records the words seen so far as "(word)" to skip repeats, so links
     * A, B, A give two entries. Each word is looked up in the local word DB; a missing or
     * unparsable entry gives a null word object.
     */
    private List<WordReviewObject> getVocabAnalysis(String titleExplain) {
        List<WordReviewObject> analysis = new ArrayList<>();
        StringBuilder wordHasAnd = new StringBuilder();
        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcherTag = pattern.matcher(titleExplain);
        while (matcherTag.find()) {
            String tag = matcherTag.group().replaceAll("<.*?>", "");
            if (!wordHasAnd.toString().contains("(" + tag + ")")) {
                wordHasAnd.append("(").append(tag).append(")");
                WordJSONObject wordJSONObject = null;
                if (WordJSONDB.checkExistDataWord(tag, preferenceHelper.getLanguageDevice())) {
                    try {
                        wordJSONObject = new Gson().fromJson(WordJSONDB.loadDataWord(tag, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
                analysis.add(new WordReviewObject(currentQues, tag, wordJSONObject));
            }
        }
        return analysis;
    }

    /**
     * Re-renders the question with the given HTML and each built explanation page with its own
     * content. It relies on explainQuestionFragment having the same length as titleExplainList,
     * which setupViewPagerExplain ensures.
     */
    private void loadTitle(String title, List<TitleExplain> titleExplain, String color, String size) {
        webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, "", size), "text/html", "utf-8", null);
        if (titleExplain != null && !titleExplain.isEmpty() && explainQuestionFragment != null) {
            for (int i = 0; i < titleExplain.size(); i++) {
                if (explainQuestionFragment[i] != null) {
                    explainQuestionFragment[i].loadTitle(htmlHelper.stringToTitle(titleExplain.get(i).getContent(), color, size));
                }
            }
        }
    }

    /**
     * One click handler for all bound buttons. Any click except speak and save first closes the
     * quick-search popup. The expand button switches the explanation panel between half height (1)
     * and full height (2).
     */
    @OnClick({R.id.btn_expand_explain, R.id.btn_speak_quick_search,
            R.id.btn_cancel_explain, R.id.btn_ahead, R.id.btn_play_audio,
            R.id.btn_skip, R.id.btn_close_quick_search,
            R.id.layout_scroll, R.id.view_choosing, R.id.btn_copy_quick_search,
            R.id.btn_reload, R.id.btn_save_quick_search, R.id.btn_search_quick_search, 2131362738})
    void action(View view) {
        if (view.getId() != R.id.btn_speak_quick_search && view.getId() != R.id.btn_save_quick_search) {
            hidePopupWord();
        }
        switch (view.getId()) {
            case R.id.btn_expand_explain:
                AnimationHelper.ScaleAnimation(view, () -> showExplain(isExpand ? 1 : 2), 0.96F);
                break;
            case R.id.btn_copy_quick_search:
                copyToClipboard();
                break;
            // Hides the error and runs initUi again, which recounts the downloads and requests
            // them again.
            case R.id.btn_reload:
                tv_error.setVisibility(View.GONE);
                btn_reload.setVisibility(View.GONE);
                initUi();
                break;
            case R.id.btn_speak_quick_search:
                AnimationHelper.ScaleAnimation(view, () -> SpeakTextHelper.SpeakText(getContext(), textSelection), 0.96F);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.ScaleAnimation(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96F);
                break;
            case R.id.btn_save_quick_search:
                saveWord();
                break;
            case R.id.btn_close_quick_search:
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_play_audio:
                AnimationHelper.ScaleAnimation(view, this::playPauseAudio, 0.96F);
                break;
            case R.id.btn_search_quick_search:
                // Opens DetailWordActivity for the selected word; with no selection nothing
                // happens and the popup stays as it is.
                if (textSelection.isEmpty()) return;
                Intent intent = new Intent(getLifecycleActivity(), DetailWordActivity.class);
                intent.putExtra("word", textSelection);
                startActivity(intent);
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_skip:
                AnimationHelper.ScaleAnimation(view, this::skipNextAudio, 0.96F);
                break;
            case R.id.btn_ahead:
                AnimationHelper.ScaleAnimation(view, this::skipBackAudio, 0.96F);
                break;
        }
    }

    /**
     * Callback from the answer pages. A choice of 0 shows the view_choosing overlay. Any other
     * value is a pick: it is stored in mapAnswer at this question's id and the selected tab, so
     * the list for id must exist and reach that index, and the whole map is sent as JSON. After
     * 100 ms the next tab is selected; on the last sub-question currentTab goes back to 0 and
     * isComplete is set.
     */
    private final IntegerDoubleListener chooseListener = (choose, answer) -> {
        if (choose == 0) {
            view_choosing.setVisibility(View.VISIBLE);
            hidePopupWord();
        } else {
            if (answerCallback != null) {
                if (mapAnswer != null)
                    mapAnswer.get(id).set(tab_answer.getSelectedTabPosition(), choose);
                answerCallback.execute(new Gson().toJson(mapAnswer));
            }
            view_choosing.setVisibility(View.GONE);
            // The delay is posted on a Handler tied to the calling thread's looper.
            new Handler().postDelayed(() -> {
                if (currentTab < question.getContent().size() - 1) {
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), choose, false);
                    Objects.requireNonNull(tab_answer.getTabAt(currentTab + 1)).select();
                    ++currentTab;
                } else {
                    currentTab = 0;
                    isComplete = true;
                    // The final flag of true tells chooseCallback that this pick answered the last
                    // sub-question.
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), choose, true); // chọn đến câu cuối cùng
                }
            }, 100);
        }
    };

    /**
     * Becomes true only after a pick on the last sub-question and is never reset here.
     */
    public boolean checkComplete() {
        return isComplete;
    }

    public boolean checkHasExplain() {
        return isExplain;
    }

    /**
     * Closes an open explanation panel unless shc is true, pauses audio that is playing, and hides
     * the popup.
     */
    public void hideExplain(boolean shc) {
        if (isShowExplain && !shc) {
            isShowExplain = false;
            showExplain(0);
        }
        if (isPlayAudio) {
            playPauseAudio();
        }
        hidePopupWord();
    }

    private void hidePopupWord() {
        if (quick_search != null && quick_search.getVisibility() == View.VISIBLE)
            quick_search.setVisibility(View.GONE);
    }

    /**
     * Toggles the explanation panel. On the first call it builds titleExplainList and the pager,
     * then opens; later calls only refresh the grammar tab when opening. If the height is still
     * unknown, the same work waits for the next layout pass. Does nothing when there are no
     * explanations.
     */
    public void showExplainQuestion() {
        if (explainList == null || explainList.isEmpty()) {
            return;
        }
        isShowExplain = !isShowExplain;
        if (heightWebview == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if (heightWebview <= 0) heightWebview = 700;
                    if (checkChangeExplain) {
                        checkChangeExplain = false;
                        titleExplainList = new ArrayList<>();
                        //init title explain
                        for (int i = 0; i < explainList.size(); i++) {
                            // Each tab is titled by its number when there are several
                            // explanations; a single one is titled subtitle for selector 4 and
                            // explain otherwise.
                            titleExplainList.add(new TitleExplain(explainList.size() > 1 ? String.format(question_number, i + 1)
                                    : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain, explainList.get(i)));
                        }
                        // Adds a passage translation tab for the app language, titled translation
                        // for selector 4 and paragraph otherwise, only when that text has visible
                        // content after tags are stripped.
                        if (question.getGeneral() != null) {
                            switch (language) {
                                case "zh-CN":
                                    if (question.getGeneral().getTextReadCn() != null
                                            && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadCn()));
                                    }
                                    break;
                                case "zh-TW":
                                    if (question.getGeneral().getTextReadTw() != null
                                            && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadTw()));
                                    }
                                    break;
                                case "es":
                                    if (question.getGeneral().getTextReadEs() != null
                                            && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadEs()));
                                    }
                                    break;
                                case "ru":
                                    if (question.getGeneral().getTextReadRu() != null
                                            && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadRu()));
                                    }
                                    break;
                                case "fr":
                                    if (question.getGeneral().getTextReadFr() != null
                                            && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadFr()));
                                    }
                                    break;
                                case "vi":
                                    if (question.getGeneral().getTextReadVn() != null
                                            && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadVn()));
                                    }
                                    break;
                                default:
                                    if (question.getGeneral().getTextReadEn() != null
                                            && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                                question.getGeneral().getTextReadEn()));
                                    }
                                    break;
                            }
                        }
                        setupViewPagerExplain();
                    } else if (isShowExplain && grammarQuestionFragment != null) {
                        grammarQuestionFragment.updateGrammars();
                    }
                    // isShowExplain already holds the new state, so 1 opens the panel to half
                    // height and 0 closes it.
                    showExplain(isShowExplain ? 1 : 0);
                }
            });
        } else {
            // Same steps as the deferred branch above, run at once because the height is already
            // known.
            if (checkChangeExplain) {
                checkChangeExplain = false;
                //init title explain
                titleExplainList = new ArrayList<>();
                for (int i = 0; i < explainList.size(); i++) {
                    titleExplainList.add(new TitleExplain(explainList.size() > 1 ? String.format(question_number, i + 1)
                            : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain, explainList.get(i)));
                }
                if (question.getGeneral() != null) {
                    switch (language) {
                        case "zh-CN":
                            if (question.getGeneral().getTextReadCn() != null
                                    && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadCn()));
                            }
                            break;
                        case "zh-TW":
                            if (question.getGeneral().getTextReadTw() != null
                                    && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadTw()));
                            }
                            break;
                        case "es":
                            if (question.getGeneral().getTextReadEs() != null
                                    && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadEs()));
                            }
                            break;
                        case "ru":
                            if (question.getGeneral().getTextReadRu() != null
                                    && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadRu()));
                            }
                            break;
                        case "fr":
                            if (question.getGeneral().getTextReadFr() != null
                                    && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadFr()));
                            }
                            break;
                        case "vi":
                            if (question.getGeneral().getTextReadVn() != null
                                    && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadVn()));
                            }
                            break;
                        default:
                            if (question.getGeneral().getTextReadEn() != null
                                    && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph,
                                        question.getGeneral().getTextReadEn()));
                            }
                            break;
                    }
                }
                setupViewPagerExplain();
            } else if (isShowExplain && grammarQuestionFragment != null) {
                grammarQuestionFragment.updateGrammars();
            }
            showExplain(isShowExplain ? 1 : 0);
        }
    }

    /**
     * Type 0 closes the panel, 1 opens it or shrinks it to half height, and 2 expands it to full
     * height minus the audio bar. Slides start from the size isExpand says the panel has. Example:
     * heightWebview 1000 with the audio bar shown and dp_46 at 138 px gives 862 for full and 500
     * for half; closing from full slides 862 to 0 over 400 ms.
     */
    private void showExplain(int type) {
        hidePopupWord();
        if (activity == null) return;
        if (type == 0) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0) : heightWebview / 2, 0, !isExpand ? 300 : 400);
            // The expand arrow is animated back only when the panel is leaving full height.
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            isExpand = false;
        } else if (type == 1) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0) : 0, heightWebview / 2, isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            isExpand = false;
        } else if (type == 2) {
            btn_expand_explain.startAnimation(GlobalHelper.animate(activity, false));
            GlobalHelper.slideView(layout_explain, heightWebview / 2, heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0), 200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    /**
     * Passes a looked-up word to the vocabulary tab, and does nothing when that tab was never
     * built. For the kanji-reading kind, the first matching entry of a word listed in hiraGetList
     * takes the question's correct reading as its phonetic. The changed object is written back to
     * WordJSONDB, unless the entry already had that reading.
     */
    public void setDetailVocabs(String wordSearch, WordJSONObject wordJSONObject) {
        if (vocabQuestionFragment != null) {
            if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
                if (hiraGetList != null) {
                    boolean isFound = false, isOld = false;
                    for (VerbObj verbObj : hiraGetList) {
                        if (!verbObj.getWord().equals(wordSearch)) continue;
                        for (WordJSONObject.Datum datum : wordJSONObject.getData()) {
                            if (!datum.isMatches()) continue;
                            isFound = true;
                            if (!datum.getPhonetic().equals(verbObj.getName())) {
                                datum.setPhonetic(verbObj.getName());
                            } else isOld = true;
                            break;
                        }
                        if (isFound) {
                            if (!isOld)
                                WordJSONDB.updateDataWord(wordSearch, new Gson().toJson(wordJSONObject),
                                        preferenceHelper.getLanguageDevice());
                            break;
                        }
                    }
                }
            }
            vocabQuestionFragment.setDetailVocabs(wordSearch, wordJSONObject);
        }
    }

    /**
     * Seek bar ticker. It sets the progress, then reposts itself every second and updates the time
     * while the player is playing, so it stops by itself on pause. It also stops when the view,
     * player or activity is gone.
     */
    private final Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if (seek_audio == null || mediaPlayer == null || getLifecycleActivity() == null ||
                    getLifecycleActivity().isFinishing())
                return;
            seek_audio.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                seek_audio.postDelayed(onEverySecond, 1000);
                updateTime();
            }
        }
    };

    /**
     * Shows the duration as m:ss, with minutes wrapped at 60 so hours are dropped; 125000 ms gives
     * 2:05. It resets the seek bar and starts playback if asked to. Since onCompletion prepares
     * the same source again, this runs after each play-through, and with isAutoPlayAudio set the
     * audio loops.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        if (!mediaPlayer.isPlaying()) {
            int duration = player.getDuration();
            int mSecs = duration % (1000 * 60 * 60 * 24);
            int mMin = (mSecs / (1000 * 60)) % 60;
            int mSec = (mSecs / 1000) % 60;
            tv_duration.setText(String.format(Locale.getDefault(), "%d:%02d", mMin, mSec));
            seek_audio.setMax(duration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageDrawable(ic_play);
            tv_current.setText("00:00");
            if (isAutoPlayAudio) {
                playPauseAudio();
            }
            isPrepareAudio = true;
        }
    }

    /**
     * Before the first prepare it only sets the flag, and onPrepared starts playback. After
     * clearAudio has released the player, it prepares urlAudio again with the flag set. Otherwise
     * it toggles the player, which starts it here because audio is not playing.
     */
    public void autoPlayAudio() {
        if (!isPlayAudio) {
            if (isPrepareAudio) {
                if (mediaPlayer == null) {
                    if (urlAudio != null && !urlAudio.isEmpty()) {
                        isAutoPlayAudio = true;
                        playMp3(urlAudio);
                    }
                } else playPauseAudio();
            } else isAutoPlayAudio = true;
        }
    }

    /**
     * Toggles on the player's own isPlaying rather than on isPlayAudio. Starting also schedules
     * the one-second ticker.
     */
    private void playPauseAudio() {
        if (mediaPlayer == null)
            return;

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
     * reset puts the player back to idle, so playMp3 must prepare it again before it can start.
     */
    private void resetAudioMP() {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        isPlayAudio = false;
    }

    /**
     * Shows mm:ss, or h:mm:ss when the track lasts an hour or more, since days holds the
     * duration's whole hours modulo 24. Example: position 3661000 ms on a two-hour track gives
     * 1:01:01, and 65000 ms on a three-minute track gives 01:05.
     */
    private void updateTime() {
        if (mediaPlayer != null && seek_audio != null && seek_audio.getProgress() <= seek_audio.getMax() && seek_audio.getProgress() >= 0) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int days = (mediaPlayer.getDuration() / (1000 * 60 * 60)) % 24;
            int seconds = (currentPosition / 1000) % 60;
            int minutes = (currentPosition / (1000 * 60)) % 60;
            int hour = (currentPosition / (1000 * 60 * 60)) % 24;
            if (days == 0) {
                tv_current.setText(String.format(Locale.getDefault(),
                        "%02d:%02d", minutes, seconds));
            } else {
                tv_current.setText(String.format(Locale.getDefault(),
                        "%d:%02d:%02d", hour, minutes, seconds));
            }
        }
    }

    /**
     * One player is reused: reset returns it to idle so a new source can be set, then it prepares
     * asynchronously and this fragment's onPrepared and onCompletion take over. Failures are only
     * printed, leaving the player unprepared.
     */
    private void playMp3(String urlAudio) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();

        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.setDataSource(urlAudio);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the quick-search popup for a word, placed below the tapped text. The work is posted
     * with runOnUiThread, so the views change on the UI thread whichever thread calls it.
     */
    private void showPopupCopy(int fromWebview, String word, String x, String eX, String y, String offset) {
        if (getLifecycleActivity() == null) return;
        getLifecycleActivity().runOnUiThread(() -> {
            // An empty word closes the popup; the same word while the popup is already open is
            // ignored.
            if (word.isEmpty()) {
                quick_search.setVisibility(View.GONE);
                return;
            } else if (textSelection.equals(word) && quick_search.getVisibility() == View.VISIBLE) {
                return;
            }
            textSelection = word;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quick_search.getLayoutParams();
            final float scale = getResources().getDisplayMetrics().density;
            // The top margin is (offset + 12) × 1.04, rounded, then multiplied by the screen
            // density. Example: offset "100" at density 2 gives 116.48, which rounds to 116 and
            // becomes 232 px.
            float offsetY = (Float.parseFloat(offset) + 12) * 1.04F;
            layoutParams.setMargins(0, (int) (Math.round(offsetY) * scale), 0, 0);
            quick_search.setLayoutParams(layoutParams);
            quick_search.requestLayout();
            quick_search.setVisibility(View.VISIBLE);
            // A lookup still running for an earlier word is cancelled before a new one may start.
            if (searchHelper != null && !searchHelper.isCancelled())
                searchHelper.cancel(true);
            tv_word_quick_search.setText(word);
            tv_mean_quick_search.setVisibility(View.GONE);
            btn_save_quick_search.setVisibility(View.GONE);
            // The search button shows only for taps on highlighted words (fromWebview 0) while a
            // network is available.
            btn_search_quick_search.setVisibility(fromWebview != 1 && NetworkUtils.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
            view_search_quick_search.setVisibility(fromWebview == 1 ? View.GONE : View.VISIBLE);
            // On a local hit the stored entry is parsed. For the kanji-reading kind, the matching
            // entry's reading is replaced by the question's and saved back only if it changed. An
            // empty or unparsable entry closes the popup.
            if (WordJSONDB.checkExistDataWord(word.trim(), preferenceHelper.getLanguageDevice())) {
                pb_quick_search.setVisibility(View.GONE);
                WordJSONObject object = null;
                try {
                    object = new Gson().fromJson(WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                } catch (JsonSyntaxException e) {
                }
                if (object != null && object.getData() != null && !object.getData().isEmpty()) {
                    if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                        boolean isFound = false, hadChangeHira = false;
                        for (VerbObj verbObj : hiraGetList) {
                            if (!verbObj.getWord().equals(textSelection)) continue;
                            for (WordJSONObject.Datum datum : object.getData()) {
                                if (!datum.isMatches() || !datum.getWord().trim().equals(textSelection)) continue;
                                isFound = true;
                                if (!datum.getPhonetic().equals(verbObj.getName())) {
                                    datum.setPhonetic(verbObj.getName());
                                    hadChangeHira = true;
                                }
                                break;
                            }
                            if (isFound) {
                                if (hadChangeHira)
                                    WordJSONDB.updateDataWord(textSelection, new Gson().toJson(object),
                                            preferenceHelper.getLanguageDevice());
                                break;
                            }
                        }
                    }
                    setPopup(object.getData());
                } else {
                    quick_search.setVisibility(View.GONE);
                }
            } else {
                // On a miss, SearchHelper runs on the thread pool and onPostExecuteQS fills the
                // popup.
                pb_quick_search.setVisibility(View.VISIBLE);
                searchHelper = new SearchHelper<>(null, getContext(), WordJSONObject.class);
                searchHelper.setWordCallback(onPostExecuteQS);
                searchHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "word", word, "5");
            }
        });
    }

    /**
     * Handles the lookup result. A null or empty result only hides the spinner, leaving the popup
     * showing the word. Otherwise the kanji reading is overwritten whether or not it differs, and
     * the entry is saved to WordJSONDB under textSelection before it is shown.
     */
    private final WordCallback onPostExecuteQS = new WordCallback() {
        @Override
        public void execute(WordJSONObject wordJSONObject) {
            pb_quick_search.setVisibility(View.GONE);
            if (wordJSONObject == null) return;
            List<WordJSONObject.Datum> datumList = wordJSONObject.getData();
            if (datumList == null || datumList.isEmpty()) {
                return;
            } else if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                boolean isFound = false;
                for (VerbObj verbObj : hiraGetList) {
                    if (!verbObj.getWord().equals(textSelection)) continue;
                    for (WordJSONObject.Datum datum : datumList) {
                        if (!datum.isMatches() || !datum.getWord().trim().equals(textSelection)) continue;
                        datum.setPhonetic(verbObj.getName());
                        isFound = true;
                        break;
                    }
                    if (isFound) {
                        break;
                    }
                }
            }
            WordJSONDB.saveDataWord(new WordJSONItem(textSelection, new Gson().toJson(wordJSONObject)), preferenceHelper.getLanguageDevice());
            setPopup(datumList);
        }
    };

    /**
     * Builds the popup from entries flagged as matches: their meanings are separated by blank
     * lines. The reading comes from the first entry whose word equals the selection, converted
     * with StringHelper.convertKanjiToHira and wrapped in 「」. When the device language is vi, a
     * mini-kanji string is appended. The save icon shows whether the word is in my_vocab.json.
     */
    @SuppressLint("StringFormatMatches")
    private void setPopup(List<WordJSONObject.Datum> datumList) {
        StringBuilder means = new StringBuilder();
        String phonetic = "";
        for (WordJSONObject.Datum datum : datumList) {
            if (!datum.isMatches()) continue;
            if (means.length() != 0)
                means.append("<br><br>");
            means.append(convertMeansWord(datum.getMeans()));
            if (phonetic.isEmpty() && datum.getWord().trim().equals(textSelection)
                    && datum.getPhonetic() != null && !datum.getPhonetic().isEmpty()) {
                phonetic = "「" + StringHelper.convertKanjiToHira(textSelection, datum.getPhonetic()) + "」";
            }
        }
        if (preferenceHelper.getLanguageDevice().equals("vi")) {
            String miniKanji = MiniKanjiHelper.getMiniKanji(textSelection);
            if (!miniKanji.equals("")) {
                phonetic += miniKanji;
            }
        }
        String word = getString(R.string.word_qs_style,
                "#3258A3", textSelection,
                "#525252", phonetic);
        // Html.fromHtml takes mode flags from API 24; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_word_quick_search.setText(Html.fromHtml(word, Html.FROM_HTML_MODE_COMPACT));
            tv_mean_quick_search.setText(Html.fromHtml(means.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv_word_quick_search.setText(Html.fromHtml(word));
            tv_mean_quick_search.setText(Html.fromHtml(means.toString()));
        }
        tv_mean_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setImageDrawable(checkWordExist(textSelection) ? ic_mark : ic_unmark);
    }

    /**
     * Formats meanings as HTML. A red ☆ header lists the comma-separated kinds, each mapped by
     * KindMapHelper, whenever the kind differs from the previous meaning's; then each meaning gets
     * a blue ◆ line. Example: kinds X, X, Y give one header before the first two meanings and
     * another before the third.
     */
    private String convertMeansWord(ArrayList<WordJSONObject.Mean> means) {
        StringBuilder convertMean = new StringBuilder();
        String kind = "";
        for (WordJSONObject.Mean mean : means) {

            if (mean.getKind() != null && !mean.getKind().isEmpty() && !kind.equals(mean.getKind())) {
                String[] arrayKind = mean.getKind().split(",");
                StringBuilder stringKind = new StringBuilder();
                for (String k : arrayKind) {
                    stringKind.append(stringKind.length() == 0 ? KindMapHelper.getKind(k.trim(), getContext()) :
                            ", " + KindMapHelper.getKind(k.trim(), getContext()));
                }
                convertMean.append(String.format("<font color = '%s'>%s</font>", "#A32B2E",
                        (convertMean.length() == 0 ? "☆ " : "<br><br>☆ ") + stringKind));
                kind = mean.getKind();
            }
            convertMean.append(String.format("<font color = '%s'>%s</font>", "#3258A3",
                    (convertMean.length() == 0 ? " ◆ " : "<br> ◆ ") + mean.getMean()));
        }
        return convertMean.toString();
    }

    /**
     * Reads the saved list from my_vocab.json as a JSON string array. Empty, unparsable or null
     * data count as not saved. The word is trimmed before the lookup.
     */
    private boolean checkWordExist(String word) {
        if (getLifecycleActivity() == null) {
            return false;
        }
        String dataJSON = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");

        if (dataJSON.isEmpty()) {
            return false;
        } else {
            List<String> wordList = null;
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            try {
                wordList = new Gson().fromJson(dataJSON, listType);
            } catch (JsonSyntaxException e) {

            }

            if (wordList == null) {
                return false;
            }
            return wordList.contains(word.trim());
        }
    }

    /**
     * Toggles textSelection in my_vocab.json: it removes the first equal entry, or inserts the
     * word at the front. An empty list is written as an empty string, which checkWordExist reads
     * as no data. Only after a successful write are the icon, the vocabulary tab and the
     * MY_VOCABULARY event updated.
     */
    private void saveWord() {
        if (getLifecycleActivity() == null) {
            return;
        }
        String dataJSON = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");
        List<String> wordList;

        boolean isMark = true;
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();

        if (dataJSON.isEmpty()) {
            wordList = new ArrayList<>();
        } else {
            try {
                wordList = new Gson().fromJson(dataJSON, listType);
            } catch (JsonSyntaxException e) {
                wordList = new ArrayList<>();
            }
        }

        // Ends at the index of the match; it is used only when a match was found.
        int wordPositionRemove = 0;
        for (String str : wordList) {
            if (str.equals(textSelection)) {
                isMark = false;
                break;
            }
            wordPositionRemove++;
        }

        if (!isMark) {
            wordList.remove(wordPositionRemove);
        } else {
            wordList.add(0, textSelection);
        }
        if (GlobalHelper.writeToData(getLifecycleActivity(), "my_vocab.json", wordList.isEmpty() ? "" : new Gson().toJson(wordList))) {
            btn_save_quick_search.setImageDrawable(isMark ? ic_mark : ic_unmark);
            if (vocabQuestionFragment != null) {
                vocabQuestionFragment.setNewVocabsList(textSelection, wordList);
            }
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    }

    /**
     * Same toggle as saveWord for a word saved from the vocabulary tab. Because that word may
     * differ from textSelection, the popup icon is rechecked, and only while the popup is open.
     */
    private final StringCallback saveListener = vocab -> {
        if (getLifecycleActivity() == null) {
            return;
        }
        String dataJSON = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");
        List<String> wordList;

        boolean isMark = true;
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();

        if (dataJSON.isEmpty()) {
            wordList = new ArrayList<>();
        } else {
            try {
                wordList = new Gson().fromJson(dataJSON, listType);
            } catch (JsonSyntaxException e) {
                wordList = new ArrayList<>();
            }
        }

        int wordPositionRemove = 0;
        for (String str : wordList) {
            if (vocab.equals(str)) {
                isMark = false;
                break;
            }
            wordPositionRemove++;
        }

        if (!isMark) {
            wordList.remove(wordPositionRemove);
        } else {
            wordList.add(0, vocab);
        }
        if (GlobalHelper.writeToData(getLifecycleActivity(), "my_vocab.json", wordList.isEmpty() ? "" : new Gson().toJson(wordList))) {
            if (vocabQuestionFragment != null) {
                vocabQuestionFragment.setNewVocabsList(vocab, wordList);
            }
            if (quick_search.getVisibility() == View.VISIBLE)
                btn_save_quick_search.setImageDrawable(checkWordExist(textSelection) ? ic_mark : ic_unmark);
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    };

    /**
     * Taps on highlighted words arrive here. Blank text is ignored; otherwise the trimmed text
     * opens the popup with fromWebview 0, which allows the search button.
     */
    private final TextSelectCallback onHighlightClicked = (text, x, eX, y, offset) -> {
        if (text.trim().isEmpty()) {
            return;
        }
        showPopupCopy(0, text.trim(), x, eX, y, offset);
    };

    /**
     * Copies the selected word under the label "Copied text" and shows a toast; does nothing with
     * no selection or no activity.
     */
    private void copyToClipboard() {
        if (!textSelection.isEmpty() && getLifecycleActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied text", textSelection);
            if (clipboard == null) return;
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the highlighted HTML when highlighting is enabled and answers are shown. Otherwise it
     * cleans title: "_ " and "- " lose their space, " /" loses the space before the slash, and
     * newlines become <br/>. Example: "A_ B - C /D" becomes "A_B -C/D".
     */
    private void setTextQuestion() {
        if (preferenceHelper.getCheckHighLight() && isShowAnswer) {
            titleQues = resultHighLight;
        } else {
            titleQues = title.replaceAll("_ ", "_").replace("\n", "<br/>")
                    .replaceAll("- ", "-").replaceAll(" /", "/").replace("\n", "<br/>");
        }
        webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleQues, "", size), "text/html", "utf-8", null);
    }

    /**
     * The host calls this once per finished download. A name containing mp3, wav or m4a sets
     * urlAudio to the local path under files/audio_mytest, built the same way as the image paths.
     * When the counter reaches zero the text is reloaded, the spinner hidden, and any audio shown
     * and prepared.
     */
    public void setDownloaded(String filename) {
        countDownload--;
        if ((filename.contains("mp3") || filename.contains("wav") || filename.contains("m4a")) && getLifecycleActivity() != null) {
            urlAudio = getLifecycleActivity().getFilesDir() + "/audio_mytest/" + question.getId() + "_" + GlobalHelper.convertName(filename);
        }
        if (countDownload == 0) {
            setTextQuestion();
            pb_loading.setVisibility(View.GONE);
            if (urlAudio != null) {
                layout_audio.setVisibility(View.VISIBLE);
                playMp3(urlAudio);
            }
        }
    }

    /**
     * Shows the loading-error or no-connection message, chosen by network availability, and the
     * reload button, which runs initUi again.
     */
    public void setDownloadError() {
        pb_loading.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(NetworkUtils.isNetworkAvailable(getContext()) ? loadingError : no_connection);
        btn_reload.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the explanation UI in code inside rl_explain. A 40dp header row left of the expand
     * button holds a scrollable TabLayout over a 1dp underline, and a ViewPager sits below it.
     * Pages are one per titleExplainList entry whose content is not "null", then vocabulary if
     * words were found, then grammar if an analysis already arrived. checkChangeExplain makes sure
     * it runs only once.
     */
    private void setupViewPagerExplain() {
        if (getContext() == null) return;
        // dp is 4dp in pixels, so dp * 10 is 40dp and the margins are 12dp on the left and 8dp on
        // the right.
        int dp = (int) GlobalHelper.convertDpToPixel(4, getContext());
        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setId(R.id.rl_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp * 10);
        layoutParams.setMargins(dp * 3, 0, dp * 2, 0);
        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        layout.setPadding(0, dp * 2, 0, 0);
        layout.setLayoutParams(layoutParams);
        rl_explain.addView(layout);

        TabLayout tabLayout = new TabLayout(getContext());
        tabLayout.setId(R.id.tab_layout);
        tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGray_2), getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);
        View line = new View(getContext());
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) GlobalHelper.convertDpToPixel(1, getContext()));
        lineLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, tabLayout.getId());
        lineLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tabLayout.getId());
        lineLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, tabLayout.getId());
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundColor(getResources().getColor(R.color.colorGray_2));
        layout.addView(line);
        layout.addView(tabLayout);

        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vpParams.addRule(RelativeLayout.BELOW, layout.getId());
        viewPager.setLayoutParams(vpParams);
        rl_explain.addView(viewPager);

        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();

        // The array has the same length as titleExplainList so that loadTitle can index both with
        // i.
        explainQuestionFragment = new ExpainQuestionFragment[titleExplainList.size()];
        for (int i = 0; i < titleExplainList.size(); i++) {
            String explain = titleExplainList.get(i).getContent();
            if (!explain.equals("null")) {
                explainQuestionFragment[i] = ExpainQuestionFragment.newInstance(htmlHelper.stringToTitle(explain, explainColor, size));
                fragments.add(explainQuestionFragment[i]);
                tabTitles.add(titleExplainList.get(i).getTitle());
            }
        }

        if (vocabAnalysisList != null && !vocabAnalysisList.isEmpty()) {
            vocabQuestionFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabAnalysisList), detailWordListener, speakerListener, clickDetailListener, saveListener);
            fragments.add(vocabQuestionFragment);
            tabTitles.add(vocabulary_2);
        }
        if (analyzerGrammarJSON != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            fragments.add(grammarQuestionFragment);
            tabTitles.add(grammar_2);
        }

        explainPagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(explainPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Keeps the analysis only when it parses and at least one group holds a non-null grammar. If
     * the pager already exists, a grammar tab is appended to it; otherwise setupViewPagerExplain
     * adds the tab when it builds the pager.
     */
    public void setGrammarAnalyzer(String analysis) {
        GrammarJSONObject listInfos = null;
        try {
            listInfos = new Gson().fromJson(analysis, GrammarJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (listInfos == null || listInfos.getGrammars() == null || listInfos.getGrammars().isEmpty()) {
            return;
        }
        List<List<GrammarJSONObject.Grammar>> grammars = listInfos.getGrammars();
        boolean check = false;
        for (List<GrammarJSONObject.Grammar> gr : grammars) {
            for (GrammarJSONObject.Grammar g : gr) {
                if (g != null) {
                    check = true;
                    break;
                }
            }
            if (check) break;
        }
        if (!check) return;

        analyzerGrammarJSON = analysis;
        if (explainPagerAdapter != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            explainPagerAdapter.addNewFragments(grammarQuestionFragment, grammar_2);
        }
    }

    /**
     * Pairs a tab title with its HTML content. getContentQues reuses it for downloads, with the
     * folder name as title and the URL as content.
     */
    public static class TitleExplain {
        private String title;
        private String content;

        public TitleExplain(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Jumps 5 s forward, capped at the duration; at 58 s of a 60 s track it goes to 60 s.
     */
    private void skipNextAudio() {
        if (mediaPlayer == null) return;
        int mediaPos_new;
        if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration() - 5000) {
            mediaPos_new = mediaPlayer.getCurrentPosition() + 5000;
        } else {
            mediaPos_new = mediaPlayer.getDuration();
        }
        mediaPlayer.seekTo(mediaPos_new);
        seek_audio.setProgress(mediaPos_new);
        updateTime();
    }

    /**
     * Jumps 5 s back, stopping at 0; from 3 s it goes to 0.
     */
    private void skipBackAudio() {
        if (mediaPlayer == null) return;
        int mediaPos_new;
        if (mediaPlayer.getCurrentPosition() >= 5000) {
            mediaPos_new = mediaPlayer.getCurrentPosition() - 5000;
        } else {
            mediaPos_new = 0;
        }
        mediaPlayer.seekTo(mediaPos_new);
        seek_audio.setProgress(mediaPos_new);
        updateTime();
    }

    /**
     * Stops and releases the player, removes the pending ticker and cancels any running lookup.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null) {
            seek_audio.removeCallbacks(onEverySecond);
        }
        if (searchHelper != null) {
            searchHelper.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Leaves mediaPlayer null, so autoPlayAudio has to create and prepare it again through
     * playMp3.
     */
    public void clearAudio() {
        if (mediaPlayer != null) {
            resetAudioMP();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //repeat audio
        resetAudioMP();
        // Preparing again fires onPrepared, which restarts playback only when isAutoPlayAudio is
        // set.
        playMp3(urlAudio);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof TestOnlineExamActivity) {
            activity = (TestOnlineExamActivity) context;
        }
    }

    /**
     * Only pauses the player; onDestroy releases it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        activity = null;
    }
}
