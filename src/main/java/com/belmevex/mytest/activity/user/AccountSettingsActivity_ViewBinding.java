/*
 * Binds the views of AccountSettingsActivity's layout to its fields by id, in the form ButterKnife
 * generates. The constructor looks each view up in source; findRequiredView throws if an id is
 * missing, and castView throws if a view has the wrong type. btn_back also gets a debouncing click
 * listener that calls action. unbind clears the view fields once and throws if it is called again.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.annotation.UiThread;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private AccountSettingsActivity boundTarget;

    @UiThread
    public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target, View source) {
        // Kept so that unbind clears the same activity's fields and can detect a second call.
        this.boundTarget = target;
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing id
        // mentions both.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'action'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
        btn_backView = view;
        // The listener holds the activity and passes the clicked view on to action.
        view.setOnClickListener(new AccountSettingsActivity_ViewBinding$ActionClickListener(target));
        target.tv_toolbar_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'"), R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.btn_reload = Utils.castView(Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload'"), R.id.btn_reload, "field 'btn_reload'", TextView.class);
        target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", FrameLayout.class);
    }

    /**
     * Holds the view that received the click listener; it is final and set once in the
     * constructor.
     */
    public final View btn_backView;

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        AccountSettingsActivity target = this.boundTarget;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.boundTarget = null;
        target.containerAdView = null;
        target.btn_back = null;
        target.tv_toolbar_title = null;
        target.layout_content = null;
        target.btn_reload = null;
        target.kv_practice = null;
        target.container = null;
    }
}
