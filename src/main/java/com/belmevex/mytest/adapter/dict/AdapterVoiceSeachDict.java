/*
 * Shows voice-search candidates as one text row each, reading the entries directly as
 * CharSequence. There is no constructor: items and listener are public fields set by the owner.
 * Each bound row gets a DotClickListener carrying this adapter and the row's position.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dots.DotClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.view.dialog.VoiceSearchResultHandler;

import java.util.ArrayList;

public class AdapterVoiceSeachDict extends RecyclerView.Adapter<AdapterVoiceSeachDict.MyViewHolder> {
    /**
     * Must be non-null before the first getItemCount call, and every entry must be a CharSequence
     * or the cast on bind fails.
     */
    public ArrayList items;
    public VoiceSearchResultHandler listener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_adapter_voice_seach_dict, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        ButterKnife.bind(vh, v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions outside the list are skipped rather than throwing.
        if (position < items.size()) {
            CharSequence word = (CharSequence) items.get(position);

            holder.tv_word.setText(word);
            // The position is captured at bind time, so if the list changes without a rebind, a
            // click still reports the old index.
            holder.itemView.setOnClickListener(new DotClickListener(this, position, 4));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.tv_word)
        TextView tv_word;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
