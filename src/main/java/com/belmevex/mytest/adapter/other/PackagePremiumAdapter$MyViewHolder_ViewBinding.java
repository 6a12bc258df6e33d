/*
 * Fills the view fields of a PackagePremiumAdapter.MyViewHolder from an inflated item layout, and
 * resolves its primary color and two strings from the layout's context. ButterKnife.bind in the
 * adapter finds this class by reflection from the holder's class name plus "_ViewBinding". It then
 * calls the public (target, View) constructor, so both the class name and that signature must stay
 * as they are.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class PackagePremiumAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public PackagePremiumAdapter$MyViewHolder_ViewBinding(PackagePremiumAdapter.MyViewHolder target, View source) {
        View view;
        // Every lookup is required. If an id is missing, or the view has another type, the
        // ButterKnife helper throws instead of leaving the field null, and the quoted field name
        // in the message shows which one failed.
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_price_origin, "field 'view_price_origin'");
        target.view_price_origin = Utils.castView(view, R.id.view_price_origin, "field 'view_price_origin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_price_origin, "field 'tv_price_origin'");
        target.tv_price_origin = Utils.castView(view, R.id.tv_price_origin, "field 'tv_price_origin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_line_origin, "field 'view_line_origin'");
        // view_line_origin is declared as a plain View, so it is assigned without a cast.
        target.view_line_origin = view;
        view = Utils.findRequiredView(source, R.id.tv_price_coupons, "field 'tv_price_coupons'");
        target.tv_price_coupons = Utils.castView(view, R.id.tv_price_coupons, "field 'tv_price_coupons'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'");
        target.relative_parent = Utils.castView(view, R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
        // The color and strings come from the inflated view's context, so they follow that
        // context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.discount = res.getString(R.string.discount);
        target.voucher = res.getString(R.string.voucher);
    }

    /**
     * Nothing here clears the fields set in the constructor, so the holder keeps its view
     * references after unbinding.
     */
    @Override
    public void unbind() {
        // Nothing to release
    }
}
