/*
 * Lists related dictionary words as rows showing the word, its reading in corner brackets, an
 * optional HanVietConverter form and a short meaning. Rows are inflated and bound through
 * ButterKnife. onBindViewHolder then fills them from items and attaches two listeners, one for the
 * whole row and one for the report icon. Both items and language must be set before the first
 * bind.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.DispatchClickListener;
import app.ui.view.ClickHandler;
import app.callback2.SelectListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.fragment.dict.VocabularyCallback;
import com.belmevex.mytest.utils.word.HanVietConverter;

import java.util.ArrayList;

public class AdapterChildRelativeWordDict extends RecyclerView.Adapter<AdapterChildRelativeWordDict.MyViewHolder> {

    public ArrayList<DictWordApiMazii.WordDataMazii> items;
    public SelectListener selectListener;
    public VocabularyCallback vocabularyCallback;
    /**
     * Compared with "vi" on every bind, so it must be non-null by then.
     */
    public String language;

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.tv_mean)
        TextView tv_mean;
        @BindView(R.id.iv_report)
        ImageView iv_report;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_item = ResultUtils.inflateView(parent, R.layout.item_adapter_child_relative_word_dict, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view_item);
        ButterKnife.bind(myViewHolder, view_item);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions at or past the end leave the row's old content and listeners in place.
        if (position < items.size() ) {
            DictWordApiMazii.WordDataMazii wordDataMazii = items.get(position);
            String word = wordDataMazii.getWord() != null ? wordDataMazii.getWord() : "";
            String phonetic = wordDataMazii.getPhonetic() != null ? wordDataMazii.getPhonetic() : "";
            // The converted form is produced only when language is "vi"; any other language gets
            // an empty extra part.
            String hanViet = language.equals("vi") ? HanVietConverter.convertToVietnamese(word) : "";
            String shorMean = wordDataMazii.getShort_mean() != null ? wordDataMazii.getShort_mean() : "";

            // Only the word is trimmed. For example, word " x" and reading "y" give "x   「y」 ",
            // which is passed with hanViet to appendToView to fill tv_word.
            ResultUtils.appendToView(new StringBuilder(word.trim() + "   「" + phonetic + "」 "), hanViet, holder.tv_word);
            holder.tv_mean.setText(shorMean);

            // Both listeners are replaced on every bind, so a recycled row acts on its current
            // word.
            holder.itemView.setOnClickListener(new DispatchClickListener(6, this, word));
            // The report handler receives the whole entry as well as the word.
            holder.iv_report.setOnClickListener(new ClickHandler(this, word, wordDataMazii, 2));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
