/*
 * Binds TheoryActivity's four view fields and its theory string, looking them up under a root view
 * that defaults to the window's decor view. A missing id or wrong type fails during construction.
 * No click listeners are attached, so unbind only nulls the view fields; it works once and throws
 * on a second call.
 */
package com.belmevex.mytest.activity.theory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TheoryActivity_ViewBinding implements Unbinder {
    private TheoryActivity target;

    public TheoryActivity_ViewBinding(TheoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TheoryActivity_ViewBinding(TheoryActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.frame_theory = Utils.findRequiredViewAsType(source, R.id.frame_theory, "field 'frame_theory'", FrameLayout.class);
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The string comes from the root view's context resources; unbind leaves this field set.
        target.theory = res.getString(R.string.theory);
    }

    @Override
    public void unbind() {
        TheoryActivity target = this.target;
        // The target is cleared right after this check, so a repeated unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tv_title = null;
        target.frame_theory = null;
        target.containerAdView = null;
    }
}
