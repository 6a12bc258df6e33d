/*
 * Shows one answer screen as three tabs over a view pager, each page an AnswerJLPTFragment built
 * from the same JSON with filter index 0, 1 or 2. newInstance puts the tab position and JSON into
 * the arguments bundle, onCreate reads them back, and onCreateView binds the views before
 * setupViewPager builds the pages and tabs. The selected tab's custom view gets the white drawable
 * and the others lose theirs. Selections the user makes are reported to switchTabListener as
 * (tabPos, index). switchTab moves the tab from code and uses isAutoSwitchTab to hold back that
 * report.
 */
package com.belmevex.mytest.new_jlpt.fragment.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.PagerDVAdapter;
import com.belmevex.mytest.fragment.AnswerJLPTFragment;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.IntegerDoubleListener;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class JLPTDetailAnswer extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Passed unchanged to all three answer pages; it comes from the arguments bundle in onCreate,
     * so it survives recreation, unlike the listeners.
     */
    private String jsonData;
    /**
     * Sent as the first argument of every switchTabListener report, so the receiver can tell which
     * detail screen changed tab.
     */
    private int tabPos;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    private TextView tabView_1, tabView_2, tabView_3;
    /**
     * Both listeners live only in these fields, not in the arguments bundle, so onCreate cannot
     * restore them; a fragment the system recreates reports no tab change.
     */
    private IntegerDoubleListener switchTabListener;
    private NumberAnswerListener answerClickListener;
    /**
     * Set by switchTab so that the selection it causes repaints the tabs without a report;
     * onTabSelected clears it after holding back one report.
     */
    private boolean isAutoSwitchTab = false;

    @BindDrawable(R.drawable.bg_button_white_11)
    Drawable bg_button_white_11;
    @BindString(R.string.all) String all;
    @BindString(R.string.ticked)String ticked;
    @BindString(R.string.not_tick) String not_tick;

    /**
     * Use this rather than the no-argument constructor, which leaves both listeners null so no tab
     * change is reported.
     */
    public static JLPTDetailAnswer newInstance(int tabPos, String jsonData, IntegerDoubleListener switchTabListener, NumberAnswerListener listener){
        Bundle args = new Bundle();
        args.putInt("TAB_POS", tabPos);
        args.putString("JSON_DATA", jsonData);
        JLPTDetailAnswer fragment = new JLPTDetailAnswer();
        fragment.setArguments(args);
        fragment.setListener(switchTabListener, listener);
        return fragment;
    }

    private void setListener(IntegerDoubleListener switchTabListener, NumberAnswerListener answerClickListener) {
        this.switchTabListener = switchTabListener;
        this.answerClickListener = answerClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jsonData = getArguments().getString("JSON_DATA");
            tabPos = getArguments().getInt("TAB_POS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_jlpt, container, false);
        // Must run before setupViewPager, which reads the bound views, drawable and strings.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    private void setupViewPager(){
        tabView_1 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_2 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_3 = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabView_1.setText(all);
        tabView_2.setText(ticked);
        tabView_3.setText(not_tick);
        tabView_1.setBackground(bg_button_white_11);
        tabView_2.setBackground(null);
        tabView_3.setBackground(null);
        // Linking before setAdapter lets the tab layout create one tab per adapter page once the
        // adapter is set, so custom views can only be attached after that call.
        tab_layout.setupWithViewPager(view_pager);
        PagerDVAdapter adapter = new PagerDVAdapter(getChildFragmentManager());
        // Indices 0, 1 and 2 line up with the all, ticked and not-ticked labels; all three pages
        // share the same JSON and answer listener.
        adapter.addFragment(AnswerJLPTFragment.newInstance(0, jsonData, answerClickListener));
        adapter.addFragment(AnswerJLPTFragment.newInstance(1, jsonData, answerClickListener));
        adapter.addFragment(AnswerJLPTFragment.newInstance(2, jsonData, answerClickListener));
        view_pager.setAdapter(adapter);
        TabLayout.Tab tab0 = tab_layout.getTabAt(0);
        if(tab0!= null){
            tab0.setCustomView(tabView_1);
            // Because isAutoSwitchTab is still false, this also reports (tabPos, 0) to
            // switchTabListener during setup.
            onTabSelected(tab0);
        }
        TabLayout.Tab tab1 = tab_layout.getTabAt(1);
        if(tab1!= null){
            tab1.setCustomView(tabView_2);
            onTabUnselected(tab1);
        }
        TabLayout.Tab tab2 = tab_layout.getTabAt(2);
        if(tab2!= null){
            tab2.setCustomView(tabView_3);
            onTabUnselected(tab2);
        }
        // Keeps the selected tab in step when the user swipes pages; the fragment's own listener
        // is added next, so it sees those selections too.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(this);
        view_pager.setCurrentItem(0);
        // A limit of 3 with three pages keeps every page alive, so switching filters does not
        // recreate the answer lists.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                tabView_1.setBackground(bg_button_white_11);
                if(!isAutoSwitchTab) {
                    if (switchTabListener != null) switchTabListener.execute(tabPos, 0);
                }else isAutoSwitchTab = false;
                break;
            case 1:
                tabView_2.setBackground(bg_button_white_11);
                if(!isAutoSwitchTab) {
                    if (switchTabListener != null) switchTabListener.execute(tabPos, 1);
                }else isAutoSwitchTab = false;
                break;
            case 2:
                tabView_3.setBackground(bg_button_white_11);
                if(!isAutoSwitchTab) {
                    if (switchTabListener != null) switchTabListener.execute(tabPos, 2);
                }else isAutoSwitchTab = false;
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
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

    /**
     * Tapping the tab that is already selected changes nothing and reports nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Selects a tab from code without reporting it back. tabPosition must be 0 to 2, because
     * getTabAt returns null otherwise and onTabSelected reads the tab's position. Example:
     * switchTab(2) highlights the third tab, sets the flag again so the selection caused by the
     * page change is absorbed, clears the flag, then unhighlights tabs 1 and 0.
     */
    public void switchTab(int tabPosition){
        isAutoSwitchTab = true;
        if(tab_layout != null && view_pager != null) {
            onTabSelected(tab_layout.getTabAt(tabPosition));
            // Set again because the direct onTabSelected call above cleared the flag, and the page
            // change below may select the tab once more through the tab layout's listener.
            isAutoSwitchTab = true;
            view_pager.setCurrentItem(tabPosition);
            // Cleared in case setCurrentItem did not change the page and so left the flag unused.
            isAutoSwitchTab = false;
            switch (tabPosition) {
                case 0:
                    onTabUnselected(tab_layout.getTabAt(1));
                    onTabUnselected(tab_layout.getTabAt(2));
                    break;
                case 1:
                    onTabUnselected(tab_layout.getTabAt(0));
                    onTabUnselected(tab_layout.getTabAt(2));
                    break;
                case 2:
                    onTabUnselected(tab_layout.getTabAt(1));
                    onTabUnselected(tab_layout.getTabAt(0));
                    break;
            }
        }
    }
}
