/*
 * Binds the three text views of a history-row holder to views in the inflated row, and clears them
 * on unbind. The constructor looks up each id in source and casts it to TextView, storing it
 * straight into the holder's fields. ButterKnife's required lookups throw if an id is missing or
 * has the wrong type. unbind nulls both the fields and the stored target.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotations.Keep2;
import com.belmevex.mytest.R;

public class AdapterHistoryDict$MyViewHolder_ViewBinding implements Unbinder {
    private AdapterHistoryDict.MyViewHolder target;

    @Keep2
    public AdapterHistoryDict$MyViewHolder_ViewBinding(AdapterHistoryDict.MyViewHolder target, View source) {
        this.target = target;

        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.tv_word = Utils.castView(Utils.findRequiredView(source, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
        target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterHistoryDict.MyViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call hits the null check above
        // and throws instead of silently passing.
        this.target = null;

        target.tv_label = null;
        target.tv_word = null;
        target.tv_time = null;
    }
}
