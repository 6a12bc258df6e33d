/*
 * Shows kanji entries as RecyclerView rows, each with the character, its readings and its meaning.
 * onCreateViewHolder inflates a row and fills its fields through ButterKnife. onBindViewHolder
 * copies one entry's text into those fields and attaches a click listener that carries the kanji
 * and this adapter.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.click.DispatchClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;

import java.util.ArrayList;

public class AdapterChildKanjiDict extends RecyclerView.Adapter<AdapterChildKanjiDict.MyViewHolder> {

    /**
     * Read directly by both getItemCount and onBindViewHolder, so it must be non-null before the
     * RecyclerView queries the adapter.
     */
    public ArrayList<TheoryKanjiObject> items;
    public DictActionHandler actionHandler;

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.tv_on_kun)
        TextView tv_on_kun;
        @BindView(R.id.tv_phonetic)
        TextView tv_phonetic;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AdapterChildKanjiDict.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_item = ResultUtils.inflateView(parent, R.layout.item_adapter_child_kanji_dict, parent, false);
        AdapterChildKanjiDict.MyViewHolder myViewHolder = new AdapterChildKanjiDict.MyViewHolder(view_item);
        // Fills the holder's @BindView fields; without it they stay null and the setText calls in
        // onBindViewHolder throw.
        ButterKnife.bind(myViewHolder, view_item);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterChildKanjiDict.MyViewHolder holder, int position) {
        // A position at or past the list size leaves the row untouched, keeping whatever text and
        // listener it already had.
        if (position < items.size()) {
            TheoryKanjiObject kanjiObject = items.get(position);
            // Each null field becomes an empty string, because concatenating or showing null would
            // display the word "null".
            String kanji = kanjiObject.getKanji() != null ? kanjiObject.getKanji() : "";
            String on = kanjiObject.getOn() != null ? kanjiObject.getOn() : "";
            String kun = kanjiObject.getKun() != null ? kanjiObject.getKun() : "";
            String phonetic = kanjiObject.getMean() != null ? kanjiObject.getMean() : "";
            holder.tv_word.setText(kanji);
            // Kun comes first, then on. For example, kun "a" and on "b" give "a  | b", and both
            // empty give "  | ".
            holder.tv_on_kun.setText(kun + "  | " + on);
            holder.tv_phonetic.setText(phonetic);

            // Setting a new listener on every bind makes a recycled row report its current kanji
            // rather than an earlier one.
            holder.itemView.setOnClickListener(new DispatchClickListener(5, this, kanji));
        }
    }

}
