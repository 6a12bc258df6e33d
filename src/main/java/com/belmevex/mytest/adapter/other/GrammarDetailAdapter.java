/*
 * Shows a list of grammar usages, one row per usage with a bolded synopsis, an explanation and a
 * nested list of example sentences. For each row, onBindViewHolder either hands the usage's parsed
 * example objects to the holder's nested GrammarExampleAdapter through bindExamples, or, when none
 * are parsed yet, serializes the raw example list to JSON and reports it with the row position to
 * one of two listeners. When the language resource is "vi", the raw list goes to listener;
 * otherwise it goes to callback. The non-static inner holder reads showFurigana, activity and
 * textSize from its enclosing adapter when it builds the nested adapter.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.EventListener2;
import app.callback2.ResultListener;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.grammar.GrammarJSONObject.Usage;
import com.google.gson.Gson;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class GrammarDetailAdapter extends RecyclerView.Adapter<GrammarDetailAdapter.ViewHolder> {

    public final List<Usage> usages;
    public final FragmentActivity activity;
    public final boolean showFurigana;
    public final int textSize;
    /**
     * Receives the row position and the JSON of getExamples, but only when the language resource
     * is "vi" and the usage has no parsed example grammars yet.
     */
    public final EventListener2 listener;
    /**
     * Receives the row position and the JSON of getExamplesDB whenever the "vi" branch does not
     * apply and the usage has no parsed example grammars.
     */
    public final ResultListener callback;

    public GrammarDetailAdapter(FragmentActivity activity, List<Usage> usages, EventListener2 listener, boolean showFurigana, ResultListener callback, int textSize) {
        this.activity = activity;
        this.usages = usages;
        this.listener = listener;
        this.showFurigana = showFurigana;
        this.callback = callback;
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_grammar_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions past the list end leave the recycled holder showing whatever it last
        // displayed.
        if (position < usages.size()) {
            Usage usage = usages.get(position);
            if (usage.getSynopsis() != null && !usage.getSynopsis().isEmpty()) {
                holder.tv_use.setVisibility(View.VISIBLE);
                // The synopsis is inserted into HTML unescaped, so any markup it contains is
                // rendered by Html.fromHtml.
                String text = "<b>" + holder.use_grammar + "</b> " + usage.getSynopsis();
                holder.tv_use.setText(Html.fromHtml(text));
            } else {
                holder.tv_use.setVisibility(View.GONE);
            }

            // The explanation text and its rectangle image are shown or hidden together.
            if (usage.getExplain() != null && !usage.getExplain().isEmpty()) {
                holder.tv_explain.setVisibility(View.VISIBLE);
                holder.iv_retangle.setVisibility(View.VISIBLE);
                String explain = usage.getExplain();

                // Start each ☞ / ♦ marker on its own line
                if (usage.getExplain().contains("☞") || usage.getExplain().contains("♦")) {
                    // For "A☞B♦C" this gives "A\n☞B\n♦C"; if the text starts with a marker, trim
                    // removes the leading newline the replace added.
                    explain = explain.replace("☞", "\n☞");
                    explain = explain.replace("♦", "\n♦");
                    explain = explain.trim();
                }

                holder.tv_explain.setText(explain);
            } else {
                holder.tv_explain.setVisibility(View.GONE);
                holder.iv_retangle.setVisibility(View.GONE);
            }

            // An empty or missing getExamples in "vi" falls through to the getExamplesDB branch
            // rather than hiding the examples.
            if (holder.language.equals("vi") && usage.getExamples() != null && !usage.getExamples().isEmpty()) {
                if (usage.getExampleGrammars() != null && !usage.getExampleGrammars().isEmpty()) {
                    holder.tv_example.setVisibility(View.VISIBLE);
                    holder.rv_examples.setVisibility(View.VISIBLE);

                    GrammarDetailAdapter.ViewHolder.bindExamples(holder, usage.getExampleGrammars());
                } else {
                    holder.tv_example.setVisibility(View.GONE);
                    holder.rv_examples.setVisibility(View.GONE);

                    // The example section stays hidden on this bind; it is shown only on a later
                    // bind that finds getExampleGrammars non-empty.
                    Gson gson = new Gson();
                    String json = gson.toJson(usage.getExamples());
                    listener.onEvent(position, json);
                }
            } else if (usage.getExamplesDB() != null && !usage.getExamplesDB().isEmpty()) {
                if (usage.getExampleGrammars() != null && !usage.getExampleGrammars().isEmpty()) {
                    holder.tv_example.setVisibility(View.VISIBLE);
                    holder.rv_examples.setVisibility(View.VISIBLE);

                    GrammarDetailAdapter.ViewHolder.bindExamples(holder, usage.getExampleGrammars());
                } else {
                    holder.tv_example.setVisibility(View.GONE);
                    holder.rv_examples.setVisibility(View.GONE);

                    Gson gson = new Gson();
                    String json = gson.toJson(usage.getExamplesDB());
                    callback.onResult(position, json);
                }
            } else {
                // Neither raw list is present, so no listener is told and the section is hidden.
                holder.tv_example.setVisibility(View.GONE);
                holder.rv_examples.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-static so getOuterAdapter can reach the enclosing adapter's settings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.use_grammar)
        String use_grammar;

        @BindString(R.string.language)
        String language;

        @BindView(R.id.tv_use)
        TextView tv_use;
        @BindView(R.id.tv_explain)
        TextView tv_explain;
        @BindView(R.id.iv_retangle)
        ImageView iv_retangle;
        @BindView(R.id.tv_example)
        TextView tv_example;
        @BindView(R.id.rv_examples)
        RecyclerView rv_examples;

        public GrammarExampleAdapter exampleAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            AppHelpers.setLinearLayoutManager(1, rv_examples);
            // The nested list does not scroll on its own, so it moves with the outer list.
            rv_examples.setNestedScrollingEnabled(false);
        }

        /**
         * One nested adapter is kept per holder: the first call creates it and attaches it, and
         * later calls on a recycled holder swap in the new list and redraw. Its showFurigana and
         * textSize are fixed when it is created.
         */
        public static void bindExamples(@NonNull GrammarDetailAdapter.ViewHolder holder, List<ExampleGrammarObject> items) {

            if (holder.exampleAdapter == null) {
                GrammarDetailAdapter outerAdapter = holder.getOuterAdapter();
                holder.exampleAdapter = new GrammarExampleAdapter(items, outerAdapter.showFurigana, outerAdapter.activity, outerAdapter.textSize);
                holder.rv_examples.setAdapter(holder.exampleAdapter);
            } else {
                holder.exampleAdapter.items = items;
                holder.exampleAdapter.notifyDataSetChanged();
            }
        }

        private GrammarDetailAdapter getOuterAdapter() {
            return GrammarDetailAdapter.this;
        }
    }
}
