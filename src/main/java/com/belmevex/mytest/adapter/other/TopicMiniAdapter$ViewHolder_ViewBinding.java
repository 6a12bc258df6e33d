/*
 * Connects a TopicMiniAdapter.ViewHolder to the views inside its row. The constructor finds the
 * topic label, the correct-count label and the completion progress bar by id, stores them on the
 * holder, and reads the percent_correct string from the view's resources. unbind clears the view
 * fields and drops the holder reference, so it works only once per binding.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class TopicMiniAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TopicMiniAdapter.ViewHolder target;

    @Keep2
    public TopicMiniAdapter$ViewHolder_ViewBinding(TopicMiniAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent from the layout or is
        // not of the requested widget type.
        target.tv_topic = Utils.findRequiredViewAsType(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.tv_correct = Utils.castView(Utils.findRequiredView(view, R.id.tv_correct, "field 'tv_correct'"), R.id.tv_correct, "field 'tv_correct'", TextView.class);
        target.pb_complete = Utils.castView(Utils.findRequiredView(view, R.id.pb_complete, "field 'pb_complete'"), R.id.pb_complete, "field 'pb_complete'", ProgressBar.class);

        Context context = view.getContext();
        // The string is read once here, and unbind leaves it in place because it holds no view.
        target.percent_correct = context.getResources().getString(R.string.percent_correct);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicMiniAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran. The reference is cleared before the fields, so a
        // repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_topic = null;
        target.tv_correct = null;
        target.pb_complete = null;
    }
}
