/*
 * Shows a list of past dictionary searches: each row has a coloured letter badge for the search
 * type, the searched word and the search time. There is no constructor, so the owner assigns
 * items, context and callback directly before the RecyclerView starts asking for rows.
 * onCreateViewHolder inflates a row and has ButterKnife fill the holder through its generated
 * binding class. onBindViewHolder then reads one HistorySearchModel per position and attaches a
 * click listener carrying this adapter and that model.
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

import app.ui.click.DispatchClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.dialog.HistoryDictCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AdapterHistoryDict extends RecyclerView.Adapter<AdapterHistoryDict.MyViewHolder> {
    /**
     * Untyped list whose entries are cast to HistorySearchModel on bind. It must be non-null
     * before getItemCount is first called, since that method calls size() on it.
     */
    public ArrayList items;
    public Context context;
    public HistoryDictCallback callback;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_adapter_history_dict, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        ButterKnife.bind(vh, v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A position at or past the end of the list leaves the holder showing whatever it was last
        // bound to.
        if (position < items.size()) {
            HistorySearchModel review = (HistorySearchModel) items.get(position);

            // label letter and colour depend on the search type
            if (review.getType() == 1) {
                holder.tv_label.setBackground(GradientDrawableUtils.createOvalDrawable("#5d5fcb"));
                holder.tv_label.setText("K");
            } else if (review.getType() == 2) {
                holder.tv_label.setBackground(GradientDrawableUtils.createOvalDrawable("#ce697a"));
                holder.tv_label.setText("E");
            } else {
                holder.tv_label.setBackground(GradientDrawableUtils.createOvalDrawable("#fda428"));
                holder.tv_label.setText("W");
            }
            holder.tv_word.setText(review.getWord());
            // A new formatter is built on every bind. For example, a time of 0 on a device in UTC
            // shows as 01/01/1970 00:00:00.
            DateFormat simple = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
            // The time is shown in the device zone. Locale.ENGLISH keeps the digits ASCII.
            simple.setTimeZone(TimeZone.getDefault());
            // getTime is read as milliseconds since the epoch, because that is what the Date(long)
            // constructor expects.
            String date = simple.format(new Date(review.getTime()));
            holder.tv_time.setText(date);
            // The listener is replaced on every bind, so a recycled row always dispatches the
            // model of the position it currently shows.
            holder.itemView.setOnClickListener(new DispatchClickListener(8, this, review));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
