/*
 * Shows the outcome of a finished practice or test, records it locally and on the server, and
 * sends the user on to the answer review, a new attempt or a route evaluation. On creation the
 * activity reads the signed-in profile, starts in-app billing unless the user is already premium,
 * and then getDataFromIntent scores the run, picks the visuals, saves history files and lists,
 * posts the score and may advance the stored route-map day. syncRoutemapPractice and checkDayRoute
 * carry the route flow: the server reply is stored as route detail and scanned for the first
 * unfinished day, and the stored current-practice JSON and next-day record are rebuilt from it.
 * Shared state lives mostly in appHelper preferences and TypePracticeDB entries keyed by level,
 * and changes reach other screens as EventBus events. isStartActivity and isUpdateView gate
 * navigation, so a second tap or a back press during a sync is ignored.
 */
package com.belmevex.mytest.activity.test;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.fragment.route.RouteCompleteDayDialogFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.model.HistoryUpdate;
import com.belmevex.mytest.data.IDStatusJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.model.route.DetailRouteJSONObject;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.data.route.RouteNextDayObject;
import com.belmevex.mytest.model.route.RouteResultObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.UpdateProcessHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.evenbus.EventRouteHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.belmevex.mytest.utils.evenbus.EventStatusHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BannerEvent so the ad banner can report its height, which becomes the bottom margin
 * of the content, and so a remove-ads event can hide the banner.
 */
public class PracticeResultActivity extends BaseActivity implements BannerEvent {
    @BindDrawable(R.drawable.img_background_practice)
    Drawable img_background_practice;
    @BindDrawable(R.drawable.img_result_1)
    Drawable img_result_1;
    @BindDrawable(R.drawable.img_result_2)
    Drawable img_result_2;
    /**
     * Progress bar drawables; getDataFromIntent picks red, yellow or green by score band.
     */
    @BindDrawable(R.drawable.curved_progress_bar_red)
    Drawable curved_progress_bar_red;
    @BindDrawable(R.drawable.curved_progress_bar_yellow)
    Drawable curved_progress_bar_yellow;
    @BindDrawable(R.drawable.curved_progress_bar_green)
    Drawable curved_progress_bar_green;
    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;
    @BindDrawable(R.drawable.bg_button_boder_red)
    Drawable bg_button_boder_red;

    /**
     * Rounded white background that initUI applies to both result cards.
     */
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;

    /**
     * Format string with two integer slots, filled with the correct count and the total count.
     */
    @BindString(R.string.result)
    String result;
    @BindString(R.string.congratulation)
    String congratulation;
    @BindString(R.string.try_harder)
    String try_harder;
    @BindString(R.string.goodluck)
    String goodluck;
    @BindString(R.string.read_2)
    String read;
    @BindString(R.string.listen_2)
    String listen;
    @BindString(R.string.vocabulary_2)
    String vocabulary;
    @BindString(R.string.grammar_2)
    String grammar;
    /**
     * One-argument template for the result label; complete_test replaces it when tabPos is not 0.
     */
    @BindString(R.string.complete_practice)
    String complete_practice;
    @BindString(R.string.complete_test)
    String complete_test;
    @BindString(R.string.satisfied)
    String satisfied;
    @BindString(R.string.unsatisfied)
    String unsatisfied;
    @BindString(R.string.title_rating_dialog)
    String title_rating_dialog;
    @BindString(R.string.content_rating_dialog)
    String content_rating_dialog;
    @BindString(R.string.cancel_3)
    String cancel;
    @BindString(R.string.do_again)
    String do_again;

