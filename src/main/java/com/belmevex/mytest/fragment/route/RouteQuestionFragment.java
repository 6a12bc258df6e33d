/*
 * Renders one practice question and its answer pages. It parses the question JSON from the
 * fragment arguments and builds HTML for the passage, images, audio and numbered answer options,
 * then loads it into a WebView, while a ViewPager holds one ChooseNewAnswerFragment per
 * sub-question to collect answers. Remote images and audio are counted and handed to a
 * DownloadFileListener; the host reports each finished file through setDownloaded, and the
 * question text is rendered when that count reaches zero. Word taps in the WebView open a
 * quick-search popup backed by the WordJSONDB cache and my_vocab.json. showExplainQuestion lazily
 * builds an explanation, vocabulary and grammar pager that slides over the content, and a
 * MediaPlayer with a seek bar plays the question audio.
 */
package com.belmevex.mytest.fragment.route;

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
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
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
import com.belmevex.mytest.listener.JavaScriptInterface;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.TextSelectCallback;
import com.belmevex.mytest.listener.WordCallback;
import com.belmevex.mytest.fragment.review.WordReviewListener;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.new_jlpt.fragment.ChooseNewAnswerFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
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
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the MediaPlayer prepared and completion callbacks itself, so playMp3 can register
 * this fragment directly and onPrepared and onCompletion drive the audio bar state.
 */
