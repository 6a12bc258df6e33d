package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.view.View;

import com.belmevex.mytest.mvvm.model.Knowledge;
import com.belmevex.mytest.mvvm.viewmodel.KnowledgeViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * On tab change, replaces the knowledge list shown by the host's adapter and sets the header
 * image. Tabs 0 and 1 have an image, while tabs 2 and 3 hide it.
 */
class KnowledgeTabListener implements TabLayout.OnTabSelectedListener {
    public final KnowledgeActivity activity;

    public KnowledgeTabListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        KnowledgeActivity host = activity;
        int position = tab.getPosition();
        // Only positions 0 to 3 are handled. Any other position leaves the list and image as they
        // were, but still updates selectedTab.
        switch (position) {
            case 0: {
                // Tab 0 builds its list through the factory. The other tabs build theirs inline.
                host.adapter.items = KnowledgeViewModel.createKnowledgeList(host);
                host.adapter.notifyDataSetChanged();

                host.binding.imageContainer.setVisibility(View.VISIBLE);
                host.binding.knowledgeImage.setImageResource(2131232182);
                break;
            }
            case 1: {
                ArrayList<Knowledge> list = new ArrayList<>();
                // Entries appear in this order. Each pairs two string resources, and both ID
                // sequences must advance together to keep each pair matched.
                list.add(new Knowledge(host.getString(2131952663), host.getString(2131952650)));
                list.add(new Knowledge(host.getString(2131952664), host.getString(2131952651)));
                list.add(new Knowledge(host.getString(2131952665), host.getString(2131952652)));
                list.add(new Knowledge(host.getString(2131952666), host.getString(2131952653)));
                list.add(new Knowledge(host.getString(2131952667), host.getString(2131952654)));
                list.add(new Knowledge(host.getString(2131952668), host.getString(2131952655)));
                list.add(new Knowledge(host.getString(2131952669), host.getString(2131952656)));
                list.add(new Knowledge(host.getString(2131952670), host.getString(2131952657)));
                list.add(new Knowledge(host.getString(2131952671), host.getString(2131952658)));
                list.add(new Knowledge(host.getString(2131952672), host.getString(2131952659)));
                list.add(new Knowledge(host.getString(2131952673), host.getString(2131952660)));
                list.add(new Knowledge(host.getString(2131952674), host.getString(2131952661)));
                list.add(new Knowledge(host.getString(2131952675), host.getString(2131952662)));
                // The adapter's list is replaced rather than edited, so the whole data set is
                // reported as changed.
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                // The container is made visible again because tabs 2 and 3 hide it.
                host.binding.imageContainer.setVisibility(View.VISIBLE);
                host.binding.knowledgeImage.setImageResource(2131232183);
                break;
            }
            case 2: {
                ArrayList<Knowledge> list = new ArrayList<>();
                list.add(new Knowledge(host.getString(2131952397), host.getString(2131952387)));
                list.add(new Knowledge(host.getString(2131952398), host.getString(2131952388)));
                list.add(new Knowledge(host.getString(2131952399), host.getString(2131952389)));
                list.add(new Knowledge(host.getString(2131952400), host.getString(2131952390)));
                list.add(new Knowledge(host.getString(2131952401), host.getString(2131952391)));
                list.add(new Knowledge(host.getString(2131952402), host.getString(2131952392)));
                list.add(new Knowledge(host.getString(2131952403), host.getString(2131952393)));
                list.add(new Knowledge(host.getString(2131952404), host.getString(2131952394)));
                list.add(new Knowledge(host.getString(2131952405), host.getString(2131952395)));
                list.add(new Knowledge(host.getString(2131952406), host.getString(2131952396)));
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                // Tabs 2 and 3 have no image, so the container is hidden instead of showing a
                // stale one.
                host.binding.imageContainer.setVisibility(View.GONE);
                break;
            }
            case 3: {
                ArrayList<Knowledge> list = new ArrayList<>();
                list.add(new Knowledge(host.getString(2131954132), host.getString(2131954123)));
                list.add(new Knowledge(host.getString(2131954133), host.getString(2131954124)));
                list.add(new Knowledge(host.getString(2131954134), host.getString(2131954125)));
                list.add(new Knowledge(host.getString(2131954135), host.getString(2131954126)));
                list.add(new Knowledge(host.getString(2131954136), host.getString(2131954127)));
                list.add(new Knowledge(host.getString(2131954137), host.getString(2131954128)));
                list.add(new Knowledge(host.getString(2131954138), host.getString(2131954129)));
                list.add(new Knowledge(host.getString(2131954139), host.getString(2131954130)));
                list.add(new Knowledge(host.getString(2131954140), host.getString(2131954131)));
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                host.binding.imageContainer.setVisibility(View.GONE);
                break;
            }
        }
        // Recorded after the switch, so the host keeps the last selected tab even when the
        // position is unhandled.
        host.selectedTab = tab.getPosition();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
