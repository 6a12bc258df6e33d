/*
 * Shows a bottom sheet offering three premium subscription packages, with prices read from
 * PreferenceHelper, below a four-page review carousel that advances itself every three seconds.
 * onViewCreated binds the views, builds the carousel, fills PackagePremiumAdapter and only then
 * calls setSale, which needs that adapter to push discounted prices. Purchase taps go from the
 * adapter to the PremiumClickListener given to newInstance. The same listener gets a final call
 * with empty values when the fragment is destroyed.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.PackagePremiumAdapter;
import com.belmevex.mytest.adapter.PagerIndicatorReviewSmallAdapter;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.model.SaleOff;
import com.belmevex.mytest.model.SalePercentObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BsPremiumFragment extends BottomSheetDialogFragment {

    /**
     * The listener lives in a field, not in the arguments Bundle. A fragment the framework
     * recreates through the no-argument constructor therefore has buyListener null, which the
     * onDestroy check allows for.
     */
    public static BsPremiumFragment newInstance(PremiumClickListener buyListener, boolean isSale) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SALE", isSale);
        BsPremiumFragment fragment = new BsPremiumFragment();
        fragment.setArguments(bundle);
        fragment.setListener(buyListener);
        return fragment;
    }

    private PremiumClickListener buyListener;

    @BindView(R.id.view_pager_premium)
    ViewPager view_pager_premium;
    @BindView(R.id.dotsIndicator)
    SpringDotsIndicator dotsIndicator;

    @BindView(R.id.rv_premium_package)
    DiscreteScrollView rv_premium_package;
    public PreferenceHelper preferenceHelper;
    /**
     * The timer restarts itself from onFinish, so once started it keeps firing every three seconds
     * until a touch cancels it.
     */
    private CountDownTimer timer;
    private PagerIndicatorReviewSmallAdapter mPageAdapter;
    private int currentPage = 0;
    private PackagePremiumAdapter premiumAdapter;
    /**
     * These sale product ids are built in setSale and stay null until a discount tier matches. A
     * null id leaves that package's adapter entry unchanged.
     */
    private String package_premium_year;
    private String package_premium_3_month;
    private String package_premium_6_month;

    @BindString(R.string.annual)
    String annual;
    @BindString(R.string.semiannual)
    String semiannual;
    @BindString(R.string.quarterly)
    String quarterly;
    @BindString(R.string.sale_off)
    String sale_off;
    @BindString(R.string.per_month)
    String per_month;
    @BindString(R.string.year)
    String year;
    @BindString(R.string.month_6)
    String month_6;
    @BindString(R.string.month_3)
    String month_3;

    private void setListener(PremiumClickListener listen){
        this.buyListener = listen;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_upgrade_premium, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // This is created anew on each view creation with a fixed preferences name. Both the
        // package list below and setSale read prices and the premium state from it.
        preferenceHelper =new PreferenceHelper(getContext(), "eup.mobi.mytest");

        // This runs before the packages are built. On the first view it also starts the
        // auto-advance timer, because mPageAdapter is still null then.
        setDataIndicator();

        // Falls back to a fixed currency symbol when none was stored.
        String currency = preferenceHelper.getCurrency() != null ? preferenceHelper.getCurrency() : "\u20ab";

        // The order is 6-month, 1-year, 3-month, so position 1 is the yearly package.
        List<PackagePremiumObject> packagePremiumObjectList = new ArrayList<>(Arrays.asList(
                new PackagePremiumObject("mytest_jlpt_pre_6months_auto", semiannual, preferenceHelper.getPre6Money(), month_6, 0, preferenceHelper.getPre6MoneyOrigin(), currency),
                new PackagePremiumObject("mytest_jlpt_pre_1year_auto", annual, preferenceHelper.getPreYearMoney(), year, 0, preferenceHelper.getPreYearMoneyOrigin(), currency),
                new PackagePremiumObject("mytest_jlpt_pre_3months_auto", quarterly, preferenceHelper.getPre3Money(), month_3, 0, preferenceHelper.getPre3MoneyOrigin(), currency)
        ));
        premiumAdapter = new PackagePremiumAdapter(packagePremiumObjectList, buyListener);
        rv_premium_package.setAdapter(premiumAdapter);
        rv_premium_package.setItemTransitionTimeMillis(150);
        // Side items shrink to 0.75 and the centred item grows to 1.1, so the focused package
        // stands out.
        rv_premium_package.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.75f)
                        .setMaxScale(1.1f)
                        .build());
        // Centres the yearly package, the middle of the three entries built above.
        rv_premium_package.scrollToPosition(1);

        // This must come after the adapter is assigned, because setSale pushes discounted prices
        // into premiumAdapter and skips the update when it is null.
        setSale();
    }

    /**
     * Reads a JSON list of package/percent pairs from preferences and may force a 70 percent
     * yearly discount. For each pair it then looks up that package's sale price list and updates
     * the adapter. It returns early when the sale JSON is missing, empty or malformed.
     */
    private void setSale() {
        if (preferenceHelper == null || preferenceHelper.getSalePremium() == null || preferenceHelper.getSalePremium().isEmpty()) {
            return;
        }
        ArrayList<SaleOff.PercentSale> salePercentObjects = null;
        int percentMore = 0;
        try {
            Type listType = new TypeToken<ArrayList<SaleOff.PercentSale>>() {}.getType();

            salePercentObjects = new Gson().fromJson(preferenceHelper.getSalePremium(), listType);

            // A zero timestamp means no push was recorded, so the yearly override is skipped.
            if (preferenceHelper.getTimeStampPushNotify() != 0L) {
                long systemTime = System.currentTimeMillis();
                long result = systemTime - preferenceHelper.getTimeStampPushNotify();
                // within one day of the push notification the yearly package gets 70%
                if (result > 0 && result < (24 * 60 * 60 * 1000)) {
                    boolean findPre12 = false;
                    for (SaleOff.PercentSale salePercentObject : salePercentObjects) {
                        if (salePercentObject.getPremium().equals("pre12months")) {
                            findPre12 = true;
                            salePercentObject.setPercent("70");
                            break;
                        }
                    }
                    // When the list had no yearly entry, one is appended so the override still
                    // applies.
                    if (!findPre12) {
                        salePercentObjects.add(new SaleOff.PercentSale("pre12months", "70"));
                    }
                }
            }
        } catch (JsonSyntaxException ignored) {
            // Malformed sale JSON disables every discount instead of crashing the sheet.
            salePercentObjects = null;
        }

        if (salePercentObjects == null || salePercentObjects.isEmpty()) {
            return;
        }

        Type listType = new TypeToken<ArrayList<SalePercentObject>>() {}.getType();
        for (SaleOff.PercentSale ps : salePercentObjects) {
            if (ps.getPremium() == null || ps.getPercent() == null)
                continue;

            // Reset for each entry, so a percent that fails to parse counts as 0 and is skipped
            // below instead of reusing the previous entry's value.
            percentMore = 0;
            try {
                percentMore = Integer.parseInt(ps.getPercent());
            } catch (NumberFormatException ignored) {}


            // Zero, negative and unparsable percents are ignored.
            if (percentMore < 1) {
                continue;
            }

            ArrayList<SalePercentObject> listResult = null;
            switch (ps.getPremium()) {
                case "pre3months":
                    // Skipped when the user already owns a 3-month product or no 3-month sale
                    // price list is stored, so owners see no discount on what they already have.
                    if ((preferenceHelper.isPremium() && (preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_3months_auto") || preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_3months_freetrial"))) || preferenceHelper.getPre3MoneySale().isEmpty()) {
                        continue;
                    }
                    try {
                        listResult = new Gson().fromJson(preferenceHelper.getPre3MoneySale(), listType);
                    } catch (JsonSyntaxException ignored) {}

                    if (listResult == null) {
                        continue;
                    }
                    String priceResult = preferenceHelper.getPre3Money();
                    long priceOriginResult = 0;
                    // Tiers are matched on the percent rounded down to a multiple of ten. A sale
                    // of 75 looks for the 70 entry, and the product id becomes
                    // mytest_jlpt_pre_3months_auto_sale70.
                    for (SalePercentObject salePercentObject : listResult) {
                        if (salePercentObject.getPercent() == (percentMore / 10 * 10)) {
                            priceResult = salePercentObject.getPrice();
                            priceOriginResult = salePercentObject.getPriceOrigin();
                            package_premium_3_month = String.format(Locale.getDefault(), "mytest_jlpt_pre_3months_auto_sale%d", salePercentObject.getPercent());
                            break;
                        }
                    }

                    // If no tier matched and no id was set earlier, the adapter keeps its regular
                    // price.
                    if (premiumAdapter != null && package_premium_3_month != null) {
                        // percentMore is passed unrounded, so the adapter receives 75 even when
                        // the price comes from the 70 tier.
                        premiumAdapter.setNewData(package_premium_3_month, priceResult, percentMore, priceOriginResult);
                    }
                    break;
                case "pre6months":
                    // Same flow as the 3-month case; the 6-month ownership check also accepts the
                    // premium6months id.
                    if ((preferenceHelper.isPremium() && (preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_6months_auto") || preferenceHelper.getListTypePremium().contains("premium6months") || preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_6months_freetrial"))) || preferenceHelper.getPre6MoneySale().isEmpty()) {
                        continue;
                    }
                    try {
                        listResult = new Gson().fromJson(preferenceHelper.getPre6MoneySale(), listType);
                    } catch (JsonSyntaxException ignored) {}


                    if (listResult == null) {
                        continue;
                    }
                    priceResult = preferenceHelper.getPre6Money();
                    priceOriginResult = 0;
                    for (SalePercentObject salePercentObject : listResult) {
                        if (salePercentObject.getPercent() == (percentMore / 10 * 10)) {
                            priceResult = salePercentObject.getPrice();
                            priceOriginResult = salePercentObject.getPriceOrigin();
                            package_premium_6_month = String.format(Locale.getDefault(), "mytest_jlpt_pre_6months_auto_sale%d", salePercentObject.getPercent());
                            break;
                        }
                    }

                    if (premiumAdapter != null && package_premium_6_month != null) {
                        premiumAdapter.setNewData(package_premium_6_month, priceResult, percentMore, priceOriginResult);
                    }

                    break;
                case "pre12months":
                    // Same flow for the yearly package. The push override above feeds this case
                    // with 70, which matches a 70 tier exactly.
                    if ((preferenceHelper.isPremium() && (preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_1year_auto") || preferenceHelper.getListTypePremium().contains("mytest_jlpt_pre_1year_freetrial"))) || preferenceHelper.getPreYearMoneySale().isEmpty()) {
                        continue;
                    }
                    try {
                        listResult = new Gson().fromJson(preferenceHelper.getPreYearMoneySale(), listType);
                    } catch (JsonSyntaxException ignored) {}

                    if (listResult == null) {
                        continue;
                    }

                    priceResult = preferenceHelper.getPreYearMoney();
                    priceOriginResult = 0;
                    for (SalePercentObject salePercentObject : listResult) {
                        if (salePercentObject.getPercent() == (percentMore / 10 * 10)) {
                            priceResult = salePercentObject.getPrice();
                            priceOriginResult = salePercentObject.getPriceOrigin();
                            package_premium_year = String.format(Locale.getDefault(), "mytest_jlpt_pre_1year_auto_sale%d", salePercentObject.getPercent());
                            break;
                        }
                    }

                    if (premiumAdapter != null && package_premium_year != null) {
                        premiumAdapter.setNewData(package_premium_year, priceResult, percentMore, priceOriginResult);
                    }
                    break;
            }
        }
    }

    private void setDataIndicator() {
        // Four review pages are built with arguments 3, 1, 2 and 4 in that display order. onFinish
        // wraps at this count of four.
        List<ReviewPremiumSmallFragment> fragments = new ArrayList<>();
        fragments.add(ReviewPremiumSmallFragment.newInstance(3));
        fragments.add(ReviewPremiumSmallFragment.newInstance(1));
        fragments.add(ReviewPremiumSmallFragment.newInstance(2));
        fragments.add(ReviewPremiumSmallFragment.newInstance(4));

        // The first call creates the pager and sets up the timer and touch handling. Later calls
        // only swap the fragments, so no second timer is started.
        if (mPageAdapter == null) {
            mPageAdapter = new PagerIndicatorReviewSmallAdapter(getChildFragmentManager(), fragments);
            view_pager_premium.setAdapter(mPageAdapter);
            setupViewPager();
        } else {
            mPageAdapter.setNewFragments(fragments);
        }
    }

    private void setupViewPager() {
        // This runs before the touch listener is installed, because that listener calls cancel and
        // start on timer, which must already exist.
        setupAutoPager();
        // A touch pauses auto-advance and lifting the finger (or a cancel) restarts the countdown.
        // Returning false lets the pager still handle the swipe.
        view_pager_premium.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    timer.cancel();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    timer.start();
                    break;
            }
            return false;
        });
        dotsIndicator.setViewPager(view_pager_premium);
    }

    private void setupAutoPager() {
        // Total 3000 ms with a 1000 ms tick. Only onFinish does work, so the carousel moves once
        // every three seconds.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // The timer reads the pager's current page rather than the stored counter, so a
                // manual swipe is respected. From page 2 it moves to 3, and from page 3 it wraps
                // to 0.
                currentPage = view_pager_premium.getCurrentItem();
                currentPage++;
                if (currentPage == 4) {
                    currentPage = 0;
                }
                // Errors while scrolling are only logged, so the restart below still happens.
                try {
                    view_pager_premium.setCurrentItem(currentPage, true);
                } catch (OutOfMemoryError e) {
                    Log.e("error", "OutOfMemoryError");
                } catch (IllegalStateException e) {
                    Log.e("error", "IllegalStateException");
                }
                timer.start(); //Repeat the thing
            }
        };
        timer.start();
    }


    @OnClick({R.id.btn_close})
    void action(View view) {
        // dismiss runs in the animation callback, after the bounce, not directly on the click.
        AnimationHelper.animateBounce(view, () -> {
            switch (view.getId()) {
                case R.id.btn_close:
                    dismiss();
                    break;
            }
        }, .96f);
    }

    @Override
    public void onDestroy() {
        // Calls the listener once more with empty strings, -1 and 0L instead of a real package.
        // The long -1 becomes the int -1 after the cast.
        if (buyListener != null){
            long stop = -1;
            buyListener.execute("", "", (int) stop, 0L);
        }
        super.onDestroy();
    }
}