public class RouteQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Text color handed to HtmlHelper.stringToTitle for every explanation page, both when the
     * pager is built and when loadTitle re-renders it after a size change.
     */
    private final String explainColor = "rgba(255,255,255)";

    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;
    @BindView(R.id.tab_answer)
    TabLayout tab_answer;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.view_choosing)
    View view_choosing;
    @BindView(R.id.rl_explain)
    RelativeLayout rl_explain;
    @BindView(R.id.layout_audio)
    RelativeLayout layout_audio;
    @BindView(R.id.seek_audio)
    SeekBar seek_audio;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.btn_play_audio)
    ImageView btn_play_audio;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.webview_question)
    WebView webview_question;
    @BindView(R.id.layout_explain)
    CardView layout_explain;
    @BindView(R.id.btn_expand_explain)
    ImageView btn_expand_explain;
    @BindView(R.id.quick_search)
    RelativeLayout quick_search;
    @BindView(R.id.tv_word_quick_search)
    TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    TextView tv_mean_quick_search;
    @BindView(R.id.btn_save_quick_search)
    ImageView btn_save_quick_search;
    @BindView(R.id.btn_search_quick_search)
    AppCompatButton btn_search_quick_search;
    @BindView(R.id.view_search_quick_search)
    View view_search_quick_search;
    @BindView(R.id.pb_quick_search)
    ProgressBar pb_quick_search;

    /**
     * Background color of the explanation card while it is fully expanded (showExplain action 2);
     * the other states restore bg_button_green_10.
     */
    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;

    @BindDrawable(R.drawable.bg_button_green_10)
    Drawable bg_button_green_10;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;
    @BindDrawable(R.drawable.ic_mark)
    Drawable ic_mark;
    @BindDrawable(R.drawable.ic_unmark)
    Drawable ic_unmark;

    @BindString(R.string.paragraph)
    String paragraph;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.subtitle)
    String subtitle;
    @BindString(R.string.translation)
    String translation;
    @BindString(R.string.explain)
    String explain;
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.grammar_2)
    String grammar_2;

    /**
     * Language code read from resources; getExplain and showExplainQuestion switch on it, and any
     * value other than the listed codes falls through to the English fields.
     */
    @BindString(R.string.language)
    String language;

    /**
     * Receives (question index, selected tab, chosen option, isLastTab) from chooseListener after
     * each answer.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private AnswerChooseListener chooseCallback;
    private BooleanCallback scrollListener;
    private StringCallback speakerListener;
    private StringCallback clickDetailListener;
    private WordReviewListener detailWordListener;
    private GrammarAnalysCallback grammarCallback;
    private DownloadFileListener downloadFileListener;

    /**
     * Tab index that chooseListener advances from when an answer is picked; it is reset to 0 after
     * the last tab.
     */
    private int currentTab;
    /**
     * Index of the answer page currently shown; it decides which explainList entry isExplain
     * checks.
     */
    private int currentTabExplain;
    private int currentQues;
    /**
     * titleQues is the HTML last loaded by setTextQuestion and reused by updateSize; title is the
     * raw HTML from getContentQues; resultHighLight is the LoadQuestionHelper result; size is the
     * font size string passed to HtmlHelper.
     */
    private String titleQues, title, resultHighLight, size;
    private List<WordReviewObject> vocabAnalysisList;
    /**
     * True when the current answer page has a real explanation and answers are being shown;
     * exposed through checkHasExplain.
     */
    private boolean isExplain = false;
    /**
     * Stays true until the explanation pager has been built once, so showExplainQuestion builds
     * the tabs on its first call and afterwards only toggles visibility.
     */
    private boolean checkChangeExplain = true;
    private boolean isShowExplain = false;
    private boolean isShowAnswer;
    /**
     * Measured height of layout_content in pixels, used as the slide distance of the explanation
     * card; 700 is used when measurement yields zero or less.
     */
    private int heightWebview = 0;
    /**
     * True while the explanation card covers the full height rather than half; showExplain reads
     * it to know where each slide starts.
     */
    private boolean isExpand = false;
    private boolean isPlayAudio = false;
    /**
     * textSelection holds the word currently shown in the popup; it starts as an empty string so
     * the isEmpty checks in the click handlers work before any word is chosen.
     */
    private String urlAudio, textSelection = "";
    /**
     * Set when an answer is picked on the last sub-question tab; read through checkComplete.
     */
    private boolean isComplete = false;
    /**
     * Set in onPrepared after the first successful prepare; autoPlayAudio uses it to tell whether
     * playback can start now or must wait.
     */
    private boolean isPrepareAudio = false;
    /**
     * Request to start playback as soon as onPrepared runs; once set it is not cleared, so later
     * prepares also start playing.
     */
    private boolean isAutoPlayAudio = false;
    private PracticeJSONObject.Question question;

    /**
     * Number of remote files still pending; getContentQues counts them up and setDownloaded counts
     * them down, and rendering waits for zero.
     */
    private int countDownload = 0;
    /**
     * Download queue; each TitleExplain here carries a folder name as title and the remote URL as
     * content.
     */
    private List<TitleExplain> downloadList;
    private MediaPlayer mediaPlayer;

    /**
     * One entry per sub-question, in content order; the literal string "null" marks a sub-question
     * without explanation text in the chosen language.
     */
    private List<String> explainList;
    /**
     * Tabs of the explanation pager: the explanations in order, then at most one passage
     * translation.
     */
    private List<TitleExplain> titleExplainList;

    private HtmlHelper htmlHelper;
    private GrammarQuestionFragment grammarQuestionFragment;
    private VocabQuestionFragment vocabQuestionFragment;
    private ExplainPagerAdapter explainPagerAdapter;
    /**
     * Parallel to titleExplainList; slots whose content is "null" stay null, which loadTitle
     * checks before reloading a page.
     */
    private ExpainQuestionFragment[] explainQuestionFragment;
    private SearchHelper<WordJSONObject> searchHelper;
    /**
     * Only created for the "cách đọc kanji" kind: pairs of the underlined word and its correct
     * answer text, used to overwrite the dictionary phonetic in the popup and the vocabulary tab.
     */
    private List<VerbObj> hiraGetList;

    /**
     * Height of the audio bar in pixels (46dp), subtracted from the full slide height when the bar
     * is visible.
     */
    private int dp_46 = 0;

    /**
     * Grammar analysis JSON kept by setGrammarAnalyzer so that setupViewPagerExplain can add the
     * grammar tab when the analysis arrives before the pager is built.
     */
    private String analyzerGrammarJSON;

    @SuppressWarnings("unused")
    public static RouteQuestionFragment newInstance(int currentQues,
                                                    String json,
                                                    boolean isShowAnswer,
                                                    AnswerChooseListener chooseCallback,
                                                    String size,
                                                    BooleanCallback scrollListener,
                                                    WordReviewListener detailWordListener,
                                                    StringCallback clickSpeakerListener,
                                                    StringCallback clickDetailListener,
                                                    GrammarAnalysCallback grammarCallback,
                                                    DownloadFileListener downloadFileListener) {
        // Only plain data goes into the Bundle; the listeners are stored in fields through
        // setListener instead.
        Bundle bundle = new Bundle();
        bundle.putString("JSON_DATA", json);
        bundle.putString("SIZE", size);
        bundle.putInt("CURRENT_QUES", currentQues);
        bundle.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        RouteQuestionFragment questionFragment = new RouteQuestionFragment();
        questionFragment.setArguments(bundle);
        questionFragment.setListener(chooseCallback,
                scrollListener,
                detailWordListener,
                clickSpeakerListener,
                clickDetailListener,
                grammarCallback,
                downloadFileListener);
        return questionFragment;
    }

    @SuppressWarnings("SameParameterValue")
    private void setListener(AnswerChooseListener chooseCallback,
                             BooleanCallback scrollListener,
                             WordReviewListener detailWordListener,
                             StringCallback clickSpeakerListener,
                             StringCallback clickDetailListener,
                             GrammarAnalysCallback grammarCallback,
                             DownloadFileListener downloadFileListener) {
        this.chooseCallback = chooseCallback;
        this.scrollListener = scrollListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = clickSpeakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
        this.downloadFileListener = downloadFileListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and resources must be bound before initUi, which touches the bound fields at once.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                size = bundle.getString("SIZE");
                currentQues = bundle.getInt("CURRENT_QUES");
                isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
                // A malformed JSON string is logged and leaves question null, so the check below
                // skips initUi and the layout stays empty.
                question = new Gson().fromJson(bundle.getString("JSON_DATA"), PracticeJSONObject.Question.class);
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }
        if (question != null) {
            initUi();
        }
    }

    private void initUi() {
        // Every later step needs a Context for dp conversion, the HTML template and the pager, so
        // nothing is built while detached.
        if (getContext() == null) return;
        dp_46 = (int) GlobalHelper.convertDpToPixel(46, getContext());
        // The content height is cached per isShowAnswer mode; when no value is stored yet, it is
        // measured after the next layout pass, the listener removes itself so it fires once, and
        // only a positive height is saved, a zero falling back to 700 without being stored.
        if (preferenceHelper.getHeightWebviewPractice(isShowAnswer) == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if (heightWebview <= 0) heightWebview = 700;
                    else {
                        preferenceHelper.setHeightWebviewPractice(heightWebview, isShowAnswer);
                    }
                }
            });
        } else heightWebview = preferenceHelper.getHeightWebviewPractice(isShowAnswer);
        // All question and explanation HTML in this fragment is wrapped by this helper using the
        // sentence.html template.
        htmlHelper = new HtmlHelper(getContext(), "sentence.html");
        layout_explain.setBackground(bg_button_green_10);
        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        webview_question.getSettings().setJavaScriptEnabled(true);
        // Both JavaScript callbacks reach showPopupCopy: highlighted words go through
        // onHighlightClicked with action 0, while plain text selection uses action 1, which hides
        // the dictionary search row in the popup.
        webview_question.addJavascriptInterface(new JavaScriptInterface(onHighlightClicked, (word,
                                                                                             x,
                                                                                             y,
                                                                                             w,
                                                                                             yText) -> {
            showPopupCopy(1, word.trim(), x, y, w, yText);
        }), "JSInterface");
        // getContentQues also resets and fills downloadList and countDownload, so it must run
        // before the LoadQuestionHelper callback reads them.
        title = getContentQues(question);
        // The first lambda loads the plain title into the WebView; the second receives the
        // helper's result for the title, passing "1" as the second argument for kinds that pass
        // checkTypeExplain with 5.
        new LoadQuestionHelper(() -> {
            webview_question.loadDataWithBaseURL(null,
                    htmlHelper.stringToTitle(title,
                            "",
                            size),
                    "text/html", "utf-8", null);
        }, result -> {
            resultHighLight = result;
            // For kinds passing checkTypeExplain with 1, the vocabulary tab is built from the <a>
            // links in the returned text.
            if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 1)) {
                vocabAnalysisList = getVocabAnalysis(resultHighLight);
            }
            // With nothing to download the question is rendered now; otherwise the spinner stays
            // up, each queued file is requested from the host, and setDownloaded finishes the
            // rendering.
            if (countDownload == 0) {
                setTextQuestion();
            } else {
                pb_loading.setVisibility(View.VISIBLE);
                if (downloadList != null && !downloadList.isEmpty()) {
                    for (TitleExplain t : downloadList) {
                        if (downloadFileListener != null)
                            downloadFileListener.execute(currentQues, t.getContent(), t.getTitle(), question.getId());
                    }
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 5) ? "1" : "");
        // explainList is rebuilt here in content order, so index i always matches answer page i.
        explainList = new ArrayList<>();
        List<Integer> correctAnswers = question.getCorrectAnswers();
        List<PracticeJSONObject.Content> content = question.getContent();
        int size = content.size();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // hiraGetList stays null for every other kind, which makes the popup and setDetailVocabs
        // skip the reading override.
        if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
            hiraGetList = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content item = content.get(i);
            if (item.getExplainAll() != null) {
                explainList.add(getExplain(item.getExplainAll()));
            } else {
                explainList.add("null");
            }
            // numOptions counts answers up to the first blank that follows a non-blank one,
            // leading blanks included; for example ["", "A", "B", ""] gives 3 and ["A", "B", "",
            // ""] gives 2.
            int numOptions;
            if (item.getAnswers() != null && !item.getAnswers().isEmpty()) {
                List<String> answers = item.getAnswers();
                int index = 0;
                boolean isFound = false;
                for (String ans : answers) {
                    int lenAns = ans.trim().length();
                    if (lenAns > 0) {
                        isFound = true;
                    }
                    if (isFound && lenAns == 0) break;
                    index++;
                }
                numOptions = index;
                if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
                    String txtHtml = item.getQuestion();
                    // Takes the first <u>…</u> span in the question, strips its tags to get the
                    // word, and pairs it with the answer at the correct index; an out-of-range
                    // index gives "" and no pair is added.
                    if (txtHtml != null && txtHtml.contains("<u>") && txtHtml.contains("</u>")) {
                        Pattern p = Pattern.compile("<u>.*?</u>");
                        Matcher m = p.matcher(txtHtml);
                        if (m.find()) {
                            String keyWord = m.group();
                            if (!keyWord.isEmpty()) {
                                String key = item.getCorrectAnswer() < answers.size() ? answers.get(item.getCorrectAnswer()) : "";
                                if (key != null && !key.isEmpty()) {
                                    hiraGetList.add(new VerbObj(keyWord.replaceAll("<.*?>", ""), key));
                                }
                            }

                        }
                    }
                }
            } else {
                // A sub-question without an answer list still gets a four-option page.
                numOptions = 4;
            }
            // Options are 1-based on the answer page; in answer-showing mode an unanswered
            // sub-question is preselected with the correct option. correctAnswers must hold an
            // entry for every content item.
            adapter.addPager(ChooseNewAnswerFragment.newInstance(correctAnswers.get(i) + 1, isShowAnswer && item.getChooseAnswer() == 0 ? correctAnswers.get(i) + 1 : item.getChooseAnswer(), chooseListener, isShowAnswer, null, numOptions, 0));
        }

        // For kinds passing checkTypeExplain with 4, the real explanations are joined and analyzed
        // for vocabulary in the background, and the same text, with ruby readings and tags removed
        // and cut before the first "----" (for example "abc----def" becomes "abc"), is sent for
        // grammar analysis.
        if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) && !explainList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String t : explainList) {
                if (!t.equals("null"))
                    stringBuilder.append(t);
            }
            new LoadQuestionHelper(result -> {
                vocabAnalysisList = getVocabAnalysis(result);
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, stringBuilder.toString(), "");

            if (grammarCallback != null) {
                String grammarText = stringBuilder.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");
                if (grammarText.contains("----"))
                    grammarText = grammarText.substring(0, grammarText.indexOf("----"));
                grammarCallback.execute(currentQues, question.getId(), grammarText);
            }
        }

        // The page limit equals the number of sub-questions, so every answer page stays alive
        // while the user switches tabs.
        view_pager.setOffscreenPageLimit(size);
        view_pager.setAdapter(adapter);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps isExplain in step with the visible answer page, using the same rule as the
                // initial value set below.
                currentTabExplain = position;
                isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && isShowAnswer;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager);
        // Tabs are labelled with question_number formatted with the 1-based index; a missing tab
        // is logged and stops the labelling.
        for (int i = 0; i < size; i++) {
            try {
                Objects.requireNonNull(tab_answer.getTabAt(i)).setText(String.format(question_number, i + 1));
            } catch (NullPointerException e) {
                e.printStackTrace();
                break;
            }
        }
        // Initial value for page 0, because onPageSelected does not fire for the first page.
        isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && isShowAnswer;
        // Scrolling down reports true to scrollListener and reaching the top reports false;
        // scrollListener must be non-null once this is attached.
        layout_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                scrollListener.execute(true);
            }

            if (scrollY == 0) {
                scrollListener.execute(false);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setTextQuestion() {
        // The highlighted result is used only when the highlight preference is on and answers are
        // shown; otherwise the raw title is tidied, for example "A - B /C\n" becomes "A
        // -B/C<br/>".
        if (preferenceHelper.getCheckHighLight() && isShowAnswer)
            titleQues = resultHighLight;
        else {
            titleQues = this.title.replaceAll("_ ", "_")
                    .replace("\n", "<br/>")
                    .replaceAll("- ", "-")
                    .replaceAll(" /", "/")
                    .replace("\n", "<br/>");
        }
        webview_question.loadDataWithBaseURL(null,
                htmlHelper.stringToTitle(titleQues,
                        "",
                        size),
                "text/html", "utf-8", null);
    }

    /**
     * Re-renders the question and every built explanation page with a new size; titleExplainList
     * and explainQuestionFragment share indices, and null slots are skipped.
     */
    private void loadTitle(String title, List<TitleExplain> titleExplainList, String colorText, String size) {
        webview_question.loadDataWithBaseURL(null,
                htmlHelper.stringToTitle(title,
                        "",
                        size),
                "text/html", "utf-8", null);

        if (titleExplainList != null && !titleExplainList.isEmpty() && explainQuestionFragment != null) {
            for (int i = 0; i < titleExplainList.size(); i++) {
                if (explainQuestionFragment[i] != null) {
                    explainQuestionFragment[i].loadTitle(htmlHelper.stringToTitle(titleExplainList.get(i).getContent(),
                            colorText,
                            size));
                }
            }
        }
    }

    private String getContentQues(PracticeJSONObject.Question question) {
        // titleQues collects the HTML for display, while textGrammar collects the same content as
        // sentences joined by "。" for grammar analysis.
        StringBuilder titleQues = new StringBuilder();
        StringBuilder textGrammar = new StringBuilder();
        // Resetting the download state here means a reload through initUi counts the files again
        // from zero.
        downloadList = new ArrayList<>();
        countDownload = 0;
        //show image,audio
        if (question.getGeneral() != null) {
            // The passage is included only if it still has text after tags are stripped; the two
            // inline table border styles are removed from it first.
            if (question.getGeneral().getTxtRead() != null && !question.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                // Get Content
                String paragraph = question.getGeneral().getTxtRead();
                paragraph = paragraph.replace("style=\"border-collapse: collapse; border: none;\"", "");
                paragraph = paragraph.replace("border: solid windowtext 1.0pt; padding: 0cm 5.4pt 0cm 5.4pt;", "");
                if (paragraph.equals("<br>")) {
                    paragraph = paragraph.replace("<br>", "");
                }
                // Wrapped in a div with the passages class so the template can style it apart from
                // the questions.
                titleQues.append("<div class=\"passages\">");
                titleQues.append(paragraph);
                titleQues.append("</div>");
                textGrammar.append(paragraph);
                textGrammar.append("。");
            }

            // Get Image
            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                String fileName = question.getGeneral().getImage().trim();
                // A source starting with "http" is rewritten to a local file under
                // filesDir/images_mytest named questionId_convertName(url) and queued for
                // download; any other value is written into src as given, without quotes.
                if (getLifecycleActivity() != null && fileName.indexOf("http") == 0) {
                    titleQues
                            .append("<img style='width: 100%' src=")
                            .append("\"")
                            .append("file://")
                            .append(getLifecycleActivity().getFilesDir())
                            .append("/images_mytest/")
                            .append(question.getId())
                            .append("_")
                            .append(GlobalHelper.convertName(fileName))
                            .append("\"/>");
                    countDownload++;
                    downloadList.add(new TitleExplain("images_mytest", fileName));
                } else {
                    titleQues
                            .append("<img style='width: 100%' src=")
                            .append(fileName).append("/>");
                }
            }

            // Get Audio
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String fileName = question.getGeneral().getAudio();
                // Remote audio is queued and played after setDownloaded; a local source shows the
                // audio bar and starts preparing at once; no audio hides the bar.
                if (getLifecycleActivity() != null && fileName.indexOf("http") == 0) {
                    countDownload++;
                    downloadList.add(new TitleExplain("audio_mytest", fileName));
                } else {
                    layout_audio.setVisibility(View.VISIBLE);
                    urlAudio = fileName;
                    playMp3(fileName);
                }
            } else {
                layout_audio.setVisibility(View.GONE);
            }
        }

        //Question
        String ans_key = "";
        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> content = question.getContent();
            int size = content.size();
            int i = 0;
            for (PracticeJSONObject.Content prac : content) {
                titleQues.append("<div class=\"main_question\">");
                titleQues.append("<p class=\"title_question\">");
                //Question_number
                if (size > 1) {
                    titleQues.append("<div class='number-question'>").append(++i).append("</div>");
                }
                //Question
                titleQues.append(prac.getQuestion() != null && !prac.getQuestion().isEmpty() ? prac.getQuestion() : "");
                titleQues.append("</p>");
                if (prac.getQuestion() != null && !prac.getQuestion().isEmpty()) {
                    textGrammar.append(prac.getQuestion()).append("。");
                }
                //Content
                if (prac.getImage() != null && !prac.getImage().isEmpty()) {
                    String fileName = prac.getImage();
                    if (getLifecycleActivity() != null && fileName.indexOf("http") == 0) {
                        titleQues
                                .append("<img style='width: 100%' src=")
                                .append("\"")
                                .append("file://")
                                .append(getLifecycleActivity().getFilesDir())
                                .append("/images_mytest/")
                                .append(question.getId())
                                .append("_")
                                .append(GlobalHelper.convertName(fileName))
                                .append("\"/>");
                        countDownload++;
                        downloadList.add(new TitleExplain("images_mytest", fileName));
                    } else {
                        titleQues
                                .append("<img style='width: 100%' src=")
                                .append(fileName)
                                .append("/>");
                    }
                }

                // Uses the same stop rule as initUi, so the options listed here match numOptions
                // on the answer page.
                if (prac.getAnswers() != null && !prac.getAnswers().isEmpty()) {
                    List<String> answers = prac.getAnswers();
                    ans_key = prac.getCorrectAnswer() < answers.size() ? answers.get(prac.getCorrectAnswer()) : "";
                    int no = 0;
                    boolean isFound = false;
                    for (String ans : answers) {
                        String ansString = ans.trim();
                        int lenAns = ansString.length();
                        if (lenAns > 0) {
                            isFound = true;
                        }
                        if (isFound && lenAns == 0) break;
                        // Strips one wrapping <p>…</p> or <div>…</div>; the length checks ensure
                        // both tags fit, for example "<p>x</p>" (8 chars) becomes "x" and
                        // "<div>x</div>" (12 chars) becomes "x".
                        if (lenAns > 7 && ansString.startsWith("<p>") && ansString.substring(lenAns - 4).equals("</p>")) {
                            ansString = ansString.substring(3, lenAns - 4);
                        } else if (lenAns > 11 && ansString.startsWith("<div>") && ansString.substring(lenAns - 6).equals("</div>")) {
                            ansString = ansString.substring(5, lenAns - 6);
                        }
                        // Each option is numbered from 1 and has <strike> and </strike> tags
                        // removed before display.
                        titleQues
                                .append("<p class='questionMulti'>")
                                .append(++no)
                                .append(". ")
                                .append(ansString.replaceAll("<.?strike>", ""))
                                .append("</p>");
                        textGrammar.append(ansString).append("。");
                    }
                    titleQues.append("</div>");

                }

            }

        }

        // For kinds passing checkTypeExplain with 2, the collected sentences are stripped of ruby
        // readings, tags and &nbsp;, with doubled "。" collapsed, and sent to grammarCallback.
        String kind = question.getKind().toLowerCase();
        if (grammarCallback != null && GlobalHelper.checkTypeExplain(kind, 2)) {
            String grammarArray = textGrammar.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "").replaceAll("&nbsp;", "").replace("。。", "。");
            // For "lựa chọn ngữ pháp", the first run of four or more underscores is replaced by
            // the correct answer, so "A____B" with answer "X" becomes "AXB".
            if (kind.equals("lựa chọn ngữ pháp") && ans_key != null && !ans_key.isEmpty())
                grammarArray = grammarArray.replaceFirst("__+__", ans_key);
            grammarCallback.execute(currentQues, question.getId(), grammarArray);
        }

        return titleQues.toString();
    }

    // the three raw ids are further views whose click only closes the word popup
    @OnClick({R.id.btn_search_quick_search, R.id.btn_play_audio, R.id.btn_ahead, R.id.btn_skip, R.id.btn_speak_quick_search, R.id.btn_reload, R.id.btn_copy_quick_search, R.id.btn_save_quick_search, R.id.btn_cancel_explain, R.id.btn_expand_explain, R.id.btn_close_quick_search, 2131362384, 2131362603, 2131363133})
    void action(View view) {
        // Every button except speak and save closes the word popup first; textSelection is kept,
        // so the search case below can still read it.
        if (view.getId() != R.id.btn_speak_quick_search
                && view.getId() != R.id.btn_save_quick_search) {
            hidePopupWord();
        }
        switch (view.getId()) {
            case R.id.btn_search_quick_search:
                // With no word chosen the search does nothing; otherwise the detail screen opens
                // for that word.
                if (textSelection.isEmpty()) return;
                Intent intent = new Intent(getLifecycleActivity(), DetailWordActivity.class);
                intent.putExtra("word", textSelection);
                startActivity(intent);
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_close_quick_search:
                quick_search.setVisibility(View.GONE);
                break;
            // Hides the error and rebuilds the whole question through initUi from the already
            // parsed question, which also re-queues the downloads.
            case R.id.btn_reload:
                tv_error.setVisibility(View.GONE);
                btn_reload.setVisibility(View.GONE);
                initUi();
                break;
            case R.id.btn_cancel_explain:
                // The state change runs as the bounce animation callback, after the press
                // animation.
                AnimationHelper.animateBounce(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96f);
                break;
            case R.id.btn_expand_explain:
                // Toggles between the half-height state (action 1) and full height (action 2).
                AnimationHelper.animateBounce(view, () -> showExplain(isExpand ? 1 : 2), 0.96f);
                break;
            case R.id.btn_save_quick_search:
                saveWord();
                break;
            case R.id.btn_play_audio:
                AnimationHelper.animateBounce(view, this::playPauseAudio, 0.96f);
                break;
            case R.id.btn_ahead:
                AnimationHelper.animateBounce(view, this::skipBackAudio, 0.96f);
                break;
            case R.id.btn_skip:
                AnimationHelper.animateBounce(view, this::skipNextAudio, 0.96f);
                break;
            case R.id.btn_copy_quick_search:
                copyToClipboard();
                break;
            case R.id.btn_speak_quick_search:
                AnimationHelper.animateBounce(view, () -> SpeakTextHelper.SpeakText(getContext(), textSelection), 0.96f);
                break;
        }
    }

    private void copyToClipboard() {
        // Nothing is copied without a selected word or an attached activity.
        if (textSelection.isEmpty() || getLifecycleActivity() == null) return;
        ClipboardManager clipboard = (ClipboardManager) getLifecycleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied text", textSelection);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showExplainQuestion() {
        // Does nothing when there are no sub-questions; otherwise each call flips between showing
        // and hiding the explanation card.
        if (explainList == null || explainList.isEmpty()) return;
        isShowExplain = !isShowExplain;
        // When the content height is not known yet, the same build-and-slide steps wait for the
        // next layout pass so the slide uses a measured height (700 if it is still zero).
        if (heightWebview == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if (heightWebview <= 0) heightWebview = 700;
                    // On the first call the tabs are built: one per explanation, titled with the
                    // question number when there are several, otherwise subtitle or explain by the
                    // kind check, then one tab with the passage translation in the current
                    // language, English for any other code.
                    if (checkChangeExplain) {
                        checkChangeExplain = false;
                        titleExplainList = new ArrayList<>();
                        for (int j = 0; j < explainList.size(); j++) {
                            titleExplainList.add(new TitleExplain(explainList.size() > 1 ? String.format(question_number, j + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain,
                                    explainList.get(j)));
                        }
                        if (question.getGeneral() != null) {
                            switch (language) {
                                case "vi":
                                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadVn()));
                                    break;
                                case "zh-CN":
                                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadCn()));
                                    break;
                                case "zh-TW":
                                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadTw()));
                                    break;
                                case "es":
                                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEs()));
                                    break;
                                case "ru":
                                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadRu()));
                                    break;
                                case "fr":
                                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadFr()));
                                    break;
                                case "en":
                                default:
                                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                                        titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEn()));
                                    break;
                            }
                        }
                        setupViewPagerExplain();
                    } else if (isShowExplain && grammarQuestionFragment != null) grammarQuestionFragment.updateGrammars();
                    showExplain(isShowExplain ? 1 : 0);
                }
            });
        } else {
            // Same build as the deferred branch above, run directly because the height is already
            // known.
            if (checkChangeExplain) {
                checkChangeExplain = false;
                titleExplainList = new ArrayList<>();
                for (int j = 0; j < explainList.size(); j++) {
                    titleExplainList.add(new TitleExplain(explainList.size() > 1 ? String.format(question_number, j + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain,
                            explainList.get(j)));
                }
                if (question.getGeneral() != null) {
                    switch (language) {
                        case "vi":
                            if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadVn()));
                            break;
                        case "zh-CN":
                            if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadCn()));
                            break;
                        case "zh-TW":
                            if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadTw()));
                            break;
                        case "es":
                            if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEs()));
                            break;
                        case "ru":
                            if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadRu()));
                            break;
                        case "fr":
                            if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadFr()));
                            break;
                        case "en":
                        default:
                            if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                                titleExplainList.add(new TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEn()));
                            break;
                    }
                }
                setupViewPagerExplain();
            } else if (isShowExplain && grammarQuestionFragment != null) grammarQuestionFragment.updateGrammars();
            showExplain(isShowExplain ? 1 : 0);
        }
    }

    private void setupViewPagerExplain() {
        // Builds the explanation area in code and adds it to rl_explain: a header row with a
        // scrollable TabLayout over a 1dp line, placed left of the expand button, and a ViewPager
        // below it.
        if (getContext() == null) return;
        int padding = (int) GlobalHelper.convertDpToPixel(4, getContext());
        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setId(R.id.rl_layout);
        // Sizes are multiples of 4dp: a 40dp header with 12dp left and 8dp right margins and 8dp
        // top padding.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10 * padding);
        layoutParams.setMargins(3 * padding, 0, 2 * padding, 0);
        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        layout.setPadding(0, 2 * padding, 0, 0);
        layout.setLayoutParams(layoutParams);
        rl_explain.addView(layout);

        TabLayout tabLayout = new TabLayout(getContext());
        tabLayout.setId(R.id.tab_layout);
        tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGray_2), getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);
        View line = new View(getContext());
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) GlobalHelper.convertDpToPixel(1, getContext()));
        lineParams.addRule(RelativeLayout.ALIGN_LEFT, tabLayout.getId());
        lineParams.addRule(RelativeLayout.ALIGN_RIGHT, tabLayout.getId());
        lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, tabLayout.getId());
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(getResources().getColor(R.color.colorGray_2));
        layout.addView(line);
        layout.addView(tabLayout);

        ViewPager viewPager = new ViewPager(getContext());
        // The ViewPager gets a generated id because its fragment adapter places pages into the
        // container by view id.
        viewPager.setId(View.generateViewId());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.addRule(RelativeLayout.BELOW, layout.getId());
        viewPager.setLayoutParams(layoutParams1);
        rl_explain.addView(viewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Pages are added only for real explanations, while the array keeps the titleExplainList
        // positions so loadTitle can reach each page by index.
        explainQuestionFragment = new ExpainQuestionFragment[titleExplainList.size()];
        for (int i = 0; i < titleExplainList.size(); i++) {
            String title = titleExplainList.get(i).getContent();
            if (!title.equals("null")) {
                explainQuestionFragment[i] = ExpainQuestionFragment.newInstance(htmlHelper.stringToTitle(title,
                        explainColor,
                        size));
                fragmentList.add(explainQuestionFragment[i]);
                titleList.add(titleExplainList.get(i).getTitle());
            }
        }

        // The vocabulary tab is added only when the link analysis found words.
        if (vocabAnalysisList != null && !vocabAnalysisList.isEmpty()) {
            vocabQuestionFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabAnalysisList),
                    detailWordListener,
                    speakerListener,
                    clickDetailListener,
                    saveListener);
            fragmentList.add(vocabQuestionFragment);
            titleList.add(vocabulary_2);
        }

        // The grammar tab is added here only when the analysis arrived earlier; otherwise
        // setGrammarAnalyzer appends it later through addNewFragments.
        if (analyzerGrammarJSON != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            fragmentList.add(grammarQuestionFragment);
            titleList.add(grammar_2);
        }

        explainPagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(),
                fragmentList,
                titleList);
        viewPager.setAdapter(explainPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    @SuppressLint("ClickableViewAccessibility")
    private final PositionClickListener chooseListener = position -> {
        if (position == 0) {
            view_choosing.setVisibility(View.VISIBLE);
            hidePopupWord();
        } else {
            view_choosing.setVisibility(View.GONE);
            Handler handler = new Handler();
            // After 100 ms, a pick on any tab but the last reports isLast false and selects the
            // next tab; a pick on the last tab marks the question complete, resets currentTab to 0
            // and reports isLast true.
            handler.postDelayed(() -> {
                currentTab = tab_answer.getSelectedTabPosition();
                if (currentTab < question.getContent().size() - 1) {
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), position, false);
                    Objects.requireNonNull(tab_answer.getTabAt(++currentTab)).select();
                } else {
                    currentTab = 0;
                    isComplete = true;
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), position, true);
                }
            }, 100);
        }
    };

    /**
     * Closes the explanation card unless checkChangePage is true, pauses audio that is playing,
     * and closes the word popup.
     */
    public void hideExplain(boolean checkChangePage) {
        if (isShowExplain && !checkChangePage) {
            isShowExplain = false;
            showExplain(0);
        }
        if (isPlayAudio) {
            playPauseAudio();
        }
        hidePopupWord();
    }

    @SuppressWarnings("unused")
    public void autoPlayAudio() {
        if (isPlayAudio) return;
        if (isPrepareAudio) {
            if (mediaPlayer == null) {
                if (urlAudio == null || urlAudio.isEmpty()) return;
                isAutoPlayAudio = true;
                playMp3(urlAudio);
            } else playPauseAudio();
        } else isAutoPlayAudio = true;
    }

    public void clearAudio() {
        // isPrepareAudio stays true after release, which lets autoPlayAudio notice the null player
        // and prepare urlAudio again.
        if (mediaPlayer != null) {
            resetAudioMP();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Picks the explanation for the current language, falling back to the automatic Chinese text
     * where one exists and then to English; "null" marks no text, for example zh-TW with an empty
     * tw field and a non-empty twAuto returns twAuto.
     */
    private String getExplain(PracticeJSONObject.ExplainAll explainAll) {
        switch (language) {
            case "vi":
                return explainAll.getVn() != null && !explainAll.getVn().isEmpty() ? explainAll.getVn() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "zh-CN":
                return explainAll.getCn() != null && !explainAll.getCn().isEmpty() ? explainAll.getCn() : explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty() ? explainAll.getCnAuto() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "zh-TW":
                return explainAll.getTw() != null && !explainAll.getTw().isEmpty() ? explainAll.getTw() : explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty() ? explainAll.getTwAuto() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "es":
                return explainAll.getEs() != null && !explainAll.getEs().isEmpty() ? explainAll.getEs() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "ru":
                return explainAll.getRu() != null && !explainAll.getRu().isEmpty() ? explainAll.getRu() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "fr":
                return explainAll.getFr() != null && !explainAll.getFr().isEmpty() ? explainAll.getFr() : explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";
            case "en":
            default:
                return explainAll.getEn() != null && !explainAll.getEn().isEmpty() ? explainAll.getEn() : "null";

        }
    }

    /**
     * Slides the card between three heights: 0 (action 0), half of heightWebview (action 1) and
     * full height minus dp_46 when the audio bar is visible (action 2); with heightWebview 1000
     * and dp_46 138, half is 500 and full is 862.
     */
    private void showExplain(int action) {
        hidePopupWord();
        RouteEntranceActivity activity = this.activity;
        // Needs the host RouteEntranceActivity for the expand-button animation, so nothing moves
        // while detached.
        if (activity == null) return;
        if (action == 0) {
            // Collapsing starts from wherever the card is, full or half, and rotates the expand
            // button back if it was expanded.
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0) : heightWebview / 2, 0, isExpand ? 400 : 300);
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(this.activity, true));
            isExpand = false;
        } else if (action == 1) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0) : 0, heightWebview / 2, isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(this.activity, true));
            isExpand = false;
        } else if (action == 2) {
            btn_expand_explain.startAnimation(GlobalHelper.animate(activity, false));
            GlobalHelper.slideView(layout_explain, heightWebview / 2, heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0), 200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    public boolean checkHasExplain() {
        return isExplain;
    }

    /**
     * Re-runs setTextQuestion so the current highlight preference is applied; skipped before the
     * title exists.
     */
    public void updateTextQuestion() {
        if (this.title == null) return;
        setTextQuestion();
    }

    /**
     * Keeps the new size for later renders and reloads both the question and the explanation pages
     * with it.
     */
    public void updateSize(String size) {
        this.size = size;
        loadTitle(titleQues, titleExplainList, explainColor, size);
    }

    private void skipNextAudio() {
        if (mediaPlayer == null) return;
        // Jumps 5 s ahead, clamped to the duration; at 58000 of 60000 ms it seeks to 60000 rather
        // than 63000.
        int current = mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration() - 5000 ? mediaPlayer.getCurrentPosition() + 5000 : mediaPlayer.getDuration();
        mediaPlayer.seekTo(current);
        seek_audio.setProgress(current);
        updateTime();
    }

    private void skipBackAudio() {
        if (mediaPlayer == null) return;
        // Jumps 5 s back, clamped at zero; at 3000 ms it seeks to 0.
        int current = mediaPlayer.getCurrentPosition() >= 5000 ? mediaPlayer.getCurrentPosition() - 5000 : 0;
        mediaPlayer.seekTo(current);
        seek_audio.setProgress(current);
        updateTime();
    }

    /**
     * One MediaPlayer is reused; reset returns it to the idle state that setDataSource requires,
     * and prepareAsync finishes later in onPrepared.
     */
    private void playMp3(String fileName) {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(fileName);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Any setup exception is only logged, so the bar stays without duration and
            // isPrepareAudio is not set by this attempt.
            mediaPlayer.prepareAsync();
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

    private void playPauseAudio() {
        if (mediaPlayer == null) return;
        // Starting playback also schedules the one-second progress loop; pausing lets that loop
        // stop by itself.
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
     * Moves the seek bar to the player position and reschedules itself while playing, so a pause
     * or completion ends the loop; it stops early once the view, player or activity is gone.
     */
    private final Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if (seek_audio == null || mediaPlayer == null || getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                return;
            seek_audio.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                seek_audio.postDelayed(onEverySecond, 1000);
                updateTime();
            }
        }
    };

    private void updateTime() {
        // Skips the update when the player is gone or the seek bar progress is out of range.
        if (mediaPlayer == null || seek_audio == null || seek_audio.getProgress() > seek_audio.getMax() || seek_audio.getProgress() < 0)
            return;
        int currentPos = mediaPlayer.getCurrentPosition();
        // The format is chosen from the total duration, so a track of an hour or more shows
        // h:mm:ss from the start; at 3725000 ms that reads "1:02:05", otherwise mm:ss.
        int h = (mediaPlayer.getDuration() / 3600000) % 24;
        int s = (currentPos / 1000) % 60;
        int m = (currentPos / 60000) % 60;
        int hh = (currentPos / 3600000) % 24;
        if (h == 0)
            tv_current.setText(String.format(Locale.getDefault(), "%02d:%02d", m, s));
        else
            tv_current.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hh, m, s));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After the track ends the player is reset and prepared again from urlAudio, and
        // onPrepared restarts it if isAutoPlayAudio is set.
        resetAudioMP();
        playMp3(urlAudio);
    }

    private void resetAudioMP() {
        // Requires a non-null mediaPlayer; callers check this first.
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        isPlayAudio = false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Duration is shown as m:ss, for example 95000 ms gives "1:35"; the seek bar max is the
        // duration in milliseconds, so progress values are player positions.
        if (!this.mediaPlayer.isPlaying()) {
            int duration = mediaPlayer.getDuration();
            int s = (duration / 1000) % 60;
            int m = (duration / 60000) % 60;
            tv_duration.setText(String.format(Locale.getDefault(), "%d:%02d", m, s));
            seek_audio.setMax(duration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageDrawable(ic_play);
            tv_current.setText("00:00");
            if (isAutoPlayAudio) playPauseAudio();
            isPrepareAudio = true;
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player, removes the pending progress callback and cancels any
        // running dictionary search.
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
        if (searchHelper != null) {
            searchHelper.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Blank highlighted words are ignored; others open the popup with action 0, which allows the
     * dictionary search row.
     */
    private final TextSelectCallback onHighlightClicked = (word, x, y, w, yText) -> {
        if (word.trim().isEmpty()) return;
        showPopupCopy(0, word.trim(), x, y, w, yText);
    };

    @SuppressWarnings("ConstantConditions")
    private void showPopupCopy(int action, final String word, String x, String y, String w, String yText) {
        if (getLifecycleActivity() == null) return;
        // JavaScript interface callbacks arrive off the main thread, so all view work is posted to
        // the UI thread.
        getLifecycleActivity().runOnUiThread(() -> {
            if (word.isEmpty()) {
                quick_search.setVisibility(View.GONE);
                return;
            }
            // Tapping the word that is already shown in the popup does nothing.
            if (textSelection.equals(word) && quick_search.getVisibility() == View.VISIBLE)
                return;
            textSelection = word;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quick_search.getLayoutParams();
            float yF = Float.parseFloat(yText);
            // Places the popup below the tapped text: (yText + 12) * 1.04 is rounded, then scaled
            // by screen density; yText "100" gives 116, or 348 px at density 3.
            int margin = (int) (Math.round((yF + 12) * 1.04F) * getResources().getDisplayMetrics().density);
            params.setMargins(0, margin, 0, 0);
            quick_search.setLayoutParams(params);
            quick_search.requestLayout();
            quick_search.setVisibility(View.VISIBLE);

            // A search still running for an earlier word is cancelled so its result cannot
            // overwrite this one.
            if (searchHelper != null && !searchHelper.isCancelled())
                searchHelper.cancel(true);

            tv_word_quick_search.setText(word);
            tv_mean_quick_search.setVisibility(View.GONE);
            btn_save_quick_search.setVisibility(View.GONE);
            // The search row is hidden for plain text selection (action 1), and the search button
            // also hides while offline.
            btn_search_quick_search.setVisibility(action == 1 || !NetworkUtils.isNetworkAvailable(getContext()) ? View.GONE : View.VISIBLE);
            view_search_quick_search.setVisibility(action == 1 ? View.GONE : View.VISIBLE);

            // Cached words are shown straight from WordJSONDB; an unreadable or empty cache entry
            // closes the popup.
            if (WordJSONDB.checkExistDataWord(word.trim(), preferenceHelper.getLanguageDevice())) {
                pb_quick_search.setVisibility(View.GONE);
                WordJSONObject json = null;
                try {
                    json = new Gson().fromJson(WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (json != null && json.getData() != null && !json.getData().isEmpty()) {
                    // For the kanji reading kind, the first matching entry takes the correct
                    // answer as its phonetic; isCheck 1 means it changed and the cache is
                    // rewritten, 2 means it was already equal.
                    if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                        int isCheck = 0;
                        for (VerbObj verb : hiraGetList) {
                            if (verb.getWord().equals(textSelection)) {
                                for (WordJSONObject.Datum item : json.getData()) {
                                    if (item.isMatches() && item.getWord().trim().equals(textSelection)) {
                                        if (!item.getPhonetic().equals(verb.getName())) {
                                            item.setPhonetic(verb.getName());
                                            isCheck = 1;
                                        } else {
                                            isCheck = 2;
                                        }
                                        break;
                                    }
                                }
                                if (isCheck != 0) {
                                    if (isCheck == 1) {
                                        Gson gson = new Gson();
                                        WordJSONDB.updateDataWord(textSelection, gson.toJson(json), preferenceHelper.getLanguageDevice());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    setPopup(json.getData());
                } else {
                    quick_search.setVisibility(View.GONE);
                }
            } else {
                // Uncached words are fetched in the background, and onPostExecuteQS fills the
                // popup and the cache.
                pb_quick_search.setVisibility(View.VISIBLE);
                searchHelper = new SearchHelper<>(null, getContext(), WordJSONObject.class);
                searchHelper.setWordCallback(onPostExecuteQS);
                searchHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "word", word, "5");
            }
        });
    }

    private final WordCallback onPostExecuteQS = json -> {
        // A null or empty search result leaves the popup showing only the word.
        pb_quick_search.setVisibility(View.GONE);
        if (json == null) return;
        List<WordJSONObject.Datum> data = json.getData();
        if (data == null || data.isEmpty()) return;
        // Applies the same reading override as the cached path, then saves the whole result under
        // textSelection.
        if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
            boolean isCheck = false;
            for (VerbObj verb : hiraGetList) {
                if (verb.getWord().equals(textSelection)) {
                    for (WordJSONObject.Datum item : data) {
                        if (item.isMatches() && item.getWord().trim().equals(textSelection)) {
                            item.setPhonetic(verb.getName());
                            isCheck = true;
                            break;
                        }
                    }
                    if (isCheck) {
                        break;
                    }
                }
            }
        }
        WordJSONDB.saveDataWord(new WordJSONItem(textSelection, new Gson().toJson(json)), preferenceHelper.getLanguageDevice());
        setPopup(data);
    };

    private void setPopup(List<WordJSONObject.Datum> data) {
        StringBuilder meanString = new StringBuilder();
        String phonetic = "";
        // Meanings of all matching entries are joined with blank lines; the phonetic comes from
        // the first matching entry whose word equals the selection, converted by
        // convertKanjiToHira and wrapped in 「」.
        for (WordJSONObject.Datum item : data) {
            if (item.isMatches()) {
                if (meanString.length() != 0)
                    meanString.append("<br><br>");
                meanString.append(convertMeansWord(item.getMeans()));
                if (phonetic.isEmpty() && item.getWord().trim().equals(textSelection) && item.getPhonetic() != null && !item.getPhonetic().isEmpty()) {
                    String phoneticText = StringHelper.convertKanjiToHira(textSelection, item.getPhonetic());
                    phonetic = "「" + phoneticText + "」";
                }
            }
        }
        // For Vietnamese devices the MiniKanjiHelper text, when non-empty, is appended after the
        // phonetic.
        if (preferenceHelper.getLanguageDevice().equals("vi")) {
            String miniKanjis = MiniKanjiHelper.getMiniKanji(textSelection);
            if (!miniKanjis.equals(""))
                phonetic = phonetic + miniKanjis;
        }
        // Header from the word_qs_style resource, formatted with the two colors, the word and its
        // phonetic.
        String header = getString(R.string.word_qs_style, "#3258A3", textSelection, "#525252", phonetic);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_word_quick_search.setText(Html.fromHtml(header, Html.FROM_HTML_MODE_COMPACT));
            tv_mean_quick_search.setText(Html.fromHtml(meanString.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            //noinspection deprecation
            tv_word_quick_search.setText(Html.fromHtml(header));
            //noinspection deprecation
            tv_mean_quick_search.setText(Html.fromHtml(meanString.toString()));
        }
        tv_mean_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setVisibility(View.VISIBLE);
        // The save button shows whether the word is already in my_vocab.json.
        btn_save_quick_search.setImageDrawable(checkWordExist(textSelection) ? ic_mark : ic_unmark);
    }

    private boolean checkWordExist(String key) {
        if (getLifecycleActivity() == null) return false;
        // my_vocab.json holds a JSON array of words; an empty file, unreadable JSON or a null
        // result all mean not saved.
        String data = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");
        if (data.isEmpty()) {
            return false;
        }
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list = null;
        try {
            list = new Gson().fromJson(data, listType);
        } catch (JsonSyntaxException ignored) {
        }
        if (list == null) {
            return false;
        }
        return list.contains(key.trim());
    }

    /**
     * Toggles textSelection in my_vocab.json: an existing entry is removed, otherwise the word is
     * inserted at the front.
     */
    private void saveWord() {
        if (getLifecycleActivity() == null) return;
        String data = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list;
        if (data.isEmpty()) {
            list = new ArrayList<>();
        } else {
            try {
                list = new Gson().fromJson(data, listType);
            } catch (JsonSyntaxException e) {
                list = new ArrayList<>();
            }
        }
        boolean isCheck = false;
        int i = 0;
        for (String s : list) {
            if (s.equals(textSelection)) {
                isCheck = true;
                break;
            }
            i++;
        }
        if (isCheck)
            list.remove(i);
        else
            list.add(0, textSelection);
        // An empty list is written as an empty string, which checkWordExist reads as not saved;
        // only a successful write updates the icon, the vocabulary tab and the MY_VOCABULARY
        // event.
        if (GlobalHelper.writeToData(getLifecycleActivity(), "my_vocab.json", list.isEmpty() ? "" : new Gson().toJson(list))) {
            btn_save_quick_search.setImageDrawable(isCheck ? ic_unmark : ic_mark);
            if (vocabQuestionFragment != null)
                vocabQuestionFragment.setNewVocabsList(textSelection, list);
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    }

    /**
     * Groups meanings under a ☆ header each time the kind changes, with every kind code in a comma
     * list mapped through KindMapHelper; kinds n, n, v with meanings a, b, c give ☆ n, ◆ a, ◆ b,
     * then ☆ v, ◆ c, each on its own line.
     */
    private String convertMeansWord(ArrayList<WordJSONObject.Mean> means) {
        StringBuilder mean = new StringBuilder();
        String lastKind = "";
        for (WordJSONObject.Mean item : means) {
            if (item.getKind() != null && !item.getKind().isEmpty() && !lastKind.equals(item.getKind())) {
                String[] kinds = item.getKind().split(",");
                StringBuilder kind = new StringBuilder();
                for (String t : kinds) {
                    kind.append(kind.length() == 0 ? KindMapHelper.getKind(t.trim(), getContext()) : ", " + KindMapHelper.getKind(t.trim(), getContext()));
                }
                mean.append(String.format("<font color = '%s'>%s</font>", "#A32B2E", mean.length() == 0 ? "☆ " + kind : "<br><br>☆ " + kind));
                lastKind = item.getKind();
            }
            mean.append(String.format("<font color = '%s'>%s</font>", "#3258A3", mean.length() == 0 ? " ◆ " + item.getMean() : "<br> ◆ " + item.getMean()));
        }
        return mean.toString();
    }

    /**
     * Closes the word popup if it is showing; safe to call before views are bound since it checks
     * for null.
     */
    private void hidePopupWord() {
        if (quick_search != null && quick_search.getVisibility() == View.VISIBLE)
            quick_search.setVisibility(View.GONE);
    }

    public boolean checkComplete() {
        return isComplete;
    }

    /**
     * Collects the text of each <a>…</a> link once, using "(word)" markers to skip repeats, and
     * attaches the cached dictionary JSON or null; links x, x, y give two entries.
     */
    private List<WordReviewObject> getVocabAnalysis(String text) {
        List<WordReviewObject> wordList = new ArrayList<>();
        StringBuilder currentVocabStr = new StringBuilder();
        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String vocab = matcher.group();
            vocab = vocab.replaceAll("<.*?>", "");
            if (!currentVocabStr.toString().contains("(" + vocab + ")")) {
                currentVocabStr
                        .append("(")
                        .append(vocab)
                        .append(")");
                WordJSONObject json = null;
                if (WordJSONDB.checkExistDataWord(vocab, preferenceHelper.getLanguageDevice())) {
                    try {
                        json = new Gson().fromJson(WordJSONDB.loadDataWord(vocab, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
                wordList.add(new WordReviewObject(currentQues, vocab, json));
            }
        }
        return wordList;
    }

    @SuppressWarnings("unused")
    public void setDetailVocabs(String key, WordJSONObject json) {
        if (vocabQuestionFragment != null) {
            if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                int isCheck = 0;
                for (VerbObj verb : hiraGetList) {
                    if (verb.getWord().equals(key)) {
                        for (WordJSONObject.Datum item : json.getData()) {
                            if (item.isMatches()) {
                                if (!item.getPhonetic().equals(verb.getName())) {
                                    item.setPhonetic(verb.getName());
                                    isCheck = 1;
                                } else {
                                    isCheck = 2;
                                }
                                break;
                            }
                        }
                        if (isCheck != 0) {
                            if (isCheck == 1) {
                                Gson gson = new Gson();
                                WordJSONDB.updateDataWord(key, gson.toJson(json), preferenceHelper.getLanguageDevice());
                            }
                            break;
                        }
                    }
                }
            }
            vocabQuestionFragment.setDetailVocabs(key, json);
        }
    }

    /**
     * Accepts the analysis only if some inner list holds a non-null grammar; it is stored for a
     * later pager build and, when the pager already exists, appended as a new grammar tab.
     */
    public void setGrammarAnalyzer(String jsonString) {
        GrammarJSONObject grammarJSONObject = null;
        try {
            grammarJSONObject = new Gson().fromJson(jsonString, GrammarJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (grammarJSONObject == null || grammarJSONObject.getGrammars() == null || grammarJSONObject.getGrammars().isEmpty())
            return;
        boolean isCheck = false;
        for (List<GrammarJSONObject.Grammar> item : grammarJSONObject.getGrammars()) {
            for (GrammarJSONObject.Grammar g : item) {
                if (g != null) {
                    isCheck = true;
                    break;
                }
            }
            if (isCheck) break;
        }
        if (!isCheck) return;
        analyzerGrammarJSON = jsonString;
        if (explainPagerAdapter != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(jsonString);
            explainPagerAdapter.addNewFragments(grammarQuestionFragment, grammar_2);
        }
    }

    public void setDownloaded(String name) {
        // Each completed download lowers the pending count; a name containing mp3, wav or m4a sets
        // urlAudio to the local audio_mytest file, named questionId_convertName(name) like the
        // images.
        countDownload--;
        if ((name.contains("mp3") || name.contains("wav") || name.contains("m4a")) && getLifecycleActivity() != null)
            urlAudio = getLifecycleActivity().getFilesDir() + "/audio_mytest/" + question.getId() + "_" + GlobalHelper.convertName(name);
        // When the last file arrives, the question is rendered, the spinner hidden and the audio
        // bar shown and prepared if an audio path was set.
        if (countDownload == 0) {
            setTextQuestion();
            pb_loading.setVisibility(View.GONE);
            if (urlAudio != null) {
                layout_audio.setVisibility(View.VISIBLE);
                playMp3(urlAudio);
            }
        }
    }

    @SuppressWarnings("unused")
    public void setDownloadError() {
        pb_loading.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(NetworkUtils.isNetworkAvailable(getContext()) ? loadingError : no_connection);
        btn_reload.setVisibility(View.VISIBLE);
    }

    /**
     * Same toggle as saveWord but for words saved from the vocabulary tab; it refreshes the popup
     * icon when the popup is visible.
     */
    private final StringCallback saveListener = item -> {
        if (getLifecycleActivity() == null) return;
        String data = GlobalHelper.readData(getLifecycleActivity(), "my_vocab.json");
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list = data.isEmpty() ? new ArrayList<>() : null;
        if (list == null)
            try {
                list = new Gson().fromJson(data, listType);
            } catch (JsonSyntaxException e) {
                list = new ArrayList<>();
            }
        boolean isCheck = false;
        int i = 0;
        for (String s : list) {
            if (item.equals(s)) {
                isCheck = true;
                break;
            }
            i++;
        }
        if (isCheck)
            list.remove(i);
        else
            list.add(0, item);
        if (GlobalHelper.writeToData(getLifecycleActivity(), "my_vocab.json", list.isEmpty() ? "" : new Gson().toJson(list))) {
            if (vocabQuestionFragment != null)
                vocabQuestionFragment.setNewVocabsList(item, list);
            if (quick_search.getVisibility() == View.VISIBLE)
                btn_save_quick_search.setImageDrawable(checkWordExist(textSelection) ? ic_mark : ic_unmark);
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    };

    /**
     * Title and content pair used for both explanation tabs (tab label, HTML) and the download
     * queue (folder name, remote URL).
     */
    public static class TitleExplain {
        private String title, content;

        @SuppressWarnings("unused")
        public String getTitle() {
            return title;
        }

        @SuppressWarnings("unused")
        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        @SuppressWarnings("unused")
        public void setContent(String content) {
            this.content = content;
        }

        public TitleExplain(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Host activity, set only when it is a RouteEntranceActivity and cleared on detach;
     * showExplain does nothing while it is null.
     */
    private RouteEntranceActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RouteEntranceActivity)
            activity = (RouteEntranceActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
