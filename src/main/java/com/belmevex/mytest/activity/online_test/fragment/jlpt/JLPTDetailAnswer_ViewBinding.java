/*
 * Copies the fragment's two required views and three label strings out of an inflated layout into
 * its public fields, and clears the view fields again on unbind.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class JLPTDetailAnswer_ViewBinding implements Unbinder {
    private JLPTDetailAnswer target;

    public JLPTDetailAnswer_ViewBinding(JLPTDetailAnswer jLPTDetailAnswer, View view) {
        this.target = jLPTDetailAnswer;
        // findRequiredView fails with an exception naming the field when the id is absent, and
        // castView fails when the view is not of the expected type.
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

        // The strings come from the resources of the view's context, so they follow that context's
        // configuration, such as its locale.
        Resources res = view.getContext().getResources();
        jLPTDetailAnswer.all = res.getString(R.string.all);
        jLPTDetailAnswer.choose_incorrect = res.getString(R.string.choose_incorrect);
        jLPTDetailAnswer.choose_correct = res.getString(R.string.choose_correct);
    }

    /**
     * Clears the view fields bound into the target so the destroyed view hierarchy can be freed.
     */
    @Override
    public void unbind() {
        JLPTDetailAnswer target = this.target;
        if (target == null) {
            return;
        }
        // Nulling target first makes a second unbind return early; the string fields are left as
        // they are.
        this.target = null;
        target.tab_layout = null;
        target.view_pager = null;
    }
}
