/*
 * Wires a MyViewHolder to the views of one exam row and to two text resources, and later releases
 * the view references. The constructor must run before the holder is bound to data, because
 * onBindViewHolder reads every field it fills, and unbind may run only once.
 */
package com.belmevex.mytest.adapter.exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AdapterExamJLPT_NAT$MyViewHolder_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private AdapterExamJLPT_NAT.MyViewHolder boundTarget;

    @Keep2
    public AdapterExamJLPT_NAT$MyViewHolder_ViewBinding(AdapterExamJLPT_NAT.MyViewHolder holder, View view) {
        this.boundTarget = holder;
        // Each lookup throws if the id is absent from the row layout or the view has another type,
        // so a layout change shows up as soon as the holder is created.
        holder.iv_test = Utils.findRequiredViewAsType(view, R.id.iv_test, "field 'iv_test'", ImageView.class);
        holder.tv_point_pass = Utils.castView(Utils.findRequiredView(view, R.id.tv_point_pass, "field 'tv_point_pass'"), R.id.tv_point_pass, "field 'tv_point_pass'", TextView.class);
        holder.tv_number_test = Utils.castView(Utils.findRequiredView(view, R.id.tv_number_test, "field 'tv_number_test'"), R.id.tv_number_test, "field 'tv_number_test'", TextView.class);
        holder.tv_start = Utils.castView(Utils.findRequiredView(view, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'", TextView.class);
        // The two strings are read once per holder, and unbind leaves them in place because it
        // clears only the view fields.
        Context context = view.getContext();
        Resources res = context.getResources();
        holder.score_pass = res.getString(R.string.score_pass);
        holder.number_of_exam = res.getString(R.string.number_of_exam);
    }

    /**
     * Releases the bound views: the holder's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        AdapterExamJLPT_NAT.MyViewHolder target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        target.iv_test = null;
        target.tv_point_pass = null;
        target.tv_number_test = null;
        target.tv_start = null;
    }
}
