/*
 * Shows a grammar item in a tabbed pager under a toolbar, with a banner ad below. onCreate
 * inflates the layout, binds the required views one by one and throws with the first missing
 * view's resource name, then starts a background DispatchRunnable with the grammar id from the
 * intent and loads the banner. Banner height and the ad-removal event move the pager's bottom
 * margin, and onDestroy releases the speaker's MediaPlayer and closes whichever of the two
 * databases is set.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.binding2.AdContainerBinding;
import bindings.DetailGrammarBinding;
import app.draw.DispatchRunnable;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.GrammarPagerAdapter;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import views.ViewFinder;

@AndroidEntryPoint
public class DetailGrammarTheoryActivity extends GrammarTheoryActivityBase implements BannerHeightListener {
    /**
     * Null until onCreate finds every required view; setBannerHeight and onAdsmobEvent dereference
     * it without a check, so they must not run before binding succeeds.
     */
    public DetailGrammarBinding binding;
    /**
     * onDestroy closes each only when non-null, so either may be left unset.
     */
    public TheoryDatabase databaseTwo = null, databaseOne;
    public GrammarPagerAdapter adapter;
    public TextSpeaker speaker;
    /**
     * Mode passed to ScaleClickListener for the back button; 0 selects the branch that casts the
     * activity to this class.
     */
    public static final int CLICK_MODE_SCALE = 0;


    @Override
    public final void setBannerHeight(int height) {
        // The margin is applied only when the pager's parent uses RelativeLayout params; other
        // layouts ignore the height. For example, a height of 150 leaves the bottom 150 pixels of
        // the pager clear for the banner.
        if (binding.viewPager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.viewPager.getLayoutParams();
            params.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();
        // Inflated without a parent so the root itself can be cast and handed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_detail_grammar_theory, null, false);
        // Bind the views by hand and fail fast when a required one is missing
        int missingId = R.id.app_bar;
        // missingId always holds the id being checked next, so the exception at the end names the
        // first view that was not found.
        if ((AppBarLayout) ViewFinder.findChildViewById(R.id.app_bar, view) != null) {
            missingId = R.id.btn_close;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.btn_close, view);
            if (backButton != null) {
                missingId = R.id.main_screen_binding_view;
                View adView = ViewFinder.findChildViewById(R.id.main_screen_binding_view, view);
                if (adView != null) {
                    LinearLayout adLayout = (LinearLayout) adView;
                    AdContainerBinding adContainer = new AdContainerBinding(adLayout);
                    // The cast assumes the layout's root is a RelativeLayout; any other root
                    // throws ClassCastException here.
                    RelativeLayout root = (RelativeLayout) view;
                    // From here on missingId is set in the else branches, after a lookup fails,
                    // rather than before each lookup.
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout, view);
                    if (tabLayout != null) {
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolBar, view);
                        if (toolbar != null) {
                            FuriganaTextView titleView = (FuriganaTextView) ViewFinder.findChildViewById(R.id.tv_title, view);
                            if (titleView != null) {
                                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(R.id.view_pager_2, view);
                                if (viewPager != null) {
                                    binding = new DetailGrammarBinding(root, backButton, adContainer, tabLayout, toolbar, titleView, viewPager);
                                    setContentView(root);
                                    // Pushes the toolbar below the status bar, since the bar was
                                    // made transparent above; a height of 0 leaves the margin
                                    // untouched.
                                    if (appHelper.getStatusBarHeight() > 0) {
                                        ((AppBarLayout.LayoutParams) binding.toolbar.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
                                    }
                                    binding.backButton.setOnClickListener(new ScaleClickListener(this, CLICK_MODE_SCALE));
                                    speaker = new TextSpeaker();
                                    Intent i = getIntent();
                                    // With no intent the method returns before starting the
                                    // background task or loading the banner.
                                    if (i == null) return;
                                    // A missing extra yields id 0.
                                    int id = i.getIntExtra("ID_GRAMMAR", 0);
                                    // Runs off the main thread with this activity, the id and the
                                    // constant 11; nothing here waits for it to finish.
                                    new Thread(new DispatchRunnable(this, id, 11)).start();
                                    BannerAdManager bannerAdManager = new BannerAdManager(this);
                                    binding.adContainer.container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                    bannerAdManager.loadBanner(binding.adContainer.container);
                                    return;
                                }
                                // Reached only when the pager lookup fails, since success returns
                                // above.
                                missingId = R.id.view_pager_2;
                            } else {
                                missingId = R.id.tv_title;
                            }
                        } else {
                            missingId = R.id.toolBar;
                        }
                    } else {
                        missingId = R.id.tab_layout;
                    }
                }
            }
        }
        // Getting here means a lookup failed; the message carries the full resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // speaker is created late in onCreate, so it can still be null here.
        if (speaker != null) {
            MediaPlayer mediaPlayer = speaker.player;
            try {
                // stop is called only while playing, then reset and release run in that order; an
                // IllegalStateException from any of them skips the rest of the player calls but
                // not the cleanup below.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                // the player is already released or in a bad state
            }
            // Clearing the callbacks and the link cache drops everything the speaker still holds.
            speaker.playCallback = null;
            speaker.errorCallback = null;
            speaker.linkCache.clear();
            speaker = null;
        }
        if (databaseOne != null) {
            databaseOne.close();
        }
        if (databaseTwo != null) {
            databaseTwo.close();
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Hiding the container and zeroing the margin lets the pager reach the bottom once ads are
        // removed.
        binding.adContainer.container.setVisibility(View.GONE);
        setBannerHeight(0);
    }

}
