/*
 * Per-ad set of listener slots shared between the dispatcher, the playback session and its posted
 * tasks. Each slot is an AtomicReference that starts empty and can be set or cleared from any
 * thread. The tasks read a slot only when they run and skip the call when it is empty.
 */
package app.dispatch;

import app.signal.SignalSource;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds ad lifecycle listeners and callbacks
 * ======================================================================================================================= */
public final class ListenerHolder {
    /**
     * Raw references: readers cast the content to the type they expect, e.g. PlaybackEvents for
     * listenerRef and PlaybackCallback for callbackRef. Storing another type fails with
     * ClassCastException at read time.
     */
    public final AtomicReference eventRef;
    public final SignalSource listener;
    public final AtomicReference listenerRef;
    public final AtomicReference trackerRef;
    public final AtomicReference callbackRef;
    public final AtomicReference closeRef;

    public ListenerHolder(SignalSource listener) {
        this.listener = listener;
        eventRef = new AtomicReference(null);
        listenerRef = new AtomicReference(null);
        trackerRef = new AtomicReference(null);
        callbackRef = new AtomicReference(null);
        closeRef = new AtomicReference(null);
    }
}
