/*
 * Handles clicks for three different screens, picking the behaviour from the action code given at
 * construction. The same five object slots are cast to different types in each case. Action 0
 * toggles an exam's saved flag and swaps the star icon. Action 1 stores the study reminder
 * settings, runs a callback and closes a dialog. Any other action stores three filter values and
 * closes a bottom sheet.
 */
package com.belmevex.mytest.adapter.tips_solve_exam;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.mvvm.view.fragment.ExamSelectHandler;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.dialog.ChoiceBottomSheet;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import com.belmevex.mytest.utils.AppHelpers;

// Shared click handler; the action decides what the stored objects stand for.
public final class ExamActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int action;
    public final Object holder;
    public final Object fragmentListener;
    public final Serializable exam;
    public final Object unsavedIcon;
    public final Object savedIcon;

    /**
     * Callers must pass slot objects whose runtime types match the casts for the chosen action, or
     * onClick throws ClassCastException.
     */
    public ExamActionClickListener(Object holder, Object fragmentListener, Serializable exam, Object unsavedIcon, Object savedIcon, int action) {
        this.action = action;
        this.holder = holder;
        this.fragmentListener = fragmentListener;
        this.exam = exam;
        this.unsavedIcon = unsavedIcon;
        this.savedIcon = savedIcon;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Expects a fragment adapter row holder, an ExamSelectHandler, an exam and two
            // Drawables. With a null handler nothing changes, not even the icon.
            case 0:
                int mode = TipSolveExamFragmentAdapter.ViewHolder.VIEW_TYPE;
                TipSolveExamFragmentAdapter.ViewHolder holderAction = (TipSolveExamFragmentAdapter.ViewHolder) holder;
                ExamSelectHandler saveListenerAction = (ExamSelectHandler) fragmentListener;
                if (saveListenerAction != null) {
                    TipSolveExamResponse.DataSolveExam exam = (TipSolveExamResponse.DataSolveExam) this.exam;
                    // Flips the flag and shows the icon for the new state. For example, a saved
                    // exam becomes unsaved and gets unsavedIcon.
                    if (exam.getIsSave()) {
                        exam.setIsSave(false);
                        holderAction.binding.imageView.setImageDrawable((Drawable) unsavedIcon);
                    } else {
                        exam.setIsSave(true);
                        holderAction.binding.imageView.setImageDrawable((Drawable) savedIcon);
                    }
                    // The handler gets the exam after its flag has changed, so it sees the new
                    // state.
                    saveListenerAction.onExamSelected(exam);
                }
                break;
            // Expects a PreferenceHelper, a one-element boolean array, a one-element String array,
            // a callback and an AlertDialog.
            case 1:
                // The arrays are read at click time, so whatever value was last written into
                // element 0 is stored.
                boolean enabled = ((boolean[]) fragmentListener)[0];
                PreferenceHelper preferenceHelper = (PreferenceHelper) holder;
                SharedPreferences preferences = preferenceHelper.sharedPreferences;
                // A null preferences object skips the write, but the callback still runs and the
                // dialog still closes.
                if (preferences != null) {
                    AppHelpers.putBoolean(preferences, "open_reminder_study", enabled);
                }
                String time = ((String[]) exam)[0];
                SharedPreferences timePreferences = preferenceHelper.sharedPreferences;
                if (timePreferences != null) {
                    AppHelpers.putString("time_reminder_study", timePreferences, time);
                }
                // Runs after both preference writes have been requested, then closes the dialog.
                MainActivityCallback2 callback = (MainActivityCallback2) unsavedIcon;
                callback.execute();
                AlertDialog dialog = (AlertDialog) savedIcon;
                dialog.dismiss();
                break;
            // Expects a ChoiceBottomSheet, a PreferenceHelper and three AtomicIntegers. Their
            // current values are stored under "v1", "v2" and "v3".
            default:
                ChoiceBottomSheet bt = (ChoiceBottomSheet) holder;
                ((PreferenceHelper) fragmentListener).setFilterTakeNoteTime(((AtomicInteger) exam).get(), "v1");
                ((PreferenceHelper) fragmentListener).setFilterTakeNoteTime(((AtomicInteger) unsavedIcon).get(), "v2");
                ((PreferenceHelper) fragmentListener).setFilterTakeNoteTime(((AtomicInteger) savedIcon).get(), "v3");
                // The sheet's own listener is optional. The sheet is closed either way.
                if (bt.listener != null) bt.listener.execute();
                bt.dismiss();
        }
    }
}
