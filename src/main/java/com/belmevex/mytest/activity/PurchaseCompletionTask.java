/*
 * Finishes a completed purchase for a BaseActivity in one pass. It first looks the product up in
 * pendingItems and, if found, logs a purchase_completed or subscription_completed event carrying
 * price, currency, sale percent and sale source. It then grants premium for the five base plan IDs
 * and for any ID containing a sale prefix: it flags the store as premium, appends the ID to the
 * premium type, posts RemoveAdsEvent and a PREMIUM AccountEvent, and shows the sale dialog. Next
 * it records the purchase time under the base plan name and may start a CountPurchaseTask. Every
 * path ends with setNotifyPremium and verifyPurchase.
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

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belmevex.mytest.utils.AppHelpers;

public final class PurchaseCompletionTask implements Runnable {
    public final BaseActivity activity;
    public final String productId;
    public final Purchase purchase;
    /**
     * Null when no affiliate voucher applies; it only changes the logged sale source and is passed
     * to verifyPurchase.
     */
    public final ObjectVoucher.Voucher voucher;

    public PurchaseCompletionTask(BaseActivity activity, String productId, Purchase purchase, ObjectVoucher.Voucher voucher) {
        this.activity = activity;
        this.productId = productId;
        this.purchase = purchase;
        this.voucher = voucher;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        ArrayList arrayList = baseActivity.pendingItems;
        Purchase purchase = this.purchase;
        String str = this.productId;
        ObjectVoucher.Voucher voucher = this.voucher;
        // A null pendingItems, or no entry matching productId, skips logging entirely; the
        // granting below still runs.
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductDetails next = (ProductDetails) it.next();
                // Only the first match is used, because the break below stops the scan after
                // logging.
                if (next.getProductId().equals(str)) {
                    // The bundle starts with product_id and then collects the name, the order id
                    // (empty when getOrderId is null), percent, sale source, start date, currency
                    // and price.
                    Bundle bundle = AppHelpers.bundleOf("product_id", str);
                    bundle.putString("product_name", next.getTitle());
                    bundle.putString("transaction_id", purchase.getOrderId() != null ? purchase.getOrderId() : "");
                    // Trailing digits give the percent: mytest_jlpt_pre_lifetime_sale30 yields 30,
                    // while mytest_jlpt_pre_3months ends in letters and falls back to 0.
                    Matcher matcher = Pattern.compile("\\d+$").matcher(str);
                    if (matcher.find()) {
                        bundle.putString("percent", matcher.group());
                    } else {
                        bundle.putString("percent", "0");
                    }
                    // Sale source precedence: a voucher makes it affiliate, otherwise a positive
                    // local sale time gives local, and anything else counts as daily.
                    if (voucher != null) {
                        bundle.putString("sale", "affiliate");
                    } else {
                        bundle.putString("sale", baseActivity.appHelper.getLocalSaleTime() > 0L ? "local" : "daily");
                    }
                    // getSaleStartTime is read as epoch milliseconds and formatted as hour:minute
                    // day/month/year with an English locale.
                    bundle.putString("start_date", new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH).format(new Date(baseActivity.appHelper.getSaleStartTime())));
                    bundle.putString("product_name", next.getTitle());
                    // In-app products log with the one-time offer price, and subscriptions log
                    // with the first pricing phase of the first offer; a product fitting neither,
                    // or one with no pricing phases, logs nothing.
                    if (next.getOneTimePurchaseOfferDetails() != null && next.getProductType().equals("inapp")) {
                        String priceCurrencyCode = next.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        String formattedPrice = next.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        bundle.putString("currency", priceCurrencyCode);
                        bundle.putString("price", formattedPrice);
                        baseActivity.logFirebaseEvent(bundle, "purchase_completed");
                    } else if (next.getSubscriptionOfferDetails() != null && !next.getSubscriptionOfferDetails().isEmpty() && next.getProductType().equals("subs")) {
                        ProductDetails.PricingPhases pricingPhases = ((ProductDetails.SubscriptionOfferDetails) next.getSubscriptionOfferDetails().get(0)).getPricingPhases();
                        if (!pricingPhases.getPricingPhaseList().isEmpty()) {
                            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) pricingPhases.getPricingPhaseList().get(0);
                            String priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
                            String formattedPrice = pricingPhase.getFormattedPrice();
                            bundle.putString("currency", priceCurrencyCode);
                            bundle.putString("price", formattedPrice);
                            baseActivity.logFirebaseEvent(bundle, "subscription_completed");
                        }
                    }
                    break;
                }
            }
        }
        long purchaseTimeMs = purchase.getPurchaseTime();
        AccountEvent.AccountEventType accountEventType = AccountEvent.AccountEventType.PREMIUM;
        // resumeCallback goes to every sale dialog shown below, while cancelCallback is used only
        // by CountPurchaseTask.
        PurchaseActionListener purchaseActionListener = baseActivity.resumeCallback;
        // Exact base IDs are matched first; every other ID, including sale variants, goes to
        // default.
        switch (str) {
            case "mytest_jlpt_pre_3months":
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_3months)", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                break;
            case "mytest_jlpt_pre_1month_auto":
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_1month_auto)", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                break;
            case "mytest_jlpt_pre_6months":
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_6months)", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                break;
            case "mytest_jlpt_pre_1year":
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_1year)", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                break;
            case "mytest_jlpt_pre_lifetime":
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(mytest_jlpt_pre_lifetime)", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                break;
            default:
                // IDs containing none of the five sale prefixes grant nothing here, but still
                // reach the purchase-time, count and verify steps below.
                if (!str.contains("mytest_jlpt_pre_3months_sale") && !str.contains("mytest_jlpt_pre_1month_auto_sale") && !str.contains("mytest_jlpt_pre_6months_sale") && !str.contains("mytest_jlpt_pre_1year_sale") && !str.contains("mytest_jlpt_pre_lifetime_sale")) {
                    break;
                }
                baseActivity.appHelper.setIsPremiumStore(Boolean.TRUE);
                baseActivity.appHelper.setTypePremium(baseActivity.appHelper.getTypePremium(false) + "(" + str + ")", false);
                EventBus.getDefault().post(new RemoveAdsEvent());
                EventBus.getDefault().post(new AccountEvent(accountEventType));
                DialogHelper.showSaleDialog(baseActivity, 1, purchaseActionListener, baseActivity.swaggerRepository);
                // Sale products end with their discount percent, e.g. "..._sale30"
                List<SalePercentObject> salePercents = null;
                String percentText;
                String saleJson;
                // Stripping the prefix leaves the percent text: mytest_jlpt_pre_1year_sale70_auto
                // leaves 70_auto, which fails parseInt, so percent stays 0 and the lookup is
                // skipped.
                if (str.contains("mytest_jlpt_pre_3months_sale")) {
                    percentText = str.replace("mytest_jlpt_pre_3months_sale", "");
                    saleJson = baseActivity.appHelper.getRawString("mytest_jlpt_pre_3months_sale%d");
                } else if (str.contains("mytest_jlpt_pre_1month_auto_sale")) {
                    percentText = str.replace("mytest_jlpt_pre_1month_auto_sale", "");
                    saleJson = baseActivity.appHelper.getRawString("mytest_jlpt_pre_1month_auto_sale%d");
                } else if (str.contains("mytest_jlpt_pre_6months_sale")) {
                    percentText = str.replace("mytest_jlpt_pre_6months_sale", "");
                    saleJson = baseActivity.appHelper.getRawString("mytest_jlpt_pre_6months_sale%d");
                } else if (str.contains("mytest_jlpt_pre_1year_sale")) {
                    percentText = str.replace("mytest_jlpt_pre_1year_sale", "");
                    saleJson = baseActivity.appHelper.getRawString("mytest_jlpt_pre_1year_sale%d");
                } else if (str.contains("mytest_jlpt_pre_lifetime_sale")) {
                    percentText = str.replace("mytest_jlpt_pre_lifetime_sale", "");
                    saleJson = baseActivity.appHelper.getRawString("mytest_jlpt_pre_lifetime_sale%d");
                } else {
                    percentText = null;
                    saleJson = null;
                }
                if (percentText != null && saleJson != null) {
                    int percent = 0;
                    try {
                        percent = Integer.parseInt(percentText);
                    } catch (NumberFormatException ignored) {
                    }
                    // Only a positive percent with non-empty JSON is parsed; malformed JSON is
                    // swallowed and leaves salePercents null.
                    if (percent > 0 && !saleJson.isEmpty()) {
                        Type type = new com.google.gson.reflect.TypeToken<List<SalePercentObject>>() {}.getType();
                        try {
                            salePercents = (List) new Gson().fromJson(saleJson, type);
                        } catch (JsonSyntaxException ignored) {
                        }
                        if (salePercents != null) {
                            Iterator it = salePercents.iterator();
                            // Scans until an entry's percent equals the purchase percent rounded
                            // down to a multiple of ten; for example, 35 becomes 30.
                            while (it.hasNext() && ((SalePercentObject) it.next()).getPercent() != (percent / 10) * 10) {
                            }
                        }
                    }
                }
                break;
        }
        // The user fields are read for every purchase, whether or not premium was granted above.
        String info3 = baseActivity.appHelper.getUserField(3);
        String info2 = baseActivity.appHelper.getUserField(2);
        String info4 = baseActivity.appHelper.getUserField(4);
        int i = 0;
        // A missing or non-numeric field 1 leaves i at 0 instead of aborting the task.
        try {
            i = Integer.parseInt(baseActivity.appHelper.getUserField(1));
        } catch (NumberFormatException ignored) {
        }
        // Uses contains rather than equals, so sale variants record under their base plan, e.g.
        // mytest_jlpt_pre_6months_sale40 under mytest_jlpt_pre_6months; an ID matching none of
        // these records no time.
        if (str.contains("mytest_jlpt_pre_3months")) {
            baseActivity.appHelper.setPurchaseTime(purchaseTimeMs, false, "mytest_jlpt_pre_3months");
        } else if (str.contains("mytest_jlpt_pre_1month_auto")) {
            baseActivity.appHelper.setPurchaseTime(purchaseTimeMs, false, "mytest_jlpt_pre_1month_auto");
        } else if (str.contains("mytest_jlpt_pre_6months")) {
            baseActivity.appHelper.setPurchaseTime(purchaseTimeMs, false, "mytest_jlpt_pre_6months");
        } else if (str.contains("mytest_jlpt_pre_1year")) {
            baseActivity.appHelper.setPurchaseTime(purchaseTimeMs, false, "mytest_jlpt_pre_1year");
        } else if (str.contains("mytest_jlpt_pre_lifetime")) {
            baseActivity.appHelper.setPurchaseTime(purchaseTimeMs, false, "mytest_jlpt_pre_lifetime");
        }
        // Runs only with a positive user id and a non-empty field 2; the task gets the trimmed
        // field 0, then on the thread pool fields 3 and 2, the parsed field 1 and field 4, in that
        // order.
        if (baseActivity.appHelper.getUserIdNumber() > 0 && !info2.isEmpty()) {
            String trim = baseActivity.appHelper.getUserField(0).trim();
            PurchaseActionListener cancelCallback = baseActivity.cancelCallback;
            new CountPurchaseTask(cancelCallback, trim)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{info3, info2, String.valueOf(i), info4});
        }
        // Set whichever branch ran above; verifyPurchase then receives the voucher, which may be
        // null, and the purchase.
        baseActivity.appHelper.setNotifyPremium(true);
        baseActivity.verifyPurchase(voucher, purchase);
    }
}
