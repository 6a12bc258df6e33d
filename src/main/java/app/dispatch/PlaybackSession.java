/*
 * Playback state for one ad, shared with the ReportTask and StateTask runnables that read and
 * change its flags. sendEvent builds a PlaybackEvent with the next session from the SessionSource
 * and dispatches it through the EventHub. reportEvent posts the payload's tracking triggers for an
 * EventType and remembers targets per type so that types not flagged once post each target a
 * single time. The completed, started and released flags gate one-time reports and listener
 * callbacks, while playbackState records the last transition for the start-or-resume decision.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import clock.Timer;
import event.EventExtra;
import event.EventType;
import event.Trigger;
import model.AdState;
import report.PlaybackEvent;
import session.Session;
import session.SessionSource;
import tracking.TrackedEvent;
import viewability.Viewability;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Playback session tracker
 * =======================================================================================================================
 * Tracks video playback lifecycle and triggers events
 * ======================================================================================================================= */
public final class PlaybackSession {
    public final EventHub trackers;
    public final EventSink eventSink;
    public final ListenerHolder listeners;
    public final Viewability viewability;
    public final SessionSource sessionSource;
    public final Timer timer;
    public final AdState state;
    public final boolean autoPlay;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Targets already posted, per event type; each type's set is created on first use in
     * reportEvent.
     */
    public final EnumMap<EventType, Set<String>> eventMap = new EnumMap(EventType.class);
    /**
     * Starts at 1. ReportTask sets it to 3 after a rewind and to 2 after action 8, and StateMapper
     * turns it into the start-or-resume choice.
     */
    public int playbackState = 1;
    public boolean completed = false;
    public boolean prepared = false;
    public boolean started = false;
    /**
     * When true, most ReportTask and StateTask branches skip listener callbacks but still send
     * their events.
     */
    public boolean released = false;

    public PlaybackSession(ListenerHolder listeners, EventHub trackers, EventSink eventSink,
            SessionSource sessionSource, Timer timer, AdState state,
            boolean autoPlay, Viewability viewability) {
        this.listeners = listeners;
        this.trackers = trackers;
        this.eventSink = eventSink;
        this.sessionSource = sessionSource;
        this.timer = timer;
        this.state = state;
        this.autoPlay = autoPlay;
        this.viewability = viewability;
    }

    /**
     * Builds a type-3 event but does not dispatch it. The fullscreen argument is stored in the
     * event's autoPlay field.
     */
    public PlaybackEvent createEvent(long currentTime, double volume, boolean fullscreen) {
        Session session = sessionSource.nextSession();
        PlaybackEvent event = new PlaybackEvent(
                state, 3, session, currentTime, volume);
        event.autoPlay = fullscreen;
        return event;
    }

    /**
     * ReportTask pairs code 1 with impression, 2 with completion, 6 with close, 7 with pause, 8
     * with resume and 9 with rewind. The extra and params are attached as given, and null is
     * allowed.
     */
    public void sendEvent(int eventType, long currentTime, double value, EventExtra extra, Map<String, String> params) {
        Session session = sessionSource.nextSession();
        PlaybackEvent event = new PlaybackEvent(
                state, eventType, session, currentTime, value);
        event.extra = extra;
        event.params = params;
        trackers.dispatch(event);
    }

    public void reportEvent(EventType eventType) {
        List<Trigger> triggers = state.payload.triggers;

        // A payload without a trigger list posts nothing and leaves eventMap untouched.
        if (triggers == null) return;

        for (Trigger trigger : triggers) {
            if (trigger.type != eventType) continue;

            // Types flagged once skip the eventMap check, so they post on every call.
            if (eventType.once) {
                trackers.eventSink.post(new TrackedEvent(trigger.target, trackers.owner));
                continue;
            }

            // other event types are sent only once per target
            Set<String> trackedUrls = eventMap.get(eventType);
            if (trackedUrls == null) {
                trackedUrls = new HashSet<>();
                eventMap.put(eventType, trackedUrls);
            }
            // add returns false for a target seen before. Two PAUSE reports with target X
            // therefore post X only the first time.
            boolean added = trackedUrls.add(trigger.target);
            if (added) {
                trackers.eventSink.post(new TrackedEvent(trigger.target, trackers.owner));
            }
        }
    }
}
