package com.belmevex.mytest.adapter.practice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.NumberAnswerObject;

import java.util.List;

import app.callback2.ResultListener;

/**
 * Grid of question numbers on the result screens (number_answer_layout). With showResult a right
 * answer is green and a wrong one red; otherwise the numbers are plain. Tapping a number hands its
 * part position and number to the listener, which opens that question.
 */
public class QuestionNotCorrectAdapter extends RecyclerView.Adapter<QuestionNotCorrectAdapter.ViewHolder> {
    public final Context context;
    public final List<NumberAnswerObject> items;
    public final ResultListener numberAnswerListener;
    public final boolean showResult;

    public QuestionNotCorrectAdapter(Context context, List<NumberAnswerObject> items, ResultListener numberAnswerListener, boolean showResult) {
        this.context = context;
        this.items = items;
        this.numberAnswerListener = numberAnswerListener;
        this.showResult = showResult;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.number_answer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NumberAnswerObject item = items.get(position);
        holder.tv_number.setText(item.getNumber());
        if (showResult) {
            holder.tv_number.setTextColor(ContextCompat.getColor(context, item.isCorrect() ? R.color.colorGreen_2 : R.color.colorRed_2));
            holder.view_selected.setBackgroundResource(item.isCorrect() ? R.drawable.bg_button_green_4 : R.drawable.bg_button_red_5);
        } else {
            holder.tv_number.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
            holder.view_selected.setBackgroundResource(R.drawable.bg_button_black);
        }
        holder.itemView.setOnClickListener(v -> {
            if (numberAnswerListener != null) numberAnswerListener.onResult(item.getPosPart(), item.getNumber());
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_number;
        public final View view_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            view_selected = itemView.findViewById(R.id.view_selected);
        }
    }
}
