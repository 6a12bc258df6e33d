package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import app.binding2.AdContainerBinding;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the grammar detail screen, built by DetailGrammarTheoryActivity from the views it
 * looks up, in the order it passes them.
 */
public final class DetailGrammarBinding implements z1.b_2 {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final AdContainerBinding adContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final FuriganaTextView titleView;
    public final ViewPager viewPager;
    public final RelativeLayout rootView;

    public DetailGrammarBinding(RelativeLayout root, ImageView backButton, AdContainerBinding adContainer, TabLayout tabLayout, Toolbar toolbar, FuriganaTextView titleView, ViewPager viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.rootView = root;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
