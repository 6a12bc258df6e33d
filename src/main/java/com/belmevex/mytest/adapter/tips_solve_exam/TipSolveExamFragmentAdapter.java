/*
 * Binds exam tip rows for a fragment list. The subtitle colour and background come from the
 * adapter-wide mode. A tap on a row sends the exam to listener through ExamClickListener. A tap on
 * the star goes to ExamActionClickListener with action 0, which flips the exam's saved flag, swaps
 * the icon in place and reports the exam to saveListener.
 */
package com.belmevex.mytest.adapter.tips_solve_exam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemRowBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.view.fragment.ExamSelectHandler;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

public class TipSolveExamFragmentAdapter extends RecyclerView.Adapter<TipSolveExamFragmentAdapter.ViewHolder> {
    /**
     * Must be set before the adapter is attached, since getItemCount reads its size.
     */
    public ArrayList<TipSolveExamResponse.DataSolveExam> exams;
    public ExamSelectHandler listener;
    public ExamSelectHandler saveListener;
    /**
     * Values 1 to 4 pick a subtitle style. Any other value leaves the layout's own style. Because
     * mode is one value for the whole adapter, every row gets the same style.
     */
    public int mode;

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

        // Unlike TipSolveExamAdapter, there is no fallback here. getKind must be non-null with a
        // non-empty first entry, or binding throws.
        String kind = exam.getKind().get(0);
        kind = kind.substring(0, 1).toLowerCase() + kind.substring(1);
        binding.subtitleText.setText(DialogHelper.getSkillLabel(context, kind));

        binding.titleText.setText(exam.getContent());

        // Both drawables are fetched on each bind and handed to the star listener, so it can swap
        // icons without a context.
        Drawable save = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_star_2);
        Drawable unsave = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.unsave);
        binding.imageView.setImageDrawable(exam.getIsSave() ? save : unsave);
        switch (mode) {
            case 1:
                binding.subtitleText.setTextColor(context.getResources().getColor(R.color.color_custom_bar_chart_tint));
                binding.subtitleText.setBackgroundResource(R.drawable.subtitle_text);
                break;
            case 2:
                binding.subtitleText.setTextColor(context.getResources().getColor(R.color.color_detailed_results_tint_2));
                binding.subtitleText.setBackgroundResource(R.drawable.subtitle_text_2);
                break;
            case 3:
                binding.subtitleText.setTextColor(context.getResources().getColor(R.color.color_tip_solve_exam_fragment_title));
                binding.subtitleText.setBackgroundResource(R.drawable.subtitle_text_3);
                break;
            case 4:
                binding.subtitleText.setTextColor(context.getResources().getColor(R.color.color_tip_solve_exam_fragment_title_2));
                binding.subtitleText.setBackgroundResource(R.drawable.subtitle_text_4);
                break;
            default:
                break;
        }

        // Kind 1 makes ExamClickListener call listener.onExamSelected. A null listener makes the
        // row tap a no-op.
        holder.itemView.setOnClickListener(new ExamClickListener(listener, exam, 1));

        // Passes the bound holder so the toggle redraws this row's icon. Argument order matters:
        // unsave is the icon shown after unsaving, save the one shown after saving.
        binding.imageView.setOnClickListener(
                new ExamActionClickListener(holder, saveListener, exam, unsave, save, 0));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ResultUtils.inflateView(parent, R.layout.item_tip_solve_exam, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemRowBinding binding;

        /**
         * The binding comes from the inflated row, so the layout must contain the views that
         * ItemRowBinding expects.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRowBinding.bind(itemView);
        }
    }

    public interface TipSolveExamFragmentListener {
    }
}
