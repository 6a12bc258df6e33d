/*
 * Runs one JLPT test session. onCreate picks the question set from intent extras and a saved JSON
 * file: a review file, a fresh practice file or a resumed save. It builds one JLPTTestOneFragment
 * per recognised part, then either starts a countdown or, in review mode, starts the word and
 * grammar lookup threads. The fragments report back through the listeners and ExamNavigator
 * instances created here, and helper classes such as BookmarkIconUpdater and the countdown timer
 * work on the activity's public fields directly. submitExam copies per-question time into the
 * questions, writes the result files and opens the result screen. onStop saves unfinished
 * progress, and onDestroy stops the timer, threads and subscriptions.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.binding2.ExamBinding;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.TripleListener;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.utils.helper.DialogButtonClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.DismissDispatcher;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.ScaleClickListener;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import adapter.ExamPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressLint({"NonConstantResourceId"})
@AndroidEntryPoint
public class JLPTTestActivity
        extends JLPTTestBase
        implements BannerHeightListener {

    public static final int ZERO_VALUE = 0;
    public ExamBinding binding;

    // examId, level, timeMinutes, positionTest and typeExam come from intent extras and default to
    // 0; currentPage is read from the intent only in review mode and otherwise starts at 0.
    public int examId, level, timeMinutes, currentPage, positionTest, typeExam;
    // Review mode: no countdown starts, the lookup threads run, and back finishes at once; it is
    // also logged as is_show_answer.
    public boolean isHistory = false;
    public boolean isContinue = false;
    public boolean isFromAudioQr;
    // Length in milliseconds of the countdown last started by startCountdownTimer.
    public long timeLimitMillis;
    public CountDownTimer countDownTimer;
    // Set by JLPTTestCountDownTimer on each tick: whether it runs, the time counted and left, and
    // the minutes and seconds shown.
    public boolean timerRunning;
    public long elapsedMillis;
    public long remainingMillis;
    public int minutes, seconds;
    // Time left when the timer was stopped for the tab-change dialog.
    public long pausedRemaining;
    // On the last tab a time-out submits the exam while this is set.
    public boolean autoSubmit = true;
    // The first page selection sets the pager's offscreen limit once.
    public boolean firstPageSelected;
    // Null until onCreate has loaded questions and built the page fragments.
    public ExamPagerAdapter pagerAdapter;
    // The whole test as parsed from JSON; it stays null when no file was found or parsing failed,
    // and then no pages are built. Time tracking and the remaining minutes are written back into
    // it before it is serialised again.
    public Questions questions = null;
    // When true, onStop writes questions to the per-exam save file; submitExam clears it once the
    // result file is written.
    public boolean needsSave = false;
    // Wall-clock start of the session, sent with timeDidPractice to the result screen.
    public long timeStartPractice;
    public long timeDidPractice;
    public int currentQuestionPosition;
    public int totalQuestionCount;

    // Track time per page for accurate time_tracking
    public final HashMap<Integer, Long> pageEnterTimes = new HashMap<>();
    // Track aggregated time for each question
    public final HashMap<Integer, Long> questionTimeTracking = new HashMap<>();
    // -1 until the first page change reaches indexChangeListener.
    public int lastSelectedPage = -1;

    public TheoryDatabase database;
    public SearchHelperThread wordHandlerThread;
    public GrammarAnalystThread lookupThread;

    public MaziiRepository repository;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public String titleExam;

    // Shared callbacks handed to every page fragment or view; each is built from this activity and
    // a fixed integer, so the same number must be kept when one is replaced.
    public final ExamNavigator reportNavigator = new ExamNavigator(this, 0);
    public final ExamNavigator progressNavigator = new ExamNavigator(this, 5);
    public final ExamNavigator resultNavigator = new ExamNavigator(this, 11);
    public final ExamNavigator wordNavigator = new ExamNavigator(this, 19);

    // Turned off by submitExam; while off, or in review mode, back finishes without the quit
    // dialog.
    public boolean exitDialogEnabled = true;
    // Here it only switches analytics event names and is forwarded to the result screen.
    public boolean isPracticeFromRoute = false;
    // Set when the quit dialog opens so further back presses are ignored while it is up.
    public boolean isDialogShowing = false;

    // Raw list loaded in onCreate; BookmarkIconUpdater casts every element to Integer, so only
    // Integers may be added.
    public List bookmarkedIds;

    public boolean isDelayScheduled = false;
    public int pendingPosition = 0;

    public boolean isResumeReady = true;

    public final IndexChangeListener indexChangeListener = new IndexChangeListener() {
                                                               @Override
                                                               public void onIndexChange(int newPosition) {
                                                                   // Record time for previous page before switching
                                                                   long now = System.currentTimeMillis();

                                                                   // One timestamp both closes the previous page and
                                                                   // opens the new one, so no time falls between them.
                                                                   ExamNavigator timeNavigator = JLPTTestActivity.this.timeNavigator;
                                                                   timeNavigator.onTime(now);

                                                                   // Mark enter time for new page
                                                                   pageEnterTimes.put(newPosition, now);
                                                                   lastSelectedPage = newPosition;
                                                               }
                                                           };

    public final ExamNavigator timeNavigator = new ExamNavigator(this, 23);

    // Handles a selected word. A stored entry for the current locale that parses is saved again
    // and shown at once in the page's fragment. A missing entry, or one that fails to parse, is
    // queued on wordHandlerThread instead.
    public final FlagSelectListener flagSelectListener = new FlagSelectListener() {
                                                              @Override
                                                              public void onSelectWithFlag(int encoded, String selectedText, boolean isFocus) {
                                                                  if (WordJsonDao.hasWord(selectedText,
                                                                          appHelper.getLocaleCode())) {
                                                                      String jsonString = WordJsonDao.loadDataJson(selectedText, appHelper.getLocaleCode());
                                                                      Gson gson = new Gson();
                                                                      WordJSONObject word = null;
                                                                      try {
                                                                          // Bad JSON is swallowed, leaving word null so the
                                                                          // else branch queues a fresh search.
                                                                          word = gson.fromJson(jsonString, WordJSONObject.class);
                                                                      } catch (JsonSyntaxException ignore) {
                                                                      }

                                                                      if (word != null) {
                                                                          WordJSONItem wordJSONItem = new WordJSONItem(selectedText, jsonString);
                                                                          WordJsonDao.saveItem(wordJSONItem, appHelper.getLocaleCode());
                                                                          // The last decimal digit of encoded picks the pager
                                                                          // page and encoded / 100000 the question; for 300002
                                                                          // that is page 2, question 3. Only the upper bound
                                                                          // of the page index is checked.
                                                                          int position = encoded % 10;

                                                                          int questionPosition = encoded / 100000;

                                                                          if (position < pagerAdapter.fragments.size()) {
                                                                              Fragment fragment = pagerAdapter.getFragment(position);
                                                                              if (fragment instanceof JLPTTestOneFragment) {
                                                                                  ((JLPTTestOneFragment) fragment).updateWordData(questionPosition, selectedText, word);
                                                                              }
                                                                          }
                                                                      } else {
                                                                          wordHandlerThread.enqueueSearch(encoded,
                                                                                  selectedText,
                                                                                  appHelper.getLocaleCode());
                                                                      }
                                                                  } else {
                                                                      wordHandlerThread.enqueueSearch(encoded,
                                                                              selectedText,
                                                                              appHelper.getLocaleCode());
                                                                  }
                                                              }
                                                          };

    // Handles a grammar request for a sentence. An analysis saved under groupId, "_" and the
    // R.string.mazii text is trimmed and pushed straight to the fragment; groupId 42 gives a key
    // starting "42_". A missing or empty analysis is handed to lookupThread.
    public final TripleListener tripleListener = new TripleListener() {
                                                      @Override
                                                      public void onTriple(int encoded, int groupId, String sentence) {
                                                          String langtable = getString(R.string.mazii);

                                                          if (GrammarAnalyzerDb.isGrammarAnalyzerSaved(groupId + "_" + langtable)) {
                                                              String grammarOffline = GrammarAnalyzerDb.getGrammarAnalyzer(
                                                                      groupId + "_" + langtable);

                                                              if ((grammarOffline != null) && !grammarOffline.isEmpty()) {

                                                                  // Here the question index is encoded / 100, not /
                                                                  // 100000 as in the word listener: for 502 that is
                                                                  // page 2, question 5.
                                                                  int position = encoded % 10;
                                                                  int questionPosition = encoded / 100;

                                                                  if (position < pagerAdapter.fragments.size()) {
                                                                      Fragment fragment = pagerAdapter.getFragment(position);
                                                                      if (fragment instanceof JLPTTestOneFragment) {
                                                                          ((JLPTTestOneFragment) fragment).updateGrammarData(questionPosition,
                                                                                  grammarOffline.trim());
                                                                      }
                                                                  }
                                                              } else {
                                                                  // onCreate creates lookupThread only in review mode;
                                                                  // while it is null the request is dropped.
                                                                  if (lookupThread != null) {
                                                                      lookupThread.cacheResult(sentence,
                                                                              encoded,
                                                                              groupId);
                                                                  }
                                                              }
                                                          } else {
                                                              if (lookupThread != null) {
                                                                  lookupThread.cacheResult(sentence,
                                                                          encoded,
                                                                          groupId);
                                                              }
                                                          }
                                                      }
                                                  };

    public final ExamNavigator answerNavigator = new ExamNavigator(this, 3);

    public final ExamNavigator audioNavigator = new ExamNavigator(this, 24);

    public long lastClickTime = 0L;

    // Finishes straight away when the exit dialog is off or in review mode. Otherwise it shows a
    // custom quit dialog with a transparent window. Nothing in this method clears isDialogShowing;
    // the dialog's dismiss listener is routed to exitDialogDismissNavigator.
    public static void handleBackPress(JLPTTestActivity activity) {

        logCrashMessage("handleBackStack");

        if (!activity.exitDialogEnabled || activity.isHistory) {
            activity.finish();
            return;
        }

        if (activity.isDialogShowing) {
            return;
        }

        // Set before the dialog is built, so a second back press returns at the check above
        // instead of opening another dialog.
        activity.isDialogShowing = true;

        final ExamNavigator exitConfirmNavigator = new ExamNavigator(activity,
                12);
        final ExamNavigator exitDialogDismissNavigator = new ExamNavigator(activity,
                13);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.MyTestDialogTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.quit_test_dialog,
                null);

        TextView btnTrue = view.findViewById(R.id.btn_continue);
        TextView btnFalse = view.findViewById(R.id.btn_quit);
        TextView btnFeedback = view.findViewById(R.id.btn_close);

        builder.setView(view);

        AlertDialog alertDialog = builder.create();

        if (alertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(),
                    0);
        }
        btnFeedback.setOnClickListener(new DialogButtonClickListener(alertDialog,
                5));
        // Both choices share exitConfirmNavigator and differ only in the last argument: 0 for the
        // btn_continue view, 1 for btn_quit.
        btnTrue.setOnClickListener(new ScaleClickListener(exitConfirmNavigator,
                alertDialog,
                0));
        btnFalse.setOnClickListener(new ScaleClickListener(exitConfirmNavigator,
                alertDialog,
                1));
        alertDialog.setOnDismissListener(new DismissDispatcher(exitDialogDismissNavigator,
                0));
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent status bar plus the layout flags below let content extend under the status
        // bar; the top margin set further down offsets it.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);

        binding = ExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        // Without an intent nothing is loaded, and no button listeners or banner are set up.
        if (intent == null)
            return;

        // Every extra falls back to false or 0 when absent; TITLE_EXAM may be null, and the
        // analytics and result code guard against that.
        isPracticeFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE",
                false);
        isContinue = intent.getBooleanExtra("IS_CONTINUE",
                false);

        examId = intent.getIntExtra("ID_EXAM",
                0);

        level = intent.getIntExtra("LEVEL",
                0);

        timeMinutes = intent.getIntExtra("TIME",
                0);

        positionTest = intent.getIntExtra("POSITION_TEST",
                0);
        typeExam = intent.getIntExtra("TYPE_EXAM",
                0);

        isHistory = intent.getBooleanExtra("IS_HISTORY",
                false);
        isFromAudioQr = intent.getBooleanExtra("IS_FROM_AUDIO_QR_EXAM",
                false);

        titleExam = intent.getStringExtra("TITLE_EXAM");

        timeStartPractice = System.currentTimeMillis();

        String nameFileHistory = "";

        // Review mode also reads the saved file name and the tab to open; otherwise currentPage
        // stays 0.
        if (isHistory) {
            nameFileHistory = intent.getStringExtra("NAME_FILE_HISTORY");
            currentPage = intent.getIntExtra("TAB_SELECT", 0);
        }

        // Level and test number are reported with an N prefix, the test number one-based: level 3
        // and positionTest 0 give "N3" and "N1".
        Bundle paramsInit = new Bundle();
        paramsInit.putString("level", "N" + level);
        paramsInit.putString("test_No", "N" + (positionTest + 1));
        paramsInit.putString("language", appHelper.getLocaleCode());
        paramsInit.putString("id_exam", String.valueOf(examId));
        paramsInit.putString("is_show_answer", String.valueOf(isHistory));
        logFirebaseEvent(paramsInit,"jlpt_test_activity_onCreate");

        int statusBarHeight = appHelper.getStatusBarHeight();
        // Pushes the content below the status bar; setBannerHeight later reapplies this top margin
        // together with a bottom one.
        if (statusBarHeight > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            lp.setMargins(0, statusBarHeight, 0, 0);
        }

        // Three sources. Review reads the named history file. A new attempt reads the shared
        // practice file. A continued attempt reads the per-exam save file, named by putting examId
        // into the [idExam] placeholder, so examId 7 gives "7_file_name_save_exam_jlpt.json".
        if (isHistory) {
            if ((nameFileHistory != null) && !nameFileHistory.isEmpty()) {
                String jlptFile = DialogHelper.readJlptFileText(this,
                        nameFileHistory);
                if (!jlptFile.isEmpty()) {
                    try {
                        questions = new Gson().fromJson(jlptFile,
                                Questions.class);
                    } catch (JsonSyntaxException ignore) {
                    }
                }
            }
        } else {

            if (!isContinue) {
                String practiceFile = DialogHelper.readJlptFileText(this,
                        "file_name_practice_jlpt.json");
                if (!practiceFile.isEmpty()) {
                    try {
                        questions = new Gson().fromJson(practiceFile,
                                Questions.class);
                        // The practice file is deleted only after a successful parse, so a
                        // malformed file stays on disk.
                        DialogHelper.deleteFolder(this,
                                "folder_json_jlpt/file_name_practice_jlpt.json");
                    } catch (JsonSyntaxException ignore) {

                    }
                }
            } else {
                String saveExamFile = DialogHelper.readJlptFileText(this,
                        "[idExam]_file_name_save_exam_jlpt.json"
                                .replace("[idExam]",
                                        examId + ""));
                if (!saveExamFile.isEmpty()) {
                    try {
                        questions = new Gson().fromJson(saveExamFile,
                                Questions.class);
                    } catch (JsonSyntaxException ignore) {
                    }

                    if ((questions) != null) {
                        // A saved remaining time of 0 keeps the TIME extra; a non-zero value
                        // replaces timeMinutes, which startCountdownTimer reads only when typeExam
                        // is not 0.
                        if (questions.getMyTimeRemain() != 0)
                            timeMinutes = questions.getMyTimeRemain();
                    }

                }
            }
        }

        // Every load failure ends here with the same toast; pages, timer and threads are then
        // never created, though the buttons below are still wired.
        if (questions == null) {
            Toast.makeText(this,
                    this.getString(R.string.text_load_fail) + " 3",
                    Toast.LENGTH_SHORT)
                    .show();
        } else {

            bookmarkedIds = DialogHelper.loadQuestionIds(this);

            binding.pager.setPagingEnabled(false);
            // The parts strip is shown only when there are two or more parts.
            if ((questions.getPartNews() != null) && (questions.getPartNews()
                    .size() > 1)) {
                binding.partsView.setVisibility(View.VISIBLE);
            } else {
                binding.partsView.setVisibility(View.GONE);
            }

            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> tabTitles = new ArrayList<>();

            String questionStr;
            int initPosition = 0;

            // POS_FRAGMENT_INIT is the question to open first, and it applies only to the tab
            // named by currentPage; every other tab starts at question 0.
            if (isHistory) {
                Intent getIntent = getIntent();
                initPosition = getIntent.getIntExtra("POS_FRAGMENT_INIT",
                        0);
            }

            for (int i = 0; i < questions.getPartNews()
                    .size(); i++) {
                questionStr = questions.getPartNews()
                        .get(i)
                        .getName()
                        .trim();

                String dataQuestion = new Gson().toJson(questions.getPartNews()
                        .get(i));

                // The counter shows the start position over the opened part's total questions,
                // summed across its contents and skipping null lists: question 0 of a part holding
                // 5 and 7 questions gives "1/12".
                if (currentPage == i) {
                    int countQuestions = 0;
                    if (questions.getPartNews()
                            .get(i)
                            .getContent() != null) {
                        for (PartContent content : questions.getPartNews()
                                .get(i)
                                .getContent()) {
                            if (content.getQuestions() != null) {
                                countQuestions += content.getQuestions()
                                        .size();
                            }
                        }
                    }
                    binding.pageCounter.setText((initPosition + 1) + "/" + countQuestions);
                }

                // Only parts whose trimmed name is exactly one of these three strings get a
                // fragment and a tab; any other part is skipped, although its JSON was already
                // built.
                switch (questionStr) {
                    case "聴解":
                    case "文字・語彙":
                    case "文法・読解":

                        // Each kept part's JSON is stored in QuestionItemDb under a key built from
                        // "data_test_tab_" and the part index i, and the fragment is told that
                        // same index.
                        QuestionItem questionItem = new QuestionItem(CommonUtils.concatIntPrefix(i,
                                "data_test_tab_"),
                                dataQuestion);
                        QuestionItemDb.saveQuestion(questionItem);
                        fragments.add(JLPTTestOneFragment.newInstance(isFromAudioQr,
                                isHistory,
                                currentPage == i ? initPosition : 0,
                                i,
                                reportNavigator,
                                progressNavigator,
                                flagSelectListener,
                                resultNavigator,
                                wordNavigator,
                                tripleListener,
                                indexChangeListener,
                                answerNavigator));
                        tabTitles.add(questionStr);
                        break;
                }
            }

            // Fragments and titles are appended together in the loop, so their indexes line up for
            // the adapter.
            pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(),
                    fragments,
                    tabTitles);
            binding.pager.setAdapter(pagerAdapter);
            binding.pager.setOffscreenPageLimit(1);
            // Called on the UI thread, runOnUiThread runs the task at once, before the tabs below
            // are set up.
            runOnUiThread(new JLPTTestStartTask(this, 0));

            binding.tabLayout.setupWithViewPager(binding.pager);

            // setupWithViewPager creates one tab per page; titles are then set tab by tab, and
            // requireNonNull throws if a tab is missing.
            for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                String title = pagerAdapter.getPageTitle(i);
                TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
                Objects.requireNonNull(tabAt)
                        .setText(title);
            }

            // The review and submit buttons get the same stroked, rounded background (stroke 1,
            // radius 16), with darker colours in dark mode.
            binding.historyLayout.setBackground(GradientDrawableUtils.createRectStrokeDrawable(this,
                    appHelper.isDarkMode() ? "#253736" : "#E5F7F6",
                    appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                    1f,
                    16f));

            binding.btnSubmit.setBackground(GradientDrawableUtils.createRectStrokeDrawable(this,
                    appHelper.isDarkMode() ? "#253736" : "#E5F7F6",
                    appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                    1f,
                    16f));
            // A live attempt shows the navigation, timer and submit controls and starts timing.
            // Review hides them, shows the history control and starts the two lookup threads the
            // word and grammar listeners rely on.
            if (!isHistory) {

                binding.btnNext.setVisibility(View.VISIBLE);
                binding.timerText.setVisibility(View.VISIBLE);
                binding.timerLayout.setVisibility(View.VISIBLE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.historyLayout.setVisibility(View.GONE);

                // Called after the tabs exist, because the time limit depends on the selected tab.
                startCountdownTimer();

            } else {
                binding.btnNext.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.GONE);
                binding.timerLayout.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
                binding.historyLayout.setVisibility(View.VISIBLE);

                Handler handler = new Handler();

                wordHandlerThread = new SearchHelperThread(handler,
                        this);
                wordHandlerThread.callback = new ExamNavigator(this, 10);
                wordHandlerThread.start();
                wordHandlerThread.getLooper();

                String langtable = getString(R.string.mazii);

                Handler handler1 = new Handler();
                lookupThread = new GrammarAnalystThread(handler1,
                        langtable);
                lookupThread.listener = new TestResultCallback(1,
                        this,
                        langtable);
                lookupThread.start();
                lookupThread.getLooper();
            }
        }

        binding.btnQuit.setOnClickListener(new JLPTTestClickListener(this,
                8));

        // Setup Quick Search Bottom Sheet
        QuickSearchView quickSearchView = binding.quickSearchView;
        quickSearchView.setCallbacks(this, resultNavigator, new ExamNavigator(this, 25),
                new ExamNavigator(this, 26), repository, this.compositeDisposable);

        binding.tabLayout.addOnTabSelectedListener(new JLPTTestTabListener(this));

        // Register back press callback
        registerBackPressAction(new ExamNavigator(this, 4));

        // Every button gets its own JLPTTestClickListener, told apart only by the integer
        // argument.
        binding.btnBack.setOnClickListener(new JLPTTestClickListener(this,
                0));
        binding.btnPrev.setOnClickListener(new JLPTTestClickListener(this,
                1));
        binding.btnNext.setOnClickListener(new JLPTTestClickListener(this,
                2));
        binding.btnSubmit.setOnClickListener(new JLPTTestClickListener(this,
                3));
        binding.historyLayout.setOnClickListener(new JLPTTestClickListener(this,
                4));
        binding.btnBookmark.setOnClickListener(new JLPTTestClickListener(this,
                5));
        binding.btnSetting.setOnClickListener(new JLPTTestClickListener(this,
                6));
        binding.btnNote.setOnClickListener(new JLPTTestClickListener(this,
                7));

        BannerAdManager manager = new BannerAdManager(this);
        binding.bannerInclude.bannerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE,
                null);
        manager.loadBanner((binding.bannerInclude.bannerLayout));
    }

    // Starts a fresh countdown for the selected tab. Full tests (typeExam 0) take their length
    // from the table below by level and tab, and other types use timeMinutes. Level 3 on tab 1
    // gives 70 minutes, or 4,200,000 ms. A level or tab missing from the table gives 0 minutes,
    // and that timer runs out at once.
    public void startCountdownTimer() {
        // Any running timer is cancelled first, so two never tick together.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        int level = this.level;

        int tabPosition = binding.tabLayout.getSelectedTabPosition();
        int minutes = 0;

        switch (level) {
            case 1: // N1
                switch (tabPosition) {
                    case 0:
                        minutes = 110;
                        break;
                    case 1:
                        minutes = 55;
                        break;
                }
                break;
            case 2: // N2
                switch (tabPosition) {
                    case 0:
                        minutes = 105;
                        break;
                    case 1:
                        minutes = 50;
                        break;
                }
                break;
            case 3: // N3
                switch (tabPosition) {
                    case 0:
                        minutes = 30;
                        break;
                    case 1:
                        minutes = 70;
                        break;
                    case 2:
                        minutes = 40;
                        break;
                }
                break;
            case 4: // N4
                switch (tabPosition) {
                    case 0:
                        minutes = 25;
                        break;
                    case 1:
                        minutes = 55;
                        break;
                    case 2:
                        minutes = 35;
                        break;
                }
                break;
            case 5: // N5
                switch (tabPosition) {
                    case 0:
                        minutes = 20;
                        break;
                    case 1:
                        minutes = 40;
                        break;
                    case 2:
                        minutes = 30;
                        break;
                }
                break;
        }

        if (typeExam == 0) {
            // The 1000L literal makes the product long, so large minute counts cannot overflow
            // int.
            timeLimitMillis = minutes * 60 * 1000L;
        } else {
            timeLimitMillis = timeMinutes * 60 * 1000L;

        }

        countDownTimer = new JLPTTestCountDownTimer(this,
                timeLimitMillis).start();
    }

    // Continues the countdown from the time left at the last tick, e.g. after a dialog closes.
    public void resumeTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new JLPTTestCountDownTimer(this, remainingMillis).start();
    }

    // Finishes the attempt in order. It copies tracked time into every question, logs analytics,
    // stops audio on the current page, drops the resume save, writes the results JSON to two files
    // and opens the result screen. If either write fails, a toast is shown and the activity stays
    // open; by then the exit dialog is already off and the save file already deleted.
    public void submitExam() {

        // Record time for current page before submitting
        timeNavigator.onTime(System.currentTimeMillis());

        // Copy aggregated time tracking to the Questions object
        if (questions != null) {
            for (int i = 0; i < questions.getPartNews()
                    .size(); i++) {
                for (PartContent content : questions.getPartNews()
                        .get(i)
                        .getContent()) {
                    if (content.getQuestions() != null) {
                        for (Question question : content.getQuestions()) {
                            int id = question.getID();
                            Long timeSpent = questionTimeTracking.get(id);
                            // Questions never visited get 0; totals are keyed by question id, so
                            // two questions sharing an id share one total.
                            question.setTime_tracking(timeSpent != null ? timeSpent : 0);
                        }
                    }
                }
            }
        }

        if (!isPracticeFromRoute) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + level);
            bundle.putString("test_No", "N" + (positionTest + 1));

            // Only typeExam 0, 1 and 3 are logged, and any other value logs nothing; these events
            // are sent even when questions is null below.
            if (typeExam == 0)
                logFirebaseEvent(bundle,
                        "trial_exam_jlpt_full_test_submit_click");
            else if (typeExam == 1)
                logFirebaseEvent(bundle,
                        "trial_exam_jlpt_mini_test_submit_click");
            else if (typeExam == 3) {
                bundle.putString("kind",
                        DialogHelper.firstWordLower(titleExam == null ? "" : titleExam));
                logFirebaseEvent(bundle,
                        "trial_exam_jlpt_skill_test_submit_click");

            }
        }

        if (questions == null) {
            Toast.makeText(this,
                    this.getString(R.string.text_load_fail) + " 0",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Only the fragment on the current page has its players released.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment instanceof JLPTTestOneFragment) {
                JLPTTestOneFragment testFragment = (JLPTTestOneFragment) fragment;
                if (testFragment.adapter != null) {
                    testFragment.adapter.releaseAllPlayers();
                }
            }
        }

        // From here on the back button finishes without the quit dialog.
        exitDialogEnabled = false;

        questions.setMyTimeRemain(0);

        // Removes this exam's resume save, so a later continue has no file to load.
        DialogHelper.deleteFolder(this,
                "folder_json_jlpt/" + "[idExam]_file_name_save_exam_jlpt.json".replace("[idExam]",
                        examId + ""));

        String json = new Gson().toJson(questions);
        boolean success = DialogHelper.saveJlptFile(this,
                json,
                "file_name_show_result_jlpt.json");

        if (!success) {
            Toast.makeText(this,
                    getString(R.string.text_load_fail) + " 1",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (needsSave) {
            needsSave = false;
        }

        appHelper.setExamFinished(true);

        Intent resultIntent = null;

        if (DialogHelper.saveJlptFile(this,
                json,
                ResultSkillTestActivity.JLPT_JSON_FILE) && !json.isEmpty()) {
            // ResultSkillTestActivity is chosen only for typeExam 3, otherwise ResultTestActivity;
            // both get the same extras.
            resultIntent = new Intent(this,
                    (typeExam != 3) ? ResultTestActivity.class
                            : ResultSkillTestActivity.class);

            resultIntent.putExtra("IS_HISTORY",
                    false);
            resultIntent.putExtra("ID_EXAM",
                    examId);
            resultIntent.putExtra("LEVEL",
                    level);
            resultIntent.putExtra("POSITION_TEST",
                    positionTest);
            resultIntent.putExtra("TYPE_EXAM",
                    typeExam);
            resultIntent.putExtra("TIME_DID_PRACTICE",
                    timeDidPractice);
            resultIntent.putExtra("TIME_START_PRACTICE",
                    timeStartPractice);
            resultIntent.putExtra("IS_PRACTICE_FROM_ROUTE",
                    isPracticeFromRoute);
            resultIntent.putExtra("TITLE_EXAM",
                    this.titleExam != null ? this.titleExam : "");

        } else {
            Toast.makeText(this,
                    this.getString(R.string.text_load_fail) + " 1",
                    Toast.LENGTH_SHORT)
                    .show();
        }

        if (resultIntent == null)
            return;

        // finish follows startActivity, so this screen leaves the back stack once the result
        // screen opens.
        startActivity(resultIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPracticeFromRoute) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + level);
            bundle.putString("test_No", "N" + (positionTest + 1));
            logFirebaseEvent(bundle,
                    "roadmap_exam_q_scr_view");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + level);
            bundle.putString("test_No", "N" + (positionTest + 1));
            if (typeExam == 0)
                logFirebaseEvent(bundle,
                        "trial_exam_jlpt_full_doing_scr_view");
            else if (typeExam == 1)
                logFirebaseEvent(bundle,
                        "trial_exam_jlpt_mini_doing_scr_view");
            else if (typeExam == 3) {
                bundle.putString("kind",
                        DialogHelper.firstWordLower(titleExam == null ? "" : titleExam));
                logFirebaseEvent(bundle,
                        "trial_exam_skill_doing_scr_view");

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (needsSave && (questions != null)) {
            questions.setMyTimeRemain((int) (remainingMillis / (60 * 1000)));

            String fileName = "[idExam]_file_name_save_exam_jlpt.json".replace("[idExam]",
                    examId + "");

            DialogHelper.deleteFolder(this,
                    "folder_json_jlpt/" + fileName);

            String json = new Gson().toJson(questions);

            boolean success = DialogHelper.saveJlptFile(this,
                    json,
                    fileName);

            if (success) {
                EventBus.getDefault()
                        .post(new HomeSection(HomeSection.SectionType.SAVE_EXAM_JLPT));
            }
        }
    }

    // Gson type token for a list of Integers; as a non-static inner class, each instance holds a
    // reference to the activity.
    class IntegerListTypeToken
            extends TypeToken<ArrayList<Integer>> {}

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (database != null) {
            database.closeDatabase();
        }

        if (wordHandlerThread != null) {
            wordHandlerThread.cancelSearch();
            wordHandlerThread.quit();
        }

        if (lookupThread != null) {
            lookupThread.quit();
        }

        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }

        DialogHelper.deleteFolder(this,
                "folder_json_cache");

    }

    @Override
    public void setBannerHeight(int heightBanner) {
        if (binding.contentContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) binding.contentContainer.getLayoutParams()).setMargins(0,
                    appHelper.getStatusBarHeight(),
                    0,
                    heightBanner);
        }
    }

    @Override
    public void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.bannerInclude.bannerLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }

}
