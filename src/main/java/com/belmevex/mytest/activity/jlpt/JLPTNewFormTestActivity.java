/*
 * Runs one timed JLPT-style test inside a single frame, moving through fragments as the test goes
 * on. A new test starts on a prepare fragment, and a history entry starts on a saved result
 * fragment. The prepare fragment's start callback swaps in the main test fragment. Each finished
 * callback counts loaded parts, starts the countdown and enables submit. Submitting or timing out
 * scores the test, saves it as Gson JSON in QuestionDB under "JLPT_N"+level+"_"+id, and stacks a
 * result fragment, whose callbacks fill the score and detail fields. onReplace then opens an
 * analysis fragment, and from there tab and answer clicks reopen questions in review mode.
 */
package com.belmevex.mytest.activity.jlpt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.SavedInstanceFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.jlptprepare.listener.OnLoad;
import com.belmevex.mytest.jlptprepare.listener.OnStart;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.model.JLPTsMyTestJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.new_jlpt.fragment.AnalysisResultFragment;
import com.belmevex.mytest.new_jlpt.fragment.DetailResultJLPTFragment;
import com.belmevex.mytest.new_jlpt.fragment.JLPTMainNewTestFragment;
import com.belmevex.mytest.new_jlpt.fragment.JLPTPrepareNewTestFragment;
import com.belmevex.mytest.new_jlpt.fragment.ResultNewTestFragment;
import com.belmevex.mytest.new_jlpt.listenner.ReplaceDetailJLPT;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.new_jlpt.model.JLPTNewStateObject;
import com.belmevex.mytest.new_jlpt.viewmodel.NewTestViewModel;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.google.gson.Gson;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * The five interfaces are how child fragments report back: start and load progress, ad banner
 * changes, per-part scores and details, and the switch to analysis.
 */
