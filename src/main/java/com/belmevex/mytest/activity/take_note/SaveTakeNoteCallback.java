/*
 * Serves three roles for the note creation screen. As a ResponseCallback it handles the load
 * result of an existing note in mode 0, or the create result of a new note in any other mode. As a
 * DataListener it receives the fetched question list and inserts that question's explanations. As
 * a Command it starts a save: execute reads the editor HTML into SaveNoteContentCallback, which
 * posts with this class in mode 3, so the create branch closes the cycle.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.material.snackbar.Snackbar;

import app.callback2.Command;
import app.callback2.DataListener;
import api.callback.ResponseCallback;

import retrofit2.Response;

public final class SaveTakeNoteCallback implements ResponseCallback, Command, DataListener {
    public final int mode;
    public final CreateTakeNoteActivity activity;
    public final int questionId;

    public SaveTakeNoteCallback(CreateTakeNoteActivity activity, int questionId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 0:
                // Result of loading an existing note for the question
                CreateTakeNoteActivity createTakeNoteActivity = activity;
                createTakeNoteActivity.binding.progressBar.setVisibility(View.GONE);
                // On 200 the note is stored and bound even when it has no data, and the
                // add-explanation button is wired in that case. The button is also wired when the
                // load fails, and a failed load leaves detailNote unchanged.
                if (response != null && response.code() == 200) {
                    if (response.body() == null || ((DetailTakeNote) response.body()).getData() == null) {
                        createTakeNoteActivity.binding.btnAddExplanation.setOnClickListener(new TakeNoteClickListener(createTakeNoteActivity, questionId, 0));
                    }
                    createTakeNoteActivity.detailNote = (DetailTakeNote) response.body();
                    createTakeNoteActivity.bindNote(createTakeNoteActivity.detailNote);
                } else {
                    createTakeNoteActivity.binding.btnAddExplanation.setOnClickListener(new TakeNoteClickListener(createTakeNoteActivity, questionId, 0));
                }
                return;
            default:
                // Result of creating a new note
                CreateTakeNoteActivity createTakeNoteActivity2 = activity;
                // Only 201 counts as success. The form is reset, including currentTag back to
                // "-1", so the next save needs a new tag pick and, with detailNote untouched,
                // posts again.
                if (response != null && (response.code() == 201)) {
                    createTakeNoteActivity2.binding.editor.clearHtml();
                    createTakeNoteActivity2.binding.progressBar.setVisibility(View.GONE);
                    createTakeNoteActivity2.binding.tvTag.setText("Tag1");
                    createTakeNoteActivity2.binding.edtTitle.setText("");
                    createTakeNoteActivity2.currentTag = "-1";
                    // The custom layout is inserted at index 0 of the zero-padded snackbar layout,
                    // ahead of its default views; 3000 is the display time in milliseconds.
                    Snackbar snackbar = Snackbar.make(createTakeNoteActivity2.binding.layoutRoot, "", 3000);
                    View customView = createTakeNoteActivity2.getLayoutInflater().inflate(R.layout.snackbar_add_take_note, null);
                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                    layout.setPadding(0, 0, 0, 0);
                    TextView tvAddMore = customView.findViewById(R.id.tv_add_more);

                    tvAddMore.setOnClickListener(new SnackbarActionClickListener(createTakeNoteActivity2, questionId, snackbar));

                    layout.addView(customView, 0);
                    snackbar.show();
                } else {
                    // A null response is reported as code -1.
                    Toast.makeText(createTakeNoteActivity2, "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onData(Object obj) {
        PracticeJSONObject compareLesson = (PracticeJSONObject) obj;
        // The progress bar is hidden before the checks, so it also clears on the error path.
        activity.binding.progressBar.setVisibility(View.GONE);

        if (compareLesson == null || compareLesson.getQuestions() == null || compareLesson.getQuestions().getQuestions() == null || compareLesson.getQuestions().getQuestions().isEmpty()) {
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
            return;
        }

        // Takes the first question whose id equals questionId. If none matches, activity.question
        // keeps its previous value, and that value is what insertExplanations receives.
        for (int i = 0; i < compareLesson.getQuestions().getQuestions().size(); i++) {
            PracticeJSONObject.Question question = compareLesson.getQuestions().getQuestions().get(i);
            if (question != null && question.getId() != null && question.getId() == questionId) {
                activity.question = question;
                break;
            }
        }

        activity.insertExplanations(activity.question);
    }

    @Override
    public void execute() {
        activity.logFirebaseEvent(null, "takenote_save_click");

        DialogHelper.hideKeyboard(activity);

        // A user id of 0 or below gets DialogHelper.showRatingDialog instead of a save.
        if (activity.appHelper.getUserIdNumber() <= 0) {
            DialogHelper.showRatingDialog(activity, activity.closeCallback);
        } else {
            // The script returns the editor element's innerHTML, or an empty string when the
            // element is absent, which SaveNoteContentCallback then rejects as having no content.
            activity.binding.editor.evaluateJavascript("(function() { var element = document.getElementById('editor'); if (element) { return element.innerHTML; } else { return ''; }})();", new SaveNoteContentCallback(activity, questionId));
        }
    }
}
