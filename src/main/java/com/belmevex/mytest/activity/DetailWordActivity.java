/*
 * Shows a detail screen for one word taken from the launching Intent. onCreate binds the views,
 * turns the word into a lookup query, then builds a tabbed pager whose pages receive that query
 * and the resource language string. The toolbar shows the raw word while the pages use the
 * converted query, so the two can differ. Chinese locales ("zh-CN", "zh-TW") get one fewer titled
 * tab and a shifted title mapping. A banner sits below the pager, and saved state is routed
 * through a retained fragment instead of the outgoing Bundle.
 */
package com.belmevex.mytest.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.DetailWordPagerAdapter;
import com.belmevex.mytest.fragment.SavedInstanceFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.utils.BaseForm;
import com.belmevex.mytest.utils.VerbTable;
import com.belmevex.mytest.utils.wanakana.WanaKanaJava;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class DetailWordActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, BannerEvent {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.adView)
    LinearLayout containerAdView;

    @BindColor(R.color.colorGray)
    int colorTextGray;
    @BindColor(R.color.colorTextBlack)
    int colorTextDefault;
    @BindString(R.string.kanji)
    String kanji;
    @BindString(R.string.word)
    String wordTitle;
    @BindString(R.string.sentence)
    String sentence;
    @BindString(R.string.image)
    String image;
    @BindString(R.string.language)
    String language;

    /**
     * Raw text from the Intent extra "word"; it stays empty when the Intent carries no extras.
     */
    private String word = "";
    /**
     * Query handed to the pager adapter; it stays empty when word is blank, because convertWord
     * assigns it only inside its non-blank check.
     */
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_word);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Binding must follow setContentView so the views exist, and must precede
        // getNewsItemFromIntent and initUI, which read the bound views and the language string.
        ButterKnife.bind(this);
        // query must be computed before initUI, which passes it to the pager adapter.
        getNewsItemFromIntent();
        initUI();
        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("Phân tích từ");
    }

    private void getNewsItemFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            word = bundle.getString("word", "");
        }
        convertWord();
    }

    /**
     * Romaji input is converted to kana first, while kana or kanji input passes through unchanged.
     * If BaseForm.isExistWord rejects the converted text, query becomes the result of
     * BaseForm.getTuNguyenThe. Otherwise the original, unconverted word is kept, so romaji input
     * stays romaji in that branch.
     */
    private void convertWord() {
        // Runs before the BaseForm calls below.
        VerbTable.init();
        WanaKanaJava wanaKanaJava = new WanaKanaJava(false);
        String wordConvert = wanaKanaJava.isRomaji(word) ? wanaKanaJava.toKana(word) : word;
        // The blank check strips all whitespace from the original word, so input such as "  "
        // leaves query empty.
        if (!word.replaceAll("\\s+", "").equals("")) {
            boolean isGoogle = !BaseForm.isExistWord(wordConvert, this.getApplicationContext());
            if (isGoogle) {
                String temp = BaseForm.getTuNguyenThe(wordConvert, this.getApplicationContext());
                // Both branches give the same text when temp equals wordConvert, so query ends up
                // equal to temp either way.
                if (!temp.equals(wordConvert)) {
                    query = temp;
                } else {
                    query = wordConvert;
                }
            } else {
                query = word;
            }
        }
    }

    private void initUI() {
        String[] pageTitle = getResources().getStringArray(R.array.pager_title_detail_search);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        title_toolbar.setText(word);
        // Tabs are linked before the adapter is set; the titles are assigned further down, after
        // the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        DetailWordPagerAdapter pagerAdapter = new DetailWordPagerAdapter(getSupportFragmentManager(), query, language);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        viewPager.setCurrentItem(0);
        // Chinese locales keep two neighbouring pages alive and the others keep three, matching
        // the smaller tab set used for Chinese.
        if (language.equals("zh-CN") || language.equals("zh-TW")){
            viewPager.setOffscreenPageLimit(2);
        } else {
            viewPager.setOffscreenPageLimit(3);
        }

        try {
            // opacity is an index offset into pageTitle. For "zh-TW", tab 0 gets pageTitle[0], tab
            // 1 gets pageTitle[2], and no third title is set. For other languages, tabs 0 to 2 get
            // pageTitle[0] to pageTitle[2].
            int opacity = 0;
            if (language.equals("zh-CN") || language.equals("zh-TW")){
                opacity++;
            }

            Objects.requireNonNull(tabLayout.getTabAt(0)).setText(pageTitle[0]);
            Objects.requireNonNull(tabLayout.getTabAt(1)).setText(pageTitle[1 + opacity]);
            if (opacity == 0){
                Objects.requireNonNull(tabLayout.getTabAt(2)).setText(pageTitle[2]);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position meanings follow the same language shift as the titles: position 1 is the
        // sentence tab for Chinese and the kanji tab otherwise, and position 2 is the sentence tab
        // for the other languages.
        switch (tab.getPosition()) {
            case 0:
                trackerEvent("Clicked", "Phân tích từ_Vocabulary");
                break;
            case 1:
                if (language.equals("zh-CN") || language.equals("zh-TW")){
                    trackerEvent("Clicked", "Phân tích từ_Sentence");
                } else {
                    trackerEvent("Clicked", "Phân tích từ_Kanji");
                }
                break;
            case 2:
                trackerEvent("Clicked", "Phân tích từ_Sentence");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super must run first so outState is filled before it is cloned.
        super.onSaveInstanceState(outState);
        SavedInstanceFragment sif = SavedInstanceFragment.getInstance(getFragmentManager());
        sif.pushData((Bundle) outState.clone());
        // The clone is kept by SavedInstanceFragment and the outgoing Bundle is emptied, so the
        // system receives an empty state; onRestoreInstanceState pops the clone back.
        outState.clear();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            SavedInstanceFragment sif = SavedInstanceFragment.getInstance(getFragmentManager());
            // If the fragment or its popped data is missing, the resulting NullPointerException is
            // logged and restoring is skipped.
            super.onRestoreInstanceState(sif.popData());
        } catch (NullPointerException e) {
            Log.e("error", "NullPointerException");
        }
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        // Only the remove-ads state is handled beyond super: the banner container is hidden and
        // the pager's bottom margin is reset to zero.
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void updateContentViewWithBanner(int height) {
        ((CoordinatorLayout.LayoutParams) viewPager.getLayoutParams()).setMargins(0, 0, 0, height);
    }
}
