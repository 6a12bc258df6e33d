/*
 * Fills a PackagePremiumAdapter.ViewHolder from its item view. It takes eight required views by id
 * and casts seven of them to TextView or RelativeLayout; view_line_origin is kept as a plain View.
 * It then resolves the primary color and the discount and voucher strings from the source view's
 * resources, which the adapter uses when building price labels. A missing id stops binding with
 * that field's description.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class PackagePremiumAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PackagePremiumAdapter$ViewHolder_ViewBinding(PackagePremiumAdapter.ViewHolder target, View source) {
    target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'", TextView.class);
    target.view_price_origin = Utils.castView(Utils.findRequiredView(source, R.id.view_price_origin, "field 'view_price_origin'"), R.id.view_price_origin, "field 'view_price_origin'", RelativeLayout.class);
    target.tv_price_origin = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_origin, "field 'tv_price_origin'"), R.id.tv_price_origin, "field 'tv_price_origin'", TextView.class);
    target.view_line_origin = Utils.findRequiredView(source, R.id.view_line_origin, "field 'view_line_origin'");
    target.tv_price_coupons = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_coupons, "field 'tv_price_coupons'"), R.id.tv_price_coupons, "field 'tv_price_coupons'", TextView.class);
    target.relative_parent = Utils.castView(Utils.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'"), R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
    // Color and strings come from the item view's context at binding time, so they follow that
    // context's theme and locale. unbind does nothing, so the holder keeps all of them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.discount = res.getString(R.string.discount);
    target.voucher = res.getString(R.string.voucher);
  }

  @Override
  public void unbind() {
  }
}
