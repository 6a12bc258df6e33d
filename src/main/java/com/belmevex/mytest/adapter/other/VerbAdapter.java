/*
 * Shows a list of VerbObj entries, one item_verb row each, with the name and word text of every
 * entry. The list, the context and the text size offset are fixed at construction.
 * onCreateViewHolder inflates and binds a row. onBindViewHolder then sizes both text views and
 * fills them from the entry at that position.
 */
package com.belmevex.mytest.adapter.other;

import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.VerbObj;

import java.util.List;

public class VerbAdapter extends RecyclerView.Adapter<VerbAdapter.ViewHolder> {

    /**
     * The list is read directly by getItemCount and onBindViewHolder, so changes to it show after
     * the adapter is notified.
     */
    public final List<VerbObj> verbs;
    public final ContextWrapper context;
    /**
     * Offset in sp added to a base size of 14, as applied in onBindViewHolder.
     */
    public final int textSize;

    public VerbAdapter(List<VerbObj> verbs, ContextWrapper context, int textSize) {
        this.verbs = verbs;
        this.context = context;
        this.textSize = textSize;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context instead of the parent's, so the row takes that
        // context's theme.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_verb, parent, false));
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the end of the list is ignored, and the row keeps whatever it showed
        // before.
        if (verbs.size() > position) {
            // The size is 14 plus textSize sp, falling back to 14 when the offset is zero or the
            // sum would be zero or less. For example, textSize 4 gives 18sp and textSize -20 gives
            // 14sp.
            holder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize != 0 && textSize + 14 > 0 ? textSize + 14 : 14);
            holder.wordTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize != 0 && textSize + 14 > 0 ? textSize + 14 : 14);

            VerbObj verb = verbs.get(position);
            holder.nameTv.setText(verb.getName());
            holder.wordTv.setText(verb.getWord());
        }
    }

    @Override
    public final int getItemCount() {
        return verbs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both TextView fields are filled by VerbAdapter$ViewHolder_ViewBinding, which looks up
         * nameTv under the nameTv id and wordTv under wordTextView.
         */
        @BindView(R.id.wordTextView)
        TextView nameTv, wordTv;

        @BindColor(R.color.color_default_night)
        int colorDefault, colorDefaultNight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
