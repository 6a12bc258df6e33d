package strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.mvvm.model.Strategy;

import java.util.ArrayList;

import app.binding2.TextPairBinding;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

/**
 * The strategy list of the test results: one row per Strategy, its title over its text. The tabs
 * of the strategy screen swap the whole list and refresh the adapter.
 */
public class StrategyResultAdapter extends RecyclerView.Adapter<StrategyResultAdapter.StrategyViewHolder> {
    /**
     * Raw list: every item must be a Strategy, and it must be set before the list is drawn.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static class StrategyViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public StrategyViewHolder(View itemView) {
            super(itemView);
            binding = TextPairBinding.bind(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(StrategyViewHolder holder, int position) {
        Strategy item = (Strategy) this.items.get(position);
        TextPairBinding b = holder.binding;
        // The same two-text row as the knowledge list: title in secondTextView, text in
        // firstTextView.
        TextView title = b.secondTextView;
        title.setText(item.getTitle());
        TextView content = b.firstTextView;
        content.setText(item.getContent());
    }

    @Override
    public final StrategyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, 2131558887, parent, false);
        return new StrategyViewHolder(view);
    }
}
