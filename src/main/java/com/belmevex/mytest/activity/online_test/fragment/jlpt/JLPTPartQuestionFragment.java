/*
 * Shows one JLPT question group. It turns the parsed Question into HTML and loads it in a WebView,
 * either at once or after asking a download listener to fetch its images and audio. It also builds
 * a pager of answer-choice fragments, one per sub-question, seeded from fresh, bundle-saved or
 * preference-saved answers. newInstance packs plain values into the arguments and stores callbacks
 * on fields, and onViewCreated reads them and drives the rest. buildQuestionHtml refills
 * mediaFiles and mediaCount, which onViewCreated and the reload button read right after calling
 * it. An audio player and an expandable explanation panel with tabs share the fragment's fields
 * across lifecycle callbacks.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import action.WebCallback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.utils.AppHelpers;
import com.applovin.impl.qv_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import adapter.ExplainPagerAdapter;
import adapter.FragmentAnswer;
import com.belmevex.mytest.fragment.BaseFragment;
import cache.CacheStore;
import entity.ExplainItem;
import event.EventHub;
import com.belmevex.mytest.utils.other.AnimationHelper;
import helper.HtmlTemplate;
import helper.TextLoadTask;
import loader.SentenceCallback;
import meta.ExplainMeta;
import result.ResultCallback;
import tracking.Analytics;
import util.DimenUtils;
import com.belmevex.mytest.database.WordJSONDB;

import listener.AnswerCallback;
import listener.AnswerModel;
import listener.AudioCallback;
import listener.AudioProgressListener;
import listener.ExamCallback;
import listener.MediaDownloadListener;
import listener.PlaybackPositionListener;
import listener.PracticeCallback;
import listener.VocabStore;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPreparedListener so that prepareAudio can register this fragment, and onPrepared
 * then fills in the duration, the seek bar range and the requested start position.
 */
