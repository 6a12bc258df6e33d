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

/**
 * Looks up six views and throws if any is missing or of another type. It then loads four raw
 * strings.
 */
public class TopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public TopicAdapter$MyViewHolder_ViewBinding(TopicAdapter.MyViewHolder target, View source) {
        super();
        // The same item_view and tv_complete ids are used by PracticeWrongHolder, so both layouts
        // must define them.
        target.item_view = Utils.findRequiredViewAsType(source, 2131362723, "field \'item_view\'", CardView.class);
        target.tv_topic = Utils.castView(Utils.findRequiredView(source, 2131364566, "field \'tv_topic\'"), 2131364566, "field \'tv_topic\'", TextView.class);
        target.tv_correct = Utils.castView(Utils.findRequiredView(source, 2131364189, "field \'tv_correct\'"), 2131364189, "field \'tv_correct\'", TextView.class);
        target.tv_complete = Utils.castView(Utils.findRequiredView(source, 2131364166, "field \'tv_complete\'"), 2131364166, "field \'tv_complete\'", TextView.class);
        target.pb_complete = Utils.castView(Utils.findRequiredView(source, 2131363499, "field \'pb_complete\'"), 2131363499, "field \'pb_complete\'", ProgressBar.class);
        target.iv_lock = Utils.castView(Utils.findRequiredView(source, 2131362819, "field \'iv_lock\'"), 2131362819, "field \'iv_lock\'", ImageView.class);
        // Strings come from the row's resources, so they follow the hosting activity's locale.
        Resources resources = source.getContext().getResources();
        target.right_rate = resources.getString(2131953563);
        target.question_complete = resources.getString(2131953396);
        target.title_n45 = resources.getString(2131953806);
        target.title_n123 = resources.getString(2131953805);
    }

    /**
     * Fields are not cleared, so the holder keeps its views and strings.
     */
    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
