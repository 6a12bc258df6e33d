/*
 * Shows one level's vocabulary split into lessons of 50 words, with a passed/total count and a
 * 4-column grid. onViewCreated binds the views and reports the POS_FRAGMENT argument once.
 * updateWordCount then builds the lessons from stored history, marks those scoring at least 80%,
 * saves newly passed lessons and installs the adapter. Later UPDATE_TEST_THEORY_VOCAB events mark
 * one lesson passed and add its words to the running count in passedWords.
 */
package com.belmevex.mytest.fragment.theory.new_theory;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.belmevex.mytest.data.theory.HistoryGameObject;
import com.belmevex.mytest.data.theory.LessonVocabObject;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.fragment.NewTheoryCallbacks;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import decoration.SpaceItemDecoration;
import event.HomeSection;

/**
 * Shows a level's vocabulary as a grid of 50-word lessons with a passed/total word count. The
 * counts are public fields, so later events can update them after updateWordCount has run.
 */
@SuppressLint("NonConstantResourceId")
public class LessonVocabularyFragment extends BaseEventFragment {

    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.ivChecked)
    AppCompatImageView ivChecked;

    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.cvTitle)
    CardView cv_title;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * Running count of words in passed lessons; updateWordCount resets and recomputes it, and
     * onPracticeEvent adds to it.
     */
    public int passedWords = 0;
    public int totalWords = 0;
    /**
     * Number of 50-word lessons, rounded up; set by updateWordCount and used by onPracticeEvent to
     * spot the short last lesson.
     */
    public int lessonCount = 0;
    public LessonVocabAdapter adapter;
    /**
     * Both listeners are passed unchanged to the adapter, so they must be set before
     * updateWordCount builds it.
     */
    public LessonActionListener lessonListener;
    public LessonActionListener vocabListener;
    public NewTheoryCallbacks positionCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_lesson, container, false);
    }

    /**
     * Limits the position callback to one call per fragment instance, even if the view is created
     * again.
     */
    public boolean positionHandled = false;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // A missing argument reads as -1 and is skipped, as is any other negative value.
            int pos = getArguments().getInt("POS_FRAGMENT", -1);
            if (pos >= 0 && !positionHandled) {
                positionHandled = true;
                if (positionCallback != null) {
                    positionCallback.onIndexChange(pos);
                }
            }
        }
    }

    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        if (event.type == HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB) {
            int position = event.position;
            // -1 names no lesson, so neither the adapter nor the count changes.
            if (position == -1) return;

            if (adapter != null) {
                // The adapter is null until updateWordCount has run, so an earlier event only
                // changes the count.
                adapter.markPassed(position);
            }

            // The last lesson holds the remaining words unless the total splits evenly
            if (position == lessonCount - 1 && totalWords % 50 != 0) {
                passedWords += totalWords % 50;
            } else {
                passedWords += 50;
            }

            if (tvContent != null)
                tvContent.setText(passedWords + "/" + totalWords);
        }
    }

    // Splits the words into lessons of 50 and marks the lessons already passed
    public final void updateWordCount(int quantityOfVocabulary) {
        // Needs the views bound by onViewCreated, since pb_loading, cv_title and tvContent are
        // used without a null check. A detached fragment returns before touching them.
        if (getContext() == null || !isAdded()) {
            return;
        }

        pb_loading.setVisibility(View.GONE);
        cv_title.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        int level = preferences.getLevel();
        totalWords = quantityOfVocabulary;

        if (ivImage != null) {
            ivImage.setImageResource(R.drawable.ic_new_theory_level_n5);
        }

        if (tvTitle != null) {
            // A Vietnamese device language takes R.string.words and any other language takes
            // R.string.faded_words. Both fill R.string.lesson with the level and the total.
            if (preferences.getLanguageDevice().equals("vi")) {
                tvTitle.setText(String.format(getString(R.string.lesson), getString(R.string.words), level, totalWords));
            } else {
                tvTitle.setText(String.format(getString(R.string.lesson), getString(R.string.faded_words), level, totalWords));
            }
        }

        int maxWordsPerLesson = 50;
        // Rounds up: 130 words give 130 / 50 = 2 full lessons plus one for the 30 left over, so 3
        // lessons.
        if (totalWords % maxWordsPerLesson == 0) {
            lessonCount = totalWords / maxWordsPerLesson;
        } else {
            lessonCount = totalWords / maxWordsPerLesson + 1;
        }

        ArrayList<LevelTheoryTest> listTheoryTest = preferences.getLevelTheoryTest();
        ArrayList<String> passedLessons = new ArrayList<>();

        // Only the first entry for the current level is read. A missing entry or a null list
        // leaves the list of passed lessons empty.
        for (LevelTheoryTest lvTheoryTest : listTheoryTest) {
            if (lvTheoryTest.getLevel() == preferences.getLevel()) {
                if (lvTheoryTest.getVocab_theory_lessons() != null) {
                    passedLessons = lvTheoryTest.getVocab_theory_lessons();
                }
                break;
            }
        }
        if (passedLessons == null) {
            passedLessons = new ArrayList<>();
        }

        ArrayList<LessonVocabObject> lessonVocabObjects = new ArrayList<>();

        boolean isUpdatedPassedLesson = false;
        passedWords = 0;
        for (int i = 0; i < lessonCount; i++) {
            String lessonTitle = String.format(getString(R.string.lesson_title), i + 1);
            LessonVocabObject lessonVocabObject = new LessonVocabObject(lessonTitle, R.drawable.ic_new_theory_level_n5, 0);
            HistoryGameObject.ResultGame result;

            try {
                Gson gson = new Gson();
                // History is stored per level and per zero-based lesson index, for example
                // vocab-history-3-0 for the first lesson of level 3. Unreadable JSON is treated as
                // no history.
                String json = preferences.sharedPreferences.getString("vocab-history-" + preferences.getLevel() + "-" + i, "");
                result = gson.fromJson(json, HistoryGameObject.ResultGame.class);
            } catch (JsonSyntaxException ex) {
                result = null;
            }

            if (result != null) {
                int correct = result.getCorrect();
                int total = result.getTotal();
                // Integer division: 40 of 50 gives 80 and passes, while 39 of 49 gives 79 and does
                // not. A total of 0 counts as 0%.
                int percentage = (total == 0) ? 0 : correct * 100 / total;
                if (percentage >= 80) {
                    // Lessons are stored as their index in string form. The contains check keeps
                    // duplicates out and leaves the save flag false for lessons already recorded.
                    if (!passedLessons.contains(String.valueOf(i))) {
                        passedLessons.add(String.valueOf(i));
                        isUpdatedPassedLesson = true;
                    }
                }
            }

            lessonVocabObject.setPass(passedLessons.contains(String.valueOf(i)));
            lessonVocabObjects.add(lessonVocabObject);

            if (lessonVocabObject.isPass()) {
                // With 130 words the third lesson (i = 2) adds 30; every other passed lesson adds
                // 50.
                if (i == lessonCount - 1 && totalWords % maxWordsPerLesson != 0) {
                    passedWords += totalWords % maxWordsPerLesson;
                } else {
                    passedWords += maxWordsPerLesson;
                }
            }
        }

        tvContent.setText(passedWords + "/" + totalWords);

        // showLock is false for premium users.
        boolean showLock = !preferences.hasPremium();
        adapter = new LessonVocabAdapter(lessonVocabObjects, 1, showLock, lessonListener, vocabListener);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DialogHelper.dpToPx(16.0F, requireContext())));
            recyclerView.setAdapter(adapter);
        }

        // Preferences are rewritten only when this pass found a lesson newly at 80% or more, and
        // only the current level's entry receives the updated list.
        if (isUpdatedPassedLesson) {
            for (LevelTheoryTest lvTheoryTest : listTheoryTest) {
                if (lvTheoryTest.getLevel() == preferences.getLevel()) {
                    lvTheoryTest.setVocab_theory_lessons(passedLessons);
                    break;
                }
            }
            preferences.setLevelTheoryTest(listTheoryTest);
        }

    }

    @Override
    public final void onResume() {
        // Logs the screen view each time the fragment resumes.
        logEvent(null, "theory_n_vocabulary_scr_view");
        super.onResume();
    }
}
