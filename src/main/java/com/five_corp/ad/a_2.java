package com.five_corp.ad;

import app.dispatch.IoError;
import app.dispatch.PlaybackSession;

/**
 * The FiveAd SDK's ad controller under its R8 name (the SDK is not served). It holds only the
 * members the app's code reads: the ad's playback session, its progress figure and the step run
 * when buffering starts; c reports an error with a code, d takes a placement id.
 */
public abstract class a_2 {
    /** Step run by the player when buffering starts, before the advance report. */
    public interface Step {
        void a();
    }

    /** Receives the player's position reports. */
    public PlaybackSession o;
    /** Passed unchanged as the progress of each position report. */
    public double t;
    public Step s;

    public abstract void c(int code, IoError error);

    public abstract void d(String placementId);
}
