package com.belmevex.mytest.new_jlpt.fragment.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import adapter.ExamPagerAdapter;
import app.callback2.PairIntListener;
import app.callback2.ResultListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.AnswerJLPTFragment;
import com.belmevex.mytest.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Answer sheet of one result page, in three tabs (all, ticked, not ticked). Each tab hosts an
 * AnswerJLPTFragment reading the same cache file. The selected tab gets the bg_button_white_11
 * background and the other two get none. A tab the reader picks is reported to tabListener with
 * this page's position, so the other pages can follow through syncValue / syncPosition.
 */
public class MiniJLPTDetailAnswer extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private boolean showAnswer;
    private int position;
    private String nameFile;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private TextView tabView_1, tabView_2, tabView_3;
    private Drawable bg_button_white_11;
    /**
     * Both listeners live only in these fields, not in the arguments bundle, so a page recreated by
     * the system has them null.
     */
    private PairIntListener tabListener;
    private ResultListener answerCallback;
    /**
     * One-shot flag set by syncValue so that its selection is not reported back through
     * tabListener. The first onTabSelected that sees it clears it.
     */
    private boolean isAutoSwitchTab = false;

    /**
     * position is passed back as the first argument of every tabListener call. nameFile names the
     * cache file that holds this page's result JSON.
     */
    public static MiniJLPTDetailAnswer newInstance(boolean showAnswer, int position, String nameFile,
                                                   PairIntListener tabListener, ResultListener answerCallback) {
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);
        args.putInt("TAB_POS", position);
        args.putString("NAME_FILE", nameFile);
        MiniJLPTDetailAnswer fragment = new MiniJLPTDetailAnswer();
        fragment.setArguments(args);
        fragment.tabListener = tabListener;
        fragment.answerCallback = answerCallback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showAnswer = getArguments().getBoolean("IS_SHOW_ANSWER", false);
            position = getArguments().getInt("TAB_POS");
            nameFile = getArguments().getString("NAME_FILE", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_jlpt, container, false);
        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);
        bg_button_white_11 = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_button_white_11);
        setupViewPager();
        return view;
    }

    private void setupViewPager() {
        tabView_1 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_2 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_3 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_1.setText(getString(R.string.all));
        tabView_2.setText(getString(R.string.ticked));
        tabView_3.setText(getString(R.string.not_tick));
        tabView_1.setBackground(bg_button_white_11);
        tabView_2.setBackground(null);
        tabView_3.setBackground(null);
        tab_layout.setupWithViewPager(view_pager);
        ExamPagerAdapter adapter = new ExamPagerAdapter(getChildFragmentManager(), new ArrayList<>(), null);
        adapter.addFragment(AnswerJLPTFragment.newInstance(showAnswer, 0, nameFile, answerCallback));
        adapter.addFragment(AnswerJLPTFragment.newInstance(showAnswer, 1, nameFile, answerCallback));
        adapter.addFragment(AnswerJLPTFragment.newInstance(showAnswer, 2, nameFile, answerCallback));
        view_pager.setAdapter(adapter);
        // Tabs exist only once the adapter is set, so custom views are attached after setAdapter.
        TabLayout.Tab tab0 = tab_layout.getTabAt(0);
        if (tab0 != null) {
            tab0.setCustomView(tabView_1);
        }
        TabLayout.Tab tab1 = tab_layout.getTabAt(1);
        if (tab1 != null) {
            tab1.setCustomView(tabView_2);
        }
        TabLayout.Tab tab2 = tab_layout.getTabAt(2);
        if (tab2 != null) {
            tab2.setCustomView(tabView_3);
        }
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(this);
        view_pager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page attached while swiping.
        view_pager.setOffscreenPageLimit(3);
    }

    private TextView tabView(int tabPosition) {
        switch (tabPosition) {
            case 0:
                return tabView_1;
            case 1:
                return tabView_2;
            case 2:
                return tabView_3;
            default:
                return null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView view = tabView(tab.getPosition());
        // Only positions 0 to 2 are handled; any other position changes nothing and reports nothing.
        if (view == null) return;
        view.setBackground(bg_button_white_11);
        if (!isAutoSwitchTab) {
            if (tabListener != null) {
                tabListener.onPairInt(position, tab.getPosition());
            }
        } else isAutoSwitchTab = false;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView view = tabView(tab.getPosition());
        if (view != null) {
            view.setBackground(null);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Shows tab tabPosition (0 to 2) because another page switched to it; the switch is not
     * reported back. Before the views exist nothing changes.
     */
    public void syncValue(int tabPosition) {
        if (tab_layout != null && view_pager != null && tab_layout.getTabAt(tabPosition) != null
                && view_pager.getCurrentItem() != tabPosition) {
            isAutoSwitchTab = true;
            view_pager.setCurrentItem(tabPosition);
        }
    }

    /**
     * Same as syncValue, under the name the overview sheet uses.
     */
    public void syncPosition(int tabPosition) {
        syncValue(tabPosition);
    }
}
