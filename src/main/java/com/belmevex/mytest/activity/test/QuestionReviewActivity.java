/*
 * Runs a paged review of practice questions whose IDs arrive as a JSON list in the launching
 * intent. The activity builds one PracticeQuestionFragment per question and hands each fragment
 * the same set of callbacks, which the activity answers. Those callbacks cover answer completion,
 * scrolling, word and grammar lookups, theory lookups, audio downloads and speech. Lookups are
 * served from local stores first, then from two background handler threads, the theory database or
 * the network, and the results are pushed back into the fragment on the current page. The lazily
 * opened theory database is guarded by a lock on the activity together with a closed flag.
 * onDestroy stops the threads, closes that database, cancels downloads and releases
 * text-to-speech.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.adapter.PagerPracticeAdapter;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.DialogResultQuestionFragment;
import com.belmevex.mytest.fragment.PracticeQuestionFragment;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.theory.Theory;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.word.HandlerThreadAnalystGrammar;
import com.belmevex.mytest.utils.word.HandlerThreadSearchHelper;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, from which the appHelper preferences object used throughout is inherited,
 * since no such field is declared here.
 */
public class QuestionReviewActivity extends BaseActivity {

    @BindView(R.id.bg_setting) View bg_setting;
    @BindView(R.id.app_bar) AppBarLayout app_bar;
    @BindView(R.id.sp_size) CustomSpinner sp_size;
    @BindView(R.id.layout_content_body) RelativeLayout layout_content_body;
    @BindView(R.id.tv_history) TextView tv_history;
    @BindView(R.id.btn_submit) TextView btn_submit;
    @BindView(R.id.pb_progress) ProgressBar pb_progress;
    @BindView(R.id.btn_explain) TextView btn_explain;
    private TextView btn_reload;
    private TextView tv_error;
    private ProgressBar kv_practice;
    @BindView(R.id.tv_question) TextView tv_question;
    @BindView(R.id.iv_setting) ImageView iv_setting;
    @BindView(R.id.layout_setting) CardView layout_setting;
    @BindView(R.id.sc_auto_next) SwitchCompat sc_auto_next;
    @BindView(R.id.sc_highlight) SwitchCompat sc_highlight;
    @BindView(R.id.adView) LinearLayout containerAdView;

    @BindColor(R.color.colorGreen_5) int colorGreen_5;
    @BindString(R.string.question_number) String question_number;
    @BindString(R.string.language) String language;

    /**
     * Font size labels "10" through "30". Index i holds size 10 + i, so a spinner position and the
     * stored font size index map straight to a label: position 4 gives "14".
     */
    private List<String> dataSet;
    private List<PracticeQuestionFragment> fragments;
    private HandlerThreadSearchHelper handlerThreadSearchHelper;
    private HandlerThreadAnalystGrammar mHandlerAnalystGrammar;
    private TheoryDB theoryDB;
    /**
     * Set under the activity lock in onDestroy. The background word lookup checks it inside the
     * same lock so that it neither creates nor queries theoryDB once the database has been closed.
     */
    private boolean isTheoryDbClosed = false;
    private Custom2ViewPager view_pager;

    /**
     * Number of pages to build, read from the "NUMBER_QUES" extra with a default of 0.
     * setDataPager reads listID.get(i) for each index below it, and pagerSelected divides by it.
     */
    private int number_ques;
    /**
     * Parsed from list_id. Position i in the pager shows the question with ID listID.get(i).
     */
    private List<String> listID;
    private PagerPracticeAdapter mPageAdapter;

    private int total = 0;
    private final int currentQues = 0;

    private String list_id;
    /**
     * Last scroll direction reported by a fragment, kept so the app bar only slides when the
     * direction actually changes.
     */
    private boolean isScrollDown = false, checkExplainFirst = false;
    /**
     * Stays 0 until the first layout pass measures the app bar. While it is 0, scrollListener
     * records the direction but does not animate.
     */
    private int heightAppBar = 0;

    private boolean addFragment = false;
    /**
     * Page shown before the current one. The value -1 means no page has been selected yet, so
     * pagerSelected has nothing to tidy up.
     */
    private int posQuestion = -1;

    /**
     * Counts completion callbacks and is compared with listID.size() to decide when every question
     * is done.
     */
    private int numberComplete = 0;

