/*
 * Binds the JLPT exam activity's views and resources by ButterKnife convention. The constructor
 * looks up required views in a source view and writes them into the activity's package-visible
 * fields, then loads two drawables and six strings from that view's context. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. unbind() clears only the view fields and the stored target; the drawables
 * and strings stay on the activity.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

public class JLPTOnlineExamActivity_ViewBinding implements Unbinder {
  private JLPTOnlineExamActivity target;

  public JLPTOnlineExamActivity_ViewBinding(JLPTOnlineExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JLPTOnlineExamActivity_ViewBinding(JLPTOnlineExamActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.new_frame, "field 'frame'", FrameLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Drawables and strings come from the source view's context, so they match the same
    // configuration as the bound views.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.ic_back = ContextCompat.getDrawable(context, R.drawable.ic_back);
    target.ic_hold = ContextCompat.getDrawable(context, R.drawable.ic_hold);
    target.time_number = res.getString(R.string.time_number);
    target.score_pass = res.getString(R.string.score_pass);
    target.explainText = res.getString(R.string.explain);
    target.want_continue = res.getString(R.string.want_continue);
    target.end_of_pause = res.getString(R.string.end_of_pause);
    target.resume = res.getString(R.string.resume);
  }

  @Override
  public void unbind() {
    JLPTOnlineExamActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_title = null;
    target.frame = null;
    target.containerAdView = null;
    target.app_bar = null;
  }
}
