/*
 * Renders search results, each a SearchJaMazii.Datum, as two optional HTML text lines: the
 * phonetic and the meanings. A null items list counts as empty rather than throwing. Each text
 * view is hidden when its source string is null or empty, so a recycled row never keeps earlier
 * text visible.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextPairBinding2;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.other.SearchJaMazii;

import java.util.List;

import views.ViewFinder;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

    public final Context context;
    public final List items;

    public SearchResultAdapter(Context context ,List items){
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        if (position < getItemCount() && items != null) {
            SearchJaMazii.Datum datum = (SearchJaMazii.Datum) items.get(position);
            // A null phonetic is treated as empty, which hides the view instead of passing null to
            // fromHtml.
            String phonetic = datum.getPhonetic() != null ? datum.getPhonetic() : "";
            if(!phonetic.isEmpty()) {
                // Mode 0 is HtmlCompat's legacy mode, which separates block-level elements with
                // blank lines.
                holder.binding.second.setText(HtmlCompat.fromHtml(phonetic, 0));
                holder.binding.second.setVisibility(View.VISIBLE);
            } else holder.binding.second.setVisibility(View.GONE);

            String mean = datum.getMeans() != null ? datum.getMeans() : "";
            // HTML parsing ignores raw newlines, so each one is turned into a <br> tag. For
            // example, "a\nb" renders on two lines.
            mean = mean.replaceAll("\n", "<br>");
            if(!mean.isEmpty()) {
                // binding.first wraps tv_mean and binding.second wraps search_result_view, as
                // wired in onCreateViewHolder.
                holder.binding.first.setText(HtmlCompat.fromHtml(mean, 0));
                holder.binding.first.setVisibility(View.VISIBLE);
            } else holder.binding.first.setVisibility(View.GONE);

        }
    }

    @NonNull
    @Override
    public final ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_search_result, parent, false);
        ResultViewHolder holder = new ResultViewHolder(view);
        // missingId tracks the lookup in progress, so the exception below names the first absent
        // view.
        int missingId = R.id.tv_mean;
        TextView first = (TextView) ViewFinder.findViewByIdCache(R.id.tv_mean, view);
        if (first != null) {
            missingId = R.id.search_result_view;
            TextView second = (TextView) ViewFinder.findViewByIdCache(R.id.search_result_view, view);
            if (second != null) {
                // the item root has to be a LinearLayout
                LinearLayout rootView = (LinearLayout) view;
                holder.binding = new TextPairBinding2(first, second);
                return holder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextPairBinding2 binding;

        public ResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
