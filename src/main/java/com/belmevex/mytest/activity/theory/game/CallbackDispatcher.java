package com.belmevex.mytest.activity.theory.game;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.EnabledListener;

import retrofit2.Response;

/**
 * Small callbacks of the theory screens; kind says which.
 * 0: the writing canvas of GameWriteActivity switching its parent's scrolling; the game screen
 * does not scroll, so there is nothing to switch.
 * 1: the stop dialog of GameWriteActivity confirmed; the game closes.
 * 2, 3: the check-in tracking posted by MinaTheoryActivity (2) and NewTheoryActivity (3) has been
 * answered; the screens do not use the reply.
 * 4: CameraFragment's compression filter (Luban): every picked image is compressed.
 * 9: error consumer of BsWriteSearchFragment's handwriting recognition; on a failure the candidate
 * list stays as it was.
 */
public final class CallbackDispatcher implements Command, EnabledListener, ResponseCallback, io.reactivex.functions.Consumer, top.zibin.luban.c_2 {
    public final int kind;
    public final GameWriteActivity activity;

    public CallbackDispatcher(int kind) {
        this(null, kind);
    }

    public CallbackDispatcher(GameWriteActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if (this.kind == 1 && this.activity != null) {
            this.activity.finish();
        }
    }

    @Override
    public final void onEnabled(boolean isEnabled) {
        // Kind 0: no scrolling container to enable or disable.
    }

    @Override
    public final void onResponse(Response response) {
        // Kinds 2 and 3: the check-in needs no follow-up.
    }

    @Override
    public final void accept(Object error) {
        // Kind 9: nothing to undo; the sheet keeps its current candidates.
    }
}
