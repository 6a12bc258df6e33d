package com.belmevex.mytest.activity.online_test.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds the views and strings OnlineListStateFragment declares; the reload button runs the
 * fragment's `action`. The bindings of its subclasses add their own.
 */
public class OnlineListStateFragment_ViewBinding implements Unbinder {
    private OnlineListStateFragment target;
    private View reloadView;

    public OnlineListStateFragment_ViewBinding(final OnlineListStateFragment target, View source) {
        this.target = target;
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.kv_practice = Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'");
        Resources res = source.getContext().getResources();
        target.loadingError = res.getString(R.string.loading_error);
        target.no_connect = res.getString(R.string.no_connect);
    }

    @Override
    public void unbind() {
        OnlineListStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_error = null;
        target.btn_reload = null;
        target.kv_practice = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
