/*
 * ButterKnife-style binding for GameTheoryV2Activity. The constructor finds seven views by id
 * under the given root, casts each to its widget type and stores it in the matching activity
 * field, and unbind later nulls those same fields. Both steps name the same fields, so adding a
 * view means adding a line to each.
 */
package com.belmevex.mytest.activity.theory.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class GameTheoryV2Activity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private GameTheoryV2Activity boundTarget;

    @Keep2
    public GameTheoryV2Activity_ViewBinding(GameTheoryV2Activity activity, View view) {
        this.boundTarget = activity;
        // A required lookup fails with an exception naming the field when the id is missing under
        // view, and the cast step does the same when the view has another type, so a layout
        // mismatch stops construction at once.
        activity.tv_current = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_current, "field 'tv_current'", TextView.class);
        activity.iv_stop = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_stop, "field 'iv_stop'"), R.id.iv_stop, "field 'iv_stop'", ImageView.class);
        activity.iv_close = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
        activity.pb_complete = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.pb_complete, "field 'pb_complete'"), R.id.pb_complete, "field 'pb_complete'", ProgressBar.class);
        activity.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field containerAdView is read from id container_adView, so field and id names differ
        // here.
        activity.containerAdView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.container_adView, "field 'containerAdView'"), R.id.container_adView, "field 'containerAdView'", LinearLayout.class);
        activity.fragment_question = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.fragment_question, "field 'fragment_question'"), R.id.fragment_question, "field 'fragment_question'", FrameLayout.class);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        GameTheoryV2Activity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing boundTarget before the fields makes a repeat call hit the null check above.
        this.boundTarget = null;
        target.tv_current = null;
        target.iv_stop = null;
        target.iv_close = null;
        target.pb_complete = null;
        target.tv_title = null;
        target.containerAdView = null;
        target.fragment_question = null;
    }
}
