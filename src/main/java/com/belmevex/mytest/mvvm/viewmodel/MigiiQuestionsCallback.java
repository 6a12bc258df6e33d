package com.belmevex.mytest.mvvm.viewmodel;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.practice_wrong.QuestionIdsWrong;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DataListener;

/**
 * Loads the user's wrongly answered questions in two steps: the reply with their ids asks the
 * repository for the questions, and the questions reach the view model like a practice reply.
 * Mode 0 serves the first load (readIntent), mode 1 a reload (loadQuestions). An empty or failed
 * reply goes to parsePractice with no text, which falls back to the offline file or reports ERROR.
 */
public final class MigiiQuestionsCallback implements DataListener {
    public final PrepareViewModel viewModel;
    public final MigiiRepository repository;
    public final int mode;
    public int limit;

    public MigiiQuestionsCallback(PrepareViewModel viewModel, MigiiRepository repository, int mode) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public void onData(Object data) {
        if (data instanceof PracticeJSONObject) {
            PracticeJSONObject practice = (PracticeJSONObject) data;
            if (practice.getQuestions() != null && practice.getQuestions().getQuestions() != null) {
                viewModel.applyPractice(practice, limit);
            } else {
                viewModel.parsePractice(limit, "");
            }
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        if (data instanceof List) {
            for (Object item : (List) data) {
                if (item instanceof QuestionIdsWrong) ids.add(((QuestionIdsWrong) item).getQuestion_id());
            }
        }
        if (ids.isEmpty()) {
            viewModel.parsePractice(limit, "");
            return;
        }
        limit = ids.size();
        repository.getQuestionsByIds(ids, this);
    }
}
