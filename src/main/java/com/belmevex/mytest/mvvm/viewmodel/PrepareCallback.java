/*
 * Handles a list of wrongly answered question records by collecting their question ids and asking
 * the MigiiRepository for those questions, with PrepareCallback2 receiving the result for the same
 * PrepareViewModel. A null or empty list posts ERROR to the view model's statusLiveData and makes
 * no request. Mode 0 and every other mode run the same steps.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.data.practice_wrong.QuestionIdsWrong;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import app.callback2.DataListener;

import java.util.ArrayList;
import java.util.List;

public final class PrepareCallback implements DataListener {
    /**
     * Chooses a branch in onData; mode 0 and the default branch do the same work.
     */
    public final int mode;
    public final PrepareViewModel viewModel;
    public final MigiiRepository service;

    public PrepareCallback(PrepareViewModel viewModel, MigiiRepository service, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.service = service;
    }

    @Override
    public final void onData(Object data) {
        switch (mode) {
            case 0: {
                // data has to be an ArrayList of QuestionIdsWrong or null; another type throws
                // ClassCastException here.
                ArrayList<QuestionIdsWrong> wrongArrayList = (ArrayList<QuestionIdsWrong>) data;
                PrepareViewModel viewModel = this.viewModel;
                // The empty check stops a request with no ids; ERROR is posted instead, so
                // observers stop waiting.
                if (wrongArrayList != null && !wrongArrayList.isEmpty()) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (QuestionIdsWrong wrong : wrongArrayList) {
                        // Ids keep the order of the records, and duplicates are kept. Example:
                        // records for questions 12, 40 and 12 send [12, 40, 12].
                        ids.add(wrong.getQuestion_id());
                    }
                    PrepareCallback2 callback = new PrepareCallback2(viewModel);
                    service.getQuestionsByIds(ids, callback);
                } else {
                    viewModel.statusLiveData.postValue(EnumNetwork.NetworkStatus.ERROR);
                }
                break;
            }
            default: {
                ArrayList<QuestionIdsWrong> wrongs = (ArrayList<QuestionIdsWrong>) data;
                PrepareViewModel viewModel = this.viewModel;
                if (wrongs != null && !wrongs.isEmpty()) {
                    ArrayList<Integer> ids = new ArrayList<>();
                    for (QuestionIdsWrong wrong : wrongs) {
                        ids.add(wrong.getQuestion_id());
                    }
                    PrepareCallback2 callback = new PrepareCallback2(viewModel);
                    service.getQuestionsByIds(ids, callback);
                } else {
                    viewModel.statusLiveData.postValue(EnumNetwork.NetworkStatus.ERROR);
                }
                break;
            }
        }
    }
}
