/*
 * A bottom sheet that shows a practice overview as three swipeable pages: all, incorrect and
 * correct answers. Each page is an OverViewPracticeFragment, created with a mode 0, 1 or 2, and
 * all three share one PracticeHost. The caller passes the history id, the history flag and the
 * action bar size in the arguments bundle, and onViewCreated reads them. The three tabs use custom
 * TextViews whose backgrounds switch between white and light grey in the tab listener callbacks.
 * ButterKnife must bind the views in onCreateView before onViewCreated uses them.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.answer.OverViewPracticeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import listener.SheetShowListener;

import utils.ShapeUtils;

import adapter.PracticePagerAdapter;

import host.PracticeHost;

import callback.ChangeListener;
import callback.DismissCallback;

@SuppressLint("NonConstantResourceId")
public class BsOverViewPractice extends BottomSheetDialogFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Page index the pager opens on; 0 is the "all" tab.
     */
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.view_container)
    public RelativeLayout view_container;
    @BindView(R.id.relative_top)
    public RelativeLayout relative_top;
    @BindView(R.id.ic_cancel)
    public ImageView ic_cancel;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;
    @BindView(R.id.view_pager)
    public ViewPager view_pager;

    /**
     * Null until onViewCreated gets past its early returns; the tab callbacks index these by tab
     * position, so they must exist before any callback runs.
     */
    public TextView tabAll, tabIncorrect, tabCorrect;

    @BindString(R.string.all)
    public String all;
    @BindString(R.string.choose_incorrect)
    public String choose_incorrect;
    @BindString(R.string.choose_correct)
    public String choose_correct;
    public ChangeListener listener;
    /**
     * Optional; when it is null, dismissing only runs the default behaviour.
     */
    public DismissCallback dismissCallback;

    /**
     * These three are copied from the arguments in onViewCreated and keep their defaults when no
     * bundle was set.
     */
    public int actionBarSize;
    public long historyId = 0;
    public boolean isHistory = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run here, before onCreateDialog builds the dialog, or the sheet theme is not
        // applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The listener gets this fragment and runs each time the dialog is shown.
        d.setOnShowListener(new SheetShowListener(this));
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bs_over_view_practice, container, false);
        // Fills every @BindView and @BindString field from the inflated view; onViewCreated reads
        // them, so this must come first.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissCallback != null) {
            // Runs before the framework's own dismiss handling.
            dismissCallback.execute();
        }
        super.onDismiss(dialog);
    }

    /**
     * A single host instance is handed to all three pages.
     */
    public final PracticeHost practiceHost = new PracticeHost(this, 12);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle data = getArguments();
        // Without arguments or a context the method returns early, leaving the cancel button, tabs
        // and pager unset.
        if (data == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        historyId = data.getLong("ID_HISTORY", 0);
        isHistory = data.getBoolean("IS_HISTORY", false);
        actionBarSize = data.getInt("ACTION_BAR_SIZE", 0);


        ic_cancel.setOnClickListener(v -> dismiss());

        // only the top corners are rounded
        float[] radii = {60, 60, 60, 60, 0, 0, 0, 0};

        GradientDrawable bg = ShapeUtils.createCornerShape(getContext(), R.color.colorBackground, radii);
        view_container.setBackground(bg);

        GradientDrawable bgR = ShapeUtils.createCornerShape(getContext(), R.color.colorPrimary, radii);
        relative_top.setBackground(bgR);

        if (getContext() == null) {
            return;
        }

        tabAll = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabIncorrect = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabCorrect = (TextView) View.inflate(getContext(), R.layout.tab_view, null);
        tabAll.setText(all);
        tabIncorrect.setText(choose_incorrect);
        tabCorrect.setText(choose_correct);

        // White marks the selected tab and #F2F2F2 the unselected ones, the same values the tab
        // callbacks use; 16 is passed through to ShapeUtils.
        GradientDrawable tab_tag_bg_selected = ShapeUtils.createShape(getContext(), "#FFFFFF", 16);
        GradientDrawable tab_tag_bg_unselect = ShapeUtils.createShape(getContext(), "#F2F2F2", 16);

        tabAll.setBackground(tab_tag_bg_selected);
        tabIncorrect.setBackground(tab_tag_bg_unselect);
        tabCorrect.setBackground(tab_tag_bg_unselect);

        tabAll.setTextColor(Color.parseColor("#585858"));
        tabIncorrect.setTextColor(Color.parseColor("#585858"));
        tabCorrect.setTextColor(Color.parseColor("#585858"));

        // When the adapter is set later, TabLayout builds one tab per adapter page, so getTabAt
        // below finds three tabs.
        tab_layout.setupWithViewPager(view_pager);
        PracticePagerAdapter adapter = new PracticePagerAdapter(getChildFragmentManager());
        // The mode argument of each page matches its tab position: 0 all, 1 incorrect, 2 correct.
        adapter.addFragment(OverViewPracticeFragment.createFragment(0, isHistory, historyId, practiceHost));
        adapter.addFragment(OverViewPracticeFragment.createFragment(1, isHistory, historyId, practiceHost));
        adapter.addFragment(OverViewPracticeFragment.createFragment(2, isHistory, historyId, practiceHost));

        view_pager.setAdapter(adapter);

        // Custom views are attached after setAdapter because the TabLayout rebuilds its tabs at
        // that point. The listener is not registered yet, so onTabSelected and onTabUnselected are
        // called directly to paint the first state.
        TabLayout.Tab tab1 = tab_layout.getTabAt(0);
        if (tab1 != null) {
            tab1.setCustomView(tabAll);
            onTabSelected(tab1);
        }

        TabLayout.Tab tab2 = tab_layout.getTabAt(1);
        if (tab2 != null) {
            tab2.setCustomView(tabIncorrect);
            onTabUnselected(tab2);
        }

        TabLayout.Tab tab3 = tab_layout.getTabAt(2);
        if (tab3 != null) {
            tab3.setCustomView(tabCorrect);
            onTabUnselected(tab3);
        }

        // Swiping moves the tab selection, and the tab listener added next recolours the tabs.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.addOnTabSelectedListener(this);
        view_pager.setCurrentItem(INITIAL_VALUE);
        // With three pages, a limit of 3 keeps every loaded page alive, so switching tabs does not
        // rebuild them.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (getContext() == null) {
            return;
        }
        // A new drawable on each call, so no two tabs share one drawable instance.
        GradientDrawable tab_tag_bg_selected = ShapeUtils.createShape(getContext(), "#FFFFFF", 16);

        // Positions outside 0 to 2 match no case and change nothing.
        switch (tab.getPosition()) {
            case 0:
                tabAll.setBackground(tab_tag_bg_selected);
                break;
            case 1:
                tabIncorrect.setBackground(tab_tag_bg_selected);
                break;
            case 2:
                tabCorrect.setBackground(tab_tag_bg_selected);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (getContext() == null) {
            return;
        }
        GradientDrawable tab_tag_bg_unselect = ShapeUtils.createShape(getContext(), "#F2F2F2", 16);

        switch (tab.getPosition()) {
            case 0:
                tabAll.setBackground(tab_tag_bg_unselect);
                break;
            case 1:
                tabIncorrect.setBackground(tab_tag_bg_unselect);
                break;
            case 2:
                tabCorrect.setBackground(tab_tag_bg_unselect);
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Unlike the default show, this does not throw when called after the host has saved its
        // state, but the added sheet can then be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }
}
