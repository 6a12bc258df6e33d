/*
 * Binds RouteIntroduceFragment's pager, indicator, start button and label, plus two strings, from
 * its layout. Clicks on the start button go through a debouncing listener to the fragment's action
 * method. The start view is kept in a final field so unbind can remove that listener, which is all
 * unbind does.
 */
package com.belmevex.mytest.fragment.route;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import annotation.BinderConstructor;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.jinqiu.view.scaleviewpager.ScaleViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class RouteIntroduceFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the click listener set on the start button.
     */
    public final View viewBtnStart;

    @BinderConstructor
    public RouteIntroduceFragment_ViewBinding(final RouteIntroduceFragment f, View view) {
        // A missing id makes findRequiredView throw an IllegalStateException whose message carries
        // the quoted description.
        f.scaleViewPager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.scaleViewPager, "field 'scaleViewPager'", ScaleViewPager.class);
        f.dotsIndicator = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.dotsIndicator, "field 'dotsIndicator'"), R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        View startView = butterknife.internal.Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start' and method 'action'");
        f.btn_start = butterknife.internal.Utils.castView(startView, R.id.btn_start, "field 'btn_start'", CardView.class);
        viewBtnStart = startView;
        // The debouncing listener lets a quick double tap reach action once, so one press cannot
        // advance the pager twice.
        viewBtnStart.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                f.action(p0);
            }
        });
        f.tv_start = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'", TextView.class);

        // Both strings are resolved once at bind time from the view's context resources.
        Resources r = view.getContext().getResources();
        f.let_start = r.getString(R.string.let_start);
        f.next = r.getString(R.string.next_2);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // After this, taps on the start button no longer reach the fragment. The other fields stay
        // assigned.
        viewBtnStart.setOnClickListener(null);
    }
}
