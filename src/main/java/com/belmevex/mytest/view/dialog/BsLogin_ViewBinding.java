/*
 * Binds BsLogin's layout into its fields. Each view is looked up by id in the root view and cast
 * to the field's type, and a missing id or wrong type throws. Three views, the sign-in card, the
 * Google button and vg_link, get debounced listeners that all call BsLogin.action with the clicked
 * view, so action must tell them apart by the view it receives. The drawable and the strings are
 * read once from the root view's context and resources.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotations.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BsLogin_ViewBinding implements Unbinder {
    /**
     * References to the three clickable views, kept after their listeners are attached.
     */
    public final View googleView;
    public final View actionView;
    public final View signinView;

    @Keep2
    public BsLogin_ViewBinding(BsLogin bsLogin, View view) {
        // Looked up as RelativeLayout, which matches the type of BsLogin's view_container field.
        bsLogin.view_container = Utils.findRequiredViewAsType(view, R.id.view_container, "field 'view_container'", RelativeLayout.class);
        bsLogin.relative_top = Utils.castView(Utils.findRequiredView(view, R.id.relative_top, "field 'relative_top'"), R.id.relative_top, "field 'relative_top'", RelativeLayout.class);
        bsLogin.ic_cancel = Utils.castView(Utils.findRequiredView(view, R.id.ic_cancel, "field 'ic_cancel'"), R.id.ic_cancel, "field 'ic_cancel'", ImageView.class);
        // The description names both the field and the method, so the error for a missing view
        // mentions both.
        View view2 = Utils.findRequiredView(view, R.id.btn_signin, "field 'btn_signin' and method 'action'");
        bsLogin.btn_signin = Utils.castView(view2, R.id.btn_signin, "field 'btn_signin'", CardView.class);
        signinView = view2;
        // The listener classes differ only in name; each one calls bsLogin.action with the view
        // that was clicked.
        view2.setOnClickListener(new SigninClickListener(bsLogin));
        bsLogin.pb_login_email = Utils.castView(Utils.findRequiredView(view, R.id.pb_login_email, "field 'pb_login_email'"), R.id.pb_login_email, "field 'pb_login_email'", ProgressBar.class);
        View view3 = Utils.findRequiredView(view, R.id.btn_google, "field 'btn_google' and method 'action'");
        bsLogin.btn_google = Utils.castView(view3, R.id.btn_google, "field 'btn_google'", TextView.class);
        googleView = view3;
        view3.setOnClickListener(new GoogleClickListener(bsLogin));
        bsLogin.pb_login_google = Utils.castView(Utils.findRequiredView(view, R.id.pb_login_google, "field 'pb_login_google'"), R.id.pb_login_google, "field 'pb_login_google'", ProgressBar.class);
        bsLogin.cb_policy = Utils.castView(Utils.findRequiredView(view, R.id.cb_policy, "field 'cb_policy'"), R.id.cb_policy, "field 'cb_policy'", CheckBox.class);
        bsLogin.tv_policy = Utils.castView(Utils.findRequiredView(view, R.id.tv_policy, "field 'tv_policy'"), R.id.tv_policy, "field 'tv_policy'", TextView.class);
        bsLogin.et_email = Utils.castView(Utils.findRequiredView(view, R.id.et_email, "field 'et_email'"), R.id.et_email, "field 'et_email'", EditText.class);
        bsLogin.tv_enter_email = Utils.castView(Utils.findRequiredView(view, R.id.tv_enter_email, "field 'tv_enter_email'"), R.id.tv_enter_email, "field 'tv_enter_email'", TextView.class);
        bsLogin.et_password = Utils.castView(Utils.findRequiredView(view, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
        bsLogin.tv_enter_password = Utils.castView(Utils.findRequiredView(view, R.id.tv_enter_password, "field 'tv_enter_password'"), R.id.tv_enter_password, "field 'tv_enter_password'", TextView.class);
        // vg_link has no field in BsLogin and is looked up only so its clicks reach action.
        View view4 = Utils.findRequiredView(view, R.id.vg_link, "method 'action'");
        actionView = view4;
        view4.setOnClickListener(new ActionClickListener(bsLogin));
        // The context and resources come from the root view, so the values are resolved once, when
        // the binding is created.
        Context context = view.getContext();
        Resources res = context.getResources();
        bsLogin.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
        bsLogin.login_agree_text = res.getString(R.string.login_agree_text);
        // Several fields are filled from resources with other names, for example signin_error from
        // sign_in_with_email_error and feedback_migii from app_name_default.
        bsLogin.signin_error = res.getString(R.string.sign_in_with_email_error);
        bsLogin.invalid_password = res.getString(R.string.invalid_password);
        bsLogin.invalid_email = res.getString(R.string.invalid_email);
        bsLogin.no_connect = res.getString(R.string.error_connection);
        bsLogin.can_not_null = res.getString(R.string.can_not_null);
        bsLogin.invalid_data = res.getString(R.string.invalid_data);
        bsLogin.app_version = res.getString(R.string.app_version);
        bsLogin.send_email_using = res.getString(R.string.send_email_using);
        bsLogin.feedback_migii = res.getString(R.string.app_name_default);
        bsLogin.wrong_account = res.getString(R.string.wrong_account);
        bsLogin.account_delete = res.getString(R.string.account_delete);
    }

    /**
     * The binding keeps no views, so there is nothing of its own to release.
     */
    @Override
    public void unbind() {
    }
}
