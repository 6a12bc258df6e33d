/*
 * Shows a fixed list of five exam-level cards. onCreateViewHolder inflates the item_exam row and
 * has ButterKnife fill the holder's views and strings. onBindViewHolder then sets each card's
 * title from the jlpt_level pattern, sets its description from one of five preloaded strings, and
 * attaches a click listener carrying the position. The count does not depend on any data.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.Locale;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ResultUtils.inflateView(parent, R.layout.item_exam, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        // Binding must happen before the holder is returned, because onBindViewHolder reads its
        // views and strings with no null checks.
        ButterKnife.bind(viewHolder, itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < 5) {
            // The level counts down as the position rises: position 0 formats 5 into the pattern
            // and position 4 formats 1. Locale.ENGLISH keeps number formatting independent of the
            // device locale.
            holder.tv_title.setText(String.format(Locale.ENGLISH, holder.jlpt_level, (5 - position)));

            switch (position) {
                case 0:
                    holder.tv_content.setText(holder.beginner);
                    break;
                case 1:
                    holder.tv_content.setText(holder.basic_japanese);
                    break;
                case 2:
                    holder.tv_content.setText(holder.welcome_japan);
                    break;
                case 3:
                    holder.tv_content.setText(holder.you_professional);
                    break;
                case 4:
                    holder.tv_content.setText(holder.senpai);
                    break;
            }

            // A new listener is set on every bind, so a recycled card does not keep the position
            // of the card it showed before.
            holder.item_card.setOnClickListener(new ActionClickListener(this, position, 0));
        }
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * ExamAdapter$ViewHolder_ViewBinding assigns these package-access fields directly, so it must
     * stay in this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card)
        RelativeLayout item_card;
        @BindView(R.id.tv_new_number)
        TextView tv_title, tv_content, tv_new_number;
        @BindString(R.string.jlpt_new_2)
        String jlpt_level, beginner, basic_japanese, welcome_japan, you_professional, senpai, jlpt_new;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
