/*
 * Shows one exam tab as a pager of question pages. onViewCreated reads the tab's stored JSON,
 * parses it into a PartNew, and builds one page per question. Each page gets either the split or
 * the plain question layout, chosen by its type id. Each page also gets the name of a cache file
 * holding its question, and the pages go into a TestPagerAdapter. currentPosition is the state
 * that onPageSelected, getCurrentQuestionId and showReportDialog share: the first sets it, the
 * other two read the page at that index. The inner listeners forward page events to the outer
 * listeners, tagged with tabPosition, and the update methods push grammar, word, size or audio
 * data into a page by its index.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.belmevex.mytest.utils.TextHelpers;

import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.callback2.TripleListener;

import app.storage.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import examadapter.TestPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.AnswerListener;
import listeners.ExamEventListener;

/**
 * Each field below that starts null stays null until newInstance or onViewCreated sets it, and
 * every method that reads the adapter checks it for null first.
 */
@SuppressLint("NonConstantResourceId")
@dagger.hilt.android.AndroidEntryPoint
public class JLPTTestOneFragment extends HiltFragmentBase {
    /**
     * Bound by ButterKnife in onViewCreated, so it is null before the view exists.
     */
    @BindView(R.id.view_pager_4)
    Custom2ViewPager viewPager;
    /**
     * Keeps the last content that parsed; it stays null when the stored tab data is missing or
     * malformed, and then no pages are built.
     */
    public PartNew partNew;
    public TestPagerAdapter adapter;

    /**
     * Sum of the question counts of all parts; onPageSelected sends it with each new index.
     */
    public int totalQuestions;

    public PairIntListener pageChangeListener;
    public IndexChangeListener pageSelectedListener;
    public ExamEventListener answerListener;
    public FlagSelectListener wordListener;
    /**
     * Stays -1 until onViewCreated reads POS_TAB.
     */
    public int tabPosition;
    public ExamNavigator examListener;
    public SelectListener leftCallback, rightCallback;
    public boolean isHistory;
    /**
     * Starts at the POS_FRAGMENT argument and is changed only by onPageSelected and
     * restorePosition.
     */
    public int currentPosition = 0;
    public boolean isFromAudioQr;
    public int defaultSize = 10;
    public boolean isLoaded = false;

    public JLPTTestOneFragment() {
        isLoaded = false;
        tabPosition = -1;
    }

    /**
     * Only the four primitive values go into the arguments Bundle; every listener is assigned
     * straight to a field. A fragment the system recreates from its arguments with the no-argument
     * constructor therefore has all of them null.
     */
    public static JLPTTestOneFragment newInstance(boolean isFromAudioQr, boolean isHistory, int positionFragment, int positionTab,
                                                  PairIntListener pageChange, ExamEventListener answerListener,
                                                  FlagSelectListener wordListener, SelectListener leftCallback,
                                                  SelectListener rightCallback, TripleListener examCallback,
                                                  IndexChangeListener pageSelected, ExamNavigator examListener) {
        JLPTTestOneFragment fragment = new JLPTTestOneFragment();
        Bundle args = new Bundle();
        args.putInt("POS_TAB", positionTab);
        args.putBoolean("IS_HISTORY", isHistory);
        args.putInt("POS_FRAGMENT", positionFragment);
        args.putBoolean("IS_FROM_AUDIO_QR_EXAM", isFromAudioQr);
        // The measured Bundle size becomes part of the log message; a size of 120 bytes logs
        // "one_fragment_120_bytes".
        int bytes = DialogHelper.bundleSize(args);
        String fragmentName = "one_fragment_" + bytes + "_bytes";
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(fragmentName);
        fragment.setArguments(args);
        fragment.pageChangeListener = pageChange;
        fragment.answerListener = answerListener;
        fragment.wordListener = wordListener;
        fragment.leftCallback = leftCallback;
        fragment.rightCallback = rightCallback;
        fragment.examCallback = examCallback;
        fragment.pageSelectedListener = pageSelected;
        fragment.examListener = examListener;
        return fragment;
    }

