/*
 * Binds a VerbAdapter.ViewHolder to its row. The constructor finds and casts the two text views by
 * id, then resolves two colour resources through ContextCompat using the view's context. unbind
 * clears only the view fields and keeps the colour ints. It also nulls the holder reference, so a
 * second call throws IllegalStateException.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class VerbAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VerbAdapter.ViewHolder target;

    @Keep2
    public VerbAdapter$ViewHolder_ViewBinding(VerbAdapter.ViewHolder target, View view) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(view, R.id.nameTv, "field 'nameTv'", TextView.class);
        // The field wordTv is looked up under the wordTextView id, and the quoted field name
        // appears in the error if that view is missing.
        target.wordTv = Utils.castView(Utils.findRequiredView(view, R.id.wordTextView, "field 'wordTv'"), R.id.wordTextView, "field 'wordTv'", TextView.class);

        Context context = view.getContext();
        // ContextCompat.getColor resolves the colour for the view's context, so the value is fixed
        // when the holder is bound.
        target.colorDefault = ContextCompat.getColor(context, R.color.color_default);
        target.colorDefaultNight = ContextCompat.getColor(context, R.color.color_default_night);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerbAdapter.ViewHolder target = this.target;
        // A null target marks an unbind that already ran, and clearing it first makes any repeat
        // call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.wordTv = null;
    }
}
