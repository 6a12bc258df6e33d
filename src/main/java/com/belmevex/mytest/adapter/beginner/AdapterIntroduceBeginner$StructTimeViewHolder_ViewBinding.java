/*
 * Fills a timing-table holder with eighteen TextViews from the inflated layout and six section and
 * unit labels from string resources. The adapter's onCreateViewHolder reaches this through
 * ButterKnife.bind. It then immediately joins those labels with fixed minute counts, partly as
 * HTML, to form the cell text, so all six strings must be set before any cell is written. Missing
 * or mistyped view ids throw during row creation.
 */
package com.belmevex.mytest.adapter.beginner;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class AdapterIntroduceBeginner$StructTimeViewHolder_ViewBinding
        implements Unbinder {
    @Keep2
    public AdapterIntroduceBeginner$StructTimeViewHolder_ViewBinding(AdapterIntroduceBeginner.StructTimeViewHolder holder, View view) {
        // Rows 2 and 3 have no column 4 cell; rows 4 to 6 bind columns 2 to 5.
        holder.tv_2_2 = Utils.findRequiredViewAsType(view, R.id.tv_2_2, "field 'tv_2_2'", TextView.class);
        holder.tv_2_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2_3, "field 'tv_2_3'"), R.id.tv_2_3, "field 'tv_2_3'", TextView.class);
        holder.tv_2_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2_5, "field 'tv_2_5'"), R.id.tv_2_5, "field 'tv_2_5'", TextView.class);
        holder.tv_3_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_2, "field 'tv_3_2'"), R.id.tv_3_2, "field 'tv_3_2'", TextView.class);
        holder.tv_3_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_3, "field 'tv_3_3'"), R.id.tv_3_3, "field 'tv_3_3'", TextView.class);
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
        holder.tv_6_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_6_4, "field 'tv_6_4'"), R.id.tv_6_4, "field 'tv_6_4'", TextView.class);
        holder.tv_6_5 = Utils.castView(Utils.findRequiredView(view, R.id.tv_6_5, "field 'tv_6_5'"), R.id.tv_6_5, "field 'tv_6_5'", TextView.class);
        // Fetched once and reused for the six string reads below.
        Resources resources = view.getContext().getResources();
        // These strings are later concatenated into HTML passed to HtmlCompat.fromHtml, so any '<'
        // or '&' in these resources is read as markup rather than shown as text.
        holder.language_know_v2 = resources.getString(R.string.language_know_v2);
        holder.vocabulary_section = resources.getString(R.string.vocabulary_section);
        holder.grammar_section = resources.getString(R.string.grammar_section);
        holder.mins_2 = resources.getString(R.string.mins_2);
        holder.read_section = resources.getString(R.string.read_section);
        holder.listen_section = resources.getString(R.string.listen_section);
    }

    /**
     * Empty: the holder keeps its views and strings after unbind.
     */
    @Override
    public void unbind() {
    }
}
