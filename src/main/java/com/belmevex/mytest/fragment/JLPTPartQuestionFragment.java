/*
 * Shows one JLPT test question: the Question is parsed from JSON in the arguments, rendered as
 * HTML in a WebView, and each sub-question gets an answer-choice page in a tab pager. Remote
 * images and audio are not loaded in place; getContentQues counts them in countDownload and hands
 * them to downloadFileListener. The host calls setDownloaded once per finished file, and when the
 * count reaches zero the HTML is loaded and the audio prepared. A MediaPlayer with a seek bar,
 * play/pause and 5-second skips plays the audio. In answer mode, explanations, vocabulary links
 * and later grammar analysis fill a slide-in panel; the host must call setDataFragment to build
 * the UI.
 */
package com.belmevex.mytest.fragment;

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

import androidx.annotation.NonNull;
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
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.adapter.ExplainPagerAdapter;
import com.belmevex.mytest.adapter.ViewPagerAdapter;
import com.belmevex.mytest.database.WordJSONDB;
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
import com.belmevex.mytest.fragment.review.WordReviewListener;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.new_jlpt.fragment.ChooseNewAnswerFragment;
import com.belmevex.mytest.new_jlpt.model.Question;
import com.belmevex.mytest.new_jlpt.model.QuestionContent;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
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

/**
 * Implements OnPreparedListener because initAudio registers this fragment on every player it
 * creates, and onPrepared then fills in the duration and shows the audio bar.
 */
