// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

/** The default analytics collector; e = the event time of each event flag. */
public class i_2 {
    public final SparseArray<b_2.b_3> e = new SparseArray<>();
}
