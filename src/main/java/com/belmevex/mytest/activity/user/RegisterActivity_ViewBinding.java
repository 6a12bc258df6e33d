package com.belmevex.mytest.activity.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import annotation.Keep2;

/**
 * Fills the activity's fields and click listeners from the layout. unbind() clears nothing, so
 * views and listeners stay referenced.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept only as references; nothing here reads them again.
   */
  public final View createButtonView;
  public final View googleButtonView;
  public final View actionButtonView;

  @Keep2
  public RegisterActivity_ViewBinding(final RegisterActivity target, View view) {
    // findRequiredView and castView throw if a view is absent or of the wrong type, so a layout
    // change fails at bind time.
    target.view_container = Utils.findRequiredViewAsType(view, 2131364689, "field 'view_container'", CoordinatorLayout.class);
    target.app_bar = Utils.castView(Utils.findRequiredView(view, 2131361919, "field 'app_bar'"), 2131361919, "field 'app_bar'", AppBarLayout.class);
    target.toolBar = Utils.castView(Utils.findRequiredView(view, 2131363948, "field 'toolBar'"), 2131363948, "field 'toolBar'", Toolbar.class);
    target.iv_logo = Utils.castView(Utils.findRequiredView(view, 2131362825, "field 'iv_logo'"), 2131362825, "field 'iv_logo'", ImageView.class);
    target.et_name = Utils.castView(Utils.findRequiredView(view, 2131362459, "field 'et_name'"), 2131362459, "field 'et_name'", EditText.class);
    target.tv_enter_name = Utils.castView(Utils.findRequiredView(view, 2131364246, "field 'tv_enter_name'"), 2131364246, "field 'tv_enter_name'", TextView.class);
    target.et_email = Utils.castView(Utils.findRequiredView(view, 2131362454, "field 'et_email'"), 2131362454, "field 'et_email'", EditText.class);
    target.tv_enter_email = Utils.castView(Utils.findRequiredView(view, 2131364245, "field 'tv_enter_email'"), 2131364245, "field 'tv_enter_email'", TextView.class);
    target.et_phone = Utils.castView(Utils.findRequiredView(view, 2131362465, "field 'et_phone'"), 2131362465, "field 'et_phone'", EditText.class);
    target.et_password = Utils.castView(Utils.findRequiredView(view, 2131362462, "field 'et_password'"), 2131362462, "field 'et_password'", EditText.class);
    target.tv_enter_password = Utils.castView(Utils.findRequiredView(view, 2131364247, "field 'tv_enter_password'"), 2131364247, "field 'tv_enter_password'", TextView.class);
    target.et_submit = Utils.castView(Utils.findRequiredView(view, 2131362468, "field 'et_submit'"), 2131362468, "field 'et_submit'", EditText.class);
    target.tv_submit = Utils.castView(Utils.findRequiredView(view, 2131364488, "field 'tv_submit'"), 2131364488, "field 'tv_submit'", TextView.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(view, 2131362950, "field 'layout_content'"), 2131362950, "field 'layout_content'", RelativeLayout.class);
    target.cb_policy = Utils.castView(Utils.findRequiredView(view, 2131362306, "field 'cb_policy'"), 2131362306, "field 'cb_policy'", CheckBox.class);
    target.tv_policy = Utils.castView(Utils.findRequiredView(view, 2131364395, "field 'tv_policy'"), 2131364395, "field 'tv_policy'", TextView.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(view, 2131361898, "field 'containerAdView'"), 2131361898, "field 'containerAdView'", LinearLayout.class);
    // One lookup feeds both the field and its click listener.
    View button = Utils.findRequiredView(view, 2131362051, "field 'btn_create' and method 'action'");
    target.btn_create = Utils.castView(button, 2131362051, "field 'btn_create'", TextView.class);
    this.createButtonView = button;
    // Each button gets its own debounced listener, but all three call the same action().
    button.setOnClickListener(new ActionClickListenerA(target));
    target.pb_register = Utils.castView(Utils.findRequiredView(view, 2131363523, "field 'pb_register'"), 2131363523, "field 'pb_register'", ProgressBar.class);
    button = Utils.findRequiredView(view, 2131362080, "field 'btn_google' and method 'action'");
    target.btn_google = Utils.castView(button, 2131362080, "field 'btn_google'", TextView.class);
    this.googleButtonView = button;
    button.setOnClickListener(new ActionClickListenerB(target));
    target.pb_login_google = Utils.castView(Utils.findRequiredView(view, 2131363513, "field 'pb_login_google'"), 2131363513, "field 'pb_login_google'", ProgressBar.class);
    // Reassigns the parameter to the third clickable view; later code uses this view, not the
    // root.
    view = Utils.findRequiredView(view, 2131362164, "method 'action'");
    this.actionButtonView = view;
    view.setOnClickListener(new ActionClickListenerC(target));
    // Strings are read from this button's context resources, once at bind time, so they do not
    // follow later configuration changes.
    Resources resources = view.getContext().getResources();
    target.can_not_null = resources.getString(2131951891);
    target.invalid_password = resources.getString(2131952566);
    target.invalid_email = resources.getString(2131952565);
    target.no_connect = resources.getString(2131952951);
    target.invalid_data = resources.getString(2131952564);
    target.email_already_exists = resources.getString(2131952238);
    target.register_success = resources.getString(2131953498);
    target.match_submit_password = resources.getString(2131952770);
    target.register_error = resources.getString(2131953495);
    target.register_agree_text = resources.getString(2131953494);
    target.signin_error = resources.getString(2131953660);
    target.account_not_correct = resources.getString(2131951717);
    target.app_version = resources.getString(2131951756);
    target.send_email_using = resources.getString(2131953632);
    target.feedback_migii = resources.getString(2131952330);
  }

  /**
   * Intentionally releases nothing.
   */
  public void unbind() {
  }
}
