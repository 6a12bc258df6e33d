/*
 * RecyclerView adapter showing Knowledge items as rows of the item_knowledge layout, each row
 * holding a title and its content. Each holder binds its two text views once, and every bind only
 * sets their text.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextPairBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.mvvm.model.Knowledge;

import java.util.ArrayList;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder> {
    /**
     * Untyped list that must hold only Knowledge objects and must be assigned before the list is
     * shown, since the count and binds read it directly.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static class KnowledgeViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public KnowledgeViewHolder(View itemView) {
            super(itemView);
            // The view lookup is done once per holder, so binds that reuse the holder skip it.
            binding = TextPairBinding.bind(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(KnowledgeViewHolder holder, int position) {
        Knowledge item = (Knowledge) this.items.get(position);
        TextPairBinding b = holder.binding;
        // The title goes into the second text view and the content into the first.
        TextView t1 = b.secondTextView;
        t1.setText(item.getTitle());
        TextView t2 = b.firstTextView;
        t2.setText(item.getContent());
    }

    @Override
    public final KnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation goes through ResultUtils using the parent both as container and as the first
        // argument; the holder wraps the result.
        View view = ResultUtils.inflateView(parent, R.layout.item_knowledge, parent, false);
        return new KnowledgeViewHolder(view);
    }
}
