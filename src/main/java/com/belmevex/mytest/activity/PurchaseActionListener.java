/*
 * Gives BaseActivity one listener class for many dialogs and for Play billing. It implements
 * several callback interfaces, and the caseIndex fixed at construction picks what onSelect,
 * execute and onIndex do, so one class can back choice dialogs, option lists, toggles and purchase
 * updates. Every action goes through the host activity's helpers, dialogs, analytics or
 * startActivity. Purchase results read the voucher and product pair kept in AppSession,
 * acknowledge successful purchases through the host's billing client, and clear that pair after a
 * cancelled payment.
 */
package com.belmevex.mytest.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.DownloadManagerActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.dialog.BsSupportCountryCode;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import callback.ActionCallback;
import app.callback2.SelectListener;
import app.callback2.Task2;

import java.util.List;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.TextHelpers;
import com.belmevex.mytest.utils.TextNumberHelpers;

public final class PurchaseActionListener implements SelectListener, Command, Task2, ActionCallback, IndexListener, PurchasesUpdatedListener, EnabledListener {

    /**
     * Chooses the branch in onSelect, execute and onIndex; onEnabled and onPurchasesUpdated ignore
     * it.
     */
    public final int caseIndex;
    public final BaseActivity host;

    public PurchaseActionListener(BaseActivity host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * The payment method picked in the transfer-offer dialog: 0 (bank transfer card) opens the
     * invoice screen with its manual payment options; 1 (Google Play card) opens the premium
     * sheet, whose buy button leads to the Play billing flow.
     */
    public void setCaseIndex(int option) {
        if (option == 0) {
            host.startActivity(new Intent(host, InvoicesSkuActivity.class));
        } else {
            host.showPremiumDialog("dialog_transfer", null);
        }
    }

    @Override
    public void onEnabled(boolean z) {
        // Only a true value has an effect: it stores sync_premium as true, and nothing is written
        // when the host has no SharedPreferences.
        if (z) {
            SharedPreferences preferences = this.host.appHelper.sharedPreferences;
            if (preferences != null) {
                AppHelpers.putBoolean(preferences, "sync_premium", true);
                return;
            }
            return;
        }
        int i = BaseActivity.DEFAULT_RESULT_CODE;
        this.host.getClass();
    }

    @Override
    public void onSelect(String s) {

        switch (caseIndex) {
            case 0:
                int i = BaseActivity.DEFAULT_RESULT_CODE;
                this.host.getClass();
                // In case 0, s must be non-null; only "support" and "reason" act, and any other
                // choice is ignored.
                if (s.equals("support")) {
                    // Opens the support sheet with the user's country code as its COUNTRY_CODE
                    // argument.
                    Bundle bundle = AppHelpers.bundleOf("COUNTRY_CODE", this.host.appHelper.getCountryCode());
                    BsSupportCountryCode bsSupportCountryCode = new BsSupportCountryCode();
                    bsSupportCountryCode.setArguments(bundle);
                    if (!bsSupportCountryCode.isAdded()) {
                        bsSupportCountryCode.show(this.host.getSupportFragmentManager(), bsSupportCountryCode.getTag());
                    }
                    return;
                } else if (s.equals("reason")) {
                    // The edit dialog gets the user's level and the host's repository to work
                    // with.
                    DialogHelper.showEditDialog(this.host, this.host.appHelper.getLevel(), this.host.swaggerRepository);
                    return;
                } else {
                    return;
                }
            default:
                int i8 = BaseActivity.DEFAULT_RESULT_CODE;
                this.host.getClass();
                // Any other case logs the chosen payment-failure reason under the reasons key.
                Bundle bundle2 = new Bundle();
                bundle2.putString("reasons", s);
                this.host.logFirebaseEvent(bundle2, "dialog_payment_fail_click");
                return;
        }
    }

    @Override
    public void execute() {

        switch (caseIndex) {
            case 1:
                int i = BaseActivity.DEFAULT_RESULT_CODE;
                this.host.getClass();
                // Finishing the host after starting the download manager keeps Back from returning
                // to it.
                this.host.startActivity(new Intent(this.host, DownloadManagerActivity.class));
                this.host.finish();
                return;
            case 2:
                this.host.logAnalyticsEvent("Interest_Premiumdialog_View", "true");
                return;
            default:
                // Non-premium users get no dialog; premium users get a choice dialog backed by a
                // case-1 listener, whose execute opens the download manager and closes this
                // screen.
                if (this.host.appHelper.hasPremium()) {
                    DialogHelper.showChoiceDialog(this.host, new PurchaseActionListener(this.host, 1));
                }
                return;
        }
    }

    @Override
    public void onIndex(int i) {

        switch (caseIndex) {
            // 0: support e-mail, 1: Messenger chat
            case 4:
                int i2 = BaseActivity.DEFAULT_RESULT_CODE;
                if (i != 0) {
                    this.host.getClass();
                    if (i == 1) {
                        DialogHelper.openUrl(this.host, "https://www.facebook.com/messages/t/000000000000000");
                        return;
                    }
                    return;
                }
                // Index 0 builds a SENDTO mail intent with a localized subject; the body depends
                // on the country code.
                String string = this.host.getString(R.string.string);
                String countryCode = this.host.appHelper.getCountryCode();
                String string2 = this.host.getResources().getString(R.string.string2);
                String string3 = this.host.getResources().getString(R.string.string3);
                String string4 = this.host.getResources().getString(R.string.string4);
                String string5 = this.host.getResources().getString(R.string.string5);
                String string6 = this.host.getResources().getString(R.string.string6);
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:support@company.example"));
                intent.putExtra("android.intent.extra.SUBJECT", string);
                // Users with country code vn get the version line followed by labeled fields to
                // fill in; everyone else gets only the version line.
                if (countryCode.equalsIgnoreCase("vn")) {
                    String versionLine = TextNumberHelpers.concat(string2, ": 233");
                    intent.putExtra("android.intent.extra.TEXT",
                            TextHelpers.appendAll(new StringBuilder().append(versionLine).append(" \n")
                            .append(string3).append(": \n\n").append(string4), ": \n", string5, ": \nEmail: "));
                } else {
                    intent.putExtra("android.intent.extra.TEXT", string2 + ": 4.0.3 ");
                }
                // With no mail app the chooser cannot start, and the failure is only logged.
                try {
                    this.host.startActivity(Intent.createChooser(intent, string6));
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                int i3 = BaseActivity.DEFAULT_RESULT_CODE;
                // Index 1 sends a support e-mail through the host, index 2 opens the dialer with
                // the support phone number, and other indices do nothing.
                if (i != 1) {
                    this.host.getClass();
                    if (i == 2) {
                        try {
                            // On a device without a dialer this silently does nothing.
                            this.host.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", this.host.getResources().getString(R.string.phone_contact_2), null)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                        return;
                    }
                    return;
                }
                this.host.sendSupportEmail();
                return;
            default:
                int i4 = BaseActivity.DEFAULT_RESULT_CODE;
                this.host.getClass();
                // Only index 1 acts, opening the sign-in screen.
                if (i == 1) {
                    this.host.startActivity(new Intent(this.host, SigninActivity.class));
                }
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        int i = BaseActivity.DEFAULT_RESULT_CODE;
        this.host.getClass();
        // Pair whose first element is read as the voucher and second as the product id; it may be
        // null.
        Pair pending = AppSession.getInstance(this.host).pendingPair;
        // In Play Billing, response code 0 means OK and 1 means the user cancelled; other codes
        // are ignored.
        if (billingResult.getResponseCode() == 0) {
            ObjectVoucher.Voucher voucher = null;
            if (list != null && !list.isEmpty()) {
                // Only the first purchase in the list and its first product id are handled.
                Purchase purchase = (Purchase) list.get(0);
                if (pending != null) {
                    voucher = (ObjectVoucher.Voucher) pending.first;
                }
                if (purchase != null) {
                    String str = purchase.getProducts().get(0);
                    // State 1 is PURCHASED; pending or already acknowledged purchases are left
                    // alone, and the acknowledgement continues in PurchaseAcknowledgeCallback with
                    // the product, purchase and voucher, while the pending pair stays in place.
                    if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        this.host.billingClient.acknowledgePurchase(build, new PurchaseAcknowledgeCallback(this.host, str, purchase, voucher));
                        return;
                    }
                    return;
                }
                return;
            }
        } else if (billingResult.getResponseCode() == 1) {
            // Per-user cancel counter keyed by user field 1: the fail dialog appears for counts 0,
            // 1 and 2 and raises the count each time, so a fourth cancel gets no dialog.
            int intPref = this.host.appHelper.getIntValue("actionCancelPayment_" + this.host.appHelper.getUserField(1));
            // Also skipped while the host is finishing or destroyed, and then the counter is not
            // raised.
            if (intPref < 3 && !this.host.isDestroyed() && !this.host.isFinishing()) {
                this.host.appHelper.putInt(intPref + 1, "actionCancelPayment_" + this.host.appHelper.getUserField(1));
                this.host.showPaymentFailDialog();
            }
            if (!(pending == null || pending.second == null || ((String) pending.second).isEmpty())) {
                String str2 = (String) pending.second;
                Bundle bundle = AppHelpers.bundleOf("product_id", str2);
                // Product ids containing the lifetime id log purchase_failed; all others are
                // logged as subscription failures.
                if (str2.contains("mytest_jlpt_pre_lifetime")) {
                    this.host.logFirebaseEvent(bundle, "purchase_failed");
                } else {
                    this.host.logFirebaseEvent(bundle, "subscription_failed");
                }
            }
            // Cleared after every cancelled payment, whether or not a dialog or event was shown.
            AppSession.getInstance(this.host).pendingPair = null;
        }
    }
}
