/*
 * Shows the grammar lessons of the user's current level as a four-column grid of pages of six
 * items each, with a passed/total count in the title card. updateWordCount builds the grid once
 * the total is known. It marks pages passed from the stored per-level lesson list and from
 * per-page counters, and saves newly passed pages back to preferences. onPracticeEvent raises one
 * page to passed when a test result arrives, and onResume recounts from preferences; both rely on
 * pageCount and totalCount set by updateWordCount. pageShares keeps each page's contribution, so
 * raising a page to full never counts it twice.
 */
package com.belmevex.mytest.fragment.theory.new_theory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.new_theory.LessonActionListener;
import com.belmevex.mytest.adapter.theory.new_theory.LessonVocabAdapter;
import com.belmevex.mytest.data.theory.LessonVocabObject;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.fragment.NewTheoryCallbacks;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;

import decoration.SpaceItemDecoration;
import event.HomeSection;

@SuppressLint("NonConstantResourceId")
public class LessonGrammarFragment extends BaseEventFragment {

    @BindView(R.id.cv_title)
    CardView cv_title;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    @BindView AppCompatImageView ivImage, ivChecked;
    @BindView(R.id.rv_main)
    RecyclerView recyclerView;
    @BindView AppCompatTextView tvTitle, tvContent;
    public LessonVocabAdapter adapter;
    /**
     * Sum of the items credited across all pages. updateWordCount and onResume recompute it from
     * scratch, and onPracticeEvent adjusts it one page at a time.
     */
    public int passedCount = 0;
    public int totalCount = 0;
    /**
     * Number of six-item pages, rounded up; stays 0 until updateWordCount runs.
     */
    public int pageCount = 0;
    public boolean positionHandled = false;
    // The amount each page currently adds to passedCount.
    private final SparseIntArray pageShares = new SparseIntArray();

    /**
     * Receives the index from the POS_FRAGMENT argument, if one is present when the view is
     * created.
     */
    public NewTheoryCallbacks pageSelector;
    public LessonActionListener vocabListener;

