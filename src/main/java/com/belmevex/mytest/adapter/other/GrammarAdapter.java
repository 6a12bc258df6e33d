/*
 * Displays grammar points as numbered RecyclerView rows, each with a colored level tag, the
 * grammar text, its explanation and a category. Each holder is created once, with its tag
 * drawables tinted per level and a background built for the row. Binding picks the tag from the
 * item's level and splits the title into grammar and explanation. It then attaches an
 * AdapterClickListener in mode 3 that carries the holder and the grammar item.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.fragment.explain.ExplainDismissCallback;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import java.util.ArrayList;
import java.util.Locale;

public class GrammarAdapter extends RecyclerView.Adapter<GrammarAdapter.ViewHolder> {

    /**
     * Raw list whose elements are cast to GrammarJSONObject.Grammar when bound; it is kept by
     * reference, not copied.
     */
    public final ArrayList grammars;
    public final ExplainDismissCallback explainListener;

    public GrammarAdapter(ArrayList grammars, ExplainDismissCallback explainListener) {
        this.grammars = grammars;
        this.explainListener = explainListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_grammar, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The five tag drawables come from one resource and so would share their state; mutate()
        // gives each its own state, so setting one level's color leaves the others unchanged.
        ButterKnife.bind(viewHolder, v);
        ((GradientDrawable) viewHolder.bgTagN5.mutate()).setColor(viewHolder.colorN5);
        ((GradientDrawable) viewHolder.bgTagN4.mutate()).setColor(viewHolder.colorN4);
        ((GradientDrawable) viewHolder.bgTagN3.mutate()).setColor(viewHolder.colorN3);
        ((GradientDrawable) viewHolder.bgTagN2.mutate()).setColor(viewHolder.colorN2);
        ((GradientDrawable) viewHolder.bgTagN1.mutate()).setColor(viewHolder.colorN1);
        // The row background is built once when the holder is created, not on each bind.
        v.setBackground(GradientDrawableUtils.createRectDrawable(v.getContext(), R.color.color_grammar_bg, R.color.color_grammar_bg_2, 1f, 16f));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Out-of-range positions leave the row untouched instead of throwing.
        if (position < grammars.size()) {
            GrammarJSONObject.Grammar grammar = (GrammarJSONObject.Grammar) grammars.get(position);

            String level = grammar.getLevel();

            if (level != null && !level.isEmpty()) {
                holder.tv_level.setText(level);

                // Matching is case-insensitive, so "N3" and "n3" both pick the N3 tag.
                switch (level.toLowerCase()) {
                    case "n5":
                        holder.tv_level.setBackground(holder.bgTagN5);
                        holder.tv_level.setVisibility(View.VISIBLE);
                        break;

                    case "n4":
                        holder.tv_level.setBackground(holder.bgTagN4);
                        holder.tv_level.setVisibility(View.VISIBLE);
                        break;

                    case "n3":
                        holder.tv_level.setBackground(holder.bgTagN3);
                        holder.tv_level.setVisibility(View.VISIBLE);
                        break;

                    case "n2":
                        holder.tv_level.setBackground(holder.bgTagN2);
                        holder.tv_level.setVisibility(View.VISIBLE);
                        break;

                    case "n1":
                        holder.tv_level.setBackground(holder.bgTagN1);
                        holder.tv_level.setVisibility(View.VISIBLE);
                        break;

                    // An unrecognized level such as "N6" still has its text set, but the tag is
                    // hidden with INVISIBLE, which keeps its space in the layout.
                    default:
                        holder.tv_level.setVisibility(View.INVISIBLE);
                        break;
                }
            } else holder.tv_level.setVisibility(View.INVISIBLE);

            // a title of the form "grammar=>explanation" is shown in two views
            if (grammar.getTitle() != null) {
                // Every branch sets both text views, so a recycled row never shows the previous
                // item's grammar or explanation.
                if (grammar.getTitle().contains("=>")) {
                    // The limit of 2 splits only at the first marker: "A=>B=>C" gives grammar "A"
                    // and explanation "B=>C", and "A=>" gives an empty explanation.
                    String[] split = grammar.getTitle().split("=>", 2);
                    // The number is the 1-based position, so position 0 reads "1. A";
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                    holder.tv_grammar.setText(String.format(Locale.ENGLISH, "%d. %s", position + 1, split[0]));
                    holder.tv_explain.setText(split[1]);
                } else {
                    holder.tv_grammar.setText(String.format(Locale.ENGLISH, "%d. %s", position + 1, grammar.getTitle()));
                    holder.tv_explain.setText("");
                }
            } else { holder.tv_grammar.setText(""); holder.tv_explain.setText(""); }
            // A null category shows as empty text rather than the previous row's value.
            String category = grammar.getCategory();
            holder.tv_category.setText(category != null ? category : "");

            // A new listener is attached on every bind, so it always carries the current holder
            // and grammar item.
            holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, grammar, 3));
        }
    }

    @Override
    public int getItemCount() {
        return grammars.size();
    }

    /**
     * Static holder whose package-private fields are assigned by the generated
     * GrammarAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindColor(R.color.color_n5)
        int colorN5;

        @BindColor(R.color.color_n4)
        int colorN4;

        @BindColor(R.color.color_n3)
        int colorN3;

        @BindColor(R.color.color_n2)
        int colorN2;

        @BindColor(R.color.color_n1)
        int colorN1;

        @BindColor(R.color.color_white_2)
        int colorWhite;

        @BindColor(R.color.color_text_black_2)
        int colorTextBlack;

        @BindDrawable(R.drawable.bg_tag_n5)
        Drawable bgTagN5;

        @BindDrawable(R.drawable.bg_tag_n5)
        Drawable bgTagN4;

        @BindDrawable(R.drawable.bg_tag_n5)
        Drawable bgTagN3;

        @BindDrawable(R.drawable.bg_tag_n5)
        Drawable bgTagN2;

        @BindDrawable(R.drawable.bg_tag_n5)
        Drawable bgTagN1;

        @BindDrawable(R.drawable.ic_mark_2)
        Drawable ic_mark;

        @BindDrawable(R.drawable.ic_unmark_3)
        Drawable ic_unmark;

        @BindView(R.id.item_level)
        RelativeLayout item_level;

        @BindView(R.id.tv_level)
        TextView tv_level;

        @BindView(R.id.tv_grammar)
        TextView tv_grammar;

        @BindView(R.id.tv_explain)
        TextView tv_explain;

        @BindView(R.id.tv_category)
        TextView tv_category;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
