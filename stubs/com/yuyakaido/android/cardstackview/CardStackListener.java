// Stand-in for CardStackView's CardStackListener (com.yuyakaido.android:card-stack-view, not served
// by any registry here), with the methods the app's listeners implement, their parameter lists as
// R8 trimmed them (the library's onCardAppeared/onCardDisappeared also take the card's View).
// CardStackLayoutManager calls onCardSwiped, then onCardDisappeared, then onCardAppeared for each swipe.
package com.yuyakaido.android.cardstackview;

public interface CardStackListener {
    /** The card at position is now on top. */
    void onCardAppeared(int position);

    /** The card at position has left the stack. */
    void onCardDisappeared(int position);

    /** The last swiped card came back on top. */
    void onCardRewound();

    /** The top card was swiped away in this direction. */
    void onCardSwiped(Direction direction);
}
