/*
 * Hosts the kanji, vocabulary and grammar theory pages as three child fragments in a ViewPager
 * linked to a TabLayout. The click and report listeners and the user id given to newInstance are
 * handed on to each child when the view is built. Selecting a tab asks that child to build its UI
 * through setupUI and logs a tracker event, so a page's content is set up only when it is first
 * shown. setChangeDataSaved lets the host route a saved-data change to one child by code.
 */
package com.belmevex.mytest.fragment.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.TheoryPagerAdapter;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TheoryFragment extends BaseFragment implements TabLayout.OnTabSelectedListener{
    /**
     * Child pages, null until onViewCreated creates them; onTabSelected and setChangeDataSaved
     * skip a null child.
     */
    private TheoryKanjiFragment theoryKanjiFragment;
    private TheoryVocabularyFragment theoryVocabularyFragment;
    private TheoryGrammarFragment theoryGrammarFragment;
    private TheoryOnClickListener itemClickListener;
    private TheoryReportListener theoryReportListener;
    private int idUser;

    /**
     * The listeners are kept in fields, while the user id goes in the argument bundle under "id"
     * and is read back in onCreate.
     */
    public static TheoryFragment newInstance(TheoryOnClickListener itemClickListener, TheoryReportListener theoryReportListener, int idUser){
        TheoryFragment fragment = new TheoryFragment();
        fragment.setListener(itemClickListener, theoryReportListener);
        Bundle bundle = new Bundle();
        bundle.putInt("id", idUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListener(TheoryOnClickListener itemClickListener, TheoryReportListener theoryReportListener){
        this.itemClickListener = itemClickListener;
        this.theoryReportListener = theoryReportListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idUser = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theory, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tab_layout = view.findViewById(R.id.tab_layout);
        ViewPager view_pager = view.findViewById(R.id.view_pager);

        // Tabs 0 to 2 take their titles from this array, so it must hold at least three entries or
        // the indexing below throws.
        final String[] theory_page_title = getResources().getStringArray(R.array.pager_title_theory);

        // Linking the TabLayout to the pager lets it create one tab per page once the adapter is
        // set below; the tab texts are assigned afterwards from the title array.
        tab_layout.setupWithViewPager(view_pager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(theoryKanjiFragment = TheoryKanjiFragment.newInstance(itemClickListener, theoryReportListener, idUser));
        fragments.add(theoryVocabularyFragment = TheoryVocabularyFragment.newInstance(itemClickListener, theoryReportListener, idUser));
        fragments.add(theoryGrammarFragment = TheoryGrammarFragment.newInstance(itemClickListener, theoryReportListener, idUser));
        TheoryPagerAdapter pagerAdapter = new TheoryPagerAdapter(getChildFragmentManager(), fragments);

        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        tab_layout.addOnTabSelectedListener(this);
        view_pager.setCurrentItem(0);
        // A limit of 3 for the three pages keeps every page alive once made, so a child keeps its
        // built UI when swiped away.
        view_pager.setOffscreenPageLimit(fragments.size());

        // The pager already sits on page 0, so no selection event may reach this listener for it;
        // calling onTabSelected directly makes sure the first page builds its UI and logs its
        // event.
        TabLayout.Tab tab = tab_layout.getTabAt(0);
        if(tab != null){
            tab.setText(theory_page_title[0]);
            this.onTabSelected(tab);
        }

        tab = tab_layout.getTabAt(1);
        if(tab != null){
            tab.setText(theory_page_title[1]);
            this.onTabUnselected(tab);
        }

        tab = tab_layout.getTabAt(2);
        if(tab != null){
            tab.setText(theory_page_title[2]);
            this.onTabUnselected(tab);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Maps tab position to its child: 0 kanji, 1 vocabulary, 2 grammar. setupUI runs on every
        // selection, and the tracker event is sent even while the child is still null.
        switch (tab.getPosition()){
            case 0:
                if(theoryKanjiFragment != null)
                    theoryKanjiFragment.setupUI();

                trackerEvent("Clicked", "Theory Screen_Kanji");
                break;
            case 1:
                if(theoryVocabularyFragment != null)
                    theoryVocabularyFragment.setupUI();

                trackerEvent("Clicked", "Theory Screen_Vocabulary");
                break;
            case 2:
                if(theoryGrammarFragment != null)
                    theoryGrammarFragment.setupUI();

                trackerEvent("Clicked", "Theory Screen_Grammar");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Codes 10, 11 and 12 select the kanji, vocabulary and grammar child; any other code does
     * nothing, as does a code whose child has not been created yet.
     */
    public void setChangeDataSaved(int tab){
        switch (tab){
            case 10:
                if(theoryKanjiFragment != null){
                    theoryKanjiFragment.setChangeDataSaved();
                }
                break;
            case 11:
                if(theoryVocabularyFragment != null){
                    theoryVocabularyFragment.setChangeDataSaved();
                }
                break;
            case 12:
                if(theoryGrammarFragment != null){
                    theoryGrammarFragment.setChangeDataSaved();
                }
                break;
        }
    }
}
