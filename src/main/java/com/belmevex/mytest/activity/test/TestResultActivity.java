/*
 * Shows the score screen after a test and offers a premium subscription to users who have not
 * bought one. onCreate reads the stored sign-in profile into fields, starts the billing client
 * unless the user is already premium, fills the views from the launching Intent's extras and sets
 * up a banner ad. The billing callbacks, the premium sheets and the feedback sheet share the
 * isSetupPurchase flag, the premiumFragment reference and the cached user fields. When the
 * activity is destroyed it posts a test-complete event, releases billing and shows an interstitial
 * ad.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.other.ResultAdapter;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.data.ResultJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements BannerEvent so the banner helper can push the content up by the banner's height, and
 * so an ad-removal event can collapse it again.
 */
public class TestResultActivity extends BaseActivity implements BannerEvent {
    @BindView(R.id.iv_avatar) CircleImageView iv_avatar;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_percent) TextView tv_percent;
    @BindView(R.id.pb_result) ProgressBar pb_result;
    @BindView(R.id.rv_result) RecyclerView rv_result;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindDrawable(R.drawable.ic_notification) Drawable ic_notification;
    @BindDrawable(R.drawable.curved_progress_bar_red) Drawable curved_progress_bar_red;
    @BindDrawable(R.drawable.curved_progress_bar_yellow) Drawable curved_progress_bar_yellow;
    @BindDrawable(R.drawable.curved_progress_bar_green) Drawable curved_progress_bar_green;

    @BindString(R.string.vocabulary_2) String vocabulary;
    @BindString(R.string.grammar_2) String grammar;
    @BindString(R.string.read_2) String read;
    @BindString(R.string.listen_2) String listen;

    @BindView(R.id.adView) LinearLayout containerAdView;
    private AdsInterval adsInterval;

    /**
     * Set when the answer screen is launched and cleared in onResume, so a repeated tap cannot
     * start it twice before this screen comes back.
     */
    private boolean isStartActivity = false;
    /**
     * Becomes true only in onBillingInitialized, and stays false for premium users because the
     * billing client is never created for them. The buy listener, onActivityResult and onDestroy
     * all check it before touching bp.
     */
    private boolean isSetupPurchase = false;
    private BillingProcessor bp;
    @BindString(R.string.base64EncodedPublicKey) String base64EncodedPublicKey;

    /**
     * Cached by checkSigIn; the strings default to "" so the purchase handler can test
     * name_user.isEmpty() without a null check, and idUser stays 0 when no profile is stored.
     */
    private int idUser;
    private String name_user = "";
    private String email = "";
    private String avatar = "";
    private BsPremiumFragment premiumFragment;

    /**
     * Runs after the profile update sent by a purchase; it records the sync only on success, and a
     * false result leaves the stored flag unchanged.
     */
    private final BooleanCallback syncListener = check -> {
        if(check){
            appHelper.setSyncPremiumAccount(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);

        // checkSigIn has to run before initInAppPurchase, because a purchase callback reads the
        // cached user fields. ButterKnife.bind has to run before initUI, which writes into the
        // bound views.
        checkSigIn();
        initInAppPurchase();
        initUI();

        AdsmodBanner banner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        banner.createBanner(containerAdView, false);
        adsInterval = new AdsInterval(this);

        trackerScreen("Test result Screen");
    }

    /**
     * Parses the stored profile JSON once; malformed JSON is only logged, so the fields keep their
     * empty defaults.
     */
    private void checkSigIn() {
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile userProfile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (userProfile != null && userProfile.getUser() != null) {
                    UserProfile.User user = userProfile.getUser();
                    this.idUser = user.getId();
                    this.email = user.getEmail() != null ? user.getEmail() : "";
                    this.name_user = user.getName() != null ? user.getName() : "";
                    this.avatar = user.getAvatar() != null ? user.getAvatar() : "";
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only type 0 (buy premium) is handled; any other type does nothing. Before billing has
     * initialized, it shows the result dialog with code 0 and stops.
     */
    private final PremiumClickListener buyPremiumListener = (id_product, price_product, type, decimal) -> {
        if(!isSetupPurchase){
            GlobalHelper.showDialogPaymentResult(this,0);
            return;
        }
        switch (type){
            case 0: //Buy premium
                // For these two country codes the premium sheet is replaced by an order sheet.
                // Status 0 from that sheet goes on to the store subscription, and any other status
                // opens the feedback sheet that offers a bank-transfer order.
                if (appHelper.getCountryCode().toLowerCase().equals("vn")
                        || appHelper.getCountryCode().toLowerCase().equals("jp")) {
                    if(this.premiumFragment != null){
                        this.premiumFragment.dismiss();
                    }
                    BsPremiumOrderVNFragment vnFragment = BsPremiumOrderVNFragment.newInstance(id_product, price_product, decimal, appHelper.getCurrency(), (text, status) -> {
                        if(status == 0){
                            actionPremiumStore(id_product, 0);
                        } else {
                            // this.paymentCallback is read when the lambda runs rather than when
                            // the field is initialised, so it is already set even though it is
                            // declared further down.
                            BsFeedbackFragment feedbackFragment = BsFeedbackFragment.newInstance(1, this.paymentCallback);
                            feedbackFragment.show(getSupportFragmentManager(), feedbackFragment.getTag());
                        }
                    });
                    vnFragment.show(getSupportFragmentManager(), vnFragment.getTag());
                } else {
                    actionPremiumStore(id_product, 0);
                }
                break;
        }
    };

    /**
     * Premium users get no billing client, so bp stays null and actionPremiumStore returns without
     * doing anything.
     */
    private void initInAppPurchase() {
        if(appHelper.isPremium()){
            isSetupPurchase = false;
            return;
        }
        bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // The three regular subscription IDs are matched exactly. Each one marks the user
                // premium, appends "(id)" to the stored premium list, removes ads, posts a premium
                // sign-in change and shows a success dialog.
                switch (productId){
                    case "mytest_jlpt_pre_3months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + "mytest_jlpt_pre_3months_auto" + ")");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(TestResultActivity.this,1);
                        break;
                    case "mytest_jlpt_pre_6months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + "mytest_jlpt_pre_6months_auto" + ")");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(TestResultActivity.this,1);
                        break;
                    case "mytest_jlpt_pre_1year_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + "mytest_jlpt_pre_1year_auto" + ")");

                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(TestResultActivity.this,1);
                        break;
                    default:
                        // Sale variants are matched by substring, so any ID that contains one of
                        // the sale names qualifies; other unknown IDs change nothing here.
                        if(productId.contains("mytest_jlpt_pre_3months_auto_sale")
                                || productId.contains("mytest_jlpt_pre_6months_auto_sale")
                                || productId.contains("mytest_jlpt_pre_1year_auto_sale")){
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + productId + ")");

                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(TestResultActivity.this,1);
                        }
                        break;
                }
                // Runs after any purchased product, matched or not, but only for a signed-in user
                // whose cached name is not empty. It pushes the cached profile to the server on
                // the thread pool, and syncListener receives the result.
                if(appHelper.getSignin() > 0 && !name_user.isEmpty()){
                    PostUserUpdateHelper postUserUpdateHelper = new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim());
                    postUserUpdateHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, TestResultActivity.this.email, TestResultActivity.this.name_user, String.valueOf(TestResultActivity.this.idUser), TestResultActivity.this.avatar);
                }
                // Closes the premium sheet if one was opened on this screen.
                if(premiumFragment != null){
                    premiumFragment.dismiss();
                }
            }

            @Override
            public void onPurchaseHistoryRestored() { }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                isSetupPurchase = true;
            }
        });
        // The client is usable only once onBillingInitialized sets isSetupPurchase; until then,
        // buy taps get the failure dialog.
        bp.initialize();
    }

    private void initUI() {
        // Shows the user's name and avatar, using the notification icon both as the loading
        // placeholder and as the fallback when the avatar URL is empty.
        if(appHelper.getSignin() != 0){
            try {
                UserProfile userProfile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if(userProfile != null && userProfile.getUser() != null){
                    tv_name.setText(userProfile.getUser().getName());
                    if(userProfile.getUser().getAvatar() != null && userProfile.getUser().getAvatar().length() > 0){
                        Glide.with(this)
                                .load(userProfile.getUser().getAvatar())
                                .apply(new RequestOptions().placeholder(ic_notification))
                                .into(iv_avatar);
                    } else {
                        iv_avatar.setImageDrawable(ic_notification);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        rv_result.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_result.setHasFixedSize(true);

        if (!appHelper.isPremium()) {
            // Whole days since the epoch in UTC: millis / 86,400,000. The same calendar day
            // therefore always gives the same number.
            long timer = System.currentTimeMillis() / (1000 * 3600 * 24);
            if (appHelper.getTimer() != timer) {
                // isFirstDoTest flips on each result screen shown on an unstamped day, so the
                // sheet appears on every second one. Only showing it stamps the day, which stops
                // further prompts until the next day. For example, with the flag false on a new
                // day, the first result sets it true and the second shows the sheet.
                if (appHelper.isFirstDoTest()) {
                    appHelper.setTimer(timer);
                    appHelper.setFirsDoTest(false);

                    premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                    premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                } else {
                    appHelper.setFirsDoTest(true);
                }
            }
        }

        getDataFromIntent();
    }

    /**
     * Only pos 0 is acted on; it starts the store subscription flow and logs the click.
     */
    private void actionPremiumStore(String id_product, int pos) {
        if (bp == null) {
            return;
        }
        if (pos == 0) {
            bp.subscribe(this, id_product);
            trackerEvent("Clicked", "Premium Dialog - Click Purchase");
        }
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // default comes first but still matches only unlisted values, so a missing TYPE (0), 1
            // or any other value shows the vocabulary label. The level is appended, e.g. "<label>
            // N3".
            switch (intent.getIntExtra("TYPE", 0)) {
                default:
                    tv_type.setText(String.format(Locale.getDefault(), "%s N%d", vocabulary, appHelper.getLevel()));
                    break;
                case 2:
                    tv_type.setText(String.format(Locale.getDefault(), "%s N%d", grammar, appHelper.getLevel()));
                    break;
                case 3:
                    tv_type.setText(String.format(Locale.getDefault(), "%s N%d", read, appHelper.getLevel()));
                    break;
                case 4:
                    tv_type.setText(String.format(Locale.getDefault(), "%s N%d", listen, appHelper.getLevel()));
                    break;
            }
            // Integer math truncates, so 7 correct out of 9 gives 700 / 9 = 77. TOTAL is the
            // divisor and has to be a positive count.
            int percent = 100 * intent.getIntExtra("CORRECT", 0) / intent.getIntExtra("TOTAL", 0);

            tv_percent.setText(String.format(Locale.getDefault(), "%d%%", percent));
            // Shows at least a sliver, so a 0% score still draws a bar.
            pb_result.setProgress(Math.max(percent, 1));
            // 80 and above is green, 50 to 79 is yellow, and below 50 is red; for example 77 is
            // yellow.
            if (percent > 79) {
                pb_result.setProgressDrawable(curved_progress_bar_green);
            } else if (percent > 49) {
                pb_result.setProgressDrawable(curved_progress_bar_yellow);
            } else {
                pb_result.setProgressDrawable(curved_progress_bar_red);
            }
            // The per-question results arrive as a JSON array; if the extra is missing or
            // malformed, lst stays null and the list gets no adapter.
            String json = intent.getStringExtra("DATA_RESULT");
            Type type = new TypeToken<ArrayList<ResultJSONObject>>() {
            }.getType();
            List<ResultJSONObject> lst = null;
            if (json != null) {
                try {
                    lst = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException ignored) {
                }
            }
            if (lst != null) {
                rv_result.setAdapter(new ResultAdapter(getApplicationContext(), lst));
            }
        }
    }

    @OnClick({R.id.btn_answer, R.id.btn_continue})
    void action(View view) {
        // The action runs only after the 0.96 scale animation's callback fires.
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_answer:
                    // Shows an interstitial, if one is available, before opening the answer review
                    // in history mode; an OutOfMemoryError from the ad is caught so navigation
                    // still happens.
                    if (!isStartActivity) {
                        try {
                            if (adsInterval != null) {
                                adsInterval.showIntervalAds();
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                        isStartActivity = true;
                        Intent intent = new Intent(this, PracticeAnswerActivity.class);
                        intent.putExtra("TAB", 10);
                        intent.putExtra("IS_HISTORY", true);
                        startActivity(intent);
                    }
                    break;
                case R.id.btn_continue:
                    finish();
                    break;
            }
        }, 0.96f);
    }

    /**
     * Left empty so Back does nothing; the continue button is the way out of this screen.
     */
    @Override
    public void onBackPressed() { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Purchase results are forwarded only once billing is ready; earlier results go straight
        // to the superclass.
        if (isSetupPurchase && bp != null) {
            bp.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Allows the answer screen to be opened again after returning from it.
        isStartActivity = false;
    }

    /**
     * layout_content's layout params are cast to LinearLayout.LayoutParams, so its parent in the
     * layout has to be a LinearLayout. The margin keeps the content clear of the banner.
     */
    @Override
    public void updateContentViewWithBanner(int spaceBanner) {
        ((LinearLayout.LayoutParams) layout_content.getLayoutParams()).setMargins(0, 0, 0, spaceBanner);
    }

    /**
     * On ad removal, hides the banner and resets the bottom margin to 0.
     */
    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        switch (event.getState()) {
            case REMOVE_ADS:
                containerAdView.setVisibility(View.GONE);
                updateContentViewWithBanner(0);
                break;
        }
    }

    /**
     * Receives the contact choice from the bank-transfer feedback sheet. 0 opens an order email, 1
     * opens a Messenger page, and any other position sends the event without an order_contact
     * entry.
     */
    private final PositionClickListener paymentCallback = position -> {
        Map<String, Object> map = new HashMap<>();
        String user_id = appHelper.getEmailUser();
        map.put("item_name", "Banking transfer");
        // The order date uses the device's local time zone and locale.
        map.put("order_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        map.put("device_id", appHelper.getAndroidId());
        switch (position) {
            case 0:
                GlobalHelper.sendEmail(this, getString(R.string.order_mytest), appHelper.getCountryCode());
                map.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(this, "https://m.me/examplepage");
                map.put("order_contact", "Messenger");
                break;
        }
        // The event is tagged with the stored user email, or "" when none is stored.
        trackerWorkevoEvent("order_via_banking", user_id == null ? "" : user_id,
                new Gson().toJson(map), null);
    };

    /**
     * Announces that the test is complete before teardown. Billing is released only if it finished
     * initializing.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.COMPLETE_TEST));
        if (isSetupPurchase && bp != null) {
            bp.release();
        }
        try {
            if (adsInterval != null) {
                // Tries one more interstitial on the way out, then drops the reference so nothing
                // else uses it after destroy.
                adsInterval.showIntervalAds();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        adsInterval = null;
        super.onDestroy();
    }
}
