package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Suggest;

import app.ui.click.DispatchClickListener;

import java.util.List;

/**
 * Suggestion list of SuggestDocumentActivity: one row per Suggest.Content, showing its name; a tap
 * on it opens its preview (DispatchClickListener kind 21).
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    /**
     * Set by the activity on the adapter (SuggestDocumentCallbacks, which the row's click casts to).
     */
    public interface SuggestionClickListener {
    }

    /**
     * Raw list of Suggest.Content.
     */
    public List items;
    public SuggestionClickListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public final void onBindViewHolder(SuggestionViewHolder holder, int position) {
        holder.name.setText(((Suggest.Content) items.get(position)).getName());
        holder.itemView.setOnClickListener(new DispatchClickListener(21, listener, items.get(position)));
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView;
        }
    }
}
