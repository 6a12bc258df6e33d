/*
 * Holds a screen's root RelativeLayout with a header AdContainerBinding, a RecyclerView, a
 * TabLayout and a ToolbarLayoutCommon. Each is stored once, exactly as given, and getRoot returns
 * the root.
 */
package app.binding2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;

public final class HeaderTabBinding implements z1.b_2 {

    public final AdContainerBinding headerBinding;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final ToolbarLayoutCommon toolbar;



    public final RelativeLayout rootView;

    public HeaderTabBinding(

            RelativeLayout root,

            AdContainerBinding headerBinding,

            RecyclerView recyclerView,

            TabLayout tabLayout,

            ToolbarLayoutCommon toolbar

    ) {

        this.rootView = root;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;

    }

    /**
     * Returns the root passed to the constructor, which is the top of this binding's view tree.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
