/*
 * Finishes a completed store purchase for MainActivity. In mode 0, with pending product details,
 * it first logs a purchase or subscription analytics event built from the details that match. It
 * then marks the user premium for recognised product ids and stores the purchase time under the
 * product family's key. For signed-in users with a name it starts a CountPurchaseTask. Finally it
 * resets premium sync and passes the purchase to verifyPurchase. All persistent state goes through
 * activity.appHelper, and account changes are announced over EventBus.
 */
package com.belmevex.mytest.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.CountPurchaseTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import event.AccountEvent;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belmevex.mytest.utils.AppHelpers;

public final class PurchaseCompleteRunnable implements Runnable {
    public final MainActivity activity;
    public final Purchase purchase;
    /**
     * Only mode 0 turns on the analytics step; any other value goes straight to premium handling.
     */
    public final int mode;
    /**
     * A non-null voucher labels the sale "affiliate" in analytics and is passed on to
     * verifyPurchase.
     */
    public final ObjectVoucher.Voucher voucher;

    public PurchaseCompleteRunnable(MainActivity activity, Purchase purchase, int mode, ObjectVoucher.Voucher voucher) {
        this.activity = activity;
        this.purchase = purchase;
        this.mode = mode;
        this.voucher = voucher;
    }

    @Override
    public final void run() {
        final int UNSET_TAB = MainActivity.UNSET_TAB;
        final MainActivity activity = this.activity;
        final Purchase purchase = this.purchase;
        final int mode = this.mode;
        final ObjectVoucher.Voucher voucher = this.voucher;
        // Only the first product id of the purchase is handled, even when it lists several.
        String productId = purchase.getProducts().get(0);
        long purchaseTime = purchase.getPurchaseTime();
        // Analytics needs the matching ProductDetails for title and price. So nothing is logged
        // when pendingList is null or no entry has the same product id.
        if (mode == 0 && activity.pendingList != null) {
            for (ProductDetails productDetails : activity.pendingList) {
                if (productDetails.getProductId().equals(productId)) {
                    Bundle eventParam = AppHelpers.bundleOf("product_id", productId);
                    eventParam.putString("product_name", productDetails.getTitle());
                    eventParam.putString("transaction_id", purchase.getOrderId() != null ? purchase.getOrderId() : "");
                    // The percent is the run of digits at the end of the id. For example,
                    // mytest_jlpt_pre_1year_sale50 gives "50", while mytest_jlpt_pre_1year ends in
                    // letters and gives "0".
                    Matcher matcher = Pattern.compile("\\d+$").matcher(productId);
                    if (matcher.find()) {
                        eventParam.putString("percent", matcher.group());
                    } else {
                        eventParam.putString("percent", "0");
                    }
                    // Sale source rule: "affiliate" when a voucher came with the purchase.
                    // Otherwise "local" when the stored notify time stamp is above 0. Otherwise
                    // "daily".
                    if (voucher != null) {
                        eventParam.putString("sale", "affiliate");
                    } else {
                        if (activity.appHelper.getTimeStampNotify() > 0) {
                            eventParam.putString("sale", "local");
                        } else {
                            eventParam.putString("sale", "daily");
                        }
                    }
                    long timeStamp = activity.appHelper.getTimeStamp();
                    Date startDate = new Date(timeStamp);
                    // The stored time stamp is formatted as hours:minutes day/month/year with the
                    // English locale, so the text does not depend on the device language.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH);
                    eventParam.putString("start_date", dateFormat.format(startDate));
                    eventParam.putString("product_name", productDetails.getTitle());
                    // One-time ("inapp") products take currency and price from the one-time offer
                    // and log purchase_completed. Subscriptions ("subs") use the first pricing
                    // phase of the first offer and log subscription_completed. If neither branch
                    // fits, or the phase list is empty, no event is logged.
                    if (productDetails.getOneTimePurchaseOfferDetails() != null && productDetails.getProductType().equals("inapp")) {
                        String currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        eventParam.putString("currency", currency);
                        eventParam.putString("price", price);
                        activity.logFirebaseEvent(eventParam, "purchase_completed");
                    } else if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty() && productDetails.getProductType().equals("subs")) {
                        ProductDetails.PricingPhases pricingPhases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases();
                        if (!pricingPhases.getPricingPhaseList().isEmpty()) {
                            ProductDetails.PricingPhase pricingPhase = pricingPhases.getPricingPhaseList().get(0);
                            String currency = pricingPhase.getPriceCurrencyCode();
                            String price = pricingPhase.getFormattedPrice();
                            eventParam.putString("currency", currency);
                            eventParam.putString("price", price);
                            activity.logFirebaseEvent(eventParam, "subscription_completed");
                        }
                    }
                    // Leaving the loop at the first match means at most one analytics event per
                    // purchase.
                    break;
                }
            }
        }
        // Exact base ids are matched by the cases. Sale variants fall to default and are matched
        // there by substring. Any other id gets no premium flag, but the steps after the switch
        // still run.
        switch (productId) {
            case "mytest_jlpt_pre_1month_auto": {
                // Every premium product follows the same steps: set the store premium flag, and
                // append its id in parentheses to the stored premium type. Then post
                // RemoveAdsEvent and a PREMIUM AccountEvent, and show the sale dialog with type 1.
                activity.appHelper.setIsPremiumStore(true);
                activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_1month_auto)", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                break;
            }
            case "mytest_jlpt_pre_3months": {
                activity.appHelper.setIsPremiumStore(true);
                activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_3months)", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                break;
            }
            case "mytest_jlpt_pre_6months": {
                activity.appHelper.setIsPremiumStore(true);
                activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_6months)", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                break;
            }
            case "mytest_jlpt_pre_1year": {
                activity.appHelper.setIsPremiumStore(true);
                activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_1year)", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                break;
            }
            case "mytest_jlpt_pre_lifetime": {
                activity.appHelper.setIsPremiumStore(true);
                activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_lifetime)", false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                break;
            }
            default:
                // The check uses contains, so an id that embeds a sale base, such as
                // mytest_jlpt_pre_6months_sale30, gets the same premium handling. The full id goes
                // into the premium type.
                if (productId.contains("mytest_jlpt_pre_3months_sale") || productId.contains("mytest_jlpt_pre_1month_auto_sale") || productId.contains("mytest_jlpt_pre_6months_sale") || productId.contains("mytest_jlpt_pre_1year_sale") || productId.contains("mytest_jlpt_pre_lifetime_sale")) {
                    activity.appHelper.setIsPremiumStore(true);
                    activity.appHelper.setTypePremium(activity.appHelper.getTypePremium(false) + "(" + productId + ")", false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                    DialogHelper.showSaleDialog(activity, 1, activity.noticeCallback, activity.swaggerRepository2);
                    String productIdSale = null;
                    String saleJson = null;
                    // Removing the base leaves the sale suffix, e.g.
                    // mytest_jlpt_pre_6months_sale30 leaves "30". The stored string for that
                    // product family is read at the same time.
                    if (productId.contains("mytest_jlpt_pre_3months_sale")) {
                        productIdSale = productId.replace("mytest_jlpt_pre_3months_sale", "");
                        saleJson = activity.appHelper.getRawString("mytest_jlpt_pre_3months_sale%d");
                    } else if (productId.contains("mytest_jlpt_pre_1month_auto_sale")) {
                        productIdSale = productId.replace("mytest_jlpt_pre_1month_auto_sale", "");
                        saleJson = activity.appHelper.getRawString("mytest_jlpt_pre_1month_auto_sale%d");
                    } else if (productId.contains("mytest_jlpt_pre_6months_sale")) {
                        productIdSale = productId.replace("mytest_jlpt_pre_6months_sale", "");
                        saleJson = activity.appHelper.getRawString("mytest_jlpt_pre_6months_sale%d");
                    } else if (productId.contains("mytest_jlpt_pre_1year_sale")) {
                        productIdSale = productId.replace("mytest_jlpt_pre_1year_sale", "");
                        saleJson = activity.appHelper.getRawString("mytest_jlpt_pre_1year_sale%d");
                    } else if (productId.contains("mytest_jlpt_pre_lifetime_sale")) {
                        productIdSale = productId.replace("mytest_jlpt_pre_lifetime_sale", "");
                        saleJson = activity.appHelper.getRawString("mytest_jlpt_pre_lifetime_sale%d");
                    }
                    // An id that matches none of the bases leaves both values null and skips the
                    // sale lookup.
                    if (productIdSale != null && saleJson != null) {
                        int persentSale;
                        try {
                            // An empty or non-numeric suffix gives 0, which skips the list parsing
                            // below.
                            persentSale = Integer.parseInt(productIdSale);
                        } catch (NumberFormatException e) {
                            persentSale = 0;
                        }
                        // The JSON is parsed only for a positive percent and a non-empty stored
                        // string.
                        if (persentSale > 0 && !saleJson.isEmpty()) {
                            Type type = new MainActivity$5(activity).getType();
                            List<SalePercentObject> list = null;
                            try {
                                // Malformed JSON is caught and leaves list null, so the rest of
                                // the purchase flow still runs.
                                list = new Gson().fromJson(saleJson, type);
                            } catch (JsonSyntaxException ignored) {
                            }
                            if (list != null) {
                                for (SalePercentObject obj : list) {
                                    if (obj.getPercent() == persentSale / 10 * 10) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Purchase time is stored under the base product key. Because the check uses contains,
        // sale variants such as mytest_jlpt_pre_3months_sale40 also store under their base key.
        // The first matching base wins, and an id matching none stores nothing.
        if (productId.contains("mytest_jlpt_pre_3months")) {
            activity.appHelper.setPurchaseTime(purchaseTime, false, "mytest_jlpt_pre_3months");
        } else if (productId.contains("mytest_jlpt_pre_1month_auto")) {
            activity.appHelper.setPurchaseTime(purchaseTime, false, "mytest_jlpt_pre_1month_auto");
        } else if (productId.contains("mytest_jlpt_pre_6months")) {
            activity.appHelper.setPurchaseTime(purchaseTime, false, "mytest_jlpt_pre_6months");
        } else if (productId.contains("mytest_jlpt_pre_1year")) {
            activity.appHelper.setPurchaseTime(purchaseTime, false, "mytest_jlpt_pre_1year");
        } else if (productId.contains("mytest_jlpt_pre_lifetime")) {
            activity.appHelper.setPurchaseTime(purchaseTime, false, "mytest_jlpt_pre_lifetime");
        }
        String name = activity.appHelper.getUserField(2);
        String avatar = activity.appHelper.getUserField(4);
        // The count task runs only when getSignin is above 0 and the name (user field 2) is not
        // empty. It is trimmed user field 0 that goes to the task with purchaseCallback.
        if (activity.appHelper.getSignin() > 0 && !name.isEmpty()) {
            CountPurchaseTask countPurchaseTask = new CountPurchaseTask(activity.purchaseCallback, activity.appHelper.getUserField(0).trim());
            // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run in parallel with
            // other AsyncTasks instead of queuing behind them serially.
            countPurchaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity.appHelper.getUserField(3), name, activity.appHelper.getUserField(1), avatar);
        }
        activity.appHelper.resetSyncPremiumGoogle();
        // verifyPurchase is the last step, after all local premium state above has been written.
        activity.verifyPurchase(voucher, purchase);
    }
}
