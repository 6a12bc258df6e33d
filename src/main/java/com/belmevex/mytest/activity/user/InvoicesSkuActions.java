/*
 * Routes the premium invoice screen's clicks and dialog callbacks to the InvoicesSkuActivity
 * passed in at construction. The int type given to the constructor selects what execute does: show
 * or hide the loading overlay, cancel a payment, apply an entered code, choose a month plan, or
 * start payment. Starting payment (type 9) requires a login. It works out the package's sale value
 * and the payment option matching the selected box type. It then launches a Google Play Billing
 * flow through the activity's retry callback host, or opens the payment sheet for that region. The
 * other listener methods count cancelled payments, forward box-type choices, run support actions
 * and open sign-in.
 */
package com.belmevex.mytest.activity.user;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;
import app.callback2.TheoryListener;
import payment.BoxType;
import app.storage.CommonUtils;
import app.ui.view.CurrencyOptionView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.PurchaseActionListener;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * One instance serves several listener interfaces, and only execute reads type, so the activity
 * can hold many instances that differ only in type.
 */
public final class InvoicesSkuActions implements TheoryListener, callback.ActionCallback, EnabledListener, IndexListener, SelectListener {

    public final InvoicesSkuActivity activity;
    /**
     * Selects the branch in execute; a value with no case of its own, such as 10, falls through to
     * hiding the loading overlay.
     */
    public final int type;

    public InvoicesSkuActions(InvoicesSkuActivity invoicesSkuActivity, int i) {
        this.type = i;
        this.activity = invoicesSkuActivity;
    }

    /**
     * Counts cancelled payments per user in a preference keyed by "actionCancelPayment_" plus user
     * field 1. It shows the payment-fail dialog only when enabled is true and the stored count is
     * below 3. Counts 0, 1 and 2 each show the dialog and store 1, 2 and 3, so one user sees it at
     * most three times.
     */
    @Override
    public void onEnabled(boolean enabled) {
        int position = InvoicesSkuActivity.DEFAULT_POSITION;
        InvoicesSkuActivity activity = this.activity;
        String pause = activity.appHelper.getUserField(1);
        int i = activity.appHelper.getIntValue("actionCancelPayment_" + pause);
        if (enabled) {
            if (i < 3) {
                activity.appHelper.putInt(i + 1, "actionCancelPayment_" + activity.appHelper.getUserField(1));
                activity.showPaymentFailDialog();
            }
        }
    }

    /**
     * Forwards a box-type choice along with the current voucher's own voucher value, or null when
     * no voucher is applied.
     */
    @Override
    public void onTheory(BoxType boxType) {
        ObjectVoucher.Voucher hashMap = this.activity.voucher;
        this.activity.selectBoxType(boxType, hashMap != null ? hashMap.getMyVoucher() : null);
    }

