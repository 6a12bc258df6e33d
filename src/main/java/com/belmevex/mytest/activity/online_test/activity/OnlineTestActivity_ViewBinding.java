/*
 * Binds the views of OnlineTestActivity's layout to its fields and sends clicks on the back, info
 * and reward views to activity.action. Each view is looked up with findRequiredView and cast with
 * castView, which throw when the view is absent or of the wrong type. The three clickable views
 * are kept so that unbind can detach their listeners.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class OnlineTestActivity_ViewBinding implements Unbinder {
    public final View backView;
    public final View inforView;
    public final View rewardView;

    @Keep2
    public OnlineTestActivity_ViewBinding(final OnlineTestActivity activity, View source) {
        // The description string appears in the exception message when the view is missing.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'action'");
        activity.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one it accepted,
        // across all such listeners, so a fast double tap calls action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.action(view);
            }
        });
        // tv_title and the two containers have no click handling, so no reference to them is kept
        // for unbind.
        activity.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        View subView = Utils.findRequiredView(source, R.id.iv_infor, "field 'iv_infor' and method 'action'");
        activity.iv_infor = Utils.castView(subView, R.id.iv_infor, "field 'iv_infor'", ImageView.class);
        inforView = subView;
        subView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.action(view);
            }
        });
        // All three clickable views call the same activity.action with the clicked view, so the
        // view passed in is the only thing that tells them apart.
        View subView2 = Utils.findRequiredView(source, R.id.btn_show_dialog_reward, "field 'btn_show_dialog_reward' and method 'action'");
        activity.btn_show_dialog_reward = Utils.castView(subView2, R.id.btn_show_dialog_reward, "field 'btn_show_dialog_reward'", ImageView.class);
        rewardView = subView2;
        subView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.action(view);
            }
        });
        activity.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.container_ad_view, "field 'containerAdView'"), R.id.container_ad_view, "field 'containerAdView'", LinearLayout.class);
        activity.main_container = Utils.castView(Utils.findRequiredView(source, R.id.main_container, "field 'main_container'"), R.id.main_container, "field 'main_container'", FrameLayout.class);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        if (backView != null) backView.setOnClickListener(null);
        if (inforView != null) inforView.setOnClickListener(null);
        if (rewardView != null) rewardView.setOnClickListener(null);
    }
}
