package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class PracticeBinding implements z1.b_2 {

    public final FrameLayout root;

    public final AppBarLayout appBar;

    public final ImageView btnTranslate;

    public final LinearLayout btnExplain;

    public final ImageView btnNote;

    public final LinearLayout btnSubmit;

    public final LinearLayout btnNext;

    public final LinearLayout btnPrevious;

    public final ImageView btnFloatingNote;

    public final ImageView btnHighlight;

    public final ImageView btnFavorite;

    public final ImageView btnSavedNote;

    public final AdContainerBinding adContainer;

    public final RelativeLayout contentLayout;

    public final LinearLayout takeNoteView;

    public final LinearLayout timerLayout;

    public final QuickSearchView quickSearchView;

    public final RelativeLayout btnToggle;

    public final TextView tvTimer;

    public final TextView tvQuestionCount;
    /** Views other code reads under these names. */
    public final QuickSearchView searchView;
    public final ImageView ivStar;
    public final LinearLayout layoutTakeNote;
    public final android.view.View searchLayout;
    public final android.view.View bottomLayout;
    public final android.view.View noteBackground;
    public final android.view.View noteContent;
    public final android.view.View layoutOverlay;

    public PracticeBinding(FrameLayout root,
            AppBarLayout appBar,
            ImageView btnTranslate,
            LinearLayout btnExplain,
            ImageView btnNote,
            LinearLayout btnSubmit,
            LinearLayout btnNext,
            LinearLayout btnPrevious,
            ImageView btnFloatingNote,
            ImageView btnHighlight,
            ImageView btnFavorite,
            ImageView btnSavedNote,
            AdContainerBinding adContainer,
            RelativeLayout contentLayout,
            LinearLayout takeNoteView,
            LinearLayout timerLayout,
            QuickSearchView quickSearchView,
            RelativeLayout btnToggle,
            TextView tvTimer,
            TextView tvQuestionCount) {
        this.root = root;
        this.appBar = appBar;
        this.btnTranslate = btnTranslate;
        this.btnExplain = btnExplain;
        this.btnNote = btnNote;
        this.btnSubmit = btnSubmit;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.btnFloatingNote = btnFloatingNote;
        this.btnHighlight = btnHighlight;
        this.btnFavorite = btnFavorite;
        this.btnSavedNote = btnSavedNote;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.takeNoteView = takeNoteView;
        this.timerLayout = timerLayout;
        this.quickSearchView = quickSearchView;
        this.btnToggle = btnToggle;
        this.tvTimer = tvTimer;
        this.tvQuestionCount = tvQuestionCount;
        this.searchView = quickSearchView;
        this.ivStar = btnFavorite;
        this.layoutTakeNote = takeNoteView;
        this.searchLayout = root.findViewById(com.belmevex.mytest.R.id.search_layout);
        this.bottomLayout = root.findViewById(com.belmevex.mytest.R.id.bottom_layout);
        this.noteBackground = root.findViewById(com.belmevex.mytest.R.id.note_background);
        this.noteContent = root.findViewById(com.belmevex.mytest.R.id.note_content);
        this.layoutOverlay = root.findViewById(com.belmevex.mytest.R.id.layout_overlay);
    }

    public FrameLayout getRoot() {
        return root;
    }

}
