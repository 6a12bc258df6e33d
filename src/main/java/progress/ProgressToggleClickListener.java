/*
 * Toggles the details area of one progress row when its show-details text is clicked. The current
 * visibility of detailsLayout chooses the direction, and each direction applies the same view
 * states that ProcessCorrectAdapter sets for the matching row state. The holder, context and
 * percentage come from the bind that created the listener.
 */
package progress;

import android.content.Context;
import android.view.View;

import com.belmevex.mytest.R;

import bindings.ProcessCorrectBinding;

public final class ProgressToggleClickListener implements View.OnClickListener {
    /**
     * Percentage from the bind that created this listener, shown again each time the details are
     * opened.
     */
    public final float percent;
    public final Context context;
    public final ProcessCorrectAdapter.ProcessCorrectViewHolder holder;

    public ProgressToggleClickListener(ProcessCorrectAdapter.ProcessCorrectViewHolder holder, Context context, float percent) {
        this.holder = holder;
        this.context = context;
        this.percent = percent;
    }

    @Override
    public final void onClick(View view) {
        ProcessCorrectBinding binding = this.holder.binding;
        // A hidden details area is read as the closed state, so each click flips between exactly
        // two states.
        if (binding.detailsLayout.getVisibility() == View.GONE) {
            // Đang ẩn -> Bây giờ hiển thị chi tiết
            binding.showDetailsText.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            // Uses the same format as the adapter's partial-progress row so that both places show
            // identical text, e.g. the progress_level text followed by "25.0%".
            binding.statusText.setText(String.format("%s %.1f%s", context.getString(R.string.progress_level), this.percent, "%"));
            binding.levelText.setTextColor(context.getResources().getColor(R.color.color_default_color));
        } else {
            // Đang hiện -> Bây giờ ẩn chi tiết
            binding.showDetailsText.setVisibility(View.VISIBLE);
            // Closing restores the collapsed look the adapter gives complete or empty rows: the
            // link visible, "--" as status and a muted level label.
            binding.detailsLayout.setVisibility(View.GONE);
            binding.statusText.setText("--");
            binding.levelText.setTextColor(context.getResources().getColor(R.color.gray_cc));
        }
    }
}
