package bindings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AdContainerBinding;

/**
 * Binding of the kanji theory screen, built by TheoryKanjiActivity from the views it looks up, in
 * the order it passes them. The first image is the back button; the inner ConstraintLayout holds
 * the content and keeps a bottom margin for the banner.
 */
public final class Config implements z1.b_2 {

    public final ConstraintLayout root;
    public final ImageView imageView1;
    public final TextView textView1;
    public final CardView cardView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final CardView cardView2;
    public final CardView cardView3;
    public final CardView cardView4;
    public final CardView cardView5;
    public final RelativeLayout relativeLayout;
    public final ConstraintLayout constraintLayout;
    public final AdContainerBinding adContainerBinding;
    public final RecyclerView recyclerView;
    public final TextView textView2;
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final AdContainerBinding adContainer;
    public final ConstraintLayout bannerContainer;
    /** The kanji screen's views under the names its loader reads. */
    public final RecyclerView kanjiRecyclerView;
    public final RelativeLayout contentLayout;
    public final TextView statusText;
    public final TextView displayButton;
    public final CardView floatingButton;
    public final ImageView listButton;
    public final ImageView menuButton;
    public final CardView practiceButton;
    public final CardView reviewButton;
    public final CardView settingButton;

    public Config(ConstraintLayout root, ImageView imageView1, TextView textView1, CardView cardView1, ImageView imageView2, ImageView imageView3, CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, AdContainerBinding adContainerBinding, RecyclerView recyclerView, TextView textView2) {
        this.root = root;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.cardView1 = cardView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.relativeLayout = relativeLayout;
        this.constraintLayout = constraintLayout;
        this.adContainerBinding = adContainerBinding;
        this.recyclerView = recyclerView;
        this.textView2 = textView2;
        this.rootView = root;
        this.backButton = imageView1;
        this.adContainer = adContainerBinding;
        this.bannerContainer = constraintLayout;
        this.kanjiRecyclerView = recyclerView;
        this.contentLayout = relativeLayout;
        this.statusText = textView2;
        this.displayButton = textView1;
        this.floatingButton = cardView1;
        this.listButton = imageView2;
        this.menuButton = imageView3;
        this.practiceButton = cardView2;
        this.reviewButton = cardView3;
        this.settingButton = cardView4;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
