/*
 * Pairs a boxed timestamp, which may be null, with an AdapterListener.
 */
package ad.impl;

import markers.AdapterListener;

public final class TimedEntry {
    public final Long timestamp;
    public final AdapterListener entry;

    public TimedEntry(Long timestamp, AdapterListener entry) {
        this.timestamp = timestamp;
        this.entry = entry;
    }
}
