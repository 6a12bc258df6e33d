/*
 * Shows a row of kanji cells, one per TheoryKanjiObject, with one cell marked as selected. The
 * owner assigns items, fragment, context and selectedPosition directly. Binding compares each
 * position with selectedPosition to choose between a filled background and a plain border, then
 * attaches an ItemClickListener carrying this adapter, the position and the model.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listeners.ItemClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.fragment.dict.DictKanjiCallback;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import java.util.ArrayList;

public class AdapterWordKanji extends RecyclerView.Adapter<AdapterWordKanji.MyViewHolder> {
    public ArrayList items;
    public DictKanjiCallback fragment;
    public Context context;
    /**
     * As an int field it starts at 0, so the first cell is drawn as selected until the owner sets
     * another index. Changing it only restyles rows that are rebound afterwards, so both the old
     * and new positions need a refresh.
     */
    public int selectedPosition;

    @Override
    public AdapterWordKanji.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_adapter_word_kanji, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        ButterKnife.bind(vh, v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AdapterWordKanji.MyViewHolder holder, int position) {
        if (position < items.size()) {
            TheoryKanjiObject sm = (TheoryKanjiObject) items.get(position);

            // A kanji of null shows as an empty cell instead of reaching setText as null.
            holder.tv_word.setText(sm.getKanji() != null ? sm.getKanji() : "");

            // the selected kanji gets a filled background, the others only a border
            if (selectedPosition == position) {
                // Both backgrounds use the same grey and a stroke width of 1.3. Only the filled
                // variant is given a fill colour as well, so selection differs by fill alone.
                holder.tv_word.setBackground(GradientDrawableUtils.createFilledBorderBackground(context,  "#cbcbcb", "#cbcbcb", 1.3f, 0));
            } else {
                holder.tv_word.setBackground(GradientDrawableUtils.createBorderBackground(context,  "#cbcbcb", 1.3f, 0));
            }

            // Position and model are captured at bind time for the click handler.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, sm, 2));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tv_word;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
