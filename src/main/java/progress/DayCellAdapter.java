/*
 * Binds CheckIn entries to day cells, each with the date number in one text view and the
 * day-of-week in another. Each holder looks up both text views once when it is created.
 * onBindViewHolder writes both texts, resets the backgrounds a recycled cell may carry, and then
 * styles the cell for today, for a completed day, or for any other day.
 */
package progress;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckIn;

import java.util.List;

import app.binding2.LinearDualTextBinding;
import views.ViewFinder;

public class DayCellAdapter extends RecyclerView.Adapter<DayCellAdapter.DayCellViewHolder> {
    /**
     * Must be assigned before use; getItemCount and onBindViewHolder read it without a null check.
     */
    public List<CheckIn> days;

    public static class DayCellViewHolder extends RecyclerView.ViewHolder {
        public final LinearDualTextBinding binding;

        public DayCellViewHolder(View itemView) {
            super(itemView);
            // The item layout root must be a LinearLayout for this cast to succeed.
            LinearLayout linearLayout = (LinearLayout) itemView;
            TextView firstTextView = (TextView) ViewFinder.findChildView(R.id.first_text_view_3, itemView);
            // Each required child is checked on its own so the exception names exactly which id is
            // absent.
            if (firstTextView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.first_text_view_3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            TextView secondTextView = (TextView) ViewFinder.findChildView(R.id.second_text_view_2, itemView);
            if (secondTextView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.second_text_view_2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            binding = new LinearDualTextBinding(linearLayout, firstTextView, secondTextView);
        }
    }

    @Override
    public DayCellAdapter.DayCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_date_time2 for every cell; all view types share this one layout.
        return new DayCellViewHolder(ResultUtils.inflateView(parent, R.layout.item_date_time2, parent, false));
    }

    @Override
    public void onBindViewHolder(DayCellAdapter.DayCellViewHolder holder, int position) {
        CheckIn day = days.get(position);
        Context context = holder.itemView.getContext();
        LinearDualTextBinding binding = holder.binding;

        binding.secondTextView.setText(day.getDayOfWeek());
        binding.firstTextView.setText(String.valueOf(day.getDay()));

        // Clears the backgrounds set by the today and completed branches on an earlier bind, since
        // cells are recycled.
        binding.linearLayout.setBackgroundResource(0);
        binding.secondTextView.setBackgroundResource(0);
        binding.secondTextView.setText(day.getDayOfWeek());

        // Today is tested first, so today's cell keeps its day-of-week text and the highlight even
        // when the day is also completed.
        if (day.isToday() ) {
            binding.linearLayout.setBackgroundResource(R.drawable.day_cell_bg);
            binding.secondTextView.setTextColor(Color.WHITE);
            binding.firstTextView.setTextColor(Color.WHITE);
        } else if (day.isCompleted()) {
            // A completed day replaces the day-of-week text with the check icon, which is why that
            // text is written again above on every bind.
            binding.secondTextView.setText("");
            binding.secondTextView.setBackgroundResource(R.drawable.ic_checked_day);
            binding.firstTextView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            // Other days show the day-of-week in green and the number in the default color; every
            // branch sets both text colors, so none carries over from a recycled cell.
            binding.secondTextView.setTextColor(context.getResources().getColor(R.color.green));
            binding.firstTextView.setTextColor(context.getResources().getColor(R.color.color_default_color));
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
