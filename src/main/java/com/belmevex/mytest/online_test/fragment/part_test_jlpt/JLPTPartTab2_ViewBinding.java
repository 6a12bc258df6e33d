/*
 * Does the same binding for JLPTPartTab2. It looks up the content frame and the progress bar in
 * the inflated view and copies four resolved colors and seven strings onto the target. unbind then
 * clears only the two view fields, so the resource values outlive the views.
 */
package com.belmevex.mytest.online_test.fragment.part_test_jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTPartTab2_ViewBinding implements Unbinder {
  private JLPTPartTab2 target;

  public JLPTPartTab2_ViewBinding(JLPTPartTab2 target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong view type throws an exception naming the
    // field, so the target never ends up with a null view here.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", FrameLayout.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);

    Context context = source.getContext();
    // The strings are read through the source view's context, so they match that context's locale
    // and configuration.
    Resources res = context.getResources();
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.colorGray = ContextCompat.getColor(context, R.color.colorGray_2);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorGreen = ContextCompat.getColor(context, R.color.colorPrimary);
    target.next = res.getString(R.string.next);
    target.question_number = res.getString(R.string.question_number);
    target.complete = res.getString(R.string.complete);
    target.questionText = res.getString(R.string.question);
    target.correct_answer = res.getString(R.string.correct_answer);
    target.language = res.getString(R.string.language);
    target.explainText = res.getString(R.string.explain);
  }

  @Override
  public void unbind() {
    JLPTPartTab2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. A repeated unbind call hits the null check
    // and throws instead of running twice.
    this.target = null;

    target.layout_content = null;
    target.pb_loading = null;
  }
}
