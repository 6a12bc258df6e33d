/*
 * Shows five fixed JLPT level buttons, labelled N5 down to N1, and highlights one of them.
 * Clicking a row stores the chosen level number, redraws every row so that only that one is green,
 * and then reports the number to the listener. ButterKnife fills each ViewHolder's fields as soon
 * as the holder is created.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.IndexListener;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.Locale;

public class JLPTLevelAdapter extends RecyclerView.Adapter<JLPTLevelAdapter.ViewHolder> {

    public final IndexListener listener;
    /**
     * Holds the level number N, not the row. Row p is green when p equals 5 minus this value, so
     * the default of 5 highlights row 0, which is labelled N5.
     */
    public int selectedIndex = 5;

    public JLPTLevelAdapter(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    @NonNull
    public JLPTLevelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.i_jlpt_object, parent, false);
        ViewHolder holder = new ViewHolder(v);
        // ButterKnife finds the holder's generated _ViewBinding class, whose constructor takes the
        // holder and this view.
        ButterKnife.bind(holder, v);
        return holder;
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull JLPTLevelAdapter.ViewHolder holder, final int position) {
        // getItemCount is fixed at 5, so positions 0 to 4 all pass this check.
        if (position < 5) {
            holder.tv_jlpt.setText(String.format(Locale.ENGLISH, "N%d", (5 - position)));
            holder.btn_jlpt.setBackground(position == 5 - selectedIndex ? holder.bg_button_green : holder.bg_button_gray);
            holder.btn_jlpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clicking row 3 stores 2, which matches its N2 label. notifyDataSetChanged
                    // rebinds all rows, so the previously green row turns gray.
                    selectedIndex = 5 - position;
                    notifyDataSetChanged();
                    listener.onIndex(selectedIndex);
                }
            });
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_jlpt)
        CardView btn_jlpt;
        @BindView(R.id.tv_jlpt)
        TextView tv_jlpt;
        @BindDrawable(R.drawable.bg_button_green)
        Drawable bg_button_green;
        @BindDrawable(R.drawable.bg_button_gray)
        Drawable bg_button_gray;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
