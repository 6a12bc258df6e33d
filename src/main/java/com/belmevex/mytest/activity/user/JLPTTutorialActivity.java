/*
 * Shows either a paged JLPT tutorial or a single update page, chosen by the "type" intent extra,
 * with a progress bar, a cancel card and a banner ad. Type 1 builds four pages and hands the
 * shared navigation task to the last one. It starts the progress bar at one page's share and
 * listens for page changes. Any other type shows one page and hides the progress bar. The banner's
 * height becomes the bottom margin of the cancel card and pager, and a remove-ads event hides the
 * ad and resets those margins to 0.
 */
package com.belmevex.mytest.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.JLPT1Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.JLPT2Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.JLPT3Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.JLPT4Fragment;
import com.belmevex.mytest.fragment.JLPTTutorialFragment.JLPTFinalFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

/**
 * Hilt entry point; injection runs through the context-available callback that the constructor
 * registers.
 */
@AndroidEntryPoint
public class JLPTTutorialActivity extends JLPTTutorialBaseActivity implements BannerHeightListener {

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.cv_cancel)
    CardView btn_cancel;
    @BindView(R.id.container_ad_view)
    LinearLayout containerAdView;

    /**
     * Read from the IS_TUTORIAL extra, false when the extra is absent.
     */
    public boolean isTutorial;
    public int tutorialType;
    /**
     * Used when the intent has no type extra; 0 takes the single-page branch.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public int adHeight = 0;
    public boolean loaded = false;

    /**
     * Injection is deferred: injected starts false, and the registered listener runs once a
     * context is available.
     */
    public JLPTTutorialActivity() {
        injected = false;
        addOnContextAvailableListener(new JLPTTutorialCallback(this));
    }

    /**
     * Sets the banner height as the bottom margin of both views; the cancel card also keeps a
     * scaled right margin of 16. A margin is set only when the view's layout params are
     * RelativeLayout params.
     */
    @Override
    public final void setBannerHeight(int adHeight) {
        if (btn_cancel != null) {
            if (btn_cancel.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) btn_cancel.getLayoutParams()).setMargins(0, 0, (int) DialogHelper.scaleDimension(16, getApplicationContext()), adHeight);
            }
        }
        if (view_pager != null) {
            if (view_pager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) view_pager.getLayoutParams()).setMargins(0, 0, 0, adHeight);
            }
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Hides the ad container and passes 0 so that no space stays reserved for the banner.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_jlpt_tutorial);
        ButterKnife.bind(this);
        Intent i = getIntent();
        isTutorial = i.getBooleanExtra("IS_TUTORIAL", false);
        tutorialType = i.getIntExtra("type", DEFAULT_TYPE);
        // The ad height is the action bar height plus a scaled 6.
        this.adHeight = appHelper.getActionBarHeight().intValue() + (int) DialogHelper.scaleDimension(6, getApplicationContext());
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        btn_cancel.setBackgroundResource(R.drawable.bg_accent);

        if (tutorialType == 1) {
            tv_title.setText(getString(R.string.title_tutorial_jlpt));
            pb_progress.setVisibility(View.VISIBLE);
            fragmentList.add(new JLPT1Fragment());
            fragmentList.add(new JLPT2Fragment());
            fragmentList.add(new JLPT3Fragment());
            JLPTFinalFragment jlptTutorialFragment = new JLPTFinalFragment();
            jlptTutorialFragment.navigationTask = this.pageChangeListener;
            fragmentList.add(jlptTutorialFragment);
            FragmentListPagerAdapter jlptTutorialAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
            view_pager.setAdapter(jlptTutorialAdapter);
            // Four pages start the progress at 100 / 4 = 25; with integer division three pages
            // would give 33. The offscreen limit equals the page count, so every page stays
            // loaded.
            int listSize = fragmentList.size();
            view_pager.setOffscreenPageLimit(listSize);
            // Animated progress is used on API 24 and later, and a plain setProgress is used below
            // that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewUtils.setProgressAnimated(pb_progress, 100 / listSize);
            } else {
                pb_progress.setProgress(100 / listSize);
            }
            view_pager.addOnPageChangeListener(new TutorialPageListener(this, listSize));


        } else {
            pb_progress.setVisibility(View.GONE);
            tv_title.setText(getString(R.string.title_update_new_version));
            // The card is hidden here and made visible again after the adapter is set, so it ends
            // up shown.
            btn_cancel.setVisibility(View.GONE);
            fragmentList.add(new JLPT4Fragment());
            FragmentListPagerAdapter versionAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);

            view_pager.setAdapter(versionAdapter);
            btn_cancel.setVisibility(View.VISIBLE);
        }

        // Both branches share this click handler and the back-press task, each built with action
        // 1.
        btn_cancel.setOnClickListener(new ClickHandler(this, 1));
        this.registerBackPressAction(new JlptTutorialNavigationTask(this, 1));
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The ad container is switched to a software layer before the banner loads into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }


    /**
     * A navigation task with action 0, passed to the final tutorial page; as a field initializer
     * it is already set when onCreate runs.
     */
    public final JlptTutorialNavigationTask pageChangeListener = new JlptTutorialNavigationTask(this, 0);


}
