/*
 * Screen where a user picks a premium plan, sees its price breakdown and chooses between store
 * billing and several other payment methods. onCreate parses the intent extras and builds the
 * currency options from the country code, UI language and cached exchange rates. It lays those
 * options out in rows, then calls selectMonthPlan, which chains into selectBoxType, applyVoucher
 * and finally either a remote voucher lookup or showPackagePrice. The selection lives in shared
 * fields (selectedMonths, selectedBoxType, selectedPackage, totalPrice, voucher) that later steps
 * read, so pricing has to run before a payment sheet reads totalPrice. Tapping an option reaches
 * paymentOptionListener, which opens the matching sheet or detail dialog, and these report back
 * through InvoicesSkuActions instances told apart by an integer action code.
 */
package com.belmevex.mytest.activity.user;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.other.BankAccount;
import com.belmevex.mytest.data.other.CurrencyRatio;
import com.belmevex.mytest.data.other.DoubleString;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentPaypal;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentRu;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import app.binding2.ActivityInvoicesSkuBinding;
import app.callback2.ItemActionListener;
import payment.BoxType;
import app.ui.view.CurrencyOptionView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Also receives banner height updates through BannerHeightListener, so the bottom bar can be
 * pushed above the ad.
 */
@AndroidEntryPoint
public class InvoicesSkuActivity extends InvoicesSkuBaseActivity implements BannerHeightListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Inflated at the start of onCreate; nearly every method reads its views through it, so none
     * of them may run before onCreate has set it.
     */
    public ActivityInvoicesSkuBinding binding;
    public SwaggerRepository repository;

    /**
     * Marks the instance as not yet injected and registers InvoicesSkuCallback, which the activity
     * runs once a context is available, ahead of onCreate.
     */
    public InvoicesSkuActivity() {
        injected = false;
        addOnContextAvailableListener(new InvoicesSkuCallback(this));
    }
    /**
     * Plans parsed from the JSON_LIST_SKU extra. It stays null when the extra is absent, empty or
     * malformed; findPackageForMonths then returns null and no price is shown.
     */
    public ArrayList<PackagePremiumObject> packages = null;

    /**
     * Reset and recomputed by every showPackagePrice call as base price minus fee; showRuSheet
     * formats whatever value the last pricing left here.
     */
    public float totalPrice = 0;
    /**
     * Holds -1 until a plan is chosen, so the first selectMonthPlan call always runs, even with 0
     * from a missing INT_MONTH extra. The plan values that match packages are 3, 6, 12 and 24.
     */
    public int selectedMonths = -1;
    /**
     * Read by onCancelPayment; when false, a cancel closes the screen without being counted.
     */
    public boolean isPaymentCancelable = true;
    /**
     * Null until selectBoxType runs. The value apple means store billing, which showPackagePrice
     * prices without a fee line; any other value picks the matching entry of paymentOptions.
     */
    public BoxType selectedBoxType = null;
    /**
     * When non-null, showVnSheet passes it to the sheet as JSON under the VOUCHER key.
     */
    public ObjectVoucher.Voucher voucher = null;
    /**
     * Built in onCreate before the first plan selection. applyVoucher tolerates null here, while
     * selectBoxType and selectMonthPlan expect the list to be set.
     */
    public ArrayList<CurrencyOptionView> paymentOptions;
    /**
     * The plan last priced by showPackagePrice; onVnPayment recomputes the VN price from it.
     */
    public PackagePremiumObject selectedPackage = null;
    /**
     * Kept after showing, so onRequestPermissionsResult can ask the same sheet to save its QR code
     * once permission request 1 is granted.
     */
    public BottomSheetPaymentVn vnPaymentSheet;
    /**
     * Action code 0, handed to every CurrencyOptionView built in onCreate.
     */
    public final InvoicesSkuActions paymentCallback = new InvoicesSkuActions(this, 0);

    /**
     * Action code 4, used as the dismiss or pass listener of every sheet and detail dialog opened
     * here.
     */
    public final InvoicesSkuActions paymentCloseCallback = new InvoicesSkuActions(this, 4);

    /**
     * Action code 11, the completion listener of the VN and RU sheets.
     */
    public final InvoicesSkuActions paymentDoneCallback = new InvoicesSkuActions(this, 11);

    /**
     * Routes each payment method tapped in an option view or a sheet to its show method; the same
     * instance is also given to every sheet as its account callback.
     */
    public final ItemActionListener paymentOptionListener = new ItemActionListener() {
        @Override
        public void onBniPayment(CurrencyOptionView itemView, int sale) {
            showBniPayment(itemView, sale);
        }

        @Override
        public void onVnPayment(CurrencyOptionView itemView) {
            // Reads selectedPackage rather than anything on the option. If no plan has been priced
            // yet, the price becomes 0 and showVnSheet's null check then returns without opening
            // anything.
            PackagePremiumObject packagePremium = selectedPackage;
            float ratioCurrency = itemView.getRatioCurrency();
            float price;
            if (packagePremium == null) {
                price = 0.0F;
            } else {
                // Same arithmetic as the non in-house branch of showPackagePrice, but with this
                // option's ratio: base = (long)(origin micros * ratio) / 1e6, minus the in-house
                // discount when one applies, minus scaleLong of the charged price times ratio.
                // Example with ratio 1, origin 3,000,000 and in-house 2,400,000 micros: base 3.0,
                // minus 0.6 gives 2.4, then the fee is subtracted.
                float priceOrigin = (long) (packagePremium.getPriceOrigin() * ratioCurrency) / 1E06F;
                price = (packagePremium.checkSaleInHouse()
                        ? priceOrigin - (packagePremium.getPriceOrigin() / 1E06F - packagePremium.getPriceInHouse() / 1E06F) * ratioCurrency
                        : priceOrigin) - DialogHelper.scaleLong(packagePremium.checkSaleInHouse()
                        ? packagePremium.getPriceInHouse() : packagePremium.getPriceOrigin()) * ratioCurrency;
            }
            PackagePremiumObject packageSelected = selectedPackage;
            // Uses the in-house sale percent when the package has a non-null getSkuAdsInHouse,
            // otherwise its plain sale; the result is 0 when no plan is selected.
            int sale = packageSelected != null
                    ? selectedPackage.getSkuAdsInHouse() != null ? selectedPackage.getSaleSkuInHouse() : selectedPackage.getSale() : 0;
            showVnSheet(itemView.getCurrency(), selectedPackage, price, sale);
        }

        @Override
        public void onRuPayment(CurrencyOptionView itemView, int sale) {
            showRuSheet(itemView, sale);
        }

        @Override
        public void onYuchoPayment(CurrencyOptionView itemView, int sale) {
            showYuchoPayment(itemView, sale);
        }

        @Override
        public void onShinhanPayment(CurrencyOptionView itemView, int sale) {
            showShinhanPayment(itemView, sale);
        }

        @Override
        public void onAlipayPayment(CurrencyOptionView itemView, int sale) {
            showAlipayPayment(itemView, sale);
        }

        @Override
        public void onPaypalPayment(CurrencyOptionView itemView, int sale) {
            showPaypalSheet(itemView, sale);
        }
    };

    // Counts the cancelled payments of the user (up to 3) before closing the screen
    public static void onCancelPayment(InvoicesSkuActivity activity) {
        // The counter is keyed by user id. Once it holds 3, or when isPaymentCancelable is false,
        // nothing is written, yet the activity finishes on every path.
        String userId = activity.appHelper.getUserField(1);
        int cancelCount = activity.appHelper.getIntValue("actionCancelPayment_" + userId);
        if (activity.isPaymentCancelable && cancelCount < 3) {
            activity.appHelper.putInt(cancelCount + 1, "actionCancelPayment_" + activity.appHelper.getUserField(1));
            // Records a cancelled-payment flag for the same user id alongside the counter.
            activity.appHelper.setPaymentCancelled(Boolean.TRUE, userId);
        }
        activity.finish();
    }

    /**
     * Finds the currency and ratio for the current box type, then either sends a non-empty voucher
     * code to the voucher service or prices the plan directly.
     */
    public final void applyVoucher(String voucherCode) {
        VoucherResponseCallback voucherCallback;
        EventApiClient api;
        float ratio = 0;
        String currency = null;
        // Store billing uses the app currency with ratio 1, so its micros are only divided by one
        // million when priced.
        if(selectedBoxType == BoxType.apple){
            currency = appHelper.getCurrency();
            ratio = 1;
        }else {
            CurrencyOptionView item = null;
            if(paymentOptions != null){
                // Takes the first option whose box type equals the selection; with no match, ratio
                // stays 0 and the error toast below fires.
                item = paymentOptions.stream().filter(option -> option.getBoxType() == selectedBoxType).findFirst().orElse(null);
            }
            if(item != null){
                ratio = item.getRatioCurrency();
                currency = item.getCurrency();
            }
        }
        // Returns before any pricing, so the total, fee and discount texts keep their previous
        // values. The toast shows ERROR_0 when no option matched.
        if(ratio == 0 || currency == null){
            Toast.makeText(this, "ERROR_"+ratio, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries the product id, the code, the user id and user field 3 as email. The
        // response goes to VoucherResponseCallback, which receives the currency and ratio for
        // repricing, and failures go to action code 2.
        if(voucherCode != null && !voucherCode.isEmpty()){
            String productId = "YOUR_PRODUCT_ID";
            HashMap<String, Object> options = new HashMap<>();
            options.put("product_id", productId);
            options.put("code", voucherCode);
            options.put("user_id", appHelper.getUserField(1));
            options.put("email", appHelper.getUserField(3));
            api = new EventApiClient("https://voucher.api.example/");
            voucherCallback = new VoucherResponseCallback(this, voucherCode, currency, ratio, api);
            InvoicesSkuActions errorCallback = new InvoicesSkuActions(this, 2);
            api.fetchVoucher(options, errorCallback, voucherCallback);
        }else {
            // A null or empty code skips the network and prices the plan for the current
            // selectedMonths.
            showPackagePrice(findPackageForMonths(), currency, ratio);
        }
    }

    /**
     * Re-selecting the current type does nothing, which is why selectMonthPlan clears
     * selectedBoxType before calling here.
     */
    public final void selectBoxType(BoxType boxType, @Nullable String voucherCode) {
        if(selectedBoxType != null && boxType == selectedBoxType)   return;
        // While the loading card is visible, the tap is ignored and selectedBoxType keeps its old
        // value.
        if(binding.cardLoading.getVisibility() == View.VISIBLE)   return;
        selectedBoxType = boxType;
        // rbApple reflects store billing. rbOther is only touched when visible, which onCreate
        // arranges when there is at most one other option. Every option view is then handed the
        // new type.
        binding.rbApple.setChecked(boxType == BoxType.apple);
        if(binding.rbOther.getVisibility() == View.VISIBLE) binding.rbOther.setChecked(boxType != BoxType.apple);
        paymentOptions.forEach(itemOption -> itemOption.setChecked(boxType));
        // Repricing goes through applyVoucher, so a voucher code still in use is looked up again
        // for the new currency.
        applyVoucher(voucherCode);
    }

    /**
     * Repeated taps on the selected plan return at once. Otherwise the plan buttons are restyled,
     * a click event is logged and pricing reruns through selectBoxType.
     */
    public final void selectMonthPlan(int months, @Nullable String voucherCode){
        if(selectedMonths == months)    return;
        selectedMonths = months;
        GradientDrawable gradientBg = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this,R.color.primary), null,null , DialogHelper.scaleDimension(16, this));
        GradientDrawable gradientWhiteBg = GradientDrawableUtils.createRectColorDrawable(this,"#F8F8F8", 16);
        int txColorBlackActive = Color.parseColor("#FFFFFF");
        int txColorBlackInactive = Color.parseColor("#585858");
        Bundle bundle = new Bundle();
        // 3 and 6 months share tvSixMonths, and 24 is the lifetime button. Any other value, such
        // as 0 from a missing extra, leaves the button styles as they were and logs the event with
        // an empty bundle.
        switch (months){
            case 3:
            case 6:
                binding.tvSixMonths.setBackground(gradientBg);
                binding.tvLifetime.setBackground(gradientWhiteBg);
                binding.tvOneYear.setBackground(gradientWhiteBg);
                binding.tvSixMonths.setTextColor(txColorBlackActive);
                binding.tvLifetime.setTextColor(txColorBlackInactive);
                binding.tvOneYear.setTextColor(txColorBlackInactive);
                bundle.putString("package",months == 6 ? "6_months" :"3_months");
                break;
            case 12:
                binding.tvSixMonths.setBackground(gradientWhiteBg);
                binding.tvLifetime.setBackground(gradientWhiteBg);
                binding.tvOneYear.setBackground(gradientBg);
                binding.tvSixMonths.setTextColor(txColorBlackInactive);
                binding.tvLifetime.setTextColor(txColorBlackInactive);
                binding.tvOneYear.setTextColor(txColorBlackActive);
                bundle.putString("package","1_year");
                break;
            case 24:
                binding.tvSixMonths.setBackground(gradientWhiteBg);
                binding.tvLifetime.setBackground(gradientBg);
                binding.tvOneYear.setBackground(gradientWhiteBg);
                binding.tvSixMonths.setTextColor(txColorBlackInactive);
                binding.tvLifetime.setTextColor(txColorBlackActive);
                binding.tvOneYear.setTextColor(txColorBlackInactive);
                bundle.putString("package","lifetime");
                break;
        }
        logFirebaseEvent(bundle, "premium_package_click");
        // Keeps the current method when there is one; otherwise it starts from the first option,
        // or from store billing when the list is empty.
        BoxType boxtype = selectedBoxType;
        if(boxtype != null){
            // Reset so that selectBoxType does not skip the current type
            selectedBoxType = null;
        }else{
            boxtype = paymentOptions.isEmpty() ? BoxType.apple : paymentOptions.get(0).getBoxType();
        }
        selectBoxType(boxtype, voucherCode);
    }

    /**
     * Matches by substring of the SKU id and returns the first package in list order that fits
     * selectedMonths, or null when packages is null or nothing fits. Example: selectedMonths 12
     * over [lifetime, 1year] skips the lifetime entry because 24 != 12 and returns the 1year one.
     * Because of the else-if order, an id containing the lifetime text is never tested against the
     * shorter plans.
     */
    public final PackagePremiumObject findPackageForMonths() {
        if (packages == null) return null;
        for (PackagePremiumObject item : packages) {
            if (item.getSkuId().contains("mytest_jlpt_pre_lifetime")) {
                if (selectedMonths == 24) return item;
            } else if (item.getSkuId().contains("mytest_jlpt_pre_1year")) {
                if (selectedMonths == 12) return item;
            } else if (item.getSkuId().contains("mytest_jlpt_pre_3months")) {
                if (selectedMonths == 3) return item;
            } else if (item.getSkuId().contains("mytest_jlpt_pre_6months") && selectedMonths == 6) return item;
        }
        return null;
    }

    /**
     * A null package returns at once and leaves selectedPackage and every price text unchanged.
     */
    public final void showPackagePrice(PackagePremiumObject packagePremium, String currency, float ratio){
        if(packagePremium == null)  return;
        selectedPackage = packagePremium;
        // Logs the plan title derived from the SKU id; an id matching none of the four texts logs
        // an empty title.
        if(packagePremium.getSkuId() != null){
            String title = "";
            if(packagePremium.getSkuId().contains("mytest_jlpt_pre_lifetime")){
                title = "lifetime";
            } else if (packagePremium.getSkuId().contains("mytest_jlpt_pre_1year")) {
                title = "1_year";
            }else if (packagePremium.getSkuId().contains("mytest_jlpt_pre_3months")) {
                title = "3_months";
            }else if (packagePremium.getSkuId().contains("mytest_jlpt_pre_6months")) {
                title = "6_months";
            }
            Bundle bundle = new Bundle();
            bundle.putString("package",title);
            logFirebaseEvent(bundle,"premium_payment_package_click");
        }
        // All amounts here are in major units: package prices are micros, multiplied by ratio and
        // divided by one million.
        float paypPriceFee = 0;
        totalPrice = 0;
        float originalPrice = 0;
        float priceSaleTotal =  0;
        // Two modes. Without in-house prices, the origin price is the base and an in-house sale
        // shows as its own discount row; with in-house prices, that discount is already folded
        // into the base.
        if(!appHelper.isInHousePrice()){
            int sale = packagePremium.getSale();
            // The cast to long drops fractional micros after conversion. Example: 2,990,000 micros
            // at ratio 150 gives 448,500,000, shown as 448.5.
            float priceOrigin = (long)(packagePremium.getPriceOrigin()*ratio);
            originalPrice = priceOrigin/1000000f;
            if(sale != 0){
                binding.layoutSale.setVisibility(View.VISIBLE);
                // The base is already discounted, so sale/(100 - sale) of it restores the amount
                // taken off. Example: sale 25 on a base of 75 gives 25*75/75 = 25, and the
                // original price row shows 100.
                priceSaleTotal = ((float)sale*originalPrice)/(100f-(float) sale);
                ResultUtils.appendToView(new StringBuilder().append(getString(R.string.title_sale_setting)).append(" ").append(sale), "%", binding.tvSalePercent);
                binding.tvSale.setText(new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(priceSaleTotal, false)).toString());
            }else{
                binding.layoutSale.setVisibility(View.GONE);
                priceSaleTotal = 0;
            }
            // The original price row shows the price before the sale percent, that is the sale
            // amount plus the base.
            String priceOriginFormat = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(priceSaleTotal + originalPrice, false)).toString();
            binding.tvPriceOrigin.setText(priceOriginFormat);
            if(packagePremium.checkSaleInHouse()){
                binding.layoutSaleInHouse.setVisibility(View.VISIBLE);
                // The in-house discount is the origin minus the in-house price in major units,
                // times ratio; it is added to the discount total and taken off the base. Example:
                // origin 3,000,000, in-house 2,400,000 and ratio 1 give 0.6 off and a base of 2.4.
                float sale_price = ((packagePremium.getPriceOrigin()/1000000f)-(packagePremium.getPriceInHouse()/1000000f))*ratio;
                String formatCount = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(sale_price, false)).toString();
                binding.tvSaleInHouse.setText(formatCount);
                priceSaleTotal += sale_price;
                originalPrice -= sale_price;
            }else {
                binding.layoutSaleInHouse.setVisibility(View.GONE);
            }
        }else{
            // The base comes from the in-house price when an in-house sale applies, otherwise from
            // the origin price, with the same long truncation as above.
            float priceOrigin = (long)((packagePremium.checkSaleInHouse() ? packagePremium.getPriceInHouse() : packagePremium.getPriceOrigin())*ratio);
            originalPrice = priceOrigin/1000000f;
            int sale;
            // The sale percent follows the same choice, so it matches the price it is applied to.
            if(packagePremium.checkSaleInHouse()){
                sale = packagePremium.getSaleSkuInHouse();
            }else {
                sale = packagePremium.getSale();
            }
            if(sale != 0){
                binding.layoutSale.setVisibility(View.VISIBLE);
                priceSaleTotal = ((float)sale*originalPrice)/(100f-(float) sale);
                ResultUtils.appendToView(new StringBuilder().append(getString(R.string.title_sale_setting)).append(" ").append(sale), "%", binding.tvSalePercent);
                binding.tvSale.setText(new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(priceSaleTotal, false)).toString());
            }else{
                binding.layoutSale.setVisibility(View.GONE);
                priceSaleTotal = 0;
            }

            String priceOriginFormat = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(priceSaleTotal + originalPrice, false)).toString();
            binding.tvPriceOrigin.setText(priceOriginFormat);

            // The in-house row stays hidden in this mode because its discount is already inside
            // the base.
            binding.layoutSaleInHouse.setVisibility(View.GONE);
        }
        // Only methods other than store billing show a fee, computed by scaleLong from the charged
        // price in micros and converted with ratio. For store billing the fee stays 0 and the
        // total equals the base.
        if(selectedBoxType != BoxType.apple){
            binding.layoutFee.setVisibility(View.VISIBLE);
            paypPriceFee = DialogHelper.scaleLong(packagePremium.checkSaleInHouse() ? packagePremium.getPriceInHouse() : packagePremium.getPriceOrigin())*ratio;
            String formatCount = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(paypPriceFee, false)).toString();
            binding.tvFee.setText(formatCount);
        }else{
            binding.layoutFee.setVisibility(View.GONE);
        }
        // The total is base minus fee and is written to both the price panel and the bottom bar.
        // The discount line adds the fee to priceSaleTotal, which in origin mode also holds any
        // in-house discount.
        totalPrice = originalPrice - paypPriceFee;
        String priceTx = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(totalPrice, false)).toString();
        binding.tvTotal.setText(priceTx);
        binding.tvTotalBottom.setText(priceTx);
        String discount = currency+" "+DialogHelper.formatCount(priceSaleTotal+paypPriceFee, false);
        binding.tvDiscount.setText(getString(R.string.title_discount)+" "+ discount);
    }

    /**
     * Builds one group of label and value rows and opens the shared detail sheet with action code
     * 14, a default image and the option's currency and ratio; a zero ratio shows an error toast
     * instead.
     */
    public final void showAlipayPayment(CurrencyOptionView item, int sale) {
        ArrayList<DoubleString> list = new ArrayList<>();
        list.add(new DoubleString(getString(R.string.type_payment), "Alipay"));
        list.add(new DoubleString(getString(R.string.receiver), "Sample Receiver"));
        list.add(new DoubleString(getString(R.string.bank_number), "84-000000000"));
        float ratioCurrency = item.getRatioCurrency();
        String currency = item.getCurrency();
        if(ratioCurrency != 0){
            ArrayList<ArrayList<DoubleString>> listItem = new ArrayList<>();
            listItem.add(list);
            String title = getString(R.string.alipay_image);
            InvoicesSkuActions otherCallbackUsble = new InvoicesSkuActions(this, 14);
            InvoicesSkuActions passCallbackUsable = paymentCloseCallback;
            ItemActionListener accountCallbackUsable = paymentOptionListener;
            Drawable qrDefault = ContextCompat.getDrawable(this, R.drawable.shopeepay);
            DialogHelper.showPackageDetailSheet(selectedMonths, sale, listItem, title, "", this, otherCallbackUsble, passCallbackUsable, currency, ratioCurrency, accountCallbackUsable, qrDefault, firebaseAnalytics);
        }else{
            Toast.makeText(this, "ERROR_"+ratioCurrency, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as showAlipayPayment, with action code 15 and no default image.
     */
    public final void showBniPayment(CurrencyOptionView item, int sale) {
        ArrayList<DoubleString> list = new ArrayList<>();
        list.add(new DoubleString(getString(R.string.type_payment), "BNI"));
        list.add(new DoubleString(getString(R.string.receiver), "SAMPLE RECEIVER"));
        list.add(new DoubleString(getString(R.string.bank_number), "0000000000"));
        float ratioCurrency = item.getRatioCurrency();
        String currency = item.getCurrency();
        if(ratioCurrency != 0){
            ArrayList<ArrayList<DoubleString>> listItem = new ArrayList<>();
            listItem.add(list);
            String title = getString(R.string.bni_image);
            InvoicesSkuActions otherCallbackUsble = new InvoicesSkuActions(this, 15);
            InvoicesSkuActions passCallbackUsable = paymentCloseCallback;
            ItemActionListener accountCallbackUsable = paymentOptionListener;
            DialogHelper.showPackageDetailSheet(selectedMonths, sale, listItem, title, "", this, otherCallbackUsble, passCallbackUsable, currency, ratioCurrency,  accountCallbackUsable, null, firebaseAnalytics);
        }else{
            Toast.makeText(this, "ERROR_"+ratioCurrency, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null package or a visible loading card stops here, so the sheet never opens while the
     * loading card is shown.
     */
    public final void showVnSheet(String currency,PackagePremiumObject packageSelected, float price, int saleCurrent){
        if(packageSelected == null) return;
        if(binding.cardLoading.getVisibility() == View.VISIBLE)   return;
        // The in-house SKU id is sent when an in-house sale applies, matching the price
        // onVnPayment computed.
        String skuID = packageSelected.checkSaleInHouse() ?  packageSelected.getSkuIdInHouse() : packageSelected.getSkuId();
        ObjectVoucher.Voucher voucherCallbackUsable = voucher;
        String userId = appHelper.getUserField(1);
        // Theme id is 1 for dark mode and 0 otherwise; the RU sheet uses the same encoding.
        int themeId = appHelper.isDarkMode() ? 1 : 0;
        ItemActionListener accountCallbackUsable = paymentOptionListener;
        Bundle bundle = new Bundle();
        // The voucher travels as JSON only when one is set; without it, the bundle has no VOUCHER
        // key.
        if(voucherCallbackUsable != null){
            String json = new Gson().toJson(voucherCallbackUsable);
            bundle.putString("VOUCHER", json);
        }
        bundle.putInt("SALE_CURRENT", saleCurrent);
        bundle.putString("CURRENCY", currency);
        bundle.putFloat("PRICE", price);
        bundle.putInt("THEME_ID", themeId);
        bundle.putString("USER_ID", userId);
        bundle.putString("SKU_ID", skuID);
        // Each call creates a new sheet and stores it in vnPaymentSheet, replacing any earlier
        // reference, so the permission result reaches the latest sheet.
        vnPaymentSheet = new BottomSheetPaymentVn();
        vnPaymentSheet.setArguments(bundle);
        vnPaymentSheet.listener = paymentDoneCallback;
        vnPaymentSheet.dismissListener = paymentCloseCallback;
        vnPaymentSheet.accountCallback = accountCallbackUsable;
        // A freshly created fragment is not yet added, so this check passes here.
        if (!vnPaymentSheet.isAdded()) {
            vnPaymentSheet.show(getSupportFragmentManager(), vnPaymentSheet.getTag());
        }
    }

    /**
     * The price text is built from totalPrice, which showPackagePrice computed with the selected
     * method's ratio, paired with this option's currency label.
     */
    public final void showRuSheet(CurrencyOptionView item, int sale){
        InvoicesSkuActions ruPaymentDoneCallback = paymentDoneCallback;
        InvoicesSkuActions ruPassListener = paymentCloseCallback;
        ItemActionListener callbackListener = paymentOptionListener;
        String currency = item.getCurrency();
        String priceTxtUsable = new StringBuilder(currency).append(" ").append(DialogHelper.formatCount(totalPrice, false)).toString();
        String countryCodeUsable = appHelper.getCountryCode();
        boolean isDark = appHelper.isDarkMode();
        int themeId = (isDark) ? 1 : 0;
        // Navigation bar height goes to the sheet together with the country code, sale percent and
        // theme id.
        int navigationSize = appHelper.getNavigationBarHeight();

        Bundle bundle = new Bundle();
        bundle.putString("COUNTRY_CODE", countryCodeUsable);
        bundle.putString("CURRENCY", currency);
        bundle.putInt("SALE_CURRENT", sale);
        bundle.putString("PRICE_TOTAL", priceTxtUsable);
        bundle.putInt("THEME_ID", themeId);
        bundle.putInt("NAVIGATION_BAR_SIZE", navigationSize);
        BottomSheetPaymentRu bottomSheetPaymentRu = new BottomSheetPaymentRu();
        bottomSheetPaymentRu.setArguments(bundle);
        // Completion goes to action code 11 and dismissal to action code 4, the same instances the
        // VN sheet uses.
        bottomSheetPaymentRu.adapterListener = ruPaymentDoneCallback;
        bottomSheetPaymentRu.dismissListener = ruPassListener;
        bottomSheetPaymentRu.adapterCallback = callbackListener;
        if (!bottomSheetPaymentRu.isAdded()) {
            bottomSheetPaymentRu.show(getSupportFragmentManager(), bottomSheetPaymentRu.getTag());
        }
    }

    /**
     * Shows two groups of transfer details: a fixed Yucho group first, then the bank account
     * stored in appHelper. Both groups share action code 12.
     */
    public final void showYuchoPayment(CurrencyOptionView item, int sale) {
        String bankName = "";
        String branchName = "";
        String branchNum = "";
        String accountNum = "";
        String accountName = "";
        // Without a stored account, every field stays an empty string and the rows are still
        // shown.
        BankAccount account = appHelper.getBankAccount();
        if (account != null) {
            bankName = account.getBank_name();
            // branchName holds the branch code and branchNum the branch name. The rows below
            // therefore pair the code with channel_number and the name with channel_name.
            branchName = account.getBranch_code();
            branchNum = account.getBranch_name();
            accountNum = account.getAccount_number();
            accountName = account.getAccount_name();
        }
        // The payment guide link depends on the lang_code resource: vi and in get their own link,
        // every other language gets the default.
        String lang = getString(R.string.lang_code);
        String link_guid_payment = "https://www.youtube.com/watch?v=HW7se1UvXdA";
        if (lang.equals("vi")) {
            link_guid_payment ="https://drive.google.com/file/d/13LV5Iv4NLVOba4aVyKliO7qVeXffxv_B/view?usp=drive_link";
        } else if (lang.equals("in")) {
            link_guid_payment = "https://drive.google.com/file/d/1JYH5AVWNLmv-ze98iUKixbw2kypXuHUF/view?usp=drive_link";
        }
        ArrayList<DoubleString> bankAccount = new ArrayList<>();
        bankAccount.add(new DoubleString(getString(R.string.type_payment), bankName));
        bankAccount.add(new DoubleString(getString(R.string.channel_number), branchName));
        bankAccount.add(new DoubleString(getString(R.string.channel_name), branchNum));
        bankAccount.add(new DoubleString(getString(R.string.bank_number), accountNum));
        bankAccount.add(new DoubleString(getString(R.string.receiver), accountName));
        bankAccount.add(new DoubleString(getString(R.string.guid_payment), link_guid_payment));
        
        float ratioCurrency = item.getRatioCurrency();
        String currency = item.getCurrency();
        // A zero ratio skips both groups and shows an error toast.
        if(ratioCurrency != 0){
            String yuloType = getString(R.string.type_payment);
            String yuloOwner = "ヤマダ　タロウ";
            String yuloNumber = "00000-00000000";
            String yuloCode = "098";
            String yuloName = "";
            ArrayList<DoubleString> yucho = new ArrayList<>();
            yucho.add(new DoubleString(yuloType, "Yucho"));
            yucho.add(new DoubleString(getString(R.string.receiver), yuloOwner));
            yucho.add(new DoubleString(getString(R.string.bank_number), yuloNumber));
            yucho.add(new DoubleString(getString(R.string.channel_number), yuloCode));
            yucho.add(new DoubleString(getString(R.string.channel_name), yuloName));
            ArrayList<ArrayList<DoubleString>> listItem = new ArrayList<>();
            listItem.add(yucho);
            listItem.add(bankAccount);
            String title = getString(R.string.bank_image);
            InvoicesSkuActions otherCallbackUsble = new InvoicesSkuActions(this, 12);
            InvoicesSkuActions passCallbackUsable = paymentCloseCallback;
            ItemActionListener accountCallbackUsable = paymentOptionListener;
            DialogHelper.showPackageDetailSheet(selectedMonths, sale, listItem, title, "", this, otherCallbackUsble, passCallbackUsable, currency, ratioCurrency, accountCallbackUsable, null, firebaseAnalytics);
        }else {
            Toast.makeText(this, "ERROR_"+ratioCurrency, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows one group of transfer rows, with a title and description from resources and action
     * code 13. Its memo line is a fixed prefix followed by user field 3.
     */
    public final void showShinhanPayment(CurrencyOptionView item,int sale){
        float ratioCurrency = item.getRatioCurrency();
        String currency =  item.getCurrency();
        ArrayList<DoubleString> list = new ArrayList<>();
        list.add(new DoubleString(getString(R.string.type_payment), "Shinhanbank"));
        list.add(new DoubleString(getString(R.string.receiver), "SAMPLE-홍길동"));
        list.add(new DoubleString(getString(R.string.bank_number), "00000000000000"));
        list.add(new DoubleString(getString(R.string.memo_input), "JLPT "+appHelper.getUserField(3)));
        // A zero ratio only shows an error toast.
        if(ratioCurrency != 0){
            ArrayList<ArrayList<DoubleString>> listItem = new ArrayList<>();
            listItem.add(list);

            String title = getString(R.string.invoices_sku_title);
            String description = getString(R.string.des_payment_kr);
            InvoicesSkuActions otherCallbackUsble = new InvoicesSkuActions(this, 13);
            InvoicesSkuActions passCallbackUsable = paymentCloseCallback;
            ItemActionListener accountCallbackUsable = paymentOptionListener;
            DialogHelper.showPackageDetailSheet(selectedMonths, sale,listItem, title, description, this, otherCallbackUsble, passCallbackUsable, currency, ratioCurrency, accountCallbackUsable, null, firebaseAnalytics);
        }else{
            Toast.makeText(this, "ERROR_"+ratioCurrency, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the detail sheets, this passes the months and the ratio, so the sheet works out the
     * price itself. Completion goes to a new action code 1 instance and dismissal to action code
     * 4.
     */
    public final void showPaypalSheet(CurrencyOptionView item, int sale){
        String currency = item.getCurrency();
        float ratioCurrency = item.getRatioCurrency();
        int months = selectedMonths;
        int navigationSize = appHelper.getNavigationBarHeight();
        InvoicesSkuActions listener = new InvoicesSkuActions(this, 1);
        ItemActionListener accountListener = paymentOptionListener;
        Bundle bundle = new Bundle();
        bundle.putInt("INT_MONTH",months);
        bundle.putInt("SALE_CURRENT", sale);
        bundle.putInt("NAVIGATION_BAR_SIZE", navigationSize);
        bundle.putString("CURRENCY", currency);
        bundle.putFloat("CURRENCY_RATIO", ratioCurrency);
        BottomSheetPaymentPaypal paymentPaypal = new BottomSheetPaymentPaypal();
        paymentPaypal.setArguments(bundle);
        paymentPaypal.listener = listener;
        paymentPaypal.otherListener = paymentCloseCallback;
        paymentPaypal.accountInfo = accountListener;
        if (!paymentPaypal.isAdded()) {
            paymentPaypal.show(getSupportFragmentManager(), paymentPaypal.getTag());
        }
    }

    /**
     * Sets the bottom bar's bottom margin to the banner height so the bar sits above the ad; with
     * other layout params the call does nothing.
     */
    @Override
    public final void setBannerHeight(int i) {
        if(binding.layoutBottom.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)binding.layoutBottom.getLayoutParams()).setMargins(0,0,0, i);
        }
    }

    /**
     * After ads are removed, the ad container is hidden and the margin is reset to 0 through
     * setBannerHeight.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.layoutAds.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Order matters: binding first, then intent data, then payment options, because
     * selectMonthPlan near the end reads both packages and paymentOptions.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoicesSkuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        binding.btnPayment.setBackground(GradientDrawableUtils.createRectColorDrawable(this,"#fe2b54", 20));
        binding.layoutBottom.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(this, R.color.bg_wogi), new float[]{60f, 60f, 60f, 60f, 0, 0, 0, 0}));
        binding.layoutPackages.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.bg_wogi), null,null , DialogHelper.scaleDimension(20, this)));
        binding.layoutPrice.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.bg_wogi), null,null , DialogHelper.scaleDimension(20, this)));
        binding.layoutPaymentMethods.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.bg_wogi), null,null , DialogHelper.scaleDimension(20, this)));
        binding.btnApply.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",ContextCompat.getColor(this,R.color.search_backgroud),null,null , DialogHelper.scaleDimension(6, this)));
        binding.edtVoucher.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.unchecked_thumb, R.color.view_no_data_chapter, 1f, 6f));
        // The six-month button label depends on isAptVersion.
        binding.tvSixMonths.setText(getString(!appHelper.isAptVersion() ? R.string.choose_sub_jlpt_6_months : R.string.choose_sub_apt_6_months));
        // The editor action on the voucher field and the apply button, click code 7, both hand off
        // to helper listeners.
        binding.edtVoucher.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.btnApply.setOnClickListener(new InvoicesSkuClickListener(this,7));
        String voucherAff = null;
        int monthsUsable = 0;
        // Reads three extras: CODE_AFF prefills the voucher, JSON_LIST_SKU holds the plans, and
        // INT_MONTH picks the first plan, defaulting to 0.
        if(getIntent() != null){
            voucherAff = getIntent().getStringExtra("CODE_AFF");
            String listPackJson = getIntent().getStringExtra("JSON_LIST_SKU");
            if (listPackJson != null && !listPackJson.isEmpty()) {
                Type listType = new TypeToken<ArrayList<PackagePremiumObject>>() {
                }.getType();

                // A malformed list is caught and leaves packages null, so the screen still opens.
                try {
                    packages = new Gson().fromJson(listPackJson, listType);
                } catch (JsonSyntaxException e) {
                }
            }
            monthsUsable = getIntent().getIntExtra("INT_MONTH", 0);
        }
        // Billing client setup is started before any pricing happens.
        initBillingClient();
        //init payment
        int width = (int) ((appHelper.getWidthScreen().intValue() - DialogHelper.scaleDimension(28, this) * 2.0F) / 3.0F);
        paymentOptions = new ArrayList<>();
        String currency = appHelper.getCurrency();
        String lang = getString(R.string.lang_code);
        PreferenceHelper preferenceHelper = AppSession.getInstance(this).preferences;
        ArrayList<CurrencyOptionView> itemOptions =  new ArrayList<>();
        // Only a jp country code can offer several currencies. vn, id, ru, kr and cn get one
        // native option when the app currency matches, and any other code gets none.
        if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("jp")) {
            CurrencyRatio.Rate rate = null;
            SharedPreferences preferences = preferenceHelper.sharedPreferences;
            // Rates are cached as JSON under currencyRation_v3. If that entry is missing or
            // unparsable, rate stays null and only options at ratio 1 are added.
            if (!(preferences == null ? "" : preferences.getString("currencyRation_v3", "")).isEmpty()) {
                try {
                    SharedPreferences ratioPreferences = preferenceHelper.sharedPreferences;
                    CurrencyRatio currencyRatio = new Gson().fromJson(ratioPreferences == null ? "" : ratioPreferences.getString("currencyRation_v3", ""), CurrencyRatio.class);
                    rate = currencyRatio.getData().getRate();
                } catch (JsonSyntaxException e) {
                    rate = null;
                }
            }
            // Inside Japan, the UI language decides which currencies are offered, and the app
            // currency decides which one is the base at ratio 1.
            switch (lang) {
                case "en":
                    if (currency.equalsIgnoreCase("USD")) {
                        if (rate != null && rate.getUsd() != null && rate.getUsd() != 0) {
                            if (rate.getJpy() != null && rate.getJpy() != 0) {
                                // Each ratio is the target rate over the base rate, that is target
                                // units per base unit. Example: jpy 150 and usd 1 give 150 for the
                                // Japan option when the base is USD.
                                float spar = (float) (rate.getJpy() / rate.getUsd());
                                itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                            }
                            if (rate.getVnd() != null && rate.getVnd() != 0) {
                                float spar = (float) (rate.getVnd() / rate.getUsd());
                                itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", spar));
                            }
                            if (rate.getIdr() != null && rate.getIdr() != 0) {
                                float spar = (float) (rate.getIdr() / rate.getUsd());
                                itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", spar));
                            }
                        }
                        // For a USD base, Paypal at ratio 1 is added even when no rates are
                        // cached, so this path always yields at least one option.
                        itemOptions.add(new CurrencyOptionView(this, width, "Paypal", BoxType.paypal, paymentCallback, "USD", 1));
                    }
                    // These are separate ifs, but the app currency can equal only one of the
                    // codes, so at most one block runs.
                    if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0) {
                            if (rate.getVnd() != null && rate.getVnd() != 0) {
                                float spar = (float) (rate.getVnd() / rate.getJpy());
                                itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", spar));
                            }
                            if (rate.getIdr() != null && rate.getIdr() != 0) {
                                float spar = (float) (rate.getIdr() / rate.getJpy());
                                itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", spar));
                            }
                            if (rate.getUsd() != null && rate.getUsd() != 0) {
                                float spar = (float) (rate.getUsd() / rate.getJpy());
                                itemOptions.add(new CurrencyOptionView(this, width, "Paypal", BoxType.paypal, paymentCallback, "USD", spar));
                            }
                        }
                    }
                    if (currency.equalsIgnoreCase("VND")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", 1));
                        if (rate != null && rate.getVnd() != null && rate.getVnd() != 0) {
                            if (rate.getJpy() != null && rate.getJpy() != 0) {
                                float spar = (float) (rate.getJpy() / rate.getVnd());
                                itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                            }
                            if (rate.getIdr() != null && rate.getIdr() != 0) {
                                float spar = (float) (rate.getIdr() / rate.getVnd());
                                itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", spar));
                            }
                            if (rate.getUsd() != null && rate.getUsd() != 0) {
                                float spar = (float) (rate.getUsd() / rate.getVnd());
                                itemOptions.add(new CurrencyOptionView(this, width, "Paypal", BoxType.paypal, paymentCallback, "USD", spar));
                            }
                        }
                    }
                    if (currency.equalsIgnoreCase("IDR")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", 1));
                        if (rate != null && rate.getIdr() != null && rate.getIdr() != 0) {
                            if (rate.getJpy() != null && rate.getJpy() != 0) {
                                float spar = (float) (rate.getJpy() / rate.getIdr());
                                itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                            }
                            if (rate.getVnd() != null && rate.getVnd() != 0) {
                                float spar = (float) (rate.getVnd() / rate.getIdr());
                                itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", spar));
                            }
                            if (rate.getUsd() != null && rate.getUsd() != 0) {
                                float spar = (float) (rate.getUsd() / rate.getIdr());
                                itemOptions.add(new CurrencyOptionView(this, width, "Paypal", BoxType.paypal, paymentCallback, "USD", spar));
                            }
                        }
                    }
                    break;
                case "vi":
                    if (currency.equalsIgnoreCase("VND")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", 1));
                        if (rate != null && rate.getVnd() != null && rate.getVnd() != 0 && rate.getJpy() != null && rate.getJpy() != 0) {
                            float spar = (float) (rate.getJpy() / rate.getVnd());
                            itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                        }
                    }
                    if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0 && rate.getVnd() != null && rate.getVnd() != 0) {
                            float spar = (float) (rate.getVnd() / rate.getJpy());
                            itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", spar));
                        }
                    }
                    break;
                case "zh-CN":
                    if (currency.equalsIgnoreCase("CNY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "China", BoxType.trung_quoc, paymentCallback, "CNY", 1));
                        if (rate != null && rate.getCny() != null && rate.getCny() != 0 && rate.getJpy() != null && rate.getJpy() != 0) {
                            float spar = (float) (rate.getJpy() / rate.getCny());
                            itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                        }
                    }
                    if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0 && rate.getCny() != null && rate.getCny() != 0) {
                            float spar = (float) (rate.getCny() / rate.getJpy());
                            itemOptions.add(new CurrencyOptionView(this, width, "China", BoxType.trung_quoc, paymentCallback, "CNY", spar));
                        }
                    }
                    break;
                case "ko":
                    if (currency.equalsIgnoreCase("KRW")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Korea", BoxType.han_quoc, paymentCallback, "KRW", 1));
                        if (rate != null && rate.getKrw() != null && rate.getKrw() != 0 && rate.getJpy() != null && rate.getJpy() != 0) {
                            float spar = (float) (rate.getJpy() / rate.getKrw());
                            itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                        }
                    } else if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0 && rate.getKrw() != null && rate.getKrw() != 0) {
                            float spar = (float) (rate.getKrw() / rate.getJpy());
                            itemOptions.add(new CurrencyOptionView(this, width, "Korea", BoxType.han_quoc, paymentCallback, "KRW", spar));
                        }
                    }
                    break;
                case "in":
                    if (currency.equalsIgnoreCase("IDR")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", 1));
                        if (rate != null && rate.getIdr() != null && rate.getIdr() != 0 && rate.getJpy() != null && rate.getJpy() != 0) {
                            float spar = (float) (rate.getJpy() / rate.getIdr());
                            itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", spar));
                        }
                    }
                    if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0 && rate.getIdr() != null && rate.getIdr() != 0) {
                            float spar = (float) (rate.getIdr() / rate.getJpy());
                            itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", spar));
                        }
                    }
                    break;
                // Other languages only get options for a JPY base, with Paypal added when both the
                // JPY and USD rates are usable.
                default:
                    if (currency.equalsIgnoreCase("JPY")) {
                        itemOptions.add(new CurrencyOptionView(this, width, "Japan", BoxType.japan, paymentCallback, "JPY", 1));
                        if (rate != null && rate.getJpy() != null && rate.getJpy() != 0 && rate.getUsd() != null && rate.getUsd() != 0) {
                            float spar = (float) (rate.getUsd() / rate.getJpy());
                            itemOptions.add(new CurrencyOptionView(this, width, "Paypal", BoxType.paypal, paymentCallback, "USD", spar));
                        }
                    }
                    break;
            }
        } else if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("vn")) {
            if (currency.equalsIgnoreCase("VND")) {
                itemOptions.add(new CurrencyOptionView(this, width, "VietNam", BoxType.viet_nam, paymentCallback, "VND", 1));
            }
        } else if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("id")) {
            if (currency.equalsIgnoreCase("IDR")) {
                itemOptions.add(new CurrencyOptionView(this, width, "Indonesia", BoxType.indo, paymentCallback, "IDR", 1));
            }
        } else if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("ru")) {
            if (currency.equalsIgnoreCase("RUB")) {
                itemOptions.add(new CurrencyOptionView(this, width, "Russian", BoxType.nga, paymentCallback, "RUB", 1));
            }
        } else if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("kr")) {
            if (currency.equalsIgnoreCase("KRW")) {
                itemOptions.add(new CurrencyOptionView(this, width, "Korea", BoxType.han_quoc, paymentCallback, "KRW", 1));
            }
        } else if (preferenceHelper.getCountryCode().toLowerCase(Locale.ROOT).equals("cn")) {
            if (currency.equalsIgnoreCase("CNY")) {
                itemOptions.add(new CurrencyOptionView(this, width, "China", BoxType.trung_quoc, paymentCallback, "CNY", 1));
            }
        }
        // The built list replaces paymentOptions; views are added to the layout only when there
        // are two or more.
        paymentOptions = itemOptions;
        // update view
        if (!itemOptions.isEmpty()) {
            binding.layoutOtherPayment.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOtherPayment.setVisibility(View.GONE);
        }
        // Several options go into a grid and rbOther is hidden; with one option or none, the grid
        // is hidden and rbOther is shown instead.
        if (paymentOptions.size() > 1) {
            binding.layoutPaymentOptions.removeAllViews();
            binding.layoutPaymentOptions.setVisibility(View.VISIBLE);
            binding.rbOther.setVisibility(View.GONE);
            // temp counts the free slots left in the current row and rowCount the options not yet
            // placed; each new row takes up to three. Example: 5 options give a row of 3 then a
            // row of 2, and 4 options give a row of 3 then a row of 1.
            int temp = 0;
            int rowCount = paymentOptions.size();
            LinearLayout row = null;
            for (CurrencyOptionView itemOption : paymentOptions) {
                if (temp == 0) {
                    row = new LinearLayout(this);
                    row.setGravity(Gravity.CENTER);
                    // -1 is MATCH_PARENT; each row is 50 dp high and centred.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) DialogHelper.scaleDimension(50, this));
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    row.setLayoutParams(params);
                    if (rowCount >= 3) {
                        temp = 2;
                        row.addView(itemOption);
                    } else if (rowCount == 2) {
                        temp = 1;
                        row.addView(itemOption);
                    } else {
                        row.addView(itemOption);
                    }
                } else {
                    temp--;
                    row.addView(itemOption);
                }
                // A row is added to the layout once its last slot is filled.
                if (temp == 0) {
                    binding.layoutPaymentOptions.addView(row);
                }
                rowCount--;
            }
        }else{
            binding.layoutPaymentOptions.setVisibility(View.GONE);
            binding.rbOther.setVisibility(View.VISIBLE);
        }
        // With a package list, only plans present in it keep a button, and 3 and 6 months both
        // reveal tvSixMonths. Without a list, all buttons keep their layout visibility.
        if(packages != null){
            binding.tvOneYear.setVisibility(View.GONE);
            binding.tvSixMonths.setVisibility(View.GONE);
            binding.tvLifetime.setVisibility(View.GONE);
            for(PackagePremiumObject pack : packages){
                if(pack.getSkuId().contains("mytest_jlpt_pre_lifetime")){
                    binding.tvLifetime.setVisibility(View.VISIBLE);
                } else if (pack.getSkuId().contains("mytest_jlpt_pre_1year")) {
                    binding.tvOneYear.setVisibility(View.VISIBLE);
                }else if (pack.getSkuId().contains("mytest_jlpt_pre_3months")) {
                    binding.tvSixMonths.setVisibility(View.VISIBLE);
                }else if (pack.getSkuId().contains("mytest_jlpt_pre_6months")) {
                    binding.tvSixMonths.setVisibility(View.VISIBLE);
                }
            }
        }

        // The affiliate code is shown in the field and also passed on, so the first pricing
        // already performs a voucher lookup when the code is non-empty.
        binding.edtVoucher.setText(voucherAff != null ? voucherAff : "");
        // Must run after paymentOptions and packages exist, since it picks a default method from
        // the options and prices from the packages.
        selectMonthPlan(monthsUsable, voucherAff);
        // Back press goes to action code 3; the listeners below use click codes 0 to 6.
        registerBackPressAction(new InvoicesSkuActions(this, 3));
        binding.btnBack.setOnClickListener(new InvoicesSkuClickListener(this, 0));
        binding.layoutOtherPayment.setOnClickListener(new InvoicesSkuClickListener(this, 1));
        binding.layoutApplePayment.setOnClickListener(new InvoicesSkuClickListener(this, 2));
        binding.btnPayment.setOnClickListener(new InvoicesSkuClickListener(this, 3));
        binding.tvSixMonths.setOnClickListener(new InvoicesSkuClickListener(this, 4));
        binding.tvLifetime.setOnClickListener(new InvoicesSkuClickListener(this, 5));
        binding.tvOneYear.setOnClickListener(new InvoicesSkuClickListener(this, 6));

        // Runs task code 3 on a one-off background thread; shutdown lets that task finish and then
        // releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ActivityRunnable(this,3));
        executor.shutdown();
        // ads
        BannerAdManager adsBuilder = new BannerAdManager(this);
        // The ad container is drawn with a software layer before the banner is loaded into it.
        binding.layoutAds.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsBuilder.loadBanner(binding.layoutAds.rootView);
    }

    /**
     * Request code 1 belongs to the VN sheet's QR save: a grant saves the code on the sheet stored
     * last, while a denial or an empty result shows a toast. Other request codes only go to super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(vnPaymentSheet != null)  vnPaymentSheet.saveQrCode();
                } else {
                    Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Logs the screen view with no parameters before calling super.
     */
    @Override
    public final void onResume() {
        Bundle bundle = null;
        logFirebaseEvent(bundle,"premium_payment_scr_view");
        super.onResume();
    }
}
