/*
 * Adapter whose single row kind comes from item_sentence_dsadapter, inflated with the parent's
 * context and then passed to ButterKnife.bind, so the holder's views and four colours are set
 * before any bind call.
 */
package com.belmevex.mytest.adapter.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

/**
 * Each row shows a sentence in a FuriganaTextView with its meaning below.
 */
public class SentenceDSAdapter extends RecyclerView.Adapter<SentenceDSAdapter.ViewHolder> {

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params and RecyclerView adds the
        // view itself. Attaching it here would make RecyclerView fail when it adds the child.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sentence_dsadapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Day and night pairs: colorTextAccent with colorTextAccentNight, and colorTextGray with
         * colorTextGrayNight, the night gray taken from color_white_2.
         */
        @BindColor(R.color.color_text_accent_2)
        int colorTextAccent;
        @BindColor(R.color.color_text_accent_night)
        int colorTextAccentNight;
        @BindColor(R.color.color_text_gray)
        int colorTextGray;
        @BindColor(R.color.color_white_2)
        int colorTextGrayNight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.karaoke_example_rootview)
        LinearLayout rootView;
        @BindView(R.id.karaoke_example_furiganaview)
        FuriganaTextView exampleFuriganaView;
        @BindView(R.id.karaoke_example_meantv)
        TextView exampleMeanTV;
    }
}
