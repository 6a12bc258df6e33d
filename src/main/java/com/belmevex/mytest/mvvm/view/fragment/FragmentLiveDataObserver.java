/*
 * One LiveData observer class serves two fragments, with kind choosing how the posted value is
 * read. Kinds 0 and 1 cast the owner to NewTheoryFragment: 0 forwards a word count to the lesson
 * page at a given index, and 1 drives the search overlay from a load state. Any other kind casts
 * the owner to ExplainSkillsFragment and loads exam tips into its adapter. A kind paired with the
 * wrong owner type fails with a ClassCastException when a value arrives.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.adapter.other.TheoryAdapter;
import com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamFragmentAdapter;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment;
import com.belmevex.mytest.fragment.theory.new_theory.LessonKanjiFragment;
import com.belmevex.mytest.fragment.theory.new_theory.LessonVocabularyFragment;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class FragmentLiveDataObserver implements Observer {
    public final int kind;
    public final Fragment owner;

    public FragmentLiveDataObserver(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {

        switch (kind) {
            case 0 ->{
                // Expects Pair(page index, word count); a null pair is ignored.
                Pair pair = (Pair) value;
                NewTheoryFragment fragment = (NewTheoryFragment) owner;
                if (pair != null) {
                    int page = (Integer) pair.first;
                    int count = (Integer) pair.second;
                    FragmentListPagerAdapter2 pagerAdapter = fragment.pagerAdapter;
                    // The page is tested against the three lesson types in turn, and only the
                    // first match gets the count; a null adapter or any other page type leaves
                    // everything unchanged.
                    if (pagerAdapter != null && pagerAdapter.getItem(page) instanceof LessonKanjiFragment) {
                        ((LessonKanjiFragment) fragment.pagerAdapter.getItem(page)).updateWordCount(count);
                    } else {
                        FragmentListPagerAdapter2 vocabularyPager = fragment.pagerAdapter;
                        if (vocabularyPager != null && vocabularyPager.getItem(page) instanceof LessonVocabularyFragment) {
                            ((LessonVocabularyFragment) fragment.pagerAdapter.getItem(page)).updateWordCount(count);
                        } else {
                            FragmentListPagerAdapter2 grammarPager = fragment.pagerAdapter;
                            if (grammarPager != null && grammarPager.getItem(page) instanceof LessonGrammarFragment) {
                                ((LessonGrammarFragment) fragment.pagerAdapter.getItem(page)).updateWordCount(count);
                            }
                        }
                    }
                }
            }
            case 1 ->{
                Pair pair = (Pair) value;
                NewTheoryFragment fragment = (NewTheoryFragment) owner;
                if (pair != null) {
                    // Expects Pair(LoadState, payload); under FINISH the payload is Pair(adapter
                    // type, content).
                    NewTheoryFViewModel.LoadState state = (NewTheoryFViewModel.LoadState) pair.first;
                    // NONE hides the overlay, LOADING shows it with the spinner in place of the
                    // list, and FINISH shows it and picks the list or the empty text; any other
                    // state changes nothing.
                    if (state == NewTheoryFViewModel.LoadState.NONE) {
                        fragment.binding.searchLayout.setVisibility(View.GONE);
                    } else if (state == NewTheoryFViewModel.LoadState.LOADING) {
                        fragment.binding.searchLayout.setVisibility(View.VISIBLE);
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                    } else if (state == NewTheoryFViewModel.LoadState.FINISH) {
                        fragment.binding.searchLayout.setVisibility(View.VISIBLE);
                        fragment.binding.progressBar.setVisibility(View.GONE);
                        Pair result = (Pair) pair.second;
                        Object content = result.second;
                        int type = (Integer) result.first;
                        // Only a non-empty List is shown; an empty list or a non-list falls
                        // through to hiding the list and showing textView.
                        if (content instanceof List) {
                            List list = (List) content;
                            if (!list.isEmpty()) {
                                fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                                fragment.binding.textView.setVisibility(View.GONE);
                                TheoryAdapter adapter = fragment.itemAdapter;
                                // The first result creates the adapter with the fragment's
                                // primaryCallback and attaches it; later results reuse it,
                                // swapping items and type and redrawing everything.
                                if (adapter == null) {
                                    TheoryAdapter newAdapter = fragment.itemAdapter = new TheoryAdapter(type,
                                            list, fragment.primaryCallback);
                                    fragment.binding.recyclerView.setAdapter(newAdapter);
                                    // Returning here skips the empty-state lines below.
                                    return;
                                }
                                adapter.items = list;
                                adapter.type = type;
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        fragment.binding.recyclerView.setVisibility(View.GONE);
                        fragment.binding.textView.setVisibility(View.VISIBLE);
                    }
                }
            }
            default ->{
                // Tips branch: a null response or a null data list is ignored.
                TipSolveExamResponse dataResponse = (TipSolveExamResponse) value;
                ExplainSkillsFragment fragment = (ExplainSkillsFragment) owner;
                if (dataResponse != null && dataResponse.getData() != null) {
                    ArrayList list = new ArrayList<>();
                    for (Object item : dataResponse.getData()) {
                        Gson gson = new Gson();
                        // Each item is serialized and parsed back, so whatever object type the
                        // response holds becomes a DataSolveExam.
                        list.add(gson.fromJson(gson.toJson(item), TipSolveExamResponse.DataSolveExam.class));
                    }
                    // The converted list passes through markSavedExams before the adapter receives
                    // it and redraws.
                    fragment.viewModel.markSavedExams(list);
                    TipSolveExamFragmentAdapter adapter = fragment.tipsAdapter;
                    adapter.exams = list;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
