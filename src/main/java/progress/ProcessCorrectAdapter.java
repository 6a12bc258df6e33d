/*
 * Shows one row per ProcessCorrect entry, comparing how many words of a level were answered
 * correctly with how many that level holds in the TheoryDatabase. The adapter opens the database
 * once when it is built and queries it on every bind to get the level total. From the correct
 * count and that total it works out a percentage that drives the labels and one of three row
 * states: green with details hidden at exactly 100, yellow with details shown above 0, and red
 * otherwise. Each bind attaches a ProgressToggleClickListener that lets the user show or hide the
 * details for that row.
 */
package progress;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessCorrect;
import com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import bindings.ProcessCorrectBinding;
import views.ViewFinder;

public class ProcessCorrectAdapter extends RecyclerView.Adapter<ProcessCorrectAdapter.ProcessCorrectViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 until the list is replaced or filled.
     */
    public List<ProcessCorrect> items = new ArrayList<>();
    public final TheoryDatabase database;

    public ProcessCorrectAdapter(LearningProgressActivity context) {
        // One database instance per adapter, shared by every bind; it is built from the activity
        // and the location DialogHelper returns for it.
        database = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));
    }

    public static class ProcessCorrectViewHolder extends RecyclerView.ViewHolder {
        public final ProcessCorrectBinding binding;

        public ProcessCorrectViewHolder(View itemView) {
            super(itemView);
            View firstView = requireView(itemView, R.id.first_view);
            AppCompatImageView icon = (AppCompatImageView) requireView(itemView, R.id.process_correct_app_compat_image_view);
            // The result is unused, but the call still makes holder creation fail if the layout
            // lacks this view.
            requireView(itemView, R.id.process_correct_view);
            ConstraintLayout detailsLayout = (ConstraintLayout) requireView(itemView, R.id.details_layout);
            AppCompatTextView percentText = (AppCompatTextView) requireView(itemView, R.id.percent_text_3);
            AppCompatTextView levelText = (AppCompatTextView) requireView(itemView, R.id.level_text);
            AppCompatTextView statusText = (AppCompatTextView) requireView(itemView, R.id.status_text_2);
            AppCompatTextView showDetailsText = (AppCompatTextView) requireView(itemView, R.id.show_details_text);
            // These views are checked for presence only; the binding keeps none of them.
            requireView(itemView, R.id.process_correct_view_2);
            requireView(itemView, R.id.process_correct_view_3);
            requireView(itemView, R.id.process_correct_view_4);
            AppCompatTextView totalText = (AppCompatTextView) requireView(itemView, R.id.total_text);
            AppCompatTextView correctText = (AppCompatTextView) requireView(itemView, R.id.correct_text);
            binding = new ProcessCorrectBinding(firstView, icon, detailsLayout, percentText, levelText, statusText,
                    showDetailsText, totalText, correctText);
        }

        // Finds a child view of the item layout and fails with its resource name when it is missing
        private static View requireView(View root, int id) {
            View view = ViewFinder.findChildView(id, root);
            if (view == null) {
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return view;
        }
    }

    @Override
    public ProcessCorrectAdapter.ProcessCorrectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProcessCorrectViewHolder(ResultUtils.inflateView(parent, R.layout.item_process_correct, parent, false));
    }

    @Override
    public void onBindViewHolder(ProcessCorrectAdapter.ProcessCorrectViewHolder holder, int position) {
        ProcessCorrect item = items.get(position);
        Context context = holder.itemView.getContext();

        // Level 0 counts the words that have no level; any other level counts the words of that
        // level.
        int total = item.getLevel() == 0
                ? database.countUnleveledWords()
                : database.countWordsByLevel(item.getLevel());

        // Correct divided by total, times 100: 30 correct of 120 gives 25.0. With a total of 0 the
        // float division gives NaN when nothing is correct and Infinity otherwise, so the row
        // falls into the red or yellow branch.
        float percent = ((float) item.getTotal() / total) * 100;

        holder.binding.totalText.setText(String.valueOf(total));
        holder.binding.correctText.setText(String.valueOf(item.getTotal()));

        // A correct count of 0 shows the plain "0%"; otherwise one decimal is shown with a space
        // before the sign, so 25 gives "25.0 %", with the default locale's decimal separator.
        if (item.getTotal() == 0) {
            holder.binding.percentText.setText("0%");
        } else {
            holder.binding.percentText.setText(String.format("%.1f %s", percent, "%"));
        }

        // ORs in the underline flag so the other paint flags already on the view are kept.
        holder.binding.showDetailsText.setPaintFlags(holder.binding.showDetailsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (item.getLevel() == 0) {
            // Level 0 is labelled "Mina"; other levels are shown as "N" plus the number, so 3
            // becomes "N3".
            holder.binding.levelText.setText("Mina");
        } else {
            holder.binding.levelText.setText("N" + item.getLevel());
        }

        // An exact float comparison; 120 correct of 120 gives exactly 100.0 and takes this green
        // branch.
        if (percent == 100) {
            holder.binding.icon.setBackgroundResource(R.drawable.circle_green);
            holder.binding.showDetailsText.setVisibility(View.VISIBLE);
            holder.binding.detailsLayout.setVisibility(View.GONE);
            holder.binding.statusText.setText("--");
            holder.binding.levelText.setTextColor(context.getResources().getColor(R.color.gray_cc));

        } else if (percent > 0) {
            holder.binding.icon.setBackgroundResource(R.drawable.circle_yellow);
            holder.binding.showDetailsText.setVisibility(View.GONE);
            holder.binding.detailsLayout.setVisibility(View.VISIBLE);
            holder.binding.statusText.setText(String.format("%s %.1f%s", context.getString(R.string.progress_level), percent, "%"));
            holder.binding.levelText.setTextColor(context.getResources().getColor(R.color.color_default_color));
        } else {
            holder.binding.icon.setBackgroundResource(R.drawable.circle_red);
            holder.binding.showDetailsText.setVisibility(View.VISIBLE);
            holder.binding.detailsLayout.setVisibility(View.GONE);
            holder.binding.statusText.setText("--");
            holder.binding.levelText.setTextColor(context.getResources().getColor(R.color.gray_cc));
        }

        // A new listener on each bind captures this holder and the percentage just computed, so
        // the toggle never shows a value from an earlier row that used this view.
        holder.binding.showDetailsText.setOnClickListener(new ProgressToggleClickListener(holder, context, percent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
