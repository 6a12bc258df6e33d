/*
 * ButterKnife binding for SigninActivity. The constructor finds each required view in source,
 * casts it to the field's type, and attaches a debouncing click listener to each of the four
 * clickable views; every listener routes to SigninActivity.action. It then loads the bound
 * drawable and strings from resources. findRequiredView throws when an id is missing from the
 * layout, and castView throws when a view has another type. In both cases the quoted description
 * names the field or method that needed the view.
 */
package com.belmevex.mytest.activity.user;

import android.content.Context;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * One reference for each clickable view given a listener below; unbind leaves these views and
   * their listeners untouched.
   */
  public final View signinView;

  public final View googleView;

  public final View contactView;

  public final View forgotPwdView;

  /**
   * ButterKnife.bind on an activity finds this constructor by reflection and passes the window's
   * decor view as source, so the layout must already be set. Fields are assigned here, so before
   * binding every view and string field in the activity is unset.
   */
  @Keep2
  public SigninActivity_ViewBinding(SigninActivity target, View source) {
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.iv_logo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_email = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_enter_email = Utils.castView(Utils.findRequiredView(source, R.id.tv_enter_email, "field 'tv_enter_email'"), R.id.tv_enter_email, "field 'tv_enter_email'", TextView.class);
    target.et_password = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
    target.tv_enter_password = Utils.castView(Utils.findRequiredView(source, R.id.tv_enter_password, "field 'tv_enter_password'"), R.id.tv_enter_password, "field 'tv_enter_password'", TextView.class);
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
    // The clickable view is looked up once, stored in the field and wired to its listener. The
    // description names both uses, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.btn_signin, "field 'btn_signin' and method 'action'");
    target.btn_signin = Utils.castView(view, R.id.btn_signin, "field 'btn_signin'", CardView.class);
    this.signinView = view;
    view.setOnClickListener(new ActionClickListener(target));
    target.pb_login_email = Utils.castView(Utils.findRequiredView(source, R.id.pb_login_email, "field 'pb_login_email'"), R.id.pb_login_email, "field 'pb_login_email'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'btn_google' and method 'action'");
    target.btn_google = Utils.castView(view, R.id.btn_google, "field 'btn_google'", TextView.class);
    this.googleView = view;
    view.setOnClickListener(new GoogleClickListener(target));
    target.pb_login_google = Utils.castView(Utils.findRequiredView(source, R.id.pb_login_google, "field 'pb_login_google'"), R.id.pb_login_google, "field 'pb_login_google'", ProgressBar.class);
    target.cb_policy = Utils.castView(Utils.findRequiredView(source, R.id.cb_policy, "field 'cb_policy'"), R.id.cb_policy, "field 'cb_policy'", CheckBox.class);
    target.tv_policy = Utils.castView(Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy'"), R.id.tv_policy, "field 'tv_policy'", TextView.class);
    // btn_contact and tv_forgot_pwd get no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'action'");
    this.contactView = view;
    view.setOnClickListener(new SecondActionClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'action'");
    this.forgotPwdView = view;
    view.setOnClickListener(new ThirdActionClickListener(target));
    // The drawable and strings are read once from the source view's context, so they reflect the
    // resources in effect at bind time.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    target.can_not_null = resources.getString(R.string.can_not_null);
    target.account_not_correct = resources.getString(R.string.account_not_correct);
    target.invalid_data = resources.getString(R.string.invalid_data);
    target.wrong_account = resources.getString(R.string.wrong_account);
    target.account_delete = resources.getString(R.string.account_delete);
    target.signin_error = resources.getString(R.string.signin_error);
    target.invalid_password = resources.getString(R.string.invalid_password);
    target.invalid_email = resources.getString(R.string.invalid_email);
    target.no_connect = resources.getString(R.string.no_connect);
    target.login_agree_text = resources.getString(R.string.login_agree_text);
    target.app_version = resources.getString(R.string.app_version);
    target.send_email_using = resources.getString(R.string.send_email_using);
    target.feedback_migii = resources.getString(R.string.feedback_migii);
  }

  /**
   * Clears nothing: the fields and listeners set by the constructor stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
