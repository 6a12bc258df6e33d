/*
 * Shows a finished practice as three pager pages with tabs. The page index passed to
 * OverViewPracticeFragment pairs with the tabs in order: all, incorrect, correct. The practice
 * identity is read from the launching intent into fields once in onCreate. The shared
 * upgradeListener reads those fields to open PracticeUpgradeActivity in answer view at a chosen
 * sentence. isLaunchingUpgrade guards that launch and onResume clears it. Tab styling is swapped
 * by the TabLayout callbacks on custom TextViews. A banner ad sits at the bottom; its height
 * becomes the content's bottom margin, and that margin drops to zero when ads are removed.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.callback2.SelectListener;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.FragmentTabAdapter;
import com.belmevex.mytest.fragment.answer.OverViewPracticeFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PracticeAnswerActivity extends PracticeAnswerInjectorBase implements BannerHeightListener, TabLayout.OnTabSelectedListener {

    /**
     * The page shown first. onCreate also styles tab 0 as selected, so the two must stay in step.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * These fields keep these defaults when the intent is null or an extra is missing. For
     * example, historyId stays 0 and the fragments are then built with 0.
     */
    public int practiceType = 0;
    public String practiceName;
    public String practiceKey;
    public int position = 0;
    public int questionCount = 0;
    public boolean isHistory = false;
    public long historyId = 0;

    public TextView allTabText;
    public TextView correctTabText;
    public TextView incorrectTabText;
    
    /**
     * Set when the upgrade screen is launched and cleared only in onResume. Taps in between are
     * ignored, so one launch happens per visit.
     */
    public boolean isLaunchingUpgrade = false;

    @BindView(R.id.rl_top) RelativeLayout rl_top;
    @BindView(R.id.btn_back) ImageView btn_back;

    @BindView(R.id.layout_content) LinearLayout layout_content;
    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.view_pager) ViewPager view_pager;

    @BindView(R.id.containerAdView) LinearLayout containerAdView;

    @BindString(R.string.choose_correct) String choose_correct;
    @BindString(R.string.choose_incorrect) String choose_incorrect;
    @BindString(R.string.all) String all;

    @BindColor(R.color.color_text_black) int colorTextBlack;
    @BindColor(R.color.color_green) int colorGreen;
    @BindColor(R.color.color_gray) int colorGray;
    @BindColor(R.color.color_red) int colorRed;

    /**
     * Passed to all three fragments, which call it with a sentence number. That number goes out as
     * NUMBER_SENTENCE next to the practice extras read in onCreate, with IS_SHOW_ANSWER forced
     * true.
     */
    public final SelectListener upgradeListener = numberSentence -> {
        if (isLaunchingUpgrade) return;
        isLaunchingUpgrade = true;
        
        Intent intent = new Intent(this, PracticeUpgradeActivity.class);
        intent.putExtra("TYPE", practiceType);
        intent.putExtra("NAME", practiceName);
        intent.putExtra("KEY", practiceKey);
        intent.putExtra("POS", position);
        intent.putExtra("NUMBER_QUES", questionCount);
        intent.putExtra("IS_HISTORY", isHistory);
        intent.putExtra("ID_HISTORY", historyId);
        intent.putExtra("IS_SHOW_ANSWER", true);
        intent.putExtra("NUMBER_SENTENCE", numberSentence);
        startActivity(intent);
    };

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again when the user returns from the upgrade screen, so the next tap can launch it
        // again. It also runs on first display, where the flag is already false.
        isLaunchingUpgrade = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // A window has to draw its system bar backgrounds and not be translucent before
        // setStatusBarColor has any effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_background_2));
        setContentView(R.layout.activity_practice_detail);
        // This must follow setContentView. Until it runs, the bound views and the strings and
        // colours set on the tabs below are null.
        ButterKnife.bind(this);

        btn_back.setOnClickListener(new PracticeClickListener(this, 1));

        Intent intent = getIntent();
        // Without an intent only a toast appears. The screen is still built, using the field
        // defaults.
        if (intent != null) {
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            historyId = intent.getLongExtra("ID_HISTORY", 0);
            practiceType = intent.getIntExtra("TYPE", 0);
            practiceName = intent.getStringExtra("NAME");
            practiceKey = intent.getStringExtra("KEY");
            position = intent.getIntExtra("POS", 0);
            questionCount = intent.getIntExtra("NUMBER_QUES", 0);
        } else {
            Toast.makeText(this, "intent_null", Toast.LENGTH_SHORT).show();
        }

        // Each tab gets its own inflated view with no parent. The cast assumes that custom_tab's
        // root is a TextView.
        allTabText = (TextView) View.inflate(this, R.layout.custom_tab, null);
        incorrectTabText = (TextView) View.inflate(this, R.layout.custom_tab, null);
        correctTabText = (TextView) View.inflate(this, R.layout.custom_tab, null);

        allTabText.setText(all);
        incorrectTabText.setText(choose_incorrect);
        correctTabText.setText(choose_correct);

        // These styles mark tab 0 as selected and the others as not, the same state the callbacks
        // apply further down.
        GradientDrawable drawer_tab_selected = GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(this, R.color.color_primary_dark),
                null, null, DialogHelper.scaleDimension( 16,this));

        GradientDrawable drawer_tab_unSelected = GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(this, R.color.color_background_2),
                null, null, DialogHelper.scaleDimension(16,this));

        allTabText.setBackground(drawer_tab_selected);
        incorrectTabText.setBackground(drawer_tab_unSelected);
        correctTabText.setBackground(drawer_tab_unSelected);

        allTabText.setTextColor(Color.parseColor("#FFFFFF"));
        incorrectTabText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
        correctTabText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));

        // The TabLayout is linked to the pager before an adapter exists. The tabs are then made
        // from the adapter's pages when setAdapter runs, which is why the custom views are set
        // only after that.
        tab_layout.setupWithViewPager(view_pager);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        // The order of addFragment sets each page's position, and the first argument matches that
        // position: 0 for all, 1 for incorrect, 2 for correct.
        adapter.addFragment(OverViewPracticeFragment.newInstance(0, true, historyId, upgradeListener));
        adapter.addFragment(OverViewPracticeFragment.newInstance(1, true, historyId, upgradeListener));
        adapter.addFragment(OverViewPracticeFragment.newInstance(2, true, historyId, upgradeListener));

        view_pager.setAdapter(adapter);

        // getTabAt returns null if the adapter made fewer tabs, so each step is guarded.
        TabLayout.Tab tab1 = tab_layout.getTabAt(0);
        if (tab1 != null) {
            tab1.setCustomView(allTabText);
            // The callbacks are called directly so that each tab gets the same look the listener
            // would give it.
            onTabSelected(tab1);
        }

        TabLayout.Tab tab2 = tab_layout.getTabAt(1);
        if (tab2 != null) {
            tab2.setCustomView(incorrectTabText);
            onTabUnselected(tab2);
        }

        TabLayout.Tab tab3 = tab_layout.getTabAt(2);
        if (tab3 != null) {
            tab3.setCustomView(correctTabText);
            onTabUnselected(tab3);
        }

        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        // From here on, changing tabs by swipe or by tap restyles the old and the new tab through
        // the callbacks below.
        tab_layout.addOnTabSelectedListener(this);

        view_pager.setCurrentItem(DEFAULT_INDEX);
        // With three pages, a limit of 3 keeps every fragment alive. For example, from page 0 both
        // page 1 and page 2 fall within the limit.
        view_pager.setOffscreenPageLimit(3);
        
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A new drawable is built on each call, so a tab never shares a background instance with
        // another.
        GradientDrawable drawer_tab_selected = GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(this, R.color.color_primary_dark),
                null, null, DialogHelper.scaleDimension( 16,this));
        // Positions other than 0, 1 and 2 change nothing.
        switch (tab.getPosition()) {
            case 0:
                allTabText.setBackground(drawer_tab_selected);
                allTabText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                incorrectTabText.setBackground(drawer_tab_selected);
                incorrectTabText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                correctTabText.setBackground(drawer_tab_selected);
                correctTabText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        GradientDrawable drawer_tab_unSelected = GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(this, R.color.color_background_2),
                null, null, DialogHelper.scaleDimension(16,this));
        switch (tab.getPosition()) {
            case 0:
                allTabText.setBackground(drawer_tab_unSelected);
                allTabText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
                break;
            case 1:
                incorrectTabText.setBackground(drawer_tab_unSelected);
                incorrectTabText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
                break;
            case 2:
                correctTabText.setBackground(drawer_tab_unSelected);
                correctTabText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black));
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void setBannerHeight(int height) {
        // This only works when the content's parent gives it RelativeLayout parameters; otherwise
        // the call does nothing. The margin is written into the view's current LayoutParams
        // object.
        if (layout_content != null && layout_content.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // Hiding the container and zeroing the margin lets the content take the space the banner
        // held.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
