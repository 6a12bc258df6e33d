/*
 * Holds a screen's root RelativeLayout with a header AdContainerBinding, a footer
 * ProgressPagerBinding, a RecyclerView and a ToolbarLayoutCommon, all passed in by the caller.
 * getRoot returns that root.
 */
package app.binding2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

public final class HeaderFooterBinding implements z1.b_2 {

    public final AdContainerBinding headerBinding;

    public final ProgressPagerBinding footerBinding;

    public final RecyclerView recyclerView;

    public final ToolbarLayoutCommon toolbar;



    public final RelativeLayout rootView;

    /** The answer list and the detail panel, under the names the answer screen reads. */
    public final RecyclerView mainLayout;
    public final RecyclerView answerPanel;
    public final ProgressPagerBinding detailView;
    public final ProgressPagerBinding stateLayout;

    public HeaderFooterBinding(

            RelativeLayout root,

            AdContainerBinding headerBinding,

            ProgressPagerBinding footerBinding,

            RecyclerView recyclerView,

            ToolbarLayoutCommon toolbar

    ) {

        this.rootView = root;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // These four fields share objects with the fields above rather than holding copies.
        // mainLayout and answerPanel are the recyclerView, and detailView and stateLayout are the
        // footerBinding, so any change made through one name shows through the others.
        this.mainLayout = recyclerView;
        this.answerPanel = recyclerView;
        this.detailView = footerBinding;
        this.stateLayout = footerBinding;

    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
