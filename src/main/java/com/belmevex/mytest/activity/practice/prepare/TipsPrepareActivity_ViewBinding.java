/*
 * Binds the tips-preparation screen's views. The constructor looks up each required id under
 * source, casts it to the expected widget type and stores it on the target TipsPrepareActivity. No
 * click listeners are attached here; the activity sets its own for close, start and refresh.
 */
package com.belmevex.mytest.activity.practice.prepare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import butterknife.internal.Utils;

public class TipsPrepareActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view is
   * not the named class; the quoted string names the field in that error. The lookups run in
   * order, so the first failure leaves the later fields unset.
   */
  public TipsPrepareActivity_ViewBinding(TipsPrepareActivity target, View source) {
    target.btn_close = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.card_stack_view = Utils.castView(
        Utils.findRequiredView(source, R.id.card_stack_view, "field 'card_stack_view'"), R.id.card_stack_view, "field 'card_stack_view'", CardStackView.class);
    target.tv_review = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_review, "field 'tv_review'"), R.id.tv_review, "field 'tv_review'", TextView.class);
    target.tv_remember = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_remember, "field 'tv_remember'"), R.id.tv_remember, "field 'tv_remember'", TextView.class);
    target.progressBar = Utils.castView(
        Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_great_job = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_great_job, "field 'tv_great_job'"), R.id.tv_great_job, "field 'tv_great_job'", TextView.class);
    target.btn_refresh = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'"), R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.btn_start = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", CardView.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
