/*
 * Shared base for the app's screens. On creation it locks the orientation by screen size, forces
 * light mode, registers with EventBus, gets Firebase Analytics and the preference helper, and adds
 * itself to the App's list; onDestroy undoes the registration and the list entry. Subclasses then
 * call its helpers for billing setup, analytics, the support email, the notification permission,
 * the premium and payment-failure dialogs, server-side purchase verification and interstitial ads.
 * Methods that use appHelper need onCreate to have run first. Purchase flows hand
 * PurchaseActionListener objects, each built with this activity and an integer code, to the
 * billing client and to dialogs.
 */
package com.belmevex.mytest.activity;

import callback.ActionCallback;
import android.Manifest;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.R;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.AdmobRemote;
import com.belmevex.mytest.data.affiliate.ObjectSyncAffiliate;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.fragment.BsContactFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.LocaleContextHelper;
import com.belmevex.mytest.view.dialog.BsPremiumFragment;
import com.belmevex.mytest.view.dialog.BsReasonRejectPayment;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.callback2.Command;
import dagger.hilt.android.AndroidEntryPoint;
import ad.impl.MultiCallback;
import event.AccountEvent;
import event.HomeSection;
import event.RewardRouteItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public abstract class BaseActivity extends HiltBaseActivity {

    /**
     * Used as the code of the purchaseHelper listener that showPaymentFailDialog hands to its
     * dialog.
     */
    public static final int DEFAULT_RESULT_CODE = 0;

    /**
     * Set by BaseActivityMembersInjector when the context becomes available; verifyPurchase sends
     * its request through it.
     */
    @Inject
    public SwaggerRepository swaggerRepository;

    /**
     * Set in onCreate and nulled in onDestroy; the logging helpers check it for null, so events
     * logged after destruction are dropped.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Preference helper taken from the AppSession singleton in onCreate; verifyPurchase and
     * showInterstitialAdIfNeeded use it without a null check.
     */
    public PreferenceHelper appHelper;
    /**
     * This class only reads the flag: onDestroy ends the billing connection only when the flag is
     * true and billingClient exists.
     */
    public boolean billingStarted = false;
    public BillingClient billingClient;

    /**
     * Each listener holds this activity and a distinct integer code, and the code is the only
     * thing that differs between them.
     */
    public final PurchaseActionListener retryCallback = new PurchaseActionListener(this, 3);
    public final PurchaseActionListener dismissCallback = new PurchaseActionListener(this, 4);
    /**
     * Registered in initBillingClient as the billing client's purchase-update listener.
     */
    public final PurchaseActionListener purchaseCallback = new PurchaseActionListener(this, 5);
    public final PurchaseActionListener cancelCallback = new PurchaseActionListener(this, 6);
    public final PurchaseActionListener resumeCallback = new PurchaseActionListener(this, 7);
    /**
     * Reads contactCallback through BaseActivity.this when it runs, not at construction, so
     * declaring that field later is fine: every field initializer has run before execute can be
     * called.
     */
    public final ActionCallback contactAction = new ActionCallback() {
        @Override
        public final void execute() {
            BsContactFragment fragment = new BsContactFragment();
            fragment.callback = BaseActivity.this.contactCallback;
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    };
    /**
     * Given to each BsContactFragment that contactAction opens.
     */
    public final PurchaseActionListener contactCallback = new PurchaseActionListener(this, 8);
    public final PurchaseActionListener closeCallback = new PurchaseActionListener(this, 9);
    public ArrayList pendingItems;

    /**
     * Adds the message to the Crashlytics log that goes with the next crash report; it is static,
     * so it needs no activity.
     */
    public static void logCrashMessage(String message) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapped before super.attachBaseContext so the activity is built on the context
        // LocaleContextHelper returns, and its resources follow that context's locale.
        newBase = LocaleContextHelper.wrapContextWithLocale(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Mask 15 keeps the screen-size bits. Sizes 3 and 4 may rotate freely, while a normal
        // screen (size 2) is held in portrait.
        if ((getResources().getConfiguration().screenLayout & 15) >= 3) { // >= SCREENLAYOUT_SIZE_LARGE
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // Asks the system for day mode whatever the device setting is.
        uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        // Registering needs the @Subscribe methods below. onDestroy unregisters, so the bus keeps
        // no reference to a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appHelper = AppSession.getInstance(getApplicationContext()).preferences;

        // onDestroy removes the same entry, so the App's pendingItems list holds the BaseActivity
        // screens that are still alive.
        if (getApplication() != null)
            ((App) getApplication()).pendingItems.add(this);
    }

    @Override
    protected void onDestroy() {
        if (billingStarted && billingClient != null) {
            billingClient.endConnection();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        firebaseAnalytics = null;
        if(getApplication() != null)
            ((App)getApplication()).pendingItems.remove(this);
        // super.onDestroy runs last, after the billing, bus and list cleanup.
        super.onDestroy();
    }

    /**
     * Builds a client that reports purchase updates to purchaseCallback and accepts pending
     * purchases, then starts connecting; BillingSetupListener2 receives the setup result.
     */
    public final void initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .setListener(this.purchaseCallback)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingSetupListener2(this));
    }

    /**
     * Empty main-thread handlers for subclasses to override. They also give every BaseActivity
     * subscriber methods, which EventBus.register requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeEvent(HomeSection event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsmobEvent(RemoveAdsEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdsmobEvent(AdsmobHelper event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteEvent(RewardRouteItem event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSigninEvent(AccountEvent event) {
    }

    public final void registerBackPressAction(Command backPressAction) {
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it on
        // destroy; among enabled callbacks, the one added last handles a back press first.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(backPressAction));
    }
    public final void sendSupportEmail() {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse(""));
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The body starts with the feedback label, followed by the app version text.
        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback) + ": 4.0.3 ");
        try {
            // The intent is wrapped in a chooser. If no activity can handle it, the exception is
            // swallowed and nothing is shown.
            startActivity(Intent.createChooser(i, getString(R.string.pick_email)));
        } catch (ActivityNotFoundException ignored) {

        }
    }
    final public void setupTransparentStatusBar() {
        Window w = this.getWindow();
        // The status bar colour takes effect only when translucent status is off and the window
        // draws the system bar backgrounds, which is why both flags change before
        // setStatusBarColor.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);

        // Lets the content lay out behind the status bar while the insets stay stable as the
        // system bars change.
        int screenMode = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        w.getDecorView().setSystemUiVisibility(screenMode);
    }

    public final void requestNotificationPermission() {
        try {
            // The request is made only on API 33 and above, where POST_NOTIFICATIONS is a runtime
            // permission. The result comes back to onRequestPermissionsResult with request code
            // 1949, and any exception here is swallowed.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                            this, new String[]{
                                    Manifest.permission.POST_NOTIFICATIONS
                            }, 1949);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for a null uri or when the resolver gives no cursor. Otherwise it reads the
     * DATA column of the first row and closes the cursor; getColumnIndexOrThrow throws
     * IllegalArgumentException when that column is missing.
     */
    public final String getFilePathFromUri(Uri uri) {
        if (uri == null) return null;

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor == null) return null;

        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * Despite its name, this records a user property named eventName with the value screenName,
     * not an event.
     */
    public final void logAnalyticsEvent(String eventName, String screenName) {
        if (firebaseAnalytics != null)
            firebaseAnalytics.setUserProperty(eventName, screenName);
    }

    public final void logFirebaseEvent(Bundle bundle, String eventName) {
        if (firebaseAnalytics != null)
            firebaseAnalytics.logEvent(eventName, bundle);
    }

    /** Screens report their name once shown: logged as a screen_view event. */
    public final void trackerScreen(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logFirebaseEvent(bundle, FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    /**
     * Screens report a tracked action under its category, e.g. ("Clicked", "Premium Dialog - Click
     * Purchase"): logged as the category's event with the action as a parameter.
     */
    public final void trackerEvent(String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        logFirebaseEvent(bundle, category);
    }

    /** Logs one event with its parameters (null for none). */
    public final void trackEvent(Bundle bundle, String eventName) {
        logFirebaseEvent(bundle, eventName);
    }

    public final void showPaymentFailDialog() {
        try {
            // Two new listeners, with codes 10 and DEFAULT_RESULT_CODE, become the dialog's
            // sessionHelper and purchaseHelper.
            PurchaseActionListener sessionHelper = new PurchaseActionListener(this, 10);
            PurchaseActionListener purchaseHelper = new PurchaseActionListener(this, DEFAULT_RESULT_CODE);

            Bundle bundle = new Bundle();
            BsReasonRejectPayment bsReasonRejectPayment = new BsReasonRejectPayment();
            bsReasonRejectPayment.sessionHelper = sessionHelper;
            bsReasonRejectPayment.purchaseHelper = purchaseHelper;
            bsReasonRejectPayment.setArguments(bundle);

            // The screen-view event is logged before show. The catch covers showing after the
            // activity's state was saved, when the FragmentManager throws IllegalStateException.
            if (!bsReasonRejectPayment.isAdded()) {
                logFirebaseEvent(null, "dialog_payment_fail_scr_view");
                bsReasonRejectPayment.show(getSupportFragmentManager(), bsReasonRejectPayment.getTag());
            }
        } catch (IllegalStateException ignored) {
        }
    }

    public final void showPremiumDialog(String source, @Nullable String packageSelect) {
        // The dialog's billingManager is a new listener with code 2. packageSelect goes into the
        // arguments only when it is non-null, and after show the source is logged as the "source"
        // parameter.
        PurchaseActionListener packageSelectListener = new PurchaseActionListener(this, 2);
        Bundle bundle = new Bundle();
        if (packageSelect != null) bundle.putString("", packageSelect);
        BsPremiumFragment bsPremiumFragment = new BsPremiumFragment();
        bsPremiumFragment.setArguments(bundle);

        bsPremiumFragment.billingManager = packageSelectListener;
        if (!bsPremiumFragment.isAdded()) {
            bsPremiumFragment.show(getSupportFragmentManager(), bsPremiumFragment.getTag());

            Bundle bundle1 = new Bundle();
            bundle1.putString("source", source);
            logFirebaseEvent(bundle1, "dialog_popup_premium_scr_view");
        }
    }

    public final void verifyPurchase(ObjectVoucher.Voucher voucher, Purchase purchase) {
        // subscriptionId is the purchase's first product ID, or empty when purchase is null, has
        // no products, or its first product is null. purchaseToken is empty only when purchase is
        // null.
        String subscriptionId = "";
        if (purchase != null && !purchase.getProducts().isEmpty() && purchase.getProducts().get(0) != null)
            subscriptionId = purchase.getProducts().get(0);

        String purchaseToken = "";
        if (purchase != null) purchaseToken = purchase.getPurchaseToken();

        // Example: a purchase with products ["p1"] and token "t" gives {subscriptionId=p1,
        // token=t}, and the device fields are added after that.
        HashMap query = AppHelpers.mapOf("subscriptionId", subscriptionId, "token", purchaseToken);

        query.put("device_id", appHelper.getAndroidId());
        query.put("device", Build.MODEL);
        query.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
        query.put("app_version", "4.0.3");


        // The affiliate entry holds the voucher's package key, voucher code and discount, and is
        // present only when a voucher is passed.
        if (voucher != null) {
            ObjectSyncAffiliate objectSyncAffiliate = new ObjectSyncAffiliate(voucher.getPackage_key(), voucher.getMyVoucher(), voucher.getDiscount());
            query.put("affiliate", objectSyncAffiliate);
        }
        // Sends the map with appHelper.getUserField(0). The result goes to a MultiCallback holding
        // this activity, the voucher, the token and code 7.
        swaggerRepository.verifiedGoogleStore(query, appHelper.getUserField(0),
                null,
                new MultiCallback((Object) this, (Object) voucher, (Object) purchaseToken, 7));

    }

    public final void showInterstitialAdIfNeeded() {
        Random random = new Random();

        boolean canShowAd = false;
        // Premium users never get an ad. Three gates follow: time since the stored "time", time
        // since the last interstitial, and a random draw.
        if (!appHelper.hasPremium()) {
            SharedPreferences timePreferences = appHelper.sharedPreferences;
            long lastTime = timePreferences == null ? 0L : timePreferences.getLong("time", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            AdmobRemote remote = appHelper.getAdmobRemote();
            // Gate 1: now must be at least the stored "time" plus the remote adpress value;
            // missing preferences or remote config count as 0.
            if (currentTimeMillis >= lastTime + (remote != null && remote.getAdProb() != null ? remote.getAdProb().getAdpress() : 0)) {
                AdmobRemote intervalRemote = appHelper.getAdmobRemote();
                long interval = intervalRemote != null && intervalRemote.getAdProb() != null ? intervalRemote.getAdProb().getIntervalAds() : 0;
                SharedPreferences interPreferences = appHelper.sharedPreferences;
                // Gate 2: intervalAds must have passed since lastTimeShowAdsInter, which is
                // updated below each time an ad is shown.
                if (currentTimeMillis >= (interPreferences != null ? interPreferences.getLong("lastTimeShowAdsInter", 0L) : 0L) + interval) {
                    SharedPreferences probPreferences = appHelper.sharedPreferences;
                    // Gate 3: the stored "interstitial" value works as a show probability against
                    // a float in [0, 1). With 0.3, a draw of 0.2 shows the ad and 0.5 does not;
                    // the default of 1 always passes.
                    if (!((probPreferences != null ? probPreferences.getFloat("interstitial", 1f) : 1f) < random.nextFloat())) {
                        canShowAd = true;
                    }
                }
            }
        }

        // After the gates, the ad needs an App instance, a user who is still not premium, and more
        // than two app opens: a count of 3 passes, 2 does not. The time is saved before
        // showInterstitial, so gate 2 counts from this attempt.
        if (getApplication() != null && getApplication() instanceof App && canShowAd && !appHelper.hasPremium() && appHelper.getMyCountOpenApp() > 2) {
            appHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
            ((App) getApplication()).showInterstitial(this);
        }
    }
}
