/*
 * Holds one absolute time in milliseconds, computed by the states as uptime plus timeout.
 */
package app.player2;

public final class Deadline {
    public final long timeMillis;

    public Deadline(long l) {
        this.timeMillis = l;
    }
}
