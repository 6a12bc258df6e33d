/*
 * Wires an answer row into its holder. The constructor finds the container, the number label, the
 * four option labels and the status icon by id, then loads the yellow highlight, the three status
 * drawables and the number format string. The answer holder binds itself in its own constructor,
 * so these fields are all set before that constructor goes on to build its backgrounds and colors.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AnswerChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public AnswerChooseAdapter$ViewHolder_ViewBinding(AnswerChooseAdapter.ViewHolder target,
      View source) {
    // Drawables and the string are read through the row's own context, so they follow that
    // context's resources and theme rather than any application-wide ones.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", LinearLayout.class);
    target.tv_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
    target.iv_status = Utils.castView(Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.bg_button_yellow = ContextCompat.getDrawable(context, R.drawable.bg_button_yellow);
    target.ic_ticked = ContextCompat.getDrawable(context, R.drawable.ic_ticked);
    target.ic_wrong = ContextCompat.getDrawable(context, R.drawable.ic_wrong);
    target.ic_warning = ContextCompat.getDrawable(context, R.drawable.ic_warning);
    target.question_number = res.getString(R.string.question_number);
  }

  /**
   * Nothing is cleared here; the views, drawables and string stay on the holder for its whole
   * life.
   */
  @Override
  public void unbind() {}
}
