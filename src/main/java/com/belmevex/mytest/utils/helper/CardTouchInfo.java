package com.belmevex.mytest.utils.helper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callback2.Command;

/**
 * Runs its command once the in-app review flow it listens to has finished, whatever the outcome;
 * the review flow reports no result of its own. kind names the call site.
 */
public final class CardTouchInfo implements OnCompleteListener {
    public final Command command;
    public final int kind;

    public CardTouchInfo(Command command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (command != null) {
            command.execute();
        }
    }
}
