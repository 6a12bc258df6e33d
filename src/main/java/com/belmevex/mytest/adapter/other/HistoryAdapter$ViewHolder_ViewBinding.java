/*
 * Prepares a HistoryAdapter.ViewHolder for a practice-history row. Five views are found by id and
 * cast, then four button backgrounds and three rating labels are loaded from the row's context.
 * HistoryAdapter's practice branch reads these fields, choosing a background and a label by score,
 * so each one must be set before the first bind. unbind is empty, so nothing is released.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    target.iv_practice = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'iv_practice'", ImageView.class);
    target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"),
        R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_practice = Utils.castView(Utils.findRequiredView(source, R.id.tv_practice, "field 'tv_practice'"),
        R.id.tv_practice, "field 'tv_practice'", TextView.class);
    target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    target.tv_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"),
        R.id.tv_des, "field 'tv_des'", TextView.class);
    // Resources come from the inflated view's context, so they follow that context's theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_red_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_red_6);
    target.bg_button_green_6 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_6);
    target.bg_button_yellow_4 = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow_4);
    target.bg_button_gray_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_gray_3);
    // These are the three score labels: the adapter shows well above 79 percent, medium above 49
    // and low otherwise.
    target.low = res.getString(R.string.low);
    target.medium = res.getString(R.string.medium);
    target.well = res.getString(R.string.well);
  }

  @Override
  public void unbind() {}
}
