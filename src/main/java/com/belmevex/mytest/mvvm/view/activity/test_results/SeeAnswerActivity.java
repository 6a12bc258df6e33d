/*
 * Shows a finished test for review. onCreate binds the layout, colors the status bar, loads a
 * banner into the header and fills the recycler with AnalysisResultAdapter rows. The rows are
 * decoded from the intent's analysisResultList JSON, and the question set comes from DataHolder.
 * SeeAnswerAnimationListener later swaps the recycler for a footer ViewPager whose pages
 * ResultPagerAdapter creates and caches in detailFragments. answerChangeListener copies a value
 * from one page to all the others. Banner height and ad removal change the recycler's bottom
 * padding.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdContainerBinding;
import app.binding2.HeaderFooterBinding;
import app.binding2.ProgressPagerBinding;
import app.callback2.PairIntListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.AnalysisResultAdapter;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.DataHolder;
import com.belmevex.mytest.new_jlpt.fragment.detail.MiniJLPTDetailAnswer;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Màn hình xem lại bài đã làm, hiển thị đáp án/chi tiết.
 */
@AndroidEntryPoint
public class SeeAnswerActivity extends SeeAnswerActivityBase implements BannerHeightListener {
    public static final int ZERO = 0;
    public HeaderFooterBinding binding;
    /**
     * Stays null when the intent or its extra is missing, and then no adapter is set.
     */
    public List analysisResults;
    public String fileName;
    /**
     * Holds one slot per pager page. SeeAnswerAnimationListener allocates it, and
     * ResultPagerAdapter.getItem fills it lazily, so a null slot is a page not yet created.
     */
    public MiniJLPTDetailAnswer[] detailFragments;
    /**
     * Taken from DataHolder in onCreate. SeeAnswerAnimationListener numbers its questions and
     * groups them into pages.
     */
    public Questions jlptQuestions;
    public final SeeAnswerActions answerListener;
    /**
     * Stays true until SeeAnswerAnimationListener first runs, so numbering, grouping and pager
     * setup happen once.
     */
    public boolean firstLoad;

    /**
     * Handed to every detail page. The source argument is the sending page's index, and that page
     * is skipped.
     */
    public final PairIntListener answerChangeListener;

    /**
     * A separate SeeAnswerActions instance given to the detail pages. answerListener goes to the
     * recycler adapter.
     */
    public final SeeAnswerActions detailListener;

    public SeeAnswerActivity() {
        injected = false;
        addOnContextAvailableListener(new SeeAnswerContextListener(this));
        jlptQuestions = null;
        answerListener = new SeeAnswerActions(this);
        firstLoad = true;
        answerChangeListener = new PairIntListener() {
            // Chuyển giá trị sang mọi trang chi tiết khác trang nguồn
            @Override
            public final void onPairInt(int source, int value) {
                MiniJLPTDetailAnswer[] fragments = SeeAnswerActivity.this.detailFragments;
                int index = -1;
                // The index is incremented before the comparison, so the first page is 0. For
                // example, with three pages and source 1, pages 0 and 2 get syncValue(value), and
                // null slots are passed over.
                for (MiniJLPTDetailAnswer answer : fragments) {
                    index++;
                    if (answer != null && source != index) {
                        answer.syncValue(value);
                    }
                }
            }
        };
        detailListener = new SeeAnswerActions(this);
    }

    /**
     * The top padding is 8 scaled by DialogHelper.scaleDimension. The bottom padding is the banner
     * height plus 100, so the last rows stay clear of the banner; a 150-pixel banner gives 250.
     */
    @Override
    public final void setBannerHeight(int height) {
        int scaleDimension = (int) DialogHelper.scaleDimension(8.0f, this);
        this.binding.recyclerView.setPadding(ZERO, scaleDimension, ZERO, height + 100);
    }

