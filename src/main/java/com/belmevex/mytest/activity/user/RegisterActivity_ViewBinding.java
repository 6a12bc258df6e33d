/*
 * Binds RegisterActivity's views, click handlers and strings in one constructor. Each required
 * view is looked up under the given root, cast to its field type and stored on the target.
 * btn_create, btn_google and btn_signin each get a debounced listener that calls target.action.
 * The string fields are then read from resources. Utils throws when an id is missing or a view has
 * the wrong type, so the layout and field types must agree.
 */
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

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

import annotation.Keep2;

/**
 * ButterKnife.bind(activity) finds this class by its _ViewBinding suffix and calls the
 * (RegisterActivity, View) constructor, so that signature must stay as it is.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The three fields below keep the button views that received click listeners.
   */
  public final View createButtonView;
  public final View googleButtonView;
  public final View actionButtonView;

  @Keep2
  public RegisterActivity_ViewBinding(final RegisterActivity target, View view) {
    // findRequiredViewAsType does the lookup and the cast in one call; the lines that follow do
    // the same in two steps.
    target.view_container = Utils.findRequiredViewAsType(view, R.id.view_container, "field 'view_container'", CoordinatorLayout.class);
    target.app_bar = Utils.castView(Utils.findRequiredView(view, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolBar = Utils.castView(Utils.findRequiredView(view, R.id.toolBar, "field 'toolBar'"), R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.iv_logo = Utils.castView(Utils.findRequiredView(view, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_name = Utils.castView(Utils.findRequiredView(view, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_enter_name = Utils.castView(Utils.findRequiredView(view, R.id.tv_enter_name, "field 'tv_enter_name'"), R.id.tv_enter_name, "field 'tv_enter_name'", TextView.class);
    target.et_email = Utils.castView(Utils.findRequiredView(view, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_enter_email = Utils.castView(Utils.findRequiredView(view, R.id.tv_enter_email, "field 'tv_enter_email'"), R.id.tv_enter_email, "field 'tv_enter_email'", TextView.class);
    target.et_phone = Utils.castView(Utils.findRequiredView(view, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.castView(Utils.findRequiredView(view, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_enter_password = Utils.castView(Utils.findRequiredView(view, R.id.tv_enter_password, "field 'tv_enter_password'"), R.id.tv_enter_password, "field 'tv_enter_password'", TextView.class);
    target.et_submit = Utils.castView(Utils.findRequiredView(view, R.id.et_submit, "field 'et_submit'"), R.id.et_submit, "field 'et_submit'", EditText.class);
    target.tv_submit = Utils.castView(Utils.findRequiredView(view, R.id.tv_submit, "field 'tv_submit'"), R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(view, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.cb_policy = Utils.castView(Utils.findRequiredView(view, R.id.cb_policy, "field 'cb_policy'"), R.id.cb_policy, "field 'cb_policy'", CheckBox.class);
    target.tv_policy = Utils.castView(Utils.findRequiredView(view, R.id.tv_policy, "field 'tv_policy'"), R.id.tv_policy, "field 'tv_policy'", TextView.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
    // The description names both the field and the action method so that a missing-view error says
    // what needed it.
    View button = Utils.findRequiredView(view, R.id.btn_create, "field 'btn_create' and method 'action'");
    target.btn_create = Utils.castView(button, R.id.btn_create, "field 'btn_create'", TextView.class);
    this.createButtonView = button;
    // btn_create gets ActionClickListenerA and btn_google gets ActionClickListenerB; both end in
    // the same action method.
    button.setOnClickListener(new ActionClickListenerA(target));
    target.pb_register = Utils.castView(Utils.findRequiredView(view, R.id.pb_register, "field 'pb_register'"), R.id.pb_register, "field 'pb_register'", ProgressBar.class);
    button = Utils.findRequiredView(view, R.id.btn_google, "field 'btn_google' and method 'action'");
    target.btn_google = Utils.castView(button, R.id.btn_google, "field 'btn_google'", TextView.class);
    this.googleButtonView = button;
    button.setOnClickListener(new ActionClickListenerB(target));
    target.pb_login_google = Utils.castView(Utils.findRequiredView(view, R.id.pb_login_google, "field 'pb_login_google'"), R.id.pb_login_google, "field 'pb_login_google'", ProgressBar.class);
    // btn_signin has no field on the target, only a listener. The view parameter is reused for it,
    // so later lines see the button, not the root.
    view = Utils.findRequiredView(view, R.id.btn_signin, "method 'action'");
    this.actionButtonView = view;
    view.setOnClickListener(new ActionClickListenerC(target));
    // Resources come from the btn_signin button's context.
    Resources resources = view.getContext().getResources();
    // Strings are read from these ids, some ending in _2 and two named string2 and string6, not
    // from the ids in the activity's @BindString annotations. The ids here decide what text the
    // activity shows.
    target.can_not_null = resources.getString(R.string.can_not_null_2);
    target.invalid_password = resources.getString(R.string.invalid_password_2);
    target.invalid_email = resources.getString(R.string.invalid_email_2);
    target.no_connect = resources.getString(R.string.no_connect_2);
    target.invalid_data = resources.getString(R.string.invalid_data_2);
    target.email_already_exists = resources.getString(R.string.email_already_exists_2);
    target.register_success = resources.getString(R.string.register_success_2);
    target.match_submit_password = resources.getString(R.string.match_submit_password_2);
    target.register_error = resources.getString(R.string.register_error_2);
    target.register_agree_text = resources.getString(R.string.register_agree_text_2);
    target.signin_error = resources.getString(R.string.signin_error_2);
    target.account_not_correct = resources.getString(R.string.account_not_correct_2);
    target.app_version = resources.getString(R.string.string2);
    target.send_email_using = resources.getString(R.string.string6);
    target.feedback_migii = resources.getString(R.string.feedback_migii_2);
  }

  /**
   * Nothing is released here: listeners stay on the buttons and the target's fields keep their
   * references.
   */
  public void unbind() {
  }
}
