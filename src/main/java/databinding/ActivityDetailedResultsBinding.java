package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import app.binding2.AdContainerBinding;
import app.binding2.RelativeTripleTextBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.chartsview.util.CustomBarChart;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityDetailedResultsBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final CustomBarChart barChart;

    public final LinearLayout levelLayout;

    public final TextView courseButton;

    public final LinearLayout rateLayout;

    public final TextView examTypeButton;

    public final AdContainerBinding adContainer;

    public final FrameLayout frameLayout1;

    public final FrameLayout frameLayout2;

    public final RelativeLayout passBackground;

    public final NestedScrollView scrollView;

    public final ProgressBar progressBar1;

    public final ProgressBar progressBar2;

    public final RadarChart radarChart;

    public final RelativeTripleTextBinding grammarItem;

    public final RelativeTripleTextBinding readingItem;

    public final RelativeTripleTextBinding listeningItem;

    public final RelativeTripleTextBinding vocabItem;

    public final TabLayout tabLayout;

    public final ToolbarLayoutCommon toolbar;

    public final TextView levelDescriptionText;

    public final TextView percentText;

    public final TextView textView1;

    public final AppCompatTextView appCompatTextView;

    public final TextView passStatusText;

    public final TextView scoreText;

    public final TextView commentText;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final View divider1;

    public final View divider2;

    public final View divider3;
    /** Views under the names the results observer and tab listener read (matched by the order of their ids). */
    public final ProgressBar progressAverageScore;
    public final ProgressBar progressUserScore;
    public final TextView tvAverageScore;
    public final TextView tvCommentLabel;
    public final TextView tvExamInfo;
    public final TextView tvExamTitle;
    public final TextView tvUserScore;
    public final View layoutDetails;
    public final View layoutOverview;

    public ActivityDetailedResultsBinding(RelativeLayout rootLayout,
            CustomBarChart barChart,
            LinearLayout levelLayout,
            TextView courseButton,
            LinearLayout rateLayout,
            TextView examTypeButton,
            AdContainerBinding adContainer,
            FrameLayout frameLayout1,
            FrameLayout frameLayout2,
            RelativeLayout passBackground,
            NestedScrollView scrollView,
            ProgressBar progressBar1,
            ProgressBar progressBar2,
            RadarChart radarChart,
            RelativeTripleTextBinding grammarItem,
            RelativeTripleTextBinding readingItem,
            RelativeTripleTextBinding listeningItem,
            RelativeTripleTextBinding vocabItem,
            TabLayout tabLayout,
            ToolbarLayoutCommon toolbar,
            TextView levelDescriptionText,
            TextView percentText,
            TextView textView1,
            AppCompatTextView appCompatTextView,
            TextView passStatusText,
            TextView scoreText,
            TextView commentText,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            View divider1,
            View divider2,
            View divider3) {
        this.rootLayout = rootLayout;
        this.barChart = barChart;
        this.levelLayout = levelLayout;
        this.courseButton = courseButton;
        this.rateLayout = rateLayout;
        this.examTypeButton = examTypeButton;
        this.adContainer = adContainer;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.passBackground = passBackground;
        this.scrollView = scrollView;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.radarChart = radarChart;
        this.grammarItem = grammarItem;
        this.readingItem = readingItem;
        this.listeningItem = listeningItem;
        this.vocabItem = vocabItem;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.levelDescriptionText = levelDescriptionText;
        this.percentText = percentText;
        this.textView1 = textView1;
        this.appCompatTextView = appCompatTextView;
        this.passStatusText = passStatusText;
        this.scoreText = scoreText;
        this.commentText = commentText;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.progressAverageScore = progressBar1;
        this.progressUserScore = progressBar2;
        this.tvAverageScore = textView1;
        this.tvCommentLabel = textView2;
        this.tvExamInfo = textView3;
        this.tvExamTitle = textView4;
        this.tvUserScore = textView5;
        this.layoutDetails = rootLayout.findViewById(R.id.detailed_results_view_3);
        this.layoutOverview = rootLayout.findViewById(R.id.tip_solving_problem_view_3);
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
