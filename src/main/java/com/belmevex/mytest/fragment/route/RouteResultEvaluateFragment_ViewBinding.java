package com.belmevex.mytest.fragment.route;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binds the result screen's views and strings onto the fragment. Each required lookup throws if
 * the layout lacks the id, and the quoted description names the field in that error.
 */
public class RouteResultEvaluateFragment_ViewBinding implements Unbinder {
    public final View continueView;
    public final View backView;

    public RouteResultEvaluateFragment_ViewBinding(RouteResultEvaluateFragment fragment, View view) {
        fragment.tool_bar = Utils.findRequiredViewAsType(view, 2131363948, "field 'tool_bar'", Toolbar.class);
        fragment.tv_title = Utils.castView(Utils.findRequiredView(view, 2131364519, "field 'tv_title'"), 2131364519, "field 'tv_title'", TextView.class);
        fragment.tv_kind = Utils.castView(Utils.findRequiredView(view, 2131364296, "field 'tv_kind'"), 2131364296, "field 'tv_kind'", TextView.class);
        fragment.tv_correct_number = Utils.castView(Utils.findRequiredView(view, 2131364190, "field 'tv_correct_number'"), 2131364190, "field 'tv_correct_number'", TextView.class);
        fragment.tv_score = Utils.castView(Utils.findRequiredView(view, 2131364452, "field 'tv_score'"), 2131364452, "field 'tv_score'", TextView.class);
        fragment.rv_answer = Utils.castView(Utils.findRequiredView(view, 2131363716, "field 'rv_answer'"), 2131363716, "field 'rv_answer'", RecyclerView.class);
        // Continue and back both call fragment.action(view), so action must tell them apart by
        // view id.
        View view3 = Utils.findRequiredView(view, 2131362048, "field 'btn_continue' and method 'action'");
        fragment.btn_continue = Utils.castView(view3, 2131362048, "field 'btn_continue'", CardView.class);
        continueView = view3;
        // The listener is debounced, so a second tap that arrives before the first has been
        // handled is dropped and action cannot run twice.
        continueView.setOnClickListener(new ContinueClickListener(fragment));
        View view2 = Utils.findRequiredView(view, 2131362028, "field 'btn_back' and method 'action'");
        fragment.btn_back = Utils.castView(view2, 2131362028, "field 'btn_back'", ImageView.class);
        backView = view2;
        backView.setOnClickListener(new BackClickListener(fragment));
        fragment.kv_loading = Utils.castView(Utils.findRequiredView(view, 2131362918, "field 'kv_loading'"), 2131362918, "field 'kv_loading'", SpinKitView.class);

        // These strings are read once, in the locale of the view's context at bind time. A later
        // configuration change does not refresh them.
        Resources res = view.getContext().getResources();
        fragment.scores_result = res.getString(2131953606);
        fragment.scores_result_2 = res.getString(2131953607);
        fragment.test_2 = res.getString(2131953756);
    }

    private static class BackClickListener extends DebouncingOnClickListener {
        public final RouteResultEvaluateFragment fragment;

        public BackClickListener(RouteResultEvaluateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class ContinueClickListener extends DebouncingOnClickListener {
        public final RouteResultEvaluateFragment fragment;

        public ContinueClickListener(RouteResultEvaluateFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        continueView.setOnClickListener(null);
        backView.setOnClickListener(null);
    }
}
