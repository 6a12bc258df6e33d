/*
 * Serves two overlay views: a swipe on a TranscribleCardView reports a correct answer to that
 * card's callback if one is set, and execute treats its view as a
 * ListenReadTranscribleChooseAlphabetFragment and starts its wave animation.
 */
package com.belmevex.mytest.fragment.beginner.question;

import com.belmevex.mytest.view.other.SwipeCardView;

import app.callback2.Command;
import listener.QuestionListener;
import ui.widget.AlphabetOverlayView;

public final class CardSwipeListener implements SwipeCardView.OnCardSwipedListener, Command {
    public final AlphabetOverlayView cardView;

    public CardSwipeListener(AlphabetOverlayView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCardSwiped() {
        QuestionListener local = ((TranscribleCardView) cardView).callback;
        if (local != null) local.onAnswered(true);
    }

    @Override
    public void execute() {
        ListenReadTranscribleChooseAlphabetFragment thacrd = (ListenReadTranscribleChooseAlphabetFragment) cardView;
        // Only a frame of -1 starts the wave; setting 0 first makes repeated calls do nothing
        // until something sets -1 again.
        if(thacrd.waveFrame == -1) {
            thacrd.waveFrame = 0;
            thacrd.animateWave();
        }
    }
}
