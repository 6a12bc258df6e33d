/*
 * Swaps the knowledge list and header image of KnowledgeActivity whenever a tab is selected. Each
 * of the four handled positions builds a fresh list of Knowledge items, assigns it to the host
 * adapter's items and calls notifyDataSetChanged, then shows or hides the image container. The
 * chosen position is then stored in the host's selectedTab. All state lives in the host activity:
 * its adapter, binding and selectedTab are read or written directly.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Knowledge;
import com.belmevex.mytest.mvvm.viewmodel.KnowledgeViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Keeps no state of its own; every change goes to the activity given to the constructor.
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
        // Positions 0 to 3 are handled; any other position leaves the list and image untouched but
        // still reaches the selectedTab update below.
        switch (position) {
            case 0: {
                // Tab 0 gets its list from KnowledgeViewModel.createKnowledgeList with the host as
                // argument; because the whole list is swapped, notifyDataSetChanged redraws every
                // row.
                host.adapter.items = KnowledgeViewModel.createKnowledgeList(host);
                host.adapter.notifyDataSetChanged();

                // Set back to VISIBLE because tabs 2 and 3 set the container to GONE, and
                // switching back from them must show it again.
                host.binding.imageContainer.setVisibility(View.VISIBLE);
                host.binding.knowledgeImage.setImageResource(R.drawable.knowledge_image);
                break;
            }
            case 1: {
                // Tab 1 builds 13 items from knowledge_tab_text to knowledge_tab_text_26, each
                // item taking two consecutive strings as its constructor arguments; getString runs
                // on every selection, so the text follows the current configuration.
                ArrayList<Knowledge> list = new ArrayList<>();
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text), host.getString(R.string.knowledge_tab_text_2)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_3), host.getString(R.string.knowledge_tab_text_4)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_5), host.getString(R.string.knowledge_tab_text_6)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_7), host.getString(R.string.knowledge_tab_text_8)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_9), host.getString(R.string.knowledge_tab_text_10)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_11), host.getString(R.string.knowledge_tab_text_12)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_13), host.getString(R.string.knowledge_tab_text_14)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_15), host.getString(R.string.knowledge_tab_text_16)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_17), host.getString(R.string.knowledge_tab_text_18)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_19), host.getString(R.string.knowledge_tab_text_20)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_21), host.getString(R.string.knowledge_tab_text_22)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_23), host.getString(R.string.knowledge_tab_text_24)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_25), host.getString(R.string.knowledge_tab_text_26)));
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                // Tab 1 shows the container too, but with knowledge_image_2 instead of the tab 0
                // image.
                host.binding.imageContainer.setVisibility(View.VISIBLE);
                host.binding.knowledgeImage.setImageResource(R.drawable.knowledge_image_2);
                break;
            }
            case 2: {
                // Tab 2 builds 10 items from strings 27 through 46, paired in the same order.
                ArrayList<Knowledge> list = new ArrayList<>();
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_27), host.getString(R.string.knowledge_tab_text_28)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_29), host.getString(R.string.knowledge_tab_text_30)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_31), host.getString(R.string.knowledge_tab_text_32)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_33), host.getString(R.string.knowledge_tab_text_34)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_35), host.getString(R.string.knowledge_tab_text_36)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_37), host.getString(R.string.knowledge_tab_text_38)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_39), host.getString(R.string.knowledge_tab_text_40)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_41), host.getString(R.string.knowledge_tab_text_42)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_43), host.getString(R.string.knowledge_tab_text_44)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_45), host.getString(R.string.knowledge_tab_text_46)));
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                // Tabs 2 and 3 have no header image; GONE removes the container from layout so the
                // list takes its space.
                host.binding.imageContainer.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // Tab 3 builds 9 items from strings 47 through 64, paired the same way.
                ArrayList<Knowledge> list = new ArrayList<>();
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_47), host.getString(R.string.knowledge_tab_text_48)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_49), host.getString(R.string.knowledge_tab_text_50)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_51), host.getString(R.string.knowledge_tab_text_52)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_53), host.getString(R.string.knowledge_tab_text_54)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_55), host.getString(R.string.knowledge_tab_text_56)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_57), host.getString(R.string.knowledge_tab_text_58)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_59), host.getString(R.string.knowledge_tab_text_60)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_61), host.getString(R.string.knowledge_tab_text_62)));
                list.add(new Knowledge(host.getString(R.string.knowledge_tab_text_63), host.getString(R.string.knowledge_tab_text_64)));
                host.adapter.items = list;
                host.adapter.notifyDataSetChanged();

                host.binding.imageContainer.setVisibility(View.GONE);
                break;
            }
        }
        // Stored for every position, including unhandled ones, after the list update;
        // tab.getPosition() returns the same value as position above.
        host.selectedTab = tab.getPosition();
    }

    /**
     * Nothing to undo on unselect: the next onTabSelected replaces the list and image outright.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does not rebuild its list; the existing items stay as they are.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
