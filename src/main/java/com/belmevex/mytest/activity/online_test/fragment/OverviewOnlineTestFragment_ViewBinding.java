package com.belmevex.mytest.activity.online_test.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds the views and strings of OverviewOnlineTestFragment; OnlineListStateFragment_ViewBinding binds the
 * error, reload and loading views.
 */
public class OverviewOnlineTestFragment_ViewBinding extends OnlineListStateFragment_ViewBinding {
    private OverviewOnlineTestFragment target;

    public OverviewOnlineTestFragment_ViewBinding(final OverviewOnlineTestFragment target, View source) {
        super(target, source);
        this.target = target;
        target.rv_main_overview = Utils.findRequiredViewAsType(source, R.id.rv_main_overview, "field 'rv_main_overview'", RecyclerView.class);
        Resources res = source.getContext().getResources();
        target.online_mock_exam = res.getString(R.string.online_mock_exam);
        target.history_practice = res.getString(R.string.history_practice);
    }

    @Override
    public void unbind() {
        OverviewOnlineTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_main_overview = null;
        super.unbind();
    }
}