public class JLPTNewFormTestActivity extends BaseActivity implements
        OnStart, OnLoad, BannerEvent, ResultJLPT, ReplaceDetailJLPT {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.new_frame)
    FrameLayout frame;

    @BindDrawable(R.drawable.ic_back)
    Drawable ic_back;

    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.time_number)
    String time_number;
    @BindString(R.string.score_pass)
    String score_pass;

    private CountDownTimer timer;
    private JLPTMainNewTestFragment mainNewTestFragment;

    private String level;
    private String title;
    private String id;
    private String detail1, detail2, detail3;
    private AdsInterval adsInterval;
    /**
     * Both start at -1. time holds the intent extra until start(true) replaces it with
     * milliseconds; timeCountdown keeps the milliseconds left at the last tick, and "save test"
     * writes it out.
     */
    private double time = -1, timeCountdown = -1;
    private int type, titlePos;
    /**
     * Incremented by every finished() call; submit only proceeds once it reaches the number of
     * parts in the loaded question.
     */
    private int countLoad = 0;
    private MenuItem itemSubmit, itemExplain;
    /**
     * True only between startCountdown and prepareCalculator; while set, back asks before
     * quitting.
     */
    private boolean isRunning;
    private boolean isResult;
    private boolean isHistory, isHistoryTab;
    private boolean isDoTest = false;
    /**
     * Review mode, set when an answer is opened from the analysis screen; it blocks the countdown
     * and makes back pop one level.
     */
    private boolean isShowAnswer = false;
    /**
     * Guards against launching the word detail screen twice from quick taps; onResume clears it.
     */
    private boolean isStartActivity = false;
    private int idHistoryNumber;
    private NewTestViewModel model;
    private AnalysisResultFragment analysisResultFragment;
    /**
     * Per-part scores in "correct/total" form; saveState parses the part before the slash.
     */
    private String kquaTab1, kquaTab2, kquaTab3;

    /**
     * Shows the explain item only in review mode and only when the question has explanation text;
     * an empty message hides it.
     */
    private final StringCallback showExplainListener = new StringCallback() {
        @Override
        public void execute(String message) {
            if (itemExplain != null && isShowAnswer) {
                itemExplain.setVisible(!message.isEmpty());
            }
        }
    };


    /**
     * Handed to AnalysisResultFragment; a tab tap stacks a detail list for that part so back
     * returns to the analysis.
     */
    private final PositionClickListener tabKindClickListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            addFragmentNext(DetailResultJLPTFragment.newInstance(position, answerClickListener));
        }
    };

    /**
     * Opens the main fragment read-only at the given part key and question number, with the fourth
     * argument true, then shows explain and sets review mode.
     */
    private final NumberAnswerListener answerClickListener = new NumberAnswerListener() {

        @Override
        public void execute(String keyTab, int number) {
            mainNewTestFragment = JLPTMainNewTestFragment.newInstance(id, false, Integer.parseInt(level),
                    true, keyTab, number, showExplainListener, clickDetailListener);
            isShowAnswer = true;
            if (itemExplain != null) {
                itemExplain.setVisible(true);
            }
            addFragmentNext(mainNewTestFragment);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlptnew_form_test);
        ButterKnife.bind(this);
        getDataFromIntent();
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);

        // A software layer is set on the ad container before the banner is created in it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);

        adsInterval = new AdsInterval(this);

        trackerScreen("JLPT New Form Test Screen");
    }

    /**
     * Reads launch extras; timeCountdown is seeded with time so quitting before the first tick
     * still saves the starting value.
     */
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isHistory = extras.getBoolean("IS_HISTORY", false);
            isHistoryTab = extras.getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = extras.getInt("ID_HISTORY", 0);
            titlePos = extras.getInt("Title", 0);
            title = extras.getString("new_title");
            id = extras.getString("new_id");
            time = extras.getDouble("new_time");
            level = extras.getString("new_level");
            type = extras.getInt("Type", 0);

            tv_title.setText(title);
            timeCountdown = time;
        }
    }

    /**
     * level must be a decimal string, because Integer.parseInt throws on anything else. History
     * mode rebuilds scores from the answer JSON file numbered by idHistoryNumber instead of
     * showing the prepare screen.
     */
    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(ic_back);
        }

        model = ViewModelProviders.of(this).get(NewTestViewModel.class);

        if (isHistory) {
            String json = GlobalHelper.readData(this, "Mytest_recently_jlpt/answer" + idHistoryNumber + ".json");
            JLPTNewStateObject object = new Gson().fromJson(json, JLPTNewStateObject.class);
            kquaTab1 = object.getKquaTab1();
            kquaTab2 = object.getKquaTab2();
            kquaTab3 = object.getKquaTab3();
            detail1 = object.getDetail1();
            detail2 = object.getDetail2();
            detail3 = object.getDetail3();

            replaceFragment(ResultNewTestFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                    detail1, detail2, detail3, titlePos,
                    true, isHistoryTab, idHistoryNumber, title));

        } else {
            replaceFragment(JLPTPrepareNewTestFragment.newInstance(id, (int) time, Integer.parseInt(level), type));
        }
    }

    /**
     * Plain replace without back stack; commit() throws if state was already saved, unlike the
     * other two helpers.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.new_frame, fragment, fragment.getTag());

        transaction.commit();
    }

    /**
     * Replaces the frame content with a slide animation and no back stack, so back never returns
     * to the replaced screen; it is skipped while finishing.
     */
    private void replaceFragmentNext(Fragment fragment) {
        if (!isFinishing() && fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out)
                    .replace(R.id.new_frame, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Stacks the fragment over the current one under back stack name "result", so
     * popBackStackImmediate in onBackPressed returns to the screen below.
     */
    private void addFragmentNext(Fragment fragment) {
        if (!isFinishing() && fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out)
                    .add(R.id.new_frame, fragment)
                    .addToBackStack("result")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Both items start hidden; finished, startCountdown and the review listeners reveal them
     * later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jlpt_test, menu);

        itemSubmit = menu.findItem(R.id.action_submit);
        itemSubmit.setVisible(false);

        itemExplain = menu.findItem(R.id.action_explain);
        itemExplain.setTitle(Html.fromHtml("<u>" + explainText + "</u>"));
        itemExplain.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_submit) {

            // Submit is ignored until the question has parts, and until every part has loaded;
            // with 3 parts, countLoad must be at least 3.
            if (model.getNewQuestion().getPartNews() == null) return super.onOptionsItemSelected(item);
            if (countLoad >= model.getNewQuestion().getPartNews().size())
                showDialogSubmit();

        } else if (item.getItemId() == R.id.action_explain) {
            if (mainNewTestFragment != null)
                mainNewTestFragment.showExplain();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming runs prepareCalculator; cancel only closes the dialog.
     */
    private void showDialogSubmit() {
        AlertDialog.Builder alert;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alert = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        } else {
            alert = new AlertDialog.Builder(this);
        }
        alert.setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_submit)
                .setMessage(R.string.mess_confirm_submit)
                .setPositiveButton(R.string.action_submit, (dialog, which) -> prepareCalculator())
                .setNegativeButton(R.string.cancel_2, (dialog, which) -> dialog.dismiss());

        alert.create().show();
    }

    /**
     * Review mode never starts a timer. time is in milliseconds here; ticks come every second.
     */
    private void startCountdown() {
        if (isShowAnswer)
            return;
        isRunning = true;
        if (itemSubmit != null)
            itemSubmit.setVisible(true);
        timer = new CountDownTimer((long) time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are not wrapped at 60, so 754000 ms shows "12:34" and 5400000 ms shows
                // "90:00".
                int second = (int) (millisUntilFinished / 1000) % 60;
                int minute = (int) ((millisUntilFinished / (1000 * 60)));
                tv_title.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
                timeCountdown = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Time running out submits the test as if the user confirmed.
                tv_title.setText(getString(R.string.het_gio));
                prepareCalculator();
            }
        };
        timer.start();
    }


    /**
     * Stops the timer, hides submit and calls saveState(0), where zero time left is what triggers
     * scoring. It then stacks a non-history result fragment, which reports scores through the
     * resultPart and getDetailPart callbacks.
     */
    private void prepareCalculator() {
        if (timer != null)
            timer.cancel();
        if (tv_title != null)
            tv_title.setText(getString(R.string.ket_qua));
        isRunning = false;
        if (itemSubmit != null) {
            itemSubmit.setVisible(false);
        }
        if (mainNewTestFragment != null)
            mainNewTestFragment.replaceFragment();
        saveState(0);
        addFragmentNext(ResultNewTestFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                detail1, detail2, detail3, titlePos,
                false, false, 0, title));

        isResult = true;
        // For non-premium users, currentTime is whole days since the epoch. On a day not yet
        // recorded, the first call stores the day and clears the flag; if the flag is already
        // clear, the call sets it again.
        if (!appHelper.isPremium()) {
            long currentTime = System.currentTimeMillis() / 86400000;
            if (appHelper.getTimer() != currentTime) {
                if (appHelper.isFirstDoTest()) {
                    appHelper.setTimer(currentTime);
                    appHelper.setFirsDoTest(false);
                } else {
                    appHelper.setFirsDoTest(true);
                }
            }
        }
    }

    /**
     * "Save test" stores the remaining milliseconds so the test can resume later; "quit" finishes
     * without saving.
     */
    private void showDialogConfirmQuit() {
        AlertDialog.Builder alert;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && appHelper != null) {
            alert = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        } else {
            alert = new AlertDialog.Builder(this);
        }

        alert.setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_quit)
                .setMessage(R.string.mess_confirm_quit)
                .setPositiveButton(R.string.save_test, (dialog, which) -> {
                    saveState(timeCountdown);
                    finish();
                })
                .setNegativeButton(R.string.quit, (dialog, which) -> finish())
                .setNeutralButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        alert.create().show();
    }

    @Override
    public void updateContentViewWithBanner(int bottom) {
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
        p.setMargins(0, 0, 0, bottom);
    }

    @Override
    public void finished(int pos) {
        countLoad++;
        if (pos == 0) {
            if (time != 0)
                startCountdown();
            else if (!isShowAnswer && itemSubmit != null)
                itemSubmit.setVisible(true);
        }
    }

    @Override
    public void start(boolean isStart) {
        if (isStart) {
            if (model.getNewQuestion() == null) return;
            isDoTest = true;
            time = model.getNewQuestion().getTime() * 60 * 1000L;
            mainNewTestFragment = JLPTMainNewTestFragment.newInstance(id, false, Integer.parseInt(level),
                    false, "", -1, showExplainListener, clickDetailListener);
            replaceFragmentNext(mainNewTestFragment);
            tv_title.setText(getString(R.string.ready));
        } else {
            // A time of 0 is what saveState stores once a test is scored, so the saved JSON is
            // loaded and its result shown; any other value resumes the test with the main
            // fragment's second argument set to true.
            if (time == 0) {
                isResult = true;
                if (mainNewTestFragment != null)
                    mainNewTestFragment.replaceFragment();
                String json = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
                JLPTNewStateObject object = new Gson().fromJson(json, JLPTNewStateObject.class);

                kquaTab1 = object.getKquaTab1();
                kquaTab2 = object.getKquaTab2();
                kquaTab3 = object.getKquaTab3();
                detail1 = object.getDetail1();
                detail2 = object.getDetail2();
                detail3 = object.getDetail3();

                replaceFragmentNext(ResultNewTestFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                        detail1, detail2, detail3, titlePos, !isDoTest, false, idHistoryNumber, title));

                // Same once-per-day toggle as in prepareCalculator, applied when a finished test
                // is reopened.
                if (!appHelper.isPremium()) {
                    long currentTime = System.currentTimeMillis() / 86400000;
                    if (appHelper.getTimer() != currentTime) {
                        if (appHelper.isFirstDoTest()) {
                            appHelper.setTimer(currentTime);
                            appHelper.setFirsDoTest(false);
                        } else {
                            appHelper.setFirsDoTest(true);
                        }
                    }
                }
            } else {
                isDoTest = true;
                mainNewTestFragment = JLPTMainNewTestFragment.newInstance(id, true, Integer.parseInt(level),
                        false, "", -1, showExplainListener, clickDetailListener);
                replaceFragmentNext(mainNewTestFragment);
            }
        }
    }

    /**
     * Checks in priority order: leave review mode, confirm quitting a running test, pop a stacked
     * detail list on the result screen, and otherwise finish or defer to the default.
     */
    @Override
    public void onBackPressed() {
        if (isShowAnswer) {
            if (!getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().popBackStackImmediate();
            isShowAnswer = false;
            if (itemExplain != null)
                itemExplain.setVisible(false);
        } else {
            if (isRunning) {
                showDialogConfirmQuit();
            } else if (isResult) {
                if (getSupportFragmentManager().findFragmentById(R.id.new_frame) instanceof DetailResultJLPTFragment) {
                    if (!getSupportFragmentManager().isStateSaved())
                        getSupportFragmentManager().popBackStackImmediate();
                } else finish();
            } else super.onBackPressed();
        }
    }

    /**
     * Cancels the timer so ticks cannot touch a destroyed view, then tries an interstitial ad; an
     * OutOfMemoryError while doing so is swallowed so destruction completes.
     */
    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        try {
            if (adsInterval != null)
                adsInterval.showIntervalAds();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        adsInterval = null;
        super.onDestroy();
    }

    /**
     * When ads are removed, the banner is hidden and the content margin reset to zero.
     */
    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    /**
     * Filled by the result fragment; these must arrive before saveState is called with zero time
     * left, or that part scores 0.
     */
    @Override
    public void resultPart1(String result) {
        kquaTab1 = result;
    }

    @Override
    public void resultPart2(String result) {
        kquaTab2 = result;
    }

    @Override
    public void resultPart3(String result) {
        kquaTab3 = result;
    }


    /**
     * Detail strings are saved as-is, with null stored as an empty string in saveState.
     */
    @Override
    public void getDetailPart1(String detail) {
        detail1 = detail;
    }

    @Override
    public void getDetailPart2(String detail) {
        detail2 = detail;
    }

    @Override
    public void getDetailPart3(String detail) {
        detail3 = detail;
    }


    /**
     * Upserts each part's detail under fixed keys, which every test overwrites, then shows the
     * analysis screen once; later calls only refresh the stored details.
     */
    @Override
    public void onReplace(boolean isReplace) {
        if (isReplace) {

            if (QuestionDB.checkExistDataType("answer_tab_1")) {
                QuestionDB.updateDataType("answer_tab_1", detail1);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_1", detail1));
            }

            if (QuestionDB.checkExistDataType("answer_tab_2")) {
                QuestionDB.updateDataType("answer_tab_2", detail2);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_2", detail2));
            }

            if (QuestionDB.checkExistDataType("answer_tab_3")) {
                QuestionDB.updateDataType("answer_tab_3", detail3);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_3", detail3));
            }

            if (analysisResultFragment == null) {
                analysisResultFragment = AnalysisResultFragment.newInstance(tabKindClickListener, Integer.parseInt(level));
                replaceFragment(analysisResultFragment);
            }
        }
    }


    /**
     * The word from a tapped question opens DetailWordActivity; the flag stops a second launch
     * until this activity resumes.
     */
    private final StringCallback clickDetailListener = s -> {
        if (!isStartActivity) {
            isStartActivity = true;
            Intent intent = new Intent(this, DetailWordActivity.class);
            intent.putExtra("word", s);
            startActivity(intent);
        }
    };

    /**
     * A timeLeft of 0 means the test is finished and scored; any other value is a paused test,
     * saved with result -1 and not passed.
     */
    private void saveState(double timeLeft) {
        String listQuestion1, listQuestion2, listQuestion3;
        long pass;
        if (mainNewTestFragment != null) {
            listQuestion1 = mainNewTestFragment.getListQuestion1();
            listQuestion2 = mainNewTestFragment.getListQuestion2();
            listQuestion3 = mainNewTestFragment.getListQuestion3();
            pass = mainNewTestFragment.getPassScore();
        } else {
            listQuestion1 = "";
            listQuestion2 = "";
            listQuestion3 = "";
            pass = 0;
        }

        int result = -1, countTab1 = 0, countTab2 = 0, countTab3 = 0;
        boolean isPass = false;
        if (timeLeft == 0) {

            countTab1 = kquaTab1 == null ? 0 : Integer.parseInt(kquaTab1.split("/")[0]);
            countTab2 = kquaTab2 == null ? 0 : Integer.parseInt(kquaTab2.split("/")[0]);
            countTab3 = kquaTab3 == null ? 0 : Integer.parseInt(kquaTab3.split("/")[0]);

            result = countTab1 + countTab2 + countTab3;

            // Each part must meet its minimum and the total must reach the fragment's pass score;
            // 25+40+20=85 against pass 90 fails, though every part minimum is met.
            if (countTab1 >= 19 && countTab2 >= 38 && countTab3 >= 19 && result >= pass)
                isPass = true;
        }

        JLPTNewStateObject object = new JLPTNewStateObject(listQuestion1, listQuestion2, listQuestion3, timeLeft, result, isPass,
                detail1 != null ? detail1 : "", detail2 != null ? detail2 : "", detail3 != null ? detail3 : "",
                kquaTab1, kquaTab2, kquaTab3);
        // Upsert keyed by level and id; start(false) reads this same key back.
        if (QuestionDB.checkExistDataType("JLPT_N" + level + "_" + id)) {
            QuestionDB.updateDataType("JLPT_N" + level + "_" + id, new Gson().toJson(object));
        } else {
            QuestionDB.saveDataType(new QuestionItem("JLPT_N" + level + "_" + id, new Gson().toJson(object)));
        }

        // Notifies listeners that this exam's progress changed, carrying its numeric id and time
        // left; the other fields are placeholders of "" and -1.
        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND_EXAM,
                new JLPTsMyTestJSONObject.Question(Integer.parseInt(id), "", -1, -1, -1, -1, timeLeft, -1)));
    }

    /**
     * Moves the whole saved Bundle into a retained fragment and clears outState, so the system
     * keeps an empty bundle and onRestoreInstanceState fetches the data back.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        SavedInstanceFragment.getInstance(getFragmentManager()).pushData((Bundle) outState.clone());
        outState.clear();
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(SavedInstanceFragment.getInstance(getFragmentManager()).popData());
        } catch (NullPointerException e) {
            Log.e("error", "NullPointerException");
        }
    }

    /**
     * Returning from DetailWordActivity lands here, which allows the next word tap to open it
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStartActivity = false;
    }
}
