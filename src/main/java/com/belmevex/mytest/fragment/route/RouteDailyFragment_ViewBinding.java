/*
 * Fills a RouteDailyFragment's three view fields, its green color and three strings from the
 * inflated layout and its resources. The fragment itself is not stored, so unbind() has nothing to
 * reach.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class RouteDailyFragment_ViewBinding implements Unbinder {
    @Keep2
    public RouteDailyFragment_ViewBinding(RouteDailyFragment target, View source) {
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view is of another type, so a layout missing one of these ids fails at
        // construction.
        target.layout_route_daily = Utils.findRequiredViewAsType(source, R.id.layout_route_daily, "field 'layout_route_daily'", RelativeLayout.class);
        target.rv_roadmap = Utils.castView(Utils.findRequiredView(source, R.id.rv_roadmap, "field 'rv_roadmap'"), R.id.rv_roadmap, "field 'rv_roadmap'", RecyclerView.class);
        target.layout_scroll = Utils.castView(Utils.findRequiredView(source, R.id.layout_scroll, "field 'layout_scroll'"), R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat resolves the color as a packed int for the source view's context.
        target.colorGreen = ContextCompat.getColor(context, R.color.color_green_2);
        target.start_2 = res.getString(R.string.start_2_2);
        target.continues = res.getString(R.string.continues_2);
        target.roadmap_migii = res.getString(R.string.roadmap_migii_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
