/*
 * One class serves both the survey request callbacks and the adapter's answer listener, sharing
 * the SurveyDialogFragment's surveyData, adapter and binding. The load path fills surveyData,
 * builds a SurveyAdapter whose listener is a new instance of this class, and swaps the progress
 * bar for the list. Answer changes then write into that same surveyData list. The submit path
 * clears the dialog's submitting flag and reports the outcome with a toast.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.SurveyAdapter;
import com.belmevex.mytest.data.test_evaluate.ObjectSurvey;

import listeners.OnSurveyAnswerChanged;
import api.callback.ResponseCallback;
import retrofit2.Response;

// Mode 0 loads the survey questions, mode 2 serves the adapter's answer changes, any other mode handles the submit result.
public final class SurveyCallback implements ResponseCallback, OnSurveyAnswerChanged {
    public final int mode;
    public final SurveyDialogFragment dialog0;

    public SurveyCallback(SurveyDialogFragment dialog, int mode) {
        this.mode = mode; this.dialog0 = dialog;
    }
    @Override
    public void onSurveyAnswerChanged(int position, String answerSelected) {
        var dialog0 = this.dialog0;
        // Because && binds tighter than ||, an unanswered question takes any answer, while an
        // answered one is updated only when the new answer differs and an adapter exists. For
        // example, a stored "3" with "3" selected leaves everything untouched.
        if (dialog0.surveyData.get(position).getValue() == null || !dialog0.surveyData.get(position).getValue().equals(answerSelected) && dialog0.adapter != null) {
            dialog0.surveyData.get(position).setValue(answerSelected);
            SurveyAdapter adapter0 = dialog0.adapter;
            // The dialog's list itself is assigned here, not a copy, so the adapter and the dialog
            // keep sharing one list.
            adapter0.items = dialog0.surveyData;
            // Only rows whose kind is "satisfaction" are redrawn; other rows keep their current
            // view even though their value changed.
            if (dialog0.surveyData.get(position).getKind() != null && dialog0.surveyData.get(position).getKind().equals("satisfaction"))
                adapter0.notifyItemChanged(position);
        }
    }
    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 0:
                var dialog0 = this.dialog0;
                // A null response, a null body, null data or an empty list all close the dialog
                // instead of showing an empty survey.
                if (response != null && response.body() != null && ((ObjectSurvey) response.body()).getData() != null && !((ObjectSurvey) response.body()).getData().isEmpty()) {
                    // If the fragment is no longer attached, the loaded data is dropped and the
                    // dialog is left as it is.
                    if (dialog0.isAdded()) {
                        dialog0.surveyData = ((ObjectSurvey) response.body()).getData();
                        Context context = dialog0.getContext();
                        SurveyAdapter adapter0 = new SurveyAdapter();
                        // The cast assumes the fragment's context is the Hilt fragment context
                        // wrapper; any other context type throws ClassCastException.
                        adapter0.context = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context;
                        adapter0.items = dialog0.surveyData;
                        // Answer changes from the adapter come back to this class in mode 2 and
                        // are handled by onSurveyAnswerChanged.
                        adapter0.listener = new SurveyCallback(dialog0, 2);
                        dialog0.adapter = adapter0;
                        RecyclerView rv = dialog0.binding.recyclerView;
                        rv.setLayoutManager(new LinearLayoutManager(dialog0.getContext()));
                        rv.setHasFixedSize(false);
                        rv.setAdapter(dialog0.adapter);
                        rv.setVisibility(View.VISIBLE);
                        dialog0.binding.progressBar.setVisibility(View.GONE);
                        // Change animations are turned off, so notifyItemChanged on a satisfaction
                        // row redraws it without a crossfade.
                        if (rv.getItemAnimator() != null)
                            ((androidx.recyclerview.widget.SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
                    }
                } else dialog0.dismiss();
                return;
            default:
                var dialog1 = this.dialog0;
                // The flag is cleared for every submit outcome, success or failure.
                dialog1.submitting = false;
                // Both 201 and 409 count as success, so a 409 still shows the success toast and
                // closes the dialog. A null response shows "Error -1", and any other code shows
                // "Error" followed by that code.
                if (response != null && (response.code() == 201 || response.code() == 409)) {
                    // If onSuccess is null or the fragment has detached, a success response has no
                    // visible effect.
                    if (dialog1.onSuccess != null && dialog1.isAdded()) {
                        Toast.makeText(dialog1.getContext(), dialog1.getString(R.string.send_success), Toast.LENGTH_SHORT).show();
                        dialog1.onSuccess.execute();
                        dialog1.dismiss();
                    }
                } else if (dialog1.isAdded()) Toast.makeText(dialog1.getContext(), "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