    /**
     * Only reacts to completed answers, and only moves pages when auto-next is enabled. Example
     * with 5 questions: finishing position 2 as the third completed question moves to position 3.
     * Finishing position 4 while others remain asks the adapter for an unfinished position and
     * jumps there, or shows the result when it returns -1. The fifth completion shows the result
     * directly.
     */
    private final AnswerChooseListener chooseCallback = (position, page, sequence, isComplete) -> {
        if (isComplete){
            numberComplete += 1;
            if (appHelper.getCheckAutoNext()) {
                int size = listID.size();
                if (numberComplete == size)
                    showAnswer();
                else {
                    if (position < size - 1)
                        view_pager.setCurrentItem(position + 1, true);
                    else if (mPageAdapter != null){
                        int posNotComplete = mPageAdapter.getPosNotComplete();
                        if (posNotComplete > -1)
                            view_pager.setCurrentItem(posNotComplete, true);
                        else
                            showAnswer();
                    }
                    else
                        showAnswer();
                }
            }
        }
    };
    /**
     * Chooses the settings panel height used in action(): 188dp when 0, otherwise 60dp.
     */
    private int tabPos = 0;
    /**
     * Passes heightAppBar and 0 to slideView in one order for a downward scroll and in the swapped
     * order for an upward one, over 200 ms.
     */
    private final BooleanCallback scrollListener = isDown -> {
        if (isScrollDown != isDown) {
            isScrollDown = isDown;
            if (heightAppBar > 0)
                GlobalHelper.slideView(app_bar, isScrollDown ? heightAppBar : 0, !isScrollDown ? heightAppBar : 0, 200);
        }
    };
    /**
     * Checks the word cache for the word and device language. If the cache holds JSON that Gson
     * can parse, the entry is saved again and the result goes to the fragment on the current page,
     * not the one at position. A missing entry, or one that fails to parse and so leaves the
     * object null, falls back to setUpDataOffline.
     */
    private final WordReviewListener detailWordListener = (word, position, b) -> {
        if (WordJSONDB.checkExistDataWord(word, appHelper.getLanguageDevice())) {
            String data = WordJSONDB.loadDataWord(word, appHelper.getLanguageDevice());
            WordJSONObject wordJSONObject = null;
            try {
                wordJSONObject = new Gson().fromJson(data, WordJSONObject.class);
            }catch (JsonSyntaxException exception){
                // doNothing
            }
            if (wordJSONObject != null) {
                WordJSONDB.saveDataWord(new WordJSONItem(word, data), appHelper.getLanguageDevice());
                if (fragments.get(view_pager.getCurrentItem()) != null)
                    fragments.get(view_pager.getCurrentItem()).setDetailVocabs(word, wordJSONObject);
            } else
                setUpDataOffline(word, position);
        }
        else
            setUpDataOffline(word, position);
    };
    /**
     * The cache key is the sentence id plus "_" plus the language string, for example id 7 gives
     * "7_" followed by that string, which matches the key the grammar thread's listener saves
     * under. A cached non-empty text is trimmed and shown. A missing or empty entry is queued for
     * analysis when the thread exists.
     */
    private final GrammarAnalysCallback grammarCallback = (position, id, name) -> {
        if (GrammarAnalyzerDB.checkExistAnalyzer(id + "_" +getString(R.string.language))){
            String textAnalyzer = GrammarAnalyzerDB.loadAnalyzer(id + "_" +getString(R.string.language));
            if (textAnalyzer != null && !textAnalyzer.isEmpty()) {
                if (fragments.get(view_pager.getCurrentItem()) != null)
                    fragments.get(view_pager.getCurrentItem()).setGrammarAnalyzer(textAnalyzer.trim());
            }
            else {
                if (mHandlerAnalystGrammar != null)
                    mHandlerAnalystGrammar.queueAnalystGrammar(position, id, name);
            }
        }
        else {
            if (mHandlerAnalystGrammar != null)
                mHandlerAnalystGrammar.queueAnalystGrammar(position, id, name);
        }
    };
    private final StringCallback speakerListener = s ->
            SpeakTextHelper.SpeakText(getApplicationContext(), s);
    /**
     * Fragments request audio files through this, and each request runs startDownload.
     */
    private final DownloadFileListener downloadFileListener = this::startDownload;
    /**
     * Retry budget shared by every download started from this activity. Each failed attempt that
     * retries uses one unit after a 500 ms delay. Once the budget reaches 0, failures are reported
     * to the current fragment.
     */
    private int count_reconnect = 10;
    boolean isSetupGetWord = false;
    /**
     * Creates theoryDB on first use under the activity lock, the same lock the background lookup
     * and onDestroy use. The query itself runs outside the lock on the calling thread.
     */
    private final NumberAnswerListener theoryWordListener = (text, position) -> {
        synchronized (QuestionReviewActivity.this) {
            if (theoryDB == null)
                theoryDB = new TheoryDB(QuestionReviewActivity.this);
        }
        Theory data = theoryDB.getTheoryData(text);
        if (fragments.get(view_pager.getCurrentItem()) != null)
            fragments.get(view_pager.getCurrentItem()).setDataTheoryWord(data);
    };
    /**
     * Passed to the result dialog as the score, next to number_ques as the total.
     */
    private int correct;
    /**
     * Created on the first offline speech request that has no local audio file, and stopped and
     * shut down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    private boolean isStartActivity = false;
    /**
     * Opens the word detail screen with the word under the "word" extra. isStartActivity blocks a
     * second screen or the result dialog until onResume clears it.
     */
    private final StringCallback clickDetailListener = s -> {
        if (!isStartActivity) {
            isStartActivity = true;
            Intent intent = new Intent(QuestionReviewActivity.this, DetailWordActivity.class);
            intent.putExtra("word", s);
            startActivity(intent);
        }
    };
    /**
     * Looks for a local file at filesDir/ja/<text>.mp3 and plays it only if it exists and is
     * non-empty. Otherwise one TextToSpeech instance is created on demand, the Japanese locale is
     * requested in its init callback, and the text is handed to it.
     */
    private final StringCallback speakTextOffline = s -> {
        String path = getFilesDir() + "/ja/" + s + ".mp3";
        File file = new File(path);
        if (file.exists() && file.length() > 0)
            SpeakTextHelper.playAudio(path);
        else {
            if (textToSpeech == null) {
                textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            int result = textToSpeech.setLanguage(Locale.JAPAN);
                            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                Log.e("TTS", "Language not supported");
                            } else {
                                Log.e("TTS", "Something wrong");
                            }
                        } else {
                            Log.e("TTS", "Initialization failed");
                        }
                    }
                });
            }
            GlobalHelper.speakText(textToSpeech, s);
        }
    };
    /**
     * Given to the result dialog. Starts a fresh copy of this activity with the same question list
     * and count, then finishes this one, so the review begins again from a clean state.
     */
    private final VoidCallback voidCallback = new VoidCallback() {
        @Override
        public void execute() {
            Intent intent = new Intent(QuestionReviewActivity.this, QuestionReviewActivity.class);
            intent.putExtra("LIST_ID", list_id);
            intent.putExtra("NUMBER_QUES", number_ques);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Settings panel state: 0 closed, 1 open, 2 closing because the settings icon itself was
     * tapped. Value 2 makes the icon's bounce callback reset to 0 instead of reopening the panel.
     */
    private int isSetting = 0;

    /**
     * Views must be bound before initUI touches them, and the intent must be read first because
     * setDataPager parses list_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_review);
        ButterKnife.bind(this);
        getDataFromIntent();
        initUI();
    }

    /**
     * Without an intent, number_ques stays 0 and list_id stays null.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null){
            number_ques = intent.getIntExtra("NUMBER_QUES", 0);
            list_id = intent.getStringExtra("LIST_ID");
        }
    }

    private void initUI() {
        // One-shot listener: it removes itself on the first layout so the app bar height is
        // measured once, then used by scrollListener.
        app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                app_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                heightAppBar = app_bar.getHeight();
            }
        });
        layout_setting.setBackgroundColor(colorGreen_5);

        dataSet = new ArrayList<>();
        for (int i = 10; i <= 30; i++)
            dataSet.add(String.valueOf(i));
        sp_size.attachDataSource(dataSet);
        // The stored font size is an index into dataSet, not a point size.
        sp_size.setSelectedIndex(appHelper.getFontSize());
        // Saves the new index and pushes the matching label to every page through the adapter.
        sp_size.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            appHelper.setFontSize(position);
            if (mPageAdapter != null)
                mPageAdapter.updateSize(dataSet.get(position));
        });
        sc_auto_next.setOnCheckedChangeListener((buttonView, isChecked) -> appHelper.setCheckAutoNext(isChecked));
        // Saves the highlight setting, then asks the adapter to redraw the question text so the
        // change shows at once.
        sc_highlight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appHelper.setCheckHighLight(isChecked);
            if (mPageAdapter != null)
                mPageAdapter.updateTextQuestion();
        });

        setDataPager();

        setupHandlerGetWord();
        setupHandlerAnalystGrammar();
    }

    /**
     * Parses list_id with a TypeToken for List<String> and builds fragments for indexes 0 to
     * number_ques - 1. Each loads its data under the key "QUESTION" plus the ID, so IDs
     * ["12","40"] read "QUESTION12" and "QUESTION40". All pages share the same callbacks and start
     * with the current font size label.
     */
    private void setDataPager() {
        listID = new Gson().fromJson(list_id, new TypeToken<List<String>>(){}.getType());
        fragments = new ArrayList<>();
        for (int i = 0; i < number_ques; i++){
            fragments.add(PracticeQuestionFragment.newInstance(i,
                    QuestionDB.loadDataType("QUESTION" + listID.get(i)), 0, false, chooseCallback,
                    dataSet.get(appHelper.getFontSize()), scrollListener, detailWordListener,
                    speakerListener, clickDetailListener, grammarCallback, downloadFileListener,
                    theoryWordListener, false, speakTextOffline, null, null));
        }

        mPageAdapter = new PagerPracticeAdapter(getSupportFragmentManager(), fragments);
        // The pager is created in code only once, given the R.id.view_pager id and placed below
        // the app bar to fill the body. A later call reuses it and only swaps the adapter.
        if (view_pager == null){
            view_pager = new Custom2ViewPager(getApplicationContext());
            view_pager.setId(R.id.view_pager);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, app_bar.getId());
            view_pager.setLayoutParams(layoutParams);
            layout_content_body.addView(view_pager);
        }
        view_pager.setAdapter(mPageAdapter);

        addFragment = false;
        final int sizeFragments = fragments.size();
        // Starts with one offscreen page so the first page loads quickly. pagerSelected raises the
        // limit after the first selection.
        view_pager.setOffscreenPageLimit(1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pagerSelected(i, sizeFragments);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Called by hand because the page change listener does not fire for the page shown at
        // start.
        pagerSelected(0, sizeFragments);
    }

    /**
     * Before starting the new page's audio, hides the explanation and clears the audio of the page
     * left behind. Progress is the whole-number percent reached: page index 2 of 8 gives (3 * 100)
     * / 8 = 37. number_ques must be positive because it is the divisor.
     */
    private void pagerSelected(int page, int sizeFragments) {
        if (posQuestion != -1) {
            mPageAdapter.hideExplain(posQuestion,false);
            mPageAdapter.clearAudio(posQuestion);
        }

        mPageAdapter.playAudio(page);
        tv_question.setText(String.format(Locale.getDefault(), question_number, page + 1));

        // The animated setProgress overload exists from API 24 (N) on, and older versions set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            pb_progress.setProgress((page + 1) * 100 / number_ques, true);
        else
            pb_progress.setProgress((page + 1) * 100 / number_ques);

        posQuestion = page;

        // After the first page is shown, keep all pages in memory
        if (!addFragment) {
            addFragment = true;
            view_pager.setOffscreenPageLimit(sizeFragments);
        }
    }

    /**
     * A click on any bound button while the panel is open closes the panel first. The switch then
     * still handles the clicked button.
     */
    @OnClick({R.id.btn_back, R.id.iv_setting, R.id.btn_submit, R.id.btn_explain})
    void action(View view) {
        if (isSetting == 1) {
            isSetting = view.getId() == R.id.iv_setting ? 2 : 0;
            GlobalHelper.slideView(layout_setting, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 188 : 60, this), 0, 200);
            bg_setting.setVisibility(View.GONE);
        }

        switch (view.getId()){
            case R.id.btn_explain:
                // Shows the explanation on the fragment of the page currently displayed.
                fragments.get(view_pager.getCurrentItem()).showExplainQuestion();
                break;

            case R.id.btn_back:
                AnimationHelper.animateBounce(view, this::finish, 0.96f);
                break;

            case R.id.btn_submit:
                showAnswer();
                break;

            case R.id.iv_setting:
                // The panel opens only from state 0 and refreshes both switches from saved
                // preferences as it does. State 2, set above when the open panel was closed by
                // this same icon, returns to 0 without reopening.
                AnimationHelper.animateBounce(view, () -> {
                    if (isSetting == 0){
                        isSetting = 1;
                        bg_setting.setVisibility(View.VISIBLE);
                        sc_auto_next.setChecked(appHelper.getCheckAutoNext());
                        sc_highlight.setChecked(appHelper.getCheckHighLight());
                        GlobalHelper.slideView(layout_setting, 0, (int) GlobalHelper.convertDpToPixel(tabPos == 0 ? 188 : 60, this), 300);
                    }
                    else
                        isSetting = 0;
                }, 0.96f);
                break;
        }
    }

    /**
     * The Handler is made on the thread running onCreate, which is the main thread, and is passed
     * to the grammar thread. Blank results are ignored. Others are trimmed, saved under id + "_" +
     * language, and sent to the adapter for the page at the returned position rather than the
     * current page.
     */
    private void setupHandlerAnalystGrammar() {
        final Handler handler = new Handler();
        mHandlerAnalystGrammar = new HandlerThreadAnalystGrammar(handler, language);
        mHandlerAnalystGrammar.setHandlerCheckSeenListener((position, id, name) -> {
            if (name != null && !name.trim().isEmpty()){
                GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem(id + "_" + language, name.trim()));
                if (mPageAdapter != null)
                    mPageAdapter.setGrammarAnalyzer(position, name.trim());
            }
        });
        mHandlerAnalystGrammar.start();
        mHandlerAnalystGrammar.getLooper();
    }

    /**
     * Files are stored as filesDir/folder/<id_sentence>_<converted url>, and the folder is created
     * when absent. An existing file counts as downloaded at once, with no network call. A failed
     * download retries the same arguments after 500 ms while count_reconnect allows it. Success
     * and the final failure are both reported to the fragment on the current page.
     */
    private void startDownload(int position, String url, String folder, int id_sentence ){
        File myDirectory = new File(this.getFilesDir(), folder);
        if(!myDirectory.exists()) {
            myDirectory.mkdirs();
        }
        File myFile = new File(this.getFilesDir() + "/" + folder + "/" + id_sentence + "_" + GlobalHelper.convertName(url));
        if (!myFile.exists()){
            PRDownloader.download(url, getFilesDir() + "/" + folder, id_sentence + "_" + GlobalHelper.convertName(url))
                    .build()
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            if (fragments.get(view_pager.getCurrentItem()) != null)
                                fragments.get(view_pager.getCurrentItem()).setDownloaded(url);
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            if (count_reconnect > 0){
                                new Handler().postDelayed(() -> {
                                    count_reconnect--;
                                    startDownload(position, url, folder, id_sentence);
                                }, 500);
                            }else {
                                if (fragments.get(view_pager.getCurrentItem()) != null)
                                    fragments.get(view_pager.getCurrentItem()).setDownloadError();
                            }
                        }
                    });
        }
        else if (fragments.get(view_pager.getCurrentItem()) != null)
            fragments.get(view_pager.getCurrentItem()).setDownloaded(url);
    }

    /**
     * Search results are delivered through the listener, and null or empty results are dropped.
     * Text that Gson can parse is cached and shown. Otherwise, if the theory database file exists,
     * a new thread queries it under the activity lock and posts the result to the UI thread with
     * runOnUiThread. The lock and isTheoryDbClosed check keep that thread from reopening or
     * querying the database once onDestroy has closed it.
     */
    private void setupHandlerGetWord() {
        isSetupGetWord = true;
        final Handler mainHandler = new Handler();
        handlerThreadSearchHelper = new HandlerThreadSearchHelper(mainHandler, getApplicationContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((position, word, query) -> {
            if (query != null && !query.isEmpty()){
                WordJSONObject wordModel = null;
                try {
                    wordModel = new Gson().fromJson(query, WordJSONObject.class);
                }catch (JsonSyntaxException exception){
                    // do nothing
                }

                if (wordModel != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(word, query), appHelper.getLanguageDevice());
                    if (fragments.get(view_pager.getCurrentItem()) != null)
                        fragments.get(view_pager.getCurrentItem()).setDetailVocabs(word, wordModel);
                }
                else {
                    File file = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
                    if (file.exists()) {
                        new Thread(() -> {
                            WordJSONObject wordObject;
                            synchronized (QuestionReviewActivity.this) {
                                if (isTheoryDbClosed)
                                    return;
                                if (theoryDB == null)
                                    theoryDB = new TheoryDB(getApplicationContext());
                                wordObject = theoryDB.getVocabDetail(word);
                            }
                            if (wordObject != null) {
                                runOnUiThread(() -> {
                                    if (fragments.get(view_pager.getCurrentItem()) != null)
                                        fragments.get(view_pager.getCurrentItem()).setDetailVocabs(word, wordObject);
                                });
                            }
                        }).start();
                    }
                }
            }
        });
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    /**
     * With a network connection, the word is queued on the search thread. Offline, the theory
     * database answers on the calling thread. Its mean field must be a JSON array of objects with
     * "mean" and an optional "kind", where a null kind becomes "". A parse error keeps the entries
     * read before it. An empty mean string shows nothing. The result is wrapped as one Datum
     * holding the word and phonetic, with null fields read as empty strings.
     */
    private void setUpDataOffline(String word, int position) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            handlerThreadSearchHelper.queueAutoSearch(position, word, appHelper.getLanguageDevice());
        } else {
            File file = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
            if (file.exists()) {
                synchronized (QuestionReviewActivity.this) {
                    if (theoryDB == null)
                        theoryDB = new TheoryDB(QuestionReviewActivity.this);
                }
                Theory data = theoryDB.getTheoryData(word);
                if (data != null) {
                    String wordStr = data.getWord() == null ? "" : data.getWord();
                    String phonetic = data.getPhonetic() == null ? "" : data.getPhonetic();
                    String mean = data.getMean() == null ? "" : data.getMean();
                    if (!mean.isEmpty()) {
                        ArrayList<WordJSONObject.Mean> meanList = new ArrayList<>();
                        try {
                            JSONArray jsonArray = new JSONArray(mean);
                            if (jsonArray.length() > 0){
                                for (int i = 0; i < jsonArray.length(); i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String meanVN = jsonObject.getString("mean");
                                    String kanjiName = jsonObject.isNull("kind") ? "" : jsonObject.getString("kind");
                                    meanList.add(new WordJSONObject.Mean(meanVN,kanjiName));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("MeanJSONException", e.getMessage() + "");
                        }
                        ArrayList<WordJSONObject.Datum> datumArrayList = new ArrayList<>();
                        datumArrayList.add(new WordJSONObject.Datum(true, "", wordStr, phonetic, meanList));
                        WordJSONObject wordObject = new WordJSONObject(datumArrayList, word);
                        if (fragments.get(view_pager.getCurrentItem()) != null)
                            fragments.get(view_pager.getCurrentItem()).setDetailVocabs(word, wordObject);
                    }
                }
            }
        }
    }

    /**
     * The dialog receives the score, the question count and voidCallback, which restarts the
     * review.
     */
    private void showAnswer() {
        // Shares isStartActivity with clickDetailListener. The flag blocks repeated openings and is
        // cleared in onResume.
        if (!isStartActivity) {
            isStartActivity = true;
            FragmentManager fm = getSupportFragmentManager();
            DialogResultQuestionFragment dialogResultQuestionFragment = DialogResultQuestionFragment.newInstance(correct, number_ques, voidCallback);
            dialogResultQuestionFragment.show(fm, "dialogResultQuestionFragment");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStartActivity = false;
    }

    /**
     * The handler threads are cleared and stopped first so no new lookup results arrive. The
     * database closes under the same lock the background lookup holds, so a running query finishes
     * before the close and later ones see the flag. Pending downloads are cancelled and
     * text-to-speech is stopped and released before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (handlerThreadSearchHelper != null){
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
        if (mHandlerAnalystGrammar != null) {
            mHandlerAnalystGrammar.clearQueue();
            mHandlerAnalystGrammar.quit();
        }

        synchronized (this) {
            isTheoryDbClosed = true;
            if (theoryDB != null)
                theoryDB.closeDatabase();
        }

        PRDownloader.cancelAll();

        if (textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
