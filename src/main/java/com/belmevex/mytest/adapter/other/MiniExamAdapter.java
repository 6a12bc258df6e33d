/*
 * Lists a fixed set of five level cards, independent of any data. Each bind formats the title from
 * the jlpt_level pattern with the level number 5 - position. It picks one of five descriptive
 * strings by position and attaches an ActionClickListener carrying the position and code 3.
 * Holders are bound by ButterKnife at creation, so their fields are filled before the first bind.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.Locale;

public class MiniExamAdapter extends RecyclerView.Adapter<MiniExamAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ResultUtils.inflateView(parent, R.layout.item_other_exam, parent, false));
        // Without this call the holder's view and string fields stay null, and onBindViewHolder
        // would throw on first use.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions 0 to 4 all pass, since getItemCount is fixed at 5.
        if (position < 5) {
            // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale. Position
            // 0 shows level 5 and position 4 shows level 1.
            holder.tv_title.setText(String.format(Locale.ENGLISH, holder.jlpt_level, 5 - position));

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

            // A new listener on each bind keeps the position current when a holder is recycled for
            // another row.
            holder.item_card.setOnClickListener(new ActionClickListener(this, position, 3));

        }
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_card)
        RelativeLayout item_card;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_new_number)
        TextView tv_new_number;

        @BindString(R.string.jlpt_level)
        String jlpt_level;
        @BindString(R.string.beginner)
        String beginner;
        @BindString(R.string.basic_japanese)
        String basic_japanese;
        @BindString(R.string.welcome_japan)
        String welcome_japan;
        @BindString(R.string.you_professional)
        String you_professional;
        @BindString(R.string.senpai)
        String senpai;
        @BindString(R.string.jlpt_new)
        String jlpt_new;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
