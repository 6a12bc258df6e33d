/*
 * Runs one timed JLPT practice test by switching fragments in a single frame: a prepare screen,
 * the main test screen, then a result screen, or the result screen straight away when a saved
 * history entry is opened. The fragments report back through the callbacks `start`, `finished`,
 * `state`, `score` and `showAnswer`, and the activity drives the countdown, state saving and
 * scoring from them. Submitting or running out of time asks the main fragment for every part's
 * state, saves the whole test in the background, then asks for scores and adds the result screen.
 * Non-premium users also get a banner, a billing processor and an occasional premium sheet.
 */
package com.belmevex.mytest.activity.jlpt;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.database.NewsOfflineDB;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.jlptprepare.activity.TestViewModel;
import com.belmevex.mytest.jlptprepare.fragment.JLPTMainTestFragment;
import com.belmevex.mytest.jlptprepare.fragment.JLPTPrepareTestFragment;
import com.belmevex.mytest.jlptprepare.fragment.JLPTResultTestFragment;
import com.belmevex.mytest.jlptprepare.listener.OnListener;
import com.belmevex.mytest.jlptprepare.listener.OnLoad;
import com.belmevex.mytest.jlptprepare.listener.OnResult;
import com.belmevex.mytest.jlptprepare.listener.OnStart;
import com.belmevex.mytest.data.my_model.model.Part;
import com.belmevex.mytest.data.my_model.model.TestObj;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JLPTTestActivity extends BaseActivity implements OnStart, OnLoad, OnListener, OnResult, BannerEvent {

    @BindString(R.string.base64EncodedPublicKey)
    String base64EncodedPublicKey;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindDrawable(R.drawable.ic_back)
    Drawable ic_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Shared with the fragments through `ViewModelProviders`; it holds the test meta and the list
     * of parts that `state` overwrites and `CalculatorScore` writes points into.
     */
    private TestViewModel model;
    private BsPremiumFragment premiumFragment;
    private JLPTMainTestFragment mainTestFragment;
    private JLPTResultTestFragment resultTestFragment;

    /**
     * `isCalculator` marks that the pending background save was started by a submit, so the save's
     * completion goes on to scoring. `isSetupPurchase` turns true only once billing has
     * initialized, and gates purchase, activity-result forwarding and release.
     */
    private boolean isDoTest, isCalculator, isRunning, isSetupPurchase;
    /**
     * `time` is the test length in milliseconds (-1 when the intent gives none). `countState`
     * counts parts reported back since the last state request. `countLoad` counts `finished`
     * callbacks; submit is allowed once it reaches the number of parts.
     */
    private int time = -1, type, titlePos, countState, countLoad, level_jlpt;
    /**
     * Remaining countdown milliseconds, stored with the saved state; it is zeroed on submit, so a
     * nonzero value at save time means the user chose to save and quit.
     */
    private long currentTime;
    private CountDownTimer timer;
    private String idTest = "", level = "", name_user = "", email = "", avatar = "";
    private int idUser;

    private AdsInterval adsInterval;
    private boolean isResult, isHistory, isHistoryTab;
    private ProgressDialog progressDialog;
    private MenuItem itemSubmit;

    private int idHistoryNumber;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindString(R.string.test_number)
    String test_number;

    @BindString(R.string.time_number)
    String time_number;

    @BindString(R.string.score_pass)
    String score_pass;

    private BillingProcessor bp;

    /**
     * Passed to the profile update after a purchase; it records that the premium account was
     * synced only when the update reports success.
     */
    private final BooleanCallback syncListener = isSetup -> {
        if (isSetup) appHelper.setSyncPremiumAccount(true);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlpttest);
        ButterKnife.bind(this);
        // Must run before a purchase can complete, because the purchase handler reads `idUser`,
        // `email`, `name_user` and `avatar` to sync the profile.
        checkSigIn();
        initInAppPurchase();
        initUI();
        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        adsInterval = new AdsInterval(this);
        trackerScreen("JLPT Test Screen");
    }

    /**
     * Only when signed in, parses the stored profile JSON and copies the user fields, turning null
     * strings into empty ones. Malformed JSON is logged and the fields stay at their empty
     * defaults.
     */
    private void checkSigIn() {
        if (appHelper.getSignin() != 0) {
            try {
                Gson gson = new Gson();
                UserProfile profile = gson.fromJson(appHelper.getProfile(), UserProfile.class);
                if (profile != null && profile.getUser() != null) {
                    UserProfile.User info_user = profile.getUser();
                    idUser = info_user.getId();
                    email = (info_user.getEmail() != null) ? info_user.getEmail() : "";
                    name_user = (info_user.getName() != null) ? info_user.getName() : "";
                    avatar = (info_user.getAvatar() != null) ? info_user.getAvatar() : "";
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Premium users get no billing processor, so `bp` stays null and `actionPremiumStore` and
     * `onActivityResult` skip billing for them.
     */
    private void initInAppPurchase() {
        if (appHelper.isPremium()) {
            isSetupPurchase = false;
            return;
        }
        bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.d("initInAppPurchase", productId);
                // The three plain subscription ids match exactly, while sale ids are matched with
                // `contains`, so any id embedding a sale name also unlocks premium. Each match
                // marks premium, appends "(id)" to the stored list, posts remove-ads and
                // premium-changed events, and shows the success dialog.
                switch (productId) {
                    case "mytest_jlpt_pre_6months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTTestActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_3months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTTestActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_1year_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTTestActivity.this, 1);
                        break;
                    default:
                        if (productId.contains("mytest_jlpt_pre_3months_auto_sale") ||
                                productId.contains("mytest_jlpt_pre_6months_auto_sale") ||
                                productId.contains("mytest_jlpt_pre_1year_auto_sale")) {
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + productId + ")");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(JLPTTestActivity.this, 1);
                        }
                        break;
                }
                // The profile sync runs even when no case matched, as long as the user is signed
                // in and has a non-empty name.
                if (appHelper.getSignin() > 0 && !name_user.isEmpty()) {
                    new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, name_user, String.valueOf(idUser), avatar);
                }
                if (premiumFragment != null) premiumFragment.dismiss();
            }


            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                isSetupPurchase = true;
            }
        });
        bp.initialize();
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(ic_back);
        }
        // The model must exist before the history branch below loads content into it.
        model = ViewModelProviders.of(this).get(TestViewModel.class);
        getDataFromIntent();

        if (isHistory) {
            // History answers are read from a per-entry JSON file. For example, `ID_HISTORY` 3
            // reads "Mytest_recently_jlpt/answer3.json", which is parsed into a `TestObj` and
            // handed to the model before the result fragment is shown.
            String fileHistoryName = "Mytest_recently_jlpt/answer" + idHistoryNumber + ".json";
            String json = GlobalHelper.readData(this, fileHistoryName);
            TestObj testObj = new Gson().fromJson(json, TestObj.class);
            model.loadContentTest(idTest, testObj);
            // Set so that back from this screen finishes the activity instead of popping
            // fragments.
            isResult = true;
            replaceFragment(JLPTResultTestFragment.newInstance(idTest, level_jlpt, titlePos, true, isHistoryTab, idHistoryNumber));
        } else {
            replaceFragment(JLPTPrepareTestFragment.newInstance(idTest, time, level_jlpt, type));
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.frame, fragment, fragment.getTag());
        trans.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jlpt_test, menu);
        // The submit item is kept so that `startCountdown` and `prepareCalculator` can show and
        // hide it; both explain and submit start hidden.
        itemSubmit = menu.findItem(R.id.action_submit);
        itemSubmit.setVisible(false);
        menu.findItem(R.id.action_explain).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_submit) {
            if (model.getParts() != null) {
                // Submit is ignored until every part has reported loading through `finished`, so a
                // part that is still loading cannot be scored.
                if (countLoad >= model.getParts().size()) {
                    showDialogSubmit();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDialogSubmit() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 21)
            builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        else builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_submit)
                .setMessage(R.string.mess_confirm_submit)
                .setPositiveButton(R.string.action_submit, (dialog, whichButton) -> prepareCalculator())
                .setNegativeButton(R.string.cancel_2, (dialog, whichButton) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Counts down from `time` in one-second ticks, and `onFinish` submits automatically. The
     * minutes value is not wrapped at 60, so a 105-minute test first shows "104:59", not an hours
     * value. `itemSubmit` must already exist from the options menu.
     */
    private void startCountdown() {
        isRunning = true;
        itemSubmit.setVisible(true);
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)));
                tv_title.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                currentTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                tv_title.setText(getString(R.string.het_gio));
                prepareCalculator();
            }
        };
        timer.start();
    }

    /**
     * Stops the timer and zeroes `currentTime` before requesting state. Because of that, the later
     * `SaveStateTest` completion takes the scoring branch instead of finishing the activity.
     */
    private void prepareCalculator() {
        if (timer != null) timer.cancel();
        if (tv_title != null) tv_title.setText(JLPTTestActivity.this.getString(R.string.ket_qua));
        isRunning = false;
        currentTime = 0;
        if (itemSubmit != null) itemSubmit.setVisible(false);
        isCalculator = true;
        countState = 0;

        // The fragment answers by calling `state` once per part, and the save only starts when all
        // parts have arrived.
        if (mainTestFragment != null) mainTestFragment.getCurrentState();
    }

    /**
     * Reached only from `SaveStateTest` after a submit. The fragment replies with one `score` call
     * per part, and the last one closes the progress dialog shown here.
     */
    private void StartCalculator() {
        if (mainTestFragment != null) {
            showDialogCalculator();
            mainTestFragment.getScores();
        }

    }

    private void showDialogCalculator() {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_AlertTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(JLPTTestActivity.this.getString(R.string.dang_cham_bai));
        progressDialog.setCancelable(false);
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Stores each part's points by index, ignoring out-of-range indexes. The result screen appears
     * only when the report for the last index arrives, so results are shown when that index is
     * reported, whether or not every other part has reported.
     */
    private void CalculatorScore(int score, int part) {
        if (model.getParts() == null) return;
        if (model.getParts().size() > part) model.getParts().get(part).setPoint(score);
        if (part == model.getParts().size() - 1) {
            runOnUiThread(() -> {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }
                resultTestFragment = JLPTResultTestFragment.newInstance(idTest, level_jlpt, titlePos, false, false, 0);
                addFragmentNext(resultTestFragment);
                isResult = true;

                // The premium sheet alternates across days: with stored day 99, flag true and
                // today 100, it shows and stores 100 with flag false. Later finishes on day 100 do
                // nothing. The first finish on day 101 only sets the flag back to true, and the
                // next finish that day shows it.
                if (!appHelper.isPremium()) {
                    // days since epoch
                    long timer_click = (System.currentTimeMillis() / 86400000);
                    if (appHelper.getTimer() != timer_click) {
                        if (appHelper.isFirstDoTest()) {
                            appHelper.setTimer(timer_click);
                            appHelper.setFirsDoTest(false);
                            BsPremiumFragment fragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                            fragment.show(getSupportFragmentManager(), fragment.getTag());
                        } else appHelper.setFirsDoTest(true);
                    }
                }
            });
        }
    }

    /**
     * Replaces the frame without adding to the back stack; it allows state loss so that callbacks
     * arriving after the state is saved still commit.
     */
    private void replaceFragmentNext(Fragment fragment) {
        if (isFinishing() || fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out);

        fragmentTransaction.replace(R.id.frame, fragment).commitAllowingStateLoss();
    }

    /**
     * Adds the result on top of the main test under the back-stack name "result", which
     * `showAnswer` later pops to reveal the test again.
     */
    private void addFragmentNext(Fragment fragment) {
        if (isFinishing() || fragment == null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out);

        fragmentTransaction.add(R.id.frame, fragment).addToBackStack("result").commitAllowingStateLoss();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHistory = bundle.getBoolean("IS_HISTORY", false);
            isHistoryTab = bundle.getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = bundle.getInt("ID_HISTORY", 0);
            level = bundle.getString("Level");
            level_jlpt = bundle.getInt("Level_JLPT", 0);
            titlePos = bundle.getInt("Title", 0);
            idTest = bundle.getString("IdTest");
            time = bundle.getInt("Time", -1);
            type = bundle.getInt("Type", 0);
            // The title shows a one-based number, so `Title` 0 is displayed as 1.
            tv_title.setText(String.format(Locale.getDefault(), test_number, titlePos + 1));
        }
    }

    @Override
    public void score(int score, int part) {
        CalculatorScore(score, part);
    }

    /**
     * Each report replaces part `i` of the model with the fragment's JSON. When the count equals
     * the number of parts and the model yields a test object, the whole object is serialized and
     * saved off the main thread.
     */
    @Override
    public void state(String part, int i) {
        Gson gson = new Gson();
        Part newPart = gson.fromJson(part, Part.class);
        if (model.getMeta() != null) {
            // The guard checks only the meta, so this relies on the parts list being present and
            // holding index `i` whenever the meta is.
            model.getParts().set(i, newPart);
            countState++;
            MutableLiveData<TestObj> liveData = model.getTestObject(idTest, this, level_jlpt, null);
            if (countState == model.getParts().size() && liveData != null && liveData.getValue() != null)
                new SaveStateTest().execute(gson.toJson(liveData.getValue()));
        }
    }

    @Override
    public void onBackPressed() {
        // A running test asks before leaving, a shown result finishes the activity directly, and
        // other screens use default back handling.
        if (isRunning) showDialogConfirmQuit();
        else if (isResult) finish();
        else super.onBackPressed();
    }

    //show dialog confirm quit test
    private void showDialogConfirmQuit() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= 21 && appHelper != null)
            builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        else builder = new AlertDialog.Builder(this);
        builder.setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_quit)
                .setMessage(R.string.mess_confirm_quit)
                .setPositiveButton(R.string.save_test, (dialog, whichButton) -> {
                    countState = 0;
                    if (mainTestFragment != null) mainTestFragment.getCurrentState();
                })
                .setNegativeButton(R.string.quit, (dialog, whichButton) -> finish())
                .setNeutralButton(R.string.cancel, (dialog, whichButton) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void finished(int currentTime) {
        countLoad++;
        if (currentTime == 0) {
            if (time == 0) {
                if (mainTestFragment != null) mainTestFragment.getAnswer();
            } else startCountdown();
        }
    }

    @Override
    public void showAnswer() {
        // When `time` is 0 a fresh main fragment is built in answer mode. Otherwise the existing
        // fragment is revealed by popping the result entry, and it is told to show answers.
        if (time == 0) {
            mainTestFragment = JLPTMainTestFragment.newInstance(idTest, true, level_jlpt);
            replaceFragmentNext(mainTestFragment);
        } else {
            getSupportFragmentManager();
            if (mainTestFragment != null) {
                getSupportFragmentManager().popBackStack("result", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                tv_title.setText(getString(R.string.dap_an));
                mainTestFragment.getAnswer();
            }
        }
    }

    @Override
    public void start(boolean isNewTest) {
        // A new test needs the loaded meta to derive the duration; for example, a meta time of 105
        // minutes gives 105 * 60 * 1000 = 6,300,000 ms.
        if (isNewTest) {
            if (model.getMeta() == null) return;
            isDoTest = true;
            time = model.getMeta().getTime() * 60 * 1000;
            mainTestFragment = JLPTMainTestFragment.newInstance(idTest, false, level_jlpt);
            replaceFragmentNext(mainTestFragment);
            tv_title.setText(getString(R.string.ready));
        } else {
            // With `time` 0, the last saved content goes straight to the result screen. With any
            // other value, the saved test is reloaded into the main fragment with its second
            // argument set to true.
            if (time == 0) {
                model.loadLastContentTest();
                isResult = true;
                resultTestFragment = JLPTResultTestFragment.newInstance(idTest, level_jlpt, titlePos, !isDoTest, false, idHistoryNumber);
                replaceFragmentNext(resultTestFragment);
                if (!appHelper.isPremium()) {
                    // days since epoch
                    long timer_click = (System.currentTimeMillis() / 86400000);
                    if (appHelper.getTimer() != timer_click) {
                        if (appHelper.isFirstDoTest()) {
                            appHelper.setTimer(timer_click);
                            appHelper.setFirsDoTest(false);
                            premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                            premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                        } else appHelper.setFirsDoTest(true);
                    }
                }
            } else {
                isDoTest = true;
                model.loadLastContentTest();
                mainTestFragment = JLPTMainTestFragment.newInstance(idTest, true, level_jlpt);
                replaceFragmentNext(mainTestFragment);
            }
        }
    }

    @Override
    public void updateContentViewWithBanner(int heightBanner) {
        // Reserves the banner height at the bottom of the content frame so the banner does not
        // cover it.
        CoordinatorLayout.LayoutParams marginParams = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
        marginParams.setMargins(0, 0, 0, heightBanner);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        // When ads are removed, the banner container is hidden and the bottom margin is cleared to
        // 0.
        if (event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        try {
            // The interstitial is attempted on the way out, and an `OutOfMemoryError` from it is
            // caught so that destroy can finish.
            if (adsInterval != null) adsInterval.showIntervalAds();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        adsInterval = null;
        // Release runs only when billing reached initialization; premium users never created `bp`.
        if (isSetupPurchase && bp != null)
            bp.release();
        super.onDestroy();
    }

    /**
     * Persists the serialized test with its id, level and remaining time off the main thread. On
     * completion, a nonzero remaining time means save-and-quit and finishes the activity, while a
     * pending submit is cleared and scoring starts.
     */
    private class SaveStateTest extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            NewsOfflineDB.saveStateTest(idTest, params[0], level, currentTime);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (currentTime != 0)
                finish();
            else if (isCalculator) {
                isCalculator = false;
                StartCalculator();
            }
        }
    }

    /**
     * If billing is not initialized, the failure dialog is shown and nothing else happens. For
     * type 0, users whose country code is "vn" or "jp" get an order sheet that offers the store
     * subscription (choice 0) or a contact flow. Everyone else goes straight to the store, and
     * other types are ignored.
     */
    private final PremiumClickListener buyPremiumListener = (productId, price, type, pricemc) -> {
        if (!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(this, 0);
            return;
        }
        switch (type) {
            case 0:
                if (appHelper.getCountryCode().toLowerCase().equals("vn") ||
                        appHelper.getCountryCode().toLowerCase().equals("jp")) {
                    // The premium sheet is closed first so that the order sheet is not stacked on
                    // top of it.
                    if (premiumFragment != null)
                        premiumFragment.dismiss();
                    BsPremiumOrderVNFragment premiumOrderVNFragment = BsPremiumOrderVNFragment.newInstance(productId, price, pricemc, appHelper.getCurrency(), new NumberAnswerListener() {
                        @Override
                        public void execute(String text, int choice) {
                            if (choice == 0) actionPremiumStore(productId, 0);
                            else {
                                BsFeedbackFragment feedbackFragment = BsFeedbackFragment.newInstance(1, paymentCallback);
                                feedbackFragment.show(getSupportFragmentManager(), feedbackFragment.getTag());
                            }
                        }
                    });
                    premiumOrderVNFragment.show(getSupportFragmentManager(), premiumOrderVNFragment.getTag());
                } else
                    actionPremiumStore(productId, 0);
                break;
        }
    };

    /**
     * Logs a bank-transfer order request: it records the item, today's date as dd/MM/yyyy and the
     * device id, then opens email for type 0 or a messaging page for type 1 and records that
     * contact. Other types send the event without a contact.
     */
    private final PositionClickListener paymentCallback = type -> {
        Map<String, String> firebase = new HashMap<>();
        String email = appHelper.getEmailUser();
        firebase.put("item_name", "Banking transfer");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        firebase.put("order_date", dateFormat.format(new Date()));
        firebase.put("device_id", appHelper.getAndroidId());
        switch (type) {
            case 0:
                GlobalHelper.sendEmail(this, getString(R.string.order_mytest), appHelper.getCountryCode());
                firebase.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(JLPTTestActivity.this, "https://m.me/examplepage");
                firebase.put("order_contact", "Messenger");
                break;
        }

        // The order details map goes into the event as JSON, and a missing user email is sent as
        // an empty string.
        trackerWorkevoEvent("order_via_banking", email == null ? "" : email, new Gson().toJson(firebase), null);
    };

    /**
     * Does nothing without a billing processor. Only type 0 is handled: it starts a subscription
     * flow for the product id and tracks the click.
     */
    private void actionPremiumStore(String productId, int type) {
        if (bp == null) return;
        switch (type) {
            case 0:
                bp.subscribe(this, productId);
                trackerEvent("Clicked", "Premium Dialog - Click Purchase");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results come back through this call, so the processor gets first look before
        // the default handling, but only after billing has initialized.
        if (isSetupPurchase && bp != null) {
            bp.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
