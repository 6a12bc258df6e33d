/*
 * Binds RouteEntranceFragment's view fields and resources from its layout. It also hooks the start
 * and reload buttons to the fragment's action method through debouncing click listeners. The
 * constructor looks up each required view by id, casts it and assigns it, keeping the start and
 * reload views in final fields so unbind can reach them later. It then reads two colors and nine
 * strings from the view context's resources into the fragment. unbind only removes those two click
 * listeners and leaves the fragment's view fields assigned.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import annotation.BinderConstructor;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class RouteEntranceFragment_ViewBinding implements Unbinder {
    /**
     * Start and reload views are held here so unbind can clear the listeners set on them.
     */
    public final View viewBtnStart;
    public final View viewBtnReload;

    /**
     * If an id is missing, findRequiredView throws an IllegalStateException whose message carries
     * the quoted description, so a mismatched layout fails at bind time.
     */
    @BinderConstructor
    public RouteEntranceFragment_ViewBinding(final RouteEntranceFragment f, View view) {
        f.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        f.tv_desc = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'", TextView.class);
        f.tv_suitable = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_suitable, "field 'tv_suitable'"), R.id.tv_suitable, "field 'tv_suitable'", TextView.class);
        // The description names both the field and the method because this one view is assigned to
        // btn_start and also drives action.
        View startView = butterknife.internal.Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start' and method 'action'");
        f.btn_start = butterknife.internal.Utils.castView(startView, R.id.btn_start, "field 'btn_start'", CardView.class);
        viewBtnStart = startView;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another before its
        // re-enable runs, so a quick double tap reaches action once.
        viewBtnStart.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // action switches on the view id, so the same call serves both the start and
                // reload buttons.
                f.action(p0);
            }
        });
        f.iv_top = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_top, "field 'iv_top'"), R.id.iv_top, "field 'iv_top'", ImageView.class);
        f.layout_scroll = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.layout_scroll, "field 'layout_scroll'"), R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
        f.pb_loading = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        // Reload is bound the same way as start: one lookup feeds the field, the stored view and
        // the click listener.
        View reloadView = butterknife.internal.Utils.findRequiredView(view, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        f.btn_reload = butterknife.internal.Utils.castView(reloadView, R.id.btn_reload, "field 'btn_reload'", CardView.class);
        viewBtnReload = reloadView;
        viewBtnReload.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                f.action(p0);
            }
        });
        f.tv_error = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        f.iv_bottom = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_bottom, "field 'iv_bottom'"), R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
        f.constraint_point = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.constraint_point, "field 'constraint_point'"), R.id.constraint_point, "field 'constraint_point'", ConstraintLayout.class);
        f.btn90 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn90, "field 'btn90'"), R.id.btn90, "field 'btn90'", CardView.class);
        f.tv_90 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_90, "field 'tv_90'"), R.id.tv_90, "field 'tv_90'", TextView.class);
        f.btn120 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn120, "field 'btn120'"), R.id.btn120, "field 'btn120'", CardView.class);
        f.tv_120 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_120, "field 'tv_120'"), R.id.tv_120, "field 'tv_120'", TextView.class);
        f.btn150 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn150, "field 'btn150'"), R.id.btn150, "field 'btn150'", CardView.class);
        f.tv150 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv150, "field 'tv150'"), R.id.tv150, "field 'tv150'", TextView.class);
        f.btn_continue = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", CardView.class);

        // The colors and strings are captured once from the view's context. onViewCreated reads
        // colorPrimary, colorCardBackGround and points after binding.
        Context c = view.getContext();
        Resources r = c.getResources();
        f.colorPrimary = ContextCompat.getColor(c, R.color.color_primary_2);
        f.colorCardBackGround = ContextCompat.getColor(c, R.color.color_card_back_ground);
        f.conquer_jlpt = r.getString(R.string.conquer_jlpt);
        f.to_start_routemap = r.getString(R.string.to_start_routemap);
        f.time = r.getString(R.string.time_3);
        f.mins = r.getString(R.string.mins_3);
        f.seconds = r.getString(R.string.seconds);
        f.number_questions = r.getString(R.string.number_questions);
        f.no_connect = r.getString(R.string.no_connect_2);
        f.loadingError = r.getString(R.string.loading_error_2);
        f.points = r.getString(R.string.points_2);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // With the listeners removed, clicks no longer reach the fragment after unbind. A repeated
        // call just sets null again.
        viewBtnStart.setOnClickListener(null);
        viewBtnReload.setOnClickListener(null);
    }
}
