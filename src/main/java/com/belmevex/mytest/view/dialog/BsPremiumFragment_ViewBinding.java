package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Binds the premium sheet's views and plan-label strings by generated resource ID. Each required
 * lookup throws if the inflated layout lacks that ID or holds another view type there, so layout
 * edits must keep these IDs and types.
 */
public class BsPremiumFragment_ViewBinding implements Unbinder {
  @annotation.Keep2
  public BsPremiumFragment_ViewBinding(BsPremiumFragment target, View source) {
    target.view_pager_premium = Utils.findRequiredViewAsType(source, 2131364731, "field 'view_pager_premium'", ViewPager.class);
    target.dotsIndicator = Utils.castView(Utils.findRequiredView(source, 2131362412, "field 'dotsIndicator'"), 2131362412, "field 'dotsIndicator'", SpringDotsIndicator.class);
    target.rv_premium_package = Utils.castView(Utils.findRequiredView(source, 2131363747, "field 'rv_premium_package'"), 2131363747, "field 'rv_premium_package'", RecyclerView.class);
    target.btn_close = Utils.castView(Utils.findRequiredView(source, 2131362040, "field 'btn_close'"), 2131362040, "field 'btn_close'", ImageView.class);
    target.linear_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, 2131363087, "field 'linear_buy_with_coupons'"), 2131363087, "field 'linear_buy_with_coupons'", LinearLayout.class);
    target.btn_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, 2131362032, "field 'btn_buy_with_coupons'"), 2131362032, "field 'btn_buy_with_coupons'", CardView.class);
    // The plan labels are read through the inflated view's own context, so they follow that
    // context's locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.annual = res.getString(2131951743);
    target.life_time = res.getString(2131952639);
    target.quarterly = res.getString(2131953119);
    target.semiannual = res.getString(2131953629);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
