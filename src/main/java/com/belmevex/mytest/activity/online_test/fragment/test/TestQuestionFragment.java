/*
 * Renders one exam question, which may hold several numbered sub-questions, in a WebView with up
 * to four answer buttons, an optional audio bar and a collapsible explanation panel. onCreate
 * parses the question JSON from the arguments, and in review mode also the saved choices.
 * onViewCreated binds the views and calls loadQuestion, which builds the question HTML, one
 * explanation entry per sub-question and one answer tab per sub-question. Selecting a tab runs
 * selectTab and then updateStatusIcon, which share the chosenAnswer and correctAnswer fields;
 * tapping an option goes through answerListener to the answerSaver callback. Audio runs
 * prepareAudio, onPrepared, togglePlayPause and progressUpdater in that order on one lazily
 * created MediaPlayer, and vocabToggleListener, handed to the vocabulary tab, writes toggled words
 * to two JSON files.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import action.AheadAction;
import action.ExplainAction;
import action.ExplainLoadAction;
import action.LoadErrorAction;
import action.LoadSuccessAction;
import action.Option2Action;
import action.Option3Action;
import action.Option4Action;
import action.PlayAudioAction;

import adapter.ExplainPagerAdapter;

import analytics.Analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r1_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cache.CacheStore;

import callback.TranslateCallback;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.TestOnlineExamActivity;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.belmevex.mytest.utils.other.AnimationHelper;
import helper.HtmlTemplate;
import helper.TextLoadTask;

import interfaces.AnswerModel;
import interfaces.AudioCallback;
import interfaces.AudioProgressListener;
import interfaces.ExamCallback;
import interfaces.PracticeCallback;
import interfaces.ProgressListener;
import interfaces.SwipeListener;
import interfaces.VocabStore;

import item.ExplainItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.GestureTouchListener;
import listener.SelectAnswerAction;

import meta.ExplainMeta;

import span.WordClickSpan;

import task.CancelExplainAction;
import task.DelayedAction;
import task.Option1Action;

import utils.DimenUtils;

import com.belmevex.mytest.database.WordJSONDB;

/**
 * The fragment is itself the MediaPlayer's prepared and completion listener and the listener of
 * its own answer TabLayout, so those callbacks arrive directly on this instance.
 */
