package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class OverviewExamBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final ImageView imageBack;

    public final CardView cardAction;

    public final AdContainerBinding adContainer;

    public final LinearLayout contentLayout;

    public final TabLayout tabLayout;

    public final CustomViewPager viewPager;

    public OverviewExamBinding(RelativeLayout rootLayout,
            ImageView imageBack,
            CardView cardAction,
            AdContainerBinding adContainer,
            LinearLayout contentLayout,
            TabLayout tabLayout,
            CustomViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.imageBack = imageBack;
        this.cardAction = cardAction;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
