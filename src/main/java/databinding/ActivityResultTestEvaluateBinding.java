package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import app.binding2.AdContainerBinding;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityResultTestEvaluateBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final CardView footerLayout;

    public final ImageView headerCard;

    public final AdContainerBinding adContainer;

    public final LinearLayout contentLayout;

    public final NestedScrollView bottomLayout;

    public final RadarChart radarChart;

    public final RelativeLayout loadingLayout;

    public final TableLayout partScoreLayout;

    public final TextView adviseText;

    public final TextView listenScoreText;

    public final TextView readScoreText;

    public final TextView totalScoreView;

    public final TextView wordScoreText;

    public final TextView readLabelText;

    public final TextView titleText;

    public final LinearLayout errorLayout;
    /** Views other code reads under these names. */
    public final android.widget.ProgressBar progressBar;
    public final RelativeLayout resultLayout;

    public ActivityResultTestEvaluateBinding(RelativeLayout rootLayout,
            CardView footerLayout,
            ImageView headerCard,
            AdContainerBinding adContainer,
            LinearLayout contentLayout,
            NestedScrollView bottomLayout,
            RadarChart radarChart,
            RelativeLayout loadingLayout,
            TableLayout partScoreLayout,
            TextView adviseText,
            TextView listenScoreText,
            TextView readScoreText,
            TextView totalScoreView,
            TextView wordScoreText,
            TextView readLabelText,
            TextView titleText,
            LinearLayout errorLayout) {
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.headerCard = headerCard;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.radarChart = radarChart;
        this.loadingLayout = loadingLayout;
        this.partScoreLayout = partScoreLayout;
        this.adviseText = adviseText;
        this.listenScoreText = listenScoreText;
        this.readScoreText = readScoreText;
        this.totalScoreView = totalScoreView;
        this.wordScoreText = wordScoreText;
        this.readLabelText = readLabelText;
        this.titleText = titleText;
        this.errorLayout = errorLayout;
        this.progressBar = rootLayout.findViewById(com.belmevex.mytest.R.id.progress_bar);
        this.resultLayout = rootLayout.findViewById(com.belmevex.mytest.R.id.layout_chart);
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
