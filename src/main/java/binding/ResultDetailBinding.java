package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AdContainerBinding;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the online test result detail screen, built by ResultDetailOnlineTestActivity from the
 * views it looks up, in the order it passes them.
 */
public final class ResultDetailBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final CardView actionCard;
    public final SpinKitView loadingView;
    public final AdContainerBinding adContainer;
    public final RecyclerView rvAnswers;
    public final TextView headerText;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView summaryText;
    /** Views other code reads under these names. */
    public final TextView tvCorrect;
    public final TextView tvPoint;
    public final RelativeLayout rootView;
    /** The result panel the callback shows once the answers are in. */
    public final android.view.View layoutResult;

    public ResultDetailBinding(RelativeLayout rootLayout, AppBarLayout appBarLayout, ImageView backButton, CardView actionCard, SpinKitView loadingView, AdContainerBinding adContainer, RecyclerView recyclerView, TextView headerText, TextView titleText, TextView detailText, TextView summaryText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.actionCard = actionCard;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.rvAnswers = recyclerView;
        this.headerText = headerText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.rootView = rootLayout;
        this.tvCorrect = headerText;
        this.tvPoint = detailText;
        this.layoutResult = rootLayout.findViewById(com.belmevex.mytest.R.id.layout_result);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
