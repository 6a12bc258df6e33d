/*
 * Wires a BsRouteSettingFragment to its inflated view. Each required child is looked up by id,
 * type-checked and stored in the fragment's fields, and the four clickable views get a debounced
 * listener that forwards to the fragment's action. Drawables and fonts are then loaded from the
 * view's context into the same fields. unbind does nothing, so the fields and listeners stay set
 * after it is called.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.BindingConstructor;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BsRouteSettingFragment_ViewBinding implements Unbinder {
    /**
     * References to the four views that get click listeners; btnCloseView has no matching field in
     * the fragment.
     */
    public final View btnResumeView;
    public final View btnStopView;
    public final View btnOkView;
    public final View btnCloseView;

    @BindingConstructor
    public BsRouteSettingFragment_ViewBinding(BsRouteSettingFragment bsRouteSettingFragment,
            View view) {
        // Utils.findRequiredView throws when the id is absent, and the description names the field
        // and method that needed it; castView throws if the view is not of the given class.
        View viewB = Utils.findRequiredView(view, R.id.btn_resume,
                "field 'btn_resume' and method 'action'");
        bsRouteSettingFragment.btn_resume = Utils.castView(viewB, R.id.btn_resume,
                "field 'btn_resume'", ImageView.class);
        btnResumeView = viewB;
        // Each listener holds the fragment, so one action method handles all four buttons and
        // tells them apart by view id.
        btnResumeView.setOnClickListener(new ResumeClickListener(bsRouteSettingFragment));

        viewB = Utils.findRequiredView(view, R.id.iv_tick_resume, "field 'iv_tick_resume'");
        bsRouteSettingFragment.iv_tick_resume = Utils.castView(viewB, R.id.iv_tick_resume,
                "field 'iv_tick_resume'", ImageView.class);

        viewB = Utils.findRequiredView(view, R.id.tv_resume, "field 'tv_resume'");
        bsRouteSettingFragment.tv_resume = Utils.castView(viewB, R.id.tv_resume, "field 'tv_resume'",
                TextView.class);

        viewB = Utils.findRequiredView(view, R.id.btn_stop,
                "field 'btn_stop' and method 'action'");
        bsRouteSettingFragment.btn_stop = Utils.castView(viewB, R.id.btn_stop,
                "field 'btn_stop'", ImageView.class);
        btnStopView = viewB;
        btnStopView.setOnClickListener(new StopClickListener(bsRouteSettingFragment));

        viewB = Utils.findRequiredView(view, R.id.iv_tick_stop, "field 'iv_tick_stop'");
        bsRouteSettingFragment.iv_tick_stop = Utils.castView(viewB, R.id.iv_tick_stop,
                "field 'iv_tick_stop'", ImageView.class);

        viewB = Utils.findRequiredView(view, R.id.tv_stop, "field 'tv_stop'");
        bsRouteSettingFragment.tv_stop = Utils.castView(viewB, R.id.tv_stop, "field 'tv_stop'",
                TextView.class);

        viewB = Utils.findRequiredView(view, R.id.btn_ok,
                "field 'btn_ok' and method 'action'");
        bsRouteSettingFragment.btn_ok = Utils.castView(viewB, R.id.btn_ok, "field 'btn_ok'",
                CardView.class);
        btnOkView = viewB;
        btnOkView.setOnClickListener(new OkClickListener(bsRouteSettingFragment));

        btnCloseView = Utils.findRequiredView(view, R.id.btn_close,
                "method 'action'");
        btnCloseView.setOnClickListener(new CloseClickListener(bsRouteSettingFragment));

        // Drawables and fonts are resolved from the bound view's context, not from the fragment.
        Context context = view.getContext();

        bsRouteSettingFragment.bg_button_gray_14 = ContextCompat.getDrawable(context,
                R.drawable.ic_btn_fortype2);
        bsRouteSettingFragment.bg_button_white_21 = ContextCompat.getDrawable(context,
                R.drawable.ic_btn_fortype1);
        bsRouteSettingFragment.bg_button_green_12 = ContextCompat.getDrawable(context,
                R.drawable.green_button_mid);
        bsRouteSettingFragment.svn_avo = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avo);
        bsRouteSettingFragment.svn_avo_bold = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.avo_bold);
    }

    /**
     * Releases nothing: the fragment's fields and the listeners set above keep their references
     * after this call.
     */
    @Override
    public void unbind() {
    }
}
