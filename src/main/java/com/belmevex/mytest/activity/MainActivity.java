/*
 * Runs the app's home screen: a five-page pager (practice, roadmap, exam, upgrade, settings)
 * switched by a bottom navigation bar, under a header that shrinks or grows when the visible page
 * reports a collapse state. onCreate connects the pages to the listener objects held in this
 * activity's fields. It also sets ad-network consent, schedules reminder alarms, starts server
 * calls and follows deep-link extras. Event-bus handlers only raise flags, and onResume acts on
 * those flags, uploads queued practice results and moves cached question data. The navigation
 * handler and the show*Tab and selectTab methods all change currentTab and must keep the pager
 * page, the checked menu item and the header icons in step. Play Billing purchases pass through
 * handlePurchases and acknowledgePurchase into the premium flags kept by the inherited appHelper,
 * and onStop decides whether a daily premium reminder alarm stays armed.
 */
package com.belmevex.mytest.activity;

import callback.ActionCallback;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.qr_exam.QRScannerActivity;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.QuestionItem_Table;
import com.belmevex.mytest.data.SubscriptionObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.my_model.online_test_model.NotiOnlineExamData;
import com.belmevex.mytest.data.other.ObjectDownloadFile;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.data.other.RemoteOnlineExam;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.home.HomeRouteFragment;
import com.belmevex.mytest.fragment.home.PracticeFragment;
import com.belmevex.mytest.fragment.home.SettingFragment;
import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.fragment.home.new_exam.ExamHomeFragment;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.view.activity.RegisterJLPTExamActivity;
import com.belmevex.mytest.mvvm.view.activity.event.ResultAdviseActivity;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.DialogClickListener;
import com.belmevex.mytest.utils.helper.DialogDismissListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.EmptyDismissListener;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.OptionClickListener;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.notify.OnlineExamService;
import com.belmevex.mytest.utils.notify.PremiumNotifyService;
import com.belmevex.mytest.utils.other.CountPurchaseTask;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.google.ads.mediation.line.LineMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.tiktok.TikTokBusinessSdk;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.callback2.Command;
import app.callback2.IndexListener;
import app.callback2.ToggleListener;
import dagger.hilt.android.AndroidEntryPoint;
import databinding.ActivityMainBinding;
import event.AccountEvent;
import event.HomeSection;
import event.RewardRouteItem;
import kotlin.Pair;
import app.storage.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.PlatformHelpers;

/**
 * Hilt injects swaggerRepository2 by the time super.onCreate returns, so it can be used from
 * onCreate on. appHelper, logFirebaseEvent, logAnalyticsEvent, requestNotificationPermission and
 * the super versions of the event handlers below are not declared in this class and come from
 * MainActivityBase.
 */
@AndroidEntryPoint
public class MainActivity extends MainActivityBase implements BannerHeightListener, NavigationBarView.OnItemSelectedListener {
    /**
     * Assigned 0 in the static initializer further down.
     */
    public static final int UNSET_TAB;
    /**
     * The five pager pages in adapter order 0 to 4. After recreation onCreate takes them from the
     * fragment manager, and otherwise it creates them. Callers check for null because a page can
     * be missing before onCreate has filled these fields.
     */
    public PracticeFragment practiceFragment;
    public ExamHomeFragment examHomeFragment;
    public UpgradeFragment upgradeFragment;
    public SettingFragment settingFragment;
    public HomeRouteFragment routeFragment;
    /**
     * Badge view placed on the fourth bottom-navigation item (index 3). showBadge inflates it
     * once, and later calls reuse it together with badgeText.
     */
    public View badgeView;
    public TextView badgeText;
    /**
     * Today's key in "day/month" form with a zero-based month, so 5 March gives "5/2". Opening the
     * premium tab writes it to "date_today", and showBadge then stays quiet for the rest of that
     * day.
     */
    public String todayDate;
    /**
     * Set in onCreate to 16 dp converted to pixels. The full value is the badge's right margin,
     * and half of it is the badge's bottom margin and the extra toolbar height.
     */
    public int actionBarHeight;
    public SplitInstallManager splitInstallManager;
    /**
     * Play Billing client used to acknowledge purchases and to query them. acknowledgePurchase
     * needs it to be non-null. onDestroy ends its connection only while billingConnected is true.
     */
    public BillingClient billingClient2;
    public ArrayList<com.android.billingclient.api.ProductDetails> pendingList;
    public ActivityMainBinding binding;
    @Inject
    public SwaggerRepository swaggerRepository2;
    public long timestamp;
    /**
     * Cleared in onCreate just before the level picker is launched for a user who has no level
     * yet.
     */
    public boolean levelPending = false;
    /**
     * True while today's badge is on display. It is cleared when the premium tab is opened or when
     * ads are removed.
     */
    public boolean badgeShown = false;
    /**
     * Index of the pager page on screen: 0 practice, 1 roadmap, 2 exam, 3 upgrade, 4 settings.
     * onCreate reads it back from the "posTabSelected" state key. fragmentCallback compares it
     * with the reporting page's index.
     */
    public int currentTab = 0;
    /**
     * Keeps the sale dialog in showPromoDialog to at most one showing per activity instance.
     */
    public boolean saleShown = false;
    /**
     * The one chance loadPromoImage has to load the popup image. loadBanner also reads it, so that
     * it can load the popup itself once that chance has been used.
     */
    public boolean imageLoaded = false;
    /**
     * Set by loadBanner when an active exam type exists. While it is true the promo icon shows on
     * the practice tab.
     */
    public boolean hasPromoImage = false;
    public boolean resumeFlag = false;
    /**
     * Lets onResume run the background task and check the asset downloads only on the first resume
     * that has a network connection.
     */
    public boolean firstResume = true;
    /**
     * Set when the sale dialog opens. While it is true, loadPromoImage returns without using its
     * chance.
     */
    public boolean dialogShowing = false;
    /**
     * Decides whether the remove-ads icon shows on the practice tab. The account event with
     * ordinal 4 clears it.
     */
    public boolean showRemoveAds = false;
    public AppUpdateManager appUpdateManager = null;
    public boolean tutorialShown = false;
    public boolean isRecreating = false;
    /**
     * Whether the header is in its collapsed state. fragmentCallback and resetAppBar both read it,
     * so each animates only when the state really changes.
     */
    public boolean headerCollapsed = false;
    /**
     * Gates endConnection in onDestroy.
     */
    public boolean billingConnected = false;
    public boolean isPaused = false;
    /**
     * Flags raised by the route and practice event handlers and acted on in onResume. syncRunning
     * instead stops syncUserData from starting a second fetch while it is true.
     */
    public boolean routeRefresh = false;
    public boolean routeDetailPending = false;
    public boolean syncRunning = false;
    public boolean practiceEventPending = false;
    public boolean eventCertificateShown = false;
    public int maxRetry = 10;
    /** Set only by MainActivity_ViewBinding, the ButterKnife binding; this screen binds through ActivityMainBinding. */
    public com.google.android.material.appbar.AppBarLayout app_bar;
    public TextView tv_title, tv_label_jlpt, tv_start;
    public ImageView btn_menu, ic_premium, btn_infor, btn_tracking, btn_reset, iv_flex_zone;
    public CardView btn_sync, btn_start;
    public android.widget.LinearLayout containerAdView;
    public RelativeLayout layout_container;
    public com.google.android.material.bottomnavigation.BottomNavigationView navigation;
    public com.belmevex.mytest.view.viewpager.CustomViewPager viewPager;
    public int colorWhite, colorGreen;
    public String language, start_2, continues, beginners_title, months, number_day;

