package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Fills tv_item and tv_desc of a JLPTDescItemAdapter.ViewHolder. Both ids must exist in the view
 * passed as source.
 */
public class JLPTDescItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /** The bound target, cleared by unbind. */
  private JLPTDescItemAdapter.ViewHolder boundTarget;

  @Keep2
  public JLPTDescItemAdapter$ViewHolder_ViewBinding(JLPTDescItemAdapter.ViewHolder target,
      View source) {
    this.boundTarget = target;
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_desc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"),
        R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  /**
   * Releases the bound views: the holder's view fields are cleared. A second call throws, as
   * ButterKnife's generated bindings do.
   */
  @Override
  public void unbind() {
    JLPTDescItemAdapter.ViewHolder target = this.boundTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundTarget = null;
    target.tv_item = null;
    target.tv_desc = null;
  }
}
