/*
 * Dictionary screen with three tabbed pages (vocabulary, kanji, sentence) in a view pager, a
 * search bar, several action buttons and a banner ad. onCreate builds the pages and wires them to
 * shared DictActionHandler instances and a speech callback. It also attaches listener classes for
 * tabs, paging, search input and clicks. onFragmentLoaded counts pages as they report ready. Once
 * all have reported, it reads a search term stored in a file, clears the file, selects the
 * requested tab and applies the term after a delay. The free camera counter badge is refreshed
 * both in onCreate and in onResume.
 */
package com.belmevex.mytest.activity.dict;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.impl.adview.q_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.dict.TitledPagerAdapter;
import com.belmevex.mytest.fragment.dict.DictKanjiFragment;
import com.belmevex.mytest.fragment.dict.DictSentenceFragment;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.wanakana.KanaConverter;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import app.callback2.SelectListener;
import com.belmevex.mytest.utils.PlatformHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class DictActivity extends DictBaseActivity implements BannerHeightListener{
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_history)
    ImageView iv_history;
    @BindView(R.id.ic_close_search)
    ImageView ic_close_search;
    @BindView(R.id.iv_handwrite)
    ImageView iv_handwrite;
    @BindView(R.id.iv_micro)
    ImageView iv_micro;
    @BindView(R.id.relative_camera)
    RelativeLayout relative_camera;
    @BindView(R.id.tv_free_camera)
    TextView tv_free_camera;
    @BindView(R.id.relative_search)
    RelativeLayout relative_search;
    @BindView(R.id.linear_option)
    LinearLayout linear_option;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindString(R.string.vocabulary_section)
    String vocabulary_section;
    @BindString(R.string.kanji)
    String kanji;
    @BindString(R.string.sentence)
    String sentence;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.permissin_denied)
    String permissin_denied;

    public KanaConverter wanakana;
    public TextSpeaker textSpeaker;
    /**
     * Comes from the IS_SHOW_HEAD extra and is copied into every page's arguments. When it is
     * false, onFragmentLoaded shows the search term as the title and hides the search controls.
     */
    public boolean showHead = true;
    public boolean searchAlive = false;

    public static final int DEFAULT_ARG = 0;

    /**
     * Each handler is created once and handed to several pages, so those pages share one instance
     * per mode.
     */
    public final DictActionHandler vocabularyAction = new DictActionHandler(this, 3);
    public final DictActionHandler kanjiAction = new DictActionHandler(this, 13);
    public final DictActionHandler sentenceAction = new DictActionHandler(this, 14);

    /**
     * Speaks the selected text through textSpeaker. A null or empty string, or a missing speaker,
     * is ignored.
     */
    public final SelectListener searchCallback = new SelectListener() {
        @Override
        public void onSelect(String str) {
            if (textSpeaker != null && str != null && !str.isEmpty()) {
                textSpeaker.speak(DictActivity.this, str);
            }
        }
    };

    /**
     * Runs once per ready page. Nothing happens until loadedCount equals the adapter's page count
     * (three here). Because the check is an equality, extra calls beyond that count never trigger
     * it again.
     */
    public void onFragmentLoaded() {
        loadedCount++;
        if (pagerAdapter != null && loadedCount == pagerAdapter.fragments.size()) {
            int tab = 0;
            String searchTerm = "";
            if (getIntent() != null) {
                tab = getIntent().getIntExtra("TAB_SELECTED", 0);
                // The term is passed in through a file. Overwriting the file with an empty string
                // right after reading makes the stored term one-shot.
                searchTerm = DialogHelper.readFragmentFileText(this, "word_search_dict_activity.json");
                DialogHelper.saveFile(this, "", "word_search_dict_activity.json");
            }
            // With no stored term, the default tab and header stay unchanged.
            if (!searchTerm.isEmpty()) {
                // In headless mode the title shows the term. The history icon becomes INVISIBLE
                // and still reserves its space, while the search box and option row are removed
                // with GONE.
                if (!showHead) {
                    tv_title.setText(searchTerm);
                    iv_history.setVisibility(View.INVISIBLE);
                    relative_search.setVisibility(View.GONE);
                    linear_option.setVisibility(View.GONE);
                }
                // Each tab change is posted to its own view, so it runs after that view's pending
                // work in the message queue.
                view_pager.post(new DictTabRunnable(this, tab, 0));
                tab_layout.post(new DictTabRunnable(this, tab, 1));
                String finalTerm = searchTerm;
                // The 300 ms delay lets both posted tab changes run before the term is handed on
                // together with this activity.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new q_2(5, this, finalTerm), 300
                );
            }
        }
    }

    /**
     * Trimming means whitespace-only input also hides the clear button.
     */
    public void updateClearButton() {
        String txt = edt_search.getText().toString().trim();
        ic_close_search.setVisibility(txt.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Walks the TabLayout's child views by position. It expects the first child to be the tab
     * strip, each tab to be a LinearLayout, and that tab's child 1 to be the title TextView. The
     * casts fail if the structure differs.
     */
    public void setTabTypeface(int index) {
        TextView tab = (TextView) ((LinearLayout) ((ViewGroup) tab_layout.getChildAt(0)).getChildAt(index))
                .getChildAt(1);
        Typeface tf = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.notosansjp_bold);
        tab.setTypeface(tf);
    }

    /**
     * Without camera permission, a request is made on API 23 and later. onRequestPermissionsResult
     * calls this method again only for request code 1. Below API 23 without permission, nothing
     * happens.
     */
    public void openCamera() {
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(DictActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            startActivity(new Intent(this, CameraActivity.class));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlatformHelpers.requestPermissions(this, new String[]{Manifest.permission.CAMERA});
        }
    }

    public TitledPagerAdapter pagerAdapter;
    /**
     * Number of pages that have reported ready; compared against pagerAdapter.fragments.size().
     */
    public int loadedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dict);
        ButterKnife.bind(this);
        initBillingClient();

        if (getIntent() != null) {
            // A missing extra keeps the default of true.
            showHead = (getIntent().getBooleanExtra("IS_SHOW_HEAD", true));
        }

        tv_free_camera.setBackground(GradientDrawableUtils.createRectColorDrawable(this,
                "#fa5353", 10f));

        // The red badge shows the number of remaining free camera turns, and only to users without
        // valid premium. For example, 3 turns and no premium shows "3"; premium users or 0 turns
        // hide the badge.
        boolean canUseFree = appHelper.getTurnTranslateUsingCamera() > 0;
        if (canUseFree && !appHelper.hasValidPremium()) {
            tv_free_camera.setVisibility(View.VISIBLE);
            tv_free_camera.setText(String.valueOf(appHelper.getTurnTranslateUsingCamera()));
        } else {
            tv_free_camera.setVisibility(View.GONE);
        }

        wanakana = new KanaConverter(false);
        textSpeaker = new TextSpeaker();

        relative_search.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#FFFFFF", 7f));
        view_pager.setBackgroundColor(Color.parseColor(appHelper.isDarkMode() ? "#121212" : "#f4f8f7"));

        // Create pager adapter
        ArrayList<Fragment> pages = new ArrayList<>();

        // The vocabulary page receives all three handlers and the speech callback. The kanji page
        // receives two handlers, and the sentence page receives two handlers plus the speech
        // callback.
        DictVocabularyFragment vocabFrag = new DictVocabularyFragment();
        Bundle vocabArgs = new Bundle();
        vocabArgs.putBoolean("IS_SHOW_HEAD", showHead);
        vocabFrag.setArguments(vocabArgs);
        vocabFrag.hostCallback = vocabularyAction;
        vocabFrag.speechHelper = searchCallback;
        vocabFrag.hostListener = kanjiAction;
        vocabFrag.hostNavigator = sentenceAction;
        pages.add(vocabFrag);

        DictKanjiFragment kanjiFrag = new DictKanjiFragment();
        Bundle kanjiArgs = new Bundle();
        kanjiArgs.putBoolean("IS_SHOW_HEAD", showHead);
        kanjiFrag.setArguments(kanjiArgs);
        kanjiFrag.primaryHost = vocabularyAction;
        kanjiFrag.hostNavigator = sentenceAction;
        pages.add(kanjiFrag);

        DictSentenceFragment sentenceFrag = new DictSentenceFragment();
        Bundle sentenceArgs = new Bundle();
        sentenceArgs.putBoolean("IS_SHOW_HEAD", showHead);
        sentenceFrag.setArguments(sentenceArgs);
        sentenceFrag.activityHost = vocabularyAction;
        sentenceFrag.sentenceHelper = searchCallback;
        sentenceFrag.historyHost = sentenceAction;
        pages.add(sentenceFrag);

        // Titles follow the same order as the pages, so title i labels page i.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(vocabulary_section);
        titles.add(kanji);
        titles.add(sentence);

        pagerAdapter = new TitledPagerAdapter(
                getSupportFragmentManager(), pages, titles
        );
        view_pager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page alive. This lets every page
        // be created up front so that onFragmentLoaded's count can reach the total.
        view_pager.setOffscreenPageLimit(pages.size());
        tab_layout.setupWithViewPager(view_pager);

        tab_layout.addOnTabSelectedListener(new DictTabSelectedListener(this));

        // Posted so it runs after setupWithViewPager has created the tab views.
        tab_layout.post(new DictFirstTabRunnable(this));

        edt_search.addTextChangedListener(new DictSearchTextWatcher(this));
        edt_search.setOnEditorActionListener(new DictSearchEditorListener(this));
        view_pager.addOnPageChangeListener(new DictPageChangeListener(this));

        // Click modes: 0 history, 1 clear, 2 handwrite, 3 microphone, 4 camera; 5 falls to
        // DictClickListener's default branch, which handles back.
        iv_back.setOnClickListener(new DictClickListener(this, 5));
        iv_history.setOnClickListener(new DictClickListener(this, 0));
        ic_close_search.setOnClickListener(new DictClickListener(this, 1));
        iv_handwrite.setOnClickListener(new DictClickListener(this, 2));
        iv_micro.setOnClickListener(new DictClickListener(this, 3));
        relative_camera.setOnClickListener(new DictClickListener(this, 4));

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // An empty result array, which occurs when the request is interrupted, is ignored. A
        // denial shows a toast for any request code, but only code 1 reopens the camera.
        if (iArr.length > 0) {
            if (iArr[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.permissin_denied, Toast.LENGTH_LONG).show();
            } else if (i == 1) {
                openCamera();
            }
        }
    }

    @Override
    public final void onResume() {
        logFirebaseEvent(null, "dictionary_scr_view");
        super.onResume();
        // The null checks guard onResume against running before the helper or the badge view is
        // available.
        if (appHelper != null && tv_free_camera != null) {
            if (appHelper.getTurnTranslateUsingCamera() > 0 && !appHelper.hasValidPremium()) {
                tv_free_camera.setVisibility(View.VISIBLE);
                tv_free_camera.setText(String.valueOf(appHelper.getTurnTranslateUsingCamera()));
            } else {
                tv_free_camera.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setBannerHeight(int h) {
        if (view_pager != null) {
            if (view_pager.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) view_pager.getLayoutParams()).setMargins(0, 0, 0, h);
            }
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        // After ads are removed, the banner is hidden and the pager margin is reset to 0.
        super.onAdsmobEvent(removeAdsEvent);
        containerAdView.setVisibility(View.GONE);
        this.setBannerHeight(0);
    }
}
