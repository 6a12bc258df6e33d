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

/**
 * Kind 0 handles check-in dates; any other kind handles per-level progress.
 */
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
                // A missing response, body or data list leaves the check-in state untouched.
                if (response != null && response.body() != null && ((CheckInResponse) response.body()).getData() != null) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = ((CheckInResponse) response.body()).getData().iterator();
                    while (it.hasNext()) {
                        arrayList.add(((CheckIn) it.next()).getDate());
                    }
                    learningProgressViewModel.checkedDatesLiveData.setValue(arrayList);
                    // The streak and calendar are recomputed only after the new dates are stored.
                    learningProgressViewModel.buildWeekDays();
                    learningProgressViewModel.buildMonthDays();
                    break;
                }
                break;
            default:
                LearningProgressViewModel learningProgressViewModel2 = this.viewModel;
                // This starts empty so that a failed response still yields six zero-total levels.
                List<ProcessCorrect> arrayList2 = new ArrayList<>();
                ArrayList arrayList3 = new ArrayList();
                if (response != null && response.body() != null && ((ProcessByLevel) response.body()).getData() != null) {
                    arrayList2 = ((ProcessByLevel) response.body()).getData();
                    // Sum the totals per level
                    HashMap<Integer, Integer> hashMap = new HashMap<>();
                    for (ProcessCorrect processCorrect : arrayList2) {
                        int level = processCorrect.getLevel();
                        Integer num = hashMap.get(Integer.valueOf(level));
                        hashMap.put(Integer.valueOf(level), Integer.valueOf((num != null ? num.intValue() : 0) + processCorrect.getTotal()));
                    }
                    arrayList2 = new ArrayList<>();
                    for (Map.Entry entry : hashMap.entrySet()) {
                        // Merged entries take 1 as their first field. For example, level 3 totals
                        // of 4 and 6 become one entry of 10.
                        arrayList2.add(new ProcessCorrect(1, ((Integer) entry.getKey()).intValue(), ((Integer) entry.getValue()).intValue()));
                    }
                    Collections.sort(arrayList2, new q0_2(10));
                }
                // One entry per level from 5 down to 0, empty levels get a zero total
                for (int level2 = 5; level2 >= 0; level2--) {
                    // Levels outside 0 to 5 are never matched, so they are dropped. Data holding
                    // only level 2 gives six entries, with level 2 in fourth place.
                    Iterator<ProcessCorrect> it2 = arrayList2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            ProcessCorrect next = it2.next();
                            if (next.getLevel() == level2) {
                                arrayList3.add(next);
                                break;
                            }
                        } else {
                            arrayList3.add(new ProcessCorrect(1, level2, 0));
                            break;
                        }
                    }
                }
                // This always publishes exactly six entries, including after a failed response.
                learningProgressViewModel2.progressLiveData.setValue(arrayList3);
                break;
        }
    }
}
