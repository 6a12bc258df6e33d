/*
 * Binds ConfirmResetPassActivity's views, colours and strings in the form ButterKnife generates.
 * The constructor finds each view by id in source and fails with an exception when a view is
 * missing or has the wrong type. It attaches a debouncing click listener to ic_back and to
 * btn_continue, and both listeners call action. It then reads two colours and six strings from
 * source's context. unbind clears only the view fields, once, and throws on a second call.
 */
package com.belmevex.mytest.activity.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class ConfirmResetPassActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private ConfirmResetPassActivity boundTarget;

    @UiThread
    public ConfirmResetPassActivity_ViewBinding(ConfirmResetPassActivity target, View source) {
        // Set first so that unbind later clears the same activity's fields.
        this.boundTarget = target;
        // findRequiredViewAsType combines the lookup and the cast that the other lines do in two
        // calls.
        target.linear_step = Utils.findRequiredViewAsType(source, R.id.linear_step, "field 'linear_step'", LinearLayout.class);
        target.nested_scrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scrollView, "field 'nested_scrollView'"), R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
        target.view_container = Utils.castView(Utils.findRequiredView(source, R.id.view_container, "field 'view_container'"), R.id.view_container, "field 'view_container'", RelativeLayout.class);
        // The description names both the field and the method, so a missing id is reported for
        // both.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'action'");
        target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", ImageView.class);
        ic_backView = view;
        view.setOnClickListener(new ConfirmResetPassActivity_ViewBinding$BackClickListener(target));
        target.et_email = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        target.pin_view = Utils.castView(Utils.findRequiredView(source, R.id.pin_view, "field 'pin_view'"), R.id.pin_view, "field 'pin_view'", PinView.class);
        target.edt_password_new = Utils.castView(Utils.findRequiredView(source, R.id.edt_password_new, "field 'edt_password_new'"), R.id.edt_password_new, "field 'edt_password_new'", EditText.class);
        target.iv_enter_email = Utils.castView(Utils.findRequiredView(source, R.id.iv_enter_email, "field 'iv_enter_email'"), R.id.iv_enter_email, "field 'iv_enter_email'", ImageView.class);
        target.iv_enter_confirm_email = Utils.castView(Utils.findRequiredView(source, R.id.iv_enter_confirm_email, "field 'iv_enter_confirm_email'"), R.id.iv_enter_confirm_email, "field 'iv_enter_confirm_email'", ImageView.class);
        target.iv_enter_pass_new = Utils.castView(Utils.findRequiredView(source, R.id.iv_enter_pass_new, "field 'iv_enter_pass_new'"), R.id.iv_enter_pass_new, "field 'iv_enter_pass_new'", ImageView.class);
        // These fields are plain View, so they need no cast.
        target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
        target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
        target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
        target.view_line_5 = Utils.findRequiredView(source, R.id.view_line_5, "field 'view_line_5'");
        target.linear_option_1 = Utils.castView(Utils.findRequiredView(source, R.id.linear_option_1, "field 'linear_option_1'"), R.id.linear_option_1, "field 'linear_option_1'", LinearLayout.class);
        target.linear_option_2 = Utils.castView(Utils.findRequiredView(source, R.id.linear_option_2, "field 'linear_option_2'"), R.id.linear_option_2, "field 'linear_option_2'", LinearLayout.class);
        target.linear_option_3 = Utils.castView(Utils.findRequiredView(source, R.id.linear_option_3, "field 'linear_option_3'"), R.id.linear_option_3, "field 'linear_option_3'", LinearLayout.class);
        // Same pattern as ic_back: the view is looked up, cast, kept and given the listener.
        View view2 = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
        target.btn_continue = Utils.castView(view2, R.id.btn_continue, "field 'btn_continue'", CardView.class);
        btn_continueView = view2;
        view2.setOnClickListener(new ConfirmResetPassActivity_ViewBinding$ContinueClickListener(target));
        target.pb_loading_send = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_send, "field 'pb_loading_send'"), R.id.pb_loading_send, "field 'pb_loading_send'", ProgressBar.class);
        target.tv_content_step_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_step_2, "field 'tv_content_step_2'"), R.id.tv_content_step_2, "field 'tv_content_step_2'", TextView.class);
        // Colours and strings are read once, at bind time, from the context of source.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.colorGray_6 = ContextCompat.getColor(context, R.color.color_oval_8);
        target.colorGreen = ContextCompat.getColor(context, R.color.color_green_2);
        target.invalid_password = resources.getString(R.string.invalid_password_2);
        target.email_not_exist = resources.getString(R.string.email_not_exist);
        target.loadingError = resources.getString(R.string.loading_error_2);
        target.reset_pass_successful = resources.getString(R.string.reset_pass_successful);
        target.reset_pass_fail = resources.getString(R.string.reset_pass_fail);
        // setStep(1) uses this string as a format pattern for the email shown.
        target.content_step_2 = resources.getString(R.string.content_step_2);
    }

    /**
     * Hold the two views that received click listeners; both are final and set in the constructor.
     */
    public final View ic_backView;
    public final View btn_continueView;

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        ConfirmResetPassActivity target = this.boundTarget;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.boundTarget = null;
        // Only view fields are cleared; the colour ints and the strings keep their values.
        target.linear_step = null;
        target.nested_scrollView = null;
        target.view_container = null;
        target.ic_back = null;
        target.et_email = null;
        target.pin_view = null;
        target.edt_password_new = null;
        target.iv_enter_email = null;
        target.iv_enter_confirm_email = null;
        target.iv_enter_pass_new = null;
        target.view_line_2 = null;
        target.view_line_3 = null;
        target.view_line_4 = null;
        target.view_line_5 = null;
        target.linear_option_1 = null;
        target.linear_option_2 = null;
        target.linear_option_3 = null;
        target.btn_continue = null;
        target.pb_loading_send = null;
        target.tv_content_step_2 = null;
    }
}
