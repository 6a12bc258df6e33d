/*
 * Fills a TopicAdapter.MyViewHolder with the card, three text views, the progress bar and the lock
 * icon of its row, then reads four strings from the row's resources. TopicAdapter.onBindViewHolder
 * chooses title_n45 or title_n123 by jlptLevel and uses right_rate and question_complete as text
 * prefixes. ButterKnife.bind finds this constructor through the holder's class name plus
 * _ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class TopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public TopicAdapter$MyViewHolder_ViewBinding(TopicAdapter.MyViewHolder target, View source) {
        super();
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field \'item_view\'", CardView.class);
        target.tv_topic = Utils.castView(Utils.findRequiredView(source, R.id.tv_topic, "field \'tv_topic\'"), R.id.tv_topic, "field \'tv_topic\'", TextView.class);
        target.tv_correct = Utils.castView(Utils.findRequiredView(source, R.id.tv_correct, "field \'tv_correct\'"), R.id.tv_correct, "field \'tv_correct\'", TextView.class);
        target.tv_complete = Utils.castView(Utils.findRequiredView(source, R.id.tv_complete, "field \'tv_complete\'"), R.id.tv_complete, "field \'tv_complete\'", TextView.class);
        // pb_complete is taken from the view with id progress_bar_2, so the row layout must carry
        // that id as a ProgressBar or binding throws.
        target.pb_complete = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar_2, "field \'pb_complete\'"), R.id.progress_bar_2, "field \'pb_complete\'", ProgressBar.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field \'iv_lock\'"), R.id.iv_lock, "field \'iv_lock\'", ImageView.class);
        Resources resources = source.getContext().getResources();
        target.right_rate = resources.getString(R.string.right_rate);
        target.question_complete = resources.getString(R.string.question_complete);
        target.title_n45 = resources.getString(R.string.title_n45);
        target.title_n123 = resources.getString(R.string.title_n123);
    }

    /**
     * Does nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
