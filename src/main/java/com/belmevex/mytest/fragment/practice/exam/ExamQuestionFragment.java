/*
 * Shows one exam question in a WebView, with an optional audio player and a sliding answer sheet
 * of explanation tabs. onCreate reads the arguments and parses the question from a cache file.
 * onViewCreated then calls setupViews, which sets up the WebView and its JavaScript bridge, asks
 * audioDownloader for each image and audio file, and works out the explanation texts, the reading
 * pairs and the vocabulary words. Each finished download comes back through onItemDownloaded,
 * which counts pendingDownloads down; at zero it starts the background save and prepares the
 * audio. buildTabs fills the answer-sheet pager from that shared state when toggleAnswer first
 * opens it, and animateCard slides the card.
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

import com.belmevex.mytest.R;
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
import com.belmevex.mytest.utils.doubleclick.DoubleClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding2.ExamBinding2;

import app.callback2.IndexChangeListener;
import app.callback2.QuintListener;
import app.callback2.SelectListener;
import app.callback2.WebViewJsBridge;
import app.callback2.FlagSelectListener;
import dispatch.TaskRunner;
import listener.AnswerListener;
import answer.AnswerStyle;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.TextNumberHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ExamQuestionFragment extends HiltExamFragmentA {

    /**
     * Set in onAttach and cleared in onDetach, so every method that uses it checks for null first.
     */
    public Activity activity;

    public ExamBinding2 binding;

    public MediaPlayer mediaPlayer;

    /**
     * Text-size value from the arguments; buildTabs passes it on to the HTML builder for each
     * explanation tab.
     */
    public String size;

    /**
     * Position of this question in the exam. It tags download requests and vocabulary entries, and
     * onItemDownloaded compares it with the reported index to decide on autoplay.
     */
    public int questionIndex;

    public int tabPosition = 0;

    /**
     * Read from the arguments. It is part of the key for the saved sheet height, and together with
     * autoScoring it decides whether animateCard may move the card.
     */
    public boolean showAnswer;

    public boolean fromAudioQr;

    public boolean portrait = true;

    /**
     * When true, onItemDownloaded pushes the audio bar down by fifteen times paddingDp.
     * newInstance always stores false.
     */
    public boolean paddingTop;

    public boolean autoScoring;

    /**
     * Guards buildTabs so the pager is built once. onCreate and onCreateView set it back to true,
     * because each new view starts with an empty answer sheet.
     */
    public boolean firstLoad = true;

    public boolean answerVisible = false;

    public boolean showProgress = true;

    public boolean loaded;

    public GrammarPagerAdapter pagerAdapter;

    /**
     * Holds a height, not a time: either the saved sheet height or 90% of the screen height.
     * animateCard slides the card to half of it, and 0 makes toggleAnswer measure the layout
     * first.
     */
    public int animDuration = 700;

    public PracticeJSONObject.Question question;

    public ArrayList<TitleExplain> explains;

    /**
     * Number of media requests still outstanding for this question. setupViews sets it to the
     * request count and onItemDownloaded decrements it; the sheet finishes loading at zero.
     */
    public int pendingDownloads = 0;
    /**
     * Local file path of the downloaded question audio; it stays null when no audio item has
     * arrived.
     */
    public String audioPath;

    /**
     * Four dp scaled to pixels in setupViews, used as the unit for the audio bar's top margin.
     */
    public int paddingDp = 0;

    public com.belmevex.mytest.database.TheoryDatabase database;

    public String grammarText;

    /**
     * One ExplainFragment per entry of explains, in tab order, filled by buildTabs.
     */
    public ExplainFragment[] explainFragments;

    public QuestionHtmlBuilder htmlTemplate;

    public TextSpeaker textSpeaker;

    public AnswerListener answerListener;
    public IndexChangeListener examCallback;
    public com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator jlptCallback;
    public FlagSelectListener wordListener;
    public SelectListener clickListener;
    public SelectListener selectListener;
    public ExamHomeCallbacks homeCallbacks;
    public ExamHomeCallbacks reviewSaveListener;
    public QuintListener audioDownloader;

    /**
     * One entry per content item of the question, in the same order. Items without an explanation
     * hold the literal string "null", so a list index still matches a content position.
     */
    public ArrayList<String> explainTexts;

    /**
     * Current offset of the answer card. animateCard starts each animation from this value and
     * then stores the new target.
     */
    public int cardTranslation;

    public VocabQuestionFragment vocabFragment;

    /**
     * Linked words taken from the explanations by extractWordReviews; a vocabulary tab is added
     * only when this list is non-empty.
     */
    public ArrayList<WordReviewObject> vocabWords;

    /**
     * Pairs of underlined text and correct answer. It is created only for questions whose kind
     * equals the literal checked in setupViews, and is filled only under that same check.
     */
    public ArrayList<VerbObj> verbs;

    /**
     * When true, onResume runs saveExplainsInBackground again.
     */
    public boolean resumeReload = false;

    public ExamQuestionFragment() {
        loaded = false;
    }

    /**
     * Plain values go into the arguments Bundle, which onCreate reads back. The question itself
     * travels as a cache file name. The listeners are stored straight into fields, not in the
     * Bundle.
     */
    public static ExamQuestionFragment newInstance(
            int position,
            int index,
            String nameFileQuestion,
            boolean showAnswer,
            boolean _fromAudioQr,
            @NonNull AnswerListener answerListener,
            String size,
            @NonNull FlagSelectListener wordListener,
            @NonNull SelectListener clickListener,
            @NonNull SelectListener selectListener,
            @NonNull ExamHomeCallbacks homeCallbacks,
            @NonNull QuintListener audioDownloader,
            @NonNull ExamHomeCallbacks reviewSaveListener,
            @NonNull IndexChangeListener examCallback,
            @NonNull com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator jlptCallback
    ) {
        Bundle b = AppHelpers.bundleOf("NAME_FILE_QUESTION", nameFileQuestion, "SIZE", size);
        b.putInt("POS_TAB", position);
        b.putInt("CURRENT_QUES", index);
        b.putBoolean("IS_SHOW_ANSWER", showAnswer);
        b.putBoolean("IS_PADDING_TOP", false);
        b.putBoolean("IS_AUTO_SCORING", false);
        b.putBoolean("IS_PORTRAIT", true);
        b.putBoolean("IS_FROM_AUDIO_QR_EXAM", _fromAudioQr);
        // The tag carries the measured Bundle size, so Crashlytics logs show how large each
        // question's arguments were.
        String tag = "exam_question_fragment_" + DialogHelper.bundleSize(b) + "_bytes";
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(tag);
        ExamQuestionFragment fragment = new ExamQuestionFragment();
        fragment.setArguments(b);
        fragment.answerListener = answerListener;
        fragment.wordListener = wordListener;
        fragment.clickListener = clickListener;
        fragment.selectListener = selectListener;
        fragment.homeCallbacks = homeCallbacks;
        fragment.audioDownloader = audioDownloader;
        fragment.reviewSaveListener = reviewSaveListener;
        fragment.examCallback = examCallback;
        fragment.jlptCallback = jlptCallback;
        return fragment;
    }

    /**
     * True if at least one content item has a real explanation. "null" entries are skipped, so a
     * list of only placeholders gives false, and so do a null or empty list.
     */
    public final boolean hasExplains() {
        if (explainTexts != null && !explainTexts.isEmpty()) {
            for (String str : explainTexts) {
                if (!str.equals("null")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns the zero-based stored index into a one-based answer number. For example, a stored 2
     * returns 3. It returns 0 when there is no question or no answer list, or when i is out of
     * range.
     */
    public final int getCorrectAnswerNumber(int i) {
        if (question == null || question.getCorrectAnswers() == null || i >= question.getCorrectAnswers().size()) {
            return 0;
        }
        return question.getCorrectAnswers().get(i) + 1;
    }

    /**
     * Collects the text of each <a> element in the HTML, skipping repeats. Each word is looked up
     * in the word database for the current locale; a word that is missing or holds bad JSON is
     * still added, with null details.
     */
    public final ArrayList<WordReviewObject> extractWordReviews(String str) {
        StringBuilder extractedWords = new StringBuilder();
        ArrayList<WordReviewObject> wordReviewObjects = new ArrayList<>();
        // The reluctant match takes each anchor separately. For example, "<a x>A</a> and <a>B</a>"
        // gives "A" and then "B", and stripping the tags leaves only the link text.
        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String aTagValue = matcher.group().replaceAll("<.*?>", "");
            // Seen words are kept as "(word)" pieces in one builder. With "(A)(B)" stored, a
            // second A is skipped, and the brackets stop a word such as "AB" from counting as A.
            if (!extractedWords.toString().contains("(" + aTagValue + ")")) {
                TextNumberHelpers.appendWrapped(extractedWords, "(", aTagValue, ")");
                WordJSONObject wordJSON = null;
                if (WordJsonDao.hasWord(aTagValue, preferences.getLocaleCode())) {
                    try {
                        wordJSON = new Gson().fromJson(
                                WordJsonDao.loadDataJson(aTagValue, preferences.getLocaleCode()),
                                WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
                // Every entry is tagged with this fragment's questionIndex, so the review list can
                // trace a word back to its question.
                wordReviewObjects.add(new WordReviewObject(questionIndex, aTagValue, wordJSON));
            }
        }
        return wordReviewObjects;
    }

    /**
     * Needs both question and binding to be set; onViewCreated calls it only when the question was
     * parsed. It styles the views, sets up the WebView bridge, starts media requests and fills
     * explainTexts, verbs and vocabWords, which buildTabs reads later.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public final void setupViews() {
        if (activity == null) return;

        paddingDp = (int) DialogHelper.scaleDimension(4, activity);

        binding.audioPlayer.layoutAudio.setBackground(GradientDrawableUtils.createDefaultRectDrawable(activity, 2f));

        binding.audioPlayer.btnPlay.setBackground(GradientDrawableUtils.createOvalColorDrawable(activity,
                !preferences.isDarkMode() ? R.color.color_practice_exam_split_component_bg : R.color.color_res_2));

        binding.audioPlayer.viewDuration.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(activity, R.color.color_res_2), null, null, DialogHelper.scaleDimension(10, activity)));
        binding.audioPlayer.tvTime.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(activity, R.color.color_res_2), null, null, DialogHelper.scaleDimension(10, activity)));

        binding.audioPlayer.seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seek_bar));
        binding.audioPlayer.seekBar.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_res_3)));

        binding.answerSheet.cardView.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.color_practice_exam_split_component_tint),
                new float[]{80f, 80f, 80f, 80f, 0f, 0f, 0f, 0f}
        ));

        // The saved sheet height is keyed by this class name plus the showAnswer flag, so each
        // mode keeps its own value. A stored 0 means no height yet, so a layout listener measures
        // and saves it.
        String keySavedAnswerHeight = getClass().getSimpleName();
        int savedHeight = preferences.getWebviewPracticeValue(keySavedAnswerHeight, showAnswer);
        if (savedHeight == 0) {
            animDuration = (int) (preferences.getHeightScreen() * 0.9);
            binding.layoutQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new HeightLayoutListener(this, keySavedAnswerHeight));
        } else {
            animDuration = preferences.getWebviewPracticeValue(keySavedAnswerHeight, showAnswer);
        }

        String pathHTMLTemplate = "html/css_practice_question.html";
        htmlTemplate = new QuestionHtmlBuilder(activity, pathHTMLTemplate);

        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // The HTML calls methods on the object registered as "JSInterface". Its callbacks run
        // through PracticeCallbacks selectors and the play, pause, text and event listeners
        // defined at the end of this class.
        WebViewJsBridge webViewJsBridge = new WebViewJsBridge(
                new PracticeCallbacks(this, 5),
                new PracticeCallbacks(this, 6),
                onPlayClick,
                onPauseClick
        );
        webViewJsBridge.audioListener = jsTextListener;
        webViewJsBridge.answerListener = jsEventListener;
        binding.webView.addJavascriptInterface(webViewJsBridge, "JSInterface");

        // Gathers every remote image and the general audio as download items. For example, a
        // general image, a general audio and two content images give four requests, so
        // pendingDownloads starts at 4.
        ArrayList<ItemDownloadObject> urls = new ArrayList<>();
        if (question.getGeneral() != null) {
            String image = question.getGeneral().getImage();
            if (image != null && !image.isEmpty()) {
                String url = image.trim();
                ItemDownloadObject item = new ItemDownloadObject("images_mytest", url);
                urls.add(item);
            }

            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String url = question.getGeneral().getAudio();
                ItemDownloadObject item = new ItemDownloadObject("audio_mytest", url);
                urls.add(item);
            }
        }

        if (question.getContent() != null && !question.getContent().isEmpty()) {
            for (PracticeJSONObject.Content c : question.getContent()) {
                String image = c.getImage();
                if (image != null && !image.isEmpty()) {
                    ItemDownloadObject item = new ItemDownloadObject("images_mytest", image);
                    urls.add(item);
                }
            }
        }

        // With nothing to fetch, or no downloader to fetch with, the save starts and the loading
        // layer hides right away. Otherwise the loading spinner stays until onItemDownloaded
        // brings the counter to zero.
        pendingDownloads = urls.size();
        if (pendingDownloads == 0) {
            portrait = this.portrait;
            if (isAdded() && getContext() != null) {
                saveExplainsInBackground();
            }
            binding.layoutLoading.setVisibility(View.GONE);
        } else {
            if (audioDownloader != null) {
                binding.layoutLoading.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.tvError.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                // Each request is tagged with question position, tab and id, so the downloader can
                // route the result back to the right fragment.
                for (ItemDownloadObject item : urls) {
                    audioDownloader.onQuint(questionIndex, tabPosition, question.getId(), item.getUrl(), item.getType());
                }
            } else {
                portrait = this.portrait;
                if (isAdded() && getContext() != null) {
                    saveExplainsInBackground();
                }
                binding.layoutLoading.setVisibility(View.GONE);
            }
        }

        // explainTexts is rebuilt from scratch here, so calling setupViews again does not add
        // duplicate entries.
        explainTexts = new ArrayList<>();
        List<PracticeJSONObject.Content> lstContent = question.getContent();
        int size = lstContent == null ? 0 : lstContent.size();
        if ("cách đọc kanji".equalsIgnoreCase(question.getKind())) {
            verbs = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content c = lstContent.get(i);
            if (c.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = c.getExplainAll();
                // Each language uses its own field and falls back to English; Chinese tries the
                // manual field, then the auto field, then English. If none has text the entry
                // stays "null", and buildTabs drops it.
                String explain = "null";
                // Pick the explanation in the app language, falling back to English
                switch (getString(R.string.language_2)) {
                    case "de":
                        if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                            explain = explainAll.getDe_auto();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "es":
                        if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                            explain = explainAll.getEs();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "fr":
                        if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                            explain = explainAll.getFr();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "in":
                        if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                            explain = explainAll.getId();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "ko":
                        if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                            explain = explainAll.getKo();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "my":
                        if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                            explain = explainAll.getMy();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "pt":
                        if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                            explain = explainAll.getPt_auto();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "ru":
                        if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                            explain = explainAll.getRu();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "vi":
                        if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                            explain = explainAll.getVn();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "zh-CN":
                        if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                            explain = explainAll.getCn();
                            break;
                        }
                        if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                            explain = explainAll.getCnAuto();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    case "zh-TW":
                        if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                            explain = explainAll.getTw();
                            break;
                        }
                        if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                            explain = explainAll.getTwAuto();
                            break;
                        }
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                    default:
                        if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                            explain = explainAll.getEn();
                        }
                        break;
                }
                explainTexts.add(explain);
            } else {
                explainTexts.add("null");
            }
            // For questions of that kind, the first <u>…</u> span of the question, with tags
            // stripped, is paired with the answer at the correct index. If the index is out of
            // range or the answer is empty, no pair is added.
            if (c.getAnswers() != null && !c.getAnswers().isEmpty()) {
                List<String> answers = c.getAnswers();
                if ("cách đọc kanji".equalsIgnoreCase(question.getKind())) {
                    String questionStr = c.getQuestion();
                    if (questionStr != null && questionStr.contains("<u>") && questionStr.contains("</u>")) {
                        Pattern p = Pattern.compile("<u>.*?</u>");
                        Matcher m = p.matcher(questionStr);
                        if (m.find()) {
                            String v = m.group();
                            if (!v.isEmpty()) {
                                String verb = "";
                                if (c.getCorrectAnswer() < answers.size()) {
                                    verb = answers.get(c.getCorrectAnswer());
                                }
                                if (verb != null && !verb.isEmpty()) {
                                    verbs.add(new VerbObj(v.replaceAll("<.*?>", ""), verb));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only for questions that match kind 4: the explanations are joined, skipping "null"
        // entries, and scanned for linked words, which become the vocabulary tab.
        if (ResultUtils.isKindMatch(4, question) && !explainTexts.isEmpty()) {
            StringBuilder str = new StringBuilder();
            for (String t : explainTexts) {
                if (!t.equals("null")) {
                    str.append(t);
                }
            }
            vocabWords = extractWordReviews(PhoneticFormatter.linkAndCleanHtml(str.toString(), "", preferences.isDarkMode()));
            if (homeCallbacks != null) {
                // Sends a plain-text summary to homeCallbacks: ruby readings and tags are removed
                // and the text is cut at the first "----". For example, "Meaning ---- note"
                // becomes "Meaning ".
                String content = str.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
                if (content.contains("----")) {
                    content = content.substring(0, content.indexOf("----"));
                }
                homeCallbacks.onTriple(questionIndex, question.getId(), content);
            }
        }

        // Gestures on the WebView go through PracticeGestureListener. The sheet header can be
        // dragged to resize, and a double tap on the question area runs
        // PracticeDoubleClickListener.
        GestureDetector gestureDetector = new GestureDetector(
                activity,
                new PracticeGestureListener(this)
        );
        binding.webView.setOnTouchListener(new GestureTouchListener(gestureDetector, 0));

        binding.answerSheet.linearLayout.setOnTouchListener(new ResizeTouchListener(this));
        binding.layoutQuestion.setOnClickListener(new DoubleClickListener(new PracticeDoubleClickListener(this)));
    }

    /**
     * Plays only if data matches the question's audio. When the URL starts with "http", the local
     * path must contain its last path segment. A mismatch or a null question calls setupViews
     * again instead of playing.
     */
    public final void playAudio(String data, boolean isAutoPlay) {
        boolean next = question != null;
        if (next) {
            String url = question.getGeneral().getAudio();
            if (url.indexOf("http") == 0) {
                next = data.contains(DialogHelper.lastPathSegment(url));
            }
        }
        if (!next) {
            setupViews();
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The player is reused across calls, so reset clears any earlier source before a new one
        // is set. The prepared listener decides on autoplay and the completion listener handles
        // the end of playback.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(data);
            MediaPlayer.OnPreparedListener preparedListener =
                    new MediaPreparedListener(this, isAutoPlay, 2);
            mediaPlayer.setOnPreparedListener(preparedListener);
            MediaPlayer.OnCompletionListener completionListener =
                    new PlaybackCompletionListener(this, 0);
            mediaPlayer.setOnCompletionListener(completionListener);
            // Preparation runs asynchronously, so playback begins only in MediaPreparedListener.
            // Any error while setting the source is swallowed and leaves the player reset, with
            // nothing playing.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException ignored) {
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is created once per fragment instance, from the data zip location that
        // DialogHelper reports.
        if (database == null) {
            database = new TheoryDatabase(getContext(), DialogHelper.getDataZipUrl(getContext()));
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            size = bundle.getString("SIZE");
            questionIndex = bundle.getInt("CURRENT_QUES");
            tabPosition = bundle.getInt("POS_TAB");
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
            paddingTop = bundle.getBoolean("IS_PADDING_TOP", false);
            autoScoring = bundle.getBoolean("IS_AUTO_SCORING", false);
            portrait = bundle.getBoolean("IS_PORTRAIT", true);
            fromAudioQr = bundle.getBoolean("IS_FROM_AUDIO_QR_EXAM", false);

            // The question JSON arrives as a cache file name rather than in the Bundle. The file
            // is deleted only after a successful parse, and onSaveInstanceState writes it again
            // for a re-created fragment. The question == null check keeps an already parsed
            // question from being read again.
            String fileName = bundle.getString("NAME_FILE_QUESTION", "");
            String json = DialogHelper.readCacheFileText(getContext(), fileName);
            if (!json.isEmpty() && question == null) {
                try {
                    question = new Gson().fromJson(json, PracticeJSONObject.Question.class);
                    Context context = getContext();
                    if (context != null) {
                        DialogHelper.clearJsonCacheEntry(context, fileName);
                    }
                } catch (JsonSyntaxException ignored) {
                    question = null;
                }
            }

            firstLoad = true;
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the parsed question back under the same cache name, because onCreate deletes that
        // file after parsing. A re-created fragment can then read it again.
        super.onSaveInstanceState(outState);
        if (question != null && getActivity() != null && getArguments() != null)
            DialogHelper.saveCacheFile(getActivity(), getArguments().getString("NAME_FILE_QUESTION", ""), new Gson().toJson(question));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view has an empty answer sheet, so its tabs are built again.
        firstLoad = true;
        binding = ExamBinding2.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        // Stops and releases the player, then removes any pending progressUpdater posts. Otherwise
        // a queued tick could still touch the player after release.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (binding != null) {
            binding.audioPlayer.seekBar.removeCallbacks(progressUpdater);
        }
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach; methods that need the activity return early while it is
        // null.
        this.activity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // preferences is checked because it comes from the base class and may not be set yet.
        if (resumeReload && preferences != null) {
            saveExplainsInBackground();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textSpeaker = new TextSpeaker();
        logEvent(null, "exam_question" + questionIndex + "_" + tabPosition);
        // Without a parsed question the views are not set up. The click listeners below are still
        // attached, each with its own PracticeClickListener selector.
        if (question != null) {
            setupViews();
        }
        binding.audioPlayer.btnPlay.setOnClickListener(new PracticeClickListener(this, 0));
        binding.audioPlayer.btnBackward.setOnClickListener(new PracticeClickListener(this, 1));
        binding.audioPlayer.btnForward.setOnClickListener(new PracticeClickListener(this, 2));

        binding.btnRetry.setOnClickListener(new PracticeClickListener(this, 3));

        binding.answerSheet.imageView.setOnClickListener(new PracticeClickListener(this, 4));
    }

    /**
     * Pauses or starts the current player and swaps the button icon. Starting also schedules
     * progressUpdater one second later, which then keeps itself going while playback lasts.
     */
    public final void togglePlayback() {
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            binding.audioPlayer.btnPlay.setImageResource(R.drawable.play_button_2);
        } else {
            mediaPlayer.start();
            binding.audioPlayer.btnPlay.setImageResource(R.drawable.play_button);
            binding.audioPlayer.seekBar.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Needs a non-null mediaPlayer. It clears the seek bar and the time text, and the player must
     * get a new source before it can play again.
     */
    public final void resetPlayer() {
        binding.audioPlayer.seekBar.setProgress(0);
        binding.audioPlayer.tvTime.setText("00:00");
        mediaPlayer.reset();
        binding.audioPlayer.btnPlay.setImageResource(R.drawable.play_button_2);
    }

    public final void showError() {
        if (!isAdded()) {
            return;
        }
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvError.setVisibility(View.VISIBLE);
        // The message depends on connectivity: one text when a network is available and another
        // when it is not. The retry button is shown in both cases.
        binding.tvError.setText(getString(NetworkUtils.isNetworkAvailable(activity) ? R.string.loading_error_2 : R.string.tv_title_7));
        binding.btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per finished media request. Because of the decrement, extra or repeated calls
     * would push the counter past zero, and the zero check would then not fire.
     */
    public final void onItemDownloaded(int qIndex, String type, boolean isCurrent) {
        pendingDownloads--;
        // The item is treated as audio when its string contains an mp3, wav or m4a extension. Its
        // file is then expected at filesDir/audio_mytest/<questionId>_<last path segment>.
        if (type.contains("mp3") || type.contains("wav") || type.contains("m4a")) {
            if (activity != null) {
                audioPath = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + DialogHelper.lastPathSegment(type);
                binding.audioPlayer.seekBar.setMax(100);
                binding.audioPlayer.seekBar.setOnSeekBarChangeListener(new ExamSheetSeekBarListener(this));
            }
        }

        // Runs only for the last outstanding item. It starts the background save, hides the
        // loading layer, and shows and prepares the audio bar if any audio arrived.
        if (pendingDownloads == 0) {
            saveExplainsInBackground();
            binding.layoutLoading.setVisibility(View.GONE);
            if (audioPath != null) {
                binding.audioPlayer.layoutAudio.setVisibility(View.VISIBLE);
                if (paddingTop) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.audioPlayer.layoutAudio.getLayoutParams();
                    params.setMargins(0, paddingDp * 15, 0, 0);
                    binding.audioPlayer.layoutAudio.setLayoutParams(params);
                }
                // Autoplay only when the caller marks this as current and the reported index
                // equals this fragment's own. For example, index 3 reported to the fragment for
                // question 4 prepares the audio without playing it.
                boolean isAutoPlay = isCurrent && qIndex == questionIndex;
                playAudio(audioPath, isAutoPlay);
            }
        }
    }

    /**
     * Maps the style to a pair of CSS classes for the question and answer elements. A style
     * outside the four handled ones returns without any change. The update is posted to the
     * WebView so it runs on the UI thread.
     */
    public final void applyAnswerStyle(String questionColorId,
                                       AnswerStyle answerStyle) {
        String qClass;
        String aClass;

        if (answerStyle == AnswerStyle.CHOOSING) {
            qClass = "questionMulti-choosing";
            aClass = "question-answer-choosing";
        } else if (answerStyle == AnswerStyle.DEFAULT) {
            qClass = "questionMulti";
            aClass = "question-answer";
        } else if (answerStyle == AnswerStyle.FALSE) {
            qClass = "questionMulti-false";
            aClass = "question-answer-false";
        } else if (answerStyle == AnswerStyle.TRUE) {
            qClass = "questionMulti-true";
            aClass = "question-answer-true";
        } else return;

        binding.webView.post(new TaskRunner(this,
                questionColorId, aClass, answerStyle, qClass, 8));
    }

    /**
     * Does nothing once the fragment is detached. Each call makes a new single-thread executor,
     * runs one task with the current dark-mode flag, and shuts the executor down so the thread
     * ends after that task.
     */
    public final void saveExplainsInBackground() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        boolean isDarkTheme = preferences.isDarkMode();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new c1_2(this, isDarkTheme, 9));
        executor.shutdown();
    }

    /**
     * Builds the answer-sheet pager from explainTexts, the translated reading text, vocabWords and
     * grammarText. firstLoad limits this to one build per view, and the views are created only
     * while attached to an activity.
     */
    public final void buildTabs() {
        if (!firstLoad) {
            return;
        }

        firstLoad = false;

        explains = new ArrayList<>();

        String lang = getString(R.string.language_2);
        String answer = getString(R.string.answer);
        String answerKanji = getString(R.string.answer_kanji);
        String resultCorrectAnswer = getString(R.string.result_correct_answer);
        String translation = getString(R.string.translation_2);
        String other_translation = getString(R.string.other_translation);

        for (int i = 0; i < explainTexts.size(); i++) {
            String title;
            if (!explainTexts.get(i).equals("null")) {
                // With several contents, tab i is titled with the answer format and i + 1, so a
                // missing middle explanation gives tabs 1 and 3. A single explanation gets the
                // kanji title for kind 4 and the correct-answer title otherwise.
                if (explainTexts.size() > 1) {
                    title = String.format(answer, i + 1);
                } else {
                    title = answerKanji;
                    if (!ResultUtils.isKindMatch(4, question)) {
                        title = resultCorrectAnswer;
                    }
                }
                String content = explainTexts.get(i);
                explains.add(new TitleExplain(title, content));
            }
        }

        // Adds at most one translation tab, in the app language with English as the default. Text
        // that is empty once tags are stripped is skipped, and kind 4 titles it differently.
        if (question.getGeneral() != null) {
            switch (lang) {
                case "de":
                    if (question.getGeneral().getText_read_de() != null &&
                            !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getText_read_de();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "es":
                    if (question.getGeneral().getTextReadEs() != null &&
                            !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadEs();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "fr":
                    if (question.getGeneral().getTextReadFr() != null &&
                            !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadFr();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "in":
                    if (question.getGeneral().getTextReadIn() != null &&
                            !question.getGeneral().getTextReadIn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadIn();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "ko":
                    if (question.getGeneral().getTextReadKo() != null &&
                            !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadKo();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "my":
                    if (question.getGeneral().getTextReadMy() != null &&
                            !question.getGeneral().getTextReadMy().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadMy();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "pt":
                    if (question.getGeneral().getText_read_pt() != null &&
                            !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getText_read_pt();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "ru":
                    if (question.getGeneral().getTextReadRu() != null &&
                            !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadRu();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "vi":
                    if (question.getGeneral().getTextReadVn() != null &&
                            !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadVn();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "zh-CN":
                    if (question.getGeneral().getTextReadCn() != null &&
                            !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadCn();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                case "zh-TW":
                    if (question.getGeneral().getTextReadTw() != null &&
                            !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadTw();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
                default:
                    if (question.getGeneral().getTextReadEn() != null &&
                            !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        String title = !ResultUtils.isKindMatch(4, question) ? other_translation : translation;
                        String content = question.getGeneral().getTextReadEn();
                        explains.add(new TitleExplain(title, content));
                    }
                    break;
            }
        }

        if (activity != null && isAdded()) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();

            explainFragments = new ExplainFragment[explains.size()];

            for (int i = 0; i < explains.size(); i++) {
                String content = "<div class=\"explain\">" + explains.get(i).getContent() + "</div>";
                // Each tab's HTML goes to a cache file named questionId_index.json, with -1 when
                // there is no id. The ExplainFragment receives only the file name.
                String fileName = (question.getId() != null ? question.getId() : -1) + "_" + i + ".json";
                if (getActivity() != null) {
                    String bg = preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
                    String html = htmlTemplate.buildQuestionHtml(
                            content,
                            bg,
                            size,
                            preferences.getFontPath(getString(R.string.language_2).equals("vi")),
                            preferences.isDarkMode(),
                            0
                    );
                    DialogHelper.saveCacheFile(getActivity(), fileName, html);
                }

                ObjectDataTabExplain objectDataTabExplain = null;
                // Extra tab data is sent only when the explanation reports a positive answer
                // count; otherwise an empty string is passed.
                if (explains.get(i).getNumberAnswerOfContent() > 0) {
                    String kind = "";
                    if (question != null && question.getKind() != null) {
                        kind = question.getKind();
                    }
                    int ans = explains.get(i).getNumberAnswerOfContent();
                    objectDataTabExplain = new ObjectDataTabExplain(kind, ans);
                }

                explainFragments[i] = ExplainFragment.newInstance(fileName, objectDataTabExplain != null ? new Gson().toJson(objectDataTabExplain) : "", itemClickListener, jlptCallback);
                fragments.add(explainFragments[i]);
                titles.add(explains.get(i).getTitle());
            }

            // The vocabulary and grammar tab data go to cache files whose names start with the
            // current time, so repeated builds do not overwrite each other.
            if (vocabWords != null && !vocabWords.isEmpty()) {
                String cacheVocabFileName = System.currentTimeMillis() + "_vocabulary_" + question.getId() + ".json";
                DialogHelper.saveCacheFile(activity, cacheVocabFileName, new Gson().toJson(vocabWords));
                vocabFragment = VocabQuestionFragment.newInstance(cacheVocabFileName, wordListener, clickListener, selectListener, vocabToggleListener);
                fragments.add(vocabFragment);
                titles.add(getString(R.string.type_vocab));
            }

            if (grammarText != null) {
                String cacheGrammarFileName = System.currentTimeMillis() + "_grammar_" + question.getId() + ".json";
                DialogHelper.saveCacheFile(activity, cacheGrammarFileName, grammarText);
                fragments.add(GrammarQuestionFragment.newInstance(cacheGrammarFileName));
                titles.add(getString(R.string.type_grammar));
            }

            // The page-change listener and setupWithViewPager keep the tab strip and the pager in
            // step in both directions.
            pagerAdapter = new GrammarPagerAdapter(getChildFragmentManager(), fragments, titles);
            binding.answerSheet.viewPager.setAdapter(pagerAdapter);
            binding.answerSheet.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.answerSheet.tabLayout));
            binding.answerSheet.tabLayout.setupWithViewPager(binding.answerSheet.viewPager);
        }
    }

    /**
     * Moves the card only in show-answer or auto-scoring mode. 0 slides it back to 0; any other
     * value slides it to half of animDuration over 200 ms. For example, 1600 gives 800.
     */
    public final void animateCard(int slide) {
        if (!autoScoring && !showAnswer) {
            return;
        }
        if (slide == 0) {
            DialogHelper.animateIntValue(cardTranslation, 0, 200, binding.answerSheet.cardView);
            cardTranslation = 0;
        } else {
            DialogHelper.animateIntValue(cardTranslation, animDuration / 2, 200, binding.answerSheet.cardView);
            cardTranslation = animDuration / 2;
        }
    }

    /**
     * Does nothing without explanations. If a height is known, it builds the tabs and slides the
     * card. Otherwise it waits for the next layout pass through ExamSheetHeightListener.
     */
    public final void toggleAnswer() {
        if (explainTexts == null || explainTexts.isEmpty()) {
            return;
        }
        answerVisible = !answerVisible;
        if (animDuration != 0) {
            buildTabs();
            int visible = answerVisible ? 1 : 0;
            animateCard(visible);
        } else {
            binding.layoutQuestion.getViewTreeObserver().addOnGlobalLayoutListener(new ExamSheetHeightListener(this));
        }
    }

    /**
     * Formats the player position as mm:ss, or as h:mm:ss when the track lasts an hour or more.
     * For example, 125000 ms gives "02:05", and 3725000 ms in a long track gives "1:02:05".
     */
    public final void updateTimeText() {
        if (mediaPlayer == null || binding == null || binding.audioPlayer.seekBar.getProgress() > binding.audioPlayer.seekBar.getMax() || binding.audioPlayer.seekBar.getProgress() < 0) {
            return;
        }

        int currentTime = mediaPlayer.getCurrentPosition();
        int durationHour = (mediaPlayer.getDuration() / (1000 * 60 * 60)) % 24;

        int seconds = (currentTime / 1000) % 60;
        int minutes = (currentTime / (1000 * 60)) % 60;
        int hour = (currentTime / (1000 * 60 * 60)) % 24;

        if (durationHour == 0) {
            binding.audioPlayer.tvTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
        } else {
            binding.audioPlayer.tvTime.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minutes, seconds));
        }
    }

    /**
     * Copies the player position to the seek bar once a second. It posts itself again only while
     * playing, so it stops by itself after a pause or at the end, and it skips updates once the
     * activity is finishing.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (binding == null || mediaPlayer == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            binding.audioPlayer.seekBar.setProgress(mediaPlayer.getCurrentPosition());

            if (mediaPlayer.isPlaying()) {
                binding.audioPlayer.seekBar.postDelayed(this, 1000);
                updateTimeText();
            }
        }
    };

    public final PracticeCallbacks itemClickListener = new PracticeCallbacks(this, 8);

    /**
     * Adds or removes the word in my_vocab.json. A word already there is removed and added to
     * my_vocab_remove.json; a new word is put at the front and taken out of the remove list.
     */
    public final SelectListener vocabToggleListener = new SelectListener() {
        @Override
        public void onSelect(String w) {
            if (activity == null) return;

            String jsonVocab = DialogHelper.readFileText(activity, "my_vocab.json");
            List<String> listVocab;
            Type type = new TypeToken<List<String>>() {
            }.getType();
            if (jsonVocab.isEmpty()) {
                listVocab = new ArrayList<>();
            } else {
                try {
                    listVocab = new Gson().fromJson(jsonVocab, type);
                } catch (JsonSyntaxException ignored) {
                    listVocab = new ArrayList<>();
                }
            }

            // Linear scan for the word's first position; if it is not found, the word is inserted
            // at index 0. For example, toggling "B" on ["A","B"] gives ["A"], and toggling "C"
            // gives ["C","A","B"].
            boolean shouldDelete = false;
            int index = 0;
            for (String ele : listVocab) {
                if (w.equals(ele)) {
                    shouldDelete = true;
                    break;
                }
                index++;
            }

            if (shouldDelete) {
                listVocab.remove(index);
            } else {
                listVocab.add(0, w);
            }

            // An empty list is written as an empty file, which the read above treats as an empty
            // list. The vocabulary tab and the home section are updated only when the write
            // succeeds.
            boolean isSuccess = DialogHelper.writeTextFile(activity,
                    "my_vocab.json",
                    listVocab.isEmpty() ? "" : AppHelpers.toJson(listVocab));

            if (isSuccess) {
                if (vocabFragment != null) {
                    vocabFragment.updateVocabList(w, listVocab);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }

            // The remove list is updated whether or not the first write succeeded; a file with bad
            // JSON is replaced by an empty list.
            String jsonVocabRemove = DialogHelper.readFileText(activity, "my_vocab_remove.json");
            List<String> listVocabRemove;
            Type typeRemove = new TypeToken<List<String>>() {
            }.getType();
            if (jsonVocabRemove.isEmpty()) {
                listVocabRemove = new ArrayList<>();
            } else {
                try {
                    listVocabRemove = new Gson().fromJson(jsonVocabRemove, typeRemove);
                } catch (JsonSyntaxException ignored) {
                    listVocabRemove = new ArrayList<>();
                }
            }

            if (!shouldDelete) {
                int indexRemove = 0;
                boolean shouldDeleteRemove = false;
                for (String ele : listVocabRemove) {
                    if (ele.equals(w)) {
                        shouldDeleteRemove = true;
                        break;
                    }
                    indexRemove++;
                }

                if (shouldDeleteRemove)
                    listVocabRemove.remove(indexRemove);
            } else {
                listVocabRemove.add(w);
            }

            DialogHelper.writeTextFile(activity,
                    "my_vocab_remove.json",
                    listVocabRemove.isEmpty() ? "" : AppHelpers.toJson(listVocabRemove));
        }
    };

    public final PracticeCallbacks onPlayClick = new PracticeCallbacks(this, 0);

    public final PracticeCallbacks onPauseClick = new PracticeCallbacks(this, 1);

    /**
     * Strips tags from the text sent by the page and reads it aloud; null becomes an empty string.
     */
    public final SelectListener jsTextListener = new SelectListener() {
        @Override
        public void onSelect(String value) {
            if (value == null) value = "";
            value = value.replaceAll("<.*?>", "");
            if (textSpeaker != null && getContext() != null) {
                textSpeaker.speak(getContext(), value);
            }
        }
    };

    public final PracticeCallbacks jsEventListener = new PracticeCallbacks(this, 2);
}
