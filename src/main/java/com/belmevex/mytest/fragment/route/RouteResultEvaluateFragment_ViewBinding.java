/*
 * Wires RouteResultEvaluateFragment to its inflated layout: each required view is found by id,
 * cast to its widget type and stored in a fragment field, and three strings are read from
 * resources into fragment fields. The continue and back views also get debounced click listeners
 * that both call fragment.action(view), so action has to tell them apart by the view it receives.
 * Those two views are kept in fields so unbind can detach the listeners again.
 */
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

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class RouteResultEvaluateFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the listener set here; the same view is also stored in the fragment
     * as btn_continue.
     */
    public final View continueView;
    public final View backView;

    public RouteResultEvaluateFragment_ViewBinding(RouteResultEvaluateFragment fragment, View view) {
        // A missing id makes the lookup throw, and the quoted description names the field in that
        // error.
        fragment.tool_bar = Utils.findRequiredViewAsType(view, R.id.toolBar, "field 'tool_bar'", Toolbar.class);
        fragment.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.tv_kind = Utils.castView(Utils.findRequiredView(view, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
        fragment.tv_correct_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_correct_number, "field 'tv_correct_number'"), R.id.tv_correct_number, "field 'tv_correct_number'", TextView.class);
        fragment.tv_score = Utils.castView(Utils.findRequiredView(view, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'", TextView.class);
        fragment.rv_answer = Utils.castView(Utils.findRequiredView(view, R.id.rv_answer, "field 'rv_answer'"), R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
        // The description names both the field and the method because this view also gets a click
        // listener.
        View view3 = Utils.findRequiredView(view, R.id.btn_continue, "field 'btn_continue' and method 'action'");
        fragment.btn_continue = Utils.castView(view3, R.id.btn_continue, "field 'btn_continue'", CardView.class);
        continueView = view3;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, so a quick double tap reaches action once.
        continueView.setOnClickListener(new ContinueClickListener(fragment));
        View view2 = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back' and method 'action'");
        fragment.btn_back = Utils.castView(view2, R.id.btn_back, "field 'btn_back'", ImageView.class);
        backView = view2;
        backView.setOnClickListener(new BackClickListener(fragment));
        fragment.kv_loading = Utils.castView(Utils.findRequiredView(view, R.id.kv_loading, "field 'kv_loading'"), R.id.kv_loading, "field 'kv_loading'", SpinKitView.class);

        // The strings are resolved once from the view's context, so they follow the configuration
        // in effect at bind time.
        Resources res = view.getContext().getResources();
        fragment.scores_result = res.getString(R.string.scores_result_3);
        fragment.scores_result_2 = res.getString(R.string.scores_result_2_2);
        fragment.test_2 = res.getString(R.string.test_2_2);
    }

    /**
     * Both listener classes only forward to action; which button was pressed is known only from
     * the view passed in.
     */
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
        // Only the listeners are cleared; the view and string references stored in the fragment
        // stay set.
        continueView.setOnClickListener(null);
        backView.setOnClickListener(null);
    }
}
