/*
 * Holds a root RelativeLayout, a FrameLayout and a nested AdContainerBinding for the content area.
 * All three are stored as given, and getRoot returns the stored root.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class FrameBinding implements z1.b_2 {

    public final FrameLayout frameLayout;

    public final AdContainerBinding contentBinding;



    public final RelativeLayout rootView;

    public FrameBinding(

            RelativeLayout root,

            FrameLayout frameLayout,

            AdContainerBinding contentBinding

    ) {

        this.rootView = root;
        this.frameLayout = frameLayout;
        this.contentBinding = contentBinding;

    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
