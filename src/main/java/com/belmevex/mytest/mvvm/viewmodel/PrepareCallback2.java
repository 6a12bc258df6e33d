/*
 * Handles a practice load for PrepareViewModel. execute marks the status as loading. onData checks
 * the received PracticeJSONObject, publishes success or error, and sets the capped count of
 * wrong-answer questions. The first successful result also fires a one-time intro signal.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import app.callback2.Command;
import app.callback2.DataListener;

public final class PrepareCallback2 implements Command, DataListener {
    public final PrepareViewModel viewModel;

    public PrepareCallback2(PrepareViewModel prepareViewModel) {
        this.viewModel = prepareViewModel;
    }

    @Override
    public void execute() {
        // postValue allows this to be called from any thread.
        this.viewModel.statusLiveData.postValue(EnumNetwork.NetworkStatus.LOADING);
    }

    @Override
    public void onData(Object data) {
        PrepareViewModel prepareViewModel = this.viewModel;
        PracticeJSONObject practiceJSONObject = (PracticeJSONObject) data;
        MutableLiveData status = prepareViewModel.statusLiveData;
        // A null object, null question wrapper, null list or empty list all count as an error. The
        // view model's practice is then left unchanged.
        if (practiceJSONObject == null || practiceJSONObject.getQuestions() == null || practiceJSONObject.getQuestions().getQuestions() == null || practiceJSONObject.getQuestions().getQuestions().isEmpty()) {
            status.postValue(EnumNetwork.NetworkStatus.ERROR);
            return;
        }
        prepareViewModel.practice = practiceJSONObject;
        // Stored in practice first, so getQuestionCount can read the new data before SUCCESS is
        // posted.
        int questionCount = prepareViewModel.getQuestionCount();
        status.postValue(EnumNetwork.NetworkStatus.SUCCESS);
        String skillKey = DialogHelper.getSkillKey(prepareViewModel.type);
        PreferenceHelper preferenceHelper = prepareViewModel.repository;
        SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
        // The key is the fixed prefix joined to the skill key. It falls back to 0 when the
        // preferences object is null or nothing is stored.
        int wrongCount = sharedPreferences != null ? sharedPreferences.getInt("numberQuesPracticeWrong".concat(skillKey), 0) : 0;
        // The cap is three per question, but never more than 50. Example: 12 questions give a cap
        // of 36, so a stored 40 shows as 36. 20 questions give a cap of 50.
        int min = Math.min(questionCount * 3, 50);
        if (wrongCount > min) {
            wrongCount = min;
        }
        prepareViewModel.countLiveData.setValue(wrongCount);
        // Once the prepare intro is marked seen, later results return here and introLiveData never
        // fires again.
        if (preferenceHelper.isIntroScreenSeen("prepare")) {
            return;
        }
        preferenceHelper.setIntroScreenSeen("prepare");
        prepareViewModel.introLiveData.postValue(null);
    }
}
