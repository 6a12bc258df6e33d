/*
 * Shows one button for each string in the supplied list and highlights one of them. A click
 * records that row, redraws all rows so that only it is green, and passes the row's text, not its
 * index, to the listener. ButterKnife fills each holder's fields when the holder is created.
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

import ad.impl.CallbackAdapter;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.ArrayList;

public class JLPTMigiiAdapter extends RecyclerView.Adapter<JLPTMigiiAdapter.ViewHolder> {

    public final CallbackAdapter listener;
    /**
     * This is a raw list. Each element is cast to String on bind, so a non-string element fails at
     * that point.
     */
    public final ArrayList items;
    /**
     * Stores 3 minus the chosen row, so the default of 3 highlights row 0.
     */
    public int selectedIndex = 3;

    public JLPTMigiiAdapter(CallbackAdapter listener, ArrayList<String> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public JLPTMigiiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.i_jlpt_object, parent, false);
        ViewHolder holder = new ViewHolder(v);
        ButterKnife.bind(holder, v);
        return holder;
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull JLPTMigiiAdapter.ViewHolder holder, final int position) {
        if (position < items.size()) {
            String item = (String) items.get(position);
            holder.tv_jlpt.setText(item);
            // Row p is green when p equals 3 minus selectedIndex, which undoes the subtraction
            // made on click. Rows past 3 give a negative selectedIndex, which still matches.
            holder.btn_jlpt.setBackground(position == 3 - selectedIndex ? holder.bg_button_green : holder.bg_button_gray);
            holder.btn_jlpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clicking row 2 stores 1. notifyDataSetChanged then rebinds every row to move
                    // the green background.
                    selectedIndex = 3 - position;
                    notifyDataSetChanged();
                    listener.onSelect(item);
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
