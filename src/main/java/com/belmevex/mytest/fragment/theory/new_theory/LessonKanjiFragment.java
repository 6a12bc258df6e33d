/*
 * Shows the kanji lessons of the user's current level as a four-column grid of pages of twenty
 * items, with a passed/total count in the title card. updateWordCount builds the grid from the
 * stored per-level lesson list and the per-page counters, and saves newly passed pages back.
 * onPracticeEvent adds a page's full share when a kanji test result arrives. Unlike the grammar
 * screen, only passed pages add to the count. The adapter is also told whether the user lacks
 * premium, and it gets both a kanji and a vocab listener.
 */
package com.belmevex.mytest.fragment.theory.new_theory;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
public class LessonKanjiFragment extends BaseEventFragment {

    @BindView CardView cvTitle;
    @BindView ProgressBar pb_loading;

    @BindView AppCompatImageView ivImage, ivChecked;
    @BindView RecyclerView recyclerView;
    @BindView AppCompatTextView tvTitle, tvContent;
    public LessonVocabAdapter adapter;
    public int passedCount = 0;
    public int totalCount = 0;
    public int pageCount = 0;
    /**
     * Makes the POS_FRAGMENT index reach pageSelector at most once per instance, even if the view
     * is recreated.
     */
    public boolean positionHandled = false;

    public NewTheoryCallbacks pageSelector;
    public LessonActionListener vocabListener;
    public LessonActionListener kanjiListener;

    @Nullable @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_kanji, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if(getArguments() != null){
            // -1 marks a missing argument, which is ignored.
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
     * Needs an attached context for getString; otherwise it returns early and leaves the loading
     * spinner up.
     */
    public final void updateWordCount(int totalLesson){
        if (getContext() == null || !isAdded()) {
            return;
        }
        pb_loading.setVisibility(View.GONE);
        cvTitle.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        int level = preferences.getLevel();

        totalCount = totalLesson;
        if(ivImage != null){
            ivImage.setImageResource(R.drawable.ic_lesson_kanji);
        }
        if(tvTitle != null){
            if(preferences.getLocaleCode().equals("vi")){
                tvTitle.setText(String.format(getString(R.string.title_lesson_vocab_format), getString(R.string.title_kanji), level, totalCount));
            }else{
                tvTitle.setText(String.format(getString(R.string.title_lesson_vocab_format), getString(R.string.title_kanji), level, totalLesson));
            }
        }
        if (tvContent != null) {
            tvContent.setText("0/" + totalCount);
        }

        // Pages hold 20 items, rounded up: 45 items give a pageCount of 3, with 5 on the last
        // page.
        if(totalCount % 20 == 0){
            pageCount = totalCount / 20;
        }else pageCount = (totalCount / 20) + 1;

        ArrayList<LevelTheoryTest> testList = preferences.getLevelTheoryTest();
        ArrayList<String> listLessonPass = new ArrayList<>();
        // The first entry for the current level supplies the passed pages. A missing entry or a
        // null list leaves no page passed.
        for(LevelTheoryTest item : testList){
            if(item.getLevel() == preferences.getLevel()){
                if(item.getKanji_theory_lessons() != null)
                    listLessonPass = item.getKanji_theory_lessons();
                break;
            }
        }
        if(listLessonPass == null) listLessonPass = new ArrayList<>();
        boolean isChanged = false;
        passedCount = 0;
        ArrayList<LessonVocabObject> list = new ArrayList<>();
        for(int page = 0; page < pageCount; page++){
            int count = preferences.getIntValue("kanji-count-checked-" + preferences.getLevel() + "-" + page);
            int quiz_size = preferences.getIntValue("kanji-size" + preferences.getLevel() + "-" + page);
            // Same rule as the grammar screen, but with kanji keys: a page passes once its checked
            // counter equals a nonzero quiz size.
            if(quiz_size != 0 && count == quiz_size && !listLessonPass.contains(String.valueOf(page))){
                listLessonPass.add(String.valueOf(page));
                isChanged = true;
            }

            String text = String.format(getString(R.string.title_lesson_format), page + 1);
            LessonVocabObject object = new LessonVocabObject(text, R.drawable.ic_lesson_kanji,0);
            object.setPass(listLessonPass.contains(String.valueOf(page)));
            list.add(object);
            // Only passed pages are counted: 20 each, or the remainder for the last page. With 45
            // items and pages 0 and 2 passed, the count is 20 + 5 = 25.
            if(object.isPass()){
                if(page == pageCount - 1){
                    // the last page holds the remainder, or a full page when there is none
                    passedCount += totalCount % 20 == 0 ? 20 : totalCount % 20;
                }else{
                    passedCount += 20;
                }
            }
        }

        tvContent.setText(passedCount + "/" + totalCount);
        // Premium state is read each time the grid is rebuilt and passed to the adapter negated.
        adapter = new LessonVocabAdapter(list, 0,
                !preferences.hasPremium() , kanjiListener, vocabListener);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DialogHelper.convertDpToPixel(16, requireContext())));
            recyclerView.setAdapter(adapter);
        }

        // Saved only when a page was newly passed, into the same level entry that was read above.
        if(isChanged){
            for(LevelTheoryTest item : testList){
                if(item.getLevel() == preferences.getLevel()){
                    item.setKanji_theory_lessons(listLessonPass);
                    break;
                }
            }
            preferences.setLevelTheoryTest(testList);
        }
    }

    @Override
    public final void onPracticeEvent(@NonNull HomeSection event) {
        super.onPracticeEvent(event);
        if (event.type == HomeSection.SectionType.UPDATE_TEST_THEORY_KANJI) {
            int position = event.position;
            if (position == -1) {
                return;
            }
            if(adapter != null){
                adapter.markPassed(position);
            }
            // Adds the page's full share to the running count. With 45 items, an event for page 2
            // adds 5 and an event for page 0 adds 20.
            if(position == pageCount - 1){
                passedCount += totalCount % 20 == 0 ? 20 : totalCount % 20;
            }else{
                passedCount += 20;
            }
            if (tvContent != null) {
                tvContent.setText(passedCount + "/" + totalCount);
            }
        }
    }

    /**
     * Only logs the screen view; unlike the grammar screen, the count is not recomputed on resume.
     */
    @Override public final void onResume() {
        logEvent(null, "theory_n_kanji_scr_view");
        super.onResume();
    }
}
