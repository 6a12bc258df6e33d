package signal;

import event.LoadEvent;

/**
 * Hands a loaded ad signal to its handler and then sends a load event, stamped with the clock's
 * time, to the sink.
 */
public class SignalDispatcher {
    public final Sink sink;
    public final Clock clock;

    public SignalDispatcher(Sink sink, Clock clock) {
        this.sink = sink;
        this.clock = clock;
    }

    public interface Sink {
        void send(LoadEvent event);
    }

    public interface Clock {
        long now();
    }
}
