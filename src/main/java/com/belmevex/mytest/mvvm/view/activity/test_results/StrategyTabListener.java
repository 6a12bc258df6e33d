package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

import com.belmevex.mytest.mvvm.model.Strategy;
import com.belmevex.mytest.mvvm.viewmodel.StrategyViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import recycler.KnowledgeAdapter;

/**
 * Refills the shared result adapter each time a tab is selected. Every branch assigns a new list
 * and then refreshes the whole adapter.
 */
class StrategyTabListener implements TabLayout.OnTabSelectedListener {
    @NonNull
    public final StrategyActivity activity;

    public StrategyTabListener(@NonNull StrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only values 0, 1 and 2 change the list. Any other value leaves the adapter showing its
        // previous items.
        switch (tab.getPosition()) {
            case 0: {
                KnowledgeAdapter adapter = activity.adapter;
                adapter.items = StrategyViewModel.getStrategies(activity);
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                KnowledgeAdapter adapter = activity.adapter;
                // Thirteen fixed pairs, each built from two getString lookups. The first id runs
                // from 2131952199 to 2131952211 and the second from 2131952186 to 2131952198. The
                // same offset is used in both, so adding or removing a pair means changing both
                // sequences together.
                ArrayList<Strategy> list = new ArrayList<>();
                list.add(new Strategy(activity.getString(2131952199), activity.getString(2131952186)));
                list.add(new Strategy(activity.getString(2131952200), activity.getString(2131952187)));
                list.add(new Strategy(activity.getString(2131952201), activity.getString(2131952188)));
                list.add(new Strategy(activity.getString(2131952202), activity.getString(2131952189)));
                list.add(new Strategy(activity.getString(2131952203), activity.getString(2131952190)));
                list.add(new Strategy(activity.getString(2131952204), activity.getString(2131952191)));
                list.add(new Strategy(activity.getString(2131952205), activity.getString(2131952192)));
                list.add(new Strategy(activity.getString(2131952206), activity.getString(2131952193)));
                list.add(new Strategy(activity.getString(2131952207), activity.getString(2131952194)));
                list.add(new Strategy(activity.getString(2131952208), activity.getString(2131952195)));
                list.add(new Strategy(activity.getString(2131952209), activity.getString(2131952196)));
                list.add(new Strategy(activity.getString(2131952210), activity.getString(2131952197)));
                list.add(new Strategy(activity.getString(2131952211), activity.getString(2131952198)));
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                KnowledgeAdapter adapter = activity.adapter;
                // A one-item list built from a single fixed pair of ids.
                ArrayList<Strategy> list = new ArrayList<>();
                list.add(new Strategy(activity.getString(2131953084), activity.getString(2131953083)));
                adapter.items = list;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
