/*
 * Shows a list of alphabet entries as cards, one per AlphabetObject. Each bind picks the card
 * background from themeMode, puts one text of the entry on the main line and the other text plus
 * its romaji on the sub line, and attaches a fresh click listener that carries the row's position
 * and entry. Row 0 also posts a TaskRunner task to its item view. onCreateViewHolder must run
 * ButterKnife.bind before onBindViewHolder reads any holder field.
 */
package com.belmevex.mytest.adapter.beginner.alphabet;

import app.dispatch.TaskRunner;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.IndexChangeListener;
import app.click.ClickActionListener;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.beginner.AlphabetObject;

import java.util.ArrayList;

import playback.PlaybackListener;

public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {

    /**
     * When true the main line shows getTextQues and the sub line getKanaQues; when false the two
     * swap.
     */
    public final boolean textQuestions;
    public final ArrayList<AlphabetObject> items;
    public final int themeMode;
    /**
     * callback and listener are stored only; no method of this class reads them.
     */
    public final PlaybackListener callback;
    public final IndexChangeListener listener;

    public AlphabetAdapter(ArrayList<AlphabetObject> items, IndexChangeListener listener, PlaybackListener callback,
                    int themeMode, boolean textQuestions) {
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.themeMode = themeMode;
        this.textQuestions = textQuestions;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // Positions at or past the list size leave the holder as it was.
        if (pos < items.size()) {
            AlphabetObject alphabet = items.get(pos);

            holder.card_alphabet.setBackground(themeMode == 0 ? holder.bg_button_white_7 : holder.bg_button_white_7_night);
            holder.text_ques.setText(textQuestions ? alphabet.getTextQues() : alphabet.getKanaQues());
            // The sub line is the other text, two spaces, then romaji; e.g. with textQuestions
            // false it reads getTextQues, two spaces, getRomajiQues.
            holder.text_sub.setText(new StringBuilder()
                    .append(textQuestions ? alphabet.getKanaQues() : alphabet.getTextQues())
                    .append("  ").append(alphabet.getRomajiQues()).toString());

            if (pos == 0) {
                // post defers the task to the item view's message queue, so it runs after this
                // bind returns.
                holder.itemView.post(new TaskRunner(9, this, holder));
            }

            holder.itemView.setOnClickListener(new ClickActionListener(pos, 0, this, holder, alphabet));
        }
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ResultUtils.inflateView(parent, R.layout.item_alphabet, parent, false);

        MyViewHolder holder = new MyViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindDrawable(R.drawable.bg_button_white_7)
        Drawable bg_button_white_7;
        @BindDrawable(R.drawable.bg_button_white_7_night_2)
        Drawable bg_button_white_7_night;

        @BindView(R.id.card_alphabet)
        public CardView card_alphabet;
        @BindView(R.id.relative_alphabet)
        RelativeLayout relative_alphabet;

        @BindView(R.id.text_ques)
        public TextView text_ques;
        @BindView(R.id.text_sub)
        TextView text_sub;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
