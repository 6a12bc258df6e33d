package com.belmevex.mytest.activity.online_test.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds the views and strings of ShowAllChartsFragment; OnlineListStateFragment_ViewBinding binds the
 * error, reload and loading views.
 */
public class ShowAllChartsFragment_ViewBinding extends OnlineListStateFragment_ViewBinding {
    private ShowAllChartsFragment target;

    public ShowAllChartsFragment_ViewBinding(final ShowAllChartsFragment target, View source) {
        super(target, source);
        this.target = target;
        target.rv_charts = Utils.findRequiredViewAsType(source, R.id.rv_charts, "field 'rv_charts'", RecyclerView.class);
        Resources res = source.getContext().getResources();
        target.charts = res.getString(R.string.charts);
    }

    @Override
    public void unbind() {
        ShowAllChartsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_charts = null;
        super.unbind();
    }
}
