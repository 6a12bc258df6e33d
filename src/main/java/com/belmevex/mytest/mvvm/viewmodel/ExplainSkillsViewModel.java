/*
 * Manages bookmarked exam tips, stored as one Gson JSON list through getSavedTips and setSavedTips
 * on the preference helper. markSavedExams sets the isSave flag on a loaded list, saveExam appends
 * an exam with its type, and removeSavedExam drops one by id. Saving and removing show a toast
 * through the stored context. There is no constructor, so preferences and context have to be
 * assigned before these methods run.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@HiltViewModel
public class ExplainSkillsViewModel extends ViewModel {
    /**
     * Not initialized, so it stays null until something assigns it.
     */
    public MutableLiveData examLiveData;

    /**
     * Sets isSave on each exam, true when a saved tip has an equal ID; the saved IDs go into a
     * HashMap so each exam needs one lookup.
     */
    public final void markSavedExams(List<TipSolveExamResponse.DataSolveExam> exams) {
        String savedExamsJson = preferences.getSavedTips();

        if (!savedExamsJson.isEmpty()) {
            Type savedType = new TypeToken<List<TipSolveExamResponse.DataSolveExam>>(){}.getType();
            List<TipSolveExamResponse.DataSolveExam> savedTips = new Gson().fromJson(savedExamsJson, savedType);

            HashMap<Object, TipSolveExamResponse.DataSolveExam> savedMap = new HashMap<>();
            for (TipSolveExamResponse.DataSolveExam exam : savedTips) {
                savedMap.put(exam.getID(), exam);
            }

            // The cast requires the list passed in to be an ArrayList at run time; any other List
            // type throws ClassCastException.
            for (TipSolveExamResponse.DataSolveExam exam : (ArrayList<TipSolveExamResponse.DataSolveExam>) exams) {
                exam.setIsSave(savedMap.containsKey(exam.getID()));
            }
        } else {
            for (TipSolveExamResponse.DataSolveExam exams1 : (ArrayList<TipSolveExamResponse.DataSolveExam>) exams) {
                exams1.setIsSave(false);
            }
        }
    }

    /**
     * Removes the last saved tip whose ID matches and writes the list back. The toast appears
     * whenever something was stored, even if no ID matched; with nothing stored, nothing happens.
     */
    public final void removeSavedExam(TipSolveExamResponse.DataSolveExam exam) {
        String savedExamsJson = preferences.getSavedTips();
        if (!savedExamsJson.isEmpty()) {
            List<TipSolveExamResponse.DataSolveExam> savedTips = new Gson().fromJson(savedExamsJson, new com.google.gson.reflect.TypeToken<List<TipSolveExamResponse.DataSolveExam>>(){}.getType());

            for (int i = savedTips.size() - 1; i >= 0; i--) {
                if (savedTips.get(i).getID() == exam.getID() ) {
                    savedTips.remove(i);
                    break;
                }
            }

            String json = new Gson().toJson(savedTips);
            preferences.setSavedTips(json);

            Context context = this.context;
            Toast.makeText(context, context.getString(R.string.detail_take_note_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the exam to the saved tips with type stamped on it, then shows a toast.
     */
    public final void saveExam(TipSolveExamResponse.DataSolveExam exam, int type) {
        String savedExamsJson = preferences.getSavedTips();
        List<TipSolveExamResponse.DataSolveExam> savedTips = savedExamsJson.isEmpty() ?
                new ArrayList<>() : new Gson().fromJson(savedExamsJson, new com.google.gson.reflect.TypeToken<List<TipSolveExamResponse.DataSolveExam>>(){}.getType());

        // TRÁNH LƯU EXAM TRÙNG LẶP
        for (TipSolveExamResponse.DataSolveExam savedExam : savedTips) {
            if (savedExam.getID() == exam.getID()) {
                // A duplicate ID returns before setType, so the saved copy keeps its old type and
                // no toast appears.
                return;
            }
        }
        // type is set on the caller's object itself, so the caller's object also carries the new
        // type.
        exam.setType(type);
        savedTips.add(exam);
        String json = new Gson().toJson(savedTips);
        preferences.setSavedTips(json);

        Context context = this.context;
        Toast.makeText(context, context.getString(R.string.exam_task_runnable_msg), Toast.LENGTH_SHORT).show();
    }

    /**
     * Public and never assigned in this class, so whoever creates the ViewModel has to set these
     * three fields.
     */
    public PreferenceHelper preferences;
    public Context context;
    public SwaggerRepository repository;

}
