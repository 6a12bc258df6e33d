/*
 * Runs the screen for choosing a practice level. onCreate sets the layout, binds views and
 * drawables with ButterKnife, loads the two bound drawables into the top and bottom image views
 * through Glide, logs a screen-view event, registers a back-press action and loads a banner into
 * the ad container. The banner reports its height through setBannerHeight, which lifts the scroll
 * view by that margin. A remove-ads event hides the container and sets the margin back to zero.
 * finishAllowed decides whether finishIfAllowed really finishes.
 */
package com.belmevex.mytest.activity.practice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.other.AnimationHelper;
import ad.impl.MultiCallback;
import dagger.hilt.android.AndroidEntryPoint;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public class LevelActivity extends LevelActivityBase implements BannerHeightListener {
    public static final int DEFAULT_INDEX = 0;
    @BindView(com.belmevex.mytest.R.id.container_ad_view)
    LinearLayout containerAdView;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindDrawable(R.drawable.level_activity_img)
    Drawable img_background_level_top;
    @BindDrawable(R.drawable.level_activity_img_2)
    Drawable img_background_level_bottom;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;
    /**
     * Starts false in the constructor, so finishIfAllowed does nothing until something sets this
     * to true.
     */
    public boolean finishAllowed;
    /**
     * The context-available listener is added here, before the activity has a context, so that it
     * runs when the context is attached.
     */
    public LevelActivity() {
        injected = false;
        addOnContextAvailableListener(new LevelBackCallback(this));
        finishAllowed = false;
    }

    /**
     * Sets the shared app helper's must-show-ads flag to true.
     */
    public final void enableAdsSetting() {
        appHelper.setMustShowAds(true);
    }

    public final void finishIfAllowed() {
        // Calls the superclass finish directly, so any finish override in this class chain is
        // skipped.
        if (finishAllowed) super.finish();
    }
    @OnClick
    public void action(View view) {
        // Tags the click with the same "source" = "home" pair that onCreate logs.
        Bundle bundle = AppHelpers.bundleOf("source", "home");
        // The view gets a click animation with a scale factor of 0.98. The MultiCallback carries
        // the activity, the view, the bundle and code 13.
        AnimationHelper.animateClick(view, new MultiCallback((Object) this, (Object) view, (Object) bundle, 13), 0.98f);
    }
    @Override
    public final void setBannerHeight(int height) {
        // Views are bound only in onCreate, so a height reported before then is ignored.
        if (nested_scroll_view == null) return;
        // Only a RelativeLayout parent gets the margin. For example, height 150 gives margins (0,
        // 0, 0, 150), which keeps the scroll content above the banner. Other layout params are
        // left as they are.
        if (nested_scroll_view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) nested_scroll_view.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // After ads are removed, the container is hidden and the zero margin lets the scroll view
        // reach the bottom again.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_level);
        // Must come after setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        RequestBuilder<Drawable> topRequest = Glide.with(this).load(img_background_level_top);
        // No disk cache entry is written for this image. The bottom image below uses the same
        // options.
        topRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv_top);
        RequestBuilder<Drawable> bottomRequest = Glide.with(this).load(img_background_level_bottom);
        bottomRequest.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv_bottom);

        Bundle bundle = new Bundle();
        bundle.putString("source","home");
        // The event is logged once each time the screen is created, with source "home".
        logFirebaseEvent(bundle,"choose_level_scr_view");

        // Mode 1 selects which back-press behaviour the task carries out.
        registerBackPressAction(new PracticeActionTask(this, 1));
        var bannerAdManager = new BannerAdManager(this);
        // The layer type is set before the banner loads into the container.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Loading comes last, after the software layer type is set on the container.
        bannerAdManager.loadBanner(containerAdView);
    }
}
