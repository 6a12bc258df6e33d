/*
 * Copies the iv_bg image view from the source view into the target fragment's field, and clears
 * that field on unbind. A second unbind throws IllegalStateException because the first one nulls
 * the target.
 */
package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TutorialRoadmap4Fragment_ViewBinding implements Unbinder {
  private TutorialRoadmap4Fragment target;

  public TutorialRoadmap4Fragment_ViewBinding(TutorialRoadmap4Fragment target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialRoadmap4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
  }
}
