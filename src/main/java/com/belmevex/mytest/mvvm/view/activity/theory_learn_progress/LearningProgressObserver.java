/*
 * Applies LiveData values to LearningProgressActivity, with one class serving every stream. kind,
 * fixed at construction, picks how onChanged casts the untyped value and where it goes. Kinds 0, 3
 * and 4 replace an adapter's list and refresh it whole; 1 and 2 store a count, show it and rerun
 * the progress summary; 5 and 6 set the level text and the empty-plan state; 7 toggles the chart.
 * Any other kind, 8 in onCreate, treats the value as a map and builds the word-count text from
 * database counts. onCreate registers these observers only after binding, adapters and database
 * exist, and a value of the wrong type throws ClassCastException.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;

public final class LearningProgressObserver implements Observer {
        public final LearningProgressActivity activity;
        public final int kind;

        public LearningProgressObserver(LearningProgressActivity activity, int kind) {
            this.kind = kind;
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object data) {
            LearningProgressActivity activity = this.activity;
            switch (kind) {
                case 0:
                    List listDay = (List) data;
                    activity.dayAdapter.items = listDay;
                    activity.dayAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Unboxing into the int field means a null value throws NullPointerException;
                    // the same holds for kinds 2 and 6.
                    Integer learned = (Integer) data;
                    activity.learnedCount = learned;
                    activity.binding.tvLearnedCount.setText(String.valueOf(learned));
                    activity.updateProgressSummary();
                    break;
                case 2:
                        Integer total = (Integer) data;
                        activity.totalCount = total;
                        activity.binding.tvTotalCount.setText(String.valueOf(total));
                        activity.updateProgressSummary();
                        break;
                case 3:
                    List dayCells = (List) data;
                    activity.courseAdapter.days = dayCells;
                    activity.courseAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    List calendarDays = (List) data;
                    activity.lessonAdapter.days = calendarDays;
                    activity.lessonAdapter.notifyDataSetChanged();
                    break;
                case 5:
                        String levelText = (String) data;
                        activity.binding.tvLevel.setText(levelText);
                        break;
                case 6:
                    boolean isEmpty = (boolean) data;
                    activity.setEmptyState(isEmpty);
                    break;
                case 7 :
                    List list = (List) data;
                    // Only null hides the chart; an empty non-null list still makes the chart
                    // visible and is passed to setData.
                    if (list != null) {
                            activity.binding.chartProgress.setVisibility(View.VISIBLE);
                            activity.binding.tvNoChartData.setVisibility(View.GONE);
                            activity.binding.chartProgress.setData(list);
                    } else {
                            activity.binding.chartProgress.setVisibility(View.GONE);
                            activity.binding.tvNoChartData.setVisibility(View.VISIBLE);
                    }
                    break;
                default :
                    Map<Integer, Object> map = (Map<Integer, Object>) data;
                    if (map != null) {
                        // Every entry rewrites resultCount and tvWordCount, so with several
                        // entries only the last in the map's iteration order stays visible. An
                        // empty map leaves the previous text unchanged.
                        for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                            // The Integer key is unboxed for ==, so values are compared: key 0
                            // counts unleveled words, key 6 counts words plus kanji, and any other
                            // key counts words of that level.
                            if (entry.getKey() == LearningProgressActivity.DEFAULT_INDEX){
                                activity.resultCount = activity.database.countUnleveledWords();
                            } else if (entry.getKey() == 6){
                                int countWords = activity.database.countWords();
                                int countKanji = activity.database.countKanji();
                                activity.resultCount = countWords + countKanji;
                            }else {
                                 activity.resultCount = activity.database.countWordsByLevel(entry.getKey());
                            }
                            // Shows the stored value over the database count; a value of 12 with
                            // 300 words gives 12/300.
                            activity.binding.tvWordCount.setText(String.format("%s/%s", entry.getValue(), activity.resultCount));
                        }
                    } else{
                        // With no map, the level comes from selectedLevel (6 by default) and the
                        // learned part is shown as 0. For example, 250 words and 50 kanji give
                        // 0/300.
                        if (activity.selectedLevel == LearningProgressActivity.DEFAULT_INDEX){
                            activity.resultCount = activity.database.countUnleveledWords();
                        }else if (activity.selectedLevel == 6){
                            int countWords = activity.database.countWords();
                            int countKanji = activity.database.countKanji();
                            activity.resultCount = countWords + countKanji;
                        }else {
                            activity.resultCount = activity.database.countWordsByLevel(activity.selectedLevel);
                        }
                        String text = "0" + "/" + activity.resultCount;
                        activity.binding.tvWordCount.setText(text);
                    }
                    break;
            }
        }
    }
