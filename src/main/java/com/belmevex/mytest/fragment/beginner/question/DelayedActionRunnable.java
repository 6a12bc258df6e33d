/*
 * Posted with a delay to report a question's result to its callback; the action code says which
 * question view the target is and which of its flags becomes the answer.
 */
package com.belmevex.mytest.fragment.beginner.question;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final Object target;


    public DelayedActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void run() {
        // Code 0 passes correctSoFar of ListenReadTranscribleChooseAlphabetFragment, 1 passes
        // canAnswer of ReadTranscribeAndChooseAlphabet, and any other code passes allowSelection
        // of the concatenate fragment; the target must match the code or the cast throws.
        switch (action) {
            case 0: {
                ListenReadTranscribleChooseAlphabetFragment fragment = (ListenReadTranscribleChooseAlphabetFragment) target;
                fragment.callback.onAnswered(fragment.correctSoFar);
                break;
            }
            case 1: {
                ReadTranscribeAndChooseAlphabet alphabet= (ReadTranscribeAndChooseAlphabet) target;
                alphabet.callback.onAnswered(alphabet.canAnswer);
                break;
            }
            default: {
                ReadTranscicbleConcatenateTranscicbleFragment fragment= ( ReadTranscicbleConcatenateTranscicbleFragment) target;
                fragment.callback.onAnswered(fragment.allowSelection);
                break;
            }
        }
    }


}
