package com.belmevex.mytest.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.Log;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.adapter.ExplainPagerAdapter;
import com.belmevex.mytest.adapter.ViewPagerAdapter;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.JavaScriptInterface;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PhoneticCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.TextSelectCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordCallback;
import com.belmevex.mytest.fragment.review.WordReviewListener;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.theory.Theory;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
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
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.FocusShape;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Text-size value handed to HtmlHelper.stringToTitle for the question and every explanation
     * page; updateSize replaces it and re-renders.
     */
    private String size;
    /**
     * currentQues identifies this question in every callback sent to the host; tabPos is a mode
     * value: 0 enables highlighted text and explanations, while 1 or 10 make prepared audio start
     * at once.
     */
    private int currentQues, tabPos;
    /**
     * isShowAnswer is passed to each answer page and selects which cached WebView height is used;
     * isPaddingTop adds a leading line break, pushes the audio bar down by 60dp and shortens the
     * expanded panel by the same amount.
     */
    private boolean isShowAnswer, isPaddingTop;
    private AnswerChooseListener chooseCallback;
    private BooleanCallback scrollListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener, clickDetailListener, speakTextOffline;
    private GrammarAnalysCallback grammarCallback;
    private DownloadFileListener downloadFileListener;
    private NumberAnswerListener theoryWordListener;
    private PhoneticCallback phoneticCallback;
    private PositionClickListener audioPlaybackListener;

    private String titleQues, title;
    /**
     * Colour argument passed with every explanation page and size update to
     * HtmlHelper.stringToTitle.
     */
    private final String explainColor = "rgba(255,255,255)";
    /**
     * Parallel to titleExplainList by index; entries whose content is the "null" sentinel are left
     * null, which loadTitle skips.
     */
    private ExpainQuestionFragment[] explainQuestionFragment;
    private ExplainPagerAdapter explainPagerAdapter;

    /**
     * Counts answered sub-questions for the auto-advance in chooseListener; it is separate from
     * the tab the user has selected and is reset to 0 after the last answer.
     */
    private int currentTab = 0;
    /**
     * Page last selected in view_pager, used to decide whether the current sub-question has an
     * explanation.
     */
    private int currentTabExplain = 0;
    private boolean isExplain = false;
    /**
     * Stays true until the explanation pager has been built once; after that, showExplainQuestion
     * only toggles the panel.
     */
    private boolean checkChangeExplain = true;
    private boolean isShowExplain = false;
    /**
     * Height in pixels of layout_content, the base for every panel slide distance; it falls back
     * to 700 when the measured height is not positive.
     */
    private int heightWebview = 0;
    private boolean isExpand = false;
    private boolean isPlayAudio = false;
    private String textSelection = "";
    /**
     * Set when the last sub-question is answered; reported by checkComplete.
     */
    private boolean isComplete = false;
    /**
     * True once onPrepared has run on a tab other than 1 or 10; autoPlayAudio uses it to decide
     * between starting now and waiting.
     */
    private boolean isPrepareAudio = false;
    /**
     * A pending request to start audio as soon as onPrepared runs; nothing in this class clears it
     * once set.
     */
    private boolean isAutoPlayAudio = false;
    private PracticeJSONObject.Question question;
    /**
     * Processed HTML from LoadQuestionHelper; it is shown as the question text when highlighting
     * is on and tabPos is 0, and its links are scanned for the vocabulary list.
     */
    private String resultHighLight;
    private HtmlHelper htmlHelper;
    /**
     * Number of remote files still expected; getContentQues sets it and setDownloaded counts it
     * down to 0.
     */
    private int countDownload = 0;
    /**
     * One entry per sub-question, with the literal string "null" marking a missing explanation so
     * indexes stay aligned with the answer tabs.
     */
    private List<String> explainList;
    /**
     * titleExplainList holds tab label and HTML for each explanation page; downloadList holds
     * folder name and URL for each file that must be fetched.
     */
    private List<TitleExplain> titleExplainList, downloadList;
    /**
     * json_question is the raw argument JSON, also handed to every explanation page; urlAudio is
     * the audio path or URL currently loaded into the player.
     */
    private String json_question, urlAudio;
    private MediaPlayer mediaPlayer;
    private File databaseFile;
    /**
     * Pairs each underlined word of a kanji-reading question with the text of its correct answer;
     * it exists only for that kind and is used to override the reading shown in the popup and
     * vocabulary page.
     */
    private List<VerbObj> hiraGetList;
    /**
     * Pixel sizes for 46dp and 4dp, computed in initUi; they are 0 until then, so getContentQues
     * must run after them.
     */
    private int dp_46 = 0, dp_4 = 0;

    /**
     * Set in onAttach and cleared in onDetach; most methods that need a Context return early when
     * it is null.
     */
    private Activity activity;
    private TheoryDB theoryDB;
    /**
     * The latest online word lookup; a new selection or onDestroy cancels it.
     */
    private SearchHelper<WordJSONObject> searchHelper;

    private List<WordReviewObject> vocabAnalysisList;
    private VocabQuestionFragment vocabQuestionFragment;

    private GrammarQuestionFragment grammarQuestionFragment;
    /**
     * Last grammar analysis JSON accepted by setGrammarAnalyzer, used when the explanation pager
     * is first built.
     */
    private String analyzerGrammarJSON;

    /**
     * Pair of strings used in two ways: for explanation tabs the title is the tab label and the
     * content is HTML; for downloads the title is the target folder name and the content is the
     * remote URL.
     */
    public static class TitleExplain {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public TitleExplain(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /**
     * Views and resources below are injected by ButterKnife.bind in onViewCreated and are not
     * usable before that.
     */
    @BindView(R.id.tab_answer)
    TabLayout tab_answer;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.webview_question)
    WebView webview_question;
    @BindView(R.id.btn_expand_explain)
    ImageView btn_expand_explain;
    @BindView(R.id.seek_audio)
    SeekBar seek_audio;
    @BindView(R.id.pb_quick_search)
    ProgressBar pb_quick_search;
    @BindView(R.id.btn_play_audio)
    ImageView btn_play_audio;
    @BindView(R.id.btn_speak_quick_search)
    ImageView btn_speak_quick_search;
    @BindView(R.id.btn_save_quick_search)
    ImageView btn_save_quick_search;
    @BindView(R.id.btn_search_quick_search)
    AppCompatButton btn_search_quick_search;
    @BindView(R.id.layout_explain)
    CardView layout_explain;
    @BindView(R.id.rl_explain)
    RelativeLayout rl_explain;
    @BindView(R.id.quick_search)
    RelativeLayout quick_search;
    @BindView(R.id.view_search_quick_search)
    View view_search_quick_search;
    @BindView(R.id.tv_word_quick_search)
    TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    TextView tv_mean_quick_search;
    @BindView(R.id.view_choosing)
    View view_choosing;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.layout_question)
    RelativeLayout layout_question;
    @BindView(R.id.layout_audio)
    RelativeLayout layout_audio;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindString(R.string.explain)
    String explain;
    @BindString(R.string.subtitle)
    String subtitle;
    @BindString(R.string.translation)
    String translation;
    /**
     * Format string taking the 1-based sub-question number, used for answer tab labels and
     * explanation tab labels.
     */
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.paragraph)
    String paragraph;
    @BindString(R.string.no_theory_db)
    String no_theory_db;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.connect_network)
    String connect_network;
    /**
     * Resource string used as a language code ("vi", "zh-CN", "zh-TW", "es", "ru", "fr"); any
     * other value falls back to the English explanation and translation.
     */
    @BindString(R.string.language)
    String language;
    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;
    @BindDrawable(R.drawable.bg_button_green_10)
    Drawable bg_button_green_10;
    @BindDrawable(R.drawable.ic_mark)
    Drawable ic_mark;
    @BindDrawable(R.drawable.ic_unmark)
    Drawable ic_unmark;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so instances
     * are made through newInstance instead.
     */
    public PracticeQuestionFragment() {
    }

    /**
     * Plain values go into the argument Bundle so they survive re-creation; callbacks cannot be
     * stored there and are set directly on the new instance through setListener.
     */
    public static PracticeQuestionFragment newInstance(int currentQues, String json_question, int tabPos, boolean isShowAnswer,
                                                       AnswerChooseListener chooseCallback, String size,
                                                       BooleanCallback scrollListener, WordReviewListener detailWordListener,
                                                       StringCallback speakerListener, StringCallback clickDetailListener,
                                                       GrammarAnalysCallback grammarCallback, DownloadFileListener downloadFileListener,
                                                       NumberAnswerListener theoryWordListener, boolean isPaddingTop,
                                                       StringCallback speakTextOffline, PhoneticCallback phoneticCallback, PositionClickListener audioPlaybackListener) {
        Bundle args = new Bundle();
        args.putString("JSON_DATA", json_question);
        args.putString("SIZE", size);
        args.putInt("CURRENT_QUES", currentQues);
        args.putInt("TAB_POS", tabPos);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putBoolean("IS_PADDING_TOP", isPaddingTop);
        PracticeQuestionFragment fragment = new PracticeQuestionFragment();
        fragment.setArguments(args);
        fragment.setListener(chooseCallback, scrollListener, detailWordListener,
                speakerListener, clickDetailListener, grammarCallback, downloadFileListener, theoryWordListener,
                speakTextOffline, phoneticCallback, audioPlaybackListener);
        return fragment;
    }

    /**
     * Any of these may be null; the ones this class calls directly are null-checked before each
     * call.
     */
    private void setListener(AnswerChooseListener chooseCallback, BooleanCallback scrollListener, WordReviewListener detailWordListener,
                             StringCallback speakerListener, StringCallback clickDetailListener,
                             GrammarAnalysCallback grammarCallback, DownloadFileListener downloadFileListener,
                             NumberAnswerListener theoryWordListener, StringCallback speakTextOffline, PhoneticCallback phoneticCallback, PositionClickListener audioPlaybackListener) {
        this.chooseCallback = chooseCallback;
        this.scrollListener = scrollListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
        this.downloadFileListener = downloadFileListener;
        this.theoryWordListener = theoryWordListener;
        this.speakTextOffline = speakTextOffline;
        this.phoneticCallback = phoneticCallback;
        this.audioPlaybackListener = audioPlaybackListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_practice_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything reads them; initUi and getContentQues touch bound
        // views.
        ButterKnife.bind(this, view);

        // The database helper is created once and kept if the view is created again.
        if (theoryDB == null)
            theoryDB = new TheoryDB(getContext());

        Bundle args = getArguments();

        if (args != null) {
            size = args.getString("SIZE");
            Log.d("dddd", "aaaa - " + size);
            currentQues = args.getInt("CURRENT_QUES");
            tabPos = args.getInt("TAB_POS");
            isShowAnswer = args.getBoolean("IS_SHOW_ANSWER", false);
            isPaddingTop = args.getBoolean("IS_PADDING_TOP", false);
            json_question = args.getString("JSON_DATA");
            // Malformed JSON leaves question null, which skips initUi so no view is filled.
            try {
                question = new Gson().fromJson(json_question, PracticeJSONObject.Question.class);
            } catch (JsonSyntaxException e) {
                question = null;
            }
        }

        if (question != null)
            initUi();
    }

    /**
     * Builds the whole screen from the parsed question; it needs an attached activity and is also
     * re-run by the reload button after a download error.
     */
    private void initUi() {
        if (activity == null)
            return;

        dp_46 = (int) GlobalHelper.convertDpToPixel(46, activity);
        dp_4 = (int) GlobalHelper.convertDpToPixel(4, activity);

        // The measured height is cached per isShowAnswer value; on the first run it is taken after
        // layout, and a non-positive measurement falls back to 700 without being cached, so the
        // next run measures again.
        if(preferenceHelper.getHeightWebviewPractice(isShowAnswer) == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if(heightWebview <= 0)
                        heightWebview = 700;
                    else
                        preferenceHelper.setHeightWebviewPractice(heightWebview, isShowAnswer);
                }
            });
        } else {
            heightWebview = preferenceHelper.getHeightWebviewPractice(isShowAnswer);
        }

        // Template file that stringToTitle wraps every fragment of HTML in.
        htmlHelper = new HtmlHelper(activity, "sentence.html");

        layout_explain.setBackground(bg_button_green_10);

        webview_question.setBackgroundColor(0);
        webview_question.setVerticalScrollBarEnabled(false);
        webview_question.getSettings().setJavaScriptEnabled(true);
        // The JavaScript bridge is registered as "JSInterface"; a highlight click opens the popup
        // as type 0, the other selection callback opens it as type 1, which hides the online
        // search button, and both pass the text trimmed.
        webview_question.addJavascriptInterface(new JavaScriptInterface(onHighlightClicked, (text, x, y, width, height) -> {
            showPopupCopy(1, text.trim(), x, y, width, height);
        }), "JSInterface");

        // getContentQues must run before setUpWebView because it fills title, downloadList and
        // countDownload, which the load result depends on.
        title = getContentQues(question);
        // Path of the offline theory database; whether it exists is passed to LoadQuestionHelper.
        databaseFile = new File(getContext().getFilesDir() + "/" + getContext().getString(R.string.theory_db_name));
        // First load with no extra JSON and autoplay requested; getData later triggers a second
        // load with JSON.
        setUpWebView("", true);

        explainList = new ArrayList<>();
        List<Integer> correctAnswers = question.getCorrectAnswers();
        List<PracticeJSONObject.Content> contents = question.getContent();
        // This local count of sub-questions hides the size field inside initUi.
        int size = contents.size();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // hiraGetList is created only for this kind; everywhere else it stays null and each use is
        // guarded.
        if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
            hiraGetList = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content content = contents.get(i);
            // A sub-question with no explanation object still gets a "null" entry so explainList
            // indexes match the tabs.
            if (content.getExplainAll() != null) {
                explainList.add(getExplain(content.getExplainAll()));
            } else {
                explainList.add("null");
            }
            // Counts answers the same way getContentQues numbers them: blanks before the first
            // non-blank are counted, and the first blank after a non-blank ends the count.
            // Example: ["", "a", "b", "", "c"] counts "", "a", "b" and stops, giving 3.
            int sizeAnswer = 0;
            if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                int i_a = 0;
                boolean hasAnswer = false;
                for (String answer : content.getAnswers()) {
                    int length = answer.trim().length();
                    if (length > 0) {
                        hasAnswer = true;
                    }

                    if (!hasAnswer || length != 0) {
                        i_a++;
                    } else {
                        break;
                    }
                }
                sizeAnswer = i_a;
                if (question.getKind().toLowerCase().equals("cách đọc kanji")) {
                    String question_cr = content.getQuestion();
                    // Takes only the first <u>…</u> span, strips its tags, and pairs it with the
                    // answer at the correct index; an out-of-range index or empty answer adds
                    // nothing.
                    if (question_cr != null && question_cr.contains("<u>") && question_cr.contains("</u>")) {
                        Pattern p = Pattern.compile("<u>.*?</u>");
                        Matcher m = p.matcher(question_cr);
                        if (m.find()) {
                            String word = m.group();
                            if (!word.isEmpty()) {
                                String mean = "";
                                if (content.getCorrectAnswer() < content.getAnswers().size()) {
                                    mean = content.getAnswers().get(content.getCorrectAnswer());
                                }
                                if (mean != null && !mean.isEmpty()) {
                                    hiraGetList.add(new VerbObj(word.replaceAll("<.*?>", ""), mean));
                                }
                            }
                        }
                    }
                }
            } else {
                // A sub-question without an answers list is given four choices.
                sizeAnswer = 4;
            }
            // The stored correct answer is passed plus one; correctAnswers must hold at least one
            // entry per sub-question, or get throws.
            viewPagerAdapter.addPager(ChooseAnswerFragment.newInstance(tabPos, correctAnswers.get(i) + 1, content.getChooseAnswer(), chooseListener,
                    isShowAnswer, sizeAnswer, null));
        }

        // For kind group 4, every real explanation is joined and sent off for vocabulary analysis
        // on the thread pool, and the same text, with furigana and tags removed, is sent for
        // grammar analysis.
        if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) && !explainList.isEmpty()) {
            StringBuilder allTheory = new StringBuilder();
            for (String content : explainList) {
                if (!content.equals("null")) {
                    allTheory.append(content);
                }
            }
            new LoadQuestionHelper(result -> {
                vocabAnalysisList = getVocabAnalysis(result);
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, allTheory.toString(), "");
            if (grammarCallback != null) {
                String theoryString = allTheory.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
                // Only the text before the first "----" is analysed; "abc----def" becomes "abc".
                if (theoryString.contains("----")) {
                    int index = theoryString.indexOf("----");
                    theoryString = theoryString.substring(0, index);
                }
                grammarCallback.execute(currentQues, question.getId(), theoryString);
            }
        }

        // Keeps every answer page alive, since the limit equals the number of sub-questions.
        view_pager.setOffscreenPageLimit(size);
        view_pager.setAdapter(viewPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // isExplain is true only when the selected page has a real explanation and either
                // tabPos is 0 or answers are shown.
                currentTabExplain = position;
                isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") &&
                        (tabPos == 0 || isShowAnswer) ? true : false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The TabLayout listener and setupWithViewPager keep the tab strip and pager selection in
        // step.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager);

        // Tab labels use the 1-based number; if a tab is missing the NullPointerException is
        // printed and the remaining tabs keep their default labels.
        try {
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(tab_answer.getTabAt(i)).setText(String.format(question_number, i + 1));
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        // Same rule as onPageSelected, applied to the page shown first.
        isExplain = explainList != null && explainList.size() > currentTabExplain && !explainList.get(currentTabExplain).equals("null") && (tabPos == 0 || isShowAnswer);

        // Reports true while the content scrolls down and false on reaching the top; scrolling up
        // elsewhere sends nothing.
        if (scrollListener != null)
            layout_scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY)
                    scrollListener.execute(true);
                if (scrollY == 0)
                    scrollListener.execute(false);
            });
    }

    /**
     * Starts a second load of the question with extra JSON and no autoplay; null or empty input is
     * ignored.
     */
    public void getData(String json_question) {
        if (json_question != null && !json_question.isEmpty()) {
            setUpWebView(json_question, false);
        }
    }

    /**
     * The first callback loads the unprocessed title into the WebView; the second receives
     * processed HTML, builds the vocabulary list for kind group 1, and then either renders the
     * question if nothing is pending or asks downloadFileListener for each pending file, whose
     * arrival is later reported through setDownloaded.
     */
    private void setUpWebView(String json_question, boolean isAutoPlayAudio) {
        new LoadQuestionHelper(() -> {
            webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, "", size), "text/html", "utf-8", null);
        }, result -> {
            resultHighLight = result;
            if (GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 1)) {
                vocabAnalysisList = getVocabAnalysis(resultHighLight);
            }
            if (countDownload == 0) {
                this.setTextQuestion();
            } else if (downloadList != null && !downloadList.isEmpty() && downloadFileListener != null) {
                for (TitleExplain title : downloadList) {
                    downloadFileListener.execute(currentQues, title.getContent(), title.getTitle(), question.getId());
                }
            }
        }, phoneticCallback, currentQues, databaseFile.exists(), json_question, isAutoPlayAudio, preferenceHelper.getLevel()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 5) ? "1" : "");
    }

    /**
     * Uses the highlighted HTML only when the highlight preference is on and tabPos is 0;
     * otherwise it tidies the plain title, e.g. "a_ b - c /d" becomes "a_b -c/d", and turns
     * newlines into <br/>.
     */
    private void setTextQuestion() {
        if (preferenceHelper.getCheckHighLight() && tabPos == 0) {
            titleQues = resultHighLight;
        } else {
            titleQues = title.replaceAll("_ ", "_")
                    .replace("\n", "<br/>")
                    .replaceAll("- ", "-")
                    .replaceAll(" /", "/")
                    .replace("\n", "<br/>");
        }
        webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleQues, "", size), "text/html", "utf-8", null);
    }

    /**
     * Re-renders the question and each explanation page with a new text size; explanation pages
     * are matched to titleExplainList by index and missing pages are skipped.
     */
    private void loadTitle(String title, List<TitleExplain> titleExplainList, String morphologicalColor, String size) {
        webview_question.loadDataWithBaseURL(null, htmlHelper.stringToTitle(title, "", size), "text/html", "utf-8", null);
        if (titleExplainList != null && !titleExplainList.isEmpty() && explainQuestionFragment != null)
            for (int i = 0; i < titleExplainList.size(); i++) {
                if (explainQuestionFragment[i] != null)
                    explainQuestionFragment[i].loadTitle(htmlHelper.stringToTitle(titleExplainList.get(i).getContent(), morphologicalColor, size));
            }

    }

    /**
     * Builds the question HTML and, alongside it, a plain paragraph for grammar analysis with each
     * part ended by "。". It also resets the download queue, shows or hides the audio bar, prepares
     * local audio at once, and, for kind group 2, sends the paragraph to grammarCallback.
     */
    private String getContentQues(PracticeJSONObject.Question question) {
        StringBuilder contentQues = new StringBuilder();
        StringBuilder paragraph4Analyst = new StringBuilder();

        downloadList = new ArrayList<>();
        countDownload = 0;

        // A leading line break pushes content below whatever overlaps the top of the WebView.
        if (isPaddingTop)
            contentQues.append("<br>");

        if (question.getGeneral() != null) {
            // The passage is added only if some text remains after its tags are removed.
            if (question.getGeneral().getTxtRead() != null && !question.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                contentQues.append("<div class=\"passages\">");
                contentQues.append(question.getGeneral().getTxtRead());
                contentQues.append("</div>");

                paragraph4Analyst.append(question.getGeneral().getTxtRead()).append("。");
            }

            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                String image = question.getGeneral().getImage().trim();
                // A URL starting with "http" is shown from the local file
                // filesDir/images_mytest/<id>_<converted name> and queued for download; any other
                // value is placed in src as it stands.
                if (activity != null && image.indexOf("http") == 0) {
                    contentQues.append("<img style='width: 100%' src=");
                    contentQues.append("\"file://").append(activity.getFilesDir()).append("/images_mytest/").append(question.getId())
                            .append("_").append(GlobalHelper.convertName(image)).append("\"/>");

                    countDownload++;
                    downloadList.add(new TitleExplain("images_mytest", image));
                } else {
                    contentQues.append("<img style='width: 100%' src=").append(image).append("/>");
                }
            }

            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String audio = question.getGeneral().getAudio();
                // Remote audio is only queued; setDownloaded later shows the bar and prepares it.
                // Local audio is shown and prepared here.
                if (activity != null && audio.indexOf("http") == 0) {
                    countDownload++;
                    downloadList.add(new TitleExplain("audio_mytest", audio));
                } else {
                    layout_audio.setVisibility(View.VISIBLE);
                    if(isPaddingTop){
                        RelativeLayout.LayoutParams params =
                                (RelativeLayout.LayoutParams)layout_audio.getLayoutParams();
                        params.setMargins(0, 15 * dp_4, 0, 0);
                        layout_audio.setLayoutParams(params);
                    }
                    urlAudio = audio;
                    playMp3(urlAudio);
                }
                // The max of 100 holds only until onPrepared sets it to the duration in
                // milliseconds; from then on a dragged position is used directly as the seek time.
                seek_audio.setMax(100);
                seek_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
            } else
                layout_audio.setVisibility(View.GONE);
        }

        // Overwritten on each sub-question, so it ends as the correct answer text of the last
        // sub-question with answers.
        String markCorrect = "";
        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contents = question.getContent();
            int size = contents.size();
            int i = 0;
            for (PracticeJSONObject.Content content : contents) {
                contentQues.append("<div class='main_question'>");
                contentQues.append("<div class='title_question'>");
                // Numbers are shown only when there is more than one sub-question.
                if (size > 1) {
                    contentQues.append("<div class='number-question'>").append(++i).append("</div>");
                }
                // Strips paragraph tags and a specific styled paragraph opening, and turns the
                // grey colour rgb(115, 135, 156) into white; content.getQuestion() must not be
                // null here.
                String question_string = content.getQuestion()
                        .replace("<p>", "")
                        .replace("</p>", "")
                        .replace("rgb(115, 135, 156)", "rgb(255, 255, 255)")
                        .replace("<p style=\"MARGIN: 0cm 0cm 0pt\" class=\"MsoNormal\">", "");
                if (question_string.isEmpty())
                    question_string = "";
                contentQues.append(question_string);
                contentQues.append("</div>");

                if (content.getQuestion() != null && !content.getQuestion().isEmpty()) {
                    paragraph4Analyst.append(content.getQuestion()).append("。");
                }

                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    String image = content.getImage();
                    if (activity != null && image.indexOf("http") == 0) {
                        contentQues.append("<img style='width: 90%' src=");
                        contentQues.append("\"file://").append(activity.getFilesDir()).append("/images_mytest/").append(question.getId())
                                .append("_").append(GlobalHelper.convertName(image)).append("\"/>");

                        countDownload++;
                        downloadList.add(new TitleExplain("images_mytest", image));
                    } else {
                        contentQues.append("<img style='width: 90%' src=").append(image).append("/>");
                    }
                }

                if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                    List<String> answers = content.getAnswers();
                    markCorrect = content.getCorrectAnswer() < answers.size() ? answers.get(content.getCorrectAnswer()) : "";

                    // Same counting rule as initUi, so the numbered list matches the number of
                    // choices; leading blank answers are still numbered.
                    int index_Q = 0;
                    boolean hasAnswer = false;
                    for (String answer : answers) {
                        String answerString = answer.trim();
                        int length = answerString.length();
                        if (length > 0) {
                            hasAnswer = true;
                        }

                        if (!hasAnswer || length != 0) {
                            index_Q++;
                            // One outer wrapper is removed: "<p>abcd</p>" (11 characters) becomes
                            // "abcd"; a <div> wrapper needs more than 11 characters. Strike tags
                            // are dropped before the answer is appended.
                            if (length > 7 && answerString.substring(0, 3).equals("<p>")
                                    && answerString.substring(length - 4).equals("</p>")) {
                                answerString = answerString.substring(3, length - 4);
                            } else if (length > 11 && answerString.substring(0, 5).equals("<div>")
                                    && answerString.substring(length - 6).equals("</div>")) {
                                answerString = answerString.substring(5, length - 6);
                            }
                            contentQues.append("<p class='questionMulti'>").append(index_Q).append(". ")
                                    .append(answerString.replaceAll("<.?strike>", "")).append("</p>");
                            paragraph4Analyst.append(answerString).append("。");
                        } else {
                            break;
                        }
                    }
                }
                contentQues.append("</div>");
            }
        }

        String type = question.getKind().toLowerCase();
        if (grammarCallback != null && GlobalHelper.checkTypeExplain(type, 2)) {
            // Furigana in <rt> must be removed before the other tags, or the reading would stay
            // inline next to the kanji. &nbsp; is dropped, and each "。。" collapses to "。", so
            // "。。。" still leaves "。。".
            String theoryString = paragraph4Analyst.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "").replaceAll("&nbsp;", "").replace("。。", "。");

            // For this kind, the first run of four or more underscores is replaced by the correct
            // answer text, so the analysed sentence reads as completed.
            if (type.equals("lựa chọn ngữ pháp") && markCorrect != null && !markCorrect.isEmpty()) {
                theoryString = theoryString.replaceFirst("__+__", markCorrect);
            }

            grammarCallback.execute(currentQues, question.getId(), theoryString);
        }

        return contentQues.toString();
    }

    /**
     * Click handler for the question, popup, audio and explanation buttons.
     */
    @OnClick({R.id.btn_ahead, R.id.btn_cancel_explain, R.id.btn_close_quick_search, R.id.btn_copy_quick_search,
            R.id.btn_expand_explain, R.id.btn_play_audio, R.id.btn_reload, R.id.btn_save_quick_search, R.id.btn_search_quick_search,
            R.id.btn_skip, R.id.btn_speak_quick_search, 2131362384, 2131362603, 2131363133})
    void action(View view) {
        // Every button except speak and save closes the word popup first; those two act on the
        // open popup.
        if (view.getId() != R.id.btn_speak_quick_search && view.getId() != R.id.btn_save_quick_search) {
            hidePopupWord();
        }

        switch (view.getId()) {
            case R.id.btn_ahead:
                // Buttons wrapped in animateBounce run their action from its completion callback.
                AnimationHelper.animateBounce(view, () -> skipBackAudio(), 0.96f);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96f);
                break;
            case R.id.btn_close_quick_search:
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_copy_quick_search:
                copyToClipboard();
                break;
            case R.id.btn_expand_explain:
                AnimationHelper.animateBounce(view, () -> {
                    showExplain(isExpand ? 1 : 2);
                }, 0.96f);
                break;
            case R.id.btn_play_audio:
                AnimationHelper.animateBounce(view, () -> playPauseAudio(), 0.96f);
                break;
            case R.id.btn_reload:
                tv_error.setVisibility(View.GONE);
                btn_reload.setVisibility(View.GONE);
                // Retries the whole setup after a download error.
                initUi();
                break;
            case R.id.btn_save_quick_search:
                saveWord();
                break;
            case R.id.btn_search_quick_search:
                // Opening the detail screen needs a selected word; nothing happens without one.
                if (textSelection.isEmpty())
                    return;

                Intent intent = new Intent(activity, DetailWordActivity.class);
                intent.putExtra("word", textSelection);
                startActivity(intent);
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_skip:
                AnimationHelper.animateBounce(view, () -> skipNextAudio(), 0.96f);
                break;
            case R.id.btn_speak_quick_search:
                // Speaks online when a network is available, otherwise through the offline
                // callback; with neither, nothing happens.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    AnimationHelper.animateBounce(view, () -> SpeakTextHelper.SpeakText(activity, textSelection), 0.96f);
                } else if (speakTextOffline != null) {
                    AnimationHelper.animateBounce(view, () -> speakTextOffline.execute(textSelection), 0.96f);
                }
                break;
        }
    }

    /**
     * Copies the selected text to the clipboard
     */
    private void copyToClipboard() {
        // Does nothing without a selection or an attached activity.
        if (!textSelection.isEmpty() && activity != null) {
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied text", textSelection);
            if (clipboard == null)
                return;
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, getString(R.string.copied), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives events from the answer pages: position 0 shows the choosing overlay; any other
     * value is an answer, reported after 100 ms, after which the next tab is selected or, on the
     * last sub-question, the question is marked complete and currentTab resets to 0.
     */
    private final PositionClickListener chooseListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (position == 0) {
                view_choosing.setVisibility(View.VISIBLE);
                hidePopupWord();
            } else {
                view_choosing.setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    // With three sub-questions, answers at currentTab 0 and 1 move to the next
                    // tab; the answer at currentTab 2 reports completion with the last flag true.
                    if (currentTab < question.getContent().size() - 1) {
                        if (chooseCallback != null)
                            chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), position, false);
                        TabLayout.Tab tab = tab_answer.getTabAt(currentTab + 1);
                        if (tab != null) {
                            tab.select();
                        }
                        currentTab++;
                    } else {
                        currentTab = 0;
                        isComplete = true;
                        if (chooseCallback != null)
                            chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(), position, true);
                    }
                }, 100);
            }
        }
    };

    /**
     * Toggles the explanation panel; with no explanations nothing happens. The first call builds
     * titleExplainList and the pager, later calls only refresh the grammar page when opening, and
     * both finish by sliding the panel to half height or hiding it.
     */
    public void showExplainQuestion() {
        if ((explainList == null || explainList.isEmpty())) {
            return;
        }

        isShowExplain = !isShowExplain;

        if (heightWebview == 0) {
            // The panel height is not known yet, so the build and slide wait for layout; the
            // measured height is used but not cached here.
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    heightWebview = layout_content.getHeight();
                    if (heightWebview <= 0)
                        heightWebview = 700;
                    if (checkChangeExplain) {
                        checkChangeExplain = false;
                        titleExplainList = new ArrayList<>();
                        for (int i = 0; i < explainList.size(); i++) {
                            // With several sub-questions each tab is numbered; with one, kind
                            // group 4 is labelled subtitle and others explain.
                            String title = explainList.size() > 1 ? String.format(question_number, i + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain;
                            titleExplainList.add(new TitleExplain(title, explainList.get(i)));
                        }
                        // The passage translation for the current language is appended as one more
                        // tab, labelled translation for kind group 4 and paragraph otherwise;
                        // blank translations are skipped.
                        if (question.getGeneral() != null) {
                            switch (language) {
                                case "vi":
                                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadVn()));
                                    }
                                    break;
                                case "zh-CN":
                                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadCn()));
                                    }
                                    break;
                                case "zh-TW":
                                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadTw()));
                                    }
                                    break;
                                case "es":
                                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEs()));
                                    }
                                    break;
                                case "ru":
                                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadRu()));
                                    }
                                    break;
                                case "fr":
                                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadFr()));
                                    }
                                    break;
                                default:
                                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                        titleExplainList.add(new TitleExplain(GlobalHelper.
                                                checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEn()));
                                    }
                                    break;
                            }
                        }

                        setupViewPagerExplain();
                    } else {
                        if (isShowExplain && grammarQuestionFragment != null) {
                            grammarQuestionFragment.updateGrammars();
                        }
                    }
                    showExplain(isShowExplain ? 1 : 0);
                }
            });
        } else {
            // Same build as the layout callback above, run at once because the height is already
            // known.
            if (checkChangeExplain) {
                checkChangeExplain = false;
                titleExplainList = new ArrayList<>();
                for (int i = 0; i < explainList.size(); i++) {
                    String title = explainList.size() > 1 ? String.format(question_number, i + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ? subtitle : explain;
                    titleExplainList.add(new TitleExplain(title, explainList.get(i)));
                }
                if (question.getGeneral() != null) {
                    switch (language) {
                        case "vi":
                            if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadVn()));
                            }
                            break;
                        case "zh-CN":
                            if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadCn()));
                            }
                            break;
                        case "zh-TW":
                            if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadTw()));
                            }
                            break;
                        case "es":
                            if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEs()));
                            }
                            break;
                        case "ru":
                            if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadRu()));
                            }
                            break;
                        case "fr":
                            if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadFr()));
                            }
                            break;
                        default:
                            if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                                titleExplainList.add(new TitleExplain(GlobalHelper.
                                        checkTypeExplain(question.getKind().toLowerCase(), 4) ? translation : paragraph, question.getGeneral().getTextReadEn()));
                            }
                            break;
                    }
                }

                setupViewPagerExplain();
            } else {
                if (isShowExplain && grammarQuestionFragment != null) {
                    grammarQuestionFragment.updateGrammars();
                }
            }
            showExplain(isShowExplain ? 1 : 0);
        }
    }

    /**
     * Creates the explanation tab strip and pager in code: a 40dp strip left of the expand button,
     * a scrollable TabLayout with a 1dp underline, and a ViewPager below the strip.
     */
    private void setupViewPagerExplain() {
        if (activity == null)
            return;
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setId(R.id.rl_layout);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp_4 * 10);
        params2.setMargins(dp_4 * 3, 0, dp_4 * 2, 0);
        params2.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        relativeLayout.setPadding(0, dp_4 * 2, 0, 0);
        relativeLayout.setLayoutParams(params2);
        rl_explain.addView(relativeLayout);

        TabLayout tab_explain = new TabLayout(activity);
        tab_explain.setId(R.id.tab_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tab_explain.setLayoutParams(params);
        tab_explain.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_explain.setTabTextColors(getResources().getColor(R.color.colorGray_2), getResources().getColor(R.color.colorWhite));
        tab_explain.setTabRippleColor(null);

        View line = new View(activity);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) GlobalHelper.convertDpToPixel(1, activity));
        lineParams.addRule(RelativeLayout.ALIGN_LEFT, tab_explain.getId());
        lineParams.addRule(RelativeLayout.ALIGN_RIGHT, tab_explain.getId());
        lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, tab_explain.getId());
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(getResources().getColor(R.color.colorGray_2));

        // The line is added before the tab layout so the tabs are drawn on top of it.
        relativeLayout.addView(line);
        relativeLayout.addView(tab_explain);

        ViewPager explain_pager = new ViewPager(activity);
        explain_pager.setId(View.generateViewId());
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.BELOW, relativeLayout.getId());
        explain_pager.setLayoutParams(params1);
        rl_explain.addView(explain_pager);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Explanation pages are created only for real content, while the array keeps one slot per
        // titleExplainList entry so loadTitle can match them by index.
        explainQuestionFragment = new ExpainQuestionFragment[titleExplainList.size()];
        for (int i = 0; i < titleExplainList.size(); i++) {
            String content = titleExplainList.get(i).getContent();
            if (!content.equals("null")) {
                explainQuestionFragment[i] = ExpainQuestionFragment.newInstance(htmlHelper.stringToTitle(content, explainColor, size), json_question, saveWordListener);
                fragmentList.add(explainQuestionFragment[i]);
                titleList.add(titleExplainList.get(i).getTitle());
            }
        }

        // The vocabulary tab is added only if the analysis list is filled by the time the pager is
        // built; it is not added later.
        if (vocabAnalysisList != null && !vocabAnalysisList.isEmpty()) {
            vocabQuestionFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabAnalysisList), detailWordListener, speakerListener, clickDetailListener, saveListener);
            fragmentList.add(vocabQuestionFragment);
            titleList.add(vocabulary_2);
        }

        // A grammar analysis that arrived earlier becomes a tab now; one arriving later is added
        // by setGrammarAnalyzer.
        if (analyzerGrammarJSON != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            fragmentList.add(grammarQuestionFragment);
            titleList.add(grammar_2);
        }

        explainPagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        explain_pager.setAdapter(explainPagerAdapter);
        explain_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_explain));
        tab_explain.setupWithViewPager(explain_pager);
    }

    /**
     * Closes the panel unless the flag is true, pauses playing audio and hides the word popup.
     */
    public void hideExplain(boolean isExplainNextPrevious) {
        if (isShowExplain && !isExplainNextPrevious) {
            isShowExplain = false;
            showExplain(0);
        }
        if (isPlayAudio) {
            playPauseAudio();
        }
        hidePopupWord();
    }

    /**
     * If audio is not playing: when prepared with a released player, it re-prepares with autoplay
     * requested; when prepared with a live player, it starts it; when not yet prepared, it sets
     * the request so onPrepared starts playback.
     */
    public void autoPlayAudio() {
        if (!isPlayAudio) {
            if (isPrepareAudio) {
                if (mediaPlayer == null) {
                    if (urlAudio != null && !urlAudio.isEmpty()) {
                        isAutoPlayAudio = true;
                        playMp3(urlAudio);
                    }
                } else {
                    playPauseAudio();
                }
            } else {
                isAutoPlayAudio = true;
            }
        }
    }

    /**
     * Releases the player; isPrepareAudio stays true, so a later autoPlayAudio re-prepares from
     * urlAudio.
     */
    public void clearAudio() {
        if (mediaPlayer != null) {
            resetAudioMP();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Picks the explanation in the current language and falls back to English, then to the "null"
     * sentinel; for zh-CN and zh-TW the automatic translation is tried between the two.
     */
    private String getExplain(PracticeJSONObject.ExplainAll explainAll) {

        switch (language) {
            case "vi":
                if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                    return explainAll.getVn();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                }
            case "zh-CN":
                if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                    return explainAll.getCn();
                } else {
                    if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                        return explainAll.getCnAuto();
                    } else {
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            return explainAll.getEn();
                        } else {
                            return "null";
                        }
                    }
                }
            case "zh-TW":
                if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                    return explainAll.getTw();
                } else {
                    if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                        return explainAll.getTwAuto();
                    } else {
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            return explainAll.getEn();
                        } else {
                            return "null";
                        }
                    }
                }
            case "es":
                if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                    return explainAll.getEs();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                }
            case "ru":
                if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                    return explainAll.getRu();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                }
            case "fr":
                if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                    return explainAll.getFr();
                } else {
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                }
            default:
                if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                    return explainAll.getEn();
                } else {
                    return "null";
                }
        }
    }

    /**
     * Opens the panel at half height without toggling isShowExplain.
     */
    public void showExplainQuestionSave() {
        showExplain(1);
    }

    // 0: hide the explain panel, 1: show it at half height, 2: expand it
    private void showExplain(int pos) {
        // Panel slide distances: expanded = heightWebview minus dp_46 if the audio bar is visible,
        // minus 60dp if isPaddingTop; half = heightWebview / 2. Example: heightWebview 1000 and
        // dp_46 of 138 with the bar visible give 862 expanded and 500 half.
        hidePopupWord();
        if (pos == 0) {
            // Hiding slides from the current height to 0, taking 400 ms from expanded and 300 ms
            // from half.
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0)
                            - (isPaddingTop ? dp_4 * 15 : 0) : heightWebview / 2, 0,
                    isExpand ? 400 : 300);
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            isExpand = false;
        } else if (pos == 1) {
            // From expanded it drops to half in 200 ms and reverses the expand arrow; from hidden
            // it rises to half in 400 ms.
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0)
                            - (isPaddingTop ? dp_4 * 15 : 0) : 0, heightWebview / 2,
                    isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if (isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            isExpand = false;
        } else if (pos == 2) {
            btn_expand_explain.startAnimation(GlobalHelper.animate(activity, false));
            // Expanding always starts from the half height and switches the background to a solid
            // colour.
            GlobalHelper.slideView(layout_explain, heightWebview / 2,
                    heightWebview - (layout_audio.getVisibility() == View.VISIBLE ? dp_46 : 0) - (isPaddingTop ? dp_4 * 15 : 0), 200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    public boolean checkHasExplain() {
        return isExplain;
    }

    /**
     * Re-renders the question text with the current highlight preference; before initUi, title is
     * null and nothing happens.
     */
    public void updateTextQuestion() {
        if (title != null)
            setTextQuestion();
    }

    public void updateSize(String size) {
        this.size = size;
        loadTitle(titleQues, titleExplainList, explainColor, size);
    }

    private void skipNextAudio() {
        if (mediaPlayer == null)
            return;

        int seek;
        // Moves forward 5 seconds, clamped to the end: at 58000 ms of 60000 the seek goes to
        // 60000. The seek bar uses milliseconds once onPrepared has run.
        if (mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration() - 5000) {
            seek = mediaPlayer.getCurrentPosition() + 5000;
        } else {
            seek = mediaPlayer.getDuration();
        }

        mediaPlayer.seekTo(seek);
        seek_audio.setProgress(seek);
        updateTime();
    }

    private void skipBackAudio() {
        if (mediaPlayer == null)
            return;

        int seekBack;
        // Moves back 5 seconds, clamped at 0: at 3000 ms the seek goes to 0.
        if (mediaPlayer.getCurrentPosition() >= 5000) {
            seekBack = mediaPlayer.getCurrentPosition() - 5000;
        } else {
            seekBack = 0;
        }

        mediaPlayer.seekTo(seekBack);
        seek_audio.setProgress(seekBack);
        updateTime();
    }

    /**
     * Reuses one player and resets it before setting the source, so this can be called in any
     * player state; preparation is asynchronous and ends in onPrepared. A bad source only prints
     * the error and leaves the player reset.
     */
    private void playMp3(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException
                | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting also schedules the one-second ticker; pausing leaves it scheduled, and the ticker
     * stops itself once the player is no longer playing.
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
     * Formats the current position as mm:ss, or as h:mm:ss when the duration reaches an hour.
     * Example: position 75000 ms gives "01:15", or "0:01:15" for a 3700000 ms track. It then
     * notifies audioPlaybackListener with currentQues.
     */
    private void updateTime() {
        if (mediaPlayer != null && seek_audio != null && seek_audio.getProgress() <= seek_audio.getMax() && seek_audio.getProgress() >= 0) {
            int mCurrentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            int mm_duration = (duration / 3600000) % 24;
            int ss = (mCurrentPosition / 1000) % 60;
            int mm = (mCurrentPosition / (60 * 1000)) % 60;
            int hh = (mCurrentPosition / (60 * 60 * 1000)) % 24;
            if (mm_duration == 0)
                tv_current.setText(String.format(Locale.getDefault(), "%02d:%02d", mm, ss));
            else
                tv_current.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hh, mm, ss));

            if (audioPlaybackListener != null)
                audioPlaybackListener.positionClicked(currentQues);
        }
    }

    /**
     * Ticks once a second: it copies the position into the seek bar and reschedules only while
     * playing, with the activity alive and not finishing.
     */
    private final Runnable onEverySecond = new Runnable() {

        @Override
        public void run() {
            if (seek_audio != null && mediaPlayer != null && activity != null && !activity.isFinishing()) {

                seek_audio.setProgress(mediaPlayer.getCurrentPosition());

                if (mediaPlayer.isPlaying()) {
                    seek_audio.postDelayed(onEverySecond, 1000);
                    updateTime();
                }
            }
        }
    };

    /**
     * Sets up the duration label and seek range for a freshly prepared track; the label shows only
     * minutes and seconds, so 3723000 ms reads "2:03".
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        int duration = mediaPlayer.getDuration();
        int mm = duration / (60 * 1000) % 60;
        int ss = duration / 1000 % 60;
        tv_duration.setText(String.format(Locale.getDefault(), "%d:%02d", mm, ss));
        seek_audio.setMax(duration);
        seek_audio.setProgress(0);
        btn_play_audio.setImageDrawable(ic_play);
        tv_current.setText("00:00");
        // Tabs 1 and 10 start playback as soon as audio is ready; other tabs start only if
        // autoplay was requested and no tutorial is running, and record that audio is prepared.
        if (this.tabPos == 1 || this.tabPos == 10) {
            playPauseAudio();
        } else {
            if (isAutoPlayAudio && !isDoingTutorial)
                playPauseAudio();
            isPrepareAudio = true;
        }
    }

    /**
     * Re-prepares the same source after the end, so the player is ready again at 0; on tabs 1 and
     * 10, or once autoplay has been requested, onPrepared starts it again.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        resetAudioMP();
        playMp3(urlAudio);
    }

    /**
     * Requires a non-null player; puts the seek bar, time label and play icon back to the start
     * state.
     */
    private void resetAudioMP() {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        isPlayAudio = false;
    }

    /**
     * Stops and releases the player, removes the pending ticker and cancels any running word
     * search.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null)
            seek_audio.removeCallbacks(onEverySecond);
        if (searchHelper != null)
            searchHelper.cancel(true);
        super.onDestroy();
    }

    /**
     * Highlight clicks with only whitespace are ignored; showPopupCopy moves onto the UI thread
     * itself, so this may be called from any thread.
     */
    private final TextSelectCallback onHighlightClicked = (text, x, y, width, height) -> {
        if (text.trim().isEmpty())
            return;
        showPopupCopy(0, text.trim(), x, y, width, height);
    };

    /**
     * Shows the word popup below the selection and fills it; type 1 hides the online search
     * button. The same word with the popup already open is ignored.
     */
    private void showPopupCopy(int type, String text, String x, String y, String width, String height) {
        if (activity == null)
            return;
        activity.runOnUiThread(() -> {
            if (text.isEmpty()) {
                quick_search.setVisibility(View.GONE);
                return;
            }
            if (textSelection.equals(text) && quick_search.getVisibility() == View.VISIBLE)
                return;

            textSelection = text;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quick_search.getLayoutParams();
            float f_h = Float.parseFloat(height);
            // Top margin = round((height + 12) × 1.04) × density; a height of "20" at density 2
            // gives round(33.28) = 33, then 66 px. A non-numeric height throws
            // NumberFormatException.
            int mg_t = (int) (Math.round((f_h + 12) * 1.04f) * getResources().getDisplayMetrics().density);
            params.setMargins(0, mg_t, 0, 0);
            quick_search.setLayoutParams(params);
            quick_search.requestLayout();
            quick_search.setVisibility(View.VISIBLE);

            // A previous lookup still running is cancelled before a new one starts.
            if (searchHelper != null && !searchHelper.isCancelled()) {
                searchHelper.cancel(true);
            }
            tv_word_quick_search.setText(text);
            tv_mean_quick_search.setVisibility(View.GONE);
            btn_save_quick_search.setVisibility(View.GONE);
            btn_search_quick_search.setVisibility((type == 1 || !NetworkUtils.isNetworkAvailable(activity)) ? View.GONE : View.VISIBLE);
            view_search_quick_search.setVisibility((type == 1 || !NetworkUtils.isNetworkAvailable(activity)) ? View.GONE : View.VISIBLE);
            // Lookup order: the local word cache, then an online search, then for premium users
            // the theory database through theoryWordListener, and otherwise a message that no
            // database is available.
            if (WordJSONDB.checkExistDataWord(text.trim(), preferenceHelper.getLanguageDevice())) {
                pb_quick_search.setVisibility(View.GONE);
                WordJSONObject wordJSON = null;
                try {
                    wordJSON = new Gson().fromJson(WordJSONDB.loadDataWord(text, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                } catch (JsonSyntaxException ignore) {
                }
                if (wordJSON != null && wordJSON.getData() != null && !wordJSON.getData().isEmpty()) {
                    btn_speak_quick_search.setVisibility(View.VISIBLE);

                    // For kanji-reading questions, the reading of an underlined word is replaced
                    // by the answer text; the cache is rewritten only when that changes it, and
                    // the search ends after the first matching word.
                    if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                        for (VerbObj dup : hiraGetList) {
                            if (dup.getWord().equals(textSelection)) {
                                int control = 0;
                                for (WordJSONObject.Datum datum : wordJSON.getData()) {
                                    if (datum.isMatches() && datum.getWord().trim().equals(textSelection)) {
                                        if (!Objects.equals(datum.getPhonetic(), dup.getName())) {
                                            datum.setPhonetic(dup.getName());
                                            control = 1;
                                        } else {
                                            control = 2;
                                        }
                                        break;
                                    }
                                }
                                if (control != 0) {
                                    if (control == 1) {
                                        WordJSONDB.updateDataWord(textSelection, new Gson().toJson(wordJSON), preferenceHelper.getLanguageDevice());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    setPopup(wordJSON.getData());
                } else {
                    // A cached entry with no data closes the popup.
                    quick_search.setVisibility(View.GONE);
                }
            } else if (NetworkUtils.isNetworkAvailable(activity)) {
                // The result arrives in onPostExecuteQS, which also stores it in the cache.
                pb_quick_search.setVisibility(View.VISIBLE);
                searchHelper = new SearchHelper<>(null, activity, WordJSONObject.class);
                searchHelper.setWordCallback(onPostExecuteQS);
                searchHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "word", text, "5");
            } else if (preferenceHelper.isPremium()) {
                // Premium users offline need the theory database file; without it the popup shows
                // the no-database message.
                File databaseFile = new File(activity.getFilesDir() + "/" + getString(R.string.theory_db_name));
                if (!databaseFile.exists()) {
                    btn_speak_quick_search.setVisibility(View.GONE);
                    btn_save_quick_search.setVisibility(View.GONE);
                    tv_word_quick_search.setText(no_theory_db);
                    tv_word_quick_search.setTextSize(15);
                } else {
                    if (theoryWordListener != null)
                        theoryWordListener.execute(textSelection, currentQues);
                }
            } else {
                // Offline, non-premium users get the no-database message.
                btn_speak_quick_search.setVisibility(View.GONE);
                btn_save_quick_search.setVisibility(View.GONE);
                tv_word_quick_search.setText(no_theory_db);
                tv_word_quick_search.setTextSize(15);
            }
        });
    }

    /**
     * Fills the popup from a theory database entry whose meaning is a JSON array of objects with
     * "mean" and an optional "kind". An empty meaning leaves the popup unchanged, an empty array
     * shows nothing, and invalid JSON shows the no-database message.
     */
    public void setDataTheoryWord(Theory theory) {
        if (theory == null) {
            return;
        }
        String means = theory.getMean() == null ? "" : theory.getMean();
        String phonetic = theory.getPhonetic() == null ? "" : theory.getPhonetic();
        String word = theory.getWord() == null ? "" : theory.getWord();
        if (means.isEmpty()) {
            return;
        }

        btn_speak_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setVisibility(View.VISIBLE);
        tv_word_quick_search.setTextSize(18);

        ArrayList<WordJSONObject.Mean> meanList = new ArrayList<>();
        ArrayList<WordJSONObject.Datum> datumList = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(means);

            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject mean = array.getJSONObject(i);
                    String v_mean = mean.getString("mean");
                    String kind = mean.isNull("kind") ? "" : mean.getString("kind");
                    meanList.add(new WordJSONObject.Mean(v_mean, kind));
                }

                // The entry is wrapped as one matching Datum so setPopup can render it like a
                // cached word.
                datumList.add(new WordJSONObject.Datum(true, "", word, phonetic, meanList));

                setPopup(datumList);
            }

        } catch (JSONException e) {
            btn_speak_quick_search.setVisibility(View.GONE);
            btn_save_quick_search.setVisibility(View.GONE);
            tv_word_quick_search.setText(no_theory_db);
            tv_word_quick_search.setTextSize(15);
        }
    }

    /**
     * Handles the online search result: hides the progress bar, applies the kanji-reading
     * override, stores the whole response in the cache under the selected text, and shows it. A
     * null or empty response leaves the popup without meanings.
     */
    private final WordCallback onPostExecuteQS = new WordCallback() {
        @Override
        public void execute(WordJSONObject response) {
            pb_quick_search.setVisibility(View.GONE);
            if (response == null) {
                return;
            }

            List<WordJSONObject.Datum> data = response.getData();
            if (data != null && !data.isEmpty()) {
                if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                    boolean isHas = false;
                    for (VerbObj dup : hiraGetList) {
                        if (dup.getWord().equals(textSelection)) {
                            for (WordJSONObject.Datum datum : data) {
                                if (datum.isMatches() && datum.getWord().trim().equals(textSelection)) {
                                    datum.setPhonetic(dup.getName());
                                    isHas = true;
                                    break;
                                }
                            }
                            if (isHas)
                                break;
                        }
                    }
                }

                WordJSONDB.saveDataWord(new WordJSONItem(textSelection, new Gson().
                        toJson(response)), preferenceHelper.getLanguageDevice());
                setPopup(data);
            }
        }
    };

    /**
     * Called from the vocabulary page to toggle a word in my_vocab.json: an existing word is
     * removed, a new one is inserted at the front, and an empty list is written as "". After a
     * successful write the vocabulary page, the popup icon and EventBus subscribers are updated.
     */
    private final StringCallback saveListener = new StringCallback() {
        @Override
        public void execute(String word) {
            if (activity == null) {
                return;
            }
            String json = GlobalHelper.readData(activity, "my_vocab.json");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> list;
            if (json.isEmpty())
                list = new ArrayList<>();
            else {
                try {
                    list = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException ignore) {
                    list = new ArrayList<>();
                }
            }
            boolean exist = false;
            int index = 0;
            for (String word1 : list) {
                if (word.equals(word1)) {
                    exist = true;
                    break;
                }
                index++;
            }
            if (exist) {
                list.remove(index);
            } else {
                list.add(0, word);
            }

            if (GlobalHelper.writeToData(activity, "my_vocab.json", list.isEmpty() ? "" : new Gson().toJson(list))) {
                if (vocabQuestionFragment != null) {
                    vocabQuestionFragment.setNewVocabsList(word, list);
                }
                if (quick_search.getVisibility() == View.VISIBLE) {
                    btn_save_quick_search.setImageDrawable(checkWordExist(textSelection) ? ic_mark : ic_unmark);
                }
                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
            }
        }
    };

    /**
     * Renders the popup: meanings of every matching entry, separated by a blank line, and the
     * reading from the first matching entry whose word equals the selection, converted to hiragana
     * and wrapped in 「」; for Vietnamese devices the mini-kanji text is appended.
     */
    private void setPopup(List<WordJSONObject.Datum> data) {
        StringBuilder means = new StringBuilder();
        String phonetic = "";
        for (WordJSONObject.Datum datum : data) {
            if (datum.isMatches()) {
                if (means.length() != 0) {
                    means.append("<br><br>");
                }
                means.append(convertMeansWord(datum.getMeans()));

                if (phonetic.isEmpty() && datum.getWord().trim().equals(textSelection) && datum.getPhonetic() != null && !datum.getPhonetic().isEmpty()) {
                    phonetic = "「" + StringHelper.convertKanjiToHira(textSelection, datum.getPhonetic()) + "」";
                }
            }
        }

        if(preferenceHelper.getLanguageDevice().equals("vi")){
            String minikanji = MiniKanjiHelper.getMiniKanji(textSelection);
            if(!minikanji.equals(""))
                phonetic += minikanji;
        }

        String word = getString(R.string.word_qs_style, "#3258A3", textSelection, "#525252", phonetic);

        // The flag form of Html.fromHtml is used on API 24 and above, the older form below.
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
     * Reports whether my_vocab.json lists the word, compared after trimming; a missing, empty or
     * unreadable file counts as not listed.
     */
    private boolean checkWordExist(String word) {
        if (activity == null) {
            return false;
        }
        String json = GlobalHelper.readData(activity, "my_vocab.json");
        if (json.isEmpty())
            return false;
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list = null;
        try {
            list = new Gson().fromJson(json, type);
        } catch (JsonSyntaxException ignore) {
        }

        if (list == null) {
            return false;
        }
        return list.contains(word.trim());
    }

    /**
     * Lets explanation pages save the currently selected word.
     */
    private final VoidCallback saveWordListener = () -> {
        saveWord();
    };

    /**
     * Same toggle as saveListener, applied to textSelection; the icon follows the exist flag
     * directly instead of re-reading the file.
     */
    private void saveWord() {
        if (activity == null) {
            return;
        }
        String json = GlobalHelper.readData(activity, "my_vocab.json");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list;
        if (json.isEmpty())
            list = new ArrayList<>();
        else {
            try {
                list = new Gson().fromJson(json, type);
            } catch (JsonSyntaxException ignore) {
                list = new ArrayList<>();
            }
        }
        boolean exist = false;
        int i1 = 0;
        for (String word1 : list) {
            if (word1.equals(textSelection)) {
                exist = true;
                break;
            }
            i1++;
        }
        String listWord;
        if (exist) {
            list.remove(i1);
        } else {
            list.add(0, textSelection);
        }
        listWord = list.isEmpty() ? "" : new Gson().toJson(list);

        if (GlobalHelper.writeToData(activity, "my_vocab.json", listWord)) {
            btn_save_quick_search.setImageDrawable(exist ? ic_unmark : ic_mark);
            if (vocabQuestionFragment != null) {
                vocabQuestionFragment.setNewVocabsList(textSelection, list);
            }
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    }

    /**
     * Groups meanings under kind headers: a red ☆ header is written when a non-empty kind differs
     * from the last one, its comma-separated codes mapped through KindMapHelper and joined with ",
     * ", and each meaning follows as a blue ◆ line. Example: noun a, noun b, verb c gives one noun
     * header over a and b, then a verb header over c.
     */
    private String convertMeansWord(ArrayList<WordJSONObject.Mean> meanList) {
        StringBuilder means = new StringBuilder();
        String kindBefore = "";
        for (WordJSONObject.Mean dup : meanList) {
            // A meaning with an empty kind gets no header and does not reset the last kind.
            if(dup.getKind() != null && !dup.getKind().isEmpty()) {
                if (!kindBefore.equals(dup.getKind())) {
                    String[] kinds = dup.getKind().split(",");
                    StringBuilder realKind = new StringBuilder();
                    for (String kn : kinds) {
                        realKind.append(realKind.length() == 0 ? KindMapHelper.getKind(kn.trim(), activity) : ", " + KindMapHelper.getKind(kn.trim(), activity));
                    }
                    means.append(String.format("<font color = '%s'>%s</font>", "#A32B2E", means.length() == 0 ? "☆ " + realKind : "<br><br>☆ " + realKind));
                    kindBefore = dup.getKind();
                }
            }
            means.append(String.format("<font color = '%s'>%s</font>", "#3258A3", means.length() == 0 ? " ◆ " + dup.getMean() : "<br> ◆ " + dup.getMean()));
        }

        return means.toString();
    }

    /**
     * Safe to call before binding, since quick_search is checked for null.
     */
    private void hidePopupWord() {
        if (quick_search != null && quick_search.getVisibility() == View.VISIBLE)
            quick_search.setVisibility(View.GONE);
    }

    public boolean checkComplete() {
        return isComplete;
    }

    /**
     * Collects each linked word in the highlighted HTML once, in order of appearance, attaching
     * its cached dictionary entry or null; seen words are tracked as "(word)" markers in store.
     */
    private List<WordReviewObject> getVocabAnalysis(String result) {
        List<WordReviewObject> vocabList = new ArrayList<>();
        StringBuilder store = new StringBuilder();
        Pattern p = Pattern.compile("<a.*?</a>");
        Matcher m = p.matcher(result);
        while (m.find()) {
            String word = m.group().replaceAll("<.*?>", "");
            if (store.toString().contains("(" + word + ")"))
                continue;
            store.append("(").append(word).append(")");
            if (WordJSONDB.checkExistDataWord(word, preferenceHelper.getLanguageDevice())) {
                WordJSONObject wordJSON = null;
                try {
                    wordJSON = new Gson().fromJson(WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageDevice()), WordJSONObject.class);
                } catch (JsonSyntaxException ignore) {
                }
                vocabList.add(new WordReviewObject(currentQues, word, wordJSON));
            } else {
                vocabList.add(new WordReviewObject(currentQues, word, null));
            }
        }
        return vocabList;
    }

    /**
     * Receives dictionary details for a word on the vocabulary page; for kanji-reading questions
     * the first matching entry takes the answer reading, and the cache is updated only when both
     * readings exist and differ. Nothing happens until the vocabulary page exists.
     */
    public void setDetailVocabs(String word, WordJSONObject wordJSONObject) {
        if (vocabQuestionFragment != null) {
            if (question.getKind().toLowerCase().equals("cách đọc kanji") && hiraGetList != null) {
                for (VerbObj dup : hiraGetList) {
                    if (dup.getWord().equals(word)) {
                        WordJSONObject.Datum datum;
                        int control = 0;
                        for (WordJSONObject.Datum datum0 : wordJSONObject.getData()) {
                            if (datum0 != null && datum0.isMatches()) {
                                datum = datum0;
                                if (datum.getPhonetic() != null && dup.getName() != null && !datum.getPhonetic().equals(dup.getName())) {
                                    datum.setPhonetic(dup.getName());
                                    control = 1;
                                } else {
                                    control = 2;
                                }
                                break;
                            }
                        }
                        if (control != 0) {
                            if (control == 1) {
                                WordJSONDB.updateDataWord(word, new Gson().toJson(wordJSONObject), preferenceHelper.getLanguageDevice());
                            }
                            break;
                        }
                    }
                }
            }
            vocabQuestionFragment.setDetailVocabs(word, wordJSONObject);
        }
    }

    /**
     * Accepts a grammar analysis only if it parses and contains at least one non-null grammar; it
     * is kept for the pager, and if the pager already exists a new grammar tab is appended, one
     * per accepted call.
     */
    public void setGrammarAnalyzer(String response) {
        GrammarJSONObject grammarJSONObject = null;
        try {
            grammarJSONObject = new Gson().fromJson(response, GrammarJSONObject.class);
        } catch (JsonSyntaxException ignore) {
        }
        if (grammarJSONObject == null || grammarJSONObject.getGrammars() == null || grammarJSONObject.getGrammars().isEmpty())
            return;

        boolean has = false;
        for (List<GrammarJSONObject.Grammar> grams : grammarJSONObject.getGrammars()) {
            for (GrammarJSONObject.Grammar gr : grams) {
                if (gr != null) {
                    has = true;
                    break;
                }
            }
            if (has)
                break;
        }
        if (!has)
            return;

        analyzerGrammarJSON = response;
        if (explainPagerAdapter != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(response);
            explainPagerAdapter.addNewFragments(grammarQuestionFragment, grammar_2);
        }
    }

    /**
     * Counts down one finished download; a name containing mp3, wav or m4a switches urlAudio to
     * filesDir/audio_mytest/<id>_<converted name>. When the count reaches 0 the question is
     * rendered, the spinner hidden, and any audio shown and prepared. Example: two images and one
     * audio need three calls.
     */
    public void setDownloaded(String name) {
        countDownload--;
        if ((name.contains("mp3") || name.contains("wav") || name.contains("m4a")) && activity != null)
            urlAudio = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + GlobalHelper.convertName(name);
        if (countDownload == 0) {
            setTextQuestion();
            pb_loading.setVisibility(View.GONE);
            // urlAudio may also hold local audio set by getContentQues, which is then prepared
            // again here.
            if (urlAudio != null) {
                layout_audio.setVisibility(View.VISIBLE);
                if(isPaddingTop){
                    RelativeLayout.LayoutParams params =
                            (RelativeLayout.LayoutParams)layout_audio.getLayoutParams();
                    params.setMargins(0, 15 * dp_4, 0, 0);
                    layout_audio.setLayoutParams(params);
                }
                playMp3(urlAudio);
            }
        }
    }

    /**
     * Shows a loading error or a no-connection message, depending on network state, with the
     * reload button that re-runs initUi.
     */
    public void setDownloadError() {
        pb_loading.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(NetworkUtils.isNetworkAvailable(activity) ? loadingError : no_connection);
        btn_reload.setVisibility(View.VISIBLE);
    }

    /**
     * Without isGotIt, a tutorial is marked running and playing audio is paused. For main tab 4 a
     * showcase is drawn around the answer area and autoplay resumes when it closes; for other
     * tabs, only isGotIt clears the flag and resumes autoplay.
     */
    public void startTutorial(int tabPosMain, boolean isGotIt) {
        if (!isGotIt) {
            isDoingTutorial = true;
            if (isPlayAudio) {
                playPauseAudio();
            }
        }
        if (tabPosMain == 4) {
            if (activity == null) {
                isDoingTutorial = false;
                autoPlayAudio();
                return;
            }
            // An invisible view spanning from the top of the answer tabs to the bottom of the
            // answer pager gives the showcase one rectangle to focus on.
            View temp = new View(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_TOP, tab_answer.getId());
            params.addRule(RelativeLayout.ALIGN_BOTTOM, view_pager.getId());
            temp.setLayoutParams(params);
            layout_question.addView(temp);
            new TutorialShowCaseView.Builder(activity)
                    .focusOn(temp)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, left, top, right, bottom) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        // After 300 ms a vertical line is animated to a quarter of the screen
                        // width over 250 ms; its completion adds a horizontal line animated to
                        // half the screen width over 500 ms, whose completion fades in the title
                        // and description.
                        new Handler().postDelayed(() -> {
                            View vertical = new View(activity);
                            vertical.setId(R.id.line_vertical);
                            // The line's bottom margin = screen height - focus top + half of focus
                            // bottom + 12dp, placing it relative to the focused area from the
                            // bottom of the overlay.
                            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams( dp_4 / 2, 0);
                            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params1.setMargins(left / 4, 0, 0,
                                    preferenceHelper.getHeightScreen() - top + (bottom / 2) + dp_4 * 3);
                            vertical.setLayoutParams(params1);
                            vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(vertical);
                            GlobalHelper.slideViewVertical(vertical, 0, preferenceHelper.getWidthScreen() / 4, 250, () -> {
                                View horizontal = new View(activity);
                                horizontal.setId(R.id.line_horizontal);
                                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(0, dp_4 / 2);
                                params2.addRule(RelativeLayout.RIGHT_OF, vertical.getId());
                                params2.addRule(RelativeLayout.ALIGN_TOP, vertical.getId());
                                horizontal.setLayoutParams(params2);
                                horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(horizontal);
                                GlobalHelper.slideViewHorizontal(horizontal, 0, preferenceHelper.getWidthScreen() / 2, 500, () -> {
                                    Animation animFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in_2);
                                    TextView title = new TextView(activity);
                                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    params3.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                    params3.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                    params3.addRule(RelativeLayout.ABOVE, horizontal.getId());
                                    params3.setMargins(dp_4 * 4, 0, 0, dp_4 * 2);
                                    title.setLayoutParams(params3);
                                    title.setText(getString(R.string.introduce_practice_title_11));
                                    title.setTextColor(getResources().getColor(R.color.colorGreen));
                                    title.setTextSize(17);
                                    title.setGravity(Gravity.END);
                                    title.setTypeface(ResourcesCompat.getFont(activity, R.font.svn_avo_bold));
                                    layout_empty.addView(title);
                                    title.startAnimation(animFadeIn);


                                    TextView content = new TextView(activity);
                                    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    params4.addRule(RelativeLayout.ALIGN_LEFT, horizontal.getId());
                                    params4.addRule(RelativeLayout.ALIGN_RIGHT, horizontal.getId());
                                    params4.addRule(RelativeLayout.BELOW, horizontal.getId());
                                    params4.setMargins(dp_4 * 4, dp_4 * 2, 0, 0);
                                    content.setLayoutParams(params4);
                                    content.setText(getString(R.string.introduce_practice_content_11));
                                    content.setTextColor(getResources().getColor(R.color.colorWhite));
                                    content.setTextSize(14);
                                    content.setGravity(Gravity.END);
                                    content.setTypeface(ResourcesCompat.getFont(activity, R.font.svn_avo));
                                    layout_empty.addView(content);
                                    content.startAnimation(animFadeIn);
                                });
                            });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        // Dismissing or closing the showcase both end the tutorial and let pending
                        // audio start.
                        @Override
                        public void onDismiss(String dismissType) {
                            isDoingTutorial = false;
                            autoPlayAudio();
                        }

                        @Override
                        public void onClose() {
                            isDoingTutorial = false;
                            autoPlayAudio();
                        }
                    }).build().show();
        } else {
            if (isGotIt) {
                isDoingTutorial = false;
                autoPlayAudio();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; activity stays null otherwise and most methods then
        // return early.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * While true, onPrepared does not autoplay; startTutorial sets it and the showcase dismissal
     * clears it.
     */
    boolean isDoingTutorial = false;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so late callbacks see no activity and return early.
        activity = null;
    }
}
