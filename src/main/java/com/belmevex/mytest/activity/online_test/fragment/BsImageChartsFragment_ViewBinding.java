/*
 * Connects BsImageChartsFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it, and stores it in the fragment's field. It also loads the three string
 * resources into their fields. Clicks on the capture card go to the fragment's action method. The
 * binding keeps that view so unbind can remove the listener again.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class BsImageChartsFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the click listener it set.
     */
    public final View captureView;

    @Keep2
    public BsImageChartsFragment_ViewBinding(final BsImageChartsFragment fragment, View view) {
        // The Utils lookups throw when a required id is missing or has the wrong type; the quoted
        // text names the field in that error.
        fragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.tv_rank = Utils.castView(Utils.findRequiredView(view, R.id.tv_rank, "field 'tv_rank'"), R.id.tv_rank, "field 'tv_rank'", TextView.class);
        fragment.rcv_list_charts = Utils.castView(Utils.findRequiredView(view, R.id.rcv_list_charts, "field 'rcv_list_charts'"), R.id.rcv_list_charts, "field 'rcv_list_charts'", RecyclerView.class);
        // The description names both the field and the method, because this one view backs both.
        View captureButton = Utils.findRequiredView(view, R.id.btn_capture, "field 'btn_capture' and method 'action'");
        fragment.btn_capture = Utils.castView(captureButton, R.id.btn_capture, "field 'btn_capture'", CardView.class);
        this.captureView = captureButton;
        // The debouncing listener ignores a click that arrives before a previous one has been
        // handled, so rapid taps start one share task.
        captureButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                fragment.action(v);
            }
        });
        fragment.card_capture = Utils.castView(Utils.findRequiredView(view, R.id.card_capture, "field 'card_capture'"), R.id.card_capture, "field 'card_capture'", CardView.class);
        fragment.layout_bottom_sheet = Utils.castView(Utils.findRequiredView(view, R.id.layout_bottom_sheet, "field 'layout_bottom_sheet'"), R.id.layout_bottom_sheet, "field 'layout_bottom_sheet'", RelativeLayout.class);
        // Strings are resolved through the view's context, so they follow that context's
        // configuration.
        Resources res = view.getContext().getResources();
        fragment.rank = res.getString(R.string.rank);
        fragment.share = res.getString(R.string.share);
        fragment.history = res.getString(R.string.type_history);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // The null check lets unbind run even if construction stopped before the view was stored.
        if (captureView != null) captureView.setOnClickListener(null);
    }
}
