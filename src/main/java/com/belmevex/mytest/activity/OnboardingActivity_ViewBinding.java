/*
 * Wires OnboardingActivity to its layout. One constructor finds each view the activity uses inside
 * the given root view, casts it to its expected widget type and stores it in the activity's
 * fields, then reads a color and several strings from resources. Eighteen clickable views also get
 * a debouncing listener, and every listener forwards the click to the same activity.action(View)
 * method, so that method alone decides what a tap does from the view it receives. The same
 * eighteen views are kept in final fields so that unbind can detach their listeners later.
 * Construction must happen after the layout exists under source, because a missing or mistyped
 * view aborts it.
 */
package com.belmevex.mytest.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import com.belmevex.mytest.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds this object can call unbind when the views
 * should stop delivering clicks. The binding itself keeps no reference to the activity; only the
 * listener objects do.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {

    /**
     * Fills the activity's fields in one pass over source. The required-view helpers throw
     * IllegalStateException when an id is absent or the view has a different class, and the quoted
     * description, such as "field 'btn_n3' and method 'action'", appears in that message. If one
     * lookup throws, the fields after it stay unset and no later button gets a listener. Lookups
     * run grouped by the names' onboard_1, onboard_5, onboard_3 and onboard_6 parts, followed by
     * the resource reads.
     */
    @annotation.Keep2
    public OnboardingActivity_ViewBinding(OnboardingActivity activity, final View source) {
        // Reused for each view that needs both a field and a listener. The found view is cast into
        // the activity's field, remembered in this binding's final field and given its listener,
        // all without a second lookup.
        View view;
        // findRequiredViewAsType finds and casts in one call. The findRequiredView-then-castView
        // form on the following lines performs the same two checks in two steps.
        activity.view_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", FrameLayout.class);
        activity.layout_onboard_1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_onboard_1, "field 'layout_onboard_1'"), R.id.layout_onboard_1, "field 'layout_onboard_1'", ConstraintLayout.class);
        activity.iv_background_onboard_1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_background_onboard_1, "field 'iv_background_onboard_1'"), R.id.iv_background_onboard_1, "field 'iv_background_onboard_1'", ImageView.class);
        activity.iv_background_onboard_1_2 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_background_onboard_1_2, "field 'iv_background_onboard_1_2'"), R.id.iv_background_onboard_1_2, "field 'iv_background_onboard_1_2'", ImageView.class);
        activity.tv_title_onboard_1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title_onboard_1, "field 'tv_title_onboard_1'"), R.id.tv_title_onboard_1, "field 'tv_title_onboard_1'", TextView.class);
        activity.tv_content_onboard_1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_content_onboard_1, "field 'tv_content_onboard_1'"), R.id.tv_content_onboard_1, "field 'tv_content_onboard_1'", TextView.class);
        // Shows the pattern for every clickable view: find it once, cast it into the activity's
        // field, keep the uncast View in view2131362178 for unbind, then attach the listener. If
        // the cast fails it throws before setOnClickListener runs, so no button is left with a
        // listener but no field.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start_onboard_1, "field 'btn_start_onboard_1' and method 'action'");
        activity.btn_start_onboard_1 = butterknife.internal.Utils.castView(view, R.id.btn_start_onboard_1, "field 'btn_start_onboard_1'", CardView.class);
        view2131362178 = view;
        // The listener holds the activity in a final field. As long as the button keeps this
        // listener, the button can reach the activity; unbind breaks that path by clearing it.
        view.setOnClickListener(new StartOnboard1ClickListener(activity));
        // Uses the same find, cast, remember and attach sequence, but the field type here is
        // ImageView. The view under this id must be an ImageView or a subclass of it for castView
        // to pass.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back_onbroading_1, "field 'btn_back_onbroading_1' and method 'action'");
        activity.btn_back_onbroading_1 = butterknife.internal.Utils.castView(view, R.id.btn_back_onbroading_1, "field 'btn_back_onbroading_1'", ImageView.class);
        view2131362029 = view;
        view.setOnClickListener(new BackOnboard1ClickListener(activity));
        // layout_onboard_5 is cast to ConstraintLayout like layout_onboard_1, while
        // layout_onboard_3 and layout_onboard_6 further down are cast to RelativeLayout. Changing
        // a container's type in the layout means changing the class passed here too.
        activity.layout_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_onboard_5, "field 'layout_onboard_5'"), R.id.layout_onboard_5, "field 'layout_onboard_5'", ConstraintLayout.class);
        activity.bg_onboard_5_3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.bg_onboard_5_3, "field 'bg_onboard_5_3'"), R.id.bg_onboard_5_3, "field 'bg_onboard_5_3'", ImageView.class);
        // view_top is stored as a plain View with no cast, so any widget type under that id is
        // accepted.
        activity.view_top = butterknife.internal.Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        activity.bg_onboard_5_2 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.bg_onboard_5_2, "field 'bg_onboard_5_2'"), R.id.bg_onboard_5_2, "field 'bg_onboard_5_2'", ImageView.class);
        activity.iv_mytest_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_mytest_onboard_5, "field 'iv_mytest_onboard_5'"), R.id.iv_mytest_onboard_5, "field 'iv_mytest_onboard_5'", ImageView.class);
        activity.tv_title_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title_onboard_5, "field 'tv_title_onboard_5'"), R.id.tv_title_onboard_5, "field 'tv_title_onboard_5'", TextView.class);
        activity.layout_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_login_onboard_5, "field 'layout_login_onboard_5'"), R.id.layout_login_onboard_5, "field 'layout_login_onboard_5'", LinearLayout.class);
        activity.et_email_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_email_login_onboard_5, "field 'et_email_login_onboard_5'"), R.id.et_email_login_onboard_5, "field 'et_email_login_onboard_5'", EditText.class);
        activity.tv_warning_email_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_email_login_onboard_5, "field 'tv_warning_email_login_onboard_5'"), R.id.tv_warning_email_login_onboard_5, "field 'tv_warning_email_login_onboard_5'", TextView.class);
        activity.et_password_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_password_login_onboard_5, "field 'et_password_login_onboard_5'"), R.id.et_password_login_onboard_5, "field 'et_password_login_onboard_5'", EditText.class);
        activity.tv_warning_password_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_password_login_onboard_5, "field 'tv_warning_password_login_onboard_5'"), R.id.tv_warning_password_login_onboard_5, "field 'tv_warning_password_login_onboard_5'", TextView.class);
        // The checkbox is cast to AppCompatCheckBox, so a plain platform CheckBox under this id
        // would fail the cast.
        activity.cb_policy_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cb_policy_login_onboard_5, "field 'cb_policy_login_onboard_5'"), R.id.cb_policy_login_onboard_5, "field 'cb_policy_login_onboard_5'", AppCompatCheckBox.class);
        activity.tv_policy_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_policy_login_onboard_5, "field 'tv_policy_login_onboard_5'"), R.id.tv_policy_login_onboard_5, "field 'tv_policy_login_onboard_5'", TextView.class);
        // The login button in this group is a CardView. Its click reaches action through
        // LoginOnboard5ClickListener, the same entry point as every other button here.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_login_onboard_5, "field 'btn_login_onboard_5' and method 'action'");
        activity.btn_login_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_login_onboard_5, "field 'btn_login_onboard_5'", CardView.class);
        view2131362099 = view;
        view.setOnClickListener(new LoginOnboard5ClickListener(activity));
        // Progress bars are only bound, never wired, so they have no listener for unbind to clear.
        activity.pb_login_email_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_login_email_onboard_5, "field 'pb_login_email_onboard_5'"), R.id.pb_login_email_onboard_5, "field 'pb_login_email_onboard_5'", ProgressBar.class);
        // btn_google_onboard_5 gets its own listener class, but that listener calls action just as
        // the email login button's does.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_google_onboard_5, "field 'btn_google_onboard_5' and method 'action'");
        activity.btn_google_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_google_onboard_5, "field 'btn_google_onboard_5'", CardView.class);
        view2131362081 = view;
        view.setOnClickListener(new GoogleOnboard5ClickListener(activity));
        activity.pb_login_google_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_login_google_onboard_5, "field 'pb_login_google_onboard_5'"), R.id.pb_login_google_onboard_5, "field 'pb_login_google_onboard_5'", ProgressBar.class);
        // btn_create_onboard_5 is cast to TextView, not CardView, so a plain text view acts as
        // this button and takes the same debounced listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_create_onboard_5, "field 'btn_create_onboard_5' and method 'action'");
        activity.btn_create_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_create_onboard_5, "field 'btn_create_onboard_5'", TextView.class);
        view2131362053 = view;
        view.setOnClickListener(new CreateOnboard5ClickListener(activity));
        activity.tv_warning_login_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_login_onboard_5, "field 'tv_warning_login_onboard_5'"), R.id.tv_warning_login_onboard_5, "field 'tv_warning_login_onboard_5'", TextView.class);
        // btn_later_login has a counterpart btn_later_register further down. Each has its own
        // listener class, but both end in action, which must tell them apart from the view it
        // receives.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_later_login, "field 'btn_later_login' and method 'action'");
        activity.btn_later_login = butterknife.internal.Utils.castView(view, R.id.btn_later_login, "field 'btn_later_login'", TextView.class);
        view2131362095 = view;
        view.setOnClickListener(new LaterLoginClickListener(activity));
        // The layout_create, layout_register and layout_has_account containers are bound with no
        // listener. Only their child buttons respond to clicks through this binding.
        activity.layout_create_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_create_onboard_5, "field 'layout_create_onboard_5'"), R.id.layout_create_onboard_5, "field 'layout_create_onboard_5'", LinearLayout.class);
        activity.layout_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_register_onboard_5, "field 'layout_register_onboard_5'"), R.id.layout_register_onboard_5, "field 'layout_register_onboard_5'", LinearLayout.class);
        activity.et_name_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_name_register_onboard_5, "field 'et_name_register_onboard_5'"), R.id.et_name_register_onboard_5, "field 'et_name_register_onboard_5'", EditText.class);
        activity.tv_warning_name_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_name_register_onboard_5, "field 'tv_warning_name_register_onboard_5'"), R.id.tv_warning_name_register_onboard_5, "field 'tv_warning_name_register_onboard_5'", TextView.class);
        activity.et_email_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_email_register_onboard_5, "field 'et_email_register_onboard_5'"), R.id.et_email_register_onboard_5, "field 'et_email_register_onboard_5'", EditText.class);
        activity.et_phone_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_phone_register_onboard_5, "field 'et_phone_register_onboard_5'"), R.id.et_phone_register_onboard_5, "field 'et_phone_register_onboard_5'", EditText.class);
        activity.tv_warning_email_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_email_register_onboard_5, "field 'tv_warning_email_register_onboard_5'"), R.id.tv_warning_email_register_onboard_5, "field 'tv_warning_email_register_onboard_5'", TextView.class);
        activity.et_password_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_password_register_onboard_5, "field 'et_password_register_onboard_5'"), R.id.et_password_register_onboard_5, "field 'et_password_register_onboard_5'", EditText.class);
        activity.tv_warning_password_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_password_register_onboard_5, "field 'tv_warning_password_register_onboard_5'"), R.id.tv_warning_password_register_onboard_5, "field 'tv_warning_password_register_onboard_5'", TextView.class);
        // et_submit_register_onboard_5 is bound as an EditText despite its name, and it has a
        // matching warning TextView on the next line.
        activity.et_submit_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.et_submit_register_onboard_5, "field 'et_submit_register_onboard_5'"), R.id.et_submit_register_onboard_5, "field 'et_submit_register_onboard_5'", EditText.class);
        activity.tv_warning_submit_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_submit_register_onboard_5, "field 'tv_warning_submit_register_onboard_5'"), R.id.tv_warning_submit_register_onboard_5, "field 'tv_warning_submit_register_onboard_5'", TextView.class);
        activity.cb_policy_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cb_policy_register_onboard_5, "field 'cb_policy_register_onboard_5'"), R.id.cb_policy_register_onboard_5, "field 'cb_policy_register_onboard_5'", AppCompatCheckBox.class);
        activity.tv_policy_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_policy_register_onboard_5, "field 'tv_policy_register_onboard_5'"), R.id.tv_policy_register_onboard_5, "field 'tv_policy_register_onboard_5'", TextView.class);
        // btn_register_onboard_5 is a CardView whose click reaches action through
        // RegisterOnboard5ClickListener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_register_onboard_5, "field 'btn_register_onboard_5' and method 'action'");
        activity.btn_register_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_register_onboard_5, "field 'btn_register_onboard_5'", CardView.class);
        view2131362133 = view;
        view.setOnClickListener(new RegisterOnboard5ClickListener(activity));
        activity.pb_register_email_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_register_email_onboard_5, "field 'pb_register_email_onboard_5'"), R.id.pb_register_email_onboard_5, "field 'pb_register_email_onboard_5'", ProgressBar.class);
        // btn_has_account_onboard_5 is cast to TextView and remembered in view2131362082 for
        // unbind.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_has_account_onboard_5, "field 'btn_has_account_onboard_5' and method 'action'");
        activity.btn_has_account_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_has_account_onboard_5, "field 'btn_has_account_onboard_5'", TextView.class);
        view2131362082 = view;
        view.setOnClickListener(new HasAccountClickListener(activity));
        activity.tv_warning_register_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_warning_register_onboard_5, "field 'tv_warning_register_onboard_5'"), R.id.tv_warning_register_onboard_5, "field 'tv_warning_register_onboard_5'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_later_register, "field 'btn_later_register' and method 'action'");
        activity.btn_later_register = butterknife.internal.Utils.castView(view, R.id.btn_later_register, "field 'btn_later_register'", TextView.class);
        view2131362096 = view;
        view.setOnClickListener(new LaterRegisterClickListener(activity));
        activity.layout_has_account_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_has_account_onboard_5, "field 'layout_has_account_onboard_5'"), R.id.layout_has_account_onboard_5, "field 'layout_has_account_onboard_5'", LinearLayout.class);
        activity.iv_success_onboard_5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_success_onboard_5, "field 'iv_success_onboard_5'"), R.id.iv_success_onboard_5, "field 'iv_success_onboard_5'", ImageView.class);
        // btn_continue_onboard_5 is the last wired view in the onboard_5 group. Its CardView is
        // remembered in view2131362049.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_continue_onboard_5, "field 'btn_continue_onboard_5' and method 'action'");
        activity.btn_continue_onboard_5 = butterknife.internal.Utils.castView(view, R.id.btn_continue_onboard_5, "field 'btn_continue_onboard_5'", CardView.class);
        view2131362049 = view;
        view.setOnClickListener(new ContinueClickListener(activity));
        activity.layout_onboard_3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_onboard_3, "field 'layout_onboard_3'"), R.id.layout_onboard_3, "field 'layout_onboard_3'", RelativeLayout.class);
        activity.tv_title_onboard_3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title_onboard_3, "field 'tv_title_onboard_3'"), R.id.tv_title_onboard_3, "field 'tv_title_onboard_3'", TextView.class);
        activity.iv_top_onboard_3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_top_onboard_3, "field 'iv_top_onboard_3'"), R.id.iv_top_onboard_3, "field 'iv_top_onboard_3'", ImageView.class);
        // The five buttons from btn_beginner to btn_n1 each get a separate listener class, but all
        // forward to action(view). A tap on btn_n4 reaches action with the view whose id is
        // R.id.btn_n4, and action has to branch on that view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_beginner, "field 'btn_beginner' and method 'action'");
        activity.btn_beginner = butterknife.internal.Utils.castView(view, R.id.btn_beginner, "field 'btn_beginner'", CardView.class);
        view2131362030 = view;
        view.setOnClickListener(new BeginnerClickListener(activity));
        // Each of these five CardView buttons is followed by a TextView bound without a listener.
        // A tap on the text reaches action only if the card receives it.
        activity.tv_beginner = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_beginner, "field 'tv_beginner'"), R.id.tv_beginner, "field 'tv_beginner'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_n5, "field 'btn_n5' and method 'action'");
        activity.btn_n5 = butterknife.internal.Utils.castView(view, R.id.btn_n5, "field 'btn_n5'", CardView.class);
        view2131362110 = view;
        view.setOnClickListener(new N5ClickListener(activity));
        activity.tv_n5 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_n5, "field 'tv_n5'"), R.id.tv_n5, "field 'tv_n5'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_n4, "field 'btn_n4' and method 'action'");
        activity.btn_n4 = butterknife.internal.Utils.castView(view, R.id.btn_n4, "field 'btn_n4'", CardView.class);
        view2131362109 = view;
        view.setOnClickListener(new N4ClickListener(activity));
        activity.tv_n4 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_n4, "field 'tv_n4'"), R.id.tv_n4, "field 'tv_n4'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_n3, "field 'btn_n3' and method 'action'");
        activity.btn_n3 = butterknife.internal.Utils.castView(view, R.id.btn_n3, "field 'btn_n3'", CardView.class);
        view2131362108 = view;
        view.setOnClickListener(new N3ClickListener(activity));
        activity.tv_n3 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_n3, "field 'tv_n3'"), R.id.tv_n3, "field 'tv_n3'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_n2, "field 'btn_n2' and method 'action'");
        activity.btn_n2 = butterknife.internal.Utils.castView(view, R.id.btn_n2, "field 'btn_n2'", CardView.class);
        view2131362107 = view;
        view.setOnClickListener(new N2ClickListener(activity));
        activity.tv_n2 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_n2, "field 'tv_n2'"), R.id.tv_n2, "field 'tv_n2'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_n1, "field 'btn_n1' and method 'action'");
        activity.btn_n1 = butterknife.internal.Utils.castView(view, R.id.btn_n1, "field 'btn_n1'", CardView.class);
        view2131362106 = view;
        view.setOnClickListener(new N1ClickListener(activity));
        activity.tv_n1 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_n1, "field 'tv_n1'"), R.id.tv_n1, "field 'tv_n1'", TextView.class);
        // The onboard_6 group binds one container, one text view and two wired buttons,
        // btn_skip_onboard_6 and btn_login_register_onboard_6.
        activity.layout_onboard_6 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_onboard_6, "field 'layout_onboard_6'"), R.id.layout_onboard_6, "field 'layout_onboard_6'", RelativeLayout.class);
        activity.tv_login_register_onboard_6 = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_login_register_onboard_6, "field 'tv_login_register_onboard_6'"), R.id.tv_login_register_onboard_6, "field 'tv_login_register_onboard_6'", TextView.class);
        // btn_skip_onboard_6 is cast to TextView and remembered in view2131362167.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_skip_onboard_6, "field 'btn_skip_onboard_6' and method 'action'");
        activity.btn_skip_onboard_6 = butterknife.internal.Utils.castView(view, R.id.btn_skip_onboard_6, "field 'btn_skip_onboard_6'", TextView.class);
        view2131362167 = view;
        view.setOnClickListener(new SkipClickListener(activity));
        // btn_login_register_onboard_6 is the last view found. If any earlier lookup throws, this
        // button is never wired.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_login_register_onboard_6, "field 'btn_login_register_onboard_6' and method 'action'");
        activity.btn_login_register_onboard_6 = butterknife.internal.Utils.castView(view, R.id.btn_login_register_onboard_6, "field 'btn_login_register_onboard_6'", CardView.class);
        view2131362100 = view;
        view.setOnClickListener(new LoginRegisterClickListener(activity));
        // The color and strings come from the source view's context, not directly from the
        // activity, so they follow whatever context the inflated layout carries.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor resolves the color on every API level and uses the context's
        // theme where the platform supports it. The result is a packed ARGB int, not a resource
        // id.
        activity.colorWhite = androidx.core.content.ContextCompat.getColor(context, R.color.color_white_2);
        // The strings are read once, when the binding is created. A later change to resources such
        // as locale reaches these fields only if a new binding is constructed.
        activity.wrong_account = resources.getString(R.string.wrong_account_2);
        activity.account_delete = resources.getString(R.string.account_delete_2);
        activity.invalid_data = resources.getString(R.string.invalid_data_2);
        activity.email_already_exists = resources.getString(R.string.email_already_exists_2);
        activity.register_error = resources.getString(R.string.register_error_2);
        activity.signin_error = resources.getString(R.string.signin_error_2);
        activity.no_internet = resources.getString(R.string.no_internet_2);
    }

    /**
     * Holds btn_start_onboard_1's view. This field and the seventeen below are final and assigned
     * exactly once in the constructor, so each is non-null after construction finishes without an
     * exception.
     */
    public final View view2131362178;
    /**
     * Holds btn_back_onbroading_1's view.
     */
    public final View view2131362029;
    /**
     * Holds btn_login_onboard_5's view.
     */
    public final View view2131362099;
    /**
     * Holds btn_google_onboard_5's view.
     */
    public final View view2131362081;
    /**
     * Holds btn_create_onboard_5's view.
     */
    public final View view2131362053;
    /**
     * Holds btn_later_login's view.
     */
    public final View view2131362095;
    /**
     * Holds btn_register_onboard_5's view.
     */
    public final View view2131362133;
    /**
     * Holds btn_has_account_onboard_5's view.
     */
    public final View view2131362082;
    /**
     * Holds btn_later_register's view.
     */
    public final View view2131362096;
    /**
     * Holds btn_continue_onboard_5's view.
     */
    public final View view2131362049;
    /**
     * Holds btn_beginner's view.
     */
    public final View view2131362030;
    /**
     * Holds btn_n5's view.
     */
    public final View view2131362110;
    /**
     * Holds btn_n4's view.
     */
    public final View view2131362109;
    /**
     * Holds btn_n3's view.
     */
    public final View view2131362108;
    /**
     * Holds btn_n2's view.
     */
    public final View view2131362107;
    /**
     * Holds btn_n1's view.
     */
    public final View view2131362106;
    /**
     * Holds btn_skip_onboard_6's view.
     */
    public final View view2131362167;
    /**
     * Holds btn_login_register_onboard_6's view.
     */
    public final View view2131362100;

    /**
     * Removes the click listeners this binding set. The views stay in the activity's fields.
     */
    @Override
    public void unbind() {
        // Replacing each listener with null makes the eighteen buttons ignore taps, and the
        // listener objects holding the activity can no longer be reached through these views. A
        // second unbind simply sets null again, since the fields are never cleared.
        view2131362178.setOnClickListener(null);
        view2131362029.setOnClickListener(null);
        view2131362099.setOnClickListener(null);
        view2131362081.setOnClickListener(null);
        view2131362053.setOnClickListener(null);
        view2131362095.setOnClickListener(null);
        view2131362133.setOnClickListener(null);
        view2131362082.setOnClickListener(null);
        view2131362096.setOnClickListener(null);
        view2131362049.setOnClickListener(null);
        view2131362030.setOnClickListener(null);
        view2131362110.setOnClickListener(null);
        view2131362109.setOnClickListener(null);
        view2131362108.setOnClickListener(null);
        view2131362107.setOnClickListener(null);
        view2131362106.setOnClickListener(null);
        view2131362167.setOnClickListener(null);
        view2131362100.setOnClickListener(null);
    }

    /**
     * DebouncingOnClickListener calls doClick only when no debounced click is pending. It clears a
     * flag shared by every such listener, posts a task that sets the flag again, then calls
     * doClick. For example, two taps on btn_start_onboard_1 before that task runs produce one call
     * to action.
     */
    static class StartOnboard1ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        /**
         * Keeps the activity passed in by the binding constructor. The field is final, so this
         * listener stays tied to that one activity.
         */
        public StartOnboard1ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        /**
         * Passes the tapped view through unchanged, so action receives btn_start_onboard_1's view
         * as found in the constructor.
         */
        @Override
        public final void doClick(View view) {
            this.activity.action(view);
        }
    }

    /**
     * Wired only to btn_back_onbroading_1, an ImageView, and it forwards clicks to the same action
     * method as the start button.
     */
    static class BackOnboard1ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public BackOnboard1ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Whether this tap goes back or does anything at all depends entirely on how action
            // handles this view.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_login_onboard_5.
     */
    static class LoginOnboard5ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public LoginOnboard5ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // A double tap on the login button within one debounce window reaches action only
            // once.
            this.activity.action(view);
        }
    }

    /**
     * Wired to btn_google_onboard_5. Because the debounce flag is shared, a tap here right after a
     * tap on btn_login_onboard_5, before the posted task runs, is dropped.
     */
    static class GoogleOnboard5ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public GoogleOnboard5ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the google button's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the TextView btn_create_onboard_5.
     */
    static class CreateOnboard5ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public CreateOnboard5ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // action receives a TextView here, not a CardView, so any cast it makes on the view
            // must allow for that.
            this.activity.action(view);
        }
    }

    /**
     * Wired to btn_later_login, a TextView kept in view2131362095.
     */
    static class LaterLoginClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public LaterLoginClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // action receives btn_later_login's view and must tell it apart from
            // btn_later_register's, whose listener also calls action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_register_onboard_5, kept in view2131362133.
     */
    static class RegisterOnboard5ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public RegisterOnboard5ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the register button's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to btn_has_account_onboard_5, a TextView kept in view2131362082.
     */
    static class HasAccountClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public HasAccountClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the has-account view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to btn_later_register, a TextView kept in view2131362096.
     */
    static class LaterRegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public LaterRegisterClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the later-register view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_continue_onboard_5, kept in view2131362049.
     */
    static class ContinueClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public ContinueClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the continue button's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_beginner, kept in view2131362030.
     */
    static class BeginnerClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public BeginnerClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_beginner's view. Its neighbouring tv_beginner has no listener of its
            // own.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_n5, kept in view2131362110.
     */
    static class N5ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public N5ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_n5's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_n4, kept in view2131362109.
     */
    static class N4ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public N4ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_n4's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_n3, kept in view2131362108.
     */
    static class N3ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public N3ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_n3's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_n2, kept in view2131362107.
     */
    static class N2ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public N2ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_n2's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_n1, kept in view2131362106. Tapping btn_n1 and then btn_n2 inside
     * one debounce window delivers only btn_n1's click.
     */
    static class N1ClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public N1ClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_n1's view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to btn_skip_onboard_6, a TextView kept in view2131362167.
     */
    static class SkipClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public SkipClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers the skip view to action.
            this.activity.action(view);
        }
    }

    /**
     * Wired to the CardView btn_login_register_onboard_6, the last of the eighteen listeners that
     * unbind clears.
     */
    static class LoginRegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
        public final OnboardingActivity activity;

        public LoginRegisterClickListener(OnboardingActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void doClick(View view) {
            // Delivers btn_login_register_onboard_6's view to action, like every other listener in
            // this binding.
            this.activity.action(view);
        }
    }
}
