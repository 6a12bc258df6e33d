/*
 * Binds an Onboard1Fragment to its view. The constructor looks up the title and description text
 * views, then copies eight onboarding strings and the default language code from resources into
 * the fragment. unbind nulls the two view fields once and throws if called again.
 */
package com.belmevex.mytest.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class Onboard1Fragment_ViewBinding implements Unbinder {
  private Onboard1Fragment target;

  @UiThread
  public Onboard1Fragment_ViewBinding(Onboard1Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // Strings are read once at bind time, so a later configuration change is only reflected after
    // a new bind.
    Resources res = source.getContext().getResources();
    target.onboard_title_vn = res.getString(R.string.onboard_title_vn);
    target.onboard_title_en = res.getString(R.string.onboard_title_en);
    target.onboard_title_tw = res.getString(R.string.onboard_title_tw);
    target.onboard_title_cn = res.getString(R.string.onboard_title_cn);
    target.onboard_desc_vn = res.getString(R.string.onboard_desc_vn);
    target.onboard_desc_en = res.getString(R.string.onboard_desc_en);
    target.onboard_desc_tw = res.getString(R.string.onboard_desc_tw);
    target.onboard_desc_cn = res.getString(R.string.onboard_desc_cn);
    target.language = res.getString(R.string.language);
  }

  @Override
  @CallSuper
  public void unbind() {
    Onboard1Fragment target = this.target;
    // target is cleared before the fields, so repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The copied strings remain on the fragment after unbind.
    target.tv_title = null;
    target.tv_desc = null;
  }
}
