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

public class RouteDailyFragment_ViewBinding implements Unbinder {
    @Keep2
    public RouteDailyFragment_ViewBinding(RouteDailyFragment target, View source) {
        target.layout_route_daily = Utils.findRequiredViewAsType(source, 2131363016, "field 'layout_route_daily'", RelativeLayout.class);
        target.rv_roadmap = Utils.castView(Utils.findRequiredView(source, 2131363755, "field 'rv_roadmap'"), 2131363755, "field 'rv_roadmap'", RecyclerView.class);
        target.layout_scroll = Utils.castView(Utils.findRequiredView(source, 2131363020, "field 'layout_scroll'"), 2131363020, "field 'layout_scroll'", NestedScrollView.class);
        // The colour and strings are resolved once from the bound view's context and are not
        // refreshed afterwards.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorGreen = ContextCompat.getColor(context, 2131099828);
        target.start_2 = res.getString(2131953676);
        target.continues = res.getString(2131952053);
        target.roadmap_migii = res.getString(2131953566);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
