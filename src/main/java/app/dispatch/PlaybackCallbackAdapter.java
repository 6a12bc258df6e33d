/*
 * Bridges PlaybackCallback to a SignalSink, always passing the same SignalListener: start attaches
 * it, stop detaches it and release releases it. Because the same object reaches all three calls,
 * the sink can match a detach or release to the earlier attach.
 */
package app.dispatch;

import app.signal.SignalListener;
import app.signal.SignalSink;

/**
 * Callback adapter for playback events
 * ======================================================================================================================= */
public final class PlaybackCallbackAdapter implements PlaybackCallback {
    public final SignalSink firstSink;
    public final SignalListener secondSink;

    public PlaybackCallbackAdapter(SignalSink firstSink, SignalListener secondSink) {
        this.firstSink = firstSink;
        this.secondSink = secondSink;
    }

    @Override
    public void onStart() {
        firstSink.attach(secondSink);
    }

    @Override
    public void onStop() {
        firstSink.detach(secondSink);
    }

    @Override
    public void onRelease() {
        firstSink.release(secondSink);
    }
}
