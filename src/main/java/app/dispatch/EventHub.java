package app.dispatch;

import android.util.Log;

import report.PlaybackEvent;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Sends playback events and posts tracking calls to its sink for its owner. No event server is
 * reachable in this build: events are only logged.
 */
public final class EventHub {

    public final EventSink eventSink;
    public final Object owner;

    public EventHub(EventSink eventSink, Object owner) {
        this.eventSink = eventSink;
        this.owner = owner;
    }

    public void dispatch(PlaybackEvent event) {
        Log.d("EventHub", "event " + event.type);
    }
}
