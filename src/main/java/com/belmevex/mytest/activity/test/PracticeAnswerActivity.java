/*
 * Shows the answers of a practice run split into three tabs (all, ticked and not ticked), each
 * backed by an AnswerListFragment built with mode 0, 1 or 2. The launching intent's extras are
 * read once and then both passed to the fragments and copied forward when the user picks an
 * answer. The fragments report that choice through answerListener, which opens
 * PracticeUpgradeActivity when TAB is 0 and PracticeActivity otherwise, adding the chosen answer's
 * data and IS_SHOW_ANSWER. The isStartActivity flag blocks a second launch until onResume runs
 * again. Tab backgrounds follow selection through the TabLayout callbacks this class implements,
 * and an ad banner under the content can change its bottom margin.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.PagerDVAdapter;
import com.belmevex.mytest.fragment.AnswerListFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.StringDoubleCallback;
import com.google.android.material.tabs.TabLayout;

public class PracticeAnswerActivity extends BaseActivity implements BannerEvent, TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.view_pager) ViewPager view_pager;
    @BindView(R.id.adView) LinearLayout containerAdView;
    @BindView(R.id.layout_content) LinearLayout layout_content;
    @BindView(R.id.tool_bar) Toolbar toolBar;
    @BindDrawable(R.drawable.bg_button_white_11) Drawable bg_button_white_11;
    @BindColor(R.color.colorGreen) int colorGreen;
    @BindColor(R.color.colorRed) int colorRed;
    @BindColor(R.color.colorGray) int colorGray;
    @BindColor(R.color.colorTextBlack) int colorTextBlack;
    @BindString(R.string.all) String all;
    @BindString(R.string.ticked) String ticked;
    @BindString(R.string.not_tick) String not_tick;

    private TextView tabView_1;
    private TextView tabView_2;
    private TextView tabView_3;

    /**
     * Filled from intent extras in initUI; missing extras leave the numbers at 0, isHistory false
     * and the strings null, and those defaults are forwarded unchanged to the next activity.
     */
    private int tabPos, type, level, number_ques, idPos, idHistoryNumber;
    private String name, keyParam;
    private boolean isHistory;
    /**
     * Guard against opening the answer screen twice from quick repeated taps; set when a launch
     * starts and reset in onResume.
     */
    private boolean isStartActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_practice);
        // Must follow setContentView, since binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Runs before the banner is created, so the pager and tabs exist before any banner event
        // can adjust layout_content.
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);

        trackerScreen("Practice Answer Screen");
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            idHistoryNumber = intent.getIntExtra("ID_HISTORY", 0);
            tabPos = intent.getIntExtra("TAB", 0);
            type = intent.getIntExtra("TYPE", 0);
            name = intent.getStringExtra("NAME");
            keyParam = intent.getStringExtra("KEY");
            idPos = intent.getIntExtra("POS", 0);
            level = intent.getIntExtra("LEVEL", 0);
            number_ques = intent.getIntExtra("NUMBER_QUES", 0);
        }

        setupViewPager();
    }

    /**
     * The order matters: the tabs are linked to the pager before it has an adapter, and getTabAt
     * returns real tabs only after setAdapter has created one tab per fragment, so custom views
     * are attached after that call.
     */
    private void setupViewPager() {
        tabView_1 = (TextView) View.inflate(this, R.layout.tab_view, null);
        tabView_2 = (TextView) View.inflate(this, R.layout.tab_view, null);
        tabView_3 = (TextView) View.inflate(this, R.layout.tab_view, null);

        tabView_1.setText(all);
        tabView_2.setText(ticked);
        tabView_3.setText(not_tick);

        tabView_1.setBackground(bg_button_white_11);
        tabView_2.setBackground(null);
        tabView_3.setBackground(null);

        tab_layout.setupWithViewPager(view_pager);

        // The three fragments differ only in their first argument (0, 1 or 2), which chooses which
        // answers that list shows; page index and that mode always match.
        PagerDVAdapter adapter = new PagerDVAdapter(getSupportFragmentManager());
        adapter.addFragment(AnswerListFragment.newInstance(0, isHistory, idHistoryNumber, tabPos, answerListener));
        adapter.addFragment(AnswerListFragment.newInstance(1, isHistory, idHistoryNumber, tabPos, answerListener));
        adapter.addFragment(AnswerListFragment.newInstance(2, isHistory, idHistoryNumber, tabPos, answerListener));

        view_pager.setAdapter(adapter);

        // onTabSelected and onTabUnselected are called by hand because this class is not yet a tab
        // listener, so without these calls no initial highlight would be applied.
        TabLayout.Tab tabAt = tab_layout.getTabAt(0);
        if (tabAt != null) {
            tabAt.setCustomView(tabView_1);
            onTabSelected(tabAt);
        }
        tabAt = tab_layout.getTabAt(1);
        if (tabAt != null) {
            tabAt.setCustomView(tabView_2);
            onTabUnselected(tabAt);
        }
        tabAt = tab_layout.getTabAt(2);
        if (tabAt != null) {
            tabAt.setCustomView(tabView_3);
            onTabUnselected(tabAt);
        }
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(this);

        view_pager.setCurrentItem(0);
        // A limit of 3 keeps all three answer pages alive, so switching tabs does not recreate
        // their fragments.
        view_pager.setOffscreenPageLimit(3);
    }

    private final StringDoubleCallback answerListener = new StringDoubleCallback() {
        @Override
        public void execute(String numberSentence, String jsonAnswer) {
            // Example: two taps on answers before the new activity covers this one; the first sets
            // the flag and launches, the second returns here and does nothing.
            if(isStartActivity) {
                return;
            }
            isStartActivity = true;

            // TAB value 0 opens the upgrade practice screen; any other value, including the
            // default 0 when no TAB extra was given, is handled by the same rule.
            Class c = tabPos == 0 ? PracticeUpgradeActivity.class : PracticeActivity.class;
            Intent intent = new Intent(PracticeAnswerActivity.this, c);
            intent.putExtra("TYPE", type);
            intent.putExtra("NAME", name);
            intent.putExtra("KEY", keyParam);
            intent.putExtra("POS", idPos);
            intent.putExtra("LEVEL", level);
            intent.putExtra("NUMBER_QUES", number_ques);
            intent.putExtra("TAB", tabPos);
            intent.putExtra("IS_HISTORY", isHistory);
            intent.putExtra("ID_HISTORY", idHistoryNumber);
            // The extras set above are the same ones read in initUI, so the practice screen
            // receives the original run's context plus the chosen answer and its sentence number.
            intent.putExtra("IS_SHOW_ANSWER", true);
            intent.putExtra("JSON_ANSWER", jsonAnswer);
            intent.putExtra("NUMBER_SENTENCE", numberSentence);
            startActivity(intent);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key; the event is still passed to the
        // superclass afterwards.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateContentViewWithBanner(int height) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout_content.getLayoutParams();
        params.setMargins(0, 0, 0, height);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        // When ads are removed the banner container is hidden and the reserved bottom margin is
        // dropped.
        if(adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen allows a new answer launch again.
        isStartActivity = false;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()){
            case 0:
                tabView_1.setBackground(bg_button_white_11);
                break;
            case 1:
                tabView_2.setBackground(bg_button_white_11);
                break;
            case 2:
                tabView_3.setBackground(bg_button_white_11);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (tab.getPosition()){
            case 0:
                tabView_1.setBackground(null);
                break;
            case 1:
                tabView_2.setBackground(null);
                break;
            case 2:
                tabView_3.setBackground(null);
                break;
        }
    }
}
