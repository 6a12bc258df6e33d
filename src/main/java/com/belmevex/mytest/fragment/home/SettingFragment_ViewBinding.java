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

import de.hdodenhof.circleimageview.CircleImageView;

import annotation.UiThreadOnly;

/**
 * Binds SettingFragment's fields, click handlers and resource values from the inflated layout in
 * one pass. The constructor is marked for the UI thread because it touches views and sets
 * listeners on them.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * These fields hold the views that both fill a fragment field and receive a click listener, so
     * the binding keeps a reference to each clicked view.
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
     * Typed fields are assigned before resources are read, so every view field is set by the time
     * the string and colour fields are filled.
     */
    @UiThreadOnly
    public SettingFragment_ViewBinding(SettingFragment fragment, View source) {
        fragment.layout_scroll = Utils.findRequiredViewAsType(source, 2131363020, "field 'layout_scroll'", NestedScrollView.class);
        fragment.tv_language = Utils.castView(Utils.findRequiredView(source, 2131364304, "field 'tv_language'"), 2131364304, "field 'tv_language'", TextView.class);
        fragment.tv_version = Utils.castView(Utils.findRequiredView(source, 2131364601, "field 'tv_version'"), 2131364601, "field 'tv_version'", TextView.class);
        fragment.layout_signin = Utils.castView(Utils.findRequiredView(source, 2131363025, "field 'layout_signin'"), 2131363025, "field 'layout_signin'", LinearLayout.class);
        fragment.layout_user_name = Utils.castView(Utils.findRequiredView(source, 2131363041, "field 'layout_user_name'"), 2131363041, "field 'layout_user_name'", RelativeLayout.class);
        fragment.iv_avatar = Utils.castView(Utils.findRequiredView(source, 2131362746, "field 'iv_avatar'"), 2131362746, "field 'iv_avatar'", CircleImageView.class);
        fragment.tv_name_user = Utils.castView(Utils.findRequiredView(source, 2131364344, "field 'tv_name_user'"), 2131364344, "field 'tv_name_user'", TextView.class);
        // The looked-up view is reused for both the typed field and its listener, so the field and
        // the click target are always the same instance.
        View view = Utils.findRequiredView(source, 2131362165, "field 'btn_signout' and method 'action'");
        fragment.btn_signout = Utils.castView(view, 2131362165, "field 'btn_signout'", TextView.class);
        signoutView = view;
        view.setOnClickListener(new SignoutClickListener(fragment));
        View view1 = Utils.findRequiredView(source, 2131363040, "field 'layout_upgrade' and method 'action'");
        fragment.layout_upgrade = Utils.castView(view1, 2131363040, "field 'layout_upgrade'", RelativeLayout.class);
        upgradeView = view1;
        view1.setOnClickListener(new UpgradeClickListener(fragment));
        fragment.tv_upgrade_version = Utils.castView(Utils.findRequiredView(source, 2131364587, "field 'tv_upgrade_version'"), 2131364587, "field 'tv_upgrade_version'", TextView.class);
        View view2 = Utils.findRequiredView(source, 2131364326, "field 'tv_migii_instruction' and method 'action'");
        fragment.tv_migii_instruction = Utils.castView(view2, 2131364326, "field 'tv_migii_instruction'", TextView.class);
        migiiInstructionView = view2;
        view2.setOnClickListener(new MigiiInstructionClickListener(fragment));
        View view3 = Utils.findRequiredView(source, 2131364222, "field 'tv_delete_user' and method 'action'");
        fragment.tv_delete_user = Utils.castView(view3, 2131364222, "field 'tv_delete_user'", TextView.class);
        deleteUserView = view3;
        view3.setOnClickListener(new DeleteUserClickListener(fragment));
        // view_delete_user and view_facebook are kept as plain Views, with no typed variant
        // requested.
        fragment.view_delete_user = Utils.findRequiredView(source, 2131364693, "field 'view_delete_user'");
        View view4 = Utils.findRequiredView(source, 2131364259, "field 'tv_facebook' and method 'action'");
        fragment.tv_facebook = Utils.castView(view4, 2131364259, "field 'tv_facebook'", TextView.class);
        facebookView = view4;
        view4.setOnClickListener(new FacebookClickListener(fragment));
        fragment.view_facebook = Utils.findRequiredView(source, 2131364698, "field 'view_facebook'");
        fragment.sc_dark_mode = Utils.castView(Utils.findRequiredView(source, 2131363777, "field 'sc_dark_mode'"), 2131363777, "field 'sc_dark_mode'", SwitchCompat.class);
        fragment.relative_header = Utils.castView(Utils.findRequiredView(source, 2131363642, "field 'relative_header'"), 2131363642, "field 'relative_header'", RelativeLayout.class);
        fragment.linear_setting_app = Utils.castView(Utils.findRequiredView(source, 2131363119, "field 'linear_setting_app'"), 2131363119, "field 'linear_setting_app'", LinearLayout.class);
        fragment.linear_other = Utils.castView(Utils.findRequiredView(source, 2131363110, "field 'linear_other'"), 2131363110, "field 'linear_other'", LinearLayout.class);
        fragment.linear_support = Utils.castView(Utils.findRequiredView(source, 2131363122, "field 'linear_support'"), 2131363122, "field 'linear_support'", LinearLayout.class);
        fragment.card_loading = Utils.castView(Utils.findRequiredView(source, 2131362266, "field 'card_loading'"), 2131362266, "field 'card_loading'", CardView.class);
        fragment.item_app_other = Utils.castView(Utils.findRequiredView(source, 2131362698, "field 'item_app_other'"), 2131362698, "field 'item_app_other'", RelativeLayout.class);
        fragment.rv_app_other = Utils.castView(Utils.findRequiredView(source, 2131363717, "field 'rv_app_other'"), 2131363717, "field 'rv_app_other'", RecyclerView.class);
        // From here on, views are bound only for clicks. Each gets its own listener instance, but
        // all of them call fragment.action with the clicked view, so the fragment has to tell them
        // apart by that view. The numbers in the listener class names do not follow this order,
        // and every listener class behaves the same.
        actionView2131362979 = Utils.findRequiredView(source, 2131362979, "method 'action'");
        actionView2131362979.setOnClickListener(new ActionClickListener17(fragment));
        actionView2131364235 = Utils.findRequiredView(source, 2131364235, "method 'action'");
        actionView2131364235.setOnClickListener(new ActionClickListener18(fragment));
        actionView2131364262 = Utils.findRequiredView(source, 2131364262, "method 'action'");
        actionView2131364262.setOnClickListener(new ActionClickListener19(fragment));
        actionView2131364427 = Utils.findRequiredView(source, 2131364427, "method 'action'");
        actionView2131364427.setOnClickListener(new ActionClickListener20(fragment));
        actionView2131364395 = Utils.findRequiredView(source, 2131364395, "method 'action'");
        actionView2131364395.setOnClickListener(new ActionClickListener1(fragment));
        actionView2131363042 = Utils.findRequiredView(source, 2131363042, "method 'action'");
        actionView2131363042.setOnClickListener(new ActionClickListener2(fragment));
        actionView2131362164 = Utils.findRequiredView(source, 2131362164, "method 'action'");
        actionView2131362164.setOnClickListener(new ActionClickListener3(fragment));
        actionView2131362131 = Utils.findRequiredView(source, 2131362131, "method 'action'");
        actionView2131362131.setOnClickListener(new ActionClickListener4(fragment));
        actionView2131362201 = Utils.findRequiredView(source, 2131362201, "method 'action'");
        actionView2131362201.setOnClickListener(new ActionClickListener5(fragment));
        actionView2131364169 = Utils.findRequiredView(source, 2131364169, "method 'action'");
        actionView2131364169.setOnClickListener(new ActionClickListener6(fragment));
        actionView2131364466 = Utils.findRequiredView(source, 2131364466, "method 'action'");
        actionView2131364466.setOnClickListener(new ActionClickListener7(fragment));
        actionView2131364358 = Utils.findRequiredView(source, 2131364358, "method 'action'");
        actionView2131364358.setOnClickListener(new ActionClickListener8(fragment));
        actionView2131364487 = Utils.findRequiredView(source, 2131364487, "method 'action'");
        actionView2131364487.setOnClickListener(new ActionClickListener9(fragment));
        actionView2131364287 = Utils.findRequiredView(source, 2131364287, "method 'action'");
        actionView2131364287.setOnClickListener(new ActionClickListener10(fragment));
        actionView2131364424 = Utils.findRequiredView(source, 2131364424, "method 'action'");
        actionView2131364424.setOnClickListener(new ActionClickListener11(fragment));
        actionView2131364577 = Utils.findRequiredView(source, 2131364577, "method 'action'");
        actionView2131364577.setOnClickListener(new ActionClickListener12(fragment));
        actionView2131364203 = Utils.findRequiredView(source, 2131364203, "method 'action'");
        actionView2131364203.setOnClickListener(new ActionClickListener13(fragment));
        actionView2131364503 = Utils.findRequiredView(source, 2131364503, "method 'action'");
        actionView2131364503.setOnClickListener(new ActionClickListener14(fragment));
        actionView2131364232 = Utils.findRequiredView(source, 2131364232, "method 'action'");
        actionView2131364232.setOnClickListener(new ActionClickListener15(fragment));
        actionView2131364438 = Utils.findRequiredView(source, 2131364438, "method 'action'");
        actionView2131364438.setOnClickListener(new ActionClickListener16(fragment));
        // Resources come from the source view's context, so strings and colours follow that
        // context's configuration, such as locale and night mode.
        Context context = source.getContext();
        Resources res = context.getResources();
        fragment.language_arrays = res.getStringArray(2130903040);
        // ContextCompat.getColor resolves the colour against the context's theme where the
        // platform supports it.
        fragment.colorTextBlack = ContextCompat.getColor(context, 2131099872);
        // Strings are read once here. A later configuration change is not reflected until a new
        // binding is created.
        fragment.language = res.getString(2131952616);
        fragment.select_edition = res.getString(2131953626);
        fragment.upgrade_continue = res.getString(2131954031);
        fragment.phone_contact = res.getString(2131953070);
        fragment.share_with = res.getString(2131953648);
        fragment.no_connect = res.getString(2131952951);
        fragment.other_err = res.getString(2131953035);
    }

    @Override
    public void unbind() {
    }
}
