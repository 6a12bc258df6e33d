/*
 * Connects OverviewOnlineTestFragment's annotated fields to its views and strings and sends
 * reload-button clicks to its action method. The constructor looks up each required view in
 * source, reads each bound string from the resources once, and attaches a debouncing click
 * listener. unbind releases the view fields and the listener and can succeed only once.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class OverviewOnlineTestFragment_ViewBinding implements Unbinder {
    private OverviewOnlineTestFragment target;
    /**
     * Keeps the reload view so that unbind can still remove its listener after the fragment's
     * btn_reload field has been cleared.
     */
    private View view2131362056;

    public OverviewOnlineTestFragment_ViewBinding(final OverviewOnlineTestFragment target, View source) {
        this.target = target;

        View view;
        target.rv_main_overview = Utils.findRequiredViewAsType(source, R.id.rv_main_overview, "field 'rv_main_overview'", RecyclerView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        // Looked up once as a plain View and then cast, so one reference serves both the field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        view2131362056 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive together, so a double tap
        // on reload starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        target.layout_place_holder = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.scores_result = res.getString(R.string.scores_result);
        target.number_question = res.getString(R.string.number_question);
        target.time_number_2 = res.getString(R.string.time_number_2);
        target.online_mock_exam = res.getString(R.string.online_mock_exam);
        target.loadingError = res.getString(R.string.loadingError);
        target.no_connect = res.getString(R.string.no_connect);
        target.history_practice = res.getString(R.string.history_practice);
    }

    public void unbind() {
        OverviewOnlineTestFragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_main_overview = null;
        target.tv_error = null;
        target.btn_reload = null;
        target.layout_place_holder = null;
        // String fields keep their values; only the views and the click listener are released.
        target.kv_practice = null;

        view2131362056.setOnClickListener(null);
        view2131362056 = null;
    }
}
