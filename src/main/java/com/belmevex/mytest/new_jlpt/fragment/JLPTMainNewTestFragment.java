/*
 * Hosts one JLPT test as a tabbed view pager with up to three part fragments, built once the
 * NewTestViewModel delivers the test data for the given id and level. The parts call back into
 * shared listeners held here, for per-tab explanations, word details, grammar analysis, audio
 * downloads and text-to-speech, and the fragment routes each answer back to the right part by
 * decoding a position code. Word and grammar lookups check a local cache first and otherwise go
 * through handler-thread helpers, with a background fallback query on the theory database. The
 * helpers and the answer-mode explanation logic exist only when the fragment is opened with
 * show-answer set; a lock on the fragment, shared with onDestroy, keeps that fallback from using
 * the database after it is closed.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.DownloadJLPTFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.new_jlpt.fragment.part_test_jlpt.JLPTPartTab1;
import com.belmevex.mytest.new_jlpt.fragment.part_test_jlpt.JLPTPartTab2;
import com.belmevex.mytest.new_jlpt.fragment.part_test_jlpt.JLPTPartTab3;
import com.belmevex.mytest.new_jlpt.listenner.ReplacePage;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.new_jlpt.viewmodel.NewTestViewModel;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.word.HandlerThreadAnalystGrammar;
import com.belmevex.mytest.utils.word.HandlerThreadSearchHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;

public class JLPTMainNewTestFragment extends BaseFragment {
    /**
     * Argument keys for the test id and the continue flag; the other arguments use inline string
     * keys in newInstance and onCreate.
     */
    private final static String ID = "ID";
    private final static String IS_CONTINUE = "is_continue";
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.indicator)
    View indicator;
    @BindColor(R.color.colorAccent)
    int colorAccent;
    @BindColor(R.color.colorAccentNight)
    int colorAccentNight;
    @BindColor(android.R.color.white)
    int colorWhite;
    @BindString(R.string.language)
    String language;
    /**
     * Read from the arguments in onCreate and passed to every part and to the view model; stays
     * empty when no argument is given.
     */
    private String id = "";
    private boolean isShowAnswer;
    /**
     * Only filled in answer mode; it is handed to the part whose index equals tabPos, and the
     * other parts get an empty string.
     */
    private String number_question = "";
    private int tabPos;//tab start when show answer

    /**
     * Both callbacks are set directly on the instance by newInstance, so they live only in these
     * fields and are not stored in the argument bundle.
     */
    private StringCallback showExplainListener;
    private StringCallback clickDetailListener;
    /**
     * Index of the tab whose explanation is published; onPageSelected changes it only in answer
     * mode, so outside that mode it stays 0.
     */
    private int tabCurrent = 0;
    /**
     * Latest explanation text reported by each part, indexed by part position 0 to 2 through
     * explainListener.
     */
    private String explain_tab1, explain_tab2, explain_tab3;
    private int level;
    /**
     * Set by setupViewPager; the adapter, replacePage and getPassScore all read it, so they depend
     * on the data having arrived.
     */
    private Questions questions;
    private boolean isContinue;
    /**
     * Width of one tab in pixels, computed after layout in setupViewPager and used to move the
     * indicator while scrolling.
     */
    private int indicatorWidth;
    private JLPTNewFormTestActivity activity;
    private TheoryDB theoryDB;//get word
    private HandlerThreadSearchHelper handlerThreadSearchHelper;//get word
    private HandlerThreadAnalystGrammar mHandlerAnalystGrammar;//get analyzer of grammar
    /**
     * Read and written only while holding the fragment's monitor, so the background theory lookup
     * and onDestroy agree on whether the database may still be used.
     */
    private boolean destroyed;
    /**
     * Each part is created once by the adapter and cached here so every callback below can reach
     * it; a null part means the pager has not created it yet.
     */
    private JLPTPartTab1 part1;
    private JLPTPartTab2 part2;
    private JLPTPartTab3 part3;

    /**
     * Moves to the next part when one exists; for example with three parts, pos 1 gives size 3 > 2
     * and switches to page 2, while pos 2 gives 3 > 3 and stays put.
     */
    private final ReplacePage replacePage = new ReplacePage() {
        @Override
        public void replacePage(int pos) {
            if (questions != null && questions.getPartNews().size() > pos + 1) {
                viewPager.setCurrentItem(pos + 1);
            }
        }
    };

    /**
     * Starts as a no-op implementation and is replaced in onAttach by the host context, before the
     * adapter hands it to the parts.
     */
    private ResultJLPT resultJLPT = new ResultJLPT() {
        @Override
        public void resultPart1(String listQuestion) {

        }

        @Override
        public void resultPart2(String listQuestion) {

        }

        @Override
        public void resultPart3(String listQuestion) {

        }

        @Override
        public void getDetailPart1(String listQuestion) {

        }

        @Override
        public void getDetailPart2(String listQuestion) {

        }

        @Override
        public void getDetailPart3(String listQuestion) {

        }
    };
    /**
     * Stores the explanation that part pos reports, then republishes the explanation of the tab in
     * tabCurrent, which may differ from the one just stored. An unknown or empty text for the
     * current tab is sent as an empty string so the receiver can clear its display.
     */
    private final NumberAnswerListener explainListener = new NumberAnswerListener() {
        @Override
        public void execute(String tag, int pos) {
            switch (pos) {
                case 0:
                    explain_tab1 = tag;
                    break;
                case 1:
                    explain_tab2 = tag;
                    break;
                case 2:
                    explain_tab3 = tag;
                    break;
            }

            switch (tabCurrent) {
                case 0:
                    if (explain_tab1 != null && !explain_tab1.isEmpty()) {
                        showExplainListener.execute(explain_tab1);
                    } else {
                        showExplainListener.execute("");
                    }
                    break;
                case 1:
                    if (explain_tab2 != null && !explain_tab2.isEmpty()) {
                        showExplainListener.execute(explain_tab2);
                    } else {
                        showExplainListener.execute("");
                    }
                    break;
                case 2:
                    if (explain_tab3 != null && !explain_tab3.isEmpty()) {
                        showExplainListener.execute(explain_tab3);
                    } else {
                        showExplainListener.execute("");
                    }
                    break;
            }
        }
    };

    /**
     * Looks up a word tapped in a part. A cached JSON entry for the device language that parses
     * into a WordJSONObject is saved again and delivered straight to the part; a missing or
     * unparsable entry is queued on the search helper with the same pos so its result is routed
     * the same way.
     */
    private final WordReviewListener detailWordListener = new WordReviewListener() {
        @Override
        public void execute(String tag, int pos, boolean isCheck) {
            if (WordJSONDB.checkExistDataWord(tag, preferenceHelper.getLanguageDevice())) {
                String json = WordJSONDB.loadDataWord(tag, preferenceHelper.getLanguageDevice());

                WordJSONObject wordJSONObject = null;
                try {
                    wordJSONObject = new Gson().fromJson(json, WordJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }

                if (wordJSONObject != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(tag, json), preferenceHelper.getLanguageDevice());

                    // The pos code packs the part in its last digit and the tab inside the part
                    // from the hundred-thousands upward; for example pos 200002 gives type 2, so
                    // part3, and tabPos 2.
                    int type = pos % 10;
                    int tabPos = pos / 100000;
                    switch (type) {
                        case 0:
                            if (part1 != null)
                                part1.setDetailVocabs(tabPos, tag, wordJSONObject);
                            break;
                        case 1:
                            if (part2 != null)
                                part2.setDetailVocabs(tabPos, tag, wordJSONObject);
                            break;
                        case 2:
                            if (part3 != null)
                                part3.setDetailVocabs(tabPos, tag, wordJSONObject);
                            break;
                    }

                } else {
                    handlerThreadSearchHelper.queueAutoSearch(pos, tag, preferenceHelper.getLanguageDevice());
                }
            } else {
                handlerThreadSearchHelper.queueAutoSearch(pos, tag, preferenceHelper.getLanguageDevice());
            }
        }
    };

    /**
     * Reads the given text aloud through SpeakTextHelper with the current context.
     */
    private final StringCallback speakerListener = tag -> SpeakTextHelper.SpeakText(getContext(), tag);


    /**
     * Builds the fragment with its arguments in a bundle, so they survive recreation through
     * getArguments, while the two callbacks are attached to the new instance directly.
     */
    public static JLPTMainNewTestFragment newInstance(String id, boolean isContinue, int level, boolean isShowAnswer, String number, int tabPos, StringCallback showExplainListener, StringCallback clickDetailListener) {
        Bundle args = new Bundle();
        args.putBoolean(IS_CONTINUE, isContinue);
        args.putString(ID, id);
        args.putInt("LEVEL", level);
        args.putBoolean("SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER", number);
        args.putInt("TAB_POS", tabPos);

        JLPTMainNewTestFragment fragment = new JLPTMainNewTestFragment();
        fragment.setArguments(args);
        fragment.setListener(showExplainListener, clickDetailListener);
        return fragment;
    }

    private void setListener(StringCallback showExplainListener, StringCallback clickDetailListener) {
        this.showExplainListener = showExplainListener;
        this.clickDetailListener = clickDetailListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In answer mode it also reads the question number and starting tab; otherwise those keep
        // their defaults of an empty string and 0.
        if (getArguments() != null) {
            isContinue = getArguments().getBoolean(IS_CONTINUE);
            id = getArguments().getString(ID, "");
            level = getArguments().getInt("LEVEL", 0);
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER", false);
            if (isShowAnswer) {
                number_question = getArguments().getString("NUMBER");
                tabPos = getArguments().getInt("TAB_POS");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptmain_new_test, container, false);
        ButterKnife.bind(this, view);

        // The view model is scoped to the host activity, so onAttach must have set activity before
        // this runs.
        NewTestViewModel testViewModel = ViewModelProviders.of(activity).get(NewTestViewModel.class);
        testViewModel.getObjectJLPT(id, activity, level, null).observe(this, objectJLPT -> {
            if (objectJLPT != null && objectJLPT.getQuestions().getPartNews() != null) {
                // Builds the pager only while it has no child views, so later emissions of the
                // same LiveData do not install a second adapter and new listeners.
                if (viewPager.getChildCount() <= 0) {
                    setupViewPager(objectJLPT);
                }
            }
        });
        return view;
    }

    /**
     * Installs the adapter and the page listener, sizes the tab indicator once the tab layout is
     * measured, and in answer mode jumps to the starting tab and starts the word and grammar
     * lookup helpers.
     */
    private void setupViewPager(ObjectJLPT objectJLPT) {

        this.questions = objectJLPT.getQuestions();

        viewPager.setAdapter(new PartFragmentPagerAdapter(getChildFragmentManager(), replacePage, tabPos));
        // A limit of 2 keeps every page of a three-part test alive, so the cached part fragments
        // keep their views while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
                // The indicator follows the finger; for example position 1, offset 0.5 and a 200
                // pixel tab width give a left margin of 300.
                params.leftMargin = (int) ((positionOffset + position) * indicatorWidth);
                indicator.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Besides publishing the explanation in answer mode, each case calls onResume on
                // the visible part and onPause on the other two, so only the shown part acts as
                // active.
                switch (position) {

                    case 0:
                        if (isShowAnswer) {
                            tabCurrent = 0;
                            if (explain_tab1 != null && !explain_tab1.isEmpty()) {
                                showExplainListener.execute(explain_tab1);
                            } else {
                                showExplainListener.execute("");
                            }
                        }
                        if (part1 != null)
                            part1.onResume();
                        if (part2 != null)
                            part2.onPause();
                        if (part3 != null)
                            part3.onPause();
                        break;
                    case 1:
                        if (isShowAnswer) {
                            tabCurrent = 1;
                            if (explain_tab2 != null && !explain_tab2.isEmpty()) {
                                showExplainListener.execute(explain_tab2);
                            } else {
                                showExplainListener.execute("");
                            }
                        }
                        if (part1 != null)
                            part1.onPause();
                        if (part2 != null)
                            part2.onResume();
                        if (part3 != null)
                            part3.onPause();
                        break;
                    case 2:
                        if (isShowAnswer) {
                            tabCurrent = 2;
                            if (explain_tab3 != null && !explain_tab3.isEmpty()) {
                                showExplainListener.execute(explain_tab3);
                            } else {
                                showExplainListener.execute("");
                            }
                        }
                        if (part1 != null)
                            part1.onPause();
                        if (part2 != null)
                            part2.onPause();
                        if (part3 != null)
                            part3.onResume();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tab_layout.setupWithViewPager(viewPager);

        // Posted so the tab layout has its measured width; for example 600 pixels over three tabs
        // gives 200 per tab, and a start tab of 2 puts the indicator at a margin of 400.
        tab_layout.post(() -> {
            indicatorWidth = tab_layout.getWidth() / tab_layout.getTabCount();
            FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.width = indicatorWidth;
            if (tabPos > 0) {
                indicatorParams.leftMargin = (int) ((float) tabPos * (float) indicatorWidth);
            }
            indicator.setLayoutParams(indicatorParams);
        });

        // The lookup helpers are created only here, so word and grammar lookups that rely on them
        // have helpers only in answer mode.
        if (isShowAnswer) {
            viewPager.setCurrentItem(tabPos);
            setupHandlerGetWord();
            setupHandlerAnalystGrammar();
        }
    }

    /**
     * Creates the word-search helper with a Handler bound to the calling thread's looper, and
     * handles each result: valid JSON is cached and routed to the part, anything else that is not
     * empty falls back to the theory database.
     */
    private void setupHandlerGetWord() {
        Handler mHandler = new Handler();
        handlerThreadSearchHelper = new HandlerThreadSearchHelper(mHandler, getContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((pos, tag, json) -> {
            // An empty or missing result ends the lookup with no change to the part.
            if (json == null || json.isEmpty()) {
                return;
            }

            WordJSONObject wordJSONObject = null;
            try {
                wordJSONObject = new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (wordJSONObject != null) {
                WordJSONDB.saveDataWord(new WordJSONItem(tag, json), preferenceHelper.getLanguageDevice());

                int type = pos % 10;
                int tabPos = pos / 100000;
                switch (type) {
                    case 0:
                        if (part1 != null)
                            part1.setDetailVocabs(tabPos, tag, wordJSONObject);
                        break;
                    case 1:
                        if (part2 != null)
                            part2.setDetailVocabs(tabPos, tag, wordJSONObject);
                        break;
                    case 2:
                        if (part3 != null)
                            part3.setDetailVocabs(tabPos, tag, wordJSONObject);
                        break;
                }

            } else {
                // The fallback runs only while the fragment is attached and the theory database
                // file exists in the app's files directory.
                if (activity != null && new File(activity.getFilesDir() + "/" + getString(R.string.theory_db_name)).exists()) {
                    // The activity is captured in a local because onDetach sets the field to null
                    // while the thread may still be running.
                    final JLPTNewFormTestActivity host = activity;
                    new Thread(() -> {
                        WordJSONObject wordJSONObject1;
                        // Holding the fragment's lock means onDestroy either waits for this query
                        // to finish or has already set destroyed, so the database is never opened
                        // or queried after it is closed.
                        synchronized (JLPTMainNewTestFragment.this) {
                            if (destroyed) return;
                            if (theoryDB == null) {
                                theoryDB = new TheoryDB(host);
                            }
                            wordJSONObject1 = theoryDB.getVocabDetail(tag);
                        }
                        if (wordJSONObject1 == null) return;

                        // Part fragments are view objects, so delivery goes back to the UI thread;
                        // the pos decoding matches detailWordListener.
                        host.runOnUiThread(() -> {
                            int type = pos % 10;
                            int tabPos = pos / 100000;
                            switch (type) {
                                case 0:
                                    if (part1 != null)
                                        part1.setDetailVocabs(tabPos, tag, wordJSONObject1);
                                    break;
                                case 1:
                                    if (part2 != null)
                                        part2.setDetailVocabs(tabPos, tag, wordJSONObject1);
                                    break;
                                case 2:
                                    if (part3 != null)
                                        part3.setDetailVocabs(tabPos, tag, wordJSONObject1);
                                    break;
                            }
                        });
                    }).start();
                }
            }
        });
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    /**
     * Creates the grammar helper with the app language, and for each non-blank result stores the
     * trimmed text under the key id_language before routing it to the part.
     */
    private void setupHandlerAnalystGrammar() {
        Handler mHandler = new Handler();
        mHandlerAnalystGrammar = new HandlerThreadAnalystGrammar(mHandler, language);
        mHandlerAnalystGrammar.setHandlerCheckSeenListener((pos, id, result) -> {
            if (result == null || result.trim().isEmpty()) {
                return;
            }

            GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem(id + "_" + language, result.trim()));

            int type = pos % 10;
            // Grammar positions use a different code than words: the last digit is the part and
            // pos / 100 is the tab, so pos 301 gives part2 and tab 3.
            int tabPos = pos / 100;
            switch (type) {
                case 0:
                    if (part1 != null)
                        part1.setGrammarAnalyzer(tabPos, result.trim());
                    break;
                case 1:
                    if (part2 != null)
                        part2.setGrammarAnalyzer(tabPos, result.trim());
                    break;
                case 2:
                    if (part3 != null)
                        part3.setGrammarAnalyzer(tabPos, result.trim());
                    break;
            }
        });
        mHandlerAnalystGrammar.start();
        mHandlerAnalystGrammar.getLooper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ResultJLPT because the cast is unconditional; the
        // activity reference is kept only when the host is a JLPTNewFormTestActivity.
        resultJLPT = (ResultJLPT) context;
        if (context instanceof JLPTNewFormTestActivity) {
            activity = (JLPTNewFormTestActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes startDownload and the theory fallback skip their work once
        // the fragment is detached.
        activity = null;
    }

    /**
     * Forwards to every part that has been created; uncreated parts are skipped.
     */
    public void replaceFragment() {
        if (part1 != null)
            part1.replaceFragment();
        if (part2 != null)
            part2.replaceFragment();
        if (part3 != null)
            part3.replaceFragment();
    }

    /**
     * Each getter returns the part's own value, or an empty string or 0 when that part has not
     * been created yet.
     */
    public String getListQuestion1() {
        if (part1 != null)
            return part1.getListQuestion();
        else
            return "";
    }

    public String getListQuestion2() {
        if (part2 != null)
            return part2.getListQuestion();
        else
            return "";
    }

    public String getListQuestion3() {
        if (part3 != null)
            return part3.getListQuestion();
        else
            return "";
    }

    public long getMinScore1() {
        if (part1 != null)
            return part1.getMinScore();
        else
            return 0;
    }

    public long getMinScore2() {
        if (part2 != null)
            return part2.getMinScore();
        else
            return 0;
    }

    public long getMinScore3() {
        if (part3 != null)
            return part3.getMinScore();
        else
            return 0;
    }

    /**
     * Reads the stored questions directly, so it is only valid after setupViewPager has run.
     */
    public long getPassScore() {
        return questions.getPassScore();
    }

    /**
     * Stores the file as idSentence_ plus the converted URL name under files/dirPath, creating the
     * folder when needed. An existing file is reported as downloaded at once with no network call;
     * otherwise the download result is sent to the part chosen by tab_pos.
     */
    private void startDownload(int pos, int tab_pos, String url, String dirPath, int idSentence) {
        if (activity == null) return;
        File destinationFile = new File(activity.getFilesDir(), dirPath);
        if (!destinationFile.exists()) {
            destinationFile.mkdirs();
        }

        File file = new File(activity.getFilesDir() + "/" + dirPath + "/" + (idSentence + "_" + GlobalHelper.convertName(url)));
        if (file.exists()) {
            switch (tab_pos) {
                case 0:
                    if (part1 != null) {
                        part1.setDownloaded(pos, url);
                    }
                    break;
                case 1:
                    if (part2 != null) {
                        part2.setDownloaded(pos, url);
                    }
                    break;
                case 2:
                    if (part3 != null) {
                        part3.setDownloaded(pos, url);
                    }
                    break;
            }
            return;
        }

        PRDownloader.download(url, activity.getFilesDir() + "/" + dirPath, idSentence + "_" + GlobalHelper.convertName(url)).build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        switch (tab_pos) {
                            case 0:
                                if (part1 != null) {
                                    part1.setDownloaded(pos, url);
                                }
                                break;
                            case 1:
                                if (part2 != null) {
                                    part2.setDownloaded(pos, url);
                                }
                                break;
                            case 2:
                                if (part3 != null) {
                                    part3.setDownloaded(pos, url);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Retries wait 500 ms and call startDownload again, which reuses the
                        // existence check; the counter belongs to the fragment, not to one file,
                        // so once ten retries have been spent across all downloads, every later
                        // error goes straight to setDownloadedError.
                        if (count_reconnect > 0) {
                            new Handler().postDelayed(() -> {
                                count_reconnect--;
                                startDownload(pos, tab_pos, url, dirPath, idSentence);
                            }, 500);

                        } else {
                            switch (tab_pos) {
                                case 0:
                                    if (part1 != null) {
                                        part1.setDownloadedError(pos);
                                    }
                                    break;
                                case 1:
                                    if (part2 != null) {
                                        part2.setDownloadedError(pos);
                                    }
                                    break;
                                case 2:
                                    if (part3 != null) {
                                        part3.setDownloadedError(pos);
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Starts at 10 and is only decremented, by the retry path in startDownload.
     */
    private int count_reconnect = 10;

    /**
     * Handed to every part so their audio requests all go through startDownload.
     */
    private final DownloadJLPTFileListener downloadFileListener = (pos, tab_pos, urlString, dirPath, idSentence) -> {
        startDownload(pos, tab_pos, urlString, dirPath, idSentence);
    };

    /**
     * Serves a grammar analysis from the cache under id_language when a non-empty entry exists; an
     * empty entry or a cache miss is queued on the grammar helper, and nothing happens when that
     * helper was never created outside answer mode.
     */
    private final GrammarAnalysCallback grammarCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int pos, int id, String value) {
            if (GrammarAnalyzerDB.checkExistAnalyzer(id + "_" + language)) {
                String result = GrammarAnalyzerDB.loadAnalyzer(id + "_" + language);
                if (result == null || result.isEmpty()) {
                    if (mHandlerAnalystGrammar != null)
                        mHandlerAnalystGrammar.queueAnalystGrammar(pos, id, value);
                    return;
                }

                int type = pos % 10;
                int tabPos = pos / 100;
                switch (type) {
                    case 0:
                        if (part1 != null)
                            part1.setGrammarAnalyzer(tabPos, result.trim());
                        break;
                    case 1:
                        if (part2 != null)
                            part2.setGrammarAnalyzer(tabPos, result.trim());
                        break;
                    case 2:
                        if (part3 != null)
                            part3.setGrammarAnalyzer(tabPos, result.trim());
                        break;
                }
            } else {
                if (mHandlerAnalystGrammar != null)
                    mHandlerAnalystGrammar.queueAnalystGrammar(pos, id, value);
            }
        }
    };

    /**
     * Asks the part on the current tab to show its explanation, only in answer mode; any other tab
     * value does nothing.
     */
    public void showExplain() {
        if (isShowAnswer) {
            switch (tabCurrent) {
                case 0:
                    if (part1 != null)
                        part1.showExplain();
                    break;
                case 1:
                    if (part2 != null)
                        part2.showExplain();
                    break;
                case 2:
                    if (part3 != null)
                        part3.showExplain();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting destroyed and closing the database under the same lock as the background query
        // keeps that query from reopening or using the database afterwards.
        synchronized (this) {
            destroyed = true;
            if (theoryDB != null)
                theoryDB.closeDatabase();
        }
        if (mHandlerAnalystGrammar != null)
            mHandlerAnalystGrammar.quit();
        // The word helper's queue is cleared before it quits, so pending searches are dropped.
        if (handlerThreadSearchHelper != null) {
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
    }

    /**
     * Serves the three cached part fragments; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * current page reaches the resumed state through the lifecycle.
     */
    private class PartFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private ReplacePage replacePage;
        private int tabPosStart;

        PartFragmentPagerAdapter(FragmentManager fm, ReplacePage replacePage, int tabPosStart) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.replacePage = replacePage;
            this.tabPosStart = tabPosStart;
        }


        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 or 2 falls through to part1. Each part is built once from
            // the part name at the same index in questions, so getItem needs that index to exist;
            // replacePage and resultJLPT are set again on every call, so a reused part gets the
            // current values.
            switch (position) {
                case 0:
                default:
                    if (part1 == null) {
                        part1 = JLPTPartTab1.newInstance(0,
                                isContinue, questions.getPartNews().get(0).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 0 ? number_question : "",
                                explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
                    }
                    part1.setReplacePage(replacePage);
                    part1.setResultJLPT(resultJLPT);
                    return part1;
                case 1:
                    if (part2 == null) {
                        part2 = JLPTPartTab2.newInstance(position,
                                isContinue, questions.getPartNews().get(1).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 1 ? number_question : "",
                                explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
                    }
                    part2.setReplacePage(replacePage);
                    part2.setResultJLPT(resultJLPT);
                    return part2;
                case 2:

                    if (part3 == null) {
                        part3 = JLPTPartTab3.newInstance(position,
                                isContinue, questions.getPartNews().get(2).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 2 ? number_question : "",
                                explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
                    }
                    part3.setReplacePage(replacePage);
                    part3.setResultJLPT(resultJLPT);
                    return part3;
            }

        }

        @Override
        public int getCount() {
            // The page count comes from the part list, and the titles come from the same list by
            // position.
            return questions.getPartNews().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return questions.getPartNews().get(position).getName();
        }

    }
}
