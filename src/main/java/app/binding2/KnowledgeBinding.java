package app.binding2;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the knowledge screen (res/layout/activity_knowledge.xml), built by KnowledgeActivity
 * from the views it looks up, in the order it passes them.
 */
public final class KnowledgeBinding implements z1.b_2 {

    public final RelativeLayout rootView;

    public final RelativeLayout root;

    public final LinearLayout buttonLayout;

    public final AppCompatImageView imageView;

    public final AdContainerBinding adContainer;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final ScrollView scrollView;

    public final TabLayout tabLayout;

    public final ToolbarLayoutCommon toolbar;

    /** btn_layout under the name the tab listener uses: the header it shows or hides per tab. */
    public final LinearLayout imageContainer;

    /** iv_knowledge under the name the tab listener uses: the header image of the tab. */
    public final AppCompatImageView knowledgeImage;

    public KnowledgeBinding(RelativeLayout rootView, LinearLayout buttonLayout, AppCompatImageView imageView,
                            AdContainerBinding adContainer, LinearLayout contentLayout, RecyclerView recyclerView,
                            ScrollView scrollView, TabLayout tabLayout, ToolbarLayoutCommon toolbar) {
        this.rootView = rootView;
        this.root = rootView;
        this.buttonLayout = buttonLayout;
        this.imageView = imageView;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.imageContainer = buttonLayout;
        this.knowledgeImage = imageView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
