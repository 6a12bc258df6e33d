/*
 * Runs one of two actions for a RecapFragment once a click animation ends: type 0 finishes the
 * host activity, and any other type sends the typed answer to the fragment's AnswerBackCallback
 * along with the fragment's index.
 */
package com.belmevex.mytest.fragment.recap;

import app.callback2.Command;
import listener.AnswerBackCallback;

public final class RecapActionTask implements Command {
    public final RecapFragment fragment;
    public final int type;

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                    return;
                }
                return;
            default:
                // Trimming means an answer of only spaces counts as empty and is not sent; with no
                // listener set, the answer is dropped as well.
                String answer = this.fragment.binding.answerText.getText().toString().trim();
                if (!answer.isEmpty()) {
                    AnswerBackCallback listener = this.fragment.listener;
                    if (listener != null) {
                        listener.onAnswer(this.fragment.index, answer);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public RecapActionTask(RecapFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
