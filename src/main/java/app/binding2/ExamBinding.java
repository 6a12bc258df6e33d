package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import z1.b_2;

/**
 * Binding for the JLPT exam player (R.layout.activity_jlpt_exam), shared by JLPTTestActivity and
 * JLPTOnlineExamActivity. The two screens name some views differently, so those views are held
 * under both names: the fields of one line below are the same view.
 */
public final class ExamBinding implements b_2 {

    /** The banner slot: bannerLayout and root are the same LinearLayout. */
    public static final class BannerBinding {
        public final LinearLayout bannerLayout;
        public final LinearLayout root;

        public BannerBinding(LinearLayout bannerLayout) {
            this.bannerLayout = bannerLayout;
            this.root = bannerLayout;
        }
    }

    public final FrameLayout rootView;

    public final View contentContainer, layoutContent;
    public final CustomViewPager pager, viewPager;
    public final View partsView, layoutTab;
    public final TabLayout tabLayout;
    public final TextView pageCounter, tvQuestionCount, pageText, tvPageIndex;
    public final TextView timerText, tvTimer, tvTime, timerView;
    public final View timerLayout, btnTimer;
    public final ImageView ivTimer;
    public final View historyLayout, btnHistoryAction;
    public final TextView btnSubmit;
    public final ImageView btnNext, btnPrev, btnBack, btnQuit;
    public final ImageView saveIcon, ivBookmark, btnBookmark;
    public final ImageView btnSetting, btnNote, btnMore, btnList, btnOption;
    public final QuickSearchView quickSearchView, wordSearchView;
    public final View overlayView;
    public final BannerBinding bannerInclude, layoutBanner;

    private ExamBinding(FrameLayout root) {
        this.rootView = root;
        contentContainer = layoutContent = find(root, R.id.exam_content);
        pager = viewPager = find(root, R.id.exam_pager);
        partsView = layoutTab = find(root, R.id.exam_tab_layout_container);
        tabLayout = find(root, R.id.exam_tab_layout);
        pageCounter = tvQuestionCount = pageText = tvPageIndex = find(root, R.id.exam_page_counter);
        timerText = tvTimer = tvTime = timerView = find(root, R.id.exam_timer_text);
        timerLayout = btnTimer = find(root, R.id.exam_timer_layout);
        ivTimer = find(root, R.id.exam_timer_icon);
        historyLayout = btnHistoryAction = find(root, R.id.exam_history);
        btnSubmit = find(root, R.id.exam_submit);
        btnNext = find(root, R.id.exam_next);
        btnPrev = find(root, R.id.exam_prev);
        btnBack = find(root, R.id.exam_back);
        btnQuit = find(root, R.id.exam_quit);
        saveIcon = ivBookmark = btnBookmark = find(root, R.id.exam_bookmark);
        btnSetting = find(root, R.id.exam_setting);
        btnNote = find(root, R.id.exam_note);
        btnMore = find(root, R.id.exam_more);
        btnList = find(root, R.id.exam_list);
        btnOption = find(root, R.id.exam_option);
        quickSearchView = wordSearchView = find(root, R.id.exam_quick_search);
        overlayView = find(root, R.id.exam_overlay);
        bannerInclude = layoutBanner = new BannerBinding(find(root, R.id.exam_banner));
    }

    /** A missing view fails here with the name of its id, not later at first use. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static ExamBinding inflate(LayoutInflater inflater) {
        return new ExamBinding((FrameLayout) inflater.inflate(R.layout.activity_jlpt_exam, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
