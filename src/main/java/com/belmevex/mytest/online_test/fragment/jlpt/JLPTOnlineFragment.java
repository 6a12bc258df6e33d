/*
 * Shows one online JLPT exam as a pager of up to three part tabs and connects those part fragments
 * to the host activity and to background helpers. After attach and onCreate read the arguments,
 * onCreateView observes the activity-scoped view model, and the first non-null exam data builds
 * the pager once. Part fragments are made lazily by the adapter and kept in part1 to part3, so
 * later callbacks can find them. Word details, grammar analysis and audio downloads are requested
 * by the parts and routed back to the right part through a tab index held in each request's code.
 * In answer-review mode two handler threads are started for word search and grammar analysis, and
 * onDestroy stops them.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.belmevex.mytest.R;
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
import com.belmevex.mytest.new_jlpt.listenner.ReplacePage;
import com.belmevex.mytest.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.online_test.fragment.part_test_jlpt.JLPTPartTab1;
import com.belmevex.mytest.online_test.fragment.part_test_jlpt.JLPTPartTab2;
import com.belmevex.mytest.online_test.fragment.part_test_jlpt.JLPTPartTab3;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.online_test.model.JLPTTestViewModel;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.online_test.model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.word.HandlerThreadAnalystGrammar;
import com.belmevex.mytest.utils.word.HandlerThreadSearchHelper;
import com.belmevex.mytest.view.viewpager.CustomTabLayout;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;

public class JLPTOnlineFragment extends BaseFragment {
    private static final String IS_CONTINUE = "is_continue";
    private static final String ID = "ID";
    private String id = "";
    private int level;
    private boolean isShowAnswer;
    private boolean isSavedInstanceState;
    private String number_question = "";
    /**
     * tabIndex is the last selected page and is saved to preferences; tabCurrent is the tab whose
     * explanation is shown, and it changes only in answer mode; tabPos is the tab to open first,
     * read from the arguments only in answer mode.
     */
    private int tabIndex, tabCurrent = 0, tabPos;
    private JLPTOnlineExamActivity activity;
    private boolean isContinue;
    private Questions questions;
    /**
     * A no-op default so the field is never null before onAttach replaces it with the host
     * context; getItem hands the current value to every part it returns.
     */
    private ResultJLPT resultJLPT = new ResultJLPT() {
        @Override
        public void getDetailPart1(String s, String s1) {}

        @Override
        public void getDetailPart2(String s, String s1) {}

        @Override
        public void getDetailPart3(String s, String s1) {}

        @Override
        public void resultPart1(String s, String s1) {}

        @Override
        public void resultPart2(String s, String s1) {}

        @Override
        public void resultPart3(String s, String s1) {}
    };
    private JLPTPartTab1 part1;
    private JLPTPartTab2 part2;
    private JLPTPartTab3 part3;
    private StringCallback showExplainListener;
    private StringCallback clickDetailListener;
    private String data_answer;
    private HandlerThreadSearchHelper handlerThreadSearchHelper;
    private HandlerThreadAnalystGrammar mHandlerAnalystGrammar;
    private TheoryDB theoryDB;
    /**
     * Set under the fragment's lock in onDestroy and read under the same lock by the theory-lookup
     * thread, so that thread never opens or queries theoryDB after it is closed.
     */
    private boolean destroyed;
    private int posTab;
    @BindView(R.id.tab_layout)
    CustomTabLayout tab_layout;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindString(R.string.language)
    String language;
    @BindColor(R.color.colorAccentNight)
    int colorAccentNight;
    @BindColor(R.color.colorAccent)
    int colorAccent;
    @BindColor(android.R.color.white)
    int colorWhite;

    private String explain_tab1, explain_tab2, explain_tab3;

    /**
     * Moves to the next part only if one exists: with three parts, page 1 moves to 2, but page 2
     * stays because size 3 is not greater than 3.
     */
    private final ReplacePage replacePage = page -> {
        if (questions != null) {
            if (questions.getPartNews().size() > (page + 1))
                viewPager.setCurrentItem(page + 1);
        }
    };
    /**
     * Stores the explanation a part reports under its part index (0 to 2; other values are
     * ignored), then always pushes the explanation of the tab now shown, not of the part that
     * reported. Missing or empty text is sent as "" so the host clears its display.
     * showExplainListener must already be set through newInstance.
     */
    private final NumberAnswerListener explainListener = (explanation, part) -> {
        switch (part) {
            case 0:
                explain_tab1 = explanation;
                break;
            case 1:
                explain_tab2 = explanation;
                break;
            case 2:
                explain_tab3 = explanation;
                break;
        }

        switch (tabCurrent) {
            case 0:
                if (explain_tab1 != null && !explain_tab1.isEmpty())
                    showExplainListener.execute(explain_tab1);
                else
                    showExplainListener.execute("");
                break;
            case 1:
                if (explain_tab2 != null && !explain_tab2.isEmpty())
                    showExplainListener.execute(explain_tab2);
                else
                    showExplainListener.execute("");
                break;
            case 2:
                if (explain_tab3 != null && !explain_tab3.isEmpty())
                    showExplainListener.execute(explain_tab3);
                else
                    showExplainListener.execute("");
                break;
        }
    };
    /**
     * Answers a part's word-detail request. A cached JSON entry in WordJSONDB, keyed by word and
     * device language, is parsed with Gson and sent straight to the part. A missing entry or one
     * that fails to parse is queued to handlerThreadSearchHelper, which exists only after
     * setupViewPager ran in answer mode.
     */
    private final WordReviewListener detailWordListener = new WordReviewListener() {
        @Override
        public void execute(String word, int code, boolean isCheckExam) {
            if (WordJSONDB.checkExistDataWord(word, preferenceHelper.getLanguageDevice())) {
                String json_result = WordJSONDB.loadDataWord(word, preferenceHelper.getLanguageDevice());
                WordJSONObject word_object = null;
                try {
                    word_object = new Gson().fromJson(json_result, WordJSONObject.class);
                } catch (JsonSyntaxException e) {
                    // Do Nothing.  Object is null and we handle this from now
                }

                if (word_object != null) {
                    // A successful parse writes the same JSON back under the word, so the entry is
                    // kept in the cache.
                    WordJSONDB.saveDataWord(new WordJSONItem(word, json_result), preferenceHelper.getLanguageDevice());

                    // Word codes keep the item number above the 100000 place and the part in the
                    // last digit: code 300002 gives number 3 and tab_pos 2, so part3 gets the
                    // result. Tab values other than 0 to 2 are dropped.
                    int number = code / 100000;
                    int tab_pos = code % 10;
                    switch (tab_pos) {
                        case 0:
                            if (part1 != null)
                                part1.setDetailVocabs(number, word, word_object);
                            break;
                        case 1:
                            if (part2 != null)
                                part2.setDetailVocabs(number, word, word_object);
                            break;
                        case 2:
                            if (part3 != null)
                                part3.setDetailVocabs(number, word, word_object);
                            break;
                    }
                } else {
                    handlerThreadSearchHelper.queueAutoSearch(code, word, preferenceHelper.getLanguageDevice());
                }
            } else {
                handlerThreadSearchHelper.queueAutoSearch(code, word, preferenceHelper.getLanguageDevice());
            }
        }
    };
    /**
     * Audio and image downloads asked for by the parts all go through startDownload, which shares
     * one retry budget.
     */
    private final DownloadJLPTFileListener downloadFileListener = (position, tab_pos, url, resourceType, id_sentence) -> startDownload(position, tab_pos, url, resourceType, id_sentence);
    private final StringCallback speakerListener = text -> SpeakTextHelper.SpeakText(getContext(), text);
    /**
     * Answers a part's grammar-analysis request, using a cache key of the sentence id plus "_"
     * plus the UI language string. A non-empty cached analysis is trimmed and sent to the part;
     * otherwise the sentence is queued for analysis, but only if the grammar thread was started.
     */
    private final GrammarAnalysCallback grammarCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int code_sentence, int id_sentence, String sentence) {
            if (GrammarAnalyzerDB.checkExistAnalyzer(id_sentence + "_" + language)) {
                String data_analysis = GrammarAnalyzerDB.loadAnalyzer(id_sentence + "_" + language);
                if (data_analysis != null && !data_analysis.isEmpty()) {
                    // Grammar codes use a smaller split than word codes: code 1202 gives number 12
                    // and tab_pos 2, so part3 gets the analysis.
                    int number = code_sentence / 100;
                    int tab_pos = code_sentence % 10;
                    switch (tab_pos) {
                        case 0:
                            if (part1 != null)
                                part1.setGrammarAnalyzer(number, data_analysis.trim());
                            break;
                        case 1:
                            if (part2 != null)
                                part2.setGrammarAnalyzer(number, data_analysis.trim());
                            break;
                        case 2:
                            if (part3 != null)
                                part3.setGrammarAnalyzer(number, data_analysis.trim());
                            break;
                    }
                } else {
                    if (mHandlerAnalystGrammar != null)
                        mHandlerAnalystGrammar.queueAnalystGrammar(code_sentence, id_sentence, sentence);
                }
            } else {
                if (mHandlerAnalystGrammar != null)
                    mHandlerAnalystGrammar.queueAnalystGrammar(code_sentence, id_sentence, sentence);
            }
        }
    };
    /**
     * One retry budget for all downloads started by this fragment, not one per file; each retry
     * lowers it by one and it is never reset.
     */
    private int count_reconnect = 10;

    public JLPTOnlineFragment() {
        // Required empty public constructor
    }

    /**
     * number_question, tabPos and data_answer are stored for every call but read back in onCreate
     * only when isShowAnswer is true. The two callbacks go into fields instead of the Bundle, so
     * only this instance carries them.
     */
    public static JLPTOnlineFragment newInstance(String id, boolean isContinue, int level, boolean isShowAnswer, String number_question, int tabPos,
                                                 StringCallback showExplainListener, StringCallback clickDetailListener, String data_answer,
                                                 boolean isSavedInstanceState) {
        Bundle args = new Bundle();
        args.putBoolean(IS_CONTINUE, isContinue);
        args.putString(ID, id);
        args.putInt("LEVEL", level);
        args.putBoolean("SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER", number_question);
        args.putString("data_answer", data_answer);
        args.putInt("TAB_POS", tabPos);
        args.putBoolean("SAVE", isSavedInstanceState);
        JLPTOnlineFragment fragment = new JLPTOnlineFragment();
        fragment.setArguments(args);
        fragment.setListener(showExplainListener, clickDetailListener);
        return fragment;
    }

    private void setListener(StringCallback showExplainListener, StringCallback clickDetailListener) {
        this.showExplainListener = showExplainListener;
        this.clickDetailListener = clickDetailListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ResultJLPT, or this cast throws; activity is set only
        // when the host is JLPTOnlineExamActivity, and later steps such as onCreateView and
        // startDownload need it.
        resultJLPT = (ResultJLPT) context;
        if (context instanceof JLPTOnlineExamActivity)
            activity = (JLPTOnlineExamActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isContinue = getArguments().getBoolean(IS_CONTINUE);
            id = getArguments().getString(ID, "");
            level = getArguments().getInt("LEVEL", 0);
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER", false);
            isSavedInstanceState = getArguments().getBoolean("SAVE", false);
            // Outside answer mode these three fields keep their defaults: "", 0 and null.
            if (isShowAnswer) {
                number_question = getArguments().getString("NUMBER");
                tabPos = getArguments().getInt("TAB_POS");
                data_answer = getArguments().getString("data_answer");
            }
        }
    }

    /**
     * The Handler uses the calling thread's looper; that is the main thread here, because
     * setupViewPager runs from a LiveData observer. Results that are not blank are cached under
     * the sentence id plus the language and then sent to the part picked by the code's last digit.
     * Blank results are neither cached nor sent.
     */
    private void setupHandlerAnalystGrammar() {
        Handler handler = new Handler();
        mHandlerAnalystGrammar = new HandlerThreadAnalystGrammar(handler, language);
        mHandlerAnalystGrammar.setHandlerCheckSeenListener((code, id, sentence) -> {
            if (sentence != null && !sentence.trim().isEmpty()) {
                GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem(id + "_" + language, sentence.trim()));
                int number = code / 100;
                int tab_pos = code % 10;
                switch (tab_pos) {
                    case 0:
                        if (part1 != null)
                            part1.setGrammarAnalyzer(number, sentence.trim());
                        break;
                    case 1:
                        if (part2 != null)
                            part2.setGrammarAnalyzer(number, sentence.trim());
                        break;
                    case 2:
                        if (part3 != null)
                            part3.setGrammarAnalyzer(number, sentence.trim());
                        break;
                }
            }
        });
        // start must come before getLooper; getLooper waits until the thread's looper exists, and
        // its return value is not used.
        mHandlerAnalystGrammar.start();
        mHandlerAnalystGrammar.getLooper();
    }

    /**
     * Builds the word-search thread. Results are parsed with Gson. A parsed result is cached in
     * WordJSONDB and sent to the right part. If parsing fails, a local theory database file, when
     * present, is tried on a new thread instead. Empty or null results are dropped.
     */
    private void setupHandlerGetWord() {
        Handler handler = new Handler();
        handlerThreadSearchHelper = new HandlerThreadSearchHelper(handler, getContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((code, word, result) -> {
            if (result != null && !result.isEmpty()) {
                WordJSONObject word_object = null;
                try {
                    word_object = new Gson().fromJson(result, WordJSONObject.class);
                } catch (JsonSyntaxException e) {
                    // Do Nothing.  Object is null and we handle this from now
                }

                if (word_object != null) {
                    WordJSONDB.saveDataWord(new WordJSONItem(word, result), preferenceHelper.getLanguageDevice());

                    // Same code split as detailWordListener: item number from code / 100000 and
                    // part index from the last digit.
                    int number = code / 100000;
                    int tab_pos = code % 10;
                    switch (tab_pos) {
                        case 0:
                            if (part1 != null)
                                part1.setDetailVocabs(number, word, word_object);
                            break;
                        case 1:
                            if (part2 != null)
                                part2.setDetailVocabs(number, word, word_object);
                            break;
                        case 2:
                            if (part3 != null)
                                part3.setDetailVocabs(number, word, word_object);
                            break;
                    }
                } else {
                    // Needs both the activity and the fragment's resources, so this fallback runs
                    // only while the fragment is attached and the database file exists on disk.
                    if (activity != null && new File(activity.getFilesDir() + "/" + getString(R.string.theory_db_name)).exists()) {
                        // The activity is copied to a local, because onDetach sets the field to
                        // null while the thread may still be running.
                        final JLPTOnlineExamActivity host = activity;
                        new Thread(() -> {
                            final WordJSONObject word_object_2;
                            // This holds the same lock as onDestroy, so the lazily opened TheoryDB
                            // is created and queried only while destroyed is false, and never
                            // after it is closed.
                            synchronized (JLPTOnlineFragment.this) {
                                if (destroyed) return;
                                if (theoryDB == null)
                                    theoryDB = new TheoryDB(host);
                                word_object_2 = theoryDB.getVocabDetail(word);
                            }
                            if (word_object_2 == null)
                                return;
                            // The parts are updated on the UI thread; a null lookup result
                            // returned earlier without touching them.
                            host.runOnUiThread(() -> {
                                int number = code / 100000;
                                int tab_pos = code % 10;
                                switch (tab_pos) {
                                    case 0:
                                        if (part1 != null)
                                            part1.setDetailVocabs(number, word, word_object_2);
                                        break;
                                    case 1:
                                        if (part2 != null)
                                            part2.setDetailVocabs(number, word, word_object_2);
                                        break;
                                    case 2:
                                        if (part3 != null)
                                            part3.setDetailVocabs(number, word, word_object_2);
                                        break;
                                }
                            });
                        }).start();
                    }
                }
            }
        });
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_jlptmain_online_test, container, false);
        ButterKnife.bind(this, v);
        // The view model belongs to the activity, so the exam data survives this fragment's view
        // being rebuilt; activity must be non-null here.
        JLPTTestViewModel viewModel = ViewModelProviders.of(activity).get(JLPTTestViewModel.class);
        viewModel.getObjectJLPT(id, activity, level, null).observe(this, new Observer<ObjectJLPT>() {
            @Override
            public void onChanged(@Nullable ObjectJLPT objectJLPT) {
                // The empty-pager check keeps later emissions of the same LiveData from building
                // the pager a second time; the questions object itself must be non-null for this
                // test.
                if (objectJLPT != null && objectJLPT.getQuestions().getPartNews() != null && viewPager.getChildCount() <= 0)
                    setupViewPager(objectJLPT);
            }
        });

        return v;
    }

    /**
     * Builds the pager once the exam data is there: it stores the questions, sets the adapter,
     * tracks page changes, links the tabs, and in answer mode jumps to tabPos and starts both
     * helper threads. questions must be set before the adapter is attached, because getCount and
     * getItem read it.
     */
    private void setupViewPager(ObjectJLPT objectJLPT) {
        questions = objectJLPT.getQuestions();
        viewPager.setAdapter(new PartFragmentPagerAdapter(getChildFragmentManager(), replacePage, tabPos));
        // A limit of 2 keeps the pages on both sides alive, so with three parts no part fragment
        // is destroyed while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabIndex = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Besides the adapter's own behavior, the selected part gets onResume called
                // directly and the other two get onPause, so only the visible part stays active.
                // In answer mode the shown explanation also changes to the new tab's text, or to
                // "" when it has none.
                switch (position) {
                    case 0:
                        if (isShowAnswer) {
                            tabCurrent = 0;
                            if (explain_tab1 != null && !explain_tab1.isEmpty())
                                showExplainListener.execute(explain_tab1);
                            else
                                showExplainListener.execute("");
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
                            if (explain_tab2 != null && !explain_tab2.isEmpty())
                                showExplainListener.execute(explain_tab2);
                            else
                                showExplainListener.execute("");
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
                            if (explain_tab3 != null && !explain_tab3.isEmpty())
                                showExplainListener.execute(explain_tab3);
                            else
                                showExplainListener.execute("");
                        }
                        if (part1 != null)
                            part1.onPause();
                        if (part2 != null)
                            part2.onPause();
                        if (part3 != null)
                            part3.onResume();
                        break;
                }
                tabIndex = position;
                // Saved so a recreated fragment can select the same tab again below.
                preferenceHelper.setOrientationTabIndex(tabIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are built from the adapter's page titles, so the adapter must be set before this
        // call.
        tab_layout.setupWithViewPager(viewPager);
        // Restores the tab saved in onPageSelected; getTabAt returns null for an index with no
        // tab, and then nothing is selected.
        if (isSavedInstanceState) {
            TabLayout.Tab tab = tab_layout.getTabAt(preferenceHelper.getOrientationTabIndex());
            if (tab != null)
                tab.select();
        }

        // Both helper threads exist only in answer mode; outside it, word and grammar requests
        // cannot reach a queue.
        if (isShowAnswer) {
            viewPager.setCurrentItem(tabPos);
            setupHandlerGetWord();
            setupHandlerAnalystGrammar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag and closing the database under the lock ends any pending theory lookup
        // before it can use a closed database.
        synchronized (this) {
            destroyed = true;
            if (theoryDB != null)
                theoryDB.closeDatabase();
        }
        if (mHandlerAnalystGrammar != null)
            mHandlerAnalystGrammar.quit();
        // Pending searches are cleared before quit, so queued words are not processed after the
        // fragment is gone.
        if (handlerThreadSearchHelper != null) {
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
    }

    /**
     * These three getters and the three score getters below return "" or 0 while their part has
     * not yet been created by the adapter.
     */
    public String getListQuestion1() {
        if (part1 != null) {
            return part1.getListQuestion();
        }
        return "";
    }

    public String getListQuestion2() {
        if (part2 != null) {
            return part2.getListQuestion();
        }
        return "";
    }

    public String getListQuestion3() {
        if (part3 != null) {
            return part3.getListQuestion();
        }
        return "";
    }

    public long getMinScore1() {
        if (part1 != null) {
            return part1.getMinScore();
        }
        return 0;
    }

    public long getMinScore2() {
        if (part2 != null) {
            return part2.getMinScore();
        }
        return 0;
    }

    public long getMinScore3() {
        if (part3 != null) {
            return part3.getMinScore();
        }
        return 0;
    }

    /**
     * Depends on questions, which is set only in setupViewPager, so it needs the exam data to have
     * loaded first.
     */
    public long getPassScore() {
        return questions.getPassScore();
    }

    public void replaceFragment() {
        if (part1 != null)
            part1.replaceFragment();
        if (part2 != null)
            part2.replaceFragment();
        if (part3 != null)
            part3.replaceFragment();
    }

    /**
     * Only in answer mode, and only for the part in tabCurrent; a part not yet created is skipped.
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

    /**
     * Files are stored as filesDir/resourceType/<id_sentence>_<converted url>. A file already on
     * disk is reported at once without a download. Otherwise PRDownloader fetches it, and the
     * outcome is sent to the part picked by tab_pos.
     */
    private void startDownload(final int pos, final int tab_pos, final String url, final String resourceType, final int id_sentence) {
        // Stops after detach, which also ends any pending retry loop, since each retry calls this
        // method again.
        if (activity == null)
            return;
        File dir = new File(activity.getFilesDir(), resourceType);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // This must build the same directory and file name passed to PRDownloader below, or
        // existing files will not be found and will be downloaded again.
        if (new File(activity.getFilesDir() + "/" + resourceType + "/" + id_sentence + "_" + GlobalHelper.convertName(url)).exists()) {
            switch (tab_pos) {
                case 0:
                    if (part1 != null)
                        part1.setDownloaded(pos, url);
                    break;
                case 1:
                    if (part2 != null)
                        part2.setDownloaded(pos, url);
                    break;
                case 2:
                    if (part3 != null)
                        part3.setDownloaded(pos, url);
                    break;
            }
            return;
        }

        PRDownloader.download(url, activity.getFilesDir() + "/" + resourceType, id_sentence + "_" + GlobalHelper.convertName(url))
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        switch (tab_pos) {
                            case 0:
                                if (part1 != null)
                                    part1.setDownloaded(pos, url);
                                break;
                            case 1:
                                if (part2 != null)
                                    part2.setDownloaded(pos, url);
                                break;
                            case 2:
                                if (part3 != null)
                                    part3.setDownloaded(pos, url);
                                break;
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // While the shared budget lasts, the same request is tried again after 500
                        // ms. With the starting value of 10, at most ten retries happen across all
                        // downloads together, and after that every failure is reported to its part
                        // at once.
                        if (count_reconnect > 0) {
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                count_reconnect--;
                                startDownload(pos, tab_pos, url, resourceType, id_sentence);
                            }, 500);
                        } else {
                            switch (tab_pos) {
                                case 0:
                                    if (part1 != null)
                                        part1.setDownloadedError(pos);
                                    break;
                                case 1:
                                    if (part2 != null)
                                        part2.setDownloadedError(pos);
                                    break;
                                case 2:
                                    if (part3 != null)
                                        part3.setDownloadedError(pos);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Supplies the part fragments from the outer fragment's part1 to part3 fields, so a part made
     * once is returned again on later getItem calls. Each call also sets the part's page-advance
     * and result callbacks again.
     */
    public class PartFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private final ReplacePage replacePage;
        private final int tabPosStart;

        PartFragmentPagerAdapter(FragmentManager fm, ReplacePage replacePage, int tabPosStart) {
            // This behavior lets only the current page reach the resumed state; the page listener
            // also calls onResume and onPause itself.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.replacePage = replacePage;
            this.tabPosStart = tabPosStart;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // The default branch serves position 0 and any position above 2, always giving
                // part1 with part index 0.
                default:
                    // Only the part at tabPos gets number_question; the others get "". In answer
                    // mode each part gets data_answer, and outside it each gets "".
                    if(part1 == null)
                        part1 = JLPTPartTab1.newInstance(0, isContinue, questions.getPartNews().get(0).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 0 ? number_question : "", explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener,
                                clickDetailListener, grammarCallback, isShowAnswer ? data_answer : "", isSavedInstanceState);
                    part1.setReplacePage(replacePage);
                    part1.setResultJLPT(resultJLPT);
                    return part1;
                case 1:
                    // The exam data must list at least two parts for this branch and at least
                    // three for the next.
                    if(part2 == null)
                        part2 = JLPTPartTab2.newInstance(position, isContinue, questions.getPartNews().get(1).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 1 ? number_question : "", explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener,
                                clickDetailListener, grammarCallback, isShowAnswer ? data_answer : "", isSavedInstanceState);
                    part2.setReplacePage(replacePage);
                    part2.setResultJLPT(resultJLPT);
                    return part2;
                case 2:
                    if(part3 == null)
                        part3 = JLPTPartTab3.newInstance(position, isContinue, questions.getPartNews().get(2).getName(), level, id, isShowAnswer, isShowAnswer && tabPos == 2 ? number_question : "", explainListener, tabPosStart, downloadFileListener, detailWordListener, speakerListener,
                                clickDetailListener, grammarCallback, isShowAnswer ? data_answer : "", isSavedInstanceState);
                    part3.setReplacePage(replacePage);
                    part3.setResultJLPT(resultJLPT);
                    return part3;
            }
        }

        @Override
        public int getCount() {
            // The page count is the number of parts in the exam data, while getItem can make at
            // most three different fragments.
            return questions.getPartNews().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return questions.getPartNews().get(position).getName();
        }

    }

}
