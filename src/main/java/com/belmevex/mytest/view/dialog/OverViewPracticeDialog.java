/*
 * Shows a bottom-sheet dialog with a ViewPager of three OverViewPracticeFragment pages (indexes 0,
 * 1, 2) under a TabLayout whose tabs are custom TextViews labelled question, result and explain.
 * onCreateView builds the TabPagerBinding once and reuses it when the view is recreated.
 * onViewCreated reads the history id and flag from the arguments, creates the pages with them and
 * the shared resultCallback, then styles and wires the tabs. onTabSelected and onTabUnselected
 * swap a tab's background and text color. A string given to resultCallback.onSelect goes to
 * resultListener, then the dialog dismisses, and onDismiss runs dismissListener first.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.GrammarSaveCallback;
import com.belmevex.mytest.activity.practice.PracticeActionHandler;
import com.belmevex.mytest.adapter.other.FragmentTabAdapter;
import com.belmevex.mytest.fragment.answer.OverViewPracticeFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import app.binding2.TabPagerBinding;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class OverViewPracticeDialog extends BottomSheetDialogFragment implements TabLayout.OnTabSelectedListener {
    /**
     * historyId and isHistory come from the ID_HISTORY and IS_HISTORY arguments, default to 0 and
     * false, and are passed unchanged to all three pages.
     */
    public long historyId;
    public boolean isHistory;
    /**
     * Assigned only in onViewCreated. The tab callbacks use them, so those callbacks must not run
     * before the tabs are set up.
     */
    public TextView tabOne, tabTwo, tabThree;
    /**
     * Created on the first onCreateView and kept, so later calls return the same views instead of
     * inflating again.
     */
    public TabPagerBinding binding;
    public GrammarSaveCallback dismissListener;
    public PracticeActionHandler resultListener;

    /**
     * One adapter per dialog, shared by all pages. Of its methods, only onSelect casts its owner
     * to this class.
     */
    public final OverViewResultAdapter resultCallback = new OverViewResultAdapter(this);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments or a context nothing is wired: no click listener, tabs or pages are
        // set up.
        if (bundle == null || getContext() == null) return;
        historyId = bundle.getLong("ID_HISTORY", 0L);
        isHistory = bundle.getBoolean("IS_HISTORY", false);
        binding.imageView.setOnClickListener(new DialogClickListener(this, 5));
        if (getContext() != null) {
            tabOne = (TextView) View.inflate(getContext(), R.layout.item_tab, null);
            tabTwo = (TextView) View.inflate(getContext(), R.layout.item_tab, null);
            tabThree = (TextView) View.inflate(getContext(), R.layout.item_tab, null);
            tabOne.setText(getContext().getString(R.string.question));
            tabTwo.setText(getContext().getString(R.string.result));
            tabThree.setText(getContext().getString(R.string.explain));
            // Uses the same shape, color and radius arguments as onTabSelected for the first tab
            // and onTabUnselected for the others, so the programmatic calls below keep this
            // initial look.
            GradientDrawable normal = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.colorPrimary), null, null, DialogHelper.dpToPx(16, getContext()));
            GradientDrawable normal_2 = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.colorTabLayout), null, null, DialogHelper.dpToPx(16, getContext()));
            tabOne.setBackground(normal);
            tabTwo.setBackground(normal_2);
            tabThree.setBackground(normal_2);
            tabOne.setTextColor(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
            tabTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.tabText));
            tabThree.setTextColor(ContextCompat.getColor(getContext(), R.color.tabText));

            // Linking before setAdapter lets the TabLayout create one tab per adapter page once
            // the adapter is set, so getTabAt(0..2) below finds the tabs.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            FragmentTabAdapter viewPagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
            // Page order 0, 1, 2 matches the tab labels question, result and explain. Each page
            // gets the same history values and callback.
            viewPagerAdapter.addFragment(OverViewPracticeFragment.newInstance(0, isHistory, historyId, resultCallback));
            viewPagerAdapter.addFragment(OverViewPracticeFragment.newInstance(1, isHistory, historyId, resultCallback));
            viewPagerAdapter.addFragment(OverViewPracticeFragment.newInstance(2, isHistory, historyId, resultCallback));
            binding.viewPager.setAdapter(viewPagerAdapter);

            // onTabSelected and onTabUnselected are called directly here because this fragment is registered as the tab
            // listener only further down.
            TabLayout.Tab tab1 = binding.tabLayout.getTabAt(0);
            if (tab1 != null) {
                tab1.setCustomView(tabOne);
                onTabSelected(tab1);
            }
            TabLayout.Tab tab2 = binding.tabLayout.getTabAt(1);
            if (tab2 != null) {
                tab2.setCustomView(tabTwo);
                onTabUnselected(tab2);
            }
            TabLayout.Tab tab3 = binding.tabLayout.getTabAt(2);
            if (tab3 != null) {
                tab3.setCustomView(tabThree);
                onTabUnselected(tab3);
            }

            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            // From here on, swiping moves the tab selection, and tab changes reach this fragment's
            // listener methods.
            binding.tabLayout.addOnTabSelectedListener(this);
            binding.viewPager.setCurrentItem(0);
            // A limit of 3 is more than the two neighbours three pages need, so every page stays
            // created while the user switches tabs.
            binding.viewPager.setOffscreenPageLimit(3);
        }
    }

    // Highlights the tab that became selected
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Returns early when detached because the colors need a Context. Each call builds a new
        // drawable.
        if (getContext() == null) return;

        GradientDrawable selected_1 = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.colorPrimary), null, null, DialogHelper.dpToPx(16, getContext()));
        // Positions outside 0..2 are ignored, since there are only three custom tab views.
        switch (tab.getPosition()) {
            case 0:
                tabOne.setBackground(selected_1);
                tabOne.setTextColor(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
                break;
            case 1:
                tabTwo.setBackground(selected_1);
                tabTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
                break;
            case 2:
                tabThree.setBackground(selected_1);
                tabThree.setTextColor(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
                break;
            default:
                break;
        }

    }

    // Restores the normal look of the tab that lost selection
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // The colorTabLayout background and tabText color are the same unselected look applied to
        // tabs two and three at setup.
        if (getContext() == null) return;

        GradientDrawable normal_1 = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.colorTabLayout), null, null, DialogHelper.dpToPx(16, getContext()));
        switch (tab.getPosition()) {
            case 0:
                tabOne.setBackground(normal_1);
                tabOne.setTextColor(ContextCompat.getColor(getContext(), R.color.tabText));
                break;
            case 1:
                tabTwo.setBackground(normal_1);
                tabTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.tabText));
                break;
            case 2:
                tabThree.setBackground(normal_1);
                tabThree.setTextColor(ContextCompat.getColor(getContext(), R.color.tabText));
                break;
            default:
                break;
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog creates the dialog, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 10));
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            View view = inflater.inflate(R.layout.dialog_view_pager, container, false);
            // Look up each required child view; the id of the first missing one is reported
            int missingId = R.id.over_view_practice_dialog_view;
            ImageView imageView = (ImageView) ViewFinder.find(R.id.over_view_practice_dialog_view, view);
            if (imageView != null) {
                missingId = R.id.layout_content;
                // layout_content and relative_top are checked only for presence. The binding keeps
                // the image view, tab layout and pager.
                if ((LinearLayout) ViewFinder.find(R.id.layout_content, view) != null) {
                    missingId = R.id.relative_top;
                    if ((RelativeLayout) ViewFinder.find(R.id.relative_top, view) != null) {
                        missingId = R.id.tab_layout_2;
                        TabLayout tabLayout = (TabLayout) ViewFinder.find(R.id.tab_layout_2, view);
                        if (tabLayout != null) {
                            // The inflated root itself must be a RelativeLayout for this cast.
                            RelativeLayout root = (RelativeLayout) view;
                            ViewPager viewPager = (ViewPager) ViewFinder.find(R.id.view_pager_2, view);
                            if (viewPager != null) {
                                binding = new TabPagerBinding(root, imageView, tabLayout, viewPager);
                                return binding.getRoot();
                            }
                            // The pager is looked up after the root cast, so its id is recorded
                            // only once that lookup fails.
                            missingId = R.id.view_pager_2;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Do not inflate the layout again.
            // The returned View of onCreateView will be added into the fragment.
            // However it is not allowed to add a view which already has a parent.
            // Therefore we need to remove the View from the current container.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null)
                parent.removeView(binding.getRoot());
            return binding.getRoot();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // dismissListener runs before the base dismissal handling.
        if (dismissListener != null) {
            dismissListener.execute();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Builds its own transaction so that each show from a FragmentManager goes on the back
        // stack.
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.addToBackStack(null);
        // The base show commits and records the back-stack entry, which dismiss then pops.
        show(ft, tag);
    }
}
