package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmevex.mytest.view.chartsview.util.RadarChartView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ExplainSkillsBinding implements z1.b_2 {

    public final NestedScrollView root;

    public final RadarChartView radarChart;

    public final AppCompatImageView levelImage;

    public final FrameLayout frameLayout;

    public final LinearLayout extraLayout;

    public final View divider;

    public final ProgressBar scoreProgress;

    public final RecyclerView tipsList;

    public final AppCompatTextView scoreText;

    public final AppCompatTextView levelDescription;

    public final TextView extraText;

    public final AppCompatTextView exerciseText;

    public final AppCompatTextView timeText;

    public ExplainSkillsBinding(NestedScrollView root,
            RadarChartView radarChart,
            AppCompatImageView levelImage,
            FrameLayout frameLayout,
            LinearLayout extraLayout,
            View divider,
            ProgressBar scoreProgress,
            RecyclerView tipsList,
            AppCompatTextView scoreText,
            AppCompatTextView levelDescription,
            TextView extraText,
            AppCompatTextView exerciseText,
            AppCompatTextView timeText) {
        this.root = root;
        this.radarChart = radarChart;
        this.levelImage = levelImage;
        this.frameLayout = frameLayout;
        this.extraLayout = extraLayout;
        this.divider = divider;
        this.scoreProgress = scoreProgress;
        this.tipsList = tipsList;
        this.scoreText = scoreText;
        this.levelDescription = levelDescription;
        this.extraText = extraText;
        this.exerciseText = exerciseText;
        this.timeText = timeText;
    }

    public NestedScrollView getRoot() {
        return root;
    }

}
