/*
 * Shows a three-page answer review screen whose tabs filter results as all, incorrect or correct,
 * and reports the chosen filter to an AnswerTracker together with this screen's own position.
 * onCreate reads the JSON payload and outer position from the arguments. onCreateView builds the
 * pager with one AnswerJLPTFragment per filter and attaches custom tab views. The TabLayout
 * callbacks then repaint those views and notify the tracker. The skipNextSelection flag is shared
 * between the callbacks and a delayed runnable so a tab can be repainted without a report, and
 * that runnable is cancelled in onDestroyView.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import com.belmevex.mytest.fragment.BaseFragment;
import utils.DrawableUtils;
import adapter.ScreenPagerAdapter;

import callback.AnswerCallback;
import callback.AnswerModel;
import callback.AnswerTracker;

public class JLPTDetailAnswer extends BaseFragment implements TabLayout.OnTabSelectedListener {
    @BindView(com.belmevex.mytest.R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.view_pager)
    public CustomViewPager view_pager;

    @BindString(R.string.all)
    public String all;
    @BindString(R.string.choose_incorrect)
    public String choose_incorrect;
    @BindString(R.string.choose_correct)
    public String choose_correct;

    /**
     * Raw payload from the JSON_DATA argument, handed unchanged to all three pages; it stays null
     * when the fragment has no arguments.
     */
    public String jsonData;
    public AnswerModel resultHolder;
    /**
     * Read only while onCreateView builds the pages, so assigning this field afterwards does not
     * reach pages that already exist.
     */
    public AnswerCallback answerData;

    /**
     * Receives selectFilter(outer position, filter index); it must be set before onCreateView,
     * because the setup call for the first tab already reports filter 0.
     */
    public AnswerTracker answerTracker;
    // When set, the next tab selection does not notify the tracker.
    public boolean skipNextSelection = false;
    public TextView allTab;
    public TextView incorrectTab;
    public TextView correctTab;
    /**
     * Outer position from TAB_POS, 0 when the argument is absent; it is sent as the first argument
     * of every selectFilter call.
     */
    public int tabPosition;
    public static final int INITIAL_TAB = 0;
    private Handler initialTabHandler;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Returns without effect when the fragment is detached, since the background factory needs
        // a Context; such an early return also leaves skipNextSelection untouched.
        if (getContext() != null && isAdded()) {
            GradientDrawable selectedBg = DrawableUtils.createRoundedBackground(getContext(), "#FFFFFF", 16.0F);
            // Tab index equals page index and filter index: 0 is all, 1 incorrect, 2 correct. A
            // raised skip flag is consumed by whichever case runs, so exactly one report is
            // dropped; positions outside 0 to 2 neither report nor clear it.
            switch (tab.getPosition()) {
                case 0:
                    allTab.setBackground(selectedBg);
                    if (!skipNextSelection) {
                        answerTracker.selectFilter(tabPosition, 0);
                    } else {
                        skipNextSelection = false;
                    }
                    break;
                case 1:
                    incorrectTab.setBackground(selectedBg);
                    if (!skipNextSelection) {
                        answerTracker.selectFilter(tabPosition, 1);
                    } else {
                        skipNextSelection = false;
                    }
                    break;
                case 2:
                    correctTab.setBackground(selectedBg);
                    if (!skipNextSelection) {
                        answerTracker.selectFilter(tabPosition, 2);
                    } else {
                        skipNextSelection = false;
                    }
                    break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected but only resets the background; the tracker is never told about
        // deselection.
        if (getContext() != null && isAdded()) {
            GradientDrawable unselectedBg = DrawableUtils.createRoundedBackground(getContext(), "#F2F2F2", 16.0F);
            switch (tab.getPosition()) {
                case 0:
                    allTab.setBackground(unselectedBg);
                    break;
                case 1:
                    incorrectTab.setBackground(unselectedBg);
                    break;
                case 2:
                    correctTab.setBackground(unselectedBg);
                    break;
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so jsonData is null and tabPosition is
        // 0.
        if (getArguments() != null) {
            jsonData = getArguments().getString("JSON_DATA");
            tabPosition = getArguments().getInt("TAB_POS");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_jlpt, container, false);
        ButterKnife.bind(this, view);

        // Each tab gets its own inflated view, so the three labels and backgrounds change
        // independently.
        allTab = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        incorrectTab = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        correctTab = (TextView) View.inflate(getContext(), R.layout.tab_view, null);

        allTab.setText(all);
        incorrectTab.setText(choose_incorrect);
        correctTab.setText(choose_correct);

        GradientDrawable selectedBg = DrawableUtils.createRoundedBackground(getContext(), "#FFFFFF", 16.0F);
        GradientDrawable unselectedBg = DrawableUtils.createRoundedBackground(getContext(), "#F2F2F2", 16.0F);

        allTab.setBackground(selectedBg);
        incorrectTab.setBackground(unselectedBg);
        correctTab.setBackground(unselectedBg);

        allTab.setTextColor(Color.parseColor("#585858"));
        incorrectTab.setTextColor(Color.parseColor("#585858"));
        correctTab.setTextColor(Color.parseColor("#585858"));

        // Tabs are created from the adapter's pages, so getTabAt only finds them after setAdapter;
        // the order of the addFragment calls fixes which filter each tab index means.
        tab_layout.setupWithViewPager(view_pager);
        ScreenPagerAdapter adapter = new ScreenPagerAdapter(getChildFragmentManager());
        adapter.addFragment(AnswerJLPTFragment.newInstance(0, jsonData, answerData));
        adapter.addFragment(AnswerJLPTFragment.newInstance(1, jsonData, answerData));
        adapter.addFragment(AnswerJLPTFragment.newInstance(2, jsonData, answerData));
        view_pager.setAdapter(adapter);

        TabLayout.Tab allTabItem = tab_layout.getTabAt(0);
        if (allTabItem != null) {
            allTabItem.setCustomView(allTab);
            // Called directly while skipNextSelection is false, so this reports filter 0 for
            // tabPosition once during setup.
            onTabSelected(allTabItem);
        }

        TabLayout.Tab incorrectTabItem = tab_layout.getTabAt(1);
        if (incorrectTabItem != null) {
            incorrectTabItem.setCustomView(incorrectTab);
            onTabUnselected(incorrectTabItem);
        }

        TabLayout.Tab correctTabItem = tab_layout.getTabAt(2);
        if (correctTabItem != null) {
            correctTabItem.setCustomView(correctTab);
            onTabUnselected(correctTabItem);
        }

        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        // Registered after the manual calls above, so only later swipes or taps reach
        // onTabSelected through the TabLayout.
        tab_layout.addOnTabSelectedListener(this);

        view_pager.setCurrentItem(0);
        // A limit of 3 keeps all three pages alive while swiping between them, so each page keeps
        // its state.
        view_pager.setOffscreenPageLimit(3);

        // After 2000 ms, this reselects page INITIAL_TAB and repaints its tab without reporting to
        // the tracker. It is removed when the view is destroyed, and does nothing if another page
        // has been selected by then.
        initialTabHandler = new Handler();
        initialTabHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view_pager.getCurrentItem() != INITIAL_TAB) {
                    return;
                }
                view_pager.setCurrentItem(INITIAL_TAB);
                // The flag is raised just before the direct call so that call, for tab 0, consumes
                // it instead of reporting.
                JLPTDetailAnswer.this.skipNextSelection = true;
                JLPTDetailAnswer.this.onTabSelected(tab_layout.getTabAt(INITIAL_TAB));
            }
        }, 2000);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending delayed runnable before the view is torn down, so it never runs
        // against a destroyed pager.
        if (initialTabHandler != null) {
            initialTabHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
