package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.AdContainerBinding;
import com.belmevex.mytest.view.rich_text.RichInput;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * includeBanner is the included ad banner.
 */
public final class ActivityDetailTakeNoteBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView btnMore;

    public final LinearLayout btnSetting;

    public final TextView currentTag;

    public final TextView enterTags;

    public final RichInput editorNote;

    public final EditText editorTitle;

    public final FrameLayout flAds;

    public final AdContainerBinding includeBanner;

    public final LinearLayout layoutContentEdit;

    public final LinearLayout layoutContentLoading;

    public final RelativeLayout rlEdit;

    public final RelativeLayout rlView;

    public final RecyclerView rvNote;

    public final TextView textView3;

    public final LinearLayout viewAction;

    public final LinearLayout viewActionBot;

    public final ConstraintLayout viewTag;
    /** Views other code reads under these names. */
    public final RelativeLayout layoutOtherNotes;
    public final android.widget.ProgressBar progressBar;

    public ActivityDetailTakeNoteBinding(RelativeLayout root,
            ImageView btnMore,
            LinearLayout btnSetting,
            TextView currentTag,
            TextView enterTags,
            RichInput editorNote,
            EditText editorTitle,
            FrameLayout flAds,
            AdContainerBinding includeBanner,
            LinearLayout layoutContentEdit,
            LinearLayout layoutContentLoading,
            RelativeLayout rlEdit,
            RelativeLayout rlView,
            RecyclerView rvNote,
            TextView textView3,
            LinearLayout viewAction,
            LinearLayout viewActionBot,
            ConstraintLayout viewTag) {
        this.root = root;
        this.btnMore = btnMore;
        this.btnSetting = btnSetting;
        this.currentTag = currentTag;
        this.enterTags = enterTags;
        this.editorNote = editorNote;
        this.editorTitle = editorTitle;
        this.flAds = flAds;
        this.includeBanner = includeBanner;
        this.layoutContentEdit = layoutContentEdit;
        this.layoutContentLoading = layoutContentLoading;
        this.rlEdit = rlEdit;
        this.rlView = rlView;
        this.rvNote = rvNote;
        this.textView3 = textView3;
        this.viewAction = viewAction;
        this.viewActionBot = viewActionBot;
        this.viewTag = viewTag;
        this.layoutOtherNotes = root.findViewById(com.belmevex.mytest.R.id.rlMore);
        this.progressBar = root.findViewById(com.belmevex.mytest.R.id.pbLoadingComment);
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
