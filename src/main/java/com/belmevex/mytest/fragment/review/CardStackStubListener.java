package com.belmevex.mytest.fragment.review;

/**
 * Only onCardAppeared is a no-op. onCardDisappeared, onCardRewound and onCardSwiped each throw
 * NullPointerException through throw null when called.
 */
class CardStackStubListener implements com.yuyakaido.android.cardstackview.CardStackListener {
    @Override
    public final void onCardAppeared(int p1) {
    }

    @Override
    public final void onCardDisappeared(int position) {
        throw null;
    }

    @Override
    public final void onCardRewound() {
        throw null;
    }

    @Override
    public final void onCardSwiped(com.yuyakaido.android.cardstackview.Direction d) {
        com.yuyakaido.android.cardstackview.Direction left = com.yuyakaido.android.cardstackview.Direction.Left;
        throw null;
    }
}
