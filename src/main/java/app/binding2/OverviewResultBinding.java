package app.binding2;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class OverviewResultBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView backButton;

    public final AdContainerBinding adBinding;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    public final CustomViewPager viewPager;

    public OverviewResultBinding(RelativeLayout root,
            ImageView backButton,
            AdContainerBinding adBinding,
            ProgressBar progressBar,
            TabLayout tabLayout,
            CustomViewPager viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.adBinding = adBinding;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
