package app.signal;

/**
 * Takes signal listeners while playback runs: attached on start, detached on stop, released when
 * the player is released.
 */
public interface SignalSink {
    void attach(SignalListener listener);

    void detach(SignalListener listener);

    void release(SignalListener listener);
}
