/*
 * Shows a list of saved exam tips in a RecyclerView. Each row has a title, a skill label, content
 * text and a star icon. The list comes in through setExams, which redraws everything. A tap on the
 * star passes the row's exam to the SavedTipsActionHandler for removal rather than toggling it
 * here.
 */
package com.belmevex.mytest.adapter.tips_solve_exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemRowBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.view.activity.SavedTipsActionHandler;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class TipSolveExamAdapter extends RecyclerView.Adapter<TipSolveExamAdapter.ViewHolder> {
    /**
     * Stays null until setExams is called. getItemCount dereferences it, so setExams must run
     * before the adapter is attached.
     */
    public ArrayList<TipSolveExamResponse.DataSolveExam> exams;
    public SavedTipsActionHandler listener;

    public void setExams(List<TipSolveExamResponse.DataSolveExam> exams) {
        // The passed list must be an ArrayList, or the cast throws. The list is held, not copied.
        this.exams = (ArrayList<TipSolveExamResponse.DataSolveExam>) exams;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.exams.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TipSolveExamResponse.DataSolveExam exam = exams.get(position);
        Context context = holder.itemView.getContext();
        ItemRowBinding binding = holder.binding;
        binding.actionText.setText(exam.getTitle());

        // A missing or empty kind list shows "Unknown". Otherwise only the first kind is used.
        if (exam.getKind() != null && !exam.getKind().isEmpty()) {
            String kind = exam.getKind().get(0);
            // Lower-cases the first character before the lookup. For example, "Reading" becomes
            // "reading". An empty first kind string would throw here.
            kind = kind.substring(0, 1).toLowerCase() + kind.substring(1);
            binding.subtitleText.setText(DialogHelper.getSkillLabel(context, kind));
        } else {
            binding.subtitleText.setText("Unknown");
        }

        binding.titleText.setText(exam.getContent());

        // The icon is set on every bind, so a recycled row never keeps the previous exam's star.
        if (exam.getIsSave()) {
            binding.imageView.setImageResource(R.drawable.ic_star_2);
        } else {
            binding.imageView.setImageResource(R.drawable.unsave);
        }

        // Kind 0 routes the click to listener.removeTip. The saved flag is not changed locally.
        binding.imageView.setOnClickListener(new ExamClickListener(listener, exam, 0));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tip_solve_exam, parent, false);
        ItemRowBinding binding = ItemRowBinding.bind(view);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemRowBinding binding;

        public ViewHolder(@NonNull ItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Declares a removal callback that takes one exam.
     */
    public interface TipSolveExamListener {
        void removeTip(TipSolveExamResponse.DataSolveExam dataSolveExam);
    }
}
