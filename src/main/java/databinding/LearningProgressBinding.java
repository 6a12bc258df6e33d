package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belmevex.mytest.view.chartsview.util.CustomBarChartV2;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class LearningProgressBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final CustomBarChartV2 chartProgress;

    public final TextView tvLearningPlan;

    public final ImageView imgButtonStart;

    public final ImageView imgButtonEnd;

    public final RelativeLayout layoutEmptyPlan;

    public final LinearLayout layoutPlan;

    public final AppCompatTextView tvTabFirst;

    public final AppCompatTextView tvTabSecond;

    public final RecyclerView rvCalendar;

    public final RecyclerView rvProcessCorrect;

    public final RecyclerView rvDayCells;

    public final ToolbarLayoutCommon toolbar;

    public final AppCompatTextView tvWordCount;

    public final AppCompatTextView tvLevelLearn;

    public final AppCompatTextView tvPreviousWeek;

    public final TextView tvLevel;

    public final AppCompatTextView tvNoChartData;

    public final AppCompatTextView tvCurrentWeek;

    public final AppCompatTextView tvTotalCount;

    public final AppCompatTextView tvLearnedCount;

    public final View viewDividerStart;

    public final View viewDividerEnd;
    /** Views other code reads under these names. */
    public final CustomBarChartV2 chart;

    public LearningProgressBinding(RelativeLayout rootLayout,
            CustomBarChartV2 chartProgress,
            TextView tvLearningPlan,
            ImageView imgButtonStart,
            ImageView imgButtonEnd,
            RelativeLayout layoutEmptyPlan,
            LinearLayout layoutPlan,
            AppCompatTextView tvTabFirst,
            AppCompatTextView tvTabSecond,
            RecyclerView rvCalendar,
            RecyclerView rvProcessCorrect,
            RecyclerView rvDayCells,
            ToolbarLayoutCommon toolbar,
            AppCompatTextView tvWordCount,
            AppCompatTextView tvLevelLearn,
            AppCompatTextView tvPreviousWeek,
            TextView tvLevelTitle,
            AppCompatTextView tvNoChartData,
            AppCompatTextView tvCurrentWeek,
            AppCompatTextView tvTotalCount,
            AppCompatTextView tvLearnedCount,
            View viewDividerStart,
            View viewDividerEnd) {
        this.rootLayout = rootLayout;
        this.chartProgress = chartProgress;
        this.tvLearningPlan = tvLearningPlan;
        this.imgButtonStart = imgButtonStart;
        this.imgButtonEnd = imgButtonEnd;
        this.layoutEmptyPlan = layoutEmptyPlan;
        this.layoutPlan = layoutPlan;
        this.tvTabFirst = tvTabFirst;
        this.tvTabSecond = tvTabSecond;
        this.rvCalendar = rvCalendar;
        this.rvProcessCorrect = rvProcessCorrect;
        this.rvDayCells = rvDayCells;
        this.toolbar = toolbar;
        this.tvWordCount = tvWordCount;
        this.tvLevelLearn = tvLevelLearn;
        this.tvPreviousWeek = tvPreviousWeek;
        this.tvLevel = tvLevelTitle;
        this.tvNoChartData = tvNoChartData;
        this.tvCurrentWeek = tvCurrentWeek;
        this.tvTotalCount = tvTotalCount;
        this.tvLearnedCount = tvLearnedCount;
        this.viewDividerStart = viewDividerStart;
        this.viewDividerEnd = viewDividerEnd;
        this.chart = chartProgress;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
