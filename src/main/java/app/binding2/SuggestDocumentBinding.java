package app.binding2;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class SuggestDocumentBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final RelativeLayout headerLayout;

    public final RecyclerView suggestionList;

    public final RecyclerView documentList;

    public final TabLayout tabLayout;

    public final ToolbarLayoutCommon toolbar;
    /** The list and a group's panels (the groups; a group's contents, the detail; the empty view), looked up from the root. */
    public final android.widget.LinearLayout listLayout;
    public final android.widget.LinearLayout suggestView;
    public final android.widget.LinearLayout emptyView;
    public final RelativeLayout detailLayout;
    public final RelativeLayout contentView;

    public SuggestDocumentBinding(RelativeLayout rootLayout,
            RelativeLayout headerLayout,
            RecyclerView suggestionList,
            RecyclerView documentList,
            TabLayout tabLayout,
            ToolbarLayoutCommon toolbar) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.suggestionList = suggestionList;
        this.documentList = documentList;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.listLayout = rootLayout.findViewById(R.id.tip_solving_problem_view_3);
        this.suggestView = rootLayout.findViewById(com.belmevex.mytest.R.id.suggest_view);
        this.emptyView = rootLayout.findViewById(com.belmevex.mytest.R.id.empty_view);
        this.contentView = rootLayout.findViewById(com.belmevex.mytest.R.id.content_view);
        this.detailLayout = contentView;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
