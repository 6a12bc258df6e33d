package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.binding2.AdContainerBinding;
import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding of the online test preparation screen, built by PrepareOnlineTestActivity from the views
 * it looks up, in the order it passes them.
 */
public final class PrepareOnlineTestBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;
    public final ImageView backButton;
    public final TextView retryButton;
    public final CardView startCard;
    public final SpinKitView loadingView;
    public final AdContainerBinding adContainer;
    public final LinearLayout contentLayout;
    public final TextView statusText;
    public final TextView headerText;
    public final TextView detailText;
    public final TextView noteText;
    /** Views other code reads under these names. */
    public final TextView tvLabel;
    public final TextView tvScore;
    public final TextView tvTime;
    public final RelativeLayout rootView;

    public PrepareOnlineTestBinding(RelativeLayout rootLayout, ImageView backButton, TextView retryButton, CardView startCard, SpinKitView loadingView, AdContainerBinding adContainer, LinearLayout contentLayout, TextView statusText, TextView headerText, TextView detailText, TextView noteText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.startCard = startCard;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.headerText = headerText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.rootView = rootLayout;
        this.tvLabel = headerText;
        this.tvScore = detailText;
        this.tvTime = rootLayout.findViewById(R.id.tv_time);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