public class JLPTPartQuestionFragment extends BaseFragment implements MediaPlayer.OnPreparedListener {
    /**
     * Holds one answer-choice fragment per sub-question. The list is a field, so a later
     * setupQuestion updates the pages already made instead of creating new ones.
     */
    private final List<ChooseNewAnswerFragment> fragmentList = new ArrayList<>();
    @BindView(R.id.view_pager_choose) CustomViewPager view_pager_choose;
    @BindView(R.id.tab_answer) TabLayout tab_answer;
    @BindView(R.id.tv_question) TextView tv_question;
    @BindView(R.id.webview_question) WebView webView;
    @BindView(R.id.pb_loading) ProgressBar pb_loading;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.rl_explain) RelativeLayout rl_explain;
    @BindView(R.id.layout_content_question) RelativeLayout layout_content_question;
    @BindView(R.id.btn_report) ImageView btn_report;
    @BindView(R.id.layout_explain) CardView layout_explain;
    @BindView(R.id.btn_expand_explain) ImageView btn_expand_explain;
    @BindView(R.id.btn_reload) TextView btn_reload;

    @BindDrawable(R.drawable.bg_button_white_10) Drawable bg_button_white_10;
    @BindDrawable(R.drawable.bg_button_green_10) Drawable bg_button_green_10;
    @BindColor(R.color.colorGreen_5) int colorGreen_5;
    @BindString(R.string.no_connection) String no_connection;
    @BindString(R.string.question_number) String question_number;
    /**
     * Compared in showExplainQuestion against the codes "vi", "zh-CN", "zh-TW", "es", "ru" and
     * "fr" to pick which translation of the reading passage to show.
     */
    @BindString(R.string.language) String language;
    @BindString(R.string.subtitle) String subtitle;
    @BindString(R.string.explain) String explain;
    @BindString(R.string.paragraph)
    String paragraph;
    @BindString(R.string.translation)
    String translation;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.vocabulary_2) String vocabulary_2;
    @BindString(R.string.grammar_2) String grammar_2;
    @BindView(R.id.audio_layout)
    LinearLayout audioLayout;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBarPlayer;
    @BindView(R.id.btnPlay)
    ImageButton btnPlayPause;
    @BindView(R.id.btnFastForward)
    ImageButton btnFastForward;
    @BindView(R.id.btnBackForward)
    ImageButton btnBackForward;
    @BindView(R.id.curentTime)
    TextView mMediaTime;
    @BindView(R.id.totalTime)
    TextView mTotalTime;

    /**
     * Created up front, but initAudio releases and replaces it, and clearAudio and onDestroy set
     * it to null. That is why every use checks for null first.
     */
    private MediaPlayer mp = new MediaPlayer();
    private Question question;
    /**
     * countDownload is the number of remote files still awaited. heightWebview is the measured
     * height of the question area: the explain panel uses it as its full height and half of it as
     * its collapsed height.
     */
    private int currentQues,tabPos,countDownload,heightWebview,posMondai,sizeQuestionPart;
    private String titleContent,analyzerGrammarJSON,urlAudio;
    private boolean isShowAnswer,isNewMondai;
    /**
     * isSet makes initUI run only once. initAudio is true only after the current player has
     * reported onPrepared. isShowExplain is the visible state of the explain panel.
     */
    private boolean isSet = false,initAudio = false,isShowExplain;
    /**
     * Set only when onPrepared-ready audio was actually playing at onPause, so onResume restarts
     * just that audio.
     */
    private boolean resumeAudio = false;
    private NumberAnswerListener explainListener;
    /**
     * One entry per sub-question, with the literal string "null" marking a missing explanation.
     * That sentinel is checked in setDataFragment and setupViewPagerExplain.
     */
    private List<String> explainList;
    /**
     * Both lists hold title/content pairs. For downloads the title is the target folder name and
     * the content is the remote URL. For explanations the title is the tab label and the content
     * is the HTML.
     */
    private List<PracticeQuestionFragment.TitleExplain> titleExplainList,downloadList;
    private List<WordReviewObject> vocabAnalysisList;
    private AnswerChooseListener chooseCallback,resetChooseCallback;
    private HtmlHelper htmlHelper;
    private PositionClickListener reportListener;
    private StringCallback speakerListener, clickDetailListener;
    private WordReviewListener detailWordListener;
    private VoidCallback loadFinishCallback;
    private DownloadJLPTFileListener downloadFileListener;
    private GrammarAnalysCallback grammarCallback;
    private ExplainPagerAdapter explainPagerAdapter;
    private VocabQuestionFragment vocabQuestionFragment;
    private GrammarQuestionFragment grammarQuestionFragment;
    /**
     * Only used by chooseListener to track which answer tab is active.
     */
    private int id_ques_count,currentTab = 0;
    private JLPTNewFormTestActivity activity;

    /**
     * Plain values go into the arguments Bundle, while the listeners are stored straight on the
     * instance through setListener and are not part of the arguments.
     */
    public static JLPTPartQuestionFragment newInstance(
            int pos, String ques, int sizeQuest, AnswerChooseListener chooseCallback,
            AnswerChooseListener resetChooseCallback, PositionClickListener reportListener,
            boolean showAnswer, NumberAnswerListener explainListener, int tabPos, int posMondai,
            boolean isNewMondai, VoidCallback loadFinishCallback,
            DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener,
            StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback
    ) {
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_QUES", pos);
        bundle.putString("JSON_DATA", ques);
        bundle.putInt("SIZE_QUEST", sizeQuest);
        bundle.putInt("TAB_POS",tabPos);
        bundle.putBoolean("IS_SHOW_ANSWER", showAnswer);
        bundle.putInt("POS_MONDAI",posMondai);
        bundle.putBoolean("IS_NEW_MONDAI",isNewMondai);

        JLPTPartQuestionFragment fragment = new JLPTPartQuestionFragment();
        fragment.setArguments(bundle);
        fragment.setListener(chooseCallback, resetChooseCallback, reportListener, explainListener,
                loadFinishCallback, downloadFileListener, detailWordListener, speakerListener,
                clickDetailListener, grammarCallback);
        return fragment;
    }

    private void setListener(AnswerChooseListener chooseCallback, AnswerChooseListener resetChooseCallback,
            PositionClickListener reportListener, NumberAnswerListener explainListener,
            VoidCallback loadFinishCallback, DownloadJLPTFileListener downloadFileListener,
            WordReviewListener detailWordListener, StringCallback speakerListener,
            StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {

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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Binding and argument reading happen in onViewCreated, and the
        // content is built later by setDataFragment.
        return inflater.inflate(R.layout.fragment_jlpt_part_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView, @BindDrawable, @BindColor and @BindString fields and the @OnClick
        // handler. Every view access below depends on this call.
        ButterKnife.bind(this, view);

        Bundle bundle;
        if ((bundle = this.getArguments()) != null) {
            currentQues = bundle.getInt("CURRENT_QUES", 0);
            sizeQuestionPart = bundle.getInt("SIZE_QUEST",0);
            isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER",false);
            tabPos = bundle.getInt("TAB_POS",0);
            posMondai = bundle.getInt("POS_MONDAI",0);
            isNewMondai = bundle.getBoolean("IS_NEW_MONDAI",false);

            // On malformed JSON, question stays null, and setDataFragment then skips initUI, so
            // the page stays empty.
            try {
                question = new Gson().fromJson(bundle.getString("JSON_DATA"), Question.class);
            } catch (JsonSyntaxException e) {
                Log.e("error", "JsonSyntaxException");
            }
        }
    }

    /**
     * Runs once, from the first setDataFragment call. JavaScript is enabled for the HTML template
     * produced by HtmlHelper.
     */
    private void initUI() {
        htmlHelper = new HtmlHelper(getContext(),"question.html");

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // The client reports each finished page load to loadFinishCallback.
        webView.setWebViewClient(webViewClient);

        layout_content.setVisibility(View.VISIBLE);

        setupQuestion();
    }

    /**
     * Builds the question HTML, starts the loads it needs, then fills the answer pager and its
     * tabs.
     */
    private void setupQuestion() {
        id_ques_count = question.getID();

        // getContentQues also resets and refills downloadList and countDownload, may start local
        // audio, and may send grammar text. It must therefore run before countDownload is checked
        // below.
        titleContent = getContentQues(question);
        if(isShowAnswer){
            // Measures the question area once, after the first layout pass, so the explain panel
            // knows its height. If the height comes back as zero or less, 700 px is used instead.
            layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            layout_content_question.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            heightWebview = layout_content_question.getHeight();
                            if(heightWebview <= 0)
                                heightWebview = 700;
                        }
                    });

            // Runs on the shared thread pool, off the main thread. For question kinds that
            // checkTypeExplain accepts with 1, the links in the resulting HTML become the
            // vocabulary list.
            new LoadQuestionHelper(html -> {

                if(GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),1))
                    vocabAnalysisList = getVocabAnalysis(html);

            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, titleContent,"");
        }

        // With no remote files the HTML loads at once. Otherwise a spinner shows and each file is
        // requested; the page loads in setDownloaded after the last file arrives.
        if(countDownload == 0){
            webView.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleContent,"",""), "text/html", "utf-8", null);
        }
        else {
            pb_loading.setVisibility(View.VISIBLE);
            if(downloadList != null && !downloadList.isEmpty()){
                for (PracticeQuestionFragment.TitleExplain titleExplain : downloadList) {
                    // currentQues and tabPos are passed so the host can route the finished
                    // download back to this fragment. The folder name and id_ques_count let it
                    // build the same local path getContentQues wrote into the HTML.
                    downloadFileListener.execute(
                            currentQues,tabPos,titleExplain.getContent(),titleExplain.getTitle(),id_ques_count);
                }
            }
        }

        // Shows a 1-based position: currentQues 0 with sizeQuestionPart 5 gives "1/5".
        tv_question.setText(String.format(Locale.getDefault(),"%d/%d",currentQues + 1, sizeQuestionPart));

        explainList = new ArrayList<>();
        int size = question.getContent().size();
        int totalAnswer;
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for(int i = 0; i < size; i++){
            if(question.getContent().get(i).getExplainAll() != null)
                explainList.add(GlobalHelper.getExplain(
                        question.getContent().get(i).getExplainAll(),language));
            else
                explainList.add("null");

            // The answer count defaults to 4 when a sub-question has no answer list. Otherwise
            // counting stops at the first blank answer that follows a non-blank one, and leading
            // blanks still count. For example, ["A","B","",""] gives 2, ["","A","B",""] gives 3
            // and ["A","","C"] gives 1.
            totalAnswer = 4;
            if(question.getContent().get(i).getAnswers() != null
                    && !question.getContent().get(i).getAnswers().isEmpty()){
                totalAnswer = 0;
                boolean totalTimes = false;
                int sizeContent;
                for(String a : question.getContent().get(i).getAnswers()){
                    sizeContent = a.trim().length();
                    if(sizeContent > 0)
                        totalTimes = true;
                    if(totalTimes && sizeContent == 0)
                        break;
                    else
                        totalAnswer++;
                }
            }

            // Creates the page the first time. Later calls push the new chosen answer, correct
            // answer and answer count into the existing page.
            if(fragmentList.size() <= i){
                // The correct answer is passed as 1-based, since getCorrectAnswer is used as a
                // 0-based list index in getContentQues.
                fragmentList.add(ChooseNewAnswerFragment.newInstance(
                        question.getContent().get(i).getCorrectAnswer() + 1,
                        question.getContent().get(i).getChooseAnswer(),
                        chooseListener, isShowAnswer, resetChooseListener,totalAnswer,1));
            } else {
                fragmentList.get(i).setNewDataChooseJLPT(question.getContent().get(i).getChooseAnswer(),
                        question.getContent().get(i).getCorrectAnswer() + 1,totalAnswer);
            }

            adapter.addPager(fragmentList.get(i));
        }

        // For kinds accepted with 4, all real explanations are joined into one text. That text is
        // scanned for vocabulary links and also sent, as plain text, for grammar analysis.
        if(isShowAnswer && GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4)
                && !explainList.isEmpty()){
            StringBuilder content = new StringBuilder();
            for (String s : explainList) {
                if(!s.equals("null"))
                    content.append(s);
            }
            new LoadQuestionHelper(html -> {

                vocabAnalysisList = getVocabAnalysis(html);

            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, content.toString(),"");

            if(grammarCallback != null){
                // Ruby readings and tags are removed, then the text is cut at the first "----".
                // For example, "<b>食<rt>た</rt>べる</b>----x" becomes "食べる".
                String getTitle = content.toString().replaceAll("<rt>.*?</rt>","").replaceAll("<.*?>","");
                if(getTitle.contains("----"))
                    getTitle = getTitle.substring(0,getTitle.indexOf("----"));
                grammarCallback.execute(currentQues,id_ques_count,getTitle);
            }
        }

        // An offscreen limit equal to the number of sub-questions keeps every answer page alive
        // while the user switches tabs.
        view_pager_choose.setOffscreenPageLimit(size);
        view_pager_choose.setAdapter(adapter);
        view_pager_choose.addOnPageChangeListener(new TabLayout
                .TabLayoutOnPageChangeListener(tab_answer));
        tab_answer.setupWithViewPager(view_pager_choose);

        // Tab labels are set 70 ms later, after setupWithViewPager has created the tabs. A missing
        // tab makes requireNonNull throw, and that exception is caught, which stops the labelling
        // loop.
        new Handler().postDelayed(() -> {
            try
            {
                for (int i = 0; i < size; i++)
                {
                    Objects.requireNonNull(tab_answer.getTabAt(i)).setText(
                            String.format(question_number,i+1));
                }
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
            }
        },70);

    }

    /**
     * Returns the question as HTML and, along the way, builds plain text for grammar analysis. It
     * resets downloadList and countDownload and may prepare local audio. Both setupQuestion and
     * the reload button call it.
     */
    private String getContentQues(Question question){
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder cleanContent = new StringBuilder();
        downloadList = new ArrayList<>();
        countDownload = 0;

        // The mondai title is shown only when this question starts a new mondai.
        if(isNewMondai){
            stringBuilder.append("<div class='title_question'>")
                    .append(GlobalHelper.convertMondaiTitle(posMondai))
                    .append(question.getTitle()).append("</div>");
        }

        if(question.getGeneral() != null){
            // The reading passage is added only if some text remains after tags are stripped and
            // whitespace is trimmed.
            if(question.getGeneral().getTxtRead() != null && !question.getGeneral().getTxtRead()
                    .replaceAll("<.*?>", "").trim().isEmpty()){
                stringBuilder.append("<p>")
                        .append(question.getGeneral().getTxtRead())
                        .append("</p>");
                cleanContent.append(question.getGeneral().getTxtRead()).append("。");
            }

            if(question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()){
                String imgSrc = question.getGeneral().getImage().trim();

                // A source starting with "http" is replaced by a file path under
                // getFilesDir()/images_mytest/, named <id>_<converted name>, and queued for
                // download. The page can only show the image once the download is saved at that
                // same path. Any other source is inserted as given.
                if(getLifecycleActivity() != null && imgSrc.indexOf("http") == 0){
                    stringBuilder.append("<img style='width: 90%' src=")
                            .append("\"file://").append(getLifecycleActivity().getFilesDir())
                            .append("/images_mytest/").append(id_ques_count).append("_")
                            .append(GlobalHelper.convertName(imgSrc)).append("\"/>");
                    countDownload++;
                    downloadList.add(new PracticeQuestionFragment.TitleExplain("images_mytest",imgSrc));
                }
                else {
                    stringBuilder.append("<img style='width: 90%' src=").append(imgSrc).append("/>");
                }
            }

            if(question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()){
                String audioUrl = question.getGeneral().getAudio();
                // Remote audio is only queued here; setDownloaded later sets urlAudio to the local
                // copy. Any other source is taken as a playable path and prepared at once.
                if(getLifecycleActivity() != null && audioUrl.indexOf("http") == 0){
                    countDownload++;
                    downloadList.add(new PracticeQuestionFragment.TitleExplain("audio_mytest",audioUrl));
                } else {
                    try {
                        urlAudio = audioUrl;
                        initAudio(audioUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        String keyAnswer = "";
        if(question.getContent() != null && !question.getContent().isEmpty()){

            List<QuestionContent> questionContents = question.getContent();

            int sizeQues = questionContents.size();
            int index = 0;
            for (QuestionContent content : questionContents) {
                stringBuilder.append("<div class='content_question'>");
                stringBuilder.append("<p class='explain_question'>");
                // The number badge is added only when the question has more than one sub-question.
                if(sizeQues > 1){
                    stringBuilder.append("<div class='number-question'>")
                            .append(++index).append("</div>");
                }
                stringBuilder.append((content.getQuestion() != null && !content.getQuestion().trim().isEmpty()) ? content.getQuestion() : "");
                stringBuilder.append("</p>");

                if(content.getQuestion() != null && !content.getQuestion().isEmpty())
                    cleanContent.append(content.getQuestion()).append("。");

                if(content.getImage() != null && !content.getImage().isEmpty()){
                    String imgSrc = content.getImage();

                    if(getLifecycleActivity() != null && imgSrc.indexOf("http") == 0){
                        stringBuilder.append("<img style='width: 90%' src=")
                                .append("\"file://")
                                .append(getLifecycleActivity().getFilesDir())
                                .append("/images_mytest/")
                                .append(id_ques_count).append("_")
                                .append(GlobalHelper.convertName(imgSrc))
                                .append("\"/>");
                        countDownload++;
                        downloadList.add(new PracticeQuestionFragment.TitleExplain("images_mytest",imgSrc));
                    } else {
                        stringBuilder.append("<img style='width: 90%' src=")
                                .append(imgSrc).append("/>");
                    }
                }

                if(content.getAnswers() != null && !content.getAnswers().isEmpty())
                {
                    List<String> contentList = content.getAnswers();

                    // The text of the correct answer is taken only when its index is in range,
                    // otherwise "". It is overwritten for each sub-question, so the last one with
                    // answers decides the value used below.
                    keyAnswer = content.getCorrectAnswer() < contentList.size() ? contentList.get(content.getCorrectAnswer()) : "";
                    int index2 = 0;
                    for (String s : contentList) {
                        String ans = s.trim();
                        int t = ans.length();
                        // Removes one surrounding <p>…</p> pair so the answer fits inside the
                        // numbered paragraph. The check t > 7 makes room for both tags (3 + 4
                        // characters): "<p>A</p>" has length 8 and becomes "A".
                        if(t > 7 && ans.substring(0,3).equals("<p>") && ans.substring(t-4).equals("</p>")){
                            ans = ans.substring(3,t-4);
                        }

                        stringBuilder.append("<p class='questionMulti'>")
                                .append(++index2).append(". ")
                                .append(ans).append("</p>");

                        // Sentences in the plain text are separated with "。", so every part ends
                        // up as a separate sentence.
                        cleanContent.append(ans).append("。");
                    }
                }

                stringBuilder.append("</div>");
            }
        }

        String kind = question.getKind().toLowerCase();
        if(grammarCallback != null && GlobalHelper.checkTypeExplain(kind,2)){
            // Builds the grammar text: ruby readings, tags and &nbsp; are removed, and each "。。"
            // is collapsed in a single pass, so "。。。" becomes "。。".
            String getTitle = cleanContent.toString().replaceAll("<rt>.*?</rt>","").replaceAll("<.*?>","").replaceAll("&nbsp;","").replace("。。","。");
            // For this kind, the first gap of four or more underscores is filled with the correct
            // answer. For example, "私は____行く" with the key "学校へ" becomes "私は学校へ行く".
            if(kind.equals("lựa chọn ngữ pháp") && keyAnswer != null && !keyAnswer.isEmpty()){
                getTitle = getTitle.replaceFirst("__+__",keyAnswer);
            }
            grammarCallback.execute(currentQues,id_ques_count,getTitle);
        }

        return stringBuilder.toString();
    }

    /**
     * Always starts from a fresh player. The previous one is released, and initAudio stays false
     * until onPrepared runs. The prepared listener is set before prepareAsync so that the callback
     * cannot be missed.
     */
    private void initAudio(String audioUrl) throws IOException, IllegalStateException {
        if(mp != null)
            mp.release();
        initAudio = false;
        mp = new MediaPlayer();
        mp.setOnPreparedListener(this);
        mp.setDataSource(audioUrl);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.prepareAsync();
        // When playback ends, the player rewinds to the start and the controls go back to their
        // initial state, ready to play again.
        mp.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.seekTo(0);
            mSeekBarPlayer.setProgress(0);
            mMediaTime.setText("0:00");
            btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        });
        // Returning true marks the error as handled, so the completion listener is not called. If
        // the player had been prepared, a new player for the same URL is prepared after 300 ms.
        mp.setOnErrorListener((mediaPlayer, what, extra) -> {
            if(!initAudio)
                return true;
            new Handler().postDelayed(() -> {
                try {
                    initAudio(audioUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            },300);
            return true;
        });

        // The seek bar's maximum is set to the duration in onPrepared, so progress is in
        // milliseconds. Only drags by the user seek the player; setProgress calls from code are
        // ignored here.
        mSeekBarPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser && mp != null){
                    mp.seekTo(progress);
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
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Duration is converted from milliseconds to m:ss. For example, 125000 ms gives 2 minutes
        // and 5 seconds, shown as "2:05". Minutes wrap at 60.
        int duration = mediaPlayer.getDuration();
        int seconds = (duration / 1000) % 60;
        int minu = (duration / (1000 * 60)) % 60;

        mTotalTime.setText(String.format(Locale.getDefault(), "%d:%02d", minu, seconds));
        mSeekBarPlayer.setMax(duration);
        btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        mMediaTime.setText("0:00");
        initAudio = true;

        audioLayout.setVisibility(View.VISIBLE);
    }
    /**
     * The hour part of the total duration decides the format. Tracks under an hour show m:ss;
     * longer ones show h:mm:ss, so position 3723000 ms shows "1:02:03".
     */
    private void updateTime(){
        if(mp != null){
            if(mSeekBarPlayer != null){
                final int currentSeek = mSeekBarPlayer.getProgress();
                final int maxSeek = mSeekBarPlayer.getMax();
                // The time text changes only while the seek bar's progress lies between 0 and its
                // maximum.
                if(currentSeek <= maxSeek && currentSeek >= 0){
                    int currentPosition = mp.getCurrentPosition();
                    int hours = (mp.getDuration() / (1000*60*60)) % 24;
                    int seconds = currentPosition / 1000 % 60;
                    int minu = currentPosition / (1000 * 60) % 60;
                    int hours2 = currentPosition / (1000 * 60 * 60) % 24;

                    if(hours == 0)
                        mMediaTime.setText(String.format(Locale.getDefault(),"%d:%02d", minu, seconds));
                    else
                        mMediaTime.setText(String.format(Locale.getDefault(),"%d:%02d:%02d", hours2, minu, seconds));
                }
            }
        }
    }

    /**
     * Syncs the seek bar with the player. It reschedules itself every second only while the player
     * is playing, so the loop stops by itself after a pause or at the end.
     */
    private final Runnable onEverySecond = new Runnable() {
        @Override
        public void run() {
            if(mSeekBarPlayer != null && mp != null){
                mSeekBarPlayer.setProgress(mp.getCurrentPosition());
                if(mp.isPlaying()){
                    mSeekBarPlayer.postDelayed(onEverySecond,1000);
                    updateTime();
                }
            }
        }
    };
    /**
     * reset returns the player to the idle state, which needs a new data source before it can
     * play. It is only called from clearAudio, right before the player is released.
     */
    private void resetAudioMP(){
        mSeekBarPlayer.setProgress(0);
        mMediaTime.setText("0:00");
        mp.reset();
        btnPlayPause.setImageResource(R.drawable.ic_play_filled);
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnPlay,R.id.btnFastForward,R.id.btnBackForward,R.id.btn_expand_explain,
            R.id.btn_cancel_explain,R.id.btn_report,R.id.btn_reload})
    void action(View view){
        // Handles every bound click id in one place.
        switch (view.getId()){
            case R.id.btnPlay:
                playPauseAudio();
                break;
            case R.id.btnFastForward:
                if(mp == null)
                    return;
                AnimationHelper.animateBounce(view, () -> {
                    int time;
                    // Skips ahead 5 s, but never past the end. At 58000 ms of a 60000 ms track,
                    // the player goes to 60000.
                    if(mp.getCurrentPosition() <= mp.getDuration() - 5000)
                        time = mp.getCurrentPosition() + 5000;
                    else
                        time = mp.getDuration();
                    mp.seekTo(time);
                    mSeekBarPlayer.setProgress(time);
                    updateTime();
                }, 0.94f);
                break;
            case R.id.btnBackForward:
                if(mp == null)
                    return;
                AnimationHelper.animateBounce(view, () -> {
                    int time;
                    // Skips back 5 s, but never before the start. At 3000 ms, the player goes to
                    // 0.
                    if(mp.getCurrentPosition() >= 5000)
                        time = mp.getCurrentPosition() - 5000;
                    else
                        time = 0;
                    mp.seekTo(time);
                    mSeekBarPlayer.setProgress(time);
                    updateTime();
                }, 0.94f);
                break;
            case R.id.btn_cancel_explain:
                AnimationHelper.animateBounce(view, () -> {
                    isShowExplain = false;
                    showExplain(0);
                }, 0.96f);
                break;
            case R.id.btn_expand_explain:
                // Switches between the half-height panel (type 1) and the full-height panel (type
                // 2).
                AnimationHelper.animateBounce(view, () -> showExplain(isExpand ? 1 : 2),0.96f);
                break;
            case R.id.btn_report:
                if(reportListener != null){
                    hideExplain();
                    // onPause is called directly so that playing audio is paused with resumeAudio
                    // set; onResume later restarts it.
                    onPause();
                    reportListener.positionClicked(id_ques_count);
                }
                break;
            case R.id.btn_reload:
                btn_reload.setVisibility(View.GONE);
                tv_error.setVisibility(View.GONE);

                // Rebuilding the HTML also resets downloadList and countDownload, then the same
                // load path as setupQuestion runs again.
                titleContent = getContentQues(question);

                if(countDownload == 0){
                    webView.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleContent,"",""), "text/html", "utf-8", null);
                }
                else {
                    pb_loading.setVisibility(View.VISIBLE);
                    if(downloadList != null && !downloadList.isEmpty()){
                        for (PracticeQuestionFragment.TitleExplain titleExplain : downloadList) {
                            downloadFileListener.execute(
                                    currentQues,tabPos,titleExplain.getContent(),titleExplain.getTitle(),id_ques_count);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses through playPauseAudio and remembers that it did, so that onResume can restart
        // the audio.
        if(mp != null && mp.isPlaying()) {
            resumeAudio = true;
            playPauseAudio();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts again only the audio that onPause paused.
        if(mp != null && initAudio && resumeAudio)
            playPauseAudio();
        // Cleared every time, so a later resume will not restart audio that the user paused.
        resumeAudio = false;
    }
    /**
     * Does nothing without a player. Starting the player also starts the once-per-second progress
     * updates.
     */
    void playPauseAudio(){
        if(mp == null)
            return;
        if(!mp.isPlaying()){
            mp.start();
            btnPlayPause.setImageResource(R.drawable.ic_pause);
            // Starts the per-second progress loop. The loop ends by itself once the player stops
            // playing.
            mSeekBarPlayer.postDelayed(onEverySecond,1000);
        }
        else{
            mp.pause();
            btnPlayPause.setImageResource(R.drawable.ic_play_filled);
        }
    }

    /**
     * Afterwards mp is null, so the playback controls do nothing until initAudio creates a new
     * player from setDataFragment or setDownloaded.
     */
    public void clearAudio(){
        if(mp != null){
            resetAudioMP();
            initAudio = false;
            mp.release();
            mp = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, since nothing else does once the fragment is destroyed.
        if(mp != null){
            mp.release();
            mp = null;
        }
    }

    public void replaceFragment() {
        // Only pauses. The player keeps its position and stays prepared.
        if(mp != null && mp.isPlaying())
            playPauseAudio();
    }

    /**
     * Called by the host. The first call builds the UI. With changeExp, the first explanation is
     * sent to explainListener, and the audio is prepared if it is known but not yet ready.
     */
    public void setDataFragment(boolean changeExp){
        if(!isSet){
            isSet = true;
            if(question != null)
                initUI();
        }

        if(changeExp){
            boolean setExp = explainList != null && explainList.size() > 0;
            if(setExp && !explainList.get(0).equals("null")){
                // With several sub-questions, the first explanation is prefixed by the formatted
                // question_number for 1 and ": ". A single explanation is sent as it is, and a
                // missing one is sent as "".
                String content = explainList.size() > 1 ? String.format(question_number,1) + ": " + explainList.get(0) : explainList.get(0);
                explainListener.execute(content,tabPos);
            } else {
                explainListener.execute("",tabPos);
            }

            if(urlAudio != null && !urlAudio.isEmpty() && !initAudio){
                try {
                    initAudio(urlAudio);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called once per finished download. A URL containing mp3, wav or m4a anywhere is taken as the
     * audio file, and urlAudio is pointed at its local copy under audio_mytest. When the last file
     * arrives, the HTML loads and the audio is prepared.
     */
    public void setDownloaded(String urlDownloaded){
        countDownload--;
        if((urlDownloaded.contains("mp3") || urlDownloaded.contains("wav") || urlDownloaded.contains("m4a")) && getLifecycleActivity() != null){
            urlAudio = getLifecycleActivity().getFilesDir() + "/audio_mytest/" + id_ques_count + "_" + GlobalHelper.convertName(urlDownloaded);
        }
        if(countDownload == 0){
            webView.loadDataWithBaseURL(null, htmlHelper.stringToTitle(titleContent,"",""), "text/html", "utf-8", null);
            pb_loading.setVisibility(View.GONE);
            if(urlAudio != null){
                try {
                    initAudio(urlAudio);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * The message depends on whether a network is available, and the reload button lets the user
     * start the downloads again.
     */
    public void setDownloadError(){
        pb_loading.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(NetworkUtils.isNetworkAvailable(getContext()) ? loadingError : no_connection);
        btn_reload.setVisibility(View.VISIBLE);
    }

    /**
     * Each <a>…</a> in the HTML gives one word, with its tags stripped. Repeats are skipped by
     * keeping "(word)" markers in title, so "<a>食べる</a> <a>食べる</a>" yields one entry. A word with
     * no stored data or unreadable JSON is still added, with a null word object.
     */
    private List<WordReviewObject> getVocabAnalysis(String html){
        List<WordReviewObject> vocabAnalysis = new ArrayList<>();
        StringBuilder title = new StringBuilder();

        Pattern p = Pattern.compile("<a.*?</a>");
        Matcher m = p.matcher(html);
        while (m.find()) {
            String word = m.group().replaceAll("<.*?>","");

            if(!title.toString().contains("(" + word + ")")){
                title.append("(").append(word).append(")");

                WordJSONObject wordJSONObject = null;
                // The stored word data is looked up in the device language.
                if(WordJSONDB.checkExistDataWord(word,preferenceHelper.getLanguageDevice())){
                    try {
                        String jsonData = WordJSONDB.loadDataWord(word,preferenceHelper.getLanguageDevice());
                        wordJSONObject = new Gson().fromJson(jsonData, WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {}
                }

                vocabAnalysis.add(new WordReviewObject(currentQues,word,wordJSONObject));
            }
        }

        return  vocabAnalysis;
    }

    /**
     * Toggles the explain panel. The first time, it builds the explain tabs, and while the panel
     * height is unknown it waits for a layout pass before doing so. On later opens it only
     * refreshes the grammar tab.
     */
    public void showExplainQuestion(){
        if(explainList == null || explainList.isEmpty())
            return;

        isShowExplain = !isShowExplain;
        if(heightWebview == 0){
            layout_content_question.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            layout_content_question.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            heightWebview = layout_content_question.getHeight();
                            if(heightWebview <= 0)
                                heightWebview = 700;

                            // The pager is built only once; checkChangeExplain is cleared first so
                            // that later toggles skip this block.
                            if(checkChangeExplain){
                                checkChangeExplain = false;

                                titleExplainList = new ArrayList<>();
                                for (int i = 0; i < explainList.size(); i++) {
                                    // With several explanations, the tabs are numbered through
                                    // question_number. A single explanation is titled subtitle for
                                    // kinds accepted with 4, and explain otherwise.
                                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(explainList.size() > 1 ?
                                            String.format(question_number,i + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? subtitle : explain,
                                            explainList.get(i)));
                                }

                                if(question.getGeneral() != null){
                                    // Adds the reading passage's translation for the app language,
                                    // but only if it has text left after tags are stripped. Any
                                    // code not listed falls to the English text.
                                    switch (language){
                                        case "vi":
                                            //Tiếng Việt
                                            if(question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadVn()));
                                            break;
                                        case "zh-CN":
                                            //Tiếng Trung giản thể
                                            if(question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadCn()));
                                            break;
                                        case "zh-TW":
                                            //Tiếng Trung
                                            if(question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadTw()));
                                            break;
                                        case "es":
                                            //Tiếng Tây Ban Nha
                                            if(question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadEs()));
                                            break;
                                        case "ru":
                                            //Tiếng Nga
                                            if(question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadRu()));
                                            break;
                                        case "fr":
                                            //Tiếng Pháp
                                            if(question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadFr()));
                                            break;
                                        default:
                                            //English
                                            if(question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn()
                                                    .replaceAll("<.*?>","").trim().isEmpty())
                                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                                        question.getGeneral().getTextReadEn()));
                                            break;
                                    }
                                }
                                setupViewPagerExplain();
                            }
                            else if(isShowExplain && grammarQuestionFragment != null){
                                grammarQuestionFragment.updateGrammars();
                            }
                            // Slides the panel to half height when showing it, or to zero when
                            // hiding it.
                            showExplain(isShowExplain ? 1 : 0);
                        }
                    });
        }

        else {
            // Same as the branch above, but it runs at once because the panel height is already
            // known.
            if(checkChangeExplain){
                checkChangeExplain = false;

                titleExplainList = new ArrayList<>();
                for (int i = 0; i < explainList.size(); i++) {
                    titleExplainList.add(new PracticeQuestionFragment.TitleExplain(explainList.size() > 1 ?
                            String.format(question_number,i + 1) : GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? subtitle : explain,
                            explainList.get(i)));
                }

                if(question.getGeneral() != null){
                    switch (language){
                        case "vi":
                            //Tiếng Việt
                            if(question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadVn()));
                            break;
                        case "zh-CN":
                            //Tiếng Trung giản thể
                            if(question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadCn()));
                            break;
                        case "zh-TW":
                            //Tiếng Trung
                            if(question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadTw()));
                            break;
                        case "es":
                            //Tiếng Tây Ban Nha
                            if(question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadEs()));
                            break;
                        case "ru":
                            //Tiếng Nga
                            if(question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadRu()));
                            break;
                        case "fr":
                            //Tiếng Pháp
                            if(question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadFr()));
                            break;
                        default:
                            //English
                            if(question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn()
                                    .replaceAll("<.*?>","").trim().isEmpty())
                                titleExplainList.add(new PracticeQuestionFragment.TitleExplain(
                                        GlobalHelper.checkTypeExplain(question.getKind().toLowerCase(),4) ? translation : paragraph,
                                        question.getGeneral().getTextReadEn()));
                            break;
                    }
                }
                setupViewPagerExplain();
            }
            else if(isShowExplain && grammarQuestionFragment != null){
                grammarQuestionFragment.updateGrammars();
            }
            showExplain(isShowExplain ? 1 : 0);
        }
    }
    /**
     * Builds the explain panel in code: a strip of scrollable tabs with an underline, and below it
     * a pager, all added to rl_explain. It runs only once, because checkChangeExplain blocks
     * further calls.
     */
    private void setupViewPagerExplain(){
        if(getContext() == null)
            return;

        // All sizes are multiples of 4 dp. At density 2, spaceUnit is 8 px, so the strip is 80 px
        // high and the underline 2 px.
        int spaceUnit = (int) GlobalHelper.convertDpToPixel(4f,getContext());
        //set up layout holding the tabs
        RelativeLayout rlLayout = new RelativeLayout(getContext());
        // The fixed ids are needed because the RelativeLayout rules below refer to these views by
        // id.
        rlLayout.setId(R.id.rl_layout);
        RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,spaceUnit * 10);
        rLParams.setMargins(spaceUnit * 3,0,spaceUnit * 2,0);
        rLParams.addRule(RelativeLayout.LEFT_OF,btn_expand_explain.getId());
        rlLayout.setPadding(0,spaceUnit * 2,0,0);
        rlLayout.setLayoutParams(rLParams);
        rl_explain.addView(rlLayout);

        //set up TabLayout
        TabLayout tabLayout = new TabLayout(getContext());
        tabLayout.setId(R.id.tab_layout);
        RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        tabLayout.setLayoutParams(tParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorGray_2),getResources().getColor(R.color.colorWhite));
        tabLayout.setTabRippleColor(null);

        //set up line under the tabs
        View bottomBar = new View(getContext());
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,spaceUnit / 4);
        bottomParams.addRule(RelativeLayout.ALIGN_LEFT,tabLayout.getId());
        bottomParams.addRule(RelativeLayout.ALIGN_RIGHT,tabLayout.getId());
        bottomParams.addRule(RelativeLayout.ALIGN_BOTTOM,tabLayout.getId());
        bottomBar.setLayoutParams(bottomParams);
        bottomBar.setBackgroundColor(getResources().getColor(R.color.colorGray_2));

        // The underline is added before the tabs so that the tabs are drawn over it.
        rlLayout.addView(bottomBar);
        rlLayout.addView(tabLayout);

        //set up ViewPager
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        vpParams.addRule(RelativeLayout.BELOW,rlLayout.getId());
        viewPager.setLayoutParams(vpParams);
        rl_explain.addView(viewPager);

        // ques is indexed by position in titleExplainList, so entries skipped as "null" leave
        // empty slots. Only fragmentList, which has no gaps, reaches the adapter.
        ExpainQuestionFragment[] ques = new ExpainQuestionFragment[titleExplainList.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        for (int i = 0; i < titleExplainList.size(); i++) {
            String content = titleExplainList.get(i).getContent();

            // Explanations stored as the "null" sentinel get no tab.
            if(!content.equals("null")){
                ques[i] = ExpainQuestionFragment.newInstance(htmlHelper.stringToTitle(content,"rgba(255,255,255)","17"));
                fragmentList.add(ques[i]);
                titleList.add(titleExplainList.get(i).getTitle());
            }
        }

        // The vocabulary tab appears only when the link scan found at least one word. The list is
        // passed to the tab as JSON.
        if(vocabAnalysisList != null && !vocabAnalysisList.isEmpty()){
            vocabQuestionFragment = VocabQuestionFragment.newInstance(new Gson().toJson(vocabAnalysisList),
                    detailWordListener, speakerListener, clickDetailListener,saveListener);
            fragmentList.add(vocabQuestionFragment);
            titleList.add(vocabulary_2);
        }

        // If grammar analysis arrived before the pager was built, its tab is added here; otherwise
        // setGrammarAnalyzer adds it later.
        if(analyzerGrammarJSON != null){
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            fragmentList.add(grammarQuestionFragment);
            titleList.add(grammar_2);
        }

        explainPagerAdapter = new ExplainPagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(explainPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * JSON that fails to parse, or that has no grammars, is ignored. Otherwise it is kept for
     * setupViewPagerExplain, or added at once as a new tab if the explain pager already exists.
     */
    public void setGrammarAnalyzer(String jsonGrammars){
        GrammarJSONObject grammarJSONObject = null;
        try {
            grammarJSONObject = new Gson().fromJson(jsonGrammars,GrammarJSONObject.class);
        } catch (JsonSyntaxException ignored) {

        }

        if(grammarJSONObject == null
                || grammarJSONObject.getGrammars() == null || grammarJSONObject.getGrammars().isEmpty())
            return;

        this.analyzerGrammarJSON = jsonGrammars;
        if(explainPagerAdapter != null){
            grammarQuestionFragment = GrammarQuestionFragment.newInstance(analyzerGrammarJSON);
            explainPagerAdapter.addNewFragments(grammarQuestionFragment,grammar_2);
        }
    }

    /**
     * Does nothing when the panel is already hidden.
     */
    public void hideExplain(){
        if(isShowExplain){
            isShowExplain = false;
            showExplain(0);
        }
    }

    /**
     * True while the explain panel is at full height; false while it is half open or hidden.
     */
    private boolean isExpand = false;
    /**
     * type 0 hides the panel, type 1 shows it at half height and type 2 expands it to full height.
     * The height values passed to slideView depend on isExpand: with heightWebview 700, the half
     * height is 350 and the full height is 700. The expand button's animation is reversed whenever
     * the panel leaves full height.
     */
    private void showExplain(int type){
        if(type == 0){
            GlobalHelper.slideView(layout_explain,isExpand ? heightWebview : heightWebview / 2 ,0,!isExpand ? 300 : 400);
            if(isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity,true));
            isExpand = false;
        }
        else if (type == 1){
            GlobalHelper.slideView(layout_explain,isExpand ? heightWebview : 0 ,heightWebview / 2,isExpand ? 200 : 400);
            layout_explain.setBackground(bg_button_green_10);
            if(isExpand)
                btn_expand_explain.startAnimation(GlobalHelper.animate(activity,true));
            isExpand = false;
        }
        else if(type == 2){
            btn_expand_explain.startAnimation(GlobalHelper.animate(activity,false));
            GlobalHelper.slideView(layout_explain,heightWebview / 2,heightWebview,200);
            layout_explain.setBackgroundColor(colorGreen_5);
            isExpand = true;
        }
    }

    /**
     * Position 0 is ignored. After 100 ms, a choice on any tab but the last is reported with
     * false, and the next tab is selected. On the last tab it is reported with true and the tab
     * counter goes back to 0. With three sub-questions, a choice on tab 1 moves to tab 2, and a
     * choice on tab 2 reports true.
     */
    private final PositionClickListener chooseListener = position -> {
        if(position == 0)
            return;
        new Handler().postDelayed(() -> {
            currentTab = tab_answer.getSelectedTabPosition();
            if(currentTab < question.getContent().size() - 1){
                chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),position,false);
                Objects.requireNonNull(tab_answer.getTabAt(currentTab + 1)).select();
                currentTab++;
            }
            else {
                currentTab = 0;
                chooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),position, true);
            }
        },100);
    };

    /**
     * Passes a reset on to the host, tagged with the tab that is currently selected.
     */
    private final PositionClickListener resetChooseListener = position
            -> resetChooseCallback.execute(currentQues, tab_answer.getSelectedTabPosition(),position,false);

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Lets the host know that the question page has finished loading.
            if(loadFinishCallback != null)
                loadFinishCallback.execute();
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("webViewClient_error",description + " _ " + failingUrl);
        }
    };

    /**
     * Toggles a word in my_vocab.json: a word already present is removed, and a new one is
     * inserted at the front. Starting from ["a","b"], the word "b" gives ["a"], while "c" gives
     * ["c","a","b"]. An empty list is written as "". Only after a successful write are the
     * vocabulary tab and the event bus told.
     */
    private final StringCallback saveListener = word -> {
        if(getLifecycleActivity() == null)
            return;

        List<String> myVocabs = new ArrayList<>();
        boolean isAdd = false;
        String mVocabJson = GlobalHelper.readData(getLifecycleActivity(),"my_vocab.json");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        if(mVocabJson.isEmpty())
            myVocabs = new ArrayList<>();
        else {
            try {
                myVocabs = new Gson().fromJson(mVocabJson, type);
            } catch (JsonSyntaxException e) {
                myVocabs = new ArrayList<>();
            }
        }

        int pos = 0;
        for (String s : myVocabs) {
            if(word.equals(s)){
                isAdd = true;
                break;
            }
            pos++;
        }

        if(isAdd){
            myVocabs.remove(pos);
        } else {
            myVocabs.add(0,word);
        }

        String listVocabsJson = myVocabs.isEmpty() ? "" : new Gson().toJson(myVocabs);

        if(GlobalHelper.writeToData(getLifecycleActivity(),"my_vocab.json",listVocabsJson)){
            if(vocabQuestionFragment != null)
                vocabQuestionFragment.setNewVocabsList(word,myVocabs);
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
        }
    };

    /**
     * Forwards word details to the vocabulary tab, if it exists.
     */
    public void setDetailVocabs(String title, WordJSONObject wordJSONObject) {
        if(vocabQuestionFragment != null)
            vocabQuestionFragment.setDetailVocabs(title,wordJSONObject);
    }

    /**
     * Stays true until the explain pager has been built by showExplainQuestion.
     */
    private boolean checkChangeExplain = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A reference to the activity is kept only for this host type. showExplain uses it for its
        // animations, and onDetach clears it.
        if(context instanceof JLPTNewFormTestActivity){
            activity = (JLPTNewFormTestActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
