/*
 * Runs one of eleven actions on MainActivity, chosen by kind. Kind 0 builds and connects the
 * billing client and loads the banner ad. Kinds 1 and 3 refresh upgradeFragment's package state,
 * and kind 2 re-posts kind 3 onto the UI thread. Kind 4 requests the currency ratio for the
 * current month and the theory version. Kinds 5-9 open screens or actions, and any other kind buys
 * with coupons.
 */
package com.belmevex.mytest.activity;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.fragment.home.PracticeFragment;
import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // The BillingClient is stored in mainActivity.billingClient2 within the same
                // expression, before startConnection is called with a BillingSetupListener over
                // the activity.
                int unsetTab = MainActivity.UNSET_TAB;

                (mainActivity.billingClient2 = BillingClient.newBuilder(mainActivity)
                        .setListener(mainActivity.billingCallback)
                        .enablePendingPurchases()
                        .build())
                        .startConnection(new BillingSetupListener(mainActivity));

                BannerAdManager bannerAdManager = new BannerAdManager(mainActivity);

                // The banner view is switched to a software layer before the ad is loaded into it.
                mainActivity.binding.adContainer.bannerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                bannerAdManager.loadBanner(mainActivity.binding.adContainer.bannerView);
                break;
            }

            case 1:
                // Requires upgradeFragment to be non-null, since this branch has no check.
                mainActivity.upgradeFragment.updatePackageState();
                break;

            case 2:
                // The null check runs on the calling thread, and the update itself is posted to
                // the UI thread as kind 3.
                if (mainActivity.upgradeFragment != null) {
                    mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 3));
                }
                break;

            case 3:
                mainActivity.upgradeFragment.updatePackageState();
                break;

            case 4: {
                int unsetTab = MainActivity.UNSET_TAB;

                // The pattern gives a four-digit year, a dash and a two-digit month; Locale.US
                // keeps the digits ASCII on any device locale.
                String yearMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(Calendar.getInstance().getTime());

                // The same yearMonth goes to both the request and CurrencyRatioCallback, so the
                // callback receives the month that was asked for.
                new EventApiClient("https://report.example/").fetchCurrencyRatio(yearMonth, new CurrencyRatioCallback(mainActivity, yearMonth));

                String languageCode = mainActivity.appHelper.getLocaleCode();

                // MainActivityCallback with kind 7 receives the theory version response.
                MainActivityCallback theoryVersionCallback = new MainActivityCallback(mainActivity, 7);

                // the API expects "vi" where the app stores "vn"
                mainActivity.swaggerRepository2.getTheoryVersion(languageCode.equals("vn") ? "vi" : languageCode, theoryVersionCallback);
                break;
            }

            case 5: {
                PracticeFragment practiceFragment = mainActivity.practiceFragment;
                if (practiceFragment != null) {
                    practiceFragment.openTheory();
                }
                break;
            }

            case 6:
                mainActivity.showRoadmapTab();
                break;

            case 7: {
                int unsetTab = MainActivity.UNSET_TAB;

                // A signed-out user gets tabCallback index 1 (sign-in) instead of OnlineTestActivity.
                if (mainActivity.appHelper.getSignin() > 0) {
                    mainActivity.startActivity(new Intent(mainActivity, OnlineTestActivity.class));
                } else {
                    mainActivity.tabCallback.onIndex(1);
                }
                break;
            }

            case 8:
                mainActivity.showExamTab();
                break;

            case 9:
                mainActivity.handleAction();
                break;

            // Every kind other than 0-9 lands here and does nothing when upgradeFragment is null.
            default: {
                UpgradeFragment upgradeFragment = mainActivity.upgradeFragment;
                if (upgradeFragment != null) {
                    upgradeFragment.clickBuyWithCoupons();
                }

                break;
            }

        }
    }
}
