package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AdContainerBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * containerBanner is the included ad banner and containerLoadingView the loading spinner.
 */
public final class ListTakeNoteBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final ImageView btnBack;

    public final ImageView btnCreate;

    public final TextView btnOptions;

    public final SpinKitView containerLoadingView;

    public final AdContainerBinding containerBanner;

    public final RelativeLayout containerContent;

    public final LinearLayout containerLeft;

    public final LinearLayout containerRight;

    public final RecyclerView gridmain;

    public final TextView headerTitle;

    public final TextView tabNewTopic;

    public final TextView tabOldestTopic;

    public ListTakeNoteBinding(RelativeLayout rootLayout,
            ImageView btnBack,
            ImageView btnCreate,
            TextView btnOptions,
            SpinKitView containerLoadingView,
            AdContainerBinding containerBanner,
            RelativeLayout containerContent,
            LinearLayout containerLeft,
            LinearLayout containerRight,
            RecyclerView gridmain,
            TextView headerTitle,
            TextView tabNewTopic,
            TextView tabOldestTopic) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnCreate = btnCreate;
        this.btnOptions = btnOptions;
        this.containerLoadingView = containerLoadingView;
        this.containerBanner = containerBanner;
        this.containerContent = containerContent;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.gridmain = gridmain;
        this.headerTitle = headerTitle;
        this.tabNewTopic = tabNewTopic;
        this.tabOldestTopic = tabOldestTopic;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
