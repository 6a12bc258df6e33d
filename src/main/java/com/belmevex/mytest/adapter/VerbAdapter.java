/*
 * Shows a list of VerbObj entries in a RecyclerView, one row per verb, with a name and a word
 * column. Rows are inflated from item_verb_table. Each bind applies the shared text-size offset to
 * both columns and then fills in the texts.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.VerbObj;

import java.util.List;

public final class VerbAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored without a copy, so changes to it must be followed by a notify
     * call on this adapter before rows reflect them.
     */
    public final List<VerbObj> verbs;
    public final Context context;
    /**
     * Added to the 14sp base size of both text views; zero or a result at or below zero leaves
     * them at 14sp.
     */
    public final int textSizeOffset;

    public VerbAdapter(int textSizeOffset, Context context, List verbs) {
        this.verbs = verbs;
        this.context = context;
        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public int getItemCount() {
        return verbs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Positions past the end of the list bind nothing, so a recycled holder keeps its old text
        // and size.
        if (verbs.size() > position) {
            // Base size is 14sp; the offset only applies while the result stays positive
            if (textSizeOffset == 0 || 14 + textSizeOffset <= 0) {
                holder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                holder.nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + textSizeOffset);
            }

            // For example, an offset of 4 gives 18sp, while an offset of -20 gives -6 and so falls
            // back to 14sp.
            if (textSizeOffset == 0 || 14 + textSizeOffset <= 0) {
                holder.wordTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                holder.wordTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + textSizeOffset);
            }

            VerbObj verb = this.verbs.get(position);

            holder.nameTv.setText(verb.getName());
            holder.wordTv.setText(verb.getWord());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_verb_table, viewGroup, false));
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        public TextView nameTv;

        @BindView(R.id.word_tv)
        public TextView wordTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewHolder_ViewBinding, which fills nameTv and wordTv or throws
            // if either id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
