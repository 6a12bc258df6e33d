package event;

import app.ads2.LoadContext;
import stamp.EventStamp;

/**
 * One event of an ad load, as the signal dispatcher sends it: the load it belongs to, its type
 * (5 = handled), when it happened, and a duration and a value (both 0 when the event has none).
 */
public class LoadEvent {
    public final LoadContext context;
    public final int type;
    public final EventStamp stamp;
    public final long duration;
    public final double value;

    public LoadEvent(LoadContext context, int type, EventStamp stamp, long duration, double value) {
        this.context = context;
        this.type = type;
        this.stamp = stamp;
        this.duration = duration;
        this.value = value;
    }
}
