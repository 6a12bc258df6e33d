/*
 * Supplies holders inflated from number_answer_layout and bound by ButterKnife on creation, with
 * their colours and drawables resolved once per holder.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class NumberAnswerAdapter extends RecyclerView.Adapter<NumberAnswerAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ResultUtils.inflateView(parent, R.layout.number_answer_layout, parent, false));
        // Binding here fills the view, colour and drawable fields through
        // NumberAnswerAdapter$ViewHolder_ViewBinding before the holder is returned.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    /**
     * This is an inner class, so every holder is tied to an adapter instance, which
     * onCreateViewHolder supplies implicitly. ButterKnife still finds its binding by the name
     * NumberAnswerAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.view_selected)
        View view_selected;

        /**
         * Colours are stored as resolved ARGB ints, not resource ids, so they can go straight to
         * setters that take colour values.
         */
        @BindColor(R.color.colorRed_2)
        int colorRed_2;
        @BindColor(R.color.colorGreen_2)
        int colorGreen_2;
        @BindColor(R.color.colorTextBlack)
        int colorTextBlack;
        @BindDrawable(R.drawable.bg_button_red_5)
        Drawable bg_button_red_5;
        @BindDrawable(R.drawable.bg_button_green_4)
        Drawable bg_button_green_4;
        @BindDrawable(R.drawable.bg_button_black)
        Drawable bg_button_black;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
