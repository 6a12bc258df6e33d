// Stand-in for CardStackView's internal CardStackSetting (com.yuyakaido.android:card-stack-view, not
// served by any registry here), under its R8 name and field names: a = stackFrom,
// b = visibleCount, c = translationInterval (dp), d = scaleInterval, e = swipeThreshold,
// f = directions, g = canScrollHorizontal, h = canScrollVertical.
package com.yuyakaido.android.cardstackview.internal;

import com.yuyakaido.android.cardstackview.d_2;
import com.yuyakaido.android.cardstackview.h_2;

import java.util.List;

public class c_2 {
    public h_2 a = h_2.None;
    public int b = 3;
    public float c = 8.0f;
    public float d = 0.95f;
    public float e = 0.3f;
    public List<d_2> f = d_2.HORIZONTAL;
    public boolean g = true;
    public boolean h = true;
    /** maxDegree: the rotation of a card dragged one full width. */
    public float maxDegree = 20.0f;
}
