package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of the included ad banner layout, whose root is a single LinearLayout that the ad view is
 * added to. The fields are the names the including screens read; all of them hold that root.
 */
public final class AdContainerBinding implements z1.b_2 {

    public final LinearLayout rootView;

    public final LinearLayout root;

    public final LinearLayout rootLayout;

    public final LinearLayout adView;

    public final LinearLayout adLayout;

    public final LinearLayout adContainer;

    public final LinearLayout banner;

    public final LinearLayout bannerLayout;

    public final LinearLayout bannerContainer;

    public final LinearLayout bannerView;

    public final LinearLayout container;

    public AdContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.rootLayout = rootView;
        this.adView = rootView;
        this.adLayout = rootView;
        this.adContainer = rootView;
        this.banner = rootView;
        this.bannerLayout = rootView;
        this.bannerContainer = rootView;
        this.bannerView = rootView;
        this.container = rootView;
    }

    public static AdContainerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new AdContainerBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
