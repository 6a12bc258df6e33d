/*
 * One object serves three callbacks on an activity held as BaseActivity. onEnabled counts a
 * correct answer and shows the next question of GameTheoryV2Activity's gameType. execute sets a
 * flag chosen by type. onResponse clears processList after a successful response. Each method
 * casts the activity to the class it needs, so a callback only works on the activity type its
 * method expects.
 */
package com.belmevex.mytest.activity.theory.game;

import app.callback2.Command;
import app.callback2.EnabledListener;

import api.callback.ResponseCallback;

import com.belmevex.mytest.activity.BaseActivity;

import retrofit2.Response;

public final class TheoryResultCallback implements EnabledListener, Command, ResponseCallback {
    public final int type;
    public final BaseActivity activity;

    public TheoryResultCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onEnabled(boolean isCorrect) {
        GameTheoryV2Activity activity = (GameTheoryV2Activity) this.activity;
        if (isCorrect) activity.correctCount++;

        // gameType 1 to 4 picks the question method, and each is given the next index, so index 4
        // moves to 5. Any other gameType updates the count but shows nothing.
        switch (activity.gameType) {
            case 1:
                activity.showDefineQuestion(activity.currentIndex + 1);
                break;
            case 2:
                activity.showChooseQuestion(activity.currentIndex + 1);
                break;
            case 3:
                activity.showListenQuestion(activity.currentIndex + 1);
                break;
            case 4:
                activity.showQuestion(activity.currentIndex + 1);
                break;
        }
    }

    @Override
    public void execute() {
        // Type 1 clears isProcessing on GameTheoryV2Activity. Every other value sets isFlagged on
        // GameWriteActivity, which the erase click of GameWriteClickListener reads.
        switch (type) {
            default:
                ((GameWriteActivity) activity).isFlagged = true;
                break;
            case 1:
                ((GameTheoryV2Activity) activity).isProcessing = false;
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        GameTheoryV2Activity activity = (GameTheoryV2Activity) this.activity;
        // Only a non-null, successful response clears the list; a failed or null response keeps
        // it.
        if (response != null && response.isSuccessful()) {
            activity.processList.clear();
        }
    }
}