public class JLPTPartQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {
    /**
     * Zero default for every integer argument read in onViewCreated; it is also where the
     * sub-question loop starts.
     */
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.rl_explain)
    public RelativeLayout rl_explain;
    @BindView(R.id.layout_content_question)
    public RelativeLayout layout_content, layout_content_question;
    @BindView(R.id.audio_layout)
    public LinearLayout audioLayout;
    @BindView(com.belmevex.mytest.R.id.webView)
    public WebView webView;
    @BindView(R.id.btn_reload)
    public TextView tv_question, tv_error, btn_reload;
    @BindView(R.id.tab_answer)
    public TabLayout tab_answer;
    @BindView(R.id.view_pager_choose)
    public CustomViewPager view_pager_choose;
    @BindView(R.id.layout_explain)
    public CardView layout_explain;
    @BindView(R.id.view_holder)
    public LinearLayout view_holder;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.btn_expand_explain)
    public ImageView btn_expand_explain;
    @BindView(R.id.btnPlay)
    public ImageView btnPlayPause;
    @BindView(R.id.totalTime)
    public TextView mMediaTime, mTotalTime;
    @BindView(R.id.seek_bar)
    public SeekBar mSeekBarPlayer;
    @BindColor(com.belmevex.mytest.R.color.colorBackground)
    public int colorBackground;
    @BindString
    public String paragraph, no_connection, loadingError, explain, grammar_2, vocabulary_2, translation, subtitle,
            question_number, language;
    /**
     * Holds one ChooseOnlineAnswerFragment per sub-question, at the same index as
     * question.getContent(). The list lives on the fragment instance, so a later onViewCreated
     * finds the earlier entries and updates them instead of adding new ones.
     */
    public final ArrayList<Fragment> answerFragments = new ArrayList<>();
    public Question question;
    /**
     * questionPosition and tabPosition come from the arguments. currentQuestionId and
     * initialQuestionId both hold question.getID(); initialQuestionId is the key for answers saved
     * in preferences.
     */
    public int currentQuestionId, totalQuestions, questionPosition, tabPosition
            , partIndex, lastTabIndex = 0, initialQuestionId;
    /**
     * isPrepared is true only between onPrepared and the next releasePlayer, and onResume checks
     * it before restarting playback.
     */
    public boolean showAnswer, newPart, restoredFromState, isPrepared = false;
    /**
     * Set only when onPrepared has produced a playing player that onPause then paused; onResume
     * reads it once and clears it.
     */
    private boolean resumeAudio = false;
    /**
     * savedAnswer is the "answer" string taken from the data_answer argument, itself JSON keyed by
     * question ID. htmlContent is the last page built by buildQuestionHtml.
     */
    public String savedAnswer, htmlContent, contentText;
    public HtmlTemplate htmlRenderer;
    public ExplainPagerAdapter pagerAdapter;
    public int explainHeight = 0;
    /**
     * mediaFiles holds ExplainItem pairs of folder and file name and is rebuilt on every
     * buildQuestionHtml call. explainList holds one explanation per sub-question, with the literal
     * string "null" where there is none.
     */
    public ArrayList mediaFiles, explainList;
    /**
     * buildQuestionHtml increments this every time it adds to mediaFiles, so it equals that list's
     * size; zero means the page can be loaded without waiting for downloads.
     */
    public int mediaCount = 0;
    /**
     * Read by setupExplainTabs, which calls size() on it, so it must be assigned before that
     * method runs.
     */
    public List<ExplainItem> explainItems;
    public PracticeCallback answerSelector, questionNavigator;
    public AudioProgressListener reportListener;
    public AnswerCallback answerStateListener;
    /**
     * Both listeners are handed to every answer fragment created in onViewCreated.
     */
    public final AnswerChangeListener delayedAnswerListener = new AnswerChangeListener();
    public final ChoiceSelectionListener answerChoiceListener = new ChoiceSelectionListener();
    public AnswerModel pageLoadedCallback;
    public MediaDownloadListener mediaDownloader;
    public VocabStore vocabFetcher;
    public ExamCallback vocabAddListener, vocabRemoveListener;
    public AudioCallback explanationSink;
    /**
     * Start position in milliseconds, stored by prepareAudio and applied in onPrepared once the
     * duration is known.
     */
    public int seekPosition = 0;
    /**
     * A single shared instance, so the re-posts made from inside the runnable and the post made in
     * togglePlayPause all schedule the same object.
     */
    public final PlaybackProgressRunnable progressUpdater = new PlaybackProgressRunnable();
    public String grammarText;
    /**
     * Starts as an unprepared player; releasePlayer sets it to null and prepareAudio replaces it,
     * so most callers check for null first.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public PlaybackPositionListener playbackListener;
    public JLPTOnlineExamActivity examActivity;
    public ArrayList vocabWords;
    public VocabQuestionFragment vocabFragment;
    /**
     * onPageFinished notifies pageLoadedCallback after every page load, including the ones
     * triggered by the reload button.
     */
    public final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageLoadedCallback != null) pageLoadedCallback.execute();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };
    public GrammarQuestionFragment grammarFragment;
    /**
     * When true, the report button first collapses the explanation panel and then clears the flag.
     */
    public boolean pendingExplainClose = false;

    public JLPTPartQuestionFragment() {
    }

    /**
     * Shared click handler, dispatched on the view id. The cancel and expand buttons run a bounce
     * animation at scale 0.96 and pass it a callback object.
     */
    @OnClick
    public void action(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(view, new qv_2(this, 2), 0.96f);
                break;
            case R.id.btnPlay:
                togglePlayPause();
                break;
            case R.id.btn_expand_explain:
                AnimationHelper.animateBounce(view, new WebCallback(this, 4), 0.96f);
                break;
            case R.id.btn_report:
                if (reportListener != null) {
                    // Collapse the explanation before reporting; status 0 in animateExplain
                    // animates the panel height down to zero.
                    if (pendingExplainClose) {
                        pendingExplainClose = false;
                        animateExplain(0);
                    }
                    // onPause is called directly here: it pauses playing audio and sets
                    // resumeAudio, so a later onResume starts playback again.
                    onPause();
                    reportListener.report(currentQuestionId);
                }
                break;
            case R.id.btn_reload:
                // Rebuilding the HTML also rebuilds mediaFiles and mediaCount, so the branch below
                // uses fresh values.
                view_holder.setVisibility(View.GONE);
                htmlContent = buildQuestionHtml(question);
                if (mediaCount == 0) {
                    view_holder.setVisibility(View.GONE);
                    this.webView.loadDataWithBaseURL(null, this.htmlRenderer.render(htmlContent, "", "", preferenceHelper.getFontSize(false), preferenceHelper.isEnglishLanguage(), 0), "text/html", "utf-8", null);
                } else {
                    // Every media item is requested again with the same arguments onViewCreated
                    // uses, so the downloader receives the same question position, tab and ID.
                    pb_loading.setVisibility(View.VISIBLE);
                    if (mediaFiles != null && !mediaFiles.isEmpty()) {
                        for (ExplainItem item : (ArrayList<ExplainItem>) mediaFiles) {
                            this.mediaDownloader.download(questionPosition, tabPosition, currentQuestionId, item.content, item.title);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Puts the UI back to 0:00 with the play icon and clears isPrepared. It then resets and
     * releases the player and drops it, so togglePlayPause does nothing until prepareAudio creates
     * a new one.
     */
    public final void releasePlayer() {
        if (mediaPlayer == null) return;
        if (mSeekBarPlayer != null) mSeekBarPlayer.setProgress(0);
        if (mMediaTime != null) mMediaTime.setText("0:00");
        if (mediaPlayer != null) mediaPlayer.reset();
        if (btnPlayPause != null) btnPlayPause.setImageResource(R.drawable.ic_play);
        isPrepared = false;
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Builds the page in this order: a part title when newPart is set, the reading passage, the
     * general image, then one main_question block per content item holding its title, image and
     * numbered answers. The general audio adds no markup and is only queued in mediaFiles. As a
     * side effect it can send a plain-text version to explanationSink.
     */
    public final String buildQuestionHtml(Question question) {
        StringBuilder builder = new StringBuilder();
        StringBuilder vocabBuilder = new StringBuilder();
        mediaFiles = new ArrayList();
        mediaCount = 0;

        // Título si es nuevo MONDAI
        if (newPart) {
            builder.append("<div class=\"passages\">")
                    .append(DimenUtils.getMondaiTitle(partIndex))
                    .append(question.getTitle())
                    .append("</div>");
        }

        // Contenido general
        if (question.getGeneral() != null) {

            // Texto de lectura
            String readText = question.getGeneral().getTxtRead();
            // Checks for visible text with the tags stripped, so "<b></b>" counts as empty and
            // adds no passage block.
            boolean textValid = readText != null && !readText.replaceAll("<.*?>", "").trim().isEmpty();

            if (textValid) {
                String formatted = readText.trim();

                builder.append("<div class=\"passages\">")
                        .append(formatted)
                        .append("</div>");

                // The raw passage is collected with a "。" after it, which forms the plain sentence
                // text built further down.
                vocabBuilder.append(question.getGeneral().getTxtRead()).append("。");
            }

            // Imagen
            String imageFile = question.getGeneral().getImage();
            if (imageFile != null && !imageFile.isEmpty()) {
                String formatted = imageFile.trim();

                builder.append("<img style='width: 100%' src=")
                        .append("\"file://")
                        .append(examActivity.getFilesDir())
                        .append("/images_mytest/")
                        .append(currentQuestionId)
                        .append('_')
                        .append(DimenUtils.getFileName(formatted))
                        .append("\"/>");

                mediaCount++;
                mediaFiles.add(new ExplainItem("images_mytest", formatted));
            }

            // Audio
            String audioFile = question.getGeneral().getAudio();
            // Audio is only counted and queued, which is still enough to send onViewCreated down
            // the download path rather than loading the page at once.
            if (audioFile != null && !audioFile.isEmpty()) {
                mediaCount++;
                mediaFiles.add(new ExplainItem("audio_mytest", audioFile));
            }
        }

        // Texto de la respuesta correcta
        String correctAnswerText = "";

        // Preguntas
        if (question.getContent() != null && !question.getContent().isEmpty()) {

            List<QuestionContent> contentList = question.getContent();
            // This local shadows the totalQuestions field. It counts the content items, and
            // numbering badges appear only when there is more than one.
            int totalQuestions = contentList.size();
            int questionIndex = 0;

            for (QuestionContent item : contentList) {

                builder.append("<div class='main_question'>");
                // True when the item has a title or an image; without either, an empty <img /> is
                // written before the answers.
                boolean hasText = false;

                // Texto de pregunta
                String questionText = item.getQuestion();
                if (questionText != null && !questionText.replaceAll("<.*?>", "").trim().isEmpty()) {
                    hasText = true;
                    builder.append("<div class='title_question'>");

                    // The number advances only for items with visible title text. With three items
                    // where the second has no text, the badges read 1 and 2.
                    questionIndex++;
                    String questionNumberHtml =
                            "<div class='number-question'>" + questionIndex + "</div>";

                    if (totalQuestions == 1) {
                        builder.append(questionText);
                    } else {
                        builder.append(questionNumberHtml)
                                .append(questionText);
                    }

                    builder.append("</div>");
                    vocabBuilder.append(questionText).append("。");
                }

                // Imagen pregunta
                String imageFile = item.getImage();
                if (imageFile != null && !imageFile.trim().isEmpty()) {
                    hasText = true;

                    builder.append("<img style='width: 100%' src=")
                            .append("\"file://")
                            .append(examActivity.getFilesDir())
                            .append("/images_mytest/")
                            .append(currentQuestionId)
                            .append('_')
                            .append(DimenUtils.getFileName(imageFile))
                            .append("\"/>");

                    mediaCount++;
                    mediaFiles.add(new ExplainItem("images_mytest", imageFile));
                }

                // Respuestas
                List<String> answers = item.getAnswers();

                if (answers != null && !answers.isEmpty()) {

                    // Guardar respuesta correcta
                    correctAnswerText = item.getCorrectAnswer().intValue() < answers.size()
                            ? answers.get(item.getCorrectAnswer().intValue()) : "";

                    // Marcador si no hay texto ni imagen
                    if (!hasText) {
                        builder.append("<img />");
                    }

                    int index = 0;
                    // Answers are numbered from 1, giving "1. A", "2. B" and so on.
                    for (String answer : answers) {
                        builder.append("<p class='questionMulti'>")
                                .append(++index)
                                .append(". ")
                                .append(answer)
                                .append("</p>");
                    }
                }

                builder.append("</div>");
            }
        }

        // Texto limpio para la explicación
        String type = question.getKind().toLowerCase();

        // Plain text is produced only when a sink is set and isKindType(2, …) accepts the
        // lowercased kind.
        if (explanationSink != null && DimenUtils.isKindType(2, type)) {

            // Ruby readings (<rt>) are removed before the other tags so that their text does not
            // remain in the output. The doubled "。" is then collapsed; replace works left to right
            // without overlap, so "。。。" becomes "。。".
            String cleanText = vocabBuilder.toString()
                    .replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "")
                    .replaceAll("&nbsp;", "")
                    .replace("。。", "。");

            // Reemplazar el hueco por la respuesta correcta en las preguntas de gramática
            if (type.equals("l\u1ef1a ch\u1ecdn ng\u1eef ph\u00e1p") &&
                    correctAnswerText != null && !correctAnswerText.isEmpty()) {

                cleanText = cleanText.replaceFirst("__+__", correctAnswerText);
            }

            explanationSink.submit(questionPosition, currentQuestionId, cleanText);
        }

        return builder.toString();
    }

    /**
     * Finds each <a>…</a> non-greedily and strips its tags to get the word. Without DOTALL, links
     * that span a line break are not matched. When the store has the word for the current language
     * it is parsed, and a parse failure leaves the entry's word object null.
     */
    public final ArrayList extractWordReviews(String html) {
        ArrayList list = new ArrayList();

        Matcher matcher = Pattern.compile("<a.*?</a>").matcher(html);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");

            if (!"".contains("(" + word + ")")) {
                WordJSONObject wordJSONObject = null;

                if (WordJSONDB.checkExistDataWord(word, preferenceHelper.getLanguageCode())) {
                    try {
                        wordJSONObject = (WordJSONObject) new Gson().fromJson(WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageCode())
                        , WordJSONObject.class);
                    } catch (JsonSyntaxException e) {
                    }
                }

                list.add(new WordReviewObject(questionPosition, word, wordJSONObject));
            }
        }

        return list;
    }

    /**
     * Plain values go into the arguments bundle; the callbacks are kept only on fields. Mapping: i
     * goes to CURRENT_QUES, position to TAB_POS, extra to POS_MONDAI, firstTime to IS_NEW_MONDAI
     * and previousAnswer to data_answer.
     */
    public static JLPTPartQuestionFragment newInstance(int i, String question, int size, PracticeCallback
            changeQuestionListener, PracticeCallback answerListener, AudioProgressListener reportErrorListener,
                                                       boolean showAnswer, AnswerCallback stateListener
            , int position, int extra, boolean firstTime, AnswerModel pageLoadedCallback
            , MediaDownloadListener mediaDownloader, VocabStore vocabFetcher
            , ExamCallback vocabAddListener, ExamCallback vocabRemoveListener
            , AudioCallback explanationSink, String previousAnswer
            , boolean restoredState, PlaybackPositionListener playbackListener) {

        Bundle args = new Bundle();
        args.putInt("CURRENT_QUES", i);
        args.putString("JSON_DATA", question);
        args.putString("data_answer", previousAnswer);
        args.putInt("SIZE_QUEST", size);
        args.putInt("TAB_POS", position);
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);
        args.putInt("POS_MONDAI", extra);
        args.putBoolean("IS_NEW_MONDAI", firstTime);
        args.putBoolean("isSavedInstanceState", restoredState);

        JLPTPartQuestionFragment fragment = new JLPTPartQuestionFragment();
        fragment.setArguments(args);

        // Asignar callbacks al fragmento
        fragment.questionNavigator = changeQuestionListener;
        fragment.answerSelector = answerListener;
        fragment.reportListener = reportErrorListener;
        fragment.answerStateListener = stateListener;
        fragment.pageLoadedCallback = pageLoadedCallback;
        fragment.mediaDownloader = mediaDownloader;
        fragment.vocabFetcher = vocabFetcher;
        fragment.vocabAddListener = vocabAddListener;
        fragment.vocabRemoveListener = vocabRemoveListener;
        fragment.explanationSink = explanationSink;
        fragment.playbackListener = playbackListener;

        return fragment;
    }

    /**
     * Releases any previous player, which also resets the UI, and then prepares a new one
     * asynchronously, so onPrepared runs later and applies seekProgress. setDataSource can throw
     * IOException before prepareAsync is reached. The error listener receives the path and the
     * seek value.
     */
    public final void prepareAudio(int seekProgress, String audioPath) throws IOException, IllegalStateException {
        seekPosition = seekProgress;

        // Inicializar reproductor
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setDataSource(audioPath);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.prepareAsync();

        // Manejador de errores de reproducción
        mediaPlayer.setOnErrorListener(new AudioErrorListener(this, audioPath, seekProgress));
    }

    /**
     * Starting playback schedules the progress loop 1 s later. Pausing needs no cancel, because
     * the runnable stops re-posting once isPlaying() returns false.
     */
    public final void togglePlayPause() {
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnPlayPause.setImageResource(R.drawable.ic_play);
        } else {
            mediaPlayer.start();
            btnPlayPause.setImageResource(R.drawable.ic_pause);
            mSeekBarPlayer.postDelayed(progressUpdater, 1000);
        }
    }

    // Programa el refresco de la respuesta
    public final void scheduleAnswerRefresh(int position, boolean restored) {
        // new Handler() uses the calling thread's looper, so the refresh runs on that thread one
        // second later.
        new Handler().postDelayed(new AnswerRefreshRunnable(this, restored, position), 1000);
    }

    /**
     * Ignores position 0; any other position is handed to AnswerChangeRunnable 100 ms later, with
     * this listener, not the fragment, as its first argument.
     */
    class AnswerChangeListener implements AudioProgressListener {
        @Override
        public void report(int position) {
            if (position != 0) {
                new Handler().postDelayed(new AnswerChangeRunnable(this, position, 0), 100);
            }
        }
    }

    /**
     * Forwards a choice together with the question position and the selected tab, which is the
     * sub-question index, passing false as the last argument.
     */
    class ChoiceSelectionListener implements AudioProgressListener {
        @Override
        public void report(int selection) {
            answerSelector.onAnswerSelected(questionPosition, tab_answer.getSelectedTabPosition(), selection, false);
        }
    }

    // Actualiza la barra de progreso del audio cada segundo mientras se reproduce
    class PlaybackProgressRunnable implements Runnable {
        @Override
        public void run() {
            if (mSeekBarPlayer != null && mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                mSeekBarPlayer.setProgress(currentPosition);
                if (playbackListener != null) {
                    playbackListener.onPositionChanged(questionPosition, currentPosition);
                }
                if (mediaPlayer.isPlaying()) {
                    mSeekBarPlayer.postDelayed(progressUpdater, 1000);
                    updateTimeLabel();
                }
            }
        }
    }

    /**
     * Builds the explanation UI in code inside rl_explain: a 40 dp header to the left of the
     * expand button holding a scrollable TabLayout, with a ViewPager below it. Pages are one
     * ExpainQuestionFragment per explainItem whose content is not "null", then a vocabulary page
     * when vocabWords is non-empty, then a grammar page when grammarText is set.
     */
    public final void setupExplainTabs() {
        if (getContext() == null) return;

        // Every size is a multiple of 4 dp. At density 2.0 that is 8 px, so px_8dp is 16, px_40dp
        // is 80 and the left margin is 24.
        float f = DimenUtils.dpToPx(getContext(), 4);
        int px_4dp = (int) f;
        int px_8dp = px_4dp * 2;
        int px_40dp = px_4dp * 10;

        RelativeLayout rl_layout = new RelativeLayout(getContext());
        rl_layout.setId(R.id.rl_layout);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                px_40dp
        );
        params.setMargins(px_4dp * 3, 0, px_8dp, 0);
        params.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());

        rl_layout.setPadding(0, px_8dp, 0, 0);
        rl_layout.setLayoutParams(params);
        rl_explain.addView(rl_layout);

        TabLayout tabLayout = new TabLayout(getContext(), null);
        tabLayout.setId(R.id.tab_layout);

        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        tabLayout.setLayoutParams(tabParams);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorTabText_2), getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);
        tabLayout.setSelectedTabIndicator(0);
        rl_layout.addView(tabLayout);

        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);

        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        pagerParams.addRule(RelativeLayout.BELOW, rl_layout.getId());

        viewPager.setLayoutParams(pagerParams);
        viewPager.setBackgroundColor(colorBackground);
        // The top margin is 16 px and is set on the params object already attached to the pager;
        // that object is laid out once addView runs.
        pagerParams.setMargins(0, 16, 0, 0);
        rl_explain.addView(viewPager);

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The array has one slot per item, and slots for "null" items stay empty. fragments and
        // titles are always added together, so their indexes stay aligned.
        ExpainQuestionFragment[] explainFragments = new ExpainQuestionFragment[explainItems.size()];

        for (int i = 0; i < explainItems.size(); i++) {
            String explain = explainItems.get(i).content;
            if (!explain.equals("null")) {
                // The rendered explanation is written to "<questionId>_<i>.json", and the page
                // fragment receives that file name.
                String fileName = question.getID() + "_" + i + ".json";
                String explainBlock;

                if (getActivity() != null) {
                    explainBlock = this.htmlRenderer.render(explain, "rgba(255,255,255)", "17", preferenceHelper.getFontSize(true), preferenceHelper.isEnglishLanguage(), 0);
                    DimenUtils.writeFile(getActivity(), fileName, explainBlock);
                }

                String type = null;
                if (question != null && question.getKind() != null) {
                    type = question.getKind();
                }

                ExplainMeta meta = new ExplainMeta(explainItems.get(i).extra);
                explainFragments[i] = ExpainQuestionFragment.newInstance(fileName, new Gson().toJson(meta), null);
                fragments.add(explainFragments[i]);
                titles.add(explainItems.get(i).title);
            }
        }

        if (vocabWords != null && !vocabWords.isEmpty()) {
            // The key includes the current time in milliseconds, so each call stores a new
            // CacheStore entry, and the page looks up its data by that key.
            String key = System.currentTimeMillis() + "_vocabulary_" + question.getID();
            CacheStore.getInstance().entries.put(key, new Gson().toJson(vocabWords));
            vocabFragment = VocabQuestionFragment.newInstance(key, vocabFetcher, vocabAddListener, vocabRemoveListener, vocabToggleListener);
            fragments.add(vocabFragment);
            titles.add(vocabulary_2);
        }

        if (grammarText != null) {
            String key = System.currentTimeMillis() + "_grammar_" + question.getID();
            CacheStore.getInstance().entries.put(key, grammarText);
            grammarFragment = GrammarQuestionFragment.newInstance(key);
            fragments.add(grammarFragment);
            titles.add(grammar_2);
        }

        // Uses the child fragment manager, so the pages belong to this fragment. The page listener
        // and setupWithViewPager keep the tabs and pages in step.
        pagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Status 0 collapses to 0, from full height in 400 ms or from half in 300 ms. Status 1 moves
     * to half height, from full in 200 ms or from 0 in 400 ms. Status 2 grows from half to full in
     * 200 ms and flips the icon. Any other value does nothing. With explainHeight 600, status 1
     * while collapsed animates 0 to 300 over 400 ms.
     */
    public final void animateExplain(int status) {
        if (status == 0) {
            DimenUtils.animateHeight(
                    layout_explain,
                    explainExpanded ? explainHeight : explainHeight / 2,
                    0,
                    explainExpanded ? 400 : 300
            );
            if (explainExpanded) {
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            }
            explainExpanded = false;
        } else if (status == 1) {
            DimenUtils.animateHeight(
                    layout_explain,
                    explainExpanded ? explainHeight : 0,
                    explainHeight / 2,
                    explainExpanded ? 200 : 400
            );
            if (explainExpanded) {
                btn_expand_explain.setImageResource(R.drawable.ic_expand_up);
            }
            explainExpanded = false;
        } else if (status == 2) {
            btn_expand_explain.setImageResource(R.drawable.ic_expand_down);
            DimenUtils.animateHeight(layout_explain, explainHeight / 2, explainHeight, 200);
            explainExpanded = true;
        }
    }

    public final void updateTimeLabel() {
        if (mediaPlayer == null || mSeekBarPlayer == null) return;
        // Skips the update when the seek bar progress lies outside 0..max.
        if (mSeekBarPlayer.getProgress() > mSeekBarPlayer.getMax() || mSeekBarPlayer.getProgress() < 0)
            return;

        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        int totalHours = (duration / 3600000) % 24;
        int seconds = (currentPosition / 1000) % 60;
        int minutes = (currentPosition / 60000) % 60;
        int hours = (currentPosition / 3600000) % 24;

        // The total duration decides the format. Position 75,000 ms shows "1:15" for a track under
        // an hour, and "0:01:15" once the duration reaches 3,600,000 ms.
        if (totalHours == 0) {
            mMediaTime.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
        } else {
            mMediaTime.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds));
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // examActivity is set only when the host is JLPTOnlineExamActivity. buildQuestionHtml
        // reads its files directory for image paths, and VocabToggleListener uses it for the
        // removal file.
        if (context instanceof JLPTOnlineExamActivity) {
            examActivity = (JLPTOnlineExamActivity) context;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlpt_part_question_online, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A player that is still playing is stopped, and any player is then released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the activity reference so it is not kept after detach.
        this.examActivity = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        // Only audio that is actually playing is paused and marked for resume, so audio the user
        // had paused stays paused after onResume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            resumeAudio = true;
            togglePlayPause();
        }
    }

    /**
     * The total time uses minutes and seconds only, so 95,000 ms shows "1:35". A seek target
     * within the last second jumps to the end. With a duration of 800 ms even a target of 0 jumps
     * to the end, because 0 >= -200. The audio controls become visible only here.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        // Calcular duración total
        int duration = player.getDuration();
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;

        // Mostrar tiempo total
        mTotalTime.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));

        // Configurar SeekBar
        mSeekBarPlayer.setMax(duration);
        btnPlayPause.setImageResource(R.drawable.ic_play);
        mMediaTime.setText("0:00");

        isPrepared = true;
        audioLayout.setVisibility(View.VISIBLE);

        // Avanzar a posición si fue solicitado
        int seekTarget = seekPosition;

        if (seekTarget >= duration - 1000) {
            // Casi al final → ir directamente al final
            if (mSeekBarPlayer != null) {
                mSeekBarPlayer.setProgress(duration);
            }
            player.seekTo(duration);
            updateTimeLabel();

        } else if (seekTarget > 0) {
            // Avanzar normalmente
            if (mSeekBarPlayer != null) {
                mSeekBarPlayer.setProgress(seekTarget);
            }
            player.seekTo(seekPosition);
            updateTimeLabel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts again only the playback that onPause paused.
        if (mediaPlayer != null && isPrepared && resumeAudio) togglePlayPause();
        // The flag is cleared even when playback was not restarted, so a later resume does not act
        // on an old pause.
        resumeAudio = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Reads every argument written by newInstance, falling back to DEFAULT_INDEX or false when
        // a key is absent.
        Bundle args = getArguments();

        if (args != null) {
            questionPosition = args.getInt("CURRENT_QUES", DEFAULT_INDEX);
            totalQuestions = args.getInt("SIZE_QUEST", DEFAULT_INDEX);
            showAnswer = args.getBoolean("IS_SHOW_ANSWER", false);
            tabPosition = args.getInt("TAB_POS", DEFAULT_INDEX);
            partIndex = args.getInt("POS_MONDAI", DEFAULT_INDEX);
            newPart = args.getBoolean("IS_NEW_MONDAI", false);
            restoredFromState = args.getBoolean("isSavedInstanceState", false);
            String stringExtra = getArguments().getString("data_answer", null);
            // The position is stored in preferences only for a fresh creation and only when it is
            // greater than 1; position 1 is never stored.
            if (!restoredFromState) {
                if (questionPosition > 1) {
                    preferenceHelper.setCurrentQuestion(questionPosition);
                }
            }

            if (stringExtra != null) {
                try {
                    JSONObject jsonObject = new JSONObject(stringExtra);
                    savedAnswer = jsonObject.getString("answer");
                } catch (JSONException e) {
                    e.printStackTrace();
                    savedAnswer = null;
                }
            }

            // Parses JSON_DATA and remembers the ID as initialQuestionId; on a syntax error only a
            // log line is written.
            try {
                question = (Question) new Gson().fromJson(args.getString("JSON_DATA"), Question.class);
                initialQuestionId = question.getID();
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }

        Context context = getContext();
        this.htmlRenderer = new HtmlTemplate(context, "sentence.html");
        this.webView.setBackgroundColor(0);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        this.webView.setVerticalScrollBarEnabled(false);

        this.webView.setWebViewClient(this.webClient);
        this.layout_content.setVisibility(View.VISIBLE);

        // Stops here when the fragment has no context or is no longer added, before any work that
        // needs the question or the host.
        if (getContext() == null || !this.isAdded()) {
            return;
        }
        currentQuestionId = question.getID();

        // Must run before the mediaCount check below, because it resets and recounts mediaCount
        // and mediaFiles.
        htmlContent = buildQuestionHtml(question);

        if (this.showAnswer) {
            // In answer mode a layout listener is added and the page HTML is sent to TextLoadTask
            // on the thread pool, with an empty second argument.
            this.layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(new QuestionLayoutListener(this));

            SentenceCallback sentenceCallback = new SentenceCallback(this, 3);

            boolean isEnglishHint = preferenceHelper.isEnglishLanguage();

            new TextLoadTask(isEnglishHint, sentenceCallback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, htmlContent, "");
        }


        // Without media the page is rendered and loaded here. With media, only the loading holder
        // is shown and each file is requested; the page is not loaded in this method on that path.
        if (mediaCount == 0) {
            // Sin archivos multimedia: cargar el HTML directamente
            view_holder.setVisibility(View.GONE);

            String renderedabc = this.htmlRenderer.render(
                    htmlContent,
                    "",
                    "",
                    preferenceHelper.getFontSize(false),
                    preferenceHelper.isEnglishLanguage(),
                    0
            );

            this.webView.loadDataWithBaseURL(
                    null,
                    renderedabc,
                    "text/html",
                    "utf-8",
                    null
            );

        } else {
            // Validar mediaFiles
            if (mediaFiles != null && !mediaFiles.isEmpty()) {

                view_holder.setVisibility(View.VISIBLE);
                pb_loading.setVisibility(View.VISIBLE);
                tv_error.setVisibility(View.GONE);
                btn_reload.setVisibility(View.GONE);

                for (ExplainItem item : (ArrayList<ExplainItem>) mediaFiles) {
                    mediaDownloader.download(questionPosition, tabPosition, currentQuestionId, item.content, item.title);
                }
            } else {
                view_holder.setVisibility(View.GONE);
            }
        }

        // Mostrar número de pregunta
        tv_question.setText(String.format(Locale.ENGLISH, "%d/%d", questionPosition + 1, totalQuestions));
        explainList = new ArrayList();

        List<QuestionContent> contentList = question.getContent();
        int total = contentList.size();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentAnswer adapter = new FragmentAnswer(fragmentManager);

        for (int i = DEFAULT_INDEX; i < total; i++) {

            QuestionContent currentContent = contentList.get(i);

            // Agregar explicación
            String explainAll = currentContent.getExplainAll();

            // Keeps explainList index-aligned with the content, using the literal string "null" as
            // a placeholder.
            if (explainAll != null) {
                String explanationText = DimenUtils.getExplainText(explainAll, language);
                explainList.add(explanationText);
            } else {
                explainList.add("null");
            }

            // Procesar respuestas
            List<String> answers = currentContent.getAnswers();
            // Counts answers up to the first blank that follows a non-blank one; blanks at the
            // start are counted. ["", "A", "B", "", "C"] gives 3. With no answers the count stays
            // 4.
            int numberAnswer = 4;

            if (answers != null && !answers.isEmpty()) {
                numberAnswer = 0;
                boolean hasContent = false;

                for (String answer : answers) {
                    int length = answer.trim().length();

                    if (length > 0) {
                        hasContent = true;
                    }

                    if (hasContent && length == 0) {
                        break;
                    }

                    numberAnswer++;
                }
            }

            // Verificar si ya hay fragmento creado para esta pregunta
            if (answerFragments.size() <= i) {

                // ----------------------------
                // RESTAURAR DESDE ESTADO GUARDADO
                // ----------------------------
                if (restoredFromState) {

                    String dataAnswer = preferenceHelper.getSavedAnswers();

                    if (dataAnswer.length() > 0) {

                        // 5 marks "not read". If the key is missing, the JSONException leaves it
                        // at 5 and the content's own chosen answer is used instead. A stored value
                        // of 2 becomes choice 3, since choices are one-based.
                        int selectedIndex = 5;

                        try {
                            String savedAnswers = preferenceHelper.getSavedAnswers();
                            JSONObject jsonObject =
                                    new JSONObject(savedAnswers);

                            String answerKey = String.valueOf(initialQuestionId);
                            String answerArray = jsonObject.getString(answerKey);

                            Type listType = new SavedAnswerListType().getType();

                            List<Integer> answerList =
                                    new Gson().fromJson(answerArray, listType);

                            selectedIndex = answerList.get(i);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The correct answer is converted from zero-based to one-based for the
                        // answer fragment.
                        int correctIndex = currentContent.getCorrectAnswer() + 1;
                        int finalChoice =
                                (selectedIndex == 5) ? currentContent.getChooseAnswer() : selectedIndex + 1;

                        answerFragments.add(
                                ChooseOnlineAnswerFragment.newInstance(
                                        correctIndex,
                                        finalChoice,
                                        this.delayedAnswerListener,
                                        this.showAnswer,
                                        this.answerChoiceListener,
                                        numberAnswer,
                                        restoredFromState
                                )
                        );

                        adapter.addFragment(answerFragments.get(i));
                    }

                } else {

                    // ----------------------------
                    // RESTAURAR DESDE BUNDLE
                    // ----------------------------
                    if (savedAnswer != null) {

                        try {
                            JSONObject jsonObject =
                                    new JSONObject(savedAnswer);
                            String answerKey = String.valueOf(question.getID());
                            String answerArray = jsonObject.getString(answerKey);

                            Type listType = new AnswerListType().getType();
                            List<Integer> answerList =
                                    new Gson().fromJson(answerArray, listType);

                            int correctIndex = currentContent.getCorrectAnswer() + 1;
                            int selectedIndex =
                                    (answerList.get(i) != -1)
                                            ? answerList.get(i)
                                            : currentContent.getCorrectAnswer();

                            answerFragments.add(
                                    ChooseOnlineAnswerFragment.newInstance(
                                            correctIndex,
                                            selectedIndex + 1,
                                            this.delayedAnswerListener,
                                            this.showAnswer,
                                            this.answerChoiceListener,
                                            numberAnswer,
                                            restoredFromState
                                    )
                            );

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // When the JSON cannot be read, both the correct answer and the choice
                            // are set to the one-based correct answer.
                            int defaultValue = currentContent.getCorrectAnswer() + 1;

                            answerFragments.add(
                                    ChooseOnlineAnswerFragment.newInstance(
                                            defaultValue,
                                            defaultValue,
                                            this.delayedAnswerListener,
                                            this.showAnswer,
                                            this.answerChoiceListener,
                                            numberAnswer,
                                            restoredFromState
                                    )
                            );
                        }

                    } else {

                        // ----------------------------
                        // FLUJO NORMAL
                        // ----------------------------
                        answerFragments.add(
                                ChooseOnlineAnswerFragment.newInstance(
                                        currentContent.getCorrectAnswer() + 1,
                                        currentContent.getChooseAnswer(),
                                        this.delayedAnswerListener,
                                        this.showAnswer,
                                        this.answerChoiceListener,
                                        numberAnswer,
                                        restoredFromState
                                )
                        );
                    }

                    adapter.addFragment(answerFragments.get(i));
                }

                // ----------------------------
                // FRAGMENTO YA EXISTE
                // ----------------------------
            } else {

                // A reused fragment gets new choice, answer and button count, and then refreshes
                // its buttons and their visibility instead of being rebuilt.
                ChooseOnlineAnswerFragment fragment =
                        (ChooseOnlineAnswerFragment) answerFragments.get(i);

                int selectedIndex = currentContent.getChooseAnswer();
                int correctIndex = currentContent.getCorrectAnswer() + 1;

                fragment.initialized = true;
                fragment.choice = selectedIndex;
                fragment.answer = correctIndex;
                fragment.numberAnswer = numberAnswer;

                fragment.refreshButtons();

                fragment.updateButtonVisibility(numberAnswer);

                adapter.addFragment(answerFragments.get(i));
            }
        }

        // Mostrar explicación si corresponde
        if (showAnswer && com.mbridge.msdk.c.b.c_2.f(question, 4) && !explainList.isEmpty()) {

            StringBuilder explanationBuilder = new StringBuilder();

            for (String explanation : (ArrayList<String>) explainList) {
                if (!explanation.equals("null")) {
                    explanationBuilder.append(explanation);
                }
            }

            ResultCallback textCallback = new ResultCallback(this, 4);

            boolean isEnglishHint = preferenceHelper.isEnglishLanguage();

            new TextLoadTask(isEnglishHint, textCallback)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, explanationBuilder.toString(), "");

            if (explanationSink != null) {

                String cleanText = explanationBuilder.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");

                if (cleanText.contains("----")) {
                    cleanText = cleanText.substring(0, cleanText.indexOf("----"));
                }

                explanationSink.submit(questionPosition, currentQuestionId, cleanText);
            }
        }

        // The offscreen limit equals the number of sub-questions, so every answer page stays
        // alive. ChooseTabsRunnable then runs 70 ms later with that count.
        view_pager_choose.setOffscreenPageLimit(total);
        view_pager_choose.setAdapter(adapter);
        view_pager_choose.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager_choose);

        new Handler().postDelayed(new ChooseTabsRunnable(this, total), 70);
    }

    public boolean initialized = true;

    /**
     * Handed to the vocabulary page in setupExplainTabs as its toggle callback.
     */
    public final VocabToggleListener vocabToggleListener = new VocabToggleListener();

    class VocabToggleListener implements ExamCallback {

        /**
         * Flips the word in my_vocab.json: if present it is removed, otherwise it is inserted at
         * the front. An empty list is written as "". A file that fails to parse is treated as an
         * empty list and overwritten. The vocabulary page is updated and analytics event 7 is sent
         * only when the write succeeds.
         */
        @Override
        public void toggle(String word) {
            if (getActivity() == null) return;

            // ---------------------------------------------------
            // 1️⃣ FLASHCARD (my_vocab.json)
            // ---------------------------------------------------
            String json = DimenUtils.readFile(getActivity(), "my_vocab.json");
            Type type = new MyVocabTypeToken().getType();

            List<String> list;
            if (json.isEmpty()) {
                list = new ArrayList<>();
            } else {
                try {
                    list = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException e) {
                    list = new ArrayList<>();
                }
            }

            int index = 0;
            boolean inFlashcard = false;

            for (String i : list) {
                if (word.equals(i)) {
                    inFlashcard = true;
                    break;
                }
                index++;
            }

            if (inFlashcard) {
                list.remove(index);
            } else {
                list.add(0, word);
            }

            boolean saved = DimenUtils.writeFile(
                    getActivity(),
                    "my_vocab.json",
                    list.isEmpty() ? "" : AppHelpers.toJson(list)
            );

            if (saved) {
                if (vocabFragment != null) {
                    vocabFragment.updateFlashcard(word, list);
                }
                Analytics.sendEvent(7, EventHub.getInstance());
            }

            // ---------------------------------------------------
            // 2️⃣ REMOVE FLASHCARD (my_vocab_remove.json)
            // ---------------------------------------------------
            String removeJson = DimenUtils.readFile(examActivity, "my_vocab_remove.json");

            List<String> removeList;
            if (removeJson.isEmpty()) {
                removeList = new ArrayList<>();
            } else {
                try {
                    removeList = new Gson().fromJson(removeJson, new MyVocabRemoveTypeToken().getType());
                } catch (JsonSyntaxException e) {
                    removeList = new ArrayList<>();
                }
            }

            // The removal file is updated the opposite way: adding to flashcards removes the first
            // matching entry, and removing from flashcards appends the word without checking for
            // duplicates.
            if (!inFlashcard) {
                int removeIndex = 0;
                boolean inRemoveList = false;

                for (String i : removeList) {
                    if (i.equals(word)) {
                        inRemoveList = true;
                        break;
                    }
                    removeIndex++;
                }

                if (inRemoveList) {
                    removeList.remove(removeIndex);
                }
            } else {
                removeList.add(word);
            }

            DimenUtils.writeFile(
                    examActivity,
                    "my_vocab_remove.json",
                    removeList.isEmpty() ? "" : AppHelpers.toJson(removeList)
            );
        }
    }

    /**
     * True only while the panel is at full height after status 2; animateExplain reads it to pick
     * start heights and durations.
     */
    public boolean explainExpanded = false;
}
