/*
 * Serves as the callback for many of MainActivity's interfaces: commands, enable toggles, index
 * choices, Play billing, app update checks, activity results and network responses. Each instance
 * is fixed to a kind at construction, and most entry points switch on that kind to choose a
 * private handler. Some ignore kind entirely: onActivityResult, onIndexChange, onPurchasesUpdated,
 * onQueryPurchasesResponse and onResponse. Handlers share state only through MainActivity fields
 * such as dialogShowing, isPaused, isRecreating and resumeFlag. These act as re-entry guards that
 * one kind sets and another kind clears, and handlers create new instances of this class or
 * MainActivityCallback with other kinds to wire those releases into the dialogs they open.
 */
package com.belmevex.mytest.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.data.other.DoubleString;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.route.BsRouteTutorialFragment;
import com.belmevex.mytest.utils.helper.ActivityClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.DismissDispatcher;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.notify.ReminderService;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.DeviceBootReceiver;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import ad.impl.MultiCallback;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexChangeListener;
import app.callback2.IndexListener;
import callback.ActionCallback;
import api.callback.ResponseCallback;
import app.storage.CommonUtils;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.PlatformHelpers;

/**
 * Callbacks of {@link MainActivity}; the action taken depends on {@code kind}.
 */
public final class MainActivityCallback2 implements Command, EnabledListener, OnSuccessListener, ActivityResultCallback,
        IndexListener, IndexChangeListener, ActionCallback, PurchasesUpdatedListener, PurchasesResponseListener,
        ResponseCallback {
    /**
     * Kind stays fixed for the instance's lifetime, so the same object gives consistent behaviour
     * across every interface it is registered with.
     */
    public MainActivityCallback2( MainActivity activity, int kind ) {
        this.activity = activity;
        this.kind     = kind;
    }

    public final MainActivity activity;
    public final int kind;

    /**
     * Kinds with no case here, such as 1 and 28, fall to the default and clear activity.isPaused;
     * kind 28 is the callback that _onIndexImpl13 passes to the premium dialog after setting that
     * flag.
     */
    @Override
    public void execute() {
        switch (kind) {
            case 0:
                _executeImpl0();
                break;
            case 2:
                _executeImpl2();
                break;
            case 3:
                _executeImpl3();
                break;
            case 4:
                _executeImpl4();
                break;
            case 6:
                _executeImpl6();
                break;
            case 8:
                _executeImpl8();
                break;
            case 11:
                _executeImpl11();
                break;
            case 12:
                _executeImpl12();
                break;
            case 17:
                _executeImpl17();
                break;
            case 18:
                _executeImpl18();
                break;
            case 22:
                _executeImpl22();
                break;
            case 23:
                _executeImpl23();
                break;
            case 24:
                _executeImpl24();
                break;
            case 25:
                _executeImpl25();
                break;
            case 26:
                _executeImpl26();
                break;
            case 27:
                _executeImpl27();
                break;
            default:
                activity.isPaused = false;
                break;
        }
    }

    /**
     * Ignores kind; the unchecked cast requires whoever calls this to deliver an ActivityResult.
     */
    @Override
    public void onActivityResult( Object o ) {
        _onActivityResultImpl( (ActivityResult) o );
    }

    /**
     * Kind 1 clears dialogShowing whatever enable is; every other kind only records sync_premium,
     * and only when enable is true.
     */
    @Override
    public void onEnabled( boolean enable ) {
        switch (kind) {
            case 1:
                _onEnabledImpl1( enable );
                break;
            default:
                _onEnabledImpl0( enable );
                break;
        }
    }

    @Override
    public void onIndex( int index ) {
        switch (kind) {
            case 9:
                _onIndexImpl9( index );
                break;
            case 13:
                _onIndexImpl13( index );
                break;
            default:
                _onIndexImpl1( index );
                break;
        }
    }

    @Override
    public void onIndexChange( int index ) {
        _onIndexChangeImpl( index );
    }

    @Override
    public void onPurchasesUpdated( @NonNull BillingResult result, List purchases ) {
        _onPurchasesUpdatedImpl( result, purchases );
    }

    @Override
    public void onQueryPurchasesResponse( @NonNull BillingResult result,
                                          @NonNull List purchases ) {
        _onQueryPurchasesResponseImpl( result, purchases );
    }

    @Override
    public void onResponse( Response response ) {
        _onResponseImpl( response );
    }

    @Override
    public void onSuccess( Object o ) {
        switch (kind) {
            case 5:
                _onSuccessImpl5( (com.google.android.play.core.appupdate.AppUpdateInfo) o );
                break;
            default:
                _onSuccessImpl( (com.google.android.play.core.appupdate.AppUpdateInfo) o );
                break;
        }
    }

    private void _executeImpl0() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        activity.setBannerHeight( 0 );
    }

    private void _executeImpl2() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        activity.showPremiumTab( 0, false );
    }

    private void _executeImpl3() {
        // Releases the guard that _executeImpl26 sets before showing its transfer dialog or sheet.
        activity.dialogShowing = false;
    }

    private void _executeImpl4() {
        // Kinds 4 and 24 behave identically: each opens a new feedback sheet wired to
        // activity.retryCallback2.
        BsFeedbackFragment bs = BsFeedbackFragment.newInstance( activity.retryCallback2 );
        bs.show( activity.getSupportFragmentManager(), bs.getTag() );
    }

    private void _executeImpl6() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        DialogHelper.checkNewUserDevice( activity, new MainActivityCallback( activity, 3 ) );
    }

    private void _executeImpl8() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        PreferenceHelper h = activity.appHelper;
        // The choice dialog is shown only to users whose premium is still valid; for anyone else
        // nothing happens.
        if (h.hasValidPremium()) {
            DialogHelper.showChoiceDialog( activity,
                    new MainActivityCallback( activity, 4 ) );
        }
    }

    private void _executeImpl11() {
        activity.binding.appBar.setExpanded( true, true );
    }

    private void _executeImpl12() {
        // The practice fragment may not exist yet, so the banner advance is skipped instead of
        // failing.
        if (activity.practiceFragment != null) {
            activity.practiceFragment.advanceBanner();
        }
    }

    // Schedules or cancels the daily study reminder.
    private void _executeImpl17() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        final MainActivity activity = this.activity;

        PackageManager pm = activity
                .getPackageManager();
        ComponentName   componentName   = new ComponentName( activity,
                DeviceBootReceiver.class );
        Intent          reminderService = new Intent( activity,
                ReminderService.class );
        PendingIntent   pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23 (M), so older devices fall back to
        // FLAG_CANCEL_CURRENT alone. Both the scheduling and cancelling paths build the
        // PendingIntent with request code 100 and the same intent, so cancel() matches the alarm
        // set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    reminderService,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT );
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    100,
                    reminderService,
                    PendingIntent.FLAG_CANCEL_CURRENT );
        }
        AlarmManager alarmManager = (AlarmManager) activity
                .getSystemService( Context.ALARM_SERVICE );
        // The event is logged with the current time and on/off state before branching, so it is
        // recorded whether the reminder is being enabled or disabled.
        Bundle bundle = new Bundle();
        bundle.putString( "time", activity.appHelper.getTimeReminderStudy() );
        bundle.putString( "status",
                activity.appHelper.isOpenReminderStudy() ? "on" : "off" );
        activity.logFirebaseEvent( bundle, "setting_study_reminder_click" );
        if (activity.appHelper.isOpenReminderStudy()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis( System.currentTimeMillis() );
            // The stored time must split on ':' into at least two integers, such as "07:30";
            // anything else makes parseInt or the array index throw here.
            String[] time = activity.appHelper
                    .getTimeReminderStudy()
                    .split( ":" );
            calendar.set( Calendar.HOUR_OF_DAY, Integer.parseInt( time[0] ) );
            calendar.set( Calendar.MINUTE, Integer.parseInt( time[1] ) );
            calendar.set( Calendar.SECOND, 1 );
            Calendar now = Calendar.getInstance();
            // Moves a time already passed today to tomorrow: for a reminder of 07:30, at 09:00 the
            // first trigger is tomorrow at 07:30:01, while at 06:00 it is today at 07:30:01.
            // Milliseconds keep their current value because only the seconds are set.
            if (now.after( calendar )) {
                calendar.add( Calendar.DATE, 1 );
            }
            if (alarmManager != null) {
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent );
                // On API 31 and above an exact alarm is added only if canScheduleExactAlarms()
                // allows it; on API 23 to 30 it is always added; below API 23 only the daily
                // repeating alarm is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        PlatformHelpers.setExactAlarm( alarmManager, calendar.getTimeInMillis(), pendingIntent );
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlatformHelpers.setExactAlarm( alarmManager, calendar.getTimeInMillis(), pendingIntent );
                }
            }
            // DeviceBootReceiver is enabled or disabled together with the reminder, so its state
            // always follows the on/off setting.
            pm.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP );
        } else {
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel( pendingIntent );
            }
            pm.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP );
        }
    }

    private void _executeImpl18() {
        // isRecreating keeps a second tutorial sheet from opening; the kind 22 callback set as
        // dismissListener clears it when the sheet is dismissed.
        if (!activity.isRecreating) {
            activity.isRecreating = true;
            FragmentManager fm = activity
                    .getSupportFragmentManager();
            int headerHeight = activity.appHelper.getHeightScreen();
            MainActivityCallback2 callback = new MainActivityCallback2( activity, 22 );
            Bundle bundle = new Bundle();
            // The sheet receives the screen height from appHelper under the key SCREEN_HEIGHT,
            // despite the local name headerHeight.
            bundle.putInt( "SCREEN_HEIGHT", headerHeight );
            BsRouteTutorialFragment routeTutorialFragment = new BsRouteTutorialFragment();
            routeTutorialFragment.setArguments( bundle );
            routeTutorialFragment.dismissListener = callback;
            routeTutorialFragment.show(
                    fm,
                    routeTutorialFragment.getTag() );
        }
    }

    private void _executeImpl22() {
        activity.isRecreating = false;
    }

    private void _executeImpl23() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
    }

    private void _executeImpl24() {
        BsFeedbackFragment bs = BsFeedbackFragment.newInstance( activity.retryCallback2 );
        bs.show( activity.getSupportFragmentManager(), bs.getTag() );
    }

    private void _executeImpl25() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // Kinds 25 and 27 differ only in the boolean passed here, true for 25 and false for 27;
        // both give the dialog MainActivityCallback kind 5 and this class with kind 23.
        DialogHelper.showPremiumOfferDialog(
                activity,
                true,
                new MainActivityCallback( activity, 5 ),
                new MainActivityCallback2( activity, 23 ) );
    }

    // Bank transfer offer: a dialog for Vietnam and Japan, a sheet for Indonesia.
    private void _executeImpl26() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        PreferenceHelper h = activity.appHelper;
        if (h
                .getCountryCode()
                .equalsIgnoreCase( "vn" ) || activity.appHelper
                .getCountryCode()
                .equalsIgnoreCase( "jp" )) {
            // For these two countries the guard sits inside the branch, so a dialog already
            // showing makes the call do nothing; it is released by kind 3's execute or kind 1's
            // onEnabled.
            if (!activity.dialogShowing) {
                activity.dialogShowing = true;

                MainActivity mainActivity = activity;
                MainActivityCallback cancelCallback
                          = new MainActivityCallback( mainActivity, 14 );
                {
                    androidx.appcompat.app.AlertDialog.Builder builder
                            = new androidx.appcompat.app.AlertDialog.Builder( mainActivity, R.style.AlertDialogVip );
                    View view
                            = mainActivity
                            .getLayoutInflater()
                            .inflate( R.layout.dialog_adsvn2, null );

                    PackageItemTransferItemView pitemTransfer6
                            = (PackageItemTransferItemView) view.findViewById(
                            R.id.pitemTransfer6 );
                    PackageItemTransferItemView pitemTransfer_3d
                            = (PackageItemTransferItemView) view
                            .findViewById(
                            R.id.pitemTransfer_3d );
                    PackageItemTransferItemView pitemTransfer1
                            = (PackageItemTransferItemView) view
                            .findViewById(
                            R.id.pitemTransfer1 );

                    CardView icGooglePlay = (CardView) view.findViewById( R.id.icGooglePlay );
                    CardView icTransfer   = (CardView) view.findViewById( R.id.icTransfer );

                    builder.setView(view);
                    Dialog dialog = builder.create();
                    // The window can be null before the dialog is attached; when present its
                    // background is made transparent so only the inflated layout is drawn.
                    if (dialog.getWindow() != null) {
                        CommonUtils.setWindowBackgroundColor(
                                dialog.getWindow(),
                                Color.TRANSPARENT );
                    }

                    // Prices come from AppSession's preferences, not activity.appHelper, so both
                    // must point at the same data for the sheet and dialog to agree.
                    PreferenceHelper pref
                            = AppSession
                            .getInstance(
                            mainActivity )
                            .preferences;
                    String currency = pref.getCurrency() != null ? pref.getCurrency() : "";
                    // Each call returns a sale price in first and a percentage in second; the
                    // first argument is 24, 12 or 3, matching the lifetime, yearly and quarterly
                    // rows bound below, and every row uses a factor of 1.0.
                    Pair<Long, Integer> result = DialogHelper
                            .getSalePriceAndPercent(
                            pref,
                            24,
                            0 );
                    pitemTransfer6.bindItem(
                            mainActivity.getResources().getString( R.string.lifetime2 ),
                            result.first,
                            currency,
                            1.0f,
                            result.second );
                    result = DialogHelper
                            .getSalePriceAndPercent(
                            pref,
                            12,
                            0 );
                    pitemTransfer_3d.bindItem(
                            mainActivity.getResources().getString( R.string.yearly2 ),
                            result.first,
                            currency, 1.0f, result.second );
                    result = DialogHelper
                            .getSalePriceAndPercent(
                            pref,
                            3,
                            0 );
                    pitemTransfer1.bindItem(
                            mainActivity.getResources().getString( R.string.quarterly_3 ),
                            result.first,
                            currency, 1.0f, result.second );

                    // Both cards route clicks to the same premiumController, told apart only by
                    // index 0 for transfer and 1 for Google Play.
                    icTransfer.setOnClickListener(
                            new ActivityClickListener(
                                    mainActivity.premiumController,
                                    0 ) );

                    icGooglePlay.setOnClickListener(
                            new ActivityClickListener(
                                    mainActivity.premiumController,
                                    1 ) );

                    // Closing the dialog by any means reaches MainActivityCallback kind 14 through
                    // DismissDispatcher with index 2.
                    dialog
                            .setOnDismissListener(
                                    new DismissDispatcher( cancelCallback, 2 ) );

                    dialog.show();
                }
            }
        } else if (activity.appHelper.getCountryCode().equalsIgnoreCase( "id" ) && !activity.dialogShowing) {
            activity.dialogShowing = true;

            // The sheet takes a list of row groups; one group of three label/value rows is built,
            // with the labels read from string resources.
            List<DoubleString> doubleStrings = new ArrayList<>();
            doubleStrings.add( new DoubleString( activity.getResources().getString(
                    R.string.bni ), "BNI" ) );
            doubleStrings.add( new DoubleString( activity.getResources().getString(
                    R.string.username_acc ), "ANDI WIJAYA" ) );
            doubleStrings.add( new DoubleString( activity.getResources().getString(
                    R.string.numb_bank ), "1234567890" ) );
            String title = activity.getResources().getString( R.string.title_sheet_transfer );
            ArrayList<List<DoubleString>> arrays = new ArrayList<>();
            arrays.add( doubleStrings );
            String currency = activity.appHelper.getCurrency() != null
                    ? activity.appHelper.getCurrency() : "";
            // The two callbacks are this class with kind 0, which zeroes the banner height on
            // execute, and kind 1, whose onEnabled clears dialogShowing.
            DialogHelper.showPackageDetailSheet(
                    -1,
                    0,
                    arrays,
                    title,
                    "",
                    activity,
                    new MainActivityCallback2( activity, 0 ),
                    new MainActivityCallback2( activity, 1 ),
                    currency,
                    1f,
                    null,
                    null,
                    activity.firebaseAnalytics );
        }
    }

    private void _executeImpl27() {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        DialogHelper.showPremiumOfferDialog(
                activity,
                false,
                new MainActivityCallback( activity, 5 ),
                new MainActivityCallback2( activity, 23 ) );
    }

    private void _onActivityResultImpl( ActivityResult result ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // Only result code 119 triggers any work; every other code, including a cancel, is
        // ignored.
        if (result.getResultCode() == 119) {
            // Since && binds tighter than ||, this restarts the activity when level is 1 with no
            // pending level, or when level is above 1 with one pending. For example, level 1 with
            // levelPending false relaunches, while level 2 with levelPending false refreshes in
            // place.
            if (activity.appHelper.getLevel() == 1 && !activity.levelPending
                    || activity.appHelper.getLevel() > 1 && activity.levelPending) {
                // Relaunching with the activity's own intent and then finishing rebuilds the
                // screen from scratch instead of patching each view.
                activity.startActivity( activity.getIntent() );
                activity.finish();
            } else {
                if (activity.appHelper.isShowViewBeginner()) {
                    activity.binding.tvLevel.setText( activity.getString( R.string.beginner ) );
                } else {
                    // Locale.ENGLISH keeps the digits ASCII on every device, so level 3 always
                    // shows as "N3".
                    activity.binding.tvLevel
                            .setText( String.format(
                                    Locale.ENGLISH,
                                    "N%d",
                                    activity.appHelper.getLevel() ) );
                }
                if (activity.practiceFragment != null) {
                    activity.practiceFragment.refreshData();
                }
                if (activity.routeFragment != null) {
                    activity.routeFragment.loadRouteData();
                }
                if (activity.practiceFragment != null) {
                    activity.practiceFragment.updateLevelViews();
                }
                // User data is synced only after the local views are refreshed, and only on the
                // in-place path.
                activity.syncUserData();
            }
        }
    }

    private void _onEnabledImpl0( boolean isEnabled ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        if (isEnabled) {
            PreferenceHelper h = activity.appHelper;
            // The preference write is skipped when appHelper has no SharedPreferences.
            SharedPreferences prefs = h.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putBoolean( prefs, "sync_premium", true );
            }
        }
    }

    private void _onEnabledImpl1( boolean isEnabled ) {
        activity.dialogShowing = false;
    }

    private void _onIndexChangeImpl( int index ) {
        // Only index 1 opens the rating dialog; every other index does nothing.
        if (index == 1) {
            DialogHelper.showRatingDialog( activity, activity.recommendCallback );
        } else {
            int UNSET_TAB = MainActivity.UNSET_TAB;
        }
    }

    private void _onIndexImpl1( int index ) {
        if (index == 1) {
            // resumeFlag stops a second sign-in screen from being launched; the result comes back
            // through levelLauncher's own callback.
            if (!activity.resumeFlag) {
                activity.resumeFlag = true;
                Intent intent = new Intent( activity, SigninActivity.class );
                activity.levelLauncher.launch( intent );
            }
        } else {
            int UNSET_TAB = MainActivity.UNSET_TAB;
        }
    }

    private void _onIndexImpl13( int index ) {
        // isPaused blocks a second premium dialog while one is pending; the kind 28 callback
        // clears it through execute()'s default branch, and finishing activities never show the
        // dialog.
        if (!activity.isPaused) {
            activity.isPaused = true;
            if (!activity.isFinishing()) {
                DialogHelper.showPremiumDialog(
                        activity,
                        "lock_history",
                        activity.appHelper.getLevel(),
                        new UserSyncCallback( activity, index ),
                        null,
                        new MainActivityCallback2( activity, 28 ),
                        EnumDialogPremium.TEST );
            }
        }
    }

    private void _onIndexImpl9( int index ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // Index 0 composes a feedback email and index 1 opens a fixed messaging page; any other
        // index does nothing.
        if (index == 0) {
            DialogHelper.sendFeedbackEmail( activity );
        } else if (index == 1) {
            DialogHelper.openUrl( activity,
                    "https://www.facebook.com/messages/t/example.page" );
        }
    }

    private void _onPurchasesUpdatedImpl( @NonNull BillingResult result,
                                          @Nullable List purchases ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        AppSession        appSession  = AppSession.getInstance( activity );
        // pendingPair is read as a voucher in first and a product ID string in second, both left
        // by whoever started the purchase.
        Pair pendingPair = appSession.pendingPair;
        // Success needs response code OK and a non-empty list; only the first purchase is
        // acknowledged, with the pending voucher or null.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases
                .isEmpty()) {
            activity.acknowledgePurchase(
                    (Purchase) purchases.get( 0 ),
                    0,
                    pendingPair != null ? (ObjectVoucher.Voucher) pendingPair.first : null );
        } else {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                PreferenceHelper h = activity
                        .appHelper;
                // contains rather than equals, so any country code containing "ru" skips the intro
                // dialog.
                if (!h
                        .getCountryCode()
                        .contains( "ru" )) {
                    activity.showIntroDialog();
                }
            } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                PreferenceHelper h = activity
                        .appHelper;
                if (!h
                        .getCountryCode()
                        .contains( "ru" )) {
                    PreferenceHelper h2 = activity.appHelper;
                    int timesNotPayment = 0;
                    try {
                        // A ClassCastException means the key was stored with another type; the
                        // default 0 (or false below) is used instead.
                        timesNotPayment = h2.sharedPreferences.getInt( "cancelPayment", 0 );
                    } catch (ClassCastException ignored) {
                    }
                    // The cancel handling runs at most once: it needs cancelPayment at 0 and the
                    // flag unset, then stores the timestamp, sets cancelPayment to 1 and sets the
                    // flag, so later cancels change nothing.
                    if (timesNotPayment == 0) {
                        boolean isShowDialogIntroductPurchar = false;
                        try {
                            isShowDialogIntroductPurchar = h2.sharedPreferences
                                    .getBoolean( "isShowDialogIntroductPurchar", false );
                        } catch (ClassCastException ignored) {
                        }
                        if (!isShowDialogIntroductPurchar) {
                            PreferenceHelper h3             = activity.appHelper;
                            long             timeStampShow = h3
                                    .getTimeStamp();
                            SharedPreferences prefs = h3.sharedPreferences;
                            if (prefs != null) {
                                AppHelpers.putLong( prefs, "timeShowDialogIntroductPurchar",
                                        timeStampShow );
                            }
                            SharedPreferences prefs2 = activity.appHelper.sharedPreferences;
                            if (prefs2 != null) {
                                AppHelpers.putInt( prefs2, "cancelPayment", 1 );
                            }
                            SharedPreferences prefs3 = activity.appHelper.sharedPreferences;
                            if (prefs3 != null) {
                                AppHelpers.putBoolean(
                                        prefs3,
                                        "isShowDialogIntroductPurchar",
                                        true );
                            }
                        }
                    }
                }
            }
            // A failure event is logged only when a non-empty product ID is pending; IDs
            // containing mytest_jlpt_pre_lifetime count as purchases, and all others as
            // subscriptions.
            if (pendingPair != null && pendingPair.second != null && !((String) pendingPair.second).isEmpty()) {
                String sku = (String) pendingPair.second;
                Bundle params = AppHelpers.bundleOf(
                        "product_id",
                        sku );
                if (sku.contains( "mytest_jlpt_pre_lifetime" )) {
                    activity.logFirebaseEvent(
                            params,
                            "purchase_failed" );
                } else {
                    activity.logFirebaseEvent(
                            params,
                            "subscription_failed" );
                }
            }
            // Every failure path clears the pending purchase; the success branch leaves
            // pendingPair as it is.
            appSession.pendingPair = null;
        }
    }

    private void _onQueryPurchasesResponseImpl( @NonNull BillingResult result,
                                                @NonNull List purchases ) {
        // Receiving one query response starts a second query for subscriptions, and the first
        // result and list go to MultiCallback kind 9 so both answers can be handled together.
        activity.billingClient2.queryPurchasesAsync(
                QueryPurchasesParams
                        .newBuilder()
                        .setProductType( BillingClient.ProductType.SUBS )
                        .build(),
                new MultiCallback( activity, result, purchases, 9 ) );
    }

    private void _onResponseImpl( Response response ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // Posting to the UI thread means MainUiTask kind 2 runs its view work there, whichever
        // thread delivered the response.
        activity.runOnUiThread( new MainUiTask( 2, activity, response ) );
    }

    private void _onSuccessImpl( com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        int status = appUpdateInfo.updateAvailability();
        // The update flow starts only when availability equals 2 and the update type built from 1
        // is allowed, using request code 99; a SendIntentException is swallowed, so a failed start
        // has no visible effect.
        if (status == 2 && appUpdateInfo.isUpdateTypeAllowed(
                com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder( 1 ).build() )) {
            if (activity.appUpdateManager != null) {
                try {
                    activity.appUpdateManager
                            .startUpdateFlowForResult(
                            appUpdateInfo, 1,
                            activity, 99 );
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        }
    }

    private void _onSuccessImpl5( com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo ) {
        int UNSET_TAB = MainActivity.UNSET_TAB;
        // All of this happens only when b equals 11. The setting screen shows the new version and
        // completeUpdate() runs before d. d runs only when a equals 3.
        if (appUpdateInfo.installStatus() == 11) {
            if (activity.settingFragment != null) {
                activity.settingFragment.showNewVersion();
            }
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.completeUpdate();
            }
            // The same update flow as _onSuccessImpl can start here too, but only after
            // completeUpdate() has been called and only for availability 3.
            if (appUpdateInfo.updateAvailability() == 3) {
                if (activity.appUpdateManager != null) {
                    try {
                        activity.appUpdateManager
                                .startUpdateFlowForResult(
                                appUpdateInfo, 1,
                                activity, 99 );
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        }
    }
}
