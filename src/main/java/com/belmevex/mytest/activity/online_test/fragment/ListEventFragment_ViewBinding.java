/*
 * Connects ListEventFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's field, and loads three string resources. Clicks on the
 * reload button go to the fragment's action method through a debouncing listener. The binding
 * keeps that button so unbind can detach the listener.
 */
package com.belmevex.mytest.activity.online_test.fragment;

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

import annotations.Keep2;

public class ListEventFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the reload listener.
     */
    public final View reloadView;

    @Keep2
    public ListEventFragment_ViewBinding(final ListEventFragment fragment, View view) {
        // Each lookup throws when its id is missing or of another type; the quoted text names the
        // field in that error.
        fragment.layout_place_holder = Utils.findRequiredViewAsType(view, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        fragment.kv_practice = Utils.castView(Utils.findRequiredView(view, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        fragment.tv_error = Utils.castView(Utils.findRequiredView(view, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        // The description names both the field and the method, because the reload button backs
        // both.
        View reloadButton = Utils.findRequiredView(view, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        fragment.btn_reload = Utils.castView(reloadButton, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        this.reloadView = reloadButton;
        // Debouncing drops a repeat tap that arrives before the first is handled. action then
        // animates the view before its dispatcher runs.
        reloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                fragment.action(v);
            }
        });
        fragment.rv_list_event = Utils.castView(Utils.findRequiredView(view, R.id.rv_list_event, "field 'rv_list_event'"), R.id.rv_list_event, "field 'rv_list_event'", RecyclerView.class);
        // The three strings are resolved through the view's context, so they follow that context's
        // configuration.
        Resources res = view.getContext().getResources();
        fragment.loadingError = res.getString(R.string.loading_error);
        fragment.no_connect = res.getString(R.string.no_connect);
        fragment.online_mock_exam = res.getString(R.string.online_mock_exam);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // The null check lets unbind run safely even when the reload view was never stored.
        if (reloadView != null) reloadView.setOnClickListener(null);
    }
}
