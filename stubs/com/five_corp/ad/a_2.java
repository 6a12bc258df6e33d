package com.five_corp.ad;

import app.dispatch.IoError;
import app.dispatch.PlaybackSession;

/*
 * Stand-in for the Five ad SDK (com.five_corp.ad, served by no registry here) under the R8 name
 * the app's code uses: an ad's controller. Ads load nothing; only the members the tree calls.
 */
public class a_2 {

    /** Brings t up to date; the players call a() before they read t. */
    public interface Measure {
        void a();
    }

    public Measure s;

    /** The last measured value the playback reports carry. */
    public double t;

    /** The playback session the ad's reports go to. */
    public PlaybackSession o;

    /** Takes the config of a placement; nothing is loaded for it here. */
    public void d(String placementId) {
    }

    /** Told that showing the ad failed (e.g. its activity did not start in time). */
    public void c(int code, IoError error) {
    }
}
