/*
 * Connects a BsPremiumFragment to its inflated layout. The constructor finds the three required
 * views and assigns them to the fragment's fields, hooks the close button to action, and copies
 * eight string resources into the fragment. unbind reverses the view part and may be called only
 * once; the string fields are left in place.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class BsPremiumFragment_ViewBinding implements Unbinder {
    private BsPremiumFragment target;

    private View view7f0a00bb;

    public BsPremiumFragment_ViewBinding(final BsPremiumFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time rather than later.
        target.view_pager_premium = Utils.findRequiredViewAsType(source, R.id.view_pager_premium, "field 'view_pager_premium'", ViewPager.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
        target.rv_premium_package = Utils.findRequiredViewAsType(source, R.id.rv_premium_package, "field 'rv_premium_package'", DiscreteScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'action'");
        view7f0a00bb = view;
        // The debouncing listener ignores a repeat tap that arrives before the first is handled,
        // so quick taps do not run action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.action(clicked);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        target.annual = res.getString(R.string.annual);
        target.semiannual = res.getString(R.string.semiannual);
        target.quarterly = res.getString(R.string.quarterly);
        target.sale_off = res.getString(R.string.sale_off);
        target.per_month = res.getString(R.string.per_month);
        target.year = res.getString(R.string.year);
        target.month_6 = res.getString(R.string.month_6);
        target.month_3 = res.getString(R.string.month_3);
    }

    @Override
    public void unbind() {
        BsPremiumFragment target = this.target;
        // Clearing target first makes a second call fail here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager_premium = null;
        target.dotsIndicator = null;
        target.rv_premium_package = null;

        // Removing the click listener drops the listener's reference to the fragment.
        view7f0a00bb.setOnClickListener(null);
        view7f0a00bb = null;
    }
}
