/*
 * Fills one grammar card's holder when constructed: the card, grammar text, save button, report
 * button and meaning text are found by id, and the two star drawables are loaded. A missing id or
 * a view of the wrong type makes construction throw. unbind releases the view references and can
 * be called only once per binding, because it clears target and throws if target is already null.
 */
package com.belmevex.mytest.adapter.theory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TheoryGrammarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TheoryGrammarAdapter.ViewHolder target;

  @UiThread
  public TheoryGrammarAdapter$ViewHolder_ViewBinding(TheoryGrammarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'item_view'", CardView.class);
    target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ImageView.class);
    target.btn_report = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btn_report'", ImageView.class);
    target.tv_mean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tv_mean'", TextView.class);
    // The drawables are resolved through the row view's own context, so they come from the same
    // resources the row was inflated with.
    Context context = source.getContext();
    target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_star);
    target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheoryGrammarAdapter.ViewHolder target = this.target;
    // Throwing here makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_view = null;
    target.tv_grammar = null;
    target.btn_save = null;
    target.btn_report = null;
    target.tv_mean = null;
  }
}
