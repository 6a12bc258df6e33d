/*
 * Wires a RouteDetailFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the fragment. It then reads one color, one
 * drawable and four strings from the view context's resources into the fragment. unbind clears the
 * stored target and nulls each of the twelve view fields the constructor assigned, leaving the
 * resource values in place. The stored target is the only state shared between the two, so a
 * second unbind returns early.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import annotation.BinderConstructor;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class RouteDetailFragment_ViewBinding implements Unbinder {

    /**
     * Fragment the views were bound into. The constructor sets it and unbind clears it, so null
     * marks a binding that has already been released.
     */
    private RouteDetailFragment target;

    /**
     * ButterKnife's findRequiredView throws an IllegalStateException when an id is not in the view
     * tree, and the quoted field description goes into the message, so a layout without any of
     * these ids fails here rather than later.
     */
    @BinderConstructor
    public RouteDetailFragment_ViewBinding(final RouteDetailFragment f, View view) {
        this.target = f;

        // findRequiredViewAsType does the lookup and the cast in one call. The following fields
        // use the two-step findRequiredView then castView form, which gives the same result.
        f.layout_route_detail = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_route_detail, "field 'layout_route_detail'", CoordinatorLayout.class);
        f.card_tool_bar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.card_tool_bar, "field 'card_tool_bar'"), R.id.card_tool_bar, "field 'card_tool_bar'", CardView.class);
        f.rv_roadmap = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.rv_roadmap, "field 'rv_roadmap'"), R.id.rv_roadmap, "field 'rv_roadmap'", RecyclerView.class);
        f.pb_progress_day = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.pb_progress_day, "field 'pb_progress_day'"), R.id.pb_progress_day, "field 'pb_progress_day'", ProgressBar.class);
        f.tv_day_from = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_day_from, "field 'tv_day_from'"), R.id.tv_day_from, "field 'tv_day_from'", TextView.class);
        f.tv_day_end = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_day_end, "field 'tv_day_end'"), R.id.tv_day_end, "field 'tv_day_end'", TextView.class);
        // The field is typed as a plain View, so the found view is assigned without a cast.
        f.view_line_day = butterknife.internal.Utils.findRequiredView(view, R.id.view_line_day, "field 'view_line_day'");
        f.iv_arrow_right = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_arrow_right, "field 'iv_arrow_right'"), R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
        f.tv_day_evaluate = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_day_evaluate, "field 'tv_day_evaluate'"), R.id.tv_day_evaluate, "field 'tv_day_evaluate'", TextView.class);
        f.tv_score_evaluate = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_score_evaluate, "field 'tv_score_evaluate'"), R.id.tv_score_evaluate, "field 'tv_score_evaluate'", TextView.class);
        f.layout_scroll = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.layout_scroll, "field 'layout_scroll'"), R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
        f.relative_load_history = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.relative_load_history, "field 'relative_load_history'"), R.id.relative_load_history, "field 'relative_load_history'", RelativeLayout.class);

        // The color and drawable are resolved through ContextCompat against this context, and the
        // strings against its Resources, once at bind time.
        Context c = view.getContext();
        Resources r = c.getResources();
        f.colorGreen_3 = ContextCompat.getColor(c, R.color.color_green_3);
        f.bg_button_green_3 = ContextCompat.getDrawable(c, R.drawable.bg_button_green_3_2);
        f.day_number = r.getString(R.string.day_number_2);
        f.scores_result = r.getString(R.string.scores_result_3);
        f.scores_result_2 = r.getString(R.string.scores_result_2_2);
        f.roadmap_migii = r.getString(R.string.roadmap_migii_2);
    }

    /**
     * Clears the bound view fields so the target no longer holds the view hierarchy; no listener view is kept.
     */
    @Override
    public void unbind() {
        RouteDetailFragment f = this.target;
        // A binding that was already unbound has no target, so a repeated call does nothing.
        if (f == null) {
            return;
        }
        // The target is cleared before the fields so the binding no longer reaches the fragment,
        // and a later unbind takes the early return.
        this.target = null;
        f.layout_route_detail = null;
        f.card_tool_bar = null;
        f.rv_roadmap = null;
        f.pb_progress_day = null;
        f.tv_day_from = null;
        f.tv_day_end = null;
        f.view_line_day = null;
        f.iv_arrow_right = null;
        f.tv_day_evaluate = null;
        f.tv_score_evaluate = null;
        f.layout_scroll = null;
        f.relative_load_history = null;
    }
}
