/*
 * Drives the premium upgrade screen. It builds the purchasable packages in an order taken from a
 * stored remote list, shows the package the user already holds with its expiry date, lays any
 * running sale prices over the package adapter, and runs a second-by-second offer countdown.
 * onViewCreated binds the views, starts the feature pager and its slide timer, wires the support
 * icons and the video row, then calls refreshPremiumPackages. That method calls applySalePrices
 * and, only the first time, loads reviews, certificates and the purchase counter. Shared fields
 * carry state between these steps: countdownSeconds is set by refreshPremiumPackages and
 * applySalePrices and used up by updateCountdown, while isTrialActive decides whether the coupon
 * row may appear. Most methods read bound views directly, so they expect to run between
 * onViewCreated and onDestroyView, with mainActivity set by onAttach.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.user.JLPTTutorialActivity;
import com.belmevex.mytest.adapter.other.AdapterViewKol;
import com.belmevex.mytest.adapter.other.ArrayFragmentPagerAdapter;
import com.belmevex.mytest.adapter.other.CertificateAdapter;
import com.belmevex.mytest.adapter.other.FeedbackUserAdapter;
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.PackagePremiumObject.SkuAdsInHouse;
import com.belmevex.mytest.data.ReviewObject;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.UserUpdateJSONObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject.SaleObject;
import com.belmevex.mytest.data.other.VideoKOL;
import com.belmevex.mytest.data.user.ObjectCertificateLoadMore;
import com.belmevex.mytest.fragment.ExplainPremiumFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.view.dialog.BsReasonRejectPayment;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import event.AccountEvent;

import app.callback2.ToggleListener;
import app.callback2.TimedListener;
import app.callback2.UpdateListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class UpgradeFragment extends HiltUpgradeFragmentBase {
    /**
     * The five tv_upgraded views each show one digit of the purchase count, from the ten-thousands
     * in tv_upgraded_1 down to the units in tv_upgraded_5; bindUserUpdate fills them.
     */
    @BindView(R.id.tv_upgraded_1)
    TextView tv_upgraded_1;
    @BindView(R.id.tv_upgraded_2)
    TextView tv_upgraded_2;
    @BindView(R.id.tv_upgraded_3)
    TextView tv_upgraded_3;
    @BindView(R.id.tv_upgraded_4)
    TextView tv_upgraded_4;
    @BindView(R.id.tv_upgraded_5)
    TextView tv_upgraded_5;
    @BindView(R.id.tv_upgrade_package)
    TextView tv_upgrade_package;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_restore)
    TextView tv_restore;
    @BindView(R.id.btn_restore)
    LinearLayout btn_restore;
    @BindView(R.id.rv_premium_package)
    RecyclerView rv_premium_package;
    @BindView(R.id.rv_certificate)
    RecyclerView rv_certificate;
    @BindView(R.id.tv_faq)
    TextView tv_faq;
    /**
     * Row holding the day, hour, minute and second boxes of the offer countdown. updateCountdown
     * shows it while time remains and hides it once the offer should end.
     */
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.tv_offer_mytest)
    TextView tv_offer_mytest;
    @BindView(R.id.tv_offer)
    TextView tv_offer;
    /**
     * Card around the purchase counter. bindUserUpdate makes it visible, and
     * refreshPremiumPackages hides it when the held type is not one of the 3, 5 or 7-day trials.
     */
    @BindView(R.id.card_did_upgrade)
    CardView card_did_upgrade;
    /**
     * Card describing the package the user holds, with its label and expiry. Every held-package
     * branch of refreshPremiumPackages and updatePackageState shows it.
     */
    @BindView(R.id.card_upgraded)
    CardView card_upgraded;
    @BindView(R.id.view_pager_premium)
    ViewPager view_pager_premium;
    /**
     * tv_day to tv_second show two-digit numbers, zero-padded below 10, and tx_day to tx_second
     * show the matching singular or plural unit word.
     */
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_hour)
    TextView tv_hour;

    @BindView(R.id.tv_min)
    TextView tv_min;

    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tx_day)
    TextView tx_day;

    @BindView(R.id.tx_hour)
    TextView tx_hour;

    @BindView(R.id.tx_min)
    TextView tx_min;

    @BindView(R.id.tx_second)
    TextView tx_second;
    @BindView(R.id.btn_buy_now)
    CardView btn_buy_now;
    @BindView(R.id.layout_purchase_now)
    CardView layout_purchase_now;
    /**
     * Attached to the feature pager only when onViewCreated builds a new pager adapter.
     */
    @BindView(R.id.dotsIndicator)
    SpringDotsIndicator dotsIndicator;
    @BindView(R.id.btn_buy_with_coupons)
    CardView btn_buy_with_coupons;
    /**
     * Container of the coupon purchase button. applySalePrices alone sets its visibility, at the
     * end of every package refresh.
     */
    @BindView(R.id.linear_buy_with_coupons)
    LinearLayout linear_buy_with_coupons;
    /**
     * tv_update_account and tv_update_account_2 are two styles of the same account-updated ticker;
     * isAltUpdateLayout picks which one showUserUpdate animates.
     */
    @BindView(R.id.tv_update_account)
    TextView tv_update_account;
    @BindView(R.id.tv_update_account_2)
    TextView tv_update_account_2;
    /**
     * Outer scroll container. The buy-now button scrolls it back to the top, and
     * refreshPremiumPackages gives it a direction-tracking listener once.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_kol)
    RecyclerView rv_kol;
    /**
     * Horizontal review carousel. The one-time block in refreshPremiumPackages gives it an adapter
     * and a scale transformer, or hides it with its title when no reviews are found.
     */
    @BindView(R.id.rv_feedback_user)
    DiscreteScrollView rv_feedback_user;
    @BindView(R.id.tv_feedback_user)
    TextView tv_feedback_user;
    /**
     * The close icon comes first in every list that getSupportIcons returns, whatever the country
     * code.
     */
    @BindView(R.id.iv_close_sp)
    ImageView iv_close_sp;
    @BindView(R.id.iv_sp_mail)
    ImageView iv_sp_mail;
    @BindView(R.id.iv_sp_mes)
    ImageView iv_sp_mes;
    @BindView(R.id.iv_sp_hotline)
    ImageView iv_sp_hotline;
    @BindView(R.id.iv_sp_zalo)
    ImageView iv_sp_zalo;
    @BindView(R.id.iv_sp_snap_chat)
    ImageView iv_sp_snap_chat;
    @BindView(R.id.iv_sp_what_up)
    ImageView iv_sp_what_up;

    /**
     * Expiry line in the held-package card. Each held branch shows it only when a purchase time
     * above 0 is stored for that SKU.
     */
    @BindView(R.id.tv_expire)
    TextView tv_expire;

    @BindView(R.id.iv_support)
    ImageView iv_support;

    @BindDrawable(R.drawable.qr_snap_chat)
    Drawable qr_snap_chat;
    @BindString(R.string.discount_for)
    String discount_for;
    @BindString(R.string.discount_if_transfer)
    String discount_if_transfer;
    @BindString(R.string.life_time)
    String life_time;
    @BindString(R.string.hotline_number)
    String hotline_number;
    /**
     * Language code from resources. It picks the video list in onViewCreated, and the same string
     * resource picks the review language in refreshPremiumPackages.
     */
    @BindString(R.string.language_app)
    String languageApp;
    /**
     * Offer text holding a [[]] placeholder. timedListener replaces it with the best discount,
     * minus any minus signs.
     */
    @BindString(R.string.mytest_offer)
    String mytest_offer;

    /**
     * Injected by Hilt when the fragment attaches. refreshPremiumPackages uses it to request the
     * first certificate page, so it must be set before that call.
     */
    @Inject
    public SwaggerRepository swaggerRepository;
    public MainActivityCallback2 callback;
    public MainActivityCallback2 upgradeCallback;
    public ToggleListener headerListener;
    /**
     * Both are created in bindUserUpdate. showUserUpdate uses them and assumes that call has
     * already happened.
     */
    public Animation showAnimation, hideAnimation;
    public int currentPage = 0;
    /**
     * Seconds left on the offer countdown. refreshPremiumPackages sets it to 1 so the next tick
     * ends the offer, applySalePrices may replace it with the sale's real remaining time, and
     * updateCountdown takes one off per tick.
     */
    public int countdownSeconds;
    public CountDownTimer countdownTimer;
    /**
     * Created on the first tick that needs to post again. new Handler() binds it to the looper of
     * the thread that runs updateCountdown.
     */
    public Handler countdownHandler;

    /**
     * Null until onViewCreated builds it. onDestroyView clears it, so the next view builds a fresh
     * adapter instead of reusing one tied to the old pager.
     */
    public ArrayFragmentPagerAdapter premiumPagerAdapter;
    public MainActivity mainActivity;
    /**
     * People shown in the ticker, from the stored purchase-count data. userUpdateCount caches its
     * size so that showUserUpdate can wrap back to the first entry.
     */
    public List userUpdateList;
    public ArrayList certificates;
    /**
     * True while the alternate ticker view and the expanded purchase layout are in use.
     * refreshPremiumPackages resets it and animates that layout's height back to zero.
     */
    public boolean isAltUpdateLayout = false;
    public int userUpdateCount = 0;
    /**
     * Guards the one-time setup of the ticker text and its delayed start. Later calls to
     * bindUserUpdate only refresh the digits and the list.
     */
    public boolean isUpdateTextSet = false;
    /**
     * Once true, the block in refreshPremiumPackages that sets up reviews, certificates, the
     * purchase counter and the scroll listener is skipped on later calls.
     */
    public boolean isInitialized = false;
    /**
     * Running maxima fed by timedListener as the package adapter reports discounts. timedListener
     * only ever raises them, so the badge shows the largest value seen so far.
     */
    public int maxDiscountPercent;
    public int maxSalePercent;
    public float maxSavingAmount;
    /**
     * Height of the expanded purchase layout: 44dp in pixels, or 0 without a context. It is the
     * start value of the collapse animation in refreshPremiumPackages.
     */
    public int buttonHeightPx;

    /**
     * Set by the trial branches and by the package-list branch of refreshPremiumPackages.
     * applySalePrices shows the coupon row only while this is true.
     */
    public boolean isTrialActive = false;
    public PackagePremiumAdapter premiumPackageAdapter;
    /**
     * Created on the thread that constructs the fragment. It carries the auto-scroll task, which
     * onResume posts and onPause and onDestroyView remove.
     */
    public final Handler handler = new Handler();
    public boolean canAnimate = true;
    /**
     * Rebuilt in each onCreateView, so removeCallbacks in onPause and onDestroyView targets the
     * same instance that onResume posted.
     */
    public UpgradeFragmentTask autoScrollTask;
    /**
     * pendingItems and the two loading flags are reset when the certificate row is first set up;
     * the certificate scroll listener and callback work with them.
     */
    public ArrayList<ObjectCertificateLoadMore> pendingItems;
    public CertificateAdapter certificateAdapter;
    public boolean isLoadingMore = false;
    public boolean isLoadingCertificates = false;
    /**
     * Page asked of the certificate endpoint. It starts at 1, and the page size used is 10.
     */
    public int certificatePage = 1;
    /**
     * Turned on when a local sale notification is less than 24 hours old. It makes the countdown
     * follow that 24-hour window and lets updateCountdown send real times to the promo dialog.
     */
    public boolean isSaleActive = false;
    /**
     * The package adapter calls this with a discount count, a sale percent and a saving amount;
     * the triple (0, 0, -1) carries nothing and is dropped. Each value raises its running maximum
     * only when it is positive, so calls (20, 10, 0) then (30, 5, 0) leave 30 and 10. A positive
     * saving wins the display text, as a minus sign plus the formatted price. Otherwise the text
     * is the discount count with a percent sign, or empty when that count is 0.
     */
    public final TimedListener timedListener = (count, percent, saving) -> {
        if (saving == -1 && count == 0 && percent == 0) return;

        if (maxDiscountPercent < count && count > 0) {
            maxDiscountPercent = count;
        }
        if (maxSalePercent < percent && percent > 0) {
            maxSalePercent = percent;
        }
        if (maxSavingAmount < saving && saving > 0) {
            maxSavingAmount = saving;
        }
        String discountText;

        if (maxSavingAmount > 0) {
            discountText = "-" + GlobalHelper.formatPrice(maxSavingAmount, true);
        } else {
            discountText = maxDiscountPercent > 0 ? maxDiscountPercent + "%" : "";
        }

        // The outer if has no braces; it governs the whole inner if-else. Taiwan's badge shows the
        // sale percent. Elsewhere the badge shows the discount text once any sale percent has been
        // seen, else the discount count, so maxima 30 and 10 with no saving give 30%.
        if (getActivity() != null && getActivity() instanceof MainActivity)
            if (preferences.isTaiwan()) {
                ((MainActivity) getActivity()).showBadge(maxSalePercent + "%");
            } else {
                ((MainActivity) getActivity()).showBadge(maxSalePercent > 0 ? discountText : maxDiscountPercent + "%");
            }

        // Every minus sign is stripped before substitution, so a saving shown as a minus sign plus
        // a price enters the offer text as the bare price.
        if (discountText.isEmpty() == false && tv_offer_mytest != null) {
            tv_offer_mytest.setText(mytest_offer.replace("[[]]", discountText.replace("-", "")));
        }
    };
    /**
     * Copy of hasValidPremium taken when the view is created and on sign-in events.
     * updateCountdown reads it to decide whether the offer stays visible.
     */
    public boolean isPremiumUser;
    /**
     * When the tapped option differs from the adapter's selected row, the row change is posted to
     * the list first and the launcher is delayed 500 ms behind it. Otherwise the launcher is
     * queued with no delay. Nothing happens without the activity or a SKU. Inside this anonymous
     * class, this is the listener itself, and that is what the posted runnables receive.
     */
    public final UpdateListener packageSelectListener = new UpgradeSelectionListener(this) {
        @Override
        public void onUpdate(int sel, int op, String sku) {
        if (mainActivity == null || sku == null) {
            return;
        }

        boolean needsDelay = false;
        if (premiumPackageAdapter != null && premiumPackageAdapter.selectedIndex != op) {
            needsDelay = true;
            if (rv_premium_package != null) {
                rv_premium_package.post(new UpgradeRunnable(this, op, 0));
            }
        }

        long delay = needsDelay ? 500 : 0;
        new Handler(Looper.getMainLooper()).postDelayed(new InvoicesSkuLauncher(this, sel, sku), delay);
        }
    };

    /**
     * Base of packageSelectListener; it keeps the fragment so the posted UpgradeRunnable and
     * InvoicesSkuLauncher can reach it.
     */
    public abstract static class UpgradeSelectionListener implements UpdateListener {
        public final UpgradeFragment fragment;

        public UpgradeSelectionListener(UpgradeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Where the support-icon animation stopped. animateIconOut sets 0 and animateIconIn sets 2
     * once they run past the end of the icon list.
     */
    public int offerAnimationState = 0;
    /**
     * Hour and minute last sent to showPromoDialog. A real time is sent only when one of them has
     * changed since the last send; other ticks send -1 values.
     */
    public int lastHours = 0;
    public int lastMinutes = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt with code 0 for each new view, before inflation. onResume posts it and onPause
        // removes it.
        autoScrollTask = new UpgradeFragmentTask(this, 0);
        View v = inflater.inflate(R.layout.fragment_upgrade, container, false);
        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops any pending auto-scroll post, so it cannot run once this view is gone.
        handler.removeCallbacks(autoScrollTask);
        // The slide timer goes with its pager; the next view sets up a new adapter and timer.
        if (countdownTimer != null) countdownTimer.cancel();
        premiumPagerAdapter = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach see null. refreshPremiumPackages,
        // applySalePrices, updateCountdown and bindUserUpdate return early on it.
        mainActivity = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the auto-scroll task while the screen is not in the foreground; onResume posts it
        // again.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The auto-scroll task first runs 5 seconds after each resume.
        handler.postDelayed(autoScrollTask, 5000);
        // The reject-payment flag is stored per user, under a key ending in the user id. It is
        // cleared before the sheet is built, so one stored flag shows the sheet at most once.
        String userId = preferences.getUserField(1);
        SharedPreferences prefs = preferences.sharedPreferences;
        if (prefs != null && prefs.getBoolean("isShowDialogRejectPayment_" + userId, false)) {
            preferences.setShowDialogRejectPayment(false, userId);

            // The sheet's two actions come back into this fragment through UpgradeCallback codes 9
            // and 10.
            UpgradeCallback sessionHelper = new UpgradeCallback(this, 9);
            UpgradeCallback purchaseHelper = new UpgradeCallback(this, 10);

            Bundle args = new Bundle();
            BsReasonRejectPayment sheet = new BsReasonRejectPayment();
            sheet.sessionHelper = sessionHelper;
            sheet.purchaseHelper = purchaseHelper;
            sheet.setArguments(args);

            // The sheet has just been created, so the fragment's own isAdded check is what
            // matters: showing on the child fragment manager needs the fragment attached.
            if (!sheet.isAdded() && isAdded()) {
                logEvent(null, "dialog_payment_fail_scr_view");
                sheet.show(getChildFragmentManager(), sheet.getTag());
            }
        }

        // If the activity has not yet shown its tutorial, the layout listener task is posted 200
        // ms later on the main looper.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (!mainActivity.tutorialShown) {
                new Handler(Looper.getMainLooper()).postDelayed(new RegisterLayoutListenerTask(this), 200);
            }
        }
    }

    @Override
    public final void onSigninEvent(AccountEvent event) {
        // Dispatch is on the enum ordinal, so reordering the constants of the event type changes
        // which branch runs. Ordinal 0 refreshes the held-package state in place. Ordinals 1 and 2
        // rebuild the package list, re-read the purchase counter for users without premium and
        // update the home tabs. Any other ordinal only reaches the base class.
        switch (event.type.ordinal()) {
            case 0:
                updatePackageState();
                break;
            case 1:
            case 2:
                isPremiumUser = preferences.hasValidPremium();
                refreshPremiumPackages(isPremiumUser);
                if (!preferences.hasPremium()) {
                    loadPurchaseCount();
                }
                if (mainActivity != null) {
                    mainActivity.updateHomeVisibility();
                }
                break;
        }
        super.onSigninEvent(event);
    }

    @Override
    public final void onAttach(Context context) {
        // mainActivity stays null when the host is another activity, and onViewCreated reads it
        // without a check, so this fragment expects MainActivity as its host.
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returning result 113 opens the tutorial activity with type 1; other results
        // get only the base class handling.
        if (requestCode == 111 && resultCode == 113) {
            Intent i = new Intent(mainActivity, JLPTTutorialActivity.class);
            i.putExtra("type", 1);
            startActivity(i);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);

        // The FAQ label is underlined by wrapping the string in u tags and parsing it as HTML.
        tv_faq.setText(Html.fromHtml("<u>" + mainActivity.getString(R.string.faq) + "</u>"));

        // isPremiumUser is refreshed here because the same value is passed as silentUpdate: when
        // true, refreshPremiumPackages takes its package-list branch.
        isPremiumUser = preferences.hasValidPremium();
        refreshPremiumPackages(isPremiumUser);

        // Feature pages come in the order of types 3, 1, 2 and 4. A new list is built each time
        // and handed to the adapter in either branch.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ExplainPremiumFragment.newInstance(3));
        fragments.add(ExplainPremiumFragment.newInstance(1));
        fragments.add(ExplainPremiumFragment.newInstance(2));
        fragments.add(ExplainPremiumFragment.newInstance(4));
        // onDestroyView drops the adapter field and cancels the timer, so each view sets up its
        // own adapter, timer, touch listener and dots.
        if (premiumPagerAdapter == null) {
            premiumPagerAdapter = new ArrayFragmentPagerAdapter(getChildFragmentManager());
            premiumPagerAdapter.fragments = fragments;
            view_pager_premium.setAdapter(premiumPagerAdapter);

            // The slide timer starts with the pager. updateCountdown is called once here to draw
            // the offer countdown from whatever countdownSeconds refreshPremiumPackages just set.
            countdownTimer = new PremiumSlideTimer(this);
            countdownTimer.start();
            updateCountdown();
            // Attached only along with a new adapter; the else branch keeps whatever listener and
            // indicator the pager already has.
            view_pager_premium.setOnTouchListener(new UpgradeTouchListener(this));
            dotsIndicator.setViewPager(view_pager_premium);
        } else {
            premiumPagerAdapter.fragments = fragments;
            premiumPagerAdapter.notifyDataSetChanged();
        }
        if (isAdded() && getContext() != null) {
            // Each support icon gets its own listener code. Only the messenger icon also receives
            // the country code, through PressClickListener.
            String nw = preferences.getCountryCode();
            iv_close_sp.setBackground(GradientDrawableUtils.createOvalColorDrawable(getContext(), R.color.transparent_500));
            iv_close_sp.setOnClickListener(new UpgradeClickListener(this, 4));
            iv_support.setOnClickListener(new UpgradeClickListener(this, 0));
            iv_sp_mail.setOnClickListener(new UpgradeClickListener(this, 5));
            iv_sp_mes.setOnClickListener(new PressClickListener(this, nw, 1));
            iv_sp_hotline.setOnClickListener(new UpgradeClickListener(this, 6));
            iv_sp_zalo.setOnClickListener(new UpgradeClickListener(this, 7));
            iv_sp_snap_chat.setOnClickListener(new UpgradeClickListener(this, 1));
            iv_sp_what_up.setOnClickListener(new UpgradeClickListener(this, 2));
        }
        if (getContext() != null) {
            ArrayList<VideoKOL> videoKOLList = new ArrayList<>();
            // Videos are chosen by the app language resource. Languages not listed fall back to
            // the default list of five; ko and vi have four entries and zh-TW has three.
            switch (languageApp) {
                case "ko":
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/ko/kol_1_4.mp4", "creator_c",
                            "https://cdn.example/uploads/static/52012ffd5fe7b0922c3d67f494eb0abc.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/ko/kol_2.mp4", "creator_a",
                            "https://cdn.example/uploads/static/4c0a281a191019cd359dd877587ce857.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/ko/kol_3.mp4", "creator_b",
                            "https://cdn.example/uploads/static/ef5f0ed9f6c9eac577811ec7c27397a5.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/ko/kol_1_4.mp4", "creator_c",
                            "https://cdn.example/uploads/static/52012ffd5fe7b0922c3d67f494eb0abc.png"));
                    break;
                case "zh-TW":
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/tw/kol_2.mp4", "creator_g",
                            "https://cdn.example/uploads/static/7ad40f52a6d8bbd8a83f18a57e3d8003.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/tw/kol_3.mp4", "creator_h",
                            "https://cdn.example/uploads/static/4391515254fb676e0cc37e217a0327b0.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/tw/kol_4.mp4", "creator_a",
                            "https://cdn.example/uploads/static/4c0a281a191019cd359dd877587ce857.png"));
                    break;
                case "vi":
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/vi/kol_1.mp4", "creator_f",
                            "https://cdn.example/uploads/static/119194ff6b15706be30313fbbb2c0413.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/vi/kol_2.mp4", "creator_a",
                            "https://cdn.example/uploads/static/4c0a281a191019cd359dd877587ce857.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/vi/kol_3.mp4", "creator_b",
                            "https://cdn.example/uploads/static/ef5f0ed9f6c9eac577811ec7c27397a5.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/vi/kol_4.mp4", "creator_c",
                            "https://cdn.example/uploads/static/52012ffd5fe7b0922c3d67f494eb0abc.png"));
                    break;
                case "in":
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/id/kol_1.mp4", "creator_d",
                            "https://cdn.example/uploads/static/9fc48831be048f9301242ad720e60d95.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/id/kol_2.mp4", "creator_e",
                            "https://cdn.example/uploads/static/54cad73fe891179de9d89621b9e37d75.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/id/kol_3.mp4", "creator_a",
                            "https://cdn.example/uploads/static/4c0a281a191019cd359dd877587ce857.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/id/kol_4.mp4", "creator_b",
                            "https://cdn.example/uploads/static/ef5f0ed9f6c9eac577811ec7c27397a5.png"));
                    break;
                default:
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/en/kol_1.mp4", "creator_a",
                            "https://cdn.example/uploads/static/4c0a281a191019cd359dd877587ce857.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/en/kol_2.mp4", "creator_b",
                            "https://cdn.example/uploads/static/ef5f0ed9f6c9eac577811ec7c27397a5.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/en/kol_3.mp4", "creator_c",
                            "https://cdn.example/uploads/static/52012ffd5fe7b0922c3d67f494eb0abc.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/en/kol_4.mp4", "creator_i",
                            "https://cdn.example/uploads/static/8866eeefa4e5763153cdabbe5104bb2e.png"));
                    videoKOLList.add(new VideoKOL("https://cdn.example/uploads/kol_video/en/kol_5.mp4", "creator_j",
                            "https://cdn.example/uploads/static/1dab28826363386a27d7d44586ad9046.png"));
                    break;
            }
            // The cast relies on Hilt wrapping the context of an entry-point fragment. The
            // adapter's callbacks come back through UpgradeCallback code 8.
            AdapterViewKol adapterViewKol = new AdapterViewKol((ViewComponentManager.FragmentContextWrapper) getContext(), videoKOLList, new UpgradeCallback(this, 8));
            // Horizontal row. Fixed size tells RecyclerView that adapter changes do not alter the
            // row's own size.
            rv_kol.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rv_kol.setHasFixedSize(true);
            rv_kol.setAdapter(adapterViewKol);
        }
    }

    /**
     * Lets other code start the coupon flow by simulating a tap on the coupon button, which runs
     * the listener applySalePrices attached. Nothing happens before the view is bound.
     */
    public final void clickBuyWithCoupons() {
        if (btn_buy_with_coupons != null) {
            btn_buy_with_coupons.performClick();
        }
    }

    /**
     * Jumps with no animation, and returns quietly when the view is not bound.
     */
    public final void scrollToTop() {
        if (scrollView == null) return;
        scrollView.scrollTo(0, 0);
    }

    @OnClick
    public void action(View view) {
        // The switch on the clicked view's id picks the action; any id not listed does nothing.
        switch (view.getId()) {
            case R.id.btn_buy_now -> {
                // Scrolls by the negative of the current offsets, which ends at the top: at
                // scrollY 1200 it scrolls by -1200.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
                logEvent(null, "premium_upgrade_click");
            }
            case R.id.btn_restore -> {
                // Restore and purchase-now play AnimationHelper.animateClick first, with 0.98 and
                // 0.96. The callbacks handed to it, codes 5 and 6, carry the action.
                AnimationHelper.animateClick(view, new UpgradeCallback(this, 5), 0.98f);
                logEvent(null, "premium_restore_click");
            }
            case R.id.layout_purchase_now -> {
                AnimationHelper.animateClick(view, new UpgradeCallback(this, 6), 0.96f);
            }
        }
    }

    /**
     * Shows the ticker entry at currentPosition, or the first entry once the position reaches
     * userUpdateCount, so position 5 of 5 entries shows entry 0. It needs bindUserUpdate to have
     * set the list and both animations. The chosen entry goes to the listener on hideAnimation,
     * and the show animation starts on whichever ticker view isAltUpdateLayout selects. Users with
     * premium get nothing.
     */
    public final void showUserUpdate(int currentPosition) {
        if (preferences.hasPremium()) return;
        UserUpdateJSONObject.UserList userUpdate = currentPosition >= userUpdateCount ? (UserUpdateJSONObject.UserList) userUpdateList.get(0) : (UserUpdateJSONObject.UserList) userUpdateList.get(currentPosition);
        hideAnimation.setAnimationListener(new UpgradeFadeInListener(this, userUpdate, currentPosition));
        if (isAltUpdateLayout) {
            tv_update_account_2.startAnimation(showAnimation);
        } else {
            tv_update_account.startAnimation(showAnimation);
        }
    }

    /**
     * One step of the icon fade-out. It fades the icon at index out to the left and hands index
     * and list to HideImageAnimationListener. An empty list, an index past the end or a missing
     * context ends the sequence with offerAnimationState 0.
     */
    public final void animateIconOut(int index, ArrayList itemsList) {
        if (itemsList.isEmpty() || index >= itemsList.size() || getContext() == null) {
            offerAnimationState = 0;
            return;
        }
        // Entries must be ImageViews, as getSupportIcons builds them; any other type fails this
        // cast.
        ImageView currentItem = (ImageView) itemsList.get(index);
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_left);
        hideAnim.setAnimationListener(new HideImageAnimationListener(this, currentItem, index, itemsList));
        currentItem.startAnimation(hideAnim);
    }

    /**
     * Mirror of animateIconOut. The icon is made visible before its fade-in from the right starts,
     * because an invisible view draws nothing. Running past the end sets offerAnimationState to 2.
     */
    public final void animateIconIn(int index, ArrayList itemsList) {
        if (itemsList.isEmpty() || index >= itemsList.size() || getContext() == null) {
            offerAnimationState = 2;
            return;
        }
        ImageView currentItem = (ImageView) itemsList.get(index);
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_right);
        showAnim.setAnimationListener(new UpgradeNextAnimationListener(this, index, itemsList));
        currentItem.setVisibility(View.VISIBLE);
        currentItem.startAnimation(showAnim);
    }

    public final ArrayList<ImageView> getSupportIcons() {
        ArrayList<ImageView> visibleIcons = new ArrayList<>();
        // Country codes are compared without case. Any code other than vn, jp, tw, us and id gets
        // the close, messenger and mail icons.
        String nw = preferences.getCountryCode();

        if (nw.equalsIgnoreCase("vn")) {
            visibleIcons.add(iv_close_sp);
            visibleIcons.add(iv_sp_zalo);
            visibleIcons.add(iv_sp_hotline);
            visibleIcons.add(iv_sp_mes);
            visibleIcons.add(iv_sp_mail);

        } else if (nw.equalsIgnoreCase("jp") || nw.equalsIgnoreCase("tw")) {
            visibleIcons.add(iv_close_sp);
            visibleIcons.add(iv_sp_mes);
            visibleIcons.add(iv_sp_mail);

        } else if (nw.equalsIgnoreCase("us")) {
            visibleIcons.add(iv_close_sp);
            visibleIcons.add(iv_sp_snap_chat);
            visibleIcons.add(iv_sp_mes);
            visibleIcons.add(iv_sp_mail);

        } else if (nw.equalsIgnoreCase("id")) {
            visibleIcons.add(iv_close_sp);
            visibleIcons.add(iv_sp_what_up);
            visibleIcons.add(iv_sp_mes);
            visibleIcons.add(iv_sp_mail);

        } else {
            visibleIcons.add(iv_close_sp);
            visibleIcons.add(iv_sp_mes);
            visibleIcons.add(iv_sp_mail);
        }

        return visibleIcons;
    }

    /**
     * Formats the date as day/month/year with English digits in the device time zone, then puts it
     * into the expires_on string; getString needs the fragment attached.
     */
    public final String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String dateStr = sdf.format(date);
        return String.format(getString(R.string.expires_on), dateStr);
    }

    /**
     * silentUpdate picks one of two layouts: true shows the package list, the restore link and the
     * FAQ, while false shows the package the user already holds. In both cases the list is rebuilt
     * first and sale prices are applied afterwards.
     */
    public final void refreshPremiumPackages(boolean silentUpdate) {
        if (mainActivity == null || !isAdded()) return;

        // 44dp in pixels, or 0 with no context, in which case the collapse animation below starts
        // from zero.
        buttonHeightPx = getContext() != null ? (int) com.belmevex.mytest.utils.helper.DialogHelper.convertDpToPixel(44f, getContext()) : 0;
        btn_buy_now.setBackgroundResource(R.drawable.selector_bn_button);
        btn_buy_with_coupons.setBackground(GradientDrawableUtils.createRectColorDrawable(mainActivity, "#f9535f", 30f));

        // The stored remote list is a JSON array of strings. Bad JSON is swallowed and leaves the
        // list null, so the default order is used.
        String iapRemoteFirebase = (preferences.sharedPreferences == null) ? "" : preferences.sharedPreferences.getString("iapRemoteFirebase", "");
        ArrayList<String> typeUpdateIntegers = null;
        if (iapRemoteFirebase != null && !iapRemoteFirebase.isEmpty()) {
            try {
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                typeUpdateIntegers = new Gson().fromJson(iapRemoteFirebase, listType);
            } catch (JsonSyntaxException ignored) {
            }
        }
        String currency = (preferences.getCurrency() != null) ? preferences.getCurrency() : "";

        PackagePremiumObject packagePremiumObject1;
        // Korea puts the 6-month SKU in the first slot, and that slot is still keyed as 3 in the
        // remote order. Prices come from stored strings, with fixed fallbacks when nothing is
        // stored.
        if (preferences.isKorea()) {
            String title3 = mainActivity.getString(R.string.tris_scr_3months);
            String price3 = (preferences.sharedPreferences == null) ? "\u20AB469,000" : preferences.sharedPreferences.getString("mytest_jlpt_pre_6months", "\u20AB469,000");
            long priceOrigin3 = (preferences.sharedPreferences == null) ? 0L : preferences.sharedPreferences.getLong("mytest_jlpt_pre_6months_origin", 0L);
            packagePremiumObject1 = new PackagePremiumObject("mytest_jlpt_pre_6months", title3, price3, 0, priceOrigin3, currency, null);
        } else {
            String title3 = mainActivity.getString(R.string.features_3_months);
            String price3 = (preferences.sharedPreferences == null) ? "\u20AB???,???" : preferences.sharedPreferences.getString("mytest_jlpt_pre_3months", "\u20AB???,???");
            long priceOrigin3 = (preferences.sharedPreferences == null) ? 0L : preferences.sharedPreferences.getLong("mytest_jlpt_pre_3months_origin", 0L);
            packagePremiumObject1 = new PackagePremiumObject("mytest_jlpt_pre_3months", title3, price3, 0, priceOrigin3, currency, null);
        }

        // The lifetime package falls back to an empty price, unlike the other two.
        String title6 = mainActivity.getString(R.string.life_time);
        String price6 = (preferences.sharedPreferences == null) ? "" : preferences.sharedPreferences.getString("mytest_jlpt_pre_lifetime", "");
        long priceOrigin6 = (preferences.sharedPreferences == null) ? 0L : preferences.sharedPreferences.getLong("mytest_jlpt_pre_lifetime_origin", 0L);

        PackagePremiumObject packagePremiumObject2 = new PackagePremiumObject("mytest_jlpt_pre_lifetime", title6, price6, 0, priceOrigin6, currency, null);

        String title12 = mainActivity.getString(R.string.tris_sch_1year);
        String price12 = (preferences.sharedPreferences == null) ? "\u20AB819,000" : preferences.sharedPreferences.getString("mytest_jlpt_pre_1year", "\u20AB819,000");
        long priceOrigin12 = (preferences.sharedPreferences == null) ? 0L : preferences.sharedPreferences.getLong("mytest_jlpt_pre_1year_origin", 0L);

        PackagePremiumObject packagePremiumObject3 = new PackagePremiumObject("mytest_jlpt_pre_1year", title12, price12, 0, priceOrigin12, currency, null);

        ArrayList<PackagePremiumObject> packages = new ArrayList<>();
        boolean hasThreeMonths = false, hasLifetime = false, hasOneYear = false;

        // Remote config decides the order of the packages ("3", "24", "12")
        if (typeUpdateIntegers != null) {
            // Only the first occurrence of each value counts, and unknown values are skipped: 24
            // selects lifetime. A list of 12 then 3 gives 1-year, then the first slot, then
            // lifetime from the fill-in below.
            for (String interger : typeUpdateIntegers) {
                if (!hasThreeMonths && interger.trim().equals("3")) {
                    packages.add(packagePremiumObject1);
                    hasThreeMonths = true;
                } else if (!hasLifetime && interger.trim().equals("24")) {
                    packages.add(packagePremiumObject2);
                    hasLifetime = true;
                } else if (!hasOneYear && interger.trim().equals("12")) {
                    packages.add(packagePremiumObject3);
                    hasOneYear = true;
                }
            }
        }

        // Packages the remote list did not name are added in the fixed order first slot, lifetime,
        // 1-year, so the adapter always gets all three.
        if (!hasThreeMonths) packages.add(packagePremiumObject1);
        if (!hasLifetime) packages.add(packagePremiumObject2);
        if (!hasOneYear) packages.add(packagePremiumObject3);

        // A new adapter is built on every call, with the current prices, the dark-mode flag, the
        // Taiwan flag and timedListener.
        premiumPackageAdapter = new PackagePremiumAdapter(mainActivity, packages, packageSelectListener, preferences.isDarkMode() ? 1 : 0, preferences.isTaiwan(), timedListener);

        rv_premium_package.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_premium_package.setHasFixedSize(true);
        // Change animations are turned off so that rows updated in place do not cross-fade.
        if (rv_premium_package.getItemAnimator() != null) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) rv_premium_package.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Turned off so the list does not take scroll gestures for itself.
        rv_premium_package.setNestedScrollingEnabled(false);

        rv_premium_package.setAdapter(premiumPackageAdapter);

        if (!silentUpdate) {
            // The type string is matched by substring, so branch order matters; each held branch
            // sets holdsPremium to stop the later ones.
            String typePremium = preferences.getTypePremium(preferences.hasValidPremium());
            boolean holdsPremium = false;
            // Unless the type is a 3, 5 or 7-day trial, the offer ends: countdownSeconds 1 is
            // taken to 0 by the next updateCountdown tick unless applySalePrices sets a new value.
            // The restore link, the FAQ and the purchase counter are hidden.
            if (!typePremium.contains("pre3days") && !typePremium.contains("pre5days") && !typePremium.contains("pre7days")) {
                countdownSeconds = 1;
                btn_restore.setVisibility(View.INVISIBLE);
                tv_faq.setVisibility(View.GONE);
                card_did_upgrade.setVisibility(View.GONE);
                // Collapses the alternate purchase layout from buttonHeightPx to 0 over 200 and
                // clears the flag, so the collapse runs once.
                if (isAltUpdateLayout) {
                    isAltUpdateLayout = false;
                    com.belmevex.mytest.utils.helper.DialogHelper.animateIntValue(buttonHeightPx, 0, 200, layout_purchase_now);
                }
            }

            // Held-package branches hide the list and the coupon row and show the held card. The
            // cancel label shows only when hasValidPremium is false. Lifetime has no end date, so
            // its expiry line is shown empty when a purchase time exists.
            if (typePremium.contains("lifetime") || typePremium.contains("premiumforever")) {
                holdsPremium = true;
                tv_upgrade_package.setText(mainActivity.getString(R.string.life_time));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("mytest_jlpt_pre_lifetime", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    tv_expire.setText("");
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            } else if (typePremium.contains("1year")) {
                holdsPremium = true;
                tv_upgrade_package.setText(mainActivity.getString(R.string.tris_sch_1year));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("mytest_jlpt_pre_1year", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_1year", preferences.hasValidPremium());
                    // 360 days in milliseconds, 360 × 86,400,000 = 31,104,000,000, added to the
                    // purchase time.
                    long expiryTime = purchaseTime + 31104000000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }
            // Runs only when neither lifetime nor 1-year matched. The expiry adds 180 days,
            // 15,552,000,000 ms.
            if (!holdsPremium && typePremium.contains("6month")) {
                holdsPremium = true;
                tv_upgrade_package.setText(mainActivity.getString(R.string.tris_scr_3months));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("mytest_jlpt_pre_6months", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_6months", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 15552000000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // The 3-month expiry adds 90 days, 7,776,000,000 ms.
            if (!holdsPremium && typePremium.contains("3month")) {
                holdsPremium = true;
                tv_upgrade_package.setText(mainActivity.getString(R.string.features_3_months));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("mytest_jlpt_pre_3months", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_3months", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 7776000000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // The 1-month expiry adds 30 days, 2,592,000,000 ms. This branch leaves holdsPremium
            // false, so the checks after it still run.
            if (!holdsPremium && typePremium.contains("1month")) {
                tv_upgrade_package.setText(mainActivity.getString(R.string.premium_month_one));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("mytest_jlpt_pre_1month_auto", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_1month_auto", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 2592000000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // A custom package stores its end time directly, so the stored time is shown as the
            // expiry with nothing added, and the package label is hidden.
            if (!holdsPremium && typePremium.contains("preCustom")) {
                holdsPremium = true;
                tv_upgrade_package.setVisibility(View.GONE);
                tv_cancel.setVisibility(preferences.hasValidPremium() ? View.GONE : View.VISIBLE);
                rv_premium_package.setVisibility(View.GONE);
                linear_buy_with_coupons.setVisibility(View.GONE);
                card_upgraded.setVisibility(View.VISIBLE);
                if (preferences.getPurchaseTime("preCustom", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("preCustom", preferences.hasValidPremium());
                    long expiryTime = purchaseTime;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // Trial branches keep the package list visible, set isTrialActive and hide the cancel
            // label. They leave holdsPremium false, so the generic day block below also runs for
            // them. 7 days is 604,800,000 ms.
            if (!holdsPremium && typePremium.contains("pre7days")) {
                tv_upgrade_package.setText(mainActivity.getString(R.string.features_7_days));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                rv_premium_package.setVisibility(View.VISIBLE);
                card_upgraded.setVisibility(View.VISIBLE);
                isTrialActive = true;
                if (preferences.getPurchaseTime("pre7days", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("pre7days", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 604800000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // 5 days is 432,000,000 ms. When the type string also matched the 7-day branch, this
            // branch overwrites its label and expiry.
            if (!holdsPremium && typePremium.contains("pre5days")) {
                tv_upgrade_package.setText(mainActivity.getString(R.string.features_5_days));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                rv_premium_package.setVisibility(View.VISIBLE);
                card_upgraded.setVisibility(View.VISIBLE);
                isTrialActive = true;
                if (preferences.getPurchaseTime("pre5days", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("pre5days", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 432000000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // 3 days is 259,200,000 ms.
            if (!holdsPremium && typePremium.contains("pre3days")) {
                tv_upgrade_package.setText(mainActivity.getString(R.string.features_3_days));
                tv_upgrade_package.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                rv_premium_package.setVisibility(View.VISIBLE);
                card_upgraded.setVisibility(View.VISIBLE);
                isTrialActive = true;
                if (preferences.getPurchaseTime("pre3days", preferences.hasValidPremium()) > 0L) {
                    tv_expire.setVisibility(View.VISIBLE);
                    long purchaseTime = preferences.getPurchaseTime("pre3days", preferences.hasValidPremium());
                    long expiryTime = purchaseTime + 259200000L;
                    tv_expire.setText(formatDate(expiryTime));
                } else {
                    tv_expire.setVisibility(View.GONE);
                }
            }

            // Any other trial of the form "pre<N>days"
            if (!holdsPremium) {
                // The lazy pattern takes the shortest run from pre to days. For pre10days it
                // yields 10, the plural label and an expiry 10 × 86,400,000 = 864,000,000 ms after
                // the purchase time read under the matched text. For the 3, 5 and 7-day trials it
                // overwrites the label set above with the formatted day count.
                Matcher matcher = Pattern.compile("pre.*?days").matcher(typePremium);
                String typeDay = matcher.find() ? matcher.group() : "";
                if (typeDay.isEmpty() == false) {
                    int typeDays = 1;
                    try {
                        typeDays = Integer.parseInt(typeDay.replace("pre", "").replace("days", ""));
                    } catch (JsonSyntaxException ignored) {
                    }
                    tv_upgrade_package.setText(String.format(mainActivity.getString(typeDays > 1 ? R.string.type_premium_days : R.string.type_premium_day), typeDays));
                    tv_upgrade_package.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                    rv_premium_package.setVisibility(View.VISIBLE);
                    card_upgraded.setVisibility(View.VISIBLE);
                    isTrialActive = true;
                    if (preferences.getPurchaseTime(typeDay, preferences.hasValidPremium()) > 0L) {
                        tv_expire.setVisibility(View.VISIBLE);
                        long purchaseTime = preferences.getPurchaseTime(typeDay, preferences.hasValidPremium());
                        long expiryTime = purchaseTime + typeDays * 86400000L;
                        tv_expire.setText(formatDate(expiryTime));
                    } else {
                        tv_expire.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Package-list branch: the list and the restore link are shown, the held card is
            // hidden, and the restore text is underlined through HTML. isTrialActive is set here
            // too, so applySalePrices may show the coupon row.
            isTrialActive = true;
            tv_cancel.setVisibility(View.GONE);
            rv_premium_package.setVisibility(View.VISIBLE);
            card_upgraded.setVisibility(View.GONE);
            btn_restore.setVisibility(View.VISIBLE);
            tv_restore.setText(Html.fromHtml("<u>" + mainActivity.getString(R.string.has_purchased) + "</u>"));
            tv_faq.setVisibility(View.VISIBLE);
        }
        // Runs after the layout choice, so the coupon row and the countdown see the flags set
        // above.
        applySalePrices();
        // One-time block: it picks the reviews, fills the certificate row and starts loading the
        // purchase counter.
        if (!isInitialized) {
            isInitialized = true;
            if (mainActivity != null && isAdded()) {
                // Review dates use the stored timestamp when there is one, else the device clock.
                Date date = preferences.getTimeStamp() > 0L ? new Date(preferences.getTimeStamp()) : new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
                String formattedDate = dateFormat.format(date);
                String formattedDay = dayFormat.format(date);
                String dateReview = preferences.sharedPreferences == null ? "" : preferences.sharedPreferences.getString("date_review_" + mainActivity.getString(R.string.language_app), "");
                boolean isSameSign;
                // Reviews are drawn anew when no date is stored for this language, or when the
                // stored date is today and today is a Monday; the date is then stored. In every
                // other case the cached reviews are used and the stored date stays as it is.
                if (!dateReview.isEmpty() && (!formattedDay.equalsIgnoreCase("mon") || !dateReview.equals(formattedDate))) {
                    isSameSign = false;
                } else {
                    if (preferences.sharedPreferences != null) {
                        preferences.sharedPreferences.edit().putString("date_review_" + mainActivity.getString(R.string.language_app), formattedDate).apply();
                    }
                    isSameSign = true;
                }
                ArrayList<ReviewObject.Review> reviewUsers;
                String userFeedback = preferences.sharedPreferences == null ? "" : preferences.sharedPreferences.getString("user_feedback_" + mainActivity.getString(R.string.language_app), "");
                // Cached reviews are used only when some are stored and no new draw is due.
                // Unreadable JSON gives an empty list, which hides the section below.
                if (!userFeedback.isEmpty() && !isSameSign) {
                    Type type = new TypeToken<List<ReviewObject.Review>>() {
                    }.getType();
                    try {
                        reviewUsers = new Gson().fromJson(preferences.sharedPreferences != null ? preferences.sharedPreferences.getString("user_feedback_" + mainActivity.getString(R.string.language_app), "") : "", type);
                    } catch (JsonSyntaxException e) {
                        reviewUsers = new ArrayList<>();
                    }
                } else {
                    String input = "";
                    try {
                        if (mainActivity != null) {
                            // Without the activity or a readable asset, input stays empty; Gson
                            // then returns null, so the filtered list stays empty.
                            input = GlobalHelper.readAssetFile(mainActivity, "review.json");
                        }
                    } catch (IOException ignored) {
                    }
                    ReviewObject reviewObject = null;
                    try {
                        reviewObject = new Gson().fromJson(input, ReviewObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }
                    ArrayList<ReviewObject.Review> reviewList = new ArrayList<>();
                    if (reviewObject != null) {
                        if (reviewObject.getReview() != null) {
                            for (ReviewObject.Review review : reviewObject.getReview()) {
                                // Reviews are matched to the app language: the listed languages
                                // take English reviews, vi takes those tagged vn, and any other
                                // language takes those tagged tw or cn.
                                switch (mainActivity.getString(R.string.language_app)) {
                                    case "en", "pt", "ko", "de", "fr", "in", "my", "ru", "es" -> {
                                        if (review.getLanguage().equalsIgnoreCase("en"))
                                            reviewList.add(review);
                                    }
                                    case "vi" -> {
                                        if (review.getLanguage().equalsIgnoreCase("vn"))
                                            reviewList.add(review);
                                    }
                                    default -> {
                                        if (review.getLanguage().equalsIgnoreCase("tw") || review.getLanguage().equalsIgnoreCase("cn"))
                                            reviewList.add(review);
                                    }
                                }
                            }
                        }
                    }
                    if (!reviewList.isEmpty()) {
                        reviewUsers = new ArrayList<>();
                        // Lists of up to 10 reviews are kept whole. From 11 entries on, 10
                        // distinct ones are drawn at random.
                        if (reviewList.size() < 11) {
                            reviewUsers.addAll(reviewList);
                        } else {
                            int maxSum = reviewList.size();
                            StringBuilder checkIndex = new StringBuilder();
                            Random random = new Random();

                            // Pick 10 distinct random reviews
                            while (reviewUsers.size() < 10) {
                                int index = random.nextInt(maxSum);
                                String indexString = "(" + index + ")";
                                if (!checkIndex.toString().contains(indexString)) {
                                    checkIndex.append(indexString);
                                    reviewUsers.add(reviewList.get(index));
                                }
                            }
                        }
                        // The pick is shuffled and saved as JSON for later reuse. An empty
                        // filtered list gives null, which hides the feedback row.
                        Collections.shuffle(reviewUsers);
                        String feedbackJson = AppHelpers.toJson(reviewUsers);
                        if (preferences.sharedPreferences != null) {
                            preferences.sharedPreferences.edit().putString("user_feedback_" + mainActivity.getString(R.string.language_app), feedbackJson).apply();
                        }
                    } else {
                        reviewUsers = null;
                    }
                }

                if (reviewUsers != null && !reviewUsers.isEmpty()) {
                    FeedbackUserAdapter feedbackUserAdapter = new FeedbackUserAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), reviewUsers);
                    rv_feedback_user.setAdapter(feedbackUserAdapter);
                    // Neighbouring cards shrink to 85% of full size; maxMinDiff holds the 0.15 gap
                    // between the smallest and full scale.
                    rv_feedback_user.setItemTransitionTimeMillis(150);
                    com.yarolegovich.discretescrollview.transform.ScaleTransformer transformer = new com.yarolegovich.discretescrollview.transform.ScaleTransformer();
                    transformer.pivotX = new com.yarolegovich.discretescrollview.transform.Pivot(0, -1);
                    transformer.pivotY = new com.yarolegovich.discretescrollview.transform.Pivot(1, -1);
                    transformer.minScale = 0.85f;
                    transformer.maxMinDiff = 1f - 0.85f;
                    rv_feedback_user.setItemTransformer(transformer);
                } else {
                    tv_feedback_user.setVisibility(View.GONE);
                    rv_feedback_user.setVisibility(View.GONE);
                }
            }

            // The certificate row starts with seven fixed images of type 0 before the first page
            // arrives. The scroll listener receives the same layout manager the row uses.
            pendingItems = new ArrayList();
            isLoadingMore = false;
            isLoadingCertificates = false;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            rv_certificate.setLayoutManager(layoutManager);
            rv_certificate.setHasFixedSize(true);
            certificates = new ArrayList();
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/54d9d57b9d81fbf6ee5ac2b2db700326.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/b89b9405453eed2804299d47cdd02eed.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/2c4b9e6f5871af443e7a521bbc95ac20.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/8913616befdfef0fd5d23d117fe86681.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/4f436388edd046765bb90867fe414430.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/b18e0e96f3af3402efbf822f91dff8a0.png"));
            certificates.add(new ObjectCertificateLoadMore(0, "https://cdn.example/uploads/static/434703170bf3bbfbae29a6a3764a9c03.png"));

            rv_certificate.addOnScrollListener(new UpgradeScrollListener2(this, layoutManager));

            // Asks for the first page of 10 certificates; the result comes back through
            // UpgradeCallback code 1.
            swaggerRepository.getListCertificate(certificatePage, 10, null, new UpgradeCallback(this, 1));
            loadPurchaseCount();
            // One-element arrays act as flags the scroll listener can change, since an inner class
            // can capture only effectively final locals.
            final boolean[] isScrollUp = {true};
            final boolean[] isScrollDown = {true};
            scrollView.setOnScrollChangeListener(new UpgradeScrollListener(this, isScrollUp, isScrollDown));
        }
    }

    /**
     * Shows the purchase counter as separate digits and starts the name ticker. A higher digit
     * view is shown only when the count reaches its place: 12345 gives 1, 2, 3, 4, 5, while 42
     * fills just the last two views. Views for places not reached keep their previous state.
     * tv_upgraded_1 takes value / 10000, so 123456 shows 12 there.
     */
    public final void bindUserUpdate(UserUpdateJSONObject.User userUpdate) {
        if (mainActivity == null || !isAdded()) return;

        card_did_upgrade.setVisibility(View.VISIBLE);

        int value = userUpdate.getCount();
        if (value > 9999 && tv_upgraded_1 != null) {
            tv_upgraded_1.setVisibility(View.VISIBLE);
            tv_upgraded_1.setText(String.valueOf(value / 10000));
        }
        if (value > 999 && tv_upgraded_2 != null) {
            tv_upgraded_2.setVisibility(View.VISIBLE);
            tv_upgraded_2.setText(String.valueOf((value % 10000) / 1000));
        }
        if (value > 99 && tv_upgraded_3 != null) {
            tv_upgraded_3.setVisibility(View.VISIBLE);
            tv_upgraded_3.setText(String.valueOf((value % 1000) / 100));
        }
        if (value > 9 && tv_upgraded_4 != null) {
            tv_upgraded_4.setVisibility(View.VISIBLE);
            tv_upgraded_4.setText(String.valueOf((value % 100) / 10));
        }
        if (tv_upgraded_5 != null) {
            tv_upgraded_5.setVisibility(View.VISIBLE);
            tv_upgraded_5.setText(String.valueOf(value % 10));
        }

        // The animations are rebuilt on every call. The show animation's listener is set here,
        // while showUserUpdate sets the hide animation's listener for each entry.
        showAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_in_800_6);
        showAnimation.setAnimationListener(new UpgradeFadeOutListener(this));
        hideAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.fade_out);

        if (userUpdate.getUserList() != null && !userUpdate.getUserList().isEmpty()) {
            userUpdateList = userUpdate.getUserList();
            userUpdateCount = userUpdateList.size();

            // The first entry's name is colored inside both ticker strings, and ticker task code 2
            // is posted 1.5 s later, once per fragment instance.
            if (!isUpdateTextSet) {
                isUpdateTextSet = true;
                tv_update_account.setText(Html.fromHtml(String.format(mainActivity.getString(R.string.account_updated), "<font color='#32BEA6'>" + ((UserUpdateJSONObject.UserList) userUpdateList.get(0)).getName() + "</font>")));
                tv_update_account_2.setText(Html.fromHtml(String.format(mainActivity.getString(R.string.account_updated_2), "<font color='#FF8000'>" + ((UserUpdateJSONObject.UserList) userUpdateList.get(0)).getName() + "</font>")));
                new Handler().postDelayed(new UpgradeFragmentTask(this, 2), 1500);
            }
        }

        // The stored upgrade_view value counts as 0 when no preferences object exists; at 0, a
        // layout listener is added to the restore button.
        int upgradeView = preferences.sharedPreferences != null ? preferences.sharedPreferences.getInt("upgrade_view", 0) : 0;
        if (upgradeView == 0) {
            btn_restore.getViewTreeObserver().addOnGlobalLayoutListener(new UpgradeLayoutListener(this));
        }
    }

    /**
     * Lighter refresh used on sign-in event ordinal 0. Without a valid premium, the first matching
     * held package is shown, checking lifetime, 1-year, 6-month and 3-month in that order. The
     * stored prices of the lifetime, 1-year and 3-month SKUs go to the existing adapter whenever
     * their own display branch does not run; 6-month gets no price update here. A null type string
     * stops everything.
     */
    public final void updatePackageState() {
        if (isAdded() == false) return;
        if (preferences == null || mainActivity == null) return;
        boolean isPremium = preferences.hasValidPremium();
        String packageType = preferences.getTypePremium(preferences.hasValidPremium());
        if (packageType == null) {
            return;
        }
        boolean packageShown;
        if (packageType.contains("lifetime") && isPremium == false) {
            tv_upgrade_package.setText(mainActivity.getString(R.string.life_time));
            tv_cancel.setVisibility(View.VISIBLE);
            rv_premium_package.setVisibility(View.GONE);
            card_upgraded.setVisibility(View.VISIBLE);
            if (preferences.getPurchaseTime("mytest_jlpt_pre_lifetime", preferences.hasValidPremium()) > 0) {
                tv_expire.setVisibility(View.VISIBLE);
                tv_expire.setText("");
            } else {
                tv_expire.setVisibility(View.GONE);
            }
            packageShown = true;
        } else {
            if (premiumPackageAdapter != null) {
                // The nested conditionals fall back to an empty lifetime price, and to 0 for the
                // origin price, when preferences are missing.
                premiumPackageAdapter.updateSkuInfo("mytest_jlpt_pre_lifetime",
                        preferences.sharedPreferences == null ? "" : preferences.sharedPreferences.getString("mytest_jlpt_pre_lifetime", "") != null ?
                                preferences.sharedPreferences.getString("mytest_jlpt_pre_lifetime", "") : "??????",
                        0,
                        preferences != null ? preferences.sharedPreferences != null ? preferences.sharedPreferences.getLong("mytest_jlpt_pre_lifetime_origin", 0) : 0 : 0, null);
            }
            packageShown = false;
        }
        if (!packageShown && packageType.contains("1year") && isPremium == false) {
            tv_upgrade_package.setText(mainActivity.getString(R.string.tris_sch_1year));
            tv_cancel.setVisibility(View.VISIBLE);
            rv_premium_package.setVisibility(View.GONE);
            card_upgraded.setVisibility(View.VISIBLE);
            if (preferences.getPurchaseTime("mytest_jlpt_pre_1year", preferences.hasValidPremium()) > 0) {
                tv_expire.setVisibility(View.VISIBLE);
                long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_1year", preferences.hasValidPremium());
                long expiryTime = purchaseTime + 31104000000L;
                tv_expire.setText(formatDate(expiryTime));
            } else {
                tv_expire.setVisibility(View.GONE);
            }
            packageShown = true;
        } else if (premiumPackageAdapter != null) {
            // Like lifetime, the 1-year price falls back to the fixed default when nothing usable
            // is stored.
            premiumPackageAdapter.updateSkuInfo("mytest_jlpt_pre_1year",
                    preferences.sharedPreferences != null ? preferences.sharedPreferences.getString("mytest_jlpt_pre_1year", "\u20AB819,000") != null ?
                            preferences.sharedPreferences.getString("mytest_jlpt_pre_1year", "\u20AB819,000") : "\u20AB819,000" : "\u20AB819,000",
                    0,
                    preferences != null ? preferences.sharedPreferences != null ? preferences.sharedPreferences.getLong("mytest_jlpt_pre_1year_origin", 0) : 0 : 0, null);
        }
        if (!packageShown && packageType.contains("6month") && isPremium == false) {
            tv_upgrade_package.setText(mainActivity.getString(R.string.tris_scr_3months));
            tv_cancel.setVisibility(View.VISIBLE);
            rv_premium_package.setVisibility(View.GONE);
            card_upgraded.setVisibility(View.VISIBLE);
            if (preferences.getPurchaseTime("mytest_jlpt_pre_6months", preferences.hasValidPremium()) > 0) {
                tv_expire.setVisibility(View.VISIBLE);
                long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_6months", preferences.hasValidPremium());
                long expiryTime = purchaseTime + 15552000000L;
                tv_expire.setText(formatDate(expiryTime));
            } else {
                tv_expire.setVisibility(View.GONE);
            }
            packageShown = true;
        }
        if (!packageShown && packageType.contains("3month") && isPremium == false) {
            tv_upgrade_package.setText(mainActivity.getString(R.string.features_3_months));
            tv_cancel.setVisibility(View.VISIBLE);
            rv_premium_package.setVisibility(View.GONE);
            card_upgraded.setVisibility(View.VISIBLE);
            if (preferences.getPurchaseTime("mytest_jlpt_pre_3months", preferences.hasValidPremium()) > 0) {
                tv_expire.setVisibility(View.VISIBLE);
                long purchaseTime = preferences.getPurchaseTime("mytest_jlpt_pre_3months", preferences.hasValidPremium());
                long expiryTime = purchaseTime + 7776000000L;
                tv_expire.setText(formatDate(expiryTime));
            } else {
                tv_expire.setVisibility(View.GONE);
            }
        } else if (premiumPackageAdapter != null) {
            // The 3-month price has one fallback for a missing preferences store and another when
            // preferences themselves are missing or the lookup yields null.
            premiumPackageAdapter.updateSkuInfo("mytest_jlpt_pre_3months",
                    (preferences != null ? preferences.sharedPreferences == null ? "\u20AB???,???" : preferences.sharedPreferences.getString("mytest_jlpt_pre_3months", "\u20AB???,???") != null ?
                            preferences.sharedPreferences.getString("mytest_jlpt_pre_3months", "\u20AB???,???")
                            : "\u20AB329,000" : "\u20AB329,000"),
                    0,
                    preferences != null ? preferences.sharedPreferences != null ? preferences.sharedPreferences.getLong("mytest_jlpt_pre_3months_origin", 0) : 0 : 0, null);
        }
        // Sale prices are applied last, so they overwrite the base prices just pushed.
        applySalePrices();
    }

    /**
     * Lays sale prices from the stored in-house sale list over the package adapter, then sets the
     * offer countdown and the coupon row. It does nothing while detached or when no sale list is
     * stored. Packages the user already holds are skipped.
     */
    public final void applySalePrices() {
        if (isAdded() == false) return;
        if (preferences == null || mainActivity == null) return;
        AdsInHouseJSONObject.AdsObject adsInHouseIap = preferences.getAdsInHouse();
        if (adsInHouseIap == null || adsInHouseIap.getSaleAndroid() == null || adsInHouseIap.getSaleAndroid().isEmpty()) {
            return;
        }
        List<SaleObject> listSale = adsInHouseIap.getSaleAndroid();
        if (listSale == null || listSale.isEmpty()) {
            return;
        }
        // Within 24h of the local sale notification, force a 70% sale on the 1-year (and optionally lifetime) package
        if (preferences.getTimeStampNotify() > 0) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - preferences.getTimeStampNotify();
            // The window is open only strictly between 0 and 86,400,000 ms after the stored time,
            // so a notification time in the future does not count.
            if (timeDiff > 0 && timeDiff < 24 * 60 * 60 * 1000) {
                isSaleActive = true;
                boolean hasLifeTimeSale = (preferences.sharedPreferences != null && preferences.sharedPreferences.getBoolean("activeSaleLocalSkuLifeTime", false));
                boolean updated1Year = false;
                boolean mlifetime = false;
                // These changes write into the list that getAdsInHouse returned. The scan stops at
                // the first 1-year entry, so lifetime entries after it are not changed in the
                // loop; when none was changed, the append below adds one.
                Iterator<SaleObject> iterator = listSale.iterator();
                while (iterator.hasNext()) {
                    SaleObject sale = iterator.next();
                    if (sale.getPremium().equals("pre12months")) {
                        sale.setPercent("70");
                        updated1Year = true;
                        break;
                    }
                    if (sale.getPremium().equals("preforevermonths") && hasLifeTimeSale) {
                        sale.setPercent("70");
                        mlifetime = true;
                    }
                }
                if (!updated1Year) {
                    listSale.add(new SaleObject("pre12months", "70"));
                }
                if (!mlifetime && hasLifeTimeSale) {
                    listSale.add(new SaleObject("preforevermonths", "70"));
                }
            }
        }
        boolean saleApplied = false;
        Type type = new TypeToken<ArrayList<SalePercentObject>>() {
        }.getType();
        // Each entry's percent must parse to at least 1; text that does not parse stays 0 and is
        // skipped. A continue inside the switch moves on to the next sale entry.
        for (SaleObject aListSale : listSale) {
            if (aListSale.getPremium() != null && aListSale.getPercent() != null) {
                int percent = 0;
                try {
                    percent = Integer.parseInt(aListSale.getPercent());
                } catch (NumberFormatException ignored) {
                }
                if (percent < 1) {
                    continue;
                }
                switch (aListSale.getPremium()) {
                    // 3-month sales apply only outside Korea. The stored JSON lists a price for
                    // each tier of ten. Up to 10 percent, the tier used is the percent rounded
                    // down to tens, so 7 picks tier 0 and 10 picks tier 10.
                    case "pre3months":
                        if (preferences.hasPremium() && preferences.getTypePremium(preferences.hasValidPremium()).contains("mytest_jlpt_pre_3months"))
                            continue;
                        // Two checks skip a held 3-month package: one by the full SKU name and one
                        // by the shorter 3month substring.
                        if (preferences.hasPremium() && preferences.getTypePremium(preferences.hasValidPremium()).contains("3month"))
                            continue;
                        if (!preferences.getRawString("mytest_jlpt_pre_3months_sale%d").isEmpty()) {
                            if (!preferences.isKorea()) {
                                ArrayList<SalePercentObject> listPercent = null;
                                try {
                                    listPercent = new Gson().fromJson(preferences.getRawString("mytest_jlpt_pre_3months_sale%d"), type);
                                } catch (JsonSyntaxException ignored) {
                                }
                                if (listPercent != null) {
                                    SkuAdsInHouse skuAdsInHouse = null;
                                    boolean shouldTriggerSale = false;
                                    for (SalePercentObject salePercentObject : listPercent) {
                                        if (percent <= 10) {
                                            if (salePercentObject.getPercent() == percent / 10 * 10) {
                                                PackagePremiumAdapter adapter = premiumPackageAdapter;
                                                String skuId = "mytest_jlpt_pre_3months_sale" + salePercentObject.getPercent();
                                                if (adapter != null) {
                                                    adapter.updateSkuInfo(skuId, salePercentObject.getPrice(), percent,
                                                            salePercentObject.getPriceOrigin(), null);
                                                }
                                                break;
                                            }
                                        } else {
                                            if (salePercentObject.getPercent() == 10) {
                                                String salePrice = salePercentObject.getPrice();
                                                long priceOrigin = salePercentObject.getPriceOrigin();
                                                String skuId = "mytest_jlpt_pre_3months_sale" + salePercentObject.getPercent();
                                                for (SalePercentObject object : listPercent) {
                                                    if (object.getPercent() == (percent / 10) * 10) {
                                                        long priceCheck = object.getPriceOrigin();
                                                        if (priceOrigin > priceCheck) {
                                                            shouldTriggerSale = true;
                                                            skuAdsInHouse = new SkuAdsInHouse("mytest_jlpt_pre_3months_sale" + percent,
                                                                    priceCheck, percent);
                                                        }
                                                        break;
                                                    }
                                                }
                                                PackagePremiumAdapter adapter = premiumPackageAdapter;
                                                if (adapter != null) {
                                                    if (shouldTriggerSale && skuAdsInHouse != null) {
                                                        adapter.updateSkuInfo(skuId, salePrice,
                                                                10, priceOrigin, skuAdsInHouse);
                                                        saleApplied = true;
                                                    } else {
                                                        adapter.updateSkuInfo(skuId, salePrice,
                                                                percent, priceOrigin, null);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Same tier logic as 3-month, but Korea only, with 50 percent as both
                    // threshold and base tier: 40 uses tier 40, while 65 compares tier 60 with
                    // tier 50.
                    case "pre6months":
                        if (preferences.hasPremium() && preferences.getTypePremium(preferences.hasValidPremium()).contains("6month"))
                            continue;
                        if (!preferences.getRawString("mytest_jlpt_pre_6months_sale%d").isEmpty()) {
                            if (preferences.isKorea()) {
                                ArrayList<SalePercentObject> listPercent = null;
                                try {
                                    listPercent = new Gson().fromJson(preferences.getRawString("mytest_jlpt_pre_6months_sale%d"), type);
                                } catch (JsonSyntaxException ignored) {
                                }
                                if (listPercent != null) {
                                    SkuAdsInHouse skuAdsInHouse = null;
                                    boolean shouldTriggerSale = false;
                                    for (SalePercentObject salePercentObject : listPercent) {
                                        if (percent <= 50) {
                                            if (salePercentObject.getPercent() == percent / 10 * 10) {
                                                PackagePremiumAdapter adapter = premiumPackageAdapter;
                                                String skuId = "mytest_jlpt_pre_6months_sale" + salePercentObject.getPercent();
                                                if (adapter != null) {
                                                    adapter.updateSkuInfo(skuId, salePercentObject.getPrice(), percent,
                                                            salePercentObject.getPriceOrigin(), null);
                                                }
                                                break;
                                            }
                                        } else {
                                            if (salePercentObject.getPercent() == 50) {
                                                String salePrice = salePercentObject.getPrice();
                                                long priceOrigin = salePercentObject.getPriceOrigin();
                                                String skuId = "mytest_jlpt_pre_6months_sale" + salePercentObject.getPercent();
                                                for (SalePercentObject object : listPercent) {
                                                    if (object.getPercent() == (percent / 10) * 10) {
                                                        long priceCheck = object.getPriceOrigin();
                                                        if (priceOrigin > priceCheck) {
                                                            shouldTriggerSale = true;
                                                            skuAdsInHouse = new SkuAdsInHouse("mytest_jlpt_pre_6months_sale" + percent,
                                                                    priceCheck, percent);
                                                        }
                                                        break;
                                                    }
                                                }
                                                PackagePremiumAdapter adapter = premiumPackageAdapter;
                                                if (adapter != null) {
                                                    if (shouldTriggerSale && skuAdsInHouse != null) {
                                                        adapter.updateSkuInfo(skuId, salePrice,
                                                                50, priceOrigin, skuAdsInHouse);
                                                        saleApplied = true;
                                                    } else {
                                                        adapter.updateSkuInfo(skuId, salePrice,
                                                                percent, priceOrigin, null);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // The 1-year price for this percent comes from preferences.getPackagePremium.
                    // An extra SKU on the result counts as an applied sale.
                    case "pre12months":
                        if (preferences.hasPremium() && preferences.getTypePremium(preferences.hasValidPremium()).contains("1year"))
                            continue;
                        if (!preferences.getRawString("mytest_jlpt_pre_1year_sale%d").isEmpty()) {
                            PackagePremiumObject packagePremiumObject = preferences.getPackagePremium(percent,
                                    mainActivity != null ? mainActivity.getString(R.string.tris_sch_1year) : "");
                            if (packagePremiumObject != null) {
                                PackagePremiumAdapter adapter = premiumPackageAdapter;
                                if (adapter != null) {
                                    adapter.updateSkuInfo(packagePremiumObject.getSkuId(), packagePremiumObject.getPrice(),
                                            packagePremiumObject.getSale(), packagePremiumObject.getPriceOrigin(), packagePremiumObject.getSkuAdsInHouse());
                                    if (packagePremiumObject.getSkuAdsInHouse() != null) {
                                        saleApplied = true;
                                    }
                                }
                            }
                        }
                        break;
                    // Lifetime follows the 50 percent tier rules with no country check.
                    case "preforevermonths":
                        if (preferences.hasPremium() && preferences.getTypePremium(preferences.hasValidPremium()).contains("lifetime"))
                            continue;
                        if (!preferences.getRawString("mytest_jlpt_pre_lifetime_sale%d").isEmpty()) {
                            ArrayList<SalePercentObject> listPercent = null;
                            try {
                                listPercent = new Gson().fromJson(preferences.getRawString("mytest_jlpt_pre_lifetime_sale%d"), type);
                            } catch (JsonSyntaxException ignored) {
                            }
                            if (listPercent != null) {
                                SkuAdsInHouse skuAdsInHouse = null;
                                boolean shouldTriggerSale = false;
                                for (SalePercentObject salePercentObject : listPercent) {
                                    if (percent <= 50) {
                                        if (salePercentObject.getPercent() == percent / 10 * 10) {
                                            PackagePremiumAdapter adapter = premiumPackageAdapter;
                                            String skuId = "mytest_jlpt_pre_lifetime_sale" + salePercentObject.getPercent();
                                            if (adapter != null) {
                                                adapter.updateSkuInfo(skuId, salePercentObject.getPrice(), percent,
                                                        salePercentObject.getPriceOrigin(), null);
                                            }
                                            break;
                                        }
                                    } else {
                                        if (salePercentObject.getPercent() == 50) {
                                            String salePrice = salePercentObject.getPrice();
                                            long priceOrigin = salePercentObject.getPriceOrigin();
                                            String skuId = "mytest_jlpt_pre_lifetime_sale" + salePercentObject.getPercent();
                                            for (SalePercentObject object : listPercent) {
                                                if (object.getPercent() == (percent / 10) * 10) {
                                                    long priceCheck = object.getPriceOrigin();
                                                    if (priceOrigin > priceCheck) {
                                                        shouldTriggerSale = true;
                                                        skuAdsInHouse = new SkuAdsInHouse("mytest_jlpt_pre_lifetime_sale" + percent,
                                                                priceCheck, percent);
                                                    }
                                                    break;
                                                }
                                            }
                                            PackagePremiumAdapter adapter = premiumPackageAdapter;
                                            if (adapter != null) {
                                                if (shouldTriggerSale && skuAdsInHouse != null) {
                                                    adapter.updateSkuInfo(skuId, salePrice,
                                                            50, priceOrigin, skuAdsInHouse);
                                                    saleApplied = true;
                                                } else {
                                                    adapter.updateSkuInfo(skuId, salePrice,
                                                            percent, priceOrigin, null);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // A local sale counts down what is left of its 24 hours: 3,600,000 ms after the
        // notification gives 86,400 - 3,600 = 82,800 s. Otherwise a non-zero server end time and
        // server clock give the remaining seconds. With neither, countdownSeconds keeps its value.
        if (isSaleActive) {
            countdownSeconds = (int) (86400 - ((System.currentTimeMillis() - preferences.getTimeStampNotify()) / 1000));
        } else if (adsInHouseIap.getEndAndroid() != null && adsInHouseIap.getEndAndroid() != 0 && adsInHouseIap.getTimeServer() != null && adsInHouseIap.getTimeServer() != 0) {
            countdownSeconds = (int) GlobalHelper.getRemainingSeconds(adsInHouseIap.getEndAndroid(), adsInHouseIap.getTimeServer());
        }

        // The coupon row needs the trial flag, an attached activity and no premium. It appears
        // when a coupon exists for the current currency or a tier sale was attached above. The
        // click listener, code 3, is attached again on each pass.
        if (isTrialActive && mainActivity != null && !preferences.hasPremium()) {
            if (GlobalHelper.isCouponAvailable(getContext(), preferences.getCurrency()) || saleApplied) {
                linear_buy_with_coupons.setVisibility(View.VISIBLE);
            } else {
                linear_buy_with_coupons.setVisibility(View.GONE);
            }
            btn_buy_with_coupons.setOnClickListener(new UpgradeClickListener(this, 3));
        } else {
            linear_buy_with_coupons.setVisibility(View.GONE);
        }
    }

    /**
     * One countdown tick: it takes a second off countdownSeconds, redraws the boxes and updates
     * the promo dialog. It posts UpgradeFragmentTask code 3 a second later only while the offer
     * stays visible.
     */
    public final void updateCountdown() {
        if (!isAdded() || mainActivity == null) {
            return;
        }
        // At zero the boxes are left as they are and only the promo dialog is cleared, in the else
        // branch.
        if (countdownSeconds > 0) {
            countdownSeconds--;
            tv_offer_mytest.setVisibility(View.VISIBLE);
            tv_offer.setVisibility(View.VISIBLE);
            layout_time.setVisibility(View.VISIBLE);
            // From 90061 the decrement leaves 90060, which splits into 1 day, 1 hour, 1 minute and
            // 0 seconds, shown as 01, 01, 01, 00. Hours are taken modulo 24 because whole days go
            // to the day box.
            int seconds = countdownSeconds % 60;
            int minutes = (countdownSeconds / 60) % 60;
            int hours = (countdownSeconds / 3600) % 24;
            int days = countdownSeconds / 86400;
            tv_day.setText(String.valueOf(days < 10 ? "0" + days : days));
            tv_hour.setText(String.valueOf(hours < 10 ? "0" + hours : hours));
            tv_min.setText(String.valueOf(minutes < 10 ? "0" + minutes : minutes));
            tv_second.setText(String.valueOf(seconds < 10 ? "0" + seconds : seconds));
            // 0 and 1 both take the singular unit word; 2 and more take the plural.
            tx_day.setText(mainActivity.getString(days < 2 ? R.string.type_time_day : R.string.type_time_days));
            tx_hour.setText(mainActivity.getString(hours < 2 ? R.string.type_time_hour : R.string.type_time_hours));
            tx_min.setText(mainActivity.getString(minutes < 2 ? R.string.type_time_min : R.string.type_time_mins));
            tx_second.setText(mainActivity.getString(seconds < 2 ? R.string.type_time_second : R.string.type_time_seconds));
            // The offer hides when time runs out, or when isPremiumUser is false and the type
            // string names neither the 5-day nor the 7-day trial.
            boolean shouldHideTrial = countdownSeconds < 1 || (!isPremiumUser && !preferences.getTypePremium(preferences.hasValidPremium()).contains("pre5days") && !preferences.getTypePremium(preferences.hasValidPremium()).contains("pre7days"));
            // A real time goes to the promo dialog only during a local sale, and only when the
            // hour or minute differs from the last one sent; every other tick sends -1 values.
            if (!shouldHideTrial && isSaleActive && mainActivity != null && (lastHours != hours || lastMinutes != minutes)) {
                mainActivity.showPromoDialog(countdownSeconds < 1 ? 0 : hours, countdownSeconds >= 1 ? minutes : 0, countdownSeconds);
                lastHours = hours;
                lastMinutes = minutes;
            } else if (mainActivity != null) {
                mainActivity.showPromoDialog(-1, -1, -1);
            }
            if (shouldHideTrial) {
                tv_offer_mytest.setVisibility(View.GONE);
                tv_offer.setVisibility(View.GONE);
                layout_time.setVisibility(View.GONE);
            } else {
                // Created on the first tick that posts again and reused, so all later ticks share
                // one handler.
                if (countdownHandler == null) {
                    countdownHandler = new Handler();
                }
                countdownHandler.postDelayed(new UpgradeFragmentTask(this, 3), 1000);
            }
        } else {
            mainActivity.showPromoDialog(-1, -1, -1);
        }
    }

    /**
     * Shows the cached purchase counter at once, then requests a fresh count of up to 20 entries
     * on the AsyncTask thread pool; the response goes to UpgradeCallback code 14. Users with
     * premium skip both steps.
     */
    public final void loadPurchaseCount() {
        if (preferences.hasPremium()) {
            return;
        }
        String updateRaw = preferences.sharedPreferences == null ? "" : preferences.sharedPreferences.getString("user_update", "");
        UserUpdateJSONObject userUpdateJSONObject = null;
        // Bad JSON is ignored and leaves the counter as it was.
        if (!updateRaw.isEmpty()) {
            try {
                Gson gson = new Gson();
                updateRaw = preferences.sharedPreferences == null ? "" : preferences.sharedPreferences.getString("user_update", "");
                userUpdateJSONObject = gson.fromJson(updateRaw, UserUpdateJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (userUpdateJSONObject != null) {
                bindUserUpdate(userUpdateJSONObject.getUser());
            }
        }
        AsyncTask<String, Void, String> task = new FetchTask(null, new UpgradeCallback(this, 14));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"https://api.example/resapi/Users/countPurchaseGet?limit=20"});
    }

    /**
     * Step 0 highlights the feature pager with a rounded rectangle and 4dp padding; without the
     * pager or the activity it goes straight to step 1. Step 1 waits for the package list's next
     * layout before its listener runs, or switches the activity to tab 4 when the list is not
     * bound.
     */
    public final void showTutorial(int stepNumber) {
        if (getContext() == null || !isAdded()) {
            return;
        }
        if (stepNumber == 0) {
            if (view_pager_premium != null && mainActivity != null) {
                int paddingPx = getContext() != null ? (int) com.belmevex.mytest.utils.helper.DialogHelper.convertDpToPixel(4f, getContext()) : 8;
                TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(mainActivity);
                builder.target = view_pager_premium;
                builder.shape = TutorialShape.ROUNDED_RECTANGLE;
                builder.cancelable = true;
                builder.layoutResId = R.layout.layout_tutorial_theory_lesson;
                builder.positionListener = new TheoryHighlightListener(this, paddingPx, 3);
                builder.title = getString(R.string.indicators_practice);
                builder.arrowPosition = TutorialArrowPosition.LEFT;
                builder.dismissListener = new UpgradeTutorialListener(this);
                builder.build().show();
                return;
            }
            showTutorial(1);
        } else if (stepNumber == 1) {
            if (rv_premium_package == null) {
                if (mainActivity != null) {
                    mainActivity.selectTab(4);
                }
            } else {
                int i = getContext() != null ? (int) com.belmevex.mytest.utils.helper.DialogHelper.convertDpToPixel(4f, getContext()) : 8;
                rv_premium_package.getViewTreeObserver().addOnGlobalLayoutListener(new PremiumPackageLayoutListener(this, i));
            }
        }
    }

}
