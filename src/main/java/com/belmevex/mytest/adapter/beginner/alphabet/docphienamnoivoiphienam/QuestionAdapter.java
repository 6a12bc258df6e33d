/*
 * Shows NamedIndex answers as cards built from item_question. Each holder binds its own views in
 * its constructor, so onCreateViewHolder only inflates. onBindViewHolder writes the name and
 * styles and enables the card only for entries with a negative index. It then attaches a
 * ClickActionListener that carries the position, the constant 1, this adapter, the entry and the
 * holder. The activity, listener, label and night mode are fixed at construction, while
 * clickEnabled stays mutable.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.ArrayList;

import app.click.ClickActionListener;
import app.util.NamedIndex;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewlHolder> {
    /**
     * Starts true here, while QuestionListAdapter's field of the same name defaults to false.
     */
    public boolean clickEnabled = true;
    public final QuestionsAlphabetActivity activity;
    public final String label;
    public final QuestionClickListener listener;
    public final int nightMode;
    /**
     * Raw list whose entries are cast to NamedIndex when bound; a null entry throws on its name
     * field.
     */
    public final ArrayList items;

    public static class MyViewlHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.bg_button_white_17_light_2)
        Drawable bg_button_white_17_light;
        @BindDrawable(R.drawable.bg_button_white_17_night_2)
        Drawable bg_button_white_17_night;

        @BindView(R.id.card_item_nghe_noi_phien_am)
        public CardView card_item_nghe_noi_phien_am;

        @BindView(R.id.txt_item_nghe_noi_phien_am)
        TextView txt_item_nghe_noi_phien_am;

        public MyViewlHolder(View view) {
            super(view);
            // Because the holder binds itself here, both adapters that create it get filled fields
            // without calling ButterKnife themselves.
            ButterKnife.bind(this, view);
        }
    }

    public QuestionAdapter(ArrayList<NamedIndex> items, QuestionsAlphabetActivity questionsAlphabetActivity, QuestionClickListener questionClickListener, String label, int night) {
        this.items = items;
        this.activity = questionsAlphabetActivity;
        this.listener = questionClickListener;
        this.label = label;
        this.nightMode = night;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final MyViewlHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewlHolder(ResultUtils.inflateView(viewGroup, R.layout.item_question, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final MyViewlHolder myViewlHolder, final int position) {
        NamedIndex namedIndex = (NamedIndex)this.items.get(position);
        // A null or empty name clears the text view.
        if (namedIndex.name != null && !namedIndex.name.isEmpty())
            myViewlHolder.txt_item_nghe_noi_phien_am.setText(namedIndex.name);
        else
            myViewlHolder.txt_item_nghe_noi_phien_am.setText("");
        // Only a negative index sets the background and the clickable flag; for 0 or above, both
        // stay as the recycled view had them. For example, index -1 with nightMode 0 gets the
        // light background.
        if (namedIndex.index < 0) {
            myViewlHolder.card_item_nghe_noi_phien_am.setBackground((this.nightMode == 0) ? myViewlHolder.bg_button_white_17_light : myViewlHolder.bg_button_white_17_night);
            myViewlHolder.itemView.setClickable(true);
        }
        myViewlHolder.itemView.setOnClickListener(new ClickActionListener(position, 1, this, namedIndex, myViewlHolder));
    }

}
