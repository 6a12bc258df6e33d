/*
 * Connects an UpgradeFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the matching fragment field. It wires five clickable views to the
 * fragment's single action(View) handler and copies eight string resources into fragment fields.
 * The five clicked views are also kept in this object's own fields so unbind() can detach their
 * listeners later. unbind() may run once after the constructor: it nulls every view field on the
 * fragment, clears the five listeners and throws on a second call, while the string fields stay
 * set.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.rd.PageIndicatorView;

/**
 * Holds the fragment only until unbind(); a null target marks the binding as already cleared.
 */
public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  /**
   * Kept only so unbind() can remove the click listener, because the fragment's own item_forever
   * field is nulled first.
   */
  private View itemForeverClickView;

  private View item6MonthClickView;

  private View btnRestoreClickView;

  private View reportPaymentClickView;

  private View reportPaymentIpVNClickView;

  /**
   * Must run on the UI thread after the layout is inflated. Each lookup fails through
   * ButterKnife's Utils when the id is missing from source or the view has another type, and the
   * quoted description names the field in the error.
   */
  @UiThread
  public UpgradeFragment_ViewBinding(final UpgradeFragment target, View source) {
    this.target = target;

    View view;
    target.view_pager_premium = Utils.findRequiredViewAsType(source, R.id.view_pager_premium, "field 'view_pager_premium'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The lookup and the cast are separate calls because the same View serves as the typed field
    // and as the listener host; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.item_forever, "field 'item_forever' and method 'action'");
    target.item_forever = Utils.castView(view, R.id.item_forever, "field 'item_forever'", CardView.class);
    itemForeverClickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on a plan card reaches action() once. The clicked view is passed on so action() can tell
    // the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_price_forever = Utils.findRequiredViewAsType(source, R.id.tv_price_forever, "field 'tv_price_forever'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_month_6, "field 'item_month_6' and method 'action'");
    target.item_month_6 = Utils.castView(view, R.id.item_month_6, "field 'item_month_6'", CardView.class);
    item6MonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_price_month_6 = Utils.findRequiredViewAsType(source, R.id.tv_price_month_6, "field 'tv_price_month_6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btn_restore' and method 'action'");
    target.btn_restore = Utils.castView(view, R.id.btn_restore, "field 'btn_restore'", TextView.class);
    btnRestoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_payment, "field 'tv_report_payment' and method 'action'");
    target.tv_report_payment = Utils.castView(view, R.id.tv_report_payment, "field 'tv_report_payment'", TextView.class);
    reportPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_payment_ipVN, "field 'tv_report_payment_ipVN' and method 'action'");
    target.tv_report_payment_ipVN = Utils.castView(view, R.id.tv_report_payment_ipVN, "field 'tv_report_payment_ipVN'", TextView.class);
    reportPaymentIpVNClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The remaining views get no listener, so one typed lookup per field is enough.
    target.view_forever_origin = Utils.findRequiredViewAsType(source, R.id.view_forever_origin, "field 'view_forever_origin'", RelativeLayout.class);
    target.tv_price_forever_origin = Utils.findRequiredViewAsType(source, R.id.tv_price_forever_origin, "field 'tv_price_forever_origin'", TextView.class);
    target.view_month_6_origin = Utils.findRequiredViewAsType(source, R.id.view_month_6_origin, "field 'view_month_6_origin'", RelativeLayout.class);
    target.tv_price_month_6_origin = Utils.findRequiredViewAsType(source, R.id.tv_price_month_6_origin, "field 'tv_price_month_6_origin'", TextView.class);
    target.view_off_forever = Utils.findRequiredViewAsType(source, R.id.view_off_forever, "field 'view_off_forever'", FrameLayout.class);
    target.tv_off_forever = Utils.findRequiredViewAsType(source, R.id.tv_off_forever, "field 'tv_off_forever'", TextView.class);
    target.view_off_month_6 = Utils.findRequiredViewAsType(source, R.id.view_off_month_6, "field 'view_off_month_6'", FrameLayout.class);
    target.tv_off_month_6 = Utils.findRequiredViewAsType(source, R.id.tv_off_month_6, "field 'tv_off_month_6'", TextView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.layout_time = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tx_day = Utils.findRequiredViewAsType(source, R.id.tx_day, "field 'tx_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tx_hour = Utils.findRequiredViewAsType(source, R.id.tx_hour, "field 'tx_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tx_min = Utils.findRequiredViewAsType(source, R.id.tx_min, "field 'tx_min'", TextView.class);
    target.tv_name_forever = Utils.findRequiredViewAsType(source, R.id.tv_name_forever, "field 'tv_name_forever'", TextView.class);
    target.tv_name_month_6 = Utils.findRequiredViewAsType(source, R.id.tv_name_month_6, "field 'tv_name_month_6'", TextView.class);

    // Strings are read once from the source view's context, and the singular/plural pairs
    // (day/days, hour/hours, min/mins) are held as plain fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.did_upgrade = res.getString(R.string.did_upgrade);
    target.sale_off = res.getString(R.string.sale_off);
    target.day = res.getString(R.string.day);
    target.days = res.getString(R.string.days);
    target.hour = res.getString(R.string.hour);
    target.hours = res.getString(R.string.hours);
    target.min = res.getString(R.string.min);
    target.mins = res.getString(R.string.mins);
  }

  /**
   * The target is moved into a local and this.target is nulled before anything is cleared, so a
   * second call hits the null check and throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; the strings set in the constructor remain on the fragment.
    target.view_pager_premium = null;
    target.pageIndicatorView = null;
    target.item_forever = null;
    target.tv_price_forever = null;
    target.item_month_6 = null;
    target.tv_price_month_6 = null;
    target.btn_restore = null;
    target.tv_report_payment = null;
    target.tv_report_payment_ipVN = null;
    target.view_forever_origin = null;
    target.tv_price_forever_origin = null;
    target.view_month_6_origin = null;
    target.tv_price_month_6_origin = null;
    target.view_off_forever = null;
    target.tv_off_forever = null;
    target.view_off_month_6 = null;
    target.tv_off_month_6 = null;
    target.tv_offer = null;
    target.layout_time = null;
    target.tv_day = null;
    target.tx_day = null;
    target.tv_hour = null;
    target.tx_hour = null;
    target.tv_min = null;
    target.tx_min = null;
    target.tv_name_forever = null;
    target.tv_name_month_6 = null;

    // Listeners are removed through the stored click views, since the fragment fields pointing at
    // the same views were just nulled above.
    itemForeverClickView.setOnClickListener(null);
    itemForeverClickView = null;
    item6MonthClickView.setOnClickListener(null);
    item6MonthClickView = null;
    btnRestoreClickView.setOnClickListener(null);
    btnRestoreClickView = null;
    reportPaymentClickView.setOnClickListener(null);
    reportPaymentClickView = null;
    reportPaymentIpVNClickView.setOnClickListener(null);
    reportPaymentIpVNClickView = null;
  }
}
