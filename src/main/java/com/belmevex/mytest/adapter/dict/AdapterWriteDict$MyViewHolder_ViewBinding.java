/*
 * Binds the word TextView of a handwriting-result row holder to the inflated row, failing if the
 * id is absent. unbind nulls the field; a repeated unbind throws.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotations.Keep2;
import com.belmevex.mytest.R;

public class AdapterWriteDict$MyViewHolder_ViewBinding implements Unbinder {
    private AdapterWriteDict.MyViewHolder target;

    @Keep2
    public AdapterWriteDict$MyViewHolder_ViewBinding(AdapterWriteDict.MyViewHolder target, View source) {
        this.target = target;

        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterWriteDict.MyViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_word = null;
    }
}
