/*
 * Lists the meanings of a word, one row per entry. Each row shows the meaning in a fixed blue
 * colour after a diamond mark, sized in sp from a base of 15 plus the caller's offset. Rows are
 * inflated from row_item_mean_layout, and ButterKnife fills their text view.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.WordJSONObject;

import java.util.ArrayList;

public class MeanAdapter extends RecyclerView.Adapter<MeanAdapter.ViewHolder> {

    public final ArrayList<WordJSONObject.Mean> meanList;

    public final Context context;
    public final int textSizeOffset;

    public MeanAdapter(int textSizeOffset, Context context, ArrayList<WordJSONObject.Mean> meanList) {
        this.context = context;
        this.meanList = meanList;
        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public int getItemCount() {
        return meanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Out-of-range positions are ignored, and a null meaning shows as empty text.
        if (position < meanList.size()) {
            WordJSONObject.Mean mean = meanList.get(position);
            if (mean.getMean() != null) {
                // The meaning is wrapped in a font tag and parsed by Html.fromHtml, so any tags
                // inside it are interpreted too. A meaning of "eat" shows as a blue "◆ eat".
                holder.tv_mean.setText(Html.fromHtml("<font color = '#4E9BFF'>" + "◆ " + mean.getMean() + "</font>"), TextView.BufferType.SPANNABLE);
            } else {
                holder.tv_mean.setText("");
            }
            setTextSizeWithOffset(holder.tv_mean, textSizeOffset, 15);
        }
    }

    /**
     * An offset of 3 gives 18sp. An offset of -15 or lower would give a size of zero or less, so
     * the base of 15 is used instead.
     */
    private static void setTextSizeWithOffset(TextView textView, int textSizeOffset, int defaultValue) {
        if (textSizeOffset != 0) {
            int textSize = defaultValue + textSizeOffset;
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            } else
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultValue);
        } else
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultValue);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_mean_layout, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mean)
        TextView tv_mean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
