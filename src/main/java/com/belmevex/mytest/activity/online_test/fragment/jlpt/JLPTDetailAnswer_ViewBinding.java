package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class JLPTDetailAnswer_ViewBinding implements Unbinder {

    /**
     * Fills the fields onCreateView reads: the tab layout, the pager and the three tab labels,
     * which must be set before setText uses them.
     */
    public JLPTDetailAnswer_ViewBinding(JLPTDetailAnswer jLPTDetailAnswer, View view) {
        jLPTDetailAnswer.tab_layout = Utils.castView(
                Utils.findRequiredView(view, R.id.tab_layout, "field 'tab_layout'"),
                R.id.tab_layout,
                "field 'tab_layout'",
                TabLayout.class);
        jLPTDetailAnswer.view_pager = Utils.castView(
                Utils.findRequiredView(view, R.id.view_pager, "field 'view_pager'"),
                R.id.view_pager,
                "field 'view_pager'",
                CustomViewPager.class);

        // Labels come from the view's own context, so they follow its current locale.
        Resources res = view.getContext().getResources();
        jLPTDetailAnswer.all = res.getString(R.string.all);
        jLPTDetailAnswer.choose_incorrect = res.getString(R.string.choose_incorrect);
        jLPTDetailAnswer.choose_correct = res.getString(R.string.choose_correct);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