    /**
     * Given to every page. It reports the answer counts upward with this tab's position. It then
     * auto-advances when the page index is not the last page, the tab is current and the auto-next
     * preference is on.
     */
    public final AnswerListener audioCompletionListener = new AnswerListener() {
        @Override
        public void onAnswer(int totalQuestion, int numQs, int rightAns, boolean isCurrentTab) {
            if (answerListener != null){
                answerListener.onAnswerUpdate(tabPosition, totalQuestion, numQs, rightAns);
            }

            // With 5 pages, index 3 passes the check (3 < 4) and schedules a switch, while index
            // 4, the last page, does not.
            if (totalQuestion < adapter.fragments.size() - 1 && isCurrentTab && preferences.isAutoNextChecked()) {
                // Posted to the main looper with a 300 ms delay, so the switch happens after the
                // answer has been shown.
                new Handler(Looper.getMainLooper()).postDelayed(new PageSwitchTask(JLPTTestOneFragment.this, totalQuestion, 1), 300);
            }
        }
    };

    /**
     * Acts only in history mode: it pauses the page at newPosition and, unless that page is the
     * last, posts a switch 300 ms later on the main looper.
     */
    public final IndexChangeListener pageListener = new IndexChangeListener() {
        @Override
        public void onIndexChange(int newPosition) {

            if (isHistory) {
                if (adapter != null){
                    adapter.pauseFragmentAt(newPosition);
                }
                if (adapter != null && newPosition < adapter.fragments.size() - 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(new PageSwitchTask(JLPTTestOneFragment.this, newPosition, 2), 300);
                }
            }

        }
    };

    /**
     * Packs page and tab into one int as position * 100 + tabPosition, so page 7 on tab 2 is sent
     * as 702; the pair can only be read back while tabPosition is between 0 and 99.
     */
    public final FlagSelectListener wordCallback = new FlagSelectListener() {
        @Override
        public void onSelectWithFlag(int position, String text, boolean isMeaning) {
            if (wordListener != null) {
                wordListener.onSelectWithFlag(position * 100 + tabPosition, text, isMeaning);
            }
        }
    };

    /**
     * resultCallback, reportCallback and progressCallback are three separate ExamHomeCallbacks,
     * each bound to this fragment, and all three are handed to every page.
     */
    public final ExamHomeCallbacks resultCallback = new ExamHomeCallbacks(this);

    /**
     * Returns -1 when there is no adapter, when currentPosition is outside the page list, when the
     * page is neither question type, or when its question is null.
     */
    public final int getCurrentQuestionId() {
        if (adapter == null) return -1;

        int currentPosition = this.currentPosition;
        List<Fragment> fragments = adapter.fragments;

        if (fragments == null || fragments.size() <= currentPosition || currentPosition < 0) {
            return -1;
        }

        Fragment fragment = fragments.get(currentPosition);
        if (fragment instanceof ExamQuestionFragment) {
            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;
            return examQuestionFragment.question != null ? examQuestionFragment.question.getId() : -1;
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
            return examQuestionSplitFragment.question != null ? examQuestionSplitFragment.question.getId() : -1;
        }

        return -1;
    }

