/*
 * Handles the server reply to a voucher check on the premium purchase screen. It matches the first
 * returned voucher whose package key fits the selected package's duration. When the voucher beats
 * the package's current sale, it builds a discounted package. It then updates the voucher views,
 * shows the price and reports the voucher use through the EventApiClient. A null body, an empty
 * list, a package without a SKU or no duration match all mark the voucher invalid and show the
 * unchanged package price.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import api.callback.ResponseCallback;
import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class VoucherResponseCallback implements ResponseCallback
{
  /**
   * Currency and amount are passed unchanged to showPackagePrice in both outcomes.
   */
  public final String currency;
  public final float        amount;
  public final InvoicesSkuActivity activity;
  public final String              voucherCode;
  public final EventApiClient voucherSubmitter;

  public VoucherResponseCallback(InvoicesSkuActivity activity, String voucherCode, String currency, float amount, EventApiClient voucherSubmitter)
  {
    this.activity = activity;
    this.voucherCode = voucherCode;
    this.currency = currency;
    this.amount = amount;
    this.voucherSubmitter = voucherSubmitter;
  }

  @Override
  public final void onResponse(Response response)
  {
    InvoicesSkuActivity activity = this.activity;
    activity.binding.voucherLoading.setVisibility(View.GONE);
    PackagePremiumObject selectedPackage = activity.findPackageForMonths();
    String voucherCode = this.voucherCode;
    ObjectVoucher.Voucher foundVoucher = null;
    PackagePremiumObject newPackage = null;
    // Matching needs a non-empty voucher list and a selected package with a SKU id; otherwise
    // foundVoucher stays null and the invalid branch below runs.
    if (response != null && response.body() != null && ((ObjectVoucher) response.body()).getVouchers() != null && !((ObjectVoucher) response.body()).getVouchers().isEmpty() && selectedPackage != null && selectedPackage.getSkuId() != null) {
      boolean foundSaleSku = false;
      String strSaleKey = null;
      List<SalePercentObject> basePriceJlptPreDiscount = null;
      Type typeSalePrices = new TypeToken<List<SalePercentObject>>() {}.getType();
      // Vouchers are tested in list order, and the loop stops at the first match. Keys pair with
      // SKUs as 6month with 6month, 3month with 3month, 12month with 1year, and preforevermonths
      // with mytest_jlpt_pre_lifetime. Null vouchers or keys are skipped.
      for (ObjectVoucher.Voucher voucher : ((ObjectVoucher) response.body()).getVouchers()) {

        if (voucher != null && voucher.getPackage_key() != null && voucher.getPackage_key().contains("6month") && selectedPackage.getSkuId().contains("6month")) {
          foundVoucher = voucher;
          // The sale key embeds the discount; for example, a discount of 30 gives
          // mytest_jlpt_pre_6months_sale30.
          strSaleKey = String.format(Locale.ENGLISH, "mytest_jlpt_pre_6months_sale%d", voucher.getDiscount());

          try {
            // The price table is a JSON list of SalePercentObject read from appHelper. Malformed
            // JSON leaves it null, and then no discounted package is built.
            basePriceJlptPreDiscount = new Gson().fromJson(activity.appHelper.getRawString("mytest_jlpt_pre_6months_sale%d"), typeSalePrices);
          } catch (JsonSyntaxException e) {
            basePriceJlptPreDiscount = null;
          }

          // foundSaleSku records whether the package's own sale equals 50 (10 in the 3month
          // branch). Below, it decides between attaching an in-house SKU and replacing the SKU.
          foundSaleSku = selectedPackage.getSale() == 50;

          break;
        }

        if (voucher != null && voucher.getPackage_key() != null && voucher.getPackage_key().contains("3month") && selectedPackage.getSkuId().contains("3month")) {
          foundVoucher = voucher;
          strSaleKey = String.format(Locale.ENGLISH, "mytest_jlpt_pre_3months_sale%d", voucher.getDiscount());

          try {
            basePriceJlptPreDiscount = new Gson().fromJson(activity.appHelper.getRawString("mytest_jlpt_pre_3months_sale%d"), typeSalePrices);
          } catch (JsonSyntaxException e) {
            basePriceJlptPreDiscount = null;
          }
          foundSaleSku = selectedPackage.getSale() == 10;

          break;
        }

        if(voucher != null && voucher.getPackage_key() != null && voucher.getPackage_key().contains("12month") && selectedPackage.getSkuId().contains("1year")) {
          foundVoucher = voucher;
          strSaleKey = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale%d", voucher.getDiscount());

          try {
            basePriceJlptPreDiscount = new Gson().fromJson(activity.appHelper.getRawString("mytest_jlpt_pre_1year_sale%d"), typeSalePrices);
          } catch (JsonSyntaxException e) {
            basePriceJlptPreDiscount = null;
          }
          foundSaleSku = selectedPackage.getSale() == 50;

          break;
        }

        if (voucher != null && voucher.getPackage_key() != null && voucher.getPackage_key().contains("preforevermonths") && selectedPackage.getSkuId().contains("mytest_jlpt_pre_lifetime")) {
          foundVoucher = voucher;
          strSaleKey = String.format(Locale.ENGLISH, "mytest_jlpt_pre_lifetime_sale%d", voucher.getDiscount());

          try {
            basePriceJlptPreDiscount = new Gson().fromJson(activity.appHelper.getRawString("mytest_jlpt_pre_lifetime_sale%d"), typeSalePrices);
          } catch (JsonSyntaxException e) {
            basePriceJlptPreDiscount = null;
          }
          foundSaleSku = selectedPackage.getSale() == 50;

          break;
        }

      }

      if (foundVoucher != null) {
        // The sale to beat is the in-house SKU's sale when one is attached, and otherwise the
        // package's own sale. The voucher applies only when its discount is strictly higher: sale
        // 20 with discount 30 qualifies, but 30 with 30 does not.
        int voucherSale = selectedPackage.getSkuAdsInHouse() != null ?
            selectedPackage.getSaleSkuInHouse() :
            selectedPackage.getSale();
        // Compare sale off of package to voucher
        if (foundVoucher.getDiscount() > voucherSale) {
          if (basePriceJlptPreDiscount != null && !basePriceJlptPreDiscount.isEmpty()) {
            for (SalePercentObject preDiscount : basePriceJlptPreDiscount) {
              // Only a price-table entry whose percent equals the voucher discount is used. With
              // no such entry, newPackage stays null and the original package price is shown.
              if (preDiscount.getPercent() == foundVoucher.getDiscount()) {
                // With foundSaleSku, the package keeps its SKU id, price and sale and gains an
                // in-house SKU holding the sale key and the entry's origin price and percent.
                // Otherwise, the sale key becomes the SKU id and the entry's price and percent
                // replace the package's.
                if (foundSaleSku) {
                  PackagePremiumObject.SkuAdsInHouse skuAdsInHouse = new PackagePremiumObject.SkuAdsInHouse(strSaleKey,
                      preDiscount.getPriceOrigin(), preDiscount.getPercent());
                  newPackage = new PackagePremiumObject(
                      selectedPackage.getSkuId(), selectedPackage.getTitle(),
                      selectedPackage.getPrice(), selectedPackage.getSale(),
                      selectedPackage.getPriceOrigin(), selectedPackage.getCurrency(),
                      skuAdsInHouse
                  );
                } else {
                  newPackage = new PackagePremiumObject(
                      strSaleKey, selectedPackage.getTitle(), preDiscount.getPrice(),
                      preDiscount.getPercent(), preDiscount.getPriceOrigin(), selectedPackage.getCurrency(), null);
                }
                break;
              }
            }
          }
        }

        // The voucher is stored on the activity, with the user-entered code, whenever a key
        // matched, even if its discount did not beat the package sale.
        activity.voucher = new ObjectVoucher.Voucher(foundVoucher.getPackage_key(), foundVoucher.getDiscount(), voucherCode);
      }
    }

    String currency = this.currency;
    float amount = this.amount;
    if (foundVoucher != null) {
      activity.binding.voucherInvalid.setVisibility(View.GONE);
      activity.binding.voucherApplied.setVisibility(View.VISIBLE);
      activity.binding.voucherCodeText.setText(voucherCode);

      // Without a discounted package, the price is shown for a fresh findPackageForMonths lookup.
      if (newPackage == null)
        activity.showPackagePrice(
            activity.findPackageForMonths(), currency, amount);
      else
        activity.showPackagePrice(newPackage, currency, amount);

      // The voucher-use report carries product_id, code and package_key, plus the user fields at
      // indexes 1 and 3 under user_id and email.
      HashMap options = AppHelpers.mapOf(
          "product_id", "YOUR_PRODUCT_ID", "code", voucherCode);

      options.put("package_key", foundVoucher.getPackage_key());
      options.put("user_id", activity.appHelper.getUserField(1));
      options.put("email", activity.appHelper.getUserField(3));
      this.voucherSubmitter.useVoucher(options);
    } else {
      activity.binding.voucherInvalid.setVisibility(View.VISIBLE);
      // With no matched voucher, the activity's selectedPackage is preferred, falling back to the
      // package found above, which may itself be null.
      PackagePremiumObject selectedPackage1 = activity.selectedPackage;
      if (selectedPackage1 == null)
        selectedPackage1 = selectedPackage;

      activity.showPackagePrice(selectedPackage1, currency, amount);
    }
  }
}
