/*
 * Fills a HistoryAdapter.ViewHolder_JLPT from its inflated row. The four views are looked up by id
 * and cast to their field types. Then the pass and fail colours, the tick and cancel icons and the
 * test-number format string are read once from the row's resources. ButterKnife.bind reaches this
 * constructor through the holder's class name plus "_ViewBinding". unbind does nothing, so the
 * fields stay set.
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

public class HistoryAdapter$ViewHolder_JLPT_ViewBinding implements Unbinder {
  @Keep2
  public HistoryAdapter$ViewHolder_JLPT_ViewBinding(HistoryAdapter.ViewHolder_JLPT target,
      View source) {
    // A missing id, or a view of another type, makes ButterKnife throw with the field name in the
    // message.
    target.iv_pass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'iv_pass'", ImageView.class);
    target.tv_point = Utils.castView(Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point'"),
        R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_jlpt = Utils.castView(Utils.findRequiredView(source, R.id.tv_jlpt, "field 'tv_jlpt'"),
        R.id.tv_jlpt, "field 'tv_jlpt'", TextView.class);
    target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorGreen_4 = ContextCompat.getColor(context, R.color.colorGreen_4);
    target.colorRed_4 = ContextCompat.getColor(context, R.color.colorRed_4);
    target.ic_tick = ContextCompat.getDrawable(context, R.drawable.ic_tick);
    target.ic_cancel_2 = ContextCompat.getDrawable(context, R.drawable.ic_cancel_2);
    target.test_number = res.getString(R.string.test_number);
  }

  @Override
  public void unbind() {}
}
