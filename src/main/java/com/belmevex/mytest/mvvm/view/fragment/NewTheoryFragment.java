/*
 * Builds the theory screen: onCreateView inflates the layout and checks that each required child
 * exists before wrapping them in a TheoryBinding. onViewCreated then gets the view model, observes
 * its two states, and builds three lesson pages (kanji, vocabulary, grammar) in a ViewPager kept
 * in sync with the tabs. Typing in the search box goes through SearchTextWatcher and
 * DelayedTextTask, which read binding, viewModel and searchHandler from this fragment. Selecting a
 * tab changes the search hint and stores TYPE_THEORY in shared preferences.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import com.belmevex.mytest.utils.other.AppSession;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding2.TheoryBinding;
import app.draw.DispatchRunnable;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.new_theory.LessonActionListener;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.adapter.other.TheoryAdapter;
import com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment;
import com.belmevex.mytest.fragment.theory.new_theory.LessonKanjiFragment;
import com.belmevex.mytest.fragment.theory.new_theory.LessonVocabularyFragment;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

@dagger.hilt.android.AndroidEntryPoint
public class NewTheoryFragment extends BaseHiltFragment implements TabLayout.OnTabSelectedListener {

    /**
     * These listeners are copied into the child pages during onViewCreated, so they must be
     * assigned before then; a later reassignment does not reach pages that already exist.
     */
    public LessonActionListener sharedListener;
    public LessonActionListener vocabularyListener;
    public LessonActionListener grammarListener;
    public LessonActionListener kanjiListener;


    /**
     * Its fragments list sets the valid range for the POS_TAB jump in onViewCreated.
     */
    public FragmentListPagerAdapter2 pagerAdapter;

    public boolean isReady = false;

    /**
     * Null until onCreateView succeeds; SearchTextWatcher and DelayedTextTask reach the views
     * through it.
     */
    public TheoryBinding binding;
    public TheoryAdapter itemAdapter;
    /**
     * Set in onViewCreated; the kind 0 search task reads its resultState and executor.
     */
    public NewTheoryFViewModel viewModel;

    /**
     * Used only for search debouncing: SearchTextWatcher clears all of this handler's pending
     * posts on each edit, so other work posted here would be dropped too.
     */
    public final Handler searchHandler = new Handler(Looper.getMainLooper());
    public final NewTheoryCallbacks primaryCallback = new NewTheoryCallbacks(this);
    /**
     * Both callbacks are bound to this fragment; lessonCallback is the one given to all three
     * lesson pages.
     */
    public final NewTheoryCallbacks lessonCallback = new NewTheoryCallbacks(this);

    public NewTheoryFragment() {
        injected = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theory_binding, container, false);
        // Tracks the view being checked, so the exception at the end names the first missing one.
        int id = R.id.edit_exam_id;
        EditText searchEdit = (EditText) ViewFinder.findChildViewById(R.id.edit_exam_id, view);
        if (searchEdit != null) {
            id = R.id.clear_button;
            ImageView clearButton = (ImageView) ViewFinder.findChildViewById(R.id.clear_button, view);
            if (clearButton != null) {
                id = R.id.new_theory_view_2;
                // This view, new_theory_view_3 and new_theory_view_5 are required to exist but are
                // not kept in the binding.
                if ((ImageView) ViewFinder.findChildViewById(R.id.new_theory_view_2, view) != null) {
                    id = R.id.new_theory_view_3;
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.new_theory_view_3, view) != null) {
                        id = R.id.pb_loading;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, view);
                        if (progressBar != null) {
                            id = R.id.search_layout;
                            RelativeLayout searchLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.search_layout, view);
                            if (searchLayout != null) {
                                id = R.id.action_layout;
                                ConstraintLayout actionLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.action_layout, view);
                                if (actionLayout != null) {
                                    id = R.id.recycler_view_8;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_8, view);
                                    if (recyclerView != null) {
                                        id = R.id.tab_layout_2;
                                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.tab_layout_2, view);
                                        if (tabLayout != null) {
                                            id = R.id.new_theory_view_4;
                                            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.new_theory_view_4, view);
                                            if (textView != null) {
                                                id = R.id.new_theory_view_5;
                                                if ((TextView) ViewFinder.findChildViewById(R.id.new_theory_view_5, view) != null) {
                                                    id = R.id.view_pager_2;
                                                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(R.id.view_pager_2, view);
                                                    if (viewPager != null) {
                                                        // The layout root must be a RelativeLayout, or this
                                                        // cast fails.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        binding = new TheoryBinding(root, searchEdit, clearButton, progressBar,
                                                                searchLayout, actionLayout, recyclerView, tabLayout, textView, viewPager);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if pb_loading is absent, id still holds R.id.pb_loading and its resource
        // name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model outlives view recreation but is not shared
        // with the activity.
        viewModel = new ViewModelProvider(this).get(NewTheoryFViewModel.class);
        // Both observers are tied to the view lifecycle and stop when the view is destroyed; kind
        // 0 handles loadState and kind 1 handles resultState.
        viewModel.loadState.observe(getViewLifecycleOwner(), new FragmentLiveDataObserver(this, 0));
        viewModel.resultState.observe(getViewLifecycleOwner(), new FragmentLiveDataObserver(this, 1));

        int pos = 0;
        // Without arguments or POS_TAB, the first page stays selected.
        if (getArguments() != null)
            pos = getArguments().getInt("POS_TAB", 0);

        binding.searchLayout.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 7.0F));

        // The array needs at least three entries, because titles[2] is read when a third tab
        // exists.
        String[] titles = NewTheoryFragment.this.getResources().getStringArray(R.array.sub_title_theory_tab);
        // Tabs are filled from the pager's adapter, which is set below, so the custom titles are
        // applied only after that.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ArrayList<Fragment> fragments = new ArrayList<>();

        LessonKanjiFragment kanjiFragment = new LessonKanjiFragment();
        kanjiFragment.kanjiListener = kanjiListener;
        kanjiFragment.pageSelector = lessonCallback;
        kanjiFragment.vocabListener = sharedListener;
        Bundle kanjiArgs = new Bundle();
        // Each page's POS_FRAGMENT equals its index in the list: 0 for kanji, 1 for vocabulary, 2
        // for grammar.
        kanjiArgs.putInt("POS_FRAGMENT", fragments.size());
        kanjiFragment.setArguments(kanjiArgs);
        fragments.add(kanjiFragment);

        LessonVocabularyFragment vocabularyFragment = new LessonVocabularyFragment();
        vocabularyFragment.lessonListener = vocabularyListener;
        vocabularyFragment.positionCallback = lessonCallback;
        vocabularyFragment.vocabListener = sharedListener;
        Bundle vocabularyArgs = new Bundle();
        vocabularyArgs.putInt("POS_FRAGMENT", fragments.size());
        vocabularyFragment.setArguments(vocabularyArgs);
        fragments.add(vocabularyFragment);

        LessonGrammarFragment grammarFragment = new LessonGrammarFragment();
        // The grammar page gets grammarListener through its vocabListener field and, unlike the
        // other two pages, gets no sharedListener.
        grammarFragment.vocabListener = grammarListener;
        grammarFragment.pageSelector = lessonCallback;
        Bundle grammarArgs = new Bundle();
        grammarArgs.putInt("POS_FRAGMENT", fragments.size());
        grammarFragment.setArguments(grammarArgs);
        fragments.add(grammarFragment);

        pagerAdapter = new FragmentListPagerAdapter2(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab indicator, and the listener added on the next line makes
        // this fragment react to tab changes.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.viewPager.setCurrentItem(0);
        // Để tải trước 3 cái tab (Nếu không thì tự động hủy và tải lại)
        binding.viewPager.setOffscreenPageLimit(3);
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(0);
        if (tab1 != null) {
            tab1.setText(titles[0]);
            // Called by hand because the listener added above reports only later selections; this
            // sets the first hint and stores TYPE_THEORY 1 at start.
            onTabSelected(tab1);
        }
        tab1 = binding.tabLayout.getTabAt(1);
        if (tab1 != null)
            tab1.setText(titles[1]);

        TabLayout.Tab tab2 = binding.tabLayout.getTabAt(2);
        if (tab2 != null)
            tab2.setText(titles[2]);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        // A gray400 rectangle whose radius is 10 passed through DialogHelper.scaleDimension for
        // this context.
        binding.actionLayout.setBackground(GradientDrawableUtils.createDrawable(
                        "RECTANGLE",
                        ContextCompat.getColor(getContext(), R.color.gray400),
                        null,
                        null,
                        DialogHelper.scaleDimension(10.0F, getContext())
                )
        );

        // Only positions 1 to size minus 1 trigger the delayed jump: 0 is already current, and
        // with three pages POS_TAB 3 is ignored while 2 is posted after 500 ms.
        if (pos > 0 && pos < pagerAdapter.fragments.size()) {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, pos, 12), 500);
        }


        // The clear button uses kind 0 and the action layout kind 1 of FragmentClickListener; text
        // edits go through the debounced watcher.
        binding.clearButton.setOnClickListener(new FragmentClickListener(this, 0));
        binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        binding.actionLayout.setOnClickListener(new FragmentClickListener(this, 1));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The hint is empty while the fragment is not added, because getString needs a host;
        // otherwise tab 2 gets the grammar hint, tab 1 the vocabulary hint and any other tab the
        // generic one.
        binding.searchEdit.setHint(
                isAdded() ?
                        tab.getPosition() == 2 ? getString(R.string.search_hint_grammar) :
                                tab.getPosition() == 1 ? getString(R.string.search_hint_vocabulary) :
                                        getString(R.string.search) : ""
        );
        // Tab 0 stores TYPE_THEORY 1 and tabs 1 and 2 store 2, e.g. selecting grammar stores 2;
        // nothing is stored when the preferences object is null.
        if (tab.getPosition() == 0) {
            SharedPreferences preferences = AppSession.getInstance(requireContext()).preferences.sharedPreferences;
            if (preferences != null)
                AppHelpers.putInt(preferences, "TYPE_THEORY", 1);
        } else {
            SharedPreferences preferences = AppSession.getInstance(requireContext()).preferences.sharedPreferences;
            if (preferences != null)
                AppHelpers.putInt(preferences, "TYPE_THEORY", 2);
        }
    }

    /**
     * Leaving a tab needs no action.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Selecting the current tab again changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
