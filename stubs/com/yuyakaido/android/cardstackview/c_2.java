// Stand-in for CardStackView's CardStackListener (com.yuyakaido.android:card-stack-view, not served
// by any registry here), under the R8 name and R8-trimmed methods the app's listeners implement:
// a = onCardAppeared(position), b = onCardDisappeared(position), c = onCardRewound,
// d = onCardSwiped(direction). CardStackLayoutManager calls d, then b, then a for each swipe.
package com.yuyakaido.android.cardstackview;

public interface c_2 {
    /** onCardAppeared: the card at position is now on top. */
    void a(int position);

    /** onCardDisappeared: the card at position has left the stack. */
    void b(int position);

    /** onCardRewound: the last swiped card came back on top. */
    void c();

    /** onCardSwiped: the top card was swiped away in this direction. */
    void d(d_2 direction);
}
