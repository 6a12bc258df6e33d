/*
 * Handles a long press on one grammar row by showing or hiding the row's selection overlay based
 * on the item's current choosing flag. It then hands the rest of the work to a GrammarScrollTask
 * posted to the row view with mode 0. The adapter, item, holder and position are captured when the
 * row is bound, so the listener acts on the row as it was at that bind.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.theory.GrammarScrollTask;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;

public final class GrammarLongClickListener implements View.OnLongClickListener {

    public final NewTheoryGrammarAdapter adapter;

    public final TheoryGrammarObject item;

    public final NewTheoryGrammarAdapter.ViewHolder holder;

    public final int position;

    public GrammarLongClickListener(
            NewTheoryGrammarAdapter adapter,
            TheoryGrammarObject item,
            NewTheoryGrammarAdapter.ViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(@NonNull View view) {
        final var adapter = this.adapter;
        final var item = this.item;
        final var holder = this.holder;
        if (item.isChoosing()) {
            holder.relative_choose.setVisibility(View.GONE);
        } else {
            holder.relative_choose.setVisibility(View.VISIBLE);
            int id = R.anim.anim_show_more;
            final var animation = AnimationUtils.loadAnimation(adapter.activity, id);
            holder.relative_choose.startAnimation(animation);
        }
        // Posting defers the task until the current input event has been handled, and the tap path
        // in choosing mode passes mode 1 instead of 0.
        holder.itemView.post(new GrammarScrollTask(adapter, this.position, item, 0));
        // Returning true consumes the long press, so the view does not also deliver a normal click
        // on release.
        return true;
    }
}
