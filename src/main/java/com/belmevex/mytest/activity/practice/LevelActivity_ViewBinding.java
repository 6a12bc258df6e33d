/*
 * Binds a LevelActivity to its inflated layout. Each view is looked up by id under the given root,
 * cast to the field's type and stored on the activity, and six buttons get listeners that call
 * activity.action. Butter Knife's Utils raises an exception naming the field or method when a
 * required id is missing or has the wrong type. The button views are kept in this object so unbind
 * can later clear their listeners. The two level background drawables are loaded last, from the
 * root view's context.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class LevelActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the same six views; the constructor assigns each one from
     * findRequiredView.
     */
    public final View viewAction1;
    public final View viewAction2;
    public final View viewAction3;
    public final View viewAction4;
    public final View viewAction5;
    public final View viewAction0;

    @Keep2
    public LevelActivity_ViewBinding(LevelActivity activity, View view) {
        // findRequiredViewAsType does the lookup and the cast in one call; the quoted string only
        // labels the error.
        activity.containerAdView = Utils.findRequiredViewAsType(view, R.id.container_ad_view,
                "field 'containerAdView'", LinearLayout.class);
        // Same lookup and cast as above, done in two steps; a view that has the id but is of
        // another class fails in castView.
        activity.nested_scroll_view = Utils.castView(Utils.findRequiredView(view,
                        R.id.nested_scroll_view, "field 'nested_scroll_view'"), R.id.nested_scroll_view,
                "field 'nested_scroll_view'", NestedScrollView.class);
        activity.iv_top = Utils.castView(Utils.findRequiredView(view,
                R.id.iv_top, "field 'iv_top'"), R.id.iv_top, "field 'iv_top'",
                ImageView.class);
        activity.iv_bottom = Utils.castView(Utils.findRequiredView(view,
                R.id.iv_bottom, "field 'iv_bottom'"), R.id.iv_bottom, "field "
                + "'iv_bottom'", ImageView.class);
        // All six views call the same activity.action(view), which must tell them apart by the
        // view it receives. Note that the beginner view is wired to ActionClick6.
        this.viewAction1 = Utils.findRequiredView(view, R.id.btn_n1, "method 'action'");
        this.viewAction1.setOnClickListener(new ActionClick1(activity));
        this.viewAction2 = Utils.findRequiredView(view, R.id.btn_n2, "method 'action'");
        this.viewAction2.setOnClickListener(new ActionClick2(activity));
        this.viewAction3 = Utils.findRequiredView(view, R.id.btn_n3, "method 'action'");
        this.viewAction3.setOnClickListener(new ActionClick3(activity));
        this.viewAction4 = Utils.findRequiredView(view, R.id.btn_n4, "method 'action'");
        this.viewAction4.setOnClickListener(new ActionClick4(activity));
        this.viewAction5 = Utils.findRequiredView(view, R.id.btn_n5, "method 'action'");
        this.viewAction5.setOnClickListener(new ActionClick5(activity));
        this.viewAction0 = Utils.findRequiredView(view, R.id.btn_beginner, "method 'action'");
        this.viewAction0.setOnClickListener(new ActionClick6(activity));
        // The drawables come from the root view's context, so they resolve against that context's
        // resources and theme.
        Context context = view.getContext();
        activity.img_background_level_top = ContextCompat.getDrawable(
                context, R.drawable.level_activity_img);
        activity.img_background_level_bottom = ContextCompat.getDrawable(
                context, R.drawable.level_activity_img_2);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // Clearing a listener also drops that listener's reference to the activity.
        if (viewAction1 != null) viewAction1.setOnClickListener(null);
        if (viewAction2 != null) viewAction2.setOnClickListener(null);
        if (viewAction3 != null) viewAction3.setOnClickListener(null);
        if (viewAction4 != null) viewAction4.setOnClickListener(null);
        if (viewAction5 != null) viewAction5.setOnClickListener(null);
        if (viewAction0 != null) viewAction0.setOnClickListener(null);
    }
}
