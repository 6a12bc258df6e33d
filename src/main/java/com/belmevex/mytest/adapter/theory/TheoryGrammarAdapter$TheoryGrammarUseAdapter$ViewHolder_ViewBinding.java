/*
 * Looks up the four views of one usage row (the use label, the explanation, the example heading
 * and the nested example list) in the row's inflated view and stores them in the holder's fields;
 * unbind clears them again. The constructor is marked for the UI thread, and each lookup throws if
 * the id is missing from the layout or names a view of another type.
 */
package com.belmevex.mytest.adapter.theory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TheoryGrammarAdapter$TheoryGrammarUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder target;

  @UiThread
  public TheoryGrammarAdapter$TheoryGrammarUseAdapter$ViewHolder_ViewBinding(
      TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.tv_example = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
    target.rv_examples = Utils.findRequiredViewAsType(source, R.id.rv_examples, "field 'rv_examples'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_use = null;
    target.tv_explain = null;
    target.tv_example = null;
    target.rv_examples = null;
  }
}
