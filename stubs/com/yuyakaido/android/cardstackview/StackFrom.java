// Stand-in for CardStackView's StackFrom (com.yuyakaido.android:card-stack-view, not served by any
// registry here): the side the cards under the top one peek out from.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, TopAndLeft, TopAndRight, Bottom, BottomAndLeft, BottomAndRight, Left, Right
}
