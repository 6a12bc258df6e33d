/*
 * A RecyclerView adapter for a list of lessons. Each row is inflated from item_lesson and has its
 * views bound through ButterKnife. On bind, a row shows either the passed-step icon or the
 * lesson's own image, the title, and a lock icon whose visibility follows showLock, except on the
 * first row. Each row also gets a click listener. markPassed marks one lesson as passed and
 * redraws only that row.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.theory.LessonVocabObject;

import java.util.ArrayList;

import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.ui.listeners.ItemClickListener;

public class LessonVocabAdapter extends RecyclerView.Adapter<LessonVocabAdapter.ViewHolder> {

    /**
     * A raw list. Entries are cast to LessonVocabObject where they are used, so any other element
     * type throws when bound.
     */
    public final ArrayList items;
    public final SelectListener clickListener;
    public final IndexChangeListener itemListener;
    /**
     * Applies to every row except position 0, which never shows the lock.
     */
    public final boolean showLock;
    /**
     * Modes 0, 1 and 2 choose the image in the same way. Any other mode sets no image, so a row
     * keeps whatever its view already showed.
     */
    public final int displayMode;

    public LessonVocabAdapter(ArrayList items, int displayMode, boolean showLock, IndexChangeListener itemListener, SelectListener clickListener) {
        this.items = items;
        this.displayMode = displayMode;
        this.itemListener = itemListener;
        this.showLock = showLock;
        this.clickListener = clickListener;
    }

    /**
     * Sets the pass flag only when testPos is a valid index, then redraws that row. With 5 items,
     * testPos 2 updates row 2; a negative value or one of 5 or more changes nothing.
     */
    public final void markPassed(int testPos) {
        if(items == null) return;
        for (int i = 0; i < items.size(); i++) {
            if (i == testPos) {
                ((LessonVocabObject) items.get(i)).setPass(true);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public final int getItemViewType(int pos) {
        // Each position is its own view type, so a holder is reused only for the same position. A
        // 20-item list has 20 types.
        return pos;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_lesson, parent, false);
        LessonVocabAdapter.ViewHolder holder = new LessonVocabAdapter.ViewHolder(view);
        // Fills the three @BindView fields through LessonVocabAdapter$ViewHolder_ViewBinding
        // before the holder is returned.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {

        // Positions past the list end and null entries are skipped, and the row keeps its earlier
        // contents.
        if (position < items.size()) {
            LessonVocabObject data = (LessonVocabObject) items.get(position);
            if (data != null) {
                switch (displayMode) {
                    case 1:
                        if (data.isPass())
                            holder.ivImage.setImageResource(R.drawable.ic_step_passed);
                        else
                            holder.ivImage.setImageResource(data.getRes());
                        break;
                    case 2:
                        if (data.isPass())
                            holder.ivImage.setImageResource(R.drawable.ic_step_passed);
                        else
                            holder.ivImage.setImageResource(data.getRes());
                        break;
                    case 0:
                        if (data.isPass())
                            holder.ivImage.setImageResource(R.drawable.ic_step_passed);
                        else
                            holder.ivImage.setImageResource(data.getRes());
                        break;
                }
                holder.tvTitle.setText(data.getTitle());
                // The first lesson is always shown without the lock, whatever showLock is.
                if (position == 0) holder.iv_lock_1.setVisibility(View.GONE);
                else
                    holder.iv_lock_1.setVisibility(this.showLock ? View.VISIBLE : View.GONE);

                // A new listener is made on each bind, and it captures this position together with
                // the code 10.
                holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position, 10));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        AppCompatImageView ivImage;

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        @BindView(R.id.iv_lock_1)
        ImageView iv_lock_1;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
