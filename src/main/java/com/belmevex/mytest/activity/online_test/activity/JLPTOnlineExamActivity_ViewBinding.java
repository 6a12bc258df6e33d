/*
 * Binds the online JLPT exam screen onto a JLPTOnlineExamActivity. Each required view is found
 * under the root, checked against its widget class and stored in the target field. Two drawables
 * are then loaded from the root's context. No listeners are attached, so unbind has nothing to
 * release.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

public class JLPTOnlineExamActivity_ViewBinding implements Unbinder {

  public JLPTOnlineExamActivity_ViewBinding(JLPTOnlineExamActivity target, View source) {
    target.toolBar = Utils.castView(Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'"), R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name frame differs from its layout id new_frame; the quoted name is what a failure
    // message reports.
    target.frame = Utils.castView(Utils.findRequiredView(source, R.id.new_frame, "field 'frame'"), R.id.new_frame, "field 'frame'", FrameLayout.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'");
    // The app bar is only checked for presence and type, not stored on the target
    Utils.castView(view, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);

    // Both icons are only stored on the target; attaching them to views is left to the activity.
    Context context = source.getContext();
    Drawable ic_back = ContextCompat.getDrawable(context, R.drawable.ic_back);
    Drawable ic_hold = ContextCompat.getDrawable(context, R.drawable.ic_hold);
    target.ic_back = ic_back;
    target.ic_hold = ic_hold;
  }

  @Override
  public void unbind() {
    // Bound views stay on the target; there are no listeners to release.
  }
}
