/*
 * Connects BannerPagerFragment's views and clicks: the banner image and the close image each get a
 * debouncing click listener that calls target.action with the clicked view, and action tells them
 * apart by id. The binding keeps the target and both clickable views so that unbind can detach the
 * listeners and null the fragment's view fields.
 */
package com.belmevex.mytest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class BannerPagerFragment_ViewBinding implements Unbinder {
  private BannerPagerFragment target;

  public View bannerView;

  public View closeView;

  /**
   * Every view is looked up as required, so a layout missing any of the four ids throws during
   * binding.
   */
  @Keep2
  public BannerPagerFragment_ViewBinding(final BannerPagerFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'action'");
    target.iv_banner = Utils.castView(view, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'action'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'", CardView.class);
    target.tv_ads = Utils.castView(Utils.findRequiredView(source, R.id.tv_ads, "field 'tv_ads'"), R.id.tv_ads, "field 'tv_ads'", TextView.class);
  }

  /**
   * Clears the click listeners and drops the bound views from the target and this binding.
   */
  @Override
  public void unbind() {
    BannerPagerFragment target = this.target;
    // A second unbind returns here, so the listener views already set to null are never touched
    // again.
    if (target == null) return;
    this.target = null;

    target.iv_banner = null;
    target.iv_close = null;
    target.cardView = null;
    target.tv_ads = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
