/*
 * Binds the speak icon, the furigana sentence view and the meaning text of a sentence-row holder
 * to views in the inflated row. The constructor finds each id in source and casts it to the
 * declared field type. The lookups are required ones, so a missing id fails at bind time. unbind
 * later nulls the fields and the target.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import annotations.Keep2;

public class AdapterSentenceDict$MyViewHolder_ViewBinding implements Unbinder {
    private AdapterSentenceDict.MyViewHolder target;

    @Keep2
    public AdapterSentenceDict$MyViewHolder_ViewBinding(AdapterSentenceDict.MyViewHolder target, View source) {
        this.target = target;

        target.iv_speak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'iv_speak'", ImageView.class);
        target.example_fv = Utils.castView(Utils.findRequiredView(source, R.id.example_fv, "field 'example_fv'"), R.id.example_fv, "field 'example_fv'", FuriganaTextView.class);
        target.example_mean = Utils.castView(Utils.findRequiredView(source, R.id.example_mean, "field 'example_mean'"), R.id.example_mean, "field 'example_mean'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterSentenceDict.MyViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind hit the check above and throw "Bindings
        // already cleared."
        this.target = null;

        target.iv_speak = null;
        target.example_fv = null;
        target.example_mean = null;
    }
}
