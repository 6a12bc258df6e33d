package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

public class DetailResultJLPTFragment_ViewBinding implements Unbinder {

    /**
     * Binds viewPager and tab_layout by id. onCreateView uses both right after ButterKnife.bind, so
     * fragment_detail_result_jlpt must contain both.
     */
    public DetailResultJLPTFragment_ViewBinding(DetailResultJLPTFragment detailResultJLPTFragment, View view) {

        detailResultJLPTFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        detailResultJLPTFragment.tab_layout = Utils.castView(Utils.findRequiredView(view, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'", TabLayout.class);


        Context context = view.getContext();
        ContextCompat.getColor(context, R.color.colorAccent);
        ContextCompat.getColor(context, R.color.colorAccentNight);
        ContextCompat.getColor(context, android.R.color.white);

    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
