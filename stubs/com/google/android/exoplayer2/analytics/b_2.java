// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.B0_2;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.l0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.x_2;
import com.google.android.exoplayer2.util.r_2;
import com.google.android.exoplayer2.video.p_2;

/**
 * Listener of analytics events (AnalyticsListener), under the R8 names of its callbacks: j = events,
 * H = downstream format changed, d = audio sink error, B = video size changed, r = video enabled,
 * E = the event routed by tag 16, w = playback parameters changed, u = media metadata changed,
 * q = tracks changed, h = metadata.
 */
public interface b_2 {
    void j(@Nullable l0_2 player, @Nullable c_2 events);

    void H(@Nullable b_3 eventTime, @Nullable x_2 mediaLoadData);

    void d(@Nullable b_3 eventTime, @Nullable Exception error);

    void B(@Nullable b_3 eventTime, @Nullable p_2 videoSize);

    void r(@Nullable b_3 eventTime, @Nullable com.google.android.exoplayer2.decoder.g_2 counters);

    void E(@Nullable b_3 eventTime, @Nullable Object value);

    void w(@Nullable b_3 eventTime, @Nullable k0_2 parameters);

    void u(@Nullable b_3 eventTime, @Nullable i0_2 metadata);

    void q(@Nullable b_3 eventTime, @Nullable B0_2 tracks);

    void h(@Nullable b_3 eventTime, @Nullable Metadata metadata);

    /** When an event happened (EventTime). */
    class b_3 {
    }

    /** The events of one iteration (Events): their flags and the event time of each. */
    class c_2 {
        public final r_2 flags;
        public final SparseArray<b_3> eventTimes;

        public c_2(r_2 flags, SparseArray<b_3> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }
}
