/*
 * Click handler for the tip-solving screen's buttons, chosen by kind: 0 toggles whether the
 * current exam is saved, 1 plays a click animation and then runs a TipSolvingAction that opens the
 * premium dialog, 2 shows a report dialog for the exam, and any other value shares the content
 * layout as an image on a background thread. Saved tips are kept as one JSON array of
 * DataSolveExam, read from and written back to appHelper and matched by getID.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumReportPractice;
import com.belmevex.mytest.data.other.TipSolveExamResponse.DataSolveExam;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.ShareImageTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TipSolvingClickListener implements View.OnClickListener {
    public final int kind;
    @NonNull
    public final TipSolvingProblemActivity activity;

    public TipSolvingClickListener(@NonNull TipSolvingProblemActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Toggle the saved state and store the saved tips as JSON
                activity.isSaved = !activity.isSaved;
                // isSaved is flipped before this test, so this branch runs when the exam has just
                // become saved.
                if (activity.isSaved) {
                    DataSolveExam d = activity.exam;
                    int type = activity.skillKind;
                    String json = activity.appHelper.getSavedTips();
                    List<DataSolveExam> result;
                    // An empty stored string means nothing is saved yet, so the list starts empty
                    // instead of being parsed.
                    if (json.isEmpty()) {
                        result = new ArrayList<>();
                    } else {
                        // The anonymous TypeToken subclass keeps the generic List<DataSolveExam>
                        // type, so Gson builds DataSolveExam objects rather than maps.
                        Type listType = new TypeToken<List<DataSolveExam>>() {
                        }.getType();
                        result = new Gson().fromJson(json, listType);
                    }
                    // Duplicates are detected by ID. If the exam is already stored, nothing is
                    // written and no toast shows, though isSaved stays true.
                    boolean isExisted = false;
                    for (DataSolveExam data : result) {
                        if (data.getID() == d.getID()) {
                            isExisted = true;
                            break;
                        }
                    }
                    if (!isExisted) {
                        // The skill kind is stamped on the exam before it is appended, and the
                        // whole list is written back as one JSON string.
                        d.setType(type);
                        result.add(d);
                        json = new Gson().toJson(result);
                        activity.appHelper.setSavedTips(json);
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.saved_exam),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DataSolveExam dataSolveExam = activity.exam;
                    String json = activity.appHelper.getSavedTips();
                    // With nothing stored there is nothing to remove, so storage is left untouched
                    // and no toast appears.
                    if (!json.isEmpty()) {
                        Type listType = new TypeToken<List<DataSolveExam>>() {
                        }.getType();
                        List<DataSolveExam> result = new Gson().fromJson(json, listType);
                        // Scans from the end and removes only the first match it finds; since
                        // saving skips duplicate IDs, there is usually at most one.
                        for (int i = result.size() - 1; i >= 0; i--) {
                            if (result.get(i).getID() == dataSolveExam.getID()) {
                                result.remove(i);
                                break;
                            }
                        }
                        // The list is rewritten and the deleted toast shown even when no entry
                        // matched the ID.
                        json = AppHelpers.toJson(result);
                        activity.appHelper.setSavedTips(json);
                        Toast.makeText(
                                activity,
                                activity.getString(R.string.deleted),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                // The icon follows isSaved in every path, including the duplicate and no-match
                // cases.
                activity.binding.saveButton.setImageDrawable(activity.isSaved ? activity.savedIcon : activity.unsavedIcon);
                break;
            case 1:
                // TipSolvingAction kind 0 is handed to animateClick as its command, so the premium
                // dialog opens through the animation helper rather than directly from here.
                AnimationHelper.animateClick(view, new TipSolvingAction(activity, 0), 0.98f);
                break;
            case 2:
                // The report is built from the exam's ID narrowed to int, user fields 0 and 3, and
                // whether getSignin() is positive.
                ReportDialogFragment report = ReportDialogFragment.newInstance(
                        EnumReportPractice.EXAM,
                        (int) activity.exam.getID(),
                        activity.appHelper.getUserField(0),
                        activity.appHelper.getSignin() > 0,
                        activity.appHelper.getUserField(3)
                );
                report.show(activity.getSupportFragmentManager(), report.getTag());
                break;
            default:
                // The share task runs on AsyncTask's shared thread pool rather than its default
                // serial executor, so it does not queue behind other tasks.
                new ShareImageTask(activity).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, activity.binding.contentLayout);
                break;
        }
    }
}
