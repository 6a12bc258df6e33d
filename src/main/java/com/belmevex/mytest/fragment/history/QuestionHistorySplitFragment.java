/*
 * Shows one practice question: the passage in webview_question, sub-questions in webview_answer,
 * up to four choice buttons, an optional audio bar, a slide-up explanation panel and a quick
 * dictionary popup. onCreate parses the question from the arguments, and onViewCreated calls
 * loadQuestion, which builds passageHtml and contentHtml and starts renderHtml, whose two
 * FuriganaTask runs end in loadWebContent. Tab changes go to selectQuestion, which colours the
 * buttons from correctChoice and selectedChoice. Word lookups arriving through the JS bridges open
 * showQuickSearch, and saving a word toggles it in my_vocab.json and my_vocab_remove.json.
 * buildExplainTabs fills the explanation panel once, and slideExplain sizes it from contentHeight.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import adapter.ExplainPagerAdapter;

import com.belmevex.mytest.fragment.BaseFragment;

import bus.EventCenter;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cache.WordCacheUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.history.QuestionHistoryActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.belmevex.mytest.utils.StringHelper;

import data.ExplainData;

import event.EventPoster;

import hanviet.HanVietHelper;

import com.belmevex.mytest.utils.HtmlHelper;

import item.TitleContent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.AnswerListener;
import listener.DelayListener;
import listener.DismissCallback;
import listener.JsBridge;
import listener.PaymentResultCallback;
import listener.ReadingTextListener;
import listener.ResultListener;
import listener.TtsListener;
import listener.WordLookupListener;
import listener.WordSearchListener;

import question.QuestionHelper;

import task.SearchWordTask;

import com.belmevex.mytest.utils.other.AnimationHelper;
import util.FuriganaHelper;
import util.FuriganaTask;
import util.HtmlTemplate;
import util.PriceFormatter;

import wordkind.WordKindHelper;

public class QuestionHistorySplitFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TabLayout.OnTabSelectedListener {

    public static final int UNUSED_OFFSET = 0;
    /**
     * Host activity; onAttach sets it only when the context is a QuestionHistoryActivity and
     * onDetach clears it, so most methods return early while it is null.
     */
    public QuestionHistoryActivity activity;

    /**
     * Bound by ButterKnife in onViewCreated; before that every view field is null, which is why
     * several methods null-check them.
     */
    @BindView(R.id.layout_content) public LinearLayout layout_content;
    @BindView(R.id.tv_error) public TextView tv_error;
    @BindView(R.id.img_status) public ImageView img_status;
    @BindView(R.id.tv_current) public TextView tv_current;
    @BindView(R.id.btn_1) public FrameLayout btn_1;
    @BindView(R.id.btn_2) public FrameLayout btn_2;
    @BindView(R.id.btn_3) public FrameLayout btn_3;
    @BindView(R.id.btn_4) public FrameLayout btn_4;
    @BindView(R.id.tv_1) public TextView tv_1;
    @BindView(R.id.tv_2) public TextView tv_2;
    @BindView(R.id.tv_3) public TextView tv_3;
    @BindView(R.id.tv_4) public TextView tv_4;
    @BindView(R.id.btn_play_audio) public ImageView btn_play_audio;
    @BindView(R.id.pb_loading) public ProgressBar pb_loading;
    @BindView(R.id.view_holder) public LinearLayout view_holder;
    @BindView(R.id.btn_reload) public TextView btn_reload;
    @BindView(R.id.layout_explain) public RelativeLayout layout_explain;
    @BindView(R.id.view_touch_explain) public FrameLayout view_touch_explain;
    @BindView(R.id.layout_audio) public RelativeLayout layout_audio;
    @BindView(R.id.seek_audio) public SeekBar seek_audio;
    @BindView(R.id.tv_duration) public TextView tv_duration;
    @BindView(R.id.tab_answer) public TabLayout tab_answer;
    @BindView(R.id.btn_expand_explain) public ImageView btn_expand_explain;
    @BindView(R.id.line_content) public View line_content;
    @BindColor(R.color.colorTextBlack) public int colorTextBlack;
    @BindColor(R.color.colorWhite) public int colorWhite;
    @BindColor(R.color.colorBackground) public int colorBackground;
    @BindView(R.id.webview_question) public WebView webview_question;
    @BindView(R.id.webview_answer) public WebView webview_answer;
    @BindView(R.id.quick_search) public RelativeLayout quick_search;
    @BindView(R.id.tv_word_quick_search) public TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search) public TextView tv_mean_quick_search;
    @BindView(R.id.pb_quick_search) public ProgressBar pb_quick_search;
    @BindView(R.id.btn_save_quick_search) public ImageView btn_save_quick_search;
    @BindView(R.id.btn_search_quick_search) public AppCompatButton btn_search_quick_search;
    @BindView(R.id.view_search_quick_search) public View view_search_quick_search;

    public ResultListener resultListener;
    /**
     * Optional sink for reading text: loadQuestion sends it tag-free passage text for kind 2 and
     * explanation text for type 4, each with the question index and id.
     */
    public ReadingTextListener questionLogger;
    /**
     * Only cancelled here, in onDestroy, when non-null.
     */
    public SearchWordTask<WordJSONObject> searchTask;
    public TextSpeaker textSpeaker;

    /**
     * selectedChoice and correctChoice are button numbers 1 to 4; a selectedChoice of 0 or less is
     * treated as unanswered by updateChoiceColors.
     */
    public int currentQuestion, selectedChoice, correctChoice;
    /**
     * Font size text from the SIZE argument, handed to the HTML template and to the JavaScript
     * call in sendJsUpdate.
     */
    public String sizeText;
    /**
     * Review mode from IS_SHOW_ANSWER: when true the choice buttons ignore clicks, results are
     * coloured and the explanation drag handle is wired.
     */
    public boolean isShowAnswer;
    public ExpainQuestionFragment[] explainFragments;
    /**
     * One explanation per sub-question, in content order; the literal string "null" marks a
     * sub-question without one and is skipped wherever the list is read.
     */
    public ArrayList<String> answerList;
    public ArrayList<TitleContent> explainItems;
    /**
     * Raw list filled asynchronously by FuriganaTask callbacks with WordReviewObject items;
     * buildExplainTabs adds the vocabulary tab only if the list is non-empty by the time it runs.
     */
    public ArrayList vocabList;
    /**
     * Images and audio found by loadQuestion, each recorded with its folder name; mediaCount
     * counts the same entries.
     */
    public ArrayList<TitleContent> mediaItems;
    /**
     * Pairs of underlined word and correct answer, created only for the kanji kind and used by
     * wordSearchCallback to override dictionary readings.
     */
    public ArrayList<VerbObj> verbObjs;
    public PracticeJSONObject.Question question;
    public WordLookupListener wordLookupListener;
    public TtsListener speakListener, ttsListener;
    public TtsListener textListener;
    public AnswerListener answerListener;
    public PaymentResultCallback explainSheet;
    public VocabQuestionFragment vocabFragment;
    public MediaPlayer mediaPlayer;
    /**
     * needsRender lets buildExplainTabs run once per onCreate; explainToggled records whether
     * toggleExplain last opened or closed the panel.
     */
    public boolean hasAnswer = false, needsRender = true, explainToggled = false;
    /**
     * contentHeight is the question area height in pixels, 0 until read from preferences or
     * measured; answerState holds the last selected value sent by sendJsUpdate.
     */
    public int contentHeight = 0, answerState;
    /**
     * explainExpanded is true only while slideExplain state 2 is shown.
     */
    public boolean explainExpanded = false, isAudioPlaying = false;
    /**
     * touchStartY is the raw Y where a drag on the handle began; touchExplainY caches the handle's
     * Y once, 0 meaning not yet captured.
     */
    public float touchStartY, touchExplainY;
    /**
     * questionRaw and answerRaw hold the FuriganaTask output; nextAudioUrl is the last clip asked
     * for, reloaded after each completion; quickSearchWord is the word shown in the quick-search
     * panel.
     */
    public String passageHtml, contentHtml, questionDisplayHtml, answerDisplayHtml, questionRaw, answerRaw, nextAudioUrl, quickSearchWord = "";
    public HtmlTemplate htmlTemplate;
    /**
     * pageReady is set by the question page through its bridge; audioPrepared turns true in
     * onPrepared.
     */
    public boolean pageReady = false, audioPrepared = false;
    /**
     * When true, onPrepared starts playback as soon as the clip is ready.
     */
    public boolean autoPlayAudio = false;
    public int mediaCount = 0;
    /**
     * Current explanation panel height in pixels, used as the start value of the next height
     * animation.
     */
    public int explainOffset;
    public int contentWidth;
    /**
     * Height of the collapsed bars, 46dp converted to pixels in loadQuestion.
     */
    public int collapsedHeight = 0;

    /**
     * Counts down in 100 ms steps and hides the quick-search panel when the count reaches 0.
     */
    public final DelayListener delayedHideListener = new DelayListener() {
        @Override
        public final void onDelay(int delay) {
            // For example onDelay(3) reposts itself with 2, 1 and 0, hiding after about 300 ms;
            // onDelay(0) hides at once.
            if (delay == 0) hideQuickSearch();
            else new Handler().postDelayed(() -> delayedHideListener.onDelay(delay - 1), 100);
        }
    };

    /**
     * Moves the seek bar to the player position and reschedules itself every second while the
     * player is playing.
     */
    public final Runnable audioProgressUpdater = new Runnable() {
        @Override
        public final void run() {
            if (seek_audio != null && mediaPlayer != null && activity != null && isAdded()) {
                seek_audio.setProgress(mediaPlayer.getCurrentPosition());
                // Once the player is paused or finished the loop simply stops, so togglePlayback
                // must post it again on the next start.
                if (mediaPlayer.isPlaying()) {
                    seek_audio.postDelayed(this, 1000);
                    updateTimeText();
                }
            }
        }
    };

    /**
     * Word lookup from the question page: remembers the word and opens the quick-search panel,
     * turning on its spinner only after the panel is shown.
     */
    public final WordLookupListener questionLinkCallback = (word, size, offset) -> {
        quickSearchWord = word;
        showQuickSearch(0, size, offset, () -> pb_quick_search.setVisibility(View.VISIBLE));
    };

    public final WordSearchListener wordSearchCallback = new WordSearchListener() {
        @Override
        public final void onResult(WordJSONObject wordObj) {
            // The spinner goes away even when no result came back.
            pb_quick_search.setVisibility(View.GONE);
            if (wordObj == null) return;
            ArrayList<WordJSONObject.Datum> datum = wordObj.getData();

            // Only a non-empty result is cached and shown; an empty one leaves the panel with its
            // previous text.
            if (datum != null && !datum.isEmpty()) {
                //Check if word is kanji verb
                if (question.getKind().toLowerCase().equals("c\u00e1ch \u0111\u1ecdc kanji")) {
                    // For the kanji kind, the first entry that is marked matching and whose
                    // trimmed word equals the looked-up word takes the name of the matching
                    // VerbObj as its reading; the labelled break stops after that one replacement.
                    if (verbObjs != null) {
                        Outer:
                        for (VerbObj verb : verbObjs) {
                            if (verb.getWord().equals(quickSearchWord)) {
                                for (WordJSONObject.Datum d : datum) {
                                    if (d.isMatches() && d.getWord().trim().equals(quickSearchWord)) {
                                        d.setPhonetic(verb.getName());
                                        break Outer;
                                    }
                                }
                            }
                        }
                    }
                }

                //Cache search word
                WordJSONItem wordJoson = new WordJSONItem(quickSearchWord, new Gson().toJson(wordObj));
                // Stores the whole result as JSON under the word and the current language, where
                // parseReviewWords later finds it.
                WordCacheUtils.insert(wordJoson, preferenceHelper.getLanguage());

                // Shown only after caching, so the same lookup is already in the cache by the time
                // the panel is filled.
                showWordResults(datum);
            }
        }
    };

    /**
     * Same save toggle as the quick-search save button, but for a word passed in; buildExplainTabs
     * hands it to the vocabulary page.
     */
    public final TtsListener vocabSaveCallback = new TtsListener() {
        @Override
        public final void onText(String word) {
            if (activity == null || !isAdded()) return;
            // Load the saved word list
            String jsonVocab = PriceFormatter.readFile(activity, "my_vocab.json");
            // A missing or unparsable file counts as an empty list.
            Type typeVocab = new MyVocabListToken().getType();
            List<String> vocabList;
            if (jsonVocab.isEmpty()) {
                vocabList = new ArrayList<>();
            } else {
                try {
                    vocabList = new Gson().fromJson(jsonVocab, typeVocab);
                } catch (JsonSyntaxException e) {
                    vocabList = new ArrayList<>();
                }
            }
            // Finds the index of the first equal entry, if any.
            boolean existVocab = false;
            int vocabIndex = 0;
            for (String saved : vocabList) {
                if (word.equals(saved)) {
                    existVocab = true;
                    break;
                }
                vocabIndex++;
            }
            // Toggle: remove the word if saved, otherwise add it to the front
            if (existVocab) {
                // For example with [a, b] and word b the index is 1 and the list becomes [a]; with
                // word c it becomes [c, a, b].
                vocabList.remove(vocabIndex);
            } else {
                vocabList.add(0, word);
            }
            // An empty list is written as an empty file rather than as an empty JSON array; the UI
            // refresh below depends on the write succeeding.
            boolean success = PriceFormatter.writeFile(activity, "my_vocab.json",
                    vocabList.isEmpty() ? "" : StringHelper.toJson(vocabList));
            if (success) {
                // Keeps the open vocabulary page and the quick-search icon in step with the file.
                if (vocabFragment != null)
                    vocabFragment.updateSavedWords(word, vocabList);

                if (quick_search.getVisibility() == View.VISIBLE)
                    btn_save_quick_search.setImageResource(isWordMarked(quickSearchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);

                // Posts event 7 to the default EventCenter after each successful write.
                EventPoster.post(7, EventCenter.getDefault());
            }

            // Load the list of removed words
            String jsonRemove = PriceFormatter.readFile(activity, "my_vocab_remove.json");
            // The removal list is updated whether or not the write above succeeded.
            Type typeRemove = new MyVocabRemoveListToken().getType();
            List<String> removeList;
            if (jsonRemove.isEmpty()) {
                removeList = new ArrayList<>();
            } else {
                try {
                    removeList = new Gson().fromJson(jsonRemove, typeRemove);
                } catch (JsonSyntaxException e) {
                    removeList = new ArrayList<>();
                }
            }

            // Unsaving appends the word to the removal list; saving deletes the first matching
            // entry from it.
            if (existVocab)
                removeList.add(word);
            else {
                for (int i = 0; i < removeList.size(); i++) {
                    if (removeList.get(i).equals(word)) {
                        removeList.remove(i);
                        break;
                    }
                }
            }

            PriceFormatter.writeFile(activity, "my_vocab_remove.json",
                    removeList.isEmpty() ? "" : StringHelper.toJson(removeList));
        }
    };

    /**
     * Speak request from the question page: remembers the URL so onCompletion can reload it, then
     * prepares it.
     */
    public final TtsListener questionSpeakCallback = new TtsListener() {
        @Override
        public final void onText(String audioUrl) {
            nextAudioUrl = audioUrl;
            prepareAudio(audioUrl);
        }
    };

    /**
     * Hides the quick-search panel; both JS bridges receive it.
     */
    public final DismissCallback sharedJsCallback = this::hideQuickSearch;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof QuestionHistoryActivity)
            this.activity = (QuestionHistoryActivity) context;
    }

    /**
     * Reads the SIZE, CURRENT_QUES, IS_SHOW_ANSWER and JSON_DATA arguments; the question is parsed
     * only if not already set, and a parse failure leaves it null so onViewCreated skips
     * loadQuestion.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                sizeText = bundle.getString("SIZE");
                currentQuestion = bundle.getInt("CURRENT_QUES");
                isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);

                String json = bundle.getString("JSON_DATA", "");

                if (!json.isEmpty() && question == null) {
                    try {
                        question = new Gson().fromJson(json, PracticeJSONObject.Question.class);
                    } catch (JsonSyntaxException ex) {
                        question = null;
                    }
                }
            } catch (JsonSyntaxException e) {
                // Catch the Gson JsonSyntaxException
                Log.e("error", "JsonSyntaxException");
            }
            // Resetting this lets buildExplainTabs build the panel again for this instance.
            needsRender = true;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_practice_question_split, container, false);
    }

    /**
     * Binding must come before loadQuestion, which touches the bound views.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Keep the Text speaker instance
        textSpeaker = new TextSpeaker();

        // Load the question content
        if (question != null) loadQuestion();
    }

    /**
     * Sets up both WebViews and builds the passage and sub-question HTML, explanations, tabs and
     * touch handling for the current question. It needs question to be non-null and the views
     * bound; btn_reload calls it again.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    public final void loadQuestion() {
        if (activity == null || !isAdded()) return;

        // 46dp in pixels, used by slideExplain to leave room for the collapsed bars.
        collapsedHeight = (int) PriceFormatter.dpToPx(activity, 46.0F);

        // Initial height of the question area
        if (preferenceHelper.getContentHeight(isShowAnswer) == 0) {
            // With no height saved for this mode, the height is read on the first layout pass; the
            // listener removes itself so it runs once.
            layout_content.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentHeight = layout_content.getHeight();
                            // A height of 0 or less falls back to 700 pixels and is not saved, so
                            // the next load measures again.
                            if (contentHeight <= 0) contentHeight = 700;
                            else preferenceHelper.setContentHeight(contentHeight, isShowAnswer);
                            line_content.setVisibility(View.VISIBLE);
                            // The answer WebView takes two fifths of the question area, for
                            // example 400 pixels of 1000.
                            webview_answer.getLayoutParams().height = contentHeight * 2 / 5;
                        }
                    });
        } else {
            contentHeight = preferenceHelper.getContentHeight(isShowAnswer);
            line_content.setVisibility(View.VISIBLE);
            webview_answer.getLayoutParams().height = contentHeight * 2 / 5;
        }

        // Load template
        htmlTemplate = new HtmlTemplate(activity, "sentence.html");

        // Question WebView
        webview_question.setBackgroundColor(Color.TRANSPARENT);
        webview_question.setVerticalScrollBarEnabled(false);
        WebSettings qs = webview_question.getSettings();
        qs.setJavaScriptEnabled(true);
        qs.setAllowFileAccess(true);
        qs.setDomStorageEnabled(true);
        // The question page gets four callbacks under the name JSInterface: word lookup, one that
        // sets pageReady, the audio callback and hideQuickSearch.
        webview_question.addJavascriptInterface(new JsBridge(questionLinkCallback, () -> pageReady = true, questionSpeakCallback, sharedJsCallback), "JSInterface");

        // Answer WebView
        webview_answer.setBackgroundColor(Color.TRANSPARENT);
        webview_answer.setVerticalScrollBarEnabled(false);
        WebSettings as = webview_answer.getSettings();
        as.setJavaScriptEnabled(true);
        as.setRenderPriority(WebSettings.RenderPriority.HIGH);
        as.setCacheMode(WebSettings.LOAD_NO_CACHE);
        as.setDomStorageEnabled(true);
        // The answer page's bridge hides the loading spinner in place of setting pageReady and has
        // no audio callback.
        webview_answer.addJavascriptInterface(new JsBridge(
                (word, size, offset) -> {
                    quickSearchWord = word;
                    showQuickSearch(0, size, offset, () -> pb_quick_search.setVisibility(View.VISIBLE));
                },
                () -> pb_loading.setVisibility(View.GONE),
                null, sharedJsCallback), "JSInterface");

        PracticeJSONObject.Question q = question;
        StringBuilder sbP = new StringBuilder();
        StringBuilder sbQ = new StringBuilder();
        // Media records are rebuilt on every load, so a reload does not duplicate them.
        mediaItems = new ArrayList<>();
        mediaCount = 0;

        // ==== Passage (GENERAL) ====
        if (q.getGeneral() != null) {
            String rawP = q.getGeneral().getTxtRead();
            if (rawP != null) {
                // The passage is kept when it has text after tags are stripped or contains an
                // image.
                String clean = rawP.replaceAll("<.*?>", "").trim();
                if (!clean.isEmpty() || rawP.contains("<img")) {
                    String content = rawP.replace("<p>", "").replace("</p>", "").trim();
                    // Each image gets an onclick that calls the page's image function.
                    if (content.contains("<img")) content = content.replace("<img", "<img onclick=\"image(this)\" ");
                    sbP.append("<div class=\"passages\">").append(content).append("</div>");
                    // sbQ collects the same passage plus a separator character, for the reading
                    // log only.
                    sbQ.append(content).append("\u3002");
                }
            }

            String img = q.getGeneral().getImage();
            if (img != null && !img.isEmpty()) {
                String imgName = img.trim();
                // Local image path: files directory, images_mytest, then the question id and the
                // converted file name joined by an underscore.
                sbP.append("<img style='width: 100%' src=")
                        .append("\"file://")
                        .append(activity.getFilesDir())
                        .append("/").append("images_mytest").append("/")
                        .append(q.getId()).append("_").append(PriceFormatter.toFileName(imgName))
                        .append("\" onclick=\"image(this)\"/>");
                mediaCount++;
                mediaItems.add(new TitleContent("images_mytest", imgName));
            }

            String au = q.getGeneral().getAudio();
            // The audio bar is hidden when the passage block has no audio; without a passage block
            // it is left as laid out.
            if (au == null || au.isEmpty()) layout_audio.setVisibility(View.GONE);
            else {
                mediaCount++;
                mediaItems.add(new TitleContent("audio_mytest", au));
            }
        }

        // Log the reading text for questions of kind 2
        String kind = q.getKind().toLowerCase();
        // For kind 2 the log gets the passage with ruby readings, tags and non-breaking space
        // entities removed, and doubled separators collapsed to one.
        if (questionLogger != null && PriceFormatter.isKind(2, kind)) {
            String logText = sbQ.toString()
                    .replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "")
                    .replaceAll("&nbsp;", "")
                    .replace("\u3002\u3002", "\u3002");

            questionLogger.onReadingText(currentQuestion, q.getId(), logText);
        }

        // The passage HTML is kept unformatted here; loadWebContent or the furigana pass formats
        // it later.
        passageHtml = sbP.toString();

        // ==== Content (sub-questions) ====
        PracticeJSONObject.Question qc = question;
        StringBuilder sbC = new StringBuilder();
        if (qc.getContent() != null && !qc.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> color = qc.getContent();
            int totalContent = color.size();
            int ansIndex = 0;
            for (PracticeJSONObject.Content cc : color) {
                sbC.append("<div class='main_question'>");
                boolean hasQ = false;
                String qq = cc.getQuestion();
                // A sub-question title is written only if it has visible text or an image.
                if (qq != null && (!qq.replaceAll("<.*?>", "").trim().isEmpty() || qq.contains("<img"))) {
                    hasQ = true;
                    sbC.append("<div class='title_question'>");
                    // Numbers count only sub-questions with a title, and are shown only when there
                    // is more than one sub-question.
                    String div = "<div class='number-question'>" + (++ansIndex) + "</div>";
                    if (totalContent == 1) sbC.append(qq);
                    else sbC.append(div).append(qq);
                    sbC.append("</div>");
                }

                String cim = cc.getImage();
                if (cim != null && !cim.isEmpty()) {
                    sbC.append("<img style='width: 100%' src=")
                            .append("\"file://")
                            .append(activity.getFilesDir())
                            .append("/").append("images_mytest").append("/")
                            .append(qc.getId()).append("_").append(PriceFormatter.toFileName(cim))
                            .append("\" onclick=\"image(this)\"/>");
                    mediaCount++;
                    mediaItems.add(new TitleContent("images_mytest", cim));
                }

                List<String> answers = cc.getAnswers();
                if (answers != null && !answers.isEmpty()) {
                    // When there is no title, an empty image element is written before the answer
                    // list.
                    if (!hasQ) sbC.append("<img />");
                    // Answers are listed as 1. to n. in their stored order.
                    int a2 = 0;
                    for (String a : answers)
                        sbC.append("<p class='questionMulti'>")
                                .append(++a2).append(". ").append(a)
                                .append("</p>");
                }
                sbC.append("</div>");
            }
        }
        contentHtml = sbC.toString();

        // Starts the async chain renderHtml(0), renderHtml(1), loadWebContent; the code below runs
        // meanwhile.
        renderHtml(0);

        // Build the explanation list
        answerList = new ArrayList<>();
        List<PracticeJSONObject.Content> cl = question.getContent();
        // One answerList entry is added per sub-question, so its indexes match the content list
        // and the tabs.
        int ANS = cl.size();

        // verbObjs is created only for the kanji kind, matching the later check that fills it.
        if (question.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji"))
            verbObjs = new ArrayList<>();

        for (int a = 0; a < ANS; a++) {
            PracticeJSONObject.Content c = cl.get(a);
            if (c.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = c.getExplainAll();
                // Pick the explanation for the app language, falling back to English
                String explain = "null";
                // If the fragment is detached at this point the entry stays the string "null".
                if (activity != null && isAdded()) {
                    // zh-CN and zh-TW try their Auto fields before English, while de and pt read
                    // only their auto fields before English.
                    switch (activity.getString(R.string.language)) {
                        case "de":
                            if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty())
                                explain = explainAll.getDe_auto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "es":
                            if (explainAll.getEs() != null && !explainAll.getEs().isEmpty())
                                explain = explainAll.getEs();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "fr":
                            if (explainAll.getFr() != null && !explainAll.getFr().isEmpty())
                                explain = explainAll.getFr();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "ko":
                            if (explainAll.getKo() != null && !explainAll.getKo().isEmpty())
                                explain = explainAll.getKo();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "pt":
                            if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty())
                                explain = explainAll.getPt_auto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "ru":
                            if (explainAll.getRu() != null && !explainAll.getRu().isEmpty())
                                explain = explainAll.getRu();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "vi":
                            if (explainAll.getVn() != null && !explainAll.getVn().isEmpty())
                                explain = explainAll.getVn();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "zh-CN":
                            if (explainAll.getCn() != null && !explainAll.getCn().isEmpty())
                                explain = explainAll.getCn();
                            else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty())
                                explain = explainAll.getCnAuto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "zh-TW":
                            if (explainAll.getTw() != null && !explainAll.getTw().isEmpty())
                                explain = explainAll.getTw();
                            else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty())
                                explain = explainAll.getTwAuto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        default:
                            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                    }
                }
                answerList.add(explain);
            } else
                answerList.add("null");

            //Connect kanji with Verb's name
            if (c.getAnswers() != null && !c.getAnswers().isEmpty()) {
                List<String> answers = c.getAnswers();
                if (question.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji")) {
                    String quest = c.getQuestion();
                    if (quest != null && quest.contains("<u>") && quest.contains("</u>")) {
                        // The first underlined span is taken as the word, with its tags stripped.
                        Pattern pattern = Pattern.compile("<u>.*?</u>");
                        Matcher matcher = pattern.matcher(quest);
                        if (matcher.find()) {
                            String matchedWord = matcher.group();
                            if (!matchedWord.isEmpty()) {
                                // getCorrectAnswer is used as a 0-based index into the answers; an
                                // out-of-range index yields an empty string and nothing is
                                // recorded. For example underlined X with answers [p, q] and
                                // correct answer 1 records X with q.
                                String correctAnswer = c.getCorrectAnswer() < answers.size() ? answers.get(c.getCorrectAnswer()) : "";
                                if (correctAnswer != null && !correctAnswer.isEmpty()) {
                                    verbObjs.add(new VerbObj(matchedWord.replaceAll("<.*?>", ""), correctAnswer));
                                }
                            }
                        }
                    }
                }
            }
        }

        // For type 4, all real explanations are joined and passed through FuriganaTask only to
        // collect vocabulary words.
        if (QuestionHelper.isType(question, 4) && !answerList.isEmpty()) {
            StringBuilder ans = new StringBuilder();
            for (String s : answerList)
                if (!s.equals("null"))
                    ans.append(s);

            new FuriganaTask(
                    html -> vocabList = parseReviewWords(html), preferenceHelper.isNightMode())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ans.toString(), "");

            if (questionLogger != null) {
                String cleanAns = ans.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");

                // Only the text before the first ---- is logged.
                if (cleanAns.contains("----")) {
                    int index = cleanAns.indexOf("----");
                    cleanAns = cleanAns.substring(0, index);
                }

                questionLogger.onReadingText(currentQuestion, question.getId(), cleanAns);
            }
        }

        // Tabs for the sub-questions
        for (int b = 0; b < ANS; b++) {
            // A position whose tab already has the numbered title is skipped, so repeated loads do
            // not add that tab twice.
            TabLayout.Tab tab = tab_answer.getTabAt(b);
            // A single sub-question gets one untitled tab with a white indicator.
            if (ANS == 1) {
                if (tab != null && tab.getText() != null && tab.getText().equals(activity.getString(R.string.question_number, b + 1)))
                    continue;
                TabLayout tabLayout = tab_answer;
                TabLayout.Tab t = tabLayout.newTab();
                t.setText("");
                tabLayout.addTab(t);
                tab_answer.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
            } else {
                if (tab != null && tab.getText() != null && tab.getText().equals(activity.getString(R.string.question_number, b + 1)))
                    continue;
                TabLayout tabLayout = tab_answer;
                TabLayout.Tab t = tabLayout.newTab();
                t.setText(activity.getString(R.string.question_number, b + 1));
                tabLayout.addTab(t);
            }
        }
        // Selecting the current tab right away colours the buttons for the first shown
        // sub-question.
        tab_answer.addOnTabSelectedListener(this);
        selectQuestion(tab_answer.getSelectedTabPosition());

        // Flings on the question page tell explainSheet the swipe direction; an upward fling in
        // review mode also captures the handle position once.
        GestureDetector qDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return super.onDown(e); }
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (vy < 0) {
                    // Upward swipe: capture the start position if expanding
                    if (isShowAnswer && touchExplainY == 0 && view_touch_explain.getVisibility() == View.VISIBLE) {
                        touchExplainY = view_touch_explain.getY();
                    }
                    if (explainSheet != null) explainSheet.onSwipe(true);
                } else if (vy > 0) {
                    if (explainSheet != null) explainSheet.onSwipe(false);
                }
                return super.onFling(e1, e2, vx, vy);
            }

            // Any scroll hides the quick-search panel.
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                hideQuickSearch();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // Returning false leaves the touch to the WebView itself, so the detector only observes.
        webview_question.setOnTouchListener((view, event) -> {
            qDetector.onTouchEvent(event);
            return false;
        });

        // The answer page detector only captures the handle position and hides the panel; it does
        // not call explainSheet.
        GestureDetector aDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                if (velocityY < 0) {
                    // Upward swipe: capture the start position if expanding
                    if (isShowAnswer && touchExplainY == 0 && view_touch_explain.getVisibility() == View.VISIBLE) {
                        touchExplainY = view_touch_explain.getY(); // Get Y position of the element
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                hideQuickSearch();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        webview_answer.setOnTouchListener((view, event) -> {
            aDetector.onTouchEvent(event);
            return false;
        });

        if (isShowAnswer) {
            // Dragging the handle opens or shrinks the explanation panel
            view_touch_explain.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // An upward drag on the handle expands the panel fully with state 2; a
                    // downward drag returns it to half with state 1; no movement does nothing.
                    float distance = touchStartY - event.getRawY();
                    if (distance > 0) slideExplain(2);
                    else if (distance < 0) slideExplain(1);
                }
                // Returning true, including for ACTION_DOWN, is what makes the matching ACTION_UP
                // arrive here.
                return true;
            });
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        selectQuestion(tab.getPosition());
    }

    /**
     * Configures the choice buttons for one sub-question: how many are visible, which is correct
     * and which was chosen, then recolours them.
     */
    public final void selectQuestion(int indexAnswer) {
        // hasAnswer is true when that sub-question has a real explanation.
        hasAnswer = answerList != null && answerList.size() > indexAnswer && !answerList.get(indexAnswer).equals("null");

        // Four buttons are assumed when the content or its answer list is missing.
        int answerCount = 4, choiceIndex = 0;
        List<PracticeJSONObject.Content> contents = question.getContent();
        if (contents != null && contents.size() > indexAnswer) {
            List<String> selectedAnswers = contents.get(indexAnswer).getAnswers();
            if (selectedAnswers != null && !selectedAnswers.isEmpty()) {
                boolean hadContent = false;
                answerCount = 0;
                // Answers are counted up to the first blank one after a non-blank one: [A, B,
                // blank, blank] gives 2, hiding buttons 3 and 4, while four blanks give 4.
                for (String ans : selectedAnswers) {
                    int len = ans.trim().length();
                    if (len > 0) hadContent = true;
                    if (!hadContent || len > 0) {
                        answerCount++;
                    } else {
                        break;
                    }
                }
            }
            // The stored chosen answer is used as it is.
            choiceIndex = contents.get(indexAnswer).getChooseAnswer();
        }
        // The stored correct index is 0-based, so 0 maps to button 1.
        int coIndex = question.getCorrectAnswers().get(indexAnswer) + 1;

        // Button 1 is left as it is; only buttons 2 to 4 are shown or hidden.
        if (answerCount > 0) {
            if (btn_4 != null)
                btn_4.setVisibility(answerCount == 4 ? View.VISIBLE : View.GONE);
            if (btn_3 != null)
                btn_3.setVisibility(answerCount >= 3 ? View.VISIBLE : View.GONE);
            if (btn_2 != null)
                btn_2.setVisibility(answerCount >= 2 ? View.VISIBLE : View.GONE);
        } else {
            if (btn_2 != null) btn_2.setVisibility(View.VISIBLE);
            if (btn_3 != null) btn_3.setVisibility(View.VISIBLE);
            if (btn_4 != null) btn_4.setVisibility(View.VISIBLE);
        }

        correctChoice = coIndex;
        selectedChoice = choiceIndex;
        // Buttons are reset to white before recolouring so a previous sub-question's colours do
        // not remain.
        resetChoiceButtons();
        updateChoiceColors();
    }

    /**
     * Runs the furigana conversion in two chained steps: type 0 converts the passage and on
     * completion starts type 1 for the sub-questions, which in turn calls loadWebContent.
     */
    public final void renderHtml(int type) {
        String jp = "";
        if (type == 0) {
            // The second task argument is 1 for type 5 questions and empty otherwise.
            if (QuestionHelper.isType(question, 5))
                jp = "1";
            // The first callback also refreshes vocabList from the converted passage.
            FuriganaTask pFormatHelper = new FuriganaTask(
                    html -> vocabList = parseReviewWords(html),
                    html -> {
                        questionRaw = html;
                        renderHtml(1);
                    }, preferenceHelper.isNightMode());
            pFormatHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, passageHtml, jp);
        } else if (type == 1) {
            if (QuestionHelper.isType(question, 5))
                jp = "1";
            FuriganaTask cFormatHelper = new FuriganaTask(
                    null,
                    html -> {
                        answerRaw = html;
                        loadWebContent();
                    }, preferenceHelper.isNightMode());
            cFormatHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, contentHtml, jp);
        }
    }

    public final void loadWebContent() {
        // The converted HTML is used only in review mode with furigana turned on.
        if (preferenceHelper.isShowFurigana() && isShowAnswer) {
            questionDisplayHtml = questionRaw;
            answerDisplayHtml = answerRaw;
        } else {
            // Plain HTML is tidied: spaces after underscores and hyphens and before slashes are
            // removed, and line breaks become break elements.
            questionDisplayHtml = passageHtml
                    .replaceAll("_ ", "_")
                    .replace("\n", "<br/>").replaceAll("- ", "-")
                    .replaceAll(" /", "/")
                    .replace("\n", "<br/>");

            answerDisplayHtml = contentHtml
                    .replaceAll("_ ", "_")
                    .replace("\n", "<br/>")
                    .replaceAll("- ", "-")
                    .replaceAll(" /", "/")
                    .replace("\n", "<br/>");
        }

        // No base URL is given; images use the absolute file paths built in loadQuestion. The last
        // template argument is 0 for the question page and 120 for the answer page.
        webview_question.loadDataWithBaseURL(null, htmlTemplate.build(questionDisplayHtml, "", sizeText, preferenceHelper.getFontPath(false), preferenceHelper.isNightMode(), 0), "text/html", "utf-8", null);
        webview_answer.loadDataWithBaseURL(null, htmlTemplate.build(answerDisplayHtml, "", sizeText, preferenceHelper.getFontPath(false), preferenceHelper.isNightMode(), 120), "text/html", "utf-8", null);
    }

    /**
     * Builds the explanation panel inside layout_explain: a scrollable TabLayout above a ViewPager
     * of explanation pages and an optional vocabulary page. needsRender limits it to one build per
     * onCreate, so opening the panel again reuses the views.
     */
    public final void buildExplainTabs() {
        if (activity == null || !isAdded() || !needsRender) return;
        needsRender = false;

        explainItems = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            if (!answerList.get(i).equals("null")) {
                // Tab titles are numbered per sub-question when there are several, otherwise
                // subtitle for type 4 and explain for the rest.
                explainItems.add(new TitleContent(
                        answerList.size() > 1 ? activity.getString(R.string.question_number, (i + 1)) : QuestionHelper.isType(question, 4) ? activity.getString(R.string.subtitle) : activity.getString(R.string.explain), answerList.get(i)));
            }
        }

        // Add the passage translation for the app language
        if (question.getGeneral() != null)
            switch (activity.getString(R.string.language)) {
                // A translation counts only if it has text once tags are stripped; its tab is
                // titled translation for type 4 and paragraph otherwise. A listed language with no
                // translation adds no tab; only unlisted languages read the English text.
                case "de": //Deutsch
                    if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getText_read_de()));
                    break;
                case "es": //Espanol
                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadEs()));
                    break;
                case "fr":
                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadFr()));
                    break;
                case "ko":
                    if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadKo()));
                    break;
                case "vi":
                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadVn()));
                    break;
                case "zh-CN":
                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadCn()));
                    break;
                case "zh-TW":
                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadTw()));
                    break;
                case "pt":
                    if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getText_read_pt()));
                    break;
                case "my":
                    if (question.getGeneral().getTextReadMy() != null && !question.getGeneral().getTextReadMy().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadMy()));
                    break;
                case "in":
                    if (question.getGeneral().getTextReadIn() != null && !question.getGeneral().getTextReadIn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadIn()));
                    break;
                case "ru":
                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadRu()));
                    break;
                default: //Default is English
                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                        explainItems.add(new TitleContent(QuestionHelper.isType(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph), question.getGeneral().getTextReadEn()));
                    break;
            }

        if (activity == null || !isAdded()) return;

        // Spacing unit of 4dp: the tab bar is 10 units high, with 3 units of left margin and 2
        // units of right margin and top padding.
        int margin12dp = (int) PriceFormatter.dpToPx(activity, 4.0F);
        int tabHeight = margin12dp * 10;
        int spacing = margin12dp * 2;

        RelativeLayout tabContainer = new RelativeLayout(activity);
        tabContainer.setId(R.id.rl_layout);

        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, tabHeight
        );
        tabParams.setMargins(margin12dp * 3, 0, spacing, 0);
        // The tab bar sits left of the expand button and the pager below the tab bar, so both
        // rules need the ids set on these new views.
        tabParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());

        int paddingTopBottom = margin12dp * 2;
        tabContainer.setPadding(0, paddingTopBottom, 0, 0);
        tabContainer.setLayoutParams(tabParams);
        layout_explain.addView(tabContainer);

        TabLayout explainTabs = new TabLayout(activity, null);
        explainTabs.setId(R.id.tab_layout);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        explainTabs.setLayoutParams(tabLayoutParams);
        explainTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        explainTabs.setTabTextColors(getResources().getColor(R.color.colorTabText_2), getResources().getColor(R.color.colorWhite));
        explainTabs.setTabRippleColor(null);
        // The indicator is cleared and only the text colour marks the selected tab.
        explainTabs.setSelectedTabIndicator(0);
        tabContainer.addView(explainTabs);

        ViewPager explainPager = new ViewPager(activity);
        explainPager.setId(R.id.view_pager);

        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pagerParams.addRule(RelativeLayout.BELOW, tabContainer.getId());
        explainPager.setLayoutParams(pagerParams);

        explainPager.setBackgroundColor(colorBackground);
        pagerParams.setMargins(0, 16, 0, 0);

        layout_explain.addView(explainPager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // The array has one slot per item, indexed like explainItems.
        explainFragments = new ExpainQuestionFragment[explainItems.size()];
        for (int d = 0; d < explainItems.size(); d++) {
            String html = explainItems.get(d).content;
            if (!html.equals("null")) {
                // Each page's finished HTML is written to a file named from the question id, or -1
                // without one, and the page index, for example 12_0.json; the page fragment
                // receives that name.
                String questionName = (question.getId() != null ? question.getId().intValue() : -1) + "_" + d + ".json";

                if (getActivity() != null) {
                    html = htmlTemplate.build(html, "rgba(255,255,255)", sizeText, preferenceHelper.getFontPath(true), preferenceHelper.isNightMode(), 0);
                    PriceFormatter.writeFile(getActivity(), questionName, html);
                }

                if (question != null && question.getKind() != null) {
                    question.getKind();
                }

                // The page fragment also gets the item's id field as JSON.
                ExplainData l2Object = new ExplainData(explainItems.get(d).id);
                explainFragments[d] = ExpainQuestionFragment.newInstance(questionName, new Gson().toJson(l2Object), null);
                fragments.add(explainFragments[d]);
                titles.add(explainItems.get(d).title);
            }
        }

        // The vocabulary page comes last and receives vocabSaveCallback for its save toggle.
        if (vocabList != null && !vocabList.isEmpty()) {
            vocabFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabList), wordLookupListener, speakListener, ttsListener, vocabSaveCallback);
            fragments.add(vocabFragment);
            titles.add(activity.getString(R.string.vocabulary_2));
        }

        // The child fragment manager keeps these nested pages tied to this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        ExplainPagerAdapter adapter = new ExplainPagerAdapter(fragmentManager, fragments, titles);
        explainPager.setAdapter(adapter);
        // The page listener and setupWithViewPager keep tabs and pages in step in both directions.
        explainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(explainTabs));
        explainTabs.setupWithViewPager(explainPager);
    }

    /**
     * Resets the four choice labels to the white background and black text.
     */
    public final void resetChoiceButtons() {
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
     * Shows the status icon and result colours in review mode, otherwise just highlights the
     * chosen button.
     */
    public final void updateChoiceColors() {
        img_status.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
        if (isShowAnswer) {
            // Status icon: warning when nothing was chosen, tick when the choice is correct, cross
            // otherwise.
            if (selectedChoice <= 0) {
                img_status.setImageResource(R.drawable.ic_warning);
            } else if (selectedChoice == correctChoice) {
                img_status.setImageResource(R.drawable.ic_ticked);
            } else {
                img_status.setImageResource(R.drawable.ic_wrong);
            }

            // The correct button turns green; a correctChoice outside 1 to 4 colours none.
            switch (correctChoice) {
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

            // A wrong choice is also painted red, for example correct 2 and chosen 4 gives green 2
            // and red 4.
            if (correctChoice != selectedChoice && selectedChoice != 0)
                switch (selectedChoice) {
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
        } else if (selectedChoice != 0) {
            // Outside review mode only the chosen button is marked, yellow with dark grey text.
            int blackColor = Color.parseColor("#585858");
            switch (selectedChoice) {
                case 1:
                    if (tv_1 != null) {
                        tv_1.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_1.setTextColor(blackColor);
                    }
                    break;
                case 2:
                    if (tv_2 != null) {
                        tv_2.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_2.setTextColor(blackColor);
                    }
                    break;
                case 3:
                    if (tv_3 != null) {
                        tv_3.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_3.setTextColor(blackColor);
                    }
                    break;
                case 4:
                    if (tv_4 != null) {
                        tv_4.setBackgroundResource(R.drawable.bg_button_yellow);
                        tv_4.setTextColor(blackColor);
                    }
                    break;
            }
        }
    }

    /**
     * Handles every button click of the layout by view id.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_ahead, R.id.btn_cancel_explain,
            R.id.btn_close_quick_search, R.id.btn_copy_quick_search, R.id.btn_expand_explain, R.id.btn_play_audio,
            R.id.btn_reload, R.id.btn_save_quick_search, R.id.btn_search_quick_search, R.id.btn_skip,
            R.id.btn_speak_quick_search})
    public void action(View v) {
        // Every button except speak and save closes the quick-search panel first, so those two can
        // act on the open panel.
        if (v.getId() != R.id.btn_speak_quick_search && v.getId() != R.id.btn_save_quick_search)
            hideQuickSearch();

        switch (v.getId()) {
            case R.id.btn_1:
                // Choices change only outside review mode: the number is stored, labels reset, the
                // panel hidden and the choice highlighted.
                if (!isShowAnswer) {
                    selectedChoice = 1;
                    resetChoiceButtons();

                    delayedHideListener.onDelay(0);
                    // With n = 1 the label is set white and updateChoiceColors paints it yellow
                    // 300 ms later.
                    highlightChoice(1, tv_1, () -> {});
                }
                break;
            case R.id.btn_2:
                if (!isShowAnswer) {
                    selectedChoice = 2;
                    resetChoiceButtons();

                    delayedHideListener.onDelay(0);
                    highlightChoice(1, tv_2, () -> {});
                }
                break;
            case R.id.btn_3:
                if (!isShowAnswer) {
                    selectedChoice = 3;
                    resetChoiceButtons();

                    delayedHideListener.onDelay(0);
                    highlightChoice(1, tv_3, () -> {});
                }
                break;
            case R.id.btn_4:
                if (!isShowAnswer) {
                    selectedChoice = 4;
                    resetChoiceButtons();

                    delayedHideListener.onDelay(0);
                    highlightChoice(1, tv_4, () -> {});
                }
                break;
            case R.id.btn_speak_quick_search:
                if (activity != null && isAdded())
                    AnimationHelper.animateBounce(v, () -> textSpeaker.speak(activity, v, quickSearchWord, "default", false), 0.96f);
                break;
            case R.id.btn_search_quick_search:
                // Saves the word to word_search_dict_activity.json before opening DictActivity,
                // which is started with TAB_SELECTED 0 and IS_SHOW_HEAD false.
                if (quickSearchWord.isEmpty() || activity == null || !isAdded()) return;
                Intent h = new Intent(activity, DictActivity.class);
                PriceFormatter.saveWord(activity, quickSearchWord, "word_search_dict_activity.json");
                h.putExtra("TAB_SELECTED", 0);
                h.putExtra("IS_SHOW_HEAD", false);
                startActivity(h);
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_close_quick_search:
                quick_search.setVisibility(View.GONE);
                break;
            case R.id.btn_copy_quick_search:
                if (!quickSearchWord.isEmpty() && activity != null && isAdded()) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied text", quickSearchWord);
                    // Without a clipboard service nothing is copied and no toast is shown.
                    if (clipboard == null) return;
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_save_quick_search:
                // Same toggle as vocabSaveCallback, applied to quickSearchWord.
                if (activity == null || !isAdded()) return;
                // Load the saved word list
                String jsonVocab = PriceFormatter.readFile(activity, "my_vocab.json");
                Type typeVocab = new MyVocabListToken().getType();
                List<String> vocabList;
                if (jsonVocab.isEmpty()) {
                    vocabList = new ArrayList<>();
                } else {
                    try {
                        vocabList = new Gson().fromJson(jsonVocab, typeVocab);
                    } catch (JsonSyntaxException e) {
                        vocabList = new ArrayList<>();
                    }
                }
                boolean existVocab = false;
                int vocabIndex = 0;
                for (String saved : vocabList) {
                    if (saved.equals(quickSearchWord)) {
                        existVocab = true;
                        break;
                    }
                    vocabIndex++;
                }
                // Toggle: remove the word if saved, otherwise add it to the front
                if (existVocab) {
                    vocabList.remove(vocabIndex);
                } else {
                    vocabList.add(0, quickSearchWord);
                }
                boolean success = PriceFormatter.writeFile(activity, "my_vocab.json",
                        vocabList.isEmpty() ? "" : StringHelper.toJson(vocabList));
                if (success) {
                    // The icon follows the new state: a word that existed is now removed and gets
                    // the unmarked icon.
                    btn_save_quick_search.setImageResource(existVocab ? R.drawable.ic_unmark : R.drawable.ic_mark);

                    if (vocabFragment != null)
                        vocabFragment.updateSavedWords(quickSearchWord, vocabList);

                    EventPoster.post(7, EventCenter.getDefault());
                }

                // Load the list of removed words
                String jsonRemove = PriceFormatter.readFile(activity, "my_vocab_remove.json");
                Type typeRemove = new MyVocabRemoveListToken().getType();
                List<String> removeList;
                if (jsonRemove.isEmpty()) {
                    removeList = new ArrayList<>();
                } else {
                    try {
                        removeList = new Gson().fromJson(jsonRemove, typeRemove);
                    } catch (JsonSyntaxException e) {
                        removeList = new ArrayList<>();
                    }
                }

                if (existVocab)
                    removeList.add(quickSearchWord);
                else {
                    for (int i = 0; i < removeList.size(); i++) {
                        if (removeList.get(i).equals(quickSearchWord)) {
                            removeList.remove(i);
                            break;
                        }
                    }
                }

                PriceFormatter.writeFile(activity, "my_vocab_remove.json",
                        removeList.isEmpty() ? "" : StringHelper.toJson(removeList));
                break;
            case R.id.btn_reload:
                // Reload hides view_holder and runs loadQuestion again with the same question.
                view_holder.setVisibility(View.GONE);
                loadQuestion();
                break;
            case R.id.btn_expand_explain:
                AnimationHelper.animateBounce(v, this::toggleExplain, 0.96f);
                break;
            case R.id.btn_play_audio:
                AnimationHelper.animateBounce(v, this::togglePlayback, 0.96f);
                break;
            case R.id.btn_skip:
                AnimationHelper.animateBounce(v, () -> {
                }, 0.96f);
                break;
            case R.id.btn_ahead:
                AnimationHelper.animateBounce(v, () -> {
                }, 0.96f);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(v, () -> {
                    // Cancel closes the panel only when it is open, since toggleExplain would
                    // otherwise open it.
                    if (explainToggled) toggleExplain();
                }, 0.96f);
                break;
        }
    }

    /**
     * Recursion counts n down to 1 without delay, setting yellow on even n and white on odd n, so
     * the last background set is white; at 1 it runs the callback and schedules updateChoiceColors
     * 300 ms later.
     */
    public final void highlightChoice(int n, View selectedButton, DismissCallback callback) {
        if (selectedButton != null) {
            int resId = (n % 2 == 0) ?
                    R.drawable.bg_button_yellow : R.drawable.bg_button_white_2;
            selectedButton.setBackgroundResource(resId);
        }

        if (n == 1) {
            callback.execute();
            new Handler().postDelayed(() ->
                    updateChoiceColors(), 300);
        } else {
            highlightChoice(n - 1, selectedButton, callback);
        }
    }

    /**
     * Called when prepareAsync finishes: shows the clip length, sets the seek bar range to the
     * duration from 0, and starts playback if autoPlayAudio is set.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        // A player that is already playing is left alone.
        if (mediaPlayer.isPlaying()) return;
        int duration = mp.getDuration(); // in milliseconds
        // Length is shown as m:ss with minutes taken modulo 60, for example 125000 ms shows 2:05.
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / (1000 * 60)) % 60;
        tv_duration.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
        seek_audio.setMax(duration);
        seek_audio.setProgress(0);
        btn_play_audio.setImageResource(R.drawable.ic_play);
        tv_current.setText("00:00");
        if (autoPlayAudio) {
            togglePlayback();
        }
        audioPrepared = true;
    }

    /**
     * After a clip ends the UI is reset and the same URL is prepared again, so the play button can
     * replay it.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        resetAudio();
        prepareAudio(nextAudioUrl);
    }

    /**
     * Stops and releases the player, removes pending progress updates and cancels a running word
     * search before the fragment goes away.
     */
    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (seek_audio != null) {
            seek_audio.removeCallbacks(audioProgressUpdater);
        }
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Hides the quick-search panel.
     */
    public final void hideQuickSearch() {
        if (quick_search != null && quick_search.getVisibility() == View.VISIBLE)
            quick_search.setVisibility(View.GONE);
    }

    /**
     * Shows quick search panel positioned above or below selected word.
     */
    public final void showQuickSearch(int step, String size, String offset, DismissCallback callback) {
        // Step 0 makes sure contentHeight is known, measuring layout_content once on the next
        // layout pass if needed; step 1 places and shows the panel. size and offset are numeric
        // strings from the page, scaled by the screen density.
        if (activity == null || !isAdded()) return;
        switch (step) {
            case 0: // Measure content height before displaying
                if (contentHeight == 0) {
                    layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            contentHeight = layout_content.getHeight();
                            showQuickSearch(1, size, offset, callback);
                        }
                    });
                } else {
                    showQuickSearch(1, size, offset, callback);
                }
                break;
            case 1: // Position quick-search panel and make it visible
                float density = getResources().getDisplayMetrics().density;
                RelativeLayout.LayoutParams layoutParams;
                // With a known height, a word in the lower half gets the panel anchored to the
                // bottom; for example density 2, contentHeight 1000 and offset 300 gives 600,
                // which is over 500.
                if (contentHeight > 0 && Float.parseFloat(offset) * density > contentHeight / 2.0F) {
                    int extraPadding = 0;
                    // When the host activity has a mainFragment whose settingVisible is true, the
                    // bottom margin grows by twice the action bar size.
                    if (((Object) activity) instanceof RouteEntranceActivity &&
                            ((RouteEntranceActivity) (Object) activity).mainFragment != null &&
                            ((RouteEntranceActivity) (Object) activity).mainFragment.settingVisible) {
                        extraPadding = activity.getResources().getDimensionPixelSize(R.dimen.actionBarSize) * 2;
                    } else if (activity instanceof QuestionHistoryActivity &&
                            activity.mainFragment != null &&
                            activity.mainFragment.settingVisible) {
                        extraPadding = activity.getResources().getDimensionPixelSize(R.dimen.actionBarSize) * 2;
                    }

                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Bottom margin is contentHeight plus extraPadding minus (size - 16) times
                    // density, for example 1000 + 0 - 8 = 992 with size 20 and density 2.
                    layoutParams.setMargins(0, 0, 0, contentHeight + extraPadding - Math.round((Float.parseFloat(size) - 16.0F) * density));
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    // Otherwise the panel sits below the word with top margin (offset + 12) times
                    // density, for example offset 100 and density 2 gives 224.
                    layoutParams.setMargins(0, Math.round((Float.parseFloat(offset) + 12.0F) * density), 0, 0);
                }
                quick_search.setLayoutParams(layoutParams);
                quick_search.requestLayout();

                quick_search.setVisibility(View.VISIBLE);
                // The callback runs after the panel is visible; both lookup callbacks use it to
                // show the spinner.
                callback.execute();
                break;
        }
    }

    /**
     * Shows meaning and pronunciation in quick-search.
     */
    public final void showWordResults(ArrayList<WordJSONObject.Datum> dataList) {
        // Builds the meaning HTML from every entry marked as matching, grouping meanings under
        // word-kind headings, and the reading from the first matching entry whose trimmed word
        // equals quickSearchWord.
        if (activity != null && isAdded()) {
            StringBuilder mean = new StringBuilder();
            String phonetic = "";
            for (WordJSONObject.Datum wordItem : dataList) {
                if (wordItem.isMatches()) {
                    // Entries are separated by a blank line.
                    if (mean.length() != 0) mean.append("<br><br>");
                    ArrayList<WordJSONObject.Mean> meaningList = wordItem.getMeans();
                    StringBuilder formatMean = new StringBuilder();
                    String cPrimary = (preferenceHelper.isNightMode() ? "#e38f2c" : "#A32B2E");
                    String cPrimary2 = (preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3");

                    String lastKindKey = "";
                    if (activity != null && isAdded()) {
                        for (WordJSONObject.Mean item : meaningList) {
                            // A heading is written only when the kind string differs from the
                            // previous meaning's, for example kinds n, n, v give two headings; a
                            // comma-separated kind becomes a list of names from WordKindHelper.
                            if (item.getKind() != null && !item.getKind().isEmpty() && !lastKindKey.equals(item.getKind())) {
                                String[] styles = item.getKind().split(",");
                                StringBuilder kd = new StringBuilder();
                                for (String kind : styles) {
                                    if (kd.length() == 0) {
                                        kd.append(WordKindHelper.getKindName(activity, kind.trim()));
                                    } else kd.append(", ").append(WordKindHelper.getKindName(activity, kind.trim()));
                                }
                                formatMean.append(String.format("<font color = '%s'>%s</font>", cPrimary, (formatMean.length() == 0 ? "\u2606 " : "<br><br>\u2606 ") + kd));
                                lastKindKey = item.getKind();
                            }
                            formatMean.append(String.format("<font color = '%s'>%s</font>", cPrimary2, (formatMean.length() == 0 ? " \u25c6 " : "<br> \u25c6 ") + item.getMean()));
                        }
                    }
                    mean.append(formatMean);
                    // The reading is wrapped in corner brackets with furigana from FuriganaHelper;
                    // later entries do not replace it.
                    if (phonetic.isEmpty() && wordItem.getWord().trim().equals(quickSearchWord)) {
                        if (wordItem.getPhonetic() != null && !wordItem.getPhonetic().isEmpty()) {
                            phonetic = "\u300c" + FuriganaHelper.build(quickSearchWord, wordItem.getPhonetic()) + "\u300d";
                        }
                    }
                }

            }

            // Add the Vietnamese reading when available
            if (preferenceHelper.getLanguage().equals("vi") && answerState != 1) {
                // Skipped when answerState is 1; an empty conversion adds nothing, otherwise it
                // follows the reading after a line break.
                String viMean = HanVietHelper.convert(quickSearchWord);
                if (!viMean.equals("")) {
                    phonetic = StringHelper.concat(StringHelper.concat(phonetic, "<br>"), viMean);
                }
            }

            // Colours switch with night mode; the word_qs_style string receives the word and its
            // reading.
            String wHtml = activity.getString(R.string.word_qs_style, preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3", quickSearchWord, preferenceHelper.isNightMode() ? "#ffffff" : "#525252", phonetic);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_word_quick_search.setText(HtmlHelper.fromHtml(wHtml));
                tv_mean_quick_search.setText(HtmlHelper.fromHtml(mean.toString()));
            } else {
                tv_word_quick_search.setText(Html.fromHtml(wHtml));
                tv_mean_quick_search.setText(Html.fromHtml(mean.toString()));
            }
            tv_mean_quick_search.setVisibility(View.VISIBLE);

            btn_save_quick_search.setVisibility(View.VISIBLE);
            // The save icon reflects whether the word is in my_vocab.json.
            btn_save_quick_search.setImageResource(isWordMarked(quickSearchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);
        }
    }


    /**
     * Reports whether the trimmed word is in my_vocab.json; false when detached, when the file is
     * empty or when it cannot be parsed.
     */
    public final boolean isWordMarked(String word) {
        if (activity == null || !isAdded()) return false;
        String jsonVocab = PriceFormatter.readFile(activity, "my_vocab.json");
        if (jsonVocab.isEmpty()) return false;

        Type typeVocab = new VocabListToken().getType();
        List<String> vocabList = null;
        try {
            vocabList = new Gson().fromJson(jsonVocab, typeVocab);
        } catch (JsonSyntaxException e) {

        }

        if (vocabList == null) return false;
        return vocabList.contains(word.trim());
    }

    /**
     * Collects the linked words of the HTML together with their cached dictionary entries.
     */
    public final ArrayList<WordReviewObject> parseReviewWords(String html) {
        // Turns each anchor element of the converted HTML into a review entry holding
        // currentQuestion, the link text and the cached dictionary result, or null when the cache
        // has none or it cannot be parsed.
        ArrayList<WordReviewObject> vocabData = new ArrayList<>();

        // Non-greedy, so adjacent links are matched one by one; only the link text is kept.
        Pattern linkPattern = Pattern.compile("<a.*?</a>");
        Matcher linkMatcher = linkPattern.matcher(html);
        while (linkMatcher.find()) {
            String word = linkMatcher.group().replaceAll("<.*?>", "");
            if (!"".contains("(" + word + ")")) {
                WordJSONObject wordObj = null;

                if (WordCacheUtils.contains(word, preferenceHelper.getLanguage())) {
                    try {
                        wordObj = new Gson().fromJson(WordCacheUtils.get(word, preferenceHelper.getLanguage()), WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) { }
                }

                WordReviewObject reviewObj = new WordReviewObject(currentQuestion, word, wordObj);
                vocabData.add(reviewObj);
            }
        }

        return vocabData;
    }

    /**
     * Initializes MediaPlayer and prepares audio source.
     */
    public final void prepareAudio(String audioSrc) {
        // Reuses one player; reset returns it to the idle state that setDataSource requires, and
        // prepareAsync leads to onPrepared.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audioSrc);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between playing and pausing audio.
     */
    public final void togglePlayback() {
        // Starts or pauses playback and flips the icon; starting posts the progress loop one
        // second later.
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageResource(R.drawable.ic_pause);
            seek_audio.postDelayed(audioProgressUpdater, 1000);
            isAudioPlaying = true;
        } else {
            // Pausing leaves any posted updater to end itself on its next run.
            mediaPlayer.pause();
            btn_play_audio.setImageResource(R.drawable.ic_play);
            isAudioPlaying = false;
        }
    }

    /**
     * Resets audio and UI states.
     */
    public final void resetAudio() {
        // Sets the UI back to zero and resets the player, which then needs prepareAudio before it
        // can play again.
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_filled);
        isAudioPlaying = false;
    }

    /**
     * Updates the elapsed time display based on audio progress.
     */
    public final void updateTimeText() {
        // Shows the elapsed time, switching to h:mm:ss when the clip is at least an hour long.
        if (mediaPlayer == null || seek_audio == null) return;
        // Skips the update when the seek bar holds a value outside 0 to its max.
        if (seek_audio.getProgress() > seek_audio.getMax() || seek_audio.getProgress() < 0) return;
        int currentPosition = mediaPlayer.getCurrentPosition(); // in milliseconds
        int duration = mediaPlayer.getDuration(); // in milliseconds

        // Extract hours, minutes, and seconds
        int durationHrs = (duration / (1000 * 60 * 60)) % 24;
        // For example 125000 ms gives 02:05, and 3725000 ms in a clip over an hour gives 1:02:05.
        int seconds = (currentPosition / 1000) % 60;
        int minutes = (currentPosition / (1000 * 60)) % 60;
        int hours = (currentPosition / (1000 * 60 * 60)) % 24;

        // Format based on duration
        if (durationHrs == 0) {
            tv_current.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        } else {
            tv_current.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds));
        }
    }

    /**
     * Toggles the explanation view.
     */
    public final void toggleExplain() {
        // Does nothing before loadQuestion has filled answerList. Each call flips between open at
        // half height and closed, building the tabs on first use; without a known contentHeight it
        // waits for a layout pass, falling back to 700 pixels.
        if (answerList == null || answerList.isEmpty()) return;
        explainToggled = !explainToggled;
        if (contentHeight == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentHeight = layout_content.getHeight();
                    if (contentHeight <= 0) contentHeight = 700;

                    buildExplainTabs();
                    slideExplain(explainToggled ? 1 : 0);
                }
            });
        } else {
            buildExplainTabs();
            slideExplain(explainToggled ? 1 : 0);
        }
    }

    /**
     * Animates explanation panel based on the state (0 = collapsed, 1 = half expanded, 2 = fully expanded).
     */
    public final void slideExplain(int state) {
        // States: 0 collapses to 0, 1 opens to half of contentHeight, 2 opens to the handle
        // position or near the full content height. Each animation starts from explainOffset,
        // which is then set to the new height.
        hideQuickSearch();

        if (activity == null) return;

        // The drag handle is hidden while the panel is collapsed
        view_touch_explain.setVisibility(!(state == 0) ? View.VISIBLE : View.INVISIBLE);

        // Remember the handle position once
        if (touchExplainY == 0 && isShowAnswer && view_touch_explain.getVisibility() == View.VISIBLE) {
            touchExplainY = view_touch_explain.getY();
        }

        switch (state) {
            case 0:
                // Closing takes 400 ms from the full state and 300 ms otherwise.
                PriceFormatter.animateHeight(layout_explain, explainOffset, 0, explainExpanded ? 400 : 300);
                explainOffset = 0;

                if (explainExpanded) btn_expand_explain.setImageResource(R.drawable.ic_expand_up);

                explainExpanded = false;
                break;

            case 1:
                // From the full state the half step takes 200 ms, from closed 400 ms; for example
                // contentHeight 1000 gives 500.
                PriceFormatter.animateHeight(layout_explain, explainOffset, contentHeight / 2, explainExpanded ? 200 : 400);
                explainOffset = contentHeight / 2;

                if (explainExpanded) btn_expand_explain.setImageResource(R.drawable.ic_expand_up);

                explainExpanded = false;
                break;

            case 2:
                btn_expand_explain.setImageResource(R.drawable.ic_expand_down);

                int y;
                // The cached handle Y is used when known, minus the audio bar height if that bar
                // is shown.
                if (touchExplainY > 0) {
                    y = (int) touchExplainY - (layout_audio.getVisibility() == View.VISIBLE ? collapsedHeight : 0);
                } else {
                    // Fallback is contentHeight less the audio bar less 18/23 of collapsedHeight,
                    // for example 1000 - 92 - 72 = 836 with collapsedHeight 92 and the audio bar
                    // visible.
                    y = contentHeight - (layout_audio.getVisibility() == View.VISIBLE ? collapsedHeight : 0)
                            - collapsedHeight * 18 / 23;
                }

                PriceFormatter.animateHeight(layout_explain, explainOffset, y, 200);
                explainOffset = y;

                explainExpanded = true;
                break;
        }
    }

    /**
     * Sends JS message to update answer status.
     */
    public final void sendJsUpdate(int selected, String answer, String selectedColor, String wrongColor) {
        // In review mode, records the selected value in answerState and calls the page's
        // werong_color function with the answer, colours, font size, font path, night mode,
        // selection and an SDK flag.
        if (!isShowAnswer || activity == null || !isAdded()) return;
        answerState = selected;
        // evaluateJavascript has to be called on the UI thread, so the call is posted there.
        activity.runOnUiThread(() -> {
            // The answer goes inside single quotes and the rest inside double quotes; a selected
            // value of -1 is sent as 1.
            String js = "javascript:werong_color(" +
                    "'"   + answer + "'," +
                    "\"" + selectedColor + "\"," +
                    "\""  + wrongColor + "\"," +
                    "\""  + sizeText + "\"," +
                    "\"" + preferenceHelper.getFontPath(true) + "\"," +
                    "\"" + preferenceHelper.isNightMode() + "\"," +
                    "\"" + (selected == -1 ? "1" : selected) + "\"," +
                    "\"" + (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) + "\")";
            webview_answer.evaluateJavascript(js, null);
        });
    }
}
