/*
 * Shows one past practice question and lets the user review it. onCreate parses the question JSON
 * from the fragment arguments, and onViewCreated binds the views and calls loadQuestion, which
 * must come after binding. loadQuestion turns the question into WebView HTML, picks an explanation
 * text per sub-question in the UI language, and adds one answer tab per sub-question. Tabs, option
 * buttons and selectQuestion share chosenAnswer and correctAnswer, and updateAnswerColors paints
 * the options as a practice or review view depending on showAnswer. An explain panel, built once
 * by buildExplainTabs, slides over the content at heights derived from contentHeight. A
 * quick-search popup shows word lookups and toggles words in my_vocab.json and
 * my_vocab_remove.json, and a MediaPlayer plays the question audio while seekUpdater refreshes the
 * seek bar.
 */
package com.belmevex.mytest.fragment.history;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import androidx.appcompat.widget.AppCompatButton;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import adapter.ExplainPagerAdapter;

import com.belmevex.mytest.fragment.BaseFragment;

import bridge.JsInterfaceCallback;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cache.WordCacheUtils;

import callback.AnswerListener;
import callback.DismissCallback;
import callback.ExplainStepListener;
import callback.JavascriptBridge;
import callback.NoteLogger;
import callback.PaymentResultCallback;
import callback.TtsListener;
import callback.WordHelper;
import callback.WordLookupListener;
import callback.WordResultListener;

import com.applovin.impl.tx;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.history.QuestionHistoryActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.fragment.route.RouteMainEntranceFragment;
import com.belmevex.mytest.fragment.route.RouteMainEvaluateFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dict.WordKindTranslator;

import event.Notifier;

import explain.ExplainConfig;

import com.belmevex.mytest.utils.doubleclick.DoubleClickCallback;
import gesture.DoubleClickListener;

import com.belmevex.mytest.utils.other.AnimationHelper;
import helper.HtmlBuilder;
import helper.HtmlLoadTask;
import helper.PriceFormatter;
import helper.ReadingFormatter;

import html.HtmlText;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.AudioClickCallback;

import model.ContentItem;

import quiz.QuestionTypes;

import search.WordTask;

import speech.SpeakWordAction;

import sync.VocabSync;

import task.HtmlResultCallback;
import task.ImageClickCallback;
import task.SubtitleHtmlCallback;

import text.Strings;

import touch.ExplainTouchListener;
import touch.GestureTouchListener;
import touch.QuickSearchRunnable;

import ui.SkipClickAction;

import vi.VietReading;

import video.VideoClickCallback;
import com.belmevex.mytest.utils.TextHelpers;

/**
 * The fragment is its own MediaPlayer prepared and completion listener and its own answer-tab
 * listener, so the audio callbacks and tab switches land in the methods below.
 */
