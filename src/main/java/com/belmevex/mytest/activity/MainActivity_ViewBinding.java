/*
 * Binds the main screen's views, click handlers and resource values onto a MainActivity instance.
 * The constructor runs once per binding: each view is found under the source root by id, cast to
 * its field's type and written into target. Clickable views also get a listener that forwards to
 * target.action. Colours and strings are then resolved from the source view's context and stored
 * on target.
 */
package com.belmevex.mytest.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;
import binding.ViewClickListener;
import androidx.core.content.ContextCompat;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Each of these holds the view that received a click listener, kept on the binding after the
   * constructor returns.
   */
  public View btnMenuView;
  public View btnSyncView;
  public View btnInforView;
  public View btnTrackingView;
  public View btnResetView;
  public View btnStartView;
  public View flexZoneView;

  /**
   * Utils throws if an id is absent from source or the found view is not of the requested class,
   * so the inflated layout must contain every id below with a matching type before this runs.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    View view;
    target.app_bar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    // The found view is kept in view so that the same object is cast into the field, saved in
    // btnMenuView and given the listener; the text names both field and method so a missing-view
    // error points at both.
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btn_menu' and method 'action'");
    target.btn_menu = Utils.castView(view, R.id.btn_menu, "field 'btn_menu'", ImageView.class);
    btnMenuView = view;
    // Every clickable view forwards to the same target.action method and passes itself in, so
    // action can tell the buttons apart by the view it receives.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    target.ic_premium = Utils.castView(Utils.findRequiredView(source, R.id.ic_premium, "field 'ic_premium'"), R.id.ic_premium, "field 'ic_premium'", ImageView.class);
    target.tv_label_jlpt = Utils.castView(Utils.findRequiredView(source, R.id.tv_label_jlpt, "field 'tv_label_jlpt'"), R.id.tv_label_jlpt, "field 'tv_label_jlpt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sync, "field 'btn_sync' and method 'action'");
    target.btn_sync = Utils.castView(view, R.id.btn_sync, "field 'btn_sync'", CardView.class);
    btnSyncView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    // The lookup uses the id adView, not the field's own name, and the view must be a
    // LinearLayout.
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    target.layout_container = Utils.castView(Utils.findRequiredView(source, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", RelativeLayout.class);
    target.navigation = Utils.castView(Utils.findRequiredView(source, R.id.navigation, "field 'navigation'"), R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_infor, "field 'btn_infor' and method 'action'");
    target.btn_infor = Utils.castView(view, R.id.btn_infor, "field 'btn_infor'", ImageView.class);
    btnInforView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tracking, "field 'btn_tracking' and method 'action'");
    target.btn_tracking = Utils.castView(view, R.id.btn_tracking, "field 'btn_tracking'", ImageView.class);
    btnTrackingView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'action'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", ImageView.class);
    btnResetView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'action'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", CardView.class);
    btnStartView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });
    target.tv_start = Utils.castView(Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'", TextView.class);
    // The flex zone image follows the same pattern as the buttons: field, saved view and click
    // forwarding to action.
    view = Utils.findRequiredView(source, R.id.iv_flex_zone, "field 'iv_flex_zone' and method 'action'");
    target.iv_flex_zone = Utils.castView(view, R.id.iv_flex_zone, "field 'iv_flex_zone'", ImageView.class);
    flexZoneView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void onViewClick(View v) {
        target.action(v);
      }
    });

    // The context comes from the source view, so colours and strings resolve against the
    // configuration of the activity that inflated it.
    Context context = source.getContext();
    Resources resources = context.getResources();
    // ContextCompat.getColor returns the resolved colour as an int, so target stores a ready value
    // instead of a resource id.
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorGreen = ContextCompat.getColor(context, R.color.colorGreen);
    resources.getString(R.string.base64EncodedPublicKey);
    target.getClass();
    // Strings are read once here and stored as plain fields; target sees the values for the
    // configuration in effect at bind time, not later changes.
    target.language = resources.getString(R.string.language);
    resources.getString(R.string.version_upgrade);
    target.getClass();
    target.start_2 = resources.getString(R.string.start_2);
    target.continues = resources.getString(R.string.continues);
    target.beginners_title = resources.getString(R.string.beginners_title);
    target.months = resources.getString(R.string.months);
    target.number_day = resources.getString(R.string.number_day);
  }

  @Override
  public void unbind() {
  }
}
