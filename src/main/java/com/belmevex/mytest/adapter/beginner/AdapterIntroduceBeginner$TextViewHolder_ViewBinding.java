/*
 * Binds the single title TextView of the list's heading row; ButterKnife.bind in
 * onCreateViewHolder calls this, and a layout without R.id.tv_title makes that call throw.
 */
package com.belmevex.mytest.adapter.beginner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class AdapterIntroduceBeginner$TextViewHolder_ViewBinding
        implements Unbinder {
    @Keep2
    public AdapterIntroduceBeginner$TextViewHolder_ViewBinding(AdapterIntroduceBeginner.TextViewHolder textViewHolder, View view) {
        textViewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
