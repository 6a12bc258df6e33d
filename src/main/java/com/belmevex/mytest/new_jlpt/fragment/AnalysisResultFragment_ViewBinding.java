/*
 * Links the fragment's rv_result field to the R.id.rv_result view in the inflated layout, and
 * clears that field again in unbind.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AnalysisResultFragment_ViewBinding implements Unbinder {
  private AnalysisResultFragment target;

  public AnalysisResultFragment_ViewBinding(AnalysisResultFragment target, View source) {
    this.target = target;

    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalysisResultFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_result = null;
  }
}