    /**
     * The order matters: the old page is paused before currentPosition is overwritten, all players
     * are released, and only then is the new page resumed or started.
     */
    public final void onPageSelected(int position) {
        if (adapter == null) return;

        if (isHistory) {
            adapter.pauseFragmentAt(currentPosition);
        }

        adapter.releaseAllPlayers();

        currentPosition = position;

        // In history mode the new page resumes unless it came from an audio QR code. When the
        // "free_5_Exam" flag is set and there is no valid premium, it does not resume; a missing
        // SharedPreferences counts as the flag being unset.
        if (isHistory && !isFromAudioQr && (!(preferences.sharedPreferences != null && preferences.sharedPreferences.getBoolean("free_5_Exam", false)) || preferences.hasValidPremium())) {
            adapter.resumeFragmentAt(position);
        }

        // Outside history mode, audio on the selected page starts by itself.
        if (!isHistory){

            List<Fragment> fragments = adapter.fragments;

            if (fragments != null && fragments.size() > position && position >= 0) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof ExamQuestionFragment) {
                    ExamQuestionFragment f = (ExamQuestionFragment) fragment;
                    // A page with no player yet starts its audio only when audioPath is non-empty;
                    // a page whose player exists but is not playing gets togglePlayback; a page
                    // that is already playing is left alone.
                    if (f.mediaPlayer == null || !f.mediaPlayer.isPlaying()) {
                        if (f.mediaPlayer == null) {
                            if (f.audioPath != null && !f.audioPath.isEmpty()) {
                                f.playAudio(f.audioPath, true);
                            }
                        } else {
                            f.togglePlayback();
                        }
                    }
                } else if (fragment instanceof ExamQuestionSplitFragment) {
                    ExamQuestionSplitFragment f = (ExamQuestionSplitFragment) fragment;
                    if (f.mediaPlayer == null || !f.mediaPlayer.isPlaying()) {
                        if (f.mediaPlayer == null) {
                            if (f.audioPath != null && !f.audioPath.isEmpty()) {
                                f.playAudio(f.audioPath, true);
                            }
                        } else {
                            f.togglePlayback();
                        }
                    }
                }
            }
        }

        // Sends the new zero-based page index together with the tab's total number of questions.
        if (pageChangeListener != null) {
            pageChangeListener.onPairInt(position, totalQuestions);
        }

        if (pageSelectedListener != null) {
            // Sends the current question's id, or -1, rather than the page index.
            pageSelectedListener.onIndexChange(getCurrentQuestionId());
        }

    }

    public final ExamHomeCallbacks reportCallback = new ExamHomeCallbacks(this);

    /**
     * Stops all audio and pauses the current page before the dialog opens. It then shows the
     * report dialog on that page's own child fragment manager, with -1 as the question id when the
     * page has no question. Nothing is shown when the page is detached from its activity.
     */
    public final void showReportDialog() {

        if (adapter != null) {

            if (adapter != null) {
                adapter.releaseAllPlayers();
            }

            adapter.pauseFragmentAt(currentPosition);

            int currentPosition = this.currentPosition;
            List<Fragment> fragments = adapter.fragments;

            if (fragments == null || fragments.size() <= currentPosition || currentPosition < 0) {
                return;
            }

            Fragment fragment = fragments.get(currentPosition);
            if (fragment instanceof ExamQuestionFragment) {
                ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;

                if (examQuestionFragment.getActivity() != null){
                    ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(EnumReportPractice.EXAM,
                            examQuestionFragment.question != null ? examQuestionFragment.question.getId() : -1,
                            examQuestionFragment.preferences.getUserField(0),
                            examQuestionFragment.preferences.getSignin() > 0,
                            examQuestionFragment.preferences.getUserField(3));
                    reportDialog.show(examQuestionFragment.getChildFragmentManager(), reportDialog.getTag());
                }

            } else if (fragment instanceof ExamQuestionSplitFragment) {
                ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;

                if (examQuestionSplitFragment.getActivity() != null){
                    ReportDialogFragment reportDialog = ReportDialogFragment.newInstance(EnumReportPractice.EXAM,
                            examQuestionSplitFragment.question != null ? examQuestionSplitFragment.question.getId() : -1,
                            examQuestionSplitFragment.preferences.getUserField(0),
                            examQuestionSplitFragment.preferences.getSignin() > 0,
                            examQuestionSplitFragment.preferences.getUserField(3));
                    reportDialog.show(examQuestionSplitFragment.getChildFragmentManager(), reportDialog.getTag());
                }

            }
        }
    }

    /**
     * Posting to the pager's message queue makes the switch run after any pending work on the
     * view, for example layout; nothing happens before the view and adapter exist.
     */
    public final void scrollToPage(int index) {
        if (viewPager != null && adapter != null) {
            viewPager.post(new PageSwitchTask(this, index, 0));
        }
    }


    /**
     * Applies grammar JSON to the page at index. The data is dropped when it does not parse, has
     * no grammar groups, or has no non-null entry with a non-zero mobile id. Otherwise it is
     * stored on the page and saved to a cache file named like "<millis>_grammar_42.json" for
     * question 42. A task that gets that file name is then run on the UI thread.
     */
    public final void updateGrammarData(int index, String grammarData) {

        if (adapter == null) return;

        List<Fragment> fragments = adapter.fragments;

        if (fragments == null || fragments.size() <= index || index < 0) {
            return;
        }

        Fragment fragment = fragments.get(index);
        if (fragment instanceof ExamQuestionFragment) {
            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;

            // The plain page is updated only while it is added to its activity.
            if (examQuestionFragment.isAdded()) {

                // Validate JSON
                GrammarJSONObject grammarJson = null;
                // A JsonSyntaxException leaves grammarJson null, so malformed input ends the call
                // at the next check without an error.
                try {
                    grammarJson = new Gson().fromJson(grammarData, GrammarJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }

                if (grammarJson == null || grammarJson.getGrammars() == null || grammarJson.getGrammars().isEmpty()) {
                    return;
                }

                // Ends at the first valid entry: the inner break leaves the current group and the
                // check after the inner loop leaves the outer loop.
                boolean hasData = false;
                for (List<GrammarJSONObject.Grammar> grammars : grammarJson.getGrammars()) {
                    for (GrammarJSONObject.Grammar grammar : grammars) {
                        if (grammar != null && grammar.getMobileId() != 0) {
                            hasData = true;
                            break;
                        }
                    }
                    if (hasData) break;
                }

                if (!hasData) {
                    return;
                }

                examQuestionFragment.grammarText = grammarData;

                // The page's field is set even when this block is skipped; only the cache file and
                // the UI task need the page's pager adapter.
                if (examQuestionFragment.pagerAdapter != null) {
                    long prefixName = System.currentTimeMillis();
                    String fileName = prefixName + "_" + "grammar" + "_" + examQuestionFragment.question.getId() + ".json";
                    DialogHelper.saveCacheFile(examQuestionFragment.activity, fileName, examQuestionFragment.grammarText);

                    if (examQuestionFragment.getActivity() != null){
                        examQuestionFragment.getActivity().runOnUiThread(new com.applovin.impl.adview.q_2(10, examQuestionFragment, fileName));
                    }
                }
            }
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;
            if (examQuestionSplitFragment != null) {

                // Validate JSON
                GrammarJSONObject grammarJson = null;
                try {
                    grammarJson = new Gson().fromJson(grammarData, GrammarJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }

                if (grammarJson == null || grammarJson.getGrammars() == null || grammarJson.getGrammars().isEmpty()) {
                    return;
                }

                boolean hasData = false;
                for (List<GrammarJSONObject.Grammar> grammars : grammarJson.getGrammars()) {
                    for (GrammarJSONObject.Grammar grammar : grammars) {
                        if (grammar != null && grammar.getMobileId() != 0) {
                            hasData = true;
                            break;
                        }
                    }
                    if (hasData) break;
                }

                if (!hasData) {
                    return;
                }

                examQuestionSplitFragment.grammarText = grammarData;

                // Unlike the plain page, the split page also needs its activity field before the
                // file is saved.
                if (examQuestionSplitFragment.pagerAdapter != null && examQuestionSplitFragment.activity != null) {
                    long prefixName = System.currentTimeMillis();
                    String fileName = prefixName + "_" + "grammar" + "_" + examQuestionSplitFragment.question.getId() + ".json";
                    DialogHelper.saveCacheFile(examQuestionSplitFragment.activity, fileName, examQuestionSplitFragment.grammarText);

                    if (examQuestionSplitFragment.getActivity() != null){
                        examQuestionSplitFragment.getActivity().runOnUiThread(new com.applovin.impl.adview.q_2(11, examQuestionSplitFragment, fileName));
                    }
                }
            }
        }
    }

    /**
     * Pushes a word lookup into the page at pos. For questions of the kanji-reading kind it first
     * looks for a verb with the same word. It then checks the first data entry marked as matching:
     * when that entry's phonetic differs from the verb's name, the phonetic is overwritten and the
     * changed JSON is saved for the device language. The vocab fragment receives the object in
     * every case, changed or not.
     */
    public final void updateWordData(int pos, String word, WordJSONObject wordJSONObject) {

        if (adapter == null) return;

        List<Fragment> fragments = adapter.fragments;

        if (fragments == null || fragments.size() <= pos || pos < 0) {
            return;
        }

        Fragment fragment = fragments.get(pos);
        if (fragment instanceof ExamQuestionFragment) {

            ExamQuestionFragment examQuestionFragment = (ExamQuestionFragment) fragment;

            if (examQuestionFragment.vocabFragment != null) {

                // The kind is compared with a fixed label, ignoring case; other kinds skip the
                // correction.
                if ("cách đọc kanji".equalsIgnoreCase(examQuestionFragment.question.getKind()) && examQuestionFragment.verbs != null) {

                    for (VerbObj verbObj : examQuestionFragment.verbs) {
                        if (verbObj.getWord().equals(word)) {
                            // 0 means the word has no matching entry, so the scan moves on to
                            // later verbs; 1 means the phonetic was replaced and must be saved; 2
                            // means a matching entry exists but is unchanged.
                            int temp = 0;

                            for (WordJSONObject.Datum datum : wordJSONObject.getData()) {
                                if (datum != null && datum.isMatches()) {
                                    // A null phonetic or a null verb name counts as unchanged (2),
                                    // so nothing is written.
                                    if (datum.getPhonetic() != null && verbObj.getName() != null && !datum.getPhonetic().equals(verbObj.getName())) {
                                        datum.setPhonetic(verbObj.getName());
                                        temp = 1;
                                    } else {
                                        temp = 2;
                                    }
                                    break;
                                }
                            }

                            // Any non-zero result ends the scan of the verbs, so at most one verb
                            // corrects the data.
                            if (temp != 0) {
                                if (temp == 1) {
                                    String json = new Gson().toJson(wordJSONObject);
                                    WordJsonDao.updateDataJson(word, json, examQuestionFragment.preferences.getLanguageDevice());
                                }
                                break;
                            }

                        }
                    }
                }

                // Receives the object after any correction above, even when the kind did not
                // match.
                examQuestionFragment.vocabFragment.updateWord(word, wordJSONObject);
            }

        } else if (fragment instanceof ExamQuestionSplitFragment) {

            ExamQuestionSplitFragment examQuestionSplitFragment = (ExamQuestionSplitFragment) fragment;

            // As above, the update goes to the page's vocab fragment.
            if (examQuestionSplitFragment != null && examQuestionSplitFragment.vocabFragment != null) {

                if ("cách đọc kanji".equalsIgnoreCase(examQuestionSplitFragment.question.getKind()) && examQuestionSplitFragment.verbObjects != null) {

                    for (VerbObj verbObj : examQuestionSplitFragment.verbObjects) {
                        if (verbObj.getWord().equals(word)) {
                            int temp = 0;

                            for (WordJSONObject.Datum datum : wordJSONObject.getData()) {
                                if (datum != null && datum.isMatches()) {
                                    if (datum.getPhonetic() != null && verbObj.getName() != null && !datum.getPhonetic().equals(verbObj.getName())) {
                                        datum.setPhonetic(verbObj.getName());
                                        temp = 1;
                                    } else {
                                        temp = 2;
                                    }
                                    break;
                                }
                            }

                            if (temp != 0) {
                                if (temp == 1) {
                                    String json = new Gson().toJson(wordJSONObject);
                                    WordJsonDao.updateDataJson(word, json, examQuestionSplitFragment.preferences.getLanguageDevice());
                                }
                                break;
                            }

                        }
                    }
                }

                examQuestionSplitFragment.vocabFragment.updateWord(word, wordJSONObject);
            }
        }
    }

    public TripleListener examCallback;

    public final ExamHomeCallbacks progressCallback = new ExamHomeCallbacks(this);

    /**
     * Only inflates the layout; the binding and the page building happen in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_exam_test_one, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reading the arguments here, rather than in onCreate, means a new view reads them
            // again.
            tabPosition = bundle.getInt("POS_TAB");
            currentPosition = bundle.getInt("POS_FRAGMENT", 0);
            isHistory = bundle.getBoolean("IS_HISTORY", false);
            isFromAudioQr = bundle.getBoolean("IS_FROM_AUDIO_QR_EXAM", false);

            // Tab data is looked up under "data_test_tab_<tab>". After a successful parse, an item
            // with that key and empty data is saved. A recreated view keeps the data it already
            // parsed.
            String data = QuestionItemDb.getQuestionDataJson("data_test_tab_" + tabPosition);

            PartNew loaded;
            try {
                // Malformed JSON becomes null, and partNew then keeps whatever it already held.
                loaded = new Gson().fromJson(data, PartNew.class);
            } catch (JsonSyntaxException e) {
                loaded = null;
            }

            if (loaded != null) {
                partNew = loaded;
                QuestionItem item = new QuestionItem("data_test_tab_" + tabPosition, "");
                QuestionItemDb.saveQuestion(item);

                // Parts with 3 and 5 questions add 8 to totalQuestions.
                for (int i = 0; i < partNew.getContent().size(); i++) {
                    totalQuestions += partNew.getContent().get(i).getQuestions().size();
                }
            }

            if (partNew != null) {
                // Create one page per question, then set up the adapter
                if (getActivity() != null) {
                    final ArrayList<Fragment> fragmentList = new ArrayList<>();
                    // Key counts across all parts, so it equals the page index: if part 0 has 3
                    // questions, the first question of part 1 gets key 3.
                    int key = 0;
                    for (int i = 0; i < partNew.getContent().size(); i++) {
                        PartContent partContent = partNew.getContent().get(i);
                        for (int j = 0; j < partContent.getQuestions().size(); j++) {
                            Question question = partContent.getQuestions().get(j);
                            // A missing kind is looked up as an empty label.
                            int type = DialogHelper.labelToTypeId(question.getKind() != null ? question.getKind() : "");
                            // Each question is written to its own cache file, named from this
                            // class, the question ID and the key, and the page receives that file
                            // name instead of the question object.
                            String keyString = getClass().getName() + "_" + question.getID();
                            String name = CommonUtils.appendIntString(new StringBuilder(keyString).append("_"), key, ".json");
                            String str = new Gson().toJson(question);
                            DialogHelper.saveCacheFile(getActivity(), name, str);

                            // Types 9, 11, 12, 13 and 14 use the split page, type 15 uses it
                            // except at level 5, and every other type uses the plain page; type 15
                            // at level 5 therefore gets the plain page.
                            if (type == 11 || type == 9 || type == 14 || type == 12 || type == 13 || (type == 15 && preferences.getLevel() != 5)) {
                                // The size string is 10 plus the font size preference, so a
                                // preference of 4 gives "14".
                                fragmentList.add(ExamQuestionSplitFragment.newInstance(tabPosition, key, name, isHistory, isFromAudioQr, audioCompletionListener, String.valueOf(10 + preferences.getFontSize()), wordCallback,
                                        leftCallback, rightCallback, resultCallback, reportCallback, progressCallback, pageListener, examListener));
                            } else {
                                fragmentList.add(ExamQuestionFragment.newInstance(tabPosition, key, name, isHistory, isFromAudioQr, audioCompletionListener, String.valueOf(10 + preferences.getFontSize()), wordCallback,
                                        leftCallback, rightCallback, resultCallback, reportCallback, progressCallback, pageListener, examListener));
                            }
                            key++;
                        }
                    }

                    adapter = new TestPagerAdapter(getChildFragmentManager(), fragmentList);

                    // With a limit of 2, pages up to two places on either side of the current one
                    // keep their views, so updates to those indices reach live views.
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setAdapter(adapter);

                    if (getActivity() != null) {
                        // onViewCreated runs on the UI thread, and runOnUiThread then runs the
                        // task at once instead of queuing it.
                        getActivity().runOnUiThread(new PagerSetupTask(this, 0));
                    }
                }
            }
        }
    }

    /**
     * Jumps without animation to a positive currentPosition and resets any other value to 0. While
     * the adapter is still null it retries after 100 ms with a PagerSetupTask using code 1.
     */
    public final void restorePosition() {
        if (adapter != null) {
            if (currentPosition > 0) {
                viewPager.setCurrentItem(currentPosition, false);
            } else {
                currentPosition = 0;
            }
        } else {
            // Nếu adapter null, đợi một chút rồi thử lại
            new Handler().postDelayed(new PagerSetupTask(this, 1), 100);
        }
    }

    /**
     * downloadAudio compares it with this tab's position to choose the last flag passed to
     * updateFragmentText.
     */
    public int lastTabPosition = 0;

    /**
     * Keeps audio under the app's files directory as <audioPath>/<tab>_<last segment of text>, so
     * tab 2 and ".../a.mp3" give "2_a.mp3". The name uses the tabPosition argument, while the flag
     * compares the field this.tabPosition. When the file already exists the page text is updated
     * at once; otherwise a download starts and ExamDownloadListener handles the result.
     */
    public final void downloadAudio(int position, int currentItem, int tabPosition, String text, String audioPath) {
        if (getActivity() == null) return;
        File file = new File(getActivity().getFilesDir(), audioPath);
        // Returns when the folder is missing and cannot be created, so no download starts.
        if (!file.exists() && !file.mkdirs()) return;

        String savedFile = getActivity().getFilesDir() + "/" + audioPath + "/" + tabPosition + "_" + DialogHelper.lastPathSegment(text);
        if (new File(savedFile).exists() && adapter != null) {
            // The cached file is used only when the adapter exists; with a null adapter the
            // download below runs again.
            adapter.updateFragmentText(position, currentPosition, text, this.tabPosition == lastTabPosition);
            return;
        }
        PRDownloaderRepository.getInstance(getContext()).downloadFile(
                text,
                getActivity().getFilesDir() + "/" + audioPath,
                TextHelpers.builderOf(tabPosition, "_").append(DialogHelper.lastPathSegment(text)).toString(),
                null,
                new ExamDownloadListener(this, position, text, currentItem, audioPath, tabPosition)
        );
    }

    /**
     * Writes the new size into every page's arguments under "SIZE" and into its size field, so
     * both the live page and a page rebuilt from its arguments use it. updateNow also marks the
     * page to reload; the explain save or refresh runs in every case.
     */
    public final void updateSize(String s, boolean updateNow) {
        if (adapter != null && adapter.fragments != null) {
            for (Fragment fragment : adapter.fragments) {
                if (fragment instanceof ExamQuestionFragment) {
                    Bundle args = fragment.getArguments();
                    if (args != null) {
                        args.putString("SIZE", s);
                        fragment.setArguments(args);
                    }
                    ((ExamQuestionFragment) fragment).size = s;
                    if (updateNow) ((ExamQuestionFragment) fragment).resumeReload = true;
                    ((ExamQuestionFragment) fragment).saveExplainsInBackground();
                } else if (fragment instanceof ExamQuestionSplitFragment) {
                    Bundle args = fragment.getArguments();
                    if (args != null) {
                        args.putString("SIZE", s);
                        fragment.setArguments(args);
                    }
                    ((ExamQuestionSplitFragment) fragment).sizeLabel = s;
                    if (updateNow) ((ExamQuestionSplitFragment) fragment).resumeRefresh = true;
                    ((ExamQuestionSplitFragment) fragment).refreshExplains();
                }
            }
        }
    }
}
