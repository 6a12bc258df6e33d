/*
 * Holds a root RelativeLayout with a RecyclerView, a TabLayout, a ToolbarLayoutCommon and an
 * AppCompatTextView, all supplied by the caller and stored unchanged. getRoot hands back that same
 * root.
 */
package app.binding2;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;

public final class TabRecyclerBinding implements z1.b_2 {

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final ToolbarLayoutCommon toolbar;

    public final AppCompatTextView textView;

    public final RelativeLayout rootView;

    public TabRecyclerBinding(

            RelativeLayout root,

            RecyclerView recyclerView,

            TabLayout tabLayout,

            ToolbarLayoutCommon toolbar,

            AppCompatTextView textView

    ) {

        this.rootView = root;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.textView = textView;

    }

    /**
     * Returns the root given at construction, so callers can reach the whole view tree from one
     * reference.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
