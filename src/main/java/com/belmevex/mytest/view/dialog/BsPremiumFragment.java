/*
 * Shows a bottom-sheet dialog that advertises premium packages: an auto-scrolling ViewPager of
 * four ExplainPremiumFragment pages above a list of three purchasable packages whose prices come
 * from shared preferences. onCreateView creates the auto-scroll runnable, onResume posts it after
 * 5 seconds, and onPause and onDestroyView remove it from the handler. onViewCreated builds the
 * pager and the package list. It then reads the in-house sale list from preferences, may set local
 * 70 percent sales within 24 hours of a stored notification time, and pushes matching discounted
 * SKU prices into the package adapter. Last, it decides whether the buy-with-coupons row is shown
 * and wires the close button.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.ArrayFragmentStatePagerAdapter;
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.PackagePremiumObject.SkuAdsInHouse;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.fragment.ExplainPremiumFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.callback2.Task2;
import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class BsPremiumFragment extends HiltBsPremiumBase {

    /**
     * Pager of explanation pages; in onViewCreated it is driven by autoScrollTimer and a touch
     * listener and linked to dotsIndicator.
     */
    @BindView(R.id.view_pager_premium)
    ViewPager view_pager_premium;
    @BindView(R.id.dots_indicator)
    SpringDotsIndicator dotsIndicator;
    @BindView(R.id.rv_premium_package)
    RecyclerView rv_premium_package;
    @BindView(R.id.btn_close)
    ImageView btn_close;
    @BindView(R.id.btn_buy_with_coupons)
    CardView btn_buy_with_coupons;
    @BindView(R.id.linear_buy_with_coupons)
    LinearLayout linear_buy_with_coupons;
    /**
     * These localized labels become the package display names; semiannual replaces quarterly in
     * the first slot when isKorea() is true, and annual and life_time are always used.
     */
    @BindString(R.string.quarterly)
    String quarterly;
    @BindString(R.string.semiannual)
    String semiannual;
    @BindString(R.string.annual)
    String annual;
    @BindString(R.string.life_time)
    String life_time;

    public int currentPage = 0;
    /**
     * Schedules autoScrollTask. onResume posts it 5000 ms ahead, and onPause and onDestroyView
     * remove it, so a run queued before a pause or before the view is destroyed is dropped.
     */
    public final Handler handler = new Handler();
    public PreferenceHelper preferenceHelper;
    public CountDownTimer autoScrollTimer;
    /**
     * A new instance is made in each onCreateView, so the one removed in onDestroyView is the one
     * that was posted for that view.
     */
    public PremiumFragmentRunnable autoScrollTask;
    public PackagePremiumAdapter packageAdapter;
    /**
     * Kept across view recreation: onViewCreated builds it only while it is null, and otherwise
     * gives the existing adapter a new fragment list.
     */
    public ArrayFragmentStatePagerAdapter pagerAdapter;
    /**
     * Created once per fragment instance and passed to every PackagePremiumAdapter built in
     * onViewCreated.
     */
    public final PremiumPackageListener packageSelectListener = new PremiumPackageListener(this);
    /**
     * Read from the CODE_AFF argument; it stays null when the fragment has no arguments.
     */
    public String affiliateCode;
    @Inject
    public SwaggerRepository swaggerRepository;
    public Task2 billingManager;


    public BsPremiumFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, so that the
        // dialog picks up the bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 11));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        autoScrollTask = new PremiumFragmentRunnable(this, 0);
        return inflater.inflate(R.layout.bs_premium_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes a pending scroll step so that it cannot run against the pager after the view is
        // gone.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first auto-scroll step runs 5 seconds after each resume; each resume and pause posts
        // and then removes the same runnable instance.
        handler.postDelayed(autoScrollTask, 5000);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Returns before any setup when no activity is attached, because the adapter and the
        // lookups below need one; in that case the close button is also left without a listener.
        if (getActivity() == null)
            return;
        if (getArguments() != null) {
            affiliateCode = getArguments().getString("CODE_AFF");
        }
        // Preferences come from the app-wide session, and every price, currency, region, premium
        // and sale lookup below reads through this helper.
        this.preferenceHelper = AppSession.getInstance(getContext()).preferences;
        ArrayList<Fragment> listFragment = new ArrayList<>();

        // Four explanation pages are created fresh on every view creation, passed the values 3, 1,
        // 2 and 4 in that order.
        listFragment.add(ExplainPremiumFragment.newInstance(3));
        listFragment.add(ExplainPremiumFragment.newInstance(1));
        listFragment.add(ExplainPremiumFragment.newInstance(2));
        listFragment.add(ExplainPremiumFragment.newInstance(4));
        // On the first view creation this attaches the adapter, starts the auto-scroll timer,
        // installs the touch listener and links the dots indicator. When the adapter survives from
        // an earlier view, only its fragment list is replaced and refreshed, and no timer or
        // listener is set up again.
        if (pagerAdapter == null) {
            pagerAdapter = new ArrayFragmentStatePagerAdapter(getChildFragmentManager());
            pagerAdapter.fragments = listFragment;
            view_pager_premium.setAdapter(pagerAdapter);

            autoScrollTimer = new PremiumPagerTimer(this);
            autoScrollTimer.start();

            view_pager_premium.setOnTouchListener(new PremiumTouchListener(this));
            dotsIndicator.setViewPager(view_pager_premium);
        } else {
            pagerAdapter.fragments = listFragment;
            pagerAdapter.notifyDataSetChanged();
        }

        // An empty string is used when no currency is stored, so every PackagePremiumObject below
        // receives a non-null currency.
        String currency = "";

        if (preferenceHelper.getCurrency() != null)
            currency = preferenceHelper.getCurrency();

        // Exactly three packages are listed: a term package chosen by region, then lifetime, then
        // annual. Each price is the string stored under the SKU id, with a fixed literal used when
        // the preferences object or the key is missing (empty for lifetime). Each original price
        // is the long stored under the SKU id plus _origin, defaulting to 0.
        ArrayList<PackagePremiumObject> premiumPackageObjects = new ArrayList<>();
        // The Korean region gets the 6-month package in the first slot and every other region gets
        // the 3-month package; the sale cases below keep the same split.
        if (preferenceHelper.isKorea()) {
            premiumPackageObjects.add(new PackagePremiumObject(
                    "mytest_jlpt_pre_6months",
                    semiannual,
                    preferenceHelper.sharedPreferences == null ? "₫469,000" : preferenceHelper.sharedPreferences.getString("mytest_jlpt_pre_6months", "₫469,000"),
                    0,
                    preferenceHelper.sharedPreferences == null ? 0L : preferenceHelper.sharedPreferences.getLong("mytest_jlpt_pre_6months_origin", 0L),
                    currency,
                    null));
        } else {
            premiumPackageObjects.add(new PackagePremiumObject(
                    "mytest_jlpt_pre_3months",
                    quarterly,
                    preferenceHelper.sharedPreferences == null ? "₫???,???" : preferenceHelper.sharedPreferences.getString("mytest_jlpt_pre_3months", "₫???,???"),
                    0,
                    preferenceHelper.sharedPreferences == null ? 0L : preferenceHelper.sharedPreferences.getLong("mytest_jlpt_pre_3months_origin", 0L),
                    currency,
                    null));
        }
        premiumPackageObjects.add(new PackagePremiumObject(
                "mytest_jlpt_pre_lifetime",
                life_time,
                preferenceHelper.sharedPreferences != null ? preferenceHelper.sharedPreferences.getString("mytest_jlpt_pre_lifetime", "") : "",
                0,
                preferenceHelper.sharedPreferences == null ? 0L : preferenceHelper.sharedPreferences.getLong("mytest_jlpt_pre_lifetime_origin", 0L),
                currency,
                null));
        premiumPackageObjects.add(new PackagePremiumObject(
                "mytest_jlpt_pre_1year",
                annual,
                preferenceHelper.sharedPreferences == null ? "₫819,000" : preferenceHelper.sharedPreferences.getString("mytest_jlpt_pre_1year", "₫819,000"),
                0,
                preferenceHelper.sharedPreferences == null ? 0L : preferenceHelper.sharedPreferences.getLong("mytest_jlpt_pre_1year_origin", 0L),
                currency,
                null));
        // Dark mode is passed as 1 or 0 and the Taiwan flag as a boolean; package selection goes
        // to packageSelectListener.
        packageAdapter = new PackagePremiumAdapter(getActivity(), premiumPackageObjects, packageSelectListener, preferenceHelper.isDarkMode() ? 1 : 0, preferenceHelper.isTaiwan(), null);
        rv_premium_package.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_premium_package.setHasFixedSize(true);
        rv_premium_package.setAdapter(packageAdapter);

        // All sale handling, including the coupon row, runs only here. When this block or the
        // non-empty sale check is skipped, the coupon row keeps its layout default and its button
        // gets no listener.
        if (isAdded() && preferenceHelper != null && getActivity() != null) {
            AdsInHouseJSONObject.AdsObject adsInHouse = preferenceHelper.getAdsInHouse();
            if (adsInHouse != null && adsInHouse.getSaleAndroid() != null && !adsInHouse.getSaleAndroid().isEmpty()) {
                List<AdsInHouseJSONObject.SaleObject> sales = adsInHouse.getSaleAndroid();
                if (sales != null && !sales.isEmpty()) {
                    // A stored notification time opens a local sale window: elapsed, which is now
                    // minus the timestamp, must be positive and below 86,400,000 ms (24 hours). A
                    // timestamp from 3 hours ago gives 10,800,000 and is inside the window; a
                    // future timestamp gives a negative value and is ignored.
                    if (preferenceHelper.getTimeStampNotify() > 0) {
                        long elapsed = System.currentTimeMillis() - preferenceHelper.getTimeStampNotify();
                        if (elapsed > 0 && elapsed < (24 * 60 * 60 * 1000)) {

                            // While this preference flag is false, lifetime entries keep their
                            // percent and no lifetime sale is added.
                            boolean activeSaleLocalSkuLifeTime = preferenceHelper.sharedPreferences != null && preferenceHelper.sharedPreferences.getBoolean("activeSaleLocalSkuLifeTime", false);
                            boolean updateLifetimeSale = true;
                            boolean updateSale = true;
                            // Logic to update localSale; scanning stops at the first annual sale
                            for (AdsInHouseJSONObject.SaleObject sale : sales) {
                                // The percent is set on the entry inside the list returned by
                                // getSaleAndroid(), the same list the pricing loop reads later.
                                // Because the scan breaks at the annual entry, a lifetime entry
                                // placed after it is not visited, so with the flag on a further
                                // lifetime entry at 70 is appended below.
                                if (sale.getPremium().equals("pre12months")) {
                                    sale.setPercent("70");
                                    updateSale = false;
                                    break;
                                } else if (sale.getPremium().equals("preforevermonths")) {
                                    if (!activeSaleLocalSkuLifeTime)
                                        continue;
                                    sale.setPercent("70");
                                    updateLifetimeSale = false;
                                }
                            }
                            // Appended entries also feed the pricing loop. For example, a list
                            // holding only pre3months at 20 gains pre12months at 70, and
                            // preforevermonths at 70 as well when the flag is on.
                            if (updateSale) {
                                sales.add(new AdsInHouseJSONObject.SaleObject("pre12months", "70"));
                            }
                            if (updateLifetimeSale && activeSaleLocalSkuLifeTime) {
                                sales.add(new AdsInHouseJSONObject.SaleObject("preforevermonths", "70"));
                            }
                        }
                    }
                    // Becomes true when any package case builds a cheaper sub-tier offer (a
                    // SkuAdsInHouse); this later forces the coupon row to be visible.
                    boolean isTypeSaleLifetime = false;
                    // Gson needs the TypeToken to keep the generic element type when it parses the
                    // stored sale tables.
                    Type typeSalePercent = new TypeToken<ArrayList<SalePercentObject>>() {
                    }.getType();

                    for (AdsInHouseJSONObject.SaleObject sale : sales) {
                        // Entries without a package key or percent are skipped. A percent that is
                        // not an integer parses to 0 and is skipped, like any value below 1.
                        if (sale.getPremium() == null || sale.getPercent() == null) continue;
                        int percent = 0;
                        try {
                            percent = Integer.parseInt(sale.getPercent());
                        } catch (NumberFormatException ignored) {
                        }
                        if (percent < 1) continue;
                        // Inside this switch, continue moves on to the next sale entry while break
                        // only leaves the case; a package key not listed here has no effect.
                        switch (sale.getPremium()) {
                            case "pre3months":
                                // The offer is skipped when the user already holds premium whose
                                // type string contains this case's term marker.
                                if (preferenceHelper.hasPremium() && preferenceHelper.getTypePremium(preferenceHelper.hasValidPremium()).contains("3month"))
                                    continue;
                                // The sale table is read using the literal key text, %d included,
                                // and parsed from JSON into SalePercentObject entries. The
                                // quarterly case runs only outside Korea, matching the package
                                // list. An empty string, malformed JSON or a null result leaves
                                // the package unchanged.
                                if (!preferenceHelper.getRawString("mytest_jlpt_pre_3months_sale%d").isEmpty() && !preferenceHelper.isKorea()) {
                                    List<SalePercentObject> listSalePercent = null;
                                    try {
                                        listSalePercent = new Gson().fromJson(preferenceHelper.getRawString("mytest_jlpt_pre_3months_sale%d"), typeSalePercent);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (listSalePercent != null) {
                                        boolean hasSaleQuarterly50 = false;
                                        for (SalePercentObject saleObject : listSalePercent) {
                                            // Quarterly uses 10 as both threshold and base tier.
                                            // Above 10 percent, the entry at exactly 10 supplies
                                            // the shown price and SKU, and a deeper offer is
                                            // sought at the percent rounded down to a multiple of
                                            // 10.
                                            if (percent > 10) {
                                                if (saleObject.getPercent() == 10) {
                                                    SkuAdsInHouse skuAdsInHouse = null;
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_3months_sale%d", saleObject.getPercent());
                                                    for (SalePercentObject saleObjectSub50 : listSalePercent) {
                                                        // Integer division rounds down to a multiple of 10:
                                                        // 35 gives 30 and 70 gives 70. Only the first entry
                                                        // at that value is examined, and the extra offer is
                                                        // built only if the base tier's original price is
                                                        // higher than that entry's. The extra SKU name uses
                                                        // the unrounded percent, so 75 matches the 70 entry
                                                        // but is named ..._sale75.
                                                        if (saleObjectSub50.getPercent() != percent / 10 * 10)
                                                            continue;
                                                        if (priceOrigin > saleObjectSub50.getPriceOrigin())
                                                            skuAdsInHouse = new SkuAdsInHouse(
                                                                    String.format(Locale.ENGLISH, "mytest_jlpt_pre_3months_sale%d", percent),
                                                                    saleObjectSub50.getPriceOrigin(),
                                                                    percent
                                                            );
                                                        break;
                                                    }
                                                    // With an extra offer, the base tier's percent is
                                                    // reported together with it and the quarterly flag
                                                    // is set; without one, the base tier's price goes
                                                    // out with the sale's own percent.
                                                    if (packageAdapter != null) {
                                                        if (skuAdsInHouse != null) {
                                                            packageAdapter.updateSkuInfo(skuSale, price, 10, priceOrigin, skuAdsInHouse);
                                                            hasSaleQuarterly50 = true;
                                                        } else {
                                                            packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                        }
                                                    }
                                                    // Only the first base-tier entry is used; any later
                                                    // entries in the table are ignored.
                                                    break;
                                                }
                                            } else {
                                                // At or below the threshold, the entry matching the
                                                // rounded percent is used directly. A sale of 35
                                                // picks the 30 entry and sends SKU ..._sale30 with
                                                // percent 35; if no entry matches, the adapter is
                                                // not updated.
                                                if (saleObject.getPercent() == (percent / 10 * 10)) {
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_3months_sale%d", saleObject.getPercent());
                                                    if (packageAdapter != null)
                                                        packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                    break;
                                                }
                                            }
                                        }
                                        if (hasSaleQuarterly50)
                                            isTypeSaleLifetime = true;
                                    }
                                }
                                break;
                            case "pre6months":
                                // Semiannual mirrors the quarterly case, but it runs only in Korea
                                // and uses 50 as its threshold and base tier.
                                if (preferenceHelper.hasPremium() && preferenceHelper.getTypePremium(preferenceHelper.hasValidPremium()).contains("6month"))
                                    continue;
                                if (!preferenceHelper.getRawString("mytest_jlpt_pre_6months_sale%d").isEmpty() && preferenceHelper.isKorea()) {
                                    List<SalePercentObject> listSalePercent = null;
                                    try {
                                        listSalePercent = new Gson().fromJson(preferenceHelper.getRawString("mytest_jlpt_pre_6months_sale%d"), typeSalePercent);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (listSalePercent != null) {
                                        boolean hasSaleSemiannual50 = false;
                                        for (SalePercentObject saleObject : listSalePercent) {
                                            // Worked example: a sale of 70 with table entries 50
                                            // (origin 500000) and 70 (origin 300000) takes the 50
                                            // entry as base. Since 500000 > 300000, SKU
                                            // mytest_jlpt_pre_6months_sale70 with origin 300000
                                            // and percent 70 is attached, and the adapter receives
                                            // the sale50 SKU at 50 percent.
                                            if (percent > 50) {
                                                if (saleObject.getPercent() == 50) {
                                                    SkuAdsInHouse skuAdsInHouse = null;
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_6months_sale%d", saleObject.getPercent());
                                                    for (SalePercentObject saleObjectSub50 : listSalePercent) {
                                                        if (saleObjectSub50.getPercent() != percent / 10 * 10)
                                                            continue;
                                                        if (priceOrigin > saleObjectSub50.getPriceOrigin())
                                                            skuAdsInHouse = new SkuAdsInHouse(
                                                                    String.format(Locale.ENGLISH, "mytest_jlpt_pre_6months_sale%d", percent),
                                                                    saleObjectSub50.getPriceOrigin(),
                                                                    percent
                                                            );
                                                        break;
                                                    }
                                                    if (packageAdapter != null) {
                                                        if (skuAdsInHouse != null) {
                                                            packageAdapter.updateSkuInfo(skuSale, price, 50, priceOrigin, skuAdsInHouse);
                                                            hasSaleSemiannual50 = true;
                                                        } else {
                                                            packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                        }
                                                    }
                                                    break;
                                                }
                                            } else {
                                                if (saleObject.getPercent() == (percent / 10 * 10)) {
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_6months_sale%d", saleObject.getPercent());
                                                    if (packageAdapter != null)
                                                        packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                    break;
                                                }
                                            }
                                        }
                                        if (hasSaleSemiannual50)
                                            isTypeSaleLifetime = true;
                                    }
                                }
                                break;
                            case "pre12months":
                                // Annual follows the same rules with a base of 50 and no region
                                // condition; a held premium type containing 1year skips it.
                                if (preferenceHelper.hasPremium() && preferenceHelper.getTypePremium(preferenceHelper.hasValidPremium()).contains("1year"))
                                    continue;
                                if (!preferenceHelper.getRawString("mytest_jlpt_pre_1year_sale%d").isEmpty()) {
                                    List<SalePercentObject> listSalePercent = null;
                                    try {
                                        listSalePercent = new Gson().fromJson(preferenceHelper.getRawString("mytest_jlpt_pre_1year_sale%d"), typeSalePercent);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (listSalePercent != null) {
                                        boolean hasSaleAnnual50 = false;
                                        for (SalePercentObject saleObject : listSalePercent) {
                                            if (percent > 50) {
                                                if (saleObject.getPercent() == 50) {
                                                    SkuAdsInHouse skuAdsInHouse = null;
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale%d", saleObject.getPercent());
                                                    for (SalePercentObject saleObjectSub50 : listSalePercent) {
                                                        if (saleObjectSub50.getPercent() != percent / 10 * 10)
                                                            continue;
                                                        if (priceOrigin > saleObjectSub50.getPriceOrigin())
                                                            skuAdsInHouse = new SkuAdsInHouse(
                                                                    String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale%d", percent),
                                                                    saleObjectSub50.getPriceOrigin(),
                                                                    percent
                                                            );
                                                        break;
                                                    }
                                                    if (packageAdapter != null) {
                                                        if (skuAdsInHouse != null) {
                                                            packageAdapter.updateSkuInfo(skuSale, price, 50, priceOrigin, skuAdsInHouse);
                                                            hasSaleAnnual50 = true;
                                                        } else {
                                                            packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                        }
                                                    }
                                                    break;
                                                }
                                            } else {
                                                if (saleObject.getPercent() == (percent / 10 * 10)) {
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale%d", saleObject.getPercent());
                                                    if (packageAdapter != null)
                                                        packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                    break;
                                                }
                                            }
                                        }
                                        if (hasSaleAnnual50)
                                            isTypeSaleLifetime = true;
                                    }
                                }
                                break;
                            case "preforevermonths":
                                // Lifetime checks the held premium type for the full SKU id
                                // instead of a short term marker.
                                if (preferenceHelper.hasPremium() && preferenceHelper.getTypePremium(preferenceHelper.hasValidPremium()).contains("mytest_jlpt_pre_lifetime"))
                                    continue;
                                // This uses the same base-50 threshold and sub-tier lookup as the
                                // annual case, applied to the lifetime sale table.
                                if (!preferenceHelper.getRawString("mytest_jlpt_pre_lifetime_sale%d").isEmpty()) {
                                    List<SalePercentObject> listSalePercent = null;
                                    try {
                                        listSalePercent = new Gson().fromJson(preferenceHelper.getRawString("mytest_jlpt_pre_lifetime_sale%d"), typeSalePercent);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (listSalePercent != null) {
                                        boolean hasSaleLifetime50 = false;
                                        for (SalePercentObject saleObject : listSalePercent) {
                                            if (percent > 50) {
                                                if (saleObject.getPercent() == 50) {
                                                    SkuAdsInHouse skuAdsInHouse = null;
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_lifetime_sale%d", saleObject.getPercent());
                                                    for (SalePercentObject saleObjectSub50 : listSalePercent) {
                                                        if (saleObjectSub50.getPercent() != percent / 10 * 10)
                                                            continue;
                                                        if (priceOrigin > saleObjectSub50.getPriceOrigin())
                                                            skuAdsInHouse = new SkuAdsInHouse(
                                                                    String.format(Locale.ENGLISH, "mytest_jlpt_pre_lifetime_sale%d", percent),
                                                                    saleObjectSub50.getPriceOrigin(),
                                                                    percent
                                                            );
                                                        break;
                                                    }
                                                    if (packageAdapter != null) {
                                                        if (skuAdsInHouse != null) {
                                                            packageAdapter.updateSkuInfo(skuSale, price, 50, priceOrigin, skuAdsInHouse);
                                                            hasSaleLifetime50 = true;
                                                        } else {
                                                            packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                        }
                                                    }
                                                    break;
                                                }
                                            } else {
                                                if (saleObject.getPercent() == (percent / 10 * 10)) {
                                                    String price = saleObject.getPrice();
                                                    long priceOrigin = saleObject.getPriceOrigin();
                                                    String skuSale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_lifetime_sale%d", saleObject.getPercent());
                                                    if (packageAdapter != null)
                                                        packageAdapter.updateSkuInfo(skuSale, price, percent, priceOrigin, null);
                                                    break;
                                                }
                                            }
                                        }
                                        if (hasSaleLifetime50)
                                            isTypeSaleLifetime = true;
                                    }
                                }
                                break;
                        }
                    }
                    // The coupon purchase row applies only to users without premium. It is visible
                    // when DialogHelper allows the stored currency or a sub-tier offer was built
                    // above, and hidden otherwise; users with premium always have it hidden.
                    if (getActivity() != null && !preferenceHelper.hasPremium()) {
                        if (DialogHelper.isCurrencyAllowed(getContext(), preferenceHelper.getCurrency()) || isTypeSaleLifetime) {
                            linear_buy_with_coupons.setVisibility(View.VISIBLE);
                        } else {
                            linear_buy_with_coupons.setVisibility(View.GONE);
                        }
                        // The click listener is attached even when the row was just hidden; it
                        // uses the same listener class as the close button, built with 1 instead
                        // of 0.
                        btn_buy_with_coupons.setOnClickListener(new PremiumCloseClickListener(this, 1));
                    } else {
                        linear_buy_with_coupons.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The close button is wired on every path that passes the activity check, whether or not
        // any sales exist.
        btn_close.setOnClickListener(new PremiumCloseClickListener(this, 0));
    }

}
