/*
 * Connects an AboutOnlineTestFragment to its inflated view. The constructor finds four TextViews
 * by id, each required and type-checked, and reads three strings from the view's resources into
 * the fragment's fields. unbind nulls the four views and may be called only once; the strings stay
 * set.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AboutOnlineTestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which makes a repeated unbind throw
   * IllegalStateException.
   */
  private AboutOnlineTestFragment target;

  @UiThread
  public AboutOnlineTestFragment_ViewBinding(AboutOnlineTestFragment target, View source) {
    this.target = target;

    target.tv_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tv_top_1'", TextView.class);
    target.tv_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tv_top_2'", TextView.class);
    target.tv_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tv_top_3'", TextView.class);
    target.tv_fanpage = Utils.findRequiredViewAsType(source, R.id.tv_fanpage, "field 'tv_fanpage'", TextView.class);
    // Strings are read through the source view's context, so they match that context's resource
    // configuration.
    Resources res = source.getContext().getResources();
    target.about_event = res.getString(R.string.about_event);
    target.know_more_about_event_4 = res.getString(R.string.know_more_about_event_4);
    target.know_more_about_event_44 = res.getString(R.string.know_more_about_event_44);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOnlineTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_1 = null;
    target.tv_top_2 = null;
    target.tv_top_3 = null;
    target.tv_fanpage = null;
  }
}
