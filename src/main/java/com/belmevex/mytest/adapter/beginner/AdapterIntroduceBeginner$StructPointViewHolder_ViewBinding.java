/*
 * Fills a score-table holder with twenty-five TextViews, picked from the inflated table layout by
 * id, plus the text of R.string.points read from the row's context. ButterKnife.bind in
 * onCreateViewHolder runs this constructor. The adapter then writes each cell straight away as a
 * number followed by that points text, so both the views and the string must be present before the
 * holder is first used. Any id that is absent from the layout, or that belongs to a view other
 * than a TextView, throws while the row is being created.
 */
package com.belmevex.mytest.adapter.beginner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

/**
 * Returned from ButterKnife.bind as the Unbinder; its unbind leaves the holder's references in
 * place.
 */
public class AdapterIntroduceBeginner$StructPointViewHolder_ViewBinding
        implements Unbinder {
    @Keep2
    public AdapterIntroduceBeginner$StructPointViewHolder_ViewBinding(AdapterIntroduceBeginner.StructPointViewHolder holder, View view) {
        // Cells are named tv_row_column; rows 2 to 5 bind columns 2 to 5.
        holder.tv_2_2 = Utils.findRequiredViewAsType(view, R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
        holder.tv_2_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2_3, "field 'tv_2_3'"), R.id.tv_2_3, "field 'tv_2_3'", TextView.class);
        holder.tv_2_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2_4, "field 'tv_2_4'"), R.id.tv_2_4, "field 'tv_2_4'", TextView.class);
        holder.tv_2_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2_5, "field 'tv_2_5'"), R.id.tv_2_5, "field 'tv_2_5'", TextView.class);
        holder.tv_3_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_2, "field 'tv_3_2'"), R.id.tv_3_2, "field 'tv_3_2'", TextView.class);
        holder.tv_3_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_3, "field 'tv_3_3'"), R.id.tv_3_3, "field 'tv_3_3'", TextView.class);
        holder.tv_3_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_4, "field 'tv_3_4'"), R.id.tv_3_4, "field 'tv_3_4'", TextView.class);
        holder.tv_3_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_5, "field 'tv_3_5'"), R.id.tv_3_5, "field 'tv_3_5'", TextView.class);
        holder.tv_4_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4_2, "field 'tv_4_2'"), R.id.tv_4_2, "field 'tv_4_2'", TextView.class);
        holder.tv_4_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4_3, "field 'tv_4_3'"), R.id.tv_4_3, "field 'tv_4_3'", TextView.class);
        holder.tv_4_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4_4, "field 'tv_4_4'"), R.id.tv_4_4, "field 'tv_4_4'", TextView.class);
        holder.tv_4_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4_5, "field 'tv_4_5'"), R.id.tv_4_5, "field 'tv_4_5'", TextView.class);
        holder.tv_5_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_5_2, "field 'tv_5_2'"), R.id.tv_5_2, "field 'tv_5_2'", TextView.class);
        holder.tv_5_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_5_3, "field 'tv_5_3'"), R.id.tv_5_3, "field 'tv_5_3'", TextView.class);
        holder.tv_5_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_5_4, "field 'tv_5_4'"), R.id.tv_5_4, "field 'tv_5_4'", TextView.class);
        holder.tv_5_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_5_5, "field 'tv_5_5'"), R.id.tv_5_5, "field 'tv_5_5'", TextView.class);
        holder.tv_6_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_6_2, "field 'tv_6_2'"), R.id.tv_6_2, "field 'tv_6_2'", TextView.class);
        holder.tv_6_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_6_3, "field 'tv_6_3'"), R.id.tv_6_3, "field 'tv_6_3'", TextView.class);
        // Rows 6 to 8 bind columns 2, 3 and 5 only, matching the holder fields, so no tv_6_4,
        // tv_7_4 or tv_8_4 id is looked up.
        holder.tv_6_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_6_5, "field 'tv_6_5'"), R.id.tv_6_5, "field 'tv_6_5'", TextView.class);
        holder.tv_7_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_7_2, "field 'tv_7_2'"), R.id.tv_7_2, "field 'tv_7_2'", TextView.class);
        holder.tv_7_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_7_3, "field 'tv_7_3'"), R.id.tv_7_3, "field 'tv_7_3'", TextView.class);
        holder.tv_7_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_7_5, "field 'tv_7_5'"), R.id.tv_7_5, "field 'tv_7_5'", TextView.class);
        holder.tv_8_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_8_2, "field 'tv_8_2'"), R.id.tv_8_2, "field 'tv_8_2'", TextView.class);
        holder.tv_8_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_8_3, "field 'tv_8_3'"), R.id.tv_8_3, "field 'tv_8_3'", TextView.class);
        holder.tv_8_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_8_5, "field 'tv_8_5'"), R.id.tv_8_5, "field 'tv_8_5'", TextView.class);
        // Read once, from the resources of the view's context at creation time, so the holder
        // keeps the text of the configuration it was created under. For example, if the resource
        // read "pts", tv_5_2 would become "180 pts".
        holder.points = view.getContext().getResources().getString(R.string.points);
    }

    /**
     * Has no body: fields stay set after this call.
     */
    @Override
    public void unbind() {
    }
}