    /**
     * Once ads are removed, the header is hidden and setBannerHeight(0) leaves a bottom padding of
     * 100.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        removeAdsEvent.getClass();
        this.binding.headerBinding.container.setVisibility(View.GONE);
        setBannerHeight(ZERO);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required views are checked in order. missingId tracks views found in the root, and
        // missingChildId tracks views found in the footer, so each exception names the first
        // absent view against the view it was searched in.
        View view = getLayoutInflater().inflate(R.layout.activity_see_answer, null, false);
        int missingId = R.id.main_screen_binding_view;
        View adView = ViewFinder.find(R.id.main_screen_binding_view, view);
        // Breaking out of this labeled block reports missingId against the root view. A missing
        // footer child is reported inside the block instead.
        missing: {
            if (adView != null) {
                LinearLayout adLayout = (LinearLayout) adView;
                AdContainerBinding headerBinding = new AdContainerBinding(adLayout);
                missingId = R.id.footer_view;
                View footerView = ViewFinder.find(R.id.footer_view, view);
                if (footerView != null) {
                    int missingChildId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.progress_bar, footerView);
                    if (progressBar != null) {
                        RelativeLayout footerLayout = (RelativeLayout) footerView;
                        TabLayout tabLayout = (TabLayout) ViewFinder.find(R.id.tab_layout_2, footerView);
                        if (tabLayout != null) {
                            CustomViewPager viewPager = (CustomViewPager) ViewFinder.find(R.id.view_pager_3, footerView);
                            if (viewPager != null) {
                                ProgressPagerBinding footerBinding = new ProgressPagerBinding(progressBar, footerLayout, tabLayout, viewPager);
                                RelativeLayout root = (RelativeLayout) view;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.recycler_view_7, view);
                                if (recyclerView != null) {
                                    ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder.find(R.id.toolbar, view);
                                    if (toolbar != null) {
                                        binding = new HeaderFooterBinding(root, headerBinding, footerBinding, recyclerView, toolbar);
                                        setContentView(root);
                                        Window window = getWindow();
                                        // setStatusBarColor only takes effect when translucent
                                        // status is cleared and system bar backgrounds are
                                        // enabled, so both flags are set first.
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_window));
                                        BannerAdManager bannerAdManager = new BannerAdManager(this);
                                        binding.headerBinding.container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                        bannerAdManager.loadBanner(binding.headerBinding.container);

                                        Intent intent = getIntent();
                                        if (intent != null) {
                                            fileName = intent.getStringExtra("NAME_FILE_JLPT");
                                            // The TypeToken carries the generic list type, so Gson
                                            // builds AnalysisResultObject elements. A missing
                                            // extra makes fromJson return null.
                                            analysisResults = (List) new Gson().fromJson(getIntent().getStringExtra("analysisResultList"), new TypeToken<List<AnalysisResultObject>>() {
                                            }.getType());
                                            jlptQuestions = DataHolder.getInstance().getObjectJLPT();
                                        }

                                        if (analysisResults != null) {
                                            AppHelpers.setLinearLayoutManager(1, binding.recyclerView);
                                            binding.recyclerView.setHasFixedSize(true);
                                            binding.recyclerView.setAdapter(new AnalysisResultAdapter(this, analysisResults, answerListener));
                                        }

                                        binding.toolbar.hideIconInfo();
                                        binding.toolbar.setTitleToolbar(getString(R.string.toolbar_2));
                                        binding.toolbar.getIconBack().setOnClickListener(new ResultsClickListener(this, ZERO));
                                        return;
                                    }
                                    missingId = R.id.toolbar;
                                    break missing;
                                }
                                missingId = R.id.recycler_view_7;
                                break missing;
                            }
                            missingChildId = R.id.view_pager_3;
                        } else {
                            missingChildId = R.id.tab_layout_2;
                        }
                    }
                    // Reached when a footer child is missing. missingChildId then holds
                    // progress_bar, tab_layout_2 or view_pager_3, whichever failed first.
                    String resourceName = footerView.getResources().getResourceName(missingChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when the ad view, footer, recycler or toolbar is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pages are the skill groups built by SeeAnswerAnimationListener. getItem reuses the instance
     * cached in detailFragments, so each page is created at most once.
     */
    public class ResultPagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList results;

        public ResultPagerAdapter(FragmentManager fragmentManager, ArrayList results) {
            super(fragmentManager);
            this.results = results;
        }

        // Tạo trang chi tiết khi cần, dữ liệu trang được ghi ra file JSON
        @Override
        public final Fragment getItem(int position) {
            // A position past the end of the list yields null.
            if (position >= this.results.size())
                return null;

            // The page's data is written to a JSON cache file named from the current time in
            // milliseconds and the page, and the fragment receives that name rather than the object.
            if (detailFragments[position] == null) {
                String cacheName = System.currentTimeMillis() + "_" + position + ".json";
                DialogHelper.saveCacheFile(SeeAnswerActivity.this, cacheName, new Gson().toJson(this.results.get(position)));
                detailFragments[position] = MiniJLPTDetailAnswer.newInstance(true, position, cacheName, answerChangeListener, detailListener);
            }

            return detailFragments[position];
        }

        @Override
        public final int getCount() {
            return this.results.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The tab title is the group's lesson type, set from getSkillDescription when the
            // group was built. Every element must be a DetailResultObject.
            return ((DetailResultObject) this.results.get(position)).getTypeLesson();
        }
    }
}