@SuppressLint("NonConstantResourceId")
public class TestQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TabLayout.OnTabSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * btn_1 is never hidden, while selectTab hides btn_2 to btn_4 according to how many answers
     * the current sub-question has.
     */
    @BindView(R.id.btn_1)
    public FrameLayout btn_1;
    @BindView(R.id.btn_2)
    public FrameLayout btn_2;
    @BindView(R.id.btn_3)
    public FrameLayout btn_3;
    @BindView(R.id.btn_4)
    public FrameLayout btn_4;
    @BindView(R.id.btn_expand_explain)
    public ImageView btn_expand_explain;
    @BindView(R.id.btn_play_audio)
    public ImageView btn_play_audio;
    @BindView(R.id.btn_reload)
    public TextView btn_reload;
    @BindView(R.id.img_status)
    public ImageView img_status;
    @BindView(R.id.layout_audio)
    public RelativeLayout layout_audio;
    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;
    @BindView(R.id.layout_explain)
    public RelativeLayout layout_explain;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.seek_audio)
    public SeekBar seek_audio;
    @BindView(R.id.tab_answer)
    public TabLayout tab_answer;
    /**
     * The label background and text color carry the option state: white for cleared, yellow for
     * the pending choice, green for the correct option and red for a wrong choice in review mode.
     */
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_3)
    public TextView tv_3;
    @BindView(R.id.tv_4)
    public TextView tv_4;
    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    @BindView(R.id.tv_error)
    public TextView tv_error;
    /**
     * The reload button hides this holder before it runs loadQuestion again.
     */
    @BindView(R.id.view_holder)
    public LinearLayout view_holder;
    @BindView(R.id.view_touch_explain)
    public FrameLayout view_touch_explain;
    /**
     * Shows the question HTML, which loadExplainHtml may replace; its touches feed the swipe
     * gesture detector set up at the end of loadQuestion.
     */
    @BindView(R.id.webview_question)
    public WebView webview_question;

    @BindColor(R.color.colorBackground)
    public int colorBackground;
    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;
    @BindColor(R.color.colorWhite)
    public int colorWhite;

    @BindDrawable(R.drawable.ic_pause)
    public Drawable ic_pause;
    @BindDrawable(R.drawable.ic_play)
    public Drawable ic_play;

    @BindString(R.string.explain)
    public String explain;
    /**
     * This is a resource string with the UI language code. loadQuestion switches on it to pick the
     * explanation translation, for example "vi" or "zh-CN", and any other value falls back to
     * English.
     */
    @BindString(R.string.language)
    public String language;
    @BindString(R.string.loadingError)
    public String loadingError;
    @BindString(R.string.no_connection)
    public String no_connection;
    @BindString(R.string.paragraph)
    public String paragraph;
    /**
     * A format pattern for tab titles, filled with the one-based sub-question number. loadQuestion
     * also compares it with the existing tab text so that a tab is not added twice.
     */
    @BindString(R.string.question_number)
    public String question_number;
    @BindString(R.string.subtitle)
    public String subtitle;
    @BindString(R.string.translation)
    public String translation;
    @BindString(R.string.vocabulary_2)
    public String vocabulary_2;

    /**
     * The one-based option picked for the current sub-question, or 0 when none is picked;
     * selectTab reloads it from the content's stored choice on every tab change.
     */
    public int chosenAnswer = 0;
    /**
     * The one-based correct option of the current sub-question, which selectTab derives from the
     * zero-based value in the question data.
     */
    public int correctAnswer = 0;
    /**
     * The position of this question in the exam, taken from the CURRENT_QUES argument; it goes
     * with every resultLogger entry and every word review.
     */
    public int currentQuestion;
    /**
     * The SIZE argument, passed to htmlTemplate when the question and explanation HTML is built.
     */
    public String totalQuestions;
    public MediaPlayer mediaPlayer;
    public List<ExplainItem> explainItems;
    public String audioUrl;
    /**
     * The review-mode flag from IS_SHOW_ANSWER. When it is true, the option buttons ignore taps
     * and updateStatusIcon marks the right and wrong options.
     */
    public boolean showAnswer;
    public boolean hasExplain = false;
    /**
     * loadQuestion builds questionHtml. showQuestionHtml derives htmlContent from it, or takes
     * originalHtml in review mode when the settings ask for the original.
     */
    public String htmlContent;
    public String originalHtml;
    public String questionHtml;
    public boolean isLoaded = false;
    /**
     * There is one slot per explainItems entry. Slots whose content is the string "null" stay
     * null, so every reader must check each slot.
     */
    public ExpainQuestionFragment[] explainFragments;
    public VocabQuestionFragment vocabFragment;
    /**
     * The full pixel height of layout_content, read from settings or measured once on the first
     * layout; the half and full heights of the explain panel derive from it.
     */
    public int layoutHeight = 0;
    public boolean isExplainExpanded = false;
    public boolean isPlayingAudio = false;
    public boolean isReady = false;
    public boolean isPrepared = false;
    public PracticeJSONObject.Question question;
    public int questionId;
    /**
     * Images and audio the question refers to, each tagged with its folder name; mediaCount is
     * raised once for each item added here.
     */
    public ArrayList<ExplainItem> mediaItems;
    public int mediaCount = 0;
    /**
     * Maps a question id to zero-based choices, one per sub-question, with -1 for an unanswered
     * slot; answerListener edits it and saves the whole map as JSON.
     */
    public Map<Integer, List<Integer>> userAnswers;
    /**
     * The value is 46 dp in pixels, subtracted from the fully expanded height of the explain panel
     * while the audio bar is visible.
     */
    public int explainOffset = 0;
    /**
     * Holds one String per sub-question, in content order, with the literal "null" where no
     * explanation exists; selectTab indexes it by tab position.
     */
    public ArrayList explainList;
    /**
     * Created only for one question kind; it holds underlined words paired with their correct
     * answer text.
     */
    public ArrayList verbList;
    public ProgressListener dataHolder;
    public PracticeCallback resultLogger;
    public ArrayList vocabList;
    public ExamCallback vocabReadListener;
    public ExamCallback vocabSaveListener;
    public ExamCallback answerSaver;
    public VocabStore vocabPlayListener;
    public AudioCallback audioCallback;
    public HtmlTemplate htmlTemplate;
    public boolean autoPlayAudio = false;
    public SwipeListener swipeListener;
    public TestOnlineExamActivity activity;
    /**
     * When set, onResume reloads the explanation HTML with the current font size.
     */
    public boolean shouldReload = false;
    public boolean isFirstLoad = true;

    /**
     * Records a one-based answer for the selected sub-question, saves the answer map, then runs
     * SelectAnswerAction after 100 ms; an answer of 0 is ignored.
     */
    public final AudioProgressListener answerListener = new AudioProgressListener() {
        @Override
        public final void onAnswer(int answer) {
            if (answer != 0) {
                if (answerSaver != null) {
                    if (userAnswers != null) {
                        if (userAnswers.get(questionId) != null) {
                            // The list starts as [-1]; it grows to the selected sub-question's slot.
                            List<Integer> choices = Objects.requireNonNull(userAnswers.get(questionId));
                            // getSelectedTabPosition gives -1 when no tab is selected, so the slot
                            // is clamped to 0.
                            int slot = Math.max(0, tab_answer.getSelectedTabPosition());
                            while (choices.size() <= slot) choices.add(-1);
                            // Choices are stored zero-based. Example: with [-1], tab 2 selected
                            // and answer 3, the list becomes [-1, -1, 2].
                            choices.set(slot, answer - 1);
                        }
                    }
                    // Sends every question's choices as JSON, not only this question's, and does
                    // so even when userAnswers is null.
                    answerSaver.onResult(new Gson().toJson(userAnswers));
                }

                // Here this is the listener object, not the fragment. The Handler posts to the
                // looper of the calling thread, and this step runs even when answerSaver is null.
                new Handler().postDelayed(new SelectAnswerAction(this, answer, 0), 100);
            }
        }
    };

    public TestQuestionFragment() {
        //Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate reads SIZE, CURRENT_QUES and IS_SHOW_ANSWER, then parses JSON_DATA only if no
        // question is held yet. A parse failure leaves question null, so onViewCreated skips
        // loadQuestion.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                totalQuestions = bundle.getString("SIZE");
                currentQuestion = bundle.getInt("CURRENT_QUES");
                showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);

                /// Get question and answer data
                String jsonData = bundle.getString("JSON_DATA", "");
                if (!jsonData.isEmpty() && question == null) {
                    try {
                        question = new Gson().fromJson(jsonData, PracticeJSONObject.Question.class);
                        questionId = question.getId();
                    } catch (JsonSyntaxException e) {
                        question = null;
                        return;
                    }

                    // Saved choices matter only in review mode; outside it they are never read.
                    if (!showAnswer) return;
                    Type integerListType = new IntegerListType().getType();
                    ArrayList<Integer> arr;
                    String listYourChoose = bundle.getString("LIST_YOUR_CHOOSE", "");

                    // LIST_YOUR_CHOOSE holds zero-based choices, one per sub-question; an empty
                    // value means nothing was saved.
                    if (listYourChoose.isEmpty()) return;
                    try {
                        arr = new Gson()
                                .fromJson(listYourChoose, integerListType);
                    } catch (JsonSyntaxException e) {
                        // Malformed choices are dropped, but the question itself still loads.
                        arr = null;
                    }

                    try {
                        if (arr != null && !arr.isEmpty() && question != null && question.getContent() != null) {
                            // Each saved choice becomes one-based on its content. Extra saved
                            // entries are ignored, and contents beyond the list stay unchanged.
                            // Example: [2, -1] gives choices 3 and 0, where 0 means unanswered.
                            for (int i = 0; i < question.getContent().size(); i++) {
                                if (i < arr.size())
                                    question.getContent()
                                            .get(i)
                                            .setChooseAnswer(arr.get(i) + 1);
                            }
                        }

                    } catch (JsonSyntaxException e) {
                        question = null;
                    }
                }
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_test_online, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before loadQuestion, which uses the bound views, colors and strings.
        ButterKnife.bind(this, view);

        // When question is null because JSON_DATA was missing or malformed, the layout stays
        // without question data.
        if (question != null)
            loadQuestion();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    public final void loadQuestion() {
        if (getContext() == null) return;
        explainOffset = (int) DimenUtils.dpToPx(getContext(), 46);

        // The key for the height cache is the class name, so every instance of this fragment
        // shares one cached height per showAnswer value.
        final String jsonKey = this.getClass().getSimpleName();

        // With no cached height, it waits for the first layout pass; the listener removes itself,
        // so it runs only once.
        if (appSettings.getContentHeight(jsonKey, showAnswer) == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutHeight = layout_content.getHeight();
                    // A zero height falls back to 700 and is not cached, so the next load measures
                    // again.
                    if (layoutHeight <= 0) {
                        layoutHeight = 700;
                    } else {
                        appSettings.saveContentHeight(layoutHeight, jsonKey, showAnswer);
                    }
                }
            });
        } else {
            layoutHeight = appSettings.getContentHeight(jsonKey, showAnswer);
        }

        // Init sentence html template
        htmlTemplate = new HtmlTemplate(getContext(), "sentence.html");

        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview_question.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        PracticeJSONObject.Question q = question;

        // Get image/sound media url
        StringBuilder sb = new StringBuilder();
        StringBuilder sbToLogger = new StringBuilder();
        String correct = "";
        mediaItems = new ArrayList<>();
        mediaCount = 0;

        if (q.getGeneral() != null) {
            // The passage counts only if some text is left after tags and whitespace are stripped.
            if (q.getGeneral().getTxtRead() != null && !q.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                String txtRead = q.getGeneral().getTxtRead();
                txtRead = txtRead.replace("style=\"border-collapse: collapse; border: none;\"", "")
                        .replace("border: solid windowtext 1.0pt; padding: 0cm 5.4pt 0cm 5.4pt;", "");
                if (txtRead.equals("<br>"))
                    txtRead = txtRead.replace("<br>", "");
                sb.append("<div class=\"passages\">")
                        .append(txtRead)
                        .append("</div>");
                // sbToLogger collects text pieces separated by 。 for resultLogger; their tags are
                // stripped later.
                sbToLogger.append(txtRead).append("。");
            }
            if (q.getGeneral().getImage() != null && !q.getGeneral().getImage().isEmpty()) {
                String url = q.getGeneral().getImage().trim();
                sb.append("<img style='width: 100%' src=")
                        .append("\"file://")
                        .append(activity.getFilesDir())
                        .append("/images_mytest/")
                        .append(q.getId())
                        .append("_")
                        .append(DimenUtils.getFileName(url))
                        .append("\"/>");

                mediaCount++;
                mediaItems.add(new ExplainItem("images_mytest", url));
            }
            // Audio only goes into mediaItems here. layout_audio is hidden when the general
            // section has no audio, and left as it is when there is no general section.
            if (q.getGeneral().getAudio() != null && !q.getGeneral().getAudio().isEmpty()) {
                String url = q.getGeneral().getAudio();

                mediaCount++;
                mediaItems.add(new ExplainItem("audio_mytest", url));
            } else {
                layout_audio.setVisibility(View.GONE);
            }
        }

        if (q.getContent() != null && !q.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contents = q.getContent();
            int count = contents.size();
            int index = 0;

            for (PracticeJSONObject.Content content : contents) {
                // Get question part
                sb.append("<div class=\"main_question\">");
                sb.append("<p class=\"title_question\">");
                // Sub-question numbers appear only when the question has more than one content.
                if (count > 1) {
                    sb.append("<div class='number-question'>");
                    index++;
                    sb.append(index)
                            .append("</div>");
                }
                sb.append(content.getQuestion() != null && !content.getQuestion().isEmpty() ? content.getQuestion() : "");
                sb.append("</p>");

                if (content.getQuestion() != null && !content.getQuestion().isEmpty()) {
                    sbToLogger.append(content.getQuestion()).append("。");
                }

                // Get question image
                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    String url = content.getImage();
                    sb.append("<img style='width: 100%' src=")
                            .append("\"file://")
                            .append(activity.getFilesDir())
                            .append("/images_mytest/")
                            .append(q.getId())
                            .append("_")
                            .append(DimenUtils.getFileName(url))
                            .append("\"/>");

                    mediaCount++;
                    mediaItems.add(new ExplainItem("images_mytest", url));
                }

                // Get answer
                if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                    List<String> answers = content.getAnswers();
                    // After the loop, correct holds the correct answer text of the last content
                    // that has answers; an index out of range gives an empty string.
                    correct = content.getCorrectAnswer() < answers.size()
                            ? answers.get(content.getCorrectAnswer())
                            : "";
                    boolean hasAnswer = false;
                    int aIndex = 0;

                    // Answers are numbered up to the first empty one that follows a filled one,
                    // which is the same rule selectTab uses to count buttons. Example: ["", "A",
                    // "B", "", "C"] gives "1. " (empty), "2. A" and "3. B", and drops C.
                    for (String answer : answers) {
                        answer = answer.trim();
                        int len = answer.length();

                        if (len > 0) {
                            hasAnswer = true;
                        }
                        if (hasAnswer && len == 0) {
                            break;
                        }

                        // Unwraps one outer <p> or <div>. The length checks need at least one
                        // character inside, so "<p>Yes</p>" becomes "Yes" while "<p></p>" is kept
                        // as is.
                        if (answer.length() > 7 && answer.startsWith("<p>") && answer.substring(answer.length() - 4).equals("</p>"))
                            answer = answer.substring(3, answer.length() - 4);
                        else if (answer.length() > 11 && answer.startsWith("<div>") && answer.substring(answer.length() - 6).equals("</div>"))
                            answer = answer.substring(5, answer.length() - 6);

                        sb.append("<p class='questionMulti'>");

                        aIndex++;
                        // The pattern <.?strike> removes both <strike> and </strike> tags but
                        // keeps the text between them.
                        sb.append(aIndex)
                                .append(". ")
                                .append(answer.replaceAll("<.?strike>", ""))
                                .append("</p>");

                        // For result logger
                        sbToLogger.append(answer).append("。");
                    }
                    sb.append("</div>");
                }
            }
        }

        /// Save question data
        String kind = q.getKind().toLowerCase();
        // Question text goes to resultLogger only when DimenUtils.matchesKind accepts the
        // lowercased kind.
        if (resultLogger != null && DimenUtils.matchesKind(2, kind)) {
            // Removes ruby readings inside <rt>, all other tags and &nbsp;, then collapses each
            // non-overlapping 。。 pair into a single 。.
            String mQuestionEnToSave = sbToLogger.toString()
                    .replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "")
                    .replaceAll("&nbsp;", "")
                    .replace("。。", "。");

            String mContent = kind.equals("l\u1ef1a ch\u1ecdn ng\u1eef ph\u00e1p") && correct != null && !correct.isEmpty()
                    ? mQuestionEnToSave.replaceFirst("__+__", correct)
                    : mQuestionEnToSave;

            resultLogger.save(
                    currentQuestion,
                    q.getId(),
                    mContent
            );
        }

        questionHtml = sb.toString();

        // Hands questionHtml to TextLoadTask on the thread pool. The second parameter is "1" when
        // r1_2.e(q, 5) is true and empty otherwise, and the outcome comes back through
        // LoadSuccessAction or LoadErrorAction.
        new TextLoadTask(
                new LoadSuccessAction(this, 6),
                new LoadErrorAction(this, 5),
                appSettings.isHtmlOptionEnabled()
        ).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                new String[]{questionHtml, (r1_2.e(q, 5) ? "1" : "")}
        );

        // Prepare to load explain tab
        explainList = new ArrayList<>();
        // This step needs a non-null content list. explainList gets exactly one entry per content,
        // so its indexes line up with the tabs.
        List<PracticeJSONObject.Content> contents = q.getContent();
        int qCount = contents.size();

        // Init kanji reading list
        if (q.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji"))
            verbList = new ArrayList<>();

        for (int qNum = 0; qNum < qCount; qNum++) {
            PracticeJSONObject.Content content = contents.get(qNum);
            if (content.getExplainAll() != null) {
                // Picks the translation for the UI language, falling back to English and then to
                // the literal "null". zh-CN and zh-TW try their auto field before English, while
                // de and pt read only their auto field. Example: for vi with an empty Vn, the
                // English text is used.
                explainList.add(
                        switch (language) {
                            case "fr" -> content.getExplainAll().getFr() == null ||
                                    content.getExplainAll().getFr().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getFr();
                            case "vi" -> content.getExplainAll().getVn() == null ||
                                    content.getExplainAll().getVn().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getVn();
                            case "in" -> content.getExplainAll().getId() == null ||
                                    content.getExplainAll().getId().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getId();
                            case "ko" -> content.getExplainAll().getKo() == null ||
                                    content.getExplainAll().getKo().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getKo();
                            case "ru" -> content.getExplainAll().getRu() == null ||
                                    content.getExplainAll().getRu().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getRu();
                            case "de" -> content.getExplainAll().getDe_auto() == null ||
                                    content.getExplainAll().getDe_auto().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getDe_auto();
                            case "es" -> content.getExplainAll().getEs() == null ||
                                    content.getExplainAll().getEs().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getEs();
                            case "pt" -> content.getExplainAll().getPt_auto() == null ||
                                    content.getExplainAll().getPt_auto().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getPt_auto();
                            case "my" -> content.getExplainAll().getMy() == null ||
                                    content.getExplainAll().getMy().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getMy();
                            case "zh-CN" -> content.getExplainAll().getCn() == null ||
                                    content.getExplainAll().getCn().isEmpty()
                                    ? content.getExplainAll().getCnAuto() == null ||
                                    content.getExplainAll().getCnAuto().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getCnAuto()
                                    : content.getExplainAll().getCn();
                            case "zh-TW" -> content.getExplainAll().getTw() == null ||
                                    content.getExplainAll().getTw().isEmpty()
                                    ? content.getExplainAll().getTwAuto() == null ||
                                    content.getExplainAll().getTwAuto().isEmpty()
                                    ? content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null" : content.getExplainAll().getEn()
                                    : content.getExplainAll().getTwAuto()
                                    : content.getExplainAll().getTw();
                            default -> content.getExplainAll().getEn() == null ||
                                    content.getExplainAll().getEn().isEmpty()
                                    ? "null"
                                    : content.getExplainAll().getEn();
                        }
                );
            } else {
                // A content without an explanation object still takes a slot, which keeps the
                // indexes aligned.
                explainList.add("null");
            }

            if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                List<String> answers = content.getAnswers();

                // For this kind, the first underlined part of the question, with tags removed, is
                // paired with the correct answer text. Contents without <u> or without a valid
                // correct answer add nothing.
                if (q.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji")) {
                    // Get underline part
                    String question = content.getQuestion();
                    if (question != null && question.contains("<u>") && question.contains("</u>")) {
                        // The match is non-greedy, so when there are two underlined parts only the
                        // first is taken.
                        Pattern p = Pattern.compile("<u>.*?</u>");
                        Matcher m = p.matcher(question);
                        if (m.find()) {
                            String underLine = m.group();
                            if (!underLine.isEmpty()) {
                                correct = content.getCorrectAnswer() < answers.size()
                                        ? answers.get(content.getCorrectAnswer())
                                        : "";
                                if (correct != null && !correct.isEmpty())
                                    verbList.add(new VerbObj(underLine.replaceAll("<.*?>", ""), correct));
                            }
                        }
                    }
                }
            }
        }

        String labelExp = "null";

        /// Load explain html data
        if (r1_2.e(q, 4) && !explainList.isEmpty()) {
            // Joins every real explanation in content order into one block, skipping the "null"
            // entries.
            StringBuilder htmlExp = new StringBuilder();
            for (Object string : explainList) {
                if (!string.equals(labelExp)) {
                    htmlExp.append((String) string);
                }
            }

            // The joined explanation is processed on the thread pool, and the result goes to
            // ExplainLoadAction.
            new TextLoadTask(appSettings.isHtmlOptionEnabled(), new ExplainLoadAction(this, 5))
                    .executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            new String[]{htmlExp.toString(), ""}
                    );

            if (resultLogger != null) {
                String htmlSave = htmlExp.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");

                // Only the text before the first ---- separator is logged; without a separator,
                // the whole text is logged.
                String mExplainKanji = htmlSave.contains("----")
                        ? htmlSave.substring(0, htmlSave.indexOf("----"))
                        : htmlSave;

                resultLogger.save(
                        currentQuestion,
                        q.getId(),
                        mExplainKanji
                );
            }
        }

        // Init tab answer
        for (int i = 0; i < qCount; i++) {
            // A tab whose title already matches is reused, so a reload does not duplicate tabs;
            // only a tab added to an empty layout is selected.
            TabLayout.Tab tab = tab_answer.getTabAt(i);
            if (tab == null || tab.getText() == null || !(tab.getText().equals(String.format(Locale.ENGLISH, question_number, i + 1)))) {
                tab = tab_answer.newTab();
                tab.setText(String.format(Locale.ENGLISH, question_number, i + 1));
                tab_answer.addTab(
                        tab,
                        tab_answer.getTabCount() == 0
                );
            }
        }

        tab_answer.addOnTabSelectedListener(TestQuestionFragment.this);

        // Applies the current tab's buttons and colors now. On the first load, that tab was
        // selected before this listener was registered, so onTabSelected did not run for it.
        selectTab(tab_answer.getSelectedTabPosition());

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener =
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(@NonNull MotionEvent e) {
                        return super.onDown(e);
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {

                        return super.onScroll(e1, e2, distanceX, distanceY);
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                        // An upward fling (negative Y velocity) reports true and a downward one
                        // false; zero velocity reports nothing.
                        if (velocityY < 0) {
                            if (swipeListener != null) swipeListener.onSwipe(true);
                        } else if (velocityY > 0) {
                            if (swipeListener != null) swipeListener.onSwipe(false);
                        }
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                };

        TestOnlineExamActivity htmlListener = activity;
        // The host activity serves as the gesture detector's context.
        GestureDetector gestureDetector = new GestureDetector(htmlListener, simpleOnGestureListener);

        webview_question.setOnTouchListener(new GestureTouchListener(gestureDetector));
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        selectTab(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host is kept only when it is a TestOnlineExamActivity; loadQuestion and
        // toggleExplainPanel depend on it.
        if (context instanceof TestOnlineExamActivity) {
            activity = (TestOnlineExamActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // Once this is null, toggleExplainPanel returns early.
        activity = null;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Resets and prepares the same url again so that playback can restart from the beginning;
        // with autoPlayAudio set, onPrepared starts it again.
        resetAudio();
        prepareAudio(audioUrl);
    }

    /**
     * Loads html, if given, into the question WebView, then loads each explanation item into the
     * fragment at the same index. explains must not be longer than explainFragments, and null
     * slots are skipped.
     */
    public final void loadExplainHtml(String html, String fontSize, List explains) {
        if (html != null) {
            webview_question.loadDataWithBaseURL(null, htmlTemplate.build(html, "", "20", appSettings.getHtmlStyle(false), true, 0), "text/html", "utf-8", null);
        }
        if (explains != null && !explains.isEmpty() && explainFragments != null)
            for (int i = 0; i < explains.size(); i++) {
                ExpainQuestionFragment fragment = explainFragments[i];
                if (fragment != null) {
                    fragment.loadHtml(htmlTemplate.build(((ExplainItem) explains.get(i)).content, "rgba(255,255,255)", fontSize, appSettings.getHtmlStyle(true), false, 0));
                }
            }
    }

    /**
     * Puts htmlContent into the question WebView through htmlTemplate, so loadQuestion must have
     * created the template first.
     */
    public final void showQuestionHtml() {
        // Keep the original html when the setting is on and answers are shown
        if (appSettings.isShowOriginal() && showAnswer) {
            htmlContent = originalHtml;
        } else {
            // Tightens the spacing before display. Example: "A _ B - C / D" becomes "A _B -C/ D",
            // and line breaks become <br/>.
            htmlContent = questionHtml.replaceAll("_ ", "_").replace("\n", "<br/>").replaceAll("- ", "-")
                    .replaceAll(" /", "/").replace("\n", "<br/>");
        }
        webview_question.loadDataWithBaseURL(null, htmlTemplate.build(htmlContent, "", totalQuestions, appSettings.getHtmlStyle(false), appSettings.isHtmlOptionEnabled(), 0), "text/html", "utf-8", null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onPrepared(MediaPlayer mp) {
        // Setup is skipped while audio is already playing, and in that case isPrepared is not set.
        if (mediaPlayer.isPlaying()) return;

        int duration = mp.getDuration();
        // The duration is shown as m:ss, with minutes taken mod 60. Example: 125000 ms gives 2:05.
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;

        String min = String.format(
                Locale.ENGLISH,
                "%d:%02d",
                minutes,
                seconds
        );
        tv_duration.setText(min);

        seek_audio.setMax(duration);
        seek_audio.setProgress(0);
        btn_play_audio.setImageDrawable(ic_play);
        tv_current.setText("00:00");

        // Playback starts right away only when autoPlayAudio is set.
        if (autoPlayAudio) {
            togglePlayPause();
        }

        isPrepared = true;
    }

    @Override
    public final void onDestroy() {
        // Stops and releases the player and cancels pending progress updates, so progressUpdater
        // no longer posts against it.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null)
            seek_audio.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloads the explanations with the font size plus 10, reusing htmlContent and
        // explainItems.
        if (shouldReload && appSettings != null) {
            loadExplainHtml(htmlContent, String.valueOf(appSettings.getFontSize() + 10), explainItems);
        }
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_ahead, R.id.btn_cancel_explain,
            R.id.btn_expand_explain, R.id.btn_play_audio, R.id.btn_reload, R.id.btn_skip})
    public void action(View view) {
        // Dispatches every bound click. Most clicks run their action object after a bounce
        // animation at scale 0.96.
        int id = view.getId();

        if (id == R.id.btn_play_audio) {
            AnimationHelper.animateBounce(view, new PlayAudioAction(this, 3), 0.96f);
        } else if (id == R.id.btn_ahead) {
            AnimationHelper.animateBounce(view, new AheadAction(this, 2), 0.96f);
        } else if (id == R.id.btn_expand_explain) {
            AnimationHelper.animateBounce(view, new ExplainAction(this, 4), 0.96f);
        } else if (id == R.id.btn_cancel_explain) {
            AnimationHelper.animateBounce(view, new CancelExplainAction(this, 5), 0.96f);
        } else if (id == R.id.btn_reload) {
            // Reload hides view_holder and rebuilds everything through loadQuestion.
            view_holder.setVisibility(View.GONE);
            loadQuestion();
        } else if (id == R.id.btn_skip) {
            AnimationHelper.animateBounce(view, new TranslateCallback(this, 4), 0.96f);
        } else if (id == R.id.btn_1) {
            // The option buttons do nothing in review mode. Otherwise the one-based choice is
            // stored, all option colors are cleared, and highlightButtons runs the option's
            // action.
            if (showAnswer) return;
            chosenAnswer = 1;
            resetOptionColors();
            answerListener.onAnswer(0);
            highlightButtons(1, tv_1, new Option1Action(this, 6));
        } else if (id == R.id.btn_2) {
            if (showAnswer) return;
            chosenAnswer = 2;
            resetOptionColors();
            answerListener.onAnswer(0);
            highlightButtons(1, tv_2, new Option2Action(this, 5));
        } else if (id == R.id.btn_3) {
            if (showAnswer) return;
            chosenAnswer = 3;
            resetOptionColors();
            answerListener.onAnswer(0);
            highlightButtons(1, tv_3, new Option3Action(this, 4));
        } else if (id == R.id.btn_4) {
            if (showAnswer) return;
            chosenAnswer = 4;
            resetOptionColors();
            answerListener.onAnswer(0);
            highlightButtons(1, tv_4, new Option4Action(this, 4));
        }
    }

    /**
     * Sets the view background by the parity of i and recurses down to 1, where it runs
     * listener.execute() and posts DelayedAction after 300 ms. i must be 1 or more. Example: i = 3
     * sets white, then yellow, then white, so the final background is white and the listener runs
     * once.
     */
    public final void highlightButtons(int i, View view, AnswerModel listener) {
        if (view != null)
            view.setBackgroundResource(i % 2 == 0 ? R.drawable.bg_button_yellow : R.drawable.bg_button_white_2);
        if (i == 1) {
            listener.execute();
            new Handler().postDelayed(new DelayedAction(this, 4), 300);
        } else
            highlightButtons(i - 1, view, listener);

    }

    /**
     * Builds one WordReviewObject per <a> element in mContent, in order and including repeats,
     * with the element's text as the word. Words that are not in the dictionary database, or whose
     * JSON does not parse, get a null word object.
     */
    public final ArrayList extractWordReviews(String mContent) {
        // The pattern is non-greedy, so neighbouring links are matched separately.
        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcher = pattern.matcher(mContent);

        ArrayList<WordReviewObject> reviews = new ArrayList<>();
        while (matcher.find()) {
            String html = matcher.group();

            String word = html.replaceAll("<.*?>", "");
            if ("".contains("(" + word + ")"))
                continue;

            WordJSONObject gson = null;

            // Both the existence check and the load use the dictionary chosen in settings.
            boolean isWordExisted = WordJSONDB.checkExistDataWord(word, this.appSettings.getDictionaryName());
            if (isWordExisted) {
                try {
                    String jsonWord = WordJSONDB.loadDataWord(word, this.appSettings.getDictionaryName());
                    gson = new Gson().fromJson(jsonWord, WordJSONObject.class);
                } catch (JsonSyntaxException e) {
                    gson = null;
                }
            }

            reviews.add(new WordReviewObject(currentQuestion, word, gson));
        }

        return reviews;
    }

    /////// ************ Media ************ ///////

    public final void prepareAudio(String url) {
        // The player is created lazily and then reused.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // reset returns the player to the idle state, which setDataSource requires.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                showAudioError();
                return true;
            });
            // Preparation is asynchronous. onPrepared fires when it is done, and togglePlayPause
            // can only start playback after that.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException
                | SecurityException
                | IllegalStateException
                | IOException e) {
            showAudioError();
        }
    }

    private void showAudioError() {
        if (getContext() != null)
            Toast.makeText(getContext(), loadingError, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing without a player. Starting also schedules progressUpdater one second later, and
     * the updater keeps rescheduling itself while audio plays; a pause needs no cancel because the
     * updater stops once playback halts.
     */
    public final void togglePlayPause() {
        if (mediaPlayer == null)
            return;

        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageDrawable(ic_pause);

            /* Make progress */
            seek_audio.postDelayed(progressUpdater, 1000);
            isPlayingAudio = true;
        } else {
            mediaPlayer.pause();
            btn_play_audio.setImageDrawable(ic_play);
            isPlayingAudio = false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void resetAudio() {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        isPlayingAudio = false;
    }

    /**
     * Moves the seek bar to the current position every second and refreshes the time label. It
     * stops rescheduling when playback ends or when the seek bar, the player or the activity is
     * gone.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seek_audio == null || mediaPlayer == null || getActivity() == null || getActivity().isFinishing())
                return;

            seek_audio.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                seek_audio.postDelayed(progressUpdater, 1000);
                updateAudioTime();
            }
        }
    };

    /**
     * Shows the current position as mm:ss for audio under an hour and as h:mm:ss otherwise.
     * Example: 125000 ms gives 02:05; 3725000 ms in a two-hour file gives 1:02:05.
     */
    public final void updateAudioTime() {
        if (mediaPlayer != null) {
            // The label changes only while the seek bar progress lies between 0 and its max.
            if (seek_audio != null &&
                    seek_audio.getProgress() <= seek_audio.getMax() &&
                    seek_audio.getProgress() >= 0) {
                int mCurrentPosition = mediaPlayer.getCurrentPosition();

                int durationHours = mediaPlayer.getDuration() / 3600000 % 24;
                int seconds = mCurrentPosition / 1000 % 60;
                int minutes = mCurrentPosition / 60000 % 60;
                int hours = mCurrentPosition / 3600000 % 24;

                // Hours are shown only for audio of an hour or longer
                if (durationHours == 0) {
                    tv_current.setText(String.format(
                            Locale.ENGLISH,
                            "%02d:%02d",
                            minutes,
                            seconds
                    ));
                } else {
                    tv_current.setText(String.format(
                            Locale.ENGLISH,
                            "%d:%02d:%02d",
                            hours,
                            minutes,
                            seconds
                    ));
                }
            }
        }
    }

    /////// ************ Others ************ ///////

    public final void toggleExplainPanel(int i) {
        // Mode 0 closes the explain panel, mode 1 opens it to half of layoutHeight, and mode 2
        // expands it to full height. Full height is layoutHeight minus explainOffset while the
        // audio bar is visible.
        if (activity == null) return;

        if (i == 0) {
            // The starting height passed is full when expanded and half otherwise; closing takes
            // 400 ms from full and 300 ms from half. Example: with layoutHeight 1400, offset 138
            // and the audio bar shown, it goes from 1262 or 700 down to 0.
            DimenUtils.animateHeight(layout_explain, isExplainExpanded ? (layoutHeight - (layout_audio.getVisibility() == View.VISIBLE ? explainOffset : 0)) : (layoutHeight / 2), 0, isExplainExpanded ? 400 : 300);

            if (isExplainExpanded)
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            isExplainExpanded = false;
        } else if (i == 1) {
            // The panel opens to half from either 0 or full height, and both mode 0 and mode 1
            // clear the expanded state.
            DimenUtils.animateHeight(layout_explain, isExplainExpanded ? (layoutHeight - (layout_audio.getVisibility() == View.VISIBLE ? explainOffset : 0)) : 0, layoutHeight / 2, isExplainExpanded ? 200 : 400);

            if (isExplainExpanded)
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            isExplainExpanded = false;
        } else if (i == 2) {
            btn_expand_explain.setImageResource(R.drawable.ic_expand_down);
            // The start height is always half, so mode 2 expects the panel to be at half height
            // already.
            DimenUtils.animateHeight(layout_explain, layoutHeight / 2, layoutHeight - (layout_audio.getVisibility() == View.VISIBLE ? explainOffset : 0), 200);

            isExplainExpanded = true;
        }
    }

    /**
     * Applies sub-question index to the shared state: hasExplain, button visibility, chosenAnswer
     * from the stored choice and correctAnswer, then repaints. It requires a non-null question and
     * an entry at index in getCorrectAnswers.
     */
    public final void selectTab(int index) {
        // An explanation counts only in review mode, and only when the entry is not the string
        // "null".
        hasExplain = (explainList != null && explainList.size() > index
                && !(explainList.get(index)).equals("null") && showAnswer);
        view_touch_explain.setVisibility(View.GONE);

        // Four buttons remain when the content has no answers list; otherwise the count follows
        // the first-empty-after-filled rule that the HTML uses.
        int maxAnswer = 4;
        int choose = 0;

        List<PracticeJSONObject.Content> answers = question.getContent();

        if (answers != null && answers.size() > index) {

            List<String> singleContentList = answers.get(index).getAnswers();

            if (singleContentList != null && !singleContentList.isEmpty()) {
                int countAnswer = 0;
                boolean isLStatus = false;
                // Count answers up to the first empty one after a filled one
                for (String answer : singleContentList) {
                    int length = answer.trim().length();
                    if (length > 0) {
                        isLStatus = true;
                    }
                    if (isLStatus && length == 0) {
                        break;
                    }
                    countAnswer++;
                }
                maxAnswer = countAnswer;
            }

            choose = answers.get(index).getChooseAnswer();
        }

        // Correct answers are stored zero-based, and adding 1 matches the button numbering.
        // Example: 0 maps to btn_1.
        correctAnswer = question.getCorrectAnswers().get(index) + 1;

        if (maxAnswer > 0) {
            // btn_4 shows only for exactly four answers, btn_3 for three or more and btn_2 for two
            // or more. Example: three answers hide only btn_4.
            if (btn_4 != null) btn_4.setVisibility(maxAnswer == 4 ? View.VISIBLE : View.GONE);
            if (btn_3 != null) btn_3.setVisibility(maxAnswer >= 3 ? View.VISIBLE : View.GONE);
            if (btn_2 != null) btn_2.setVisibility(maxAnswer < 2 ? View.GONE : View.VISIBLE);
        } else {
            if (btn_2 != null) btn_2.setVisibility(View.VISIBLE);
            if (btn_3 != null) btn_3.setVisibility(View.VISIBLE);
            if (btn_4 != null) btn_4.setVisibility(View.VISIBLE);
        }

        // Colors are cleared before repainting so that the marks of the previous tab do not carry
        // over.
        chosenAnswer = choose;
        resetOptionColors();
        updateStatusIcon();
    }

    /**
     * Returns all four labels to the white background and black text; the null checks allow calls
     * before binding.
     */
    public final void resetOptionColors() {
        if (tv_1 != null) {
            tv_1.setBackgroundResource(R.drawable.bg_button_white_2);
            tv_1.setTextColor(colorTextBlack);
        }
        if (tv_2 != null) {
            tv_2.setBackgroundResource(R.drawable.bg_button_white_2);
            tv_2.setTextColor(colorTextBlack);
        }
        if (tv_3 != null) {
            tv_3.setBackgroundResource(R.drawable.bg_button_white_2);
            tv_3.setTextColor(colorTextBlack);
        }
        if (tv_4 != null) {
            tv_4.setBackgroundResource(R.drawable.bg_button_white_2);
            tv_4.setTextColor(colorTextBlack);
        }
    }

    /**
     * In review mode, it shows ic_warning when nothing was chosen, ic_ticked for a correct choice
     * and ic_wrong otherwise, then paints the correct option green and a wrong choice red.
     * Example: correct 2 and chosen 4 give ic_wrong, tv_2 green and tv_4 red. Outside review mode,
     * only the chosen option turns yellow.
     */
    public final void updateStatusIcon() {

        img_status.setVisibility(showAnswer ? View.VISIBLE : View.GONE);

        if (showAnswer) {

            /* Color status */
            if (chosenAnswer <= 0) {
                img_status.setImageResource(R.drawable.ic_warning);
            } else if (chosenAnswer == correctAnswer) {
                img_status.setImageResource(R.drawable.ic_ticked);
            } else {
                img_status.setImageResource(R.drawable.ic_wrong);
            }

            /* Color correct answer */
            switch (correctAnswer) {
                case 1 -> {
                    if (tv_1 != null) {
                        tv_1.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_1.setTextColor(colorWhite);
                    }
                }
                case 2 -> {
                    if (tv_2 != null) {
                        tv_2.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_2.setTextColor(colorWhite);
                    }
                }
                case 3 -> {
                    if (tv_3 != null) {
                        tv_3.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_3.setTextColor(colorWhite);
                    }
                }
                case 4 -> {
                    if (tv_4 != null) {
                        tv_4.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_4.setTextColor(colorWhite);
                    }
                }
            }

            /* Color an incorrect */
            if (correctAnswer != chosenAnswer && chosenAnswer != 0) {
                switch (chosenAnswer) {
                    case 1 -> {
                        if (tv_1 != null) {
                            tv_1.setBackgroundResource(R.drawable.bg_button_red);
                            tv_1.setTextColor(colorWhite);
                        }
                    }
                    case 2 -> {
                        if (tv_2 != null) {
                            tv_2.setBackgroundResource(R.drawable.bg_button_red);
                            tv_2.setTextColor(colorWhite);
                        }
                    }
                    case 3 -> {
                        if (tv_3 != null) {
                            tv_3.setBackgroundResource(R.drawable.bg_button_red);
                            tv_3.setTextColor(colorWhite);
                        }
                    }
                    case 4 -> {
                        if (tv_4 != null) {
                            tv_4.setBackgroundResource(R.drawable.bg_button_red);
                            tv_4.setTextColor(colorWhite);
                        }
                    }
                }
            }
        } else {
            // Nothing is highlighted until an option has been chosen.
            if (chosenAnswer == 0) return;

            int textColor = Color.parseColor("#585858");

            switch (chosenAnswer) {
                case 1 -> {
                    if (tv_1 != null) {
                        tv_1.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_1.setTextColor(textColor);
                    }
                }
                case 2 -> {
                    if (tv_2 != null) {
                        tv_2.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_2.setTextColor(textColor);
                    }
                }
                case 3 -> {
                    if (tv_3 != null) {
                        tv_3.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_3.setTextColor(textColor);
                    }
                }
                case 4 -> {
                    if (tv_4 != null) {
                        tv_4.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_4.setTextColor(textColor);
                    }
                }
            }
        }
    }

    /**
     * Builds the explanation panel at runtime. A header with a scrollable TabLayout sits left of
     * the expand button, and a ViewPager below it holds one ExpainQuestionFragment per non-"null"
     * explainItems entry, plus a vocabulary tab when vocabList has words. explainItems and
     * question must be set, and each call adds new views to layout_explain.
     */
    public final void setupExplainTabs() {

        if (getContext() == null) return;

        // The base unit is 4 dp. The header is 40 dp tall, with a 12 dp left margin, an 8 dp right
        // margin and 8 dp of top padding.
        int margin = (int) DimenUtils.dpToPx(getContext(), 4);

        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setId(R.id.rl_layout);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                margin * 10
        );
        layoutParams.setMargins(margin * 3, 0, margin * 2, 0);
        // Placing the header left of btn_expand_explain keeps the tabs from covering that button.
        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        layout.setPadding(0, margin * 2, 0, 0);
        layout.setLayoutParams(layoutParams);
        layout_explain.addView(layout);

        TabLayout tabLayout = new TabLayout(getContext(), null);
        tabLayout.setId(R.id.tab_layout);
        tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTabText_2), getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);

        layout.addView(tabLayout);

        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The pager is anchored below the header by the header's id, which is why the header needs
        // one.
        pagerParams.addRule(RelativeLayout.BELOW, layout.getId());
        viewPager.setLayoutParams(pagerParams);
        viewPager.setBackgroundColor(colorBackground);

        // pagerParams is already attached to the pager, so this top margin still applies; its
        // value is 16 px, not dp.
        pagerParams.setMargins(0, 16, 0, 0);
        layout_explain.addView(viewPager);

        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        ArrayList<String> mTitleList = new ArrayList<>();

        // The array matches explainItems by index so that loadExplainHtml can pair each item with
        // its fragment.
        explainFragments = new ExpainQuestionFragment[explainItems.size()];
        for (int i = 0; i < explainItems.size(); i++) {
            // Load HTML source;
            String html = explainItems.get(i).content;
            if (!html.equals("null")) {
                // The built HTML is written to <question id>_<index>.json, using -1 when the id is
                // null, and the fragment receives only that file name plus its metadata as JSON.
                String jsonFileName = (question.getId() != null ? question.getId() : -1)
                        + "_" + i + ".json";

                if (getActivity() != null) {
                    String loaded = htmlTemplate.build(html, "rgba(255,255,255)", totalQuestions, appSettings.getHtmlStyle(true), false, 0);
                    DimenUtils.writeFile(getActivity(), jsonFileName, loaded);
                }

                PracticeJSONObject.Question questionData = question;

                if (questionData != null && questionData.getKind() != null) {
                    question.getKind();
                }

                ExplainMeta explainMeta = new ExplainMeta(explainItems.get(i).meta);

                explainFragments[i] = ExpainQuestionFragment.newInstance(
                        jsonFileName,
                        new Gson().toJson(explainMeta),
                        null
                );

                mFragmentList.add(explainFragments[i]);
                mTitleList.add(explainItems.get(i).title);
            }
        }

        if (vocabList != null && !vocabList.isEmpty()) {
            // The vocabulary JSON goes into CacheStore under a key that includes the current time,
            // and VocabQuestionFragment receives that key along with the four listeners.
            String vocabFileName = System.currentTimeMillis()
                    + "_" + "vocabulary"
                    + "_" + question.getId();

            CacheStore.getInstance().data.put(vocabFileName, new Gson().toJson(vocabList));

            vocabFragment = VocabQuestionFragment.newInstance(
                    vocabFileName,
                    vocabPlayListener,
                    vocabSaveListener,
                    vocabReadListener,
                    vocabToggleListener
            );

            mFragmentList.add(vocabFragment);
            mTitleList.add(vocabulary_2);
        }

        // Tab titles come from mTitleList in the same order as the fragments in mFragmentList.
        viewPager.setAdapter(new ExplainPagerAdapter(getChildFragmentManager(), mFragmentList, mTitleList));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Toggles the word in my_vocab.json and mirrors the change in my_vocab_remove.json. A word
     * already present is removed from the first list and appended to the second; an absent word
     * goes to the front of the first list, and its first match is dropped from the second.
     * Example: [a, b] toggled with b gives [a] and adds b to the removed list.
     */
    public final ExamCallback vocabToggleListener = new ExamCallback() {
        @Override
        public void onResult(String data) {
            if (getActivity() == null)
                return;

            // Load my vocabulary words
            String currentGson = DimenUtils.readFile(getActivity(), "my_vocab.json");
            Type currentType = new VocabListType().getType();

            List<String> mVocabList;
            // A missing or malformed file counts as an empty list.
            if (currentGson.isEmpty()) {
                mVocabList = new ArrayList<>();
            } else {
                try {
                    mVocabList = new Gson().fromJson(currentGson, currentType);
                } catch (JsonSyntaxException e) {
                    mVocabList = new ArrayList<>();
                }
            }

            // Find index of added word
            boolean exist = false;
            int vIndex = 0;
            for (String s : mVocabList) {
                if (data.equals(s)) {
                    exist = true;
                    break;
                }
                vIndex++;
            }

            // Add or remove from list
            if (exist) {
                // The removal is by index, so only the first occurrence goes.
                mVocabList.remove(vIndex);
            } else {
                mVocabList.add(0, data);
            }

            // Convert word list to gson
            String gson = mVocabList.isEmpty()
                    ? ""
                    : AppHelpers.toJson(mVocabList);

            // Save word list to internal memory
            if (DimenUtils.writeFile(
                    getActivity(),
                    "my_vocab.json",
                    gson)) {
                // The vocabulary tab and analytics are updated only when the write succeeds; an
                // empty list is written as an empty string.
                if (vocabFragment != null)
                    vocabFragment.updateVocab(data, mVocabList);
                Analytics.log(7, WordClickSpan.create());
            }

            // Load removed vocabulary words
            String mRemoveGson = DimenUtils.readFile(
                    activity,
                    "my_vocab_remove.json"
            );

            // The removed list is updated and saved whether or not the first write succeeded.
            Type mRemoveType = new VocabRemoveListType().getType();
            List<String> mRemoveVocabList;
            if (mRemoveGson.isEmpty()) {
                mRemoveVocabList = new ArrayList<>();
            } else {
                try {
                    mRemoveVocabList = new Gson().fromJson(mRemoveGson, mRemoveType);
                } catch (JsonSyntaxException e) {
                    mRemoveVocabList = new ArrayList<>();
                }
            }

            // Find index of removed word
            if (!exist) {
                // Only the first match is removed, so any duplicates stay.
                boolean mRemoveExist = false;
                int mRemoveIndex = 0;
                for (String s : mRemoveVocabList) {
                    if (s.equals(data)) {
                        mRemoveExist = true;
                        break;
                    }
                    mRemoveIndex++;
                }

                if (mRemoveExist) {
                    mRemoveVocabList.remove(mRemoveIndex);
                }
            } else {
                mRemoveVocabList.add(data);
            }

            // Convert removed word list to gson
            String mRemoveGsonSave = mRemoveVocabList.isEmpty()
                    ? ""
                    : AppHelpers.toJson(mRemoveVocabList);

            // Save removed word list to internal memory
            DimenUtils.writeFile(
                    activity,
                    "my_vocab_remove.json",
                    mRemoveGsonSave
            );
        }
    };
}