    @BindColor(R.color.colorBlack)
    int colorBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorContentRating)
    int colorContentRating;
    @BindColor(R.color.colorBackground)
    int colorBackground;
    @BindColor(R.color.colorRed_4)
    int colorRed_4;
    /**
     * Used both for the disabled continue button and for the rating panel's content text.
     */
    @BindColor(R.color.colorGray)
    int colorGray;

    /**
     * Handed to BillingProcessor, which uses it to verify purchase signatures.
     */
    @BindString(R.string.base64EncodedPublicKey)
    String base64EncodedPublicKey;

    /**
     * Its bottom margin is set to the banner height in updateContentViewWithBanner.
     */
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.card_answer)
    CardView card_answer;
    @BindView(R.id.card_continue)
    CardView card_continue;

    /**
     * Container that setUpRatingUI fills with views and shows in place of the result cards.
     */
    @BindView(R.id.layout_rating)
    LinearLayout layout_rating;

    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Disabled and greyed during the progress upload, and relabelled for reopened attempts.
     */
    @BindView(R.id.btn_continue)
    TextView btn_continue;
    /**
     * Hidden by showUpdateView while the route result is being posted.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.pb_result)
    ProgressBar pb_result;

    /**
     * Spinner shown by showUpdateView in place of layout_bottom while the route result is posted.
     */
    @BindView(R.id.pb_update_data)
    ProgressBar pb_update_data;

    @BindView(R.id.adView)
    LinearLayout containerAdView;

    private String name;
    /**
     * Practice kind key from the KEY extra; sent to the server as kind, compared with the route's
     * kind, and stored with offline status and queued progress records.
     */
    private String keyParam;
    /**
     * Section code from the TYPE extra: 2, 3 and 4 choose the grammar, reading and listening
     * labels, any other value the vocabulary label.
     */
    private int type;
    private int level;
    private int number_ques;
    /**
     * Id of the practice set; used as the item id in history lists, as the offline status key
     * together with level, and as the id in status events.
     */
    private int idPos;
    /**
     * Stays 0 unless checkSigIn finds a profile with a user; sent with the profile update after a
     * purchase.
     */
    private int idUser;
    /**
     * Id of the saved attempt; taken from ID_HISTORY, or set to the freshly allocated history id
     * when that extra is 0, and forwarded to the answer and retry screens.
     */
    private int idHistoryNumber;
    /**
     * Raw progress string from the PROCESS extra; only values longer than two characters are
     * uploaded or queued.
     */
    private String processUpdate;
    /**
     * True when an old attempt is reopened from history: nothing is saved, no premium sheet
     * appears and the continue button reads do-again.
     */
    private boolean isHistory = false;
    /**
     * Set before starting another screen so repeated taps do nothing; onResume clears it when the
     * user comes back.
     */
    private boolean isStartActivity = false;
    /**
     * True only after onBillingInitialized; purchase taps, activity results and billing release
     * all check it.
     */
    private boolean isSetupPurchase = false;
    private boolean isTestMode = false;
    /**
     * Profile fields filled by checkSigIn; empty strings mean no readable profile, and an empty
     * name skips the post-purchase profile update.
     */
    private String name_user = "", email = "", avatar = "";
    /**
     * 0 for a practice result, 1 for a test result; it chooses history lists, folders and texts,
     * and only 1 posts the score to the status endpoint.
     */
    private int tabPos;
    /**
     * Set when this result reaches the day's practice count on the route map; checkDayRoute reads
     * it to decide whether to offer the evaluation.
     */
    private boolean checkCompleteRoute = false;
    /**
     * Ad helper whose showIntervalAds is called before opening the answer screen and once more in
     * onDestroy, after which it is cleared.
     */
    private AdsInterval adsInterval;

    /**
     * Premium offer sheet, kept so a purchase or the bank-order path can dismiss it; null when it
     * was not shown.
     */
    private BsPremiumFragment premiumFragment;
    /**
     * Stays null for premium users because initInAppPurchase returns before creating it;
     * actionPremiumStore checks for that.
     */
    private BillingProcessor bp;
    private UpdateProcessHelper upgradeHelper;
    private PostDataHelper postDataHelper;
    /**
     * Filled only on the offline path of initUI, with the queued progress updates read from
     * appHelper.
     */
    List<HistoryUpdate> historyUpdateList;

    /**
     * Called by PostUserUpdateHelper after a purchase; only a true result marks the premium
     * account as synced, so a failed post leaves the flag as it was.
     */
    private final BooleanCallback syncListener = isSync -> {
        if (isSync)
            appHelper.setSyncPremiumAccount(true);
    };

    /**
     * Runs before the progress upload starts; continue stays disabled and grey until onPost
     * re-enables it.
     */
    private final VoidCallback onPre = new VoidCallback() {
        @Override
        public void execute() {
            btn_continue.setEnabled(false);
            btn_continue.setBackgroundColor(colorGray);
        }
    };

    /**
     * Restores continue once the upload finishes; the result string is not inspected, so success
     * and failure look the same here.
     */
    private final StringCallback onPost = new StringCallback() {

        @Override
        public void execute(String result) {
            btn_continue.setEnabled(true);
            btn_continue.setBackgroundColor(colorWhite);
        }
    };

    /**
     * Handles a plan tap in the premium sheet. Until billing is initialised it only shows the
     * payment result dialog with code 0. Only the plan at position 0 goes further; for the vn and
     * jp country codes the offer sheet is replaced by a bank-order sheet, elsewhere the store
     * subscription starts directly.
     */
    private final PremiumClickListener buyPremiumListener = (idPremium, name, premiumPos, price_amount_micros) -> {
        if (!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(this, 0);
            return;
        }

        // Any other plan position returns here with no action.
        if (premiumPos != 0)
            return;

        // The country code is lower-cased first, so VN and vn both take the bank-order path.
        if (appHelper.getCountryCode().toLowerCase().equals("vn") ||
                appHelper.getCountryCode().toLowerCase().equals("jp")) {
            if (premiumFragment != null)
                premiumFragment.dismiss();

            // In the bank-order sheet choice 0 still goes to the store subscription; any other
            // choice opens the feedback sheet in mode 1 wired to paymentCallback.
            BsPremiumOrderVNFragment fragment = BsPremiumOrderVNFragment.newInstance(idPremium, name, price_amount_micros, appHelper.getCurrency(), (bankPos, pos) -> {
                if (pos == 0)
                    actionPremiumStore(idPremium, 0);
                else {
                    BsFeedbackFragment fragment_feedback = BsFeedbackFragment.newInstance(1, this.paymentCallback);
                    fragment_feedback.show(getSupportFragmentManager(), fragment_feedback.getTag());
                }
            });
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        } else
            actionPremiumStore(idPremium, premiumPos);
    };

    /**
     * Records a bank-transfer order: builds a map with the item name, today's date as dd/MM/yyyy
     * and the device id, opens the chosen contact channel, then sends the map as JSON with a
     * tracking event.
     */
    private final PositionClickListener paymentCallback = action -> {
        HashMap<String, String> map = new HashMap<>();
        String email = appHelper.getEmailUser();
        map.put("item_name", "Banking transfer");
        map.put("order_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        map.put("device_id", appHelper.getAndroidId());
        // Action 0 opens an order email and 1 opens the chat link; any other action adds no
        // order_contact key, but the event is still sent.
        switch (action) {
            case 0:
                GlobalHelper.sendEmail(this, getString(R.string.order_mytest), appHelper.getCountryCode());
                map.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(this, "https://m.me/examplepage");
                map.put("order_contact", "Messenger");
                break;
        }
        // A missing user email is sent as an empty string rather than null.
        trackerWorkevoEvent("order_via_banking", email == null ? "" : email, new Gson().toJson(map), null);
    };

    /**
     * Used by the feedback sheet opened from the rating panel: 0 composes a feedback email, 1
     * opens the chat link, and other values do nothing.
     */
    private final PositionClickListener feedbackCallback = action -> {
        switch (action) {
            case 0:
                GlobalHelper.sendEmailFeedBack(this);
                break;
            case 1:
                GlobalHelper.visit(this, "https://m.me/examplepage");
                break;
        }

    };

    /**
     * Order matters: ButterKnife.bind must come before any helper touches bound views or strings,
     * and checkSigIn runs before initInAppPurchase so the purchase handler has the profile fields
     * it posts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_result);
        ButterKnife.bind(this);

        checkSigIn();
        initInAppPurchase();
        initUI();

        AdsmodBanner banner = new AdsmodBanner(this);
        // The ad container is drawn with a software layer before the banner is created inside it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        banner.createBanner(containerAdView, false);
        // Built after initUI; both the answer button and onDestroy null-check it.
        adsInterval = new AdsInterval(this);
        trackerScreen("Practice result Screen");
    }

    /**
     * Reads the stored profile JSON when the sign-in value is nonzero. Malformed JSON is caught
     * and logged, leaving idUser at 0 and name, email and avatar empty; null user fields also
     * become empty strings.
     */
    private void checkSigIn() {
        if (appHelper.getSignin() != 0) {
            UserProfile user_profile = null;
            try {
                user_profile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

            if (user_profile != null && user_profile.getUser() != null) {
                UserProfile.User user = user_profile.getUser();
                idUser = user.getId();
                email = user.getEmail() != null ? user.getEmail() : "";
                name_user = user.getName() != null ? user.getName() : "";
                avatar = user.getAvatar() != null ? user.getAvatar() : "";
            }
        }
    }

    /**
     * Premium users skip billing entirely, which leaves bp null and isSetupPurchase false.
     * Otherwise a BillingProcessor is created and initialised, and purchases become possible only
     * once onBillingInitialized sets isSetupPurchase.
     */
    private void initInAppPurchase() {
        if (appHelper.isPremium()) {
            isSetupPurchase = false;
            return;
        }

        bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                // The three plain subscription IDs and any ID containing a sale variant are
                // handled alike: premium is turned on, the ID is appended in parentheses to the
                // stored list of premium types, ads are removed, other screens are told of the
                // premium change, and the success dialog is shown. An ID matching none of these
                // changes nothing in this switch.
                switch (s) {
                    case "mytest_jlpt_pre_6months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(PracticeResultActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_3months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(PracticeResultActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_1year_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(PracticeResultActivity.this, 1);
                        break;
                    default:
                        // contains is used rather than equals, so any ID that embeds one of the
                        // three sale IDs also grants premium.
                        if (s.contains("mytest_jlpt_pre_3months_auto_sale") ||
                                s.contains("mytest_jlpt_pre_6months_auto_sale") ||
                                s.contains("mytest_jlpt_pre_1year_auto_sale")) {
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + s + ")");

                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(PracticeResultActivity.this, 1);
                        }
                        break;
                }

                // Runs for every purchased ID, matched or not; a signed-in user with a known name
                // has the profile pushed to the server, and syncListener records success.
                if (appHelper.getSignin() > 0)
                    if (!name_user.isEmpty()) {
                        new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, name_user, String.valueOf(idUser), avatar);
                    }

                // The offer sheet is closed after any purchase callback if it was shown.
                if (premiumFragment != null)
                    premiumFragment.dismiss();
            }

            // Billing errors and restored history are ignored; isSetupPurchase keeps its value.
            @Override
            public void onBillingError(int i, @androidx.annotation.Nullable Throwable throwable) {

            }

            @Override
            public void onBillingInitialized() {
                isSetupPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }
        });
        // Initialisation finishes asynchronously; until onBillingInitialized runs,
        // buyPremiumListener shows the code-0 dialog instead of buying.
        bp.initialize();
    }

    /**
     * Gives both cards the white rounded background, reads the intent, may show the daily premium
     * sheet, then uploads or queues the progress string.
     */
    private void initUI() {
        card_answer.setBackground(bg_button_white_10);
        card_continue.setBackground(bg_button_white_10);
        getDataFromIntent();
        // The premium sheet is considered only for non-premium users viewing a fresh result.
        if (!appHelper.isPremium() && !isHistory) {
            // Whole days since the epoch; comparing them with the stored day limits the sheet to
            // at most one showing per day.
            long timer = System.currentTimeMillis() / 86400000L;
            // Trace: on a new day with the first-test flag true the sheet shows, the day is stored
            // and the flag cleared; later results that day see an equal day and skip. On the next
            // day the first result only sets the flag back to true without storing the day, so the
            // second result that day shows the sheet.
            if (appHelper.getTimer() != timer) {
                if (appHelper.isFirstDoTest()) {
                    appHelper.setTimer(timer);
                    appHelper.setFirsDoTest(false);
                    premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                    premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                } else
                    appHelper.setFirsDoTest(true);
            }
        }
        // Strings of two characters or fewer count as no progress to send.
        if (processUpdate != null && processUpdate.length() > 2) {
            // Online, the progress goes up with the question-check ID, kind key and level, and
            // onPre and onPost lock continue for the duration of the call.
            if (NetworkUtils.isNetworkAvailable(this)) {
                upgradeHelper = new UpdateProcessHelper(appHelper.getAccessToken().trim(), onPre, onPost);
                upgradeHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appHelper.getIDCheckQuestions(), keyParam, String.valueOf(appHelper.getLevel()), processUpdate);
            } else {
                // Offline, the progress is appended to the queued update list stored as JSON; null
                // or blank stored data yields an empty list.
                Type historyUpdateType = new TypeToken<ArrayList<HistoryUpdate>>() {
                }.getType();
                Gson gson = new Gson();
                historyUpdateList = gson.fromJson(appHelper.getHistoryUpdate(), historyUpdateType);
                if (historyUpdateList == null)
                    historyUpdateList = new ArrayList<>();

                HistoryUpdate item;
                // The duplicate check searches the raw JSON text for the exact processUpdate pair,
                // so the same progress string is queued once even under a different key.
                if (!appHelper.getHistoryUpdate().contains("\"processUpdate\":\"" + processUpdate + "\"")) {
                    item = new HistoryUpdate(keyParam, processUpdate);
                    historyUpdateList.add(item);
                    appHelper.setHistoryUpdate(gson.toJson(historyUpdateList));
                }
            }
        }
    }


    /**
     * Each of the three buttons runs its action only after the 0.96 scale animation completes.
     */
    @OnClick({R.id.btn_answer, R.id.btn_continue, R.id.btn_back})
    void action(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_answer:
                    // Opening the answer review first asks the ad helper to show an ad; an
                    // OutOfMemoryError from it is logged and the screen still opens.
                    if (!isStartActivity) {
                        try {
                            if (adsInterval != null)
                                adsInterval.showIntervalAds();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        isStartActivity = true;
                        // Passes on the same set, level, tab and history identifiers this result
                        // screen received.
                        Intent intent = new Intent(this, PracticeAnswerActivity.class);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("NAME", name);
                        intent.putExtra("KEY", keyParam);
                        intent.putExtra("POS", idPos);
                        intent.putExtra("LEVEL", level);
                        intent.putExtra("NUMBER_QUES", number_ques);
                        intent.putExtra("IS_HISTORY", isHistory);
                        intent.putExtra("ID_HISTORY", idHistoryNumber);
                        intent.putExtra("TAB", tabPos);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_continue:
                    // Continue starts a new attempt: practice results outside test mode go to
                    // PracticeUpgradeActivity, everything else to PracticeActivity, and test mode
                    // forces TAB to 1. Example: tabPos 0 with TEST_MODE true opens
                    // PracticeActivity with TAB 1.
                    if (!isStartActivity) {
                        isStartActivity = true;
                        Intent intent = new Intent(this, tabPos == 0 && !isTestMode ? PracticeUpgradeActivity.class : PracticeActivity.class);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("NAME", name);
                        intent.putExtra("KEY", keyParam);
                        intent.putExtra("POS", idPos);
                        intent.putExtra("LEVEL", level);
                        intent.putExtra("NUMBER_QUES", number_ques);
                        intent.putExtra("TAB", isTestMode ? 1 : tabPos);
                        intent.putExtra("IS_HISTORY", isHistory);
                        intent.putExtra("ID_HISTORY", idHistoryNumber);
                        intent.putExtra("TEST_MODE", isTestMode);
                        startActivity(intent);
                        // This screen is then closed through onBackPressed, which does nothing
                        // while the route sync spinner is up, so the screen stays open in that
                        // case.
                        onBackPressed();
                    }
                    break;
                case R.id.btn_back:
                    onBackPressed();
                    break;

            }
        }, 0.96f);
    }

    /**
     * Reads every extra, fills the result views, drives the rating prompt and, for fresh results,
     * saves history and route progress. A null intent leaves every view at its layout default.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            idHistoryNumber = intent.getIntExtra("ID_HISTORY", 0);
            processUpdate = intent.getStringExtra("PROCESS");
            tabPos = intent.getIntExtra("TAB", 0);
            idPos = intent.getIntExtra("POS", 0);
            isTestMode = intent.getBooleanExtra("TEST_MODE", false);
            // Continue is offered only for practice results, where tabPos is 0.
            card_continue.setVisibility(tabPos == 0 ? View.VISIBLE : View.GONE);
            int numberCorrect = intent.getIntExtra("CORRECT", 0);
            int totalQues = intent.getIntExtra("TOTAL", 0);
            tv_result.setText(result != null ? String.format(result, numberCorrect, totalQues) : "");
            // Integer percentage rounded down: 7 correct of 9 gives 700 / 9 = 77.
            int progress = numberCorrect * 100 / totalQues;
            tv_percent.setText(String.format(Locale.getDefault(), "%d%%", progress));
            // A score of 0 still draws a 1 percent sliver on the bar.
            pb_result.setProgress(Math.max(progress, 1));
            // Colour bands: above 79 green, 50 to 79 yellow, below 50 red; a score of 77 gives
            // yellow.
            if (progress > 79) {
                pb_result.setProgressDrawable(curved_progress_bar_green);
                // A green score counts toward the rating prompt for as long as the user has not
                // rated.
                appHelper.setShowRating(appHelper.isShowRating());
                if (!appHelper.isShowRating()) {
                    appHelper.setCheckRateApp(appHelper.getCheckRateApp() + 1);
                }
            } else {
                if (progress > 49)
                    pb_result.setProgressDrawable(curved_progress_bar_yellow);
                else
                    pb_result.setProgressDrawable(curved_progress_bar_red);
            }

            // The panel appears once the counter reaches 4, and the counter restarts at 0; only
            // green scores increment it, so starting from 0 it shows on every fourth score above
            // 79 until the user rates.
            if (!appHelper.isShowRating()) {
                if (appHelper.getCheckRateApp() >= 4) {
                    appHelper.setCheckRateApp(0);
                    setUpRatingUI();
                    // Plays the slide-up transition as the rating panel replaces the result cards.
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }
            }

            // Scores below 50 get the first result image; 0 and 100 get their own titles and every
            // other score the try-harder title.
            iv_result.setImageDrawable(progress < 50 ? img_result_1 : img_result_2);
            if (progress == 0)
                tv_title.setText(goodluck);
            else if (progress == 100)
                tv_title.setText(congratulation);
            else
                tv_title.setText(try_harder);

            type = intent.getIntExtra("TYPE", 0);
            name = intent.getStringExtra("NAME");
            keyParam = intent.getStringExtra("KEY");
            level = intent.getIntExtra("LEVEL", 0);
            number_ques = intent.getIntExtra("NUMBER_QUES", 0);
            // The template takes one argument, the coloured label name-section-N plus level, with
            // the level read from appHelper rather than the LEVEL extra; name Set 1 at level 3 in
            // grammar reads Set 1-grammar text-N3.
            String text_content = tabPos == 0 ? complete_practice : complete_test;
            switch (type) {
                case 2:
                    // Html.fromHtml renders the font tag, so only the label is coloured orange
                    // inside the template text.
                    tv_type.setText(Html.fromHtml(String.format(text_content,
                            "<font color='#FF8000'>" + name + "-" + grammar + "-N" + appHelper.getLevel() + "</font>")));
                    break;
                case 3:
                    tv_type.setText(Html.fromHtml(String.format(text_content,
                            "<font color='#FF8000'>" + name + "-" + read + "-N" + appHelper.getLevel() + "</font>")));
                    break;
                case 4:
                    tv_type.setText(Html.fromHtml(String.format(text_content,
                            "<font color='#FF8000'>" + name + "-" + listen + "-N" + appHelper.getLevel() + "</font>")));
                    break;
                default:
                    tv_type.setText(Html.fromHtml(String.format(text_content,
                            "<font color='#FF8000'>" + name + "-" + vocabulary + "-N" + appHelper.getLevel() + "</font>")));
                    break;
            }

            // Everything below runs only for fresh results; a reopened attempt just relabels
            // continue.
            if (!isHistory) {
                // Only test results from signed-in users with a readable profile are posted, as
                // id, kind, level written n plus the number, and score.
                if (tabPos == 1 && appHelper != null && appHelper.getSignin() > 0) {
                    UserProfile user_profile = null;
                    try {
                        user_profile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                    } catch (JsonSyntaxException e) {
                    }
                    if (user_profile != null && user_profile.getUser() != null) {
                        String params = "id=" + user_profile.getUser().getId() + "&kind=" + keyParam + "&level=n" + appHelper.getLevel() + "&score=" + progress;
                        String token = appHelper.getAccessToken().trim();
                        // The token is appended as a query parameter only when one is stored.
                        if (!token.isEmpty())
                            token = "?access_token=" + token;

                        // A null or empty reply is treated as failure: the score is kept in the
                        // offline status list, updating the entry with the same set id and level
                        // or adding a new one. The status event is posted either way, so listeners
                        // see the new percent.
                        postDataHelper = new PostDataHelper(GlobalHelper.URL_UPDATE_STATUS + token, null, result -> {
                            if (result == null || result.isEmpty()) {
                                Type idStatusListType = new TypeToken<ArrayList<IDStatusJSONObject>>() {
                                }.getType();
                                List<IDStatusJSONObject> idStatusList = null;
                                try {
                                    idStatusList = new Gson().fromJson(appHelper.getOfflineStatus(), idStatusListType);
                                } catch (JsonSyntaxException e) {
                                }

                                if (idStatusList == null)
                                    idStatusList = new ArrayList<>();

                                // isAdd means an existing entry was found and updated, not that a
                                // new one was added.
                                boolean isAdd = false;
                                if (!idStatusList.isEmpty()) {
                                    for (IDStatusJSONObject item : idStatusList) {
                                        if (item.getId() == idPos && item.getLevel() == appHelper.getLevel()) {
                                            isAdd = true;
                                            item.setPercent(progress);
                                            break;
                                        }
                                    }
                                }

                                if (!isAdd)
                                    idStatusList.add(new IDStatusJSONObject(idPos, progress, appHelper.getLevel(), keyParam));

                                appHelper.setOfflineStatus(new Gson().toJson(idStatusList));
                            }
                            EventBus.getDefault().post(new EventStatusHelper(EventStatusHelper.StateChange.UPDATE_STATUS, idPos, progress));
                        });
                        postDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                    }
                }
                // The history entry is written as JSON text and parsed into an Item; the key and
                // name strings are inserted between quotes as they are.
                DataJSONObject.Item item = new Gson().fromJson("{" +
                        "\"id\": " + idPos + "," +
                        "\"key\": \"" + keyParam + "\"," +
                        "\"level\": " + level + "," +
                        "\"number_ques\": " + number_ques + "," +
                        "\"progress\": " + progress + "," +
                        "\"type\": " + type + "," +
                        "\"correct\": " + numberCorrect + "," +
                        "\"total\": " + totalQues + "," +
                        "\"name\": \"" + name + "\"" +
                        "}", DataJSONObject.Item.class);

                // History ids are stored as a string of parenthesised numbers, and the first free
                // id from 10 upward is taken: with (11)(10) stored the new id is 12.
                String HISTORY_DID_TEST = appHelper.getHistory(tabPos == 0 ? "recently_practice" : "recently_test", appHelper.getLevel());
                int idHistory = 10;
                while (HISTORY_DID_TEST.contains("(" + idHistory + ")")) {
                    idHistory++;
                }

                // Copies the question data and the given answers to data and answer files named
                // after the history id, in a folder per kind and level.
                if (tabPos == 0 || tabPos == 1) {
                    String dataDide = TypePracticeDB.loadDataType("history_data", appHelper.getLevel());
                    String answerRecived = QuestionDB.loadDataType("answer_practice");
                    String type = "Mytest_" + (tabPos == 0 ? "recently_practice" : "recently_test") + "_" + appHelper.getLevel();
                    File root = new File(getFilesDir(), type);
                    // The folder is created on first use, before anything is written into it.
                    if (!root.exists())
                        root.mkdirs();
                    GlobalHelper.writeToData(this, type + "/data" + idHistory + ".json", dataDide);
                    GlobalHelper.writeToData(this, type + "/answer" + idHistory + ".json", answerRecived);

                    // Route-map progress moves only when the route is active for this level and
                    // the stored current practice is not a test and has this result's kind,
                    // compared trimmed and case-insensitively.
                    if (appHelper.isStartRouteMap(appHelper.getLevel())) {
                        PracticeCurrentObject practiceCurrentObject = null;
                        try {
                            practiceCurrentObject = new Gson().fromJson(appHelper.getDataPracticeRoute(appHelper.getLevel()), PracticeCurrentObject.class);
                        } catch (JsonSyntaxException e) {
                        }
                        if (practiceCurrentObject != null && !practiceCurrentObject.getKind().equals("test") && practiceCurrentObject.getKind().trim().toLowerCase().equals(keyParam.trim().toLowerCase())) {
                            // When the done count has reached the daily target the day is closed:
                            // checkCompleteRoute is set, the end time is stored in seconds and the
                            // result is posted; for example 3 done of 3 triggers the sync, 2 of 3
                            // only refreshes the route screens.
                            if (practiceCurrentObject.getDoNumber() >= practiceCurrentObject.getPracticePerDay()) {
                                checkCompleteRoute = true;
                                practiceCurrentObject.setTimeEndProcess(new Date().getTime() / 1000);
                                syncRoutemapPractice(practiceCurrentObject);
                            } else
                                EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_PRACTICE, false));
                        }
                    }
                }

                // Gson target type for the stored history lists.
                Type dataEventType = new TypeToken<ArrayList<DataJSONObject.Item>>() {
                }.getType();
                // Practice results update both the recommended and the recent practice lists; test
                // results update only the recent test list.
                switch (tabPos) {
                    case 0:
                        List<DataJSONObject.Item> historyList;
                        // A missing or empty stored list is created as an empty entry and handled
                        // as an empty list.
                        if (!TypePracticeDB.checkExistDataType("recommend_practice", appHelper.getLevel()) || TypePracticeDB.loadDataType("recommend_practice", appHelper.getLevel()).isEmpty()) {
                            historyList = new ArrayList<>();
                            TypePracticeDB.saveDataType(new TypePracticeItem("recommend_practice", ""), appHelper.getLevel());
                        } else
                            historyList = new Gson().fromJson(TypePracticeDB.loadDataType("recommend_practice", appHelper.getLevel()), dataEventType);

                        // Any earlier entry for this set is dropped before the new one is added,
                        // so each set appears once; sorting by progress ascending puts the weakest
                        // sets first, so stored 80 and 40 plus a new 60 become 40, 60, 80.
                        List<DataJSONObject.Item> listHistory = new ArrayList<>();
                        if (!historyList.isEmpty()) {
                            for (DataJSONObject.Item itemData : historyList) {
                                if (itemData.getId() != idPos)
                                    listHistory.add(itemData);
                            }
                        }
                        listHistory.add(item);
                        int size = listHistory.size();
                        if (size > 0)
                            Collections.sort(listHistory, (p1, p2) -> Integer.compare(p1.getProgress(), p2.getProgress()));
                        TypePracticeDB.updateDataType("recommend_practice", size > 0 ? new Gson().toJson(listHistory) : "", appHelper.getLevel());

                        String historyRecommend = appHelper.getHistory("recommend_practice", appHelper.getLevel());
                        // The set id is prepended to the recommend id string only if absent, so
                        // ids are not duplicated there.
                        if (!historyRecommend.contains("(" + idPos + ")"))
                            appHelper.setHistory("(" + idPos + ")" + historyRecommend, "recommend_practice", appHelper.getLevel());

                        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND, idPos, true));

                        if (!TypePracticeDB.checkExistDataType("recently_practice", appHelper.getLevel()) || TypePracticeDB.loadDataType("recently_practice", appHelper.getLevel()).isEmpty()) {
                            historyList = new ArrayList<>();
                            TypePracticeDB.saveDataType(new TypePracticeItem("recently_practice", ""), appHelper.getLevel());
                        } else
                            historyList = new Gson().fromJson(TypePracticeDB.loadDataType("recently_practice", appHelper.getLevel()), dataEventType);

                        // Keeps at most 49 older entries and puts the new one in front, capping
                        // the list at 50: with 50 stored, the first 49 are kept and the last,
                        // oldest one is dropped.
                        listHistory = new ArrayList<>();
                        if (!historyList.isEmpty()) {
                            if (historyList.size() >= 50) {
                                int i = 0;
                                for (DataJSONObject.Item itemData : historyList) {
                                    listHistory.add(itemData);
                                    i++;
                                    if (i == 49) {
                                        break;
                                    }
                                }
                            } else
                                listHistory.addAll(historyList);
                        }

                        item.setIdHistory(idHistory);
                        // A fresh result without an ID_HISTORY extra now points at the id just
                        // allocated, which the answer and retry screens then receive.
                        if (idHistoryNumber == 0)
                            idHistoryNumber = idHistory;
                        listHistory.add(0, item);
                        // The new id is prepended to the id string read before this attempt, so
                        // the next attempt skips it.
                        appHelper.setHistory("(" + idHistory + ")" + HISTORY_DID_TEST, "recently_practice", appHelper.getLevel());
                        TypePracticeDB.updateDataType("recently_practice", new Gson().toJson(listHistory), appHelper.getLevel());

                        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECENTLY_PRACTICE));
                        break;
                    case 1:
                        // Same steps as the recent practice list, applied to the recent test list.
                        if (!TypePracticeDB.checkExistDataType("recently_test", appHelper.getLevel()) || TypePracticeDB.loadDataType("recently_test", appHelper.getLevel()).isEmpty()) {
                            historyList = new ArrayList<>();
                            TypePracticeDB.saveDataType(new TypePracticeItem("recently_test", ""), appHelper.getLevel());
                        } else
                            historyList = new Gson().fromJson(TypePracticeDB.loadDataType("recently_test", appHelper.getLevel()), dataEventType);

                        listHistory = new ArrayList<>();
                        if (!historyList.isEmpty()) {
                            if (historyList.size() >= 50) {
                                int i = 0;
                                for (DataJSONObject.Item itemData : historyList) {
                                    listHistory.add(itemData);
                                    i++;
                                    if (i == 49) {
                                        break;
                                    }
                                }
                            } else
                                listHistory.addAll(historyList);
                        }

                        item.setIdHistory(idHistory);
                        if (idHistoryNumber == 0)
                            idHistoryNumber = idHistory;
                        listHistory.add(0, item);
                        appHelper.setHistory("(" + idHistory + ")" + HISTORY_DID_TEST, "recently_test", appHelper.getLevel());
                        TypePracticeDB.updateDataType("recently_test", new Gson().toJson(listHistory), appHelper.getLevel());
                        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECENTLY_TEST));
                        break;
                }

                // Every fresh result increments the done-test counter stored under key 0.
                appHelper.setDidTestNumber(appHelper.getDidTestNumber(0) + 1, 0);
            } else {
                // A reopened attempt keeps its stored history and offers do-again on continue.
                btn_continue.setText(do_again);
            }
        }
    }

    /**
     * Builds the rating panel in code and swaps it in for the answer and continue cards. Children
     * stack top-down: close icon at the end, title, content, then a RelativeLayout with cancel at
     * the bottom, unsatisfied above it, satisfied above that and the image above satisfied. Widths
     * come from the stored screen width: for 1080 pixels cancel is 540 wide and the buttons and
     * square image are 900.
     */
    private void setUpRatingUI() {
        layout_rating.setVisibility(View.VISIBLE);
        card_answer.setVisibility(View.GONE);
        card_continue.setVisibility(View.GONE);
        int width = appHelper.getWidthScreen();
        LinearLayout.LayoutParams closeButtonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView btn_close = new ImageView(this);
        // Margins and paddings in this method are raw pixel values, not scaled by density.
        closeButtonParam.setMargins(0, 36, 36, 0);
        closeButtonParam.gravity = Gravity.END;
        TypedValue outValue = new TypedValue();
        // Borderless ripple on Lollipop and newer, the bounded selectable background before that.
        getTheme().resolveAttribute(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? android.R.attr.selectableItemBackgroundBorderless : android.R.attr.selectableItemBackground, outValue, true);
        btn_close.setBackgroundResource(outValue.resourceId);
        btn_close.setImageResource(R.drawable.ic_close);
        btn_close.setLayoutParams(closeButtonParam);
        btn_close.setPadding(24, 24, 24, 24);
        btn_close.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            // Closing slides the panel down by its own height while fading it over 500 ms, then
            // restores the result cards.
            layout_rating.animate().translationY(layout_rating.getHeight()).alpha(0.0F)
                    .setDuration(500).setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layout_rating.setVisibility(View.GONE);
                    card_answer.setVisibility(View.VISIBLE);
                    card_continue.setVisibility(View.VISIBLE);
                }
            });
        }, 0.96f));

        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Local view that shadows the bound tv_title field; the result title is left unchanged.
        TextView tv_title = new TextView(this);
        titleParam.setMargins(36, 10, 36, 10);
        tv_title.setText(title_rating_dialog);
        tv_title.setTextColor(colorBlack);
        tv_title.setTextSize(18);
        tv_title.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
        tv_title.setLayoutParams(titleParam);

        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_content = new TextView(this);
        contentParam.setMargins(36, 10, 36, 10);
        tv_content.setText(content_rating_dialog);
        tv_content.setTextColor(colorGray);
        tv_content.setTextSize(16);
        tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
        tv_content.setLayoutParams(contentParam);

        RelativeLayout rl_button = new RelativeLayout(this);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_button.setLayoutParams(param);

        RelativeLayout.LayoutParams cancel_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_cancel = new TextView(this);
        // Ids from resources let the RelativeLayout rules place each button above the one below
        // it.
        tv_cancel.setId(R.id.tv_cancel);
        tv_cancel.setText(cancel);
        tv_cancel.setPaintFlags(tv_cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_cancel.setTextSize(16);
        tv_cancel.setPadding(24, 24, 24, 24);
        tv_cancel.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_cancel.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
        cancel_Param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cancel_Param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cancel_Param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        cancel_Param.width = width / 2;
        cancel_Param.setMargins(0, 0, 0, 60);
        // Cancel finishes the whole result screen, not only the panel.
        tv_cancel.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, this::finish, 0.96f));

        RelativeLayout.LayoutParams slow_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_unsatisfied = new TextView(this);
        tv_unsatisfied.setId(R.id.tv_unsatisfied);
        tv_unsatisfied.setText(unsatisfied);
        tv_unsatisfied.setTextSize(16);
        tv_unsatisfied.setBackground(bg_button_boder_red);
        tv_unsatisfied.setTextColor(colorRed_4);
        tv_unsatisfied.setPadding(24, 24, 24, 24);
        tv_unsatisfied.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_unsatisfied.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
        slow_Param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        slow_Param.addRule(RelativeLayout.ABOVE, tv_cancel.getId());
        slow_Param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        slow_Param.width = (int) (width / 1.2);
        slow_Param.setMargins(0, 0, 0, 24);
        // Unsatisfied hides the panel like close and opens the feedback sheet in mode 0 with
        // feedbackCallback; the rated flag is not set, so the prompt can return later.
        tv_unsatisfied.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            layout_rating.animate().translationY(layout_rating.getHeight()).alpha(0.0F)
                    .setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layout_rating.setVisibility(View.GONE);
                    card_answer.setVisibility(View.VISIBLE);
                    card_continue.setVisibility(View.VISIBLE);
                }
            });
            BsFeedbackFragment fragment = BsFeedbackFragment.newInstance(0, feedbackCallback);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }, 0.96f));

        RelativeLayout.LayoutParams love_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_satisfied = new TextView(this);
        tv_satisfied.setId(R.id.tv_satisfied);
        love_Param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        love_Param.width = (int) (width / 1.2);
        love_Param.setMargins(0, 24, 0, 24);
        tv_satisfied.setText(satisfied);
        tv_satisfied.setTextSize(16);
        tv_satisfied.setBackground(bg_button_green_3);
        tv_satisfied.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
        tv_satisfied.setTextColor(colorWhite);
        tv_satisfied.setPadding(0, 24, 0, 24);
        tv_satisfied.setGravity(Gravity.CENTER_HORIZONTAL);
        love_Param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        love_Param.addRule(RelativeLayout.ABOVE, tv_unsatisfied.getId());
        tv_satisfied.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            // Marks the app as rated before leaving, which stops getDataFromIntent from advancing
            // the prompt counter.
            appHelper.setShowRating(true);
            try {
                final String appPackageName = getPackageName();
                // The market URI opens the store listing for this package; when no app handles it
                // the exception is logged and the panel still hides.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            layout_rating.animate().translationY(layout_rating.getHeight()).alpha(0.0F)
                    .setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layout_rating.setVisibility(View.GONE);
                    card_answer.setVisibility(View.VISIBLE);
                    card_continue.setVisibility(View.VISIBLE);
                }
            });
        }, 0.96f));

        RelativeLayout rl_image = new RelativeLayout(this);
        RelativeLayout.LayoutParams rl_image_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl_image_Param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_image_Param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rl_image_Param.addRule(RelativeLayout.ABOVE, tv_satisfied.getId());
        RelativeLayout.LayoutParams img_Param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.img_rating_app);
        img_Param.setMargins(16, 16, 16, 16);
        img_Param.width = (int) (width / 1.2);
        img_Param.height = (int) (width / 1.2);
        img_Param.addRule(RelativeLayout.CENTER_IN_PARENT);
        img_Param.addRule(RelativeLayout.ABOVE, tv_satisfied.getId());
        rl_image.addView(iv, img_Param);
        rl_button.addView(rl_image, rl_image_Param);
        rl_button.addView(tv_satisfied, love_Param);
        rl_button.addView(tv_unsatisfied, slow_Param);
        rl_button.addView(tv_cancel, cancel_Param);
        // Children are appended in the order they appear on screen.
        layout_rating.setBackgroundColor(colorBackground);
        layout_rating.addView(btn_close);
        layout_rating.addView(tv_title);
        layout_rating.addView(tv_content);
        layout_rating.addView(rl_button);
    }

    /**
     * Posts the finished route day: each question's true and false counts plus start and end times
     * go as JSON in the result parameter, along with user, level, route, day and process ids. The
     * update spinner shows while the request runs and is hidden once the reply is handled.
     */
    private void syncRoutemapPractice(PracticeCurrentObject practiceCurrentObject) {
        List<RouteResultObject.Question> questionList = new ArrayList<>();
        for (PracticeCurrentObject.Question o : practiceCurrentObject.getQuestionList()) {
            questionList.add(new RouteResultObject.Question(o.getId(), o.getTrueNumber(), o.getFalseNumber()));
        }
        RouteResultObject routeResultObject = new RouteResultObject();
        routeResultObject.setQuestions(questionList);
        routeResultObject.setTimeStartProcess(practiceCurrentObject.getTimeStartProcess());
        routeResultObject.setTimeEndProcess(practiceCurrentObject.getTimeEndProcess());

        String params = "id_user=" + appHelper.getIdUser() + "&level=" + appHelper.getLevel() + "&id_route=" + practiceCurrentObject.getIdRoute() + "&id_day=" + practiceCurrentObject.getIdDay() + "&id_process=" + practiceCurrentObject.getIdProcessPractice() + "&result=" + new Gson().toJson(routeResultObject);

        new PostDataHelper(GlobalHelper.URL_POST_ROUTE_DETAIL, () -> showUpdateView(true), result -> {
            // An empty reply, one that fails to parse or one without a route sets the sync-later
            // flag for this level instead.
            if (result != null && !result.isEmpty()) {
                DetailRouteJSONObject item = null;
                try {
                    item = new Gson().fromJson(result, DetailRouteJSONObject.class);
                } catch (JsonSyntaxException e) {
                }

                if (item != null && item.getRoute() != null) {
                    // The whole reply is stored as route_detail for this level, which the next-day
                    // dialog later reloads.
                    TypePracticeDB.saveDataType(new TypePracticeItem("route_detail", result), appHelper.getLevel());
                    DetailRouteJSONObject.RouteItem routeItem;

                    DetailRouteJSONObject.RouteDetail routeDetail = item.getRoute().getRouteDetail();
                    if (routeDetail != null) {
                        List<DetailRouteJSONObject.RouteItem> routeItems = routeDetail.getRoute();
                        if (routeItems != null && !routeItems.isEmpty()) {
                            // Check the route only when the first item or its first day has some progress
                            boolean isCheck = true;
                            // If the first item is unfinished but its first day has a finished
                            // process, isCheck turns true; an empty detail list leaves it false.
                            routeItem = routeItems.get(0);
                            if (!routeItem.getStatus()) {
                                isCheck = false;
                                List<DetailRouteJSONObject.Detail> detailList = routeItem.getDetail();
                                if (detailList != null && !detailList.isEmpty()) {
                                    DetailRouteJSONObject.Detail detailItem = detailList.get(0);
                                    if (!detailItem.getStatus()) {
                                        List<DetailRouteJSONObject.Process> processList = detailItem.getProcess();
                                        for (DetailRouteJSONObject.Process proItem : processList) {
                                            if (proItem.getStatus()) {
                                                isCheck = true;
                                                break;
                                            }
                                        }
                                    } else
                                        isCheck = true;
                                }
                            }

                            if (isCheck)
                                checkDayRoute(routeItems);
                        }
                    } else
                        EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_PRACTICE, true));
                } else
                    appHelper.setSyncRouteLater(true, appHelper.getLevel(), false);

            } else
                appHelper.setSyncRouteLater(true, appHelper.getLevel(), false);

            // Runs after every reply, so the spinner hides and back works again even on failure;
            // the 3 second timer in showUpdateView is a second way out.
            PracticeResultActivity.this.showUpdateView(false);
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Walks the route items in order to find the first unfinished day and aligns the stored
     * current practice with it. Finished items are numbered, practice kinds by posType and tests
     * by numberTest, and the last one is kept in item; any detail whose day equals the stored
     * current day becomes dayComplete. The scan stops after the first unfinished item that has
     * details. When that item's first open day differs from the stored day, the current practice
     * may be rebuilt and a next-day record and dialog may follow.
     */
    private void checkDayRoute(List<DetailRouteJSONObject.RouteItem> routeItems) {
        DetailRouteJSONObject.RouteItem item = null;
        DetailRouteJSONObject.Detail dayComplete = null;
        PracticeCurrentObject practiceCurrentObject;
        // An empty or malformed stored value starts from a new PracticeCurrentObject.
        if (appHelper.getDataPracticeRoute(appHelper.getLevel()).isEmpty()) {
            practiceCurrentObject = new PracticeCurrentObject();
        } else {
            try {
                practiceCurrentObject = new Gson().fromJson(appHelper.getDataPracticeRoute(appHelper.getLevel()), PracticeCurrentObject.class);
            } catch (JsonSyntaxException e) {
                practiceCurrentObject = new PracticeCurrentObject();
            }
        }

        // isTurn records that a new day was reached, isFound that the first open day has been
        // handled.
        boolean isComplete, isTurn = false, isFound = false;
        int numberTest = 0, posType = 0;
        for (DetailRouteJSONObject.RouteItem routeItem : routeItems) {
            isComplete = false;
            if (routeItem.getStatus()) {
                // Finished route item: count it and remember it as the last completed one
                List<DetailRouteJSONObject.Detail> detailItems = routeItem.getDetail();
                if (detailItems != null && !detailItems.isEmpty()) {
                    // Example: finished items practice, test, practice get typePos 1 and 2 on the
                    // practice items, and numberTest ends at 1.
                    if (!"test".equals(routeItem.getType())) {
                        posType++;
                        routeItem.setTypePos(posType);
                    } else
                        numberTest++;
                    if (practiceCurrentObject.getDay() > 0) {
                        for (DetailRouteJSONObject.Detail detailItem : detailItems) {
                            if (practiceCurrentObject.getDay() == detailItem.getDay()) {
                                if (routeItem.getType() != null && routeItem.getType().equals("test"))
                                    detailItem.setNumberTest(numberTest);
                                dayComplete = detailItem;
                                break;
                            }
                        }
                    }
                    item = routeItem;
                }
            } else {
                // In an open item a test still advances numberTest, so a test day carries its
                // ordinal.
                String type = routeItem.getType(), kind = routeItem.getKind();
                if (type != null && type.equals("test"))
                    numberTest++;
                List<DetailRouteJSONObject.Detail> detailItems = routeItem.getDetail();
                if (detailItems != null && !detailItems.isEmpty()) {
                    int pos = -1;
                    for (DetailRouteJSONObject.Detail detailItem : detailItems) {
                        pos++;
                        if (practiceCurrentObject.getDay() > 0 && practiceCurrentObject.getDay() == detailItem.getDay()) {
                            if (type != null && type.equals("test")) {
                                detailItem.setNumberTest(numberTest);
                            }
                            dayComplete = detailItem;
                        }

                        // Only the first unfinished day is handled
                        if (!isFound && !detailItem.getStatus()) {
                            // A stored day equal to the first open day means the user is still on
                            // it, so nothing is rebuilt or recorded.
                            if (practiceCurrentObject.getDay() != detailItem.getDay()) {
                                // True when a previous current day existed, so moving past it
                                // counts as finishing a day.
                                boolean isNewCurrnent = practiceCurrentObject.getDay() > 0;
                                // The stored practice is kept only when a day existed, this is the
                                // item's first day, an earlier item was finished and the stored
                                // kind is not a test; every other case rebuilds it from this day.
                                if (!isNewCurrnent || pos != 0 || item == null || practiceCurrentObject.getKind().equals("test")) {
                                    List<DetailRouteJSONObject.Process> processList = detailItem.getProcess();
                                    practiceCurrentObject = new PracticeCurrentObject();
                                    practiceCurrentObject.setDay(detailItem.getDay());
                                    practiceCurrentObject.setIdDay(detailItem.getIdDay() != null ? detailItem.getIdDay() : 0);
                                    practiceCurrentObject.setIdRoute(routeItem.getIdRoute() != null ? routeItem.getIdRoute() : 0);
                                    // posType continues the count from the finished items, so this
                                    // day's item gets the next ordinal.
                                    posType++;
                                    practiceCurrentObject.setPosType(posType);

                                    boolean isPractice = false, isEvaluate = false;

                                    // Test days have no daily practice target and take their
                                    // process id from the process whose type is jlpt.
                                    if (type != null && type.equals("test")) {
                                        practiceCurrentObject.setPracticePerDay(0);
                                        practiceCurrentObject.setKind(type);
                                        practiceCurrentObject.setNumberTest(numberTest);
                                        for (DetailRouteJSONObject.Process processItem : processList) {
                                            if (processItem.getType().equals("jlpt")) {
                                                practiceCurrentObject.setIdProcessPractice(processItem.getIdProcess());
                                                practiceCurrentObject.setTimeStartProcess(0);
                                                practiceCurrentObject.setTimeEndProcess(0);
                                            }
                                        }
                                    } else {
                                        if (kind != null)
                                            practiceCurrentObject.setKind(kind);
                                        for (DetailRouteJSONObject.Process processItem : processList) {
                                            if (processItem.getType().equals("practice")) {
                                                practiceCurrentObject.setPracticePerDay(processItem.getPracticePerDay());
                                                practiceCurrentObject.setIdProcessPractice(processItem.getIdProcess());
                                                // A practice process already marked done counts as
                                                // fully done, so doNumber equals the daily target;
                                                // otherwise it starts at 0.
                                                practiceCurrentObject.setDoNumber(processItem.getStatus() ? processItem.getPracticePerDay() : 0);
                                                practiceCurrentObject.setTimeStartProcess(0);
                                                practiceCurrentObject.setTimeEndProcess(0);
                                                isPractice = true;
                                            } else if (processItem.getType().equals("evaluate")) {
                                                practiceCurrentObject.setIdProcessEvaluate(processItem.getIdProcess());
                                                practiceCurrentObject.setSumScore(-1);
                                                practiceCurrentObject.setMaxScore(0);
                                                practiceCurrentObject.setTimeEvaluate(processItem.getTime());
                                                practiceCurrentObject.setNumberEvaluate(processItem.getPracticePerDay());
                                                isEvaluate = true;
                                            }
                                        }
                                    }
                                    practiceCurrentObject.setHasPractice(isPractice);
                                    practiceCurrentObject.setHasEvaluate(isEvaluate);
                                    // Saved as JSON per level; getDataFromIntent reads it back on
                                    // the next result to decide whether the day is complete.
                                    appHelper.setDataPracticeRoute(new Gson().toJson(practiceCurrentObject), appHelper.getLevel());
                                }

                                // The next-day record is written only when none is pending and a
                                // previous day existed: it holds the finished day and the new day,
                                // plus the finished item as a completed kind when the new day is
                                // the first of its item and that finished item is not a test.
                                if ((appHelper.getDataRouteComplete() == null || appHelper.getDataRouteComplete().isEmpty()) && isNewCurrnent) {
                                    RouteNextDayObject routeNextDayObject = new RouteNextDayObject();
                                    routeNextDayObject.setDayComplete(dayComplete);

                                    if (type != null && type.equals("test"))
                                        detailItem.setNumberTest(numberTest);
                                    routeNextDayObject.setDayNext(detailItem);

                                    if (pos == 0 && item != null && !item.getKind().equals("test")) {
                                        routeNextDayObject.setCompleteKind(true);
                                        routeNextDayObject.setRouteItemComplete(item);
                                    }

                                    appHelper.setDataRouteComplete(new Gson().toJson(routeNextDayObject));

                                    // The dialog is shown only when the record has something to
                                    // report: the completed item for a kind change, otherwise a
                                    // finished day.
                                    if ((routeNextDayObject.isCompleteKind() && routeNextDayObject.getRouteItemComplete() != null) || (!routeNextDayObject.isCompleteKind() && routeNextDayObject.getDayComplete() != null)) {
                                        // The callback reloads the stored route_detail and scans
                                        // again, provided the route is still active for this level
                                        // and the stored data parses with a non-empty route list.
                                        RouteCompleteDayDialogFragment routeCompleteDayDialogFragment = RouteCompleteDayDialogFragment.newInstance(() -> {
                                            if (appHelper.isStartRouteMap(appHelper.getLevel()) && TypePracticeDB.checkExistDataType("route_detail", appHelper.getLevel())) {
                                                if (!TypePracticeDB.loadDataType("route_detail", appHelper.getLevel()).isEmpty()) {
                                                    String dataRoute = TypePracticeDB.loadDataType("route_detail", appHelper.getLevel());

                                                    DetailRouteJSONObject detailRouteJSONObject = null;
                                                    try {
                                                        detailRouteJSONObject = new Gson().fromJson(dataRoute, DetailRouteJSONObject.class);
                                                    } catch (JsonSyntaxException e) {
                                                    }
                                                    if (detailRouteJSONObject != null && detailRouteJSONObject.getRoute() != null) {
                                                        DetailRouteJSONObject.RouteDetail routeDetail = detailRouteJSONObject.getRoute().getRouteDetail();
                                                        if (routeDetail != null) {
                                                            List<DetailRouteJSONObject.RouteItem> routeList = routeDetail.getRoute();
                                                            if (routeList != null && !routeList.isEmpty()) {
                                                                checkDayRoute(routeList);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                        // isDestroyed exists only from API 17, so older versions
                                        // check isFinishing alone before showing the dialog.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            if (!isFinishing()) {
                                                routeCompleteDayDialogFragment.show(getSupportFragmentManager(), routeCompleteDayDialogFragment.getTag());
                                            }
                                        } else {
                                            if (!isFinishing() && !isDestroyed()) {
                                                routeCompleteDayDialogFragment.show(getSupportFragmentManager(), routeCompleteDayDialogFragment.getTag());
                                            }
                                        }
                                    }
                                }
                                // Set even when the stored practice was kept, which suppresses the
                                // evaluation offer below.
                                isTurn = true;
                            }

                            if (type != null && type.equals("test"))
                                detailItem.setNumberTest(numberTest);
                            isFound = true;
                        }
                        // Set for every detail of this open item, so the outer loop ends right
                        // after it.
                        isComplete = true;
                    }
                }

                if (isComplete)
                    break;
            }
        }

        // Route screens are told to refresh once the scan ends, whatever it found.
        EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_PRACTICE, false));
        // The evaluation is offered only when this result closed a day, no new day was reached and
        // the stored day has an evaluation step.
        if (checkCompleteRoute && !isTurn && practiceCurrentObject.isHasEvaluate()) {
            // Example: 3 done of 3 gives 100, above 99, so the dialog appears; 2 of 3 gives 66 and
            // nothing happens.
            int progress = practiceCurrentObject.getDoNumber() * 100 / practiceCurrentObject.getPracticePerDay();
            if (progress > 99 && !isFinishing()) {
                GlobalHelper.showDialogRouteEvaluate(this, practiceCurrentObject.getDay(), practiceCurrentObject.getPosType(), practiceCurrentObject.getKind(), practiceCurrentObject.getPracticePerDay(), practiceCurrentObject.getTimeEvaluate(), practiceCurrentObject.getNumberEvaluate(), (kind, time, numberQues) -> {
                    // Choosing evaluation opens RouteEvaluateActivity with the kind, time and
                    // question count from the dialog, then closes this screen.
                    if (!isStartActivity) {
                        isStartActivity = true;
                        EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_EVALUATE,
                                false));
                        Intent intent = new Intent(this, RouteEvaluateActivity.class);
                        intent.putExtra("KIND", kind);
                        intent.putExtra("TIME", time);
                        intent.putExtra("NUMBER_QUES", numberQues);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Only action 0 starts a store subscription for the given product and logs the tap; other
     * actions and a missing BillingProcessor do nothing.
     */
    private void actionPremiumStore(String idPremium, int action) {
        if (bp == null)
            return;

        switch (action) {
            case 0:
                bp.subscribe(this, idPremium);
                trackerEvent("Clicked", "Premium Dialog - Click Purchase");
                break;
        }
    }

    /**
     * True while the update spinner shows; onBackPressed is blocked and the delayed hide checks it
     * before acting.
     */
    private boolean isUpdateView = false;

    /**
     * Shows the spinner in place of the bottom buttons, or restores them. Showing also schedules a
     * hide after 3000 ms, so a slow or lost reply cannot keep back blocked; if the reply already
     * hid it, the flag is false and the delayed call does nothing.
     */
    private void showUpdateView(boolean isUpdate) {
        layout_bottom.setVisibility(isUpdate ? View.INVISIBLE : View.VISIBLE);
        pb_update_data.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        isUpdateView = isUpdate;

        if (isUpdate) {
            // new Handler() binds to the looper of the calling thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (isUpdateView)
                    showUpdateView(false);
            }, 3000L);

        }
    }

    /**
     * Ignored while the route result is being posted; this also keeps continue and the evaluation
     * path from closing the screen during that time.
     */
    @Override
    public void onBackPressed() {
        if (isUpdateView) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Purchase results are passed to BillingProcessor only after it was initialised; the base
     * class then receives every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isSetupPurchase && bp != null)
            bp.handleActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing the flag on return lets the buttons open screens again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStartActivity = false;
    }

    /**
     * Cancels any upload still running, releases billing only if it was initialised, asks the ad
     * helper once more to show an ad, and drops the helper.
     */
    @Override
    protected void onDestroy() {
        if (postDataHelper != null)
            postDataHelper.cancel(true);

        if (upgradeHelper != null)
            upgradeHelper.cancel(true);

        if (isSetupPurchase && bp != null)
            bp.release();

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
     * The bottom margin equals the banner height so the content ends above the banner; 0 when ads
     * are removed.
     */
    @Override
    public void updateContentViewWithBanner(int heightBanner) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)layout_content.getLayoutParams();
        params.setMargins(0,0,0, heightBanner);
    }

    /**
     * On a remove-ads event the banner is hidden and the content margin reset to 0.
     */
    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        if(adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS){
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }
}
