package stamp;

/**
 * When an event happened: three counters (the signal dispatcher passes 1 for each) and the clock
 * time in milliseconds.
 */
public class EventStamp {
    public final int first;
    public final int second;
    public final int third;
    public final long time;

    public EventStamp(int first, int second, int third, long time) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.time = time;
    }
}
