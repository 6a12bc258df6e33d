package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Click handler for topic rows. Both modes pass 0.98f to the click animation, then run
 * an ItemSelectAction for the same position.
 */
public final class TopicItemClickListener implements View.OnClickListener {
    public final int mode;
    public final TopicAdapter adapter;
    public final int position;

    public TopicItemClickListener(TopicAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 runs action 1, any other mode runs action 0
        switch (this.mode) {
            case 0:
                TopicAdapter adapter = this.adapter;
                AnimationHelper.animateClick(view, new ItemSelectAction(adapter, this.position, 1), 0.98f);
                return;
            default:
                adapter = this.adapter;
                AnimationHelper.animateClick(view, new ItemSelectAction(adapter, this.position, 0), 0.98f);
                return;
        }
    }
}
