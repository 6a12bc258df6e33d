/*
 * Connects JLPTOnlineFragment to its inflated layout: it looks up the pager and tab layout by id
 * and loads the language string from resources. findRequiredView throws when a view is missing, so
 * the layout must contain both ids. unbind nulls the two view fields and throws when called a
 * second time, since the target is cleared on the first call.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomTabLayout;
import com.belmevex.mytest.view.viewpager.CustomViewPager;

public class JLPTOnlineFragment_ViewBinding implements Unbinder {
    private JLPTOnlineFragment target;
    public JLPTOnlineFragment_ViewBinding(final JLPTOnlineFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"),
                R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.tab_layout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"),
                R.id.tab_layout, "field 'tab_layout'", CustomTabLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        ContextCompat.getColor(context, R.color.colorAccent);
        ContextCompat.getColor(context, R.color.colorAccentNight);
        ContextCompat.getColor(context, android.R.color.white);

        target.language = res.getString(R.string.language);
    }

    public void unbind() {
        JLPTOnlineFragment target = this.target;
        // The target is cleared just below, so this check turns a second unbind into an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the views are released; language keeps its string after unbinding.
        target.viewPager = null;
        target.tab_layout = null;
    }
}