public class QuestionHistoryFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TabLayout.OnTabSelectedListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Title and content pairs built once by buildExplainTabs: one per explanation that is not the
     * "null" marker, plus an optional translated reading of the passage.
     */
    public ArrayList<ContentItem> explainEntries;

    /**
     * Lets buildExplainTabs create the explain tabs and pager only once for each fragment
     * instance; onCreate sets it back to true.
     */
    public boolean firstLoad = true;
    /**
     * Flipped by toggleExplain; true opens the panel to half the content height, false closes it.
     */
    public boolean explainExpanded = false;
    /**
     * explainPosition is the current pixel height of layout_explain, used as the start of the next
     * height animation; contentHeight is the measured height of layout_content and stays 0 until
     * it is known.
     */
    public int explainPosition, contentHeight = 0;
    /**
     * Y position of view_touch_explain, captured the first time that strip is visible in review
     * mode; slideExplainPanel uses it as the fully open height when it is above 0.
     */
    public float touchExplainY;
    /**
     * True while the explain panel sits at the fully open position 2; it chooses the expand icon
     * and the animation durations when the panel moves back.
     */
    public boolean explainToggled = false;
    /**
     * Type last passed to showExplainContent; when it is 1, showQuickSearchResult leaves out the
     * Vietnamese reading line.
     */
    public int explainType;

    @BindColor(R.color.colorTextBlack)
    public int colorTextBlack;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindColor(R.color.colorBackground)
    public int colorBackground;

    /**
     * One click handler for every bound button, told apart by view id.
     */
    @OnClick
    public void action(View view) {
        // The quick-search popup stays open only for its own speak and save buttons; every other
        // click closes it first.
        if (view.getId() != R.id.btn_speak_quick_search && view.getId() != R.id.btn_save_quick_search)
            hideQuickSearch();

        switch (view.getId()) {
            // Retry: hides the error holder and rebuilds the whole question.
            case R.id.btn_reload:
                view_holder.setVisibility(View.GONE);
                loadQuestion();
                break;
            case R.id.btn_expand_explain:
                AnimationHelper.animateBounce(view, () -> toggleExplain(), 0.96f);
                break;
            // Closes the explain panel and clears explainExpanded, so the next toggle opens the
            // panel again instead of closing it.
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(view, () -> {
                    explainExpanded = false;
                    slideExplainPanel(0);
                }, 0.96f);
                break;
            // Options can only be picked before the answers are shown. Picking clears the old
            // highlights, hides the quick search through onStep(0), then highlightButton(1, ...)
            // sets a white background and calls updateAnswerColors, which paints the chosen option
            // yellow.
            case R.id.btn_1:
                if (!showAnswer) {
                    chosenAnswer = 1;
                    resetOptionButtons();
                    tabSelectListener.onStep(0);
                    highlightButton(1, tv_1, this::updateAnswerColors);
                }
                break;
            case R.id.btn_2:
                if (!showAnswer) {
                    chosenAnswer = 2;
                    resetOptionButtons();
                    tabSelectListener.onStep(0);
                    highlightButton(1, tv_2, this::updateAnswerColors);
                }
                break;
            case R.id.btn_3:
                if (!showAnswer) {
                    chosenAnswer = 3;
                    resetOptionButtons();
                    tabSelectListener.onStep(0);
                    highlightButton(1, tv_3, this::updateAnswerColors);
                }
                break;
            case R.id.btn_4:
                if (!showAnswer) {
                    chosenAnswer = 4;
                    resetOptionButtons();
                    tabSelectListener.onStep(0);
                    highlightButton(1, tv_4, this::updateAnswerColors);
                }
                break;
            // The first press only starts preparing audioUrl and shows the pause icon. onPrepared
            // sets the play icon again unless autoPlay starts playback, so later presses, with
            // audioReady and audioStarted both true, go through togglePlayback.
            case R.id.btn_play_audio:
                AnimationHelper.animateBounce(view, () -> {
                    if (audioReady && audioStarted) {
                        togglePlayback();
                    } else {
                        playAudio(audioUrl);
                        btn_play_audio.setImageResource(R.drawable.ic_pause);
                        audioStarted = true;
                    }
                }, 0.96f);
                break;
            case R.id.btn_ahead:
                AnimationHelper.animateBounce(view, new com.applovin.impl.sdk.ad.k_2(this, 11), 0.96f);
                break;
            case R.id.btn_skip:
                AnimationHelper.animateBounce(view, new SkipClickAction(this, 10), 0.96f);
                break;
            case R.id.btn_close_quick_search:
                quick_search.setVisibility(View.GONE);
                break;
            // Toggles quickSearchWord in the saved list: an empty file or unreadable JSON counts
            // as an empty list; a word already present is removed, and a new word goes to the
            // front.
            case R.id.btn_save_quick_search:
                if (activity != null && isAdded()) {
                    String json_data = PriceFormatter.readFile(activity, "my_vocab.json");
                    Type collectionType = new VocabWordsTypeToken().getType();
                    List<String> word_list;

                    if (json_data.isEmpty()) {
                        word_list = new ArrayList<>();
                    } else {
                        try {
                            word_list = (List<String>) new Gson()
                                    .fromJson(json_data, collectionType);
                        } catch (JsonSyntaxException e) {
                            word_list = new ArrayList<>();
                        }
                    }

                    boolean contains = false;

                    // i ends as the index of the match because the loop breaks before incrementing
                    // it; when there is no match it is unused.
                    int i = 0;
                    for (String x :
                            word_list) {
                        if (x.equals(quickSearchWord)) {
                            contains = true;
                            break;
                        }
                        i++;
                    }
                    if (contains)
                        word_list.remove(i);
                    else
                        word_list.add(0, quickSearchWord);

                    // An empty list is written as "" rather than "[]", which the readers above
                    // treat as an empty list. The icon, the vocabulary tab and the sync post
                    // change only when the write succeeds; contains means the word was just
                    // removed, so the unmark icon is shown.
                    if (PriceFormatter.writeFile(activity, "my_vocab.json", word_list.isEmpty() ? "" : Strings.listToJson(word_list))) {

                        btn_save_quick_search.setImageResource(contains ? R.drawable.ic_unmark : R.drawable.ic_mark);

                        if (vocabFragment != null) vocabFragment.updateSavedWords(quickSearchWord, word_list);
                        VocabSync.post(7, Notifier.getInstance());
                    }

                    // my_vocab_remove.json mirrors the toggle: a word just taken out of
                    // my_vocab.json is appended here, and a word just saved is taken out. For
                    // example, with vocab ["a","b"] and word "b", vocab becomes ["a"] and "b" is
                    // added to the removed list.
                    String json_remove_data = PriceFormatter.readFile(activity, "my_vocab_remove.json");
                    Type collectionType1 = new RemovedWordsTypeToken().getType();
                    List<String> removed_list;

                    if (json_remove_data.isEmpty()) {
                        removed_list = new ArrayList<>();
                    } else {
                        try {
                            removed_list = (List<String>) new Gson()
                                    .fromJson(json_remove_data, collectionType1);
                        } catch (JsonSyntaxException e) {
                            removed_list = new ArrayList<>();
                        }
                    }
                    if (!contains) {
                        boolean removed = false;
                        int index = 0;
                        for (String x :
                                removed_list) {
                            if (x.equals(quickSearchWord)) {
                                removed = true;
                                break;
                            }
                            index++;
                        }

                        if (removed) {
                            removed_list.remove(index);
                        }
                    } else
                        removed_list.add(quickSearchWord);
                    PriceFormatter.writeFile(activity, "my_vocab_remove.json", !removed_list.isEmpty() ? Strings.listToJson(removed_list) : "");
                }

                break;
            // Does nothing for an empty word; the toast appears only when a clipboard service was
            // returned.
            case R.id.btn_copy_quick_search:
                if (!quickSearchWord.isEmpty() && activity != null && isAdded()) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied text", quickSearchWord);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // The word is stored in word_search_dict_activity.json before DictActivity opens on
            // tab 0 with its head hidden, and the popup closes behind it.
            case R.id.btn_search_quick_search:
                if (!quickSearchWord.isEmpty() && activity != null && isAdded()) {
                    Intent intent = new Intent(activity, DictActivity.class);
                    PriceFormatter.saveSearchWord(activity, quickSearchWord, "word_search_dict_activity.json");
                    intent.putExtra("TAB_SELECTED", 0);
                    intent.putExtra("IS_SHOW_HEAD", false);
                    startActivity(intent);
                    quick_search.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_speak_quick_search:
                if (activity != null && isAdded())
                    AnimationHelper.animateBounce(view, new SpeakWordAction(this, 13), 0.96f);
                break;
        }
    }

    /**
     * showAnswer comes from the "IS_SHOW_ANSWER" argument; true is review mode, which shows
     * correct and wrong colours, blocks picking an option and enables the explain gestures.
     */
    public boolean showAnswer, audioPlaying = false;
    /**
     * Word currently shown in the quick-search popup; while it is empty, copy and search do
     * nothing.
     */
    public String quickSearchWord = "";
    /**
     * Picked option, counted from 1; 0 means none.
     */
    public int chosenAnswer = 0;
    /**
     * Correct option, counted from 1; selectQuestion sets it from the zero-based correctAnswers
     * list plus 1.
     */
    public int correctAnswer = 0;
    /**
     * currentQuestion comes from the "CURRENT_QUES" argument and tags logged notes and review
     * words; mediaCount counts the images and the audio added by loadQuestion.
     */
    public int currentQuestion, mediaCount = 0;
    /**
     * Height of the audio bar in pixels (46dp), subtracted when the explain panel opens fully.
     */
    public int audioBarHeight = 0;
    public PracticeJSONObject.Question questionData;
    public HtmlBuilder htmlBuilder;
    /**
     * questionSize comes from the "SIZE" argument and is passed to HtmlBuilder. questionHtml is
     * the HTML built in loadQuestion, rawQuestionHtml is what HtmlLoadTask returns for it, and
     * displayHtml is the one of the two that is finally loaded.
     */
    public String questionSize, audioUrl, questionHtml, rawQuestionHtml, displayHtml;
    /**
     * One entry per content item, in the same order; the literal string "null" marks an item
     * without an explanation, so indexes stay aligned with the tabs.
     */
    public ArrayList<String> explainTexts;
    /**
     * Kanji and reading pairs, created only for "cách đọc kanji" questions and used by
     * wordSearchCallback.
     */
    public ArrayList<VerbObj> verbObjects;
    /**
     * Images and audio referenced by the question, each tagged with its folder name
     * ("images_mytest" or "audio_mytest").
     */
    public ArrayList<ContentItem> mediaEntries;
    public QuestionHistoryActivity activity;
    public TextSpeaker speakHelper;
    public WordTask<WordJSONObject> wordTask;
    /**
     * Created on the first playAudio call and reused; onDestroy stops and releases it.
     */
    public MediaPlayer audioPlayer;
    public PaymentResultCallback swipeListener;
    public NoteLogger noteLogger;
    public AnswerListener vocabCache;
    public WordLookupListener vocabAddListener;
    public TtsListener vocabCheckListener;
    public TtsListener vocabSearchListener;
    public TtsListener vocabSpeakListener;
    /**
     * Indexed like explainEntries; a slot stays null when its entry is skipped. tabSelectListener
     * reads it by the pager's current page.
     */
    public ExpainQuestionFragment[] explainFragments;
    public VocabQuestionFragment vocabFragment;
    /**
     * When not empty, buildExplainTabs serialises it with Gson into an extra vocabulary page.
     */
    public ArrayList vocabWords;
    public float gestureOffset;
    public WordHelper helper;
    public boolean hasExplainText = false;
    public boolean audioStarted = false;
    public boolean audioReady = false;
    public boolean autoPlay = false;

    @BindView(R.id.view_holder)
    public LinearLayout view_holder;
    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;
    @BindView(R.id.layout_explain)
    public RelativeLayout layout_explain;
    @BindView(R.id.layout_audio)
    public RelativeLayout layout_audio;
    @BindView(R.id.webview_question)
    public WebView webview_question;
    @BindView(R.id.view_touch_explain)
    public FrameLayout view_touch_explain;
    @BindView(R.id.btn_save_quick_search)
    public ImageView btn_save_quick_search;
    @BindView(R.id.view_search_quick_search)
    public View view_search_quick_search;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.pb_quick_search)
    public ProgressBar pb_quick_search;
    @BindView(R.id.seek_audio)
    public SeekBar seek_audio;
    @BindView(R.id.btn_reload)
    public TextView btn_reload;
    @BindView(R.id.tv_error)
    public TextView tv_error;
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
    @BindView(R.id.tv_word_quick_search)
    public TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    public TextView tv_mean_quick_search;
    @BindView(R.id.btn_play_audio)
    public ImageView btn_play_audio;

    @BindView(R.id.btn_search_quick_search)
    public AppCompatButton btn_search_quick_search;
    @BindView(R.id.btn_1)
    public FrameLayout btn_1;
    @BindView(R.id.btn_2)
    public FrameLayout btn_2;
    @BindView(R.id.btn_3)
    public FrameLayout btn_3;
    @BindView(R.id.btn_4)
    public FrameLayout btn_4;
    @BindView(R.id.img_status)
    public ImageView img_status;
    @BindView(R.id.quick_search)
    public RelativeLayout quick_search;
    @BindView(R.id.btn_expand_explain)
    public ImageView btn_expand_explain;
    @BindView(R.id.tab_answer)
    public TabLayout tab_answer;

    public QuestionHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the host so later calls can reach it; onDetach clears it, which is why most methods
     * first check activity != null && isAdded().
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof QuestionHistoryActivity) {
            this.activity = (QuestionHistoryActivity) context;
        } else if (context instanceof RouteEvaluateActivity) {
            this.activity = (QuestionHistoryActivity) context;
        }
    }

    /**
     * Reads the arguments. The question JSON is parsed only while questionData is still null, so
     * an already set question is kept; malformed JSON leaves it null, and onViewCreated then skips
     * loadQuestion.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            try {
                questionSize = args.getString("SIZE");
                currentQuestion = args.getInt("CURRENT_QUES");
                showAnswer = args.getBoolean("IS_SHOW_ANSWER", false);
                speakHelper = new TextSpeaker();
                String json_data = args.getString("JSON_DATA", "");

                if (!json_data.isEmpty() && questionData == null) {
                    try {
                        questionData = (PracticeJSONObject.Question) new Gson().fromJson(json_data, PracticeJSONObject.Question.class);
                    } catch (JsonSyntaxException e) {
                        questionData = null;
                    }
                }

            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
            firstLoad = true;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_history, container, false);
    }

    /**
     * ButterKnife binding must come first, because loadQuestion works only with bound views.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (questionData != null) {
            loadQuestion();
        }
    }

    /**
     * Stops and frees the player, drops a pending seekUpdater tick and cancels a running word
     * lookup before the fragment goes away.
     */
    @Override
    public final void onDestroy() {
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer.release();
            audioPlayer = null;
        }
        if (seek_audio != null) {
            seek_audio.removeCallbacks(seekUpdater);
        }
        if (wordTask != null) {
            wordTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Builds the whole question screen. It measures or restores contentHeight, prepares the
     * WebView and its JavaScript bridge, and assembles HTML from the passage, images, questions
     * and numbered options. It logs plain text, loads the HTML in the background, and fills
     * explainTexts and verbObjects. Finally it adds the tabs, syncs the buttons for the selected
     * tab and sets up the gesture handlers. It returns at once when the fragment is detached.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    public final void loadQuestion() {
        if (activity == null || !isAdded()) return;
        audioBarHeight = (int) PriceFormatter.dpToPx(activity, 46f);
        // The content height is cached in preferences separately for practice and review mode.
        // When nothing is cached it is measured after the next layout pass; a height of 0 or less
        // falls back to 700 and is not saved.
        if (preferenceHelper.getContentHeight(showAnswer) == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentHeight = layout_content.getHeight();
                    if (contentHeight <= 0) {
                        contentHeight = 700;
                    } else preferenceHelper.setContentHeight(contentHeight, showAnswer);
                }
            });
        } else {
            contentHeight = preferenceHelper.getContentHeight(showAnswer);
        }

        htmlBuilder = new HtmlBuilder(activity, "sentence.html");
        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview_question.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview_question.addJavascriptInterface(new JavascriptBridge(jsInterfaceCallback, new VideoClickCallback(this, 7),
                imageClickListener, audioCallback), "JSInterface");

        final PracticeJSONObject.Question qd = questionData;

        // content_builder collects the WebView HTML; context_builder collects the text that is
        // logged, with parts joined by "。".
        StringBuilder content_builder = new StringBuilder();
        StringBuilder context_builder = new StringBuilder();

        mediaEntries = new ArrayList<>();
        mediaCount = 0;

        if (qd.getGeneral() != null) {
            String txt_read = qd.getGeneral().getTxtRead();
            // A passage is used when its text without tags is not blank or when it holds an image;
            // for example "<p> </p>" is skipped but "<p><img src=x></p>" is kept.
            if (txt_read != null && (!txt_read.replaceAll("<.*?>", "").trim().isEmpty() || txt_read.contains("<img"))) {
                // Paragraph tags are dropped and every image gets the image(this) click hook.
                String context_html = txt_read.replace("<p>", "").replace("</p>", "").trim();
                if (context_html.contains("<img"))
                    context_html = context_html.replace("<img", "<img onclick=\"image(this)\" ");

                content_builder.append("<div class=\"passages\">").append(context_html).append("</div>");
                context_builder.append(context_html).append("。");
            }

            String image = qd.getGeneral().getImage();

            if (image != null && !image.isEmpty()) {
                image = image.trim();
                content_builder.append("<img style='width: 100%' src=")
                        .append("\"file://").append(activity.getFilesDir()).append("/images_mytest/")
                        .append(qd.getId()).append("_").append(PriceFormatter.fileNameOf(image)).append("\"")
                        .append(" onclick=\"image(this)\"/>");
                mediaCount++;
                mediaEntries.add(new ContentItem("images_mytest", image));
            }

            // Without audio the audio bar is hidden, and layout_audio visibility later decides
            // whether slideExplainPanel subtracts audioBarHeight.
            if (qd.getGeneral().getAudio() != null && !qd.getGeneral().getAudio().isEmpty()) {
                String audio_url = qd.getGeneral().getAudio();
                audioUrl = audio_url;
                mediaCount++;
                mediaEntries.add(new ContentItem("audio_mytest", audio_url));
            } else {
                layout_audio.setVisibility(View.GONE);
            }
        }

        // Ends as the text of the correct answer of the last item that has answers, or "" when
        // that item's correct index is out of range.
        String correct_word = "";
        if (qd.getContent() != null && !qd.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> content = qd.getContent();
            int content_size = content.size();
            int question_number = 0;
            for (PracticeJSONObject.Content c :
                    content) {
                content_builder.append("<div class='main_question'>");
                String question = c.getQuestion();
                boolean isNotEmptyQues = false;
                // A question counts as present under the same rule as the passage. Numbers are
                // shown only when there are several items, and question_number counts only present
                // questions; with three items the titles get 1, 2 and 3, while a single item shows
                // its question without a number.
                if (question != null && (!question.replaceAll("<.*?>", "").trim().isEmpty() || question.contains("<img"))) {
                    isNotEmptyQues = true;
                    content_builder.append("<div class='title_question'>");
                    question_number++;
                    String number = "<div class='number-question'>" + question_number + "</div>";
                    if (content_size == 1) content_builder.append(question);
                    else
                        content_builder.append(number).append(question);

                    content_builder.append("</div>");
                    context_builder.append(question).append("。");
                }

                String image = c.getImage();
                if (image != null && !image.isEmpty()) {
                    content_builder.append("<img style='width: 100%' src=")
                            .append("\"file://").append(activity.getFilesDir()).append("/images_mytest/")
                            .append(qd.getId()).append("_").append(PriceFormatter.fileNameOf(image)).append("\"")
                            .append(" onclick=\"image(this)\"/>");
                    mediaCount++;
                    mediaEntries.add(new ContentItem("images_mytest", image));
                }

                List<String> answers;
                if ((answers = c.getAnswers()) != null && !answers.isEmpty()) {
                    // getCorrectAnswer is a zero-based index into answers; for example index 1
                    // with ["A","B","C"] gives "B".
                    correct_word = c.getCorrectAnswer() < answers.size() ? answers.get(c.getCorrectAnswer()) : "";

                    // Items without question text get an empty img tag in front of their options.
                    if (!isNotEmptyQues) {
                        content_builder.append("<img />");
                    }

                    // Options are written as "1. A", "2. B" and so on, numbered from 1.
                    int i = 0;
                    for (String answer : answers) {
                        content_builder.append("<p class='questionMulti'>").append(++i)
                                .append(". ").append(answer).append("</p>");
                    }
                }
                content_builder.append("</div>");
            }
        }

        // Lowercased once so the kind checks below ignore case.
        String kind = qd.getKind().toLowerCase();
        // Notes are logged only when a logger is set and PriceFormatter.isKind(2, kind) accepts
        // the kind.
        if (noteLogger != null) {
            if (PriceFormatter.isKind(
                    2, kind)) {
                // The logged text drops <rt> ruby readings, all tags and &nbsp;, then collapses
                // "。。" pairs. For example, "A。。B" becomes "A。B".
                String content_text = context_builder.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "")
                        .replaceAll("&nbsp;", "")
                        .replace("。。", "。");
                // For this kind the first run of four or more underscores is replaced by the
                // correct answer, for example "私は____行く" with "学校へ" becomes "私は学校へ行く".
                if (kind.equals("lựa chọn ngữ pháp") && correct_word != null && !correct_word.isEmpty())
                    content_text = content_text.replaceFirst("__+__", correct_word);
                noteLogger.log(currentQuestion, qd.getId(), content_text);
            }
        }

        questionHtml = content_builder.toString();
        // HTML conversion runs on the shared thread pool; its result becomes rawQuestionHtml and
        // then loadWebContent puts the page into the WebView. The second task argument is "1" only
        // for type 5 questions, otherwise "".
        new HtmlLoadTask(body -> {
            rawQuestionHtml = body;
            loadWebContent();
        }, new HtmlResultCallback(this, 8), preferenceHelper.isNightMode()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, questionHtml,
                (QuestionTypes.isType(questionData, 5) ? "1" : ""));

        explainTexts = new ArrayList<>();
        List<PracticeJSONObject.Content> content = questionData.getContent();
        int content_size = content.size();

        // The reading pairs exist only for kanji-reading questions; for other kinds verbObjects is
        // left as it was.
        if (questionData.getKind().equalsIgnoreCase("cách đọc kanji"))
            verbObjects = new ArrayList<>();
        for (int i = 0; i < content_size; i++) {
            PracticeJSONObject.Content c = content.get(i);
            // The explanation follows the app's language resource, each language falling back to
            // English, and Chinese variants trying their automatic version before English. When
            // nothing fits, the "null" marker stays; for example language "es" with an empty
            // Spanish text and English "X" gives "X".
            if (c.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = c.getExplainAll();
                String explain = "null";
                if (activity != null && isAdded()) {
                    switch (activity.getString(R.string.language)) {
                        case "de":
                            if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                                explain = explainAll.getDe_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "es":
                            if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                                explain = explainAll.getEs();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "fr":
                            if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                                explain = explainAll.getFr();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "in":
                            if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                                explain = explainAll.getId();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "ko":
                            if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                                explain = explainAll.getKo();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "my":
                            if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                                explain = explainAll.getMy();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "pt":
                            if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                                explain = explainAll.getPt_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "ru":
                            if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                                explain = explainAll.getRu();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "vi":
                            if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                                explain = explainAll.getVn();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "zh-CN":
                            if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                                explain = explainAll.getCn();
                            } else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                                explain = explainAll.getCnAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        case "zh-TW":
                            if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                                explain = explainAll.getTw();
                            } else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                                explain = explainAll.getTwAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                        default:
                            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explain = explainAll.getEn();
                            }
                            break;
                    }
                } else {
                    // While detached the slot gets an empty string, not the "null" marker, so it
                    // still counts as an explanation later.
                    explain = "";
                }
                explainTexts.add(explain);
            } else {
                // The "null" marker keeps explainTexts aligned with content, so
                // selectQuestion(position) and buildExplainTabs can index it by item.
                explainTexts.add("null");
            }

            List<String> answers;
            String word;
            if ((answers = c.getAnswers()) != null && !answers.isEmpty()) {
                if (questionData.getKind().toLowerCase().equals("cách đọc kanji")) {
                    String question_string = c.getQuestion();
                    // The first <u>…</u> segment of the question is the kanji, paired with the
                    // correct answer as its reading; for example "<u>学校</u>は…" with the correct
                    // answer "がっこう" gives a pair of "学校" and "がっこう".
                    if (question_string != null && question_string.contains("<u>") && question_string.contains("</u>")) {
                        Pattern pattern = Pattern.compile("<u>.*?</u>");
                        Matcher matcher = pattern.matcher(question_string);
                        if (matcher.find()) {
                            String kanji = matcher.group();
                            if (!kanji.isEmpty()) {
                                if (c.getCorrectAnswer() < answers.size()) {
                                    word = answers.get(c.getCorrectAnswer());
                                } else {
                                    word = "";
                                }

                                if (word != null && !word.isEmpty()) {
                                    kanji = kanji.replaceAll("<.*?>", "");
                                    verbObjects.add(new VerbObj(kanji, word));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Type 4 questions join all real explanations into one text, convert it through
        // HtmlLoadTask with SubtitleHtmlCallback, and log only the part before the first "----";
        // for example "line one----notes" logs "line one".
        if (QuestionTypes.isType(questionData, 4)) {
            if (!explainTexts.isEmpty()) {
                StringBuilder content_text = new StringBuilder();
                for (String s :
                        explainTexts) {
                    if (!s.equals("null")) content_text.append(s);
                }

                new HtmlLoadTask(new SubtitleHtmlCallback(this, 8), preferenceHelper.isNightMode())
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content_text.toString(), "");

                if (noteLogger != null) {
                    String text = content_text.toString()
                            .replaceAll("<rt>.*?</rt>", "")
                            .replaceAll("<.*?>", "");

                    if (text.contains("----")) {
                        text = text.substring(0, text.indexOf("----"));
                    }
                    noteLogger.log(currentQuestion, questionData.getId(), text);
                }
            }
        }

        // A tab is added for item i unless the tab at i already carries its label: "Question i+1",
        // or the empty label of a single-item question.
        // A single-item question gets one untitled tab with a white indicator.
        for (int i = 0; i < content_size; i++) {
            TabLayout.Tab tab;
            if ((tab = tab_answer.getTabAt(i)) == null || tab.getText() == null || !tab.getText().equals(content_size == 1 ? "" : activity.getString(R.string.question_number, i + 1))) {
                TabLayout.Tab newTab = tab_answer.newTab();
                if (content_size == 1) {
                    newTab.setText("");
                    tab_answer.addTab(newTab);
                    tab_answer.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                } else {
                    newTab.setText(activity.getString(R.string.question_number, i + 1));
                    tab_answer.addTab(newTab);
                }
            }
        }

        // Adding the listener does not report the tab that is already selected, so it is applied
        // directly to sync the option buttons at once.
        tab_answer.addOnTabSelectedListener(QuestionHistoryFragment.this);
        selectQuestion(tab_answer.getSelectedTabPosition());

        // Flings report their direction to swipeListener, and any scroll closes the quick-search
        // popup.
        GestureDetector gesture = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A negative vertical speed is an upward fling. In review mode the first one also
                // records the explain strip's Y for the fully open panel.
                if (velocityY < 0) {
                    if (showAnswer && touchExplainY == 0 && view_touch_explain.getVisibility() == View.VISIBLE) {
                        touchExplainY = view_touch_explain.getY();
                    }
                    if (swipeListener != null) swipeListener.onSwipe(true);
                } else if (velocityY > 0) {
                    if (swipeListener != null) swipeListener.onSwipe(false);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                hideQuickSearch();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

        webview_question.setOnTouchListener(new GestureTouchListener(gesture));
        // Only review mode lets the explain strip be dragged and a double tap on the content open
        // or close the explain panel, and only when the current item has explanation text; a
        // single tap just closes the popup.
        if (showAnswer) {
            view_touch_explain.setOnTouchListener(new ExplainTouchListener(this));
            layout_content.setOnClickListener(new DoubleClickListener(new DoubleClickCallback() {
                @Override
                public void onTap() {
                    hideQuickSearch();
                }

                @Override
                public void onExpand() {
                    hideQuickSearch();
                    if (hasExplainText)
                        toggleExplain();
                }
            }));
        }
    }

    /**
     * Collects every linked word from an HTML explanation: each <a>…</a> loses its tags, and
     * cached dictionary JSON for the current language is attached when present. A missing or
     * unreadable cache entry gives null data; for example "<a href='#'>食べる</a>" yields "食べる".
     */
    public final ArrayList<WordReviewObject> extractLinkedWords(String html) {
        ArrayList<WordReviewObject> words = new ArrayList<>();
        Matcher matcher = Pattern.compile("<a.*?</a>").matcher(html);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            if (!"".contains("(" + word + ")")) {
                boolean cached = WordCacheUtils.exists(word, preferenceHelper.getLanguage());
                WordJSONObject object = null;
                if (cached) {
                    try {
                        object = (WordJSONObject) new Gson().fromJson(WordCacheUtils.load(word, preferenceHelper.getLanguage()), WordJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // an unreadable cache entry leaves the word without data
                    }
                }
                words.add(new WordReviewObject(currentQuestion, word, object));
            }
        }
        return words;
    }

    /**
     * Safe to call at any time; it acts only when the fragment is attached and the popup is
     * showing.
     */
    public final void hideQuickSearch() {
        if (activity != null && isAdded() && quick_search != null && quick_search.getVisibility() == View.VISIBLE) {
            quick_search.setVisibility(View.GONE);
        }
    }

    /**
     * Needs audioPlayer to exist; it rewinds the bar, the time and the icon and puts the player
     * back to idle.
     */
    public final void resetAudio() {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        audioPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        audioPlaying = false;
    }

    /**
     * The player is reused and reset to idle because a data source can only be set in that state.
     * prepareAsync returns at once and onPrepared follows later; on an exception the stack trace
     * is printed and audioReady stays false.
     */
    public final void playAudio(String url) {
        if (audioPlayer == null) audioPlayer = new MediaPlayer();
        audioPlayer.reset();
        audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            audioPlayer.setDataSource(url);
            audioPlayer.setOnPreparedListener(this);
            audioPlayer.setOnCompletionListener(this);
            audioPlayer.prepareAsync();
        } catch (IllegalArgumentException
                | SecurityException
                | IllegalStateException
                | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After playback ends the UI is rewound and the same URL is prepared again, so the next press
     * can replay it; with autoPlay set, onPrepared starts it again.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        resetAudio();
        playAudio(audioUrl);
    }

    /**
     * Runs only while the player is not playing. The duration is shown as m:ss, for example 125000
     * ms becomes "2:05", and it becomes the seek bar maximum; audioReady is set last.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        if (!audioPlayer.isPlaying()) {
            int duration = player.getDuration();
            int seconds = (duration / 1000) % 60;
            int minutes = (duration / (1000 * 60)) % 60;
            tv_duration.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
            seek_audio.setMax(duration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageResource(R.drawable.ic_play);
            tv_current.setText("00:00");
            if (autoPlay) togglePlayback();
            audioReady = true;
        }
    }

    /**
     * Starting schedules the first seekUpdater tick after one second. Pausing does not remove it,
     * but seekUpdater stops rescheduling once the player is no longer playing.
     */
    public final void togglePlayback() {
        if (audioPlayer != null) {
            if (!audioPlayer.isPlaying()) {
                audioPlayer.start();
                btn_play_audio.setImageResource(R.drawable.ic_pause);
                seek_audio.postDelayed(seekUpdater, 1000);
                audioPlaying = true;
            } else {
                audioPlayer.pause();
                btn_play_audio.setImageResource(R.drawable.ic_play);
                audioPlaying = false;
            }
        }
    }

    /**
     * Puts all four options back to white backgrounds with black text; called before every repaint
     * so old highlights don't remain.
     */
    public final void resetOptionButtons() {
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
     * The format depends on the total duration: under an hour a position of 75000 ms shows
     * "01:15". When the duration is an hour or more, 3725000 ms shows "1:02:05", because 3725 s
     * gives 1 hour, 2 minutes and 5 seconds.
     */
    public final void updateAudioTime() {
        if (audioPlayer != null && seek_audio != null && seek_audio.getProgress() <= seek_audio.getMax() && seek_audio.getProgress() >= 0) {
            int currentDuration = audioPlayer.getCurrentPosition();
            int hour = (audioPlayer.getDuration() / 3600000) % 24;
            int second = (currentDuration / 1000) % 60;
            int minute = (currentDuration / (1000 * 60)) % 60;
            int hours = (currentDuration / (1000 * 60 * 60)) % 24;
            if (hour == 0) {
                tv_current.setText(String.format(Locale.ENGLISH, "%02d:%02d", minute, second));
            } else {
                tv_current.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minute, second));
            }
        }
    }

    /**
     * Runs once (firstLoad) and only while attached. It turns explainTexts and the passage
     * translation into explainEntries, writes each entry's rendered HTML to a file, and then
     * builds the tab row, the ViewPager and its adapter in code inside layout_explain.
     */
    public final void buildExplainTabs() {
        if (activity == null || !isAdded() || !firstLoad) return;
        firstLoad = false;
        explainEntries = new ArrayList<>();
        // Titles are "Question n" when there are several items, otherwise "subtitle" for type 4 or
        // "explain"; "null" entries are skipped, so entry indexes can differ from item indexes.
        for (int i = 0; i < explainTexts.size(); i++) {
            if (!explainTexts.get(i).equals("null")) {
                explainEntries.add(new ContentItem(
                        (explainTexts.size() > 1) ? activity.getString(R.string.question_number, (i + 1)) : QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.subtitle) : activity.getString(R.string.explain),
                        explainTexts.get(i)
                ));
            }
        }

        // Adds the passage reading in the app language as a last entry, titled "translation" for
        // type 4 and "paragraph" otherwise, but only when its text without tags is not blank.
        if (questionData.getGeneral() != null) {
            switch (activity.getString(R.string.language)) {
                case "vi":
                    if (questionData.getGeneral().getTextReadVn() != null && !questionData.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadVn()
                                )
                        );
                    }
                    break;
                case "zh-CN":
                    if (questionData.getGeneral().getTextReadCn() != null && !questionData.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadCn()
                                )
                        );
                    }
                    break;
                case "zh-TW":
                    if (questionData.getGeneral().getTextReadTw() != null && !questionData.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadTw()
                                )
                        );
                    }
                    break;
                case "de":
                    if (questionData.getGeneral().getText_read_de() != null && !questionData.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getText_read_de()
                                )
                        );
                    }
                    break;
                case "es":
                    if (questionData.getGeneral().getTextReadEs() != null && !questionData.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadEs()
                                )
                        );
                    }
                    break;
                case "pt":
                    if (questionData.getGeneral().getText_read_pt() != null && !questionData.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getText_read_pt()
                                )
                        );
                    }
                    break;
                case "ko":
                    if (questionData.getGeneral().getTextReadKo() != null && !questionData.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadKo()
                                )
                        );
                    }
                    break;
                case "in":
                    if (questionData.getGeneral().getTextReadIn() != null && !questionData.getGeneral().getTextReadIn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadIn()
                                )
                        );
                    }
                    break;
                case "ru":
                    if (questionData.getGeneral().getTextReadRu() != null && !questionData.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadRu()
                                )
                        );
                    }
                    break;
                case "my":
                    if (questionData.getGeneral().getTextReadMy() != null && !questionData.getGeneral().getTextReadMy().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadMy()
                                )
                        );
                    }
                    break;
                case "fr":
                    if (questionData.getGeneral().getTextReadFr() != null && !questionData.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadFr()
                                )
                        );
                    }
                    break;
                default:
                    if (questionData.getGeneral().getTextReadEn() != null && !questionData.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explainEntries.add(
                                new ContentItem(
                                        QuestionTypes.isType(questionData, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph),
                                        questionData.getGeneral().getTextReadEn()
                                )
                        );
                    }
            }
        }

        if (activity == null || !isAdded()) return;
        // With a 4dp gap the tab row is 40dp tall, placed left of the expand button with 12dp left
        // and 8dp right margins and 8dp top padding.
        int gap_size = (int) PriceFormatter.dpToPx(activity, 4f);
        RelativeLayout.LayoutParams layoutParams;
        RelativeLayout layout = new RelativeLayout(activity);
        layout.setId(R.id.rl_layout);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gap_size * 10);
        layoutParams.setMargins(gap_size * 3, 0, gap_size * 2, 0);
        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        layout.setPadding(0, gap_size * 2, 0, 0);
        layout.setLayoutParams(layoutParams);
        layout_explain.addView(layout);

        TabLayout tl = new TabLayout(activity, null);
        tl.setId(R.id.tab_layout);
        tl.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl.setTabTextColors(getResources().getColor(R.color.colorTabText_2),
                getResources().getColor(R.color.colorWhite));
        tl.setTabRippleColor(null);
        tl.setSelectedTabIndicator(0);
        layout.addView(tl);

        ViewPager vp = new ViewPager(activity);
        vp.setId(R.id.view_pager);
        RelativeLayout.LayoutParams layoutParams2;
        layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.BELOW, layout.getId());
        vp.setLayoutParams(layoutParams2);
        vp.setBackgroundColor(colorBackground);
        // The 16px top margin is set on the pager's params after they are attached, and it still
        // applies at the next layout.
        layoutParams2.setMargins(0, 16, 0, 0);
        layout_explain.addView(vp);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> fragmentTitles = new ArrayList<>();

        explainFragments = new ExpainQuestionFragment[explainEntries.size()];

        for (int i = 0; i < explainEntries.size(); i++) {
            String content = explainEntries.get(i).content;
            if (!content.equals("null")) {
                // The file is named <question id>_<entry index>.json, with id -1 when it is
                // missing; for example id 42 and the second entry give "42_1.json".
                String explain_file_name = (questionData.getId() != null ? questionData.getId().intValue() : -1) + "_" + i + ".json";
                if (getActivity() != null) {
                    PriceFormatter.writeFile(getActivity(), explain_file_name, htmlBuilder.build(content, "rgba(255,255,255)", questionSize,
                            preferenceHelper.getFontSize(true),
                            preferenceHelper.isNightMode(),
                            0));
                }
                PracticeJSONObject.Question f = questionData;
                if (f != null && f.getKind() != null) {
                    String kind = questionData.getKind();
                }
                int entry_id = explainEntries.get(i).id;
                // Each explanation page gets its file name and a JSON form of ExplainConfig built
                // from the entry id.
                ExplainConfig explainConfig = new ExplainConfig(entry_id);
                explainFragments[i] = ExpainQuestionFragment.newInstance(explain_file_name, new Gson().toJson(explainConfig), null);
                fragments.add(explainFragments[i]);
                fragmentTitles.add(explainEntries.get(i).title);
            }
        }

        // The vocabulary page comes last, so its index lies past explainFragments;
        // tabSelectListener's length check stops it from being looked up there.
        if (vocabWords != null && !vocabWords.isEmpty()) {
            vocabFragment = VocabQuestionFragment.newInstance(
                    new Gson().toJson(vocabWords),
                    vocabAddListener,
                    vocabCheckListener,
                    vocabSpeakListener,
                    vocabChangeCallback
            );
            fragments.add(vocabFragment);
            fragmentTitles.add(activity.getString(R.string.vocabulary_2));
        }

        // The child fragment manager ties the pages to this fragment's lifecycle.
        FragmentManager fm = getChildFragmentManager();
        ExplainPagerAdapter adapter = new ExplainPagerAdapter(fm, fragments, fragmentTitles);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl));
        tl.setupWithViewPager(vp);
    }

    /**
     * Reports whether the trimmed word is in my_vocab.json; detached state, an empty file or
     * unreadable JSON all give false.
     */
    public final boolean isSavedWord(String word) {
        if (activity != null && isAdded()) {
            String json_data = PriceFormatter.readFile(activity, "my_vocab.json");
            if (json_data.isEmpty()) {
                return false;
            }
            Type collectionType = new WordListTypeToken().getType();
            List<String> word_list;
            try {
                word_list = (List<String>) new Gson()
                        .fromJson(json_data, collectionType);
            } catch (JsonSyntaxException e) {
                word_list = null;
            }

            if (word_list == null) {
                return false;
            }
            return word_list.contains(word.trim());
        }

        return false;
    }

    /**
     * Review mode shows a tick, a cross or a warning icon when nothing was picked, paints the
     * correct option green and, if another option was picked, paints that one red. Practice mode
     * paints only the picked option yellow with grey text; for example correct 2 and picked 4 give
     * tv_2 green, tv_4 red and the cross icon.
     */
    public final void updateAnswerColors() {
        img_status.setVisibility(showAnswer ? View.VISIBLE : View.GONE);
        if (showAnswer) {
            if (chosenAnswer > 0) {
                if (chosenAnswer == correctAnswer)
                    img_status.setImageResource(R.drawable.ic_ticked);
                else
                    img_status.setImageResource(R.drawable.ic_wrong);
            } else {
                img_status.setImageResource(R.drawable.ic_warning);
            }
            switch (correctAnswer) {
                case 1:
                    if (tv_1 != null) {
                        tv_1.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_1.setTextColor(colorWhite);
                    }
                    break;
                case 2:
                    if (tv_2 != null) {
                        tv_2.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_2.setTextColor(colorWhite);
                    }
                    break;
                case 3:
                    if (tv_3 != null) {
                        tv_3.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_3.setTextColor(colorWhite);
                    }
                    break;
                case 4:
                    if (tv_4 != null) {
                        tv_4.setBackgroundResource(R.drawable.bg_button_green_2);
                        tv_4.setTextColor(colorWhite);
                    }
                    break;
            }
            if (correctAnswer != chosenAnswer && chosenAnswer != 0) {
                switch (chosenAnswer) {
                    case 1:
                        if (tv_1 != null) {
                            tv_1.setBackgroundResource(R.drawable.bg_button_red);
                            tv_1.setTextColor(colorWhite);
                        }
                        break;
                    case 2:
                        if (tv_2 != null) {
                            tv_2.setBackgroundResource(R.drawable.bg_button_red);
                            tv_2.setTextColor(colorWhite);
                        }
                        break;
                    case 3:
                        if (tv_3 != null) {
                            tv_3.setBackgroundResource(R.drawable.bg_button_red);
                            tv_3.setTextColor(colorWhite);
                        }
                        break;
                    case 4:
                        if (tv_4 != null) {
                            tv_4.setBackgroundResource(R.drawable.bg_button_red);
                            tv_4.setTextColor(colorWhite);
                        }
                        break;
                }
            }
        } else {
            if (chosenAnswer != 0) {
                int grey = Color.parseColor("#585858");
                switch (chosenAnswer) {
                    case 1:
                        if (tv_1 != null) {
                            tv_1.setBackgroundResource(R.drawable.bg_button_yellow);
                            tv_1.setTextColor(grey);
                        }
                        break;
                    case 2:
                        if (tv_2 != null) {
                            tv_2.setBackgroundResource(R.drawable.bg_button_yellow);
                            tv_2.setTextColor(grey);
                        }
                        break;
                    case 3:
                        if (tv_3 != null) {
                            tv_3.setBackgroundResource(R.drawable.bg_button_yellow);
                            tv_3.setTextColor(grey);
                        }
                        break;
                    case 4:
                        if (tv_4 != null) {
                            tv_4.setBackgroundResource(R.drawable.bg_button_yellow);
                            tv_4.setTextColor(grey);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Syncs explanation availability, visible options, the correct option and the stored choice
     * for the tab at position, then repaints. correctAnswers must have an entry at position.
     */
    public final void selectQuestion(int position) {
        PracticeJSONObject.Question f1 = questionData;
        hasExplainText = explainTexts != null && explainTexts.size() > position && !explainTexts.get(position).equals("null");
        int numberOfAns = 0;
        int selectedAnswer;

        List<PracticeJSONObject.Content> content;
        // Options are counted up to the first blank after a filled one, so ["A","B","",""] shows
        // two buttons and ["","","",""] shows four. Missing answers, or an item out of range, show
        // all four; btn_1 is never hidden.
        if ((content = f1.getContent()) != null && content.size() > position) {
            List<String> answers = content.get(position).getAnswers();
            if (answers != null && !answers.isEmpty()) {
                boolean hasText = false;
                for (String answer : answers) {
                    int length = answer.trim().length();
                    if (length > 0) {
                        hasText = true;
                    }
                    // stop counting at the first blank answer after a filled one
                    if (hasText && length == 0) {
                        break;
                    }
                    numberOfAns++;
                }
            } else {
                numberOfAns = 4;
            }

            selectedAnswer = content.get(position).getChooseAnswer();
        } else {
            selectedAnswer = 0;
            numberOfAns = 4;
        }
        int correct = f1.getCorrectAnswers().get(position) + 1;

        if (numberOfAns > 0) {
            if (btn_4 != null) btn_4.setVisibility(numberOfAns == 4 ? View.VISIBLE : View.GONE);
            if (btn_3 != null) btn_3.setVisibility(numberOfAns >= 3 ? View.VISIBLE : View.GONE);
            if (btn_2 != null) btn_2.setVisibility(numberOfAns < 2 ? View.GONE : View.VISIBLE);
        } else {
            if (btn_2 != null) btn_2.setVisibility(View.VISIBLE);
            if (btn_3 != null) btn_3.setVisibility(View.VISIBLE);
            if (btn_4 != null) btn_4.setVisibility(View.VISIBLE);
        }
        correctAnswer = correct;
        chosenAnswer = selectedAnswer;

        resetOptionButtons();
        updateAnswerColors();
    }

    /**
     * 0 closes the panel, 1 opens it to half of contentHeight, and 2 opens it fully. The duration
     * depends on whether it moves from the fully open state: closing from full takes 400 ms,
     * otherwise 300 ms; half from full takes 200 ms, otherwise 400 ms.
     */
    public final void slideExplainPanel(final int position) {
        hideQuickSearch();
        if (activity == null) return;
        view_touch_explain.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        if (touchExplainY == 0 && showAnswer && view_touch_explain.getVisibility() == View.VISIBLE) {
            touchExplainY = view_touch_explain.getY();
        }
        if (position == 0) {
            PriceFormatter.animateHeight(layout_explain, explainPosition, 0, !explainToggled ? 300 : 400);
            explainPosition = 0;
            if (explainToggled) {
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            }
            explainToggled = false;
        } else if (position == 1) {
            PriceFormatter.animateHeight(layout_explain, explainPosition, contentHeight / 2, explainToggled ? 200 : 400);
            explainPosition = contentHeight / 2;
            if (explainToggled) {
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            }
            explainToggled = false;
        } else if (position == 2) {
            btn_expand_explain.setImageResource(R.drawable.ic_expand_down);
            final int pos;
            if (touchExplainY > 0) {
                // With no strip position the full height is contentHeight minus the audio bar, if
                // shown, minus 18/23 of it; for example 1000 and a 120px bar give 1000 - 120 - 93
                // = 787.
                pos = (int) touchExplainY - (layout_audio.getVisibility() == View.VISIBLE ? audioBarHeight : 0);
            } else {
                pos = contentHeight - (layout_audio.getVisibility() == View.VISIBLE ? audioBarHeight : 0) - audioBarHeight * 18 / 23;
            }
            PriceFormatter.animateHeight(layout_explain, explainPosition, pos, 200);
            explainPosition = pos;
            explainToggled = true;
        }
    }

    /**
     * Steps down from repeatCount to 1, giving even counts a yellow background and odd ones a
     * white one. All steps run at once, so only the last, white one is seen before callback runs.
     */
    public final void highlightButton(int repeatCount, View v, DismissCallback callback) {
        if (v != null)
            v.setBackgroundResource(repeatCount % 2 == 0 ? R.drawable.bg_button_yellow : R.drawable.bg_button_white_2);

        if (repeatCount == 1) {
            callback.onDismiss();

            new Handler().postDelayed(new tx(this, 2), 300);
        } else
            highlightButton(repeatCount - 1, v, callback);
    }

    /**
     * Does nothing without explanations. When contentHeight is still unknown, it waits for the
     * next layout (falling back to 700) before building the tabs and sliding; otherwise it does
     * both at once.
     */
    public final void toggleExplain() {
        if (explainTexts == null || explainTexts.isEmpty()) return;
        explainExpanded = !explainExpanded;
        if (contentHeight == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentHeight = layout_content.getHeight();
                    if (contentHeight <= 0) {
                        contentHeight = 700;
                    }
                    buildExplainTabs();
                    slideExplainPanel(explainExpanded ? 1 : 0);
                }
            });
        } else {
            buildExplainTabs();
            slideExplainPanel(explainExpanded ? 1 : 0);
        }
    }

    /**
     * Step 0 makes sure contentHeight is measured, then step 1 places the popup. pos_top and
     * pos_bottom are parsed as floats and scaled by display density, and text that is not a number
     * throws NumberFormatException.
     */
    public final void showQuickSearch(int step, String pos_bottom, String pos_top, DismissCallback callback) {
        if (activity == null || !isAdded()) return;
        switch (step) {
            case 0: {
                if (contentHeight == 0) {
                    layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentHeight = layout_content.getHeight();
                            showQuickSearch(1, pos_bottom, pos_top, callback);
                        }
                    });
                } else {
                    showQuickSearch(1, pos_bottom, pos_top, callback);
                }

                break;
            }
            case 1: {
                ViewGroup.MarginLayoutParams params;
                float density = getResources().getDisplayMetrics().density;
                // A word in the lower half puts the popup at the bottom, above it; otherwise the
                // popup goes below it. For example, density 2 and contentHeight 1000 with pos_top
                // 300 give 600 > 500; pos_bottom 320 then gives a bottom margin of 1000 -
                // round(304 * 2) = 392.
                if (contentHeight > 0 && (Float.parseFloat(pos_top) * density) > contentHeight / 2.0f) {
                    int activityHeight = 0;
                    Context host = activity;

                    // Route hosts whose main fragment shows its header add twice the action bar
                    // height to the bottom margin.
                    if (host instanceof RouteEntranceActivity) {
                        RouteEntranceActivity routeActivity = (RouteEntranceActivity) host;
                        RouteMainEntranceFragment f = routeActivity.mainFragment;
                        if ((f != null ? f.isHeaderShown : false)) {
                            activityHeight = routeActivity.getResources().getDimensionPixelSize(R.dimen.actionBarSize) * 2;
                        }
                    } else if (host instanceof RouteEvaluateActivity) {
                        RouteEvaluateActivity routeActivity = (RouteEvaluateActivity) host;
                        RouteMainEvaluateFragment f = routeActivity.mainFragment;
                        if ((f != null ? f.isHeaderShown : false)) {
                            activityHeight = routeActivity.getResources().getDimensionPixelSize(R.dimen.actionBarSize) * 2;
                        }
                    }

                    params = AppHelpers.relativeParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(0, 0, 0, contentHeight + activityHeight - Math.round((Float.parseFloat(pos_bottom) - 16) * density));
                } else {
                    params = AppHelpers.relativeParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP);
                    params.setMargins(0, Math.round((Float.parseFloat(pos_top) + 12) * density), 0, 0);
                }

                quick_search.setLayoutParams(params);

                quick_search.requestLayout();
                quick_search.setVisibility(View.VISIBLE);
                // The callback runs after the popup is made visible.
                callback.onDismiss();
                break;
            }
        }
    }

    /**
     * Review mode only: the type is stored for showQuickSearchResult and the work is posted to the
     * UI thread.
     */
    public final void showExplainContent(int type, String filename, String title, String author) {
        if (activity != null && isAdded() && showAnswer) {
            explainType = type;
            activity.runOnUiThread(new QuickSearchRunnable(this, filename, title, author, type));
        }
    }

    /**
     * Review mode with the converted-HTML preference uses the background result; otherwise the raw
     * HTML is tidied, for example "A_ B - C /D" becomes "A_B -C/D" and newlines become <br/>.
     */
    public final void loadWebContent() {
        if (preferenceHelper.useConvertedHtml() && showAnswer) {
            displayHtml = rawQuestionHtml;
        } else {
            displayHtml = questionHtml.replaceAll("_ ", "_")
                    .replace("\n", "<br/>")
                    .replaceAll("- ", "-")
                    .replaceAll(" /", "/")
                    .replace("\n", "<br/>");
        }

        String html_file = htmlBuilder.build(displayHtml, "", questionSize, preferenceHelper.getFontSize(false),
                preferenceHelper.isNightMode(),
                0);
        webview_question.loadDataWithBaseURL(null, html_file, "text/html", "utf-8", null);
    }

    /**
     * Passed to each explanation page's step call.
     */
    public boolean hasLocked = false;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        selectQuestion(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final JsInterfaceCallback jsInterfaceCallback = new JsInterfaceCallback(this, 12);

    /**
     * Step 0 only closes the popup. Other steps wait 100 ms, then forward the step to the
     * explanation page shown by the pager with id view_pager; before buildExplainTabs has run
     * there is no such pager and nothing happens.
     */
    public final ExplainStepListener tabSelectListener = new ExplainStepListener() {
        @Override
        public final void onStep(int step) {
            if (step == 0) {
                hideQuickSearch();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (activity == null) return;

                    ViewPager vp = activity.findViewById(R.id.view_pager);

                    if (vp != null && vp.getAdapter() != null && explainFragments != null && explainFragments.length > vp.getCurrentItem()) {
                        ExpainQuestionFragment f = explainFragments[vp.getCurrentItem()];

                        if (f != null) f.step(hasLocked, step);
                    }
                }, 100);
            }
        }
    };

    /**
     * Moves the seek bar to the player position and reschedules itself every second only while
     * playing, so it stops after a pause or the end; onDestroy removes a pending tick.
     */
    public final Runnable seekUpdater = new Runnable() {
        @Override
        public final void run() {
            if (seek_audio != null && audioPlayer != null && activity != null && isAdded()) {
                seek_audio.setProgress(audioPlayer.getCurrentPosition());

                if (audioPlayer.isPlaying()) {
                    seek_audio.postDelayed(this, 1000);
                    updateAudioTime();
                }
            }
        }
    };

    /**
     * Same toggle as the popup's save button, but for a word toggled in the vocabulary page. It
     * also re-reads the file to refresh the popup's save icon when the popup is open.
     */
    public final TtsListener vocabChangeCallback = new TtsListener() {
        @Override
        public final void onVocabToggle(String s) {
            if (activity == null || !isAdded()) return;
            String json_data = PriceFormatter.readFile(
                    activity, "my_vocab.json");
            Type collectionType = new VocabWordsTypeToken().getType();
            List<String> word_list;
            if (json_data.isEmpty()) {
                word_list = new ArrayList<>();
            } else {
                try {
                    word_list = (List<String>) new Gson()
                            .fromJson(json_data, collectionType);
                } catch (JsonSyntaxException e) {
                    word_list = new ArrayList<>();
                }
            }

            boolean contains = false;

            int i = 0;
            for (String x :
                    word_list) {
                if (s.equals(x)) {
                    contains = true;
                    break;
                }
                i++;
            }
            if (contains)
                word_list.remove(i);
            else
                word_list.add(0, s);

            if (PriceFormatter.writeFile(activity, "my_vocab.json", word_list.isEmpty() ? "" : Strings.listToJson(word_list))) {

                if (vocabFragment != null) vocabFragment.updateSavedWords(s, word_list);

                if (QuestionHistoryFragment.this.quick_search.getVisibility() == View.VISIBLE) {
                    btn_save_quick_search.setImageResource(isSavedWord(quickSearchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);
                }
                VocabSync.post(7, Notifier.getInstance());
            }

            String json_remove_data = PriceFormatter.readFile(activity, "my_vocab_remove.json");
            Type collectionType1 = new RemovedWordsTypeToken().getType();
            List<String> removed_list;

            if (json_remove_data.isEmpty()) {
                removed_list = new ArrayList<>();
            } else {
                try {
                    removed_list = (List<String>) new Gson()
                            .fromJson(json_remove_data, collectionType1);
                } catch (JsonSyntaxException e) {
                    removed_list = new ArrayList<>();
                }
            }
            if (!contains) {
                boolean removed = false;
                int index = 0;
                for (String x :
                        removed_list) {
                    if (x.equals(s)) {
                        removed = true;
                        break;
                    }
                    index++;
                }
                if (removed)
                    removed_list.remove(index);
            } else {
                removed_list.add(s);
            }
            PriceFormatter.writeFile(activity, "my_vocab_remove.json", !removed_list.isEmpty() ? Strings.listToJson(removed_list) : "");
        }
    };

    /**
     * Builds the popup text from the entries that match. Kinds are translated and joined with ",
     * ", and a "☆" header starts whenever the kind string differs from the previous one. For
     * example, means (n,"a"), (n,"b"), (v,"c") give the n header, "◆ a", "◆ b", then the v header
     * and "◆ c". Colours follow night mode.
     */
    public final void showQuickSearchResult(final ArrayList<WordJSONObject.Datum> data) {
        if (activity != null && isAdded()) {
            final StringBuilder content = new StringBuilder();
            String wordReading = "";
            for (WordJSONObject.Datum item : data) {
                if (item.isMatches()) {
                    if (content.length() != 0) {
                        content.append("<br><br>");
                    }
                    ArrayList<WordJSONObject.Mean> means = item.getMeans();
                    String meanHtml;
                    if (activity != null && isAdded()) {
                        StringBuilder meanBuilder = new StringBuilder();
                        String kindColor = preferenceHelper.isNightMode() ? "#e38f2c" : "#A32B2E";
                        String meanColor = preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3";
                        String lastKind = "";
                        for (WordJSONObject.Mean mean : means) {
                            if (mean.getKind() != null && !mean.getKind().isEmpty() && !lastKind.equals(mean.getKind())) {
                                StringBuilder kinds = new StringBuilder();
                                for (String kind : mean.getKind().split(",")) {
                                    String kindText;
                                    if (kinds.length() == 0) {
                                        kindText = WordKindTranslator.translate(activity, kind.trim());
                                    } else {
                                        kindText = TextHelpers.builderOf(", ")
                                                .append(WordKindTranslator.translate(activity, kind.trim())).toString();
                                    }
                                    kinds.append(kindText);
                                }
                                String kindPrefix = meanBuilder.length() == 0 ? "☆ " : "<br><br>☆ ";
                                meanBuilder.append(String.format("<font color = '%s'>%s</font>", kindColor, kindPrefix + kinds));
                                lastKind = mean.getKind();
                            }
                            String meanPrefix = meanBuilder.length() == 0 ? " ◆ " : "<br> ◆ ";
                            meanBuilder.append(String.format("<font color = '%s'>%s</font>", meanColor, meanPrefix + mean.getMean()));
                        }
                        meanHtml = meanBuilder.toString();
                    } else {
                        meanHtml = "";
                    }
                    content.append(meanHtml);
                    // The reading comes from the first entry whose word equals the searched word
                    // and has a phonetic, shown in 「」.
                    if (wordReading.isEmpty() && item.getWord().trim().equals(quickSearchWord)) {
                        if (item.getPhonetic() != null && !item.getPhonetic().isEmpty()) {
                            wordReading = "「" + ReadingFormatter.format(quickSearchWord, item.getPhonetic()) + "」";
                        }
                    }
                }
            }
            // Vietnamese adds a reading line from VietReading when it is not empty, unless the
            // explain type is 1.
            if (preferenceHelper.getLanguage().equals("vi") && explainType != 1) {
                String v = VietReading.lookup(quickSearchWord);
                if (!v.equals(""))
                    wordReading = Strings.concat(Strings.concat(wordReading, "<br>"), v);
            }
            String text = activity.getString(R.string.word_qs_style,
                    preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3",
                    quickSearchWord,
                    preferenceHelper.isNightMode() ? "#ffffff" : "#525252",
                    wordReading);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_word_quick_search.setText(HtmlText.fromHtml(text));
                tv_mean_quick_search.setText(HtmlText.fromHtml(content.toString()));
            } else {
                tv_word_quick_search.setText(Html.fromHtml(text));
                tv_mean_quick_search.setText(Html.fromHtml(content.toString()));
            }
            tv_mean_quick_search.setVisibility(View.VISIBLE);
            btn_save_quick_search.setVisibility(View.VISIBLE);

            btn_save_quick_search.setImageResource(isSavedWord(quickSearchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);
        }
    }

    /**
     * Hides the spinner, and then does nothing for a null result or empty data. Otherwise the
     * result is cached per language under the searched word and shown.
     */
    public final WordResultListener wordSearchCallback = new WordResultListener() {
        @Override
        public final void onWordResult(WordJSONObject result) {
            pb_quick_search.setVisibility(View.GONE);
            if (result == null) return;
            ArrayList<WordJSONObject.Datum> data = result.getData();
            if (data != null && !data.isEmpty()) {

                // For kanji-reading questions the first matching entry for the word takes its
                // phonetic from verbObjects, so the shown reading follows the question's answer.
                if (questionData.getKind().equalsIgnoreCase("cách đọc kanji")
                        && verbObjects != null) {
                    boolean notFound = true;
                    for (VerbObj verb :
                            verbObjects) {
                        if (verb.getWord().equals(quickSearchWord)) {
                            for (WordJSONObject.Datum verb_data : data) {
                                if (verb_data.isMatches()
                                        && verb_data.getWord().trim().equals(quickSearchWord)) {
                                    verb_data.setPhonetic(verb.getName());
                                    notFound = false;
                                    break;
                                }
                            }

                            if (!notFound) break;
                        }
                    }
                }

                WordCacheUtils.save(new WordJSONItem(quickSearchWord, new Gson().toJson(result)),
                        preferenceHelper.getLanguage());

                showQuickSearchResult(data);
            }
        }
    };

    public final ImageClickCallback imageClickListener = new ImageClickCallback(this, 11);

    public final AudioClickCallback audioCallback = new AudioClickCallback(this, 12);
}
