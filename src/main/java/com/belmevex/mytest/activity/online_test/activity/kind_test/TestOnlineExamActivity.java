/*
 * Runs the online exam screen. It reads the question list from a JSON file, builds one question
 * fragment per question inside a pager, and tracks the current page, the chosen answers and a
 * countdown. The fragments report back through the listener fields (answers, page moves, word
 * lookups, speech, timer toggles), and the activity turns these into page changes, dictionary
 * searches on a background thread and view updates. In review mode (IS_SHOW_ANSWER) there is no
 * timer and explanation panels appear. In exam mode, finishing writes the answers as JSON and
 * opens the result screen. onDestroy stops the search thread and deletes the exam's temporary
 * files.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.binding2.MainScreenBinding;
import app.callback2.EnabledListener;
import app.callback2.FlagListener;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.adapter.route.RouteAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@AndroidEntryPoint
public class TestOnlineExamActivity extends TestOnlineExamBase implements BannerHeightListener {
    /**
     * Name of the file that holds the exam's question list as JSON; onCreate reads it and
     * onDestroy asks DialogHelper to delete it.
     */
    public static final String TEST_JSON_FILE_NAME = TestOnlineExamActivity.class.getName() + ".json";
    /**
     * Log tag of the exam screen and its callbacks.
     */
    public static final String TAG = "TestOnlineExamActivity";
    /**
     * True when the screen only reviews answers: there is no countdown, and explanation panels are
     * shown instead of the submit panel.
     */
    public boolean showAnswer;
    /**
     * idEvent, idTest and level come from the intent and are passed on unchanged to the result
     * screen in finishExam.
     */
    public int idEvent, idTest, level;
    public String kind;
    public SearchHelperThread wordThread;
    public String nameEvent;
    public boolean isTimerRunning = false;
    public int remainingTime = 0;
    public String numberSentence;
    public MainScreenBinding binding;
    /**
     * Stays null in review mode, which makes updateTimer return at once there.
     */
    public Handler timerHandler;

    public TextSpeaker textSpeaker;
    public RouteAdapter pagerAdapter;
    public ArrayList questions;
    /**
     * -1 means no page has been shown yet, so showQuestion has no previous page to deactivate.
     */
    public int currentPosition = -1;
    public boolean isFinished = false;
    public int startIndex = 0;
    /**
     * Once true, showQuestion stops scanning pages for explanations and hides the panel on any
     * page whose explanation is closed.
     */
    public boolean isAnswerShown = false;
    public int pageCount = 0;
    /**
     * Countdown value that updateTimer displays; in exam mode it is set from the time_test extra.
     */
    public int secondsLeft = -1;
    public long startTime = 0;
    /**
     * Id of the question on the current page, updated by showQuestion.
     */
    public int questionId;

    /**
     * Acts only when the state changes. With remainingTime above zero, it animates the app bar
     * over 200 ms from remainingTime to 0 when the timer turns on, and from 0 back to
     * remainingTime when it turns off.
     */
    public final EnabledListener timerListener = isTimerRunning -> {
        if (this.isTimerRunning != isTimerRunning) {
            this.isTimerRunning = isTimerRunning;
            if (remainingTime > 0) {
                int fromValue = isTimerRunning ? remainingTime : 0;
                int toValue = isTimerRunning ? 0 : remainingTime;

                DialogHelper.animateIntValue(fromValue, toValue, 200, binding.appBarLayout);
            }
        }
    };

    /**
     * A page calls this to move on: the current page is deactivated at once, and one second later
     * NextPageRunnable runs on the main thread with the question count and the reported position.
     */
    public final IndexChangeListener pageListener = position -> {
        int count = questions.size();
        pagerAdapter.setPageActive(currentPosition, false);
        new Handler(Looper.getMainLooper()).postDelayed(new NextPageRunnable(this, count, position), 1000);
    };

    public TheoryDatabase database;
    public MaziiRepository repository;
    public SwaggerRepository swaggerRepository7;
    public int delay = 10;

    public final CompositeDisposable disposables = new CompositeDisposable();

    // Each answered question part is recorded once as "(question-part)"
    public final StringBuilder keyLog = new StringBuilder();
    /**
     * The chosen option is stored on the question part before any logging, so buildAnswersJson
     * sees every change, even for a pair that was logged before.
     */
    public final FlagListener answerListener = (pos, pos2, pos3, lastPage) -> {
        PracticeJSONObject.Question question = (PracticeJSONObject.Question) questions.get(pos);
        PracticeJSONObject.Content content = question.getContent().get(pos2);
        content.setChooseAnswer(pos3);

        boolean keyAdded = false;
        // The parentheses keep, for example, (2-0) from matching inside an existing (12-0), so
        // each question and part pair is logged once, however often its answer changes.
        if (!keyLog.toString().contains("(" + pos + "-" + pos2 + ")")) {
            keyLog.append("(");
            keyLog.append(pos);
            keyLog.append("-");
            keyLog.append(pos2);
            keyLog.append(")");
            keyAdded = true;
        }

        boolean finalKeyAdded = keyAdded;
        // AdvanceQuestionRunnable runs on the UI thread and receives the page flag, the question
        // index and whether this was the pair's first answer.
        runOnUiThread(new AdvanceQuestionRunnable(this, lastPage, finalKeyAdded, pos));
    };

    /**
     * Guards the submit confirmation in handleFinish: while it is set, further finish requests
     * open no second dialog.
     */
    public boolean isPageReady = false;
    public final ExamCallbacks fragmentListener = new ExamCallbacks(this, 6);

    /**
     * Checks the local word cache first. A cached entry that parses is saved again and sent
     * straight to its page. A missing entry, or one that is not valid JSON, is queued on the
     * search thread.
     */
    public final FlagSelectListener wordListener = (pos, word, lastPage) -> {
        if (WordJsonDao.hasWord(word, appHelper.getLocaleCode())) {
            String json = WordJsonDao.loadDataJson(word, appHelper.getLocaleCode());
            WordJSONObject wordJSONObject = null;
            try {
                wordJSONObject = new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
            if (wordJSONObject != null) {
                WordJsonDao.saveItem(new WordJSONItem(word, json), appHelper.getLocaleCode());
                // pos carries the page index in its thousands, so pos 3012 updates page 3.
                int index = pos / 1000;
                if (pagerAdapter != null) {
                    pagerAdapter.setWordResult(index, word, wordJSONObject);
                }
            } else {
                wordThread.enqueueSearch(pos, word, appHelper.getLocaleCode());
            }
        } else {
            wordThread.enqueueSearch(pos, word, appHelper.getLocaleCode());
        }
    };

    public final SelectListener speakListener = word -> {
        // Does nothing until onCreate has created textSpeaker.
        if (textSpeaker != null) {
            textSpeaker.speak(this, word);
        }
    };

    public final ExamCallbacks listener = new ExamCallbacks(this, 14);

    /**
     * Registering the hook in the constructor lets injectIfNeeded run when the context becomes
     * available, before onCreate.
     */
    public TestOnlineExamActivity() {
        addOnContextAvailableListener(new TestOnlineExamBackCallback(this));
    }

    public final void updateTimer() {
        if (timerHandler == null) return;
        // Splits secondsLeft into clock fields: 3725 gives 1 hour, 62 - 60 = 2 minutes and 5
        // seconds, each passed through formatTime.
        int hours = secondsLeft / 3600;
        int minutes = (secondsLeft / 60) - (hours * 60);
        int seconds = secondsLeft % 60;
        binding.subtitleTextView.setText(formatTime(hours) + ":" + formatTime(minutes) + ":" + formatTime(seconds));
        // Schedules TestOnlineExamRunnable with code 0 on timerHandler one second later.
        timerHandler.postDelayed(new TestOnlineExamRunnable(this, 0), 1000);
    }

    public static String formatTime(int time) {
        // Numbers 10 and above are printed as they are; 0 to 9 go to CommonUtils.concatIntPrefix
        // with the prefix "0".
        return time > 9 ? String.valueOf(time) : CommonUtils.concatIntPrefix(time, "0");
    }

    /**
     * Maps each question id to the chosen option of each part, shifted down by one, and serializes
     * the map with Gson. Questions that are null or have no id are skipped, null parts are left
     * out, and a question without a part list maps to an empty list. For example, question 7 whose
     * two parts hold choices 1 and 3 becomes {"7":[0,2]}.
     */
    public final String buildAnswersJson() {
        HashMap<Integer, List<Integer>> answersMap = new HashMap<>();
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                PracticeJSONObject.Question q = (PracticeJSONObject.Question) questions.get(i);
                if (q == null || q.getId() == null) continue;
                List<Integer> answerList = new ArrayList<>();
                if (q.getContent() != null) {
                    for (int j = 0; j < q.getContent().size(); j++) {
                        PracticeJSONObject.Content c = q.getContent().get(j);
                        if (c != null) {
                            answerList.add(c.getChooseAnswer() - 1);
                        }
                    }
                }
                answersMap.put(q.getId(), answerList);
            }
        }
        return new Gson().toJson(answersMap);
    }

    /**
     * Makes the given page current: plays the app bar reveal if the timer is running, deactivates
     * the previous page, selects and refreshes the new one and updates the title, so position 4 of
     * 20 shows 5/20.
     */
    public final void showQuestion(int position) {
        if (this.isTimerRunning && this.remainingTime > 0) {
            DialogHelper.animateFastReveal(binding.appBarLayout, remainingTime, new ExamCallbacks(this, 15));
        }
        if (currentPosition != -1) {
            pagerAdapter.setPageActive(currentPosition, false);
        }

        pagerAdapter.selectPage(position);
        pagerAdapter.refreshPage(position);
        binding.titleTextView.setText(String.format(Locale.ENGLISH, "%s/%s", position + 1, questions.size()));
        this.questionId = ((PracticeJSONObject.Question) questions.get(position)).getId();
        currentPosition = position;

        // In review mode, decides whether the explanation panel shows. An open explanation shows
        // it and posts code 2 after 800 ms. Otherwise, only while isAnswerShown is false, it shows
        // if any part has an English explanation, and then code 3 is posted.
        if (showAnswer) {
            if (pagerAdapter.isExplainOpen(position)) {
                isAnswerShown = true;
                binding.firstLinearLayout.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new TestOnlineExamRunnable(this, 2), 800);
            } else {
                if (!isAnswerShown) {
                    PracticeJSONObject.Question question = (PracticeJSONObject.Question) questions.get(position);
                    boolean isDisplayExplain = false;
                    for (int i = 0, count = question.getContent().size(); i < count; i++) {
                        if (question.getContent().get(i).getExplainAll() != null && question.getContent().get(i).getExplainAll().getEn() != null) {
                            isDisplayExplain = true;
                            break;
                        }
                    }
                    binding.firstLinearLayout.setVisibility(isDisplayExplain ? View.VISIBLE : View.GONE);
                    isAnswerShown = true;
                    if (isDisplayExplain)
                        new Handler(Looper.getMainLooper()).postDelayed(new TestOnlineExamRunnable(this, 3), 800);
                } else {
                    binding.firstLinearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * In review mode this just closes the screen. In exam mode it asks for confirmation first when
     * the setting requires it, and otherwise finishes at once.
     */
    public final void handleFinish() {
        if (showAnswer) {
            finish();
        } else {
            if (appHelper.shouldConfirmSubmit()) {
                if (!isPageReady) {
                    // Set before the dialog opens so repeated taps cannot stack dialogs; the
                    // dialog's two callbacks use codes 16 and 17.
                    isPageReady = true;
                    DialogHelper.showCheckboxDialog(this, new ExamCallbacks(this, 16), new ExamCallbacks(this, 17));
                }
            } else {
                finishExam();
            }
        }
    }

    public final void finishExam() {
        // The answers are written to the result screen's storage file before that screen is
        // started.
        DialogHelper.writeTextFile(this, ResultOnlineTestActivity.STORAGE_FILE, buildAnswersJson());
        logFirebaseEvent(null, "online_trial_exam_finish_click");
        Intent intent = new Intent(this, ResultOnlineTestActivity.class);
        intent.putExtra("id_event", idEvent);
        intent.putExtra("id_test", idTest);
        intent.putExtra("kind", kind);
        // Elapsed time is measured from startTime, which is set in onCreate, in whole seconds.
        intent.putExtra("work_time", (float) ((System.currentTimeMillis() - startTime) / 1000));
        intent.putExtra("name_event", nameEvent);
        intent.putExtra("level", level);
        startActivity(intent);
        finish();
    }

    /**
     * Saves the audio as <id>_<last URL segment> under the given folder in app files. An existing
     * file is reported to the adapter at once; otherwise the normalized URL is downloaded to that
     * same path and DownloadListener gets the result. If the folder is missing and cannot be
     * created, the method returns without telling anyone.
     */
    public final void downloadAudio(int pos, int id, String url, String folder) {
        File folderFile = new File(getFilesDir(), folder);
        if (!folderFile.exists() && !folderFile.mkdirs()) return;
        File file = new File(getFilesDir() + "/" + folder + "/" + id + "_" + DialogHelper.lastPathSegment(url));
        if (file.exists()) {
            if (pagerAdapter != null) {
                pagerAdapter.onAudioDownloaded(pos, currentPosition, url);
            }
        } else {
            DownloadListener listener = new DownloadListener(this, pos, url, folder, id);
            PRDownloaderRepository.getInstance(getApplicationContext()).downloadFile(DialogHelper.normalizeUrl(url), getFilesDir() + "/" + folder, id + "_" + DialogHelper.lastPathSegment(url), null, listener);
        }
    }

    @Override
    public final void setBannerHeight(int height) {
        // Only FrameLayout params are changed: the top margin keeps the status bar gap, and the
        // bottom margin makes room for a banner of the given height.
        if (binding.contentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            params.setMargins(0, appHelper.getStatusBarHeight(), 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Hides the banner container and drops the bottom margin to zero.
        binding.innerBinding.rootLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Stays 0 when there is no intent or no time_test extra, so the countdown then starts at
        // 0.
        int totalTime = 0;
        super.onCreate(savedInstanceState);

        // The app draws behind a transparent status bar, and with the fullscreen layout flags
        // below this is why contentLayout gets a top margin equal to the status bar height.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        binding = MainScreenBinding.inflate(getLayoutInflater(), null);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(binding.rootLayout);

        if (getIntent() != null) {
            this.showAnswer = getIntent().getBooleanExtra("IS_SHOW_ANSWER", false);
            this.numberSentence = getIntent().getStringExtra("NUMBER_SENTENCE");
            this.idEvent = getIntent().getIntExtra("id_event", 0);
            totalTime = getIntent().getIntExtra("time_test", 0);
            this.idTest = getIntent().getIntExtra("id_test", 0);
            this.kind = getIntent().getStringExtra("kind");
            this.nameEvent = getIntent().getStringExtra("name_event");
            this.level = getIntent().getIntExtra("level", -1);
        }

        // Start of the elapsed time that finishExam sends as work_time.
        startTime = System.currentTimeMillis();
        textSpeaker = new TextSpeaker();

        if (appHelper.getStatusBarHeight() > 0) {
            // Unlike setBannerHeight, this cast is not checked, so contentLayout must sit in a
            // FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            params.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        binding.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

        // Background of the panel that showQuestion shows or hides in review mode; its colours
        // follow dark mode.
        binding.firstLinearLayout.setBackground(
                GradientDrawableUtils.createRectStrokeDrawable(
                        this,
                        appHelper.isDarkMode() ? "#253736" : "#E5F7F6",
                        appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                        1f, 16f
                )
        );

        binding.secondLinearLayout.setBackground(
                GradientDrawableUtils.createRectStrokeDrawable(
                        this,
                        !appHelper.isDarkMode() ? "#E5F7F6" : "#253736",
                        appHelper.isDarkMode() ? "#4E5656" : "#E5F7F6",
                        1f, 16f
                )
        );

        // The question list comes from TEST_JSON_FILE_NAME, read through DialogHelper.
        String jsonContent = DialogHelper.readFileText(this, TEST_JSON_FILE_NAME);
        Type type = new TypeToken<ArrayList<PracticeJSONObject.Question>>() {
        }.getType();
        ArrayList<PracticeJSONObject.Question> tempQuestions = null;
        // Malformed JSON skips the question setup and the word search thread entirely
        boolean parsed = true;
        try {
            tempQuestions = new Gson().fromJson(jsonContent, type);
        } catch (JsonSyntaxException ignored) {
            parsed = false;
        }

        if (parsed) {
            // Valid but empty JSON only shows a toast: the pager and timer are not set up, though
            // the search thread below still starts.
            if (tempQuestions == null || tempQuestions.isEmpty()) {
                Toast.makeText(this, "No data", Toast.LENGTH_SHORT).show();
            } else {
                questions = tempQuestions;
                // In review mode, NUMBER_SENTENCE picks the start page from the part before the
                // dot. "12.3" gives index 11 when there are at least 12 questions. A value that
                // does not split into exactly two parts, or whose first part is not a number,
                // leaves startIndex at 0.
                if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
                    int size = questions.size();
                    String[] parts = numberSentence.split("\\.");
                    if (parts.length == 2) {
                        int pos = 0;
                        try {
                            pos = Integer.parseInt(parts[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (pos != 0 && pos <= size)
                            startIndex = pos - 1;
                    }
                }

                ArrayList<PracticeJSONObject.Question> tempQuestions2 = questions;

                ArrayList<Fragment> fragments = new ArrayList<>();
                int index = 0;
                // Only non-null questions get a fragment, and index counts only those, so it
                // equals the fragment's place in the pager.
                for (Iterator<PracticeJSONObject.Question> it = tempQuestions2.iterator(); it.hasNext();) {
                    int typeId;
                    PracticeJSONObject.Question questionPr = it.next();
                    if (questionPr != null) {
                        String questionKind = questionPr.getKind();
                        if (questionKind == null) {
                            questionKind = "";
                        }
                        typeId = DialogHelper.labelToTypeId(questionKind);

                        // Kind ids 9 and 11 to 14 always use PracticeQuestionFragment2, and id 15
                        // uses it unless the app level is 5; every other kind uses
                        // PracticeQuestionFragment. Both get the question as its own JSON, the
                        // font size plus 10 as a string, and this activity's listeners.
                        if (typeId != 9 && typeId != 11 && typeId != 12 && typeId != 13 && typeId != 14 && (typeId != 15 || !(appHelper.getLevel() != 5))) {
                            fragments.add(PracticeQuestionFragment.newInstance(true, index, new Gson().toJson(questionPr), showAnswer, answerListener, String.valueOf(appHelper.getFontSize() + 10), timerListener, wordListener, speakListener, null, null, listener, false, false, null, this.fragmentListener, pageListener, clickListener));
                        } else {
                            PracticeQuestionFragment2 fragmentPage = PracticeQuestionFragment2.newInstance(true, index, new Gson().toJson(questionPr), showAnswer, answerListener, String.valueOf(appHelper.getFontSize() + 10), timerListener, wordListener, speakListener, null, null, listener, false, null, this.fragmentListener, pageListener, clickListener);
                            fragments.add(fragmentPage);
                        }
                        index++;
                    }
                }
                this.pagerAdapter = new RouteAdapter(getSupportFragmentManager(), fragments);
                binding.viewPager.setAdapter(this.pagerAdapter);
                binding.viewPager.addOnPageChangeListener(new ExamPageChangeListener(this, tempQuestions2));

                // Page 0 is shown directly. Any other start page is reached by moving the pager
                // without animation, and the pager reports that move to ExamPageChangeListener.
                if (startIndex == 0) {
                    showQuestion(0);
                } else {
                    binding.viewPager.setCurrentItem(startIndex, false);
                }

                // Review mode hides the submit panel and the clock. Exam mode shows them, hides
                // the explanation panel and starts the countdown from totalTime.
                if (showAnswer) {
                    binding.secondLinearLayout.setVisibility(View.GONE);
                    binding.subtitleTextView.setVisibility(View.GONE);
                } else {
                    binding.subtitleTextView.setVisibility(View.VISIBLE);
                    binding.secondLinearLayout.setVisibility(View.VISIBLE);
                    binding.firstLinearLayout.setVisibility(View.GONE);
                    // new Handler() binds to the current thread's looper, which in onCreate is the
                    // main thread.
                    timerHandler = new Handler();
                    this.secondsLeft = totalTime;
                    updateTimer();
                }
            }

            // Runs for any valid JSON, even an empty list; when parsing fails, wordThread stays
            // null. The thread gets a main-thread handler and ExamCallbacks code 3 as its
            // callback.
            Handler handler = new Handler();
            wordThread = new SearchHelperThread(handler, this);
            wordThread.callback = new ExamCallbacks(this, 3);
            wordThread.start();
            wordThread.getLooper();
        }


        // Each view gets TestOnlineExamClickListener with its own code, 0 to 5, which picks the
        // action.
        binding.backImageView.setOnClickListener(new TestOnlineExamClickListener(this, 0));
        binding.secondImageView.setOnClickListener(new TestOnlineExamClickListener(this, 1));
        binding.firstLinearLayout.setOnClickListener(new TestOnlineExamClickListener(this, 2));
        binding.secondLinearLayout.setOnClickListener(new TestOnlineExamClickListener(this, 3));
        binding.thirdImageView.setOnClickListener(new TestOnlineExamClickListener(this, 4));
        binding.emptyLayout.setOnClickListener(new TestOnlineExamClickListener(this, 5));


        // The search view shares speakListener with the pages and uses the activity's disposables,
        // which onDestroy disposes.
        binding.searchView.setCallbacks(
                this,
                speakListener,
                new ExamCallbacks(this, 1),
                new ExamCallbacks(this, 2),
                repository,
                disposables
        );

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The banner container is switched to a software layer before the banner is loaded into
        // it.
        binding.innerBinding.rootLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.innerBinding.rootLayout);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (database != null) database.closeDatabase();
        if (wordThread != null) {
            wordThread.cancelSearch();
            wordThread.quit();
        }
        if (disposables != null) disposables.dispose();
        DialogHelper.deleteFolder(this, "folder_json_cache");
        DialogHelper.deleteFolder(this, TEST_JSON_FILE_NAME);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        logFirebaseEvent(null, "online_trial_exam_doing_scr_view");
    }

    /**
     * Declared last but, like every field initializer, set during construction, so it is ready
     * when onCreate passes it to the fragments.
     */
    public final ExamCallbacks clickListener = new ExamCallbacks(this, 0);

}
