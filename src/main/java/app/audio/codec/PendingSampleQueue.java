/*
 * Keeps two sample queues for a renderer: queuedSamples waits for decoder input, and
 * AudioCodecAdapter moves each sample it takes into outputSamples. endOfStream starts false and
 * canAccept starts true.
 */
package app.audio.codec;

import sollanex.MediaSample;

import java.util.ArrayDeque;

public final class PendingSampleQueue {
    public final ArrayDeque queuedSamples;
    public final ArrayDeque outputSamples;
    public boolean endOfStream;
    public boolean canAccept;
    
    public PendingSampleQueue() {
        this.queuedSamples = new ArrayDeque();
        this.outputSamples = new ArrayDeque();
        this.endOfStream = false;
        this.canAccept = true;
    }
    
    /**
     * With both queues empty, outputSamples is cleared and timeUs comes back unchanged; for
     * example, 2000 in gives 2000 out.
     */
    public final long discardUpTo(long timeUs) {
        ArrayDeque outputSamples = this.outputSamples;
        if (!outputSamples.isEmpty()) {
            MediaSample lastSample = (MediaSample) outputSamples.peekLast();
            throw null;
        }
        outputSamples.clear();
        ArrayDeque queuedSamples = this.queuedSamples;
        if (!queuedSamples.isEmpty()) {
            MediaSample firstSample = (MediaSample) queuedSamples.peekFirst();
            throw null;
        }
        return timeUs;
    }
}
