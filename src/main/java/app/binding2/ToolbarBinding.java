/*
 * Holds a ConstraintLayout root with label, subtitle and action TextViews and a
 * ToolbarLayoutCommon, all stored as passed. getRoot therefore returns a ConstraintLayout, not a
 * RelativeLayout as in CardBinding.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

public final class ToolbarBinding implements z1.b_2 {

    public final TextView label;

    public final TextView subtitle;

    public final ToolbarLayoutCommon toolbar;

    public final TextView action;



    public final ConstraintLayout rootView;

    public ToolbarBinding(

            ConstraintLayout root,

            TextView label,

            TextView subtitle,

            ToolbarLayoutCommon toolbar,

            TextView action

    ) {

        this.rootView = root;
        this.label = label;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.action = action;

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
