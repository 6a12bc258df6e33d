package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class TheoryBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final EditText searchEdit;

    public final ImageView clearButton;

    public final ProgressBar progressBar;

    public final RelativeLayout searchLayout;

    public final ConstraintLayout actionLayout;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final TextView textView;

    public final ViewPager viewPager;
    /** Views other code reads under these names. */
    public final EditText searchInput;
    public final ProgressBar loadingView;
    public final RecyclerView searchResults;
    public final android.widget.LinearLayout emptyView;

    public TheoryBinding(RelativeLayout root,
            EditText searchEdit,
            ImageView clearButton,
            ProgressBar progressBar,
            RelativeLayout searchLayout,
            ConstraintLayout actionLayout,
            RecyclerView recyclerView,
            TabLayout tabLayout,
            TextView textView,
            ViewPager viewPager) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
        this.searchInput = searchEdit;
        this.loadingView = progressBar;
        this.searchResults = recyclerView;
        this.emptyView = root.findViewById(R.id.new_theory_view_3);
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
