/*
 * Fills a MyViewTitle's title text view from its row layout, and the lookup throws if that view is
 * absent or is not a TextView.
 */
package com.belmevex.mytest.adapter.exam;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AdapterExamJLPT_NAT$MyViewTitle_ViewBinding implements Unbinder {
    @Keep2
    public AdapterExamJLPT_NAT$MyViewTitle_ViewBinding(AdapterExamJLPT_NAT.MyViewTitle myViewTitle, View view) {
        myViewTitle.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    /**
     * Nothing is cleared here, so tv_title keeps its view after unbind.
     */
    @Override
    public void unbind() {}
}