    @Nullable @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_grammar, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if(getArguments() != null){
            // -1 means no position was passed. positionHandled makes onIndexChange fire at
            // most once per instance, even when the view is recreated.
            int position = getArguments().getInt("POS_FRAGMENT", -1);
            if (position >= 0 && !positionHandled) {
                positionHandled = true;
                if(pageSelector != null) {
                    pageSelector.onIndexChange(position);
                }
            }
        }
    }

    /**
     * Called with the lesson total once it is known; until then the loading spinner shows and the
     * grid stays hidden. Returns early when the fragment is detached, since the getString calls
     * below need an attached context.
     */
    public final void updateWordCount(int totalLesson){
        if (getContext() == null || !isAdded()) {
            return;
        }
        pb_loading.setVisibility(View.GONE);
        cv_title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        int level = preferences.getLevel();

        totalCount = totalLesson;
        if(ivImage != null){
            ivImage.setImageResource(R.drawable.ic_lesson_grammar);
        }
        if(tvTitle != null){
            if(preferences.getLocaleCode().equals("vi")){
                tvTitle.setText(String.format(getString(R.string.title_lesson_vocab_format), getString(R.string.title_grammar), level, totalCount));
            }else{
                tvTitle.setText(String.format(getString(R.string.title_lesson_vocab_format), getString(R.string.title_grammar), level, totalCount));
            }
        }
        if (tvContent != null) {
            // A placeholder until the loop below produces the real count.
            tvContent.setText("0/" + totalCount);
        }

        // Pages are rounded up. Twenty items give 3 full pages plus one of 2, so pageCount is 4;
        // eighteen items give exactly 3.
        if(totalCount % 6 == 0){
            pageCount = totalCount / 6;
        }else pageCount = (totalCount / 6) + 1;

        ArrayList<LevelTheoryTest> testList = preferences.getLevelTheoryTest();
        ArrayList<String> listLessonPass = new ArrayList<>();
        // Only the first entry for the current level is used. If none matches, or its list is
        // null, no page starts out passed.
        for(LevelTheoryTest item : testList){
            if(item.getLevel() == preferences.getLevel()){
                if(item.getGrammar_theory_lessons() != null)
                    listLessonPass = item.getGrammar_theory_lessons();
                break;
            }
        }
        if(listLessonPass == null) listLessonPass = new ArrayList<>();
        boolean isChanged = false;
        passedCount = 0;
        ArrayList<LessonVocabObject> list = new ArrayList<>();
        for(int page = 0; page < pageCount; page++){
            int count = preferences.getIntValue("grammar-count-checked-" + preferences.getLevel() + "-" + page);
            int quiz_size = preferences.getIntValue("grammar-size" + preferences.getLevel() + "-" + page);
            // A page joins the passed list when its checked counter has reached its quiz size. The
            // size must be nonzero, so a page never visited, with both counters 0, does not pass.
            // Adding a page also marks the list for saving.
            if(quiz_size != 0 && count == quiz_size && !listLessonPass.contains(String.valueOf(page))){
                listLessonPass.add(String.valueOf(page));
                isChanged = true;
            }

            String text = String.format(getString(R.string.title_lesson_format), page + 1);
            LessonVocabObject object = new LessonVocabObject(text,
                    R.drawable.ic_lesson_grammar,  0);
            object.setPass(listLessonPass.contains(String.valueOf(page)));
            list.add(object);

            // A passed page counts in full, while an unpassed one counts only the items in its
            // stored grammar check list. With 20 items, passed page 3 adds 2, and unpassed page 1
            // with 3 checked adds 3.
            int shareStart = passedCount;
            if(object.isPass()){
                if(page == pageCount - 1){
                    // the last page holds the remainder, or a full page when there is none
                    passedCount += totalCount % 6 == 0 ? 6 : totalCount % 6;
                }else{
                    passedCount += 6;
                }
            }else{
                passedCount += preferences.getListGrammarCheck(preferences.getLevel(), page).size();
            }
            // The share is stored per page so that onPracticeEvent can later replace it rather
            // than add to it.
            pageShares.put(page, passedCount - shareStart);
        }

        tvContent.setText(passedCount + "/" + totalCount);
        // A new adapter replaces any earlier one on each call, with vocabListener as its only
        // listener.
        adapter = new LessonVocabAdapter(list, 2, false, vocabListener, null);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DialogHelper.convertDpToPixel(16, requireContext())));
            recyclerView.setAdapter(adapter);
        }

        // Newly passed pages are written back only when the loop found one, into the same level
        // entry that was read above.
        if(isChanged){
            for(LevelTheoryTest item : testList){
                if(item.getLevel() == preferences.getLevel()){
                    item.setGrammar_theory_lessons(listLessonPass);
                    break;
                }
            }
            preferences.setLevelTheoryTest(testList);
        }
    }

    @Override
    public final void onPracticeEvent(@NonNull HomeSection event) {
        super.onPracticeEvent(event);
        // Only grammar test results are handled here, and position -1 carries no page.
        if (event.type == HomeSection.SectionType.UPDATE_TEST_THEORY_GRAMMAR) {
            int position = event.position;
            if (position == -1) {
                return;
            }
            if(adapter != null){
                adapter.markPassed(position);
            }
            // Replaces the page's earlier share with the same full share as updateWordCount: the
            // last page adds the remainder.
            int shareStart = passedCount - pageShares.get(position);
            passedCount = shareStart;
            if(position == pageCount - 1){
                passedCount += totalCount % 6 == 0 ? 6 : totalCount % 6;
            }else{
                passedCount += 6;
            }
            // Example: if page 1 held a share of 3 out of a passedCount of 5, removing it leaves
            // 2, and adding 6 gives 8 with a new share of 6. A second event for the same page
            // computes 8 again instead of 14.
            pageShares.put(position, passedCount - shareStart);
            if (tvContent != null) {
                tvContent.setText(passedCount + "/" + totalCount);
            }
        }
    }

    @Override public final void onResume() {
        logEvent(null, "theory_n_grammar_scr_view");
        super.onResume();
        // tvContent is null before binding, and pageCount stays 0 until updateWordCount runs, so the
        // loop is then skipped.
        if(preferences != null && tvContent != null && isAdded()){
            // Shares are rebuilt alongside the count, so later onPracticeEvent replacements stay
            // consistent with this new total.
            passedCount = 0;
            pageShares.clear();
            ArrayList<LevelTheoryTest> testList = preferences.getLevelTheoryTest();
            ArrayList<String> listLessonPass = new ArrayList<>();
            for(LevelTheoryTest item : testList){
                if(item.getLevel() == preferences.getLevel()){
                    if(item.getGrammar_theory_lessons() != null)
                        listLessonPass = item.getGrammar_theory_lessons();
                    break;
                }
            }
            if(listLessonPass == null) listLessonPass = new ArrayList<>();
            for(int page = 0; page < pageCount; page++){
                int count = preferences.getIntValue("grammar-count-checked-" + preferences.getLevel() + "-" + page);
                int quiz_size = preferences.getIntValue("grammar-size" + preferences.getLevel() + "-" + page);
                // Same pass rule as in updateWordCount, but applied only to the local list;
                // nothing is saved here.
                if(quiz_size != 0 && count == quiz_size && !listLessonPass.contains(String.valueOf(page))){
                    listLessonPass.add(String.valueOf(page));
                }

                int shareStart = passedCount;
                if(listLessonPass.contains(String.valueOf(page))){
                    if(page == pageCount - 1){
                        passedCount += totalCount % 6 == 0 ? 6 : totalCount % 6;
                    }else{
                        passedCount += 6;
                    }
                }else{
                    passedCount += preferences.getListGrammarCheck(preferences.getLevel(), page).size();
                }
                pageShares.put(page, passedCount - shareStart);
            }

            tvContent.setText(passedCount + "/" + totalCount);
        }
    }
}