    /**
     * Dispatches on an action key rather than a gender: email, support_tech, save_image, hotline
     * or detail_invoice; any other key does nothing. The key must be non-null once it reaches the
     * save_image check, because from there on equals is called on it.
     */
    @Override
    public void onSelect(String gender) {
        int position = InvoicesSkuActivity.DEFAULT_POSITION;
        InvoicesSkuActivity activity = this.activity;
        if ("email".equals(gender)) {
            activity.sendSupportEmail();
        } else if ("support_tech".equals(gender)) {
            // With no activity able to open the intent, the exception is swallowed and the tap
            // does nothing.
            try {
                activity.startActivity(DialogHelper.getIntentForUrl(activity, ""));
            } catch (ActivityNotFoundException ignored) { }
        } else if (gender.equals("save_image")) {
            // A result of 0 means the permission is granted; only then is the QR code saved, and
            // only if the Vietnam payment sheet exists.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                BottomSheetPaymentVn vnSheet = activity.vnPaymentSheet;
                if (vnSheet != null) {
                    vnSheet.saveQrCode();
                }
            } else {
                ActivityCompat.requestPermissions(activity, new String[] {}, 1);
            }
        } else if (gender.equals("hotline")) {
            // The dial URI comes from a string resource; a SecurityException or a missing dialer
            // is ignored.
            String phone = "" + activity.getString(R.string.content_no_support_us_payment);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
            try {
                activity.startActivity(callIntent);
            } catch (SecurityException | ActivityNotFoundException ignored) { }
        } else if (gender.equals("detail_invoice")) {
            androidx.appcompat.app.AlertDialog.Builder builder;
            ImageView ivQrCode;
            // Snapshots the invoice layout by drawing it onto an ARGB_8888 bitmap of its current
            // size, then shows that image in a dialog. The layout must already be measured, since
            // Bitmap.createBitmap throws on a zero width or height.
            View vCapture = activity.binding.layoutInvoice;
            Bitmap bitmap = Bitmap.createBitmap(vCapture.getWidth(), vCapture.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            vCapture.draw(canvas);

            if (bitmap != null) {
                builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AlertDialogImage);
                final View layout = activity.getLayoutInflater().inflate(R.layout.dialog_qr_code, null);
                ivQrCode = layout.findViewById(R.id.ivQrCode);
                builder.setView(layout);
                Dialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                }
                ivQrCode.setImageBitmap(bitmap);
                dialog.show();
            }
        }
    }

    /**
     * Types 1 and 12 to 14 hide the loading overlay, and type 2 shows it. Type 3 cancels the
     * payment, and type 5 logs and applies the entered code. Types 6, 7 and 8 pick a 24-month, a
     * 3- or 6-month, and a 12-month plan, each with the current voucher. Type 9 starts payment,
     * and every other type hides the overlay after the switch.
     */
    @Override
    public void execute() {
        InvoicesSkuActivity activity = this.activity;
        switch (this.type) {
            case 1:
            case 12:
            case 13:
            case 14: {
                int i = InvoicesSkuActivity.DEFAULT_POSITION;
                this.activity.binding.layoutLoading.setVisibility(View.GONE);
                return;
            }
            case 2:
                this.activity.binding.layoutLoading.setVisibility(View.VISIBLE);
                return;
            case 3:
                InvoicesSkuActivity.onCancelPayment(activity);
                return;
            case 5: {
                int i = InvoicesSkuActivity.DEFAULT_POSITION;
                // The keyboard is hidden before the code is read, logged under
                // premium_payment_code_click and applied.
                DialogHelper.hideKeyboard(activity);
                String code = activity.binding.edtCode.getText().toString();

                Bundle params = new Bundle();
                params.putString("code", code);

                activity.logFirebaseEvent(params, "premium_payment_code_click");
                activity.applyVoucher(code);
                return;
            }
            case 6:
                ObjectVoucher.Voucher voucher1 = activity.voucher;
                activity.selectMonthPlan(24, voucher1 != null ? voucher1.getMyVoucher() : null);
                return;
            case 7: {
                int i = InvoicesSkuActivity.DEFAULT_POSITION;
                // useSixMonthPlan decides whether the short plan is 6 or 3 months.
                activity.selectMonthPlan(activity.appHelper.useSixMonthPlan() ? 6 : 3, activity.voucher != null ? activity.voucher.getMyVoucher() : null);
                return;
            }
            case 8:
                ObjectVoucher.Voucher myVoucher = activity.voucher;
                activity.selectMonthPlan(12, myVoucher != null ? myVoucher.getMyVoucher() : null);
                return;
            // Logged-out users get the rating text dialog, with a type-10 callback, instead of a
            // payment.
            case 9: {
                int i = InvoicesSkuActivity.DEFAULT_POSITION;
                activity.logFirebaseEvent(null, "premium_payment_click");
                if (activity.appHelper.isLoggedIn()) {
                    PackagePremiumObject packageObject = activity.selectedPackage;
                    activity.logFirebaseEvent(null, "dialog_payment_transfer_src_view");
                    if (packageObject != null) {
                        // A visible loading overlay means a payment step is already running, so
                        // repeated taps return here.
                        if (activity.binding.layoutLoading.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        // The in-house sale value is used whenever the package has an in-house ads
                        // SKU; otherwise the plain sale value is used.
                        int saleValue;
                        if (packageObject.getSkuAdsInHouse() != null) {
                            saleValue = packageObject.getSaleSkuInHouse();
                        } else {
                            saleValue = packageObject.getSale();
                        }

                        // Finds the first payment option whose box type equals the selected one;
                        // option stays null when the list is null or nothing matches.
                        CurrencyOptionView option;
                        if (activity.paymentOptions != null) {
                            Iterator<CurrencyOptionView> iterator = activity.paymentOptions.iterator();
                            for (;;) {
                                if (!iterator.hasNext()) {
                                    option = null;
                                    break;
                                }
                                option = iterator.next();
                                if (option.getBoxType() == activity.selectedBoxType) {
                                    break;
                                }
                            }
                        } else {
                            option = null;
                        }

                        Pair<ObjectVoucher.Voucher, String> pendingPairType;
                        // Store payment path: marks the payment as not cancelable and launches
                        // Google Play Billing through the retry callback's host, but only when
                        // that callback exists.
                        if (activity.selectedBoxType == BoxType.apple) {
                            activity.isPaymentCancelable = false;
                            final PurchaseActionListener callback = activity.retryCallback;
                            if (callback != null) {
                                String plan;
                                // The in-house SKU is used when checkSaleInHouse holds; the pair
                                // carries the voucher, which may be null, and that product id.
                                if (packageObject.checkSaleInHouse()) {
                                    plan = packageObject.getSkuIdInHouse();
                                } else {
                                    plan = packageObject.getSkuId();
                                }
                                pendingPairType = Pair.create(activity.voucher, plan);

                                // If billing has not started, shows an error toast and the sale
                                // dialog instead of a billing flow.
                                if (!callback.host.billingStarted) {
                                    Toast.makeText(callback.host, callback.host.getString(R.string.content_banking_error), Toast.LENGTH_SHORT).show();
                                    DialogHelper.showSaleDialog(callback.host, 0, null, callback.host.swaggerRepository);
                                    return;
                                }

                                // Marks the first payment attempt by setting select_premium_2 from
                                // 0 to 1; later attempts find 1 and leave it.
                                int paymentIdx = 0;
                                if (callback.host.appHelper.sharedPreferences != null) {
                                    paymentIdx = callback.host.appHelper.sharedPreferences.getInt("select_premium_2", 0);
                                }
                                if (paymentIdx == 0) {
                                    if (callback.host.appHelper.sharedPreferences != null) {
                                        AppHelpers.putInt(callback.host.appHelper.sharedPreferences, "select_premium_2", 1);
                                    }
                                }

                                if (callback.host.billingStarted) {
                                    // Nothing happens when the product list is null or empty or
                                    // there is no billing client.
                                    if (callback.host.pendingItems != null && !callback.host.pendingItems.isEmpty() && callback.host.billingClient != null && pendingPairType != null) {
                                        ArrayList<BillingFlowParams.ProductDetailsParams> billingParams = new ArrayList<>();
                                        String productId = "";
                                        if (pendingPairType.second != null) {
                                            productId = pendingPairType.second;
                                        }
                                        // Only the first product whose id equals the chosen SKU is
                                        // used; the loop breaks once its params are added.
                                        for (ProductDetails product : (ArrayList<ProductDetails>) callback.host.pendingItems) {
                                            if (!product.getProductId().equals(productId)) {
                                                continue;
                                            }
                                            Bundle bundle = AppHelpers.bundleOf("product_id", productId);
                                            Matcher matcher = Pattern.compile("").matcher(productId);
                                            if (matcher.find()) {
                                                bundle.putString("percent", matcher.group());
                                            } else {
                                                bundle.putString("percent", "0");
                                            }
                                            // The sale source is affiliate when a voucher is
                                            // present, local when a local sale time is set, and
                                            // daily otherwise.
                                            if (pendingPairType.first != null) {
                                                bundle.putString("sale", "affiliate");
                                            } else if (callback.host.appHelper.getLocalSaleTime() > 0) {
                                                bundle.putString("sale", "local");
                                            } else {
                                                bundle.putString("sale", "daily");
                                            }
                                            Date startDate = new Date(callback.host.appHelper.getSaleStartTime());
                                            // The sale start time is logged as hours:minutes
                                            // day/month/year with a four-digit year, formatted
                                            // with English locale rules.
                                            bundle.putString("start_date", new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH).format(startDate));


                                            bundle.putString("product_name", product.getTitle());
                                            String currencyCode;
                                            String amount;
                                            ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                                            // One-time products log purchase_initiated with their
                                            // price. Subscriptions log subscription_initiated with
                                            // the first pricing phase of their first offer. A
                                            // product matching neither case logs nothing, but is
                                            // still added below.
                                            if (offer != null && product.getProductType().equals(BillingClient.ProductType.INAPP)) {
                                                currencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                                amount = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                bundle.putString("currency", currencyCode);
                                                bundle.putString("price", amount);
                                                callback.host.logFirebaseEvent(bundle, "purchase_initiated");
                                            } else {
                                                List<ProductDetails.SubscriptionOfferDetails> offerList = product.getSubscriptionOfferDetails();
                                                if (offerList != null && !offerList.isEmpty()) {
                                                    if (product.getProductType().equals(BillingClient.ProductType.SUBS)) {
                                                        ProductDetails.PricingPhases price1 = product.getSubscriptionOfferDetails().get(0).getPricingPhases();
                                                        if (!price1.getPricingPhaseList().isEmpty()) {
                                                            currencyCode = price1.getPricingPhaseList().get(0).getPriceCurrencyCode();
                                                            amount = price1.getPricingPhaseList().get(0).getFormattedPrice();
                                                            bundle.putString("currency", currencyCode);
                                                            bundle.putString("price", amount);
                                                            callback.host.logFirebaseEvent(bundle, "subscription_initiated");
                                                        }
                                                    }
                                                }
                                            }
                                            // A product with subscription offers is added with the
                                            // offer token of its first offer; otherwise it is
                                            // added without a token.
                                            String token = "";
                                            if (product.getSubscriptionOfferDetails() != null && !product.getSubscriptionOfferDetails().isEmpty() && product.getSubscriptionOfferDetails().get(0) != null) {
                                                token = product.getSubscriptionOfferDetails().get(0).getOfferToken();
                                            }
                                            if (!token.isEmpty()) {
                                                billingParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).setOfferToken(token).build());
                                            } else {
                                                billingParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build());
                                            }
                                            break;
                                        }
                                        // With no matching product, the toast shows the error
                                        // text, an underscore and the product id, and the sale
                                        // dialog opens.
                                        if (billingParams.isEmpty()) {
                                            Toast.makeText(callback.host, callback.host.getString(R.string.content_error_code) + "_" + productId, Toast.LENGTH_SHORT).show();
                                            DialogHelper.showSaleDialog(callback.host, 0, null, callback.host.swaggerRepository);
                                            return;
                                        }
                                        // The voucher and SKU pair is put in the AppSession
                                        // instance before the billing flow is launched.
                                        AppSession.getInstance(callback.host).pendingPair = pendingPairType;

                                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(billingParams).build();
                                        callback.host.billingClient.launchBillingFlow(callback.host, billingFlowParams);
                                    }
                                }
                            }
                        } else {
                            // Every other box type opens the sheet for the matching option with
                            // the sale value; the Vietnam sheet also gets the currency, package
                            // and total price. With no matching option, or a box type not listed
                            // here, nothing opens.
                            if (option != null && option.getBoxType() == BoxType.paypal) {
                                activity.showPaypalSheet(option, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.viet_nam) {
                                activity.showVnSheet(option.getCurrency(), packageObject, activity.totalPrice, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.indo) {
                                activity.showBniPayment(option, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.han_quoc) {
                                activity.showShinhanPayment(option, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.trung_quoc) {
                                activity.showAlipayPayment(option, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.nga) {
                                activity.showRuSheet(option, saleValue);
                            } else if (option != null && option.getBoxType() == BoxType.japan) {
                                activity.showYuchoPayment(option, saleValue);
                            }
                        }
                        return;
                    }
                    return;
                }
                DialogHelper.showRatingTextDialog(activity, new InvoicesSkuActions(activity, 10));
                return;
            }
            case 10:
        }
        // Reached by type 10 and by any type that has no case of its own.
        int i = InvoicesSkuActivity.DEFAULT_POSITION;
        this.activity.binding.layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Only position 1 acts: it logs signin_src_view with source click_btn_payment and opens the
     * sign-in screen.
     */
    @Override
    public void onIndex(int position) {
        int i = InvoicesSkuActivity.DEFAULT_POSITION;
        InvoicesSkuActivity activity = this.activity;
        if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "click_btn_payment");
            activity.logFirebaseEvent(bundle, "signin_src_view");
            activity.startActivity(new Intent(activity, SigninActivity.class));
        }
    }
}
