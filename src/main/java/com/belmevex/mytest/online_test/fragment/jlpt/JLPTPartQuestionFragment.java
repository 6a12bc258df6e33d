/*
 * Shows one exam question in a page. It builds an HTML body from the parsed Question, renders it
 * in a WebView, and creates one answer-choice tab per sub-question. Remote images and audio are
 * not loaded directly. Each one is handed to the host through downloadFileListener, and the page
 * is rendered only after setDownloaded has counted every pending file back down to zero. A
 * MediaPlayer held in mp plays the question audio, and a repeating runnable keeps the SeekBar and
 * time labels in step with it. In review mode, an explanation panel slides open with tabs for
 * explanations, translated passages, vocabulary and grammar analysis, and the grammar results can
 * arrive later through setGrammarAnalyzer.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.ExplainPagerAdapter;
import com.belmevex.mytest.adapter.ViewPagerAdapter;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.DownloadJLPTFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.online_test.model.Question;
import com.belmevex.mytest.online_test.model.QuestionContent;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.HtmlHelper;
import com.belmevex.mytest.utils.LoadQuestionHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPreparedListener so that initAudio can register the fragment itself. The duration
 * labels, seek bar range and audio layout are filled in only once onPrepared runs.
 */
public class JLPTPartQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {

    @BindView(R.id.webview_question)
    WebView webView;
    @BindView(R.id.rl_explain)
    RelativeLayout rl_explain;
    @BindView(R.id.btnBackForward)
    ImageButton btnBackForward;

