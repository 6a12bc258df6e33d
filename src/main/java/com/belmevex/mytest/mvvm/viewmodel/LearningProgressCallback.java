/*
 * Turns two kinds of Retrofit responses into LiveData on LearningProgressViewModel, picked by the
 * kind given at construction. Kind 0 reads a CheckInResponse and extracts the check-in dates, then
 * has the view model rebuild its week and month days. Any other kind reads a ProcessByLevel,
 * merges totals that share a level, and publishes exactly six ProcessCorrect entries ordered from
 * level 5 down to 0. A failed kind-0 response changes nothing. A failed progress response still
 * publishes six zero-total entries.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import androidx.camera.core.impl.q0_2;

import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckIn;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.CheckInResponse;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessByLevel;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessCorrect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class LearningProgressCallback implements ResponseCallback {
    public final int kind;
    public final LearningProgressViewModel viewModel;

    public LearningProgressCallback(LearningProgressViewModel learningProgressViewModel, int kind) {
        this.kind = kind;
        this.viewModel = learningProgressViewModel;
    }

    @Override
    public final void onResponse(Response response) {
        switch (this.kind) {
            case 0:
                LearningProgressViewModel learningProgressViewModel = this.viewModel;
                // Any null in the response, body or data skips the whole branch, so neither
                // LiveData nor the week and month views are touched.
                if (response != null && response.body() != null && ((CheckInResponse) response.body()).getData() != null) {
                    ArrayList checkedDates = new ArrayList();
                    Iterator it = ((CheckInResponse) response.body()).getData().iterator();
                    while (it.hasNext()) {
                        checkedDates.add(((CheckIn) it.next()).getDate());
                    }
                    // The dates are stored before buildWeekDays and buildMonthDays run. Those two
                    // are called only when the data is present.
                    learningProgressViewModel.checkedDatesLiveData.setValue(checkedDates);
                    learningProgressViewModel.buildWeekDays();
                    learningProgressViewModel.buildMonthDays();
                    break;
                }
                break;
            default:
                LearningProgressViewModel learningProgressViewModel2 = this.viewModel;
                List<ProcessCorrect> levelTotals = new ArrayList<>();
                ArrayList progressByLevel = new ArrayList();
                // If this check fails, levelTotals stays empty and the loop below fills all six
                // levels with zero totals.
                if (response != null && response.body() != null && ((ProcessByLevel) response.body()).getData() != null) {
                    levelTotals = ((ProcessByLevel) response.body()).getData();
                    // Sum the totals per level
                    HashMap<Integer, Integer> totalsByLevel = new HashMap<>();
                    for (ProcessCorrect processCorrect : levelTotals) {
                        int level = processCorrect.getLevel();
                        Integer levelTotal = totalsByLevel.get(Integer.valueOf(level));
                        // Example: entries (level 3, total 4), (level 3, total 2) and (level 1,
                        // total 5) give the map {3=6, 1=5}.
                        totalsByLevel.put(Integer.valueOf(level), Integer.valueOf((levelTotal != null ? levelTotal.intValue() : 0) + processCorrect.getTotal()));
                    }
                    // Rebuilds the list so that each level appears once, with the merged total.
                    levelTotals = new ArrayList<>();
                    for (Map.Entry entry : totalsByLevel.entrySet()) {
                        levelTotals.add(new ProcessCorrect(1, ((Integer) entry.getKey()).intValue(), ((Integer) entry.getValue()).intValue()));
                    }
                    Collections.sort(levelTotals, new q0_2(10));
                }
                // One entry per level from 5 down to 0, empty levels get a zero total
                for (int level2 = 5; level2 >= 0; level2--) {
                    // Takes the first entry whose level matches. Levels outside 0 to 5 are never
                    // picked, so they are dropped. With the example above, the output totals for
                    // levels 5, 4, 3, 2, 1, 0 are 0, 0, 6, 0, 5, 0.
                    Iterator<ProcessCorrect> it2 = levelTotals.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            ProcessCorrect next = it2.next();
                            if (next.getLevel() == level2) {
                                progressByLevel.add(next);
                                break;
                            }
                        } else {
                            // Reached only when no entry matched this level. The zero entry keeps
                            // the list at six items.
                            progressByLevel.add(new ProcessCorrect(1, level2, 0));
                            break;
                        }
                    }
                }
                // setValue requires the main thread.
                learningProgressViewModel2.progressLiveData.setValue(progressByLevel);
                break;
        }
    }
}
