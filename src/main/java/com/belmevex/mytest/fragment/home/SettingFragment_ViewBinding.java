/*
 * Wires the settings screen's views to SettingFragment once its layout is inflated: the
 * constructor looks up each required view under the given root, casts it and stores it in a
 * fragment field, and gives each clickable view its own debounced listener, all of which call the
 * same fragment.action method with the tapped view. Views that carry a click handler are also kept
 * in final fields of this binding. After the views, it reads a string array, a color and several
 * strings from the root view's resources into fragment fields. Nothing is undone later, since
 * unbind does no work.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import de.hdodenhof.circleimageview.CircleImageView;

import annotation.UiThreadOnly;

/**
 * Each final View field is assigned exactly once in the constructor, so one binding instance
 * always refers to the views of a single inflated layout.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Holds the sign-out view, which has both a fragment field and a click listener; the next four
     * fields do the same for their own views.
     */
    public final View signoutView;
    public final View upgradeView;
    public final View migiiInstructionView;
    public final View deleteUserView;
    public final View facebookView;
    // Views that are bound only to the fragment's action handler
    public final View actionView2131362979;
    public final View actionView2131364235;
    public final View actionView2131364262;
    public final View actionView2131364427;
    public final View actionView2131364395;
    public final View actionView2131363042;
    public final View actionView2131362164;
    public final View actionView2131362131;
    public final View actionView2131362201;
    public final View actionView2131364169;
    public final View actionView2131364466;
    public final View actionView2131364358;
    public final View actionView2131364487;
    public final View actionView2131364287;
    public final View actionView2131364424;
    public final View actionView2131364577;
    public final View actionView2131364203;
    public final View actionView2131364503;
    public final View actionView2131364232;
    public final View actionView2131364438;

    /**
     * Must run after the fragment's layout exists under source, since every lookup is required: a
     * missing id or a view of the wrong type makes Butter Knife's Utils throw
     * IllegalStateException, with the description string used in that message. Annotated
     * UiThreadOnly because it reads views and sets listeners on them.
     */
    @UiThreadOnly
    public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
        // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the
        // same in two steps through findRequiredView and castView.
        fragment.layout_scroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll, "field 'layout_scroll'", NestedScrollView.class);
        // castView throws when the found view is not a TextView, naming the id and the field in
        // the error message.
        fragment.tv_language = Utils.castView(Utils.findRequiredView(source, R.id.tv_language, "field 'tv_language'"), R.id.tv_language, "field 'tv_language'", TextView.class);
        fragment.tv_version = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'", TextView.class);
        fragment.layout_signin = Utils.castView(Utils.findRequiredView(source, R.id.layout_signin, "field 'layout_signin'"), R.id.layout_signin, "field 'layout_signin'", LinearLayout.class);
        fragment.layout_user_name = Utils.castView(Utils.findRequiredView(source, R.id.layout_user_name, "field 'layout_user_name'"), R.id.layout_user_name, "field 'layout_user_name'", RelativeLayout.class);
        fragment.iv_avatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'"), R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        fragment.tv_name_user = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_user, "field 'tv_name_user'"), R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
        // The description names both the field and the method, so an error for this id points at
        // both bindings; the one lookup serves the cast field, signoutView and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_signout, "field 'btn_signout' and method 'action'");
        fragment.btn_signout = Utils.castView(view, R.id.btn_signout, "field 'btn_signout'", TextView.class);
        signoutView = view;
        view.setOnClickListener(new SignoutClickListener(fragment));
        // The one-argument UpgradeClickListener constructor leaves eventFragment null, so its
        // doClick also ends in fragment.action like the other listeners here.
        View view1 = Utils.findRequiredView(source, R.id.layout_upgrade, "field 'layout_upgrade' and method 'action'");
        fragment.layout_upgrade = Utils.castView(view1, R.id.layout_upgrade, "field 'layout_upgrade'", RelativeLayout.class);
        upgradeView = view1;
        view1.setOnClickListener(new UpgradeClickListener(fragment));
        fragment.tv_upgrade_version = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgrade_version, "field 'tv_upgrade_version'"), R.id.tv_upgrade_version, "field 'tv_upgrade_version'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_migii_instruction, "field 'tv_migii_instruction' and method 'action'");
        fragment.tv_migii_instruction = Utils.castView(view2, R.id.tv_migii_instruction, "field 'tv_migii_instruction'", TextView.class);
        migiiInstructionView = view2;
        view2.setOnClickListener(new MigiiInstructionClickListener(fragment));
        // The id is lb_delete_account while the field is tv_delete_user; the description strings
        // use the field name, so error messages name tv_delete_user.
        View view3 = Utils.findRequiredView(source, R.id.lb_delete_account, "field 'tv_delete_user' and method 'action'");
        fragment.tv_delete_user = Utils.castView(view3, R.id.lb_delete_account, "field 'tv_delete_user'", TextView.class);
        deleteUserView = view3;
        view3.setOnClickListener(new DeleteUserClickListener(fragment));
        // Kept as a plain View, so no cast step is needed; view_facebook below is bound the same
        // way.
        fragment.view_delete_user = Utils.findRequiredView(source, R.id.view_delete_user, "field 'view_delete_user'");
        View view4 = Utils.findRequiredView(source, R.id.lb_facebook, "field 'tv_facebook' and method 'action'");
        fragment.tv_facebook = Utils.castView(view4, R.id.lb_facebook, "field 'tv_facebook'", TextView.class);
        facebookView = view4;
        view4.setOnClickListener(new FacebookClickListener(fragment));
        fragment.view_facebook = Utils.findRequiredView(source, R.id.view_facebook, "field 'view_facebook'");
        // The SwitchCompat is only looked up and cast here; this binding attaches no listener to
        // it.
        fragment.sc_dark_mode = Utils.castView(Utils.findRequiredView(source, R.id.sc_dark_mode, "field 'sc_dark_mode'"), R.id.sc_dark_mode, "field 'sc_dark_mode'", SwitchCompat.class);
        fragment.relative_header = Utils.castView(Utils.findRequiredView(source, R.id.relative_header, "field 'relative_header'"), R.id.relative_header, "field 'relative_header'", RelativeLayout.class);
        fragment.linear_setting_app = Utils.castView(Utils.findRequiredView(source, R.id.linear_setting_app, "field 'linear_setting_app'"), R.id.linear_setting_app, "field 'linear_setting_app'", LinearLayout.class);
        fragment.linear_other = Utils.castView(Utils.findRequiredView(source, R.id.linear_other, "field 'linear_other'"), R.id.linear_other, "field 'linear_other'", LinearLayout.class);
        fragment.linear_support = Utils.castView(Utils.findRequiredView(source, R.id.linear_support, "field 'linear_support'"), R.id.linear_support, "field 'linear_support'", LinearLayout.class);
        fragment.card_loading = Utils.castView(Utils.findRequiredView(source, R.id.card_loading, "field 'card_loading'"), R.id.card_loading, "field 'card_loading'", CardView.class);
        fragment.item_app_other = Utils.castView(Utils.findRequiredView(source, R.id.item_app_other, "field 'item_app_other'"), R.id.item_app_other, "field 'item_app_other'", RelativeLayout.class);
        fragment.rv_app_other = Utils.castView(Utils.findRequiredView(source, R.id.rv_app_other, "field 'rv_app_other'"), R.id.rv_app_other, "field 'rv_app_other'", RecyclerView.class);
        // Views from here on have no fragment field: each is found, stored on this binding and
        // given its own listener instance, so the fragment can tell them apart only through the
        // View passed to action.
        actionView2131362979 = Utils.findRequiredView(source, R.id.lb_JLPT_test_info2, "method 'action'");
        actionView2131362979.setOnClickListener(new ActionClickListener17(fragment));
        actionView2131364235 = Utils.findRequiredView(source, R.id.lb_download_manager, "method 'action'");
        actionView2131364235.setOnClickListener(new ActionClickListener18(fragment));
        actionView2131364262 = Utils.findRequiredView(source, R.id.lb_faq, "method 'action'");
        actionView2131364262.setOnClickListener(new ActionClickListener19(fragment));
        actionView2131364427 = Utils.findRequiredView(source, R.id.lb_rate, "method 'action'");
        actionView2131364427.setOnClickListener(new ActionClickListener20(fragment));
        actionView2131364395 = Utils.findRequiredView(source, R.id.tv_policy, "method 'action'");
        // Listener class numbers do not follow binding order; every ActionClickListenerN behaves
        // the same, so swapping them changes nothing.
        actionView2131364395.setOnClickListener(new ActionClickListener1(fragment));
        actionView2131363042 = Utils.findRequiredView(source, R.id.layout_setting_account, "method 'action'");
        actionView2131363042.setOnClickListener(new ActionClickListener2(fragment));
        actionView2131362164 = Utils.findRequiredView(source, R.id.btn_signin, "method 'action'");
        actionView2131362164.setOnClickListener(new ActionClickListener3(fragment));
        actionView2131362131 = Utils.findRequiredView(source, R.id.icn_top, "method 'action'");
        actionView2131362131.setOnClickListener(new ActionClickListener4(fragment));
        actionView2131362201 = Utils.findRequiredView(source, R.id.lb_language, "method 'action'");
        actionView2131362201.setOnClickListener(new ActionClickListener5(fragment));
        actionView2131364169 = Utils.findRequiredView(source, R.id.lb_contact_us, "method 'action'");
        actionView2131364169.setOnClickListener(new ActionClickListener6(fragment));
        actionView2131364466 = Utils.findRequiredView(source, R.id.lb_share, "method 'action'");
        actionView2131364466.setOnClickListener(new ActionClickListener7(fragment));
        actionView2131364358 = Utils.findRequiredView(source, R.id.lb_notification, "method 'action'");
        actionView2131364358.setOnClickListener(new ActionClickListener8(fragment));
        actionView2131364487 = Utils.findRequiredView(source, R.id.lb_notification_reminder, "method 'action'");
        actionView2131364487.setOnClickListener(new ActionClickListener9(fragment));
        actionView2131364287 = Utils.findRequiredView(source, R.id.lb_help, "method 'action'");
        actionView2131364287.setOnClickListener(new ActionClickListener10(fragment));
        actionView2131364424 = Utils.findRequiredView(source, R.id.title_text_view, "method 'action'");
        actionView2131364424.setOnClickListener(new ActionClickListener11(fragment));
        actionView2131364577 = Utils.findRequiredView(source, R.id.lb_version, "method 'action'");
        actionView2131364577.setOnClickListener(new ActionClickListener12(fragment));
        actionView2131364203 = Utils.findRequiredView(source, R.id.lb_feedback, "method 'action'");
        actionView2131364203.setOnClickListener(new ActionClickListener13(fragment));
        actionView2131364503 = Utils.findRequiredView(source, R.id.lb_tech, "method 'action'");
        actionView2131364503.setOnClickListener(new ActionClickListener14(fragment));
        actionView2131364232 = Utils.findRequiredView(source, R.id.lb_display, "method 'action'");
        actionView2131364232.setOnClickListener(new ActionClickListener15(fragment));
        actionView2131364438 = Utils.findRequiredView(source, R.id.lb_reset_data_migii, "method 'action'");
        actionView2131364438.setOnClickListener(new ActionClickListener16(fragment));
        // Resources come from the inflated view's context, so the values resolved match that
        // context's configuration, such as locale or night mode.
        Context context = source.getContext();
        Resources res = context.getResources();
        // language_arrays becomes a String[] in resource order; an empty array resource yields a
        // zero-length array.
        fragment.language_arrays = res.getStringArray(R.array.language_arrays);
        // ContextCompat.getColor resolves the color on every API level and yields a packed int
        // color, not a resource id.
        fragment.colorTextBlack = ContextCompat.getColor(context, R.color.color_text_black_2);
        // Strings are read once at bind time and stored as plain values on the fragment.
        fragment.language = res.getString(R.string.language_2);
        fragment.select_edition = res.getString(R.string.select_edition_2);
        fragment.upgrade_continue = res.getString(R.string.upgrade_continue_2);
        fragment.phone_contact = res.getString(R.string.phone_contact_2);
        fragment.share_with = res.getString(R.string.share_with_2);
        fragment.no_connect = res.getString(R.string.no_connect_2);
        fragment.other_err = res.getString(R.string.other_err_2);
    }

    /**
     * Clears nothing: fragment fields and click listeners set in the constructor remain in place
     * after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