    /**
     * Registered as a field initializer, so the registration happens before the activity starts,
     * which registerForActivityResult requires. The picker's result goes to the dispatcher of kind
     * 7.
     */
    public final ActivityResultLauncher<Intent> levelLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MainActivityCallback2(this, 7));
    /**
     * Given to the roadmap page as its tutorialHost.
     */
    public final MainActivityCallback2 homeListener = new MainActivityCallback2(this, 11);
    /**
     * The practice page reports a page index here. Index 2 refreshes that page's data, and every
     * other index is ignored.
     */
    public final IndexListener pageChangeListener = index -> {
        if (index == 2) {
            practiceFragment.refreshData();
        }
    };
    /**
     * The dispatchers of kinds 12, 13 and 14 are handed to the upgrade page (upgradeCallback and
     * callback) and to the practice and roadmap pages (callback and completeCallback) in onCreate.
     */
    public final MainActivityCallback2 upgradeListener = new MainActivityCallback2(this, 12);
    public final MainActivityCallback2 practiceListener = new MainActivityCallback2(this, 13);
    public final MainActivityCallback2 upgradeCallback = new MainActivityCallback2(this, 14);

    // Collapses or expands the header when a tab reports a scroll state change
    public final ToggleListener fragmentCallback = (tab, collapsed) -> {
        // Acts only on a real change, only once the stored action-bar height is positive, and only
        // for the page on screen, so a report from a hidden page is dropped. The header height
        // animates over 200 ms. With a stored height H, collapsing runs from H to 0 and expanding
        // runs from 0 to H.
        if (this.headerCollapsed != collapsed && this.appHelper.getActionBarHeight().intValue() > 0
                && tab == this.currentTab) {
            this.headerCollapsed = collapsed;
            RelativeLayout header = this.binding.layoutHeader;
            DialogHelper.animateIntValue(collapsed ? this.appHelper.getActionBarHeight().intValue() : 0,
                    !this.headerCollapsed ? this.appHelper.getActionBarHeight().intValue() : 0, 200, header);
        }
    };
    /**
     * purchaseCallback, of kind 16, receives the result of the purchase-count task that
     * handlePurchases starts.
     */
    public final MainActivityCallback2 billingCallback = new MainActivityCallback2(this, 15);
    public final MainActivityCallback2 purchaseCallback = new MainActivityCallback2(this, 16);
    /** The payment-method choice of the transfer-offer dialog (MainActivityCallback2 kind 26). */
    public final PurchaseActionListener premiumController = new PurchaseActionListener(this, 11);
    /**
     * settingCallback becomes the settings page's taskHandler and routeCallback becomes the
     * roadmap page's exitCallback. recommendCallback goes to the sign-in rating dialog opened in
     * onResume.
     */
    public final MainActivityCallback2 settingCallback = new MainActivityCallback2(this, 17);
    public final MainActivityCallback2 routeCallback = new MainActivityCallback2(this, 18);
    public final MainActivityCallback2 recommendCallback = new MainActivityCallback2(this, 19);
    public final MainActivityCallback2 noticeCallback = new MainActivityCallback2(this, 8);
    public final MainActivityCallback2 retryCallback2 = new MainActivityCallback2(this, 9);
    /**
     * Signs the user out through the settings page and then, 500 ms later on the main thread, runs
     * ProductQueryTask of kind 1. If there is no settings page, nothing happens.
     */
    public final ActionCallback refreshCallback = new ActionCallback() {
        @Override
        public final void execute() {
            SettingFragment fragment = MainActivity.this.settingFragment;
            if (fragment != null) {
                fragment.signOutUser();
                new Handler(Looper.getMainLooper()).postDelayed(new ProductQueryTask(MainActivity.this, 1), 500L);
            }
        }
    };
    /**
     * The exam page's host callback. handleAction also calls it with index 1 as its fallback
     * action.
     */
    public final MainActivityCallback2 tabCallback = new MainActivityCallback2(this, 10);
    /**
     * Registered with the app update manager in onCreate, so it hears about update installs
     * started from this screen.
     */
    public final AppUpdateStateListener updateListener = new AppUpdateStateListener(this);

    static {
        UNSET_TAB = 0;
    }

    /**
     * A null result means there was no usable denominator. Example: divideSafe(7, 2.0) returns
     * 3.5, and divideSafe(7, 0.0) returns null.
     */
    public static Double divideSafe(double numerator, Double denominator) {
        if (denominator != null && denominator.doubleValue() != 0.0) {
            return numerator / denominator;
        }
        // avoid dividing by zero or null
        return null;
    }

    /**
     * Every tab-switch path calls this, so the new page starts with a full header. The flag is
     * cleared before the 0-to-H animation, so fragmentCallback's next report is compared with the
     * expanded state. The app bar is expanded with animation whatever the flag was.
     */
    public final void resetAppBar() {
        if (headerCollapsed) {
            headerCollapsed = false;
            RelativeLayout header = binding.layoutHeader;
            DialogHelper.animateIntValue(0, appHelper.getActionBarHeight(), 200, header);
        }
        binding.appBar.setExpanded(true, true);
    }

    /**
     * Turns a Play Billing purchase list into local premium state. A purchased entry that is not
     * yet acknowledged goes to acknowledgePurchase (request code 2) and is left out of this pass.
     * An acknowledged entry becomes a SubscriptionObject and is checked by verifyPurchase together
     * with any voucher saved for its token. The premium flags are rewritten only when the final
     * state is not 1.
     */
    public final void handlePurchases(List purchases) {
        ArrayList<SubscriptionObject> doneList = new ArrayList<>();
        // 0: nothing purchased, 1: acknowledgement pending, 2: purchase restored
        int state = 0;
        for (Purchase purchase : (List<Purchase>) purchases) {
            // In Play Billing, purchase state 1 is PURCHASED. Pending and unspecified purchases
            // are skipped and leave state as it was.
            if (purchase.getPurchaseState() == 1) {
                ObjectVoucher.Voucher voucher = null;
                if (!purchase.isAcknowledged()) {
                    acknowledgePurchase(purchase, 2, null);
                    // state follows the last purchased entry seen. The list [unacknowledged,
                    // acknowledged] ends at 2. The list [acknowledged, unacknowledged] ends at 1
                    // and skips the premium update below.
                    state = 1;
                    continue;
                }
                // Only the first product id of each purchase is kept.
                doneList.add(new SubscriptionObject(purchase.getProducts().get(0), purchase.getPurchaseTime(),
                        purchase.getOriginalJson(), purchase.getSignature()));
                // A voucher may have been saved as JSON under the purchase token. When that stored
                // string is empty or is not valid JSON, voucher stays null and verifyPurchase
                // receives null.
                String json = appHelper.getStringPreference(purchase.getPurchaseToken());
                if (!json.isEmpty()) {
                    try {
                        voucher = new Gson().fromJson(json, ObjectVoucher.Voucher.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                }
                verifyPurchase(voucher, purchase);
                state = 2;
            }
        }
        // Also reached with state 0, when nothing was purchased. In that case doneList is empty
        // and the no-subscription branch runs.
        if (state != 1) {
            boolean hasSubscription = false;
            if (!doneList.isEmpty()) {
                for (SubscriptionObject object : doneList) {
                    String id = object.getId();
                    boolean changed;
                    // changed becomes true the first time the store flag is turned on.
                    if (!appHelper.isPremiumStore()) {
                        appHelper.setIsPremiumStore(Boolean.TRUE);
                        changed = true;
                    } else {
                        changed = false;
                    }
                    // Product ids pile up as "(id)" groups, and contains() stops a duplicate. For
                    // example "(a_1month)" followed by restoring a_1year gives
                    // "(a_1month)(a_1year)".
                    if (!appHelper.getTypePremium(false).contains(id)) {
                        appHelper.setTypePremium(appHelper.getTypePremium(false) + "(" + id + ")", false);
                        changed = true;
                    }
                    // The first matching period substring wins, checked in the order 1month,
                    // 3month, 6month, 1year, lifetime. An id with none of them records no purchase
                    // time.
                    if (id.contains("1month")) {
                        appHelper.setPurchaseTime(object.getPurchaseTime(), false, "mytest_jlpt_pre_1month_auto");
                        changed = true;
                    } else if (id.contains("3month")) {
                        appHelper.setPurchaseTime(object.getPurchaseTime(), false, "mytest_jlpt_pre_3months");
                        changed = true;
                    } else if (id.contains("6month")) {
                        appHelper.setPurchaseTime(object.getPurchaseTime(), false, "mytest_jlpt_pre_6months");
                        changed = true;
                    } else if (id.contains("1year")) {
                        appHelper.setPurchaseTime(object.getPurchaseTime(), false, "mytest_jlpt_pre_1year");
                        changed = true;
                    } else if (id.contains("lifetime")) {
                        appHelper.setPurchaseTime(object.getPurchaseTime(), false, "mytest_jlpt_pre_lifetime");
                        changed = true;
                    }
                    // Any matched period sets `changed`, so the premium notice is set on every
                    // pass that sees a known subscription, not only on the first restore.
                    if (changed) {
                        appHelper.setNotifyPremium(appHelper.hasPremium());
                    }
                    hasSubscription = true;
                }
            }
            // No acknowledged purchase while the store flag is still set. Premium is revoked, the
            // type list is emptied and the activity restarts with its own intent, so every page is
            // rebuilt for a free user. If the flag is already false, nothing happens.
            if (!hasSubscription) {
                if (appHelper.isPremiumStore()) {
                    appHelper.setIsPremiumStore(Boolean.FALSE);
                    appHelper.setTypePremium("", false);
                    startActivity(getIntent());
                    finish();
                }
            } else {
                // Premium confirmed. Ad holders and account views are told through the event bus.
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                String userEmail = appHelper.getUserField(2);
                if (appHelper.getSignin() > 0) {
                    SharedPreferences prefs = appHelper.sharedPreferences;
                    // Reports the purchase to the server for a signed-in user with a non-empty
                    // email, unless the "sync_premium" preference is already true. This method
                    // only reads that preference. The token is user field 0, trimmed, and the
                    // params are fields 3, 2, 1 and 4 in that order.
                    if (!(prefs != null && prefs.getBoolean("sync_premium", false)) && !userEmail.isEmpty()) {
                        String[] params = {appHelper.getUserField(3), userEmail, appHelper.getUserField(1),
                                appHelper.getUserField(4)};
                        String token = appHelper.getUserField(0).trim();
                        new CountPurchaseTask(purchaseCallback, token)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                    }
                }
            }
        }
    }

    /**
     * Layout params for a view inside a RelativeLayout. The right margin is actionBarHeight and
     * the bottom margin is half of it. With 42 px that gives right 42 and bottom 21.
     */
    public final RelativeLayout.LayoutParams buildBadgeLayoutParams(View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppHelpers.addRules(view, lp, 5, 7, 2);
        int margin = actionBarHeight;
        lp.setMargins(0, 0, margin, margin / 2);
        return lp;
    }

    /**
     * Arms or disarms the daily premium reminder. Setting and cancelling both use request code 101
     * with the same intent, so a cancel matches the alarm set earlier.
     */
    public final void setPremiumNotification(boolean shouldNotify) {
        Intent intent = new Intent(this, PremiumNotifyService.class);
        intent.putExtra("NUMBER", 0);
        int sdk = Build.VERSION.SDK_INT;
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is passed from API 23 on, and no flags are passed below that.
        if (sdk >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(this, 101, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 101, intent, 0);
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (shouldNotify) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            SharedPreferences prefs = appHelper.sharedPreferences;
            // The reminder time is stored as "HH:mm" under "time_notify_premium_click", with
            // "00:00" as the default. onStop writes it just before calling this method with true.
            String[] times = (prefs == null ? "" : prefs.getString("time_notify_premium".concat("_click"), "00:00"))
                    .split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(times[1]));
            calendar.set(Calendar.SECOND, 1);
            // A time already past today moves to tomorrow. At 20:30 with "19:45" stored, the first
            // alarm is tomorrow at 19:45:01.
            if (Calendar.getInstance().after(calendar)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (alarmManager != null) {
                long timeInMillis = calendar.getTimeInMillis();
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 != null) {
                    // The chosen trigger time is saved under "time_stamp_notify" and the notify
                    // flag is set before the alarms are registered. onStop measures its one-day
                    // and three-day windows from a stored notify timestamp.
                    AppHelpers.putLong(prefs2, "time_stamp_notify", timeInMillis);
                }
                appHelper.setNotifyPremium(Boolean.TRUE);
                // The daily inexact repeating alarm is set first. On API 31 and later an exact
                // alarm is added only when exact alarms are allowed, and on API 23 to 30 it is
                // added in every case.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY, pendingIntent);
                if (sdk >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        PlatformHelpers.setExactAlarm(alarmManager, calendar.getTimeInMillis(), pendingIntent);
                    }
                } else if (sdk >= Build.VERSION_CODES.M) {
                    PlatformHelpers.setExactAlarm(alarmManager, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        } else {
            // Disarming clears the flag and cancels the alarm that matches the same PendingIntent.
            appHelper.setNotifyPremium(Boolean.FALSE);
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * Loads the event popup image at most once per activity. imageLoaded is set before the
     * remaining checks, so a first call with no popup count or no promo icon still uses up the
     * chance. A call while the sale dialog is marked as showing returns early without using it.
     */
    public final void loadPromoImage() {
        if (!imageLoaded && !dialogShowing) {
            imageLoaded = true;
            int popup = appHelper.getNumberShowDialogEventConfig();
            if (popup > 0 && hasPromoImage) {
                String imageUrl = appHelper.getAdvise(getString(R.string.language_2), true);
                if (!imageUrl.isEmpty()) {
                    // Memory and disk caching are both turned off, so Glide fetches the image
                    // again for each load. ActivityBackgroundTarget receives the image together
                    // with the popup count.
                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true);
                    request.into(new ActivityBackgroundTarget(this, popup));
                }
            }
        }
    }

    /**
     * Opens whatever fits the active exam type. A signed-in user gets that type's screen. A
     * signed-out user gets the premium tab only for the Ramadan type with device language "in",
     * and otherwise tabCallback with index 1. A null appHelper stops everything.
     */
    public final void handleAction() {
        PreferenceHelper preferenceHelper = appHelper;
        if (preferenceHelper == null) {
            return;
        }
        String activeExam = preferenceHelper.getActiveExamType(-1);
        int signInStatus = appHelper.getSignin();
        if (signInStatus > 0) {
            if (activeExam.equals("FORTUNE")) {
                // Each run uses up one float-icon turn. The count is decremented and passed on as
                // TURN, with an analytics event for turns 2 and 1. At zero or below, nothing
                // opens.
                int eventNumber = appHelper.getNumberShowFloatIconConfig();
                if (eventNumber > 0) {
                    appHelper.setNumberShowFloatIconConfig(eventNumber - 1);
                    if (eventNumber == 2) {
                        logFirebaseEvent(null, "Event_Testonline_Complete1");
                    } else if (eventNumber == 1) {
                        logFirebaseEvent(null, "Event_Testonline_Complete2");
                    }
                    Intent intent = new Intent(this, ResultAdviseActivity.class);
                    intent.putExtra("TURN", eventNumber);
                    intent.putExtra("LEVEL", appHelper.getLevel());
                    String userId = appHelper.getSignin() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId();
                    ArrayList history = appHelper.getHistoryExamV2(userId, String.valueOf(appHelper.getLevel()));
                    ArrayList<Integer> historyCorrect = new ArrayList<>();
                    // Takes at most the first three history entries in list order. An entry
                    // without a result counts as 0 correct.
                    if (history != null && !history.isEmpty()) {
                        for (Object item : history) {
                            JsonResultPostSyncTest.User user = (JsonResultPostSyncTest.User) item;
                            historyCorrect.add(user.getResult() != null ? user.getResult().getCorrect() : 0);
                            if (historyCorrect.size() == 3) {
                                break;
                            }
                        }
                    }
                    int score;
                    // Three entries give their integer average: 90, 100 and 110 give 100. Two
                    // entries give their integer half-sum plus 5: 90 and 95 give 185 / 2 = 92,
                    // then 97.
                    if (historyCorrect.size() == 3) {
                        score = historyCorrect.get(0) + historyCorrect.get(1);
                        score = (score + historyCorrect.get(2)) / 3;
                    } else if (historyCorrect.size() == 2) {
                        score = historyCorrect.get(0) + historyCorrect.get(1);
                        score = (score / 2) + 5;
                    } else {
                        // With fewer than two entries the score is random. nextInt(111) + 60 spans
                        // 60 to 170 for levels 4 and above, and nextInt(91) + 80 spans 80 to 170
                        // for the other levels.
                        Random rand = new Random();
                        score = appHelper.getLevel() >= 4 ? rand.nextInt(111) + 60 : rand.nextInt(91) + 80;
                    }
                    intent.putExtra("SCORE", score);
                    startActivity(intent);
                }
            } else if (activeExam.equals("TET_AM_2025")) {
                startActivity(new Intent(this, MyFlutterActivity.class));
            } else if (activeExam.equals("REGISTER_JLPT_2025")) {
                int level = appHelper.getLevel();
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so adding 1 gives 3 for March.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // && binds tighter than ||. In March, levels other than 1 and 2 open registration
                // on any day, while levels 1 and 2 open it only through day 23. In other months
                // nothing opens.
                if (month == 3 && (level != 1 && level != 2 || day <= 23)) {
                    startActivity(new Intent(this, RegisterJLPTExamActivity.class));
                }
            } else if (activeExam.equals("RAMADAN_2025")
                    && appHelper.getLanguageDevice().toLowerCase(Locale.ROOT).equals("in")) {
                showPremiumTab(0, false);
            } else if (appHelper.getSignin() > 0) {
                startActivity(new Intent(this, OnlineTestActivity.class));
            } else {
                tabCallback.onIndex(1);
            }
        } else if (activeExam.equals("RAMADAN_2025")
                && appHelper.getLanguageDevice().toLowerCase(Locale.ROOT).equals("in")) {
            showPremiumTab(0, false);
        } else {
            tabCallback.onIndex(1);
        }
    }

    /**
     * Acknowledges a purchase only when it is purchased and not yet acknowledged. A null purchase
     * or any other state is ignored. The request code and voucher go to
     * PurchaseAcknowledgeListener with the result, so different callers can be told apart;
     * handlePurchases passes 2 and a null voucher. billingClient2 must be set.
     */
    public final void acknowledgePurchase(Purchase purchase, int requestCode, ObjectVoucher.Voucher voucher) {
        if (purchase == null) {
            return;
        }
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken());
            billingClient2.acknowledgePurchase(builder.build(),
                    new PurchaseAcknowledgeListener(this, purchase, requestCode, voucher));
        }
    }

    /**
     * Switches to the exam page from code. Only nav item 0 is unchecked, which matches a switch
     * from the practice tab. updateHomeVisibility then hides the premium icon, because the tab is
     * now past 0.
     */
    public final void showExamTab() {
        binding.tvTitle.setText(getString(R.string.tv_title));
        binding.ivNavigate.setVisibility(View.GONE);
        binding.tvLevel.setVisibility(View.GONE);
        binding.ivLevelArrow.setVisibility(View.GONE);
        binding.ivLevelCheck.setVisibility(View.GONE);
        binding.ivLevelChange.setVisibility(View.GONE);
        binding.cvSync.setVisibility(View.GONE);
        binding.ivRemoveAds.setVisibility(View.GONE);
        binding.viewPager.setCurrentItem(2, false);
        binding.bottomNav.getMenu().getItem(0).setChecked(false);
        binding.bottomNav.getMenu().getItem(2).setChecked(true);
        binding.ivAdvise.setVisibility(View.GONE);
        currentTab = 2;
        updateHomeVisibility();
        resetAppBar();
    }

    /**
     * prevItem is the index of the nav item to uncheck. The title is the beginner string or "N"
     * plus the level, for example "N3". If today's badge is still pending it shows again, and the
     * practice page reports its banner impressions.
     */
    public final void showPracticeTab(int prevItem) {
        if (appHelper.isShowViewBeginner()) {
            binding.tvTitle.setText(getString(R.string.tv_title_2));
        } else {
            binding.tvTitle.setText("N" + appHelper.getLevel());
        }
        binding.ivNavigate.setVisibility(View.VISIBLE);
        binding.tvLevel.setVisibility(View.GONE);
        binding.ivLevelArrow.setVisibility(View.GONE);
        binding.ivLevelCheck.setVisibility(View.GONE);
        binding.ivLevelChange.setVisibility(View.GONE);
        binding.ivRemoveAds.setVisibility(showRemoveAds ? View.VISIBLE : View.GONE);
        // The sync button shows only while DialogHelper reports data waiting to be synced.
        binding.cvSync.setVisibility(DialogHelper.hasPendingDataSync(this) ? View.VISIBLE : View.GONE);
        binding.viewPager.setCurrentItem(0, false);
        binding.bottomNav.getMenu().getItem(prevItem).setChecked(false);
        binding.bottomNav.getMenu().getItem(0).setChecked(true);
        binding.ivAdvise.setVisibility(hasPromoImage ? View.VISIBLE : View.GONE);
        if (badgeShown) {
            View view = badgeView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        currentTab = 0;
        updateHomeVisibility();
        resetAppBar();
        PracticeFragment fragment = practiceFragment;
        if (fragment != null) {
            fragment.reportBannerImpressions();
        }
    }

    /**
     * Switches to the upgrade page from code and unchecks nav item prevItem. With hasVoucher false
     * it also raises the "select_premium_2" visit counter that onStop reads, so a count of 2
     * becomes 3. The upgrade page has no level or sync controls, so all of them are hidden.
     */
    public final void showPremiumTab(int prevItem, boolean hasVoucher) {
        binding.tvTitle.setText(getString(R.string.tv_title_3));
        binding.ivNavigate.setVisibility(View.GONE);
        binding.ivPremium.setVisibility(View.GONE);
        binding.tvLevel.setVisibility(View.GONE);
        binding.ivLevelArrow.setVisibility(View.GONE);
        binding.ivLevelCheck.setVisibility(View.GONE);
        binding.ivLevelChange.setVisibility(View.GONE);
        binding.cvSync.setVisibility(View.GONE);
        binding.ivRemoveAds.setVisibility(View.GONE);
        ViewPager pager = binding.viewPager;
        pager.setCurrentItem(3, false);
        binding.bottomNav.getMenu().getItem(prevItem).setChecked(false);
        binding.bottomNav.getMenu().getItem(3).setChecked(true);
        binding.ivAdvise.setVisibility(View.GONE);
        // Opening this tab dismisses today's badge. The date is stored, so showBadge returns early
        // until the day changes.
        if (badgeShown) {
            View view = badgeView;
            if (view != null) {
                view.setVisibility(View.GONE);
                SharedPreferences prefs = appHelper.sharedPreferences;
                if (prefs != null) {
                    AppHelpers.putString("date_today", prefs, todayDate);
                }
                badgeShown = false;
            }
        }
        currentTab = 3;
        if (!hasVoucher) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            int selectPremium = (prefs != null ? prefs.getInt("select_premium_2", 0) : 0) + 1;
            SharedPreferences prefs2 = appHelper.sharedPreferences;
            if (prefs2 != null) {
                AppHelpers.putInt(prefs2, "select_premium_2", selectPremium);
            }
        }
        resetAppBar();
    }

    /**
     * Switches to the roadmap page from code and unchecks only item 0. It leaves the level badge
     * views as they are.
     */
    public final void showRoadmapTab() {
        binding.tvTitle.setText(getString(R.string.roadmap_migii_2));
        binding.ivNavigate.setVisibility(View.GONE);
        binding.cvSync.setVisibility(View.GONE);
        binding.ivRemoveAds.setVisibility(View.GONE);
        binding.viewPager.setCurrentItem(1, false);
        binding.bottomNav.getMenu().getItem(0).setChecked(false);
        binding.bottomNav.getMenu().getItem(1).setChecked(true);
        binding.ivAdvise.setVisibility(View.GONE);
        currentTab = 1;
        updateHomeVisibility();
        resetAppBar();
    }

    /**
     * Sets up the advise icon and the event popup for the exam type chosen by style. With no
     * active type, the feature is switched off and its counts are zeroed.
     */
    public final void loadBanner(int style) {
        if (!appHelper.getActiveExamType(style).isEmpty()) {
            String bgId = getString(R.string.language_2);
            // Before the counts are first copied, this check lets the call through. After that, a
            // float-icon count of 0 or less hides the icon and stops.
            if (!appHelper.isInitNumberAdvise() && appHelper.getNumberShowFloatIconConfig() <= 0) {
                binding.ivAdvise.setVisibility(View.GONE);
                return;
            }
            // The first run copies the popup count and the icon count from the remote online-exam
            // config, using 0 for each when the config or its data is missing. It then marks the
            // copy as done, so later calls keep the counts that handleAction and the popups have
            // decremented.
            if (appHelper.isInitNumberAdvise()) {
                PreferenceHelper helper = appHelper;
                RemoteOnlineExam remoteExam = helper.getRemoteOnlineExam();
                helper.setNumberShowDialogEventConfig(remoteExam != null && remoteExam.getData() != null
                        ? remoteExam.getData().getPopups_advise() : 0);
                PreferenceHelper helper2 = appHelper;
                RemoteOnlineExam remoteExam2 = helper2.getRemoteOnlineExam();
                helper2.setNumberShowFloatIconConfig(remoteExam2 != null && remoteExam2.getData() != null
                        ? remoteExam2.getData().getIcon_advise() : 0);
                appHelper.setInitNumberAdviseDone();
            }
            // Marks the promo as available, which the practice tab and the navigation handler use
            // to show ivAdvise.
            hasPromoImage = true;
            String imageUrl = appHelper.getAdvise(bgId, false);
            boolean empty = imageUrl.isEmpty();
            com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
            // The icon loads only when an icon URL is stored. DrawableLoadListener receives the
            // outcome of the load.
            if (!empty) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(imageUrl)
                        .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).listener(new DrawableLoadListener(this)).into(binding.ivAdvise);
            }
            int number = appHelper.getNumberShowDialogEventConfig();
            // If loadPromoImage has already used its chance, the popup loads here instead, with
            // the current popup count passed to ActivityImageTarget.
            if (imageLoaded && number > 0) {
                String popupUrl = appHelper.getAdvise(getString(R.string.language_2), true);
                if (!popupUrl.isEmpty()) {
                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(popupUrl).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true);
                    request.into(new ActivityImageTarget(this, number));
                }
            }
        } else {
            // No active exam type. The icon is hidden, both counts are zeroed and the copy is
            // marked done, so a later call with an active type does not copy the remote counts.
            binding.ivAdvise.setVisibility(View.GONE);
            appHelper.setNumberShowDialogEventConfig(0);
            appHelper.setNumberShowFloatIconConfig(0);
            appHelper.setInitNumberAdviseDone();
        }
    }

    /**
     * Shows one of two dialogs or falls back to the popup image. The first-run intro comes first
     * and returns. Otherwise all three arguments must differ from -1: then the scroll values go to
     * the practice page and the sale dialog shows once. Any -1 falls back to loadPromoImage.
     */
    public final void showPromoDialog(int shortMsg, int longMsg, int count) {
        if (!appHelper.isIntroScreenSeen("main") && !appHelper.isShowViewBeginner()) {
            appHelper.setIntroScreenSeen("main");
            String titleText = getString(R.string.title_text);
            String messageText = getString(R.string.message_text);
            MainActivityCallback dispatcher = new MainActivityCallback(this, 10);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MainAlertDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_main, null);
            TextView title = (TextView) view.findViewById(R.id.main_title);
            TextView desc = (TextView) view.findViewById(R.id.desc);
            View btnFirst = (TextView) view.findViewById(R.id.btn_first);
            View btnSecond = (TextView) view.findViewById(R.id.btn_close);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
            }
            title.setText(titleText);
            desc.setText(messageText);
            // Both buttons share one single-element flag array and the same dispatcher (kind 10),
            // with option 0 or 1.
            boolean[] clicked = {false};
            btnFirst.setOnClickListener(new OptionClickListener(clicked, dispatcher, dialog, 0));
            btnSecond.setOnClickListener(new OptionClickListener(clicked, dispatcher, dialog, 1));
            // Back presses and touches outside do not close this dialog, so only its two buttons
            // close it.
            dialog.setCancelable(false);
            dialog.show();
            return;
        }
        if (shortMsg != -1 && longMsg != -1 && count != -1) {
            PracticeFragment fragment = practiceFragment;
            if (fragment != null) {
                fragment.onScrolled(shortMsg, longMsg);
            }
            if (!saleShown) {
                saleShown = true;
                // Marking a dialog as showing makes a later loadPromoImage return without using
                // its chance.
                dialogShowing = true;
                logFirebaseEvent(null, "dialog_popup_auto_sale_scr_view");
                String langDevice = appHelper.getLanguageDevice();
                String region = appHelper.getCountryCode();
                MainActivityCallback dismissDispatcher = new MainActivityCallback(this, 11);
                MainActivityCallback retryDispatcher = new MainActivityCallback(this, 12);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MainAlertDialog);
                View view = getLayoutInflater().inflate(R.layout.dialog_main_2, null);
                TextView title = (TextView) view.findViewById(R.id.main_title_2);
                TextView freeTxt = (TextView) view.findViewById(R.id.free_txt);
                TextView freeCount = (TextView) view.findViewById(R.id.free_count);
                TextView freePct = (TextView) view.findViewById(R.id.free_pct);
                TextView discountCount = (TextView) view.findViewById(R.id.discount_count);
                TextView discountPct = (TextView) view.findViewById(R.id.discount_pct);
                ImageView discountFlag = (ImageView) view.findViewById(R.id.discount_flag);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                }
                // The flag image is chosen by region first and then by device language. Region
                // "tw" is compared case-sensitively and gets discount_flag for any language.
                // Otherwise each language has one image for region "jp" (any case) and one for
                // other regions, so "fr" with "JP" gives discount_flag_6. Unlisted languages use
                // the default pair.
                if (region.equals("tw")) {
                    discountFlag.setImageResource(R.drawable.discount_flag);
                } else {
                    switch (langDevice) {
                        case "de":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_2);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_3);
                            break;
                        case "es":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_4);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_5);
                            break;
                        case "fr":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_6);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_7);
                            break;
                        case "in":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_8);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_9);
                            break;
                        case "ko":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_10);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_11);
                            break;
                        case "pt":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_12);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_13);
                            break;
                        case "ru":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_14);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_15);
                            break;
                        case "vi":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_16);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_17);
                            break;
                        case "zh-CN":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_18);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_19);
                            break;
                        case "zh-TW":
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_20);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag);
                            break;
                        default:
                            if (region.equalsIgnoreCase("jp")) {
                                discountFlag.setImageResource(R.drawable.discount_flag_21);
                                break;
                            }
                            discountFlag.setImageResource(R.drawable.discount_flag_22);
                            break;
                    }
                }
                // count seeds the shared countdown in DialogHelper, which then fills in the title
                // and the free and discount texts.
                DialogHelper.remainingSeconds = count;
                DialogHelper.updateCountdown(this, title, freeTxt, freeCount, freePct, discountCount, discountPct);
                // Tapping the flag dismisses the dialog through kind 11 with option 0. Any
                // dismissal, including that one, runs kind 12 with option 1.
                discountFlag.setOnClickListener(new DialogClickListener(dismissDispatcher, dialog, 0));
                dialog.setOnDismissListener(new DialogDismissListener(retryDispatcher, 1));
                dialog.show();
            }
        } else {
            loadPromoImage();
        }
    }

    /**
     * Shows "N" plus the level. Levels outside 1 to 5 show the text but keep whatever background
     * was there before.
     */
    public final void updateBadgeBackground() {
        binding.tvLevel.setVisibility(View.VISIBLE);
        binding.tvLevel.setText("N" + appHelper.getLevel());
        switch (appHelper.getLevel()) {
            case 1:
                binding.tvLevel.setBackgroundResource(R.drawable.tv_level);
                break;
            case 2:
                binding.tvLevel.setBackgroundResource(R.drawable.tv_level_2);
                break;
            case 3:
                binding.tvLevel.setBackgroundResource(R.drawable.tv_level_3);
                break;
            case 4:
                binding.tvLevel.setBackgroundResource(R.drawable.tv_level_4);
                break;
            case 5:
                binding.tvLevel.setBackgroundResource(R.drawable.tv_level_5);
                break;
        }
    }

    /**
     * toggle chooses between the check icon and the change icon, which are never shown together.
     * The arrow is shown in both cases.
     */
    public final void updateTabBadge(boolean toggle) {
        binding.ivLevelArrow.setVisibility(View.VISIBLE);
        binding.ivLevelCheck.setVisibility(toggle ? View.VISIBLE : View.GONE);
        binding.ivLevelChange.setVisibility(toggle ? View.GONE : View.VISIBLE);
        updateBadgeBackground();
    }

    /**
     * Only for users without premium. If "date_today" already holds today's key, the badge was
     * dismissed today and nothing is shown.
     */
    public final void showBadge(String text) {
        if (!appHelper.hasPremium()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based, so 5 March becomes "5/2". This is the same key that
            // showPremiumTab stores.
            todayDate = calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH);
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (!(prefs == null ? "" : prefs.getString("date_today", "")).isEmpty()) {
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if ((prefs2 != null ? prefs2.getString("date_today", "") : "").equals(todayDate)) {
                    return;
                }
            }
            badgeShown = true;
            TextView textView = badgeText;
            // The badge is inflated into the fourth nav item only once. Later calls only change
            // its text.
            if (textView == null) {
                ViewGroup menuView = (BottomNavigationMenuView) binding.bottomNav.getChildAt(0);
                ViewGroup itemView = (BottomNavigationItemView) menuView.getChildAt(3);
                badgeView = LayoutInflater.from(this).inflate(R.layout.layout_badge, menuView, false);
                badgeText = (TextView) badgeView.findViewById(R.id.badge_text);
                badgeText.setText(text);
                itemView.addView(badgeView);
            } else {
                textView.setText(text);
            }
            // The badge is hidden on the exam tab and when the text is empty, but badgeShown stays
            // true, so a later switch to another tab can show it again.
            badgeView.setVisibility(currentTab == 2 || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The premium icon is visible only for premium users on the practice tab (currentTab 0).
     */
    public final void updateHomeVisibility() {
        binding.ivPremium.setVisibility(appHelper.hasPremium() && currentTab < 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the notice card with an animation and a locale-dependent label ("vi" gets its own
     * string), or hides it. The navigation handler hides it on every tab change.
     */
    public final void setSplashVisible(boolean show) {
        if (!show) {
            binding.cvNotice.setVisibility(View.GONE);
        } else {
            binding.cvNotice.setVisibility(View.VISIBLE);
            binding.cvNotice.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_animation));
            binding.tvNotice.setText(getString("vi".equals(appHelper.getLocaleCode()) ? R.string.continues_2 : R.string.start_2_2));
            binding.cvNotice.setBackgroundResource(R.drawable.bg_button_green_12_2);
        }
    }

    /**
     * Purchase intro dialog. Each card closes the dialog and runs its own dispatcher kind: 25
     * premium, 26 footer, 27 user, 24 free. Any dismissal runs kind 23. The user card is hidden
     * when the country code contains "us", and the footer card is shown in every case.
     */
    public final void showIntroDialog() {
        boolean ignoreUser = appHelper.getCountryCode().contains("us");
        MainActivityCallback dismissAction = new MainActivityCallback(this, 23);
        MainActivityCallback freeAction = new MainActivityCallback(this, 24);
        MainActivityCallback premiumAction = new MainActivityCallback(this, 25);
        MainActivityCallback footerAction = new MainActivityCallback(this, 26);
        MainActivityCallback userAction = new MainActivityCallback(this, 27);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MainAlertDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_main_3, null);
        View btnNo = (TextView) view.findViewById(R.id.btn_cancel);
        View cardPremium = (CardView) view.findViewById(R.id.card_premium);
        View cardUser = (CardView) view.findViewById(R.id.card_user);
        View cardFooter = (CardView) view.findViewById(R.id.card_footer);
        View cardFree = (CardView) view.findViewById(R.id.card_free);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        }
        if (!ignoreUser) {
            cardUser.setVisibility(View.VISIBLE);
        } else {
            cardUser.setVisibility(View.GONE);
        }
        cardFooter.setVisibility(View.VISIBLE);
        cardPremium.setOnClickListener(new DialogClickListener(dialog, premiumAction, 5));
        cardFooter.setOnClickListener(new DialogClickListener(dialog, footerAction, 6));
        cardUser.setOnClickListener(new DialogClickListener(dialog, userAction, 7));
        cardFree.setOnClickListener(new DialogClickListener(dialog, freeAction, 8));
        btnNo.setOnClickListener(new ActionClickListener(dialog, 25));
        dialog.setOnDismissListener(new DialogDismissListener(dismissAction, 4));
        dialog.show();
    }

    /**
     * Steps through the tab tutorial. Index 0 starts on the navigation icon. Indexes 1 to 4 switch
     * to that page and, 100 ms later, post a TutorialLauncher on that nav item with step number
     * index minus 1. Any other index only expands the app bar.
     */
    public final void selectTab(int index) {
        int tabIcon = ContextCompat.getColor(this, R.color.color_green_2);
        int successIcon = ContextCompat.getColor(this, R.color.color_white_2);
        binding.appBar.setExpanded(true);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index == 4) {
                            binding.tvTitle.setText(getString(R.string.tv_title_4));
                            binding.ivNavigate.setVisibility(View.GONE);
                            binding.ivPremium.setVisibility(View.GONE);
                            binding.tvLevel.setVisibility(View.GONE);
                            binding.ivLevelArrow.setVisibility(View.GONE);
                            binding.ivLevelCheck.setVisibility(View.GONE);
                            binding.ivLevelChange.setVisibility(View.GONE);
                            binding.cvSync.setVisibility(View.GONE);
                            binding.viewPager.setCurrentItem(4, false);
                            // Unchecks only item 3, the tab that the step before this one showed.
                            binding.bottomNav.getMenu().getItem(3).setChecked(false);
                            binding.bottomNav.getMenu().getItem(4).setChecked(true);
                            currentTab = 4;
                            BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNav
                                    .getChildAt(0)).getChildAt(4);
                            new Handler().postDelayed(new TutorialLauncher(this, itemView, tabIcon, successIcon, 3), 100L);
                        }
                    } else {
                        // Premium users have no upgrade step, so index 3 goes on to 4.
                        if (appHelper.hasPremium()) {
                            selectTab(4);
                            return;
                        }
                        // Passing true skips the upgrade visit counter, so tutorial visits are not
                        // counted.
                        showPremiumTab(1, true);
                        BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNav
                                .getChildAt(0)).getChildAt(3);
                        new Handler().postDelayed(new TutorialLauncher(this, itemView, tabIcon, successIcon, 2), 100L);
                    }
                } else {
                    showExamTab();
                    BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNav
                            .getChildAt(0)).getChildAt(2);
                    new Handler().postDelayed(new TutorialLauncher(this, itemView, tabIcon, successIcon, 1), 100L);
                }
            } else {
                showRoadmapTab();
                BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNav
                        .getChildAt(0)).getChildAt(1);
                new Handler().postDelayed(new TutorialLauncher(this, itemView, tabIcon, successIcon, 0), 100L);
            }
        } else {
            // Marks the tutorial as started before it is shown. The step and stop listeners carry
            // it on to the next index.
            tutorialShown = true;
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.targetView = binding.ivNavigate;
            builder.cancelable = true;
            TutorialStepCallback stepCallback = new TutorialStepCallback(this, tabIcon, successIcon, 0);
            builder.layoutRes = R.layout.layout_prepare;
            builder.stepListener = stepCallback;
            String text = getString(R.string.message);
            TutorialArrowPosition position = TutorialArrowPosition.LEFT;
            builder.text = text;
            builder.arrowPosition = position;
            builder.stopListener = new PracticeGuideListener(this);
            builder.build().show();
        }
    }

    /**
     * Posts ActivityActionRunnable with the given type on the main thread after 500 ms. The deep
     * links use 1 for vocab, 2 for grammar, 3 for listen and 4 for read.
     */
    public final void delayedNavigate(int type) {
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(this, type, 0), 500L);
    }

    /**
     * Uploads only the first queued item. PurchaseAcknowledgeCallback receives the whole list and
     * both ids, with kind 0 for practice and 1 for test. An empty list is written straight back to
     * storage. An item of any other sync type sends nothing and leaves the queue as it is.
     */
    public final void syncPractice(String userId, String accountId, ArrayList cache) {
        if (cache.isEmpty()) {
            appHelper.setListDataSyncPracticeLater(userId, cache);
            return;
        }
        DataSyncPractice data = (DataSyncPractice) cache.get(0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("level", data.getLevel());
        map.put("sync_type", data.getSyncType());
        map.put("result", data.getResult());
        map.put("content", data.getContent());
        map.put("key_id", data.getKeyId());
        map.put("detail", data.getDetail());
        if (data.getSyncType().equals("practice")) {
            swaggerRepository2.userSyncPracticeInsert(map, accountId, null,
                    new PurchaseAcknowledgeCallback(this, cache, userId, accountId, 0));
        } else if (data.getSyncType().equals("test")) {
            swaggerRepository2.userSyncExamInsert(map, accountId, null,
                    new PurchaseAcknowledgeCallback(this, cache, userId, accountId, 1));
        }
    }

    /**
     * Fetches the user's synced data in the background. It needs a signed-in user whose field 1
     * parses to a non-zero number, since a non-numeric value leaves the id at 0 and stops. No
     * fetch starts while syncRunning is true.
     */
    public final void syncUserData() {
        if (appHelper.getSignin() == 0) {
            return;
        }
        int accountId = 0;
        try {
            accountId = Integer.parseInt(appHelper.getUserField(1));
        } catch (NumberFormatException ignored) {
        }
        if (accountId != 0 && !syncRunning) {
            // UserSyncCallback receives the account id, and the dispatcher of kind 2 is also
            // passed to the task. The request URL is built from the same id.
            AsyncTask<String, Void, String> task = new FetchTask(new MainActivityCallback(this, 2),
                    new UserSyncCallback(this, accountId));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            task.executeOnExecutor(executor,
                    new String[]{CommonUtils.concatNumber(accountId, "https://api.example/resapi/Users/userSynchronizedGet?id=")});
        }
    }

    /**
     * Click handler of MainActivity_ViewBinding. Of the views it binds, only btn_sync is in this
     * layout, and it runs the sync click that onCreate sets on the same view.
     */
    public void action(View view) {
        if (view.getId() == com.belmevex.mytest.R.id.btn_sync) {
            new MainClickListener(this, 5).onClick(view);
        }
    }

    /**
     * Bottom navigation handler. Each branch acts only when the tab really changes, so reselecting
     * the current item does nothing but still returns true. An unknown id returns false. Unlike
     * the show*Tab methods, each branch also hides the notice card, and every branch except
     * practice logs a tab-click analytics event.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The promo icon belongs to the practice page only.
        if (itemId == R.id.action_practice) {
            binding.ivAdvise.setVisibility(hasPromoImage ? View.VISIBLE : View.GONE);
        } else {
            binding.ivAdvise.setVisibility(View.GONE);
        }
        int selectedId = item.getItemId();
        // The exam item is handled after the switch, at the end of the method.
        if (selectedId != R.id.action_exam) {
            switch (selectedId) {
                case R.id.action_practice:
                    if (currentTab != 0) {
                        if (appHelper.isShowViewBeginner()) {
                            binding.tvTitle.setText(getString(R.string.tv_title_2));
                        } else {
                            binding.tvTitle.setText("N" + appHelper.getLevel());
                        }
                        binding.ivNavigate.setVisibility(View.VISIBLE);
                        binding.tvLevel.setVisibility(View.GONE);
                        binding.ivLevelArrow.setVisibility(View.GONE);
                        binding.ivLevelCheck.setVisibility(View.GONE);
                        binding.ivLevelChange.setVisibility(View.GONE);
                        binding.ivRemoveAds.setVisibility(showRemoveAds ? View.VISIBLE : View.GONE);
                        binding.cvSync.setVisibility(DialogHelper.hasPendingDataSync(this) ? View.VISIBLE : View.GONE);
                        binding.viewPager.setCurrentItem(0, false);
                        if (badgeShown) {
                            View view = badgeView;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        currentTab = 0;
                        updateHomeVisibility();
                        setSplashVisible(false);
                        resetAppBar();
                        PracticeFragment fragment = practiceFragment;
                        if (fragment != null) {
                            fragment.reportBannerImpressions();
                        }
                    }
                    return true;
                case R.id.action_premium:
                    if (currentTab != 3) {
                        binding.tvTitle.setText(getString(R.string.tv_title_3));
                        binding.ivNavigate.setVisibility(View.GONE);
                        binding.ivPremium.setVisibility(View.GONE);
                        binding.tvLevel.setVisibility(View.GONE);
                        binding.ivLevelArrow.setVisibility(View.GONE);
                        binding.ivLevelCheck.setVisibility(View.GONE);
                        binding.ivLevelChange.setVisibility(View.GONE);
                        binding.cvSync.setVisibility(View.GONE);
                        binding.ivRemoveAds.setVisibility(View.GONE);
                        binding.viewPager.setCurrentItem(3, false);
                        // Same badge dismissal and visit counting as showPremiumTab with
                        // hasVoucher false.
                        if (badgeShown) {
                            View view = badgeView;
                            if (view != null) {
                                view.setVisibility(View.GONE);
                                SharedPreferences prefs = appHelper.sharedPreferences;
                                if (prefs != null) {
                                    AppHelpers.putString("date_today", prefs, todayDate);
                                }
                                badgeShown = false;
                            }
                        }
                        currentTab = 3;
                        SharedPreferences prefs = appHelper.sharedPreferences;
                        int selectPremium = (prefs == null ? 0 : prefs.getInt("select_premium_2", 0)) + 1;
                        SharedPreferences prefs2 = appHelper.sharedPreferences;
                        if (prefs2 != null) {
                            AppHelpers.putInt(prefs2, "select_premium_2", selectPremium);
                        }
                        setSplashVisible(false);
                        resetAppBar();
                        logFirebaseEvent(null, "home_tab_premium_click");
                    }
                    return true;
                case R.id.action_route:
                    if (currentTab != 1) {
                        binding.tvTitle.setText(getString(R.string.roadmap_migii_2));
                        binding.ivNavigate.setVisibility(View.GONE);
                        binding.ivPremium.setVisibility(View.GONE);
                        binding.cvSync.setVisibility(View.GONE);
                        binding.ivRemoveAds.setVisibility(View.GONE);
                        // updateBadgeBackground also makes tvLevel visible with the current level,
                        // so the roadmap tab shows the level badge.
                        updateBadgeBackground();
                        binding.viewPager.setCurrentItem(1, false);
                        if (badgeShown) {
                            View view = badgeView;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        currentTab = 1;
                        updateHomeVisibility();
                        resetAppBar();
                        logFirebaseEvent(null, "home_tab_roadmap_click");
                    }
                    return true;
                case R.id.action_setting:
                    if (currentTab != 4) {
                        binding.tvTitle.setText(getString(R.string.tv_title_4));
                        binding.ivNavigate.setVisibility(View.GONE);
                        binding.ivPremium.setVisibility(View.GONE);
                        binding.tvLevel.setVisibility(View.GONE);
                        binding.ivLevelArrow.setVisibility(View.GONE);
                        binding.ivLevelCheck.setVisibility(View.GONE);
                        binding.ivLevelChange.setVisibility(View.GONE);
                        binding.cvSync.setVisibility(View.GONE);
                        binding.ivRemoveAds.setVisibility(View.GONE);
                        binding.viewPager.setCurrentItem(4, false);
                        if (badgeShown) {
                            View view = badgeView;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        currentTab = 4;
                        SettingFragment fragment = settingFragment;
                        if (fragment != null) {
                            // The settings page tracks its banner views on each visit.
                            fragment.trackBannerViews();
                        }
                        setSplashVisible(false);
                        resetAppBar();
                        logFirebaseEvent(null, "home_tab_setting_click");
                    }
                    return true;
                default:
                    return false;
            }
        }
        if (currentTab != 2) {
            binding.tvTitle.setText(getString(R.string.tv_title));
            binding.ivNavigate.setVisibility(View.GONE);
            binding.tvLevel.setVisibility(View.GONE);
            binding.ivLevelArrow.setVisibility(View.GONE);
            binding.ivLevelCheck.setVisibility(View.GONE);
            binding.ivLevelChange.setVisibility(View.GONE);
            binding.cvSync.setVisibility(View.GONE);
            binding.ivRemoveAds.setVisibility(View.GONE);
            binding.viewPager.setCurrentItem(2, false);
            if (badgeShown) {
                View view = badgeView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            currentTab = 2;
            updateHomeVisibility();
            setSplashVisible(false);
            resetAppBar();
            logFirebaseEvent(null, "home_tab_exam_click");
        }
        return true;
    }

    /**
     * Makes room for the ad banner by setting the content's bottom margin to height pixels. This
     * happens only when the binding exists and the content uses FrameLayout params. The exam page
     * gets the same value as bottom padding, and 0 removes the space.
     */
    @Override
    public final void setBannerHeight(int height) {
        ActivityMainBinding binding = this.binding;
        if (binding != null && binding.layoutContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) this.binding.layoutContent.getLayoutParams()).setMargins(0, 0, 0, height);
            ExamHomeFragment fragment = examHomeFragment;
            if (fragment != null) {
                fragment.applyBottomPadding(height);
            }
        }
    }

    /**
     * Handles results from screens started by this activity or its fragments.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the low 16 bits are compared for codes 9 and 11, so a code of 9 started from a
        // fragment, which carries extra high bits, still matches. Code 99 is compared without the
        // mask.
        int code = 0xffff & requestCode;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // -1 is RESULT_OK. Any other result for code 99 makes the settings page show its
            // new-version notice.
            if (resultCode != -1) {
                SettingFragment fragment = settingFragment;
                if (fragment != null) {
                    fragment.showNewVersion();
                }
            }
        } else if (code == 9) {
            // After code 9, or a login result that carries 9, premium users lose the practice
            // banner and the roadmap reloads.
            if (practiceFragment != null && appHelper.hasPremium()) {
                practiceFragment.hideBanner();
            }
            HomeRouteFragment fragment = routeFragment;
            if (fragment != null) {
                fragment.loadRouteData();
            }
        } else if (code == 11 && data != null && data.getIntExtra("request_code_login", -1) == 9) {
            if (practiceFragment != null && appHelper.hasPremium()) {
                practiceFragment.hideBanner();
            }
            HomeRouteFragment fragment = routeFragment;
            if (fragment != null) {
                fragment.loadRouteData();
            }
        }
    }

    /**
     * After ads are removed: the ad container is hidden, the banner space is set to 0 and any
     * badge is hidden.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.root.setVisibility(View.GONE);
        setBannerHeight(0);
        if (badgeShown) {
            View view = badgeView;
            if (view != null) {
                view.setVisibility(View.GONE);
                badgeShown = false;
            }
        }
    }

    /**
     * Builds the screen in this order: window and restored pages, binding, ad consent, header and
     * toolbar styling, pager pages, navigation, server calls, exam alarm, deep-link extras,
     * notification reminder and analytics. Views are touched only after the binding is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Draws behind a transparent status bar, and the layout reaches the top edge of the
        // screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // After recreation the fragment manager has already restored the pages. Picking them up by
        // tag lets the pager reuse them instead of adding new instances next to them.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("posTabSelected");
            Fragment reference = getSupportFragmentManager().findFragmentByTag("android:switcher:2131364730:0");
            if (reference instanceof PracticeFragment) {
                practiceFragment = (PracticeFragment) reference;
            }
            Fragment reference1 = getSupportFragmentManager().findFragmentByTag("android:switcher:2131364730:1");
            if (reference1 instanceof HomeRouteFragment) {
                routeFragment = (HomeRouteFragment) reference1;
            }
            Fragment reference2 = getSupportFragmentManager().findFragmentByTag("android:switcher:2131364730:2");
            if (reference2 instanceof ExamHomeFragment) {
                examHomeFragment = (ExamHomeFragment) reference2;
            }
            Fragment reference3 = getSupportFragmentManager().findFragmentByTag("android:switcher:2131364730:3");
            if (reference3 instanceof UpgradeFragment) {
                upgradeFragment = (UpgradeFragment) reference3;
            }
            Fragment reference4 = getSupportFragmentManager().findFragmentByTag("android:switcher:2131364730:4");
            if (reference4 instanceof SettingFragment) {
                settingFragment = (SettingFragment) reference4;
            }
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((App) getApplication()).showAppOpenAd(this);

        // Each ad network SDK gets its consent values before any ad loads: AppLovin consent and
        // do-not-sell, Vungle GDPR and CCPA, Unity metadata, InMobi through the mediation helper,
        // and MBridge consent and tracking status.
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);
        VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
        VunglePrivacySettings.setCCPAStatus(true);
        MetaData metaData = new MetaData(this);
        Boolean consent = Boolean.TRUE;
        metaData.set("gdpr.consent", consent);
        metaData.set("privacy.consent", consent);
        metaData.commit();
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "1");
        } catch (JSONException ignored) {
        }
        JSONObject previousConsent = com.google.ads.mediation.inmobi.InMobiConsent.getConsentObj();
        // Hands the consent to the InMobi SDK when it is initialised and keeps it for the adapter.
        com.google.ads.mediation.inmobi.InMobiConsent.updateGDPRConsent(consentObject);
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(this, 1);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);
        Boolean enableSound = Boolean.TRUE;
        Bundle lineExtras = BundleKt.bundleOf(new Pair<>("enableAdSound", enableSound));
        new AdRequest.Builder()
                .addNetworkExtrasBundle(LineMediationAdapter.class, lineExtras)
                .build();

        requestNotificationPermission();
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // 16 dp in pixels, used for the badge margin and the toolbar height below.
        actionBarHeight = (int) DialogHelper.scaleDimension(16.0F, this);
        updateHomeVisibility();

        // With a known status bar height the toolbar grows to cover it. The height is status bar +
        // toolbar_height + half of actionBarHeight, so 24 + 56 + 21 = 101 px.
        if (appHelper.getStatusBarHeight().intValue() > 0) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            ViewGroup.MarginLayoutParams lp = (Toolbar.LayoutParams) binding.toolbarLayout.getLayoutParams();
            int height = appHelper.getStatusBarHeight().intValue() + dimensionPixelSize;
            lp.height = actionBarHeight / 2 + height;
        }

        // Radii come in x and y pairs in the order top-left, top-right, bottom-right, bottom-left.
        // The four 40s round the two top corners, and the bottom corners stay square.
        float[] radius = {40.0F, 40.0F, 40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        binding.layoutHeader.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(this, R.color.color_main_tint), radius));
        // Device language "in" gets its own toolbar, header and bottom-bar look. In light mode the
        // menu is inflated again, and both the selected and the unselected item text use the same
        // color.
        if (Objects.equals(appHelper.getLanguageDevice(), "in")) {
            binding.toolbarLayout.setBackgroundResource(R.drawable.toolbar_layout);
            int[][] states = {{android.R.attr.state_selected}, {-android.R.attr.state_selected}};
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES) {
                binding.layoutHeader.setBackground(GradientDrawableUtils.createCornerDrawable(
                        ContextCompat.getColor(this, R.color.color_main_tint), radius));
                binding.bottomNav.setBackgroundResource(R.drawable.bottom_nav);
            } else {
                int[] colors = new int[2];
                colors[1] = colors[0] = getResources().getColor(R.color.color_main_tint_2);
                binding.layoutHeader.setBackground(GradientDrawableUtils.createCornerDrawable(
                        ContextCompat.getColor(this, R.color.color_main_tint_3), radius));
                binding.bottomNav.setBackgroundResource(R.drawable.bottom_nav_2);
                ColorStateList colorStateList = new ColorStateList(states, colors);
                binding.bottomNav.getMenu().clear();
                binding.bottomNav.inflateMenu(R.menu.bottom_nav_menu);
                binding.bottomNav.setItemTextColor(colorStateList);
            }
        }
        // "is_notify_vn" is set to true for Vietnamese and to false for English when downloaded
        // data exists. Other languages leave it as it is.
        if (appHelper.getLanguageDevice().equals("vi")) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putBoolean(prefs, "is_notify_vn", true);
            }
        } else if (appHelper.getLanguageDevice().equals("en")
                && DialogHelper.hasDownloadedData(getApplicationContext())) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putBoolean(prefs, "is_notify_vn", false);
            }
        }
        // Stores the action-bar height once, when none is saved yet. fragmentCallback ignores
        // reports while this value is 0.
        if (appHelper.getActionBarHeight().intValue() == 0) {
            int barHeight = (int) getResources().getDimension(R.dimen.bottom_bar_height);
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putInt(prefs, "action_bar_height_v2", barHeight);
            }
        }
        // Level 0 means no level has been chosen yet. The level picker opens, and its result goes
        // to the kind-7 dispatcher.
        if (appHelper.getLevel() != 0) {
            if (appHelper.isShowViewBeginner()) {
                binding.tvTitle.setText(getString(R.string.tv_title_2));
            } else {
                binding.tvTitle.setText("N" + appHelper.getLevel());
            }
        } else {
            this.levelPending = false;
            Intent levelIntent = new Intent(this, LevelActivity.class);
            levelLauncher.launch(levelIntent);
        }
        binding.cvSync.setVisibility(DialogHelper.hasPendingDataSync(this) ? View.VISIBLE : View.GONE);

        // Pages are added in the fixed order 0 to 4, which currentTab and every setCurrentItem
        // call depend on. Restored pages get their listeners reconnected, because the listener
        // fields belong to this new activity instance.
        FragmentListPagerAdapter2 viewPagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager());
        if (practiceFragment == null) {
            PracticeFragment fragment = new PracticeFragment();
            fragment.pageListener = pageChangeListener;
            fragment.callback = practiceListener;
            fragment.headerListener = fragmentCallback;
            practiceFragment = fragment;
        } else {
            practiceFragment.pageListener = pageChangeListener;
            practiceFragment.callback = practiceListener;
            practiceFragment.headerListener = fragmentCallback;
        }
        viewPagerAdapter.addFragment(practiceFragment);
        if (routeFragment == null) {
            HomeRouteFragment fragment = new HomeRouteFragment();
            fragment.navigator = fragmentCallback;
            fragment.completeCallback = practiceListener;
            fragment.tutorialHost = homeListener;
            fragment.exitCallback = routeCallback;
            routeFragment = fragment;
        } else {
            routeFragment.navigator = fragmentCallback;
            routeFragment.completeCallback = practiceListener;
            routeFragment.tutorialHost = homeListener;
            routeFragment.exitCallback = routeCallback;
        }
        viewPagerAdapter.addFragment(routeFragment);
        // A new exam page gets an empty argument bundle and tabCallback as its host.
        if (examHomeFragment == null) {
            ExamHomeFragment fragment = new ExamHomeFragment();
            fragment.setArguments(new Bundle());
            fragment.hostActivity = tabCallback;
            examHomeFragment = fragment;
        }
        viewPagerAdapter.addFragment(examHomeFragment);
        if (upgradeFragment == null) {
            UpgradeFragment fragment = new UpgradeFragment();
            fragment.callback = upgradeCallback;
            fragment.headerListener = fragmentCallback;
            fragment.upgradeCallback = upgradeListener;
            upgradeFragment = fragment;
        } else {
            upgradeFragment.callback = upgradeCallback;
            upgradeFragment.headerListener = fragmentCallback;
            upgradeFragment.upgradeCallback = upgradeListener;
        }
        viewPagerAdapter.addFragment(upgradeFragment);
        if (settingFragment == null) {
            SettingFragment fragment = new SettingFragment();
            fragment.taskHandler = settingCallback;
            fragment.toggleListener = fragmentCallback;
            settingFragment = fragment;
        } else {
            settingFragment.taskHandler = settingCallback;
            settingFragment.toggleListener = fragmentCallback;
        }
        viewPagerAdapter.addFragment(settingFragment);

        binding.viewPager.setAdapter(viewPagerAdapter);
        // An offscreen limit of 5 keeps all five pages alive, so the page fields stay usable while
        // another tab is on screen.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setCurrentItem(0, false);

        binding.bottomNav.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        binding.bottomNav.setSelectedItemId(R.id.action_practice);
        // A null tint list keeps the menu icons' own colors.
        binding.bottomNav.setItemIconTintList(null);
        // Only a user with a stored token (field 0) reports the device to the server. The time
        // zone uses the raw offset: +19800000 ms gives "+05:30", and -12600000 ms gives hours -3
        // and minutes |-30|, so "-03:30".
        if (!appHelper.getUserField(0).isEmpty()) {
            int rawOffset = TimeZone.getDefault().getRawOffset();
            int tzHours = rawOffset / 3600000;
            int tzMinutes = Math.abs(rawOffset / 60000 % 60);
            String timeZone = String.format(Locale.ENGLISH, "%+03d:%02d", Integer.valueOf(tzHours),
                    Integer.valueOf(tzMinutes));
            HashMap<String, String> map = new HashMap<>();
            map.put("device_id", appHelper.getAndroidId());
            map.put("device", Build.MODEL);
            map.put("platforms", "android");
            map.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
            map.put("app_version", "4.0.3");
            map.put("time_zone", timeZone);
            this.swaggerRepository2.accountInitLogin(map, appHelper.getUserField(0), null,
                    new MainActivityCallback2(this, 29));
        }
        SwaggerRepository repository = this.swaggerRepository2;
        if (repository != null) {
            // Asks for the event certificate, with the answer going to the dispatcher of kind 1.
            repository.getEventCertificate(null, new MainActivityCallback(this, 1));
        }
        // Header click listeners, kinds 0 to 7: navigate, level arrow, level check, notice, level
        // change, sync, remove ads and advise.
        binding.ivNavigate.setOnClickListener(new MainClickListener(this, 0));
        binding.ivLevelArrow.setOnClickListener(new MainClickListener(this, 1));
        binding.ivLevelCheck.setOnClickListener(new MainClickListener(this, 2));
        binding.cvNotice.setOnClickListener(new MainClickListener(this, 3));
        binding.ivLevelChange.setOnClickListener(new MainClickListener(this, 4));
        binding.cvSync.setOnClickListener(new MainClickListener(this, 5));
        binding.ivRemoveAds.setOnClickListener(new MainClickListener(this, 6));
        binding.ivAdvise.setOnClickListener(new MainClickListener(this, 7));
        // -1 selects the default exam type for the promo setup.
        loadBanner(-1);
        splitInstallManager = SplitInstallManagerFactory.create(this);

        PreferenceHelper helper = appHelper;
        boolean showIntroPurchase;
        // The flag and its time are read directly, and a ClassCastException makes them false and
        // 0, so a value stored under another type counts as unset.
        try {
            showIntroPurchase = helper.sharedPreferences.getBoolean("isShowDialogIntroductPurchar", false);
        } catch (ClassCastException e) {
            showIntroPurchase = false;
        }
        if (showIntroPurchase) {
            long startTimestamp = appHelper.getTimeStamp();
            PreferenceHelper helper2 = appHelper;
            long targetTimestamp;
            try {
                targetTimestamp = helper2.sharedPreferences.getLong("timeShowDialogIntroductPurchar", 0L);
            } catch (ClassCastException e) {
                targetTimestamp = 0L;
            }
            // The dialog shows once the stored time is more than 18000 units of getTimeStamp in
            // the past. The flag is then cleared so it is not shown again, and cancelPayment
            // starts again at 0.
            if (startTimestamp - targetTimestamp > 18000L) {
                showIntroDialog();
                SharedPreferences prefs = appHelper.sharedPreferences;
                if (prefs != null) {
                    AppHelpers.putInt(prefs, "cancelPayment", 0);
                }
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 != null) {
                    AppHelpers.putBoolean(prefs2, "isShowDialogIntroductPurchar", false);
                }
            }
        }
        // Starts MainActivityTask of kind 0 400 ms after setup.
        new Handler().postDelayed(new MainActivityTask(this, 0), 400L);

        // Stored exam notifications are a JSON list of NotiOnlineExamData. Malformed JSON gives an
        // empty list, which schedules nothing.
        if (appHelper.getDataNotiExam() != null && !appHelper.getDataNotiExam().isEmpty()) {
            List dataList;
            if (appHelper.getDataNotiExam().isEmpty()) {
                dataList = new ArrayList<>();
            } else {
                Type type = new TypeToken<List<NotiOnlineExamData>>() {
                }.getType();
                try {
                    dataList = (List) new Gson().fromJson(appHelper.getDataNotiExam(), type);
                } catch (JsonSyntaxException e) {
                    dataList = new ArrayList<>();
                }
            }
            if (!dataList.isEmpty()) {
                // Pick the earliest upcoming exam notification time
                long triggerAtMillis = ((NotiOnlineExamData) dataList.get(0)).getTime();
                // An item already past is skipped. The kept time is replaced by another item's
                // time whenever that item is earlier or the kept time has already passed, so this
                // yields the earliest upcoming time, or the first item's when none is upcoming.
                Iterator iterator = dataList.iterator();
                while (iterator.hasNext()) {
                    NotiOnlineExamData data = (NotiOnlineExamData) iterator.next();
                    if (data.getTime() < System.currentTimeMillis() || triggerAtMillis <= data.getTime() && triggerAtMillis >= System.currentTimeMillis()) {
                        continue;
                    }
                    triggerAtMillis = data.getTime();
                }
                // getTimeStamp is read as milliseconds and formatted in the local zone, then the
                // same wall-clock text is parsed as GMT, cut to the minute. In a UTC+7 zone, 10:00
                // local becomes 10:00 GMT, seven hours later than the real instant.
                Date currentTime = new Date(appHelper.getTimeStamp());
                Locale locale = Locale.ENGLISH;
                String currentTimeString = new SimpleDateFormat("HH:mm dd/MM/yyyy", locale).format(currentTime);
                long gmtTimestamp;
                try {
                    DateFormat gmtFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", locale);
                    gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    Date gmtTime = gmtFormat.parse(currentTimeString);
                    gmtTimestamp = gmtTime != null ? gmtTime.getTime() : System.currentTimeMillis();
                } catch (ParseException e) {
                    gmtTimestamp = System.currentTimeMillis();
                }
                // Only a trigger later than that value is armed, as a daily repeating alarm with
                // request code 102. Exact alarms follow the same API rules as the premium
                // reminder.
                if (triggerAtMillis > gmtTimestamp) {
                    Intent alarmIntent = new Intent(this, OnlineExamService.class);
                    int sdk = Build.VERSION.SDK_INT;
                    PendingIntent pendingIntent;
                    if (sdk >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(this, 102, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(this, 102, alarmIntent, 0);
                    }
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(triggerAtMillis);
                    // Hour, minute and second come from the epoch value itself, that is its UTC
                    // time of day, and are written into the local calendar. A remainder of
                    // 45015000 ms within the day gives 12:30:15.
                    int seconds = (int) (triggerAtMillis / 1000L) % 60;
                    int minutes = (int) (triggerAtMillis / 60000L % 60L);
                    calendar.set(Calendar.HOUR_OF_DAY, (int) (triggerAtMillis / 3600000L % 24L));
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, seconds);
                    if (alarmManager != null) {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY, pendingIntent);
                        if (sdk >= Build.VERSION_CODES.S) {
                            if (alarmManager.canScheduleExactAlarms()) {
                                PlatformHelpers.setExactAlarm(alarmManager, calendar.getTimeInMillis(), pendingIntent);
                            }
                        } else if (sdk >= Build.VERSION_CODES.M) {
                            PlatformHelpers.setExactAlarm(alarmManager, calendar.getTimeInMillis(), pendingIntent);
                        }
                    }
                } else {
                    // Nothing upcoming: the stored list is emptied and any alarm with request code
                    // 102 is cancelled.
                    SharedPreferences prefs = appHelper.sharedPreferences;
                    if (prefs != null) {
                        AppHelpers.putString("data_noti_exam", prefs, "");
                    }
                    Intent alarmIntent = new Intent(this, OnlineExamService.class);
                    PendingIntent pendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pendingIntent = PendingIntent.getBroadcast(this, 102, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(this, 102, alarmIntent, 0);
                    }
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    if (pendingIntent != null && alarmManager != null) {
                        alarmManager.cancel(pendingIntent);
                    }
                }
            }
        }
        // Sync, pending purchases and the update check all run after the pages exist, since their
        // callbacks can reach the fragments.
        syncUserData();
        checkPendingStates();
        AppUpdateManager updateManager = appUpdateManager;
        if (updateManager != null) {
            // The update info goes to the dispatcher of kind 20. The listener also hears about
            // install progress.
            updateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityCallback2(this, 20));
            appUpdateManager.registerListener(updateListener);
        }
        if (getIntent() != null) {
            String wordSearch = getIntent().getStringExtra("WORD_SEARCH");
            String keyNavigation = getIntent().getStringExtra("KEY_NAVIGATION");
            // A dictionary search is handed over through a file rather than an extra, then
            // DictActivity opens on tab 0 without its header. When a search word is present,
            // KEY_NAVIGATION is ignored.
            if (wordSearch != null && !wordSearch.isEmpty()) {
                Intent intent = new Intent(this, DictActivity.class);
                DialogHelper.saveFile(this, wordSearch, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                startActivity(intent);
            } else if (keyNavigation != null && !keyNavigation.isEmpty()) {
                // Links carrying this marker send their "code" query value on. In "x=1&code=AB12"
                // the first part that starts with "code=" yields "AB12", and TokenFetchRunnable of
                // kind 1 runs one second later.
                if (keyNavigation.contains("1b95dc88-71c2-4a66-a7aa-d4318edb1cbc")) {
                    try {
                        String query = new URI(keyNavigation).getQuery();
                        if (query != null) {
                            String[] parts = query.split("&");
                            String code = null;
                            for (String part : parts) {
                                if (part.startsWith("code=")) {
                                    code = part.split("=")[1];
                                    break;
                                }
                            }
                            if (code != null) {
                                new Handler(Looper.getMainLooper())
                                        .postDelayed(new TokenFetchRunnable(this, code, 1), 1000L);
                            }
                        }
                    } catch (URISyntaxException ignored) {
                    }
                } else {
                    String key;
                    // The type value runs up to the next '&'. "exam" maps to trial_exam and
                    // "online_exam" to itself. tet_am_2025 and qrcode_question apply only when
                    // signed in. Anything else keeps the whole link as the key and ends in the
                    // default case.
                    if (keyNavigation.contains("type=")) {
                        Matcher matcher = Pattern.compile("type=([^&]*)").matcher(keyNavigation);
                        if (matcher.find()) {
                            String type = matcher.group(1);
                            if (type != null) {
                                if (type.equalsIgnoreCase("exam")) {
                                    key = "trial_exam";
                                } else if (type.equalsIgnoreCase("online_exam")) {
                                    key = "online_exam";
                                } else if (appHelper.getSignin() > 0 && type.equalsIgnoreCase("tet_am_2025")) {
                                    key = "tet_am_2025";
                                } else if (appHelper.getSignin() > 0 && type.equalsIgnoreCase("qrcode_question")) {
                                    key = "qrcode_question";
                                } else {
                                    key = keyNavigation;
                                }
                            } else {
                                key = keyNavigation;
                            }
                        } else {
                            key = keyNavigation;
                        }
                    } else if (keyNavigation.contains("https://web.example/en/jlpt/")) {
                        key = keyNavigation.replace("https://web.example/en/jlpt/", "");
                    } else {
                        key = keyNavigation;
                    }
                    // The key is trimmed before matching, and unknown keys do nothing. The tasks
                    // use kinds 5 to 10 with 300 or 500 ms delays, so the pages can finish setting
                    // up first.
                    switch (key.trim()) {
                        case "listen":
                            delayedNavigate(3);
                            break;
                        case "theory":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 5), 500L);
                            break;
                        case "payment":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 10), 300L);
                            break;
                        case "search_exam":
                        // The QR scanner receives the whole original link, not the reduced key.
                        case "qrcode_question": {
                            Intent intent = new Intent(this, QRScannerActivity.class);
                            intent.putExtra("URL_EXAM", keyNavigation);
                            startActivity(intent);
                            break;
                        }
                        case "premium":
                        case "upgrade":
                            showPremiumTab(0, false);
                            break;
                        case "read":
                            delayedNavigate(4);
                            break;
                        case "vocab":
                            delayedNavigate(1);
                            break;
                        case "grammar":
                            delayedNavigate(2);
                            break;
                        case "online_exam":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 7), 300L);
                            break;
                        case "trial_exam":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 8), 300L);
                            break;
                        case "roadmap":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 6), 300L);
                            break;
                        case "tet_am_2025":
                            new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this, 9), 300L);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // TokenFetchRunnable of kind 0 runs on its own thread with the language_2 string.
        String adviseUrl = getString(R.string.language_2);
        new Thread(new TokenFetchRunnable(this, adviseUrl, 0)).start();

        // From API 33 the POST_NOTIFICATIONS permission is checked, where 0 means granted. Below
        // that the check is whether notifications are turned on.
        boolean notificationsDenied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0
                : !NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notificationsDenied) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            long timeStampDenyNotify = prefs == null ? 0L : prefs.getLong("timeStampDenyNotify", 0L);
            long timeStampNow = System.currentTimeMillis();
            // The reminder cycle: the first denied launch stores the time. A launch more than five
            // days later shows the settings dialog, raises turnDenyNotify and sets the stored time
            // back to 0, and the next denied launch stores a new time. After two dialogs, no more
            // are shown.
            if (timeStampDenyNotify > 0L && timeStampNow - timeStampDenyNotify > TimeUnit.DAYS.toMillis(5L)) {
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if ((prefs2 == null ? 0 : prefs2.getInt("turnDenyNotify", 0)) < 2) {
                    SharedPreferences prefs3 = appHelper.sharedPreferences;
                    int turnDenyNotify = (prefs3 == null ? 0 : prefs3.getInt("turnDenyNotify", 0)) + 1;
                    SharedPreferences prefs4 = appHelper.sharedPreferences;
                    if (prefs4 != null) {
                        AppHelpers.putInt(prefs4, "turnDenyNotify", turnDenyNotify);
                    }
                    SharedPreferences prefs5 = appHelper.sharedPreferences;
                    if (prefs5 != null) {
                        AppHelpers.putLong(prefs5, "timeStampDenyNotify", 0L);
                    }
                    MainActivityCallback successAction = new MainActivityCallback(this, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MainAlertDialog);
                    View view = getLayoutInflater().inflate(R.layout.dialog_main_4, null);
                    View btnClose = (TextView) view.findViewById(R.id.btn_cancel);
                    View btnSetting = (TextView) view.findViewById(R.id.second_linear_layout);
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                    }
                    btnSetting.setOnClickListener(new DialogClickListener(successAction, dialog, 4));
                    btnClose.setOnClickListener(new ActionClickListener(dialog, 20));
                    dialog.setOnDismissListener(new EmptyDismissListener());
                    dialog.show();
                }
            }
            // Uses the value read before the reset above, so the launch that showed the dialog
            // does not store a new time.
            if (timeStampDenyNotify == 0L) {
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 != null) {
                    AppHelpers.putLong(prefs2, "timeStampDenyNotify", timeStampNow);
                }
            }
        } else {
            // Once notifications are allowed, the denial timer is cleared, and a later denial
            // starts a new five-day wait.
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putLong(prefs, "timeStampDenyNotify", 0L);
            }
        }
        // Sets up the TikTok business SDK for this package and starts its tracking.
        TikTokBusinessSdk.initializeSdk(new TikTokBusinessSdk.TTConfig(getApplicationContext())
                .setAppId("com.belmevex.mytest")
                .setTTAppId("YOUR_TIKTOK_APP_ID")
                .setLogLevel(TikTokBusinessSdk.LogLevel.INFO));
        TikTokBusinessSdk.startTrack();
        // With the sale notification switched off, "is_premium" is reported as "true" whatever the
        // real state is. Otherwise the real premium state is reported. The country is reported
        // lower-cased.
        if (!appHelper.isNotificationSaleOn()) {
            logAnalyticsEvent("is_premium", "true");
        } else {
            logAnalyticsEvent("is_premium", String.valueOf(appHelper.hasPremium()));
        }
        logAnalyticsEvent("country_in_app", appHelper.getCountryCode().toLowerCase());
    }

    @Override
    public final void onDestroy() {
        // The billing connection is ended only when it was marked as connected.
        if (billingConnected) {
            BillingClient client = this.billingClient2;
            if (client != null) {
                client.endConnection();
            }
        }
        super.onDestroy();
    }

    /**
     * Only the three "recently" section types mark a resync. onResume carries it out, because the
     * event can arrive while the screen is in the background.
     */
    @Override
    public final void onPracticeEvent(HomeSection event) {
        HomeSection.SectionType type = event.type;
        if (type == HomeSection.SectionType.RECENTLY_JLPT || type == HomeSection.SectionType.RECENTLY_PRACTICE
                || type == HomeSection.SectionType.RECENTLY_EVALUATE) {
            practiceEventPending = true;
        }
    }

    /**
     * Logs the user's answer to permission request 1949 when appHelper asks for it.
     * grantResults[0] of 0 is PERMISSION_GRANTED. An empty result, as when the request is
     * interrupted, is logged as "not_allow".
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1949 && appHelper.shouldLogNotificationPermission()) {
            Bundle bundle = new Bundle();
            if (grantResults.length > 0 && grantResults[0] == 0) {
                bundle.putString("status", "allow");
            } else {
                bundle.putString("status", "not_allow");
            }
            logFirebaseEvent(bundle, "noti_permission");
        }
    }

    /**
     * Each resume uploads queued results, acts on the flags raised by event handlers, moves cached
     * question data, reports banner views and checks for updates. Some of this needs a network
     * connection or a stored token.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(this)) {
            String userId;
            if (appHelper.getSignin() > 0) {
                userId = appHelper.getUserField(1);
            } else {
                userId = appHelper.getAndroidId();
            }
            String accountId = appHelper.getUserField(0);
            // The queue is keyed by field 1 for signed-in users and by the Android id otherwise,
            // but it uploads only when a token (field 0) exists.
            if (!accountId.isEmpty()) {
                ArrayList cache = appHelper.getListDataSyncPracticeLater(userId);
                if (!cache.isEmpty()) {
                    syncPractice(userId, accountId, cache);
                }
            }
            if (firstResume) {
                firstResume = false;
                // The single-thread executor runs MainActivityTask of kind 4. shutdown only stops
                // new submissions, so that task still runs to the end.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new MainActivityTask(this, 4));
                executorService.shutdown();
                String downloadPath = getFilesDir().getAbsolutePath();
                ArrayList<ObjectDownloadFile> downloads = new ArrayList<>();
                downloads.add(new ObjectDownloadFile("https://cdn.example/uploads/static/5fffc18928a4856b3786a912ba5d001f.txt",
                        "fastdict.txt", downloadPath));
                downloads.add(new ObjectDownloadFile("https://cdn.example/uploads/static/772b0ded1b47dc599174c7c6c04aa51d.TTF",
                        "/my_fonts/droid_sans_japanese.TTF", downloadPath));
                downloads.add(new ObjectDownloadFile("https://cdn.example/uploads/static/1833ef93664e62b23eb5c39dea17aacb.ttf",
                        "/my_fonts/ms_mincho.ttf", downloadPath));
                downloads.add(new ObjectDownloadFile("https://cdn.example/uploads/static/5a773d62037c25d35da96c7d99274f1d.ttf",
                        "/my_fonts/mplus_rounded1c_regular.ttf", downloadPath));
                // Only missing files are downloaded into the app's files directory. A file already
                // present is not fetched again here.
                for (ObjectDownloadFile fileDownload : downloads) {
                    if (!new File(fileDownload.getPathSave(), fileDownload.getNameFile()).exists()) {
                        PRDownloaderRepository.getInstance(getApplication())
                                .downloadFile(fileDownload.getUrl(), fileDownload.getPathSave(),
                                        fileDownload.getNameFile(), null, null);
                    }
                }
            }
        }
        resumeFlag = false;
        // Sign-in prompt for users who are not signed in and have opened the app more than once. A
        // counter of 0 shows the dialog and stores -1. A positive counter counts down one per
        // resume, so 3 shows the dialog on the fourth resume. At -1 nothing happens.
        if (appHelper.getSignin() == 0 && appHelper.getMyCountOpenApp() > 1) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            if ((prefs == null ? 0 : prefs.getInt("recommend_signin", 0)) == 0) {
                appHelper.setRecommendSignin(-1);
                DialogHelper.showRatingDialog(this, recommendCallback);
            } else {
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if ((prefs2 == null ? 0 : prefs2.getInt("recommend_signin", 0)) > 0) {
                    SharedPreferences prefs3 = appHelper.sharedPreferences;
                    appHelper.setRecommendSignin((prefs3 == null ? 0 : prefs3.getInt("recommend_signin", 0)) - 1);
                }
            }
        }
        // The roadmap detail reloads only while it is attached, and the flag is cleared in every
        // case.
        if (routeDetailPending) {
            HomeRouteFragment fragment = routeFragment;
            if (fragment != null) {
                BaseEventFragment current = fragment.detailFragment;
                if (current != null && current instanceof RouteDetailFragment) {
                    RouteDetailFragment detailFragment = (RouteDetailFragment) current;
                    if (detailFragment.attached) {
                        detailFragment.loadRouteDetail();
                    }
                }
            }
            routeDetailPending = false;
        }
        // A reward event asked for the roadmap. It is switched to now, unless it is already on
        // screen.
        if (routeRefresh) {
            routeRefresh = false;
            if (currentTab != 1) {
                showRoadmapTab();
            }
        }
        if (practiceEventPending) {
            practiceEventPending = false;
            syncUserData();
        }
        SharedPreferences prefs = appHelper.sharedPreferences;
        // Moves cached question data from the "Cached_" id to the plain id ("Cached_123" to
        // "123"), updating or inserting, then deletes the cached rows. The key is cleared even
        // when the data was too big to read.
        if (!(prefs == null ? "" : prefs.getString("id_cached_jlpt", "")).isEmpty()) {
            SharedPreferences prefs2 = appHelper.sharedPreferences;
            String idCached;
            if (prefs2 == null) {
                idCached = "";
            } else {
                idCached = prefs2.getString("id_cached_jlpt", "");
            }
            String codeCached = idCached.replace("Cached_", "");
            try {
                if (QuestionItemDb.isQuestionTypeSaved(idCached)) {
                    String json = QuestionItemDb.getQuestionDataJson(idCached);
                    if (QuestionItemDb.isQuestionTypeSaved(codeCached)) {
                        QuestionItemDb.update(codeCached, json);
                    } else {
                        QuestionItemDb.saveQuestion(new QuestionItem(codeCached, json));
                    }
                    // The cached rows are deleted only after the copy under the plain id has been
                    // saved.
                    Delete delete = new Delete();
                    From from = new From<>(delete, QuestionItem.class);
                    SQLOperator[] conditions = {QuestionItem_Table.type.eq(idCached)};
                    new Where<>(from, conditions).execute();
                }
            } catch (SQLiteBlobTooBigException ignored) {
            }
            SharedPreferences prefs3 = appHelper.sharedPreferences;
            if (prefs3 != null) {
                AppHelpers.putString("id_cached_jlpt", prefs3, "");
            }
        }
        // The visible practice or settings page reports its banner views again after a resume.
        int tab = currentTab;
        if (tab != 0) {
            if (tab == 4) {
                SettingFragment fragment = settingFragment;
                if (fragment != null) {
                    fragment.trackBannerViews();
                }
            }
        } else {
            PracticeFragment fragment = practiceFragment;
            if (fragment != null) {
                fragment.reportBannerImpressions();
            }
        }
        AppUpdateManager updateManager = appUpdateManager;
        if (updateManager != null) {
            updateManager.getAppUpdateInfo();
            // The update info goes to the dispatcher of kind 5, which can resume an update that
            // was started earlier.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityCallback2(this, 5));
        }
        // Once the counts have been copied and the icon count is 0 or less, the popup count is
        // zeroed as well and the icon is hidden.
        if (!appHelper.isInitNumberAdvise() && appHelper.getNumberShowFloatIconConfig() <= 0 && binding != null) {
            appHelper.setNumberShowDialogEventConfig(0);
            binding.ivAdvise.setVisibility(View.GONE);
        }
    }

    /**
     * Route events only set flags or hand over data. Ordinals 0 and 4 ask for the detail to reload
     * on resume, and 2 asks for the roadmap tab. Ordinal 3 passes the reward roadmap to the
     * roadmap page when both exist. Any other ordinal is ignored.
     */
    @Override
    public final void onRouteEvent(RewardRouteItem event) {
        super.onRouteEvent(event);
        int ordinal = event.type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                routeRefresh = true;
                return;
            }
            if (ordinal == 3) {
                HomeRouteFragment fragment = routeFragment;
                if (fragment != null) {
                    ObjectRewardRoadmap roadmap = event.roadmap;
                    if (roadmap != null) {
                        fragment.rewardRoadmap = roadmap;
                        return;
                    }
                }
                return;
            }
            if (ordinal != 4) {
                return;
            }
        }
        routeDetailPending = true;
    }

    /**
     * Ordinal 0 resyncs and queries in-app purchases again through kind 21. Ordinal 2 resyncs and
     * loads the user profile through kind 6. Ordinal 4 hides the remove-ads icon and stores that
     * choice. Other ordinals do nothing beyond the base handler.
     */
    @Override
    public final void onSigninEvent(AccountEvent event) {
        super.onSigninEvent(event);
        int ordinal = event.type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 4) {
                    binding.ivRemoveAds.setVisibility(View.GONE);
                    appHelper.setHideRemoveAds(Boolean.TRUE);
                    showRemoveAds = false;
                }
            } else {
                syncUserData();
                DialogHelper.loadUserProfile(this, new MainActivityCallback(this, 6));
            }
        } else {
            syncUserData();
            BillingClient client = this.billingClient2;
            if (client != null) {
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                        new MainActivityCallback2(this, 21));
            }
        }
    }

    /**
     * Looks for purchases still left pending from an earlier run: once the billing client is
     * ready, the in-app purchases are queried as after a sign-in, and that answer goes on to the
     * subscription query.
     */
    public final void checkPendingStates() {
        BillingClient client = this.billingClient2;
        if (client != null && client.isReady()) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    new MainActivityCallback2(this, 21));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // An expired premium, meaning hasPremium true and hasValidPremium false, turns off any
        // armed reminder and schedules nothing.
        boolean notExpired = appHelper.hasValidPremium();
        boolean premium = appHelper.hasPremium();
        boolean scheduleNotify;
        if (premium && !notExpired) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null && prefs.getBoolean("notify_premium", false)) {
                setPremiumNotification(false);
            }
            scheduleNotify = false;
        } else {
            // timeCheckSale is the time since the stored notify timestamp. After more than three
            // days (259200000 ms) the stored value is set to 0, but the local value keeps the old
            // difference.
            long timeCheckSale = System.currentTimeMillis() - appHelper.getTimeStampNotify();
            if (timeCheckSale > 259200000L) {
                SharedPreferences prefs = appHelper.sharedPreferences;
                if (prefs != null) {
                    AppHelpers.putLong(prefs, "time_stamp_notify", 0L);
                }
            }
            SharedPreferences prefs = appHelper.sharedPreferences;
            // The reminder is considered only once the upgrade tab has been opened at least once.
            // The local variable name here has no link to any progress bar.
            if ((prefs == null ? 0 : prefs.getInt("select_premium_2", 0)) > 0) {
                UpgradeFragment fragment = upgradeFragment;
                int progress;
                if (fragment != null) {
                    progress = fragment.maxSalePercent;
                    if (progress <= 0) {
                        progress = fragment.maxDiscountPercent;
                    }
                } else {
                    progress = 0;
                }
                // The sale percent wins when positive, otherwise the largest discount is used. Without an
                // upgrade fragment the value is 0. Anything from 70 up suppresses the reminder.
                if (progress < 70) {
                    // With no stored notify time the reminder is armed. Within one day after a
                    // stored time the method returns at once, which also skips the tracking-flag
                    // reset below.
                    if (appHelper.getTimeStampNotify() == 0L) {
                        scheduleNotify = true;
                    } else {
                        if (timeCheckSale > 0L && timeCheckSale < 86400000L) {
                            return;
                        }
                        scheduleNotify = false;
                    }
                } else {
                    scheduleNotify = false;
                }
            } else {
                scheduleNotify = false;
            }
            if (scheduleNotify) {
                // A random time from 19:00 to 20:59, stored zero-padded, so hour 19 and minute 7
                // give "19:07". setPremiumNotification then reads it back.
                int[] time = new int[2];
                Random random = new Random();
                time[0] = random.nextInt(2) + 19;
                time[1] = random.nextInt(60);
                String timeNotify = time[0] + ":" + (time[1] < 10 ? "0" + time[1] : String.valueOf(time[1]));
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 != null) {
                    prefs2.edit().putString("time_notify_premium".concat("_click"), timeNotify).apply();
                }
                setPremiumNotification(true);
            } else {
                // When not scheduling, an armed reminder is turned off only when more than one day
                // has passed since its stored time.
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 != null && prefs2.getBoolean("notify_premium", false) && timeCheckSale > 86400000L) {
                    setPremiumNotification(false);
                }
            }
        }
        // Both ends clear "trackingSaleLocalWhenSubmitExamOnline" when it is set, so each onStop
        // that gets this far clears it.
        if (scheduleNotify) {
            SharedPreferences prefs = appHelper.sharedPreferences;
            if (prefs != null && prefs.getBoolean("trackingSaleLocalWhenSubmitExamOnline", false)) {
                SharedPreferences prefs2 = appHelper.sharedPreferences;
                if (prefs2 == null) {
                    return;
                }
                AppHelpers.putBoolean(prefs2, "trackingSaleLocalWhenSubmitExamOnline", false);
                return;
            }
        }
        SharedPreferences prefs = appHelper.sharedPreferences;
        if (prefs != null && prefs.getBoolean("trackingSaleLocalWhenSubmitExamOnline", false)) {
            SharedPreferences prefs2 = appHelper.sharedPreferences;
            if (prefs2 != null) {
                AppHelpers.putBoolean(prefs2, "trackingSaleLocalWhenSubmitExamOnline", false);
            }
        }
    }
}
