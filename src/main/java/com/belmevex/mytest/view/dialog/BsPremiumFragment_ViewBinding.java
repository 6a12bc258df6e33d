/*
 * Fills the six view fields and four string fields of a BsPremiumFragment from its inflated layout
 * in one constructor call. Each view is looked up by id under the source view and cast to the
 * field's type. The strings are then read from the resources of the source view's context. The
 * layout must be inflated before this runs, and unbind clears nothing, so the fields keep their
 * values after unbinding.
 */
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

import com.belmevex.mytest.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class BsPremiumFragment_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws if the id is absent or the view has another type, and the quoted
   * field name is what appears in that error.
   */
  @annotation.Keep2
  public BsPremiumFragment_ViewBinding(BsPremiumFragment target, View source) {
    target.view_pager_premium = Utils.findRequiredViewAsType(source, R.id.view_pager_premium, "field 'view_pager_premium'", ViewPager.class);
    // This does the same check as the line above in two steps: findRequiredView fails when the id
    // is missing, then castView fails when the view is not a SpringDotsIndicator.
    target.dotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.dotsIndicator, "field 'dotsIndicator'"), R.id.dotsIndicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
    target.rv_premium_package = Utils.castView(Utils.findRequiredView(source, R.id.rv_premium_package, "field 'rv_premium_package'"), R.id.rv_premium_package, "field 'rv_premium_package'", RecyclerView.class);
    target.btn_close = Utils.castView(Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.linear_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, R.id.linear_buy_with_coupons, "field 'linear_buy_with_coupons'"), R.id.linear_buy_with_coupons, "field 'linear_buy_with_coupons'", LinearLayout.class);
    target.btn_buy_with_coupons = Utils.castView(Utils.findRequiredView(source, R.id.btn_buy_with_coupons, "field 'btn_buy_with_coupons'"), R.id.btn_buy_with_coupons, "field 'btn_buy_with_coupons'", CardView.class);
    // The strings are read through the source view's context, so they follow that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.annual = res.getString(R.string.annual_2);
    target.life_time = res.getString(R.string.life_time_2);
    target.quarterly = res.getString(R.string.quarterly_2);
    target.semiannual = res.getString(R.string.semiannual_2);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
