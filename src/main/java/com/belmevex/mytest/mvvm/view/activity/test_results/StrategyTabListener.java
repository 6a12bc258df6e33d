/*
 * Tab listener for the strategy screen that swaps the contents of the activity's shared
 * KnowledgeAdapter whenever a tab is selected. Tab 0 loads the list from
 * StrategyViewModel.getStrategies, tab 1 builds thirteen Strategy entries from string resources,
 * and tab 2 builds a single entry; any other position leaves the adapter unchanged. Each branch
 * replaces adapter.items with a fresh list and then calls notifyDataSetChanged so the list
 * redraws.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Strategy;
import com.belmevex.mytest.mvvm.viewmodel.StrategyViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import recycler.KnowledgeAdapter;

class StrategyTabListener implements TabLayout.OnTabSelectedListener {
    @NonNull
    public final StrategyActivity activity;

    public StrategyTabListener(@NonNull StrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0: {
                KnowledgeAdapter adapter = activity.adapter;
                // The returned list is assigned directly, so the adapter shows exactly what
                // getStrategies gives for this activity.
                adapter.items = StrategyViewModel.getStrategies(activity);
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                KnowledgeAdapter adapter = activity.adapter;
                ArrayList<Strategy> list = new ArrayList<>();
                // Each Strategy is built from two string resources, and entries are displayed in
                // the order they are added here.
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text), activity.getString(R.string.strategy_tab_text_3)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_5), activity.getString(R.string.strategy_tab_text_6)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_7), activity.getString(R.string.strategy_tab_text_8)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_9), activity.getString(R.string.strategy_tab_text_10)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_11), activity.getString(R.string.strategy_tab_text_12)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_13), activity.getString(R.string.strategy_tab_text_14)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_15), activity.getString(R.string.strategy_tab_text_16)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_17), activity.getString(R.string.strategy_tab_text_18)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_19), activity.getString(R.string.strategy_tab_text_20)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_21), activity.getString(R.string.strategy_tab_text_22)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_23), activity.getString(R.string.strategy_tab_text_24)));
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_25), activity.getString(R.string.strategy_tab_text_26)));
                // The entry built from strategy_tab_text_2 and strategy_tab_text_4 is added last,
                // so it shows at the bottom of this tab even though its resource numbers are the
                // lowest.
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_2), activity.getString(R.string.strategy_tab_text_4)));
                // Replacing items rather than appending means switching tabs never mixes entries
                // from different tabs.
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                KnowledgeAdapter adapter = activity.adapter;
                ArrayList<Strategy> list = new ArrayList<>();
                list.add(new Strategy(activity.getString(R.string.strategy_tab_text_27), activity.getString(R.string.strategy_tab_text_28)));
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so a list is rebuilt only when the selected tab
     * changes.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
