// Stand-in for CardStackView's Direction (com.yuyakaido.android:card-stack-view, not served by any
// registry here), under its R8 name; g is Direction.HORIZONTAL.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum d_2 {
    Left, Right, Top, Bottom;

    /** HORIZONTAL: the directions a card may leave by when only sideways swipes count. */
    public static final List<d_2> g = Collections.unmodifiableList(Arrays.asList(Left, Right));
    /** VERTICAL. */
    public static final List<d_2> VERTICAL = Collections.unmodifiableList(Arrays.asList(Top, Bottom));
    /** FREEDOM. */
    public static final List<d_2> FREEDOM = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<d_2> HORIZONTAL = g;
}
