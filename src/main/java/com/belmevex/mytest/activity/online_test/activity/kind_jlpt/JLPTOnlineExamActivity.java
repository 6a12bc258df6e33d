/*
 * Screen for taking a JLPT online exam or reviewing a past one. onCreate parses the exam JSON file
 * into questions and builds one JLPTTestOneFragment per recognised part. A live exam starts a
 * countdown; a review instead starts two worker threads for word and grammar lookups. Fragments
 * report back through the ExamCallback fields and the two listeners, which index into pagerAdapter
 * and selectedTab. finishExam writes the chosen answers to a file and opens the result screen.
 * onDestroy deletes the exam files and stops the threads and the timer.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import adapter.ExamPagerAdapter;
import app.binding2.ExamBinding;
import callbacks.CallbackDispatcher;
import app.callback2.FlagSelectListener;
import app.callback2.TripleListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestActivity;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class JLPTOnlineExamActivity extends JLPTOnlineExamBaseActivity implements BannerHeightListener {

    /**
     * Built from the class name plus a suffix; onCreate reads the exam from this file and
     * onDestroy deletes it.
     */
    public static final String JLPT_JSON_FILE_NAME = JLPTOnlineExamActivity.class.getName() + "_JLPT.json";

    public ExamBinding binding;
    public TheoryDatabase database;
    public int level;
    public String kind;
    public String nameDisplay;
    /**
     * Milliseconds; set to resultIndex minutes at start and used by finishExam to work out the
     * time spent.
     */
    public long timeRemain;
    /**
     * Exam length in minutes, read from the "time_test" extra.
     */
    public int resultIndex;
    public int position;
    public int workTime;
    // Whole minutes left, set on each tick; workTime holds the seconds part.
    public int workMinutes;
    public CountDownTimer countDownTimer;
    public SwaggerRepository swaggerRepository;
    public int idEvent;
    public int testId;
    public Questions questions = null;
    /**
     * Question ids the user has bookmarked, loaded in onCreate only when the exam parsed;
     * BookmarkIconUpdater reads each entry as an Integer.
     */
    public List markedQuestions;
    public boolean isExamRunning = false;
    // The timer ends the exam on finish only while this is set; a submit (ExamCallback mode 10) clears it.
    public boolean canFinish = true;
    public boolean isHistory = false;
    public boolean isFinishDialogShown = false;
    public boolean examStarted = false;
    public boolean isFirstTime = true;
    /**
     * Index of the part being shown; a review takes it from the TAB_SELECT extra, a live exam
     * starts on 0.
     */
    public int selectedTab = 0;
    public SearchHelperThread wordCacheThread;
    public GrammarAnalystThread wordFetchThread;
    public ExamPagerAdapter pagerAdapter;
    /**
     * These callbacks are handed to every fragment in onCreate; the number picks the action
     * ExamCallback performs.
     */
    public final ExamCallback onNextClick = new ExamCallback(this, 0);
    public final ExamCallback onPrevClick = new ExamCallback(this, 6);
    public final ExamCallback onTabSwitch = new ExamCallback(this, 13);
    public final ExamCallback onQuestionChange = new ExamCallback(this, 19);

    /**
     * If the word's JSON is stored for the current locale and parses, it is saved again and pushed
     * into the owning fragment; otherwise a search is queued on wordCacheThread with the position
     * unchanged.
     */
    public final FlagSelectListener wordSaveListener = (positionInAdapter, word, newflag) -> {
        String hexCode =word;
        int position =positionInAdapter;
        if (WordJsonDao.hasWord( hexCode,appHelper.getLocaleCode())){
            String dataJson= WordJsonDao.loadDataJson(hexCode,appHelper.getLocaleCode());
            WordJSONObject jsonObject = null;
            try {
                Gson gson = new Gson();
                jsonObject = gson.fromJson(dataJson, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (jsonObject!=null){
                WordJsonDao.saveItem(new WordJSONItem(hexCode,dataJson),appHelper.getLocaleCode());
                // Update the specific position
                int pagePosition = position/100000;
                position = position %10;
                int fixedPos = position;
                // Guards against a fragment index beyond the adapter's list, which would otherwise
                // fail in getFragment.
                if (fixedPos < pagerAdapter.fragments.size()) {
                    Fragment fragment = pagerAdapter.getFragment(fixedPos);
                    if (fragment instanceof JLPTTestOneFragment) {
                        ((JLPTTestOneFragment) fragment).updateWordData(pagePosition, hexCode, jsonObject);
                    }
                }
            }else {
                wordCacheThread.enqueueSearch(position, hexCode,appHelper.getLocaleCode());
            }
        }else {
            wordCacheThread.enqueueSearch(position, hexCode,appHelper.getLocaleCode());
        }

    };

    /**
     * Looks up grammar analysis stored under "<questionId>_<language>"; a non-empty result goes
     * straight to the fragment, while a missing or empty one is handed to wordFetchThread if that
     * thread exists.
     */
    public final TripleListener  wordDataListener=(first, second, query) -> {
        int questionId = second;
        int position=first;
        String word=query;
        // The language_2 string resource forms the key suffix, so stored results are kept apart
        // per language.
        String langTranslate = this.getString(R.string.language_2);
        if (GrammarAnalyzerDb.isGrammarAnalyzerSaved(questionId +"_"+ langTranslate)) {
            String json = GrammarAnalyzerDb.getGrammarAnalyzer(questionId +"_"+ langTranslate);
            if (json != null && !json.isEmpty()) {
                    // Here the packing differs from wordSaveListener: e.g. 1502 gives page
                    // 1502/100 = 15 and fragment 1502 % 10 = 2.
                    int pagePosition = position / 100;
                    position = position %10;
                // Update the specific position
                    int fixedPos = position;
                    if (fixedPos < pagerAdapter.fragments.size()) {
                        Fragment fragment = pagerAdapter.getFragment(fixedPos);
                        if (fragment instanceof JLPTTestOneFragment) {
                            ((JLPTTestOneFragment) fragment).updateGrammarData(pagePosition, json.trim());
                        }
                    }
            } else {
                if (wordFetchThread != null) {
                    wordFetchThread.cacheResult(word, position, questionId);
                }
            }
        } else {
            if (wordFetchThread != null) {
                wordFetchThread.cacheResult(word, position, questionId);
            }
        }
    };

    public final ExamCallback onExamAction = new ExamCallback(this, 20);

    public JLPTOnlineExamActivity() {
        // Cleared here so the first context-available callback performs injection exactly once.
        isHandled = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    // Ask before leaving a running exam, otherwise close the screen
    public static void handleBackPress(JLPTOnlineExamActivity activity) {
        // Only a running exam that is not a review asks for confirmation; otherwise back closes
        // the screen.
        if (activity.isExamRunning && !activity.isHistory) {
            if (!activity.isFinishDialogShown) {
                // Set before the dialog is shown so repeated back presses cannot stack a second
                // dialog; nothing in this class clears it.
                activity.isFinishDialogShown = true;
                DialogHelper.showConfirmExitDialog(activity, new ExamCallback(activity, 10),
                        new ExamCallback(activity, 11));
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Maps each question id to a list of chosen answers, one per sub-item, turned from 1-based to
     * 0-based; e.g. choices 3 and 1 become [2,0]. Null parts, contents and questions are skipped,
     * so no data yields "{}".
     */
    public final String buildAnswersJson() {
        HashMap<Object, ArrayList<Integer>> answersMap = new HashMap<>();
        if (questions != null && questions.getPartNews() != null) {
            for (PartNew part : questions.getPartNews()) {
                if (part.getContent() == null) {
                    continue;
                }

                for (PartContent content : part.getContent()) {
                    if (content.getQuestions() == null) {
                        continue;
                    }

                    for (Question question : content.getQuestions()) {
                        if (question == null) {
                            continue;
                        }

                        ArrayList<Integer> indexList = new ArrayList<>();
                        if (question.getContent() != null) {
                            for (int index = 0; index < question.getContent().size(); index++) {
                                QuestionContent questionAnswer = question.getContent().get(index);
                                if (questionAnswer == null) {
                                    continue;
                                }

                                // Subtracting 1 turns the 1-based choice into a 0-based index;
                                // e.g. a stored 3 is written as 2.
                                indexList.add(questionAnswer.getChooseAnswer() - 1);
                            }
                        }

                        // A question with no content still gets an entry with an empty list; a
                        // repeated id overwrites the earlier entry.
                        answersMap.put(question.getID(), indexList);
                    }
                }
            }
        }

        return new Gson().toJson(answersMap);
    }

    public final void finishExam() {
        logFirebaseEvent(null, "online_trial_exam_finish_click");
        // Without parsed questions there is nothing to submit, so a toast with code 0 is shown and
        // the screen stays open.
        if(questions==null) {
            Toast.makeText(JLPTOnlineExamActivity.this, getString(R.string.something_wrong_2)+" "+0, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stop audio
        if (pagerAdapter!=null){
            // Only the fragment on the selected tab has its players released.
            Fragment fragment=pagerAdapter.getFragment(selectedTab);
            if (fragment instanceof JLPTTestOneFragment){
                JLPTTestOneFragment questionFragment=(JLPTTestOneFragment)fragment;
                if (questionFragment.adapter != null){
                    questionFragment.adapter.releaseAllPlayers();
                }
            }
        }
        // Cleared before leaving, so a back press that comes later closes the screen without the
        // confirm dialog.
        isExamRunning = false;
        // Storage
        questions.setMyTimeRemain(0);
        DialogHelper.writeTextFile(
                JLPTOnlineExamActivity.this,
                ResultOnlineTestActivity.STORAGE_FILE,
                buildAnswersJson()
        );
        logFirebaseEvent(null, "online_trial_exam_finish_click");
        Intent intent = new Intent(JLPTOnlineExamActivity.this, ResultOnlineTestActivity.class);
        intent.putExtra("id_event", idEvent);
        intent.putExtra("id_test", testId);
        intent.putExtra("kind", kind);
        // Seconds spent = exam seconds minus seconds left; e.g. a 60-minute exam with 1,200,000 ms
        // left gives 3600 - 1200 = 2400.
        intent.putExtra("work_time", (float) (resultIndex * 60 - timeRemain / 1000));
        intent.putExtra("name_event", nameDisplay);
        intent.putExtra("level", level);
        startActivity(intent);

        // Closing this screen means back from the result screen does not return to the finished
        // exam.
        finish();
    }

    @Override
    public final void setBannerHeight(int height) {
        // The bottom margin makes room for the banner and the top margin keeps the status-bar
        // inset; other layout param types are left unchanged.
        if (binding.layoutContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            params.setMargins(0, appHelper.getStatusBarHeight(), 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // With ads removed, the banner is hidden and its margin reset to 0 through
        // setBannerHeight.
        binding.layoutBanner.root.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Transparent status bar plus LAYOUT_FULLSCREEN draws content under the bar; the top
        // margin set below pushes it back down.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        binding = ExamBinding.inflate(getLayoutInflater());
        View view =binding.getRoot();
        setContentView(view);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        // A null intent returns before back handling, click listeners and the banner are set up.
        if (intent == null) {
            return;
        }
        nameDisplay = intent.getStringExtra("name_event");
        level = intent.getIntExtra("level", -1);
        idEvent = intent.getIntExtra("id_event", 0);
        testId = intent.getIntExtra("id_test", 0);
        kind = intent.getStringExtra("kind");
        resultIndex = intent.getIntExtra("time_test", 0);
        isHistory=intent.getBooleanExtra("IS_HISTORY", false);
        if (isHistory){
            selectedTab=intent.getIntExtra("TAB_SELECT",0);
        }

        if (appHelper.getStatusBarHeight() > 0) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
            p.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }
        String jsonString = DialogHelper.readFileText(this, JLPT_JSON_FILE_NAME);
        // An empty file skips parsing, and malformed JSON is ignored; both leave questions null,
        // so the else branch shows the code 3 toast.
        if (!jsonString.isEmpty()) {
            try {
                Gson gson = new Gson();
                questions = gson.fromJson(jsonString, Questions.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        if (questions != null && questions.getPartNews() != null) {
            markedQuestions = DialogHelper.loadQuestionIds(this);
            binding.viewPager.setPagingEnabled(false);
            // The tab bar is shown only when the exam has more than one part.
            if (questions != null && questions.getPartNews() != null && questions.getPartNews().size() > 1){
                binding.layoutTab.setVisibility(View.VISIBLE);
            }else {
                binding.layoutTab.setVisibility(View.GONE);
            }
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            int initPosition = 0;
            if (isHistory) {
                initPosition=getIntent().getIntExtra("POS_FRAGMENT_INIT",0);
            }
            for (int i = 0; i < questions.getPartNews().size(); i++) {
                String key = questions.getPartNews().get(i).getName().trim();
                // Each part is serialised on its own so it can be stored as that tab's data below.
                String questionsTrimmed = new Gson().toJson(questions.getPartNews().get(i));
                if (i == selectedTab) {
                    int totalQuestion = 0;
                    if (questions.getPartNews().get(i).getContent() != null) {
                        for (PartContent part :
                                questions.getPartNews().get(i).getContent()) {
                            if (part.getQuestions() != null) {
                                totalQuestion = totalQuestion + part.getQuestions().size();
                            }
                        }
                    }
                    // Counter for the selected part, e.g. start position 4 in a part of 25
                    // questions shows "5/25".
                    binding.tvQuestionCount.setText((initPosition+1) + "/" + totalQuestion);
                }
                // Only these three part names get a fragment and a tab; a part with any other name
                // is skipped.
                switch (key) {
                    case "文字・語彙":
                    case "文法・読解":
                    case "聴解":
                        // Stored under a key built from the part index i and the "data_test_tab_"
                        // prefix.
                        String nameDataSpLocal = CommonUtils.joinWithPrefix(i, "data_test_tab_");
                        QuestionItemDb.saveQuestion(new QuestionItem(nameDataSpLocal, questionsTrimmed));
                        boolean isInit = isHistory;
                        int pos;
                        // Only the selected tab opens at the saved position; the others start at
                        // their first question.
                        if (selectedTab == i) {
                            pos = initPosition;
                        } else {
                            pos = 0;
                        }
                        fragments.add(JLPTTestOneFragment.newInstance(false,isInit, pos, i, onNextClick, onPrevClick, wordSaveListener, onTabSwitch,onQuestionChange,wordDataListener,null,null));
                        titles.add(key);
                        break;
                }
            }

            pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), fragments, titles);
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current page alive.
            binding.viewPager.setOffscreenPageLimit(1);
            // From onCreate, which runs on the main thread, runOnUiThread runs the task at once
            // rather than queueing it.
            runOnUiThread(new ExamTask(this, 0));
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Tab texts are set again from the adapter's titles after setupWithViewPager;
            // requireNonNull throws if a tab is missing.
            for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                String s = pagerAdapter.getPageTitle(i);
                Objects.requireNonNull(binding.tabLayout.getTabAt(i)).setText(s);
            }
            binding.btnHistoryAction.setBackground(GradientDrawableUtils.createRectStrokeDrawable(
                    this,
                    appHelper.isDarkMode() ? "#253736" : "#E5F7F6",
                    appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                    1f,
                    16f));
            binding.btnSubmit.setBackground(GradientDrawableUtils.createRectStrokeDrawable(
                    this,
                    appHelper.isDarkMode() ? "#253736" : "#E5F7F6",
                    appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                    1f,
                    16f));
            if (!isHistory) {
                binding.btnTimer.setVisibility(View.VISIBLE);
                binding.tvTimer.setVisibility(View.VISIBLE);
                binding.ivTimer.setVisibility(View.VISIBLE);
                binding.btnSubmit.setVisibility(View.VISIBLE);
                binding.btnHistoryAction.setVisibility(View.GONE);
                // The long first operand makes the product long; e.g. 105 minutes gives 6,300,000
                // ms.
                timeRemain = (long) 1000 * 60 * resultIndex;
                countDownTimer = new ExamCountDownTimer(this, timeRemain).start();
            } else {
                binding.btnTimer.setVisibility(View.GONE);
                binding.tvTimer.setVisibility(View.GONE);
                binding.ivTimer.setVisibility(View.GONE);
                binding.btnSubmit.setVisibility(View.GONE);
                // Review mode: no timer or submit, and lookups run on two worker threads.
                binding.btnHistoryAction.setVisibility(View.VISIBLE);
                // Show the cache
                Handler handler = new Handler();
                wordCacheThread = new SearchHelperThread(handler,JLPTOnlineExamActivity.this);
                wordCacheThread.callback=new ExamCallback(JLPTOnlineExamActivity.this,7);
                wordCacheThread.start();
                wordCacheThread.getLooper();
                // Start a single worker thread
                String langTranslate = this.getString(R.string.language_2);
                Handler mainHandler = new Handler();
                wordFetchThread = new GrammarAnalystThread(mainHandler, langTranslate);
                wordFetchThread.listener=new CallbackDispatcher(14,this,langTranslate);
                wordFetchThread.start();
                wordFetchThread.getLooper();
            }

        }else {
            // No usable exam data: toast with code 3, no fragments and no timer, but the listeners
            // below are still set.
            Toast.makeText(JLPTOnlineExamActivity.this, getString(R.string.something_wrong_2) + " 3", Toast.LENGTH_SHORT).show();
        }

        // Handle back press actions
        registerBackPressAction(new ExamCallback(this, 21));
        binding.btnBack.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,4));
        binding.btnMore.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,5));
        binding.btnTimer.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,6));
        binding.btnSubmit.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,7));
        binding.btnHistoryAction.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,0));
        binding.ivBookmark.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,1));
        binding.btnList.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,2));
        binding.btnOption.setOnClickListener(new ExamClickListener(JLPTOnlineExamActivity.this,3));
        BannerAdManager bannerAdManager = new BannerAdManager(JLPTOnlineExamActivity.this);
        binding.layoutBanner.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.layoutBanner.root);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each exam file is read once per screen; deleting it here means a later launch needs the
        // file written again.
        DialogHelper.deleteFolder(this, "folder_json_cache");
        DialogHelper.deleteFolder(this, JLPT_JSON_FILE_NAME);
        if (database != null) {
            database.closeDatabase();
        }
        if (wordCacheThread != null) {
            // Pending searches are cancelled before the thread is asked to quit.
            wordCacheThread.cancelSearch(); // cancel pending tasks
            wordCacheThread.quit(); // stop thread safely
        }
        if (wordFetchThread != null) {
            wordFetchThread.quit();
        }
        if (countDownTimer != null) {
            // Cancelling stops the timer from ending the exam after the screen is gone.
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first display.
        logFirebaseEvent(null, "online_trial_exam_doing_scr_view");
    }
}