    @BindView(R.id.totalTime) TextView mTotalTime;
    @BindView(R.id.seek_bar) SeekBar mSeekBarPlayer;
    @BindView(R.id.curentTime) TextView mMediaTime;
    @BindView(R.id.btnFastForward) ImageButton btnFastForward;
    @BindView(R.id.btnPlay) ImageButton btnPlayPause;
    @BindView(R.id.audio_layout) LinearLayout audioLayout;
    @BindView(R.id.view_pager_choose) CustomViewPager view_pager_choose;
    @BindView(R.id.tab_answer) TabLayout tab_answer;
    /**
     * Tapping this button switches the explanation panel between half and full height. The header
     * built in setupViewPagerExplain is laid out to its left.
     */
    @BindView(R.id.btn_expand_explain) ImageView btn_expand_explain;
    @BindView(R.id.layout_explain) CardView layout_explain;
    @BindView(R.id.layout_content_question) RelativeLayout layout_content_question;
    @BindView(R.id.tv_question) TextView tv_question;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.btn_report) ImageView btn_report;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * Used as the panel background when it is fully expanded. bg_button_green_10 is used when it
     * is half open.
     */
    @BindColor(R.color.colorGreen_5) int colorGreen_5;
    @BindDrawable(R.drawable.bg_button_white_10) Drawable bg_button_white_10;
    @BindDrawable(R.drawable.bg_button_green_10) Drawable bg_button_green_10;

    /**
     * Format string that takes a 1-based number. It labels the answer tabs, the explanation tabs
     * and the prefix of the first explanation sent to the host.
     */
    @BindString(R.string.question_number) String question_number;
    @BindString(R.string.loadingError) String loadingError;
    @BindString(R.string.no_connection) String no_connection;

    /**
     * Compared in showExplainQuestion to pick which translated passage to add, and passed to
     * GlobalHelper.getExplain to select explanation text.
     */
    @BindString(R.string.language) String language;
    @BindString(R.string.explain) String explain;
    @BindString(R.string.paragraph) String paragraph;
    @BindString(R.string.subtitle) String subtitle;
    @BindString(R.string.translation) String translation;

    @BindString(R.string.vocabulary_2) String vocabulary_2;
    @BindString(R.string.grammar_2) String grammar_2;

    /**
     * Set in onAttach only when the host is JLPTOnlineExamActivity, and cleared in onDetach. It is
     * the context for the expand-button animations in showExplain.
     */
    private JLPTOnlineExamActivity activity;
    private GrammarQuestionFragment grammarQuestionFragment;

    /**
     * heightWebview stays 0 until the question area has been measured, and it sets the slide
     * distances of the panel. currentQues is a 0-based index shown as currentQues + 1. id and
     * id_ques_count both come from question.getID(). countDownload is the number of files still
     * awaiting setDownloaded.
     */
    private int orien, heightWebview = 0, currentQues, id, id_ques_count,
            countDownload = 0, sizeQuestionPart, tabPos, posMondai;
    /**
     * The sub-question tab that the auto-advance in chooseListener last moved to. It returns to 0
     * after the final tab reports.
     */
    private int currentTab = 0;
    /**
     * Set by onPause only when it paused audio that was playing, so that onResume restarts
     * playback once and then clears it.
     */
    private boolean resumeAudio = false;

    /**
     * initAudio becomes true only in onPrepared. Until then the error listener does not retry and
     * setDataFragment may prepare again. isShowAnswer switches on review behaviour: measuring the
     * layout, vocabulary analysis and explanations.
     */
    private boolean isSet = false, initAudio = false, isNewMondai,
            isShowAnswer, isSavedInstanceState;
    /**
     * urlAudio is either a non-http path taken from the question or, after a download, a local
     * file path. data_answer holds the "answer" value from the dataAnswer JSON. titleContent keeps
     * the built HTML until every download has finished.
     */
    private String urlAudio, data_answer, titleContent;
    /**
     * One entry per sub-question, in order. A sub-question with no explanation gets the literal
     * text "null", which later code checks for and skips.
     */
    private List<String> explainList;
    private List<WordReviewObject> vocabAnalysisList;
    /**
     * titleExplainList holds title/content pairs for the explanation tabs. downloadList holds
     * (folder name, remote URL) pairs and is rebuilt on every getContentQues call.
     */
    private List<PracticeQuestionFragment.TitleExplain> titleExplainList, downloadList;
    /**
     * Kept across setupQuestion calls. Entries that already exist are updated in place instead of
     * being recreated, so their indexes match sub-question indexes.
     */
    private final List<ChooseOnlineAnswerFragment> fragmentList = new ArrayList<>();
    private ExplainPagerAdapter explainPagerAdapter;
    private VocabQuestionFragment vocabQuestionFragment;
    private Question question;
    private HtmlHelper htmlHelper;

    private AnswerChooseListener chooseCallback, resetChooseCallback;
    private PositionClickListener reportListener;
    private NumberAnswerListener explainListener;
    private GrammarAnalysCallback grammarCallback;
    private VoidCallback loadFinishCallback;
    private DownloadJLPTFileListener downloadFileListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener, clickDetailListener;

    /**
     * Set only by setGrammarAnalyzer, and only for JSON that contains at least one grammar.
     * setupViewPagerExplain adds a grammar tab when this is non-null.
     */
    private String analyzerGrammarJSON;
    public JLPTPartQuestionFragment() {
    }

    // chuyển câu hỏi
    private final PositionClickListener chooseListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            // Position 0 is dropped without a callback, so only positions of 1 and above reach
            // chooseCallback.
            if(position == 0)
                return;
            // The handler is created on the calling thread, and the tab selection is read 100 ms
            // later, when the delayed work runs.
            new Handler().postDelayed(() -> {
                currentTab = tab_answer.getSelectedTabPosition();
                // With three sub-questions, tabs 0 and 1 report with last=false and then select
                // the next tab. Tab 2 reports with last=true, stays where it is and resets
                // currentTab to 0.
                if (currentTab < question.getContent().size() - 1) {
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),
                            position, false);
                    Objects.requireNonNull(tab_answer.getTabAt(currentTab + 1)).select();
                    currentTab++;
                } else {
                    currentTab = 0;
                    chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),
                            position, true);
                }
            }, 100);
        }
    };

    private final PositionClickListener resetChooseListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            // Every position is forwarded, including 0. The last flag is always false and the tab
            // is never changed.
            resetChooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),
                    position, false);
        }
    };

    /**
     * Moves the seek bar once a second. It posts itself again only while mp is playing, so pausing
     * or completion ends the chain, and playPauseAudio starts a new one.
     */
    private final Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            // The checks let a pending tick do nothing once clearAudio or onDestroy has set mp to
            // null.
            if (mSeekBarPlayer != null && mp != null) {
                mSeekBarPlayer.setProgress(mp.getCurrentPosition());

                if (mp.isPlaying()) {
                    mSeekBarPlayer.postDelayed(onEverySecond, 1000);
                    updateTime();
                }
            }
        }
    };

    /**
     * Created when the fragment is constructed and replaced on each initAudio call. clearAudio and
     * onDestroy release it and set it to null, which is why every user checks mp for null first.
     */
    private MediaPlayer mp = new MediaPlayer();

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each finished page load, including the load triggered by reload and the
            // one triggered by the last download.
            if(loadFinishCallback != null) {
                loadFinishCallback.execute();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Load errors are only logged here. The error text and reload button appear only
            // through setDownloadError.
            Log.d("webViewClient_error", description + " _ " + failingUrl);
        }
    };

    /**
     * Builds the question HTML. It also resets and refills downloadList and countDownload, may
     * prepare non-http audio straight away, and may send text for grammar analysis. Callers must
     * run it before reading countDownload, and they wrap the result with htmlHelper.stringToTitle.
     */
    private String getContentQues(Question question) {
        StringBuilder stringBuilder = new StringBuilder();
        // Collects the passage, question and answer text, each followed by "。". After its tags are
        // stripped, this is the text sent to grammarCallback.
        StringBuilder allMultiChoice = new StringBuilder();
        String result;

        downloadList = new ArrayList<>();
        countDownload = 0;
        // After the loop, this holds the correct-answer text of the last sub-question that has
        // answers, or "" if there is none.
        result = "";

        // The header with the mondai title and question title is written only when isNewMondai is
        // set.
        if (isNewMondai) {
            stringBuilder.append("<div class='title_question'>");

            stringBuilder.append(GlobalHelper.convertMondaiTitle(posMondai));
            stringBuilder.append(question.getTitle());
            stringBuilder.append("</div>");
        }

        if (question.getGeneral() != null) {
            // The passage counts as present only if text remains after tags are removed and the
            // result is trimmed. For example, "<p> </p>" is skipped.
            if (question.getGeneral().getTxtRead() != null &&
                    !question.getGeneral().getTxtRead().replaceAll("<.*?>", "").trim().isEmpty()) {
                stringBuilder.append("<p>");
                stringBuilder.append(question.getGeneral().getTxtRead());
                stringBuilder.append("</p>");
                allMultiChoice.append(question.getGeneral().getTxtRead());
                allMultiChoice.append("。");
            }

            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                String imgPath = question.getGeneral().getImage().trim();
                // A path that starts with "http" is rewritten to a local file,
                // filesDir/images_mytest/ + id_ques_count + "_" + convertName(url), and queued for
                // download. For question ID 42 the file name begins "42_". Any other path, or any
                // path when no activity is attached, goes into src unchanged.
                if (getLifecycleActivity() != null && imgPath.indexOf("http") == 0) {
                    stringBuilder.append("<img style='width: 90%' src=");

                    stringBuilder.append("\"file://");
                    stringBuilder.append(getLifecycleActivity().getFilesDir());
                    stringBuilder.append("/images_mytest/");
                    stringBuilder.append(id_ques_count);
                    stringBuilder.append("_");
                    stringBuilder.append(GlobalHelper.convertName(imgPath));
                    stringBuilder.append("\"/>");

                    // countDownload and downloadList grow together. setDownloaded lowers the count
                    // by one for each finished file and renders the page when it reaches 0.
                    countDownload++;
                    downloadList.add(new PracticeQuestionFragment.TitleExplain("images_mytest", imgPath));
                } else {
                    stringBuilder.append("<img style='width: 90%' src=");
                    stringBuilder.append(imgPath);
                    stringBuilder.append("/>");
                }

            }

            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String aPath = question.getGeneral().getAudio();
                // Remote audio is only queued here, and setDownloaded later points urlAudio at the
                // local copy. A non-http path is stored and prepared straight away.
                if (getLifecycleActivity() != null && aPath.indexOf("http") == 0) {
                    countDownload++;
                    downloadList.add(new PracticeQuestionFragment.TitleExplain("audio_mytest", aPath));
                } else {
                    try {
                        // urlAudio is stored before preparing, so setDataFragment can call
                        // initAudio again if the player never became ready.
                        urlAudio = aPath;
                        initAudio(aPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (question.getContent() != null && !question.getContent().isEmpty()) {
            List<QuestionContent> list = question.getContent();
            int sizeContent = list.size();
            int tempNumber = 0;
            for (QuestionContent questionContent : list) {
                stringBuilder.append("<div class='content_question'>");
                stringBuilder.append("<p class='explain_question'>");
                // The number badge is added only when there are several sub-questions. A single
                // sub-question is shown without a number.
                if (sizeContent > 1) {
                    stringBuilder.append("<div class='number-question'>");
                    stringBuilder.append(++tempNumber);
                    stringBuilder.append("</div>");
                }

                stringBuilder.append((questionContent.getQuestion() != null &&
                        !questionContent.getQuestion().trim().isEmpty()) ?
                        questionContent.getQuestion() : "");
                stringBuilder.append("</p>");

                // collect all question text for grammar analysis
                if (questionContent.getQuestion() != null && !questionContent.getQuestion().isEmpty()) {
                    allMultiChoice.append(questionContent.getQuestion());
                    allMultiChoice.append("。");
                }

                if (questionContent.getImage() != null && !questionContent.getImage().isEmpty()) {
                    String imgPath = questionContent.getImage();
                    if (getLifecycleActivity() != null && imgPath.indexOf("http") == 0) {
                        stringBuilder.append("<img style='width: 90%' src=");

                        stringBuilder.append("\"file://");
                        stringBuilder.append(getLifecycleActivity().getFilesDir());
                        stringBuilder.append("/images_mytest/");
                        stringBuilder.append(id_ques_count);
                        stringBuilder.append("_");
                        stringBuilder.append(GlobalHelper.convertName(imgPath));
                        stringBuilder.append("\"/>");

                        countDownload++;
                        downloadList.add(new PracticeQuestionFragment.TitleExplain("images_mytest", imgPath));
                    } else {
                        stringBuilder.append("<img style='width: 90%' src=");
                        stringBuilder.append(imgPath);
                        stringBuilder.append("/>");
                    }
                }

                if (questionContent.getAnswers() != null && !questionContent.getAnswers().isEmpty()) {
                    List<String> listAnswer = questionContent.getAnswers();

                    // getCorrectAnswer is used as a 0-based index. An index equal to or above the
                    // answer count gives "". For example, with 4 answers, an index of 4 yields "".
                    result = questionContent.getCorrectAnswer() < listAnswer.size() ?
                            listAnswer.get(questionContent.getCorrectAnswer()) : "";
                    int tempChoice = 0;
                    for (String text : listAnswer) {
                        String answer = text.trim();
                        int sizeText = answer.length();
                        // Removes one wrapping <p>…</p> pair when the trimmed answer is longer
                        // than the 7 characters of those two tags. "<p>abc</p>" (10 characters)
                        // becomes "abc", and "<p></p>" stays as it is.
                        if (sizeText > 4 + 3 && answer.startsWith("<p>") && answer.substring(sizeText - 4).equals("</p>")) {
                            answer = answer.substring(3, sizeText - 4);
                        }
                        stringBuilder.append("<p class='questionMulti'>");
                        // Choices are numbered from 1 in the HTML, which matches the +1 applied to
                        // indexes given to the choice fragments.
                        stringBuilder.append(++tempChoice);
                        stringBuilder.append(". ");
                        stringBuilder.append(answer);
                        stringBuilder.append("</p>");

                        allMultiChoice.append(answer);
                        allMultiChoice.append("。");
                    }
                }

                stringBuilder.append("</div>");
            }
        }

        // The kind is lowercased. Text is sent only when a grammar callback exists and the kind
        // passes checkTypeExplain with 2.
        final String type = question.getKind().toLowerCase();
        if (grammarCallback != null && GlobalHelper.checkTypeExplain(type, 2)) {
            // Removes <rt> ruby readings together with their text, then every remaining tag, then
            // &nbsp;. It then replaces each "。。" pair with a single "。". For example,
            // "漢<rt>かん</rt>字。。" becomes "漢字。".
            String allMultiReplaced = allMultiChoice.toString().replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "").replaceAll("&nbsp;", "").replace("。。", "。");
            if (type.equals("lựa chọn ngữ pháp") && result != null && !result.isEmpty()) {
                // For that one kind, the first run of four or more underscores is replaced with
                // the correct-answer text, so the analysed sentence reads with its blank filled
                // in.
                allMultiReplaced = allMultiReplaced.replaceFirst("__+__", result);
            }
            grammarCallback.execute(currentQues, id_ques_count, allMultiReplaced);
        }

        // Every occurrence of that exact colour literal in the HTML is replaced with white.
        return stringBuilder.toString().replace("rgb(115, 135, 156)", "white");
    }

    /**
     * Turns the inner text of each <a>…</a> link into a word and keeps only its first occurrence.
     * Each word is looked up in WordJSONDB for the device language. A word that is missing, or
     * whose stored JSON cannot be parsed, is still returned, with a null word object.
     */
    private List<WordReviewObject> getVocabAnalysis(String worlds) {
        List<WordReviewObject> result = new ArrayList<>();
        StringBuilder checkDuplicate = new StringBuilder();

        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcher = pattern.matcher(worlds);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            // Duplicates are found by searching for "(word)" in a running string. The parentheses
            // make the match exact: after "(食べる)" is recorded, a second 食べる is skipped, but 食べ is
            // not.
            if(!checkDuplicate.toString().contains("(" + word + ")")) {
                checkDuplicate.append("(");
                checkDuplicate.append(word);
                checkDuplicate.append(")");

                boolean isWordExists = WordJSONDB.checkExistDataWord(word, preferenceHelper.getLanguageDevice());
                WordJSONObject wordObject = null;
                if (isWordExists) {
                    try {
                        String json = WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageDevice());
                        wordObject = new Gson().fromJson(json, WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
                // Each entry is tagged with currentQues, so the vocabulary list can be linked back
                // to this question.
                result.add(new WordReviewObject(currentQues, word, wordObject));
            }
        }

        return result;
    }

    //Methode pour gérer l'audio
    private void initAudio(final String url) throws IOException, IllegalStateException {
       // The previous player is released before a new one is built. initAudio stays false until
       // onPrepared marks the new player ready.
       if(mp != null) mp.release();
       initAudio = false;
       mp = new MediaPlayer();

        //Mettre à jour la durée de l'audio lors du prepare
        mp.setOnPreparedListener(this);

        //Mettre l'audio en ressource
        mp.setDataSource(url);

        //Préparer l'audio...
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // prepareAsync returns at once. The duration, seek bar maximum and play icon are set
        // later, in onPrepared.
        mp.prepareAsync();

        //Quand l'audio a fini --> Réinitialiser l'audio
        mp.setOnCompletionListener((mediaPlayer) -> {
            // On completion, the player and UI go back to 0:00 so the next play starts from the
            // beginning. The tick runnable stops on its own because isPlaying is now false.
            mediaPlayer.seekTo(0);
            if (mSeekBarPlayer != null) {mSeekBarPlayer.setProgress(0);}
            if (mMediaTime != null) {mMediaTime.setText("0:00");}
            if (btnPlayPause != null) {btnPlayPause.setImageResource(R.drawable.ic_play_filled);}
        });

        //Si une erreur arrive sur un audio déjà préparé --> réessayer après 300 ms
        mp.setOnErrorListener((mp, what, extra) -> {
            // An error before preparation finished is absorbed without a retry. An error after the
            // player was ready rebuilds it from the same URL 300 ms later. Returning true keeps
            // MediaPlayer from also calling the completion listener.
            if(!initAudio)
                return true;
            new Handler().postDelayed(() -> {
                try {
                    initAudio(url);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }, 300);
            return true;
        });

        //Si la seekbar bouge --> Update le temps
        mSeekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags, where fromUser is true, seek the player. The tick's own
                // setProgress calls do not loop back into seekTo.
                if (b && mp != null) {
                    mp.seekTo(i);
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
    }

    /**
     * Gives the WebView a transparent background, enables JavaScript and attaches webViewClient,
     * then builds the question. It must run after the views are bound and question is parsed,
     * which is the order onViewCreated uses.
     */
    private void initUI() {
        htmlHelper = new HtmlHelper(getContext(), "question.html");
        webView.setBackgroundColor(0x00000000);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(webViewClient);
        layout_content.setVisibility(View.VISIBLE);

        setupQuestion();
    }

    /**
     * Scalar state goes into the arguments bundle, but the listeners are stored only in instance
     * fields through setListener. The page index, the saved-state flag and the answer JSON control
     * how setupQuestion picks the initial choices.
     */
    public static JLPTPartQuestionFragment newInstance(int currentQues, String data,
                                                       int sizeQuestionPart,
                                                       AnswerChooseListener chooseCallback,
                                                       AnswerChooseListener resetChooseCallback,
                                                       PositionClickListener reportListener,
                                                       boolean isShowAnswer,
                                                       NumberAnswerListener explainListener,
                                                       int tabPos,
                                                       int posMondai,
                                                       boolean isNewMondai,
                                                       VoidCallback loadFinishCallback,
                                                       DownloadJLPTFileListener downloadFileListener,
                                                       WordReviewListener detailWordListener,
                                                       StringCallback speakerListener,
                                                       StringCallback clickDetailListener,
                                                       GrammarAnalysCallback grammarCallback,
                                                       String dataAnswer,
                                                       boolean isSavedInstanceState) {
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_QUES", currentQues);
        bundle.putString("JSON_DATA", data);
        bundle.putString("data_answer", dataAnswer);
        bundle.putInt("SIZE_QUEST", sizeQuestionPart);
        bundle.putInt("TAB_POS", tabPos);
        bundle.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        bundle.putInt("POS_MONDAI", posMondai);
        bundle.putBoolean("IS_NEW_MONDAI", isNewMondai);
        bundle.putBoolean("isSavedInstanceState", isSavedInstanceState);

        JLPTPartQuestionFragment fragment = new JLPTPartQuestionFragment();
        fragment.setArguments(bundle);
        fragment.setListener(chooseCallback, resetChooseCallback, reportListener,
                explainListener, loadFinishCallback, downloadFileListener, detailWordListener,
                speakerListener, clickDetailListener, grammarCallback);
        return fragment;
    }

    /**
     * reset() returns the player to its idle state, so a new data source is needed before it can
     * play again. clearAudio releases it right after this call.
     */
    private void resetAudioMP()
    {
        if (mSeekBarPlayer != null) {mSeekBarPlayer.setProgress(0);}
        if (mMediaTime != null) {mMediaTime.setText("0:00");}
        if (mp != null) {mp.reset();}
        if (btnPlayPause != null) {btnPlayPause.setImageResource(R.drawable.ic_play_filled);}
    }

    private void setListener(AnswerChooseListener chooseCallback,
                             AnswerChooseListener resetChooseCallback,
                             PositionClickListener reportListener,
                             NumberAnswerListener explainListener,
                             VoidCallback loadFinishCallback,
                             DownloadJLPTFileListener downloadFileListener,
                             WordReviewListener detailWordListener,
                             StringCallback speakerListener,
                             StringCallback clickDetailListener,
                             GrammarAnalysCallback grammarCallback) {
        this.chooseCallback = chooseCallback;
        this.resetChooseCallback = resetChooseCallback;
        this.reportListener = reportListener;
        this.explainListener = explainListener;
        this.loadFinishCallback = loadFinishCallback;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    private void setupQuestion() {
        // id_ques_count must be set before getContentQues, because that method uses it in local
        // image file names and in grammar requests.
        id_ques_count = question.getID();

        titleContent = getContentQues(question);
        if(isShowAnswer) {
            // In review mode, the question area is measured once, on its first layout, and the
            // listener then removes itself. A height of 0 or less falls back to 700 px, so the
            // panel always has a distance to slide.
            layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content_question.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);

                    heightWebview = layout_content_question.getHeight();
                    // fallback height when the layout has not been measured
                    if(heightWebview <= 0)
                        heightWebview = 700;
                }
            });

            // Runs LoadQuestionHelper on the shared thread pool with the question HTML. Its
            // callback fills vocabAnalysisList, but only for kinds that pass checkTypeExplain with
            // 1.
            LoadQuestionHelper load = new LoadQuestionHelper((vocabContent) -> {
                // analysis vocab
                if(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 1))
                    vocabAnalysisList = getVocabAnalysis(vocabContent);
            });
            load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, titleContent, "");
        }
        // With nothing to download, the page renders at once. Otherwise the spinner is shown and
        // each queued file is requested, and setDownloaded does the rendering.
        if(countDownload == 0) {
            webView.loadDataWithBaseURL(null,
                    htmlHelper.stringToTitle(titleContent, "", ""),
                    "text/html", "utf-8", null);
        } else {
            pb_loading.setVisibility(View.VISIBLE);
            if(downloadList != null && !downloadList.isEmpty()) {
                for (PracticeQuestionFragment.TitleExplain titleExplain : downloadList) {
                    downloadFileListener.execute(currentQues, tabPos, titleExplain.getContent(),
                            titleExplain.getTitle(), id_ques_count);
                }
            }
        }
        // For example, currentQues 0 in a part of 10 questions shows "1/10".
        tv_question.setText(String.format(Locale.getDefault(),"%d/%d", currentQues + 1, sizeQuestionPart));

        explainList = new ArrayList<>();
        int sizeContent = question.getContent().size();

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int j = 0; j < sizeContent; j++) {
            if (question.getContent().get(j).getExplainAll() != null) {
                // Explanation text is chosen by the language resource. A missing explanation
                // becomes the "null" placeholder, so indexes still line up with sub-questions.
                explainList.add(GlobalHelper.getExplain(question.getContent().get(j).getExplainAll(), language));
            } else {
                explainList.add("null");
            }

            // Defaults to 4 when there are no answers. Otherwise it counts answers up to the first
            // blank that follows a non-blank one, and leading blanks are counted. ["A","B","",""]
            // gives 2, ["","A","B"] gives 3 and ["A","","C"] gives 1.
            int sizeChoice = 4;
            if (question.getContent().get(j).getAnswers() != null && !question.getContent().get(j).getAnswers().isEmpty()) {
                sizeChoice = 0;
                boolean isExists = false;
                for (String s : question.getContent().get(j).getAnswers()) {
                    int size = s.trim().length();
                    if (size > 0) {
                        isExists = true;
                    }
                    if(!isExists || size != 0)
                        sizeChoice++;
                    else
                        break;
                }
            }

            // add only new fragments, existing ones are updated
            if (fragmentList.size() <= j) {
                // On recreation, the preference JSON keyed by question id gives a 0-based choice
                // for each sub-question, and that choice + 1 is passed on. If the JSON or key
                // fails, id_ques is set to 5 and the question's own chooseAnswer is used instead.
                if(isSavedInstanceState) {
                    if(preferenceHelper.getOrientationChoose().length() > 0) {
                        int id_ques = 0;
                        List<Integer> listChoice = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(preferenceHelper.getOrientationChoose());
                            String choose = jsonObject.getString("" + id);
                            listChoice = new Gson().fromJson(choose, new TypeToken<List<Integer>>(){}.getType());
                            id_ques = listChoice.get(j);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            id_ques = 5;
                        }
                        fragmentList.add(ChooseOnlineAnswerFragment.newInstance(
                                question.getContent().get(j).getCorrectAnswer() + 1,
                                (id_ques == 5) ? question.getContent().get(j).getChooseAnswer() : id_ques + 1,
                                chooseListener, isShowAnswer, resetChooseListener,
                                sizeChoice, 1, isSavedInstanceState));
                    } else {
                        fragmentList.add(ChooseOnlineAnswerFragment.newInstance(
                                question.getContent().get(j).getCorrectAnswer() + 1,
                                question.getContent().get(j).getChooseAnswer(), chooseListener,
                                isShowAnswer, resetChooseListener, sizeChoice,
                                1, isSavedInstanceState));
                    }
                } else {
                    // data_answer maps question IDs to lists of chosen indexes. A -1 entry falls
                    // back to the correct index, and both are then shifted by 1. With [2,-1] and
                    // correct indexes 0 and 0, the choices become 3 and 1.
                    if(data_answer != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data_answer);
                            String choose = jsonObject.getString("" + question.getID());
                            List<Integer> listChoice = new Gson().fromJson(choose,
                                    new TypeToken<List<Integer>>(){}.getType());

                            fragmentList.add(ChooseOnlineAnswerFragment.newInstance(
                                    question.getContent().get(j).getCorrectAnswer() + 1,
                                    ((listChoice.get(j) != -1) ? listChoice.get(j) :
                                            question.getContent().get(j).getCorrectAnswer()) + 1,
                                    chooseListener, isShowAnswer, resetChooseListener,
                                    sizeChoice, 1, isSavedInstanceState));
                        } catch (JSONException e) {
                            // If the answer JSON cannot be read, the correct answer is also shown
                            // as the chosen one.
                            e.printStackTrace();
                            fragmentList.add(ChooseOnlineAnswerFragment.newInstance(
                                    question.getContent().get(j).getCorrectAnswer() + 1,
                                    question.getContent().get(j).getCorrectAnswer() + 1, chooseListener,
                                    isShowAnswer, resetChooseListener, sizeChoice,
                                    1, isSavedInstanceState));
                        }
                    } else {
                        fragmentList.add(ChooseOnlineAnswerFragment.newInstance(
                                question.getContent().get(j).getCorrectAnswer() + 1,
                                question.getContent().get(j).getChooseAnswer(), chooseListener,
                                isShowAnswer, resetChooseListener, sizeChoice,
                                1, isSavedInstanceState));
                    }
                }
            } else {
                // An existing fragment gets chooseAnswer as it is, the correct answer + 1 and the
                // recounted choice size.
                fragmentList.get(j).setNewDataChooseJLPT(question.getContent().get(j).getChooseAnswer(),
                        question.getContent().get(j).getCorrectAnswer() + 1, sizeChoice);
            }
            // A new adapter is built on every call, but it wraps the same fragment instances taken
            // from fragmentList.
            viewPagerAdapter.addPager(fragmentList.get(j));
        }

        // In review mode, for kinds passing checkTypeExplain with 4, the explanations that are not
        // "null" are joined. The joined text is analysed for vocabulary and also sent for grammar
        // analysis.
        if(isShowAnswer && GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4)) {
            if(!explainList.isEmpty()) {
                StringBuilder explainAll = new StringBuilder();
                for (String explain : explainList) {
                    if(!explain.equals("null"))
                        explainAll.append(explain);
                }

                LoadQuestionHelper load = new LoadQuestionHelper((vocabContent) -> {
                    // analysis vocab
                    vocabAnalysisList = getVocabAnalysis(vocabContent);
                });
                load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, explainAll.toString(), "");

                if(grammarCallback != null) {
                    // Ruby readings and tags are removed, and everything from the first "----"
                    // onward is dropped. For example, "ABC----DEF" is sent as "ABC".
                    String replaceGrammar = explainAll.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
                    if(replaceGrammar.contains("----")) {
                        replaceGrammar = replaceGrammar.substring(0, replaceGrammar.indexOf("----"));
                    }
                    grammarCallback.execute(currentQues, id_ques_count, replaceGrammar);
                }
            }
        }

        // The offscreen limit equals the sub-question count, so every choice fragment stays alive
        // while the tabs are switched.
        view_pager_choose.setOffscreenPageLimit(sizeContent);
        view_pager_choose.setAdapter(viewPagerAdapter);
        view_pager_choose.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager_choose);
        // The tab labels are set 70 ms after setupWithViewPager has made the tabs. The loop stops
        // at the first tab that is missing.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < sizeContent; i++) {
                try {
                    Objects.requireNonNull(tab_answer.getTabAt(i)).setText(String.format(question_number, i + 1));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }, 70);
    }

    private void setupViewPagerExplain() {
        // Builds the panel contents in code inside rl_explain: a header row to the left of the
        // expand button, holding a thin strip under a scrollable TabLayout, with a ViewPager below
        // it. It returns without building anything when no context is attached.
        if(getContext() == null) {
            return;
        }

        // margin is 4 dp in pixels, rounded down. At density 2.0 it is 8 px, so the header is 80
        // px tall with 24 px left and 16 px right margins and 16 px top padding, and the strip is
        // 2 px tall.
        final int margin = (int) GlobalHelper.convertDpToPixel(4, getContext());
        RelativeLayout rl_layout = new RelativeLayout(getContext());
        rl_layout.setId(R.id.rl_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, margin * 10);
        layoutParams.setMargins(margin * 3, 0, margin * 2, 0);
        layoutParams.addRule(RelativeLayout.LEFT_OF, btn_expand_explain.getId());
        rl_layout.setPadding(0, margin * 2, 0, 0);
        rl_layout.setLayoutParams(layoutParams);

        rl_explain.addView(rl_layout);

        TabLayout tab_layout = new TabLayout(getContext());
        tab_layout.setId(R.id.tab_layout);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tab_layout.setLayoutParams(tabLayoutParams);
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_layout.setTabTextColors(getResources().getColor(R.color.colorGray_2),
                getResources().getColor(R.color.colorWhite));
        tab_layout.setTabRippleColor(null);

        View tab_strip = new View(getContext());
        RelativeLayout.LayoutParams pLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, margin / 4);
        pLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, tab_layout.getId());
        pLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tab_layout.getId());
        pLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, tab_layout.getId());
        tab_strip.setLayoutParams(pLayoutParams);
        tab_strip.setBackgroundColor(getResources().getColor(R.color.colorGray_2));
        // The strip is added before the TabLayout so that the tabs are drawn on top of it, along
        // its bottom edge.
        rl_layout.addView(tab_strip);
        rl_layout.addView(tab_layout);

        ViewPager view_pager = new ViewPager(getContext());
        view_pager.setId(R.id.view_pager);
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rLayoutParams.addRule(RelativeLayout.BELOW, rl_layout.getId());
        view_pager.setLayoutParams(rLayoutParams);
        rl_explain.addView(view_pager);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> listTitles = new ArrayList<>();
        // The array is indexed by position in titleExplainList. A "null" entry leaves an empty
        // slot and gets no tab, so tab order follows only the real explanations.
        ExpainQuestionFragment[] explainFragments = new ExpainQuestionFragment[titleExplainList.size()];
        for (int j = 0; j < titleExplainList.size(); j++) {
            if (!titleExplainList.get(j).getContent().equals("null")) {
                String explainContent = htmlHelper.stringToTitle(titleExplainList.get(j).getContent(),
                        "rgba(255,255,255)", "17");
                explainFragments[j] = ExpainQuestionFragment.newInstance(explainContent);
                fragmentList.add(explainFragments[j]);
                listTitles.add(titleExplainList.get(j).getTitle());
            }
        }
        // A vocabulary tab appears only if the analysis had finished with results before the panel
        // was built.
        if(vocabAnalysisList != null && !vocabAnalysisList.isEmpty()) {
            vocabQuestionFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabAnalysisList),
                    detailWordListener, speakerListener, clickDetailListener, saveListener);
            fragmentList.add(vocabQuestionFragment);
            listTitles.add(vocabulary_2);
        }
        // The grammar tab is added here if the analysis arrived earlier. Otherwise
        // setGrammarAnalyzer appends it to explainPagerAdapter later.
        if(analyzerGrammarJSON != null) {
            grammarQuestionFragment = GrammarQuestionFragment.newInstance( analyzerGrammarJSON);
            fragmentList.add(grammarQuestionFragment);
            listTitles.add(grammar_2);
        }

        explainPagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(), fragmentList, listTitles);
        view_pager.setAdapter(explainPagerAdapter);
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.setupWithViewPager(view_pager);
    }

    /**
     * Toggles a word in my_vocab.json: the word is removed if present and otherwise inserted at
     * the front. A file that cannot be parsed counts as an empty list. Only when the write
     * succeeds are the vocabulary tab and the MY_VOCABULARY event updated.
     */
    private final StringCallback saveListener = new StringCallback() {
        @Override
        public void execute(String value) {
            if(getLifecycleActivity() == null) {
                return;
            }

            String myVocabulary = GlobalHelper.readData(getLifecycleActivity(),
                    "my_vocab.json");

            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            boolean isSave = false;
            List<String> vocabList;
            if(myVocabulary.isEmpty()) {
                vocabList = new ArrayList<>();
            } else {
                try {
                    vocabList = new Gson().fromJson(myVocabulary, type);
                } catch (JsonSyntaxException e) {
                    vocabList = new ArrayList<>();
                }
            }

            // pos counts the entries before the match, so remove(pos) drops the first equal entry.
            int pos = 0;
            for (String str : vocabList) {
                if(value.equals(str)) {
                    isSave = true;
                    break;
                }
                pos++;
            }
            if(isSave) {
                vocabList.remove(pos);
            } else {
                vocabList.add(0, value);
            }

            if(GlobalHelper.writeToData(getLifecycleActivity(), "my_vocab.json",
                    vocabList.isEmpty() ? "" : new Gson().toJson(vocabList))) {
                if(vocabQuestionFragment != null) {
                    vocabQuestionFragment.setNewVocabsList(value, vocabList);
                }
                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
            }
        }
    };

    /**
     * isShowExplain is the panel state that showExplainQuestion toggles, and isExpand marks full
     * height. checkChangeExplain stays true until the explanation tabs have been built once.
     */
    private boolean isShowExplain = false, isExpand = false;
    private boolean checkChangeExplain = true;
    /**
     * isShow 0 closes the panel, 1 opens it to half height and 2 expands it to full height. With
     * heightWebview 700, opening goes from 0 to 350 in 400 ms, expanding goes from 350 to 700 in
     * 200 ms, and closing from full goes from 700 to 0 in 400 ms.
     */
    private void showExplain(int isShow) {
        if(isShow == 0) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview : heightWebview / 2,
                    0, isExpand ? 400 : 300);
            // The expand icon animation is played back only when leaving the full-height state, so
            // the icon matches isExpand.
            if(isExpand) {
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            }
            isExpand = false;
        } else if(isShow == 1) {
            GlobalHelper.slideView(layout_explain, isExpand ? heightWebview : 0,
                    heightWebview / 2, isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if(isExpand) {
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity, true));
            }
            isExpand = false;
        } else if(isShow == 2) {
            btn_expand_explain.startAnimation(GlobalHelper.animate(activity, false));
            GlobalHelper.slideView(layout_explain, heightWebview / 2, heightWebview, 200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    /**
     * Splits the position in milliseconds into fields. 3,725,000 ms gives h 1, m 2, s 5, shown as
     * "1:02:05" when the duration has an hour part. 65,000 ms gives "1:05". Whether the hour is
     * shown depends on the duration, not the position.
     */
    private void updateTime() {
        if(mp != null && mSeekBarPlayer != null) {
            if (mSeekBarPlayer != null && mSeekBarPlayer.getProgress() <= mSeekBarPlayer.getMax() &&
                    mSeekBarPlayer.getProgress() >= 0) {
                int l = mp.getCurrentPosition();
                int s = l / 1000 % 60;
                int m = (l / (1000 * 60)) % 60;
                int h = (l / (1000 * 60 * 60)) % 24;
                int dH = mp.getDuration() / (1000 * 60 * 60) % 24;
                if (dH == 0)
                    mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d", m, s));
                else
                    mMediaTime.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s));
            }
        }
    }

    @OnClick({R.id.btnBackForward, R.id.btnFastForward, R.id.btnPlay, R.id.btn_cancel_explain,
            R.id.btn_expand_explain, R.id.btn_reload, R.id.btn_report})
    void action(View view) {
        switch (view.getId()) {
            case R.id.btn_expand_explain:
                // toggle between half and full height of the explain panel
                AnimationHelper.ScaleAnimation(view, () ->
                                showExplain(isExpand ? 1 : 2),
                        0.96f);
                break;
            case R.id.btn_cancel_explain:
                // isShowExplain is cleared first so that the next showExplainQuestion toggle opens
                // the panel again.
                AnimationHelper.ScaleAnimation(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96f);
                break;
            case R.id.btnBackForward:
                if (mp == null) {
                    return;
                }
                AnimationHelper.ScaleAnimation(view, () -> {
                    //Le premier bouton permet de revenir en arriere de 5000ms
                    int d = mp.getCurrentPosition() >= 5000 ?
                            mp.getCurrentPosition() - 5000 : 0;
                    mp.seekTo(d);
                    mSeekBarPlayer.setProgress(d);
                    updateTime();
                }, 0.94f);
                break;
            case R.id.btnFastForward:
                if (mp == null) {
                    return;
                }
                AnimationHelper.ScaleAnimation(view, () -> {
                    //Le second bouton permet d'avancer de 5000ms
                    int a = mp.getCurrentPosition() <= mp.getDuration() - 5000 ?
                            mp.getCurrentPosition() + 5000 : mp.getDuration();
                    mp.seekTo(a);
                    mSeekBarPlayer.setProgress(a);
                    updateTime();
                }, 0.94f);
                break;
            case R.id.btnPlay:
                playPauseAudio();
                break;
            case R.id.btn_reload:
                tv_error.setVisibility(View.GONE);
                btn_reload.setVisibility(View.GONE);
                // Rebuilding the HTML resets downloadList and countDownload, and then the
                // render-or-download path from setupQuestion runs again.
                titleContent = getContentQues(question);
                if(countDownload == 0) {
                    webView.loadDataWithBaseURL(null,
                            htmlHelper.stringToTitle(titleContent, "", ""),
                            "text/html", "utf-8", null);
                } else {
                    pb_loading.setVisibility(View.VISIBLE);
                    if(downloadList != null && !downloadList.isEmpty()) {
                        for (PracticeQuestionFragment.TitleExplain titleExplain : downloadList) {
                            downloadFileListener.execute(currentQues, tabPos, titleExplain.getContent(),
                                    titleExplain.getTitle(), id_ques_count);
                        }
                    }
                }
                break;
            case R.id.btn_report:
                if(reportListener != null) {
                    // Closes the panel and pauses playing audio through onPause, which also sets
                    // resumeAudio, before handing the question ID to the host.
                    hideExplain();
                    onPause();
                    reportListener.positionClicked(id_ques_count);
                }
                break;
        }
    }

    /**
     * Releases the player and sets mp to null. All audio controls then return early until
     * initAudio builds a new player, for example from setDataFragment when urlAudio is known.
     */
    public void clearAudio() {
        if(mp != null) {
            resetAudioMP();
            initAudio = false;
            mp.release();
            mp = null;
        }
    }

    /**
     * Closes the panel only when it is logically open. This leaves the isExpand and icon state to
     * showExplain.
     */
    public void hideExplain() {
        if(isShowExplain) {
            isShowExplain = false;
            showExplain(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof JLPTOnlineExamActivity) {
            activity = (JLPTOnlineExamActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlpt_part_question, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback if it is running, then releases the player. Setting mp to null makes a
        // pending tick or later call a no-op.
        if(mp != null) {
            if(mp.isPlaying()) {
                mp.stop();
            }
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only audio that is actually playing is paused, and only then is it marked to resume.
        if(mp != null) {
            if (mp.isPlaying()) {
                resumeAudio = true;
                playPauseAudio();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        //Récupérer et afficher la durée totale
        int d = mediaPlayer.getDuration();
        // A duration of 125,000 ms gives m 2 and s 5, shown as "2:05". The seek bar range is the
        // raw duration in milliseconds.
        int s = d / 1000 % 60;
        int m = (d / (1000 * 60)) % 60;
        mTotalTime.setText(String.format(Locale.getDefault(), "%d:%02d", m, s));

        //Mettre a jour la seekbar
        mSeekBarPlayer.setMax(d);

        //Changer l'icône du bouton
        btnPlayPause.setImageResource(R.drawable.ic_play_filled);

        //Mettre à jour le temps
        mMediaTime.setText("0:00");

        // Marks the player ready. onResume and the error listener's retry both check this flag.
        initAudio = true;

        // The audio controls are shown only once a player has prepared.
        audioLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Playback restarts only if onPause had paused it. The flag is cleared either way, so a
        // later resume does not replay it.
        if(mp != null && initAudio && resumeAudio) {
            playPauseAudio();
        }
        resumeAudio = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because everything below and initUI use the bound views and
        // resource strings.
        ButterKnife.bind(this, view);

        orien = getResources().getConfiguration().orientation;
        if (getArguments() != null) {
            currentQues = getArguments().getInt("CURRENT_QUES", 0);
            sizeQuestionPart = getArguments().getInt("SIZE_QUEST", 0);
            isShowAnswer = getArguments().getBoolean("IS_SHOW_ANSWER", false);
            tabPos = getArguments().getInt("TAB_POS", 0);
            posMondai = getArguments().getInt("POS_MONDAI", 0);
            isNewMondai = getArguments().getBoolean("IS_NEW_MONDAI",  false);
            isSavedInstanceState = getArguments().getBoolean("isSavedInstanceState",  false);
            String jsonString = getArguments().getString("data_answer", null);
            // Written only on a fresh creation and only for page indexes of 2 and above.
            if(!isSavedInstanceState && (currentQues > 1)) {
                // init origin orientation done
                preferenceHelper.setOrientationQuesIndex(currentQues);
            }
            if(jsonString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // Only the "answer" member is kept. A missing member or bad JSON leaves
                    // data_answer null, and the choices then fall back to the question's own
                    // chooseAnswer.
                    data_answer = jsonObject.getString("answer");
                } catch (JSONException e) {
                    e.printStackTrace();
                    data_answer = null;
                }
            }
            try {
                // A parse failure is only logged, which leaves question null when initUI runs.
                question = new Gson().fromJson(getArguments().getString("JSON_DATA"), Question.class);
                id = question.getID();
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }

        initUI();
    }

    //play_audio
    void playPauseAudio() {
        if (mp == null) {
            return;
        }
        // Starting schedules a new tick one second later. Pausing needs no cleanup, because the
        // tick stops itself.
        if(!mp.isPlaying()) {
            mp.start();
            btnPlayPause.setImageResource(R.drawable.ic_pause);
            mSeekBarPlayer.postDelayed(onEverySecond, 1000);
        } else {
            mp.pause();
            btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        }
    }

    /**
     * Pauses playing audio without setting resumeAudio, so onResume will not restart it.
     */
    public void replaceFragment() {
        if(mp != null) {
            if(mp.isPlaying()) {
                playPauseAudio();
            }
        }
    }

    public void setDataFragment(boolean isCurrentPos) {
        // Runs one second later, and only when this is the current page. It sends the explanation
        // text to the host and prepares audio that is known but not yet ready.
        new Handler().postDelayed(() -> {
            if(isCurrentPos) {
                // show button explain
                if(explainList != null && explainList.size() > 0) {
                    if(!explainList.get(0).equals("null")) {
                        String explain;

                        // With several sub-questions, the first explanation is prefixed with its
                        // label: for example, the formatted number 1, then ": ", then the text. A
                        // "null" first entry, or no entries at all, sends "".
                        if(explainList.size() > 1)
                            explain = String.format(question_number, 1)
                                    + ": " + explainList.get(0);
                        else
                            explain = explainList.get(0);

                        explainListener.execute(explain, tabPos);
                    } else {
                        explainListener.execute("", tabPos);
                    }
                } else {
                    explainListener.execute("", tabPos);
                }

                // This covers audio whose earlier preparation never reached onPrepared, and
                // players cleared by clearAudio.
                if(urlAudio != null && !urlAudio.isEmpty() && !initAudio) {
                    try {
                        initAudio(urlAudio);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 1000);
    }

    public void setDetailVocabs(String original, WordJSONObject jsonObject) {
        if(vocabQuestionFragment != null) {
            vocabQuestionFragment.setDetailVocabs(original, jsonObject);
        }
    }

    public void setDownloadError() {
        // Chooses between the loading-error text and the no-connection text by checking the
        // network. The reload button then repeats the download requests.
        pb_loading.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(NetworkUtils.isNetworkAvailable(getContext()) ? loadingError : no_connection);
        btn_reload.setVisibility(View.VISIBLE);
    }

    public void setDownloaded(String url) {
        // Called once for each finished file. With an image and an audio file queued, the first
        // call leaves 1 and renders nothing, and the second reaches 0 and renders the page.
        countDownload--;
        // Audio is detected by the URL containing mp3, wav or m4a. urlAudio then points to
        // filesDir/audio_mytest/ + id_ques_count + "_" + convertName(url).
        if(url.contains("mp3") || url.contains("wav") || url.contains("m4a")) {
            if(getLifecycleActivity() != null)
                urlAudio = getLifecycleActivity().getFilesDir() + "/audio_mytest/" +
                        id_ques_count + "_" + GlobalHelper.convertName(url);
        }
        if(countDownload == 0) {
            webView.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleContent, "", ""),
                    "text/html", "utf-8", null);
            pb_loading.setVisibility(View.GONE);
            // Audio is prepared only after every file has arrived, so the page and the player come
            // up together.
            if(urlAudio != null) {
                try {
                    initAudio(urlAudio);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setGrammarAnalyzer(String json) {
        // JSON that cannot be parsed, or that has no grammars, is ignored and leaves the previous
        // analysis in place.
        GrammarJSONObject grammarJSONObject = null;
        try {
            grammarJSONObject = new Gson().fromJson(json, GrammarJSONObject.class);
        } catch (JsonSyntaxException e) {
        }

        if(grammarJSONObject != null && grammarJSONObject.getGrammars() != null && !grammarJSONObject.getGrammars().isEmpty()) {
            // add and update grammar to fragment
            analyzerGrammarJSON = json;

            // If the panel is already built, a new grammar tab is appended. Otherwise the JSON is
            // kept for setupViewPagerExplain.
            if(explainPagerAdapter != null) {
                grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
                explainPagerAdapter.addNewFragments(grammarQuestionFragment, grammar_2);
            }
        }
    }

    public void showExplainQuestion() {
        // Toggles the panel. It does nothing when there are no explanations. If the question area
        // has not been measured yet, the work waits for the next layout pass.
        if(explainList != null && !explainList.isEmpty()) {
            isShowExplain = !isShowExplain;
            if(heightWebview == 0) {
                final ViewTreeObserver observer = layout_content_question.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layout_content_question.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        heightWebview = layout_content_question.getHeight();
                        // fallback height when the layout has not been measured
                        if(heightWebview <= 0)
                            heightWebview = 700;

                        // The tabs are built only on the first opening. Clearing the flag keeps
                        // setupViewPagerExplain from adding a second header and pager to
                        // rl_explain.
                        if(checkChangeExplain) {
                            checkChangeExplain = false;

                            titleExplainList = new ArrayList<>();
                            for (int i = 0; i < explainList.size(); i++) {
                                // Several sub-questions get numbered titles. A single one is
                                // titled subtitle or explain, depending on checkTypeExplain with
                                // 4.
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        explainList.size() > 1 ? String.format(question_number,
                                                i + 1) :
                                                GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4)
                                                        ? subtitle : explain,
                                        explainList.get(i)));
                            }

                            if(question.getGeneral() != null) {
                                // Picks the passage translation for the UI language. Any code not
                                // listed uses the English text, and blank translations add no tab.
                                switch (language) {
                                    case "vi":
                                        if(question.getGeneral().getTextReadVn() != null &&
                                                !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadVn()));
                                        break;
                                    case "fr":
                                        if(question.getGeneral().getTextReadFr() != null &&
                                                !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadFr()));
                                        break;
                                    case "es":
                                        if(question.getGeneral().getTextReadEs() != null &&
                                                !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadEs()));
                                        break;
                                    case "ru":
                                        if(question.getGeneral().getTextReadRu() != null &&
                                                !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadRu()));
                                        break;
                                    case "zh-CN":
                                        if(question.getGeneral().getTextReadCn() != null &&
                                                !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadCn()));
                                        break;
                                    case "zh-TW":
                                        if(question.getGeneral().getTextReadTw() != null &&
                                                !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadTw()));
                                        break;
                                    default:
                                        if(question.getGeneral().getTextReadEn() != null &&
                                                !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                                            titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                                    translation : paragraph,
                                                    question.getGeneral().getTextReadEn()));
                                        break;
                                }
                            }

                            setupViewPagerExplain();
                        } else if(isShowExplain && grammarQuestionFragment != null) {
                            grammarQuestionFragment.updateGrammars();
                        }
                        // true opens the panel to half height and false closes it. A panel that
                        // was fully expanded is animated back down.
                        showExplain(isShowExplain ? 1 : 0);
                    }
                });
            } else {
                // The same steps as the deferred branch, run at once because heightWebview is
                // already known.
                if(checkChangeExplain) {
                    checkChangeExplain = false;

                    titleExplainList = new ArrayList<>();
                    for (int i = 0; i < explainList.size(); i++) {
                        titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                explainList.size() > 1 ? String.format(question_number, i + 1) :
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4)
                                                ? subtitle : explain,
                                explainList.get(i)));

                    }
                    if(question.getGeneral() != null) {
                        // Same language selection as above: an unmatched code falls back to
                        // English, and empty translations are skipped.
                        switch (language) {
                            case "vi":
                                if(question.getGeneral().getTextReadVn() != null &&
                                        !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadVn()));
                                break;
                            case "fr":
                                if(question.getGeneral().getTextReadFr() != null &&
                                        !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadFr()));
                                break;
                            case "es":
                                if(question.getGeneral().getTextReadEs() != null &&
                                        !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadEs()));
                                break;
                            case "ru":
                                if(question.getGeneral().getTextReadRu() != null &&
                                        !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadRu()));
                                break;
                            case "zh-CN":
                                if(question.getGeneral().getTextReadCn() != null &&
                                        !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadCn()));
                                break;
                            case "zh-TW":
                                if(question.getGeneral().getTextReadTw() != null &&
                                        !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadTw()));
                                break;
                            default:
                                if(question.getGeneral().getTextReadEn() != null &&
                                        !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty())
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(), 4) ?
                                            translation : paragraph,
                                            question.getGeneral().getTextReadEn()));
                                break;
                        }
                    }

                    // Built once, just before the first opening, so the tabs include any
                    // vocabulary and grammar results available by then.
                    setupViewPagerExplain();
                } else if (isShowExplain && grammarQuestionFragment != null) {
                    grammarQuestionFragment.updateGrammars();
                }
                // The new isShowExplain value decides between opening to half height and closing.
                showExplain(isShowExplain ? 1 : 0);
            }
        }
    }
}
