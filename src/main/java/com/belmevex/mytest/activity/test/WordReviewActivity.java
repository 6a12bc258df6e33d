/*
 * Hosts a review screen that switches between vocabulary, grammar and question review lists,
 * picking the first one from intent extras and later from three floating buttons that each show
 * the other two tabs. In the question tab, tapping a question slides up a practice panel holding a
 * PracticeQuestionFragment. That panel is fed word details, grammar analyses, theory entries and
 * audio downloads through the listener fields declared here. Each lookup tries a local store first
 * and then falls back to helper threads, the network or the theory database. onDestroy stops the
 * helper threads, cancels downloads and closes the theory database under the same lock that the
 * background theory queries take.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.review.GrammarReviewFragment;
import com.belmevex.mytest.fragment.review.QuestionReviewFragment;
import com.belmevex.mytest.fragment.review.WordReviewFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordReviewActivity extends BaseActivity implements BannerEvent {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fab_grammar)
    FloatingActionButton fab_grammar;
    @BindView(R.id.fab_question)
    FloatingActionButton fab_question;
    @BindView(R.id.fab_vocab)
    FloatingActionButton fab_vocab;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;

    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.btn_explain)
    TextView btn_explain;
    @BindView(R.id.background_question)
    View background_question;
    @BindView(R.id.layout_question)
    CardView layout_question;
    @BindView(R.id.adView)
    LinearLayout containerAdView;

    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.question)
    String question;

    /**
     * Read from the intent in onCreate and used only to choose the starting tab; isGrammar wins
     * when both are set.
     */
    private boolean isGrammar = false;
    private boolean isQuestion = false;
    /**
     * Track which floating buttons are visible, so the entry animation runs only when a button
     * goes from hidden to shown.
     */
    private boolean isShowingVocab = false;
    private boolean isShowingGrammar = false;
    private boolean isShowingQuestion = false;
    /**
     * True while the practice panel is open or opening; it blocks a second tap from stacking
     * another panel and tells close and back handling whether there is a panel to dismiss.
     */
    private boolean isShowQuestionDialog = false;
    /**
     * Non-null only while the panel is open; every callback checks it, because closeQuestionDialog
     * sets it back to null.
     */
    private PracticeQuestionFragment practiceQuestionFragment;
    /**
     * Opens the practice panel for the tapped question id. The flag is set before the slide
     * starts, so taps made during the animation are ignored. The fragment is created and committed
     * only in the slide's end callback, with every listener below passed in.
     */
    private final StringCallback questionClickListener = new StringCallback() {
        @Override
        public void execute(String id_question) {
            if (!isShowQuestionDialog) {
                isShowQuestionDialog = true;
                background_question.setVisibility(View.VISIBLE);
                // The slide distance is the screen height minus the status bar and action bar
                // heights plus 24dp in pixels; closeQuestionDialog slides the same distance with
                // the two positions swapped.
                GlobalHelper.slideViewVertical(layout_question, 0, appHelper.getHeightScreen() - appHelper.getStatusBarHeight() - appHelper.getActionBarHeight() + (int) GlobalHelper.convertDpToPixel(24, getApplicationContext()), 300, () -> {
                    practiceQuestionFragment = PracticeQuestionFragment.newInstance(0, id_question, 0, false, chooseCallback, "17", null, detailWordListener, speakerListener, clickDetailListener, grammarCallback, downloadFileListener, theoryWordListener, true, null, null, null);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_question, practiceQuestionFragment);
                    transaction.commit();
                });
            }
        }
    };

    /**
     * Set on launching DetailWordActivity and cleared in onResume, so rapid repeated taps open at
     * most one detail screen until the user returns.
     */
    private boolean isStartActivity = false;
    private final StringCallback clickDetailListener = (word) -> {
        if (!isStartActivity) {
            isStartActivity = true;
            Intent intent = new Intent(this, DetailWordActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    };
    /**
     * Shows the explain button only when the fragment asks for it and actually has an explanation;
     * closeQuestionDialog hides it again.
     */
    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int pos_answer, int status_answer, int number_comment, boolean isShowExplain) {
            if (isShowExplain && practiceQuestionFragment != null) {
                if (practiceQuestionFragment.checkHasExplain()) {
                    btn_explain.setVisibility(View.VISIBLE);
                    btn_explain.setOnClickListener(view -> practiceQuestionFragment.showExplainQuestion());
                }
            }
        }
    };
    private final StringCallback speakerListener = (word) -> SpeakTextHelper.SpeakText(getApplicationContext(), word);
    /**
     * Looks up a word's details in WordJSONDB, keyed by the word and the device language. A cached
     * entry that Gson can parse is saved again and handed to the fragment. A missing or unparsable
     * entry goes to setUpDataOffline, which uses the theory database when offline and the search
     * thread when online.
     */
    private final WordReviewListener detailWordListener = new WordReviewListener() {
        @Override
        public void execute(String word, int position, boolean isQuestion) {
            if (WordJSONDB.checkExistDataWord(word, appHelper.getLanguageDevice())) {
                String dataJSON = WordJSONDB.loadDataWord(word, appHelper.getLanguageDevice());
                WordJSONObject jsonObject = null;
                try {
                    // A syntax error is swallowed and leaves jsonObject null, which sends the word
                    // down the fallback path instead of failing.
                    jsonObject = new Gson().fromJson(dataJSON, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (jsonObject != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(word, dataJSON), appHelper.getLanguageDevice());
                    if (practiceQuestionFragment != null) {
                        practiceQuestionFragment.setDetailVocabs(word, jsonObject);
                    }
                } else {
                    setUpDataOffline(word, position);
                }
            } else {
                setUpDataOffline(word, position);
            }
        }
    };
    /**
     * Guard the one-time creation of the search thread, the grammar thread and the downloader
     * config in setupContent, so switching back to the question tab does not start them twice.
     */
    boolean isSetupGetWord = false;
    private boolean isSetupGrammar = false;
    /**
     * The cache key joins the data id and the language string, for example id 42 gives "42_"
     * followed by the language. A stored non-empty analysis is delivered trimmed. A missing or
     * empty one is queued on the grammar thread, whose listener saves its result under the same
     * key.
     */
    private final GrammarAnalysCallback grammarCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int position, int id_data, String sentence) {
            if (GrammarAnalyzerDB.checkExistAnalyzer(id_data + "_" + getString(R.string.language))) {
                String analyzer_data = GrammarAnalyzerDB.loadAnalyzer(id_data + "_" + getString(R.string.language));
                if (analyzer_data == null || analyzer_data.isEmpty()) {
                    // The grammar thread exists only after the question tab has been opened once;
                    // until then the request is dropped.
                    if (mHandlerAnalystGrammar != null) {
                        mHandlerAnalystGrammar.queueAnalystGrammar(position, id_data, sentence);
                    }
                } else {
                    if (practiceQuestionFragment != null) {
                        practiceQuestionFragment.setGrammarAnalyzer(analyzer_data.trim());
                    }
                }
            } else {
                if (mHandlerAnalystGrammar != null) {
                    mHandlerAnalystGrammar.queueAnalystGrammar(position, id_data, sentence);
                }
            }
        }
    };
    private final DownloadFileListener downloadFileListener = (position, url, folder_name, id_audio) -> startDownload(position, url, folder_name, id_audio);
    private HandlerThreadSearchHelper handlerThreadSearchHelper;
    private HandlerThreadAnalystGrammar mHandlerAnalystGrammar;
    /**
     * Shared by every download in this activity and only ever decremented, so at most ten retries
     * happen in total, not ten per file.
     */
    private int count_reconnect = 10;
    private TheoryDB theoryDB;
    /**
     * Guarded by the activity's monitor; onDestroy sets it while holding that lock, so a
     * background theory query either finishes before the database is closed or sees the flag and
     * stops.
     */
    private boolean isTheoryDbClosed = false;
    /**
     * Creates the theory database lazily and queries it on the calling thread; the result, which
     * may be null, is passed to the fragment unchecked.
     */
    private final NumberAnswerListener theoryWordListener = new NumberAnswerListener() {
        @Override
        public void execute(String word, int kind) {
            if (theoryDB == null) {
                theoryDB = new TheoryDB(WordReviewActivity.this);
            }
            Theory theory = theoryDB.getTheoryData(word);

            if (practiceQuestionFragment != null) {
                practiceQuestionFragment.setDataTheoryWord(theory);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_review);
        // Views and strings must be bound before initUI, which uses the toolbar, title and
        // buttons.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            isGrammar = intent.getBooleanExtra("IS_GRAMMAR", false);
            isQuestion = intent.getBooleanExtra("IS_QUESTION", false);
        }
        initUI();
        AdsmodBanner bannerAds = new AdsmodBanner(this);
        // The banner container is switched to a software layer before the banner is created into
        // it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAds.createBanner(containerAdView, false);
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        int currentFragment = 0;
        // Picks the starting tab as 1 for grammar, 2 for question, otherwise 0 for vocabulary;
        // grammar is checked first, so with both extras true the result is 1.
        currentFragment = currentFragment == 0 ? isGrammar ? 1 : 0 : currentFragment;
        currentFragment = currentFragment == 0 ? isQuestion ? 2 : 0 : currentFragment;

        setupContent(currentFragment);
    }

    /**
     * Replaces the review fragment for the tab: 1 is grammar, 2 is question, and any other value
     * is vocabulary. Each branch hides the button of the current tab, for example 2 calls
     * setShowItemTab(true, true, false). The practice panel container is visible only in the
     * question tab.
     */
    private void setupContent(int flag) {
        BaseFragment fragment;
        switch (flag) {
            case 1:
                tv_title.setText(grammar_2);
                fragment = new GrammarReviewFragment();
                setShowItemTab(true, false, true);
                layout_question.setVisibility(View.GONE);
                break;

            case 2:
                tv_title.setText(question);
                fragment = QuestionReviewFragment.newInstance(questionClickListener);
                setShowItemTab(true, true, false);
                layout_question.setVisibility(View.VISIBLE);

                // The search helper and the downloader are needed only by the practice panel,
                // which opens from the question tab, so they are set up here on the first visit.
                if (!isSetupGetWord) {
                    setupHandlerGetWord();
                    // Downloads time out after 30 seconds on connect and on read.
                    PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                            .setReadTimeout(30_000)
                            .setConnectTimeout(30_000)
                            .build();
                    PRDownloader.initialize(getApplicationContext(), config);
                }

                if (!isSetupGrammar) {
                    setupHandlerAnalystGrammar();
                }
                break;

            default:
                tv_title.setText(vocabulary_2);
                fragment = new WordReviewFragment();
                setShowItemTab(false, true, true);
                layout_question.setVisibility(View.GONE);
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_review, fragment);
        transaction.commit();
    }

    /**
     * The parameters shadow the fields of the same name; here they mean "show this tab's button",
     * not the starting tab. A button that is already visible is left alone and not animated again,
     * and hiding is immediate without animation.
     */
    private void setShowItemTab(boolean isVocab, boolean isGrammar, boolean isQuestion) {
        if (isGrammar) {
            if (!isShowingGrammar) {
                isShowingGrammar = true;
                fab_grammar.setVisibility(View.VISIBLE);
                fab_grammar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up_2));
            }
        } else if (isShowingGrammar) {
            isShowingGrammar = false;
            fab_grammar.setVisibility(View.GONE);
        }

        if (isVocab) {
            if (!isShowingVocab) {
                isShowingVocab = true;
                fab_vocab.setVisibility(View.VISIBLE);
                fab_vocab.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up_2));
            }
        } else if (isShowingVocab) {
            isShowingVocab = false;
            fab_vocab.setVisibility(View.GONE);
        }

        if (isQuestion) {
            if (!isShowingQuestion) {
                isShowingQuestion = true;
                fab_question.setVisibility(View.VISIBLE);
                fab_question.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up_2));
            }
        } else if (isShowingQuestion) {
            isShowingQuestion = false;
            fab_question.setVisibility(View.GONE);
        }
    }

    /**
     * Offline, builds a single-entry WordJSONObject from the theory database row, and only when
     * the row has a non-empty meaning field. It returns quietly if the database file or the row is
     * missing. Online, the word is queued on the search thread instead, which exists only after
     * the question tab has been opened.
     */
    private void setUpDataOffline(String word, int position) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline: build the word detail from the local theory database
            File check = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
            if (!check.exists()) {
                return;
            }
            if (theoryDB == null) {
                theoryDB = new TheoryDB(WordReviewActivity.this);
            }
            Theory theory = theoryDB.getTheoryData(word);
            if (theory == null) {
                return;
            }

            String wordTitle = theory.getWord() == null ? "" : theory.getWord();
            String wordPhonetic = theory.getPhonetic() == null ? "" : theory.getPhonetic();
            String wordMean = theory.getMean() == null ? "" : theory.getMean();
            ArrayList<WordJSONObject.Datum> datumArrayList = new ArrayList<>();
            ArrayList<WordJSONObject.Mean> meanList = new ArrayList<>();

            // The meaning is a JSON array of objects, each with a required "mean" and an optional
            // "kind", which becomes "" when null. A parse error is logged and keeps the entries
            // read before it, and the entry is still built and delivered.
            if (!wordMean.isEmpty()) {
                try {
                    JSONArray jsm = new JSONArray(wordMean);
                    if (jsm.length() > 0) {
                        for (int j = 0; j < jsm.length(); j++) {
                            JSONObject jsomp = jsm.getJSONObject(j);

                            String meanWord = jsomp.getString("mean");
                            String meanKind = jsomp.isNull("kind") ? "" : jsomp.getString("kind");
                            meanList.add(new WordJSONObject.Mean(meanWord, meanKind));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("MeanJSONException", "" + e.getMessage());
                }

                datumArrayList.add(new WordJSONObject.Datum(true, "", wordTitle, wordPhonetic, meanList));
                WordJSONObject wordJSONObject = new WordJSONObject(datumArrayList, word);
                if (practiceQuestionFragment != null) {
                    practiceQuestionFragment.setDetailVocabs(word, wordJSONObject);
                }
            }
            return;
        }
        handlerThreadSearchHelper.queueAutoSearch(position, word, appHelper.getLanguageDevice());
    }

    /**
     * Creates the online word search thread. The Handler is bound to the looper of the thread
     * calling this, the UI thread here, since setupContent runs from onCreate or from button
     * clicks.
     */
    private void setupHandlerGetWord() {
        isSetupGetWord = true;
        Handler handler = new Handler();

        this.handlerThreadSearchHelper = new HandlerThreadSearchHelper(handler, getApplicationContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((position, word, content) -> {
            // Empty or null search content is ignored. Parsable content is cached in WordJSONDB
            // and delivered. Unparsable content falls back to the theory database on a new
            // background thread, if the file exists.
            if (content != null && !content.isEmpty()) {
                WordJSONObject jsonObject = null;
                try {
                    jsonObject = new Gson().fromJson(content, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                if (jsonObject != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(word, content), appHelper.getLanguageDevice());
                    if (practiceQuestionFragment != null) {
                        practiceQuestionFragment.setDetailVocabs(word, jsonObject);
                    }
                } else {
                    File check = new File(getFilesDir() + "/" + getString(R.string.theory_db_name));
                    if (check.exists()) {
                        if (theoryDB == null) {
                            theoryDB = new TheoryDB(getApplicationContext());
                        }
                        new Thread(() -> {
                            WordJSONObject jsmObj;
                            // The lock and the closed flag keep this query from running against a
                            // database that onDestroy has already closed.
                            synchronized (WordReviewActivity.this) {
                                if (isTheoryDbClosed) {
                                    return;
                                }
                                jsmObj = theoryDB.getVocabDetail(word);
                            }
                            if (jsmObj == null) {
                                return;
                            }
                            // Results are posted back to the UI thread before touching the
                            // fragment, which may have been removed in the meantime, hence the
                            // null check.
                            runOnUiThread(() -> {
                                if (practiceQuestionFragment != null) {
                                    practiceQuestionFragment.setDetailVocabs(word, jsmObj);
                                }
                            });
                        }).start();
                    }
                }
            }
        });

        // The thread is started before any request can be queued; the looper returned by getLooper
        // is not kept.
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    /**
     * Creates the grammar analysis thread for the app's language string; its listener stores each
     * non-empty result under the key grammarCallback reads, so a later request for the same id is
     * served from GrammarAnalyzerDB.
     */
    private void setupHandlerAnalystGrammar() {
        isSetupGrammar = true;
        Handler handler = new Handler();

        this.mHandlerAnalystGrammar = new HandlerThreadAnalystGrammar(handler, getString(R.string.language));
        mHandlerAnalystGrammar.setHandlerCheckSeenListener((position, id_data, content) -> {
            if (content != null && !content.trim().isEmpty()) {
                GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem(id_data + "_" + getString(R.string.language), content.trim()));

                if (practiceQuestionFragment != null) {
                    practiceQuestionFragment.setGrammarAnalyzer(content.trim());
                }
            }
        });

        mHandlerAnalystGrammar.start();
        mHandlerAnalystGrammar.getLooper();
    }

    /**
     * Saves audio as filesDir/folder_name/id_audio_ plus the name convertName derives from the
     * URL. An existing file is reported as downloaded at once without a network call, which also
     * makes a retry after a partial success cheap.
     */
    private void startDownload(final int position, String url, String folder_name, final int id_audio) {
        File directory = new File(getFilesDir(), folder_name);
        // Creates the folder, with any missing parents, before the existence check and the
        // download that write into it.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File destFile = new File(getFilesDir() + "/" + folder_name + "/" + id_audio + "_" + GlobalHelper.convertName(url));
        if (destFile.exists()) {
            if (practiceQuestionFragment != null) {
                practiceQuestionFragment.setDownloaded(url);
            }
            return;
        }

        PRDownloader.download(url, getFilesDir() + "/" + folder_name, id_audio + "_" + GlobalHelper.convertName(url))
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (practiceQuestionFragment != null) {
                            practiceQuestionFragment.setDownloaded(url);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Each failure waits 500 ms and starts the whole download again while the
                        // shared counter is above zero. Once ten failures in all have used it up,
                        // any later failure in this activity reports an error to the fragment at
                        // once.
                        if (count_reconnect > 0) {
                            new Handler().postDelayed(() -> {
                                count_reconnect--;
                                startDownload(position, url, folder_name, id_audio);
                            }, 500);
                        } else {
                            if (practiceQuestionFragment != null) {
                                practiceQuestionFragment.setDownloadError();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.fab_vocab, R.id.fab_grammar, R.id.fab_question, R.id.ic_close, 2131361922})
    void action(View view) {
        switch (view.getId()) {
            case R.id.fab_vocab:
                AnimationHelper.animateBounce(view, () -> setupContent(0), 0.96f);
                break;

            case R.id.fab_grammar:
                AnimationHelper.animateBounce(view, () -> setupContent(1), 0.96f);
                break;

            case R.id.fab_question:
                AnimationHelper.animateBounce(view, () -> setupContent(2), 0.96f);
                break;

            case R.id.ic_close:
                if (isShowQuestionDialog) {
                    if (practiceQuestionFragment != null) {
                        closeQuestionDialog();
                    }
                }
                break;
        }
    }

    /**
     * Precondition: practiceQuestionFragment is non-null, which both callers check. The flag is
     * cleared first, so a second close or back press during the animation falls through instead of
     * running this twice.
     */
    private void closeQuestionDialog() {
        isShowQuestionDialog = false;
        practiceQuestionFragment.hideExplain(false);
        AnimationHelper.animateBounce(ic_close, () -> {
            GlobalHelper.slideViewVertical(layout_question, appHelper.getHeightScreen() - appHelper.getStatusBarHeight() - appHelper.getActionBarHeight() + (int) GlobalHelper.convertDpToPixel(24, getApplicationContext()), 0, 300, () -> {
                btn_explain.setVisibility(View.GONE);
                background_question.setVisibility(View.GONE);
                // The fragment is removed and its reference dropped only after the slide ends, so
                // callbacks arriving mid-animation still reach it.
                getSupportFragmentManager().beginTransaction().remove(practiceQuestionFragment).commit();
                practiceQuestionFragment = null;
            });
        }, 0.96f);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open practice panel first and leaves the activity only when no panel is
        // shown.
        if (isShowQuestionDialog && practiceQuestionFragment != null) {
            closeQuestionDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also closes an open panel
        // first; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        // When ads are removed, the banner is hidden and the content's bottom margin reset to
        // zero.
        if (event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void updateContentViewWithBanner(int height) {
        // Assumes layout_content sits in a FrameLayout; only the bottom margin is set, to the
        // given height in pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
        params.setMargins(0, 0, 0, height);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the screen slides down on exit.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onDestroy() {
        // Queues are cleared before quitting so no pending lookup runs after the activity is gone.
        if (handlerThreadSearchHelper != null) {
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
        if (mHandlerAnalystGrammar != null) {
            mHandlerAnalystGrammar.clearQueue();
            mHandlerAnalystGrammar.quit();
        }
        PRDownloader.cancelAll();
        // Same lock as the background theory query in setupHandlerGetWord; setting the flag and
        // closing here make any later query return early.
        synchronized (this) {
            isTheoryDbClosed = true;
            if (theoryDB != null) {
                theoryDB.closeDatabase();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the word detail screen to be opened again after returning from it.
        isStartActivity = false;
    }
}
