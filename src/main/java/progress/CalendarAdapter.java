/*
 * Binds a list of CheckIn entries to a calendar grid in a RecyclerView, one cell per entry. Each
 * cell inflates item_date_time, and its holder looks up the text view once. onBindViewHolder first
 * clears what a recycled cell may still show. It then chooses a look: header cells show the
 * day-of-week name, and day cells show the day number styled by whether the day is today,
 * completed, outside the current month, or ordinary.
 */
package progress;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckIn;

import java.util.List;

import app.binding2.LinearTextBinding;
import views.ViewFinder;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
    /**
     * Not initialised here; it must be assigned before the adapter is used, because getItemCount
     * and onBindViewHolder read it directly.
     */
    public List<CheckIn> days;

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public final LinearTextBinding binding;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            // The inflated root must be a LinearLayout, otherwise this cast throws.
            LinearLayout linearLayout = (LinearLayout) itemView;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.resource_name, itemView);
            // Fails as soon as the holder is created, naming the missing id, instead of failing
            // later during binding.
            if (textView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.resource_name);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            binding = new LinearTextBinding(linearLayout, textView);
        }
    }

    @Override
    public CalendarAdapter.CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(ResultUtils.inflateView(parent, R.layout.item_date_time, parent, false));
    }

    @Override
    public void onBindViewHolder(CalendarAdapter.CalendarViewHolder holder, int position) {
        CheckIn day = days.get(position);
        LinearTextBinding binding = holder.binding;

        // Recycled cells keep backgrounds and text from their last bind, so these are cleared
        // before any branch applies its own look; otherwise a previous check icon or today
        // highlight would remain.
        binding.textView.setBackgroundResource(0);
        binding.linearLayout.setBackgroundResource(0);
        binding.textView.setText("");

        if (day.isHeader()) {
            // Day-of-week header
            binding.textView.setText(day.getDayOfWeek());
            binding.textView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_detailed_results_tint_2));
        } else {
            binding.textView.setText(String.valueOf(day.getDay()));
            // Day cell
            Context context = holder.itemView.getContext();
            // The order of checks sets precedence: a day that is both today and completed shows
            // its number on calendar_bg, not the check icon.
            if (day.isToday()) {
                binding.textView.setTextColor(Color.WHITE);
                binding.linearLayout.setBackgroundResource(R.drawable.calendar_bg);
            } else if (day.isCompleted()) {
                // Completed days: checked icon instead of the number
                binding.textView.setText("");
                binding.textView.setBackgroundResource(R.drawable.ic_checked_day);
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else if (!day.isCurrentMonth()) {
                // Days outside the current month: mute them
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.gray_cc));
            } else {
                // Ordinary current-month days take the default text color, which overwrites any
                // white or muted color left from an earlier bind.
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.color_default_color));
            }
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
