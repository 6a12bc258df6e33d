/*
 * Shows suggested documents for one level in two lists, with a tab row labelled N1 to N5. onCreate
 * inflates and checks the layout, wires both adapters and the toolbar, selects the stored level's
 * tab, observes the view model's suggestResults and then requests the exam document through
 * loadExamDocument. The request hands repository5 a CallbackAdapter wrapping the view model, and
 * the screen listens to suggestResults through SuggestDocumentObserver. initialTab chooses the
 * skill sent with each request.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.viewmodel.SuggestDocumentViewModel;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ad.impl.CallbackAdapter;
import app.binding2.SuggestDocumentBinding;
import views.ViewFinder;
import dagger.hilt.android.AndroidEntryPoint;
import recycler.DocumentAdapter;
import recycler.SuggestionAdapter;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public class SuggestDocumentActivity extends SuggestDocumentActivityBase {
    /**
     * Default for the posTab extra, which makes "read" the default skill.
     */
    public static final int DEFAULT_TAB_POSITION = 0;
    public SuggestDocumentBinding binding;
    public SuggestDocumentViewModel viewModel;
    public DocumentAdapter documentAdapter;
    public SuggestionAdapter suggestionAdapter;

    /**
     * From the posTab extra; 0 makes loadExamDocument send "read", any other value "listen". It
     * does not choose the level tab.
     */
    public int initialTab;

    public SuggestDocumentActivity() {
        finished = false;
        addOnContextAvailableListener(new SuggestDocumentBackListener(this));
    }

    /**
     * Requests the document for level with the current skill, locale and user token; must run
     * after onCreate has set viewModel and initialTab, since both are read here.
     */
    public final void loadExamDocument(int level) {
        String skill = initialTab == 0 ? "read" : "listen";
        PreferenceHelper helper = appHelper;
        // Only the "vi" locale maps to "vn"; every other locale code is sent as "en".
        String language = helper.getLocaleCode().equals("vi") ? "vn" : "en";
        String token = helper.getUserField(0);
        CallbackAdapter callback = new CallbackAdapter(viewModel, 27);
        // Sends token, skill, level and language to repository5.getExamDocument; the outcome is
        // reported to the callback built above, which holds the view model.
        viewModel.repository5.getExamDocument(token, skill, level, language, null, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_suggest_document, null, false);
        // missingId always names the view checked at the current depth, so when any lookup returns
        // null the code falls out of the nested ifs to the throw at the end with that id. Example:
        // a layout without toolbar leaves missingId as R.id.toolbar and the message names that
        // resource.
        int missingId = R.id.suggest_document_view;
        // suggest_document_view, suggest_document_view_2, tip_solving_problem_view_3 and note are
        // only checked for presence and are not stored in the binding.
        if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.suggest_document_view, view) != null) {
            missingId = R.id.suggest_document_view_2;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.suggest_document_view_2, view) != null) {
                missingId = R.id.header_layout;
                RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.header_layout, view);
                if (headerLayout != null) {
                    missingId = R.id.tip_solving_problem_view_3;
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.tip_solving_problem_view_3, view) != null) {
                        // The layout root must be a RelativeLayout; any other root type fails this
                        // cast with ClassCastException.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        RecyclerView suggestionList = (RecyclerView) ViewFinder.findChildViewById(R.id.suggestion_list, view);
                        if (suggestionList != null) {
                            RecyclerView documentList = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_5, view);
                            if (documentList != null) {
                                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout_2, view);
                                if (tabLayout != null) {
                                    ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder
                                            .findChildViewById(R.id.toolbar, view);
                                    if (toolbar != null) {
                                        if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.note, view) != null) {
                                            binding = new SuggestDocumentBinding(rootLayout, headerLayout,
                                                    suggestionList, documentList, tabLayout, toolbar);
                                            setContentView(rootLayout);
                                            Window window = this.getWindow();
                                            // Clearing translucent status and adding
                                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for
                                            // setStatusBarColor to take effect.
                                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_1E6EE6));

                                            viewModel = new ViewModelProvider(this).get(SuggestDocumentViewModel.class);

                                            // Both adapters get empty lists before being attached
                                            // below, so each holds a list from the moment its
                                            // RecyclerView uses it.
                                            documentAdapter = new DocumentAdapter();
                                            documentAdapter.items = new ArrayList<>();
                                            suggestionAdapter = new SuggestionAdapter();
                                            suggestionAdapter.items = new ArrayList<>();

                                            initialTab = getIntent().getIntExtra("posTab", DEFAULT_TAB_POSITION);

                                            AppHelpers.setLinearLayoutManager(1, binding.documentList);
                                            binding.documentList.setAdapter(documentAdapter);
                                            AppHelpers.setLinearLayoutManager(1, binding.suggestionList);
                                            binding.suggestionList.setAdapter(suggestionAdapter);

                                            binding.toolbar.setTitleToolbar(getString(R.string.title_suggest_document));
                                            binding.toolbar.setIconBack(R.drawable.ic_arrow_back_24dp);
                                            binding.toolbar.hideIconInfo();

                                            // Tabs are added in this order, so position i is level
                                            // i+1: N1 at 0 through N5 at 4.
                                            String[] levels = new String[]{"N1", "N2", "N3", "N4", "N5"};
                                            for (String title : levels) {
                                                TabLayout.Tab tab = binding.tabLayout.newTab();
                                                tab.setText(title);
                                                binding.tabLayout.addTab(tab);
                                            }
                                            // getLevel() is expected in 1 to 5; level 3 selects
                                            // index 2, the N3 tab. Selection happens before the
                                            // listener is added, so it does not reach
                                            // SuggestDocumentTabListener, and the first load is
                                            // started explicitly below.
                                            binding.tabLayout.selectTab(
                                                    binding.tabLayout.getTabAt(appHelper.getLevel() - 1), true);
                                            binding.tabLayout.addOnTabSelectedListener(new SuggestDocumentTabListener(this));

                                            // The observer is attached before the first request is
                                            // sent.
                                            viewModel.suggestResults.observe(this, new SuggestDocumentObserver(this));

                                            // load exam document
                                            loadExamDocument(appHelper.getLevel());

                                            // Set Listener documentAdapter
                                            documentAdapter.listener = new SuggestDocumentCallbacks(this);
                                            // The two adapters get separate
                                            // SuggestDocumentCallbacks instances over the same
                                            // activity.
                                            suggestionAdapter.listener = new SuggestDocumentCallbacks(this);

                                            // The back icon click is handled by
                                            // ResultsClickListener with code 2.
                                            binding.toolbar.getIconBack()
                                                    .setOnClickListener(new ResultsClickListener(this, 2));
                                            // Returning here skips the throw; it is reached only
                                            // when every required view was found.
                                            return;
                                        }
                                        missingId = R.id.note;
                                    } else {
                                        missingId = R.id.toolbar;
                                    }
                                } else {
                                    missingId = R.id.tab_layout_2;
                                }
                            } else {
                                missingId = R.id.recycler_view_5;
                            }
                        } else {
                            missingId = R.id.suggestion_list;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message; the
        // NullPointerException ends onCreate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
