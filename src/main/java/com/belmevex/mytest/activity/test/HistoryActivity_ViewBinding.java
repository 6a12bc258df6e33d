/*
 * Fills HistoryActivity's three views and six strings from a root view; the one-argument
 * constructor uses the window's decor view as that root. Each view lookup is required and fails if
 * the id is missing or has the wrong type.
 */
package com.belmevex.mytest.activity.test;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_recently = Utils.findRequiredViewAsType(source, R.id.rv_recently, "field 'rv_recently'", RecyclerView.class);

        // Strings come from the source view's context resources, so they match the configuration
        // of that view.
        Resources res = source.getContext().getResources();
        target.practice = res.getString(R.string.practice);
        target.test = res.getString(R.string.test);
        target.exam = res.getString(R.string.exam);
        target.recently = res.getString(R.string.recently);
        target.download_continue = res.getString(R.string.download_continue);
        target.base64EncodedPublicKey = res.getString(R.string.base64EncodedPublicKey);
    }

    /**
     * Clears only the views; the strings stay set. A second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tv_title = null;
        target.rv_recently = null;
    }
}
