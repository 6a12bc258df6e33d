package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityDocumentBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView buttonBack;

    public final ImageView buttonSearch;

    public final TextView buttonSort;

    public final ImageView buttonAdd;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView textCompletedCount;

    public final TextView textProcessingCount;

    public final TextView textTitle;
    /** Views other code reads under these names. */
    public final TextView tvCategory;

    public ActivityDocumentBinding(RelativeLayout root,
            ImageView buttonBack,
            ImageView buttonSearch,
            TextView buttonSort,
            ImageView buttonAdd,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            TextView textCompletedCount,
            TextView textProcessingCount,
            TextView textTitle) {
        this.root = root;
        this.buttonBack = buttonBack;
        this.buttonSearch = buttonSearch;
        this.buttonSort = buttonSort;
        this.buttonAdd = buttonAdd;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textCompletedCount = textCompletedCount;
        this.textProcessingCount = textProcessingCount;
        this.textTitle = textTitle;
        this.tvCategory = buttonSort;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
