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
 * Suggested documents of SuggestDocumentActivity: one row per Suggest.Data, its title over the
 * names of its contents, one per line; a tap on it lists its contents (DispatchClickListener kind 20).
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    /**
     * Set by the activity on the adapter (SuggestDocumentCallbacks, which the row's click casts to).
     */
    public interface DocumentClickListener {
    }

    /**
     * Raw list of Suggest.Data, as the observer hands it.
     */
    public List items;
    public DocumentClickListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_document, parent, false));
    }

    @Override
    public final void onBindViewHolder(DocumentViewHolder holder, int position) {
        Suggest.Data data = (Suggest.Data) items.get(position);
        holder.title.setText(data.getTitle());
        StringBuilder names = new StringBuilder();
        if (data.getContent() != null) {
            for (Suggest.Content content : data.getContent()) {
                if (names.length() > 0) {
                    names.append('\n');
                }
                names.append(content.getName());
            }
        }
        holder.content.setText(names);
        holder.itemView.setOnClickListener(new DispatchClickListener(20, listener, data));
    }

    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.suggest_title);
            content = itemView.findViewById(R.id.suggest_content);
        }
    }
}
