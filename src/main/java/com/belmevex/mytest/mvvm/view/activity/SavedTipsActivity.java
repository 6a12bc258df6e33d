/*
 * Lists the tips the user saved, filtered by the selected tab. The saved tips are kept as one JSON
 * array string from appHelper; getTipsByType parses it with Gson on every call, keeps the entries
 * of the requested type and switches between the list and the empty-state text. onCreate binds the
 * views, failing with the first missing view's name, builds four tabs and the adapter, shows the
 * default type and rebuilds the list whenever a tab is selected.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TabRecyclerBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamAdapter;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Lists saved tips, one tab per tip type; the tabs show types 3, 1, 2 and 4 in turn.
 */
public class SavedTipsActivity extends BaseActivity {
    /**
     * Mode handed to SavedTipsActionHandler for the adapter's listener.
     */
    public static final int DEFAULT_MODE = 0;
    public TabRecyclerBinding binding;
    public TipSolveExamAdapter tipsAdapter;
    /**
     * Starts at 3 to match the first tab, which TabLayout selects when it is added.
     */
    public int selectedType = 3;

    /**
     * Returns a new list each call rather than filtering the adapter's current one. It also
     * changes view visibility, so it must run on the main thread and only after binding is set.
     */
    public final ArrayList<TipSolveExamResponse.DataSolveExam> getTipsByType(int type) {
        ArrayList<TipSolveExamResponse.DataSolveExam> result = new ArrayList<>();
        String dataJSON = appHelper.getSavedTips();
        // An empty saved string skips parsing and yields an empty result, which shows the no-data
        // text.
        if (!dataJSON.isEmpty()) {
            Gson gson = new Gson();
            // The anonymous subclass keeps the generic element type, so Gson builds DataSolveExam
            // objects instead of generic maps.
            TypeToken<List<TipSolveExamResponse.DataSolveExam>> typeToken = new TypeToken<List<TipSolveExamResponse.DataSolveExam>>() {
            };
            List<TipSolveExamResponse.DataSolveExam> allTips = gson.fromJson(dataJSON, typeToken.getType());
            // Stored order is kept: entries of types 1, 3, 3 asked for type 3 give the two type-3
            // entries in their stored order.
            for (TipSolveExamResponse.DataSolveExam tip : allTips) {
                if (tip.getType() == type) {
                    result.add(tip);
                }
            }
        } else {
            result = new ArrayList<>();
        }
        // An empty result hides the list and shows the text view; otherwise the reverse.
        if (result.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.GONE);
        }
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_saved_tips, null, false);
        // Bind the views by hand and fail fast when a required one is missing
        int missingId = R.id.recycler_view_4;
        // missingId tracks the view about to be checked, so the final exception names the first
        // one missing.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_4, view);
        if (recyclerView != null) {
            missingId = R.id.tab_layout_2;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout_2, view);
            if (tabLayout != null) {
                missingId = R.id.toolbar;
                ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder.findChildViewById(R.id.toolbar, view);
                if (toolbar != null) {
                    missingId = R.id.tv_not_data;
                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tv_not_data, view);
                    if (textView != null) {
                        // The cast assumes the layout root is a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new TabRecyclerBinding(root, recyclerView, tabLayout, toolbar, textView);
                        setContentView(root);
                        binding.toolbar.setTitleToolbar(getString(R.string.saved_tips));
                        binding.toolbar.setBackgroundToolbar(getResources().getColor(R.color.colorBackground));
                        binding.toolbar.setColorIconBack(getResources().getColor(R.color.white));
                        binding.toolbar.setColorIconInfo(getResources().getColor(R.color.white));
                        binding.toolbar.setColorTitle(getResources().getColor(R.color.white));
                        // Four titles make four tabs; the count must match the four-entry type
                        // array in onTabSelected, or a fifth tab would index past its end.
                        String[] titles = {
                                getString(R.string.tab_kanakun),
                                getString(R.string.tab_bank_word_v2),
                                getString(R.string.tab_bank_kanji),
                                getString(R.string.tab_grammar)
                        };
                        // Title order fixes each tab's position, and so the tip type it filters
                        // on (3, 1, 2, 4); reordering the titles changes which tips each tab shows.
                        for (String title : titles) {
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
                        }

                        tipsAdapter = new TipSolveExamAdapter();
                        tipsAdapter.exams = new ArrayList<>();
                        AppHelpers.setLinearLayoutManager(1, binding.recyclerView);
                        binding.recyclerView.setAdapter(tipsAdapter);
                        tipsAdapter.listener = new SavedTipsActionHandler(SavedTipsActivity.this, DEFAULT_MODE);
                        // Loads the first tab's tips directly, because the listener is added after
                        // the tabs and so misses the selection made during addTab.
                        ArrayList<TipSolveExamResponse.DataSolveExam> defaultTips = getTipsByType(selectedType);
                        tipsAdapter.setExams(defaultTips);
                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // selectedType is updated to the tab's type before the list is
                                // rebuilt.
                                selectedType = new int[]{3, 1, 2, 4}[tab.getPosition()];
                                // Each selection rereads and reparses the saved JSON, so tips
                                // saved since the last switch appear.
                                ArrayList<TipSolveExamResponse.DataSolveExam> tips = getTipsByType(selectedType);
                                tipsAdapter.setExams(tips);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
