/*
 * Creates history rows from item_layout_history_online and fills each holder through ButterKnife,
 * which finds the generated LayoutHistoryOnlineAdapter$ViewHolder_ViewBinding by its name.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

public class LayoutHistoryOnlineAdapter extends RecyclerView.Adapter<LayoutHistoryOnlineAdapter.ViewHolder> {

    @Override
    public final LayoutHistoryOnlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, since this adapter stores no context of
        // its own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_layout_history_online, parent, false);
        LayoutHistoryOnlineAdapter.ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(LayoutHistoryOnlineAdapter.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * One history row: a title, a question count, rank text and a card used as the see-again
     * button, plus the history_rank string. The annotations only mark the fields; the binding
     * class assigns them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_see_again)
        CardView btn_see_again;

        @BindView(com.belmevex.mytest.R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_number_ques)
        TextView tv_number_ques;

        @BindView(R.id.tv_top)
        TextView tv_top;

        @BindString(com.belmevex.mytest.R.string.history_rank)
        String history_rank;

        public ViewHolder(View v) {
            super(v);

        }
    }
}
