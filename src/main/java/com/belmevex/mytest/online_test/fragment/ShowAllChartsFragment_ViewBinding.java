/*
 * Connects ShowAllChartsFragment's annotated fields to its views and strings and sends
 * reload-button clicks to its action method. The constructor looks up each required view in
 * source, reads the three strings once, and attaches a debouncing click listener. unbind releases
 * the views and the listener and can succeed only once.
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

public class ShowAllChartsFragment_ViewBinding implements Unbinder {
    private ShowAllChartsFragment target;
    /**
     * Keeps the reload view so that unbind can remove its listener after the fragment's btn_reload
     * field is cleared.
     */
    private View view2131362056;

    public ShowAllChartsFragment_ViewBinding(final ShowAllChartsFragment target, View source) {
        this.target = target;

        View view;
        target.rv_charts = Utils.findRequiredViewAsType(source, R.id.rv_charts, "field 'rv_charts'", RecyclerView.class);
        target.layout_place_holder = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        // Looked up once as a plain View and then cast, so the same reference becomes both the
        // field and the listener's view.
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        view2131362056 = view;
        // Repeated clicks that arrive together are ignored, so a double tap on reload starts one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.action(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        target.loadingError = res.getString(R.string.loadingError);
        target.no_connect = res.getString(R.string.no_connect);
        target.charts = res.getString(R.string.charts);
    }

    public void unbind() {
        ShowAllChartsFragment target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_charts = null;
        target.layout_place_holder = null;
        target.kv_practice = null;
        target.tv_error = null;
        // String fields keep their values; only the views and the listener are released.
        target.btn_reload = null;

        view2131362056.setOnClickListener(null);
        view2131362056 = null;
    }
}
