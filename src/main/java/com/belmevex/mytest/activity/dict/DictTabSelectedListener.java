package com.belmevex.mytest.activity.dict;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

class DictTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DictActivity activity;

    public DictTabSelectedListener(DictActivity activity) {
        this.activity = activity;
    }

    /**
     * a restyles the newly selected tab's title. b restores the regular font for the tab being
     * left, using tab.getPosition() as the child index.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        activity.setTabTypeface(position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Puts the title of the given tab back to the regular font
        TextView textView = (TextView) ((LinearLayout) ((ViewGroup) activity.tab_layout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        textView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity.getApplicationContext(), R.font.avo));
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
