/*
 * Binds one grammar-detail row holder to its layout: the constructor looks up five required views
 * in the row view and stores them in the holder's fields, then reads two string resources through
 * the row view's context. The holder's own constructor triggers this through ButterKnife.bind, so
 * every field is set before the adapter first binds the holder.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class GrammarDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public GrammarDetailAdapter$ViewHolder_ViewBinding(GrammarDetailAdapter.ViewHolder target,
      View source) {
    // Each lookup fails with an error naming the quoted field if the layout lacks the id or the
    // view has a different type, so a renamed layout id breaks holder creation rather than
    // binding.
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_explain = Utils.castView(Utils.findRequiredView(source, R.id.tv_explain, "field 'tv_explain'"), R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.iv_retangle = Utils.castView(Utils.findRequiredView(source, R.id.iv_retangle, "field 'iv_retangle'"), R.id.iv_retangle, "field 'iv_retangle'", ImageView.class);
    target.tv_example = Utils.castView(Utils.findRequiredView(source, R.id.tv_example, "field 'tv_example'"), R.id.tv_example, "field 'tv_example'", TextView.class);
    target.rv_examples = Utils.castView(Utils.findRequiredView(source, R.id.rv_examples, "field 'rv_examples'"), R.id.rv_examples, "field 'rv_examples'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both strings resolve against the row view's current resources, so their values follow the
    // device locale; onBindViewHolder compares language with "vi" to choose where examples come
    // from.
    target.use_grammar = res.getString(R.string.use_grammar);
    target.language = res.getString(R.string.language);
  }

  /** Nothing is released: the holder keeps its views for its whole life. */
  @Override
  public void unbind() {}
}
