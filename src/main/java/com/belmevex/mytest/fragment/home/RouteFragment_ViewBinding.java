/*
 * Copies RouteFragment's colour and three login strings from a context's resources into the
 * target's fields.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class RouteFragment_ViewBinding implements Unbinder {
  /**
   * Delegates using the view's context.
   */
  @Deprecated
  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this(target, source.getContext());
  }

  public RouteFragment_ViewBinding(RouteFragment target, Context context) {
    Resources res = context.getResources();
    target.colorBlack = ContextCompat.getColor(context, R.color.colorBlack);
    target.request_login_title = res.getString(R.string.request_login_title);
    target.request_login_content = res.getString(R.string.request_login_content);
    target.login_now = res.getString(R.string.login_now);
  }

  /**
   * Empty because only resource values are copied and no views are held.
   */
  @Override
  public void unbind() {
  }
}
